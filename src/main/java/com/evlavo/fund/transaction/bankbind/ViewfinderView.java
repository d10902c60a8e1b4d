/*
 * Draws a framing rectangle over a camera preview and keeps redrawing itself. Each onDraw
 * recomputes the frame from the size passed to the constructor, using a 1.585 width-to-height
 * ratio and a smaller vertical inset when the canvas is landscape and not compact. It then darkens
 * everything outside the frame with half-transparent black and draws blue corner brackets. Only in
 * the landscape, non-compact layout can the edge flags set by setLeftLine through setBottomLine
 * add full sides. Finally it schedules the next redraw after refreshDelay milliseconds.
 */
package com.evlavo.fund.transaction.bankbind;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder
 * rectangle and partial transparency outside it.
 */
public final class ViewfinderView extends View {

    /**
     * 刷新界面的时间
     */
    private static final long refreshDelay        = 10L;
    private static final int  maxAlpha            = 255;
    private static final int  cornerRadius        = 10;
    private static final int  initialState        = 0;
    private static final int  defaultMode         = 0;
    private static final int[] gradientTable      = new int[] {
        0, 64, 128, 192, 255, 192, 128, 64
                                                  };
    /**
     * 线扫描方向
     */
    private static int        direction           = 1;

    private Bitmap            frameBitmap;
    private int               searchLightYInit;
    private int               maxDistance;
    private int               secondScanY;
    private Rect              frame;
    private int               maskColor;
    private int               resultColor;
    private boolean           portrait            = false;
    /**
     * The frame rectangle is computed from these constructor values, while the mask rectangles use
     * the canvas size.
     */
    int                       frameWidth;
    int                       frameHeight;
    private final Paint       maskPaint;
    private final Paint       linePaint;
    private int               scanY;
    private boolean           compact;

    public int getDirecttion() {
        return direction;
    }


    public void setDirecttion(int direction) {
        ViewfinderView.direction = direction;
    }


    public ViewfinderView(Context context, int w, int h) {
        super(context);
        frameWidth = w;
        frameHeight = h;
        maskPaint = new Paint();
        linePaint = new Paint();
        scanY = 0;
    }

    public ViewfinderView(Context context, int w, int h, boolean isCompact) {
        super(context);
        frameWidth = w;
        frameHeight = h;
        compact = isCompact;
        maskPaint = new Paint();
        linePaint = new Paint();
        scanY = 0;
    }

    /**
     * Edge flags for the landscape, non-compact layout. A value of exactly 1 draws that whole side
     * of the frame; any other value leaves only the corner brackets.
     */
    private int leftLine = 0;
    private int topLine  = 0;
    private int rightLine = 0;
    private int bottomLine = 0;
    public void setLeftLine(int leftLine) {
        this.leftLine = leftLine;
    }

    public void setTopLine(int topLine) {
        this.topLine = topLine;
    }

    public void setRightLine(int rightLine) {
        this.rightLine = rightLine;
    }

    public void setBottomLine(int bottomLine) {
        this.bottomLine = bottomLine;
    }


    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        int screenWidth = canvas.getWidth();
        int screenHeigth = canvas.getHeight();
        // The landscape, non-compact layout insets by a tenth of frameHeight. For a 1920x1080
        // frame: top 108, bottom 972, height 864, width (int)(864*1.585)=1369, left
        // (1920-1369)/2=275, right 1645. After the 30 px and 19 px insets the frame is
        // (305,127)-(1615,953).
        if (screenWidth > screenHeigth && !compact) {
            int pd = 10;
            int v = frameHeight;
            int top = v / pd;
            int btm = frameHeight - top;
            int h = btm - top;
            int w = (int) (h * 1.585);
            int left = (frameWidth - w) / 2;
            int right = frameWidth - left;
            left += 30;
            top += 19;
            right -= 30;
            btm -= 19;
            frame = new Rect(left, top, right, btm);
        } else {
            // The other layout insets by a fifth of frameHeight. For a compact 1920x1080 frame:
            // top 216, bottom 864, height 648, width 1027, left 446, right 1474. After the fixed
            // insets this gives (476,235)-(1444,845).
            int top = frameHeight / 5;
            int btm = frameHeight - top;
            int h = btm - top;
            int w = (int) (h * 1.585);
            int left = (frameWidth - w) / 2;
            int right = frameWidth - left;
            left += 30;
            top += 19;
            right -= 30;
            btm -= 19;
            frame = new Rect(left, top, right, btm);
        }

        maskPaint.setColor(Color.argb(128, 0, 0, 0));
        // The four mask rectangles cover the areas above, left of, right of and below the frame.
        // The right and lower pieces start one pixel past frame.right and frame.bottom, so the
        // frame's own pixels, edges included, stay unmasked.
        canvas.drawRect(0, 0, screenWidth, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, maskPaint);
        canvas.drawRect(frame.right + 1, frame.top, screenWidth, frame.bottom + 1, maskPaint);
        canvas.drawRect(0, frame.bottom + 1, screenWidth, screenHeigth, maskPaint);
        if (screenWidth > screenHeigth && !compact) {
            int top = frame.top;
            int btm = frame.bottom;
            int left = frame.left;
            int right = frame.right;
            linePaint.setColor(Color.parseColor("#00aaee"));
            linePaint.setStrokeWidth(4);
            linePaint.setAntiAlias(true);
            // In this layout each corner arm is frame.top minus 40 px long, so with top 127 every
            // arm is 87 px.
            final int val = 40;
            // 画左上角
            canvas.drawLine(left - 2, top, left + top - val, top, linePaint);
            canvas.drawLine(left, top, left, top + top - val, linePaint);
            // 画右上角
            canvas.drawLine(right, top, right - top + val, top, linePaint);
            canvas.drawLine(right, top - 2, right, top + top - val, linePaint);
            // 画左下角
            canvas.drawLine(left - 2, btm, left + top - val, btm, linePaint);
            canvas.drawLine(left, btm, left, btm - top + val, linePaint);
            // 画右下角
                        canvas.drawLine(right, btm, right - top + val, btm, linePaint);
                        canvas.drawLine(right, btm + 2, right, btm - top + val, linePaint);
            if (leftLine == 1) {
                canvas.drawLine(left, top, left, btm, linePaint);
            }
            if (rightLine == 1) {
                canvas.drawLine(right, top, right, btm, linePaint);
            }
            if (topLine == 1) {
                canvas.drawLine(left, top, right, top, linePaint);
            }
            if (bottomLine == 1) {
                canvas.drawLine(left, btm, right, btm, linePaint);
            }
        } else {
            linePaint.setColor(Color.parseColor("#00aaee"));
            linePaint.setStrokeWidth(4);
            linePaint.setAntiAlias(true);
            int left = frame.left;
            int right = frame.right;
            int top = frame.top;
            int btm = frame.bottom;
            // 画左上角
            canvas.drawLine(left, top, left + 100, top, linePaint);
            canvas.drawLine(left, top, left, top + 100, linePaint);
            // 画右上角
            canvas.drawLine(right, top, right - 100, top, linePaint);
            canvas.drawLine(right, top, right, top + 100, linePaint);
            // 画左下角
            canvas.drawLine(left, btm, left + 100, btm, linePaint);
            canvas.drawLine(left, btm, left, btm - 100, linePaint);
            // 画右下角
            canvas.drawLine(right, btm, right - 100, btm, linePaint);
            canvas.drawLine(right, btm, right, btm - 100, linePaint);
        }

        // frame is assigned earlier in every call, so this always schedules another draw about 10
        // ms later.
        if (frame != null) {
            postInvalidateDelayed(refreshDelay);
        }
    }

}
