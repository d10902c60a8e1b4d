/*
 * Shows the full paged list of news articles for one fund. Initial load, pull-down refresh and
 * load-more all go through loadPage, which records a mode (1, 2 or 4) and requests page pageNo of
 * size pageSize. The shared reply handler uses that mode to decide between replacing and appending
 * rows, and it advances pageNo after each successful reply. Tapping a row opens the article's web
 * page and records the view.
 */
package com.evlavo.fund.archive.article;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.base.R;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.widget.emptyview.BaseEmptyView;
import com.evlavo.fund.common.information.InfoHelper;
import com.evlavo.fund.common.proto.FundArchiveNewsListProto.FundArchiveNewsListProtoInfo;
import com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.lib.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <Br/>
 * 相关资讯查看更多
 *
 */
public class FragArticleList extends FragNewHbList implements IReqNetFinished {

    private static final int REQ_TYPE_LIST = 1;
    private String fundCode;
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Mode of the request in flight: 1 for first load, 2 for refresh, 4 for load-more; only 4
     * appends.
     */
    private int loadMode;
    /**
     * Holds the reply's total count parsed as a number, which is compared against the adapter's
     * row count.
     */
    private int totalPages;
    private ArticleAdapter adapter;

    @Override
    protected void onInitData(Bundle args) {
        super.onInitData(args);

        fundCode = args.getString("IT_FROM");

        listView.setDivider(null);
        adapter = new ArticleAdapter(getActivity(), null);
        listView.setAdapter(adapter);

        setSubmitEnabled3(true);
        loadPage(1);
    }

    private void loadPage(int mode) {
        loadMode = mode;
        // pageNo is not changed here. It starts at 1, is reset by onRefresh and rises only when a
        // reply succeeds, so a failed load-more asks for the same page again.
        FundApi.getArchiveNewsList(fundCode, "" + pageNo, "" + pageSize, REQ_TYPE_LIST, this);
    }

    @Override
    public void setupPullMode() {
        setRefreshMode(true, true);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        if (result.mReqOpt.getHandleType() == REQ_TYPE_LIST) {
            setSubmitEnabled3(false);
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore(100);
            if (result.isSuccess() && result.mData != null) {
                FundArchiveNewsListProtoInfo listResult = (FundArchiveNewsListProtoInfo) result.mData;
                // Advanced before the rows are checked, so even an empty page moves the next
                // request one page on.
                pageNo += 1;
                totalPages = NumberUtils.parseIntOrDefault(listResult.getTotalCount(), 0);
                List<FundNewsArticleInfo> datas = listResult.getNewsArrayList();
                if (null == datas || datas.size() == 0) {
                    refreshLayout.setNoMoreData(true);
                    refreshLayout.setEnableLoadMore(false);
                    // An empty page from a first load or a refresh clears any old rows; an empty
                    // load-more page keeps them.
                    if (loadMode != 4) {
                        adapter.setItems(new ArrayList<FundNewsArticleInfo>(), true);
                    }
                    if (adapter.getCount() == 0) {
                        setEmptyViewState(true, false, true, false, false);
                        exceptionEmptyView.getmTitle().setText(getString(R.string.empty_no_data_style1));
                    }
                    return;
                }
                int listSize = datas.size();
                // A page that is not a whole multiple of pageSize is taken as the last: with
                // pageSize 20, 13 rows end paging while 20 rows keep load-more on.
                int sizeTemp = listSize % pageSize;
                if (sizeTemp != 0) {
                    refreshLayout.setNoMoreData(true);
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setNoMoreData(false);
                    refreshLayout.setEnableLoadMore(true);
                }
                //加载更多时追加
                if (loadMode == 4 && adapter.getCount() != 0) {
                    adapter.addItems(datas, true);
                } else {
                    adapter.setItems(datas, true);
                }

                // Exact match only: with a total of 45, paging stops here when the rows reach 45.
                if (adapter.getCount() == totalPages) {
                    refreshLayout.setNoMoreData(true);
                    refreshLayout.setEnableLoadMore(false);
                }
                if (adapter.getCount() == 0) {
                    setEmptyViewState(true, false, true, false, false);
                    exceptionEmptyView.getmTitle().setText(getString(R.string.empty_no_data_style1));
                }
            } else {
                // A failed reply shows the network-error view only when no rows are loaded; when
                // rows are loaded, they are left as they are.
                if (adapter.getCount() == 0) {
                    setEmptyViewState(true, true, true, false, true);
                    exceptionEmptyView.getmTitle().setText(getString(R.string.net_error));
                    exceptionEmptyView.setmRetryCallBack(new BaseEmptyView.RetryCallback() {
                        @Override
                        public void onRetry() {
                            // Retry triggers the refresh layout's automatic refresh rather than
                            // calling loadPage directly.
                            refreshLayout.autoRefresh();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        super.onItemClick(parent, view, pos, id);
        FundNewsArticleInfo archiveNews = (FundNewsArticleInfo) parent.getItemAtPosition(pos);
        RouterHelper.launchFrag(this, "/web/FragWebView",
                BundleBuilder.build("资讯详情", "IT_ID", archiveNews.getItemId(), "IT_URL", archiveNews.getItemUrl()));
        InfoHelper.recordAnalysis(archiveNews.getItemId(), archiveNews.getSourceType());
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Refresh restarts from page 1 before requesting, so the reply replaces the rows.
        pageNo = 1;
        loadPage(2);
    }

    @Override
    public void onLoadMore() {
        loadPage(4);
    }
}
