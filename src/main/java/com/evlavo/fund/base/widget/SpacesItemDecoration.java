/*
 * Spacing decoration for RecyclerViews on a LinearLayoutManager, with two vertical modes and one
 * horizontal mode. With showBackground, onDraw fills the canvas gray before items are drawn, and
 * vertical items get a 1-pixel bottom gap except the last, so the fill shows through those gaps.
 * Otherwise, vertical items after the first get topSpace unless their adapter position is listed
 * in excludedPositions. Horizontal lists put space left of every item and right of the last.
 */
package com.evlavo.fund.base.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space, topSpace;
    /**
     * Replaced outright by the list constructor and by the setter; it must not be null for a
     * vertical list without background, since indexOf is called on it there.
     */
    private List<Integer> excludedPositions = new ArrayList<>();
    private boolean showBackground;

    public SpacesItemDecoration(int space, int topSpace, List<Integer> excludedPositions) {
        this.space = space;
        this.topSpace = topSpace;
        this.excludedPositions = excludedPositions;
    }

    public SpacesItemDecoration(int space, int topSpace, boolean showBackground) {
        this.space = space;
        this.topSpace = topSpace;
        this.showBackground = showBackground;
    }

    /**
     * Background mode with no spacing, giving only the gray 1-pixel separators in vertical lists.
     */
    public SpacesItemDecoration() {
        this(0, 0, true);
    }

    /**
     *
     * @param topSpace  垂直方向除第一项外每项的 top
     */
    public SpacesItemDecoration(int topSpace) {
        this(0, topSpace);
    }

    public SpacesItemDecoration(int space, int topSpace) {
        this(space, topSpace, false);
    }

    public void setExcludedPositions(List<Integer> excludedPositions) {
        this.excludedPositions = excludedPositions;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (showBackground)
            c.drawColor(Color.parseColor("#eaeaea"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // Cast without a check, so the RecyclerView needs a LinearLayoutManager or subclass such
        // as GridLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (layoutManager.getOrientation() == RecyclerView.VERTICAL) {           //垂直
            if (showBackground) {
                if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1)                                      //最后一项
                    outRect.bottom = 0;
                else
                    outRect.bottom = 1;
            } else {
                int position = parent.getChildAdapterPosition(view);
                if (parent.getChildAdapterPosition(view) != 0                  //第一项
                        && excludedPositions.indexOf(position) < 0)
                    outRect.top = topSpace;
            }
        } else {                                       //水平
            // With space 10 and three items, each item's left offset is the only thing between
            // neighbours, so inner gaps are 10 and both outer edges are 10.
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1)                                      //水平且是最后一项，右部有空间
                outRect.right = space;
            outRect.left = space;
        }
    }
}
