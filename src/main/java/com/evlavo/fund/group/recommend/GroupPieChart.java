/*
 * Draws a two-level animated pie: the slices from setDataList fill a full-radius disc, a
 * translucent white disc sits over its middle, the slices from setDataListCategory form a smaller
 * disc on top, and a white centre disc turns both into rings. onSizeChanged computes every bounds
 * rectangle around the origin, and onDraw moves the origin to the centre of the padded area. Each
 * setter sums its list's values and sizes its start-angle array before it invalidates.
 * startAnimation drives animationProgress from 0 to 1, so each sweep grows from zero.
 */
package com.evlavo.fund.group.recommend;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.evlavo.fund.entity.PieDataEntity;

import java.util.List;

/**
 * @desc 策略组合饼状图
 */

public class GroupPieChart extends View {

    /**
     * Two independent slice sets: dataList is the outer ring and categoryList the inner one, each
     * with its own cached total and start-angle array.
     */
    private List<PieDataEntity> dataList;
    private List<PieDataEntity> categoryList;
    private RectF pieBounds;
    private RectF categoryBounds;
    private RectF haloBounds;
    private RectF holeBounds;
    private RectF highlightBounds;
    private Paint fillPaint;
    private Paint holePaint;
    /**
     * Filled with each slice's start angle during drawing; the arrays are sized by the setters, so
     * they always match their lists.
     */
    private float[] dataStartAngles;
    private float[] categoryStartAngles;
    private float radius;
    private float dataTotal;
    private float categoryTotal;
    private int width;
    private int height;
    /**
     * One-based: slice i is highlighted when selectedIndex equals i + 1, so the default -1 matches
     * no slice.
     */
    private int selectedIndex = -1;
    /**
     * Multiplies every sweep angle; it stays 0 until startAnimation runs, so slices set before
     * then are drawn with zero sweep.
     */
    private float animationProgress = 0;

    private TimeInterpolator interpolator = new DecelerateInterpolator();

    public GroupPieChart(Context context) {
        super(context);
        initPaints();
    }

    public GroupPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public GroupPieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        pieBounds = new RectF();
        categoryBounds = new RectF();
        haloBounds = new RectF();
        holeBounds = new RectF();
        highlightBounds = new RectF();

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        holePaint = new Paint();
        holePaint.setAntiAlias(true);
        holePaint.setColor(Color.WHITE);
        holePaint.setStyle(Paint.Style.FILL);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w - getPaddingLeft() - getPaddingRight();
        height = h - getPaddingTop() - getPaddingBottom();
        // Math.min(width, height) / 2 is integer division before scaling, e.g. a 400 x 301 padded
        // area gives 301 / 2 = 150, then 150 * 0.7 = 105.
        radius = (float) (Math.min(width, height) / 2 * 0.7);
        pieBounds.left = -radius;
        pieBounds.top = -radius;
        pieBounds.right = radius;
        pieBounds.bottom = radius;

        // The inner ring is three fifths of the outer radius, e.g. 63 for a radius of 105.
        categoryBounds.left = -radius / 5 * 3;
        categoryBounds.top = -radius / 5 * 3;
        categoryBounds.right = radius / 5 * 3;
        categoryBounds.bottom = radius / 5 * 3;

        // The halo is 25 px wider than the inner ring, so a band of it shows between the two rings
        // (88 vs 63 in the example).
        haloBounds.left = -radius / 5 * 3 - 25;
        haloBounds.top = -radius / 5 * 3 - 25;
        haloBounds.right = radius / 5 * 3 + 25;
        haloBounds.bottom = radius / 5 * 3 + 25;

        // The white centre covers the innermost third of the radius (35 in the example).
        holeBounds.left = -radius / 3;
        holeBounds.top = -radius / 3;
        holeBounds.right = radius / 3;
        holeBounds.bottom = radius / 3;

