/*
 * Edit screen for a list of NetWorthBean funds that can be reordered by dragging, selected,
 * deleted and imported. initViews creates the GmOptEditPresenter and the adapter, so it must run
 * before loadData, which hands the presenter the list from the "IT_ENTITY" argument and then asks
 * it to load. The presenter calls back through the OptionalListContract.View2 methods to show
 * lists, remove checked items, toggle the progress bar or finish the screen. Button handlers pass
 * the adapter's own item list to the presenter or to the optional repository, so that list is
 * shared and changed in place. The allSelected flag and the checkbox are kept in step by the
 * adapter's check listener and the select-all button.
 */
package com.evlavo.fund.optional;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.component.widgets.dslv.DragSortListView;
import com.evlavo.fund.R;
import com.evlavo.fund.RepositoryProvider;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.LoginCallback;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.args.LoginResult;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as the click listener for the import and hold-to-top buttons;
 * the other buttons are handled in onXmlBtClick.
 */
public class FragGmOptionalEdit extends AbsHbFrag implements View.OnClickListener, OptionalListContract.View2 {
    @BindView(R.id.lv_sm_drag)
    DragSortListView mSmDragListview;
    @BindView(R.id.lay_sm_opt_select)
    View mLaySmOpt;
    @BindView(R.id.cb_sm_opt)
    CheckBox mSmCbOpt;
    @BindView(R.id.tv_sm_opt_delete)
    TextView mSmOptDelete;
    @BindView(R.id.tv_opt_empty)
    TextView mTvOptEmpty;
    @BindView(R.id.pb_sm_opt)
    ProgressBar mPb;
    @BindView(R.id.lay_left)
    LinearLayout mLayLeft;
    @BindView(R.id.lay_right)
    LinearLayout mLayRight;
    @BindView(R.id.tv_import)
    TextView tvImport;
    @BindView(R.id.tv_hold_fund_top)
    TextView mTvHoldFundTop;

    /**
     * Created in initViews, which is why loadData and onResume check it for null before use.
     */
    private GmOptEditPresenter presenter;

    /**
     * Holds the list shown in the drag list; getItems() returns the list that the handlers below
     * pass on and change.
     */
    private NetWorthEditAdapter adapter;
    /**
     * Mirrors the select-all checkbox; it is set both by the adapter's check listener and by the
     * select-all button.
     */
    private boolean allSelected = false;


