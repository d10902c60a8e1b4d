/*
 * Shows one paged news feed in a refreshable list and picks one of two channels from the "IT_TYPE"
 * argument. Requests go through SimuRequests with this fragment as the callback. onReqNetFinished
 * passes the results to showNews, which either replaces or appends to mNewsItems and decides
 * whether load-more stays enabled. mPage is shared by refresh, load-more and the response handler.
 * Load-more raises it before the request is sent, and a failed response lowers it again. Tapping a
 * row opens that item's URL in a web view page.
 */
package com.evlavo.fund.simu.stock;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SmFundNewsItem;
import com.evlavo.fund.simu.entity.SmStockChannel;
import com.evlavo.fund.simu.news.adapter.NewsAdapter;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.lib.utils.StringUtils;

import html5.FragWebView;

import java.util.ArrayList;
import java.util.List;

public class FragStockChannelList extends FragNewHbList implements IReqNetFinished {

    public final static String TYPE_VICTORY_NEWS = "0";
    public final static String TYPE_SUMMIT_NEWS = "1";

    private final static int FIRST_PAGE = 1;
    private final static int PAGE_SIZE = 20;

    /**
     * True only when IT_TYPE equals TYPE_SUMMIT_NEWS. If there is no argument bundle or no key,
     * the victory channel is used.
     */
    private boolean mIsTypeOne;

    private NewsAdapter mAdapter;
    private List<SmFundNewsItem> mNewsItems = new ArrayList<>();
    /**
     * The 1-based number of the page last requested. showNews compares it with FIRST_PAGE to
     * decide whether to replace the list or append to it.
     */
    private int mPage = FIRST_PAGE;

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        Bundle bData = getArguments();
        if (bData != null) {
            mIsTypeOne = StringUtils.isEqual(bData.getString("IT_TYPE", TYPE_VICTORY_NEWS),
                    TYPE_SUMMIT_NEWS);
        }
        listView.setDividerHeight(0);
        mAdapter = new NewsAdapter(getActivity(), mNewsItems);
        listView.setAdapter(mAdapter);
        loadNews(2);
        showLoadingMsg(getString(R.string.loading), true, true);
    }

    private void loadNews(int refresh) {
        // 2 is the initial load, which always starts from the first page
        if (2 == refresh) {
            mPage = FIRST_PAGE;
        }
        // The channel code sent is "1" or "0", the same values as the two TYPE constants. The page
        // size is fixed at 20.
        SimuRequests.getStockChannelNews(mIsTypeOne ? "1" : "0", String.valueOf(mPage), String
                .valueOf(PAGE_SIZE), 1, this);
    }

    @Override
    public void loadData() {
        autoRefresh(true, true);
    }

    @Override
    public void onRefresh() {
        mPage = FIRST_PAGE;
        loadNews(2);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request so that the response handler sees the new value.
        // If the request fails, it is lowered again, so the next load-more retries the same page.
        mPage++;
        loadNews(4);
    }

    private void showNews(List<SmFundNewsItem> items) {
        if (items != null) {
            // Only a first-page result replaces the list; later pages are appended. A null result
            // leaves the list as it is.
            if (mPage == FIRST_PAGE) {
                mNewsItems.clear();
            }
            mNewsItems.addAll(items);
        }

        // a full last page means more pages may follow
        if (mNewsItems.size() % PAGE_SIZE == 0 && items != null && items.size() != 0) {
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore( 100);
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMore( 0);
            refreshLayout.setEnableLoadMore(false);
        }
        // The adapter receives the same list instance it was built with, so the items added above
        // are the ones it shows.
        mAdapter.setItems(mNewsItems, true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // A null item does nothing. Otherwise the item's URL is passed as IT_URL to FragWebView,
        // hosted in AtyEmpty.
        SmFundNewsItem newsItem = (SmFundNewsItem) parent.getItemAtPosition(position);
        if (newsItem != null) {
            ActivityLauncher.launch(this, AtyEmpty.class, FragWebView.class.getName(),
                    ActivityLauncher.buildBundle("",  "IT_URL", newsItem.getUrl()), 0);
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> response) {
        showLoadingDialog(null, 0);
        // The loading dialog is always dismissed first. If the host activity is gone, the method
        // returns before touching refreshLayout.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // These calls reset the refresh and load-more state on every live response. On success,
        // showNews then sets the load-more state again from the page contents.
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData( false);
        refreshLayout.finishLoadMore( 100);

        if (response.isSuccess() && response.mData != null) {
            SmStockChannel stockChannel = (SmStockChannel) response.mData;
            showNews(stockChannel.getNewsList());
        } else {
            // On failure or missing data the list stays unchanged. The rollback never takes the
            // page below FIRST_PAGE.
            if (mPage > FIRST_PAGE) {
                mPage--;
            }
        }
    }
}
