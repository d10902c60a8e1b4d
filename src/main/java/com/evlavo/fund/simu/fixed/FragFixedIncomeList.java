/*
 * Serves as the view side of a presenter-driven list of fixed-income products. The fragment
 * creates and attaches SmFixedIncomeListPresenter, forwards menu actions, item clicks and activity
 * results to it, and shows whatever adapter it is given. It also controls a subscribe banner,
 * which is hidden when the user is already subscribed or has closed the banner; that close choice
 * is stored in shared preferences. A countdown-finished event on the bus makes the presenter
 * reload the list.
 */
package com.evlavo.fund.simu.fixed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.dialog.QuestionnaireManager;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.ViewUtils;

public class FragFixedIncomeList extends AbsHbFrag implements View.OnClickListener, IncomeListContract.View2 {

    @BindView(R.id.rcv_stock)
    RecyclerView mRcyView;
    @BindView(R.id.tv_simu_empty)
    View mEmptyView;
    @BindView(R.id.lay_subscribe)
    View mLaySubscribe;
    /**
     * The presenter is created in onInitView, and onInitData, showAdapter and the click and menu
     * handlers all rely on it.
     */
    private SmFixedIncomeListPresenter mPresenter;

    @Override
    public Context getContext() {
        return getActivity5();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_fixed_home_layout;
    }

    @Override
    protected void onInitView(View view, Bundle savedInstanceState) {
        mRcyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPresenter = new SmFixedIncomeListPresenter();
        // Attaching the view before init lets the presenter call back into showAdapter,
        // showLoading and the other view methods.
        mPresenter.attachView(this);
        // The observer is bound to this fragment's lifecycle. Each countdown-finished event
        // re-requests the list.
        EventBus.get().with("BUS_KEY_SIMU_FIXED_LIST_COUNTDOWN_FINISHED").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                mPresenter.requestFixedList();
            }
        });
        QuestionnaireManager.INSTANCE.showDialog(getChildFragmentManager(), "4");
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        if (mPresenter != null) {
            // Skipped when mPresenter is still null, meaning onInitView has not run yet.
            mPresenter.init(savedInstanceState, this);
        }
    }

    @Override
    public void showAdapter(AdpFixedIncomeList adp, boolean isSubscribe) {
        mRcyView.setAdapter(adp);
        mRcyView.setHasFixedSize(true);

        // The banner is hidden when either flag is true. For example, closed false and subscribed
        // false shows it, while closed false and subscribed true hides it.
        boolean isClosed = GlobalApp.getApp().getsF().getBoolean("SF_SM_FIXED_SUBSCRIBE_CLOSED", false);
        ViewUtils.setVisibilityIfChanged(mLaySubscribe, isClosed || isSubscribe ? View.GONE : View.VISIBLE);
    }

    @Override
    public Activity getActivity5() {
        return getActivity();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.sm_fixed_list_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_share) {
            mPresenter.shareFund();
        } else if (id == R.id.menu_fix_subscribe) {
            mPresenter.openSubscribeManager();
        }
        // Both menu actions still return the base-class result, so handling an item here does not
        // mark it as consumed.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading() {
        showLoadingMsg("加载中...", true, true);
    }

    @Override
    public void hideLoading() {
        showLoadingDialog(null, 0);
    }

    @Override
    public void showEmpty4() {
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        mPresenter.onItemClick(v);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        if (v.getId() == R.id.iv_subscribe) {
            SmFixedSubscribeDlg dlg = SmFixedSubscribeDlg.newInstance();
            // When the subscribe dialog reports back, only the banner is hidden. The closed flag
            // is not stored, so the banner can appear again after a later status check.
            dlg.setListener(() -> ViewUtils.setVisibilityIfChanged(mLaySubscribe, View.GONE));
            dlg.show(getChildFragmentManager(), null);
        } else if (v.getId() == R.id.iv_close_subscribe) {
            ViewUtils.setVisibilityIfChanged(mLaySubscribe, View.GONE);
            // apply writes the closed flag asynchronously. Later calls to showAdapter and
            // setSubscribeStatus read it and keep the banner hidden.
            GlobalApp.getApp().getsF().edit().putBoolean("SF_SM_FIXED_SUBSCRIBE_CLOSED", true).apply();
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base class handles the result first, and then the presenter receives the same
        // request code, result code and data.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setSubscribeStatus(boolean isSubscribe) {
        // Uses the same rule as showAdapter: a stored close choice or an active subscription hides
        // the banner.
        boolean isClosed = GlobalApp.getApp().getsF().getBoolean("SF_SM_FIXED_SUBSCRIBE_CLOSED", false);
        ViewUtils.setVisibilityIfChanged(mLaySubscribe, isClosed || isSubscribe ? View.GONE : View.VISIBLE);
    }
}
