/*
 * Draws the overlay for a camera preview: a half-transparent black mask around a scan frame, and
 * blue corner brackets on the frame. The frame is recomputed on every onDraw from the viewWidth
 * and viewHeight given to the constructor. The canvas size decides whether the landscape or the
 * portrait geometry is used, unless fixedFrame forces portrait. In landscape, the four side
 * setters can add full edge lines to the frame; portrait draws only fixed 100-pixel corner arms.
 * Each draw posts another invalidate after REFRESH_DELAY_MS, so the view keeps redrawing.
 */
package com.evlavo.fund.user.transaction.bankbind;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder rectangle and partial
 * transparency outside it.
 */
public final class ViewfinderView extends View {

    /**
     * Delay in milliseconds before the redraw that each onDraw requests, which keeps a continuous
     * redraw loop going.
     */
    private static final long REFRESH_DELAY_MS = 10L;

    private final Paint maskPaint;
    private final Paint linePaint;

    /**
     * Used only for the frame geometry; the canvas size sets the mask's extent and picks the
     * branch.
     */
    int viewWidth;
    int viewHeight;

    private Rect frameRect; // 计算出来值
    /**
     * Only the value 1 draws a line; any other value counts as off. Side lines are drawn only in
     * the landscape branch.
     */
    private int leftLine = 0; // [0:不显示][1:显示] 左边的线
    private int topLine = 0;// [0:不显示][1:显示] 上边的线
    private int rightLine = 0;// [0:不显示][1:显示] 右边的线
    private int bottomLine = 0;// [0:不显示][1:显示] 下边的线
    /**
     * Defaults to false with the three-argument constructor.
     */
    private boolean fixedFrame;// 为true时始终按竖屏方式绘制

    public ViewfinderView(Context context, int viewWidth, int viewHeight) {
        super(context);
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        maskPaint = new Paint();
        linePaint = new Paint();
    }

    public ViewfinderView(Context context, int viewWidth,int viewHeight,boolean fixedFrame) {
        super(context);
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.fixedFrame=fixedFrame;
        maskPaint = new Paint();
        linePaint = new Paint();
    }

    /**
     * The setters do not invalidate. The new value shows on the next pass of the delayed redraw
     * loop.
     */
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

