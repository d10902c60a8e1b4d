/*
 * Shows a manager's full fund list in pages of 30, cut from a list held in memory rather than
 * fetched per page. The items come from the saved state bundle in initData. Refresh resets to page
 * 1 and replaces the adapter contents; load more moves pageIndex forward and appends the next
 * slice. Tapping a row opens that fund's product detail page.
 */
package com.evlavo.fund.simu.archive.manager;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.ProductRouter;
import com.evlavo.fund.simu.entity.SmManagerDetailsFundItem;

import java.util.List;

/**
 * @desc：基金经理详情页管理的所有基金跳转的列表页
 */

public class FragSmFundManageList extends FragNewHbList {

    /**
     * Kept across view re-creation, so a second initViews reuses the same adapter and its rows.
     */
    private SmManagerDetailsFundAdapter adapter;
    private static final int PAGE_SIZE = 30;
    /**
     * One-based page number: page 1 covers items 0 to 29.
     */
    private int pageIndex=1;
    /**
     * The whole list that getPageItems slices; it is set only from saved state.
     */
    List<SmManagerDetailsFundItem> items = null;

    @Override
    public void loadData() {
            setRefreshMode(false,false);
    }

    @Override
    protected int getLayoutId() {
            return R.layout.frag_sm_fund_manage_list_layout;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        super.initViews(contentView,savedInstanceState);
        listView.setDividerHeight(1);

        if (adapter == null) {
            // Created with no items; rows arrive from initData or loadPage.
            adapter = new SmManagerDetailsFundAdapter(getActivity(),null);
        }
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
           super.initData(savedInstanceState);
        if (savedInstanceState == null) {
            return;
        }
        // Reads the list stored under "IT_ENTITY" and shows it in full at once. Paging only starts
        // with the next refresh or load more.
        items = savedInstanceState.getParcelableArrayList("IT_ENTITY");
        adapter.setItems(items, true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Any value other than 4 takes the default branch, which resets to page 1 and replaces the
        // contents.
        loadPage(2);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Advanced before loadPage so that getPageItems reads the next page. For example, going
        // from page 1 to page 2 appends items 30 to 59.
        pageIndex++;
        loadPage(4);
    }

    private void loadPage(int pullType) {
        switch (pullType) {
            case 4:
                List<SmManagerDetailsFundItem> pageItems2 = getPageItems();
                adapter.addItems(pageItems2, true, true);
                break;
            default:
                pageIndex = 1;
                List<SmManagerDetailsFundItem> pageItems3 = getPageItems();
                adapter.setItems(pageItems3, true);
                break;
        }
    }

    /**
     * 分页
     */
    private List<SmManagerDetailsFundItem> getPageItems() {
        // Both bounds are clamped to the list size, so pages past the end come back empty instead
        // of throwing. With 45 items, page 2 gives start 30 and end 45, which is 15 items; page 3
        // gives 45 and 45, which is an empty list. subList returns a view backed by items, not a
        // copy.
        int start = Math.min((pageIndex-1)*PAGE_SIZE, items.size());
        int end = Math.min(pageIndex*PAGE_SIZE, items.size());
        return   items.subList(start,end);
    }

    @Override
    public void onItemClick(AdapterView<?> par, View item, int pos, long id) {
        super.onItemClick(par, item, pos, id);
        // Position is resolved through the AdapterView, so the cast relies on the adapter holding
        // only SmManagerDetailsFundItem rows.
        SmManagerDetailsFundItem smManagerDetailsFundItem= (SmManagerDetailsFundItem) par.getItemAtPosition(pos);
         ProductRouter.openProductDetail(this, ProductRouter.ProductType.PROD_SM,  smManagerDetailsFundItem.getFundCode(), smManagerDetailsFundItem.getFundName(), 0);
     }


}
