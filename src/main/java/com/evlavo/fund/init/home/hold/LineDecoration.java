/*
 * Draws thin horizontal lines over a RecyclerView's visible children after they are drawn. The
 * line type picks one of three drawers at construction: lines between rows, lines below every row,
 * or lines at the top of every row. Each line runs from the parent's left padding plus margins[0]
 * to the width minus the right padding. Item offsets are left at the default, so the lines paint
 * over item content instead of taking space of their own.
 */
package com.evlavo.fund.init.home.hold;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.lib.utils.AppLog;

public class LineDecoration extends RecyclerView.ItemDecoration {
    public static final int TYPE_TOP = 1;
    public static final int TYPE_BETWEEN = 2;
    public static final int TYPE_BOTTOM = 3;

    private LineDrawer drawer;
    private int color;
    private int[] margins;
    private int strokeWidth;

    private int lineType;

    public LineDecoration(int color, int[] margins, int strokeWidth, int type) {
        this.lineType = TYPE_BETWEEN;
        this.color = color;
        this.margins = margins;
        this.strokeWidth = strokeWidth;
        // The TYPE_BETWEEN default is overwritten here. An unknown type still ends up with a
        // between drawer through createDrawer's default branch.
        this.lineType = type;
        // A null or wrong-length margins array becomes four zeros, so the drawers can index 0 and
        // 1 without checks.
        if (margins == null || margins.length != 4) {
            this.margins = new int[4];
        }
        this.drawer = createDrawer(this.lineType);
    }

    private LineDrawer createDrawer(int type) {
        switch (type) {
            case TYPE_BETWEEN:
                return new BetweenLineDrawer();
            case TYPE_BOTTOM:
                return new BottomLineDrawer();
            case TYPE_TOP:
                return new TopLineDrawer();
            default:
                return new BetweenLineDrawer();
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int childCount = parent.getChildCount();

        // A new Paint is built on every draw pass. Its colour and stroke width come from the
        // constructor and never change.
        Paint paint = new Paint();
        paint.setColor(this.color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.strokeWidth);
        drawer.draw(c, parent, margins, childCount, paint);
    }

    /**
     * Adds no offsets, so each line is painted over whatever sits at its y position.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }


    private interface LineDrawer {
        void draw(Canvas canvas, RecyclerView parent, int[] margins, int childCount, Paint paint);
    }

    private static class BetweenLineDrawer extends OffsetLineDrawer {
        @Override
        public void draw(Canvas canvas, RecyclerView parent, int[] margins, int childCount, Paint paint) {
            int startStop = parent.getPaddingLeft() + margins[0];
            AppLog.logTagged("DrawerBeTween", "parent.getPaddingLeft: " + parent.getPaddingLeft()+", marginLeft: "+margins[0]);
            int stopX = parent.getWidth() - parent.getPaddingRight();

            // Stops one short of childCount, so no line follows the last visible child. With 3
            // children, lines sit under children 0 and 1.
            for (int i = 0; i < childCount - 1; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The line y is the child's bottom plus its bottom margin, with no offset taken
                // from margins.
                int top = child.getBottom() + params.bottomMargin;
                Path path = new Path();
                path.moveTo(startStop, top);
                path.lineTo(stopX, top);
                canvas.drawPath(path, paint);
            }
        }

        @Override
        protected int getLineY(View child, RecyclerView.LayoutParams params, int lineY) {
            return 0;
        }
    }

    private abstract static class OffsetLineDrawer implements LineDrawer {
        @Override
        public void draw(Canvas canvas, RecyclerView parent, int[] margins, int childCount, Paint paint) {
            int startStop = parent.getPaddingLeft() + margins[0];

            int stopX = parent.getWidth() - parent.getPaddingRight();

            // Draws one line per visible child, including the last. The y comes from the
            // subclass's getLineY, which is passed margins[0], the same value that sets the left
            // start.
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int top = getLineY(child, params, margins[0]);
                Path path = new Path();
                path.moveTo(startStop, top);
                path.lineTo(stopX, top);
                canvas.drawPath(path, paint);
            }
        }

        protected abstract int getLineY(View child, RecyclerView.LayoutParams params, int lineY);
    }

    private static class BottomLineDrawer extends OffsetLineDrawer {

        @Override
        protected int getLineY(View child, RecyclerView.LayoutParams params, int lineY) {
            // For example, a bottom of 200, a bottomMargin of 4 and margins[0] of 16 give y = 220,
            // so margins[0] shifts the line both right and down.
            return child.getBottom() + params.bottomMargin + lineY;
        }

    }

    private static class TopLineDrawer implements LineDrawer {
        @Override
        public void draw(Canvas canvas, RecyclerView parent, int[] margins, int childCount, Paint paint) {
            int startStop = parent.getPaddingLeft() + margins[0];

            int stopX = parent.getWidth() - parent.getPaddingRight();

            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // For example, a top of 100, a topMargin of 0 and margins[1] of 2 give y = 103.
                int top = child.getTop() - params.topMargin + margins[1] + 1;
                Path path = new Path();
                path.moveTo(startStop, top);
                path.lineTo(stopX, top);
                canvas.drawPath(path, paint);
            }
        }
    }
}
