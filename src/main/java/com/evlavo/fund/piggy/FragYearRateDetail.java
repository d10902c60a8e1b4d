/*
 * Lists piggy-bank rate history in one of two modes picked from the IT_ID argument: seven-day
 * annualized yield or income per ten thousand shares. initData sets the mode, adds a footer text
 * for that mode and requests page 1, and onRefresh repeats the same request. onReqNetFinished
 * builds a YearRateAdapter told which mode to show, or else shows an empty or network-error state.
 * The analytics page name also follows the mode.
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
import com.evlavo.fund.entity.YearRates;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.lib.utils.AppLog;

import java.util.List;

public class FragYearRateDetail extends FragNewHbList implements IReqNetFinished {

    private YearRateAdapter mAdapter;

    private TextView mFooterView;
    /**
     * 0 selects the seven-day annualized view and 1 the per-ten-thousand view; the footer text and
     * analytics name below are chosen from it.
     */
    private int filterType;

    @Override
    public void loadData() {
        setRefreshMode(true,false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from an activity launched here finishes the host activity.
        getActivity().finish();
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Besides the activity checks, a detached fragment also drops the response, so its list
        // and refresh views are not touched.
        if (getActivity() != null && !getActivity().isFinishing() && !isDetached()) {
            getExceptionLayout(false);
            refreshLayout.finishRefresh();
            if (result.isSuccess()) {
                YearRates mData = (YearRates) result.mData;
                // The list is passed to the adapter unchanged; a null or empty list shows the
                // no-data message instead.
                List mList = mData.getYearRateList();
                if (mList == null || mList.size() == 0) {
                    showEmptyLayout(true, false, true, false, false);
                    exceptionEmptyView.getmTitle().setText(getString(R.string.empty_no_data_style2));
                } else {
                    mAdapter = new YearRateAdapter(getActivity(), mList);
                    // The adapter gets the same mode as the footer before it is attached to the
                    // list.
                    mAdapter.setSelectedType(filterType);
                    listView.setAdapter(mAdapter);
                }
            } else {
                showEmptyLayout(true, true, true, false, true);
                // getString needs the fragment attached to a context, so the error title and retry
                // are set only when isAdded is true.
                if (isAdded()) {
                    exceptionEmptyView.getmTitle().setText(getString(R.string.net_error));
                    exceptionEmptyView.setmRetryCallBack(new CommonExceptionEmptyView.RetryCallBack() {
                        @Override
                        public void onRetry() {
                            refreshLayout.autoRefresh();
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void initData(Bundle arguments) {
        // Only IT_ID 1 selects mode 0. The value 2, a missing key (read as 0) or any other value
        // selects mode 1; for example, tab index 2 in FragPiggyIncomeTab gives filterType 1.
        int extraId = arguments.getInt("IT_ID");
        if(extraId==1){
            filterType = 0;
        }else{
            filterType = 1;
        }
        AppLog.logTagged(TAG, "mFilterType-->" + filterType);

        mFooterView = new TextView(getActivity());
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setText(filterType==0?"显示最近1个月的七日年化收益率":"显示最近1个月的万份收益");
        mFooterView.setTextColor(0xff999999);
        mFooterView.setPadding(0, 50, 0, 50);
        // The footer is added once here, and this class never removes it.
        listView.addFooterView(mFooterView, null, false);

        getExceptionLayout(true);
        // The initial load sends "30" like onRefresh; both ask for page 1.
        FundTradeApi.requestPiggyYearRate("30", 1, this);
    }
    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        trackPageVisible(hidden);
    }

    private void trackPageVisible(boolean hidden) {
        if (!hidden) {
            AnalyticsHelper.trackPage(getActivity(), filterType==0?"FragYearRateDetail_qrnh":"FragYearRateDetail_wfsy");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isHidden() is passed as the hidden flag, so a resume tracks the page only while the
        // fragment is visible.
        trackPageVisible(isHidden());
    }

    @Override
    public boolean onXmlBtClick(View v) {
        if (v.getId() == com.evlavo.fund.R.id.tv_save_money) {
            trackSaveMoney();
        }
        // Every click is reported as handled; only tv_save_money opens the save-money page.
        return true;
    }

    private void trackSaveMoney() {
        H5Navigator.startPage(this, "TI_SAVE_MONEY", null, null);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        String type = "30";
        FundTradeApi.requestPiggyYearRate(type, 1, this);
    }
    public boolean isRefreshEnabled() {
        return false;
    }

}
