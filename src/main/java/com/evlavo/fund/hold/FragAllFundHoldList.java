/*
 * Shows the signed-in user's fund holdings as a paged list. initData and pull-to-refresh both
 * request page 1, and load-more requests page + 1; each request goes through
 * FundTradeApi.requestHoldFundPage with the account number from UserCache. onHoldPage merges each
 * answer into funds, which HoldAdapter reads directly, and switches between the list and the empty
 * view. openHoldDetail is public, so it can be reached from outside through the view model this
 * fragment registers with.
 */
package com.evlavo.fund.hold;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.entity.GmHold;
import com.evlavo.fund.entity.TradeHoldFund;
import com.evlavo.fund.hold.fundlist.HolderFund;
import com.evlavo.fund.hold.fundlist.ViewModelHoldList;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.UserCache;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.hbrefresh.layout.api.RefreshLayout;
import com.evlavo.hbrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 基金持仓: the user's public-fund holdings, one row per fund ({@link HolderFund}), loaded a page at a time
 * from query/holdfundpagelist.htm. A tap on a row reaches {@link ViewModelHoldList#onFundSelected}, which opens
 * the fund's holding details here.
 */
public class FragAllFundHoldList extends AbsHbFrag {

    private static final int REQ_HOLD_PAGE = 1;
    /**
     * Also the load-more threshold: a page with fewer than 20 funds is taken as the last one.
     */
    private static final int PAGE_SIZE = 20;

    private SmartRefreshLayout refreshLayout;
    private CommonExceptionEmptyView emptyView;
    /**
     * The adapter's only data source, filled and cleared only in onHoldPage.
     */
    private final List<TradeHoldFund> funds = new ArrayList<>();
    private final HoldAdapter adapter = new HoldAdapter();
    /**
     * The last page number that came back with data; load-more asks for the next one. A failure
     * leaves it unchanged, so a failed load-more retries the same number.
     */
    private int page = 1;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_common_recycleview_layout;
    }

    @Override
    protected void initViews(View root, Bundle args) {
        refreshLayout = root.findViewById(R.id.refreshLayout);
        emptyView = root.findViewById(R.id.rootView);
        RecyclerView list = root.findViewById(R.id.recycleView);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // Load-more stays off until a full first page arrives.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                load(page + 1);
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                load(1);
            }
        });
        // The rows find the page through the activity's view model.
        ViewModels.of(getActivity(), ViewModelHoldList.class).setFragment(this);
    }

    @Override
    protected void initData(Bundle args) {
        load(1);
    }

    private void load(int pageNo) {
        // Every page uses the same request code, so the page number travels to onHoldPage inside
        // the lambda instead.
        FundTradeApi.requestHoldFundPage(UserCache.getCurrentUser().getHboneNo(), REQ_HOLD_PAGE, pageNo, PAGE_SIZE,
                result -> onHoldPage(pageNo, result));
    }

    private void onHoldPage(int pageNo, ReqResult<ReqNetOpt> result) {
        // Drops a callback that arrives while refreshLayout is unset.
        if (refreshLayout == null) {
            return;
        }
        // Both spinners are stopped whatever the outcome, because either a refresh or a load-more
        // may have started this request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failed call, or one whose data is not a GmHold, counts as an error. The error object,
        // when present, goes to HandleErrorMgr first.
        if (result == null || !result.isSuccess() || !(result.mData instanceof GmHold)) {
            if (result != null && result.mErr != null) {
                HandleErrorMgr.handTradeErr(result.mErr, true);
            }
            // Rows already shown stay after a failed load. The empty view only replaces an empty
            // list, titled with the server message or 请求失败.
            if (funds.isEmpty()) {
                showEmpty(result != null && result.mErr != null && !StringUtils.isEmpty(result.mErr.getMessage())
                        ? result.mErr.getMessage() : "请求失败");
            }
            return;
        }
        List<TradeHoldFund> got = ((GmHold) result.mData).fundHoldList;
        // Page 1 replaces the list and any later page is appended. For example, after pages 1 and
        // 2 of 20 funds each, a page 3 of 5 funds makes 45 rows.
        if (pageNo == 1) {
            funds.clear();
        }
        if (got != null) {
            funds.addAll(got);
        }
        page = pageNo;
        adapter.notifyDataSetChanged();
        // For example, 20 funds back keeps load-more on, while 19 or a null list turns it off. A
        // last page of exactly 20 leaves it on, and the next, empty answer then turns it off.
        refreshLayout.setEnableLoadMore(got != null && got.size() >= PAGE_SIZE);
        if (funds.isEmpty()) {
            showEmpty("暂无基金持仓");
        } else {
            emptyView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showEmpty(String message) {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setDisplayState(false, true, false, true);
        emptyView.getmTitle().setText(message);
        // Retry always restarts from page 1, whichever page failed.
        emptyView.setmRetryCallBack(() -> load(1));
        refreshLayout.setVisibility(View.GONE);
    }

    /** Opens the holding details of a fund: a gold fund's H5 asset page, otherwise /gm/FragFundHoldDetails. */
    public void openHoldDetail(TradeHoldFund fund) {
        // A gold fund opens the H5 GOLDEN_ASSET page without passing its code. Any other fund
        // passes its code as IT_ID to the holding-details route.
        if (fund.isGold()) {
            H5Navigator.startPage(this, "GOLDEN_ASSET", null, null);
            return;
        }
        Bundle args = BundleBuilder.create("持仓详情");
        args.putString("IT_ID", fund.getFundCode());
        RouterHelper.launchFrag(this, "/gm/FragFundHoldDetails", args);
    }

    /** One row per held fund; a fund with a known NAV gets the row that shows it. */
    private class HoldAdapter extends RecyclerView.Adapter<HolderFund> {

        @Override
        public int getItemViewType(int position) {
            // A fund with an empty current NAV gets the normal row type and any other gets the NAV
            // row; onCreateViewHolder then builds the holder for that type.
            return StringUtils.isEmpty(funds.get(position).getCurrentNav()) ? HolderFund.VIEW_TYPE_NORMAL : HolderFund.VIEW_TYPE_NAV;
        }

        @NonNull
        @Override
        public HolderFund onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return HolderFund.create(viewType, parent);
        }

        @Override
        public void onBindViewHolder(@NonNull HolderFund holder, int position) {
            holder.bindItem(holder, position, funds.get(position));
        }

        @Override
        public int getItemCount() {
            return funds.size();
        }
    }
}
