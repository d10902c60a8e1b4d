/*
 * Draws a range chart for a list of WaveAnalysis items and reports taps on its bars. setData
 * stores the items, finds the extremes of the numbers and derives the axis range, grid division
 * count and left margin. onSizeChanged fixes the pixel frame, and onDraw rebuilds bar sizes and
 * then paints backgrounds, grid, bars, notches, leaders and labels in a fixed order. Each draw
 * records bar bounds and leader points, which the tap handler reads to find the bar under the
 * finger, pass it to the listener and mark it as selected. setData has to run before the first
 * draw, because drawing reads the items and the axis range.
 */
package com.evlavo.fund.group.widgets;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.evlavo.fund.entity.Point;
import com.evlavo.fund.entity.WaveAnalysis;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Value-to-pixel rule used by every draw method: with axisRange = {min, max, step}, one step spans
 * plotHeight / gridDivisions pixels, and a value v lands at axisBottom - (v + |min|) / step *
 * thatHeight. For contentHeight 330, headerHeight 60 and range {-10, 20, 5}, this gives six
 * divisions of 40px and axisBottom 270, so v = 5 maps to 270 - 3 * 40 = 150.
 */
public class GroupFundRelationChart extends View
{
    /**
     * Value of selectedIndex when no bar is highlighted; clearSelection restores it.
     */
    public static final int NO_SELECTION = -1;

    private static final int BACKGROUND_COLOR = Color.parseColor("#ffffff");

    private Paint backgroundPaint;
    private Paint gridLinePaint;
    private Paint labelPaint;
    private Paint selectedLabelPaint;

    private Paint barFillPaint;

    private Paint selectedBarFillPaint;

    private Paint selectedBarBorderPaint;

    private Paint dividerPaint;

    private Rect topRect;
    private Rect axisRect;

    private Rect plotRect;

    private Rect barRect;

    private Paint barBorderPaint;
    private Paint wickPaint;
    private Paint selectedWickPaint;
    private Paint connectorPaint;
    private Paint capPaint;
    private Paint capFillPaint;
    private Paint columnBackgroundPaint;

    /**
     * Recomputed by getItemsWidth on every onDraw from contentWidth and the item count.
     */
    private int barWidth;
    private int barGap;
    // 最小刻度/最大刻度/刻度间隔
    private float[] axisRange= new float[]{0f,0f,0f};
    /**
     * Extremes of the last data list passed to setData. When that list is null or empty, the
     * values from the previous call stay in effect (0 before any call).
     */
    private float maxValue;
    private float minValue;
    /**
     * May hold null entries. Every loop skips them but still advances the slot index, so a null
     * leaves an empty slot in the layout.
     */
    private List<WaveAnalysis> items;

    /**
     * Horizontal mean tick of the item drawWhiskers is drawing, as {x1, y, x2, y}. It is
     * reassigned per item and read by the notch and grid-repair code that follows it.
     */
    private float[] leaderCoords = new float[]{0f,0f,0f,0f};
    /**
     * Set by drawLeadersAndPoints to the leader at the zdhb1n level for the latest item; the next
     * field holds the one at the zxhb1n level.
     */
    private float[] upperLeaderCoords = new float[]{0f,0f,0f,0f};
    private float[] lowerLeaderCoords = new float[]{0f,0f,0f,0f};
    /**
     * Rebuilt on every drawLeadersAndPoints call with one point per non-null item, so entry k
     * matches the k-th non-null item; it is handed to the click listener.
     */
    private List<Point> points;
    /**
     * Half of barWidth. It is the width of the mean tick and of the leaders, and the full height
     * of each notch.
     */
    private float tickWidth;


    private int contentWidth;
    private int contentHeight;
    /**
     * X of the Y axis. getRange sets it from the widest axis-end label, so it changes with the
     * data, not with the view size.
     */
    private float leftMargin;

    /**
     * Equal to axisBottom (contentHeight - headerHeight); the X labels go in the band below it.
     */
    private float baselineY;

    /**
     * Top edge of the plot: headerHeight / 2, using integer division. Together with axisBottom it
     * bounds plotHeight.
     */
    private float midY;

    private float axisBottom;

    private float plotHeight;

    /**
     * 16dp in px. It is subtracted on both sides when sizing bars, and reused as the vertical
     * offset of the X labels below the axis.
     */
    private int horizontalMargin;

    /**
     * 30dp in px. Half of it sits above the plot, and the full height sits below the plot for the
     * X labels.
     */
    private int headerHeight;

    /**
     * Number of step intervals from min to max, truncated to int by setData; it also divides
     * plotHeight into the per-step pixel height.
     */
    private int gridDivisions;
    private List<Integer> barLefts = new ArrayList<>();
    private List<Integer> barRights = new ArrayList<>();
    private Paint highlightPaint;
    // 选中索引（-1 表示未选中）
    private int selectedIndex = -1;

    // 端点斜边所在直线的斜率与截距
    float slope = 0.0F;
    /**
     * Both fields are overwritten for each repaired grid line in drawWhiskers and read only right
     * after being set there.
     */
    float yIntercept = 0.0F;

    /**
     * Shared by every animator that startAnimation creates.
     */
    private TimeInterpolator interpolator = new DecelerateInterpolator();

    // 点击事件监听接口
    public interface OnItemBarClickListener {
        /**
         * itemIndex is the list position, null slots included; points, contentWidth and tickWidth
         * are the values from the most recent draw.
         */
        void onItemBarClick(int itemIndex,List<Point> points,int contentWidth,float tickWidth);
    }
    private OnItemBarClickListener itemBarClickListener;
    /**
     * Only one listener is kept, so a new call replaces the old one. With no listener set, taps do
     * not change the selection.
     */
    public void setOnItemBarClickListener(OnItemBarClickListener listener) {
        this.itemBarClickListener = listener;
    }

    // 手势识别
    private GestureDetector gestureDetector;

    /**
     * All three constructors go through initPaints, so paints, margins and the gesture detector
     * exist before any layout or draw.
     */
    public GroupFundRelationChart(Context context)
    {
        super(context);
        initPaints(context);
    }

    public GroupFundRelationChart(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initPaints(context);
    }

