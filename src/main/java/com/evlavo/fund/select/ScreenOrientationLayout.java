/*
 * Lays its children out in one left-to-right row. onMeasure measures each child with margins and
 * adds up the widths and left margins of children that are not GONE; the height stays at the
 * ViewGroup default. onLayout then places each visible child at the running x offset plus its left
 * margin, and at top padding plus its top margin. The layout-params overrides give
 * MarginLayoutParams to children inflated from XML or added without params, so both passes can
 * read margins.
 */
package com.evlavo.fund.select;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ScreenOrientationLayout extends ViewGroup {
    public ScreenOrientationLayout(Context context) {
        super(context);
    }

    public ScreenOrientationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScreenOrientationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScreenOrientationLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height comes from super.onMeasure, which uses the default size for the given spec, not
        // the children's heights.
        int heightMeasured = getMeasuredHeight();
        int width = 0;
        int childCount = getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View child = this.getChildAt(i);
            // GONE children are measured too but are skipped in the sum below.
            this.measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            // Only left margins count; right margins and padding do not widen the row. Example:
            // widths 100 and 60 with left margins 8 and 4 give 172.
            int widthSpace =
                    lp instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) lp).leftMargin : 0;


            if (child.getVisibility() != View.GONE) {
                width += child.getMeasuredWidth() + widthSpace;
            }
        }

        width = Math.max(width, getMinimumWidth());
        setMeasuredDimension(width, heightMeasured);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // x starts at the left padding and advances by each visible child's width plus left
        // margin. y stays at the top padding for every child, so all children are top-aligned.
        int offsetX = getPaddingLeft();
        int offsetY = this.getPaddingTop();
        int i = 0;

        for (int count = this.getChildCount(); i < count; ++i) {
            View child = this.getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();

            int lw = 0;
            int lh = 0;
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                lw = ((ViewGroup.MarginLayoutParams) lp).leftMargin;
                lh = ((ViewGroup.MarginLayoutParams) lp).topMargin;
            }

            if (child.getVisibility() != GONE) {

                child.layout(offsetX + lw, offsetY + lh, offsetX + lw + w, offsetY + lh + h);
                offsetX += w + lw;
            }
        }

    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new ViewGroup.MarginLayoutParams(lp);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewGroup.MarginLayoutParams(getContext(), attrs);
    }
}
