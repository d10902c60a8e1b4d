/*
 * Shows a paged, pull-to-refresh list of news articles from one fixed column. loadData, onRefresh
 * and onScrollLoad call loadNews with request kinds 1, 2 and 4. The response returns to
 * onReqNetFinished, which marks read items by URL, then appends for a scroll load onto a non-empty
 * list and replaces the list otherwise. updateEmptyState uses the page size and the server total
 * to switch the empty view and loading on or off. Tapping an item with a URL runs the risk check
 * and opens the article in a web view, recording it as read.
 */
package com.evlavo.fund.simu.headline;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.GsonUtils;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.widget.HbSwipeRefreshLayout;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.dialog.SimuHeguiChecker;
import com.evlavo.fund.simu.entity.PersonageArticleItem;
import com.evlavo.fund.simu.entity.SmFundInfo;
import com.evlavo.fund.simu.entity.SmFundNewsItem;
import com.evlavo.fund.simu.news.adapter.NewsAdapter;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * Description: 资讯列表 </P>
 */
public class FragSmHeadNewsList extends FragSmHeadBase implements SwipeRefreshLayout.OnRefreshListener, HbSwipeRefreshLayout.OnScrollLoadListener, IReqNetFinished {



    public static final int DEFAULT_PAGE_SIZE = 20;



    @BindView(R.id.hb_swip) HbSwipeRefreshLayout mSwipLayout;
    @BindView(R.id.lv_news) ListView mNewsLv;
    @BindView(R.id.rl_empty) RelativeLayout mEmptyRl;
    @BindView(R.id.layout_progress) RelativeLayout mProgressRl;