    public GroupFundRelationChart(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    /**
     * Builds each Paint once and converts dp sizes to px. The draw methods read these paints and
     * pick the normal or selected variant per bar.
     */
    private void initPaints(Context context)
    {
        setWillNotDraw(false);

        // The detector forwards touch events to GestureListener, whose onSingleTapUp handles bar
        // selection.
        this.gestureDetector = new GestureDetector(context, new GestureListener());
        this.horizontalMargin = DensityUtils.dp2px(16f);
        this.headerHeight = DensityUtils.dp2px(15f + 15f);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.WHITE);

        gridLinePaint = new Paint();
        gridLinePaint.setStrokeWidth(DensityUtils.dp2px(1));


        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(Color.parseColor("#878ba5"));
        labelPaint.setTextSize(DensityUtils.dp2px(10));

        selectedLabelPaint = new Paint();
        selectedLabelPaint.setAntiAlias(true);
        selectedLabelPaint.setColor(Color.parseColor("#ff5736"));
        selectedLabelPaint.setTextSize(DensityUtils.dp2px(10));

        barFillPaint = new Paint();
        barFillPaint.setStrokeWidth(1);
        barFillPaint.setColor(Color.parseColor("#eaebef"));

        selectedBarFillPaint = new Paint();
        selectedBarFillPaint.setStrokeWidth(1);
        selectedBarFillPaint.setColor(Color.parseColor("#ffccc2"));



        dividerPaint = new Paint();
        dividerPaint.setStrokeWidth(2);
        dividerPaint.setColor(Color.parseColor("#eaebef"));

        barBorderPaint = new Paint();
        barBorderPaint.setStrokeWidth(2);
        barBorderPaint.setStyle(Paint.Style.STROKE);
        barBorderPaint.setColor(Color.parseColor("#bbbdcb"));

        selectedBarBorderPaint = new Paint();
        selectedBarBorderPaint.setStrokeWidth(2);
        selectedBarBorderPaint.setStyle(Paint.Style.STROKE);
        selectedBarBorderPaint.setColor(Color.parseColor("#ff5736"));

        // Stroke for the short vertical edge where each notch meets the bar side.
        capPaint = new Paint();
        capPaint.setStrokeWidth(4);
        capPaint.setColor(Color.parseColor("#ffffff"));

        wickPaint = new Paint();
        wickPaint.setStrokeWidth(6);
        wickPaint.setStyle(Paint.Style.STROKE);
        wickPaint.setColor(Color.parseColor("#bbbdcb"));

        selectedWickPaint = new Paint();
        selectedWickPaint.setStrokeWidth(6);
        selectedWickPaint.setStyle(Paint.Style.STROKE);
        selectedWickPaint.setColor(Color.parseColor("#ff5736"));

        // Fill of the band behind each bar slot. drawColumnBackgrounds paints it before the grid
        // lines, so the lines run across it.
        columnBackgroundPaint = new Paint();
        columnBackgroundPaint.setColor(Color.parseColor("#fcfcfc"));

        connectorPaint = new Paint();
        connectorPaint.setStrokeWidth(2);
        connectorPaint.setStyle(Paint.Style.STROKE);
        connectorPaint.setColor(Color.parseColor("#bbbdcb"));

        // Fill for the notch triangles in drawWhiskers, painted over the bar's fill and border
        // inside each triangle.
        capFillPaint = new Paint();
        capFillPaint.setStyle(Paint.Style.FILL);
        capFillPaint.setColor(Color.parseColor("#ffffff"));

        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setAntiAlias(true);
        highlightPaint.setStyle(Paint.Style.FILL);

        highlightPaint.setColor(Color.rgb(255, 182, 193));
        highlightPaint.setAlpha(120);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        // Content size excludes padding, but every later x and y is measured from the view's own
        // 0, with no padding offset added.
        this.contentWidth = w - getPaddingLeft() - getPaddingRight();
        this.contentHeight = h - getPaddingTop() - getPaddingBottom();

        // Must run before plotRect is built, because plotRect needs baselineY.
        computeLayoutBounds();
        // Covers the full height; onDraw sets its right edge to leftMargin on each frame.
        this.axisRect = new Rect(0, 0,0, this.contentHeight);
        // Band above the plot, headerHeight / 2 tall.
        this.topRect = new Rect(0, 0,this.contentWidth,headerHeight / 2);
        // Band below the baseline, where the X labels go.
        this.plotRect = new Rect(0, (int) this.baselineY,this.contentWidth,this.contentHeight);
        // Scratch rect that drawBars overwrites for each item.
        this.barRect = new Rect(0, 0,0, 0);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Derives the vertical frame from contentHeight and headerHeight. For contentHeight 330 and
     * headerHeight 60, this gives midY 30, axisBottom 270, plotHeight 240 and baselineY 270.
     */
    private void computeLayoutBounds()
    {
        this.midY = this.headerHeight / 2;
        this.axisBottom = this.contentHeight - this.headerHeight;
        this.plotHeight = this.axisBottom - this.midY;
        this.baselineY = this.contentHeight - this.headerHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // getDefaultSize returns the spec size for both EXACTLY and AT_MOST, so wrap_content takes
        // all the space offered.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));

    }


    /**
     * ls supplies the bars, while data supplies only the numbers used for the axis range; the two
     * lists are not checked against each other.
     */
    public void setData(List<WaveAnalysis> ls, List<Float> data)
    {
        this.items = ls;
        // Seeds both extremes with the first value, so the loop below only widens them.
        if (data != null && data.size() > 0)
        {
            this.maxValue = data.get(0);
            this.minValue = data.get(0);
        }
        if (data != null) {
            for (Float value : data) {
                if (value > maxValue) {
                    maxValue = value;
                }

                if (value < minValue) {
                    minValue = value;
                }
            }
        }
        this.axisRange = StringUtils.calculateAxisRange(minValue,maxValue);
        // Example: range {-10, 20, 5} gives (20 - -10) / 5 = 6 divisions. A non-integral quotient
        // is truncated, so the last label can fall below axisRange[1].
        this.gridDivisions = (int) ((this.axisRange[1] - this.axisRange[0])/this.axisRange[2]);

        // leftMargin depends on the new range, so it is recomputed before the redraw.
        getRange();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // Background
        canvas.drawColor(BACKGROUND_COLOR);

        // Bar size is recomputed on every frame, so it follows both item count and width changes.
        getItemsWidth();

        // plot area background
        canvas.drawRect(this.plotRect, this.backgroundPaint);
        // Together with plotRect, clears the bands above and below the plot before the chart body
        // is painted.
        canvas.drawRect(this.topRect, this.backgroundPaint);

        // Column bands go first, so grid lines, bars and leaders are drawn over them.
        drawColumnBackgrounds(canvas);

        drawGridLines(canvas);
        // drawBars has to come before drawWhiskers, whose notches paint over the bar edges, and
        // before drawXLabels, which reads the barLefts it records.
        drawBars(canvas);
        drawWhiskers(canvas);
        // Leaders and connectors are the last data layer, so they sit on top of the bars and
        // notches.
        drawLeadersAndPoints(canvas);



        // paint left axis
        this.axisRect.right = (int) this.leftMargin;
        // Paints the strip left of the Y axis with backgroundPaint so that the Y labels drawn next
        // start on a blank area.
        canvas.drawRect(this.axisRect, this.backgroundPaint);
        // Y axis from the baseline up to the plot top, drawn with gridLinePaint at the width 2
        // that drawGridLines left on it.
        canvas.drawLine(this.leftMargin,this.baselineY,this.leftMargin,this.headerHeight/2,this.gridLinePaint);
        // 绘制分割线
        canvas.drawLine(this.contentWidth,this.baselineY,this.contentWidth,this.headerHeight/2,this.gridLinePaint);
        // Drawn after the strip is cleared; drawn before it, the labels would be covered.
        drawYLabels(canvas);
        //绘制底部横线
        canvas.drawLine(this.leftMargin,this.baselineY,this.contentWidth,this.baselineY,this.gridLinePaint);

        //绘制顶部横线
        canvas.drawLine(this.leftMargin,this.headerHeight/2,this.contentWidth,this.headerHeight/2,this.gridLinePaint);

        // Runs after drawBars in the same pass, so barLefts describes the current layout.
        drawXLabels(canvas);
    }

    /**
     * With n >= 3 items, the usable width (contentWidth minus both margins) is split into n + 4
     * bar widths, and the rest is shared by n + 1 gaps. Example: usable 984 and n = 4 give
     * barWidth 984 / 8 = 123 and barGap (984 - 492) / 5 = 98 after integer division.
     */
    private void getItemsWidth()
    {
        if (items.size()>=3){
            this.barWidth = (contentWidth - this.horizontalMargin * 2) / (items.size() + 4);
            this.barGap = (contentWidth - this.horizontalMargin * 2 - this.barWidth * items.size()) / (items.size() + 1);
        }else {
            this.barWidth = (contentWidth - this.horizontalMargin * 2) / 7;
            this.barGap = (contentWidth - this.horizontalMargin * 2 - this.barWidth * 3) / 4;
        }
        // Half the bar width. Centering this tick leaves a quarter of barWidth on each side, which
        // makes the notch slopes about 45 degrees.
        tickWidth = NumberUtils.divide4(FormatUtils.toFloatOr(barWidth,0.0F),2.0F,1);
    }

    /**
     * For each non-null item, draws a horizontal tick at the ysypj1n value, centered in the bar
     * slot. It then draws a triangular notch from each tick end out to the bar's side, tickWidth
     * tall, filled over the bar and outlined by slanted lines. Where an interior grid line crosses
     * a notch, the part hidden by the fill is redrawn.
     */
    private void drawWhiskers(Canvas canvas) {

        // Pixels per axis step; every value-to-y conversion below scales by it.
        float costTempHeight = this.plotHeight / this.gridDivisions;
        Rect whiskerRect = new Rect(0,0,0,0);
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null) {
                    float bdl1n = NumberUtils.add2(FormatUtils.parseFloatSafe(items.get(i).getYsypj1n(), 0F),FormatUtils.parseFloatSafe(items.get(i).getBdl1n(), 0F));
                    // Both branches set the same slot bounds: left = leftMargin + barWidth * i +
                    // barGap * (i + 1), and right = left + barWidth.
                    if (bdl1n>0) {
                        whiskerRect.left = (int)(this.leftMargin +
                                (this.barWidth * i) +
                                (this.barGap * (i + 1)));

                        whiskerRect.right = whiskerRect.left + this.barWidth;
                    } else {
                        whiskerRect.left = (int)(this.leftMargin +
                                (this.barWidth * i) +
                                (this.barGap * (i + 1)));

                        whiskerRect.right = whiskerRect.left + this.barWidth;
                    }

                    // 计算线条的位置
                    float idy = FormatUtils.parseFloatSafe(items.get(i).getYsypj1n(), 0F)/axisRange[2]*costTempHeight;
                    // The positive and non-positive branches are written differently but compute
                    // the same y = axisBottom - |min| / step * h - v / step * h; only the int
                    // truncation points differ. Example with h 40, range {-10, 20, 5} and
                    // axisBottom 270: v = 5 gives 270 - 80 - 40 = 150.
                    if(FormatUtils.parseFloatSafe(items.get(i).getYsypj1n(), 0F)>0F){
                        int top = (int) (this.plotHeight+this.headerHeight/2-idy-(Math.abs(axisRange[0])/axisRange[2]*costTempHeight));
                        float spaceLeft = this.leftMargin +
                                this.barWidth * i +
                                this.barGap * (i + 1);
                        float indexWidth = whiskerRect.width();
                        // Centers the tick with an offset of (barWidth - tickWidth) / 2. For
                        // example, a bar 60 wide at x 100 with a tick of 30 gives a tick from 115
                        // to 145.
                        int spaceLeft1 =  (int)(spaceLeft + (indexWidth - tickWidth)/2F);
                        leaderCoords = new float[]{FormatUtils.toFloatOr(spaceLeft1,0F),FormatUtils.toFloatOr(top,0F), FormatUtils.toFloatOr((int)(spaceLeft1 + tickWidth),0F),FormatUtils.toFloatOr(top,0F)};
                        canvas.drawLines(leaderCoords, (this.selectedIndex == i) ? this.selectedWickPaint : this.wickPaint);
                    }else{
                        int top2 = (int) ((int) (this.axisBottom -(Math.abs(axisRange[0])/axisRange[2]*costTempHeight))-idy);
                        float spaceLeft = this.leftMargin +
                                this.barWidth * i +
                                this.barGap * (i + 1);
                        float indexWidth = whiskerRect.width();
                        int spaceLeft1 =  (int)(spaceLeft + (indexWidth - tickWidth)/2F);
                        leaderCoords = new float[]{FormatUtils.toFloatOr(spaceLeft1,0F),FormatUtils.toFloatOr(top2,0F), FormatUtils.toFloatOr((int)(spaceLeft1 + tickWidth),0F),FormatUtils.toFloatOr(top2,0F)};
                        canvas.drawLines(leaderCoords, (this.selectedIndex == i) ? this.selectedWickPaint : this.wickPaint);
                    }

                    // 左端点
                    Path path = new Path();
                    // Triangle from the tick's left end to the bar's left side, spanning tickWidth
                    // vertically; its fill covers the bar's fill and border there.
                    path.moveTo(leaderCoords[0], leaderCoords[1]);
                    path.lineTo(FormatUtils.toFloatOr(whiskerRect.left,0F), NumberUtils.add2(leaderCoords[1],tickWidth/2F));
                    path.lineTo(FormatUtils.toFloatOr(whiskerRect.left,0F), NumberUtils.subtract2(leaderCoords[1],tickWidth/2F));
                    path.close();
                    canvas.drawPath(path, this.capFillPaint);
                    float[] wickCoords2 = new float[]{FormatUtils.toFloatOr(whiskerRect.left,0F), NumberUtils.subtract2(leaderCoords[1],tickWidth/2F), FormatUtils.toFloatOr(whiskerRect.left,0F), NumberUtils.add2(leaderCoords[1],tickWidth/2F) };
                    // Vertical edge at the bar side, drawn with capPaint over the bar border.
                    canvas.drawLines(wickCoords2, this.capPaint);

                    // 左侧上斜线
                    float[] wickCoords7 = new float[]{(float) whiskerRect.left, NumberUtils.subtract2(leaderCoords[1],tickWidth/2F)-2, leaderCoords[0],leaderCoords[1]};
                    // Slanted outline from the bar's left side to the tick's left end. The four
                    // slants together draw the notch edges in the bar border color, or the
                    // selected color for the selected bar.
                    canvas.drawLines(wickCoords7, (this.selectedIndex == i) ? this.selectedBarBorderPaint : this.barBorderPaint);
                    // 右端点
                    Path path1 = new Path();
                    // Mirror of the left triangle, starting from the tick's right end.
                    path1.moveTo(leaderCoords[2], leaderCoords[3]);
                    path1.lineTo(FormatUtils.toFloatOr(whiskerRect.right,0F), NumberUtils.add2(leaderCoords[3],tickWidth/2F));
                    path1.lineTo(FormatUtils.toFloatOr(whiskerRect.right,0F), NumberUtils.subtract2(leaderCoords[3],tickWidth/2F));
                    path1.close();
                    canvas.drawPath(path1, this.capFillPaint);
                    float[] wickCoords1 = new float[]{FormatUtils.toFloatOr(whiskerRect.right,0F), NumberUtils.subtract2(leaderCoords[3],tickWidth/2F), FormatUtils.toFloatOr(whiskerRect.right,0F), NumberUtils.add2(leaderCoords[3],tickWidth/2F) };
                    canvas.drawLines(wickCoords1, this.capPaint);

                    // 左侧下斜线
                    float[] wickCoords6 = new float[]{(float) whiskerRect.left, NumberUtils.add2(leaderCoords[1],tickWidth/2F)+2, leaderCoords[0],leaderCoords[1]};
                    canvas.drawLines(wickCoords6, (this.selectedIndex == i) ? this.selectedBarBorderPaint : this.barBorderPaint);

                    // 右侧下斜线
                    float[] wickCoords3 = new float[]{(float) whiskerRect.right, NumberUtils.add2(leaderCoords[1],tickWidth/2F)+2, leaderCoords[2], leaderCoords[1]};
                    // The right slants use leaderCoords[1] as y, which equals leaderCoords[3]
                    // because the tick is horizontal.
                    canvas.drawLines(wickCoords3, (this.selectedIndex == i) ? this.selectedBarBorderPaint : this.barBorderPaint);
                    // 右侧上斜线
                    float[] wickCoords10 = new float[]{(float) whiskerRect.right,NumberUtils.subtract2(leaderCoords[1],tickWidth/2F),  leaderCoords[2],leaderCoords[1]};
                    canvas.drawLines(wickCoords10, (this.selectedIndex == i) ? this.selectedBarBorderPaint : this.barBorderPaint);



                    // 刻度线穿过端点斜边时，在端点两侧补画刻度线
                    for (int j = 1; j <= gridDivisions; j++) {
                        // Visits interior grid lines only (1 to gridDivisions - 1), matching
                        // drawGridLines. The first line that falls inside a notch is repaired, and
                        // the loop then stops.
                        if (j != gridDivisions) {
                            float y = this.axisBottom - (j * costTempHeight);

                            // Lower slant case: y lies between the tick and tick + tickWidth / 2.
                            // The slant runs through (left, tickY + tickWidth / 2) and the tick's
                            // left end, and xIntercept is where it meets y. Example: left 100,
                            // tick end (115, 150) and tickWidth 30 give slope 15 / -15 = -1 and
                            // yIntercept 165 + 100 = 265, so y 160 gives x 105.
                            if (y >= Math.min(NumberUtils.add2(leaderCoords[1], tickWidth/2F), leaderCoords[1]) && y <= Math.max(NumberUtils.add2(leaderCoords[1], tickWidth/2F), leaderCoords[1])) {
                                slope = NumberUtils.divide2(NumberUtils.add2(leaderCoords[1], tickWidth/2F) - leaderCoords[1], FormatUtils.toFloatOr(whiskerRect.left,0F) - leaderCoords[0]);
                                yIntercept = NumberUtils.subtract2(NumberUtils.add2(leaderCoords[1], tickWidth/2F), NumberUtils.multiply2(FormatUtils.toFloatOr(whiskerRect.left,0F), slope));
                                // Continuing the example, the left repair runs from 97 to 105. The
                                // right one starts at right + 3 and runs leftward by the same 8px,
                                // mirroring the notch.
                                float xIntercept = NumberUtils.divide2(y - yIntercept, slope);
                                // This changes the shared gridLinePaint's color for the two
                                // repaired segments only; the previous color is restored after
                                // them.
                                int gridColor = gridLinePaint.getColor();
                                gridLinePaint.setColor(Color.parseColor("#eaeaea"));
                                //绘制线条延长到y轴
                                canvas.drawLine(FormatUtils.toFloatOr(whiskerRect.left,0F)-3f, y, xIntercept, y, gridLinePaint);
                                //绘制线条延长到column右侧边界
                                canvas.drawLine(FormatUtils.toFloatOr(whiskerRect.right,0F)+3f, y, FormatUtils.toFloatOr(whiskerRect.right,0F)+3f - Math.abs(xIntercept - (FormatUtils.toFloatOr(whiskerRect.left,0F)-3f)), y, gridLinePaint);
                                gridLinePaint.setColor(gridColor);
                                // Leaves the paint at width 2, the width used by the axis and
                                // border lines drawn later in onDraw.
                                gridLinePaint.setStrokeWidth(2);
                                break;
                            } else if (y >= Math.min(NumberUtils.subtract2(leaderCoords[1], tickWidth/2F), leaderCoords[1]) && y <= Math.max(NumberUtils.subtract2(leaderCoords[1], tickWidth/2F), leaderCoords[1])) {
                                slope = NumberUtils.divide2(NumberUtils.subtract2(leaderCoords[1], tickWidth/2F) - leaderCoords[1], FormatUtils.toFloatOr(whiskerRect.left,0F) - leaderCoords[0]);
                                yIntercept = NumberUtils.subtract2(NumberUtils.subtract2(leaderCoords[1], tickWidth/2F), NumberUtils.multiply2(FormatUtils.toFloatOr(whiskerRect.left,0F), slope));
                                float xIntercept = NumberUtils.divide2(y - yIntercept, slope);
                                int gridColor = gridLinePaint.getColor();
                                gridLinePaint.setColor(Color.parseColor("#eaeaea"));
                                //绘制线条延长到y轴
                                canvas.drawLine(FormatUtils.toFloatOr(whiskerRect.left,0F)-3f, y, xIntercept, y, gridLinePaint);
                                //绘制线条延长到column右侧边界
                                canvas.drawLine(FormatUtils.toFloatOr(whiskerRect.right,0F)+3f, y, FormatUtils.toFloatOr(whiskerRect.right,0F)+3f - Math.abs(xIntercept - (FormatUtils.toFloatOr(whiskerRect.left,0F)-3f)), y, gridLinePaint);
                                gridLinePaint.setColor(gridColor);
                                gridLinePaint.setStrokeWidth(2);
                                break;
                            }

                        }
                    }

                }

            }
        }
    }

    /**
     * Paints a band behind each non-null slot, from the plot top to axisBottom, widened by a
     * quarter gap on each side. Example with leftMargin 40, barWidth 123, barGap 98 and i = 0:
     * left is 40 + 98 - 24 = 114 and right is 40 + 123 + 98 + 24 = 285.
     */
    private void drawColumnBackgrounds(Canvas canvas) {
        if (this.items != null) {
            for (int i = 0; i < this.items.size(); i++) {
                if (null != this.items.get(i)) {
                    Rect bgRect = new Rect(
                            (int) (this.leftMargin + (this.barWidth * i) + (this.barGap * (i + 1))) - this.barGap/4,
                            this.headerHeight /2,
                            (int) (this.leftMargin + (this.barWidth * (i +1)) + ((i+1) * this.barGap)) + this.barGap/4,
                            (int) this.axisBottom
                    );
                    canvas.drawRect(bgRect, this.columnBackgroundPaint);
                }
            }
        }
    }

    /**
     * For each non-null item, draws two horizontal leaders at the zdhb1n and zxhb1n levels,
     * tickWidth wide and centered like the mean tick, plus a vertical connector from each leader
     * back to the bar. The bar bounds and mean tick are recomputed here with the same formulas as
     * drawBars and drawWhiskers, because only the last item's values remain in the shared fields.
     * It also rebuilds points for the click listener.
     */
    private void drawLeadersAndPoints(Canvas canvas) {
        // 绘制数据点和引导线
        points = new ArrayList<>();
        float costTempHeight = this.plotHeight / this.gridDivisions;
        Rect bgRect = new Rect(0,0,0,0);
        if (this.items != null) {
            for (int i = 0; i < this.items.size(); i++) {
                if (null != this.items.get(i)) {
                    // As in drawBars, one end of the bar is ysypj1n + bdl1n and the other is
                    // ysypj1n - bdl1n. A negative bdl1n swaps which end is higher, and the branch
                    // tests below handle that.
                    float bdl1n = NumberUtils.add2(FormatUtils.parseFloatSafe(this.items.get(i).getYsypj1n(), 0F),FormatUtils.parseFloatSafe(this.items.get(i).getBdl1n(), 0F));
                    float ysypjWvalue = NumberUtils.subtract2(FormatUtils.parseFloatSafe(this.items.get(i).getYsypj1n(), 0F),FormatUtils.parseFloatSafe(this.items.get(i).getBdl1n(), 0F));
                    float bvalueHeight = bdl1n/axisRange[2]*costTempHeight;
                    float svalueHeight = ysypjWvalue/axisRange[2]*costTempHeight;
                    //上下都在0以上
                    if (bdl1n>=0 && ysypjWvalue>=0) {
                        int top ;
                        int bottom ;
                        if (bdl1n>=ysypjWvalue){
                            top = (int) (this.plotHeight + (this.headerHeight/2)-bvalueHeight-(Math.abs(this.axisRange[0])/this.axisRange[2]*costTempHeight));
                            bottom = (int) (this.plotHeight + (this.headerHeight/2)-svalueHeight-(Math.abs(this.axisRange[0])/this.axisRange[2]*costTempHeight));
                        }else {
                            top = (int) (this.plotHeight + (this.headerHeight/2)-svalueHeight-(Math.abs(this.axisRange[0])/this.axisRange[2]*costTempHeight));
                            bottom = (int) (this.plotHeight + (this.headerHeight/2)-bvalueHeight-(Math.abs(this.axisRange[0])/this.axisRange[2]*costTempHeight));
                        }
                        bgRect.top = top;
                        bgRect.bottom = bottom;
                        bgRect.left = (int) (this.leftMargin + (this.barWidth * i) + (this.barGap * (i + 1)));
                        bgRect.right = bgRect.left + this.barWidth;
                    } else if (bdl1n>=0 && ysypjWvalue<=0) {
                        int top = (int) (this.plotHeight + (this.headerHeight/2)-bvalueHeight-(Math.abs(this.axisRange[0])/this.axisRange[2]*costTempHeight));
                        int bottom = (int) (this.axisBottom - Math.abs(this.axisRange[0])/this.axisRange[2]*costTempHeight);
                        int bottom1 = (int) (bottom-svalueHeight);
                        bgRect.top = top;
                        bgRect.bottom = bottom1;
                        bgRect.left = (int) (this.leftMargin + (this.barWidth * i) + (this.barGap * (i + 1)));
                        bgRect.right = bgRect.left + this.barWidth;
                    } else if (bdl1n<=0 && ysypjWvalue>=0) {
                        int top = (int) (this.plotHeight + (this.headerHeight/2)-svalueHeight-(Math.abs(this.axisRange[0])/this.axisRange[2]*costTempHeight));
                        int bottom = (int) (this.axisBottom - Math.abs(this.axisRange[0])/this.axisRange[2]*costTempHeight);
                        int bottom1 = (int) (bottom-bvalueHeight);
                        bgRect.top = top;
                        bgRect.bottom = bottom1;
                        bgRect.left = (int) (this.leftMargin + (this.barWidth * i) + (this.barGap * (i + 1)));
                        bgRect.right = bgRect.left + this.barWidth;
                    } else if (bdl1n<=0 && ysypjWvalue<=0) {
                        int top ;
                        int bottom ;
                        if (bdl1n>=ysypjWvalue){
                            top = (int) ((int) (this.axisBottom -(Math.abs(this.axisRange[0])/this.axisRange[2]*costTempHeight))-bvalueHeight);
                            bottom = (int) ((int) (this.axisBottom - Math.abs(this.axisRange[0])/this.axisRange[2]*costTempHeight)-svalueHeight);
                        }else {
                            top = (int) ((int) (this.axisBottom -(Math.abs(this.axisRange[0])/this.axisRange[2]*costTempHeight))-svalueHeight);
                            bottom = (int) ((int) (this.axisBottom - Math.abs(this.axisRange[0])/this.axisRange[2]*costTempHeight)-bvalueHeight);
                        }
                        bgRect.top = top;
                        bgRect.bottom = bottom;
                        bgRect.left = (int) (this.leftMargin + (this.barWidth * i) + (this.barGap * (i + 1)));
                        bgRect.right = bgRect.left + this.barWidth;
                    }


                    // Mean tick position, used here only for its y: it is the connector target
                    // when a leader level lies inside the bar.
                    float idy =  FormatUtils.parseFloatSafe(this.items.get(i).getYsypj1n(), 0F)/axisRange[2]*costTempHeight;
                    float[] wickCoords1;
                    if(FormatUtils.parseFloatSafe(this.items.get(i).getYsypj1n(), 0F)>0F){
                        int top = (int) (this.plotHeight+this.headerHeight/2-idy-(Math.abs(axisRange[0])/axisRange[2]*costTempHeight));
                        float spaceLeft = this.leftMargin +
                                this.barWidth * i +
                                this.barGap * (i + 1);
                        // bgRect.width() equals barWidth, so the centering matches drawWhiskers.
                        float indexWidth = bgRect.width();
                        int spaceLeft1 =  (int)(spaceLeft + (indexWidth - tickWidth)/2F);
                        wickCoords1 = new float[]{FormatUtils.toFloatOr(spaceLeft1,0F),FormatUtils.toFloatOr(top,0F), FormatUtils.toFloatOr((int)(spaceLeft1 + tickWidth),0F),FormatUtils.toFloatOr(top,0F)};

                    }else{
                        int top2 = (int) ((int) (this.axisBottom -(Math.abs(axisRange[0])/axisRange[2]*costTempHeight))-idy);
                        float spaceLeft = this.leftMargin +
                                this.barWidth * i +
                                this.barGap * (i + 1);
                        float indexWidth = bgRect.width();
                        int spaceLeft1 =  (int)(spaceLeft + (indexWidth - tickWidth)/2F);
                        wickCoords1 = new float[]{FormatUtils.toFloatOr(spaceLeft1,0F),FormatUtils.toFloatOr(top2,0F), FormatUtils.toFloatOr((int)(spaceLeft1 + tickWidth),0F),FormatUtils.toFloatOr(top2,0F)};
                    }


                    // 计算线条的位置(zdhb1n )
                    float zdhb1n = FormatUtils.parseFloatSafe(this.items.get(i).getZdhb1n(), 0F)/this.axisRange[2]*costTempHeight;
                    float[] wickCoords2;
                    if (FormatUtils.parseFloatSafe(this.items.get(i).getZdhb1n(), 0F)>0F) {
                        int top = (int) (this.plotHeight + this.headerHeight/2-zdhb1n-(Math.abs(this.axisRange[0])/this.axisRange[2]*costTempHeight));
                        wickCoords2 = new float[]{wickCoords1[0], top,wickCoords1[2],top };
                    }else{
                        int top2 = (int) ((int) (this.axisBottom -(Math.abs(this.axisRange[0])/this.axisRange[2]*costTempHeight))-zdhb1n);
                        wickCoords2 = new float[]{wickCoords1[0], top2, wickCoords1[2], top2};
                    }
                    upperLeaderCoords = wickCoords2;
                    canvas.drawLines(upperLeaderCoords, (this.selectedIndex == i) ? this.selectedBarBorderPaint : this.connectorPaint);
                    // Point x is the bar center less 15px, and y is the upper leader's level.
                    points.add(new Point(leftMargin-15f + (this.barWidth * i) + (this.barGap * (i + 1))+ (bgRect.width()/2),upperLeaderCoords[1]));
                    // 计算线条的位置(zxhb1n )
                    float zxhb1n = FormatUtils.parseFloatSafe(this.items.get(i).getZxhb1n(), 0F)/this.axisRange[2]*costTempHeight;
                    float[] wickCoords3;
                    if (FormatUtils.parseFloatSafe(this.items.get(i).getZxhb1n(), 0F)>0F) {
                        int top = (int) (this.plotHeight + this.headerHeight/2-zxhb1n-(Math.abs(this.axisRange[0])/this.axisRange[2]*costTempHeight));
                        wickCoords3 = new float[]{wickCoords1[0], top,wickCoords1[2],top };
                    }else{
                        int top2 = (int) ((int) (this.axisBottom -(Math.abs(this.axisRange[0])/this.axisRange[2]*costTempHeight))-zxhb1n);
                        wickCoords3 = new float[]{wickCoords1[0], top2, wickCoords1[2], top2};
                    }
                    lowerLeaderCoords = wickCoords3;
                    canvas.drawLines(lowerLeaderCoords, (this.selectedIndex == i) ? this.selectedBarBorderPaint : this.connectorPaint);

                    // Connector rules for each leader: a level inside [lower, upper] joins the
                    // mean tick, a level above upper joins the bar top, and one below lower joins
                    // the bar bottom. Example: ysypj1n 4 and bdl1n 6 give a bar from -2 to 10.
                    // Then zdhb1n 15 joins the top, 3 joins the tick at 4, and zxhb1n -5 joins the
                    // bottom.
                    if (FormatUtils.parseFloatSafe(this.items.get(i).getZdhb1n(), 0F)>=Math.min(bdl1n,ysypjWvalue) && FormatUtils.parseFloatSafe(this.items.get(i).getZdhb1n(), 0F)<=Math.max(bdl1n,ysypjWvalue)) {
                        float[] coords = new float[]{(bgRect.left+(bgRect.width()/2)), upperLeaderCoords[1], (bgRect.left+(bgRect.width()/2)), wickCoords1[1]};
                        canvas.drawLines(coords, (this.selectedIndex == i) ? this.selectedBarBorderPaint : this.connectorPaint);
                    }else {
                        if (FormatUtils.parseFloatSafe(this.items.get(i).getZdhb1n(), 0F) >= Math.max(bdl1n, ysypjWvalue)) {
                            float[] coords = new float[]{(bgRect.left + (bgRect.width() / 2)), upperLeaderCoords[1], (bgRect.left + (bgRect.width() / 2)), (bgRect.top)};
                            canvas.drawLines(coords, (this.selectedIndex == i) ? this.selectedBarBorderPaint : this.connectorPaint);
                        }
                        if (FormatUtils.parseFloatSafe(this.items.get(i).getZdhb1n(), 0F) <= Math.min(bdl1n, ysypjWvalue)) {
                            float[] coords = new float[]{(bgRect.left + (bgRect.width() / 2)), upperLeaderCoords[1], (bgRect.left + (bgRect.width() / 2)), (bgRect.bottom)};
                            canvas.drawLines(coords, (this.selectedIndex == i) ? this.selectedBarBorderPaint : this.connectorPaint);
                        }
                    }
                    // The same rules applied to the zxhb1n leader.
                    if (FormatUtils.parseFloatSafe(this.items.get(i).getZxhb1n(), 0F)>=Math.min(bdl1n,ysypjWvalue) && FormatUtils.parseFloatSafe(this.items.get(i).getZxhb1n(), 0F)<=Math.max(bdl1n,ysypjWvalue)) {
                        float[] coords = new float[]{(bgRect.left+(bgRect.width()/2)), lowerLeaderCoords[1], (bgRect.left+(bgRect.width()/2)), wickCoords1[1]};
                        canvas.drawLines(coords, (this.selectedIndex == i) ? this.selectedBarBorderPaint : this.connectorPaint);
                    }else {
                        if (FormatUtils.parseFloatSafe(this.items.get(i).getZxhb1n(), 0F) >= Math.max(bdl1n, ysypjWvalue)) {
                            float[] coords = new float[]{(bgRect.left + (bgRect.width() / 2)), lowerLeaderCoords[1], (bgRect.left + (bgRect.width() / 2)), (bgRect.top)};
                            canvas.drawLines(coords, (this.selectedIndex == i) ? this.selectedBarBorderPaint : this.connectorPaint);
                        }
                        if (FormatUtils.parseFloatSafe(this.items.get(i).getZxhb1n(), 0F) <= Math.min(bdl1n, ysypjWvalue)) {
                            float[] coords = new float[]{(bgRect.left + (bgRect.width() / 2)), lowerLeaderCoords[1], (bgRect.left + (bgRect.width() / 2)), (bgRect.bottom)};
                            canvas.drawLines(coords, (this.selectedIndex == i) ? this.selectedBarBorderPaint : this.connectorPaint);
                        }
                    }



                }
            }
        }
    }

    /**
     * Fills and outlines a rectangle between ysypj1n - bdl1n and ysypj1n + bdl1n for each non-null
     * item, and records its horizontal bounds for hit testing and X labels. The four sign branches
     * cover every sign combination and use the same value-to-y formula; they differ only in
     * whether y is measured from the plot top or from the zero line.
     */
    private void drawBars(Canvas canvas) {
        // Cleared on each pass, so the lists hold only this pass's bars.
        barLefts.clear();
        barRights.clear();
        float costTempHeight = this.plotHeight / this.gridDivisions;
        if (this.items != null) {
            for (int i = 0; i < this.items.size(); i++) {
                if (null != this.items.get(i)) {
                    float bdl1n = NumberUtils.add2(FormatUtils.parseFloatSafe(this.items.get(i).getYsypj1n(), 0F),FormatUtils.parseFloatSafe(this.items.get(i).getBdl1n(), 0F));
                    float ysypjWvalue = NumberUtils.subtract2(FormatUtils.parseFloatSafe(this.items.get(i).getYsypj1n(), 0F),FormatUtils.parseFloatSafe(this.items.get(i).getBdl1n(), 0F));
                    float bvalueHeight = bdl1n/axisRange[2]*costTempHeight;
                    float svalueHeight = ysypjWvalue/axisRange[2]*costTempHeight;
                    //上下都在0以上
                    if (bdl1n>=0 && ysypjWvalue>=0) {
                        int top ;
                        int bottom ;
                        // Orders the two ends so that top is the larger value's y, since screen y
                        // grows downward.
                        if (bdl1n>=ysypjWvalue){
                            top = (int) (this.plotHeight + (this.headerHeight/2)-bvalueHeight-(Math.abs(this.axisRange[0])/this.axisRange[2]*costTempHeight));
                            bottom = (int) (this.plotHeight + (this.headerHeight/2)-svalueHeight-(Math.abs(this.axisRange[0])/this.axisRange[2]*costTempHeight));
                        }else {
                            top = (int) (this.plotHeight + (this.headerHeight/2)-svalueHeight-(Math.abs(this.axisRange[0])/this.axisRange[2]*costTempHeight));
                            bottom = (int) (this.plotHeight + (this.headerHeight/2)-bvalueHeight-(Math.abs(this.axisRange[0])/this.axisRange[2]*costTempHeight));
                        }
                        this.barRect.top = top;
                        this.barRect.bottom = bottom;
                        this.barRect.left = (int) (this.leftMargin + (this.barWidth * i) + (this.barGap * (i + 1)));
                        this.barRect.right = this.barRect.left + this.barWidth;
                        // 绘制填充矩形
                        canvas.drawRect(this.barRect, (this.selectedIndex == i) ? this.selectedBarFillPaint : this.barFillPaint);

                        // The outline reaches 1px past the fill on the left, right and top, but
                        // keeps the fill's bottom.
                        canvas.drawRect(
                                new Rect(this.barRect.left-1, this.barRect.top-1, this.barRect.right+1, this.barRect.bottom),
                                (this.selectedIndex == i) ? this.selectedBarBorderPaint : this.barBorderPaint
                        );
                    } else if (bdl1n>=0 && ysypjWvalue<=0) {
                        int top = (int) (this.plotHeight + (this.headerHeight/2)-bvalueHeight-(Math.abs(this.axisRange[0])/this.axisRange[2]*costTempHeight));
                        int bottom = (int) (this.axisBottom - Math.abs(this.axisRange[0])/this.axisRange[2]*costTempHeight);
                        int bottom1 = (int) (bottom-svalueHeight);
                        this.barRect.top = top;
                        this.barRect.bottom = bottom1;
                        this.barRect.left = (int) (this.leftMargin + (this.barWidth * i) + (this.barGap * (i + 1)));
                        this.barRect.right = this.barRect.left + this.barWidth;
                        // 绘制填充矩形
                        canvas.drawRect(this.barRect, (this.selectedIndex == i) ? this.selectedBarFillPaint : this.barFillPaint);

                        canvas.drawRect(
                                new Rect(this.barRect.left-1, this.barRect.top-1, this.barRect.right+1, this.barRect.bottom),
                                (this.selectedIndex == i) ? this.selectedBarBorderPaint : this.barBorderPaint
                        );
                    } else if (bdl1n<=0 && ysypjWvalue>=0) {
                        // Here the end named ysypjWvalue is the higher one, so it sets the top,
                        // and the other end sets the bottom.
                        int top = (int) (this.plotHeight + (this.headerHeight/2)-svalueHeight-(Math.abs(this.axisRange[0])/this.axisRange[2]*costTempHeight));
                        int bottom = (int) (this.axisBottom - Math.abs(this.axisRange[0])/this.axisRange[2]*costTempHeight);
                        int bottom1 = (int) (bottom-bvalueHeight);
                        this.barRect.top = top;
                        this.barRect.bottom = bottom1;
                        this.barRect.left = (int) (this.leftMargin + (this.barWidth * i) + (this.barGap * (i + 1)));
                        this.barRect.right = this.barRect.left + this.barWidth;
                        // 绘制填充矩形
                        canvas.drawRect(this.barRect, (this.selectedIndex == i) ? this.selectedBarFillPaint : this.barFillPaint);

                        canvas.drawRect(
                                new Rect(this.barRect.left-1, this.barRect.top-1, this.barRect.right+1, this.barRect.bottom),
                                (this.selectedIndex == i) ? this.selectedBarBorderPaint : this.barBorderPaint
                        );
                    } else if (bdl1n<=0 && ysypjWvalue<=0) {
                        int top ;
                        int bottom ;
                        // Both ends are non-positive: y is measured down from the zero line, and
                        // the larger value still sets the top.
                        if (bdl1n>=ysypjWvalue){
                            top = (int) ((int) (this.axisBottom -(Math.abs(this.axisRange[0])/this.axisRange[2]*costTempHeight))-bvalueHeight);
                            bottom = (int) ((int) (this.axisBottom - Math.abs(this.axisRange[0])/this.axisRange[2]*costTempHeight)-svalueHeight);
                        }else {
                            top = (int) ((int) (this.axisBottom -(Math.abs(this.axisRange[0])/this.axisRange[2]*costTempHeight))-svalueHeight);
                            bottom = (int) ((int) (this.axisBottom - Math.abs(this.axisRange[0])/this.axisRange[2]*costTempHeight)-bvalueHeight);
                        }
                        this.barRect.top = top;
                        this.barRect.bottom = bottom;
                        this.barRect.left = (int) (this.leftMargin + (this.barWidth * i) + (this.barGap * (i + 1)));
                        this.barRect.right = this.barRect.left + this.barWidth;
                        // 绘制填充矩形
                        canvas.drawRect(this.barRect, (this.selectedIndex == i) ? this.selectedBarFillPaint : this.barFillPaint);

                        canvas.drawRect(
                                new Rect(this.barRect.left-1, this.barRect.top-1, this.barRect.right+1, this.barRect.bottom),
                                (this.selectedIndex == i) ? this.selectedBarBorderPaint : this.barBorderPaint
                        );
                    }
                    // An entry is added only for non-null items. getItemIndexAt and drawXLabels
                    // skip null items as well, so entry k belongs to the k-th non-null item.
                    barLefts.add(this.barRect.left);
                    barRights.add(this.barRect.right); // 第i个柱子的右边界

                }
            }
        }
    }


    /**
     * Runs a 0-to-1 animator for duration milliseconds. Each frame only calls invalidate, so the
     * chart redraws repeatedly with the current data.
     */
    public void startAnimation(int duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration); // 动画时长，单位毫秒
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 每一帧重绘
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * Draws the interior horizontal lines at width 1, from the Y axis to the right edge. i = 0 and
     * i = gridDivisions are left out because onDraw draws the baseline and the top border itself.
     * Example: six divisions of 40px from axisBottom 270 give lines at 230, 190, 150, 110 and 70.
     */
    private void drawGridLines(Canvas canvas) {
        gridLinePaint.setStrokeWidth(1);
        float costTempHeight = this.plotHeight / this.gridDivisions;


        //画横刻度线
        for (int i = 1; i <= gridDivisions; i++) {
            if (i != gridDivisions){
                float y = this.axisBottom - (i * costTempHeight);
                //绘制横向栅格
                canvas.drawLine(this.leftMargin, y, this.contentWidth, y, this.gridLinePaint);
            }
        }
        // Sets width 2 for the axis and border lines drawn later in onDraw and for the grid
        // repairs in drawWhiskers.
        gridLinePaint.setStrokeWidth(2);
    }

    /**
     * Sets leftMargin to the width of whichever axis end has the longer float string, plus 30px.
     * Example: for range {-10, 20, 5}, "20.0" has 4 chars and "-10.0" has 5, so -10.0 is measured;
     * on a tie the minimum is used.
     */
    private void getRange() {
        String s1 ="";
        s1 = ""+axisRange[1];
        String s2 ="";
        s2 = ""+axisRange[0];
        float w1 = (s1.length()> s2.length()?axisRange[1]:axisRange[0]);
        this.leftMargin = measureTextWidth(w1)+30.0F;
    }

    /**
     * Labels each division boundary from i = 0 through gridDivisions with min + i * step plus a
     * percent sign, right-aligned to leftMargin and 2px above its line.
     */
    private void drawYLabels(Canvas canvas) {
        float costTempHeight = this.plotHeight / this.gridDivisions;
        for (int i = 0; i <= gridDivisions; i++) {
            // 左侧Y轴标签
            float y = this.axisBottom - (i * costTempHeight);

            String label ="";
            label = ""+ NumberUtils.add2(this.axisRange[0], i * this.axisRange[2]);
            // When the step is whole, the text is cut at the last dot, so "5.0" becomes "5%"; a
            // fractional step keeps the decimals, as in "2.5%".
            if (this.axisRange !=null && this.axisRange.length>2 && isWholeNumber(this.axisRange[2])) {
                if (!TextUtils.isEmpty(label) && label.contains(".")){
                    canvas.drawText(label.substring(0,label.lastIndexOf("."))+"%", leftMargin - labelPaint.measureText(label.substring(0,label.lastIndexOf("."))+"%"), y-2, labelPaint);
                }else {
                    canvas.drawText(label+"%", leftMargin - labelPaint.measureText(label+"%"), y - 2, labelPaint);
                }
            }else {
                canvas.drawText(label+"%", leftMargin - labelPaint.measureText(label+"%"), y-2, labelPaint);
            }
        }

    }

    /**
     * Writes each non-null item's getZhdmmc text below the axis, centered on its bar: the start x
     * is barLeft - (textWidth - barWidth) / 2 and the baseline is axisBottom + horizontalMargin. k
     * counts non-null items to index barLefts, and the selected item uses selectedLabelPaint.
     */
    private void drawXLabels(Canvas canvas) {
        //绘制底部文字
        if (this.items == null) return; // 防空判断

            int k = 0;
            for (int i = 0; i < (this.items.size()); i++) {
                if (null != items.get(i)) {
                    float x = this.leftMargin + (this.barWidth * i) + (this.barGap * (i + 1));

                    String xText = this.items.get(i).getZhdmmc();

                    float labelStartX = x + this.leftMargin;
                    // The first test holds whenever x is not negative; the second skips slots that
                    // start past contentWidth.
                    if ((labelStartX >= leftMargin && x <=this.contentWidth)) {
                        // Stops once k runs past the bounds recorded by drawBars.
                        if (barLefts.size() <= k) {
                            return; // 防越界
                        }
                        canvas.drawText(xText, barLefts.get(k) - (labelPaint.measureText(xText) - this.barWidth) / 2, this.axisBottom + this.horizontalMargin, this.selectedIndex == i ? this.selectedLabelPaint : this.labelPaint);
                    }
                    k++;
                }
            }

    }

    /**
     * Uses a fresh Paint at the same 10dp size as labelPaint. The measured text is the float's
     * String.valueOf form, such as "-10.0".
     */
    public static float measureTextWidth(float s) {
        Paint paint = new Paint();
        paint.setTextSize(DensityUtils.dp2px(10)); // 设置字体大小
        return paint.measureText(String.valueOf(s));
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true, so this view keeps receiving the whole gesture and the detector can
        // recognise taps.
        if (this.gestureDetector != null) {
            this.gestureDetector.onTouchEvent(event);
        }

        return true;
    }

    /**
     * Only single taps do anything; scroll and fling return false, and the press callbacks are
     * empty.
     */
    private class GestureListener implements GestureDetector.OnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true; // 必须返回true，否则会影响后续事件处理
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // 检查点击是否在任何柱子上
            int clickedIndex = getItemIndexAt(e.getX());
            // The listener runs before selectedIndex changes, so during the callback the old
            // selection is still set. Without a listener, the tap changes nothing.
            if (clickedIndex != -1 && itemBarClickListener != null) {
                // 调用监听器
                itemBarClickListener.onItemBarClick(clickedIndex,points,contentWidth,tickWidth);
                // 更新选中状态
                setClicked(clickedIndex);
                invalidate(); // 触发重绘
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }

    // 辅助方法：获取指定x坐标处的柱子索引
    private int getItemIndexAt(float x) {
        // Walks the non-null items in order against the bounds from the latest drawBars, with k
        // indexing those bounds and i the list. Bars run left to right, so an x left of the
        // current bar lies in a gap and -1 is returned early. Example: with bars [100, 160] and
        // [250, 310], x 280 returns 1 and x 200 returns -1.
        if (this.items != null) {
            int k = 0;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) == null) continue;
                float left = barLefts.get(k);
                float right = barRights.get(k++);
                // 判断 x 是否在当前柱子范围内
                if (x < left) return -1; // 在柱子间隙 返回-1
                // Returns the list index i, the same value the draw loops compare with
                // selectedIndex.
                if (left <= x && x <= right) return i;
            }
        }
        return -1; // 未找到对应柱子
    }

    public void setClicked(int index) {
        // Changes the highlight without redrawing; onSingleTapUp calls invalidate right after
        // this.
        this.selectedIndex = index;
    }

    // 清除选中状态
    public void clearSelection() {
        this.selectedIndex = NO_SELECTION;
        // Unlike setClicked, this redraws at once.
        invalidate();
    }
    private boolean isWholeNumber(float value) {
        // Truncates toward zero and compares, so 5.0 gives true and 2.5 gives false.
        return value == (int) value; // 类型转换后比较
    }

}
