/*
 * Gives every item the same fixed gap on its right and bottom edges. Values are used as given, in
 * pixels, with no gap on the top or left edge.
 */
package com.evlavo.fund.group.recommend.history;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceDecoration extends RecyclerView.ItemDecoration {

    int bottomSpace;
    int rightSpace;

    public SpaceDecoration(int bottomSpace, int rightSpace) {
        this.bottomSpace = bottomSpace;
        this.rightSpace = rightSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The gap applies equally to the last item, so the list ends with trailing space as well.
        outRect.set(0, 0, rightSpace, bottomSpace);
    }
}
