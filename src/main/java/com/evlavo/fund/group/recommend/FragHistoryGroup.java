/*
 * Paged list of recommendation history for the group type given in IT_TYPE, with at most one
 * expanded item at a time. initArgs sets up the RecyclerView and TypedAdapter and requests page 1.
 * Pull-to-refresh resets pageIndex to 1 and load-more increments it; both call requestHistory,
 * whose result arrives in onReqNetFinished. handleResult replaces items on page 1, appends on
 * later pages, turns load-more off after a short page and steps pageIndex back on failure. The
 * binder reads expandedPosition, and the row callbacks change it.
 */
package com.evlavo.fund.group.recommend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.entity.RecommendHistory;
import com.evlavo.fund.entity.RecommendHistoryPage;
import com.evlavo.fund.group.recommend.history.HolderRecommendHistoryGroup;
import com.evlavo.fund.group.recommend.history.SpaceDecoration;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.hbrefresh.layout.api.RefreshEvent;
import com.evlavo.hbrefresh.layout.listener.OnRefreshListener;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.ViewUtils;

public class FragHistoryGroup extends AbsHbFrag implements IReqNetFinished {
    /**
     * Used both as the request kind and as the handle type; responses with any other handle type
     * are ignored.
     */
    public static final int TYPE_LATEST = 1;

    private static final int NO_POSITION = -1;

    private String type;
    private TypedAdapter<RecommendHistory> adapter;

    @BindView(R.id.lv_history_group)
    RecyclerView mLvHistoryGroup;

    @BindView(R.id.lay_no_history_group)
    View mEmptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Adapter position of the single expanded item, or NO_POSITION. Page 1 sets it to 0, and a
     * row's toggle callback moves it or clears it.
     */
    private int expandedPosition = -1;


    /**
     * Page length; a page shorter than this marks the end of the list.
     */
    private final int pageSize = 20;
    private int pageIndex = 1;
    /**
     * Value of IT_ID. It is applied only to the first item of page 1, and the binder keeps it only
     * while that item stays expanded.
     */
    boolean expandDesc = false;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_history_group;
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        // 需要手动开启上拉加载
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onLoadMore(RefreshEvent refreshEvent) {
                        // Advances the page before requesting; handleResult undoes the step if the
                        // request fails.
                        pageIndex++;
                        requestHistory(TYPE_LATEST, type);

                    }