    private NewsAdapter mAdapter;
    /**
     * Next page to request. It is reset to 1 on a first load or refresh and advanced after every
     * successful response.
     */
    private int mPageIndex = 1;
    private int mTotalCount;
    /**
     * Fixed query values for the opinion list: the news type, the column id and an empty keyword.
     */
    private String mNewsType = "news";
    private String mColumnId = "326";
    private String mKeyword = "";
    private int mPageSize = DEFAULT_PAGE_SIZE;
    /**
     * Kind of the request in flight: 1 first load, 2 refresh, 4 scroll load.
     */
    private int mReqType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_head_line_layout;
    }

    @Override
    protected void initView(View root, Bundle params) {
        super.initView(root, params);
        mSwipLayout.setChildView(getActivity(), mNewsLv);
        mSwipLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.fd_highlight));
        mSwipLayout.setOnRefreshListener(this);
        mSwipLayout.setOnScrollLoadListener(this);
        mSwipLayout.setPullRefushMode(true, true);

        mNewsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SmFundNewsItem item = (SmFundNewsItem) parent.getItemAtPosition(position);
                // Items without a URL have nothing to open and are ignored; the null check covers
                // taps that land on no item.
                if (item != null && !StringUtils.isEmpty(item.getUrl())) {
                    openDetail(item, "资讯正文");
                }
            }
        });
    }

    @Override
    protected void initData(Bundle bundle) {
        mAdapter = new NewsAdapter(getActivity(), null);
        mNewsLv.setAdapter(mAdapter);
        mNewsLv.setClipToPadding(false);
        mNewsLv.setDividerHeight(0);
        // The progress layer shows until the first response hides it.
        ViewUtils.setVisibility(mProgressRl, View.VISIBLE);

        // Copies a vote's status, rates and join count from the bus JSON into every list item with
        // the same vote id.
        EventBus.get()
                .with("BUS_KEY_SM_CHARACTER_ARTICLE_VOTE", String.class)
                .observe(this, t -> {
                    if (StringUtils.isEmpty(t)) {
                        return;
                    }
                    PersonageArticleItem personageArticleItem = GsonUtils.toObj(t, PersonageArticleItem.class);
                    for (int i = 0; i < mAdapter.getItems().size(); i++) {
                        SmFundNewsItem item = (SmFundNewsItem) mAdapter.getItems().get(i);
                        if (StringUtils.isEqual(personageArticleItem.getVoteId(), item.getVoteId())) {
                            item.setStatus(personageArticleItem.getStatus());
                            item.setRate1(personageArticleItem.getRate1());
                            item.setRate2(personageArticleItem.getRate2());
                            item.setJoinNum(personageArticleItem.getJoinNum());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void refreshReadState() {
        if (mAdapter == null || mAdapter.getItems() == null) {
            return;
        }
        if (mAdapter.getItems() != null && !FormatUtils.isEmpty(readKeys)) {
            for (Object o : mAdapter.getItems()) {
                SmFundNewsItem item = (SmFundNewsItem) o;
                // Only the URL is matched here, since that is the key openDetail stores.
                if (readKeys.contains(item.getUrl())) {
                    item.setRead(true);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadData() {
        loadNews(1);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        if (getActivity() == null) {
            return;
        }
        // Only results tagged with handle type 20 are handled; that is the value loadNews passes
        // to getOpinionList.
        if (result.mReqOpt.getHandleType() == 20) {
            ViewUtils.setVisibility(mProgressRl, View.GONE);
            mSwipLayout.finishRefresh();
            if (result.isSuccess() && result.mData != null) {
                SmFundInfo smFundInfo = (SmFundInfo) result.mData;
                mTotalCount = NumberUtils.parseInt(smFundInfo.getTotalCount(), 0);

                List<SmFundNewsItem> newsList = smFundInfo.getNewsList();
                if (newsList != null && readKeys != null && readKeys.size() > 0) {

                    for (SmFundNewsItem item : newsList) {
                        if (readKeys.contains(item.getUrl())) {
                            item.setRead(true);
                        }
                    }
                }
                // Advanced after each successful response, so once a refresh returns page 1 the
                // next scroll load asks for page 2.
                mPageIndex++;
                // A scroll load onto a non-empty list appends; anything else replaces the list.
                if (mReqType == 4 && mAdapter.getCount() != 0) {
                    mAdapter.addItems(newsList, true, true);
                } else {
                    mAdapter.setItems(newsList, true);
                }
                updateEmptyState(newsList);
            } else {
                // A failure leaves the existing items in place, and the empty view appears only if
                // the adapter holds none.
                updateEmptyState((List<SmFundNewsItem>) null);
            }

        }
    }

    /**
     * An empty adapter shows the empty view and disables scroll loading. With a page size of 20, a
     * page of fewer items, or no page at all, also disables it. If the adapter holds fewer items
     * than the server total, say 40 of 45, pull-refresh mode is set again.
     */
    private void updateEmptyState(List<SmFundNewsItem> items) {
        if (mAdapter.getCount() == 0) {
            ViewUtils.setVisibility(mEmptyRl, View.VISIBLE);
            mSwipLayout.setEnableLoad(false);
        } else {
            ViewUtils.setVisibility(mEmptyRl, View.GONE);
            if (items == null || items.size() < mPageSize) {
                mSwipLayout.setEnableLoad(false);
            }
            if (mAdapter.getCount() < mTotalCount) {
                mSwipLayout.setPullRefushMode(true, true);
            }
        }
    }

    @Override
    public void onRefresh() {
        loadNews(2);
    }

    @Override
    public void onScrollLoad(AbsListView view, int scrollState) {
        loadNews(4);
    }

    private void loadNews(int type) {
        mReqType = type;
        if (type != 4) {
            mPageIndex = 1;
        }
        // mReqType and mPageIndex must be set first because the response handler reads them. With
        // no current user, an empty hboneNo is sent.
        SimuRequests.getOpinionList(UserCache.getCurrentUser() == null ? "" : UserCache.getCurrentUser().getHboneNo(), mNewsType, mColumnId, mKeyword, "", mPageIndex + "", mPageSize + "", 20, this);
    }

    private void openDetail(SmFundNewsItem item, String subName) {
        SimuHeguiChecker checker = new SimuHeguiChecker(this);
        boolean isHegui = StringUtils.isEqual("1", item.getHegui());
        checker.checkRiskThenCallback(isHegui, new SimuHeguiChecker.HeguiCallback() {
            @Override
            public void onResult(boolean needsHegui) {
                // When the checker's callback passes true, nothing opens. Otherwise the article
                // opens and is marked read by URL under type ZX.
                if (needsHegui) {
                    return;
                }
                RouterHelper.launchFrag(FragSmHeadNewsList.this, "/web/FragWebView", BundleBuilder.build(subName, "IT_URL", item.getUrl()), 0);
                item.setRead(true);
                mAdapter.notifyDataSetChanged();
                HeadlineReadStore.markRead(item.getUrl(), "ZX");
            }
        });
    }
}
