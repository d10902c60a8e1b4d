/*
 * Draws an arc gauge: a background arc, five scale labels laid along a smaller inner arc, a
 * gradient progress arc whose sweep follows the value, and optionally a number with a suffix near
 * the centre. The constructors read attributes, and initPaints turns diameter, stroke width and
 * colors into the arc bounds, paints and gradient. onMeasure and onSizeChanged build the label
 * paint and label arc that onDraw depends on. setCurrentValues clamps the value, converts it to
 * degrees through degreesPerValue and starts a ValueAnimator whose frames move animatedAngle and
 * currentValue together and redraw.
 */
package com.evlavo.fund.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.evlavo.fund.R;
import com.evlavo.lib.utils.LogUtils2;

@Deprecated
public class ColorArcProgressBar extends View{
    /**
     * Paint object for drawing in onDraw
     */
    private Paint valuePaint;
    private Paint hintPaint;
    private Paint progressPaint;
    private Paint arcPaint;
    private Paint scalePaint;
    private Rect textBounds;

    private RectF textArcRect;
    private Path textPath;
    /**
     * Arc diameter in pixels; together with inset and progressWidth it fixes both the arc bounds
     * and the measured size.
     */
    private float diameter = 500;
    private float center_x, center_y;
    private RectF arcRect;
    private float startAngle = 150;
    private float totalAngle = 240;
    private float animatedAngle = 0;
    /**
     * Replaced in readAttributes by three colors taken from attributes; only the no-attribute
     * constructor keeps this array.
     */
    private int[] frontColors = {-13270, -233663, -1040878};
    private float maxValue = 60;
    private float currentValue = 0;
    private float progressWidth = dpToPx(4);
    private float valueTextSize = dpToPx(20);
    private float hintTextSize = dpToPx(13);
    /**
     * Degrees of sweep per unit of value, totalAngle / maxValue, set only by setMaxValues; with
     * 240 and 60 it is 4.
     */
    private float degreesPerValue;
    private PaintFlagsDrawFilter drawFilter;
    private SweepGradient sweepGradient;
    private Matrix gradientMatrix;
    private ValueAnimator progressAnimator;
    private final int animDuration = 1000;
    private final int inset = dpToPx(17);
    private final int margin = dpToPx(3);
    private final String darkColorHex = "#333333";
    private final String lightColorHex = "#999999";
    private float animFrom;
    private boolean showContent;
    private static final String[] SCALE_LABELS = {"0", "25", "50", "75", "100"};
    /**
     * When showContent is false, 1 draws the value with a percent sign and any other value draws
     * no text.
     */
    private int displayType = 0;

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before initPaints, which sizes the arc and gradient from
        // diameter, progressWidth and frontColors.
        readAttributes(context,attrs);
        initPaints();
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context,attrs);
        initPaints();
    }

    public ColorArcProgressBar(Context context) {
        super(context,null);
        // No attributes are read, so the field defaults stay (startAngle 150, totalAngle 240,
        // maxValue 60) and degreesPerValue is derived from them.
        setMaxValues(maxValue);
        initPaints();
    }
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColorArcProgressBar);
        int frontColor1 = a.getColor(R.styleable.ColorArcProgressBar_front_color1, Color.GREEN);
        // The second and third colors fall back to the first, so setting only one attribute gives
        // an evenly colored gradient.
        int frontColor2 = a.getColor(R.styleable.ColorArcProgressBar_front_color2, frontColor1);
        int frontColor3 = a.getColor(R.styleable.ColorArcProgressBar_front_color3, frontColor1);
        frontColors = new int[]{frontColor1, frontColor2, frontColor3};
        displayType = a.getInteger(R.styleable.ColorArcProgressBar_is_need_type, 0);
        diameter =  a.getDimension(R.styleable.ColorArcProgressBar_diameter, diameter);
        totalAngle = a.getInteger(R.styleable.ColorArcProgressBar_total_engle, 240);
        progressWidth =  a.getDimension(R.styleable.ColorArcProgressBar_front_width,dpToPx(10));
        showContent = a.getBoolean(R.styleable.ColorArcProgressBar_is_need_content, false);
        currentValue=a.getFloat(R.styleable.ColorArcProgressBar_current_value,0);
        maxValue=a.getFloat(R.styleable.ColorArcProgressBar_max_value,60);
        // Defaults to 0 here, unlike the 150 field default that the no-attribute constructor
        // keeps.
        startAngle = a.getFloat(R.styleable.ColorArcProgressBar_start_engle, 0);
        // Must come after totalAngle is read, because degreesPerValue is derived from it.
        setMaxValues(maxValue);
        a.recycle();

    }
    private void initPaints() {
        LogUtils2.logVerbose("onMeasure","diameter = "+diameter);
        textBounds = new Rect();
        textArcRect = new RectF();
        textPath = new Path();
        arcRect = new RectF();
        // A stroke is centred on the rect edge, so shifting the rect by half the stroke plus inset
        // keeps the whole stroke inside the view.
        arcRect.top = progressWidth / 2 + inset;
        arcRect.left = progressWidth / 2 + inset;
        arcRect.right = diameter + progressWidth / 2 +inset;
        arcRect.bottom = diameter + progressWidth / 2 + inset;

        center_x = (inset * 2 + diameter) / 2;
        center_y = (diameter + inset * 2) / 2;


        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(progressWidth);
        arcPaint.setColor(Color.parseColor(lightColorHex));
        arcPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(progressWidth);
        progressPaint.setColor(Color.GREEN);

        valuePaint = new Paint();
        valuePaint.setTextSize(valueTextSize);
        valuePaint.setColor(Color.parseColor(darkColorHex));
        valuePaint.setTextAlign(Paint.Align.CENTER);

        hintPaint = new Paint();
        hintPaint.setTextSize(hintTextSize);
        hintPaint.setColor(Color.parseColor(darkColorHex));
        hintPaint.setTextAlign(Paint.Align.CENTER);

        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // The gradient centre is fixed here at construction; onDraw only rotates it around that
        // point.
        sweepGradient = new SweepGradient(center_x, center_y,  frontColors, null);
        gradientMatrix = new Matrix();
    }
    /**
     * 获取屏幕宽度
     *
     * @return screen width in pixels
     */
    private int getScreenWidth() {
        WindowManager windowManager = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    private void animateProgress(float from, float to, int duration) {
        // A new animator is built on every call, and its range is in degrees rather than in value
        // units.
        progressAnimator = ValueAnimator.ofFloat(from, to);
        progressAnimator.setDuration(duration);
        progressAnimator.setTarget(animatedAngle);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame converts the angle back into a value so the centre number counts
                // along with the arc, e.g. 120 degrees at 4 degrees per unit shows 30.
                animatedAngle = (Float) animation.getAnimatedValue();
                currentValue = animatedAngle/degreesPerValue;
                invalidate();
            }
        });
        progressAnimator.start();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);

        canvas.drawArc(arcRect, startAngle, totalAngle, false, arcPaint);

        // Labels sit totalAngle / 4 apart, so with 240 they start at startAngle + 0, 60, 120, 180
        // and 240 degrees.
        for (int i = 0; i < SCALE_LABELS.length; i++) {

            scalePaint.getTextBounds(SCALE_LABELS[i], 0, SCALE_LABELS[i].length(), textBounds);

            // angle by which the label is shifted back so it sits centred on its tick
            float degree =  (float)(totalAngle* textBounds.width() / 2 / ((diameter / 2 - textBounds.height()) * Math.PI));


            // Reset each time because addArc appends to whatever the path already holds.
            textPath.reset();
            //将处理好的textPath添加到arc上


            if (i == SCALE_LABELS.length - 1){
                // The last label starts at the very end of the arc, so it is pulled back a further
                // 8 degrees; every path sweeps totalAngle, which leaves more than enough length
                // for the text.
                textPath.addArc(textArcRect, startAngle + i * (totalAngle / 4) - degree - 8, totalAngle);
                canvas.drawTextOnPath(SCALE_LABELS[i], textPath, 0, 0, scalePaint);

            }else {
                textPath.addArc(textArcRect, startAngle + i * (totalAngle / 4) - degree, totalAngle);
                canvas.drawTextOnPath(SCALE_LABELS[i], textPath, 0, 0, scalePaint);
            }
        }

        // SweepGradient lays out its colors starting from the positive x axis; rotating it by
        // startAngle - 15 puts the color seam just before the arc start, so the first color opens
        // the progress arc.
        gradientMatrix.setRotate(startAngle - 15, center_x, center_y);
        sweepGradient.setLocalMatrix(gradientMatrix);
        progressPaint.setShader(sweepGradient);

        // The sweep is animatedAngle rather than currentValue, so the arc follows the running
        // animation.
        canvas.drawArc(arcRect, startAngle, this.animatedAngle, false, progressPaint);
        if (showContent){
            // scoreEmpty starts true, so "--" shows until setScorceEmpty(false) is called.
            if (scoreEmpty){
                canvas.drawText("--",center_x+valueTextSize/3,center_y+valueTextSize/2,valuePaint);
            }else {
                Rect target = new Rect();
                // %.0f rounds, so 59.6 is drawn as 60, and the digit count used below is taken
                // from the rounded text.
                String str = String.format("%.0f",currentValue);
                valuePaint.getTextBounds(str,0,str.length(),target);
                //画数字
                canvas.drawText(str, center_x-dpToPx(2), center_y + valueTextSize/  2, valuePaint);
                Paint.FontMetricsInt fontMetrics = valuePaint.getFontMetricsInt();
                int x ;
                // The text is centred on center_x, so the suffix is offset by digit count: one
                // digit uses the text width plus 4dp, two digits the width minus 2dp, and three or
                // more the font's line height.
                if (str.length()==1){
                    x = target.width()+ dpToPx(4);
                }else if (str.length()==2){
                    x = target.width()-dpToPx(2);
                }else {
                    x = fontMetrics.descent - fontMetrics.ascent;
                }
                //画分
                canvas.drawText("分", center_x+x-dpToPx(2),center_y+ valueTextSize/2,hintPaint);
            }
        }else {
            if (displayType==1){
                Rect target = new Rect();
                String str = String.format("%.0f",currentValue);
                valuePaint.getTextBounds(str,0,str.length(),target);
                Paint.FontMetricsInt fontMetrics = valuePaint.getFontMetricsInt();
                //画数字
                canvas.drawText(str, center_x, center_y-dpToPx(18), valuePaint);

                int x ;
                if (str.length()==1){
                    x = target.width()+ dpToPx(4);
                }else if (str.length()==2){
                    x = target.width()-dpToPx(2);
                }else {
                    x = fontMetrics.descent - fontMetrics.ascent;
                }
                //画%
                canvas.drawText("%", center_x+x-dpToPx(2), center_y-dpToPx(18), hintPaint);
            }
        }
    }
    private int dpToPx(float dp) {
        // Adds 0.5 away from zero before truncating: density 2 and 4dp give 8.5, which becomes 8;
        // density 1.5 and 3dp give 4.5 + 0.5 = 5.
        return (int) (getContext().getResources().getDisplayMetrics().density * dp + (dp >= 0 ? 1 : -1) * 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With diameter 500, progressWidth 10 and an inset of 34px, the view is 500 + 10 + 68 =
        // 578 wide.
        int width = (int) (progressWidth + diameter + inset * 2);
        int height = (int) (progressWidth + diameter + inset );
        try {
            // A half-circle gauge needs only its upper half plus room below: diameter / 2 + 5 *
            // progressWidth, e.g. 250 + 50 = 300.
            if (totalAngle==180){
                height = (int) (diameter /2+progressWidth+progressWidth*4);
            }
        }catch (Exception e){
            if (totalAngle==180){
                height = (int) (diameter  *3/ 5);
            }else {
                height = (int) (progressWidth+ diameter + inset);
            }
        }
        // scalePaint exists only after onMeasure or onSizeChanged has run, so onDraw relies on
        // layout having happened first.
        scalePaint = new Paint();
        scalePaint.setTextAlign(Paint.Align.LEFT);
        scalePaint.setTextSize(dpToPx(12));
        scalePaint.setStyle(Paint.Style.FILL);
        scalePaint.getTextBounds("0", 0, 1, textBounds);
        scalePaint.setColor(Color.parseColor(lightColorHex));

        // The label arc sits inside the progress arc, inset past the stroke, margin and one text
        // height. It is based on getWidth(), which reflects the last layout during measuring, so
        // onSizeChanged repeats this once the new width is set.
        textArcRect.set(progressWidth + inset + margin + textBounds.height(), progressWidth + inset + margin + textBounds.height()
                , getWidth() - progressWidth - inset - margin - textBounds.height(), getWidth() - progressWidth - inset - margin - textBounds.height());

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scalePaint = new Paint();
        scalePaint.setTextAlign(Paint.Align.LEFT);
        scalePaint.setTextSize(dpToPx(12));
        scalePaint.setStyle(Paint.Style.FILL);
        scalePaint.getTextBounds("0", 0, 1, textBounds);
        scalePaint.setColor(Color.parseColor(lightColorHex));

        textArcRect.set(progressWidth + inset + margin + textBounds.height(), progressWidth + inset + margin + textBounds.height()
                , getWidth() - progressWidth - inset - margin - textBounds.height(), getWidth() - progressWidth - inset - margin - textBounds.height());
    }
    /**
     * your current value.
     */
    public void setCurrentValues(float currentValues) {
        // Clamped to the range 0 to maxValue: with a max of 60, 75 becomes 60 (240 degrees) and -5
        // becomes 0.
        if (currentValues > maxValue) {
            currentValues = maxValue;
        }
        if(currentValues<0){
            currentValues=0;
        }
        this.currentValue = currentValues;
        // Starting from the angle currently shown, not from zero, keeps the arc continuous when
        // the value changes mid-animation.
        animFrom = animatedAngle;
        // the end angle.
        float toAngle = this.currentValue * degreesPerValue;
        // start from animFrom to this value.
        animateProgress(animFrom, toAngle, animDuration);
    }

    /**
     * Controls whether the score text or the "--" placeholder is drawn when showContent is true.
     */
    private boolean scoreEmpty = true;
    public void setDiameter(int diameter) {
        // Takes dp and converts it. Only the field changes here, so the arc bounds, centre and
        // gradient built in initPaints keep their constructor size while onMeasure uses the new
        // value.
        this.diameter = dpToPx(diameter);
    }

    public void setHintSize(int hintTextSize) {
        // Stores the size as given in pixels; hintPaint got its text size in initPaints and is not
        // updated here.
        this.hintTextSize = hintTextSize;
    }

    public void setProgressWidth(int progressWidth) {
        this.progressWidth = progressWidth;
    }

    public void setScorceEmpty(boolean scorceEmpty) {
        this.scoreEmpty = scorceEmpty;
    }

    public void setTextSize(int textSize) {
        this.valueTextSize = textSize;
    }

    /**
     * your max value, default is 60
     */
    public void setMaxValues(float max) {
        this.maxValue = max;
        // Call this again after any change to totalAngle. A max of 0 makes the float division
        // yield infinity.
        degreesPerValue = totalAngle / maxValue;
    }
}
