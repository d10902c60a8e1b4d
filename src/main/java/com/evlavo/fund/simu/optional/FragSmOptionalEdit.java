/*
 * Lets the user edit their saved favorite items in a drag-sortable list: reorder rows by dragging,
 * select rows to delete, import holdings, move held items to the top, and submit the order. A
 * SmOptEditPresenter created in initViews drives the fragment through the EditView contract: it
 * pushes lists through showEditList and calls back for loading, editability and exit. In the other
 * direction, clicks routed through onXmlBtClick and the menu's action view pass the adapter's
 * current items and check map to the presenter. initData restores presenter state only if
 * initViews has already created the presenter.
 */
package com.evlavo.fund.simu.optional;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.evlavo.component.widgets.dslv.DragSortListView;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmFavoriteItem;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;
import java.util.Map;

public class FragSmOptionalEdit extends AbsHbFrag implements EditContract.EditView {


    @BindView(R.id.tv_import_sm_optinal)
    TextView mSmOptImportHold;
    @BindView(R.id.tv_sm_opt_hold_top)
    TextView mSmOptHoldTop;

    @BindView(R.id.lv_sm_drag)
    DragSortListView mSmDragListview;
    @BindView(R.id.cb_sm_opt)
    CheckBox mSmCbOpt;
    @BindView(R.id.tv_sm_opt_delete)
    TextView mSmOptDelete;
    @BindView(R.id.tv_opt_empty)
    TextView mTvOptEmpty;

    private SmOptEditPresenter mPresenter;
    private SmOptEditAdapter mAdapter;
    /**
     * True only when every row is checked; the select-all click reads it to choose between
     * checking all rows and clearing all, so both the adapter listener and the click handler keep
     * it in step with the checkbox.
     */
    private boolean mAllChecked = false;


