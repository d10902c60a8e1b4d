/*
 * Shows a paged list of research reports. initViews fetches page one, pull-to-refresh goes back to
 * page one, and load-more fetches the next page; all three go through requestPage, which records
 * the mode and marks a load as pending. onReqNetFinished handles each reply: it turns report rows
 * into FundInfoItem objects, replaces or appends them in the adapter, and decides whether the last
 * page was reached. It also shows a no-data or network-error view when the list stays empty.
 * Tapping a row that has a URL opens it in the web route and records the view.
 */
package com.evlavo.fund.researchreport;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.base.R;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.fund.common.entity.ResearchReport;
import com.evlavo.fund.common.entity.ResearchReportArray;
import com.evlavo.fund.common.information.InfoHelper;
import com.evlavo.fund.common.information.adapter.FundInfoListAdapter;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.entity.FundInfoItem;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FragGmReportList extends FragNewHbList implements IReqNetFinished {
    /**
     * Page size sent with each request and used by the last-page test; a full page has exactly
     * this many items.
     */
    public static final int PAGE_SIZE = 20;
    private static final int FIRST_PAGE = 1;
    /**
     * One-based number of the page being requested. onRefresh resets it, onLoadMore raises it and
     * a failed load-more lowers it again.
     */
    private int pageIndex = FIRST_PAGE;
    /**
     * isLoading blocks overlapping load-more calls, and isLastPage stops them once the final page
     * has arrived.
     */
    private boolean isLastPage, isLoading;
    private FundInfoListAdapter adapter;
    // 1: first load, 2: refresh, 4: load more
    private int loadMode = 1;

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        adapter = new FundInfoListAdapter(getActivity(), null);
        listView.setAdapter(adapter);
        listView.setClipToPadding(false);
        // A 10dp top padding with clipToPadding off leaves a gap above the first row, and rows can
        // still scroll through that gap.
        listView.setPadding(0, DensityUtils.dp2px(10f), 0, 0);
        listView.setDividerHeight(0);
        getExceptionLayout(true);
        // The first request is sent as soon as the views exist, in mode 1, so the reply replaces
        // the list contents.
        requestPage(FIRST_PAGE, 1);
    }

    @Override
    public void loadData() {
        setRefreshMode(true, true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Returning here while a request is pending or after the last page keeps pageIndex from
        // running ahead of the loaded pages.
        if (isLastPage || isLoading) {
            return;
        }
        // pageIndex goes up before the request, and is rolled back if the network request fails.
        pageIndex++;
        requestPage(FIRST_PAGE, 4);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Clearing the last-page flag and turning load-more back on reverses what an earlier last
        // page switched off.
        isLastPage = false;
        refreshLayout.setEnableLoadMore(true);
        pageIndex = FIRST_PAGE;
        requestPage(FIRST_PAGE, 2);
    }

    /**
     * Every request goes through here, so loadMode and isLoading always match the pending request,
     * and the reply comes back to onReqNetFinished through this listener. navTag is passed
     * unchanged to FundApi.
     */
    private void requestPage(int navTag, int mode) {
        loadMode = mode;
        isLoading = true;

        FundApi.getResearchReports(String.valueOf(pageIndex), String.valueOf(PAGE_SIZE),
            navTag, this);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // On every reply the refresh and load-more indicators are closed and the no-more-data
        // state is cleared; it is set again further down if this proves to be the last page.
        getExceptionLayout(false);
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
        refreshLayout.finishLoadMore(100);
        // A cached reply can arrive before the network one, so only a network reply ends the
        // loading state.
        if (!result.isResultFromCache()) {
            isLoading = false;
        }
        if (result.isSuccess()) {
            List<FundInfoItem> items = null;
            int totalCount = 0;
            if (result.mData != null) {

                ResearchReport data = (ResearchReport) result.mData;
                List<ResearchReportArray> list = data.getNewsArray();
                // A missing total becomes 0, and a zero total marks the page as empty.
                totalCount = NumberUtils.parseIntOrDefault(data.getTotalCount(), 0);

                if (list != null && !list.isEmpty()) {
                    items = convertToItems(list);
                }
            }

            // A page counts as empty with no items or a zero total, so 20 items with a missing
            // total still count as empty. When isEmpty is true, the last-page test below stops
            // before it touches items, which may be null.
            boolean isEmpty =
                    items == null || items.size() == 0 || totalCount == 0;
            // It is the last page when fewer than PAGE_SIZE items come back, or when the total
            // divides evenly and this is the final page. For example, with total 40 and page 2, 40
            // % 20 == 0 and 2 == 40/20, so it is the last page. With 20 items, a total of 45 and
            // page 2, it is not. An empty page is the last page too.
            isLastPage = isEmpty || (items.size() != PAGE_SIZE
                    || ((totalCount % PAGE_SIZE == 0) &&
                    (pageIndex == totalCount / PAGE_SIZE)));
            // Load-more always appends. First load and refresh replace the list only when data
            // came back, so an empty reply keeps the rows already shown.
            if (loadMode == 4) {
                updateList(items, true);
            } else if (!isEmpty) {
                updateList(items, false);
            }

            if (isLastPage) {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
            }

            // If the adapter is still empty after the update, the no-data view with its text is
            // shown in place of the list.
            if (adapter.getCount() == 0) {
                showEmptyLayout(true, false, true, false, false);
                exceptionEmptyView.getmTitle().setText(getString(R.string.empty_no_data_style2));
            }
        } else {
            // The error view appears only when nothing is shown yet. A failed load-more steps
            // pageIndex back so the same page is asked for again next time.
            if (loadMode == 4 && !result.isResultFromCache()) {
                pageIndex--;
            }
            if (adapter.getCount() == 0) {
                showEmptyLayout(true, true, true,
                        false, true);
                exceptionEmptyView.getmTitle().setText(getString(R.string.net_error));
                // Retry starts the refresh layout's automatic refresh instead of calling
                // requestPage directly.
                exceptionEmptyView.setmRetryCallBack(
                        new CommonExceptionEmptyView.RetryCallBack() {
                            @Override
                            public void onRetry() {
                                refreshLayout.autoRefresh();
                            }
                        });
            }
            AppLog.logTagged(TAG, result.mErr.getMessage());
        }
    }

    /**
     * Replaces the adapter contents for first load and refresh, or appends to them for load-more;
     * it does nothing if the adapter has not been created yet.
     */
    private void updateList(List<FundInfoItem> items, boolean append) {
        if (adapter != null) {
            if (!append) {
                adapter.setItems(items, true);
            } else {
                adapter.addItems(items, true, true);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        Object obj = parent.getItemAtPosition(position);
        if (obj != null) {
            FundInfoItem item = (FundInfoItem) obj;
            String url = item.getItemUrl();
            if (!TextUtils.isEmpty(url)) {
                // Opens the web route with a fixed title, the item id under "IT_ID" and the URL
                // under "IT_URL", using request code 0, and then records the view by id and source
                // type. Rows without a URL do nothing.
                RouterHelper.launchFrag(this, "/web/FragWebView",
                        BundleBuilder.build("资讯正文", "IT_ID",
                                item.getItemId(), "IT_URL", url),
                        0);
                InfoHelper.recordAnalysis(item.getItemId(),
                        item.getSourceType());
            }
        }
    }

    /**
     * Skips null rows and copies only non-empty fields, so an empty source field leaves the item's
     * default. Returns null for a null or empty input, which the caller treats as an empty page.
     */
    private List<FundInfoItem> convertToItems(List<ResearchReportArray> list) {
        List<FundInfoItem> items = null;
        if (list != null && !list.isEmpty()) {
            FundInfoItem item = null;
            items = new ArrayList<FundInfoItem>();
            for (ResearchReportArray each : list) {
                if (each == null) {
                    continue;
                }
                item = new FundInfoItem();
                if (!StringUtils.isEmpty(each.getSourceType())) {
                    item.setSourceType(each.getSourceType());
                }
                if (!StringUtils.isEmpty(each.getTitle())) {
                    item.setTitle(each.getTitle());
                }
                if (!StringUtils.isEmpty(each.getVisitCount())) {
                    item.setVisitCount(each.getVisitCount());
                }
                if (!StringUtils.isEmpty(each.getLabel())) {
                    item.setLabel(each.getLabel());
                }
                if (!StringUtils.isEmpty(each.getBigType())) {
                    item.setBigType(each.getBigType());
                }
                if (!StringUtils.isEmpty(each.getBasicType())) {
                    item.setBasicType(each.getBasicType());
                }
                if (!StringUtils.isEmpty(each.getItemId())) {
                    item.setItemId(each.getItemId());
                }
                if (!StringUtils.isEmpty(each.getItemUrl())) {
                    item.setItemUrl(each.getItemUrl());
                }
                if (!StringUtils.isEmpty(each.getPostTime())) {
                    item.setPostTime(each.getPostTime());
                }
                items.add(item);
            }
        }

        return items;
    }

}
