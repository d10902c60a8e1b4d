/*
 * Draws a line chart of historical income rates in percent, with a striped background, dashed
 * grid, dashed upper and optional lower limit lines, y-axis labels and the first and last dates.
 * setData must run before drawing: it sets the vertical range from the data and limits, measures
 * the left label margin and invalidates, while onSizeChanged supplies the right edge and height.
 * onDraw runs the painting steps in a fixed order; drawCurve fills pointData and peakPoint, which
 * drawPeakMarker and drawCursor read later in the same pass. In landscape, a long press turns on a
 * cursor that follows the finger and reports the nearest point through IndexChartListener.
 */
package com.evlavo.fund.fixedinvestment.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.evlavo.fund.R;
import com.evlavo.fund.fixedinvestment.model.HistoryIncomeRateBody;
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

/**
 * 类描述：自定义View 历史收益率
 */

public class IncomeRateChartView extends View implements GestureDetector.OnGestureListener {
    /**
     * Pattern for percentage labels, always two decimals.
     */
    private static final String INCOME_RATE_FORMAT = "#0.00";
    /**
     * Right edge of the plot in pixels: view width minus right padding, set in onSizeChanged.
     */
    private int plotRight;
    /**
     * Height minus top and bottom padding; the lower half-margin below the plot holds the date
     * labels.
     */
    private int plotHeight;

    /**
     * Left edge of the plot, set in setData from the widest y label, so it is 0 until data
     * arrives.
     */
    private float plotLeft;
    private float plotBottom;
    private float chartHeight;

    /**
     * Vertical margin in pixels (30dp), split half above and half below the plot area.
     */
    private int margin;
    /**
     * Number of horizontal grid intervals, derived from axisRange in setData; every vertical
     * mapping divides chartHeight by it.
     */
    private int gridSteps;

    private Paint backgroundPaint;
    private Paint gridPaint;
    private Paint upperLinePaint;
    private Paint lowerLinePaint;
    private Paint textPaint;
    private Paint bandPaint;
    private Paint curvePaint;
    private Paint accentPaint;
    private Paint axisPaint;
    private Paint cursorPaint;
    private Paint markerPaint;

    /**
     * When a single record is passed in, this list holds it twice.
     */
    private List<HistoryIncomeRateBody.IncomeRate> records;
    /**
     * True means only the upper limit line exists; the lower limit is then left out of the range,
     * its line and the peak marker.
     */
    private Boolean singleLimit;
    private float upperLimit;
    private float lowerLimit;
    /**
     * Rate supplied by the caller; drawPeakMarker shows the marker only when it equals maxRate.
     */
    private float maxIncomeRate;
    /**
     * Top of the data range in percent after widening for the limit lines; this is not the axis
     * top, which axisRange holds.
     */
    float maxRate = 0;

    /** 纵坐标数据 {最小值, 最大值, 步长} */
    private float[] axisRange = {0, 0, 0};
    /** 最大值的坐标 [0] ：x  [1]：y */
    private float[] peakPoint = {0, 0};

    private int bandColor = Color.parseColor("#f5f5f5");
    /**
     * True from a long press until the finger lifts or the gesture is cancelled; drawCursor only
     * draws while it is set.
     */
    private boolean touching = false;
    /**
     * Last finger x in view pixels, used by drawCursor to pick a record.
     */
    protected float touchX;
    protected GestureDetector gestureDetector;
    Rect bandRect;
    Rect plotRect;
    Path curvePath;
    private boolean singleRecord = false;

    /**
     * Keyed by record index as a string; each value is {x pixel, date, raw rate}. Rebuilt in every
     * drawCurve call, in record order.
     */
    Map<String, String[]> pointData = new LinkedHashMap<>();
    private IndexChartListener indexListener;

    /**
     * Receives {x, date, rate} for the selected point, or null when no cursor is shown.
     */
    public interface IndexChartListener {
        void onPointSelected(String[] data);
    }

    /**
     * Instantiates a new income rate chart view.
     *
     * @param context the context
     */
    public IncomeRateChartView(Context context) {
        super(context);
        init(context);

    }

    /**
     * Instantiates a new income rate chart view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public IncomeRateChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Instantiates a new income rate chart view.
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     */
    public IncomeRateChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Without this flag the view could skip onDraw entirely.
        setWillNotDraw(false);
        // Margin is converted once here; updateLayout depends on it being set before the first
        // size change.
        margin = DensityUtils.dip2px(30.0f);
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#f8faff"));

