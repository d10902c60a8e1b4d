package com.evlavo.fund.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evlavo.lib.utils.DensityUtils;

/**
 * 储蓄罐首页收益柱状图的高亮竖线: a vertical line laid over the bar chart at the x (in pixels) of the
 * highlighted bar, which the chart reports through its highlight position listener.
 */
public class PiggyHomeSwipeForChart extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The line's x in this view's pixels; below 0 nothing is drawn yet. */
    private float position = -1;

    public PiggyHomeSwipeForChart(Context context) {
        this(context, null);
    }

    public PiggyHomeSwipeForChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PiggyHomeSwipeForChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(DensityUtils.dip2px(1));
    }

    public void setPosition(float position) {
        this.position = position;
        invalidate();
    }

    public void setColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (position >= 0) {
            canvas.drawLine(position, 0, position, getHeight(), linePaint);
        }
    }
}
