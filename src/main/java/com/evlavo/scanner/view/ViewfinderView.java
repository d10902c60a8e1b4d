/*
 * Paints the overlay on each frame: four translucent bands cover the view outside the camera
 * manager's framing rect, a white stroke outlines the rect, and a bar steps down inside it. Each
 * draw schedules the next redraw of the frame area 20 ms later until release() sets the flag. So
 * once setCameraManager has triggered the first draw, the animation keeps itself going.
 */
package com.evlavo.scanner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.evlavo.scanner.camera.CameraManager;

import config.ScanConfig;

/**
 * Draws over the camera preview: the screen darkened outside the framing square, the square's border,
 * and a scan line moving down it while the scanner runs.
 */
public class ViewfinderView extends View {

    private static final long FRAME_DELAY = 20L;

    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint();
    private final Paint linePaint = new Paint();
    private CameraManager cameraManager;
    private ScanConfig config;
    private int lineOffset;
    private boolean released;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4f);
        linePaint.setColor(0xff3cb4ff);
    }

    public void setZxingConfig(ScanConfig config) {
        this.config = config;
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
        refresh();
    }

    public void refresh() {
        invalidate();
    }

    /** The scanner closed: the scan line stops. */
    public void release() {
        released = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Until setCameraManager is called there is no framing rect, so nothing is drawn and no
        // redraw is scheduled.
        if (cameraManager == null) {
            return;
        }
        Rect frame = cameraManager.getFramingRect();
        int width = getWidth();
        int height = getHeight();
        // Bands above and below span the full width; the two side strips lie level with the frame.
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);
        canvas.drawRect(frame, framePaint);
        // The bar moves 8 px per frame and wraps at the frame height. With a 300 px frame the
        // offsets run 8, 16 … 296, then 4. Math.max avoids dividing by zero for a zero-height
        // frame.
        lineOffset = (lineOffset + 8) % Math.max(1, frame.height());
        canvas.drawRect(frame.left, frame.top + lineOffset, frame.right, frame.top + lineOffset + 4, linePaint);
        if (!released) {
            // Only the frame's area is redrawn; the mask outside it stays the same from frame to
            // frame.
            postInvalidateDelayed(FRAME_DELAY, frame.left, frame.top, frame.right, frame.bottom);
        }
    }
}
