/*
 * Fund-group total-profit list with paging. initArgs requires protocolNo, passes it to the adapter
 * as its title, creates a DailyProfitListPresenter and auto-refreshes. onRefresh hides the adapter
 * tail and asks the presenter for the first page; onLoadMore asks for the next one. Results arrive
 * through showList or appendList. In both, hasMore decides whether load more stays enabled and
 * whether the adapter shows its tail.
 */
package com.evlavo.fund.hold.profitdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.net.error.WrapException;

import java.util.List;

/**
 * 基金组合，全部收益
 *
 */
public class FragTotalProfitDetailListFundGroup extends FragProfitList implements DailyProfitContract.View2 {

    private DailyProfitContract.Presenter presenter;
    private AdapterGroupTotal adapter;

    @Override
    protected RecyclerView.Adapter createAdapter() {
        if(adapter == null){
            adapter = new AdapterGroupTotal(getContext());
        }
        return adapter;
    }

    @Override
    protected void setupViews(View rootView, Bundle savedInstanceState) {
        super.setupViews(rootView, savedInstanceState);
        refreshLayout.setEnableRefresh(true);
        // Load more is switched on up front, before the first page has reported hasMore.
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected void initArgs(Bundle bundle) {
        String protocolNo = bundle.getString("protocolNo");
        if(TextUtils.isEmpty(protocolNo)){
            getActivity().finish();
            return;
        }
        // The protocol number is handed to the adapter as its title before the first page loads.
        adapter.setTitle(protocolNo);
        if(presenter == null){
            presenter = new DailyProfitListPresenter(this, protocolNo, this);
        }
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        adapter.setTailEnabled(false, false);
        presenter.refresh();
    }

    @Override
    protected void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    public void showList(List<HomeItem> items, boolean hasMore) {
        hideStateViews();
        // Example: with hasMore false, the running load-more is ended, paging is disabled and the
        // adapter shows its tail after the items.
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(hasMore);
        refreshLayout.finishRefresh();
        adapter.setItemsWithTail(items, !hasMore);
    }

    @Override
    public void appendList(List<HomeItem> items, boolean hasMore) {
        hideStateViews();
        refreshLayout.finishLoadMore();
        // Unlike showList, only the load-more indicator is finished here.
        adapter.appendItemsWithTail(items, !hasMore);
        refreshLayout.setEnableLoadMore(hasMore);
    }

    @Override
    public void showEmpty() {
        // Ends both indicators and stops further paging, but keeps the current list visible.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        setNoMoreData();
    }

    @Override
    public void showLoadEnd() {
        showEmptyState();
    }

    @Override
    public void showError(WrapException e) {
        super.showErrorState(e);
    }

}
