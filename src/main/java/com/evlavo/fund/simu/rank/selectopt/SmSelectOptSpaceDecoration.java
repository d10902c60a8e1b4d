/*
 * Gives every item in a list the same fixed spacing on all four sides.
 */
package com.evlavo.fund.simu.rank.selectopt;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SmSelectOptSpaceDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpace;
    private int verticalSpace;

    public SmSelectOptSpaceDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Offsets are in pixels and overwrite the zeroes set by super. With the adapter's 15 and
        // 15, two neighbouring tabs end up 30 pixels apart, since each contributes its own margin.
        outRect.top = verticalSpace;
        outRect.bottom = verticalSpace;
        outRect.left = horizontalSpace;
        outRect.right = horizontalSpace;
    }
}
