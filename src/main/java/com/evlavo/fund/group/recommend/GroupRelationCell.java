/*
 * A single grid cell that shows a value or label and, for data cells, pops up its description when
 * tapped. Each cell is tagged "column,row"; a column of -1 marks a row label and a row of -1 marks
 * a column label. setSelect uses these tags to find the matching row and column labels in the same
 * view tree. It highlights them and the cell, then restores them when the popup closes.
 */
package com.evlavo.fund.group.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evlavo.component.widgets.ContentPopupWindow;
import com.evlavo.fund.R;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

public class GroupRelationCell extends FrameLayout {

    private TextView textView;
    private FrameLayout container;
    private String description;
    /**
     * Position in the grid; -1 in either field marks a label cell, not a data cell.
     */
    private int column;
    private int row;
    /**
     * The number of columns, used to decide whether the popup opens to the left or the right.
     */
    private int columnCount;

    public GroupRelationCell(Context context, int columnCount) {
        super(context);
        this.columnCount = columnCount;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.header_group_relation_cell, this);
        container = (FrameLayout) root.findViewById(R.id.lay_cell);
        textView = (TextView) root.findViewById(R.id.tv_cell);
        textView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                setSelect();
            }
        });

    }

    public void setMaxSize(int maxSize) {
        // Zero leaves the inflated layout size untouched.
        if (maxSize==0){
            return;
        }
        FrameLayout.LayoutParams lp = (LayoutParams) container.getLayoutParams();
        lp.width = maxSize;
        lp.height = maxSize;
        container.setLayoutParams(lp);
    }

    public void setText(String text, int color, int column, int row, String description) {
        textView.setText(text);
        // A color of 0 keeps the layout's default background.
        if (color != 0) {
            textView.setBackgroundColor(color);
        }
        this.column = column;
        this.row = row;
        this.description = description;
        // Only data cells, with both coordinates set, get the framed foreground; label cells get
        // the subtitle text color instead.
        if (column != -1 && row != -1) {
            container.setForeground(getResources().getDrawable(R.drawable.bg_group_relation_cell));
        } else {
            textView.setTextColor(getResources().getColor(R.color.fd_text_subtitle));
        }


        // The tag is what setSelect searches for, e.g. column 2, row 5 gives "2,5".
        setTag(String.valueOf(column + "," + row));

    }

    private void setTextViewColor(int fdRise){
        textView.setTextColor(getResources().getColor(fdRise));
    }

    public void setSelect() {
        // Label cells are given an empty description, so tapping them does nothing.
        if (StringUtils.isEmpty(description)) {
            return;
        }
        container.setForeground(getResources().getDrawable(R.drawable.bg_group_relation_cell_selected));

        // The column label carries tag "column,-1" and the row label "-1,row"; either may be
        // missing, hence the null checks below.
        GroupRelationCell parentCell = (GroupRelationCell) container.getRootView().findViewWithTag(String.valueOf(column + ",-1"));
        GroupRelationCell childCell = (GroupRelationCell) container.getRootView().findViewWithTag(String.valueOf("-1" + "," + row));

        if (parentCell!=null){
            parentCell.setTextViewColor(R.color.fd_rise);
        }
        if (childCell!=null){
            childCell.setTextViewColor(R.color.fd_rise);
        }

        if (parentCell!=null){
            parentCell.setBackgroundResource(R.drawable.njb_bottom_gradinent);
        }
        if (childCell!=null){
            childCell.setBackgroundResource(R.drawable.njb_right_gradinent);
        }

        // Cells past the middle use the right-hand layout, e.g. with columnCount 5 the split is 5
        // / 2 = 2, so columns 3 and 4 open the right-hand variant.
        View popView = LayoutInflater.from(getContext()).inflate(column > (columnCount / 2) ? R.layout.header_group_relation_popup_right :R.layout.header_group_relation_popup , null);
        TextView textView = (TextView) popView.findViewById(R.id.tv_text);
        textView.setText(description);
        textView.setMaxWidth(SysUtils.getWidth(getContext()) / 2);
        ContentPopupWindow window = new ContentPopupWindow(getContext(), popView);
        // Undoes every highlight made above: the cell frame, the label text colors and the label
        // backgrounds.
        window.setOnDismissListener(() -> {
            container.setForeground(getResources().getDrawable(R.drawable.bg_group_relation_cell));
            if (parentCell!=null){
                parentCell.setTextViewColor(R.color.fd_text_subtitle);
            }
            if (childCell!=null){
                childCell.setTextViewColor(R.color.fd_text_subtitle);
            }
            if (parentCell!=null){
                parentCell.setBackgroundResource(R.color.white);
            }
            if (childCell!=null){
                childCell.setBackgroundResource(R.color.white);
            }
        });
        window.setFocusable(false);
        // The popup is raised by its own height plus the cell's, so it sits above the cell; on the
        // right-hand side it also shifts left by x so its right edge lines up with the cell's.
        int x = window.getWidth() - container.getWidth();
        int y = window.getHeight() + container.getHeight();
        window.showAsDropDown(container, column > (columnCount / 2) ? -x : 0, -y);
    }
}
