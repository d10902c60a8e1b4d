/*
 * Builds and keeps in step the right-hand header row of the fund list, where each child is one
 * column cell, and opens a bottom dialog for choosing and ordering columns. attach finds the views
 * once, then observes two view-model values: one resizes the header and the right list to a
 * minimum width for the current orientation, and the other rebuilds or rebinds the cells from the
 * column list and then refreshes the list rows. Tapping a cell cycles its sort state, clears every
 * other column's sort and reloads through the presenter. Horizontal scrolling of the header and
 * the right list is mirrored through onScrollChanged, and the dialog hands its visible and hidden
 * columns back on dismiss.
 */
package com.evlavo.fund.select;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.dialog.BaseBottomDialog;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;
import com.evlavo.fund.select.mode.ColumnType;
import com.evlavo.component.widgets.CustomHorizontalScrollView;
import com.evlavo.fund.widgets.tag.TagAdapter;
import com.evlavo.fund.widgets.tag.TagLayout;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SysUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 右侧列表头
 */
class ViewHeaderRight extends ContractFundSelectList.ModuleView implements CustomHorizontalScrollView.OnScrollChangeListener {

    // 列类型对应的宽度资源
    private SparseArray<Integer> columnWidths = new SparseArray<>();

    /**
     * Holds one child cell per ColumnType, in column-list order; refreshColumnViews relies on
     * child i matching list item i.
     */
    private ViewGroup rightHeaderBox;
    /**
     * Header scroller whose offset is mirrored onto the right list scroller, and the other way
     * round.
     */
    private CustomHorizontalScrollView headerScroll;

    ViewHeaderRight() {
        columnWidths.put(1, R.dimen.FundSelectColumnIncreaseWidth);
        columnWidths.put(3, R.dimen.FundSelectColumnIncreaseWidth);
        columnWidths.put(1, R.dimen.FundSelectColumnIncreaseWidth);
        columnWidths.put(1, R.dimen.FundSelectColumnIncreaseWidth);
    }

    @Override
    protected void attach(ContractFundSelectList.ModuleHost host) {
        // initView must run before the observers are bound, because both observers use
        // rightHeaderBox and return early while it is null.
        super.attach(host);
        initView();
        // On every emission, recomputes the minimum width shared by the header and the right list
        // from the current orientation, not from the emitted value.
        host.getViewModel().bind(host.getViewModel().loading)
            .observe(landscape -> {
                if (rightHeaderBox == null) {
                    return;
                }
                AppLog.logTagged("ViewHeaderRight", "change min width");

                // Width left for the scrollable columns is the screen width minus 223dp. On a
                // screen 360dp wide this gives 137dp in portrait.
                int width = SysUtils.getWidth(rightHeaderBox.getContext()) - DensityUtils.dp2px(223);

                // The left header is recoloured together with the right one so that the whole
                // header row has one background.
                View leftHeader = host.getActivity().findViewById(R.id.header_left);
                if (rightHeaderBox.getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE) {
                    rightHeaderBox.setBackgroundResource(R.color.cl_f7f7f7);
                    leftHeader.setBackgroundResource(R.color.cl_f7f7f7);
                    // Landscape takes off another 70dp, the same 70dp left margin the tab list
                    // claims in ViewTabListFundType.applyLandscapeLayout. A landscape screen 640dp
                    // wide gives 640 − 223 − 70 = 347dp.
                    width = width - DensityUtils.dp2px(70);

                    AppLog.logTagged("ScreenChange", "[ViewHeaderRight]screen horizontal, min width:" + width);
                } else {
                    rightHeaderBox.setBackgroundResource(R.color.white);
                    leftHeader.setBackgroundResource(R.color.white);
                    AppLog.logTagged("ScreenChange", "[ViewHeaderRight]screen portrait, min width:" + width);
                }
                // 同步头部和右侧列表的最小宽度
                rightHeaderBox.setMinimumWidth(width);

                // The right list gets the same minimum width, so its columns stay lined up under
                // the header cells.
                ViewGroup ll = host.getActivity().findViewById(R.id.list_right);
                ll.setMinimumWidth(width);
            });
        host.getViewModel().bind(host.getViewModel().columnList)
            .observe(list -> {
                if (list == null) {
                    return;
                }
                if (rightHeaderBox == null) {
                    return;
                }

                final int size = rightHeaderBox.getChildCount();
                final int newSize = list.size();
                AppLog.logTagged("ViewHeaderRight", String.format("view count:%d, data count:%d", size, newSize));
                // Cells are rebuilt only when there are fewer of them than columns. For example, 5
                // cells and 7 columns means all 7 are inflated again. With 5 cells and 3 columns,
                // the first 3 are rebound and the last 2 keep their old binding.
                if (size < newSize) {
                    AppLog.logTagged("ViewHeaderRight", "recreate children");
                    createColumnViews(rightHeaderBox, list);
                } else {
                    // 刷新各个孩子的宽度、占位内容
                    AppLog.logTagged("ViewHeaderRight", "refresh children");
                    refreshColumnViews(list);
                }
                // The rows are refreshed after the header so that they follow the new column set
                // and widths.
                host.getModule(ViewFundList.class)
                    .refreshItems();
            });
    }

