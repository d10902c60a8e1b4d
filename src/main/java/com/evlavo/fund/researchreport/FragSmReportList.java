/*
 * Pages through a report list fetched by DataApi.requestNewsList and shows it in the list and
 * refresh layout that FragNewHbList provides. Three paths send a request: initData loads page 1 in
 * mode 1, onRefresh reloads page 1 in mode 2, and onLoadMore asks for the next page in mode 4.
 * Each request records its mode and sets mRequesting. onTaskResponse uses the mode to decide
 * whether to replace or append rows, works out mNoMoreData from the page size and the total count,
 * and shows an empty view or a retry view when the adapter has no rows.
 */
package com.evlavo.fund.researchreport;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.evlavo.datalib.api.DataApi;
import com.evlavo.entity.SmReport;
import com.evlavo.entity.SmReportArray;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.widget.emptyview.BaseEmptyView;
import com.evlavo.fund.common.information.InfoHelper;
import com.evlavo.fund.common.information.adapter.FundInfoListAdapter;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.user.entity.FundInfoItem;
import com.evlavo.lib.callback.DataCallback;
import com.evlavo.lib.net.ResponseBean;
import com.evlavo.lib.net.ResponseData;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.LogUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import html5.FragWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * 私募研报
 */
public class FragSmReportList extends FragNewHbList implements DataCallback {



    /**
     * Number of rows asked for per page; a reply with any other number of rows ends paging.
     */
    public static final int PAGE_SIZE = 20;
    private static final int FIRST_PAGE = 1;

    private boolean mNoMoreData;
    private int mPageIndex = FIRST_PAGE;
    /**
     * Holds 1 for the first load, 2 for a pull refresh and 4 for a load-more; onTaskResponse reads
     * it back.
     */
    private int mRequestMode = 1;

    /**
     * Set by every request and checked in onLoadMore, so another page is not requested while one
     * is still pending.
     */
    private boolean mRequesting;

    private FundInfoListAdapter mAdapter;


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        mAdapter = new FundInfoListAdapter(getActivity(), null);

