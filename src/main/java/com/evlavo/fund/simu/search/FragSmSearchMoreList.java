package com.evlavo.fund.simu.search;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.simu.entity.SearchResultItem;

import java.util.ArrayList;

/**
 * The whole list of one kind of private-fund search result (a result group's "more"): the kind
 * IT_TYPE (smFund, smMgr, smCom, smVideo, smAudio, smNews, as {@link SmSearchLoader} takes it)
 * found for the keyword IT_ID, one page at a time as the list is pulled up. A tap opens the result
 * the way the search list does.
 */
public class FragSmSearchMoreList extends FragNewHbList implements SmSearchLoader.ResultCallback {

    private SmSearchLoader adapter;
    private String keyword;

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        Bundle args = getArguments();
        keyword = args == null ? "" : args.getString("IT_ID", "");
        if (adapter == null) {
            adapter = new SmSearchLoader(getActivity(), new ArrayList<>(), true, null, args == null ? null : args.getString("IT_TYPE"));
            adapter.setCallback(this);
            adapter.setSearchEnabled(true);
        }
        super.initViews(view, savedInstanceState);
        listView.setDivider(null);
        listView.setAdapter(adapter);
        // Each page that arrives ends the pull-up.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        setRefreshMode(false, true);
    }

    /**
     * The first page: the loader replaces its list (not showAll) from page 1.
     */
    @Override
    public void loadData() {
        adapter.setShowAll(false);
        adapter.filterData(keyword);
    }

    /**
     * The next page: the loader appends (showAll) the page after the last one.
     */
    @Override
    public void onLoadMore() {
        adapter.setShowAll(true);
        adapter.filterData(keyword);
    }

    @Override
    public void onLastPage() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SearchResultItem item = (SearchResultItem) parent.getItemAtPosition(position);
        if (item != null) {
            SmSearchNavigator.open(this, item, keyword);
        }
    }
}