    private void initView() {
        AppLog.logTagged("ViewHeaderRight", "initView");
        rightHeaderBox = host.getActivity().findViewById(R.id.ll_header_right);

        // Sets the same portrait-style minimum width as the observer, before the
        // orientation-specific value arrives.
        int width = SysUtils.getWidth(host.getActivity()) - DensityUtils.dp2px(223);
        rightHeaderBox.setMinimumWidth(width);
        List<ColumnType> data = host.getViewModel().columnList.getValue();
        // A column list that is still null is handled later by the columnList observer.
        if (data != null) {
            createColumnViews(rightHeaderBox, data);
        }

        headerScroll = host.getActivity().findViewById(R.id.right_header_scroll);
        // Both scrollers report to this class, and onScrollChanged forwards their offsets to
        // syncScroll.
        headerScroll.setListener(this);

        CustomHorizontalScrollView rightListScroll = host.getActivity().findViewById(R.id.hs_right);
        rightListScroll.setListener(this);
        host.getActivity().findViewById(R.id.iv_set).setOnClickListener(v -> showColumnsPickPanel());
    }

    /**
     * Shows the three-state sort icon: null is unsorted, true is ascending and false is
     * descending.
     */
    void setSortIcon(View view, Boolean ascTag) {
        ImageView iconView = view.findViewById(R.id.icon_sort);
        if (ascTag == null) {
            iconView.setImageResource(R.drawable.icon_sort);

        } else if (ascTag) {
            iconView.setImageResource(R.drawable.icon_sort_up);

        } else {
            iconView.setImageResource(R.drawable.icon_sort_down);
        }
    }

    void resetSortIcon(View view) {
        ImageView iconView = view.findViewById(R.id.icon_sort);
        iconView.setImageResource(R.drawable.icon_sort);
    }

    /**
     * 同步标题和内容的滚动效果
     */
    void syncScroll(CustomHorizontalScrollView scrollView, int left) {
        // The source's listener is detached while its partner scrolls. The partner then calls
        // back, and its own syncScroll moves the source to the same offset. That move fires no
        // callback, so the echo stops after one bounce.
        scrollView.setListener(null);
        if (scrollView == headerScroll) {
            // The right list scroller is looked up from the activity on each call rather than kept
            // in a field.
            View view = host.getActivity().findViewById(R.id.hs_right);
            view.scrollTo(left, 0);
        } else {
            headerScroll.scrollTo(left, 0);
        }
        scrollView.setListener(this);
    }

    /**
     * A list row scrolled: the header follows it (its own listener held off meanwhile).
     */
    void syncHeaderScroll(CustomHorizontalScrollView rowScroll, int left) {
        if (headerScroll == null) {
            return;
        }
        // Detaching the header's listener keeps this programmatic scroll from being sent back to
        // the rows through onScrollChanged.
        headerScroll.setListener(null);
        headerScroll.scrollTo(left, 0);
        headerScroll.setListener(this);
    }

