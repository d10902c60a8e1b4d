/*
 * Single-fund daily-profit list screen that pages data through ProductProfitPresenter. initArgs
 * requires IT_ID and protocolNo from the arguments and closes the host activity with a toast if
 * either is missing. When a fund name is given, it puts a two-line title into the AtyEmpty
 * toolbar, then builds the presenter and triggers an auto refresh. Refresh and load-more callbacks
 * from FragProfitList go to the presenter. The presenter answers through showList, appendList,
 * showEmpty, showLoadEnd and showError, which update the adapter tail and the refresh layout's
 * load-more switch.
 */
package com.evlavo.fund.hold.profitdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.lib.utils.AppLog;

import java.util.List;

/**
 * 单基金，全部收益 - 每日收益
 *
 */
public class FragDailyProfitDetailListSingleFund extends FragProfitList implements BaseProfitContract.View2 {

    private ProductProfitPresenter presenter;
    private AdapterSomeFundInGroupDaily adapter;

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // createAdapter is called from the base setupViews; caching the instance keeps the adapter
        // used by the callbacks identical to the one attached to the RecyclerView.
        if(adapter == null){
            adapter = new AdapterSomeFundInGroupDaily(getContext());
        }
        return adapter;
    }

    @Override
    protected void setupViews(View rootView, Bundle savedInstanceState) {
        super.setupViews(rootView, savedInstanceState);
        // The base class disables refresh, so it is switched back on here; load more stays off
        // until showList reports hasMore.
        refreshLayout.setEnableRefresh(true);
    }

    @Override
    protected void initArgs(Bundle bundle) {
        if(bundle == null){
            showToast("参数异常", false);
            getActivity().finish();
            return;
        }
        String itId =  bundle.getString("IT_ID");
        if(TextUtils.isEmpty(itId)){
            showToast("参数异常", false);
            getActivity().finish();
            return;
        }
        String protocolNo =  bundle.getString("protocolNo");
        if(TextUtils.isEmpty(protocolNo)){
            showToast("参数异常", false);
            getActivity().finish();
            return;
        }
        String fundName =  bundle.getString("fundName");
        FragmentActivity host = getActivity();
        // The custom title is added only when the host is AtyEmpty and a fund name was passed; the
        // second line shows the IT_ID.
        if(host instanceof AtyEmpty && !TextUtils.isEmpty(fundName)){
            AtyEmpty atyEmpty = (AtyEmpty) host;
            View view = LayoutInflater.from(getContext()).inflate(R.layout.toobar_2line, null);
            TextView tvTitle = (TextView) view.findViewById(R.id.titleLine1);
            TextView tvDesc = (TextView) view.findViewById(R.id.titleLine2);
            tvTitle.setText(fundName);
            tvDesc.setText(itId);
            atyEmpty.getToolbar().addView(view);
        }
        // The presenter is created once per fragment instance, so a repeated initArgs call keeps
        // the first IT_ID and protocolNo.
        if(presenter == null){
            presenter = new ProductProfitPresenter(this,itId, protocolNo, this);
        }
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onLoadMore() {
        AppLog.logDebug("request more data");
        presenter.loadMore();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // The adapter's tail is switched off before the presenter reloads the first page; showList
        // turns it back on only when hasMore is false.
        adapter.setTailEnabled(false, false);
        presenter.refresh();
    }

    @Override
    public void showList(List<HomeItem> list, boolean hasMore) {
        hideStateViews();
        // The tail is shown and load more is turned off only when hasMore is false.
        adapter.setItemsWithTail(list,!hasMore);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(hasMore);
    }

    @Override
    public void appendList(List<HomeItem> list, boolean hasMore) {
        hideStateViews();
        // An appended page follows the same tail rule as showList: when hasMore is false the tail
        // is shown and load more is disabled.
        adapter.appendItemsWithTail(list, !hasMore);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(hasMore);
    }

    @Override
    public void showEmpty() {
        // This result only switches off load more, leaving the current list and state views as
        // they are.
        setNoMoreData();
    }

    @Override
    public void showLoadEnd() {
        // Shows the shared empty state, which hides the refresh layout and offers a retry that
        // calls onRefresh.
        showEmptyState();
    }

    @Override
    public void showError(WrapException e) {
        showErrorState(e);
    }
}
