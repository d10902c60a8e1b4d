/*
 * Item decoration that spaces a horizontal LinearLayoutManager list: the first item gets a leading
 * offset, the last a trailing offset, and the rest a left gap.
 */
package com.evlavo.fund.common.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDivider extends RecyclerView.ItemDecoration {

    private int firstItemLeftOffset;
    private int lastItemRightOffset;
    private int itemSpacing;

    public HorizontalDivider(int firstItemLeftOffset, int lastItemRightOffset, int itemSpacing) {
        this.firstItemLeftOffset = firstItemLeftOffset;
        this.lastItemRightOffset = lastItemRightOffset;
        this.itemSpacing = itemSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast throws for any other layout manager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // Checked before the first-item case, so a one-item list gets left = itemSpacing and never
        // firstItemLeftOffset; e.g. 3 items with (16, 16, 8) get lefts 16, 8, 8 and a last right
        // of 16.
        if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
            outRect.right = lastItemRightOffset;
            outRect.left = itemSpacing;
        } else if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = firstItemLeftOffset;
        } else {
            // A view with no adapter position (-1) also takes this branch.
            outRect.left = itemSpacing;
        }
    }
}