    private DragSortListView.DropListener mDropListener = new DragSortListView.DropListener() {
        @Override
        public void drop(int from, int to) {
            // Equal indexes mean the row was dropped where it started, so the list is left
            // unchanged.
            if (from != to) {
                mAdapter.moveItem(from, to);
                mPresenter.deleteItems(mAdapter.getItems());
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_optional_edit_layout;
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        mPresenter = new SmOptEditPresenter();
        mPresenter.attachView(this);
        mSmDragListview.setDropListener(mDropListener);

        // The adapter is built once per fragment instance, so if the views are created again, the
        // same adapter, with its items and checks, is attached to the new list.
        if (mAdapter == null) {
            mAdapter = new SmOptEditAdapter(getActivity(), null);
            mAdapter.setListener(new SmOptEditAdapter.SelectAllListener() {
                @Override
                public void onSelectAllChanged(int allStatus) {
                    if (allStatus == 1) { // 全选
                        mAllChecked = true;
                        mSmCbOpt.setChecked(true);
                        mSmOptDelete.setEnabled(true);
                        mSmOptDelete.setTextColor(ContextCompat.getColor(getActivity(), R.color.fd_title_column));
                    } else if (allStatus == -1) { // 全不选
                        mAllChecked = false;
                        mSmCbOpt.setChecked(false);
                        mSmOptDelete.setEnabled(false);
                        mSmOptDelete.setTextColor(ContextCompat.getColor(getActivity(), R.color.cl_999999));
                    } else { // 部分选
                        mAllChecked = false;
                        mSmCbOpt.setChecked(false);
                        mSmOptDelete.setEnabled(true);
                        mSmOptDelete.setTextColor(ContextCompat.getColor(getActivity(), R.color.fd_title_column));
                    }
                }
            });
        }
        mSmDragListview.setAdapter(mAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (mPresenter != null) {
            mPresenter.restoreState(savedInstanceState);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The item uses a custom action view, so its click is handled by the listener set on that
        // view below.
        MenuItem item = menu.add(0, 1, 0, "完成");
        if (item != null) {
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            item.setActionView(R.layout.menu_item_sm_optional_or_group_edit);
            item.getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the adapter holds no list, nothing is saved.
                    if (mAdapter.getItems() != null) {
                        mPresenter.saveOrder(mAdapter.getItems());
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.isReady();
    }

    @Override
    public void showEditEmpty() {
        // The presenter can call back after the fragment has been detached; returning early avoids
        // using a null activity.
        if (getActivity() == null) {
            return;
        }
        // RESULT_OK tells the launching screen that the edit ended because the list became empty.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void showEmpty4() {

    }

    @Override
    public void setEditable(boolean enable) {
        mSmOptHoldTop.setEnabled(enable);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        int i = v.getId();
        if (i == R.id.lay_sm_opt_select) {
            // With no rows there is nothing to select, so only the base handling runs.
            if (mAdapter.getCount() == 0) {
                return super.onXmlBtClick(v);
            }
            GlobalApp.getApp().getAnalyticsHelper().trackEventWithParams(getActivity(), "EDIT_CUSTOM_FUNDS", "from", "编辑自选");
            // A partial selection also counts as not all checked. For example, with 3 rows and 2
            // checked, a click checks all 3 rows by their code instead of clearing them.
            if (!mAllChecked) {
                mAllChecked = true;
                mSmCbOpt.setChecked(true);
                for (int count = 0; count < mAdapter.getCount(); count++) {
                    String code = mAdapter.getItems().get(count).getJjdm();
                    mAdapter.setChecked(code, true, false);
                }
            } else {
                mAllChecked = false;
                mSmCbOpt.setChecked(false);
                mAdapter.clearChecked(false);

            }
            // The list is refreshed once after all checks change; updateSelectAllState then
            // reports the new status to the listener above, which resets the delete button.
            mAdapter.notifyDataSetChanged();
            mAdapter.updateSelectAllState();

        } else if (i == R.id.tv_sm_opt_delete) {
            Map<String, Boolean> checkedStates = mAdapter.getCheckedStates();
            // An empty check map means no row is selected, so nothing is sent for deletion.
            if (checkedStates.size() == 0) {
                return super.onXmlBtClick(v);
            }

            GlobalApp.getApp().getAnalyticsHelper().trackEventWithParams(getActivity(), "DELETE_CUSTOM_FUNDS", "from", "点击删除");
            mSmCbOpt.setChecked(false);
            mPresenter.saveChanges(mAdapter.getItems(), checkedStates);

        } else if (i == R.id.tv_import_sm_optinal) {
            mPresenter.importHolds();
            AnalyticsHelper.trackEventVarargs(getActivity(), "86630");

        } else if (i == R.id.tv_sm_opt_hold_top) {
            mPresenter.moveHeldToTop();
            AnalyticsHelper.trackEventVarargs(getActivity(), "86620");

        }
        // Every branch, including unmatched ids, ends with the base class handling.
        return super.onXmlBtClick(v);
    }

    @Override
    public void showEditList(List<SmFavoriteItem> result) {
        // The adapter gets the result even when it is null or empty; the empty label and a greyed,
        // disabled delete button show that case.
        // The adapter keeps its own copy: the presenter replaces its list from the one the view shows.
        mAdapter.setItems(result == null ? null : new java.util.ArrayList<>(result), true);
        if (result == null || result.size() == 0) {
            ViewUtils.setVisibilityIfChanged(mTvOptEmpty, View.VISIBLE);
            mSmOptDelete.setEnabled(false);
            mSmOptDelete.setTextColor(ContextCompat.getColor(getActivity(), R.color.cl_999999));
        } else {
            ViewUtils.setVisibilityIfChanged(mTvOptEmpty, View.GONE);
        }
    }

    @Override
    public void setSubmitEnabled3(boolean unChecked) {
        // The flag is passed straight to the adapter's clearChecked.
        mAdapter.clearChecked(unChecked);
    }

    @Override
    public void showLoading() {
        showLoadingMsg("加载中...", false, false);
    }

    @Override
    public void hideLoading() {
        showLoadingDialog(null, 0);
    }
}
