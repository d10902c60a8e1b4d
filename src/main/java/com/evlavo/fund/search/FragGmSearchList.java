/*
 * Shows fund search results in a list driven by a GmSearchAdapter, which this fragment builds in
 * createAdapter and registers itself on as page listener, result listener and group listener. When
 * a search response carries groups, a non-scrolling RecyclerView of those groups is built on first
 * use and added as the list header; an empty group list removes it. Taps on result rows and on
 * group rows both go through onItemSelected to the IMainProvider found by ARouter. When a page
 * comes back short, load-more is switched off, and the next search state change switches it on
 * again. The cast in loadData expects adapter to be the GmSearchAdapter type that createAdapter
 * returns.
 */
package com.evlavo.fund.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.common.search.SearchListAdapter;
import com.evlavo.fund.entity.GmSearchResultItem;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;
import com.evlavo.fund.search.common.FragGmBaseSearchList;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.router.provider.IMainProvider;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索结果列表
 *
 */

public class FragGmSearchList extends FragGmBaseSearchList implements GmSearchAdapter.PageListener, GmGroupListener {

    private RecyclerView groupView;
    private TypedAdapter<SearchGmGroup> groupAdapter;

    @Override
    protected void initView(View view, Bundle bar) {
        super.initView(view, bar);
        // Hides the soft keyboard when the empty-result area is touched; returning false leaves
        // the touch unconsumed, so other handling still runs.
        mNodataLay.setOnTouchListener((v, e) -> {
            ViewUtils.setSoftInputShown(mNodataLay, false);
            return false;
        });
    }

    @Override
    protected void loadData(Bundle args) {
        super.loadData(args);
        ((GmSearchAdapter) adapter).setLoadListener(this);
        initRefreshLayout();
    }

    @Override
    public void onRefreshData() {
        // GmSearchAdapter.loadData reads showAll: when it is true the next request asks for
        // pageIndex + 1 and appends to the kept results instead of replacing them.
        if (adapter != null) {
            adapter.setShowAll(true);
            adapter.highlightText(null);
        }
    }

    @Override
    protected SearchListAdapter createAdapter() {
        return new GmSearchAdapter(getActivity(), null, false, this, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with a result Intent is handled; the returned GmSearchResultItem's
        // xuan is copied onto the row at selectedPosition, and the list is redrawn to show it.
        if (requestCode == 1 && data != null) {
            Serializable serializable = data.getSerializableExtra("IT_ENTITY");
            if (serializable instanceof GmSearchResultItem) {
                setItemXuan(((GmSearchResultItem) serializable).getXuan());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onItemSelected(Object item) {
        IMainProvider mainProvider = ARouter.getInstance().navigation(IMainProvider.class);
        // If ARouter finds no IMainProvider, the tap is dropped silently.
        if (mainProvider != null) {
            mainProvider.onSearchItemClick(this, item);
        }
    }

    private void initRefreshLayout() {
        // This listens on the SM key; GmSearchAdapter.onItemClicked posts on the GM key. Each
        // Bundle received is shown under the search_else_product_sm title.
        EventBus.getInstance().with("BUS_KEY_SEARCH_ADAPTER_SM", Bundle.class).observeEvent(this,
                bundle -> showResultFromBundle(getString(R.string.search_else_product_sm), bundle));
    }

    protected void setItemXuan(int xuan) {
        // Returns when there is no adapter or the stored position is past the end, e.g.
        // selectedPosition 5 with only 5 rows.
        if (adapter == null || selectedPosition >= adapter.getCount()) {
            return;
        }
        ((GmSearchResultItem) adapter.getItems().get(selectedPosition)).setXuan(xuan);
    }

    @Override
    public void onInsufficientPage() {
        // GmSearchAdapter calls this from its network callback whenever a page has fewer than
        // pageSize items, including a failed request that yields none. The refresh layout changes
        // are run through FundApp's runOnUiThread.
        FundApp.getApp().runOnUiThread(() -> {
            mRefreshLayout.setNoMoreData(true);
            mRefreshLayout.setEnableLoadMore(false);
        }, 1L);
    }

    @Override
    public void onSearchStateChanged(boolean isComplete) {
        // Turns load-more back on after onInsufficientPage has turned it off, so a new search can
        // page again.
        adapter.setShowAll(isComplete);
        if (!mRefreshLayout.isEnableLoadMore()) {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void onGroupsLoaded(List<SearchGmGroup> groupList) {
        // There are three cases. A non-empty list builds the header view lazily and fills it,
        // adding it only when the list has no header yet. An empty list removes the header. A null
        // list only logs.
        if (groupList != null && !groupList.isEmpty()) {
            if (groupView == null) {
                openSearch();
            }
            groupAdapter.setData(groupList);
            if (mListView.getHeaderViewsCount() <= 0) {
                mListView.addHeaderView(groupView);
            }
        } else if (groupList != null) {
            mListView.removeHeaderView(groupView);
        } else {
            AppLog.logTagged("GmSearch", "groupList was not add to header");
        }
    }

    private void openSearch() {
        // The view is inflated with no parent because it is attached later as a list header.
        groupView = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout.gm_search_gm_group, null);
        // Vertical scrolling is turned off so that the header list does not scroll on its own and
        // scrolling is left to the outer list.
        groupView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        groupAdapter = new TypedAdapter.Builder<SearchGmGroup>()
                .createHolder((group, i) -> new RecyclerView.ViewHolder(ItemViewInflater.inflateItem(R.layout.gm_search_item_group, groupView)) {
                })
                .bindHolder((holder, i, group) -> {
                    TextView nameView = holder.itemView.findViewById(R.id.name_group);
                    // Highlighting needs both zhmc and zhmcgl to be non-empty; otherwise the plain
                    // zhmc is shown.
                    if (!StringUtils.isEmpty(group.zhmcgl) && !StringUtils.isEmpty(group.zhmc)) {
                        nameView.setText(GmSearchAdapter.highlightSegments(group.zhmc, group.zhmcgl));
                    } else {
                        nameView.setText(group.zhmc);
                    }
                    ((TextView) holder.itemView.findViewById(R.id.tv_desc)).setText(group.text3);
                    FormatUtils.setIncomeValue(holder.itemView.findViewById(R.id.tv_value_income), group.text2);
                    ((TextView) holder.itemView.findViewById(R.id.tv_type_name_date_income)).setText(group.text1);
                    // A group tap passes the SearchGmGroup itself to onItemSelected, the same
                    // route that result rows use.
                    holder.itemView.setOnClickListener(view -> onItemSelected(group));
                }).build();
        groupView.setAdapter(groupAdapter);
    }


}
