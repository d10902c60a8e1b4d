package com.evlavo.fund.hold;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the items of the holding page's horizontal column list: every item but the first
 * is set off from the one before it by the given width in pixels.
 */
public class HoldShareSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public HoldShareSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = space;
        }
    }
}
