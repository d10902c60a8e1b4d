/*
 * Adds thin gaps and light gray grid lines to a RecyclerView laid out as a grid of three columns.
 * getItemOffsets reserves half a dp to the left of cells outside the first column and below the
 * first row. onDraw paints one-pixel lines along the bottom and right edge of each attached child,
 * so the lines fall in or beside those gaps.
 */
package com.evlavo.fund.simu.main;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.lib.utils.DensityUtils;

public class RecomFuncItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        // With no layout manager set, the offsets left by super stay as they are; the cast above
        // throws if the manager is not a GridLayoutManager.
        if (gridLayoutManager == null) {
            return;
        }

        // Three columns: inset every cell except the first of a row, and the first row from below.
        if ((parent.getChildAdapterPosition(view)) % 3 != 0) {
            // Example: position 4 gives 4 % 3 = 1, so it gets the left inset, while positions 0, 3
            // and 6 start a row and get none.
            outRect.left = DensityUtils.dip2px(0.5f);
        } else {
            outRect.left = DensityUtils.dip2px(0f);
        }
        if ((parent.getChildAdapterPosition(view)) < 3 ) {
            outRect.bottom = DensityUtils.dip2px(0.5f);
        } else {
            outRect.bottom = DensityUtils.dip2px(0f);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawDividers(c, parent);
    }

    private void drawDividers(Canvas c, RecyclerView parent) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xffeaeaea);
        paint.setStyle(Paint.Style.FILL);

        final int childCount = parent.getChildCount();
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            final View child = parent.getChildAt(childIndex);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Divide the row.
            int left = child.getLeft();
            int right = child.getRight();
            // The horizontal line starts just below the child's bottom margin and is one pixel
            // tall.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + 1;
            c.drawRect(left, top, right, bottom, paint);

            // Divide the column.
            top = child.getTop();
            // Running one pixel past the bottom lets the vertical line meet the horizontal line
            // drawn below it, closing the corner.
            bottom = child.getBottom() + 1;
            left = child.getRight() + params.rightMargin;
            right = left + 1;
            c.drawRect(left, top, right, bottom, paint);
        }
    }
}