    private void createColumnViews(ViewGroup header, List<ColumnType> data) {
        AppLog.logTagged("ViewHeaderRight", "prepareColumnViews, data:" + data);
        // Every existing cell is dropped, and one cell is inflated and bound for each column in
        // list order.
        header.removeAllViews();

        for (int i = 0; i < data.size(); ++i) {
            ColumnType column = data.get(i);
            View item = ItemViewInflater.inflateItem(R.layout.gm_item_column_fund_select_list, header);
            bindColumnView(item, column);
            header.addView(item);
        }
    }

    void showColumnsPickPanel() {
        AppLog.logTagged("FundSelectList", "RightHeader, showColumnsPickPanel invoked");

        // The dialog gets the sorted and hidden columns from the view model and edits its own
        // copies of the lists. The ColumnType objects themselves are shared and changed in place.
        ColumnsEditDialog dialog = new ColumnsEditDialog(host.getActivity(),
            host.getViewModel().getSortedColumns(), host.getViewModel().getHiddenColumns(), host);
        // Runs when the dialog is dismissed. Visible columns come first, then hidden ones, then a
        // placeholder.
        dialog.setListener2((visible, hidden) -> {
            List<ColumnType> newList = new LinkedList<>();
            newList.addAll(visible);

            // Hidden columns are numbered after the visible ones. With 4 visible and 2 hidden, the
            // hidden ones get positions 4 and 5.
            for (int i = 0; i < hidden.size(); ++i) {
                hidden.get(i)
                    .position = visible.size() + i;
            }
            newList.addAll(hidden);
            // 添加一列占位
            ColumnType option = new ColumnType(8, newList.size(), true,
                false);
            newList.add(option);

            host.getPresenter()
                .setColumns(newList);
        });
        dialog.show();
    }

    /**
     * 列表数据改变或者顺序修改, 更新各个列的内容布局和宽度
     */
    private void refreshColumnViews(List<ColumnType> list) {
        if (rightHeaderBox == null) {
            return;
        }
        for (int i = 0; i < list.size(); ++i) {
            // Child i is assumed to be the cell for column i. A missing child is logged and
            // skipped instead of failing the loop.
            ViewGroup columnView = (ViewGroup) rightHeaderBox.getChildAt(i);
            ColumnType column = list.get(i);
            if (columnView == null) {
                AppLog.logErrorTagged("ViewHeaderRight",
                    String.format("onColumnsListChanged, column view is null, columns count:%d, column type:%s",
                        list.size(), column));
                continue;
            }
            bindColumnView(columnView, column);
        }
    }

    private void bindColumnView(View view, ColumnType column) {
        // 设置宽度
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Types 1, 2, 3 and 8 get cells 66dp wide. Every other type gets 76dp.
        params.width =
            (column.type == 1 || column.type == 8
                || column.type == 2 || column.type == 3)
                ? DensityUtils.dp2px(66) : DensityUtils.dp2px(76);
        view.setLayoutParams(params);

        TextView textView = view.findViewById(R.id.tv_name_column);
        textView.setText(column.getName());

        // Hidden columns collapse to GONE. The type-8 placeholder stays visible whatever its
        // visible flag says.
        view.setVisibility(column.visible || column.type == 8 ? View.VISIBLE : View.GONE);

        ImageView iconView = view.findViewById(R.id.icon_sort);

        // 占位列特殊处理
        if (column.type == 8) {
            iconView.setVisibility(View.GONE);
            // The placeholder drops any click listener left over from an earlier binding of this
            // reused cell.
            view.setOnClickListener(null);
        } else {
            iconView.setVisibility(View.VISIBLE);
            setSortIcon(view, column.sortAsc);

            view.setOnClickListener(v -> {
                // Each tap cycles the sort: unsorted, then descending (false), then ascending
                // (true), then unsorted again.
                if (column.sortAsc == null) {
                    column.sortAsc = false;
                } else if (!column.sortAsc) {
                    column.sortAsc = true;
                } else {
                    column.sortAsc = null;
                }
                setSortIcon(view, column.sortAsc);

                // The view model keeps only the column that is actively sorted, or null once the
                // cycle returns to unsorted.
                host.getViewModel().sortColumn = column.sortAsc == null ? null : column;

                List<ColumnType> allColumns = host.getViewModel().columnList.getValue();
                // Sorting is exclusive: every other column in the live list loses its sort state,
                // and the loop below clears their icons.
                for (int i = 0; allColumns != null && i < allColumns.size(); ++i) {
                    if (allColumns.get(i) != column) {
                        allColumns.get(i).sortAsc = null;
                    }
                }
                // 重置其他图标
                for (int i = 0; rightHeaderBox != null && i < rightHeaderBox.getChildCount(); ++i) {
                    View itemView = rightHeaderBox.getChildAt(i);
                    if (itemView != view) {
                        resetSortIcon(itemView);
                    }
                }
                // The list is reloaded through the presenter after the sort state changes.
                host.getPresenter()
                    .loadNextPage();
            });
        }
    }

