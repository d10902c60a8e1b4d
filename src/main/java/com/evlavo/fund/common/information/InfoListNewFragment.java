/*
 * Shows one tab of news as a paged list with pull-to-refresh and load-more. initData picks the tab
 * type and one of two adapters, then asks for page 1. onRefresh and onLoadMore adjust pageIndex
 * and call requestNews, which records the load mode and sends the request with this fragment as
 * the callback. onReqNetFinished reads the page, decides whether more pages exist, feeds the
 * active adapter through appendNews, and switches between the list, empty and error states.
 * pageIndex, requestType, loading and noMoreData are shared by these steps, so each response is
 * read against the mode of the latest request.
 */
package com.evlavo.fund.common.information;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.evlavo.fund.base.R;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.FragLazyList;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;

import java.util.List;

public class InfoListNewFragment extends FragLazyList implements IReqNetFinished {

    /**
     * Tab type strings sent as the list request's type parameter; getTypeParam maps the tab key to
     * one of them.
     */
    public static final String TYPE_HOT = "hot";
    public static final String TYPE_GM_FUND = "gmfund";
    public static final String TYPE_SM_FUND = "smfund";
    /**
     * 每页显示数量
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Handle type given to the request and compared with getHandleType in the callback; the same
     * value also means load mode 1, the first load.
     */
    private static final int REQ_LIST = 1;

    private NewsListAdapter newsAdapter;
    private SimpleNewsAdapter simpleNewsAdapter;

    /**
     * Page number sent with the request, starting at 1. onLoadMore raises it, onRefresh resets it
     * to 1, and it is lowered again when a load-more fails over the network.
     */
    private int pageIndex = 1;
    /**
     * Load mode of the latest request: 1 is the first load, 2 is refresh, 4 is load more.
     */
    private int requestType = REQ_LIST;
    /**
     * Set from each successful response; while it is true, onLoadMore sends nothing.
     */
    private boolean noMoreData;
    /**
     * True from the moment a request is sent until a non-cache response arrives, so a load-more
     * cannot start while one is pending.
     */
    private boolean loading;

