/*
 * Horizontal spacing for RecyclerView items: a leading gap before the first item, a trailing gap
 * after each item, and an optional separate trailing gap for the last one.
 */
package com.evlavo.fund.main.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HomeSpaceDecoration extends RecyclerView.ItemDecoration {
    int firstSpace;
    int normalSpace;
    int lastSpace;

    public HomeSpaceDecoration(int firstSpace, int normalSpace) {
        this.firstSpace = firstSpace;
        this.normalSpace = normalSpace;
    }

    /**
     * The first item gets firstSpace on the left. The last item gets lastSpace on its right only
     * when lastSpace is non-zero, so with the two-argument constructor it gets normalSpace. An
     * exception, such as one from a null adapter, is printed and the offset is left as it was.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        try {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.set(firstSpace, 0, normalSpace, 0);
            } else {
                if (lastSpace != 0
                        && parent.getChildAdapterPosition(view) == (parent.getAdapter().getItemCount() - 1)) {
                    outRect.set(0, 0, lastSpace, 0);
                } else {
                    outRect.set(0, 0, normalSpace, 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public HomeSpaceDecoration(int firstSpace, int lastSpace, int normalSpace) {
        this.firstSpace = firstSpace;
        this.lastSpace = lastSpace;
        this.normalSpace = normalSpace;
    }
}
