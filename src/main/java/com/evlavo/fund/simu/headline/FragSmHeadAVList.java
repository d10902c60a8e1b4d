/*
 * Shows a paged list of audio and video headline items with pull-to-refresh and
 * scroll-to-load-more, and opens an item when it is tapped. A first load, a refresh and a
 * load-more all go through requestPage, which records the request type and the page.
 * onReqNetFinished then either replaces or appends the adapter's items, marks items found in the
 * shared readKeys as read, and updateEmptyState switches the empty view and load-more on or off.
 * Taps on "YP" items open a detail screen directly. Other items go through a risk check before
 * they open.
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
import com.evlavo.fund.simu.entity.SmHeadNewest;
import com.evlavo.fund.simu.entity.SmHeadNewestItem;
import com.evlavo.fund.simu.headline.adp.SmHeadNewestAdapter;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class FragSmHeadAVList extends FragSmHeadBase implements SwipeRefreshLayout.OnRefreshListener, HbSwipeRefreshLayout.OnScrollLoadListener, IReqNetFinished {
    /**
     * 首页参数
     */
    private static final int FIRST_PAGE = 1;

    /* 布局组件 */
    @BindView(R.id.rl_empty)
    RelativeLayout mEmptyRl;
    /**
     * Shown from initViews until the first list response arrives, whether that response succeeds
     * or fails.
     */
    @BindView(R.id.layout_progress)
    RelativeLayout mProgressRl;
    /**
     * 下拉列表
     */
    @BindView(R.id.hb_swip)
    HbSwipeRefreshLayout mSwipLayout;
    @BindView(R.id.lv_news)
    ListView mNewsLv;
    /* 业务成员 */
    private SmHeadNewestAdapter mAdapter;
    /* 当前页码 */
    private int mPageIndex = FIRST_PAGE;
    /**
     * 每页请求条数
     */
    private int mPageSize = 20;
    /**
     * 资讯总条数
     */
    private int mTotalCount;
    /**
     * 请求类型
     */
    private int mRequestType = 1;

    @Override
    public void onRefresh() {
        // A refresh (type 2) resets to page 1 and replaces the whole list instead of appending to
        // it.
        requestPage(2);
    }

    @Override
    public void loadData() {
        // Called by the base class once readKeys is available, so items from the first page can be
        // marked read as they arrive.
        requestPage(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_head_line_layout;
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        super.initViews(root, savedInstanceState);
        ViewUtils.setVisibilityIfChanged(mProgressRl, View.VISIBLE);
        mSwipLayout.setChildView(getActivity(), mNewsLv);
        mSwipLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.fd_highlight));
        mSwipLayout.setOnRefreshListener(this);
        mSwipLayout.setOnScrollLoadListener(this);
        // Both directions are enabled at start. updateEmptyState later turns load-more off when a
        // page comes back empty or short.
        mSwipLayout.setPullRefushMode(true, true);
    }

    @Override
    protected void refreshReadState() {
        // notifyDataSetChanged runs even when readKeys is empty, so the list still redraws after
        // the shared keys are cleared.
        if (mAdapter != null && mAdapter.getItems() != null){
            if(!FormatUtils.isEmpty(readKeys)) {
                for (SmHeadNewestItem headNewestItem : mAdapter.getItems()) {
                    // An item counts as read if either its code or its URL was stored, because YP
                    // items are stored by code and web items by URL.
                    if (readKeys.contains(headNewestItem.getCode()) || readKeys.contains(headNewestItem.getUrl()))
                        headNewestItem.setRead(true);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mAdapter = new SmHeadNewestAdapter(getActivity(), null);
        mNewsLv.setAdapter(mAdapter); // 列表适配器
        mNewsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SmHeadNewestItem item = (SmHeadNewestItem) parent.getItemAtPosition(position);
                // Items without a type are ignored, so a tap on them does nothing.
                if (null == item || StringUtils.isEmpty(item.getType())) {
                    return;
                }
                String type = item.getType();
                // YP items skip the risk check. They are marked read by their code both in memory
                // and through HeadlineReadStore.
                if ("YP".equals(type)) {
                    RouterHelper.launchFrag(FragSmHeadAVList.this, "/sm/FragSoundDetails",
                            BundleBuilder.build(item.getSubName(), "IT_ID", item.getCode()), 0);
                    item.setRead(true);
                    mAdapter.notifyDataSetChanged();
                    HeadlineReadStore.markRead(item.getCode(), type);
                } else {
                    showItemDialog(item);
                }
            }
        });
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // The response can arrive after the host activity is gone, so views are not touched in
        // that case.
        if (getActivity() == null || getActivity().isFinishing())
            return;
        // 判断是列表请求
        if (result.mReqOpt.getHandleType() != 1)
            return;
        // 隐藏加载进度条
        ViewUtils.setVisibilityIfChanged(mProgressRl, View.GONE);
        // Refresh and load-more indicators are stopped on failure as well as on success.
        mSwipLayout.finishRefresh();
        if (result.isSuccess() && result.mData != null) {
            SmHeadNewest headNewest = (SmHeadNewest) result.mData;
            // 保存返回的总条数
            mTotalCount = NumberUtils.parseIntOrDefault(headNewest.getTotalCount(), 0);
            List<SmHeadNewestItem> newestItems = headNewest.getDataList();
            // Read flags are set before the items reach the adapter, so the first draw already
            // shows them as read.
            if (newestItems != null && readKeys != null && readKeys.size() > 0) {
                for (SmHeadNewestItem headNewestItem : newestItems) {
                    if (readKeys.contains(headNewestItem.getCode()) || readKeys.contains(headNewestItem.getUrl()))
                        headNewestItem.setRead(true);
                }
            }
            // 页码自增
            mPageIndex++;
            // Only a load-more into a non-empty list appends. For example, with a page size of 20
            // and a total of 45, a first load gives 20 items and mPageIndex 2. Load-more appends
            // page 2 for 40 items, then page 3 adds 5 more.
            if (mRequestType == 4 && mAdapter.getCount() != 0) {
                // 列表追加数据
                mAdapter.addItems(newestItems, true, true);
            } else {
                // 更新列表数据
                mAdapter.setItems(newestItems, true);
            }
            // After a failure a null list is passed. A non-empty list then has load-more disabled,
            // while an empty one shows the empty layout.
            updateEmptyState(newestItems);
        } else {
            updateEmptyState((List<SmHeadNewestItem>) null);
        }
    }

    private void updateEmptyState(List<SmHeadNewestItem> newestItems) {
        if (mAdapter.getCount() == 0) {
            // 显示空数据布局
            ViewUtils.setVisibilityIfChanged(mEmptyRl, View.VISIBLE);
            // 没有数据时关闭加载更多
            mSwipLayout.setEnableLoad(false);
        } else {
            ViewUtils.setVisibilityIfChanged(mEmptyRl, View.GONE);
            // 请求到资讯数据低于每页请求条数(mPageSize)
            if (newestItems == null || newestItems.size() < mPageSize) {
                // 下角不显示"加载更多"
                mSwipLayout.setEnableLoad(false);
            }
            // In the 45-item example, after 40 items 40 < 45, so the pull mode is set again. The
            // third page returns only 5 items, which is under 20, so load-more is switched off.
            if (mAdapter.getCount() < mTotalCount) {
                // 当前列表加载到底部继续加载更多
                mSwipLayout.setPullRefushMode(true, true);
            }
        }
    }

    @Override
    public void onScrollLoad(AbsListView view, int firstVisibleItem) {
        requestPage(4);
    }

    /**
     * 加载资讯数据
     *
     * @param requestType 请求类型 <b>1</b>首次加载 <b>2</b>刷新 <b>4</b>加载更多
     */
    private void requestPage(int requestType) {
        // 保存资讯列表请求类型
        this.mRequestType = requestType;
        // A first load or refresh always asks for page 1. A successful response then moves
        // mPageIndex to 2 for the next load-more.
        if (requestType != 4) {
            // 非加载更多: 重置页码从第1页开始
            mPageIndex = FIRST_PAGE;
        }
        // onReqNetFinished only accepts results whose handle type is 1, the same value passed
        // here.
        SimuRequests.getVideoAudioList(mPageIndex + "", mPageSize + "", "ST", null, 1, this);
    }

    /**
     * 打开前进行合规判断
     *
     * @param item 资讯信息
     */
    private void showItemDialog(final SmHeadNewestItem item) {
        SimuHeguiChecker checker = new SimuHeguiChecker(this);
        // The flag is true only when the item's hegui field equals "1". The callback decides
        // whether the item is opened.
        checker.checkRiskThenCallback(StringUtils.isEqual("1", item.getHegui()), new SimuHeguiChecker.HeguiCallback() {
            @Override
            public void onResult(boolean needsHegui) {
                if (needsHegui) {
                    // When the check reports true, the item is not opened and its read state is
                    // left unchanged.
                    return;
                }
                // ZB items open the live-video screen with their URL and code but are not marked
                // read here.
                if (StringUtils.isEqual("ZB", item.getType())) {
                    Bundle argus = BundleBuilder.build("", "IT_URL", item.getUrl(),
                            "IT_ID", item.getCode());
                    RouterHelper.launchFrag(FragSmHeadAVList.this, "/sm/FragSmLivingVideo", argus);

                } else {
                    RouterHelper.launchFrag(FragSmHeadAVList.this, "/web/FragWebView",
                            BundleBuilder.build("视频详情", "IT_URL", item.getUrl()), 0);
                    item.setRead(true);
                    mAdapter.notifyDataSetChanged();
                    // Other types open in a web view and are stored as read by URL, which is the
                    // key refreshReadState looks for.
                    HeadlineReadStore.markRead(item.getUrl(), item.getType());
                }
            }
        });
    }
}