    @Override
    public void onScrollChanged(CustomHorizontalScrollView scrollView, int l, int t, int oldtl, int oldt) {
        syncScroll(scrollView, l);
    }

    /**
     * In view mode the result is a filled shape with radius 0. In edit mode it is a 0.5dp outlined
     * border.
     */
    private static Drawable createHeaderBackground(boolean editMode, Context context) {
        if (!editMode) {
            return ShapeCreator.createRounded(ContextCompat.getColor(context, R.color.cl_f5f5fa), 0);
        }
        return new ShapeCreator().strokeColor(ContextCompat.getColor(context, R.color.cl_eaeaea))
            .strokeWidth(DensityUtils.dp2px(.5F))
            .build();
    }

    /**
     * 编辑列的弹出面板
     */
    private static final class ColumnsEditDialog extends BaseBottomDialog {
        /**
         * Two tag areas share one item layout: one for visible columns, with a delete action, and
         * one for hidden columns, with an add action.
         */
        private TagLayout visibleTags;
        private TagLayout hiddenTags;
        private View emptyHint;
        private View dragTips;

        List<ColumnType> visibleColumns;

        List<ColumnType> hiddenColumns;

        private ContractFundSelectList.ModuleHost host;

        interface ColumnsChangeListener {
            void onColumnsChanged(List<ColumnType> visibleColumns, List<ColumnType> hiddenColumns);
        }

        private ColumnsChangeListener changeListener;

        public ColumnsEditDialog(Context context, List<ColumnType> visibleColumns,
                                 List<ColumnType> hiddenColumns, ContractFundSelectList.ModuleHost host) {
            super(context);
            // The lists are copied so that edits do not change the caller's lists until the
            // dismiss callback hands them back.
            this.visibleColumns = new CopyOnWriteArrayList<>(visibleColumns);
            this.hiddenColumns = new CopyOnWriteArrayList<>(hiddenColumns);
            this.host = host;
        }

        public ColumnsEditDialog setListener2(ColumnsChangeListener listener) {
            changeListener = listener;
            return this;
        }

        @Override
        protected void initData() {
        }

        @Override
        protected void setupWindow() {
            Window window = getWindow();
            // Nothing is configured when the dialog has no window.
            if (window == null) {
                return;
            }
            window.setWindowAnimations(R.style.AnimBottom);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            // The dialog sits at the bottom and spans the full screen width.
            lp.width = SysUtils.getWidth(context);
            window.setAttributes(lp);
        }

