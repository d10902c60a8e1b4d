/*
 * Fragment that loads the current user's latest account info for all assets and lists it in a
 * RecyclerView, showing a progress overlay while it waits. initData sets the layout manager and
 * fires the request. onReqNetFinished hides the progress and exception views, then builds the
 * adapter, shows an empty-state message or shows a retry view whose callback sends the same
 * request again. Pull-to-refresh and load-more are switched off, so gestures never reload the
 * list. Tab changes inside the adapter are reported as analytics events.
 */
package com.evlavo.fund.property;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.evlavo.fund.FundDataApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.widget.emptyview.BaseEmptyView;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.fund.entity.UserLatestAccInfo;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.property.adapter.AccountIncomeAdapter;
import com.evlavo.fund.user.UserCache;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

public class FragGmIncomList extends AbsHbFrag implements IReqNetFinished {
    /**
     * Handle type attached to the request and matched in onReqNetFinished to route its result.
     */
    private static final int REQ_ACC_INFO = 1;
    @BindView(R.id.recycleView)
    RecyclerView mRc;
    @BindView(R.id.lay_progress)
    RelativeLayout mRlProgress;
    @BindView(R.id.rootView)
    CommonExceptionEmptyView mCommonExceptionEmptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Replaced with a new instance on each successful load that has assets.
     */
    private AccountIncomeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_common_recycleview_layout;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
    }

    private void requestData() {
        showProgress(true);
        // Passes this fragment as the callback; the handle type comes back on result.mReqOpt.
        FundDataApi.queryLatestAccInfo(UserCache.getCurrentUser().getHboneNo(), "all", REQ_ACC_INFO, this);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mRc.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The layout manager is set first so the adapter attached later can lay out its items. Tab
        // 0 is tracked up front as the initial tab.
        requestData();
        trackTabEvent(0);
    }

    private void setupAdapter(UserLatestAccInfo info) {
        adapter = new AccountIncomeAdapter(getActivity(), info, new AccountIncomeAdapter.ActionListener() {
            @Override
            public void onShowEmpty(String msg) {
                showEmptyTips(msg);
            }

            @Override
            public void onTabSelected(int index) {
                trackTabEvent(index);
            }
        });
        mRc.setAdapter(adapter);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        int handleType = result.mReqOpt.getHandleType();
        // Both overlays are cleared before branching, so a retry that succeeds also removes the
        // earlier retry view.
        showProgress(false);
        mCommonExceptionEmptyView.setVisibility(View.GONE);
        if (handleType == REQ_ACC_INFO) {
            if (result.isSuccess()) {
                UserLatestAccInfo info = (UserLatestAccInfo) result.mData;
                // A null or empty asset list shows a fixed no-funds message and leaves any earlier
                // adapter in place.
                if (info.getAssetList() == null || info.getAssetList().size() == 0) {
                    showEmptyTips("您没有购买过基金");
                    return;
                }
                setupAdapter(info);
            } else {
                showRetryView();
            }
        }
    }

    public boolean isLazyLoadEnabled() {
        return false;
    }

    /**
     * Tabs 0, 1 and 2 map to their own event names; any other index sends nothing.
     */
    public void trackTabEvent(int index) {
        if (index == 0) {
            AnalyticsHelper.trackEventVarargs(getActivity(), "FragRankGmList_all");
        } else if (index == 1) {
            AnalyticsHelper.trackEventVarargs(getActivity(), "FragRankGmList_hold");
        } else if (index == 2) {
            AnalyticsHelper.trackEventVarargs(getActivity(), "FragRankGmList_clear");
        }
    }

    private void showProgress(boolean show) {
        mRlProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showRetryView() {
        mCommonExceptionEmptyView.setVisibility(View.VISIBLE);
        mCommonExceptionEmptyView.setViewState(true, false, true, true);
        // Retrying calls requestData again, and the retry view stays visible until the next
        // response hides it.
        mCommonExceptionEmptyView.setmRetryCallBack(new BaseEmptyView.RetryListener() {
            @Override
            public void onRetry() {
                requestData();
            }
        });
    }

    protected void showEmptyTips(String tips) {
        // Null or empty tips return at once and leave the exception view as it was.
        if (TextUtils.isEmpty(tips)) return;
        mCommonExceptionEmptyView.setVisibility(View.VISIBLE);
        mCommonExceptionEmptyView.setViewState(true, false, true, false);
        mCommonExceptionEmptyView.getmEmptyIcon().setImageResource(R.drawable.icon_nodate);
        mCommonExceptionEmptyView.setEmptyTips("",TextUtils.isEmpty(tips) ?"暂无数据": tips);
    }
}
