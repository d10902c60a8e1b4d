/*
 * Lays out its children in one horizontal row. Each child gets the same width and the parent's
 * height, and neighbours are separated by a gap of twice tagHorizontalMargin. The margin and width
 * ratio come from styled attributes, with defaults of 5dp and 1.0. onMeasure computes tagWidth and
 * replaces every child's layout params. onLayout then places the children from the stored
 * tagWidth, so it relies on a measure pass having run first.
 */
package com.evlavo.fund.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.evlavo.fund.R;
import com.evlavo.lib.utils.AppLog;

public class TagContainer extends ViewGroup {

    public static final float defaultMarginDp = 5.0f;
    public static final float defaultWidthRatio = 1.0f;

    private final String logTag = "TagContainer";

    /**
     * Half of the gap between neighbouring tags, in pixels.
     */
    private int tagHorizontalMargin;
    /**
     * Fraction of the row each tag occupies; 1/n fits n tags exactly.
     */
    private float widthRatio;
    private int tagWidth;

    public TagContainer(Context context) {
        super(context);
        readAttributes(context, null, 0);
    }

    public TagContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public TagContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
    }

    public TagContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        readAttributes(context, attrs, defStyleAttr, 0);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray attributes = context.obtainStyledAttributes(
                attrs, R.styleable.TagContainer, defStyleAttr, defStyleRes);

        // A dimension set in XML is used as pixels; otherwise 5dp is converted with dpToPx.
        tagHorizontalMargin = attributes.getDimensionPixelSize(R.styleable.TagContainer_tagHMargin, dpToPx(defaultMarginDp));
        widthRatio = attributes.getFloat(R.styleable.TagContainer_tagWidthRatio, defaultWidthRatio);

        attributes.recycle();
    }

    /**
     * Uses the system display metrics rather than the context's, and truncates. Example: 5dp at
     * density 2.0 gives 10 px.
     */
    static int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);

        AppLog.logTagged(logTag, "width of container: " + width);

        // Measure child
        ViewGroup.MarginLayoutParams containerLayoutParams = ((MarginLayoutParams) getLayoutParams());
        // The cast above requires the parent to supply MarginLayoutParams, or it throws
        // ClassCastException. The container's margins are only logged.
        AppLog.logTagged(logTag, "left margin of container: " + containerLayoutParams.leftMargin);
        AppLog.logTagged(logTag, "right margin of container: " + containerLayoutParams.rightMargin);
        AppLog.logTagged(logTag, "child count: " + getChildCount());

        // Removes the gaps so that n tags of ratio 1/n plus their n-1 gaps fill the width.
        // Example: width 300, margin 10, ratio 0.5 gives 300 - 1*20 = 280, so tagWidth is 140, and
        // 140+20+140 = 300. A ratio of 1.0 leaves the full width.
        int remainingWidth =  (int)(width - (1.0f / widthRatio - 1.0f) * tagHorizontalMargin * 2);

        tagWidth = (int) (remainingWidth * widthRatio);

        AppLog.logTagged(logTag, "tagMargin: " + tagHorizontalMargin);
        AppLog.logTagged(logTag, "tagWidth: " + tagWidth);

        for (int i = 0; i < getChildCount(); i++) {

            View child = getChildAt(i);
            // measure child

            MarginLayoutParams childLayoutParams = new MarginLayoutParams(tagWidth, LayoutParams.MATCH_PARENT);
            // Every measure pass replaces the child's params, discarding any set elsewhere. The
            // first child drops its left margin and the last child drops its right margin.
            childLayoutParams.leftMargin =  childLayoutParams.rightMargin = tagHorizontalMargin;
            if (i == 0) {
                childLayoutParams.leftMargin =  0;
            }
            if (i == getChildCount() - 1) {
                childLayoutParams.rightMargin = 0;
            }
            child.setLayoutParams(childLayoutParams);

            // The width is forced to exactly tagWidth. The height follows the container's height
            // spec through the MATCH_PARENT params.
            this.measureChild(child, MeasureSpec.makeMeasureSpec(tagWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
            AppLog.logTagged(logTag, "onMeasure, child Width measured: " + child.getMeasuredWidth());
            AppLog.logTagged(logTag, "onMeasure, child height measured: " + child.getMeasuredHeight());

        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {


        int currentLeft = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.MarginLayoutParams lp = ((MarginLayoutParams) child.getLayoutParams());

            // Example with tagWidth 140 and margin 10: the children start at 0, 160 and 320.
            int margin = i == 0 ? 0 : tagHorizontalMargin * 2;

            int left = currentLeft + margin;

            // topMargin is always 0 because onMeasure rebuilt the params. Container padding is not
            // added to any position.
            child.layout(left, lp.topMargin, left + tagWidth, lp.topMargin + child.getMeasuredHeight());

            AppLog.logTagged(logTag, String.format("layout child, index:%d, left:%d", i, left));

            currentLeft = left + tagWidth;
        }

    }
}
