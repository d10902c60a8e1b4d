/*
 * Hosts a combination's holding detail as a list whose rows sit in a SparseArrayCompat keyed by
 * row type, so putting a type again replaces its row instead of adding one. initViews builds the
 * presenter and then the adapter over that map, and initData starts the load. The presenter
 * reports back through showData, showHistory and showError, while showRecommend can add or drop
 * the news row. Every change ends in notifyDataSetChanged on the whole list. The rebalancing row
 * depends on the channel type, and the error text shows only while no row exists.
 */
package com.evlavo.fund.hold.combination;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.entity.HoldZhDetailModel;
import com.evlavo.fund.hold.model.FundCmsRecommendModel;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * A combination's holding detail (group or portfolio, IT_VALUE_3 = its channel type; IT_ID = the
 * product, IT_VALUE_1 = the fund code/protocol): the holding summary, the funds held, the
 * fixed-investment, trade-record and rebalancing rows and the entry to the historical holdings,
 * one row per type in AdpCombinationDetail.
 */
public class FragCombinationHoldDetail extends AbsHbFrag implements HoldDetailContract.HoldDetailView {
    private String productId, fundCode, channelType;
    /**
     * Handed to the adapter in initViews and keyed by the AdpCombinationDetail row types, so each
     * type appears at most once.
     */
    private final SparseArrayCompat<HomeItem> items = new SparseArrayCompat<>();
    private RecyclerView recyclerView;
    private TextView tvError;
    private AdpCombinationDetail adapter;
    private CombinationHoldDetailPresenter presenter;

    @Override
    protected int getFragLayoutId() {
        return R.layout.gm_frag_combination_hold_detail;
    }

    @Override
    protected void parseArgument(Bundle args) {
        productId = args.getString("IT_ID");
        fundCode = args.getString("IT_VALUE_1");
        channelType = args.getString("IT_VALUE_3");
    }

    @Override
    protected void initViews(View root, Bundle args) {
        recyclerView = root.findViewById(R.id.rv_combination_detail);
        tvError = root.findViewById(R.id.tv_combination_error);
        // The presenter is built before the adapter because the adapter's constructor takes it.
        presenter = new CombinationHoldDetailPresenter(this, productId, fundCode, channelType);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AdpCombinationDetail(items, productId, fundCode, channelType, this, presenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle args) {
        // Starts the first load; after that, the presenter reloads on every activity result
        // forwarded below.
        presenter.loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after the base handling, so the presenter reloads the detail whatever the
        // codes.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showData(Object data) {
        // The cast holds for the presenter shown here, which calls showData only after checking
        // that the result is a HoldZhDetailModel.
        HoldZhDetailModel model = (HoldZhDetailModel) data;
        // Hides any error text left by an earlier failed load.
        tvError.setVisibility(View.GONE);
        // An empty protocol number leaves the adapter's earlier value in place.
        if (!StringUtils.isEmpty(model.protocolNo)) {
            adapter.protocolNo = model.protocolNo;
        }
        // These rows all carry the same model, and on a reload each put replaces the earlier row
        // of its type.
        items.put(AdpCombinationDetail.TYPE_HOLD_INFO, new HomeItem<>(AdpCombinationDetail.TYPE_HOLD_INFO, model));
        items.put(AdpCombinationDetail.TYPE_FIXED, new HomeItem<>(AdpCombinationDetail.TYPE_FIXED, model));
        items.put(AdpCombinationDetail.TYPE_FUND_DETAIL, new HomeItem<>(AdpCombinationDetail.TYPE_FUND_DETAIL, model));
        items.put(AdpCombinationDetail.TYPE_TRADE_RECORD, new HomeItem<>(AdpCombinationDetail.TYPE_TRADE_RECORD, model));
        // rebalancing is offered for the group holdings only
        if (StringUtils.isEqual((Object) AppConstants.channelTypes[1], (Object) channelType)) {
            items.put(AdpCombinationDetail.TYPE_INTELLIGENCE_BALANCE, new HomeItem<>(AdpCombinationDetail.TYPE_INTELLIGENCE_BALANCE, model));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFooter(Object footer) {
    }

    @Override
    public void showExtra(Object extra) {
    }

    @Override
    public void showHistory(WrapperHoldHistory wrapperHistory) {
        items.put(AdpCombinationDetail.TYPE_HISTORY_ENTRY, new HomeItem<>(AdpCombinationDetail.TYPE_HISTORY_ENTRY, wrapperHistory));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRecommend(FundCmsRecommendModel recommendModels) {
        // A null model, a null column list or an empty one all remove the news row, so a later
        // empty result clears an earlier one.
        if (recommendModels == null || recommendModels.getColumn() == null || recommendModels.getColumn().isEmpty()) {
            items.remove(AdpCombinationDetail.TYPE_FIPPER_NEWS);
        } else {
            items.put(AdpCombinationDetail.TYPE_FIPPER_NEWS, new HomeItem<>(AdpCombinationDetail.TYPE_FIPPER_NEWS, recommendModels.getColumn()));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public <T> void showList(List<T> list) {
    }

    @Override
    public void showMessage(String msg) {
        tvError.setText(msg);
        tvError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String errorMsg) {
        // The error text shows only over an empty list; once any row exists, a failed reload keeps
        // the rows on screen and shows nothing.
        if (items.size() == 0) {
            showMessage(errorMsg);
        }
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public AbsHbFrag getHostFragment() {
        return this;
    }
}
