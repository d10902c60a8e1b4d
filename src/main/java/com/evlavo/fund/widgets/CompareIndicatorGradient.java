/*
 * Draws one rounded horizontal bar split into up to three segments whose widths follow the shares
 * of three positive values: a gradient segment on the left, a flat-colored middle segment and
 * another gradient segment on the right. setValues stores the values and requests a redraw. onDraw
 * picks one of eight cases from which values are positive, sets shaders or colors on the three
 * paints and computes the segment boundaries. It then draws half-circle end caps and slanted-edge
 * paths separated by 2dp gaps, and the attribute-driven bar height is also the view height.
 */
package com.evlavo.fund.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.evlavo.fund.R;
import com.evlavo.lib.utils.ScreenUtils;

public class CompareIndicatorGradient extends View {

    private Paint leftPaint, midPaint, rightPaint;
    private float firstValue = 0, secondValue = 0, thirdValue = 0;
    /**
     * Bar thickness in pixels; it is also the diameter of the end caps and the minimum width of a
     * segment.
     */
    float barHeight = 0;

    public CompareIndicatorGradient(Context context) {
        this(context, null);
    }

    public CompareIndicatorGradient(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompareIndicatorGradient(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CompareIndicatorGradient);
        // Defaults to 7dp when the attribute is absent.
        barHeight = typedArray.getDimension(R.styleable.CompareIndicatorGradient_viewHeight, ScreenUtils.dpToPxSystem(7));
        typedArray.recycle();

        leftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        leftPaint.setStrokeWidth(barHeight);
        leftPaint.setStrokeCap(Paint.Cap.ROUND);

        midPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        midPaint.setStrokeWidth(barHeight);
        midPaint.setStrokeCap(Paint.Cap.ROUND);

        rightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rightPaint.setStrokeWidth(barHeight);
        rightPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setValues(float value1, float value2, float value3) {
        firstValue = value1;
        // value2 lands in thirdValue, which sizes the flat segment, and value3 in secondValue,
        // which sizes the right gradient segment.
        thirdValue = value2;
        secondValue = value3;
        // postInvalidate lets the redraw be requested from a thread other than the UI thread.
        postInvalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float mLeft = 0, mMid = 0, mRight = 0;
        int mItemCount = 0;
        // Zero or negative values count as absent; when all three are absent nothing is drawn.
        if (firstValue <= 0 && secondValue <= 0 && thirdValue <= 0) {
            // nothing to draw
        } else if (firstValue > 0 && secondValue <= 0 && thirdValue <= 0) {
            mItemCount = 1;
            // A lone positive value fills the whole width. Both paints get the same look, because
            // the right cap is always drawn with rightPaint.
            mLeft = getWidth();
            LinearGradient leftGradient = new LinearGradient(0, 0, getWidth(), barHeight, Color.parseColor("#fc583f"), Color.parseColor("#fc823f"), Shader.TileMode.CLAMP);
            leftPaint.setShader(leftGradient);
            rightPaint.setShader(leftGradient);
        } else if (firstValue <= 0 && secondValue > 0 && thirdValue <= 0) {
            mItemCount = 1;
            mLeft = getWidth();
            LinearGradient rightGradient = new LinearGradient(0, 0, getWidth(), barHeight, Color.parseColor("#5ce87f"), Color.parseColor("#37ba58"), Shader.TileMode.CLAMP);
            leftPaint.setShader(rightGradient);
            rightPaint.setShader(rightGradient);
        } else if (firstValue <= 0 && secondValue <= 0 && thirdValue > 0) {
            mItemCount = 1;
            mLeft = getWidth();
            // Shaders are cleared because a shader left over from an earlier draw would override
            // the flat color.
            leftPaint.setShader(null);
            leftPaint.setColor(Color.parseColor("#c9c9c9"));
            rightPaint.setShader(null);
            rightPaint.setColor(Color.parseColor("#c9c9c9"));
        } else if (firstValue > 0 && secondValue > 0 && thirdValue <= 0) {
            mItemCount = 2;
            // The width is split by share and clamped so each side keeps at least barHeight. With
            // width 300 and barHeight 14, values 1 and 3 give 75, while 0.01 and 100 give about
            // 0.03, which is raised to 14.
            mLeft = Math.min(getWidth() - barHeight, Math.max(barHeight, getWidth() / (secondValue + firstValue) * firstValue));
            // The gradient spans only the left segment, so its full color range fits inside it.
            LinearGradient leftGradient = new LinearGradient(0, 0, mLeft, barHeight, Color.parseColor("#fc583f"), Color.parseColor("#fc823f"), Shader.TileMode.CLAMP);
            leftPaint.setShader(leftGradient);
            // The right segment begins after a 2dp gap.
            mRight = mLeft + ScreenUtils.dpToPxSystem(2);
            LinearGradient rightGradient = new LinearGradient(mRight, 0, getWidth(), barHeight, Color.parseColor("#5ce87f"), Color.parseColor("#37ba58"), Shader.TileMode.CLAMP);
            rightPaint.setShader(rightGradient);
        } else if (firstValue > 0 && secondValue <= 0 && thirdValue > 0) {
            mItemCount = 2;
            mLeft = Math.min(getWidth() - barHeight, Math.max(barHeight, getWidth() / (thirdValue + firstValue) * firstValue));
            LinearGradient leftGradient = new LinearGradient(0, 0, mLeft, barHeight, Color.parseColor("#fc583f"), Color.parseColor("#fc823f"), Shader.TileMode.CLAMP);
            leftPaint.setShader(leftGradient);
            rightPaint.setShader(null);
            rightPaint.setColor(Color.parseColor("#c9c9c9"));
        } else if (firstValue <= 0 && secondValue > 0 && thirdValue > 0) {
            mItemCount = 2;
            // Here the flat segment is on the left and is sized by thirdValue's share of the two
            // values.
            mLeft = Math.min(getWidth() - barHeight, Math.max(barHeight, getWidth() / (secondValue + thirdValue) * thirdValue));
            leftPaint.setShader(null);
            leftPaint.setColor(Color.parseColor("#c9c9c9"));
            mRight = mLeft + ScreenUtils.dpToPxSystem(2);
            LinearGradient rightGradient = new LinearGradient(mRight, 0, getWidth(), barHeight, Color.parseColor("#5ce87f"), Color.parseColor("#37ba58"), Shader.TileMode.CLAMP);
            rightPaint.setShader(rightGradient);
        } else {//都大于0的情况
            mItemCount = 3;
            // The upper bound leaves room for the middle and right segments plus two 2dp gaps; the
            // middle is then capped to what remains after the left.
            mLeft = Math.min(getWidth() - barHeight * 2 - ScreenUtils.dpToPxSystem(4), Math.max(barHeight, getWidth() / (secondValue + thirdValue + firstValue) * firstValue));
            mMid = Math.min((getWidth() - mLeft - barHeight - ScreenUtils.dpToPxSystem(4)), Math.max(barHeight, getWidth() / (secondValue + thirdValue + firstValue) * thirdValue));

            float midStart = mLeft + ScreenUtils.dpToPxSystem(2);
            LinearGradient leftGradient = new LinearGradient(0, 0, mLeft, barHeight, Color.parseColor("#fc583f"), Color.parseColor("#fc823f"), Shader.TileMode.CLAMP);
            leftPaint.setShader(leftGradient);

            midPaint.setColor(Color.parseColor("#c9c9c9"));

            // mRight only positions the right gradient; the drawing below tracks its own running
            // start.
            mRight = midStart + (ScreenUtils.dpToPxSystem(2) + mMid);
            LinearGradient rightGradient = new LinearGradient(mRight, 0, getWidth(), barHeight, Color.parseColor("#5ce87f"), Color.parseColor("#37ba58"), Shader.TileMode.CLAMP);
            rightPaint.setShader(rightGradient);
        }
        if (mItemCount > 0) {
            // Left cap: a half circle sweeping 180 degrees from 90, filled as a wedge because
            // useCenter is true.
            canvas.drawArc(new RectF(0, 0, barHeight, barHeight), 90, 180, true, leftPaint);
            Path leftPath = new Path();
            leftPath.moveTo(barHeight / 2, 0);
            // With more segments, the top edge reaches mLeft while the bottom stops barHeight / 2
            // short, giving a slanted edge. A lone segment ends straight at the right cap's
            // centre.
            if (mItemCount > 1)
                leftPath.lineTo(mLeft, 0);
            else
                leftPath.lineTo(mLeft - barHeight / 2, 0);
            leftPath.lineTo(mLeft - barHeight / 2, barHeight);
            leftPath.lineTo(barHeight / 2, barHeight);
            canvas.drawPath(leftPath, leftPaint);

            // The next segment starts after the 2dp gap.
            float mStartPos = mLeft + ScreenUtils.dpToPxSystem(2);
            if (mItemCount > 2) {
                Path midPath = new Path();
                midPath.moveTo(mStartPos, 0);
                midPath.lineTo(mStartPos + mMid, 0);
                // The bottom corners are shifted left by barHeight / 2, making the middle piece a
                // parallelogram that matches the slants on either side.
                midPath.lineTo(mStartPos + mMid - barHeight / 2, barHeight);
                midPath.lineTo(mStartPos - barHeight / 2, barHeight);
                canvas.drawPath(midPath, midPaint);
                mStartPos += mMid + ScreenUtils.dpToPxSystem(2);
            }

            if (mItemCount > 1) {
                Path rightPath = new Path();
                rightPath.moveTo(mStartPos, 0);
                // The right segment ends at the right cap's centre so the cap rounds it off.
                rightPath.lineTo(getWidth() - barHeight / 2, 0);
                rightPath.lineTo(getWidth() - barHeight / 2, barHeight);
                rightPath.lineTo(mStartPos - barHeight / 2, barHeight);
                canvas.drawPath(rightPath, rightPaint);
            }
            // The right cap always uses rightPaint, which is why the single-segment cases give
            // rightPaint the same look as leftPaint.
            canvas.drawArc(new RectF(getWidth() - barHeight, 0, getWidth(), barHeight), 270, 180, true, rightPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, (int) barHeight);
    }
}
