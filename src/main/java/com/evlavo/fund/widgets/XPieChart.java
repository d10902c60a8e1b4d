/*
 * Draws a ring chart of asset-allocation slices, overseas slices first and then domestic, with a
 * two-line percentage and name label in its hole. setAnalyseInfo or setAnalysisResponse builds the
 * slice list from a proto result or a response model. It derives each slice's percentage and sweep
 * angle from its share of the summed values, updates the center text, and requests layout and
 * redraw. onSizeChanged fixes the radii and center and starts a 0 to 360 sweep animation, which
 * onDraw uses to clip the slices. setOverSea recolors slices for the chosen side, and an
 * ACTION_DOWN on a dimmed slice reports that slice's side to the OnSwitchListener.
 */
package com.evlavo.fund.widgets;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.listeners.OnSwitchListener;
import com.evlavo.fund.common.proto.AssetAllocationTypeProto;
import com.evlavo.fund.common.proto.AssetAnalyseResultTypeProto;
import com.evlavo.fund.entity.XPieData;
import com.evlavo.fund.profitreport.bean.AssetAnalysisModel;
import com.evlavo.fund.profitreport.bean.AssetAnalysisResponse;
import com.evlavo.fund.profitreport.bean.AssetRatioItem;
import com.evlavo.fund.property.AssetAnalysisHelper;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.NumberUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Ring-shaped pie chart of domestic and overseas asset allocations with a two-line center label
 * (percentage, then name). Slices of the selected side are highlighted; use
 * {@link #setOverSea(boolean)} to switch between the domestic and overseas side.
 */
public class XPieChart extends View {
    /**
     * Slices in drawing order, clockwise from the top. Each carries its value, derived percentage
     * and angle, color, side and highlight flag; the list is replaced wholesale by the two
     * setters.
     */
    private List<XPieData> pieData = new ArrayList<>();
    private Paint paint = new Paint();

    /**
     * onDraw rotates the canvas by this, so angle 0 of drawArc points straight up; getTouchAngle
     * measures clockwise from the top to match.
     */
    private float startAngle = -90; // start scanning at top
    private RectF outerRect = new RectF();
    private RectF innerRect = new RectF();
    /**
     * Kept between size changes so a running animation is restarted instead of a second one being
     * created.
     */
    private ValueAnimator animator;

    // animation
    private float animatedAngle; // total swept angle during animation (0 -> 360)
    private long animDuration = 2000L; // ms, default 2s
    private TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();
    private boolean animationEnabled = true;
    private String overSeaName = "\u6d77\u5916";
    private String overSeaPercent = "0%";
    private String domesticPercent = "0%";
    private String domesticName = "\u56fd\u5185";
    private String centerLabel = "";   // domestic/overseas name displayed in center
    private String centerValue = "";   // percentage value displayed in center
    /**
     * True when the overseas side is selected; it drives highlight flags, slice colors, the center
     * text and its color.
     */
    private boolean overSeaMode;

    private float centerX;
    private float centerY;

    private int viewWidth, viewHeight;
    /**
     * Multiplier applied to the outer slice radius and to the measured content width.
     */
    private double scale = 1D;
    private RectF highlightRect = new RectF();

    private static final int QUADRANT_TOP_RIGHT = 1;
    private static final int QUADRANT_BOTTOM_RIGHT = 2;
    private static final int QUADRANT_BOTTOM_LEFT = 3;
    private static final int QUADRANT_TOP_LEFT = 4;
    private static final double PI = Math.PI;
    /**
     * Fraction of half the shorter side used as the outer radius; innerRatio is the hole radius as
     * a fraction of that outer radius.
     */
    private double ringRatio = 0.8d;
    private double innerRatio = 0.5d;
    private float radius;
    /**
     * Defaults used by the one- and three-argument constructors; the two-argument constructor
     * rescales both by screen width.
     */
    private int percentTextSize = 54;//px
    private int labelTextSize = 42;//px
    private int fractionDigits = 0;

    private float[] cumulativeAngles;
    private Point textPoint = new Point();
    private OnSwitchListener switchListener;
    // index of the slice whose percentage text is used to size the view
    private int highlightIndex = 0;

    public XPieChart(Context context) {
        super(context);
    }

    public XPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Scales against a 1080-wide baseline: on a 720-wide screen, 720 / 1080 * 54 = 36 px for
        // the percentage and 28 px for the label.
        percentTextSize = (int) (SysUtils.getWidth(getContext()) / 1080f * 54);
        labelTextSize = (int) (SysUtils.getWidth(getContext()) / 1080f * 42);
    }

    public XPieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        this.switchListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height goes through the same text-derived width rule as width, not through a separate
        // height calculation.
        widthMeasureSpec = measureSize(widthMeasureSpec);
        heightMeasureSpec = measureSize(heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Math.min on ints and the /2 are integer arithmetic before the double ratio. A 400x301
        // view gives 301 / 2 = 150, times 0.8 = 120 radius, a hole of 60 and a highlight halo of
        // 132.
        radius = (float) (Math.min(viewWidth, viewHeight) / 2 * ringRatio);
        float angle = (float) (Math.min(viewWidth, viewHeight) / 2 * ringRatio * scale);
        // The rects are centered on the origin because onDraw translates the canvas to the view
        // center before drawing.
        outerRect.top = outerRect.left = -angle;
        outerRect.right = outerRect.bottom = angle;
        angle = (float) (radius * innerRatio);
        innerRect.top = innerRect.left = -angle;
        innerRect.right = innerRect.bottom = angle;
        // handleTouch compares the view-local touch coordinates against this center.
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;

        // The highlight halo reaches 10% beyond the outer radius, so highlighted slices show a
        // translucent band around their arc.
        angle = (float) (Math.min(viewWidth, viewHeight) / 2 * ringRatio * 1.1);
        highlightRect.top = highlightRect.left = -angle;
        highlightRect.right = highlightRect.bottom = angle;

        // Every size change, including the first layout, replays the sweep from 0.
        if (animationEnabled) {
            startAnimation(animDuration);
        } else {
            animatedAngle = 360f; // Set to full angle immediately when animation is disabled
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pieData == null) return;

        // move to center
        canvas.translate(viewWidth / 2, viewHeight / 2);

        canvas.save();
        canvas.rotate(startAngle);

        // This marks where each slice starts in the rotated frame. It advances by the full slice
        // angle even when the slice was clipped, so later slices get a negative remainder.
        float currentStartAngle = 0;
        for (int i = 0; i < pieData.size(); i++) {
            XPieData pie = pieData.get(i);
            // compute sweep, clamp to animation remaining
            float sweep = Math.min(pie.getAngle(), animatedAngle - currentStartAngle);
            // A negative remainder (slice not yet reached) or NaN becomes 0, and zero-length
            // slices are skipped. With slices of 270 and 90 at animatedAngle 300, the first draws
            // 270 and the second draws min(90, 30) = 30.
            if (!(sweep >= 0f)) sweep = 0f;
            if (sweep == 0f) continue;

            // draw highlight background if needed
            if (pie.isHighlight()) {
                // The halo is drawn before the slice, so the slice covers its inner part and only
                // the outer rim shows, tinted by the slice's side.
                paint.setColor(pie.isOverSea() ? getResources().getColor(R.color.cl_805F9DD5) : getResources().getColor(R.color.cl_80F96268));
                canvas.drawArc(highlightRect, currentStartAngle, sweep, true, paint);
            }

            // draw main pie arc
            paint.setColor(pie.getColor());
            canvas.drawArc(outerRect, currentStartAngle, sweep, true, paint);
            currentStartAngle += pie.getAngle();
        }

        // draw center hole
        paint.setColor(Color.WHITE);
        // A white filled circle over the slice centers turns the pie into a ring.
        canvas.drawArc(innerRect, 0, 360, true, paint);
        // Undoes only the rotation. The earlier translation stays, so the text below is placed at
        // the view center.
        canvas.restore();

        // draw center two-line text: data value (percentage) first, then name
        int centerTextColor = getResources().getColor(overSeaMode ? R.color.cl_5F9DD5 : R.color.cl_F96268);
        // The text color follows the selected side, not any slice color.
        paint.setColor(centerTextColor);
        // Both center lines are drawn at the label size; percentTextSize is used only when
        // measuring.
        paint.setTextSize(labelTextSize);
        paint.setTextAlign(Paint.Align.CENTER);

        textPoint.x = 0;
        textPoint.y = 0;
        // Point (0,0) is the view center in the translated canvas; the value line is drawn above
        // the name line.
        drawCenteredLines(new String[]{centerValue, centerLabel}, paint, canvas, textPoint, Paint.Align.CENTER);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Get the touch coordinates
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Handle touch event in the area
            handleTouch(event);
        }
        // The touch is inspected only on ACTION_DOWN. The return value comes from View, so this
        // method does not itself consume the gesture.
        return super.onTouchEvent(event);
    }

    private void handleTouch(MotionEvent event) {
        // Without slices or a listener there is nothing to report.
        if (pieData == null || pieData.isEmpty() || switchListener == null) {
            return;
        }

        // The distance is kept squared and compared with squared radii, so no square root is
        // taken. The accepted band runs from half the outer radius out to the outer radius.
        float touchX = event.getX();
        float touchY = event.getY();

        // Calculate distance from touch point to center
        double distance = Math.pow(touchX - centerX, 2) + Math.pow(touchY - centerY, 2);

        // Check if touch point is within the pie chart area (outer to inner radius)
        if (distance < Math.pow(radius, 2) && distance > Math.pow(radius * 0.5, 2)) {
            // Calculate angle of touch point relative to center
            double touchAngle = getTouchAngle(event);

            // Walks the slices in drawing order, summing angles until the running end passes the
            // touch angle. With slices of 270 and 90, a touch at 300 lies past 270 and lands in
            // the second slice.
            float cumulativeAngle = 0f;
            // Find which slice corresponds to this angle
            for (XPieData pie : pieData) {
                float sliceAngle = pie.getAngle();
                // Zero-angle slices are skipped, so they can never be hit.
                if (sliceAngle == 0) continue;

                // Update cumulative angle to get current position
                cumulativeAngle += sliceAngle;

                // Check if touch angle falls within this slice
                if (touchAngle != 0 && touchAngle < cumulativeAngle) {
                    // Found the target slice
                    if (!pie.isHighlight()) {
                        // Only a tap on a dimmed slice reports, and it passes that slice's side;
                        // tapping the already highlighted side does nothing.
                        switchListener.onSwitch(pie.isOverSea());
                    }
                    break;
                }
            }
        }
    }

    /**
     * Returns degrees from 0 to 360, clockwise from straight up, matching the rotated drawing
     * frame. Each quadrant applies atan2 to the legs measured from its starting axis and adds that
     * axis's offset. A touch 10 px right of and 10 px below center is bottom-right: atan2(10, 10)
     * = 45, plus 90 gives 135.
     */
    private double getTouchAngle(MotionEvent event) {
        // Calculate angle of touch point relative to center, clockwise from the top
        double xDiff = event.getX() - centerX;
        double angle = 0;
        switch (getQuadrant(event)) {
            case QUADRANT_TOP_RIGHT:
                angle = Math.atan2(xDiff, centerY - event.getY()) * 180 / PI;
                break;
            case QUADRANT_BOTTOM_RIGHT:
                angle = Math.atan2(event.getY() - centerY, event.getX() - centerX) * 180 / PI + 90;
                break;
            case QUADRANT_BOTTOM_LEFT:
                angle = Math.atan2(centerX - event.getX(), event.getY() - centerY) * 180 / PI + 180;
                break;
            case QUADRANT_TOP_LEFT:
                angle = Math.atan2(centerY - event.getY(), centerX - event.getX()) * 180 / PI + 270;
                break;
            default:
                angle = 0;
        }
        return angle;
    }

    /**
     * Points exactly on the vertical or horizontal center line fall into the left or top
     * quadrants, because the comparisons are strict.
     */
    private int getQuadrant(MotionEvent event) {
        if (event.getX() > centerX) {
            if (event.getY() > centerY) {
                return QUADRANT_BOTTOM_RIGHT;
            }
            return QUADRANT_TOP_RIGHT;
        }
        if (event.getY() > centerY) {
            return QUADRANT_BOTTOM_LEFT;
        }
        return QUADRANT_TOP_LEFT;
    }


    /**
     * Sets the size on the given paint as a side effect. The empty-string concatenation turns a
     * null text into "null" rather than throwing.
     */
    private float measureTextWidth(String text, int textSize, Paint paint) {
        paint.setTextSize(textSize);
        return paint.measureText("" + text);
    }


    // Start the animation with configurable duration and interpolator
    private void startAnimation(long duration) {
        // Calling start after cancel replays the animator from its start value, so a size change
        // in mid-sweep restarts the sweep at 0.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            // restart
            animator.start();
        } else {
            // A new animator is built when none is running. Each frame stores the swept angle and
            // invalidates, so onDraw clips the slices to it.
            animator = ValueAnimator.ofFloat(0f, 360f).setDuration(duration);
            animator.setInterpolator(interpolator);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    animatedAngle = (float) animation.getAnimatedValue();
                    // Redraw the view with updated angle
                    invalidate();
                }
            });
            animator.start();
        }
    }


    /**
     * Draw multi-line text as a block vertically centered on the given point; the last line
     * sits lowest.
     *
     * @param lines  lines to draw (first element = top line)
     * @param paint  paint configured for color/size
     * @param canvas target canvas
     * @param text   anchor point of the block
     * @param align  horizontal alignment of each line
     */
    private void drawCenteredLines(String[] lines, Paint paint, Canvas canvas, Point text, Paint.Align align) {
        // Line spacing uses top/bottom, the full font extent, while the block height uses
        // ascent/descent for the last line.
        paint.setTextAlign(align);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float ascentBlock = -metrics.top;       // distance from top line to baseline (first line)
        float descentBlock = metrics.bottom;    // baseline to descent
        float lineHeight = ascentBlock + descentBlock;
        int count = lines.length;

        // full block height from top of first line to bottom of last line
        float blockHeight = (count - 1) * lineHeight + (-metrics.ascent + metrics.descent);

        // baseline for last line measured from visual center
        float lastBaseline = blockHeight / 2f - descentBlock;
        // Baselines are stacked upward from the last line. With top -50, bottom 13, ascent -40,
        // descent 10 and two lines, lineHeight is 63 and blockHeight is 63 + 50 = 113. The last
        // baseline is then 113 / 2 - 13 = 43.5 and the first is 43.5 - 63 = -19.5.
        for (int i = 0; i < count; i++) {
            float baseline = lastBaseline - (count - i - 1) * lineHeight;
            canvas.drawText(lines[i], text.x, text.y + baseline, paint);

            Log.d("TAG", "" + this.paint.measureText(lines[i]) + ":" + lines[i]);
        }
    }

    /**
     * Returns 0 unless there are at least two slices, so an empty or single-slice chart measures
     * as zero under wrap_content or unspecified specs.
     */
    private int computeContentWidth(Paint paint) {
        float width = 0;
        if (pieData != null && pieData.size() > 1) {
            int i = highlightIndex;
            NumberFormat percentFormat = NumberFormat.getPercentInstance();
            percentFormat.setMinimumFractionDigits(fractionDigits);

            paint.setTextSize(percentTextSize);
            // Measures the percentage of the slice at highlightIndex at the percentage size and
            // the center label at the label size, changing the paint's size each time. The width
            // is 4 times the first plus 2 times the second, scaled: w1 = 80 and w2 = 60 give 440
            // px.
            float w1 = paint.measureText("" + percentFormat.format(pieData.get(i).getPercentage()));

            paint.setTextSize(labelTextSize);
            float w2 = paint.measureText("" + centerLabel);

            // width from the percentage text width and the center label width
            width = (4 * w1 + 2 * w2) * (float) scale;
            Log.d("TAG1", "" + w1 + ":" + w2 + ":" + width + "");
        }
        return (int) width;
    }

    /**
     * AT_MOST caps the text-derived size at the parent's limit, EXACTLY takes the given size, and
     * UNSPECIFIED uses the text size as is. The result is a plain pixel count passed to
     * setMeasuredDimension.
     */
    private int measureSize(int measureSpec) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.AT_MOST:
                result = Math.min(size, computeContentWidth(paint));
                break;
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                result = computeContentWidth(paint);
        }
        return result;
    }

    /**
     * Returns null for a null or empty result, after the center text has already been updated from
     * whatever parts were parsed.
     */
    public List<XPieData> setAnalyseInfo(AssetAnalyseResultTypeProto.AssetAnalyseResultTypeProtoInfo res) {
        pieData = buildInfoData(res);
        updateLabels();
        if (pieData == null || pieData.size() == 0) return null;
        cumulativeAngles = new float[pieData.size()];
        // compute total
        float total = 0f;
        for (XPieData p : pieData) total += p.getValue();

        float acc = 0f;
        for (int i = 0; i < pieData.size(); i++) {
            XPieData it = pieData.get(i);
            // The percent is a fraction of the total: values 30 and 10 give 0.75 and 0.25, sweeps
            // of 270 and 90, and running ends of 270 and 360. When the values sum to 0, each raw
            // value is used directly as the fraction.
            float percent = total == 0f ? it.getValue() : (it.getValue() / total);
            float sweep = percent * 360f;
            it.setPercentage(percent);
            it.setAngle(sweep);
            acc += sweep;
            cumulativeAngles[i] = acc;

            NumberFormat percentFormat = NumberFormat.getPercentInstance();
            percentFormat.setMinimumFractionDigits(fractionDigits);
            float w = measureTextWidth(percentFormat.format(it.getPercentage()), percentTextSize, paint);
            // highlightIndex ends at the last slice whose formatted percentage has a positive
            // measured width.
            if (0f < w) {
                highlightIndex = i;
            }
        }
        // requestLayout is needed because the measured size depends on the new percentage text and
        // center label.
        requestLayout();
        invalidate();
        return pieData;
    }

    /**
     * Same derivation as setAnalyseInfo, built from the response's model. A null response or model
     * yields an empty list and returns false.
     */
    public boolean setAnalysisResponse(AssetAnalysisResponse res) {
        AssetAnalysisModel model = null;
        if (res != null) {
            model = res.analysisModel;
        }
        pieData = buildModelData(model);
        updateLabels();
        if (pieData == null || pieData.size() == 0) return false;
        cumulativeAngles = new float[pieData.size()];
        // compute total
        float total = 0f;
        BigDecimal bd = new BigDecimal(0);
        for (XPieData p : pieData) {
            total += p.getValue();
            bd = bd.add(BigDecimal.valueOf(p.getValue()));
        }

        float acc = 0f;
        for (int i = 0; i < pieData.size(); i++) {
            XPieData it = pieData.get(i);
            float percent = total == 0f ? it.getValue() : (it.getValue() / total);
            float sweep = percent * 360f;
            it.setPercentage(percent);
            it.setAngle(sweep);
            acc += sweep;
            cumulativeAngles[i] = acc;

            NumberFormat percentFormat = NumberFormat.getPercentInstance();
            percentFormat.setMinimumFractionDigits(fractionDigits);
            float w = measureTextWidth(percentFormat.format(it.getPercentage()), percentTextSize, paint);
            if (0f < w) {
                highlightIndex = i;
            }
        }
        requestLayout();
        invalidate();
        return !CollectionUtils.isEmpty(pieData);
    }

    // Helper -> build PieData list from proto info (domestic/overseas)
    private List<XPieData> buildInfoData(AssetAnalyseResultTypeProto.AssetAnalyseResultTypeProtoInfo res) {
        // Overseas slices are appended before domestic ones, so they occupy the arc clockwise from
        // the top.
        List<XPieData> list = new ArrayList<>();
        if (res == null) return list;

        // overseas first
        AssetAnalyseResultTypeProto.AssetAnalyseResultPart part = res.getGwpart();

        // Each part that is present also sets its side's center name and percent; an empty percent
        // string becomes an empty label rather than a bare "%".
        if (part != null) {
            List<AssetAllocationTypeProto.AssetAllocationTypeProtoInfo> dyp = part.getGntypeArrayList();
            String percent = part.getZb();

            overSeaName = part.getMc();
            overSeaPercent = (TextUtils.isEmpty(percent) ? "" : percent + "%");

            if (dyp != null) {
                for (int i = 0; i < dyp.size(); i++) {
                    AssetAllocationTypeProto.AssetAllocationTypeProtoInfo allocationItem = dyp.get(i);
                    XPieData pie = new XPieData();
                    pie.setName(allocationItem.getAllocationName());
                    // Weight strings are parsed to BigDecimal and narrowed to float for the angle
                    // math.
                    pie.setValue(NumberUtils.parseBigDecimal(allocationItem.getAllocationWeight()).floatValue());
                    pie.setOverSea(true);
                    // Slices on the selected side are highlighted and take a palette color by
                    // position; the other side's slices all get one translucent color.
                    pie.setHighlight(overSeaMode);
                    pie.setColor(overSeaMode ? AssetAnalysisHelper.getChartColor(true, i) : getResources().getColor(R.color.cl_1A5F9DD5));
                    list.add(pie);
                }
            }

        }

        part = res.getGnpart();
        if (part != null) {
            String percent = part.getZb();

            domesticName = part.getMc();
            domesticPercent = (TextUtils.isEmpty(percent) ? "" : percent + "%");

            List<AssetAllocationTypeProto.AssetAllocationTypeProtoInfo> dyp = part.getGntypeArrayList();
            if (dyp != null) {
                for (int i = 0; i < dyp.size(); i++) {
                    AssetAllocationTypeProto.AssetAllocationTypeProtoInfo allocationItem = dyp.get(i);
                    XPieData pie = new XPieData();
                    pie.setName(allocationItem.getAllocationName());
                    pie.setValue(NumberUtils.parseBigDecimal(allocationItem.getAllocationWeight()).floatValue());
                    pie.setOverSea(false);
                    pie.setHighlight(!overSeaMode);
                    pie.setColor(overSeaMode ? getResources().getColor(R.color.cl_1AF96268) : AssetAnalysisHelper.getChartColor(false, i));
                    list.add(pie);
                }
            }
        }
        return list;
    }

    // Helper -> build PieData list from analysis model (domestic/overseas)
    private List<XPieData> buildModelData(AssetAnalysisModel analysis) {
        // On null input this returns before any assignment, so the names and percentages from
        // earlier calls stay unchanged.
        List<XPieData> list = new ArrayList<>();
        if (analysis == null) return list;

        BigDecimal bd = new BigDecimal(0);
        // overseas first
        overSeaName = "海外";
        // Ratios are reformatted with grouping and exactly two decimals: "12.5" becomes "12.50%"
        // and "1234" becomes "1,234.00%".
        DecimalFormat decimalFormat = new DecimalFormat("###,##0.00");
        overSeaPercent = (TextUtils.isEmpty(analysis.abroadRatio) ? "" : decimalFormat.format(NumberUtils.parseBigDecimal(analysis.abroadRatio)) + "%");
        if (!CollectionUtils.isEmpty(analysis.abroadAnalysisList)) {
            for (int i = 0; i < analysis.abroadAnalysisList.size(); i++) {
                AssetRatioItem it = analysis.abroadAnalysisList.get(i);
                XPieData pie = new XPieData();
                pie.setName(it.assetName);
                pie.setValue(NumberUtils.parseBigDecimal(it.assetRatio).floatValue());
                bd = bd.add(BigDecimal.valueOf(pie.getValue()));
                pie.setOverSea(true);
                pie.setHighlight(overSeaMode);
                pie.setColor(overSeaMode ? AssetAnalysisHelper.getChartColor(true, i) : getResources().getColor(R.color.cl_1A5F9DD5));
                list.add(pie);
            }
        }
        domesticName = "国内";
        domesticPercent = (TextUtils.isEmpty(analysis.domesticRatio) ? "" : decimalFormat.format(NumberUtils.parseBigDecimal(analysis.domesticRatio)) + "%");

        if (!CollectionUtils.isEmpty(analysis.analysisList)) {
            for (int i = 0; i < analysis.analysisList.size(); i++) {
                AssetRatioItem it = analysis.analysisList.get(i);
                XPieData pie = new XPieData();
                pie.setName(it.assetName);
                pie.setValue(NumberUtils.parseBigDecimal(it.assetRatio).floatValue());
                bd = bd.add(BigDecimal.valueOf(pie.getValue()));
                pie.setOverSea(false);
                pie.setHighlight(!overSeaMode);
                pie.setColor(overSeaMode ? getResources().getColor(R.color.cl_1AF96268) : AssetAnalysisHelper.getChartColor(false, i));
                list.add(pie);
            }
        }
        return list;
    }

    /**
     * Switch domestic/overseas dataset and update labels, highlights and redraw.
     */
    public void setOverSea(boolean overs) {
        // Does not rebuild the slice list or angles; only flags, colors and center text change,
        // and no relayout is requested.
        overSeaMode = overs;
        updateLabels();
        updateHighlights();
        invalidate();
    }

    /**
     * The counters advance only for highlighted slices. The selected side's palette therefore
     * starts at its first color and wraps with the modulo when there are more slices than colors.
     */
    private void updateHighlights() {
        if (pieData == null || pieData.isEmpty()) return;
        int idxOver = 0;
        int idxDom = 0;

        for (XPieData pie : pieData) {
            boolean highlight = (overSeaMode == pie.isOverSea());

            pie.setHighlight(highlight);
            if (highlight) {
                pie.setColor(overSeaMode
                        ? AssetAnalysisHelper.OVERSEA_COLORS[(idxOver++) % AssetAnalysisHelper.OVERSEA_COLORS.length]
                        : AssetAnalysisHelper.DOMESTIC_COLORS[(idxDom++) % AssetAnalysisHelper.DOMESTIC_COLORS.length]);
            } else {
                pie.setColor(getResources().getColor(overSeaMode ? R.color.cl_1AF96268 : R.color.cl_1A5F9DD5));
            }
        }

    }

    private void updateLabels() {
        // An empty or null name falls back to a built-in default for that side. The percent text
        // is used as is, even when it is empty.
        centerLabel = overSeaMode ? (TextUtils.isEmpty(overSeaName) ? "海外" : overSeaName) : (TextUtils.isEmpty(domesticName) ? "国内" : domesticName);
        centerValue = overSeaMode ? overSeaPercent : domesticPercent;
    }


}
