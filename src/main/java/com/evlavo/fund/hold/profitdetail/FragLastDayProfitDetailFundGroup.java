/*
 * Fund-group yesterday-profit list. initArgs reads protocolNo from the arguments and closes the
 * host activity when it is missing. Otherwise it creates a LastDayProfitPresenter and
 * auto-refreshes. Each refresh calls presenter.load(), and the presenter answers with showList,
 * showEmpty or showError. The screen has no paging, so load more stays disabled.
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
 * 基金组合，昨日收益
 * 
 */
public class FragLastDayProfitDetailFundGroup extends FragProfitList implements LastDayProfitContract.View2 {

    private LastDayProfitContract.Presenter presenter;
    private AdapterGroupLastDayProfit adapter;
    private String protocolNo;

    @Override
    protected void setupViews(View rootView, Bundle savedInstanceState) {
        super.setupViews(rootView, savedInstanceState);
        refreshLayout.setEnableRefresh(true);
        // Load more stays off because the presenter is only ever asked to load through its single
        // load call.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        if(adapter == null){
            adapter = new AdapterGroupLastDayProfit(getContext());
        }
        return adapter;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        if(bundle != null){
            protocolNo = bundle.getString("protocolNo");
        }
        // A null bundle leaves protocolNo null and reaches this check, so missing arguments and an
        // empty value both finish the activity.
        if(TextUtils.isEmpty(protocolNo)){
            getActivity().finish();
            return;
        }

        if(presenter == null){
            presenter = new LastDayProfitPresenter(this, this, protocolNo);
        }
        refreshLayout.autoRefresh();
    }

    @Override
    public void showList(List<HomeItem> list) {
        hideStateViews();
        adapter.setItems(list);
        // Only the refresh is finished here, since this screen never starts a load-more.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showEmpty() {
        showEmptyState();
    }

    @Override
    public void showError(WrapException ex) {
        showErrorState(ex);
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        presenter.load();
    }
}
