package com.evlavo.fund.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evlavo.fund.chart.common.ChartItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A ring chart: one arc a slice, its sweep the slice's share of the values' sum, drawn clockwise from
 * the offset angle; the hole's radius is innerDivOut of the outer one, its fill the background colour.
 * The settings the holdings pages make (divider, text, animation) are kept; no animation is played.
 */
public class CircleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private List<ChartItem> items = new ArrayList<>();
    private int divider;
    private int dividerColor;
    private float wdivH = 1;
    private float innerDivOut = 0.5f;
    private int txtColor;
    private int backGroudColor;
    private int offset;
    private boolean animFillAfter;
    private boolean rateIncrease;
    private boolean enableCentTxt;
    private float texSize;

    public CircleView(Context context) {
        super(context);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<ChartItem> items) {
        this.items = items == null ? new ArrayList<ChartItem>() : items;
        invalidate();
    }

    public void setDivider(int divider) {
        this.divider = divider;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    /** The width over the height of the ring's square. */
    public void setWdivH(float wdivH) {
        this.wdivH = wdivH;
    }

    public void setInnerDivOut(float innerDivOut) {
        this.innerDivOut = innerDivOut;
    }

    public void setTxtColor(int txtColor) {
        this.txtColor = txtColor;
    }

    public void setBackGroudColor(int backGroudColor) {
        this.backGroudColor = backGroudColor;
    }

    /** The start angle of the first slice, in degrees (-90: twelve o'clock). */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setAnimFillAfter(boolean animFillAfter) {
        this.animFillAfter = animFillAfter;
    }

    public void setRateIncrease(boolean rateIncrease) {
        this.rateIncrease = rateIncrease;
    }

    public void setEnableCentTxt(boolean enableCentTxt) {
        this.enableCentTxt = enableCentTxt;
    }

    public void setTexSize(float texSize) {
        this.texSize = texSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight() * wdivH) - getPaddingLeft() - getPaddingRight();
        if (size <= 0 || items.isEmpty()) {
            return;
        }
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        bounds.set(left, top, left + size, top + size);
        float sum = 0;
        for (ChartItem item : items) {
            sum += Math.max(0, item.getSource().getValue(0));
        }
        float start = offset;
        paint.setStyle(Paint.Style.FILL);
        for (ChartItem item : items) {
            float sweep = sum <= 0 ? 360f / items.size() : 360f * Math.max(0, item.getSource().getValue(0)) / sum;
            paint.setColor(item.getSource().getColor(false));
            canvas.drawArc(bounds, start, sweep, true, paint);
            if (divider > 0) {
                paint.setColor(dividerColor);
                canvas.drawArc(bounds, start + sweep - divider / 2f, divider, true, paint);
            }
            start += sweep;
        }
        paint.setColor(backGroudColor);
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), size / 2f * innerDivOut, paint);
    }
}
