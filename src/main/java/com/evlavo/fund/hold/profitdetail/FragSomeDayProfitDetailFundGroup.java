/*
 * Fund-group profit list for one day. initArgs reads protocolNo and date and closes the activity
 * if either is empty. Otherwise it builds a DailyIncomePresenter and auto-refreshes. Every refresh
 * calls presenter.load(), and results come back through showItems, showEmpty or showError, drawn
 * by AdapterSomeGroupSomeDay with its disclaimer footer. There is no paging, so load more stays
 * off as the base class set it.
 */
package com.evlavo.fund.hold.profitdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.lib.utils.DensityUtils;

import java.util.List;

/**
 * 基金组合，某日全部
 *
 */
public class FragSomeDayProfitDetailFundGroup extends FragProfitList implements ProfitDetailContract.View2 {

    private AdapterSomeGroupSomeDay adapter;
    private ProfitDetailContract.Presenter presenter;

    @Override
    protected RecyclerView.Adapter createAdapter() {
        if (adapter == null) {
            adapter = new AdapterSomeGroupSomeDay(getContext());
        }
        return adapter;
    }

    @Override
    protected void setupViews(View rootView, Bundle savedInstanceState) {
        super.setupViews(rootView, savedInstanceState);
        int leftPadding = recyclerView.getPaddingLeft();
        // Top padding becomes 4dp while the other sides keep their values; the bottom padding read
        // here is the 0 set by the base class.
        int topPadding = DensityUtils.dp2px(4.0F);
        int rightPadding = recyclerView.getPaddingRight();
        int bottomPadding = recyclerView.getPaddingBottom();
        recyclerView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        refreshLayout.setEnableRefresh(true);
    }

    @Override
    protected void initArgs(Bundle bundle) {
        String protocolNo = bundle.getString("protocolNo");
        String date = bundle.getString("date");

        // Both values are required; either one empty finishes the host activity before a presenter
        // exists.
        if (TextUtils.isEmpty(protocolNo) || TextUtils.isEmpty(date)) {
            getActivity().finish();
            return;
        }
        if (presenter == null) {
            presenter = new DailyIncomePresenter(this, this, protocolNo, date);
        }
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onRefresh() {
        // Does not call super.onRefresh, which is empty in FragProfitList; each refresh reloads
        // the whole day.
        presenter.load();
    }

    @Override
    public void showItems(List<HomeItem> items) {
        hideStateViews();
        // The refresh is finished here, while showEmpty and showError finish it through the base
        // state methods.
        refreshLayout.finishRefresh();
        adapter.setItems(items);
    }

    @Override
    public void showEmpty() {
        showEmptyState();
    }

    @Override
    public void showError(WrapException ex) {
        showErrorState(ex);
    }
}
