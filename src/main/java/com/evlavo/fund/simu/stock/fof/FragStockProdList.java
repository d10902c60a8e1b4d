/*
 * Shows a paged list of stock products below a banner header, with pull-to-refresh and load-more,
 * and opens the product detail on tap. requestPage sends the page index and size tagged with a
 * handle type meaning refresh or load-more. onReqNetFinished uses that type to replace or append
 * the adapter's items, then advances pageIndex. updateListState then chooses between the empty
 * layout and enabling further loads. pageIndex and loadMode are shared by these methods, so a
 * refresh resets paging to page 1 and makes any pending load-more response stale.
 */
package com.evlavo.fund.simu.stock.fof;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.ProductRouter;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SimuStockProduct;
import com.evlavo.fund.simu.entity.SimuStockProductList;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class FragStockProdList extends FragNewHbList implements IReqNetFinished {

    private ImageView headerImage;
    private KeyFundAdapter adapter;
    /**
     * updateListState treats a page shorter than this size as the last page.
     */
    private int pageSize = 10;
    /**
     * Next page to request; a refresh resets it to 1, and each accepted successful response
     * increments it.
     */
    private int pageIndex = 1;
    private int loadMode;
    /**
     * The handle types sent with each request and read back from its result; responses with any
     * other type are ignored.
     */
    private static final int HANDLE_LIST = 1;
    private static final int HANDLE_LIST_LOAD_MORE = 4;

    @Override
    public void loadData() {
        setRefreshMode(true, true);
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        super.initViews(contentView, savedInstanceState);
        getExceptionLayout(true);
        // The header is added before setAdapter. Tapping it makes getItemAtPosition return null,
        // which onItemClick skips.
        View itemHeaderView = getActivity().getLayoutInflater().inflate(R.layout.frag_sm_stock_mgr_team_head_layout, null);
        listView.addHeaderView(itemHeaderView);
        headerImage = itemHeaderView.findViewById(R.id.iv_sm_stock_mgr_team_head);
        headerImage.setImageResource(R.drawable.images_banner2);
        // The adapter is created once, starts with no items, and is reused if the views are
        // rebuilt.
        if(adapter==null){
            adapter=new KeyFundAdapter(getActivity(),null);
        }
        listView.setAdapter(adapter);
    }


    @Override
    protected void initData(Bundle arg) {
        super.initData(arg);


        requestPage(HANDLE_LIST);
    }

    /**
     * loadMode records the latest request kind; the response handler reads it to skip a load-more
     * response that a later refresh has superseded.
     */
    private void requestPage(int handleType) {
        loadMode = handleType;
        // 非加载更多时从第一页开始
        if (handleType != HANDLE_LIST_LOAD_MORE) {
            pageIndex = 1;
        }
        // The request kind is sent as the handle type, so each response is handled by its own
        // kind.
        SimuRequests.getStockProductList("", "", "" + pageIndex, "" + pageSize, handleType, this);


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        SimuStockProduct product = (SimuStockProduct) parent.getItemAtPosition(position);
        if (product != null) {
            ProductRouter.openProductDetail(this, ProductRouter.ProductType.PROD_STOCK, product.getJjdm(), null, 0);
        }

    }


    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {

        if (getActivity() == null) {
            return;
        }
        // 获取本次请求Handle值
        int handleType = result.mReqOpt.getHandleType();
        // The refresh and load-more indicators are stopped for every response, including stale or
        // failed ones. The no-more-data flag is reset here, and updateListState may set it again.
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
        refreshLayout.finishLoadMore(100);
        // Example: a load-more is in flight and the user refreshes, which sets loadMode to
        // HANDLE_LIST. The late load-more response then fails this test and its page is not
        // appended.
        if (handleType == HANDLE_LIST
                || (handleType == HANDLE_LIST_LOAD_MORE && loadMode == HANDLE_LIST_LOAD_MORE)) {
            if (result.isSuccess() && (null != result.mData)) {
                SimuStockProductList response = (SimuStockProductList) result.mData;
                List<SimuStockProduct> list = response.getInfoList();
                if (handleType != HANDLE_LIST_LOAD_MORE) {
                    adapter.setItems(list, true);
                } else {
                    adapter.addItems(list, true);
                }
                // Example: after a refresh returns page 1, pageIndex becomes 2, so the next
                // load-more asks for page 2.
                pageIndex++;
                updateListState(list);
            }
        }
        // Failed or skipped responses leave the items and pageIndex unchanged.
        getExceptionLayout(false);

    }

    private void updateListState(List<SimuStockProduct> list) {

        // Example with pageSize 10: a page of 10 keeps load-more enabled, while a page of 7 or a
        // null list marks no more data and disables it. An empty adapter shows the empty layout
        // instead.
        int cntItem = adapter.getCount();
        if (cntItem == 0) {
            showEmptyLayout(true, false, true, false, false);
            showEmptyInfo(0, getString(com.evlavo.fund.base.R.string.empty_no_data_style2), "");
        } else {
            ViewUtils.setVisibilityIfChanged(emptyLayout, View.GONE);

            if (list == null || list.size() < pageSize) {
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
        requestPage(HANDLE_LIST);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Keeps the current pageIndex, which the last accepted response has already advanced.
        requestPage(HANDLE_LIST_LOAD_MORE);

    }


}