        @Override
        protected void initViews() {
            final TextView cancel = findViewById(R.id.tv_cancel);
            final TextView ensure = findViewById(R.id.tv_ensure);
            emptyHint = findViewById(R.id.tv_empty_hide);
            // The hint depends only on hiddenColumns, so it can be set before the tag layouts are
            // looked up.
            updateEmptyHint();

            visibleTags = findViewById(R.id.columns_show);
            hiddenTags = findViewById(R.id.columns_hide);
            dragTips = findViewById(R.id.tv_tips_drag);

            if (cancel != null) {
                cancel.setOnClickListener(v -> ColumnsEditDialog.this.dismiss());
            }

            if (ensure != null) {
                // The dialog opens in edit mode. editMode is set before the adapters are attached,
                // so the first refresh already draws the action icons and edit-style borders.
                enterEditMode(ensure);
                ensure.setOnClickListener(v -> {
                    // The button label holds the mode: "编辑" means view mode, so tapping it enters
                    // edit mode. Any other label leaves edit mode.
                    if (TextUtils.equals("编辑", ensure.getText()
                        .toString())) {
                        enterEditMode(ensure);
                    } else {
                        ensure.setText("编辑");
                        // editMode must be cleared before setTagsEditable, because that method
                        // restyles backgrounds from the field rather than from its argument.
                        editMode = false;
                        setTagsEditable(visibleTags, false);
                        setTagsEditable(hiddenTags, false);
                        visibleTags.setItemDragEnable(false);
                        hiddenTags.setItemDragEnable(false);
                        // Outside edit mode, back and outside taps may close the dialog again.
                        setCancelable(true);
                        setCanceledOnTouchOutside(true);
                        dragTips.setVisibility(View.GONE);
                    }
                });
            }

            visibleTags.setTagAdapter(new TagAdapter() {
                @Override
                public int getCount() {
                    return visibleColumns.size();
                }

                @Override
                public View getView(ViewGroup parent, int position) {
                    View view = ItemViewInflater.inflateItem(R.layout.gm_item_column_visible_edit_panel, parent);
                    final ColumnType item = visibleColumns.get(position);
                    // The ColumnType is stored as the view tag so that the order after a drag can
                    // be read back from the children.
                    view.setTag(item);
                    View mask = view.findViewById(R.id.v_action_mask);
                    mask.setOnClickListener(v -> {
                        // Removing a column is allowed only in edit mode.
                        if (!editMode) {
                            return;
                        }
                        hideColumn(item, position);
                    });
                    View remove = view.findViewById(R.id.v_action);
                    remove.setBackgroundResource(R.drawable.gm_icon_delete);
                    remove.setVisibility(editMode ? View.VISIBLE : View.GONE);

                    TextView name = view.findViewById(R.id.tv_text);
                    name.setText(visibleColumns.get(position)
                        .getName());
                    name.setBackground(createHeaderBackground(editMode, remove.getContext()));
                    return view;
                }
            });
            visibleTags.setEditCompleteListener(() -> {
                // 重新整理列的位置
                List<ColumnType> columnTypes = new LinkedList<>();
                for (int i = 0; i < visibleTags.getChildCount(); ++i) {
                    ColumnType tag = (ColumnType) visibleTags.getChildAt(i)
                        .getTag();
                    tag.position = i;
                    columnTypes.add(tag);
                }

                // The list is emptied and refilled in place, so the adapter goes on reading the
                // same list object.
                visibleColumns.clear();
                visibleColumns.addAll(columnTypes);
            });
            visibleTags.refresh();

            hiddenTags.setTagAdapter(new TagAdapter() {
                @Override
                public int getCount() {
                    return hiddenColumns.size();
                }

                @Override
                public View getView(ViewGroup parent, int position) {
                    View view = ItemViewInflater.inflateItem(R.layout.gm_item_column_visible_edit_panel, parent);
                    View add = view.findViewById(R.id.v_action);
                    add.setBackgroundResource(R.drawable.gm_icon_add);

                    TextView name = view.findViewById(R.id.tv_text);
                    name.setText(hiddenColumns.get(position)
                        .getName());
                    // Hidden tags always use a 2-radius outlined border, in both modes.
                    name.setBackground(new ShapeCreator().strokeColor(ContextCompat.getColor(name.getContext(), R.color.cl_eaeaea))
                        .strokeWidth(DensityUtils.dp2px(.5F))
                        .cornerRadius(2)
                        .build());

                    final ColumnType item = hiddenColumns.get(position);
                    add.setVisibility(editMode ? View.VISIBLE : View.GONE);

                    View mask = view.findViewById(R.id.v_action_mask);
                    mask.setOnClickListener(v -> {
                        // Adding a column back is allowed only in edit mode.
                        if (!editMode) {
                            return;
                        }
                        showColumn(item);
                    });
                    return view;
                }
            });
            hiddenTags.refresh();

            setOnDismissListener(dialog -> {
                // Runs on every dismiss, whether by cancel, back or outside tap. setListener2 must
                // have been called before the dialog is dismissed.
                changeListener.onColumnsChanged(visibleColumns, hiddenColumns);
            });
        }

