/*
 * Shows a paged list of opinion items for a fixed channel, with pull-to-refresh and scroll-to-end
 * loading. Lazy load, refresh and scroll-to-end call loadData with load type 1, 2 or 4, which
 * resets or keeps pageIndex and sends the request with the cached customer number, with this
 * fragment as the callback. onReqNetFinished then replaces or appends the rows, and
 * updateLoadState shows the empty view or switches off further loading when pages run out. Tapping
 * a row that has a URL opens it in a web view.
 */
package com.evlavo.fund.simu.main.head;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.frag.FragLazyLoad;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.widget.HbSwipeRefreshLayout;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SmFundInfo;
import com.evlavo.fund.simu.entity.SmFundNewsItem;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.simu.news.adapter.NewsAdapter;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.lib.utils.DisplayUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import html5.FragWebView;

import java.util.List;

public class FragSmHeadPersonList extends FragLazyLoad implements SwipeRefreshLayout.OnRefreshListener,
        HbSwipeRefreshLayout.OnScrollLoadListener, IReqNetFinished {
    public static final int    PAGE_SIZE = 20;
    @BindView(R.id.rl_empty)
    RelativeLayout      mEmptyRl;
    @BindView(R.id.layout_progress)
    RelativeLayout      mProgressRl;
    @BindView(R.id.hb_swip)
    HbSwipeRefreshLayout     mSwipLayout;
    @BindView(R.id.lv_news)
    ListView            mNewsLv;
    @BindView(R.id.view_divide)
    View                mDividView;
    private int              pageIndex = 1;
    private int              totalCount;
    private NewsAdapter newsAdapter;
    private String                       newsType  = "news";
    /**
     * Fixed channel id sent with every request.
     */
    private String                       channelId = "323";
    private String                       filter    = "";
    private int                          pageSize  = PAGE_SIZE;

    @Override
    public void onRefresh() {
        ViewUtils.setVisibility(mEmptyRl, View.GONE);
        loadData(2);
    }

    @Override
    public void onLazyLoad() {
        loadData(1);
    }

    /**
     * Type of the latest load (1 first load, 2 refresh, 4 next page), read by the reply handler to
     * choose between appending and replacing; pageIndex is reset to 1 for every type except 4.
     */
    private int loadType = 1;

    private void loadData(int refreshType) {
        loadType = refreshType;
        // type 4 loads the next page, every other type starts again from the first page
        if (loadType != 4)
            pageIndex = 1;
        // The 20 given here is the handle type that onReqNetFinished checks before acting on a
        // reply.
        SimuRequests.getOpinionList(UserCache.getCustNo(), newsType, channelId, filter, "", pageIndex + "", pageSize + "", 20, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_head_news;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Makes the bound divider view visible in this list's layout.
        ViewUtils.setVisibility(mDividView,View.VISIBLE);
        mSwipLayout.setChildView(getActivity(), mNewsLv);
        mSwipLayout.setColorSchemeColors(getResources().getColor(R.color.fd_highlight));
        mSwipLayout.setOnRefreshListener(this);
        mSwipLayout.setOnScrollLoadListener(this);
        mSwipLayout.setPullRefushMode(true, true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        newsAdapter = new NewsAdapter(getActivity(), null);
        mNewsLv.setAdapter(newsAdapter);

        mNewsLv.setClipToPadding(false);
        mNewsLv.setPadding(0, DisplayUtils.dipToPx(1), 0, 0);
        mNewsLv.setDividerHeight(0);
        ViewUtils.setVisibility(mProgressRl, View.VISIBLE);

        mNewsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This list has no header views, so positions map straight to adapter rows; items
                // without a URL are ignored.
                SmFundNewsItem item = (SmFundNewsItem) parent.getItemAtPosition(position);
                if (item == null || StringUtils.isEmpty(item.getUrl()))
                    return;
                ActivityLauncher.launch(FragSmHeadPersonList.this, AtyEmpty.class, FragWebView.class.getName(),
                        ActivityLauncher.buildArgs("人物正文", "IT_URL", item.getUrl()), 0);
            }
        });
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> response) {
        if (getActivity() == null)
            return;
        if (response.mReqOpt.getHandleType() == 20) {
            ViewUtils.setVisibility(mProgressRl, View.GONE);
            mSwipLayout.finishRefresh();
            // Both spinners are cleared before this check, so failures end them too; pageIndex
            // advances only on success.
            if (response.isSuccess() && response.mData != null) {
                SmFundInfo smFundInfo = (SmFundInfo) response.mData;
                totalCount = NumberUtils.parseInt(smFundInfo.getTotalCount(), 0);
                List<SmFundNewsItem> list = smFundInfo.getNewsList();

                pageIndex++;
                // Rows are appended only for type 4 onto a non-empty list; otherwise they are
                // replaced.
                if (loadType == 4 && newsAdapter.getCount() != 0) {
                    newsAdapter.addItems(list, true, true);
                } else {
                    newsAdapter.setData(list, true);
                }
                updateLoadState(list);
            } else {
                updateLoadState(null);
            }
        }
    }

    private void updateLoadState(List<SmFundNewsItem> list) {
        // An empty list shows the empty view and disables loading, and a page shorter than
        // pageSize or a failed reply also disables it; with pageSize 20, a 12-row reply is taken
        // as the last page.
        if (newsAdapter.getCount() == 0) {
            ViewUtils.setVisibility(mEmptyRl, View.VISIBLE);
            mSwipLayout.setEnableLoad(false);
        } else {
            ViewUtils.setVisibility(mEmptyRl, View.GONE);
            if (list == null || list.size() < pageSize) {
                mSwipLayout.setEnableLoad(false);
            }
            if (newsAdapter.getCount() < totalCount) {
                mSwipLayout.setPullRefushMode(true, true);
            }
        }
    }

    /**
     * Loads the next page, keeping the current pageIndex.
     */
    @Override
    public void onScrollLoad(AbsListView view, int scrollState) {
        loadData(4);
    }
}