                    @Override
                    public void onRefresh(RefreshEvent refreshEvent) {
                        pageIndex = 1;
                        requestHistory(TYPE_LATEST, type);

                    }
                });


    }

    @Override
    protected void initArgs(Bundle bundle) {
        // Without a bundle, type stays null, so no list is set up and no request is sent.
        if (bundle != null) {
            type = bundle.getString("IT_TYPE");
            expandDesc = bundle.getBoolean("IT_ID", false);
        }
        if (!TextUtils.isEmpty(type)) {
            mLvHistoryGroup.setLayoutManager(new LinearLayoutManager(getContext()));

            adapter = new TypedAdapter.AdapterBuilder<RecommendHistory>()
                    .viewFactory((parent, viewType) -> new HolderRecommendHistoryGroup(
                            ItemViewInflater.inflateItem(R.layout.gm_item_group_history, parent)))
                    .binder((holder, position, item) -> {
                        if (holder instanceof HolderRecommendHistoryGroup) {
                            // Recomputed on every bind, so only the item at expandedPosition is
                            // expanded: with expandedPosition 2, item 2 is expanded and all others
                            // are collapsed.
                            item.expandGroup = position == expandedPosition;
                            // The description flag can stay true only while the group is expanded;
                            // once it is collapsed, the flag is cleared for good.
                            item.expandDesc &= item.expandGroup;
                            ((HolderRecommendHistoryGroup) holder).bindData(item, () -> {
                                RecommendHistory model = adapter.getItem(position);
                                if (model == null) {
                                    return;
                                }
                                // The item's current expandGroup decides the outcome: if it is
                                // true this position becomes the expanded one, otherwise no item
                                // stays expanded.
                                expandedPosition = model.expandGroup ? position : NO_POSITION;
                                adapter.notifyDataSetChanged();
                                // Posted so the scroll runs after the current pass, once the data
                                // change has been notified.
                                mLvHistoryGroup.post(() -> mLvHistoryGroup.scrollToPosition(position));
                            });
                        }
                    }).build();
            mLvHistoryGroup.setAdapter(adapter);
            mLvHistoryGroup.addItemDecoration(new SpaceDecoration(DensityUtils.dipToPx(10.0F), 0));

            // First request; pageIndex is 1 from its initializer.
            requestHistory(TYPE_LATEST, type);
        }

        if (bundle != null && bundle.getBoolean("IT_STATUS")) {
            AnalyticsHelper.trackPage(getActivity(), "FragHistoryGroup_Yx");
        }

    }

    /**
     * The parameter type shadows the field and is the handle type here, while group carries the
     * field's string type. Only TYPE_LATEST sends a request.
     */
    public void requestHistory(int type, String group) {
        if (type == TYPE_LATEST) {
            FundApi.getCompHistoryPage(group, type, pageSize, pageIndex, this);
        }
    }


    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // A null result is dropped without finishing the refresh or load-more indicators.
        if (result == null) {
            return;
        }
        int handleType = result.mReqOpt.getHandleType();
        if (handleType == TYPE_LATEST) {
            // Both indicators are finished whichever action started the request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            handleResult(result);
        }

    }

    private void showEmpty2() {
        ViewUtils.setVisibilityIfChanged(refreshLayout, View.GONE);
        ViewUtils.setVisibilityIfChanged(mEmptyView, View.VISIBLE);
    }

    private void showList() {
        ViewUtils.setVisibilityIfChanged(refreshLayout, View.VISIBLE);
        ViewUtils.setVisibilityIfChanged(mEmptyView, View.GONE);
    }


    private boolean isLastPage(RecommendHistoryPage page) {
        // A null list or fewer than pageSize rows (for example 12 of 20) means there is no further
        // page.
        return page.resultList == null || page.resultList.size() < pageSize;
    }

    private boolean isEmptyFirstPage(RecommendHistoryPage page) {
        // Only page 1 can show the empty layout; an empty later page only turns load-more off
        // through isLastPage.
        return pageIndex == 1 && (page.resultList == null || page.resultList.isEmpty());
    }

    private void handleResult(ReqResult<ReqNetOpt> result) {
        if (result.isSuccess() && (result.mData instanceof RecommendHistoryPage)) {
            RecommendHistoryPage result1 = (RecommendHistoryPage) result.mData;

            if (isEmptyFirstPage(result1)) {
                this.showEmpty2();
                this.refreshLayout.setEnableLoadMore(false);
            } else {
                this.showList();

                boolean isLastPage = this.isLastPage(result1);
                this.refreshLayout.setEnableLoadMore(!isLastPage);

                if (this.pageIndex == 1) {
                    // Index 0 exists here because isEmptyFirstPage has already ruled out a null or
                    // empty page 1.
                    result1.resultList.get(0).expandGroup = true;
                    result1.resultList.get(0).expandDesc = this.expandDesc;
                    this.expandedPosition = 0;
                    this.adapter.setItems(result1.resultList);
                } else {
                    this.adapter.addData(result1.resultList);
                }

            }

        } else {
            // A failed first page turns load-more off.
            if (pageIndex <= 1) {
                this.refreshLayout.setEnableLoadMore(false);
            }
            // Undoes the increment from onLoadMore, clamped at 1. A failed load of page 3 returns
            // to 2, and a failed page 1 stays at 1.
            --this.pageIndex;
            if (pageIndex < 1) {
                pageIndex = 1;
            }
            HandleErrorMgr.handTradeErr(result.mErr, false);
        }

    }

    @Override
    public boolean isAutoTrackPage() {
        return false;
    }


}
