/*
 * Extends GridView so that light grey cell borders are drawn over the children after the children
 * themselves are drawn. Which right and bottom edges a cell gets depends on its index against the
 * column count. Empty slots in a short last row get extra vertical lines.
 */
package com.evlavo.fund.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class LineGridView extends GridView {

    public LineGridView(Context context) {
        super(context);
    }

    public LineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public LineGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int numColumns = 0;

// 列数是根据第一个子项的宽度计算的
        {
            View verifyChild = getChildAt(0);
            // No child, or a first child not yet measured (width 0), skips the borders and avoids
            // dividing by zero.
            if (verifyChild == null || verifyChild.getWidth() == 0) {
                return;
            }
            // Integer division, e.g. a 1080px grid with 360px cells gives 3 columns.
            numColumns = getWidth() / verifyChild.getWidth();
        }
        int childCount = getChildCount();

        Paint localPaint = new Paint();
        localPaint.setStyle(Paint.Style.STROKE);
        localPaint.setColor(Color.parseColor("#DDDDDD"));
        // With 7 children in 3 columns, indexes 2 and 5 get only a bottom line, index 6 gets only
        // a right line, and the others get both; with a full last row, e.g. 6 children, every cell
        // gets a bottom line.
        for (int i = 0; i < childCount; i++) {
            View cellView = getChildAt(i);

            /*
             * 根据网格行列的模运算决定每个网格要绘制哪些边界线。
             */
            if ((i + 1) % numColumns == 0) {
                /*
                 * 每行的最后一个网格只绘制下边界线
                 */
                canvas.drawLine(cellView.getLeft(), cellView.getBottom(),
                        cellView.getRight(), cellView.getBottom(), localPaint);
            } else if ((i + 1) > (childCount - (childCount % numColumns))) {
                /*
                 * 下面三个判断顺序不能乱。最后一行（不包括最后一列）只绘制右边界线
                 */
                canvas.drawLine(cellView.getRight(), cellView.getTop(),
                        cellView.getRight(), cellView.getBottom(), localPaint);
            } else {
                /*
                 * 一般情况需要绘制 右边界线、下边界线。
                 */
                canvas.drawLine(cellView.getRight(), cellView.getTop(),
                        cellView.getRight(), cellView.getBottom(), localPaint);
                canvas.drawLine(cellView.getLeft(), cellView.getBottom(),
                        cellView.getRight(), cellView.getBottom(), localPaint);
            }
        }

        /*
         * 最后一行未填满时，为空余位置补上竖线
         */
        if (childCount % numColumns != 0) {
            // For 7 children in 3 columns this draws 2 lines, at the last child's right edge and
            // one cell width further, the first matching that child's own right line.
            for (int j = 0; j < (numColumns - childCount % numColumns); j++) {
                View cellView = getChildAt(childCount - 1);
                canvas.drawLine(
                        cellView.getRight() + cellView.getWidth() * j,
                        cellView.getTop(),
                        cellView.getRight() + cellView.getWidth() * j,
                        cellView.getBottom(), localPaint);
            }
        }

    }

}
