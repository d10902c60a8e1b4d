/*
 * Draws bar highlights for HbBarChart. With the custom flag off it uses the library's standard
 * highlight. With it on, each highlighted bar is filled with its data set's highlight colour and
 * gets an optional two-tone circle near its top. It also gets a 3-pixel vertical line from the
 * content top down to the bar top, and the line's pixel x is reported to the listener. Circle
 * colours are set anew on every draw.
 */
package com.evlavo.fund.chart.mpchart.bar;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.highlight.Range;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 自定义高亮绘制：高亮竖线、可选圆点；<br/>
 */
public class HighlightBarRenderer extends BarChartRenderer {
    private android.graphics.Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private android.graphics.Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private android.graphics.RectF highlightRect = new RectF();
    private boolean useDefaultHighlight = false;
    private boolean showCircle = false;

    private OnHighlightPositionListener touchListener;


    public HighlightBarRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler,
                                boolean customHighlight) {
        super(chart, animator, viewPortHandler);
        mChart = chart;

        fillPaint.setStyle(android.graphics.Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);

        ringPaint.setStyle(android.graphics.Paint.Style.FILL);
        ringPaint.setColor(0xffffaf32);


        // When true, the custom drawing in drawHighlighted is used; when false, the library's
        // highlight is used.
        useDefaultHighlight = customHighlight;
    }

    public void setTouchListener(OnHighlightPositionListener listener) {
        touchListener = listener;
    }

    public void setShowCircle(boolean n) {
        showCircle = n;
    }

    // 定制高亮：竖线 + 可选圆点
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        if (!useDefaultHighlight) {// 非定制化使用默认高亮
            super.drawHighlighted(c, indices);
        } else {
            BarData barData = mChart.getBarData();
            for (Highlight high : indices) {
                IBarDataSet highDataSet = barData.getDataSetByIndex(high.getDataSetIndex());

                // Missing data sets and those with highlighting off are passed over, as are
                // entries outside the visible x range just below.
                if (highDataSet == null || !highDataSet.isHighlightEnabled()) {
                    continue;
                }

                // 得到Y/X轴对应的数据点
                BarEntry curRectEntry = highDataSet.getEntryForXValue(high.getX(), high.getY());

                if (!isInBoundsX(curRectEntry, highDataSet)) {
                    continue;
                }
                // 获取对应数据的坐标系，左侧Y轴或是右侧Y轴对应的坐标系
                Transformer trans = mChart.getTransformer(highDataSet.getAxisDependency());

                mHighlightPaint.setColor(highDataSet.getHighLightColor());
                mHighlightPaint.setAlpha(highDataSet.getHighLightAlpha());

                // A bar counts as stacked only if the highlight names a stack index and the entry
                // really holds stacked values.
                boolean isStack = (high.getStackIndex() >= 0 && curRectEntry.isStacked()) ? true : false;

                final float y1;
                final float y2;

                if (isStack) { // 如果是堆叠
                    if (mChart.isHighlightFullBarEnabled()) {

                        // A full-bar highlight covers the whole stack, from the positive sum down
                        // to the negated negative sum; otherwise only the touched segment's range
                        // is used.
                        y1 = curRectEntry.getPositiveSum();
                        y2 = -curRectEntry.getNegativeSum();

                    } else {
                        Range range = curRectEntry.getRanges()[high.getStackIndex()];
                        y1 = range.from;
                        y2 = range.to;
                    }

                } else {
                    y1 = curRectEntry.getY();
                    y2 = 0f;
                }
                // 设置矩形坐标
                prepareBarHighlight(curRectEntry.getX(), y1, y2, barData.getBarWidth() / 2f, trans);
                setHighlightDrawPos(high, mBarRect);
                c.drawRect(mBarRect, mHighlightPaint);

                // 得到当前矩形中心X 当做circle X 坐标
                float circleCX = ((mBarRect.right - mBarRect.left) / 2f) + mBarRect.left;
                if (showCircle) {
                    // Bars shorter than 60 pixels get the circle centred 20 pixels above their
                    // top, orange outside and white inside. Taller bars get it 30 pixels below the
                    // top with the colours swapped. The radii of 20 and 15 leave a 5-pixel ring.
                    if (mBarRect.bottom - mBarRect.top < 60) {
                        // 矩形太矮时，圆点画在矩形顶部上方
                        float circleCY = mBarRect.top - 30 + 10;
                        fillPaint.setColor(0xffffaf32);
                        ringPaint.setColor(Color.WHITE);
                        c.drawCircle(circleCX, circleCY, 20, fillPaint);
                        c.drawCircle(circleCX, circleCY, 15, ringPaint);
                    } else {
                        // circle Y:当前矩形顶部Y坐标往下30
                        float circleCY = mBarRect.top + 30;
                        fillPaint.setColor(Color.WHITE);
                        ringPaint.setColor(0xffffaf32);
                        c.drawCircle(circleCX, circleCY, 20, fillPaint);
                        c.drawCircle(circleCX, circleCY, 15, ringPaint);
                    }
                }

                float width = 3f;
                float left = circleCX - width / 2f;
                float right = circleCX + width / 2f;
                // 从最顶部画下滑线
                highlightRect.set(left, mViewPortHandler.contentTop(), right, mBarRect.top);
                c.drawRect(highlightRect, mHighlightPaint);

                // 将高亮竖线的x坐标回调出去
                if (null != touchListener) {
                    // Called once per drawn highlight with the bar's centre x in pixels.
                    touchListener.onHighlightPosition(circleCX);
                }

            }
        }
    }
}