        private boolean editMode;

        /**
         * Turns editing on. Visible tags can be dragged into a new order, hidden ones cannot, and
         * the dialog cannot be cancelled until editing is finished.
         */
        private void enterEditMode(TextView ensure) {
            editMode = true;
            setTagsEditable(visibleTags, true);
            setTagsEditable(hiddenTags, true);
            visibleTags.setItemDragEnable(true);
            hiddenTags.setItemDragEnable(false);
            ensure.setText("完成");
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            dragTips.setVisibility(View.VISIBLE);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.gm_dlg_fund_select_list_columns_edit;
        }

        @Override
        protected boolean handleBackKey() {
            final TextView ensure = findViewById(R.id.tv_ensure);
            // In view mode, back closes the dialog and the key is consumed. In edit mode it
            // returns false.
            if (TextUtils.equals("编辑", ensure.getText().toString())) {
                dismiss();
                return true;
            }
            return false;
        }

        private void hideColumn(ColumnType item, int position) {
            // At least one visible column must remain, so hiding the last one is refused.
            if (visibleColumns.size() <= 1) {
                AppLog.logTagged("ViewHeaderRight", "show list size cannot be small than 1");
                return;
            }
            // Hiding the sorted column also clears the view model's sort column.
            if (item.sortAsc != null) {
                host.getViewModel().sortColumn = null;
                item.sortAsc = null;
            }
            item.visible = false;
            // A hidden column gets position MAX_VALUE until the dismiss callback renumbers it.
            item.position = Integer.MAX_VALUE;

            // The columns after the removed one move up by one. With positions 0–3 and index 1
            // hidden, the items at 2 and 3 become 1 and 2.
            for (int i = position + 1; i < visibleColumns.size(); ++i) {
                visibleColumns.get(i).position--;
            }
            visibleColumns.remove(item);
            visibleTags.refresh();

            hiddenColumns.add(item);
            hiddenTags.refresh();
            updateEmptyHint();
        }

        private void showColumn(ColumnType item) {
            hiddenColumns.remove(item);
            hiddenTags.refresh();
            item.visible = true;

            // A shown column goes at the end, numbered by the current visible tag count. With 3
            // visible tags it gets position 3.
            item.position = visibleTags.getChildCount() ;

            visibleColumns.add(item);
            visibleTags.refresh();
            updateEmptyHint();
        }

        private void updateEmptyHint() {
            if (emptyHint == null) {
                return;
            }
            // The empty hint is shown only when no column is hidden.
            emptyHint.setVisibility(CollectionUtils.isEmpty(hiddenColumns) ? View.VISIBLE : View.GONE);
        }

        /**
         * Changes only the children that exist now. Tags inflated later take their look from
         * editMode in the adapters.
         */
        private void setTagsEditable(TagLayout tagLayout, boolean editable) {
            for (int i = 0; i < tagLayout.getChildCount(); i++) {
                View view = tagLayout.getChildAt(i);
                View remove = view.findViewById(R.id.v_action);
                if (remove != null) {
                    remove.setVisibility(editable ? View.VISIBLE : View.GONE);
                }
                TextView name = view.findViewById(R.id.tv_text);
                name.setBackground(createHeaderBackground(editMode, tagLayout.getContext()));
            }
        }
    }
}
