/*
 * Adapter for search-history SearchItems, with one row per item inflated from the history layout.
 * Each HistoryHolder binds its TextView through ButterKnife when its row view is created, then
 * writes the item's title into it on every bind.
 */
package com.evlavo.fund.simu.search.sub.adp;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.simu.R;
import com.evlavo.lib.adp.BaseViewHolder;

import java.util.List;

public class AdpSimpleSmSearchHistory extends SearchBaseAdapter {
    public AdpSimpleSmSearchHistory(Context context, List<SearchItem> objects) {
        super(context, objects);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_head_search_history_item;
    }

    @Override
    protected BaseViewHolder<SearchItem> createViewHolder() {
        return new HistoryHolder();
    }


    class HistoryHolder extends BaseViewHolder<SearchItem> {
        @BindView (R.id.tv_history_name)
        TextView view;

        @Override
        protected void initViews(View convertView, int position) {
            // This must run before bindData, which reads the view field that the binding fills.
            ButterKnife.bind(this, convertView);
        }

        @Override
        protected void bindData(SearchItem item, boolean isSelect) {
            view.setText(item.getTitle());
        }
    }
}
