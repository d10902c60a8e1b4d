/*
 * Pages equity investors into a list adapter and reloads them when an industry comes back from the
 * filter page. init must run before loadInvestors, since the answer handler writes into the
 * adapter that init creates. loadInvestors picks the page and records whether it appends;
 * onReqNetFinished reads that flag to append or replace rows, updates the found tip, the industry
 * list and the empty state. onSortClick hands the industries and the current choice to the filter
 * page, and onActivityResult takes the choice back and reloads page 1.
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
import com.evlavo.fund.simu.entity.SimuStockInvestor;
import com.evlavo.fund.simu.entity.SimuStockInvestorList;
import com.evlavo.lib.adapter.AbsListAdapter;
import com.evlavo.lib.utils.NumberUtils;

import java.util.ArrayList;

/**
 * Pages the equity investors (20 a page) of the chosen industry ("" for all); the industries that the
 * answer lists can be picked on the filter page (FragStockFiltrate), whose choice reloads the first page.
 */
public class InvestorListPresenterImpl implements InvestorListContract.InvestorListPresenter, IReqNetFinished {

    private static final int PAGE_SIZE = 20;
    private static final int REQ_LIST = 1;
    /**
     * Request code of the filter page; onActivityResult acts only on results that carry it.
     */
    private static final int REQ_FILTER = 11;

    private final InvestorListContract.InvestorListView view;
    private InvestorAdapter adapter;
    /**
     * Replaced only when an answer brings a non-empty industry list, so an answer without one
     * keeps the previous list for the filter page.
     */
    private ArrayList<SimuStockCondition> industries = new ArrayList<>();
    /**
     * The empty string means no industry filter; it is sent with every request and preselected on
     * the filter page.
     */
    private String industry = "";
    /**
     * Page of the last request, starting at 1; stepped back when a next-page request fails.
     */
    private int page = 1;
    /**
     * Set by each loadInvestors call and read when its answer arrives, to choose between appending
     * and replacing.
     */
    private boolean loadingMore;

    public InvestorListPresenterImpl(InvestorListContract.InvestorListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        adapter = new InvestorAdapter(view.getHostActivity());
        view.setListAdapter(adapter);
    }

    @Override
    public void loadInvestors(boolean more) {
        loadingMore = more;
        // At page 3, more=true asks for page 4, while more=false asks for page 1 whatever page was
        // reached.
        page = more ? page + 1 : 1;
        if (!more) {
            view.showLoadingView(true);
        }
        SimuRequests.getStockInvestorList(industry, String.valueOf(page), String.valueOf(PAGE_SIZE), REQ_LIST, this);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        Activity host = view.getHostActivity();
        if (host == null || host.isFinishing()) {
            return;
        }
        view.showLoadingView(false);
        // Called before the result is checked, so the refresh state also ends on failure.
        view.onRefreshComplete(loadingMore);
        if (result.isSuccess() && result.mData != null) {
            SimuStockInvestorList list = (SimuStockInvestorList) result.mData;
            if (loadingMore) {
                adapter.addItems(list.getPeopleList(), true);
            } else {
                // A reload replaces the rows with a copy of the answer's list, or with an empty
                // list when there is none; an unparseable total shows 0 in the tip.
                adapter.setItems(list.getPeopleList() == null ? new ArrayList<SimuStockInvestor>()
                        : new ArrayList<>(list.getPeopleList()), true);
                view.showFoundTips(NumberUtils.parseIntOrDefault(list.getTotalNum(), 0));
            }
            if (list.getHyList() != null && !list.getHyList().isEmpty()) {
                industries = new ArrayList<>(list.getHyList());
                view.showSortMenu();
            }
        } else if (loadingMore) {
            // A failed next page steps back, e.g. from 4 to 3, so the next loadInvestors(true)
            // asks for page 4 again; a failed reload keeps the old rows.
            page--;
        }
        // Judged from the rows left after the update, so a failed reload over existing rows keeps
        // the empty view hidden.
        view.showEmptyView(adapter.getCount() == 0);
    }

    @Override
    public void onSortClick(int type) {
        Bundle args = ActivityLauncher.createArgs("行业筛选");
        args.putParcelableArrayList("IT_ENTITY", industries);
        args.putString("IT_TYPE", industry);
        ActivityLauncher.launchForResult(view.getFragment(), AtyEmpty.class, FragStockFiltrate.class.getName(), args, REQ_FILTER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_FILTER && resultCode == Activity.RESULT_OK && data != null) {
            String chosen = data.getStringExtra("IT_TYPE");
            // A result without the extra resets to all industries instead of keeping the old
            // choice.
            industry = chosen == null ? "" : chosen;
            loadInvestors(false);
        }
    }

    /** One investor a row, in the investor's own row view (which opens the investor's page). */
    private static class InvestorAdapter extends AbsListAdapter<SimuStockInvestor> {

        InvestorAdapter(Context context) {
            super(context, new ArrayList<SimuStockInvestor>());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is reused only when it is already a StockInvestorItemView.
            StockInvestorItemView row = convertView instanceof StockInvestorItemView
                    ? (StockInvestorItemView) convertView : new StockInvestorItemView(mContext);
            row.setData(getItem(position));
            return row;
        }
    }
}
