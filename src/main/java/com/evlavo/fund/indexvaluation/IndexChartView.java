/*
 * Draws a valuation chart. Each data point gets a vertical bar for its PE/PB value, coloured by
 * valuation state, with a market-price polyline on top. Both series share one grid, with PE/PB
 * labels on the left, price labels on the right and the first and last dates below. setData
 * computes the value ranges, grid count and side margin, and onSizeChanged computes the pixel
 * area. onDraw then runs the draw steps in order; drawPeLines must come before drawCursor, because
 * it refills pointData, the x-to-values map the cursor looks up. A long press starts a cursor that
 * follows the finger and reports date, PE/PB and price to ChartSelectListener until the finger
 * lifts.
 */
package com.evlavo.fund.indexvaluation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.evlavo.fund.R;
import com.evlavo.fund.entity.IndexValuationDetailEntity;
import com.evlavo.fund.entity.IndexValuationDetailEntity.PeChartEntity;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.ListUtils;
import com.evlavo.lib.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class IndexChartView extends View implements GestureDetector.OnGestureListener {

    private static final int BACKGROUND_COLOR = Color.parseColor("#ffffff");
    /**
     * 边距
     */
    private float sidePadding;

    /**
     * Drawing width: the view width minus right padding only. Left padding is not subtracted.
     */
    private int width;
    private int height;
    /**
     * y of the bottom grid line, half of verticalPadding above the bottom.
     */
    private float baseY;
    /**
     * Plot height between the top and bottom margins. Each margin is half of verticalPadding.
     */
    private float chartHeight;
    private int verticalPadding;
    /**
     * Number of grid bands, set in setData. Every vertical scale divides chartHeight by it.
     */
    private int gridCount;
    /**
     * Reused for the price polyline; onDraw resets it before each frame.
     */
    Path path;
    /**
     * 底色
     */
    private Paint backgroundPaint;
    /**
     * 网格线
     */
    private Paint gridPaint;
    /**
     * 文本
     */
    private Paint textPaint;
    /**
     * 估值数据
     */
    private Paint valuationPaint;
    /**
     * 曲线
     */
    private Paint linePaint;
    /**
     * 高亮线
     */
    private Paint highlightPaint;
    private Paint borderPaint;
    private List<IndexValuationDetailEntity.PeChartEntity> chartData;

    /**
     * 数据间隔宽度
     */
    private float pointSpacing = 1;
    /**
     * PE/PB曲线数据最小值、最大值、间隔值
     */
    private float[] peRange = {0, 0, 0};
    /**
     * 市场价格曲线数据最小值、最大值、间隔值
     */
    private float[] priceRange = {0, 0, 0};

    /**
     * Colours for valuation states "1", "2" and "3", in that order.
     */
    private int[] stateColors = new int[]{Color.parseColor("#99d433"), Color.parseColor("#ffb922"), Color.parseColor("#f14a51")};
    /**
     * x of the cursor, set by a long press and then by each move while selecting.
     */
    protected float touchX;
    protected GestureDetector gestureDetector;
    /**
     * True from a long press until ACTION_UP or ACTION_CANCEL. drawCursor draws only while it is
     * true.
     */
    private boolean selecting = false;

    private ChartSelectListener chartListener;
    /**
     * 柱线横坐标对应的日期、PE/PB、价格
     */
    Map<Float, String[]> pointData = new LinkedHashMap<>();

    public IndexChartView(Context context) {
        super(context);
        initPaints();
    }

    public IndexChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public IndexChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        setWillNotDraw(false);
        verticalPadding = DensityUtils.dip2px(40);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.WHITE);

        gridPaint = new Paint();
        gridPaint.setStrokeWidth(DensityUtils.dip2px(1));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setPathEffect(new DashPathEffect(new float[]{8, 10, 8, 10}, 0));
        //文本画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#bbbdcb"));
        textPaint.setTextSize(DensityUtils.dip2px(10));

        valuationPaint = new Paint();
        // Bar width is fixed here at the initial pointSpacing of 1 and is not updated when
        // pointSpacing changes.
        valuationPaint.setStrokeWidth(pointSpacing);
        valuationPaint.setColor(stateColors[0]);


        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(2);
        linePaint.setColor(Color.parseColor("#878ba5"));
        linePaint.setStyle(Paint.Style.STROKE);

        highlightPaint = new Paint();
        highlightPaint.setStrokeWidth(1);
        highlightPaint.setColor(Color.parseColor("#F96268"));

        borderPaint = new Paint();
        borderPaint.setStrokeWidth(1);
        borderPaint.setColor(Color.parseColor("#eaeaea"));

        cursorPaint = new Paint();
        path = new Path();

        gestureDetector = new GestureDetector(getContext(), this);


    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Example: w 1080 with right padding 0 gives width 1080.
        this.width = w - getPaddingRight();
        this.height = h - getPaddingTop() - getPaddingBottom();

        updateLayoutMetrics();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private void updateLayoutMetrics() {
        // verticalPadding / 2 is integer division. With height 600 and verticalPadding 120, baseY
        // is 540, chartHeight is 480, and the top grid line falls at y 60.
        baseY = height - verticalPadding / 2;

        chartHeight = height - verticalPadding;

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the size from the measure spec for EXACTLY and AT_MOST, and the suggested minimum
        // for UNSPECIFIED.
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    /**
     * 更新数据
     *
     * @param data 数据集合
     */
    public void setData(List<IndexValuationDetailEntity.PeChartEntity> data) {
        this.chartData = data;

        // The extreme entities come from ListUtils.max and min, and their PE/PB strings are
        // parsed. A null result, or text that cannot be parsed, counts as 0.
        PeChartEntity entity = ListUtils.max(data);
        float maxPe = entity == null ? 0 : FormatUtils.parseFloat(entity.getPEorPB(), 0);
        entity = ListUtils.min(data);
        float minPe = entity == null ? 0 : FormatUtils.parseFloat(entity.getPEorPB(), 0);

        float minSpjg = 0, maxSpjg = 0;
        // The price range starts from the first item and widens in the loop. An empty or null list
        // leaves both at 0.
        if (data != null && data.size() > 0) {
            minSpjg = FormatUtils.toFloat(data.get(0).getSpjg(), 0);
            maxSpjg = FormatUtils.toFloat(data.get(0).getSpjg(), 0);
        }
        if (data != null) {
            for (PeChartEntity peChartEntity : data) {
                if (FormatUtils.toFloat(peChartEntity.getSpjg(), 0) > maxSpjg) {
                    maxSpjg = FormatUtils.toFloat(peChartEntity.getSpjg(), 0);
                }
                if (FormatUtils.toFloat(peChartEntity.getSpjg(), 0) < minSpjg) {
                    minSpjg = FormatUtils.toFloat(peChartEntity.getSpjg(), 0);
                }
            }
        }
        peRange = computeRange(minPe, maxPe);
        priceRange = computeRange(minSpjg, maxSpjg);
        // The range divided by its own third, so normally 3 bands. The int cast truncates any
        // float rounding.
        gridCount = (int) ((peRange[1] - peRange[0]) / peRange[2]);
        // The side margin fits the wider of the two maxima formatted to two decimals, plus 10dp.
        // The same value is used on both sides, so left and right labels get equal room.
        if (maxPe > maxSpjg) {
            sidePadding = textPaint.measureText(StringUtils.formatDecimal(maxPe, "#0.00")) + DensityUtils.dip2px(10);
        } else {
            sidePadding = textPaint.measureText(StringUtils.formatDecimal(maxSpjg, "#0.00")) + DensityUtils.dip2px(10);
        }
        invalidate();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.chartData == null || this.chartData.isEmpty()) {
            return;
        }

        // Must run before drawPriceCurve. That method uses isEmpty to choose moveTo, so an unreset
        // path would join the new curve onto the last frame's.
        path.reset();
        path.incReserve(this.chartData.size());

        canvas.drawColor(BACKGROUND_COLOR);

        // Bars are drawn first, then the curve, grid, labels and borders on top. The cursor comes
        // last and depends on pointData filled here.
        drawPeLines(canvas);
        drawPriceCurve(canvas);
        drawGrid(canvas);
        drawLeftLabels(canvas);
        drawRightLabels(canvas);
        drawDateLabels(canvas);
        drawBorders(canvas);
        drawCursor(canvas);
    }

    /**
     * 画pe或pb的柱线
     * @param canvas
     */
    private void drawPeLines(Canvas canvas) {
        if (this.chartData == null) {
            return;
        }
        // 计算坐标
        if (this.chartData.size() > 0) {
            // Spacing is the plot width divided by the point count, capped at 1 px. Example: width
            // 1000, sidePadding 100 and 300 points give 800/300 ≈ 2.67, which becomes 1, so the
            // bars pack into the left part of the plot.
            this.pointSpacing = (this.width - sidePadding * 2) / this.chartData.size();

            this.pointSpacing = this.pointSpacing >= 1 ? 1 : this.pointSpacing;
        }
        // 每个网格的高度
        float nodeHeight = this.chartHeight / gridCount;
        // Rebuilt on every draw, so the cursor only sees positions from the current layout.
        pointData = new LinkedHashMap<>();
        for (int i = 0; i < this.chartData.size(); i++) {
            PeChartEntity data = chartData.get(i);
            if (TextUtils.isEmpty(this.chartData.get(i).getPEorPB())) {
                continue;
            }
            float nodeValue = sidePadding + this.pointSpacing * i;

            // Points that would pass the right edge are clamped there. They share one x key, and
            // the later value replaces the earlier in pointData.
            nodeValue = nodeValue > (width - sidePadding) ? (width - sidePadding) : nodeValue;
            // Height in bands times band height. Example: PE range 10–16 gives a third of 2; with
            // 480 px over 3 bands (160 px each), PE 13 gives 1.5 × 160 = 240 px.
            float peHeight =
                    (FormatUtils.parseFloat(this.chartData.get(i).getPEorPB(), 0) - peRange[0]) / peRange[2] * nodeHeight;

            valuationPaint.setColor(getStateColor(this.chartData.get(i).getValuationState()));

            // Each bar runs from its value down to the bottom line, chartHeight + verticalPadding
            // / 2, which equals baseY.
            canvas.drawLine(nodeValue, (int) (this.verticalPadding / 2 + this.chartHeight - peHeight),
                    nodeValue,
                    (int) this.chartHeight + this.verticalPadding / 2, valuationPaint);
            // Items with empty PE/PB are skipped above, so they get no bar and no cursor entry.
            pointData.put(nodeValue, new String[]{data.getDataDate(), data.getPEorPB(), data.getSpjg()});
        }

    }

    /**
     * 画市场价格曲线
     * @param canvas
     */
    private void drawPriceCurve(Canvas canvas) {
        // 价格曲线
        float nodeHeight = this.chartHeight / gridCount;
        for (int i = 0; i < chartData.size(); i++) {
            if (TextUtils.isEmpty(chartData.get(i).getSpjg())) {
                continue;
            }
            // Uses the same x as the bars, so each price point sits on its bar.
            float nodeValue = sidePadding + this.pointSpacing * i;

            nodeValue = nodeValue > (width - sidePadding) ? (width - sidePadding) : nodeValue;
            // Scaled with priceRange but the same band height, so both series use the same grid
            // lines while the left and right labels give different values.
            float valueHeight =
                    (FormatUtils.parseFloat(chartData.get(i).getSpjg(), 0) - priceRange[0]) / priceRange[2] * nodeHeight;
            int yPoint = (int) (chartHeight + verticalPadding / 2 - valueHeight);
            // The path opens with moveTo at the first point drawn; later points go through lineTo.
            if (path.isEmpty()) {
                path.moveTo(nodeValue, yPoint);
            } else {
                path.lineTo(nodeValue, yPoint);
            }
        }
        canvas.drawPath(path, linePaint);

    }

    private void drawGrid(Canvas canvas) {
        gridPaint.setColor(Color.parseColor("#eaeaea"));
        float spaceHeight = chartHeight / gridCount;
        // 网格线
        for (int i = 0; i <= gridCount; i++) {
            // Lines go from baseY upward, gridCount + 1 in all, the last at the top of the plot.
            float offsetY = this.baseY - i * spaceHeight;

            canvas.drawLine(sidePadding, offsetY, width - sidePadding, offsetY, gridPaint);
        }
    }


    private void drawLeftLabels(Canvas canvas) {
        float spaceHeight = chartHeight / gridCount;

        for (int i = 0; i <= gridCount; i++) {
            float offsetY = this.baseY - i * spaceHeight;

            // The top label takes the stored maximum instead of min + gridCount × step, so float
            // error does not show. The float is turned into text, parsed back and formatted to two
            // decimals.
            String number = ((i == gridCount) ? (peRange[1]) : (peRange[0] + i * peRange[2])) + "";
            number = StringUtils.formatDecimal(FormatUtils.parseFloat(number, 0), "#0.00");
            canvas.drawText(number, sidePadding - textPaint.measureText(number) - DensityUtils.dip2px(5), offsetY - 3,
                    textPaint);
        }
    }

    private void drawRightLabels(Canvas canvas) {
        float spaceHeight = chartHeight / gridCount;

        for (int i = 0; i <= gridCount; i++) {
            float offsetY = this.baseY - i * spaceHeight;

            String number = ((i == gridCount) ? (priceRange[1]) : (priceRange[0] + i * priceRange[2])) + "";
            number = StringUtils.formatDecimal(FormatUtils.parseFloat(number, 0), "#0.00");
            // Price labels start 5dp to the right of the plot, mirroring the left labels, which
            // end 5dp left of it.
            canvas.drawText(number, width - sidePadding + DensityUtils.dip2px(5), offsetY - 3, textPaint);
        }
    }

    private void drawDateLabels(Canvas canvas) {
        // The first and last items are read here; onDraw returns early for an empty list.
        String beginStr = chartData.get(0).getDataDate();
        String endStr = chartData.get(chartData.size() - 1).getDataDate();
        // Dates arrive as yyyyMMdd and are shown as yyyy-MM-dd.
        String beginDate = DateUtils.format(DateUtils.parse(beginStr, new SimpleDateFormat("yyyyMMdd",
              Locale.getDefault())), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        String endDate = DateUtils.format(DateUtils.parse(endStr, new SimpleDateFormat("yyyyMMdd",
               Locale.getDefault())), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        // Drawn at baseY + verticalPadding / 4, inside the bottom margin. The end date is
        // right-aligned so it ends at the plot's right edge.
        canvas.drawText(beginDate, sidePadding, baseY + verticalPadding / 4, textPaint);
        canvas.drawText(endDate, width - sidePadding - textPaint.measureText(endDate), baseY + verticalPadding / 4, textPaint);
    }

    /**
     * Left, right and bottom borders only; the top edge is left open.
     */
    private void drawBorders(Canvas canvas) {
        // 左边线
        canvas.drawLine(1, 0, 1, this.height, borderPaint);
        // 右边线
        canvas.drawLine(this.width - 1, 0, this.width - 1, this.height, borderPaint);
        // 底边线
        canvas.drawLine(0, this.height - 1, this.width, this.height - 1, borderPaint);
    }

    private Paint cursorPaint;
    private void drawCursor(Canvas canvas) {

        if (selecting) {
            cursorPaint.reset();
            cursorPaint.setAntiAlias(true);
            cursorPaint.setColor(getResources().getColor(R.color.cl_878ba5));
            cursorPaint.setStyle(Paint.Style.FILL);
            cursorPaint.setStrokeWidth(2);

             // Right end of the packed bars: sidePadding plus one spacing per item.
             float maxX = sidePadding + pointSpacing * chartData.size() ;

            // Inside the bars, the first x key from 0 to 1 px left of touchX is taken. With
            // spacing at most 1 px, a key is usually that close.
            if(touchX <= maxX && touchX >= sidePadding) {
                for (Map.Entry<Float, String[]> entry : pointData.entrySet()) {

                    // The line is drawn at touchX itself, not at the matched key, and the listener
                    // gets that key's date, PE/PB and price.
                    if (touchX - entry.getKey() >= 0 && touchX - entry.getKey() <= 1) {
                        canvas.drawLine(touchX, 0, touchX, baseY, cursorPaint);
                        if (chartListener != null) {
                            chartListener.onPointSelected(entry.getValue());
                        }
                        break;
                    }
                }
            } else if (touchX >= maxX) {
                // A touch past the last bar pins the cursor to maxX and reports the last item.
                if (chartData != null && chartData.size()>0) {
                    canvas.drawLine(maxX, 0, maxX, baseY, cursorPaint);
                    if (chartListener != null) {
                        chartListener.onPointSelected(new String[]{chartData.get(chartData.size()-1).getDataDate(),
                                chartData.get(chartData.size()-1).getPEorPB(),
                                chartData.get(chartData.size()-1).getSpjg()});
                    }
                }
            } else if (touchX <= sidePadding) {
                // A touch left of the plot pins the cursor to the left edge and reports the first
                // item.
                if (chartData != null && chartData.size()>0) {
                    canvas.drawLine(sidePadding, 0, sidePadding, baseY, cursorPaint);
                    if (chartListener != null) {
                        chartListener.onPointSelected(new String[]{chartData.get(0).getDataDate(),
                                chartData.get(0).getPEorPB(), chartData.get(0).getSpjg()});
                    }
                }
            }

        } else {
            // Every draw without a selection sends null, so the listener sees null after each
            // redraw as well as when a selection ends.
            if (chartListener != null) {
                chartListener.onPointSelected(null);
            }
        }
    }




    public void setIndexChartListener(ChartSelectListener listener) {
        this.chartListener = listener;
    }

    private int getStateColor(String state) {

        int stateInt = -1;
        // Any value other than "1", "2" or "3" falls through both switches to the grey colour.
        switch (state) {
            case "1":
                stateInt = 0;
                break;
            case "2":
                stateInt = 1;
                break;
            case "3":
                stateInt = 2;
                break;

        }

        switch (stateInt) {
            case 0:
                return stateColors[0];
            case 1:
                return stateColors[1];
            case 2:
                return stateColors[2];
        }

        return Color.parseColor("#cccccc");
    }

    /**
     * 计算最小值、最大值及三等分间隔值
     */
    private float[] computeRange(float min, float max) {
        // Returns {min, max, (max − min) / 3}; for example 10 and 16 give {10, 16, 2}.
        float[] temp = {0, 0, 0};
        temp[0] = min;
        temp[1] = max;
        float halfRange = (max - min) / 3;
        temp[2] = halfRange;
        return temp;
    }


    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    /**
     * Reached through gestureDetector, which is fed every event in onTouchEvent.
     */
    @Override
    public void onLongPress(MotionEvent e) {
        // Selection starts only after a long press; from then on, ACTION_MOVE follows the finger
        // until ACTION_UP or ACTION_CANCEL.
        if (!selecting) {
            // touchX is set before invalidate, so the first cursor frame is at the press point.
            selecting = true;
            touchX = e.getX();
            invalidate();
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before a long press, ACTION_MOVE does nothing, so an ordinary drag does not move a
        // cursor.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {

            }
            break;
            case MotionEvent.ACTION_MOVE: {
                if (selecting) {
                    touchX = event.getX();
                    invalidate();
                }
            }
            break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // Lifting or cancelling ends the selection. The redraw that follows sends null to
                // the listener.
                selecting = false;
                invalidate();
            }
            break;
        }
        gestureDetector.onTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view, which the long press
        // and the moves that follow need.
        return true;
    }


    /**
     * Receives {date, PE/PB, price} as strings for the selected point, or null when nothing is
     * selected.
     */
    public interface ChartSelectListener {
        void onPointSelected(String[] value);
    }
}
