/*
 * Item decoration that draws a divider between the items of a LinearLayoutManager list: below each
 * item of a vertical list, right of each item of a horizontal one. Given a height and a colour it
 * draws a bar of that size; otherwise the theme's list divider.
 */
package com.evlavo.fund.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Any orientation value other than LinearLayoutManager.VERTICAL is treated as horizontal, for both
 * spacing and drawing.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private Drawable mDivider;
    private Paint mPaint;
    /**
     * Kept when the theme's divider is missing or has no intrinsic height.
     */
    private int mDividerHeight = 2;

    /** The theme's list divider. */
    public RecycleViewDivider(Context context, int orientation) {
        mOrientation = orientation;
        // Reads android.R.attr.listDivider from the context's theme. The TypedArray is recycled
        // right after.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        // A drawable with no intrinsic size reports -1, so the default 2 px stays.
        if (mDivider != null && mDivider.getIntrinsicHeight() > 0) {
            mDividerHeight = mDivider.getIntrinsicHeight();
        }
    }

    /** A bar dividerHeight pixels thick in dividerColor. */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        // Chains to the theme constructor only to share setup, then drops its drawable, so only
        // the paint draws.
        this(context, orientation);
        mDivider = null;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Every item, the last included, reserves the divider's thickness below it so the
            // divider never overlaps the next item.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are walked, so dividers are drawn for the items laid out on
        // screen.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left, top, right, bottom;
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                // Starts below the bottom margin, inside the space getItemOffsets reserved.
                top = child.getBottom() + lp.bottomMargin;
                bottom = top + mDividerHeight;
            } else {
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
                left = child.getRight() + lp.rightMargin;
                right = left + mDividerHeight;
            }
            // With the theme constructor and a theme that has no divider, both the drawable and
            // the paint are null. Space is still reserved, but nothing is drawn.
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
            if (mPaint != null) {
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }
}
