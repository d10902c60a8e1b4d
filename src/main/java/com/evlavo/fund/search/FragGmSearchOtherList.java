/*
 * Shows a GmSearchPageAdapter list with a page size of 5 that fetches nothing on its own. It is
 * driven by keywords posted on the SM-empty bus key, and each keyword resets paging and filters
 * the adapter. Collect-status events mark the matching row's xuan and redraw the list. Taps go to
 * IMainProvider, and any touch on the list hides the keyboard.
 */
package com.evlavo.fund.search;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.entity.CollectUpdateEntity;
import com.evlavo.fund.entity.GmSearchResultItem;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.router.provider.IMainProvider;

import java.util.List;

/**
 * 搜索结果列表
 *
 */

public class FragGmSearchOtherList extends FragNewHbList implements View.OnTouchListener {
    private GmSearchPageAdapter adapter;

    @Override
    public  void loadData() {
        setRefreshMode(false,false);
    }

    @Override
    protected void initViews(View v, Bundle bar) {
        super.initViews(v, bar);
        listView.setDivider(null);
        listView.setOnTouchListener(this);
        listView.setDividerHeight(1);
        // The adapter is created once per fragment and reused when the view is rebuilt, so loaded
        // rows survive view recreation.
        if (adapter == null) {
            adapter = new GmSearchPageAdapter(getActivity(), null, 5);
        }
        listView.setAdapter(adapter);
        // Both observers are bound to the view lifecycle, so they stop with the view and are
        // registered again on each initViews.
        EventBus.getInstance().with("BUS_KEY_SM_EMPTY_NOTIFY_GM_SEARCH", String.class).observeEvent(getViewLifecycleOwner(), (keyword) -> {
            if (adapter != null){
                // showAll false makes the adapter's next load start again from page 1 and replace
                // the rows; only a non-empty keyword enables searching.
                adapter.setShowAll(false);
                adapter.setSearchEnabled(keyword != null && keyword.length() > 0);
                adapter.filterData(keyword);
            }
        });
        EventBus.getInstance().with("fundCollectStatus", CollectUpdateEntity.class).observeEvent(getViewLifecycleOwner(), (status) -> {
            if(status != null) {
                updateItemSelection(status.fundCode, status.status);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Updates only the first row whose fund code matches, wherever it lies in the list.
     */
    protected void updateItemSelection(String fundCode, int newStatus) {
        if (adapter == null) {
            return;
        }
        final List<GmSearchResultItem> list = adapter.getItems();
        for (int i=0; i< list.size(); i++) {
            // When no row has the code, the list is left unchanged and the redraw that follows
            // shows nothing new.
            if (StringUtils.isEqual((Object) fundCode, (Object) (list.get(i).getJjdm()))) {
                ((GmSearchResultItem)adapter.getItems().get(i)).setXuan(newStatus);
                return;
            }
        }
    }

    @Override
    protected void loadData(Bundle bar) {
        //load nothing here
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Like FragGmSearchList, a tap is dropped when ARouter finds no IMainProvider.
        Object item = adapter.getItem(position);
        IMainProvider mainProvider = ARouter.getInstance().navigation(IMainProvider.class);
        if (mainProvider != null) {
            mainProvider.onSearchItemClick(this, item);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        ViewUtils.setSoftInputShown(listView, false);
        // Returning false lets the ListView still scroll and handle taps after the keyboard is
        // hidden.
        return false;
    }
}