    private String tabType;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The key from saved state picks the tab. With no saved state it stays -1, which
        // getTypeParam maps to the hot tab and which gets the NewsListAdapter.
        int tabKey = -1;
        if (savedInstanceState != null) {
            tabKey = savedInstanceState.getInt("IT_ID", -1);
        }
        tabType = getTypeParam(tabKey);
        // Only key 2 uses the simple adapter, so exactly one adapter field is set; the callback
        // and appendNews find it by testing both for null.
        if (tabKey == 2) {
            simpleNewsAdapter = new SimpleNewsAdapter(getActivity(), null);
            listView.setAdapter(simpleNewsAdapter);
        }
        else {
            newsAdapter = new NewsListAdapter(getActivity(), null);
            listView.setAdapter(newsAdapter);
        }
        // Top padding of 10dp with clipToPadding off leaves a gap above the first row that scrolls
        // away with the list.
        listView.setClipToPadding(false);
        listView.setPadding(0, DensityUtils.dipToPx(10f), 0, 0);
        listView.setDividerHeight(0);
        showProgress(true);
        // Page 1 in first-load mode; lazyLoad sends nothing, so this is the only initial request.
        requestNews(REQ_LIST, REQ_LIST);
    }

    @Override
    public void lazyLoad() {
        // The first page is requested in initData.
    }

    @Override
    public void initPullMode() {
        setPullMode(true, true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Skips the request while one is pending or after the last page was seen, so pageIndex is
        // raised only when a request is actually sent.
        if (!noMoreData && !loading) {
            pageIndex++;
            requestNews(REQ_LIST, 4);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        noMoreData = false;
        pageIndex = 1;

        // Sends (1, 2), a list request in refresh mode for page 1, after noMoreData is cleared so
        // load-more works again.
        requestNews(REQ_LIST * 1, REQ_LIST * 2);
    }


    //请求网络，p为请求类型；requestType1为加载方式：1首次加载，2下拉刷新，4加载更多
    private void requestNews(int p, final int requestType1) {
        // Stored before sending because the callback reads the mode from this field, not from the
        // result.
        this.requestType = requestType1;
        loading = true;
        if (p == REQ_LIST) {
            CommonRequests.getNewsList(tabType, String.valueOf(pageIndex), String.valueOf(PAGE_SIZE), REQ_LIST, this);
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Drops responses that arrive after the activity is gone, before any view is touched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        int reqType = result.mReqOpt.getHandleType();
        showProgress(false);
        refreshLayout.finishRefresh();
        refreshLayout.setLoadmoreFinished(false);
        refreshLayout.finishLoadmore(100);
        // A cached result may be followed by the network result, so only a non-cache response ends
        // the pending state.
        if (!result.isResultFromCache()) {
            loading = false;
        }
        if (REQ_LIST == reqType) {
            if (result.isSuccess()) {
                List<NewsInfoItem> newsList = ((NewsListPage) result.mData).getNewsArray();
                int totalCount = NumberUtils.parseIntOrDefault(((NewsListPage) result.mData).getTotalCount(), 0);
                boolean isEmpty = newsList == null || newsList.size() == 0;
                //本页不满一页，或已是总数对应的最后一页时，没有更多数据
                noMoreData = (isEmpty && requestType == 4) || (!isEmpty && (newsList.size() != PAGE_SIZE || ((totalCount % PAGE_SIZE) == 0 && (pageIndex == (totalCount / PAGE_SIZE)))));
                // Load-more pages go to addItems. A non-empty first or refresh page goes to
                // setItems, and an empty one leaves the current rows in place.
                if (requestType == 4) {
                    appendNews(newsList, true);
                }
                else if (!isEmpty) {
                    appendNews(newsList, false);
                }
                if (noMoreData) {
                    refreshLayout.setLoadmoreFinished(true);
                    refreshLayout.setEnableLoadmore(false);
                } else {
                    refreshLayout.setEnableLoadmore(true);
                }
                // The empty state shows only when the active adapter holds no rows after this page
                // is applied.
                if (newsAdapter != null && newsAdapter.getCount() == 0) {
                    setStateViews(true, false, true, false, false);
                    setEmptyView(0, getString(R.string.empty_no_data_style2), "");
                }
                if (simpleNewsAdapter != null && simpleNewsAdapter.getCount() == 0) {
                    setStateViews(true, false, true, false, false);
                    setEmptyView(0, getString(R.string.empty_no_data_style2), "");
                }
            }
            else {
                // On failure, the error view with a retry button appears only over an empty list;
                // retry calls autoRefresh on the refresh layout.
                if (newsAdapter != null && newsAdapter.getCount() == 0) {
                    setStateViews(true, true, true, false, true);
                    exceptionEmptyView.getmTitle().setText(getString(R.string.net_error));
                    exceptionEmptyView.setmRetryCallBack(new CommonExceptionEmptyView.RetryCallBack() {
                        @Override
                        public void onRetry() {
                            refreshLayout.autoRefresh();
                        }
                    });
                }
                if (simpleNewsAdapter != null && simpleNewsAdapter.getCount() == 0) {
                    setStateViews(true, true, true, false, true);
                    exceptionEmptyView.getmTitle().setText(getString(R.string.net_error));
                    exceptionEmptyView.setmRetryCallBack(new CommonExceptionEmptyView.RetryCallBack() {
                        @Override
                        public void onRetry() {
                            refreshLayout.autoRefresh();
                        }
                    });
                }
                // Undoes the increment from onLoadMore after a failed network load-more, so the
                // next attempt asks for the same page. Cached failures and page 1 are left alone.
                if (requestType == 4 && !result.isResultFromCache() && pageIndex > 1) {
                    pageIndex--;
                }
                AppLog.logTagged(TAG, result.mErr.getMessage());
            }
        }
    }

    /**
     * isClear true sends the list to addItems and false sends it to setItems, on whichever adapter
     * initData created.
     */
    private void appendNews(List<NewsInfoItem> newsList, boolean isClear) {
        if (newsAdapter != null) {
            if (!isClear) {
                newsAdapter.setItems(newsList, true);
            }
            else {
                newsAdapter.addItems(newsList, true, true);
            }
        }
        else if (simpleNewsAdapter != null) {
            if (!isClear) {
                simpleNewsAdapter.setItems(newsList, true);
            }
            else {
                simpleNewsAdapter.addItems(newsList, true, true);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Items without a URL open nothing and are not recorded.
        Object itemData = adapterView.getItemAtPosition(i);
        if (itemData != null) {
            NewsInfoItem itemInfo = (NewsInfoItem) itemData;
            String itemUrl = itemInfo.getItemUrl();
            if (!TextUtils.isEmpty(itemUrl)) {
                // Opens the web page fragment with the item id and URL, then records the visit
                // with the id and source type.
                RouterHelper.launchFrag(this, "/web/FragWebView"
                        , BundleBuilder.build("资讯正文",
                                "IT_ID", itemInfo.getItemId(),
                                "IT_URL", itemUrl));
                InfoHelper.recordAnalysis(itemInfo.getItemId(), itemInfo.getSourceType());
            }
        }
    }

    /**
     * Maps 0, 1 and 2 to hot, gmfund and smfund; any other key, including -1, falls back to hot.
     */
    private String getTypeParam(int infoType) {
        String type = TYPE_HOT;
        switch (infoType) {
            case 0:
                type = TYPE_HOT;
                break;
            case 1:
                type = TYPE_GM_FUND;
                break;
            case 2:
                type = TYPE_SM_FUND;
                break;
            default:
                break;
        }
        return type;
    }
}
