/*
 * Single-fund total-profit list paged by FundProfitPresenter. initArgs requires IT_ID and
 * otherwise closes the activity with a toast. With a valid id it creates the presenter,
 * auto-refreshes and sends an analytics event. Refresh hides the adapter tail and reloads the
 * first page, load more fetches the next, and each callback is logged under the SingleTotal tag.
 * showList and appendList set the tail and the load-more switch from hasMore. showLoadEnd falls
 * back to the empty state, while showEmpty only stops paging.
 */
package com.evlavo.fund.hold.profitdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.analytics.bean.TagBuild;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.lib.utils.AppLog;

import java.util.List;

/**
 * 单基金，全部收益 - 每笔收益
 *
 */
public class FragTotalProfitDetailListSingleFund extends FragProfitList implements BaseProfitContract.View2 {

    private FundProfitPresenter presenter;
    private AdapterSingleFundTotalProfitList adapter;

    @Override
    protected void setupViews(View rootView, Bundle savedInstanceState) {
        super.setupViews(rootView, savedInstanceState);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        if(adapter == null){
            adapter = new AdapterSingleFundTotalProfitList(getContext());
        }
        return adapter;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        String itId = null;
        if (bundle != null) {
            itId = bundle.getString("IT_ID");
        }
        if (TextUtils.isEmpty(itId)) {
            showToast("参数异常", false);
            getActivity().finish();
            return;
        }
        // The presenter is built anew on every initArgs call, replacing any earlier one.
        presenter = new FundProfitPresenter(this, itId, this);
        refreshLayout.autoRefresh();

        // Records an analytics event for this page, passing IT_ID as the extra value.
        TagBuild tag =  new TagBuild("3",null,"391590","");
        AnalyticsHelper.trackFragmentEvent(getActivity(),tag,itId,"");
    }

    @Override
    protected void onLoadMore() {
        AppLog.logTagged("SingleTotal","doLoadMore invoked.");
        presenter.loadMore();
    }

    @Override
    protected void onRefresh() {
        AppLog.logTagged("SingleTotal","doRefresh invoked.");
        // The base onRefresh, which is empty, is not called; the tail is turned off before the
        // reload, and showList re-enables it only if the first page reports no more data.
        adapter.setTailEnabled(false, false);
        presenter.refresh();
    }

    @Override
    public void showList(List<HomeItem> list, boolean hasMore) {
        hideStateViews();
        // Example: with hasMore true the tail stays hidden and load more remains enabled for the
        // next page.
        adapter.setItemsWithTail(list, !hasMore);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(hasMore);
    }

    @Override
    public void appendList(List<HomeItem> list, boolean hasMore) {
        hideStateViews();
        adapter.appendItemsWithTail(list, !hasMore);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(hasMore);
    }

    @Override
    public void showLoadEnd() {
        AppLog.logTagged("SingleTotal","onDataEmpty invoked.");
        showEmptyState();
    }

    @Override
    public void showError(WrapException e) {
        showErrorState(e);
    }

    @Override
    public void showEmpty() {
        // The list stays on screen; only the indicators are ended and paging stops.
        AppLog.logTagged("SingleTotal","onNoMoreData invoked.");
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        setNoMoreData();
    }

}
