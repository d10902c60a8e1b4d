/*
 * Shows a paged research-report list with pull-to-refresh and load-more, using list kind
 * "opinion". Before a report opens, a hegui check dialog runs. initData resolves the tab code from
 * the saved-state bundle and requests page one. onRefresh (kind 2) and onLoadMore (kind 4) go
 * through loadReports, which stores the kind in reqType and resets pageIndex except when loading
 * more. onReqNetFinished uses reqType to append or replace rows, and updateListState decides
 * whether to show the empty view and whether more pages may load.
 */
package com.evlavo.fund.simu.news;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evlavo.fund.base.R;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.dialog.SimuHeguiChecker;
import com.evlavo.fund.simu.entity.SmFundInfo;
import com.evlavo.fund.simu.entity.SmFundNewsItem;
import com.evlavo.fund.simu.entity.SmFundTabItem;
import com.evlavo.fund.simu.news.adapter.ResearchReportAdapter;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * <p>
 * 研报列表界面
 *
 */
public class FragSmReportList extends FragNewHbList implements IReqNetFinished {

    /**
     * A reply shorter than this is taken as the last page.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Reset to 1 by each request other than load-more, and incremented after each successful
     * reply.
     */
    private int pageIndex = 1;
    private int pageSize = PAGE_SIZE;
    private SmFundInfo fundInfo;
    private String tabCode;
    private List<SmFundTabItem> tabList;
    private ResearchReportAdapter reportAdapter;
    private String reportType = "opinion";
    private String extraCode = "";
    /**
     * Kind of the latest request (1, 2 or 4); read by onReqNetFinished.
     */
    private int reqType = 1;


    @Override
    public void setupPullMode() {
        setRefreshMode(true, true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (null != savedInstanceState) {
            // The tab index is read only while restoring, defaults to 0, and must be below the tab
            // count.
            int tabIndex = savedInstanceState.getInt("IT_ID", 0);
            fundInfo = savedInstanceState.getParcelable("IT_ENTITY");
            if (null != fundInfo) {
                tabList = fundInfo.getTabList();
            }
            if (tabList != null && !tabList.isEmpty()) {
                tabCode = tabList.get(tabIndex).getTabCode();
            }
        }
        // The adapter is created once and reused if initData runs again, so its rows stay until
        // the next reply replaces them.
        if (null == reportAdapter) {
            reportAdapter = new ResearchReportAdapter(getActivity(), null);
        }
        listView.setAdapter(reportAdapter);
        listView.setDividerHeight(0);
        // 刷新列表-载入数据
        getExceptionLayout(true);
        loadReports(1);
    }

    /**
     * 加载研报列表
     *
     * @param reqType 为 4 时加载下一页，其余从第一页开始
     */
    private void loadReports(int reqType) {
        this.reqType = reqType;
        if(reqType != 4){
            pageIndex = 1;
        }
        SimuRequests.getOpinionList(UserCache.getUserInfo() == null ? "" : UserCache.getUserInfo().getHboneNo(), reportType, extraCode, tabCode, "", pageIndex + "", pageSize + "",
                20, this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Refresh turns load-more back on before the request, so a list that had hit its last page
        // can page again.
        refreshLayout.setEnableLoadMore(true);
        loadReports(2);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadReports(4);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        final SmFundNewsItem item = (SmFundNewsItem) parent.getItemAtPosition(position);
        if (item != null) {
            SimuHeguiChecker dlg = new SimuHeguiChecker(this);
            // The first argument is true only when the item's hegui value equals "1". Whether the
            // callback runs is decided by SimuHeguiChecker; when it runs, the report opens and
            // isMulti is ignored.
            dlg.checkRiskThenCallback(StringUtils.isEqual((Object) "1", item.getHegui()), new SimuHeguiChecker.HeguiCallback() {

                @Override
                public void onResult(boolean isMulti) {
                    // 跳转详情界面
                    openReport(item);
                }
            });
        }

    }

    private void openReport(SmFundNewsItem item) {
        // Opens the item's URL in the web-view route, passed under "IT_URL" with a fixed title.
        RouterHelper.navigate(this, "/web/FragWebView", BundleBuilder.buildArgs("\u7814\u62a5\u6b63\u6587", "IT_URL", item.getUrl()), 0);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> response) {
        if (null == getActivity()) {
            return;
        }
        // Only replies tagged 20 are handled. Both spinners stop and load-more is re-enabled
        // first, so updateListState alone decides whether it stays on.
        if (response.mReqOpt.getHandleType() == 20) {
            getExceptionLayout(false);
            refreshLayout.finishRefresh();
            refreshLayout.setLoadMoreFinished(false);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.finishLoadMore(100);
            if (response.isSuccess() && response.mData != null) {
                List<SmFundNewsItem> nslist = ((SmFundInfo) response.mData).getNewsList();
                // The page advances only on success, so a failed load-more retries the same page.
                pageIndex++;
                // Rows are appended for load-more into a non-empty list; any other case replaces
                // them.
                if (reqType == 4 && reportAdapter.getCount() != 0){
                    reportAdapter.addItems(nslist, true, true);
                }else {
                    reportAdapter.setData(nslist, true);
                }
                updateListState(nslist);
            } else {
                updateListState((List<SmFundNewsItem>)null);
            }
        }
    }

    private void updateListState(List<SmFundNewsItem> newslist) {
        // No rows: the empty info is shown and load-more is disabled. With rows, a null or short
        // page (for example 7 of 20) disables load-more.
        if (reportAdapter.getCount() == 0) {
            showEmptyLayout(true, false, true, false, false);
           showEmptyInfo(0, getString(R.string.empty_no_data_style2), "");
            refreshLayout.setLoadMoreFinished(true);
            refreshLayout.setEnableLoadMore(false);
        } else if (newslist == null || newslist.size() < pageSize) {
            refreshLayout.setLoadMoreFinished(true);
            refreshLayout.setEnableLoadMore(false);
        }
    }
}
