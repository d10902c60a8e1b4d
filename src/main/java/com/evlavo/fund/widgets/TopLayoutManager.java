/*
 * A LinearLayoutManager whose smoothScrollToPosition uses a scroller that brings the target item's
 * start edge to the RecyclerView's start edge, wherever the item currently is.
 */
package com.evlavo.fund.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 类描述：项目中用于实现recyclerView滚动并置顶至首项的自定义layoutManager<br>
 */
public class TopLayoutManager extends LinearLayoutManager {

    public TopLayoutManager(Context context) {
        super(context);
    }

    public TopLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public TopLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built on every call, and its target must be set before
        // startSmoothScroll.
        LinearSmoothScroller topScroller = new TopSmoothScroller(recyclerView.getContext());
        topScroller.setTargetPosition(position);
        startSmoothScroll(topScroller);
    }

    /**
     * The snapPreference argument is never consulted, so the target item is aligned to the start
     * whether the scroll runs forward or backward.
     */
    private static class TopSmoothScroller extends LinearSmoothScroller {

        TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd,
                                    int boxStart, int boxEnd, int snapPreference) {
            // Example: an item at viewStart 450 in a list with boxStart 0 gives -450, which moves
            // the item up by 450 px.
            return boxStart - viewStart;
            // viewStart为获得要在recyclerView中置顶展示的position的view的顶部坐标，boxStart为recyclerView顶部坐标
            // 将要置顶展示的position的顶部移动到recyclerView顶部，即boxStart - viewStart的偏移量，
            // 即实现置顶的效果
        }
    }
}
