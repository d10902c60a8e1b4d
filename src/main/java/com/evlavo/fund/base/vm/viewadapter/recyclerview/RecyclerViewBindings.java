/*
 * Turns DecorationHolder values from view models into item decorations on lists. The factory
 * methods return holders whose lambdas convert the dp gap to pixels only when create runs. The
 * itemDecoration binding adapter calls create with the list itself and adds the result. A linear
 * decoration leaves a gap after every item but the last. A grid decoration spreads the gap across
 * the columns so that every cell keeps the same width.
 */
package com.evlavo.fund.base.vm.viewadapter.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.vm.callback.DecorationHolder;
import com.evlavo.lib.utils.DensityUtils;

/** The lists' binding adapters: the item decoration a view model holds. */
public class RecyclerViewBindings {

    private RecyclerViewBindings() {
    }

    @BindingAdapter(value = {"itemDecoration"})
    public static void setItemDecoration(RecyclerView recyclerView,
                                         DecorationHolder<RecyclerView, RecyclerView.ItemDecoration> holder) {
        // A null holder adds no decoration and leaves the list's existing decorations unchanged.
        if (holder != null) {
            recyclerView.addItemDecoration(holder.create(recyclerView));
        }
    }

    /** A gap of spaceDp dp after each item but the last: below it when vertical, to its right otherwise. */
    public static DecorationHolder<RecyclerView, RecyclerView.ItemDecoration> decorationHolder(float spaceDp, boolean vertical) {
        // The pixel size is computed inside the lambda, at create time, not when the holder is
        // made.
        return view -> new SpaceDecoration(DensityUtils.dip2px(spaceDp), vertical);
    }

    public static DecorationHolder<RecyclerView, RecyclerView.ItemDecoration> divider(float spaceDp, boolean vertical) {
        return decorationHolder(spaceDp, vertical);
    }

    public static DecorationHolder<RecyclerView, RecyclerView.ItemDecoration> createDecoration(float spaceDp, boolean vertical) {
        return decorationHolder(spaceDp, vertical);
    }

    private static class SpaceDecoration extends RecyclerView.ItemDecoration {
        private final int space;
        private final boolean vertical;

        SpaceDecoration(int space, boolean vertical) {
            this.space = space;
            this.vertical = vertical;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Subtracting 1 skips the last item. A position of -1, meaning a view that has no
            // adapter position, gets no offset either. With 3 items, positions 0 and 1 get the
            // gap.
            if (position >= 0 && position < state.getItemCount() - 1) {
                if (vertical) {
                    outRect.bottom = space;
                } else {
                    outRect.right = space;
                }
            }
        }
    }
    /** A grid of spanCount columns with a gap of spaceDp dp between columns and between rows. */
    public static DecorationHolder<RecyclerView, RecyclerView.ItemDecoration> itemDecoration(int spanCount, float spaceDp) {
        return view -> new GridSpaceDecoration(spanCount, DensityUtils.dip2px(spaceDp));
    }

    private static class GridSpaceDecoration extends RecyclerView.ItemDecoration {
        private final int spanCount;
        private final int space;

        GridSpaceDecoration(int spanCount, int space) {
            this.spanCount = spanCount;
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position < 0) {
                return;
            }
            // With spanCount 3 and space 30: column 0 gets left 0 and right 20, column 1 gets 10
            // and 10, column 2 gets 20 and 0. Every gap between columns is then 30, and each cell
            // loses 20, so all cells are the same width.
            int column = position % spanCount;
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            // The first row gets no top gap, so the gap appears only between rows.
            if (position >= spanCount) {
                outRect.top = space;
            }
        }
    }
}