        gridPaint = new Paint();
        gridPaint.setStrokeWidth(DensityUtils.dip2px(1.0f));
        gridPaint.setStyle(Paint.Style.STROKE);
        // Dash pattern of 8 px drawn, 10 px gap, repeated.
        gridPaint.setPathEffect(new DashPathEffect(new float[]{8.0f, 10.0f, 8.0f, 10.0f}, 0));

        upperLinePaint = new Paint();
        upperLinePaint.setStrokeWidth(DensityUtils.dip2px(1.0f));
        upperLinePaint.setStyle(Paint.Style.STROKE);
        upperLinePaint.setPathEffect(new DashPathEffect(new float[]{8.0f, 10.0f, 8.0f, 10.0f}, 0));
        upperLinePaint.setColor(Color.parseColor("#ff5736"));

        lowerLinePaint = new Paint();
        lowerLinePaint.setStrokeWidth(DensityUtils.dip2px(1.0f));
        lowerLinePaint.setStyle(Paint.Style.STROKE);
        lowerLinePaint.setPathEffect(new DashPathEffect(new float[]{8.0f, 10.0f, 8.0f, 10.0f}, 0));
        lowerLinePaint.setColor(Color.parseColor("#878ba5"));

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#bbbdcb"));
        textPaint.setTextSize(DensityUtils.dip2px(10.0f));

        bandPaint = new Paint();
        bandPaint.setStrokeWidth(1);
        bandPaint.setColor(bandColor);

        curvePaint = new Paint();
        curvePaint.setAntiAlias(true);
        // Stroke width is in raw pixels, not dp.
        curvePaint.setStrokeWidth(5);
        curvePaint.setColor(Color.parseColor("#5a6efa"));
        curvePaint.setStyle(Paint.Style.STROKE);

        accentPaint = new Paint();
        accentPaint.setStrokeWidth(1);
        accentPaint.setColor(Color.parseColor("#F96268"));

        axisPaint = new Paint();
        axisPaint.setStrokeWidth(1);
        axisPaint.setColor(Color.parseColor("#eaeaea"));

        markerPaint = new Paint();
        markerPaint.setAntiAlias(true);
        markerPaint.setColor(Color.parseColor("#ff5736"));
        cursorPaint = new Paint();

        curvePath = new Path();
        bandRect = new Rect(0, 0, 0, 0);
        plotRect = new Rect(0, 0, 0, 0);