        listView.setAdapter(mAdapter);
        listView.setClipToPadding(false);
        listView.setPadding(0, DensityUtils.dip2px(10f), 0, 0);
        listView.setDividerHeight(0);
        showProgress(true);
        requestNewsPage(FIRST_PAGE, 1);

    }

    @Override
    public void setupPullMode() {
        setRefreshMode(true, true);

    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        if (mNoMoreData || mRequesting) {
            return;
        }
        // The page advances before the request; a failed load-more moves it back.
        mPageIndex++;
        // FIRST_PAGE is passed as the handle type here, and the page actually requested is
        // mPageIndex.
        requestNewsPage(FIRST_PAGE, 4);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh starts again from page 1, so the end-of-list state and the disabled load-more
        // are reset first.
        mNoMoreData = false;
        refreshLayout.setEnableLoadMore(true);
        mPageIndex = 1;
        requestNewsPage(FIRST_PAGE, 2);
    }

    private void requestNewsPage(int handleType, int requestMode) {
        mRequestMode = requestMode;
        mRequesting = true;

        // Page number and size are sent as strings. For example, the third load-more after the
        // first load asks for page 4 with 20 rows.
        DataApi.requestNewsList("", "", "", "opinionAll", mPageIndex + "",
                PAGE_SIZE + "", handleType, this);
    }

    @Override
    public void onTaskResponse(ResponseData<ResponseBean> response) {
        // Progress, refresh and load-more indicators are stopped for every reply, whether it
        // succeeded or failed.
        showProgress(false);
        refreshLayout.finishRefresh();
        refreshLayout.setLoadMoreFinished(false);
        refreshLayout.finishLoadMore(100);
        // mRequesting stays set when the request options carry flag 2, and onLoadMore keeps
        // returning early while it is set.
        if (!response.mReqOpt.hasFlag(2)) {
            mRequesting = false;
        }
        if (response.isSuccess()) {
            List<FundInfoItem> items = null;

            int dataCount = 0;
            // 处理返回数据
            if (response.mData != null) {
                SmReport cmsInfoResult = (SmReport) response.mData;

                List<SmReportArray> rows = cmsInfoResult.getNewsArray();

                // The total is parsed with 0 as the fallback, and a total of 0 counts as no data.
                dataCount = NumberUtils.parseInt(cmsInfoResult.getTotalCount(), 0);
                if (rows != null && !rows.isEmpty()) {
                    items = convertToItems(rows);
                }
            }

            boolean noData = (items == null || items.size() == 0 || dataCount == 0);
            // 已经到达了一页的数量时，还有更多分页（有数据的时候）
            mNoMoreData = noData || (items.size() != PAGE_SIZE || (dataCount % PAGE_SIZE == 0 && mPageIndex == dataCount / PAGE_SIZE));

            // A load-more always appends, so earlier rows stay. The other modes replace rows only
            // when data came back, so an empty refresh keeps the old list.
            if (mRequestMode == 4) {
                // 如果查询更多没有数据，不设置空界面
                updateAdapter(items, true);
            } else if (!noData) {
                updateAdapter(items, false);
            }

            if (mNoMoreData) {
                // Load-more stays off until onRefresh turns it back on.
                refreshLayout.setLoadMoreFinished(true);
                refreshLayout.setEnableLoadMore(false);
            }

            if (mAdapter.getCount() == 0) {

                showEmptyLayout(true, false, true, false, false);
                exceptionEmptyView.getmTitle().setText(getString(R.string.empty_no_data_style2));
            }
        } else {
            // Only a load-more moves the page back; a refresh and the first load always use page
            // 1.
            if (mRequestMode == 4) {
                mPageIndex--;
            }

            if (mAdapter.getCount() == 0) {

                showEmptyLayout(true, true, true, false, true);
                exceptionEmptyView.getmTitle().setText(getString(R.string.net_error));
                exceptionEmptyView.setmRetryCallBack(new BaseEmptyView.RetryCallBack() {
                    @Override
                    public void onRetry() {
                        // Retry asks the refresh layout to start a refresh again.
                        refreshLayout.autoRefresh();
                    }
                });
            }

            LogUtils.d(logTag, response.mErr.getMessage());
        }

    }

    private void updateAdapter(List<FundInfoItem> items, boolean append) {
        if (null != mAdapter) {
            if (!append) {
                mAdapter.setItems(items, true);
            } else {
                mAdapter.addItems(items, true, true);
            }
        }
    }

    /**
     * Builds FundInfoItem rows with source type "2" and copies only non-empty fields, so blank
     * strings leave the item's own defaults. Null rows are skipped, and null or empty input
     * returns null.
     */
    private List<FundInfoItem> convertToItems(List<SmReportArray> rows) {
        if (rows == null || rows.isEmpty()) {
            return null;
        }
        List<FundInfoItem> items = new ArrayList<>();
        for (SmReportArray bean : rows) {
            if (bean == null) {
                continue;
            }
            FundInfoItem item = new FundInfoItem();
            item.setSourceType("2");
            if (!StringUtils.isEmpty(bean.getTitle())) {
                item.setTitle(bean.getTitle());
            }
            if (!StringUtils.isEmpty(bean.getVisitCount())) {
                item.setVisitCount(bean.getVisitCount());
            }

            if (!StringUtils.isEmpty(bean.getLabel())) {
                item.setLabel(bean.getLabel());
            }
            if (!StringUtils.isEmpty(bean.getBigType())) {
                item.setBigType(bean.getBigType());
            }
            if (!StringUtils.isEmpty(bean.getBasicType())) {
                item.setBasicType(bean.getBasicType());
            }
            if (!StringUtils.isEmpty(bean.getItemId())) {
                item.setItemId(bean.getItemId());
            }
            if (!StringUtils.isEmpty(bean.getItemUrl())) {
                item.setItemUrl(bean.getItemUrl());
            }
            if (!StringUtils.isEmpty(bean.getPostTime())) {
                item.setPostTime(bean.getPostTime());
            }
            items.add(item);
        }
        return items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object object = parent.getItemAtPosition(position);
        if (object != null) {
            FundInfoItem item = (FundInfoItem) object;
            String url = item.getItemUrl();
            // A row without a URL does nothing. Otherwise the item opens in FragWebView with its
            // id and URL, and the open is recorded by item id and source type.
            if (!TextUtils.isEmpty(url)) {
                ActivityLauncher.launch(this, AtyEmpty.class, FragWebView.class.getName(), ActivityLauncher.buildBundle("资讯正文",
                        "IT_ID", item.getItemId(), "IT_URL", url), 0);
                InfoHelper.recordAnalysis(item.getItemId(), item.getSourceType());
            }
        }
    }
}
