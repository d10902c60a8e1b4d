/*
 * Lists organisations page by page under a banner header, with pull to refresh and load more.
 * Every request goes through loadPage, which records whether it refreshes or appends.
 * onReqNetFinished then replaces or extends the adapter's items, advances the page, and lets
 * handleList choose between the empty layout and further paging. Tapping a row opens that
 * organisation's detail page with its code.
 */
package com.evlavo.fund.simu.stock.org;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SimuStockOrg;
import com.evlavo.fund.simu.entity.SimuStockOrgList;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class FragStockOrgList extends FragNewHbList
        implements IReqNetFinished {

    private StockOrgListAdapter mAdapter;
    // 4 means "load more"; any other value reloads from the first page
    private int mReqType;
    /**
     * Page size sent with each request, and also the threshold handleList uses to detect the last
     * page.
     */
    private int mPageSize = 10;
    /**
     * Next page to request; it is reset to 1 for any load that is not an append and incremented
     * after each successful answer.
     */
    private int mPageIndex = 1;

    private ImageView mHeadImage;

    private static final int REQ_STOCK_ORG_LIST = 0x01;

    @Override
    public void loadData() {
        setRefreshMode(true, true);
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        super.initViews(v, savedInstanceState);
        getExceptionLayout(true);
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.frag_sm_stock_mgr_team_head_layout, null);
        listView.addHeaderView(headerView);
        mHeadImage = headerView.findViewById(R.id.iv_sm_stock_mgr_team_head);
        mHeadImage.setImageResource(R.drawable.images_banner1);
        if (mAdapter == null) {
            mAdapter = new StockOrgListAdapter(getActivity(), null);
        }
        listView.setAdapter(mAdapter);
    }

    @Override
    protected void parseArguments(Bundle savedInstanceState) {
        super.parseArguments(savedInstanceState);

        // The first page is requested as soon as the arguments are parsed.
        loadPage(1);
    }

    private void loadPage(int reqType) {
        mReqType = reqType;
        if (mReqType != 4) {
            mPageIndex = 1;
        }
        SimuRequests.getStockOrgList("", "", mPageIndex + "", mPageSize + "", REQ_STOCK_ORG_LIST, this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // The header view takes position 0 and has no data item, so getItemAtPosition returns null
        // there and the tap does nothing.
        SimuStockOrg stockOrg = (SimuStockOrg) parent.getItemAtPosition(position);
        if (stockOrg != null) {
            RouterHelper.launchFrag(this, "/sm/FragStockOrgDetail",
                    BundleBuilder.build("投资机构", "IT_ID", stockOrg.getCode()), 0);
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        if (getActivity() == null)
            return;
        int handleType = result.mReqOpt.getHandleType();
        // The refresh and load-more indicators are stopped on every answer, success or not, before
        // the result is checked.
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
        refreshLayout.finishLoadMore(100);
        if (handleType == REQ_STOCK_ORG_LIST) {
            if (result.isSuccess() && result.mData != null) {
                List<SimuStockOrg> list = ((SimuStockOrgList) result.mData).getInfoList();
                if (mReqType != 4) {
                    mAdapter.setItems(list, true);
                } else {
                    mAdapter.addItems(list, true);
                }
                // Example: after page 1 of a refresh succeeds, mPageIndex becomes 2, which the
                // next load more sends.
                mPageIndex++;
                handleList(list);
            }
        }
        getExceptionLayout(false);
    }

    private void handleList(List<SimuStockOrg> list) {
        // Emptiness is judged on all items the adapter holds, not just this page, so an empty
        // appended page after earlier ones still counts as non-empty.
        if (mAdapter.getCount() <= 0) {
            showEmptyLayout(true, false, true, false, false);
            showEmptyInfo(0, getString(com.evlavo.fund.base.R.string.empty_no_data_style2), "");
        } else {
            ViewUtils.setVisibilityIfChanged(emptyLayout, View.GONE);
            // A short page ends paging: with a page size of 10, a page of 7 items turns load more
            // off, while exactly 10 keeps it on even if nothing follows.
            if (list == null || list.size() < mPageSize) {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadPage(1);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadPage(4);
    }
}
