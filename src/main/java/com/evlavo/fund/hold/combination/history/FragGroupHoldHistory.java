/*
 * Shows a combination product's past fund holdings with each fund's accumulated income, under a
 * shared header whose checkbox toggles whether amounts are masked. Arguments are injected first,
 * then a HoldHistoryPresenter is built from them and asked for the first page; results arrive
 * through the inherited paged callbacks, and income state flows back through setIncomeChecked and
 * updateIncomeVisibility. Refresh and load-more gestures start switched off. The header is
 * inflated once and reused, and each header build resyncs the checkbox with the presenter.
 */
package com.evlavo.fund.hold.combination.history;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.group.GroupAdapter;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.arch.BaseViewModelObserver;
import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.entity.HoldZhDetailModel;
import com.evlavo.fund.hold.combination.WrapperHoldHistory;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DensityUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;

/**
 * 持仓明细(组合产品)
 */
public class FragGroupHoldHistory extends BaseHoldHistoryFrag<WrapperHoldHistory>
        implements HoldHistoryContract.HoldHistoryView {
    WrapperHoldHistory holdHistory;

    String productCode;

    private CheckedTextView incomeCheckBox;

    /**
     * Built in setupRecyclerView and cast to GroupAdapter when headers are added, so the builder
     * must produce a GroupAdapter or those casts throw.
     */
    private TypedAdapter<HoldZhDetailModel.HisFundHold> adapter;
    private HoldHistoryPresenter presenter;
    private View headerView;


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Must precede initPresenter, which passes holdHistory and productCode to the presenter.
        ARouter.getInstance().inject(this);

        AppLog.logTagged("GroupHoldHistory", "wrapperHoldHistory from bundle: " + holdHistory);
        AppLog.logTagged("GroupHoldHistory", "productCode from bundle: " + productCode);

        initPresenter();
        getPresenter().loadFirstPage();
    }

    @Override
    protected PagedPresenter<WrapperHoldHistory> getPresenter() {
        return presenter;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected void setupRecyclerView(RecyclerView recyclerView) {
        // Uses the field, which initViews assigned before calling this, and sets a 15dp top margin
        // converted to pixels.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.recyclerView.getLayoutParams();
        params.topMargin = DensityUtils.dip2px(15.0F);
        this.recyclerView.setLayoutParams(params);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter = new TypedAdapter.AdapterBuilder<HoldZhDetailModel.HisFundHold>()
                .holderCreator((parent, viewType) ->
                        new FundIncomeViewHolder(
                                ItemViewInflater.inflateItem(R.layout.gm_item_hold_history, parent))
                )
                .holderBinder((holder, position, item) -> ((FundIncomeViewHolder) holder).bind(position, item))
                .build();
        this.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDataLoaded(WrapperHoldHistory wrapperHoldHistory) {
        super.onDataLoaded(wrapperHoldHistory);
        AppLog.logTagged("GroupHoldHistory", "onFirstPageDataReady() invoked, data: " + wrapperHoldHistory);
        ((GroupAdapter) adapter)
                .addHeader(1, createHeaderView(), false);
        adapter.setItems(wrapperHoldHistory.hisFundHoldList);
    }

    @Override
    protected void showEmpty() {
        super.showEmpty();
        AppLog.logTagged("GroupHoldHistory", "showEmpty() invoked");
        // Undoes the base empty state: hides the empty view and shows the list again, so the
        // header and a placeholder row appear instead.
        showContent();
        ((GroupAdapter) adapter)
                .addHeader(1, createHeaderView(), false);
        // Placeholder row with no name or income; showIncome is true so the row is not masked.
        HoldZhDetailModel.HisFundHold hisFundHold = new HoldZhDetailModel.HisFundHold();
        hisFundHold.showIncome = true;
        adapter.addItem(hisFundHold);
        // Runs after createHeaderView assigned incomeCheckBox; removing the listener and icon
        // keeps the mask from being toggled in the empty state.
        incomeCheckBox.setOnClickListener(null);
        setIncomeIconVisible(false);
    }

    private View createHeaderView() {
        if (headerView == null) {
            headerView = LayoutInflater
                    .from(getContext())
                    .inflate(R.layout.gm_hold_history_header, recyclerView, false);
        }
        // Looked up on every call even though the header is cached, so the field always refers to
        // this header's checkbox.
        incomeCheckBox = headerView.findViewById(R.id.label_income);
        incomeCheckBox.setChecked(getIncomePresenter().isIncomeChecked());
        incomeCheckBox.setOnClickListener((v) -> {
            // Clicks do nothing while the presenter reports income as not visible; otherwise the
            // presenter flips the state.
            if (!presenter.isIncomeVisible()) return;
            getIncomePresenter().toggleIncomeVisibility();
        });
        setIncomeIconVisible(getIncomePresenter().isIncomeVisible());
        return headerView;
    }

    @Override
    public void setIncomeChecked(boolean checked) {
        // Null until the first header is built, so calls made before that are ignored.
        if (incomeCheckBox == null) return;
        incomeCheckBox.setChecked(checked);
    }

    private void setIncomeIconVisible(boolean enabled) {
        if (!enabled) {
            incomeCheckBox.setCompoundDrawables(null, null, null, null);
            return;
        }
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set to its
        // intrinsic size first; the icon goes on the right.
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.gm_icon_hold_show);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        incomeCheckBox.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void updateIncomeVisibility(boolean visible) {
        if (recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() <= 0) {
            return;
        }
        // Sets showIncome on each current item on an io thread, then on the main thread redraws
        // the data rows, which start after the headers.
        Single.just(adapter.getItems())
                .subscribeOn(Schedulers.io())
                .flatMap(list -> {
                    List<HoldZhDetailModel.HisFundHold> inputItems = new LinkedList<>();
                    for (HoldZhDetailModel.HisFundHold hisFundHold: adapter.getItems()) {
                        hisFundHold.showIncome = visible;
                    }
                    return Single.just(inputItems);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseViewModelObserver<List<HoldZhDetailModel.HisFundHold>>(this, ClearViewModel.class) {
                    @Override
                    public void onSuccess(List<HoldZhDetailModel.HisFundHold> items) {
                        refreshItems(items);
                    }

                    public void refreshItems(List<HoldZhDetailModel.HisFundHold> items) {
                        // For example with one header and five items this notifies positions 1 to
                        // 5.
                        adapter.notifyItemRangeChanged(adapter.getHeaderCount(), adapter.getDataCount());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });

    }

    private HoldHistoryContract.HoldHistoryPresenter getIncomePresenter() {
        return presenter;
    }

    private void initPresenter() {
        // Created once; later initData calls reuse it with the first arguments.
        if (presenter == null) {
            presenter = new HoldHistoryPresenter(
                    productCode, holdHistory,
                    ViewModels.of(this, ClearViewModel.class),
                    this, this);
        }
    }
}
