/*
 * Item decoration that paints horizontal bars between rows of a RecyclerView. getItemOffsets
 * reserves dividerHeight of space below each item except the last adapter item, and only for
 * vertical LinearLayoutManagers. onDraw then fills the space below each visible child except the
 * last with a solid-colour rectangle, inset by the left and right offsets.
 */
package com.evlavo.fund.business.classes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 线性分割线
 */

public class LineDivider extends RecyclerView.ItemDecoration {

    /**
     * 分割线高度
     */
    protected int dividerHeight;
    /**
     * 偏移
     */
    protected int leftOffset,rightOffset;
    /**
     * 画笔
     */
    protected Paint paint;
    /**
     * 颜色
     */
    protected int color;
    /**
     * A single rectangle reused for every divider, so drawing allocates nothing per frame.
     */
    protected final RectF bounds;

    public LineDivider(int dividerHeight, int leftOffset, int rightOffset, int color) {
        this.dividerHeight = dividerHeight;
        this.leftOffset = leftOffset;
        this.rightOffset = rightOffset;
        paint = new Paint();
        this.color = color;
        bounds = new RectF();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        paint.setColor(color);
        // Stops one short of the child count, so 5 visible children get 4 bars.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View view = parent.getChildAt(i);
            bounds.left = view.getLeft() + leftOffset;
            bounds.right = view.getRight() - rightOffset;
            // Each bar starts at the child's bottom edge, inside the gap that getItemOffsets
            // reserved.
            bounds.top = view.getBottom();
            bounds.bottom = bounds.top + dividerHeight;
            c.drawRect(bounds, paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Grid, horizontal and other managers get no reserved space.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (layoutManager.getOrientation() != LinearLayoutManager.VERTICAL) {
            return;
        }
        // The last adapter item gets no gap below it.
        if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
            return;
        }
        outRect.bottom = dividerHeight;
    }
}
