/*
 * Adapter for the search-history list that shows each item's title in one TextView per row.
 * AdapterProvider uses createItemView to inflate the row and createViewHolder to build its holder.
 * The holder's view field is bound in initView and filled in bindData.
 */
package com.evlavo.fund.simu.headline.adp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmHeadSearchHot;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;

import java.util.List;

public class AdpSmHeadSearchHistory extends AdapterProvider<SmHeadSearchHot.Item> {
    public AdpSmHeadSearchHistory(Context context, List<SmHeadSearchHot.Item> list) {
        super(context, list);
    }

    @Override
    protected View createItemView(int viewType, ViewGroup parent) {
        // The row is inflated without a parent, so the root's layout_ parameters are not applied
        // from one.
        return inflater.inflate(R.layout.layout_head_search_history_item, null);
    }

    @Override
    protected BaseViewHolder<SmHeadSearchHot.Item> createViewHolder() {
        return new HistoryHolder();
    }

    class HistoryHolder extends BaseViewHolder<SmHeadSearchHot.Item> {


        @BindView(R.id.tv_history_name)
        TextView view;

        @Override
        protected void initView(View contentView, int viewType) {
            // Binding must run before bindData uses view.
            ButterKnife.bind(this, contentView);
        }

        @Override
        protected void bindData(SmHeadSearchHot.Item date, boolean isInEditMode) {
            view.setText(date.getTitle());
        }
    }
}