        // The detector only reports long presses here; it is fed from onTouchEvent, and only in
        // landscape.
        gestureDetector = new GestureDetector(getContext(), this);


    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        //按照图形填充Margin，上下各content区1/2个margin
        plotRight = w - getPaddingRight();
        plotHeight = h - getPaddingTop() - getPaddingBottom();
        // Recomputed on every size change so plotBottom and chartHeight follow the new height.
        updateLayout();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private void updateLayout() {
        // Example: plotHeight 300 and margin 90 give plotBottom 255 and chartHeight 210, so the
        // plot spans y 45 to 255.
        plotBottom = plotHeight - margin / 2;
        chartHeight = plotHeight - margin;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the spec size for EXACTLY and AT_MOST, so wrap_content fills the available space.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    public void setData(List<HistoryIncomeRateBody.IncomeRate> records, boolean singleLimit,
                        float upperLimit, float lowerLimit, float maxIncomeRate) {
        // A lone record is appended to its own list, so the list has two entries and the size
        // minus 1 divisor in drawCurve and drawCursor is nonzero. The caller's list is changed
        // too.
        singleRecord = records != null && records.size() == 1;
        if (singleRecord) {
            records.addAll(records);
        }
        this.records = records;
        this.singleLimit = singleLimit;
        this.upperLimit = upperLimit;
        this.lowerLimit = lowerLimit;
        this.maxIncomeRate = maxIncomeRate;

        // Rates are fractions; multiplying by 100 gives percent. A null from ListUtils makes that
        // bound 0.
        HistoryIncomeRateBody.IncomeRate maxRate = ListUtils.max(records);
        HistoryIncomeRateBody.IncomeRate minRate = ListUtils.min(records);
        float max = maxRate == null ? 0 : FormatUtils.parseFloat(maxRate.getIncomeRate(), 0f) * 100;
        float min = minRate == null ? 0 : FormatUtils.parseFloat(minRate.getIncomeRate(), 0f) * 100;

        // Widens the range so the upper limit line always falls inside the axis, whether it lies
        // above or below the data.
        if (max < upperLimit) {
            max = upperLimit;
        }
        if (min > upperLimit) {
            min = upperLimit;
        }
        // The lower limit widens the range only when two limit lines are shown.
        if (!singleLimit) {
            if (max < lowerLimit) {
                max = lowerLimit;
            }
            if (min > lowerLimit) {
                min = lowerLimit;
            }
        }

        this.maxRate = max;

        // Example: min 2 and max 7 give axisRange {1, 8, 1.75}.
        axisRange = computeAxisRange(min, max);
        // With the example above, (8 - 1) / 1.75 gives 4 intervals.
        gridSteps = (int) ((axisRange[1] - axisRange[0]) / axisRange[2]);

        //取左侧距离
        // The left plot edge leaves room for the wider of the max/min percentage labels plus a
        // 10dp gap. It depends on textPaint, so it is set here rather than in onSizeChanged.
        plotLeft = Math.max(textPaint.measureText(StringUtils.formatNumber(max, INCOME_RATE_FORMAT) + "%"),
                textPaint.measureText(StringUtils.formatNumber(min, INCOME_RATE_FORMAT) + "%")) + DensityUtils.dip2px(10.0f);
        // The next onDraw picks up the new range and records.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no records nothing is drawn; this also keeps drawDateLabels from reading index 0 of
        // an empty list.
        if (records == null || records.isEmpty()) {
            return;
        }
        // The curve path is reused across frames, so it must be cleared before drawCurve appends
        // to it.
        curvePath.reset();
        curvePath.incReserve(records.size());

        // Background and grid go first so the curve covers them; marker and cursor go last because
        // they read peakPoint and pointData, which drawCurve fills.
        drawBands(canvas);
        drawGridLines(canvas);
        drawCurve(canvas);
        drawYLabels(canvas);
        drawDateLabels(canvas);
        drawAxes(canvas);
        drawLimitLines(canvas);

        drawPeakMarker(canvas);
        drawCursor(canvas);
    }

    /**
     * 绘制背景以及零星的条带
     * @param canvas
     */
    private void drawBands(Canvas canvas) {
        // Plot rectangle is inset by 1 px so the axes drawn later stay visible.
        plotRect.left = (int) (plotLeft + 1);
        plotRect.right = plotRight - 1;
        plotRect.top = (int) (plotBottom - chartHeight);
        plotRect.bottom = (int) plotBottom;

        canvas.drawRect(plotRect, backgroundPaint);

        //画条带
        float bandWidth = (plotRight - plotLeft) / 7f;
        // The width is split into seven equal slices and slices 1, 3 and 5 are filled, giving
        // stripes that alternate with the background. Example: a 700 px plot fills 100–200,
        // 300–400 and 500–600 px from plotLeft.
        for (int i = 0; i < 3; i++) {
            int j = i * 2;
            bandRect.left = (int) (plotLeft + (1 + j) * bandWidth);
            bandRect.right = (int) (plotLeft + (2 + j) * bandWidth);
            bandRect.top = (int) (plotBottom - chartHeight);
            bandRect.bottom = (int) plotBottom;
            canvas.drawRect(bandRect, bandPaint);
        }
    }

    /**
     * 绘制曲线
     *
     * @param canvas
     */
    private void drawCurve(Canvas canvas) {
        //{x, 日期, 收益率}
        pointData = new LinkedHashMap<>();
        // This local max shadows the field; it is the highest record rate, used only to place
        // peakPoint.
        HistoryIncomeRateBody.IncomeRate max = ListUtils.max(records);
        float maxIncomeRate = max == null ? 0 : FormatUtils.parseFloat(max.getIncomeRate(), 0f) * 100;
        // Example: chartHeight 210 and 4 intervals give 52.5 px per grid step.
        float bookHeight = chartHeight / gridSteps; //每份间距刻度
        // Records are spread evenly from plotLeft to plotRight; with two records they sit at both
        // ends.
        float bookWidth = (plotRight - plotLeft) / (records.size() - 1); //每份间距
        // Records with an empty rate are skipped and get no pointData entry, so the cursor draws
        // nothing over them. The path starts with moveTo at the first record that has a rate.
        for (int i = 0; i < records.size(); i++) { //跳过无收益率的数据
            // Records with an empty rate get no point and no pointData entry, so the cursor finds
            // nothing at their index.
            if (TextUtils.isEmpty(records.get(i).getIncomeRate())) {
                continue;
            }
            float x = plotLeft + i * bookWidth;
            // The first point moves 10 px right and any point at or past the right edge moves to
            // 10 px inside it, matching the bounds drawCursor checks.
            if (i == 0) {
                x += 10;
            }
            if (x >= plotRight) {
                x = plotRight - 10;
            }
            float incomeRateValue = FormatUtils.parseFloat(records.get(i).getIncomeRate(), 0f) * 100;
            // Height above the bottom in grid steps times pixels per step. Example: rate 5% with
            // axisRange {1, 8, 1.75} and 52.5 px per step gives 120 px.
            float lineH = (incomeRateValue - axisRange[0]) / axisRange[2] * bookHeight;
            // chartHeight plus the half-margin is the plot bottom (equal to plotBottom when margin
            // is even), so y counts up from there.
            int y = (int) (chartHeight + margin / 2 - lineH);
            // The path starts at the first record that has a rate, even if earlier records were
            // skipped.
            if (pointData.isEmpty()) {
                curvePath.moveTo(x, y);
            } else {
                curvePath.lineTo(x, y);
            }

            //点坐标
            pointData.put(String.valueOf(i), new String[]{String.valueOf(x), records.get(i).getAppDt(), records.get(i).getIncomeRate()});
            // If several records share the maximum rate, the last one sets peakPoint.
            if (maxIncomeRate == FormatUtils.parseFloat(records.get(i).getIncomeRate(), 0f) * 100) {
                peakPoint[0] = x;
                peakPoint[1] = y;
            }

        }
        canvas.drawPath(curvePath, curvePaint);

    }


    private void drawGridLines(Canvas canvas) {
        // The grid colour is set on every draw, not in init.
        gridPaint.setColor(Color.parseColor("#eaeaea"));
        float bookHeight = chartHeight / gridSteps;
        for (int i = 0; i <= gridSteps; i++) {
            // Only interior lines are drawn; drawAxes draws the top and bottom edges.
            if (i == 0 || i == gridSteps) {  //不画最上和最下的
                continue;
            }
            float top = plotBottom - i * bookHeight;
            canvas.drawLine(plotLeft, top, plotRight, top, gridPaint);
        }

    }

    /**
     * 画上下限线
     *
     * @param canvas
     */
    private void drawLimitLines(Canvas canvas) {
        float bookHeight = chartHeight / gridSteps;
        // Limit lines use the same value-to-pixel mapping as drawCurve, so they line up with the
        // curve.
        float upperHeight = (upperLimit - axisRange[0]) / axisRange[2] * bookHeight;
        int upperPixel = (int) (chartHeight + margin / 2 - upperHeight);
        canvas.drawLine(plotLeft, upperPixel, plotRight, upperPixel, upperLinePaint);
        // Unboxes singleLimit; setData always sets it before drawing can reach this point.
        if (!singleLimit) {
            float lowerHeight = (lowerLimit - axisRange[0]) / axisRange[2] * bookHeight;
            int lowerPixel = (int) (chartHeight + margin / 2 - lowerHeight);
            canvas.drawLine(plotLeft, lowerPixel, plotRight, lowerPixel, lowerLinePaint);
        }



    }

    /**
     * 画Y轴刻度 单位 % 保留两位小数
     *
     * @param canvas
     */
    private void drawYLabels(Canvas canvas) {
        float bookHeight = chartHeight / gridSteps;
        // Labels run from bottom (i = 0) to top.
        for (int i = 0; i <= gridSteps; i++) {
            float top = plotBottom - i * bookHeight;
            String yLable = "";
            if (i == gridSteps) {
                // The top label uses axisRange[1] directly instead of adding steps, so it shows
                // the exact axis maximum.
                yLable = "" + axisRange[1];
            } else {
                yLable = "" + (axisRange[0] + i * axisRange[2]);
            }

            // The float becomes a string and is parsed back before formatting. Labels are
            // right-aligned 5dp left of plotLeft, with the baseline 5 px below the grid line.
            String value = StringUtils.formatNumber(FormatUtils.parseFloat(yLable, 0f), INCOME_RATE_FORMAT) + "%";
            canvas.drawText(value, plotLeft - textPaint.measureText(value) - DensityUtils.dip2px(5.0f), top + 5, textPaint);
        }

    }

    /**
     * 画x轴起止日期 格式 yyyy-MM-dd
     *
     * @param canvas
     */
    private void drawDateLabels(Canvas canvas) {
        // Dates come from the first and last records as yyyyMMdd and are shown as yyyy-MM-dd.
        String startDate = records.get(0).getAppDt();
        String endDate = records.get(records.size() - 1).getAppDt();
        SimpleDateFormat sdfSouc = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        SimpleDateFormat sdfDesc = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        String startMonth = DateUtils.formatDate(DateUtils.parseDate(startDate, sdfSouc), sdfDesc);
        String entMonth = DateUtils.formatDate(DateUtils.parseDate(endDate, sdfSouc), sdfDesc);

        // Both dates sit 10 px above the bottom of the content area, in the half-margin below the
        // plot; the end date is right-aligned to plotRight.
        canvas.drawText(startMonth, plotLeft, plotHeight - 10, textPaint);
        canvas.drawText(entMonth, plotRight - textPaint.measureText(entMonth), plotHeight - 10, textPaint);

    }

    /**
     * 画坐标轴
     *
     * @param canvas
     */
    private void drawAxes(Canvas canvas) {
        //左坐标轴
        canvas.drawLine(plotLeft, plotBottom - chartHeight, plotLeft + 1, plotBottom, axisPaint);
        //右坐标轴
        canvas.drawLine(plotRight - 1, plotBottom - chartHeight, plotRight - 1, plotBottom, axisPaint);

        //底坐标轴
        canvas.drawLine(plotLeft, plotBottom - 1, plotRight, plotBottom - 1, axisPaint);

        //顶坐标轴
        canvas.drawLine(plotLeft, plotBottom - chartHeight, plotRight, plotBottom - chartHeight, axisPaint);
    }

    /**
     * 有上下两条限制线且最大值等于传入的最高收益率时，标记最大值点
     *
     * @param canvas void
     */
    private void drawPeakMarker(Canvas canvas) {
        // Shown only with two limit lines and when the widened range top equals the caller's
        // maximum rate.
        if (!singleLimit && maxRate == maxIncomeRate) {
            canvas.drawCircle(peakPoint[0], peakPoint[1], 10, markerPaint);
            // This bitmap is decoded only to get the tag image's width and height.
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.table_bkg_right);
            //画布居右，最大值点距离右边图片的宽度
            if (plotRight - peakPoint[0] < bitmap.getWidth()) {
                // If the peak is closer to the right edge than the image is wide, the right-hand
                // image ends at the peak; otherwise the left-hand image starts there. In both
                // cases its bottom sits at the peak's y.
                Bitmap bitmapRight = BitmapFactory.decodeResource(this.getResources(), R.drawable.table_bkg_right);
                canvas.drawBitmap(bitmapRight, peakPoint[0] - bitmap.getWidth(),
                        peakPoint[1] - bitmap.getHeight(), new Paint());
            } else {
                Bitmap bitmapLeft = BitmapFactory.decodeResource(this.getResources(), R.drawable.table_bkg_left);
                canvas.drawBitmap(bitmapLeft, peakPoint[0],
                        peakPoint[1] - bitmap.getHeight(), new Paint());
            }
        }

    }