        // A highlighted slice is drawn 16 px past the outer radius so it stands out from the
        // others.
        highlightBounds.left = -radius - 16;
        highlightBounds.top = -radius - 16;
        highlightBounds.right = radius + 16;
        highlightBounds.bottom = radius + 16;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The origin moves to the centre of the padded area so that every bounds rectangle, which
        // is centred on zero, lands in the middle; the padding offset is added as well.
        canvas.translate(getPaddingLeft() + width / 2, getPaddingTop() + height / 2);
        // The order matters: each later layer paints over the middle of the one before, leaving
        // the outer slices, a translucent band, the inner slices and a white centre.
        drawDataSlices(canvas);
        drawHalo(canvas); // 半透明白色光圈
        drawCategoryRing(canvas);
        drawCenter(canvas); // 白色圆圈
    }

    /**
     * 绘制半透明白色光圈
     *
     * @param canvas
     */
    private void drawHalo(Canvas canvas) {
        // Alpha 100 out of 255 makes the white disc translucent, so the outer slices show faintly
        // through it.
        Paint p = new Paint();
        p.setColor(Color.WHITE);
        p.setAlpha(100);
        canvas.drawArc(haloBounds, 0, 360f, true, p);
    }

    /**
     * 绘制二级分类圆环
     *
     * @param canvas
     */
    private void drawCategoryRing(Canvas canvas) {
        drawCategorySlices(canvas);
    }

    private void drawCenter(Canvas canvas) {
        canvas.drawArc(holeBounds, 0, 360, true, holePaint);
    }


    public void startAnimation(int duration) {
        // Each frame stores the eased fraction and invalidates, so onDraw redraws every slice at
        // that share of its final sweep.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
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

    private void drawCategorySlices(Canvas canvas) {
        //如果当前没有数据
        if (categoryList == null || categoryList.size() == 0) {
            return;
        }
        // -90 degrees is twelve o'clock; drawArc sweeps clockwise from there.
        float currentStartAngle = -90f;// 开始绘图的角度
        for (int i = 0; i < categoryList.size(); i++) {
            // 计算出当前数据的百分比
            float percentage = (float) (categoryList.get(i).getValue() / categoryTotal);
            float currentSweepAngle = percentage * 360 * animationProgress;// 扇形所占的角度
            // setColor sets alpha too, so each inner slice takes its alpha from its color.
            fillPaint.setColor(categoryList.get(i).getColor());
            if (selectedIndex - 1 == i) {
                // A selected inner slice uses the outer highlight bounds, so it reaches past the
                // outer ring.
                canvas.drawArc(highlightBounds, currentStartAngle, currentSweepAngle,
                        true, fillPaint);
            } else {
                canvas.drawArc(categoryBounds, currentStartAngle, currentSweepAngle,
                        true, fillPaint);
            }


            float v = currentSweepAngle / 2 + currentStartAngle;
            Log.i("toRadians", v + "****" + Math.toRadians(v));

            // Stored before the angle is advanced, so index i holds where slice i begins.
            categoryStartAngles[i] = currentStartAngle;// 保存每块饼的开始角度
            currentStartAngle += currentSweepAngle;// 累计角度

        }
    }

    /**
     * 绘制每块饼
     *
     * @param canvas
     */
    private void drawDataSlices(Canvas canvas) {

        //如果当前没有数据
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        float currentStartAngle = -90f;// 开始绘图的角度
        for (int i = 0; i < dataList.size(); i++) {
            // 计算出当前数据的百分比
            float percentage = (float) (dataList.get(i).getValue() / dataTotal);
            float currentSweepAngle = percentage * 360 * animationProgress;// 扇形所占的角度
            fillPaint.setColor(dataList.get(i).getColor());
            // Set after setColor so the entity's own alpha overrides the alpha in its color.
            fillPaint.setAlpha(dataList.get(i).getAlpha());
            if (selectedIndex - 1 == i) {
                canvas.drawArc(highlightBounds, currentStartAngle, currentSweepAngle,
                        true, fillPaint);
            } else {
                // Unselected slices use the full outer radius; the layers drawn later cover their
                // centre.
                canvas.drawArc(pieBounds, currentStartAngle, currentSweepAngle,
                        true, fillPaint);
            }

            dataStartAngles[i] = currentStartAngle;// 保存每块饼的开始角度
            currentStartAngle += currentSweepAngle;// 累计角度

        }
    }

    public void setDataList(List<PieDataEntity> dataList) {
        this.dataList = dataList;
        // The total is reset and re-summed from the new list, so each slice's share is its value
        // over this sum.
        dataTotal = 0f;
        for (PieDataEntity f : this.dataList) {
            dataTotal += f.getValue();
        }
        // A fresh array per call keeps its length equal to the list drawDataSlices writes through.
        dataStartAngles = new float[this.dataList.size()];
        invalidate();
    }

    public void setDataListCategory(List<PieDataEntity> dataList) {
        this.categoryList = dataList;
        categoryTotal = 0f;
        for (PieDataEntity f : this.categoryList) {
            categoryTotal += f.getValue();
        }
        // Same steps as setDataList, for the inner ring.
        categoryStartAngles = new float[this.categoryList.size()];
        invalidate();
    }
}
