/*
 * Pages equity products into a list adapter, filtered by one raising-state value sent with each
 * request. init creates the adapter and hands the view the condition list, and it must run before
 * loadData because the answer handler writes into that adapter. loadData picks the page and
 * records whether it appends; onReqNetFinished appends or replaces rows and updates the found tip
 * and the empty state. A chip index (selectCondition) or the filter page's result
 * (onActivityResult) sets the state and reloads page 1.
 */
package com.evlavo.fund.simu.stock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SimuStockCondition;
import com.evlavo.fund.simu.entity.SimuStockProduct;
import com.evlavo.fund.simu.entity.SimuStockProductList;
import com.evlavo.lib.adapter.AbsAdapter;
import com.evlavo.lib.utils.NumberUtils;

import java.util.ArrayList;

/**
 * Pages the equity products (20 a page) of the chosen raising state (mjzt, "" for all); a chip of the
 * shown conditions or the filter page (FragStockProductFiltrate) picks the state, which reloads the first
 * page.
 */
public class ProductListPresenterImpl implements StockProductListContract.ProductListPresenter, IReqNetFinished {

    private static final int PAGE_SIZE = 20;
    private static final int REQ_LIST = 1;
    /**
     * Request code of the filter page, matched in onActivityResult.
     */
    private static final int REQ_FILTER = 12;

    private final StockProductListContract.ProductListView view;
    private ProductAdapter adapter;
    /**
     * Final and given to the view in init, so the view holds this same instance; selectCondition
     * indexes it and the filter page receives it.
     */
    private final ArrayList<SimuStockCondition> conditions = new ArrayList<>();
    /**
     * The empty string asks for every state and is preselected on the filter page.
     */
    private String state = "";
    private int page = 1;
    /**
     * Set by each loadData call and read when its answer arrives, to choose between appending and
     * replacing.
     */
    private boolean loadingMore;

    public ProductListPresenterImpl(StockProductListContract.ProductListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        adapter = new ProductAdapter(view.getHostActivity());
        view.setAdapter(adapter);
        view.showConditions(conditions);
    }

    @Override
    public void loadData(boolean more) {
        loadingMore = more;
        // At page 2, more=true asks for page 3, while more=false always restarts at page 1.
        page = more ? page + 1 : 1;
        if (!more) {
            view.showLoading(true);
        }
        // The second argument is always sent as the empty string.
        SimuRequests.getStockProductList(state, "", String.valueOf(page), String.valueOf(PAGE_SIZE), REQ_LIST, this);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        Activity host = view.getHostActivity();
        // A missing or finishing host means the page is gone, so the answer is dropped.
        if (host == null || host.isFinishing()) {
            return;
        }
        view.showLoading(false);
        // Ends the list's loading state before the result is checked, so a failure ends it too.
        view.finishLoad(loadingMore);
        if (result.isSuccess() && result.mData != null) {
            SimuStockProductList list = (SimuStockProductList) result.mData;
            if (loadingMore) {
                adapter.addItems(list.getInfoList(), true);
            } else {
                // A reload swaps in a copy of the answer's list, or an empty list when there is
                // none; an unparseable total shows 0.
                adapter.setItems(list.getInfoList() == null ? new ArrayList<SimuStockProduct>()
                        : new ArrayList<>(list.getInfoList()), true);
                view.showLoadTips(NumberUtils.parseIntOrDefault(list.getTotalNum(), 0));
            }
        } else if (loadingMore) {
            // A failed next page steps back so the next loadData(true) asks for the same page
            // again.
            page--;
        }
        // Judged from the rows left after the update, so a failed reload over earlier rows keeps
        // them visible.
        view.showEmpty(adapter.getCount() == 0);
    }

    @Override
    public void selectCondition(int index) {
        // An index outside the list, such as -1 or conditions.size(), changes nothing and triggers
        // no reload.
        if (index >= 0 && index < conditions.size()) {
            state = conditions.get(index).getCondition();
            loadData(false);
        }
    }

    @Override
    public void onMenuClick(int type) {
        // With no conditions the filter page is not opened at all.
        if (conditions.isEmpty()) {
            return;
        }
        Bundle args = ActivityLauncher.createArgs("筛选");
        args.putParcelableArrayList("IT_ENTITY", conditions);
        args.putString("IT_TYPE", state);
        ActivityLauncher.launchForResult(view.getFragment(), AtyEmpty.class, FragStockProductFiltrate.class.getName(), args, REQ_FILTER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_FILTER && resultCode == Activity.RESULT_OK && data != null) {
            String chosen = data.getStringExtra("IT_TYPE");
            // A result without the extra resets the state to all instead of keeping the old one.
            state = chosen == null ? "" : chosen;
            loadData(false);
        }
    }

    /** One product a row, in the product's own row view (which opens the product). */
    private static class ProductAdapter extends AbsAdapter<SimuStockProduct> {

        ProductAdapter(Context context) {
            super(context, new ArrayList<SimuStockProduct>());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            StockProductItemView row = convertView instanceof StockProductItemView
                    ? (StockProductItemView) convertView : new StockProductItemView(mContext);
            row.setData(getItem(position));
            return row;
        }
    }
}
