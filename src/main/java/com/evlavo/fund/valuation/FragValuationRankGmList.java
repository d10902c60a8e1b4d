/*
 * The page loads nothing until it knows its sort: initData asks GmValuationRankPresenter for the
 * saved sort at this tab's position, and setSort, the View2 callback, stores it and loads page 1.
 * load sends the category, the sort, the page and the batch number. Its reply goes to showPage,
 * which replaces the rows for page 1 or appends them for later pages, and records batchNo and
 * currentPage. loadSeq numbers each request so that only the newest answer is shown. Tapping a row
 * opens the fund's page through the parent tab fragment with request code 1.
 */
package com.evlavo.fund.valuation;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.entity.ValuationEntity;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.rank.view.RankOptionalTitlelayout;
import com.evlavo.fund.valuation.cache.ValuationCacheImpl;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.hbrefresh.layout.api.RefreshEvent;
import com.evlavo.hbrefresh.layout.listener.OnRefreshListener;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One category (IT_ID, the wzfl code) of the valuation ranking, the tab page at IT_POSITION of
 * {@link FragTabGmValuationRank}: the funds with their estimated net value and day change, sorted by
 * the column tapped in the title row (the tab's sort is kept in ValuationCacheImpl), 20 a page.
 */
public class FragValuationRankGmList extends AbsHbFrag implements GmValuationRankContract.View2,
        AdapterView.OnItemClickListener {

    /**
     * Kept as a string because getValuationList takes every paging value as a string.
     */
    private static final String PAGE_SIZE = "20";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.lay_progress)
    View mLayProgress;
    @BindView(R.id.rootView)
    CommonExceptionEmptyView mCommonExceptionEmptyView;
    @BindView(R.id.optionTitleLayout)
    RankOptionalTitlelayout mOptionTitleLayout;
    @BindView(R.id.lay_time_update)
    LinearLayout mLayTimeUpdate;
    @BindView(R.id.time_update)
    TextView mTimeUpdate;

    private final GmValuationRankPresenter presenter = new GmValuationRankPresenter();
    private ValuationRankAdapter adapter;
    private String wzfl;
    private int position;
    /**
     * The sort used until the saved one is applied: the SORTFIELDSGZDRHB field, descending.
     */
    private String sortField = ValuationEntity.SORTFIELDSGZDRHB;
    private String sortOrder = ValuationEntity.SORTDESC;
    /**
     * The batch number from the last reply; page 1 sends an empty string, and later pages send
     * this value back.
     */
    private String batchNo = "";
    /**
     * The last page shown; load more asks for the next one. It is set only on success, so a failed
     * load more asks for the same page again.
     */
    private int currentPage = 1;
    /**
     * Increases with each load; an answer is used only if no newer load has started since.
     */
    private int loadSeq;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_valuation_rank_gm_list;
    }

    @Override
    protected void initView(View contentView, Bundle args) {
        presenter.attachView(this);
        if (args != null) {
            // A missing IT_ID becomes an empty string; null arguments leave wzfl null and position
            // 0.
            wzfl = args.getString("IT_ID", "");
            position = args.getInt("IT_POSITION");
        }
        adapter = new ValuationRankAdapter(getContext(), new ArrayList<>());
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        mOptionTitleLayout.setOptions("估算净值", "估算涨幅", (field, order, netValueField, typeField) -> {
            // The chosen sort is saved under this tab's position, the same key loadSort reads, and
            // then page 1 is loaded with it.
            ValuationCacheImpl.getInstance().put(position, field, order);
            setSort(field, order);
        });
        mOptionTitleLayout.sortField = ValuationEntity.SORTFIELDSJJGZ;
        mOptionTitleLayout.sortType = ValuationEntity.SORTFIELDSGZDRHB;
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshEvent event) {
                load(1);
            }

            @Override
            public void onLoadMore(RefreshEvent event) {
                load(currentPage + 1);
            }
        });
        // Retry starts again from page 1 with an empty batch.
        mCommonExceptionEmptyView.setmRetryCallBack(() -> load(1));
    }

    @Override
    protected void initData(Bundle args) {
        presenter.loadSort(position);
    }

    @Override
    public void setSort(String field, String order) {
        sortField = field;
        sortOrder = order;
        load(1);
    }

    /** The tab became the shown one: a page that has no rows yet loads them. */
    public void onTabSelected() {
        // Before initView the adapter is null, so nothing loads; a page that already has rows
        // keeps them.
        if (adapter != null && adapter.getCount() == 0) {
            load(1);
        }
    }

    /** The fund's watch-list flag changed on this tab: every row of the fund shows it. */
    public void onCollectChanged(String fundCode, int xunan) {
        // A fund can have more than one row, so every row with a matching code is updated.
        for (NetWorthBean bean : adapter.getItems()) {
            if (StringUtils.isEqual((Object) fundCode, (Object) bean.getJjdm())) {
                bean.setXunan(xunan);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void refresh() {
        load(1);
    }

    private void load(int page) {
        // Example: a refresh starts as seq 5 and a new sort starts seq 6; if reply 5 arrives after
        // that, 5 ≠ 6, so it is dropped and rows in the old order never replace the new ones.
        final int seq = ++loadSeq;
        FundApi.getValuationList(page == 1 ? "" : batchNo, wzfl, sortField, sortOrder, String.valueOf(page), PAGE_SIZE, this)
                .compose(bindLifecycle())
                .compose(LoadingTransformers.visibilityForView(mLayProgress))
                .subscribe(new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
                    @Override
                    public void onNext(ReqResult<ReqNetOpt> result) {
                        if (seq != loadSeq) {
                            return;
                        }
                        // Both indicators are stopped, since either one may have started this
                        // load.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // A reply without a ValuationEntity, failures included, is shown as the
                        // error.
                        if (!(result.mData instanceof ValuationEntity)) {
                            showError();
                            return;
                        }
                        showPage((ValuationEntity) result.mData, page);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (seq != loadSeq) {
                            return;
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        showError();
                    }
                });
    }

    private void showPage(ValuationEntity data, int page) {
        currentPage = page;
        batchNo = data.getBatchNo();
        // The update-time row is hidden when the reply has no time.
        mLayTimeUpdate.setVisibility(StringUtils.isEmpty(data.getTime()) ? View.GONE : View.VISIBLE);
        mTimeUpdate.setText(data.getTime());
        List<NetWorthBean> rows = presenter.convertToNetWorth(data);
        // Page 1 replaces the rows (refresh, new sort, retry); any other page is appended.
        if (page == 1) {
            adapter.setData(rows, true);
        } else {
            adapter.addItems(rows, true);
        }
        // Example: pages "3" on page 2 leaves load more on; a null or non-numeric pages counts as
        // the current page, so 2 < 2 turns load more off.
        int pages = parseOr(data.getPages(), page);
        mRefreshLayout.setEnableLoadMore(page < pages);
        // The empty view appears only when no rows remain after this page.
        boolean empty = adapter.getCount() == 0;
        mCommonExceptionEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            mCommonExceptionEmptyView.showExceptionView(false, true, true, false);
            mCommonExceptionEmptyView.setTitleAndContent("", "暂无数据");
        }
    }

    public void showError() {
        // When rows are already shown, a failed refresh or load more keeps them and shows no
        // error.
        if (adapter.getCount() > 0) {
            return;
        }
        mCommonExceptionEmptyView.setVisibility(View.VISIBLE);
        mCommonExceptionEmptyView.showExceptionView(false, true, true, true);
        mCommonExceptionEmptyView.setTitleAndContent("", "请检查网络或稍后刷新重试");
    }

    private static int parseOr(String value, int defVal) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defVal;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // Opening from the parent tab sends the result with code 1 back to it, and it refreshes
        // the current tab; a page with no parent opens it itself.
        FundCollectHelper.openFundDetail(getParentFragment() != null ? getParentFragment() : this, adapter.getItem(pos), 1);
    }
}