    /**
     * 当选中或者触摸时，显示指定的线
     * @param canvas 画布
     */
    private void drawCursor(Canvas canvas) {
        // Same spacing as drawCurve, so a touch x maps back to a record index.
        float bookWidth = (plotRight - plotLeft) / (records.size() - 1); //每份间距
        if (touching) {
            cursorPaint.reset();
            cursorPaint.setAntiAlias(true);
            cursorPaint.setColor(getResources().getColor(R.color.cl_f14a51)); //游标颜色
            cursorPaint.setStrokeWidth(3);
            cursorPaint.setStyle(Paint.Style.STROKE);
            cursorPaint.setPathEffect(new DashPathEffect(new float[]{8, 10, 8, 10}, 0));

            // With one real record, the cursor always sits on the last point, whatever the touch
            // position.
            if (singleRecord) {
                if (records != null && records.size() > 0) {
                    canvas.drawLine(plotRight - 10, 0, plotRight - 10, plotBottom, cursorPaint);
                    if (null != indexListener) {
                        indexListener.onPointSelected(
                                new String[]{String.valueOf(plotRight - 10), records.get(records.size()
                                        - 1).getAppDt(), records.get(records.size() - 1).getIncomeRate()});
                    }
                }
                return;
            }
            // Example: plotLeft 50, bookWidth 100, touchX 270 gives 2.2, which rounds to index 2.
            // If that index has no pointData entry, nothing is drawn or reported.
            if (touchX <= plotRight - 10 && touchX >= plotLeft + 10) {
                int index = Math.round((touchX - plotLeft) / bookWidth);
                for (Map.Entry<String, String[]> indexPoint : pointData.entrySet()) {
                    if (String.valueOf(index).equals(indexPoint.getKey())) {
                        canvas.drawLine(Float.valueOf(indexPoint.getValue()[0]), 0, Float.valueOf(indexPoint.getValue()[0]), plotBottom, cursorPaint);
                        if (null != indexListener) {
                            indexListener.onPointSelected(indexPoint.getValue());
                        }
                    }
                }

            } else if (touchX > plotRight - 10) {
                // Past the right bound, the cursor locks to the last record at 10 px inside the
                // edge.
                if (records != null && records.size() > 0) {
                    canvas.drawLine(plotRight - 10, 0, plotRight - 10, plotBottom, cursorPaint);
                    if (null != indexListener) {
                        indexListener.onPointSelected(
                                new String[]{String.valueOf(plotRight - 10), records.get(records.size()
                                        - 1).getAppDt(), records.get(records.size() - 1).getIncomeRate()});
                    }
                }
            } else if (touchX < plotLeft + 10) {
                // Left of the left bound, the cursor locks to the first record.
                if (records != null && records.size() > 0) {
                    canvas.drawLine(plotLeft + 10, 0, plotLeft + 10, plotBottom, cursorPaint);
                    if (null != indexListener) {
                        indexListener.onPointSelected(
                                new String[]{String.valueOf(plotLeft + 10), records.get(0)
                                        .getAppDt(), records.get(0).getIncomeRate()});
                    }
                }
            }
        } else {
            // While the cursor is off, every draw reports null to the listener.
            if (null != indexListener) {
                indexListener.onPointSelected(null);
            }
        }

    }

