/*
 * Item decoration that gives every item the same offsets: horizontalSpace on the left and right,
 * verticalSpace on the top and bottom, in pixels as RecyclerView offsets are.
 */
package com.evlavo.fund.user.acctnew.tax;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceDecoration extends RecyclerView.ItemDecoration {
    private  int horizontalSpace;
    private  int verticalSpace;

    public SpaceDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,  RecyclerView parent,  RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // With (10, 10), two neighbouring items end up 20 pixels apart, because each adds its own
        // offset.
        outRect.bottom = outRect.top = verticalSpace;
        outRect.right = outRect.left = horizontalSpace;
    }
}
