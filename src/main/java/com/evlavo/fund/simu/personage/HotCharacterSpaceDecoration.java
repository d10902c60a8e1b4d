/*
 * Adds item spacing to a list: every item gets the given space on its left, and only the last item
 * also gets it on its right.
 */
package com.evlavo.fund.simu.personage;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HotCharacterSpaceDecoration extends RecyclerView.ItemDecoration {
    private int leftSpace;
    private int rightSpace;

    public HotCharacterSpaceDecoration(int space) {
        this.leftSpace = space;
        this.rightSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = leftSpace;

        // Requires a LinearLayoutManager; with none attached, only the left space applies. Example
        // with space 8 and 3 items: all three get left 8, and position 2 also gets right 8.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (layoutManager == null){
            return;
        }
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int itemCount = layoutManager.getItemCount();
        if (childAdapterPosition == itemCount - 1){
            outRect.right = rightSpace;
        }
    }
}
