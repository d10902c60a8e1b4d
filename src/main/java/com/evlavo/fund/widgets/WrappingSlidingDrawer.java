/*
 * Both constructors read orientation and topOffset into fields. onMeasure measures the handle
 * first, gives the content only the space left after the handle and topOffset, and then sizes the
 * drawer to their sum along the sliding axis. Across that axis, it takes the larger of the handle
 * and the content.
 */
package com.evlavo.fund.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SlidingDrawer;

/**
 * A SlidingDrawer that measures itself from the size of its handle and content
 * instead of filling its parent, taking the topOffset attribute into account.
 */
public class WrappingSlidingDrawer extends SlidingDrawer {

    private int topOffset;
    private boolean vertical;

    public WrappingSlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The platform orientation and topOffset attributes are read, with defaults
        // of vertical orientation and no offset.
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[] { android.R.attr.orientation, android.R.attr.topOffset });
        int orientation = a.getInt(0, SlidingDrawer.ORIENTATION_VERTICAL);
        // The offset dimension is truncated to whole pixels; it is 0 when the attribute is absent.
        topOffset = (int) a.getDimension(1, 0.0f);
        a.recycle();
        vertical = (orientation == SlidingDrawer.ORIENTATION_VERTICAL);
    }

    /**
     * Reads the same attributes, with the same defaults, as the three-argument constructor.
     */
    public WrappingSlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[] { android.R.attr.orientation, android.R.attr.topOffset });
        int orientation = a.getInt(0, SlidingDrawer.ORIENTATION_VERTICAL);
        topOffset = (int) a.getDimension(1, 0.0f);
        a.recycle();
        vertical = (orientation == SlidingDrawer.ORIENTATION_VERTICAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // The content size is derived by subtracting from the spec size, which has no meaningful
        // bound under UNSPECIFIED.
        if (widthSpecMode == MeasureSpec.UNSPECIFIED || heightSpecMode == MeasureSpec.UNSPECIFIED) {
            throw new RuntimeException("SlidingDrawer cannot have UNSPECIFIED dimensions");
        }

        final View handle = getHandle();
        final View content = getContent();

        // The handle is measured against the full parent specs because its size is subtracted from
        // the content's space.
        measureChild(handle, widthMeasureSpec, heightMeasureSpec);

        int height, width;

        if (vertical) {
            int contentWidthSpecMode = widthSpecMode;
            int contentHeightSpecMode = heightSpecMode;

            int contentWidthSpecSize = widthSpecSize;
            // Example: an 800 px AT_MOST height with a 60 px handle and a 40 px offset leaves the
            // content up to 700 px. If the content measures 300, the drawer's height is 40+60+300
            // = 400.
            int contentHeightSpecSize = heightSpecSize - handle.getMeasuredHeight() - topOffset;

            content.measure(MeasureSpec.makeMeasureSpec(contentWidthSpecSize, contentWidthSpecMode),
                    MeasureSpec.makeMeasureSpec(contentHeightSpecSize, contentHeightSpecMode));

            height = topOffset + handle.getMeasuredHeight() + content.getMeasuredHeight();
            // The width is the larger of the content and handle widths.
            width = content.getMeasuredWidth();
            if (handle.getMeasuredWidth() > width) {
                width = handle.getMeasuredWidth();
            }
        } else {
            int contentWidthSpecMode = widthSpecMode;
            int contentHeightSpecMode = heightSpecMode;

            // Mirrors the vertical case, with topOffset and the handle taken from the width
            // instead.
            int contentWidthSpecSize = widthSpecSize - handle.getMeasuredWidth() - topOffset;
            int contentHeightSpecSize = heightSpecSize;

            getContent().measure(MeasureSpec.makeMeasureSpec(contentWidthSpecSize, contentWidthSpecMode),
                    MeasureSpec.makeMeasureSpec(contentHeightSpecSize, contentHeightSpecMode));

            width = handle.getMeasuredWidth() + topOffset + content.getMeasuredWidth();
            height = content.getMeasuredHeight();
            if (handle.getMeasuredHeight() > height) {
                height = handle.getMeasuredHeight();
            }
        }

        // The drawer reports the wrapped size even when the parent offered more room.
        setMeasuredDimension(width, height);
    }
}