    /**
     * 计算坐标轴范围和刻度
     *
     * @param dateMin 实际入参传入有效最小值
     * @param dateMax 实际入参传入有效最大值
     * @return float[] {minY, maxY, axisY}
     */
    private float[] computeAxisRange(float dateMin, float dateMax) {
        // Pads the data range by one fifth of its width on each side, then splits the padded span
        // into four steps.
        float[] minMaxScale = {0, 0, 0};
        float range = dateMax - dateMin;
        float step = range / 5;
        // A flat range would give a zero step and divide by zero later. Example: all values 3 give
        // step 0.6 and axis 2.4 to 3.6; all values 0 give step 1.
        if (step == 0) {
            step = dateMax != 0 ? Math.abs(dateMax) / 5 : 1;
        }
        float max;
        float min;
        float scale;

        max = dateMax + step;
        min = dateMin - step;

        minMaxScale[0] = min;
        minMaxScale[1] = max;
        scale = max - min;
        // The step is a quarter of the padded span.
        minMaxScale[2] = scale / 4;
        return minMaxScale;
    }


    /**
     * 图表 滑动的 手势处理
     *
     * @param event the event
     * @return boolean
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int orientation = this.getResources().getConfiguration().orientation; //获取屏幕方向
        Configuration config = getResources().getConfiguration();
        // In portrait the default View handling applies and the detector never sees events, so the
        // cursor cannot start.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return super.onTouchEvent(event);
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moves only steer the cursor after a long press has turned it on.
                    if (touching) {
                        touchX = event.getX();
                        invalidate();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // 此时手已离开屏幕，则touching为false
                    touching = false;
                    invalidate();
                    break;
                default:
                    break;
            }


            // Every landscape event reaches the detector so it can time the long press. Returning
            // true keeps this view receiving the rest of the gesture.
            gestureDetector.onTouchEvent(event);
            return true;
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // The return value is not used; onTouchEvent always returns true in landscape.
        return false;
    }


    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /*
     * 监听滑动
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Scrolls are not used; ACTION_MOVE in onTouchEvent moves the cursor instead.
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // A long press starts the cursor at the press position; a further long press is ignored
        // while it is active.
        if (!touching) {
            touching = true;
            touchX = e.getX();
            invalidate();
        }
    }

    /*
     * 监听快速滑动
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * Sets IndexChartListener.
     * @param indexListener the IndexChartListener indexListener
     */
    public void setIndexChartListener(IndexChartListener indexListener) {
        // Replaces any earlier listener; it is called from drawCursor on every draw.
        this.indexListener = indexListener;
    }
}
