/*
 * One square of the many-fund correlation grid, showing either a label or a value. For value cells
 * that have two popup labels, a tap enlarges the cell and opens a popup above it naming the two
 * funds. setText must run before setSelect, since it stores the column and popup texts that
 * setSelect reads. Header cells, marked by a column or row of -1, get no click handling. Child
 * clipping is off so the enlarged cell can draw past its own bounds.
 */
package com.evlavo.fund.simu.combination;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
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
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

public class CombineRelationCell extends FrameLayout {
    private int gridSize;
    private TextView cellText;
    private FrameLayout cellLayout;
    private int row;
    private int column;
    private String popupText1;
    private String popupText2;

    public CombineRelationCell(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout; the grid passes its size so the font size and
     * popup side can depend on it.
     */
    public CombineRelationCell(Context context, int gridSize) {
        super(context);
        this.gridSize = gridSize;
        initViews(context);
    }

    private void initViews(Context context) {
        setClipChildren(false);
        setClipToPadding(false);
        View view = LayoutInflater.from(context).inflate(R.layout.combine_relation_cell, this);
        cellLayout = view.findViewById(R.id.lay_cell);
        cellText = view.findViewById(R.id.tv_cell);
        // 设置自适应文本大小
        if (gridSize > 7) {
            cellText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9); // 较小字体
        } else {
            cellText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11); // 正常字体
        }
    }

    /**
     * A width of 0 leaves the layout unchanged. Height is capped at 50 dp, so if 50 dp is 150 px,
     * a 200 by 200 px request gives a 200 by 150 px cell.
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

    public void setText(String text, int x, int y) {
        setText(text, 0, x, y, "", "");
    }

    public void setText(String text, int color, int x, int y, String text1, String text2) {
        cellText.setText(text);

        if (color != 0) {
            cellText.setBackgroundColor(color);
        }

        column = x;
        row = y;
        popupText1 = text1;
        popupText2 = text2;

        // Header cells keep the plain look. Data cells get the foreground drawable and white text,
        // and become clickable only when both popup texts are non-empty.
        if (x == -1 || y == -1) {
            cellText.setTextColor(Color.parseColor("#a7aabd"));
        } else {
            cellLayout.setForeground(getResources().getDrawable(R.drawable.bg_combine_relation_cell));
            cellText.setTextColor(getResources().getColor(R.color.white));
            if (!StringUtils.isEmpty(popupText1) && !StringUtils.isEmpty(popupText2)) {
                cellText.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        setSelect();
                    }
                });
            }
        }
    }

    public void setSelect() {
        if (StringUtils.isEmpty(popupText1) || StringUtils.isEmpty(popupText2)) {
            return;
        }

        // Integer division picks the side: with gridSize 5, 5 / 2 is 2, so columns 3 and 4 use the
        // right-hand popup layout and the rest the default one.
        View view = LayoutInflater.from(getContext())
                .inflate(column > gridSize / 2 ? R.layout.combine_relation_popup_right :
                        R.layout.combine_relation_popup, null);

        TextView text1 = view.findViewById(R.id.tv_text_1);
        TextView text2 = view.findViewById(R.id.tv_text_2);

        text1.setText(popupText1);
        text1.setMaxWidth(SysUtils.getWidth(getContext()) / 2);
        text2.setText(popupText2);
        text2.setMaxWidth(SysUtils.getWidth(getContext()) / 2);

        // Raising this cell above its siblings lets the 1.2× scale animation draw over
        // neighbouring cells instead of under them.
        bringToFront();

        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(cellLayout,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.2f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.2f)
        ).setDuration(300);
        objectAnimator.start();

        ContentPopupWindow popupWindow = new ContentPopupWindow(getContext(), view);
        // On dismiss the grow animation is stopped and the cell eases back to normal scale in 100
        // ms.
        popupWindow.setOnDismissListener(() -> {
            objectAnimator.cancel();
            cellLayout.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
        });
        popupWindow.setFocusable(false);

        // These offsets use the sizes the popup reports at this point. The y offset subtracts the
        // popup and cell heights from the anchor's bottom, so the popup's bottom lands 8 dp below
        // the cell's top. On the left side the popup starts 20 dp left of the cell's centre; on
        // the right side it ends 20 dp right of it.
        int x = popupWindow.getWidth() - cellLayout.getWidth() / 2 - DensityUtils.dip2px(20f);
        int x1 = cellLayout.getWidth() / 2 - DensityUtils.dip2px(20f);
        int y = popupWindow.getHeight() + cellLayout.getHeight()
                - DensityUtils.dip2px(8f);
        popupWindow.showAsDropDown(cellLayout, column > gridSize / 2 ? -x : x1, -y);
    }
}
