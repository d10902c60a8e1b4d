/* Stand-in for MPAndroidChart's ViewPortHandler: the chart's size, the content rectangle inside the offsets,
 * and a touch matrix holding the zoom (scale) and drag (translation) of the content. */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ViewPortHandler {
    protected final Matrix mMatrixTouch = new Matrix();
    protected RectF mContentRect = new RectF();
    protected float mChartWidth = 0f;
    protected float mChartHeight = 0f;
    private float mScaleX = 1f;
    private float mScaleY = 1f;
    private float mTransX = 0f;
    private float mTransY = 0f;
    private float mMinScaleX = 1f;
    private float mMaxScaleX = Float.MAX_VALUE;

    public void setChartDimens(float width, float height) {
        float left = offsetLeft();
        float top = offsetTop();
        float right = offsetRight();
        float bottom = offsetBottom();
        mChartWidth = width;
        mChartHeight = height;
        restrainViewPort(left, top, right, bottom);
    }

    public boolean hasChartDimens() {
        return mChartHeight > 0 && mChartWidth > 0;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
    }

    public float offsetLeft() {
        return mContentRect.left;
    }

    public float offsetRight() {
        return mChartWidth - mContentRect.right;
    }

    public float offsetTop() {
        return mContentRect.top;
    }

    public float offsetBottom() {
        return mChartHeight - mContentRect.bottom;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public MPPointF getContentCenter() {
        return MPPointF.getInstance(mContentRect.centerX(), mContentRect.centerY());
    }

    public float getChartHeight() {
        return mChartHeight;
    }

    public float getChartWidth() {
        return mChartWidth;
    }

    public float getSmallestContentExtension() {
        return Math.min(mContentRect.width(), mContentRect.height());
    }

    public boolean isInBoundsX(float x) {
        return isInBoundsLeft(x) && isInBoundsRight(x);
    }

    public boolean isInBoundsY(float y) {
        return isInBoundsTop(y) && isInBoundsBottom(y);
    }

    public boolean isInBounds(float x, float y) {
        return isInBoundsX(x) && isInBoundsY(y);
    }

    public boolean isInBoundsLeft(float x) {
        return mContentRect.left <= x + 1;
    }

    public boolean isInBoundsRight(float x) {
        x = (float) ((int) (x * 100.f)) / 100.f;
        return mContentRect.right >= x - 1;
    }

    public boolean isInBoundsTop(float y) {
        return mContentRect.top <= y;
    }

    public boolean isInBoundsBottom(float y) {
        y = (float) ((int) (y * 100.f)) / 100.f;
        return mContentRect.bottom >= y;
    }

    /** The touch matrix: scale and translation of the content, applied after the value-to-pixel mapping. */
    public Matrix getMatrixTouch() {
        return mMatrixTouch;
    }

    /** Takes a new touch matrix, keeping the scale at least 1 and the content inside the view. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        // Unlike MPAndroidChart, which copies the limited matrix back into newMatrix and returns
        // newMatrix, this stub leaves newMatrix unchanged and returns its own touch matrix, so a
        // caller that keeps newMatrix still holds the unclamped values.
        mMatrixTouch.set(newMatrix);
        float[] v = new float[9];
        mMatrixTouch.getValues(v);
        mScaleX = Math.min(Math.max(mMinScaleX, v[Matrix.MSCALE_X]), mMaxScaleX);
        // The y scale is only kept at 1 or more here, while MPAndroidChart also clamps it between
        // a settable minimum and maximum y scale.
        mScaleY = Math.max(1f, v[Matrix.MSCALE_Y]);
        float maxTransX = -mContentRect.width() * (mScaleX - 1f);
        // Drag offsets are fixed at 0 here, so the content never moves past its edges, which
        // MPAndroidChart allows through its settable drag offsets.
        mTransX = Math.min(Math.max(v[Matrix.MTRANS_X], maxTransX), 0f);
        float maxTransY = mContentRect.height() * (mScaleY - 1f);
        mTransY = Math.max(Math.min(v[Matrix.MTRANS_Y], maxTransY), 0f);
        v[Matrix.MSCALE_X] = mScaleX;
        v[Matrix.MSCALE_Y] = mScaleY;
        v[Matrix.MTRANS_X] = mTransX;
        v[Matrix.MTRANS_Y] = mTransY;
        mMatrixTouch.setValues(v);
        if (invalidate && chart != null) {
            chart.invalidate();
        }
        return mMatrixTouch;
    }

    public void setMinimumScaleX(float xScale) {
        mMinScaleX = Math.max(1f, xScale);
        refresh(mMatrixTouch, null, false);
    }

    public void setMaximumScaleX(float xScale) {
        mMaxScaleX = xScale == 0f ? Float.MAX_VALUE : xScale;
        refresh(mMatrixTouch, null, false);
    }

    public void setMinMaxScaleX(float minScaleX, float maxScaleX) {
        mMinScaleX = Math.max(1f, minScaleX);
        mMaxScaleX = maxScaleX == 0f ? Float.MAX_VALUE : maxScaleX;
        refresh(mMatrixTouch, null, false);
    }

    public float getScaleX() {
        return mScaleX;
    }

    public float getScaleY() {
        return mScaleY;
    }

    public float getTransX() {
        return mTransX;
    }

    public float getTransY() {
        return mTransY;
    }

    public boolean isFullyZoomedOut() {
        return mScaleX <= 1f && mScaleY <= 1f;
    }

    public boolean hasNoDragOffset() {
        return mTransX == 0f && mTransY == 0f;
    }

    public boolean canZoomOutMoreX() {
        return mScaleX > mMinScaleX;
    }

    public boolean canZoomInMoreX() {
        return mScaleX < mMaxScaleX;
    }
}
