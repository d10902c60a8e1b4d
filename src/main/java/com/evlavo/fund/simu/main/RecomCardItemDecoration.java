package com.evlavo.fund.simu.main;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.lib.utils.DensityUtils;

/**
 * Spacing of the private-fund home's horizontal recommend cards: a gap of {@code spaceDp} between
 * cards and before the first one; with {@code includeEnd} also after the last one.
 */
public class RecomCardItemDecoration extends RecyclerView.ItemDecoration {

    private final boolean includeEnd;
    private final int space;

    public RecomCardItemDecoration(boolean includeEnd, int spaceDp) {
        this.includeEnd = includeEnd;
        this.space = DensityUtils.dip2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        outRect.left = space;
        outRect.right = includeEnd && position == count - 1 ? space : 0;
    }
}
