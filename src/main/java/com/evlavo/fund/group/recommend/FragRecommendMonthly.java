/*
 * Shows the monthly reports of one group, identified by the "IT_ID" argument, and opens a tapped
 * report's URL. initData sends the only request; loadData is empty, so the list is never fetched
 * again after that. The request callback shows the reports through a new adapter, or shows the
 * empty state and passes any error on to the error handler.
 */
package com.evlavo.fund.group.recommend;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.entity.MonthReportListResponse;
import com.evlavo.fund.entity.RecommendMonthlyReport;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class FragRecommendMonthly extends FragNewHbList {

    @Override
    protected void initData(Bundle bundle) {
        // Runs the base setup first, then removes list dividers.
        super.initData(bundle);
        listView.setDivider(null);
        if (bundle != null && bundle.containsKey("IT_ID")) {
            String id = bundle.getString("IT_ID");
            // A missing key, an empty id or no arguments all show the empty state and send no
            // request.
            if (StringUtils.isEmpty(id)) {
                showEmptyState();
                return;
            }
            loadReports(id);
            // Page tracking is manual because isAutoTrackPage returns false; the page is only
            // tracked when "IT_STATUS" is true.
            if (bundle != null && bundle.getBoolean("IT_STATUS")) {
                AnalyticsHelper.trackPage(getActivity(), "FragRecommendMonthly_Yx");
            }
        } else {
            showEmptyState();
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    public boolean isAutoTrackPage() {
        return false;
    }

    @Override
    public void onRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Each row holds a RecommendMonthlyReport, whose url is opened in the web page helper.
        RecommendMonthlyReport report = (RecommendMonthlyReport) parent.getItemAtPosition(position);
        PushHelper.show(getActivity(), report.url, null, true);
    }

    private void loadReports(String groupId) {
        FundApi.getCompNjbMonthReportList(groupId, 0, reqResult -> {
            // The callback can arrive after the fragment has been removed; in that case it changes
            // nothing.
            if (!isAdded()) return;
            if (reqResult != null && reqResult.isSuccess() && reqResult.mData instanceof MonthReportListResponse) {
                MonthReportListResponse data = (MonthReportListResponse) reqResult.mData;
                showReports(data.dataList);
            } else {
                // Any failure shows the empty state first; the error handler is only called when a
                // result object exists.
                showEmptyState();
                if (reqResult != null) {
                    HandleErrorMgr.handTradeErr(reqResult.mErr, false);
                }
            }
        });
    }

    private void showReports(List<RecommendMonthlyReport> dataList) {
        if (dataList != null && !dataList.isEmpty()) {
            // Hides every empty or error layout before the list is shown.
            showEmptyLayout(false, false, false, false, false);
            // A new adapter is attached on each load instead of updating an existing one.
            AdpHbRecommendMonthly adapter = new AdpHbRecommendMonthly(getActivity(), dataList);
            listView.setAdapter(adapter);
        } else {
            showEmptyState();
        }
    }

    private void showEmptyState() {
        // The text is set before the layout is shown, so the empty view never appears without its
        // message.
        showEmptyInfo(0, getString(R.string.empty_no_data_style2), null);
        showEmptyLayout(true, false, true, false, false);
    }
}
