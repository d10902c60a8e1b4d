/*
 * Shows a paged, pull-to-refresh list of research reports. initView wires the swipe layout and
 * item clicks, and initData installs an empty adapter and shows the progress panel. loadData(type)
 * sends the opinion-list request, and onReqNetFinished then fills or extends the adapter, advances
 * the page counter and lets updateListState toggle the empty view and load-more. Opening a report
 * passes through the compliance checker first and then records the URL as read, which is how later
 * loads and refreshReadState mark it.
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

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.widget.HbSwipeRefreshLayout;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.dialog.SimuHeguiChecker;
import com.evlavo.fund.simu.entity.SmFundInfo;
import com.evlavo.fund.simu.entity.SmFundNewsItem;
import com.evlavo.fund.simu.news.adapter.ResearchReportAdapter;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * @description: 研报
 */

public class FragSmHeadReportList extends FragSmHeadBase
        implements SwipeRefreshLayout.OnRefreshListener,
        HbSwipeRefreshLayout.OnScrollLoadListener, IReqNetFinished {

    public static final int PAGE_SIZE = 20;

    @BindView(R.id.rl_empty)
    RelativeLayout mEmptyRl;
    @BindView(R.id.layout_progress)
    RelativeLayout mProgressRl;
    @BindView(R.id.hb_swip)
    HbSwipeRefreshLayout mSwipLayout;
    @BindView(R.id.lv_news)
    ListView mNewsLv;

    /**
     * Advanced only after a successful response, so a failed load-more asks for the same page
     * again.
     */
    private int mPageNo = 1;                // 当前待加载页码
    private String mOpinionType = "opinion";
    private String mFundCode = "";
    private String mCategoryId = "211";     // 研报类型
    private int mPageSize = PAGE_SIZE;                  // 每页条数
    private int mTotalCount;
    private int mLoadType = 1;              // 1: 首次加载 2: 下拉刷新 4: 加载更多
    private ResearchReportAdapter mNewsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_head_line_layout;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        mSwipLayout.setChildView(getActivity(), mNewsLv);
        mSwipLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.fd_highlight));
        mSwipLayout.setOnRefreshListener(this);
        mSwipLayout.setOnScrollLoadListener(this);
        mSwipLayout.setPullRefushMode(true, true);

        mNewsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SmFundNewsItem newsItem = (SmFundNewsItem) parent.getItemAtPosition(position);
                if (null != newsItem) {
                    openArticle(newsItem);
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The adapter starts with no items, and the progress panel stays up until the first
        // response with handle type 20 arrives.
        mNewsAdapter = new ResearchReportAdapter(getActivity(), null);
        mNewsLv.setAdapter(mNewsAdapter);
        mNewsLv.setDividerHeight(0);
        ViewUtils.setVisibilityIfChanged(mProgressRl, View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        loadData(2);
    }

    @Override
    public void loadData() {
        loadData(1);
    }

    /**
     * Only type 4 keeps the current page number, so a first load or a refresh always starts over
     * at page 1. The hbone number is sent when a user is logged in, and otherwise an empty string
     * is sent. The trailing 20 is the handle type that onReqNetFinished filters on.
     */
    private void loadData(int type) {
        mLoadType = type;
        if (type != 4) {
            mPageNo = 1;
        }
        SimuRequests.getOpinionList(null == UserCache.getCurrentUser()
                        ? "" : UserCache.getCurrentUser().getHboneNo(),
                mOpinionType, mFundCode, mCategoryId, "", mPageNo + "", mPageSize + "",
                20, this);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // A response can arrive after the fragment has left its activity, and in that case nothing
        // is touched.
        if (getActivity() == null) return;
        if (result.mReqOpt.getHandleType() == 20) {
            ViewUtils.setVisibilityIfChanged(mProgressRl, View.GONE);
            // The spinner and refresh indicator end on failure as well as on success.
            mSwipLayout.finishRefresh();
            List<SmFundNewsItem> newsItems = null;
            if (result.isSuccess() && result.mData != null) {
                SmFundInfo info = (SmFundInfo) result.mData;
                mTotalCount = NumberUtils.parseIntOrDefault(info.getTotalCount(), 0);
                newsItems = info.getNewsList();
                // Items whose URL is already in readKeys are flagged before display, so reports
                // opened earlier still show as read after a reload.
                if (newsItems != null && readKeys != null && readKeys.size() > 0) {
                    for (SmFundNewsItem item : newsItems) {
                        if (readKeys.contains(item.getUrl())) {
                            item.setRead(true);
                        }
                    }
                }

                mPageNo++;
                // Items are appended only for load-more while items are already shown, and
                // otherwise the list is replaced. Example: a refresh after three pages resets
                // mPageNo to 1, replaces the list with page 1, and leaves mPageNo at 2.
                if (4 == mLoadType && mNewsAdapter.getCount() != 0) {
                    mNewsAdapter.addItems(newsItems, true, true);
                } else {
                    mNewsAdapter.setItems(newsItems, true);
                }
            }

            // This also runs on failure with a null list, which turns load-more off in both
            // branches.
            updateListState(newsItems);
        }
    }

    /**
     * A short page ends paging: with a page size of 20, a response of 12 items disables load-more.
     * Load-more is not re-enabled here; setPullRefushMode is only reapplied while the adapter
     * holds fewer items than the server total.
     */
    private void updateListState(List<SmFundNewsItem> newsItems) {
        if (mNewsAdapter.getCount() == 0) {
            ViewUtils.setVisibilityIfChanged(mEmptyRl, View.VISIBLE);
            mSwipLayout.setEnableLoad(false);
        } else {
            ViewUtils.setVisibilityIfChanged(mEmptyRl, View.GONE);
            if (null == newsItems || newsItems.size() < mPageSize) {
                mSwipLayout.setEnableLoad(false);
            }
            if (mNewsAdapter.getCount() < mTotalCount) {
                mSwipLayout.setPullRefushMode(true, true);
            }
        }

    }

    @Override
    public void onScrollLoad(AbsListView view, int scrollState) {
        loadData(4);
    }

    @Override
    protected void refreshReadState() {
        if (null != mNewsAdapter && null != mNewsAdapter.getItems()) {
            if (null != mNewsAdapter.getItems() && !FormatUtils.isEmpty(readKeys)) {
                for (Object o : mNewsAdapter.getItems()) {
                    SmFundNewsItem item = (SmFundNewsItem) o;
                    if (readKeys.contains(item.getUrl())) {
                        item.setRead(true);
                    }
                }
            }
            mNewsAdapter.notifyDataSetChanged();
        }
    }

    private void openArticle(SmFundNewsItem item) {
        // withHegui is true only when the item's hegui value is "1". The report opens inside the
        // checker's callback.
        boolean withHegui = StringUtils.isEqual("1", item.getHegui());
        new SimuHeguiChecker(this)
                .checkRiskThenCallback(withHegui, isAgree -> {
                    RouterHelper.launchFrag(this,
                            "/web/FragWebView",
                            BundleBuilder.create("研报正文", "IT_URL", item.getUrl()), 0);
                    // The item is marked read locally, and its URL is stored under the YB key in
                    // HeadlineReadStore.
                    item.setRead(true);
                    mNewsAdapter.notifyDataSetChanged();
                    HeadlineReadStore.markRead(item.getUrl(), "YB");
                });
    }

}
