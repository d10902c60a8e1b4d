/*
 * Draws a dashed grey separator under each row of a RecyclerView except the last. getItemOffsets
 * reserves a gap under those rows, and onDraw strokes the dash through the middle of that gap.
 * Both use the same position test, so the space and the line always match.
 */
package com.evlavo.fund.base.widget;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A dashed line between the rows of a vertical list (reply and comment lists): 1px, grey, drawn
 * across the row's width under every row but the last, in the same dash style as DashLineView.
 */
public class DashLineDecorationNormal extends RecyclerView.ItemDecoration {

    private final Paint paint;
    /**
     * Both the stroke width and the height of the gap left under a row, in pixels, so the line
     * fills the gap exactly.
     */
    private final int thickness = 2;

    public DashLineDecorationNormal() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xFFD5D5D5);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thickness);
        // Dashes 4px long with 4px gaps between them, starting with no phase offset.
        paint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With 5 items, positions 0 to 3 get a 2px bottom gap and position 4 gets none. A view
        // with no adapter position (-1) also gets none.
        outRect.set(0, 0, 0, position >= 0 && position < count - 1 ? thickness : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Skips the rows that got no gap. With an empty or missing adapter, count - 1 is -1,
            // so every child is skipped.
            if (position < 0 || position >= count - 1) {
                continue;
            }
            // Half the thickness below the row's bottom is the centre of the reserved gap.
            float y = child.getBottom() + thickness / 2f;
            c.drawLine(child.getLeft(), y, child.getRight(), y, paint);
        }
    }
}
