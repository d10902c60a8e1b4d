/*
 * Shows the estimated-income list for the signed-in user as a list fragment. initData and
 * pull-to-refresh both request page 1 through FundTradeApi. onReqNetFinished turns each response
 * into a fresh adapter, an empty state, or a network-error state with retry. A non-selectable
 * footer text is kept under a non-empty list and removed when the list is empty. Page visits are
 * reported to AnalyticsHelper on resume and on each change of hidden state, but only while the
 * fragment is not hidden.
 */
package com.evlavo.fund.piggy;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.base.R;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.entity.EstimatesIncomes;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.UserCache;

/**
 * 预计收益列表Tab
 */
public class FragPiggyIncome extends FragNewHbList implements IReqNetFinished {
    /**
     * Income type code sent unchanged with every income request from this fragment.
     */
    private static final String INCOME_TYPE_CODE = "30";
    private static final int PAGE_FIRST = 1;

    private EstimatesIncomeAdapter mAdapter;

    private TextView mFooterView;

    @Override
    public void loadData() {
        setRefreshMode(true,false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from an activity started here, including a cancel, finishes the host
        // activity.
        getActivity().finish();
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);

        mFooterView = new TextView(getActivity());
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setText("显示最近一个月的收益");
        mFooterView.setTextColor(0xff999999);
        mFooterView.setPadding(0, 50, 0, 50);
        // The footer is added as not selectable, so taps on it give no item click.
        listView.addFooterView(mFooterView,null,false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        listView.setAdapter(mAdapter);
        getExceptionLayout(true);
        loadPage(PAGE_FIRST);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerEvent();
    }

    private void registerEvent() {
        if (!isHidden()) {
            AnalyticsHelper.trackPage(getActivity(), TAG);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        registerEvent();
    }

    public void loadPage(int p) {
        // Assumes a cached current user; only the page number varies between calls, and every
        // caller here passes page 1.
        String user = UserCache.getCurrentUser().getHboneNo();

        FundTradeApi.requestPiggyBankIncome(user, INCOME_TYPE_CODE, null, p, this);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Responses that arrive after the activity is gone or finishing are dropped, so no views
        // are touched on a closing screen.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getExceptionLayout(false);
            refreshLayout.finishRefresh();
            if (result.isSuccess()) {
                EstimatesIncomes mData = (EstimatesIncomes) result.mData;
                if (mData != null) {
                    // A null list and an empty list are treated alike, and both lead to the
                    // no-data message.
                    if (mData.getmList() == null || mData.getmList().size() == 0) {
                        showEmptyLayout(true, false, true, false, false);
                        exceptionEmptyView.getmTitle().setText(getString(R.string.empty_no_data_style2));
                        //隐藏FooterView
                        listView.removeFooterView(mFooterView);
                    } else {
                        // Removing before adding keeps exactly one footer, even after an earlier
                        // empty response has already removed it.
                        listView.removeFooterView(mFooterView);
                        listView.addFooterView(mFooterView,null,false);
                        // A new adapter is built from each response, so a refresh replaces the
                        // rows instead of appending to them.
                        mAdapter = new EstimatesIncomeAdapter(getActivity(), mData.getmList());
                        listView.setAdapter(mAdapter);
                    }
                } else {
                    // Null data gets the same no-data state, but the footer is left in place.
                    showEmptyLayout(true, false, true, false, false);
                    exceptionEmptyView.getmTitle().setText(getString(R.string.empty_no_data_style2));
                }
            } else {
                showEmptyLayout(true, true, true, false, true);
                exceptionEmptyView.getmTitle().setText(getString(R.string.net_error));
                exceptionEmptyView.setmRetryCallBack(new CommonExceptionEmptyView.RetryCallBack() {
                    @Override
                    public void onRetry() {
                        // Retry asks the refresh layout to refresh on its own, rather than calling
                        // loadPage directly.
                        refreshLayout.autoRefresh();
                    }
                });
            }
        }

    }

    @Override
    public boolean onXmlBtClick(View v) {
        if (v.getId() == com.evlavo.fund.R.id.tv_save_money) {
            trackSaveMoney();
        }
        // Returns true for every view, not just tv_save_money.
        return true;
    }

    private void trackSaveMoney() {
        H5Navigator.startPage(this, "TI_SAVE_MONEY", null, null);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadPage(PAGE_FIRST);
    }

}
