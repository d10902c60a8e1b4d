/*
 * Builds the scrollable right-hand header of the income table from a fixed list of five columns,
 * each given a fixed width by its type. Tapping a column cycles its sort state, writes extraFilter
 * and sortFilter to the view model, resets the other columns and has the presenter reload the
 * first page. It also listens to both the header scroll view and the body's horizontal scroll
 * view, and scrolls each one to the other's x offset. The order of columns must match the child
 * order in headerContainer, because the reset loop pairs child i with columns.get(i).
 */
package com.evlavo.fund.accumulate.modules;

import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.accumulate.ContractAccumulateIncome;
import com.evlavo.fund.accumulate.model.ColumnType;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;
import com.evlavo.component.widgets.CustomHorizontalScrollView;
import com.evlavo.lib.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 累计收益列表头部右侧滚动.
 * <p>
 */
public class ViewIncomeListHeaderRight extends ContractAccumulateIncome.ModuleView implements CustomHorizontalScrollView.OnScrollChangeListener {
    /**
     * Pixel widths keyed by column type. bindColumn unboxes the entry, so every type in columns
     * needs one.
     */
    private SparseArray<Integer> columnWidths = new SparseArray<>();

    private ViewGroup headerContainer;
    private CustomHorizontalScrollView headerScroll;
    private List<ColumnType> columns = new ArrayList<>();

    public ViewIncomeListHeaderRight() {
        // Only the first column starts with sortAsc false, showing a descending icon; the others
        // start unsorted. Type 0, with an empty sortColumn, is the last column.
        columns.add(new ColumnType(1, "投资以来", "1", false));
        columns.add(new ColumnType(2, "投资以来收益率", "2", null));
        columns.add(new ColumnType(3, "今年以来", "3", null));
        columns.add(new ColumnType(4, "今年以来收益率", "4", null));
        columns.add(new ColumnType(0, "操作    ", "", null));

        // Widths are converted from dp once here; at density 3, a 120dp column is 360px wide.
        columnWidths.put(1, DensityUtils.dp2px(100));
        columnWidths.put(2, DensityUtils.dp2px(120));
        columnWidths.put(3, DensityUtils.dp2px(100));
        columnWidths.put(4, DensityUtils.dp2px(120));
        columnWidths.put(0, DensityUtils.dp2px(60));
    }

    @Override
    protected void setHost(ContractAccumulateIncome.ModuleHost host) {
        super.setHost(host);
        bindViews();
    }

    private void bindViews() {

        // Without a fragment view, no header is built and no scroll listener is set.
        if (host.getFragment().getView() == null) {
            return;
        }

        headerContainer = host.getFragment().getView().findViewById(R.id.ll_header_right);
        buildColumns(headerContainer, columns);

        headerScroll = host.getFragment().getView().findViewById(R.id.right_header_scroll);
        headerScroll.setListener(this);

        CustomHorizontalScrollView rightBodyScroll = host.getFragment().getView().findViewById(R.id.hs_right);
        // Header and body share one listener, and syncScroll tells them apart by comparing against
        // headerScroll.
        rightBodyScroll.setListener(this);
    }

    /**
     * 构建表格列
     */
    private void buildColumns(ViewGroup container, List<ColumnType> columns) {
        // Old headers are removed first, so a repeat call does not double the row. Children are
        // added in list order.
        container.removeAllViews();
        for (int i = 0; i < columns.size(); i++) {
            ColumnType column = columns.get(i);
            View columnHeaderView = ItemViewInflater.inflateItem(R.layout.gm_item_accumulate_income_header_right, container);
            bindColumn(columnHeaderView, column);
            container.addView(columnHeaderView);
        }
    }

    /**
     * 绑定列明及其它交互
     */
    private void bindColumn(View view, ColumnType column) {
        // 设置列宽
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = columnWidths.get(column.type);
        view.setLayoutParams(params);

        // 绑定数据
        TextView nameView = view.findViewById(R.id.tv_name_column);
        ImageView sortView = view.findViewById(R.id.icon_sort);

        nameView.setText(column.name);
        sortView.setVisibility(column.isTypeOperator() ? View.GONE : View.VISIBLE);

        // 刷新图标
        updateSortIcon(view, column.sortAsc);

        // 事件监听
        view.setOnClickListener(v -> {
            // Each tap cycles unsorted to descending ("2"), descending to ascending ("1"), and
            // ascending back to unsorted. Unsorted falls back to the first column's sortColumn
            // with sortFilter "2". For example, two taps on the column with sortColumn "3" give
            // extraFilter "3" and sortFilter "1", and a third tap gives extraFilter "1" and
            // sortFilter "2".
            String ascSort = "2";
            if (column.sortAsc == null) {
                column.sortAsc = false;
            } else {
                if (!column.sortAsc) {
                    column.sortAsc = true;
                    ascSort = "1";
                } else {
                    column.sortAsc = null;
                }
            }
            // 更新图标
            updateSortIcon(view, column.sortAsc);
            if (column.sortAsc == null) {
                // 取消当前列降序变为默认排序
                // 投资以来
                host.getViewModel().extraFilter = CollectionUtils.isEmpty(columns) ? "" : columns.get(0).sortColumn;
            } else {
                host.getViewModel().extraFilter = column.sortColumn;
            }

            host.getViewModel().sortFilter = ascSort;

            // 重置其它列的图标
            for (int i = 0; headerContainer != null && i < headerContainer.getChildCount(); i++) {
                View itemView = headerContainer.getChildAt(i);
                if (itemView == view) {
                    continue;
                }
                columns.get(i).sortAsc = null;
                resetSortIcon(itemView);
            }
            // 刷新页面
            host.getPresenter().loadFirstPage();
        });
    }

    /**
     * null shows the neutral icon, true the up arrow and false the down arrow.
     */
    void updateSortIcon(View container, Boolean asc) {
        ImageView icon = container.findViewById(R.id.icon_sort);
        if (asc == null) {
            icon.setImageResource(R.drawable.icon_sort);
        } else if (asc) {
            // 升序排列
            icon.setImageResource(R.drawable.icon_sort_up);
        } else {
            icon.setImageResource(R.drawable.icon_sort_down);
        }
    }

    void resetSortIcon(View container) {
        ImageView icon = container.findViewById(R.id.icon_sort);
        icon.setImageResource(R.drawable.icon_sort);
    }


    @Override
    public void onScrollChanged(CustomHorizontalScrollView scrollView, int x, int y, int oldX, int oldY) {
        // 同步另外一个横向滚动
        syncScroll(scrollView, x);
    }

    /**
     * Moves the other scroll view to the same x, keeping y at 0. The body view is looked up by id
     * on each call.
     */
    void syncScroll(CustomHorizontalScrollView scrollView, int x) {
        if (host.getFragment().getView() == null) {
            return;
        }

        // 其中一个滚动时，滚动另外一个
        if (scrollView == headerScroll) {
            host.getFragment().getView().findViewById(R.id.hs_right).scrollTo(x, 0);
        } else {
            headerScroll.scrollTo(x, 0);
        }
    }

    @Override
    public void destroy() {
        Log.d("Rico", "ViewIncomeListHeaderRight destory");
    }
}
