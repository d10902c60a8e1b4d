/*
 * Fills each RecyclerView item's offset rect in getItemOffsets, choosing a linear or grid strategy
 * from the layoutType passed to the constructor. For GRID and STAGGERED_GRID the span count is
 * read from the layout manager on every call and stored in a field that the grid routine then
 * reads, so that field only holds a usable value after getItemOffsets sets it. The single-spacing
 * constructors feed the linear and grid routines. The constructor taking horizontal and vertical
 * spaces sets only horizontalSpace, verticalSpace and headerCount, and the linear and grid
 * routines do not read the two spaces.
 */
package com.evlavo.fund.base.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Type codes matched in getItemOffsets; any other value leaves the offset rect as RecyclerView
     * passed it.
     */
    public static final int LINEAR = 0;
    public static final int GRID = 1;
    public static final int STAGGERED_GRID = 2;

    private int spacing;
    private boolean includeEdge;

    private int spanCount;

    private int horizontalSpace, verticalSpace;

    private int headerCount;

    private int layoutType;


    public SpaceItemDecoration(int horizontalSpace, int verticalSpace, int headerCount, int layoutType) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.headerCount = headerCount;
        this.layoutType = layoutType;
    }

    public SpaceItemDecoration(int spacing, boolean includeEdge, int layoutType) {
        this(spacing, 0, includeEdge, layoutType);
    }

    public SpaceItemDecoration(int spacing, int headerCount, boolean includeEdge, int layoutType) {
        this.spacing = spacing;
        this.headerCount = headerCount;
        this.includeEdge = includeEdge;
        this.layoutType = layoutType;
    }

    public SpaceItemDecoration(int spacing, int headerCount, int layoutType) {
        this(spacing, headerCount, true, layoutType);
    }

    public SpaceItemDecoration(int spacing, int layoutType) {
        this(spacing, 0, true, layoutType);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The layout manager is cast without a check, so the type given to the constructor must
        // match the RecyclerView's manager or a ClassCastException is thrown.
        switch (layoutType){
            case LINEAR:
                applyLinearOffsets(outRect, view, parent, state);
                break;
            case GRID:
                spanCount = ((GridLayoutManager)parent.getLayoutManager()).getSpanCount();
                applyGridOffsets(outRect, view, parent, state);
                break;
            case STAGGERED_GRID:
                spanCount = ((StaggeredGridLayoutManager)parent.getLayoutManager()).getSpanCount();
                applyGridOffsets(outRect, view, parent, state);
                break;
        }
    }

    /**
     * Every item gets left, right and bottom spacing, and only layout position 0 also gets a top.
     * With spacing 8, neighbouring items sit 8 apart and the list has 8 above its first item and
     * below its last.
     */
    private void applyLinearOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state){
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
        // Add top margin only for the first item to avoid double space between items
        if (parent.getChildLayoutPosition(view) == 0)
            outRect.top = spacing;
        else
            outRect.top = 0;
    }

    private void applyGridOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state){

        // Headers are subtracted so column math starts at the first real item; with headerCount 1,
        // adapter position 1 becomes position 0, column 0.
        int position = parent.getChildAdapterPosition(view) - headerCount;

        // Every header (negative position) is skipped and gets no offsets.
        if (position < 0) return;

        // Staggered items report the span they were actually placed in, since their column does
        // not follow from position; grid items use position modulo spanCount.
        int column = view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams
                ? ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex()
                : position % spanCount;
        // With spacing 12 and 3 columns, column 0 gets left 12 and right 4, column 1 gets 8 and 8,
        // and column 2 gets 4 and 12. Each inner gap is then 4+8=12, matching the outer edges.
        // Only the first row gets a top, and every item gets a bottom.
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount)
                outRect.top = spacing;
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount)
                outRect.top = spacing;
        }
    }

    /**
     * Uses horizontalSpace and verticalSpace with the adapter item count. countOffset is the size
     * of the last partial row. With 7 items in 3 spans it is 1, so only position 6 gets a bottom.
     * With 6 items it is 0, so positions 3 to 5 do.
     */
    private void applyGridEdgeOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state){
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();

        // 最后一行（列）的项数，为0表示正好排满
        int countOffset = layoutManager.getItemCount() % layoutManager.getSpanCount();
        // 计算当前view是第几个
        int currentPosition = parent.getChildAdapterPosition(view);
        if (layoutManager.getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
            if (countOffset == 0 && currentPosition > layoutManager.getItemCount() - layoutManager.getSpanCount() - 1) {
                //最后一行
                outRect.bottom = verticalSpace;
            } else if (countOffset != 0 && currentPosition > layoutManager.getItemCount() - countOffset - 1) {
                //最后行不满一行
                outRect.bottom = verticalSpace;
            }
            // 计算当前view是第几列
            int spanIndex = (currentPosition + 1 - headerCount) % layoutManager.getSpanCount();
            // 都绘制顶部
            outRect.top = verticalSpace;
            outRect.left = horizontalSpace / 2;
            outRect.right = horizontalSpace / 2;
        } else {
            if (countOffset == 0 && currentPosition > layoutManager.getItemCount() - layoutManager.getSpanCount() - 1) {
                //最后一列
                outRect.right = horizontalSpace;
            } else if (countOffset != 0 && currentPosition > layoutManager.getItemCount() - countOffset - 1) {
                //最后列不满一列
                outRect.right = horizontalSpace;
            }
            // In horizontal orientation, positions 2, 5, 8 with span 3 end a column and get bottom
            // space, while the right space set above marks the last column.
            if((currentPosition + 1) % layoutManager.getSpanCount() == 0){
                outRect.bottom = verticalSpace;
            }
            // 都绘制顶部
            outRect.top = verticalSpace;
            outRect.left = horizontalSpace;
        }
    }

    /**
     * Source-retained, so it is dropped at compile time; type defaults to LINEAR.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LayoutManager {

        int type() default LINEAR;

    }
}