    @Override
    public void onDraw(Canvas canvas) {
        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();

        // In landscape the vertical margin is a tenth of the height; the portrait branch replaces
        // it with a fifth.
        int midY = viewHeight / 10;

        int frameTop, frameLeft, frameRight, frameBottom;

        if (canvasWidth > canvasHeight&&!fixedFrame) // 针对横屏
        {
            // For viewWidth 1920 and viewHeight 1080: midY 108, top 127, bottom 953. The width is
            // (1080-216)*1.585 = 1369 after truncation, borderDis (1920-1369)/2 = 275, left 305,
            // right 1615. The 19 and 30 pixel insets are applied after the width is computed.
            frameTop = midY + 19;
            frameBottom = viewHeight - midY-19;
            double frameWidth = (viewHeight - midY - midY) * 1.585;
            int borderDis = (viewWidth - (int) frameWidth) / 2;
            frameLeft = borderDis+30;
            frameRight = viewWidth - borderDis-30;
            frameRect = new Rect(frameLeft, frameTop, frameRight, frameBottom);
        }
        else // 针对竖屏
        {
            // For viewWidth 1080 and viewHeight 1920: midY 384, top 403, bottom 1517, width
            // 1152*1.585 = 1825, borderDis -372. That gives left -342 and right 1422, so when the
            // computed width exceeds viewWidth, the frame's sides lie outside the view.
            midY = viewHeight / 5;
            frameTop = midY+19;
            frameBottom = viewHeight - midY-19;
            double frameWidth = (viewHeight - midY - midY) * 1.585;
            int borderDis = (viewWidth - (int) frameWidth) / 2;
            frameLeft = borderDis+30;
            frameRight = viewWidth - borderDis-30;
            frameRect = new Rect(frameLeft, frameTop, frameRight, frameBottom);
        }

        /** 绘制取景框之外的暗灰色阴影 */
        maskPaint.setColor(Color.argb(128, 0, 0, 0));
        // 上
        canvas.drawRect(0, 0, canvasWidth, frameRect.top, maskPaint);
        // 左
        canvas.drawRect(0, frameRect.top, frameRect.left, frameRect.bottom + 1, maskPaint);
        // 右
        canvas.drawRect(frameRect.right + 1, frameRect.top, canvasWidth, frameRect.bottom + 1, maskPaint);
        // 下
        canvas.drawRect(0, frameRect.bottom + 1, canvasWidth, canvasHeight, maskPaint);

        if (canvasWidth > canvasHeight&&!fixedFrame)
        {
            linePaint.setColor(Color.parseColor("#00aaee"));
            linePaint.setStrokeWidth(4);
            linePaint.setAntiAlias(true);
            
            // Corner arm length follows the frame's top offset. With frameTop 127, each arm is 87
            // pixels.
            int addLengtn=frameTop-40;

            // Some arms start 2 pixels early, half the 4-pixel stroke, so they reach across the
            // perpendicular arm's edge at the corner.
            canvas.drawLine(frameLeft-2, frameTop, frameLeft+addLengtn, frameTop, linePaint);
            canvas.drawLine(frameLeft, frameTop, frameLeft, frameTop+addLengtn, linePaint);

            canvas.drawLine(frameRight, frameTop, frameRight-addLengtn, frameTop, linePaint);
            canvas.drawLine(frameRight, frameTop-2, frameRight, frameTop+addLengtn, linePaint);

            canvas.drawLine(frameLeft-2, frameBottom, frameLeft+addLengtn, frameBottom, linePaint);
            canvas.drawLine(frameLeft, frameBottom, frameLeft, frameBottom-addLengtn, linePaint);

            canvas.drawLine(frameRight, frameBottom, frameRight-addLengtn, frameBottom, linePaint);
            canvas.drawLine(frameRight, frameBottom+2, frameRight, frameBottom-addLengtn, linePaint);
            // Each edge line spans the whole side between the corners, joining the two brackets on
            // that side.
            if (leftLine == 1)
            {
                canvas.drawLine(frameLeft, frameTop, frameLeft, frameBottom, linePaint);
            }
            if (rightLine == 1)
            {
                canvas.drawLine(frameRight, frameTop, frameRight, frameBottom, linePaint);
            }
            if (topLine == 1)
            {
                canvas.drawLine(frameLeft, frameTop, frameRight, frameTop, linePaint);
            }
            if (bottomLine == 1)
            {
                canvas.drawLine(frameLeft, frameBottom, frameRight, frameBottom, linePaint);
            }
        }
        else
        {
            // Portrait uses fixed 100-pixel arms and draws no side lines, whatever the setters
            // were given.
            linePaint.setColor(Color.parseColor("#00aaee"));
            linePaint.setStrokeWidth(4);
            linePaint.setAntiAlias(true);
            // 左上
            canvas.drawLine(frameLeft, frameTop, frameLeft + 100, frameTop, linePaint);
            canvas.drawLine(frameLeft, frameTop, frameLeft, frameTop + 100, linePaint);
            // 右上
            canvas.drawLine(frameRight, frameTop, frameRight - 100, frameTop, linePaint);
            canvas.drawLine(frameRight, frameTop, frameRight, frameTop + 100, linePaint);
            // 左下
            canvas.drawLine(frameLeft, frameBottom, frameLeft + 100, frameBottom, linePaint);
            canvas.drawLine(frameLeft, frameBottom, frameLeft, frameBottom - 100, linePaint);
            // 右下
            canvas.drawLine(frameRight, frameBottom, frameRight - 100, frameBottom, linePaint);
            canvas.drawLine(frameRight, frameBottom, frameRight, frameBottom - 100, linePaint);
        }

        if (frameRect == null) {
            return;
        }

        // Request another update after the refresh delay.
        postInvalidateDelayed(REFRESH_DELAY_MS);
    }
}
