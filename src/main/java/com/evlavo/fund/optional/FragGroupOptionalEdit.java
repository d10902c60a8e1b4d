/*
 * Acts as the view for GroupOptEditPresenter. The rows and their checked state live in
 * ZjzhEditAdapter and are handed to the presenter on delete, back and done. The presenter drives
 * the screen through the view methods (showGroupList, showSelected, setAutoSelect, onEditFinished
 * and the loading calls). The presenter is attached in initViews and detached in onDestroyView, so
 * its calls are only meant to arrive while the views exist. Submitting always passes a copy of the
 * adapter's current order.
 */
package com.evlavo.fund.optional;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evlavo.component.widgets.dslv.DragSortListView;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.optional.entity.ZjzhModel;
import com.evlavo.lib.utils.AppLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Edit screen of the watch list's portfolios (/gm/FragGroupOptionalEdit), opened from the group page with its
 * groups ("IT_ENTITY"): drag to reorder, check and delete (held portfolios cannot be deleted), then done saves
 * the order and sends the deletions; cancel with changes asks whether to save. GroupOptEditPresenter does the
 * work; the caller reloads on RESULT_OK.
 */
public class FragGroupOptionalEdit extends AbsHbFrag implements GroupOptEditContract.GroupOptEditView {

    /**
     * Button ids as the dialog listeners receive them; askToSave and showDeleteDialog compare
     * against these.
     */
    private static final int BUTTON_LEFT = 1;
    private static final int BUTTON_RIGHT = 3;

    private DragSortListView listView;
    private CheckBox checkAll;
    private TextView emptyView;
    private ProgressBar progress;

    private GroupOptEditPresenter presenter;
    private ZjzhEditAdapter adapter;
    /**
     * Mirrors the check-all box: the adapter's listener sets it when single rows change, and the
     * select-all row flips it, so both paths keep it in step with checkAll.
     */
    private boolean allSelected;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_group_optional_edit_layout;
    }

    @Override
    protected void initViews(View contentView, Bundle args) {
        listView = contentView.findViewById(R.id.lv_sm_drag);
        checkAll = contentView.findViewById(R.id.cb_sm_opt);
        emptyView = contentView.findViewById(R.id.tv_opt_empty);
        progress = contentView.findViewById(R.id.pb_sm_opt);
        presenter = new GroupOptEditPresenter();
        // Attached before any presenter call below can reach the view.
        presenter.attachView(this);
        adapter = new ZjzhEditAdapter(getActivity(), null);
        // The adapter reports whether every row is checked, which keeps the check-all box right
        // when rows are toggled one by one.
        adapter.setCheckAllListener(isAll -> {
            allSelected = isAll;
            checkAll.setChecked(isAll);
        });
        listView.setAdapter(adapter);
        // A drop moves the row inside the adapter's list; that order is what isChanged compares
        // and onSubmit receives.
        listView.setDropListener((from, to) -> adapter.moveItem(from, to));
    }

    @Override
    protected void loadData(Bundle args) {
        // Null when the argument is missing; it goes to the presenter unchanged.
        List<ZjzhModel.Zjzh> groups = args.getParcelableArrayList("IT_ENTITY");
        presenter.onLoaded(groups);
        showEmptyIfNone();
        AnalyticsHelper.trackPage(getActivity(), AnalyticsHelper.fragGroupOptionalEdit);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        if (id == R.id.lay_sm_opt_select) {
            // Toggles from the flag, not from the rows: with three of four rows checked and the
            // flag false, one tap checks all four and the next tap unchecks all.
            allSelected = !allSelected;
            for (ZjzhModel.Zjzh group : adapter.getItems()) {
                // Rows are updated in the loop and the list is redrawn once afterwards.
                adapter.setChecked(group.zhid, allSelected, false);
            }
            checkAll.setChecked(allSelected);
            adapter.notifyDataSetChanged();
            return true;
        } else if (id == R.id.tv_sm_opt_delete) {
            // The presenter gets the current checks and decides what to delete, possibly asking
            // first through showDeleteDialog.
            presenter.onSelectionChanged(adapter.getCheckedMap());
            return true;
        } else if (id == R.id.lay_left) {
            // With unsaved changes the user is asked; otherwise the screen closes without
            // RESULT_OK, so the caller does not reload.
            if (presenter.isChanged(adapter.getItems())) {
                askToSave();
            } else {
                getActivity().finish();
            }
            return true;
        } else if (id == R.id.lay_right) {
            // A copy is passed, so later drags or removals in the adapter do not change the list
            // being submitted.
            presenter.onSubmit(new ArrayList<>(adapter.getItems()));
            return true;
        }
        return super.onXmlBtClick(v);
    }

    private void askToSave() {
        // Left leaves without saving, right submits; a cancel or an outside touch keeps the screen
        // open.
        new DialogManager((requestId, buttonId) -> {
            if (buttonId == BUTTON_RIGHT) {
                presenter.onSubmit(new ArrayList<>(adapter.getItems()));
            } else if (buttonId == BUTTON_LEFT) {
                getActivity().finish();
            }
        }).showDialog(getActivity(), new DialogManager.Builder("不保存", "保存", "", "是否保存本次修改内容？")
                .setCancelable(true).setCanceledOnTouchOutside(true), 0);
    }

    @Override
    public void showDeleteDialog(String message, String leftText, String rightText,
                                 GroupOptEditPresenter.DeleteChoice deleteOpt) {
        new DialogManager((requestId, buttonId) -> {
            // only "delete the rest" acts; a held-only selection just closes
            if (buttonId == BUTTON_RIGHT && deleteOpt == GroupOptEditPresenter.DeleteChoice.NoAndBuyFund) {
                presenter.applyDeleteChoice(deleteOpt);
            }
        }).showDialog(getActivity(), new DialogManager.Builder(leftText, rightText, "", message)
                .setCancelable(true).setCanceledOnTouchOutside(true), 0);
    }

    @Override
    public void onDataChanged() {
        AppLog.showToast("删除成功");
    }

    @Override
    public void showGroupList(List<ZjzhModel.Zjzh> data) {
        adapter.setData(data, true);
        showEmptyIfNone();
    }

    @Override
    public void showSelected(List<ZjzhModel.Zjzh> selected) {
        if (selected == null || selected.isEmpty()) {
            return;
        }
        // Removes the rows from the adapter's own list (matched by equals) and drops their checks,
        // so deleted groups are not sent again on the next delete or submit.
        adapter.getItems().removeAll(selected);
        for (ZjzhModel.Zjzh group : selected) {
            adapter.getCheckedMap().remove(group.zhid);
        }
        adapter.notifyDataSetChanged();
        showEmptyIfNone();
    }

    /** false once a deletion is applied: the checks it used are cleared; true keeps them for another try. */
    @Override
    public void setAutoSelect(boolean autoSelect) {
        if (!autoSelect) {
            allSelected = false;
            checkAll.setChecked(false);
            adapter.clearChecked(true);
        }
    }

    @Override
    public void onEditFinished() {
        // Guards against the fragment no longer being attached when the presenter reports back.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Detached before the views go away, so presenter callbacks stop reaching them.
        presenter.detachView();
        super.onDestroyView();
    }

    private void showEmptyIfNone() {
        emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
