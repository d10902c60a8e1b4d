package com.evlavo.fund.simu.archive.sdjd.widget;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.BarHighlighter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * 分位数极限图
 * <p/>
 */
public class HbQuantileLimitChart extends BarLineChartBase<BarData> implements BarDataProvider {

    /**
     * if set to true, highlighting is done for the whole bar instead of a
     * single stack value
     */
    protected boolean highlightFullBar = false;
    /**
     * Values are drawn above the bars by default.
     */
    private boolean drawValueAboveBar = true;

    /**
     * if set to true, a grey area is drawn behind each bar that indicates the
     * maximum value
     */
    private boolean drawBarShadow = false;

    /**
     * When this is false, the x range ends on the outermost bar centres, so half of each edge bar
     * can fall outside it.
     */
    private boolean fitBars = false;


    public HbQuantileLimitChart(Context context) {
        super(context);
    }

    public HbQuantileLimitChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HbQuantileLimitChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();

        // The custom renderer is installed after super.init() so it replaces the default renderer;
        // the style setters below cast to it.
        mRenderer = new HbQuantileLimitRenderer(this, mAnimator, mViewPortHandler);

        setHighlighter(new BarHighlighter(this));

        // Half a unit of padding on both x ends keeps unit-width bars at the first and last x
        // values inside the axis.
        getXAxis().setSpaceMin(.5f);
        getXAxis().setSpaceMax(.5f);
    }

    @Override
    protected void calcMinMax() {

        // For example, with x from 0 to 4 and a bar width of 0.8, the x axis is set to span -0.4
        // to 4.4.
        if (fitBars) {
            mXAxis.calculate(mData.getXMin() - mData.getBarWidth() / 2f, mData.getXMax() + mData.getBarWidth() / 2f);
        } else {
            mXAxis.calculate(mData.getXMin(), mData.getXMax());
        }

        // calculate axis range (min / max) according to provided data
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {

        // A touch before data is set gives no highlight rather than an error.
        if (mData == null) {
            Log.e(LOG_TAG, "Can't select by touch. No data set.");
            return null;
        } else {

            final Highlight h = getHighlighter().getHighlight(x, y);

            if (h == null || !isHighlightFullBarEnabled()) {
                return h;
            }

            // For isHighlightFullBarEnabled, remove stackIndex
            return new Highlight(h.getX(), h.getY(), h.getXPx(), h.getYPx(), h.getDataSetIndex(), -1, h.getAxis());
        }
    }

    /**
     * 返回 BarEntry 对应柱线的像素区域
     *
     * @param e the Entry
     * @return RectF 坐标点数据
     */
    public RectF getBarBounds(BarEntry e) {
        RectF bbox = new RectF();
        getBarBoundsInto(e, bbox);
        return bbox;
    }

    /**
     * 计算 BarEntry 对应柱线的像素区域，从 0 画到 BarEntry.y
     *
     * @param e          the Entry
     * @param outputRect 输出 RectF 坐标点数据
     */
    public void getBarBoundsInto(BarEntry e, RectF outputRect) {
        // An entry that belongs to no data set yields a degenerate rect filled with
        // Float.MIN_VALUE.
        IBarDataSet set = mData.getDataSetForEntry(e);
        if (set == null) {
            outputRect.set(Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE);
            return;
        }
        // 获得起始 Y 的位置
        float y = e.getY();
        // 获得起始 X 的位置
        float x1 = e.getX();
        // For example, an entry at x = 3 with bar width 0.6 spans 2.7 to 3.3 before the rect is
        // converted to pixels.
        final float barWidthHalf = mData.getBarWidth() / 2f;
        float left = x1 - barWidthHalf;
        float right = x1 + barWidthHalf;
        // The rect always reaches from zero to y, so negative values grow downward from the
        // baseline.
        float top = y >= 0 ? y : 0;
        float bottom = y <= 0 ? y : 0;
        outputRect.set(left, top, right, bottom);
        // The rect is mapped in place through the transformer of the set's own axis, so left- and
        // right-axis sets map with their own scales.
        getTransformer(set.getAxisDependency()).rectValueToPixel(outputRect);
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    @Override
    public boolean isDrawValueAboveBarEnabled() {
        return drawValueAboveBar;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        return drawBarShadow;
    }

    /**
     * Set this to true to make the highlight operation full-bar oriented,
     * false to make it highlight single values (relevant only for stacked).
     * If enabled, highlighting operations will highlight the whole bar, even if
     * only a single value is hit.
     *
     * @param enabled
     */
    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBar = enabled;
    }

    @Override
    public boolean isHighlightFullBarEnabled() {
        return highlightFullBar;
    }

    /**
     * Highlights the value at the given x-value in the given DataSet and stack, without calling the listener.
     *
     * @param x            the x-value to highlight
     * @param dataSetIndex the index of the DataSet
     * @param stackIndex   the index inside the stack
     */
    public void highlightValue(float x, int dataSetIndex, int stackIndex) {
        // Passing false means no selection listener is called for this highlight.
        highlightValue(new Highlight(x, dataSetIndex, stackIndex), false);
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    /**
     * Set this to true to make the bars fit exactly into the bounds instead of
     * making them grow outside their bounds.
     *
     * @param enabled
     */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    /**
     * Groups all BarDataSet objects this data object holds together by modifying the x-value of their entries.
     * Previously set x-values of entries will be overwritten. Leaves space between bars and groups as specified
     * by the parameters.
     *
     * @param fromX     the starting point on the x-axis where the grouping should begin
     * @param groupSpace the space between groups of bars in values (not pixels) e.g. 0.8f for bar width 1f
     * @param barSpace   the space between individual bars in values (not pixels) e.g. 0.1f for bar width 1f
     */
    public void groupBars2(float fromX, float groupSpace, float barSpace) {
        // Grouping needs data already set; without it this throws instead of doing nothing.
        if (getBarData() == null) {
            throw new RuntimeException("You need to set data for the chart before grouping bars.");
        } else {
            // Entry x-values are overwritten, and notifyDataSetChanged then recalculates the axis
            // ranges from the new positions.
            getBarData().groupBars(fromX, groupSpace, barSpace);
            notifyDataSetChanged();
        }
    }

    /**
     * 设置圆角半径
     *
     * @param radius 圆角半径
     * @return chart
     */
    public HbQuantileLimitChart setBarRadius(float radius) {
        // All style setters are ignored while the renderer is null and return the chart, so calls
        // can be chained.
        if (mRenderer != null) {
            ((HbQuantileLimitRenderer) mRenderer).setBarRadius(radius);
        }

        return this;
    }

    /**
     * 设置单一柱线颜色
     *
     * @param color 颜色
     * @return chart
     */
    public HbQuantileLimitChart setBarColor(int color) {
        if (mRenderer != null) {
            ((HbQuantileLimitRenderer) mRenderer).setBarColor(color);
        }
        return this;
    }

    /**
     * 多种颜色
     *
     * @param colors 颜色数组
     * @return chart
     */
    public HbQuantileLimitChart setBarColors(int[] colors) {
        if (mRenderer != null) {
            ((HbQuantileLimitRenderer) mRenderer).setBarColors(colors);
        }

        return this;
    }

    /**
     * 柱线边框宽度
     *
     * @param width 边框宽度
     * @return chart
     */
    public HbQuantileLimitChart setBarBorderWidth(float width) {
        if (mRenderer != null) {
            ((HbQuantileLimitRenderer) mRenderer).setBarBorderWidth(width);
        }

        return this;
    }

    /**
     * optional: 设置柱线上的文字 size
     *
     * @param pixels  文字大小
     * @return chart
     */
    public HbQuantileLimitChart setValueTextSize(float pixels) {
        if (mRenderer != null) {
            ((HbQuantileLimitRenderer) mRenderer).setValueTextSize(pixels);
        }

        return this;
    }

    /**
     * 设置选择高亮颜色的透明度
     *
     * @param alpha alpha值
     * @return chart
     */
    public HbQuantileLimitChart setHighlightAlpha(float alpha) {
        if (mRenderer != null) {
            ((HbQuantileLimitRenderer) mRenderer).setHighlightAlpha(alpha);
        }

        return this;
    }

    /**
     * optional: 设置阴影宽度
     *
     * @param shadowWidth 阴影宽度
     * @return chart
     */
    public HbQuantileLimitChart setBarShadowWidth(float shadowWidth) {
        if (mRenderer != null) {
            ((HbQuantileLimitRenderer) mRenderer).setBarShadowWidth(shadowWidth);
        }
        return this;
    }

    /**
     * optional: 设置是否圆角
     *
     * @param rounded 是否为圆角
     * @return chart
     */
    public HbQuantileLimitChart setRoundedBars(boolean rounded) {
        if (mRenderer != null) {
            ((HbQuantileLimitRenderer) mRenderer).setRoundedBars(rounded);
        }
        return this;
    }

    /**
     * optional: 设置是否渐变背景色
     *
     * @param gradientBars 设置是否渐变背景色
     * @return chart
     */
    public HbQuantileLimitChart setGradientBars(boolean gradientBars) {
        if (mRenderer != null) {
            ((HbQuantileLimitRenderer) mRenderer).setGradientBars(gradientBars);
        }
        return this;
    }

    /**
     * 设置文字偏移数值
     *
     * @param offset 文字偏移值
     * @return chart
     */
    public HbQuantileLimitChart setLabelOffset(float offset) {
        if (mRenderer != null) {
            ((HbQuantileLimitRenderer) mRenderer).setLabelOffset(offset);
        }
        return this;
    }

    /**
     * 多种渐变背景颜色
     *
     * @param colors 渐变背景
     * @return chart
     */
    public HbQuantileLimitChart setGradientColors(int[] colors) {
        if (mRenderer != null) {
            ((HbQuantileLimitRenderer) mRenderer).setGradientColors(colors);
        }
        return this;
    }

    /**
     * 设置是否需要开启动画
     *
     * @param animate 设置是否动画
     * @return chart
     */
    public HbQuantileLimitChart setAnimatedBars(boolean animate) {
        if (mRenderer != null) {
            ((HbQuantileLimitRenderer) mRenderer).setAnimatedBars(animate);
        }
        return this;
    }

    /**
     * optional: 是否开启文字描绘
     *
     * @param showLabels 是否开启文字描绘
     * @return chart
     */
    public HbQuantileLimitChart setShowLabels(boolean showLabels) {
        if (mRenderer != null) {
            ((HbQuantileLimitRenderer) mRenderer).setShowLabels(showLabels);
        }
        return this;
    }

    /**
     * optional: 设置最小柱线高度
     *
     * @param minBarHeight 最小柱线高度
     * @return chart
     */
    public HbQuantileLimitChart setMinBarHeight(float minBarHeight) {
        if (mRenderer != null) {
            ((HbQuantileLimitRenderer) mRenderer).setMinBarHeight(minBarHeight);
        }
        return this;
    }

    /**
     * 设置最大柱线高度
     *
     * @param maxBarHeight 最大柱线高度
     * @return chart
     */
    public HbQuantileLimitChart setMaxBarHeight(float maxBarHeight) {
        if (mRenderer != null) {
            ((HbQuantileLimitRenderer) mRenderer).setMaxBarHeight(maxBarHeight);
        }
        return this;
    }

    /**
     * 设置柱线颜色透明度，0~255
     *
     * @param barAlpha 透明度值
     * @return chart
     */
    public HbQuantileLimitChart setBarAlpha(int barAlpha) {
        if (mRenderer != null) {
            ((HbQuantileLimitRenderer) mRenderer).setBarAlpha(barAlpha);
        }
        return this;
    }

    /**
     * 设置边框是否虚化
     *
     * @param isDashedBorder 是否需要虚化边框
     * @return chart
     */

    public HbQuantileLimitChart setDashedBorder(boolean isDashedBorder) {
        if (mRenderer != null) {
            ((HbQuantileLimitRenderer) mRenderer).setDashedBorder(isDashedBorder);
        }
        return this;
    }

    /**
     * 设置数值是否绘制在柱线顶部
     *
     * @param valueOnTop 数值是否绘制在顶部
     * @return chart
     */
    public HbQuantileLimitChart setValueOnTop(boolean valueOnTop) {
        if (mRenderer != null) {
            ((HbQuantileLimitRenderer) mRenderer).setValueOnTop(valueOnTop);
        }
        return this;
    }

    /**
     * optional: 设置描边线条的 width
     *
     * @param lineWidth 描边线条的 width
     * @return chart
     */
    public HbQuantileLimitChart setBarLineWidth(float lineWidth) {
        if (mRenderer != null) {
            ((HbQuantileLimitRenderer) mRenderer).setBarLineWidth(lineWidth);
        }

        return this;
    }

    /**
     * Whether the marked values (this fund's and the category average's) are drawn on the boxes.
     *
     * @param drawLegend draw the marks
     * @return chart
     */
    public HbQuantileLimitChart setDrawLegend(boolean drawLegend) {
        if (mRenderer != null) {
            ((HbQuantileLimitRenderer) mRenderer).setDrawLegend(drawLegend);
        }
        return this;
    }
}