    /**
     * Called when a dragged row is dropped; dropping a row on its own position changes nothing, so
     * no move is made.
     */
    private DragSortListView.DropListener dropListener = new DragSortListView.DropListener() {

        @Override
        public void drop(int from, int to) {
            if (from != to) {
                adapter.moveItem(from, to);
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.frag_gm_optional_edit_layout;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        // Hides the support action bar and the host's title bar, so the screen relies on its own
        // buttons.
        setActionBarVisible(false);
        tvImport.setOnClickListener(this);
        mTvHoldFundTop.setOnClickListener(this);
        presenter = new GmOptEditPresenter();
        presenter.attachView(this);

        mSmDragListview.setDropListener(dropListener);
        // The adapter is created only once for each fragment instance, so a new view reuses the
        // existing items and listener.
        if (adapter == null) {
            adapter = new NetWorthEditAdapter(getActivity(), null);
            // Keeps the flag and the checkbox in step when the adapter reports a change in
            // selection, e.g. after rows are checked one by one.
            adapter.setCheckListener(selected -> {
                allSelected = selected;
                mSmCbOpt.setChecked(selected);
            });
        }
        mSmDragListview.setAdapter(adapter);

    }

    @Override
    protected void loadData(Bundle data) {
        // The list from the arguments is shown first; loadFunds then asks the presenter for fresh
        // data.
        ArrayList list = data.getParcelableArrayList("IT_ENTITY");
        if (presenter != null) {
            presenter.showFunds(list);
            presenter.loadFunds();
        }
        AnalyticsHelper.trackPage(getActivity(), "FragGmOptionalEdit");
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Item id 1 is the one onOptionsItemSelected checks for.
        MenuItem menuItem = menu.add(Menu.NONE, 1, 0, "完成");
        if (null != menuItem) {
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuItemId = item.getItemId();
        // Same effect as the right-hand button: the current items go to presenter.showEmpty, if
        // the adapter has a list.
        if (menuItemId == 1) {
            if (adapter.getItems() != null) {
                presenter.showEmpty(adapter.getItems());
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        if (id == R.id.lay_sm_opt_select) {
            // With no rows, select-all does nothing beyond the default handling.
            if (adapter.getCount() == 0) {
                return super.onXmlBtClick(v);
            }
            // Toggles on the flag's state: from false it checks the box and calls moveToTop on all
            // items, from true it unchecks it and calls markAsHeld; both then redraw the rows.
            if (!allSelected) {
                allSelected = true;
                mSmCbOpt.setChecked(true);
                RepositoryProvider.getOptionalRepository().moveToTop(adapter.getItems());
            } else {
                allSelected = false;
                mSmCbOpt.setChecked(false);
                RepositoryProvider.getOptionalRepository().markAsHeld(adapter.getItems());
            }
            adapter.notifyDataSetChanged();

        } else if (id == R.id.tv_sm_opt_delete) {
            mSmCbOpt.setChecked(false);
            // The repository first reorders the current items, then its result is passed to the
            // presenter for removal; the checkbox is cleared beforehand.
            presenter.removeFunds(RepositoryProvider.getOptionalRepository().reorderFunds(adapter.getItems()));

        } else if (id == R.id.lay_left) {
            // If the presenter reports every item selected, the left button makes the presenter
            // set the selection; otherwise it closes the screen.
            boolean isAllSelected = presenter.isAllSelected(adapter.getItems());
            if (isAllSelected) {
                presenter.setSelected(adapter.getItems());
            } else {
                closeActivity();
            }

        } else if (id == R.id.lay_right) {
            presenter.showEmpty(adapter.getItems());
        }
        // Every branch, including an id that matches none, also goes on to the default handling.
        return super.onXmlBtClick(v);
    }

    @Override
    @ExceptionAnnotation
    public void onDataChanged() {
        refreshListAndEmptyState();
    }

    @Override
    @ExceptionAnnotation
    public void showList(List<NetWorthBean> data) {
        // Requests a new layout before the adapter swaps in the new data, and then shows the empty
        // text only when the list is empty.
        mSmDragListview.requestLayout();
        adapter.setData(data, true);
        ViewUtils.setVisibilityIfChanged(mTvOptEmpty, CollectionUtils.isEmpty(data) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onEditFinished() {
        // Reports RESULT_OK to the caller before closing, so the opening screen can tell that
        // editing ended this way.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    @ExceptionAnnotation
    public void showCheckedList(List<NetWorthBean> fs) {
        // Removes the items the presenter reports as checked from the adapter's list.
        removeCheckedItems(fs);
    }

    @Override
    public void showLoading() {
        ViewUtils.setVisibilityIfChanged(mPb, View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        ViewUtils.setVisibilityIfChanged(mPb, View.GONE);
    }


    /**
     * Has no effect until the fragment is added, and it expects the host activity to be an
     * AtyEmpty; the title bar is toggled only when a support action bar exists.
     */
    protected void setActionBarVisible(boolean isVisible) {
        if (!isAdded()) {
            return;
        }
        AtyEmpty atyEmpty = (AtyEmpty) getActivity();
        ActionBar actionBar = atyEmpty.getSupportActionBar();
        if (actionBar != null) {
            if (isVisible) {
                actionBar.show();
                atyEmpty.getTitleBar().setVisibility(View.VISIBLE);
            } else {
                actionBar.hide();
                atyEmpty.getTitleBar().setVisibility(View.GONE);
            }
        }
    }

    private void closeActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_import) {
            // Tracks the import tap before the login check, so it is recorded even when the user
            // must log in first.
            AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "75670", new String[0]);
            if (!UserCache.getCurrentUser().isLogined()) {
                // The callback reloads the funds whatever the login result is; returning here
                // means the dialog is not shown on this tap.
                LoginNavigator.navigate(FragGmOptionalEdit.this, null, 0, new LoginCallback() {
                    @Override
                    public void onResult(int requestCode, Bundle data, LoginResult result) {
                        presenter.loadFunds();
                    }
                }, 128);
                return;
            }
            // Each dialog action forwards the adapter's current items, or a select-all, to the
            // presenter.
            ImportOptionalDialog importOptionalDialog = new ImportOptionalDialog(FragGmOptionalEdit.this.getContext(), new ImportOptionalDialog.ImportActionListener() {
                @Override
                public void onImportHoldFunds() {
                    presenter.moveFundsToTop(adapter.getItems());
                }

                @Override
                public void onImportOptional() {
                    presenter.updateFunds(adapter.getItems());
                }

                @Override
                public void onSyncDevice() {
                    presenter.selectAll();
                }
            });
            importOptionalDialog.show();
        } else if (v.getId() == R.id.tv_hold_fund_top) {
            AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "75680", new String[0]);
            // Unlike import, this login request has no callback, so nothing reloads and the user
            // has to tap again after logging in.
            if (!UserCache.getCurrentUser().isLogined()) {
                LoginNavigator.navigate(FragGmOptionalEdit.this, null, 0, null, 128);
                return;
            }
            presenter.sortFunds(adapter.getItems());
        }
    }

    @Override
    public void onResume() {
        // Any selection is cleared each time the screen becomes visible again, before
        // super.onResume runs.
        if (presenter != null) presenter.clearSelection();
        super.onResume();
    }


    /**
     * Redraws the rows from the adapter's current list and shows the empty text when that list is
     * empty.
     */
    private void refreshListAndEmptyState() {
        mSmDragListview.requestLayout();
        adapter.notifyDataSetChanged();
        ViewUtils.setVisibilityIfChanged(mTvOptEmpty, CollectionUtils.isEmpty(adapter.getItems()) ? View.VISIBLE : View.GONE);
    }

    private void removeCheckedItems(List<NetWorthBean> list) {
        // An empty result from the presenter leaves the list and the layout untouched.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        mSmDragListview.requestLayout();
        // Removes the items from the adapter's own list, matching them by NetWorthBean equality,
        // and then notifies the adapter so the rows are redrawn.
        adapter.getItems().removeAll(list);
        adapter.notifyDataSetChanged();
        ViewUtils.setVisibilityIfChanged(mTvOptEmpty, CollectionUtils.isEmpty(adapter.getItems()) ? View.VISIBLE : View.GONE);
    }
}
