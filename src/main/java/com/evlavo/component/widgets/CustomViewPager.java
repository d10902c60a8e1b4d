package com.evlavo.component.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

/**
 * A pager as tall as its current page: each page tells it its view (setObjectForPosition), and
 * resetHeight re-measures for a page. Swiping can be turned off.
 */
public class CustomViewPager extends CanScrollViewPager {

    private final SparseArray<View> pages = new SparseArray<>();
    private int current;

    public CustomViewPager(Context context) {
        this(context, null);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(View view, int position) {
        pages.put(position, view);
    }

    /** Takes the height of the page at position. */
    public void resetHeight(int position) {
        current = position;
        requestLayout();
    }

    public void updateHeight(int position) {
        resetHeight(position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pages.get(current);
        if (page != null && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // the same under the names some callers use

    public void onPageChanged(int position) {
        resetHeight(position);
    }

    public void refreshPage(int position) {
        resetHeight(position);
    }

    public void updateCurrentPage(int position) {
        resetHeight(position);
    }
}
