/*
 * One cell of the small correlation grid used when two or fewer funds are compared. setText fills
 * the cell and records its column. Header cells, marked by -1 in either coordinate, also get a
 * click handler that opens a popup with the full text, but only when the text was cut off with an
 * ellipsis. Unlike CombineRelationCell, every cell gets the foreground drawable.
 */
package com.evlavo.fund.simu.combination;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evlavo.component.widgets.ContentPopupWindow;
import com.evlavo.fund.simu.R;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.DensityUtils;

public class CombineRelationCell2 extends FrameLayout {
    private int gridSize;
    private TextView cellText;
    private FrameLayout cellLayout;
    private int column;

    public CombineRelationCell2(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and finds the views that the setters use.
     */
    public CombineRelationCell2(Context context, int gridSize) {
        super(context);
        this.gridSize = gridSize;
        initViews(context);
    }

    private void initViews(Context context) {
        setClipChildren(false);
        setClipToPadding(false);
        View view = LayoutInflater.from(context).inflate(R.layout.combine_relation_cell2, this);
        cellLayout = view.findViewById(R.id.lay_cell);
        cellText = view.findViewById(R.id.tv_cell);

    }

    /**
     * Same sizing rule as CombineRelationCell: a width of 0 is ignored and height is capped at 50
     * dp.
     */
    public void setCellSize(int width, int height) {
        if (width == 0) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) cellLayout.getLayoutParams();
        params.width = width;
        params.height = Math.min(height, DensityUtils.dip2px(50f));
        cellLayout.setLayoutParams(params);
    }


    public void setText(String text, int color, int x, int y) {

        column = x;
        cellText.setText(text);

        if (color != 0) {
            cellText.setBackgroundColor(color);
        }
        cellLayout.setForeground(getResources().getDrawable(R.drawable.bg_combine_relation_cell));
        // Data cells use 13 dp white text; header cells use 12 dp darker text and are the only
        // clickable ones.
        if (x != -1 && y != -1) {
            cellText.setTextColor(getResources().getColor(R.color.white));
            cellText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        } else {
            cellText.setTextColor(Color.parseColor("#262626"));
            cellText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            cellText.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // The check runs when the cell is tapped, so it reflects how the text is laid
                    // out at that moment; a fully visible name opens nothing.
                    if (isEllipsized(cellText)) {
                        showPopup(text);
                    }
                }
            });
        }
    }

    private void showPopup(String text) {
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_pk1, null);
        TextView contentTextView = popupView.findViewById(R.id.tv_content);
        contentTextView.setText(text);

        ContentPopupWindow popupWindow = new ContentPopupWindow(getContext(), popupView);
        popupWindow.setFocusable(false);

        // The popup's left edge sits half a cell width left of the cell's left edge. The y offset
        // puts its bottom 8 dp below the cell's top, as in CombineRelationCell.
        int x1 = cellLayout.getWidth() / 2;
        int y = popupWindow.getHeight() + cellLayout.getHeight()
                - DensityUtils.dip2px(8f);
        popupWindow.showAsDropDown(cellLayout, -x1, -y);
    }

    private boolean isEllipsized(TextView textView) {
        if (textView == null) {
            return false;
        }
        Layout layout = textView.getLayout();
        int lines = layout.getLineCount();
        // Only the last line's ellipsis count is read; a layout with zero lines gives false.
        if (lines > 0) {
            // 检查最后一行是否被省略
            if (layout.getEllipsisCount(lines - 1) > 0) {
                return true;
            }
        }
        return false;
    }

}
