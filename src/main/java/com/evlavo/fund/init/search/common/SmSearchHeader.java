/*
 * Shows search history as a ListView added as a footer of the fragment's recommendation list, with
 * a title row and a clear button. attach builds the views and an adapter with no items.
 * refreshHistory loads the history, hands it to the adapter, and hides both the list and the title
 * when there is nothing to show. Item clicks are passed back to the fragment.
 */
package com.evlavo.fund.init.search.common;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavo.fund.common.entity.HistoryEntity;
import com.evlavo.fund.init.R;
import com.evlavo.fund.init.search.AdpSmSearchHistory;
import com.evlavo.fund.search.common.SearchHistoryHelper;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * 搜索历史的 header
 */
public class SmSearchHeader implements AdapterView.OnItemClickListener, SearchHeader {

    View container;
    ListView historyList;
    TextView clearButton;
    View titleLayout;
    AdpSmSearchHistory adapter;

    private FragTabSearch fragment;

    @Override
    public void attach(FragTabSearch fragment) {
        this.fragment = fragment;
        container = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.layout_search_history_header_sm, null);
        historyList = container.findViewById(R.id.lv_search_history);
        titleLayout = container.findViewById(R.id.lay_hisotry_title);
        clearButton = container.findViewById(R.id.tv_search_history_clear);
        // Added as a footer, so the history appears after the recommendation rows rather than
        // above them.
        this.fragment.lvSearchRecommend.addFooterView(container);
        // Clearing hides the list and title but keeps the adapter's items; the next refreshHistory
        // replaces them.
        clearButton.setOnClickListener(v -> {
            SearchHistoryHelper.clearHistory();
            ViewUtils.setVisibilityIfChanged(historyList, View.GONE);
            ViewUtils.setVisibilityIfChanged(titleLayout, View.GONE);
        });
        adapter = new AdpSmSearchHistory(this.fragment.getHostContext(), null);
        historyList.setAdapter(adapter);
        historyList.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the entity back from the adapter at the clicked position and forwards it to the
        // fragment's onHistoryItemClick.
        HistoryEntity item = (HistoryEntity) parent.getItemAtPosition(position);
        fragment.onHistoryItemClick(item);
    }

    @Override
    public void refreshHistory(boolean reload) {
        List<HistoryEntity> historyEntities = SearchHistoryHelper.getSearchHistory(reload);
        adapter.setItems(historyEntities, true);
        ViewUtils.getMeasuredSize(historyList);
        // A null history counts as size zero, so both the list and the title are hidden.
        int listSize = historyEntities == null ? 0 : historyEntities.size();
        ViewUtils.setVisibilityIfChanged(historyList, listSize == 0 ? View.GONE : View.VISIBLE);
        ViewUtils.setVisibilityIfChanged(titleLayout, listSize == 0 ? View.GONE : View.VISIBLE);
    }
}
