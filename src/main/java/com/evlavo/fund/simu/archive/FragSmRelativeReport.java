/*
 * Lists research items for one fund in a pull-to-refresh list with paging. initData reads the fund
 * id from "IT_ID" and requests the first page. onRefresh and onLoadMore both go through
 * requestPage, which records the load type and page number. onReqNetFinished reads these when the
 * reply arrives, to choose between replacing and appending rows. A click on a row opens either a
 * web page or a sound-detail screen, depending on the row's type.
 */
package com.evlavo.fund.simu.archive;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SmHeadNewestItem;
import com.evlavo.fund.simu.entity.SmRelativeReportBody;
import com.evlavo.fund.simu.headline.adp.SmHeadNewestAdapter;
import com.evlavo.fund.simu.sound.FragSoundDetails;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.lib.utils.ParseUtils;
import com.evlavo.lib.utils.StringUtils;

import html5.FragWebView;

import java.util.List;

/**
 * 研报
 */
public class FragSmRelativeReport extends FragNewHbList implements IReqNetFinished {
    /**
     * Handle type sent with every page request; onReqNetFinished ignores replies with any other
     * type.
     */
    private static final int REQ_TYPE_LIST = 1;     // 研报

    private SmHeadNewestAdapter adapter;
    /**
     * Number of the next page to fetch, starting at 1. requestPage resets it for a fresh load and
     * each successful reply advances it by one, so after a failure the same page is asked for
     * again.
     */
    private int pageIndex = 1;
    /**
     * Kept as text because the request takes every paging value as a string.
     */
    private String pageSize;

    /**
     * Load type of the most recent request, read when its reply arrives; 4 means append the next
     * page.
     */
    private int loadType;
    private String itId;

    public FragSmRelativeReport() {
        pageSize = "20";
    }

    /**
     * Restores the (true, true) refresh mode that onReqNetFinished switches to (true, false) after
     * the last page.
     */
    public void onRetry() {
        setRefreshMode(true, true);
    }

    @Override
    protected void initViews(View contentView, Bundle bundle) {
        super.initViews(contentView, bundle);
        listView.setDividerHeight(1);
        // The adapter is kept across view recreation, so rows already loaded are attached to the
        // new list.
        if (adapter == null) {
            adapter = new SmHeadNewestAdapter(getActivity(), null);
        }
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Without arguments nothing is requested; with arguments but no "IT_ID" key, the request
        // is still made, with a null id.
        if (bundle != null) {
            itId = bundle.getString("IT_ID");
            requestPage(REQ_TYPE_LIST);
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        if (getActivity() == null) return;
        // 结束下拉刷新和上拉加载
        refreshLayout.finishRefresh();
        // Both indicators are stopped on every reply, before its type or outcome is checked.
        refreshLayout.finishLoadMore();
        switch (result.mReqOpt.getHandleType()) {
            case REQ_TYPE_LIST:
                if (result.isSuccess() && result.mData != null) {
                    SmRelativeReportBody body = (SmRelativeReportBody) result.mData;
                    List<SmHeadNewestItem> dataList = body.getContentArray();
                    // 4: 加载下一页，追加数据
                    if (loadType == 4) {
                        adapter.addItems(dataList, true, true);
                    } else {
                        adapter.setItems(dataList, true);
                    }
                    // Advanced after each successful page, whether it replaced or appended rows.
                    pageIndex++;
                    // A missing or unparsable total becomes 0, so the check below stops paging
                    // after the first page. With a total of 45 and pages of 20, the counts go 20,
                    // 40, 45; paging stops after the third page, with pageIndex at 4.
                    int totalCount = ParseUtils.parseInt(body.getTotalCount(), 0);
                    if (adapter.getCount() >= totalCount) {
                        setRefreshMode(true, false);
                    }
                } else {
                    // A failed or empty reply for any page, including a later one, switches to the
                    // empty layout with the no-data image and text.
                    showEmptyLayout(true, false, true, false, false);
                    showEmptyInfo(R.drawable.materials_empty,
                            getString(com.evlavo.fund.base.R.string.empty_no_data_style2), "");
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        SmHeadNewestItem headNewestItem = (SmHeadNewestItem) parent.getItemAtPosition(position);
        // Rows without a type are ignored, as are rows whose type is neither "SP" nor "YP".
        if (headNewestItem == null || StringUtils.isEmpty(headNewestItem.getType())) {
            return;
        }
        String type = headNewestItem.getType();
        if ("SP".equals(type)) { // 视频
            // Opens a web view in the AtyEmpty host, with the row's URL passed under "IT_URL".
            ActivityLauncher.launchFromContext(getActivity(), AtyEmpty.class, FragWebView.class.getName(),
                    ActivityLauncher.buildBundle("视频详情", "IT_URL", headNewestItem.getUrl()), 0);
        } else if ("YP".equals(type)) { // 音频

            // Opens the sound detail screen from this fragment. The row's sub-name goes where the
            // branch above passes its fixed string, and the row's code goes under "IT_ID".
            ActivityLauncher.launchFromFragment(this, AtyEmpty.class, FragSoundDetails.class.getName(),
                    ActivityLauncher.buildBundle(headNewestItem.getSubName(), "IT_ID",
                            headNewestItem.getCode()),
                    0);

        }
    }

    /**
     * 加载数据
     *
     * @param loadType 加载方式，4 为加载下一页，其他从第一页开始
     */
    private void requestPage(int loadType) {
        this.loadType = loadType;
        // Only a load-more keeps the current page number; a refresh (2) and the first load (1)
        // both start again from page 1.
        if (loadType != 4) {
            pageIndex = 1;
        }
        SimuRequests.getRelativeReport(itId, pageIndex + "", pageSize, REQ_TYPE_LIST, this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Any load type other than 4 restarts from page 1 and replaces the rows, so the 2 here
        // acts the same as the 1 used by initData.
        requestPage(2);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        requestPage(4);
    }

}
