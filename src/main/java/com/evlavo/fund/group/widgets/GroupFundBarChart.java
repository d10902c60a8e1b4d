/*
 * Custom view that draws a bar chart of percentage values: one bar per data record, optionally
 * with a narrower grey comparison bar beside it. It also draws horizontal grid lines, percentage
 * labels left of the axis and a text label under each bar. setData finds the value range across
 * both lists, gets a scale of lower bound, upper bound and step, derives the tick count and the
 * left axis position, then requests a redraw. onSizeChanged must run before drawing, because it
 * sets the content size and vertical layout. onDraw then sizes the bars and draws grid, bars, axes
 * and labels; drawBars records each bar's left edge, which drawXLabels reads afterwards to center
 * the labels.
 */
package com.evlavo.fund.group.widgets;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.common.proto.CompositeProto.ZhsylInfo;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.MathUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.TypeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 组合收益率柱形图<br>
 * <p>
 */
public class GroupFundBarChart extends View {

    /**
     * White fill painted over the top margin, the label strip and the strip left of the axis.
     */
    private Paint backgroundPaint;
    private Paint gridPaint;       // 网格线画笔
    private Paint labelPaint;      // 标签画笔

    private Paint barPaint;
    private Paint compareBarPaint;

    private Context context;
    private Rect barRect, compareBarRect;

    private Paint highlightPaint;

    private int sidePadding;       //边距
    private int bottomPadding;     //底部标签部分
    private float axisLeft;        //左侧竖轴x坐标
    private float topOffset;      //图表顶部留白
    private float bottomY;         //底部横轴y坐标
    private float plotHeight;      // 绘图区域高度
    /**
     * Derives the vertical layout from contentHeight, so it must run after onSizeChanged sets that
     * value. topOffset uses integer division: a bottomPadding of 90 px gives a 45 px top margin.
     * plotHeight + topOffset always equals bottomY, which drawBars relies on when it writes the
     * baseline as plotHeight + bottomPadding / 2.
     */
    private void computeLayout() {
        topOffset = bottomPadding / 2;
        bottomY = contentHeight - bottomPadding;
        plotHeight = bottomY - topOffset;          // 实际绘图高度（不含顶部留白）
        chartBottom = contentHeight - bottomPadding;
    }

    private float chartBottom;       //图表最底部
    /**
     * Left x of each drawn bar, refilled by every drawBars call and read by drawXLabels. Null
     * records are skipped, so they add no entry.
     */
    private List<Integer> barLeftPositions = new ArrayList<>();
    private List<Integer> barRightPositions = new ArrayList<>();

    private int barWidth, barGap;
    /**
     * Read as lower bound, upper bound and step of the value axis. It stays all zero until setData
     * replaces it.
     */
    private float[] scaleRange = new float[]{0, 0, 0};
    private float maxValue, minValue;
    private int tickCount;
    private int contentWidth, contentHeight;
    private Rect leftRect, headRect, bodyRect;

    private float animationProgress = 1;

    private TimeInterpolator interpolator = new DecelerateInterpolator();

    private static final int backgroundColor;

    static {
        backgroundColor = Color.parseColor("#ffffff");
    }

    private List<ZhsylInfo> dataList, compareList;

    public GroupFundBarChart(Context context) {
        super(context);
        initPaints(context);
    }

    public GroupFundBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public GroupFundBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    /**
     * Shared by all three constructors. setWillNotDraw(false) ensures onDraw is called. The
     * padding sizes and label text size come from DensityUtils.dip2px and are not changed later in
     * this class.
     */
    private void initPaints(Context context) {
        setWillNotDraw(false);
        this.context = context;

        // 1. 初始化边距
        sidePadding = DensityUtils.dip2px(16);
        bottomPadding = DensityUtils.dip2px(30);

        // 2. 背景画笔
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.WHITE);

        // 3. 网格线画笔
        gridPaint = new Paint();
        gridPaint.setStrokeWidth(1);

        // 4. 标签文字画笔
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(Color.parseColor("#878ba5"));
        labelPaint.setTextSize(DensityUtils.dip2px(10));

