/*
 * Shows one fund's daily income entries. The fund code comes from the "IT_VALUE_1" argument in
 * initArgs, which also fires the first request, and each pull-down refresh repeats the request
 * with that same code. A successful response is sorted newest day first and placed in a new
 * AdpHistoryIncome adapter on the list. A failed response shows the empty layout with a retry hook
 * and an error tip. If the argument bundle is null, no request is made and fundCode stays null for
 * later refreshes.
 */
package com.evlavo.fund.hold;

import android.os.Bundle;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.widget.emptyview.BaseEmptyView;
import com.evlavo.fund.entity.DailyAccBean;
import com.evlavo.fund.entity.DayIncomeInfo;
import com.evlavo.fund.hold.combination.AdpHistoryIncome;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.net.error.ErrorTips;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 基金交易明细 -日收益统计
 *
 */
public class FragFundDayIncomeList extends FragNewHbList implements IReqNetFinished {

    /**
     * Read once in initArgs; onRefresh reuses it, so every request after the first goes for the
     * same fund.
     */
    private String fundCode;

    @Override
    public void setupPullMode() {
        setRefreshMode(true, false);
    }

    /**
     * Left empty because results arrive through the anonymous listener passed in requestDayIncome.
     */
    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> reqData) {
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            fundCode = bundle.getString("IT_VALUE_1");
            requestDayIncome(fundCode);
            // Called with true while the first request is in flight; the response callback later
            // calls it with false.
            getExceptionLayout(true);
        }

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        requestDayIncome(fundCode);
    }

    private void requestDayIncome(String fundCode) {
        // Calls getHboneNo directly on UserCache.getCurrentUser(), so a current user must exist;
        // the "2" and 1 arguments are passed as they stand.
        FundApi.reqDayIncome(UserCache.getCurrentUser().getHboneNo(), fundCode, "2", 1, new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> reqData) {
                getExceptionLayout( false);
                // Both success and failure end the refresh animation before the result is handled.
                refreshLayout.finishRefresh();
                if (reqData.isSuccess()) {
                    // The cast assumes this API always puts a DayIncomeInfo into mData on success.
                    DayIncomeInfo data = (DayIncomeInfo) reqData.mData;
                    showIncomeList(data);

                } else {
                    showEmptyLayout(true, true, false, true, true);
                    exceptionEmptyView.setmRetryCallBack(new BaseEmptyView.RetryCallBack() {
                        @Override
                        public void onRetry() {
                            refreshLayout.autoRefresh();
                        }
                    });

                    ErrorTips.showError(reqData.mErr, true);
                }
            }
        });

    }

    private void showIncomeList(DayIncomeInfo data) {
        List<DailyAccBean> accInfos = data.getIntervalDayIncomeList();
        try {
            // 按日期倒序排列
            Collections.sort(accInfos, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    return this.compareDate((DailyAccBean) lhs, (DailyAccBean) rhs);
                }

                public int compareDate(DailyAccBean d1, DailyAccBean d2) {
                    int ret = 0;
                    // Dates must be 8-digit yyyyMMdd strings, and only the day is compared.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                    try {
                        Date date1 = sdf.parse(d1.getDate());
                        Date date2 = sdf.parse(d2.getDate());
                        if (date1.getTime() > date2.getTime()) {
                            ret = -1;
                        } else if (date1.getTime() < date2.getTime()) {
                            ret = 1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return ret;
                }
            });
        } catch (Exception e) {
            // If sorting throws (for example on a null list), the list from data is shown as it
            // stands.
            accInfos = data.getIntervalDayIncomeList();
        }

        AdpHistoryIncome adapter = new AdpHistoryIncome(getActivity(), accInfos);
        // Each response builds a new adapter, which replaces the previous one.
        listView.setAdapter(adapter);
    }
}