        //5.柱形图画笔
        barPaint = new Paint();
        barPaint.setColor(Color.parseColor("#ffa492"));
        compareBarPaint = new Paint(); //对比柱形画笔
        compareBarPaint.setColor(Color.parseColor("#bbbdcb"));

        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setAntiAlias(true);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(Color.rgb(255, 182, 193));
        highlightPaint.setAlpha(120);
        barRect = new Rect(0, 0, 0, 0);
        compareBarRect = new Rect(0, 0, 0, 0);
    }


    @Override
    protected void onSizeChanged(int newWidth, int newHeight, int layoutDirection, int timeStamp) {
        // Content size excludes the view padding, and every later coordinate is measured from it.
        contentWidth = newWidth - getPaddingLeft() - getPaddingRight();
        contentHeight = newHeight - getPaddingTop() - getPaddingBottom();
        computeLayout();
        // leftRect spans the full height with zero width, and onDraw widens it to axisLeft.
        // headRect is the top margin strip; bodyRect is the strip below the baseline where the bar
        // labels go.
        leftRect = new Rect(0, 0, 0, contentHeight);
        headRect = new Rect(0, 0, contentWidth, bottomPadding / 2);
        bodyRect = new Rect(0, (int) chartBottom, contentWidth, contentHeight);
        super.onSizeChanged(newWidth, newHeight, layoutDirection, timeStamp);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for both EXACTLY and AT_MOST, so wrap_content fills
        // the space the parent offers.
        int width = getDefaultSize(getSuggestedMinimumWidth(),
                widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * 设置柱形数据及对比数据
     */
    @ExceptionAnnotation
    public void setData(List<ZhsylInfo> zhsylInfoList, List<ZhsylInfo> compareZhsyl) {
        // Both lists are kept by reference and read again on every draw.
        this.dataList = zhsylInfoList;
        this.compareList = compareZhsyl;
        // Both bounds start from the first data value, not from 0, and unparsable values count as
        // 0. If the data list is null or empty, the bounds keep the values left by an earlier
        // call.
        if (null != zhsylInfoList && zhsylInfoList.size() > 0) {
            maxValue = TypeUtils.parseFloat(zhsylInfoList.get(0).getTjhb(), 0);
            minValue = TypeUtils.parseFloat(zhsylInfoList.get(0).getTjhb(), 0);
        }
        if (null != zhsylInfoList) {
            for (ZhsylInfo zhsylInfo : zhsylInfoList) {
                if (TypeUtils.parseFloat(zhsylInfo.getTjhb(), 0) > maxValue) {
                    maxValue = TypeUtils.parseFloat(zhsylInfo.getTjhb(), 0);
                }
                if (TypeUtils.parseFloat(zhsylInfo.getTjhb(), 0) < minValue) {
                    minValue = TypeUtils.parseFloat(zhsylInfo.getTjhb(), 0);
                }
            }
        }
        // Comparison values widen the same range so that both bar sets fit one axis.
        if (null != compareZhsyl) {
            for (ZhsylInfo zhsylInfo : compareZhsyl) {
                if (TypeUtils.parseFloat(zhsylInfo.getTjhb(), 0) > maxValue) {
                    maxValue = TypeUtils.parseFloat(zhsylInfo.getTjhb(), 0);
                }
                if (TypeUtils.parseFloat(zhsylInfo.getTjhb(), 0) < minValue) {
                    minValue = TypeUtils.parseFloat(zhsylInfo.getTjhb(), 0);
                }
            }
        }
        scaleRange = StringUtils.getScaleRange(minValue, maxValue);
        // Truncating cast: a lower bound of -10, an upper bound of 30 and a step of 10 give 4
        // ticks.
        tickCount = (int) ((scaleRange[1] - scaleRange[0]) / scaleRange[2]);
        // axisLeft depends on the label width of the new bounds, so it is recomputed here rather
        // than during layout.
        getRange();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // Clears to white first. If no data is set, nothing else is drawn.
            canvas.drawColor(backgroundColor);
            if (dataList == null) {
                return;
            }
            // Bar sizes depend on both the current content width and the list lengths, so they are
            // recomputed on every draw.
            getItemsWidth();
            canvas.drawRect(bodyRect, backgroundPaint);
            canvas.drawRect(headRect, backgroundPaint);

            // Order matters here. drawGridLines leaves the stroke width at 2 for the axis lines.
            // drawBars must fill barLeftPositions before drawXLabels runs. The white left strip is
            // painted after the bars, so it covers anything drawn left of axisLeft.
            drawGridLines(canvas);

            drawBars(canvas);

            leftRect.right = (int) axisLeft;
            canvas.drawRect(leftRect, backgroundPaint);

            canvas.drawLine(axisLeft, chartBottom, axisLeft, bottomPadding / 2, gridPaint);

            drawYLabels(canvas);
            canvas.drawLine(axisLeft, chartBottom, contentWidth, chartBottom, gridPaint);
            drawXLabels(canvas);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 触发重新绘制时的动画（可选）
     * @param duration 动画时长
     */
    public void startAnimation(int duration) {
        // Each animation frame stores the eased value, running from 0 to 1, in animationProgress
        // and requests a redraw. The decelerate interpolator makes the value change quickly at
        // first and slowly near 1.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animationProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * 绘制柱形图
     * @param canvas
     */
    private void drawBars(Canvas canvas) {
        barLeftPositions.clear();
        barRightPositions.clear();
        // Pixels per tick: a value v becomes v / step * valueInterval pixels of bar height.
        float valueInterval = plotHeight / tickCount;

        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                if (null != dataList.get(i)) {
                    // Bar i starts after i bar widths and i + 1 gaps. With comparison data, the
                    // main bar takes half the width and the grey bar sits 10 px to its right with
                    // the other half.
                    barRect.left = (int) (axisLeft + barWidth * (i) + barGap * (i + 1));
                    barRect.right = barRect.left + (compareList == null ? barWidth : barWidth / 2);
                    compareBarRect.left = barRect.right + 10;
                    compareBarRect.right = compareBarRect.left + barWidth / 2;
                    float barHeightDef = TypeUtils.parseFloat(dataList.get(i).getTjhb(), 0) / scaleRange[2] * valueInterval;
                    float compareBarHeightDef = 0;
                    if (compareList != null && compareList.size() > i) {
                        compareBarHeightDef = TypeUtils.parseFloat(compareList.get(i).getTjhb(), 0) / scaleRange[2] * valueInterval;
                    }
                    if (TypeUtils.parseFloat(dataList.get(i).getTjhb(), 0) > 0) {
                        barPaint.setColor(Color.parseColor("#ffa492"));
                        // The zero baseline sits |lower bound| / step ticks above bottomY, and
                        // plotHeight + bottomPadding / 2 equals bottomY. Example: plotHeight 400
                        // with bounds -10 to 30 and step 10 gives valueInterval 100 and a baseline
                        // at bottomY - 100. A value of 15 is then 150 px tall, so its top is at
                        // bottomY - 250.
                        barRect.top = (int) (plotHeight + bottomPadding / 2 - barHeightDef - Math.abs(scaleRange[0]) / scaleRange[2] * valueInterval);
                        barRect.bottom = (int) (bottomY - Math.abs(scaleRange[0]) / scaleRange[2] * valueInterval);
                    } else {
                        // Values of zero or below are drawn green from the baseline down.
                        // barHeightDef is negative, so subtracting it puts the bottom below the
                        // top; in the example above, -5 ends 50 px under the baseline.
                        barPaint.setColor(Color.parseColor("#78db92"));
                        barRect.top = (int) (bottomY - Math.abs(scaleRange[0]) / scaleRange[2] * valueInterval);
                        barRect.bottom = (int) (barRect.top - barHeightDef);
                    }

                    if (compareList != null && compareList.size() > i) {
                        if (TypeUtils.parseFloat(compareList.get(i).getTjhb(), 0) > 0) {
                            compareBarRect.top = (int) (plotHeight + bottomPadding / 2 - compareBarHeightDef - Math.abs(scaleRange[0]) / scaleRange[2] * valueInterval);
                            compareBarRect.bottom = (int) (bottomY - Math.abs(scaleRange[0]) / scaleRange[2] * valueInterval);
                        } else {
                            compareBarRect.top = (int) (bottomY - Math.abs(scaleRange[0]) / scaleRange[2] * valueInterval);
                            compareBarRect.bottom = (int) (compareBarRect.top - compareBarHeightDef);
                        }
                    } else {
                        // Without a comparison value for this index, the grey bar gets zero height
                        // at the baseline.
                        compareBarRect.top = (int) (bottomY - Math.abs(scaleRange[0]) / scaleRange[2] * valueInterval);
                        compareBarRect.bottom = (int) (compareBarRect.top - compareBarHeightDef);
                    }
                    barLeftPositions.add(barRect.left);
                    barRightPositions.add(barRect.right);
                    canvas.drawRect(barRect, barPaint);
                    // Grey bars are drawn only when the comparison list has entries.
                    if (compareList != null && compareList.size() > 0) {
                        canvas.drawRect(compareBarRect, compareBarPaint);
                    }
                }
            }
        }
    }

    private void getItemsWidth() {
        // Slots are sized from the width between the side paddings. With 900 px usable and 6 bars,
        // the width is 900 / 9 = 100 and the gap is (900 - 600) / 7 = 42. Fewer than 3 bars are
        // laid out as if there were 3, giving each bar 150 px and a gap of 112.
        if (dataList.size() >= 3) {
            barWidth = (contentWidth - sidePadding * 2) / (dataList.size() + 3);
            barGap = (contentWidth - sidePadding * 2 - barWidth * (dataList.size())) / (dataList.size() + 1);
        } else {
            barWidth = (contentWidth - sidePadding * 2) / 6;
            barGap = (contentWidth - sidePadding * 2 - barWidth * 3) / 4;
        }

        if (compareList != null && compareList.size() > 0) {
            // When comparison bars are shown and the gap is 50 px or less, the gap is fixed at 50
            // and the width shrinks to fit. In the 6-bar case above, the width becomes (900 - 350)
            // / 6 = 91.
            if (barGap <= 50) {
                barGap = 50;
                barWidth = (contentWidth - sidePadding * 2 - barGap * (dataList.size() + 1)) / (dataList.size());
            }
        }
    }

    /**
     * 绘制网格线
     * @param canvas
     */
    private void drawGridLines(Canvas canvas) {
        gridPaint.setColor(Color.parseColor("#eaeaea"));
        gridPaint.setStrokeWidth(1);
        float valueInterval = plotHeight / tickCount;
        // 水平网格线（Y轴刻度对应）
        for (int i = 1; i <= tickCount; i++) {
            if (i != tickCount) {
                float y = bottomY - i * valueInterval;
                canvas.drawLine(axisLeft, y, contentWidth, y, gridPaint);
            }
        }
        // Left at 2 so the axis lines drawn next in onDraw are thicker than the grid lines.
        gridPaint.setStrokeWidth(2f);
    }

    /**
     * 根据Y轴标签宽度计算左侧竖轴位置（含留白）
     */
    private void getRange() {
        // Picks the bound whose string form is longer, such as -10.0 over 30.0, and adds 30 px
        // between that label and the axis. Labels of the ticks in between are not measured.
        float numWidth = ("" + scaleRange[1]).length() > ("" + scaleRange[0]).length() ? scaleRange[1] : scaleRange[0];
        axisLeft = measureLabelWidth(numWidth, context) + 30;
    }

    /**
     * 绘制Y轴百分比标签
     * @param canvas
     */
    private void drawYLabels(Canvas canvas) {
        float valueInterval = plotHeight / tickCount;
        // 绘制Y轴标签
        for (int i = 0; i <= tickCount; i++) {
            float y = bottomY - i * valueInterval;
            String text = "" + MathUtils.add(scaleRange[0], i * scaleRange[2]);
            // With a whole-number step, the fraction is cut at the last '.', so 20.0 shows as 20%.
            // The x position is still measured from the uncut text, so such labels end short of
            // the axis by the width of the removed part.
            if (scaleRange != null && scaleRange.length > 2 && isWholeNumber(scaleRange[2])) {
                if (!TextUtils.isEmpty(text) && text.contains(".")) {
                    canvas.drawText(text.substring(0, text.lastIndexOf(".")) + "%", axisLeft - labelPaint.measureText((text + "%")), y - 2, labelPaint);
                } else {
                    canvas.drawText((text + "%"), axisLeft - labelPaint.measureText((text + "%")), y - 2, labelPaint);
                }
            } else {
                canvas.drawText((text + "%"), axisLeft - labelPaint.measureText((text + "%")), y - 2, labelPaint);
            }
        }
    }

    /**
     * 绘制X轴日期
     * @param canvas
     */
    private void drawXLabels(Canvas canvas) {
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                if (null != dataList.get(i)) {
                    // Uses the same left-edge formula as drawBars. Labels whose slot starts past
                    // the content width are skipped.
                    float xItemRight = axisLeft + barWidth * (i) + barGap * (i + 1);
                    String label = dataList.get(i).getTjrq();
                    // Measured minus barWidth so that barLeft - labelWidth / 2 centers the text
                    // over a full-width slot. A 60 px label over a 100 px slot at x 200 starts at
                    // 220 and ends at 280, one sidePadding below bottomY.
                    float labelWidth = labelPaint.measureText(label) - barWidth;
                    if ((axisLeft + xItemRight < axisLeft) || (xItemRight > contentWidth)) {
                        continue;
                    }
                    // 居中对齐
                    if (barLeftPositions.size() <= i) {
                        return;
                    } else {
                        canvas.drawText(label, barLeftPositions.get(i) - (labelWidth / 2.0f), bottomY + sidePadding, labelPaint);
                    }
                }
            }
        }
    }

    /**
     * 测量文本宽度
     * @param value 要测量的数值
     * @param context 上下文
     * @return 文本宽度（像素）
     */
    public static float measureLabelWidth(float value, Context context) {
        // 1. 创建临时Paint（与绘制标签的字体样式一致）
        Paint paint = new Paint();
        // Uses the same DensityUtils.dip2px(10) text size as labelPaint, so the result matches the
        // drawn labels. The number is measured in its String.valueOf form, such as 30.0.
        paint.setTextSize(DensityUtils.dip2px(10)); // 10sp → 像素
        // 2. 用Paint的measureText方法测量文本宽度
        return paint.measureText(String.valueOf(value));
    }

    /**
     * 判断一个float类型的数字是否是整数
     * @param num 待判断的数字
     * @return true：是整数；false：是小数
     */
    private boolean isWholeNumber(float num) {
        // True when casting to int loses nothing: 10.0 gives true, 2.5 gives false.
        return num == (int) num;
    }


}
