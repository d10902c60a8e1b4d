/*
 * Lists period returns as rows on the library's AdapterProvider. The adapter inflates
 * gm_item_return_recommend for each position and pairs it with a JdsyHolder. The holder finds its
 * four text views once in initViews, then fills them in bind from one JdsySubModel. The period
 * name falls back to "--", and the three returns go through FormatUtils.setRateText.
 */
package com.evlavo.fund.group.recommend.njbyx;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.group.recommend.njbyx.model.CompnjbqgxModel;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * The period returns under the chart pages: one row per period with the group's return, the
 * benchmark's and the excess return.
 */
public class JdsyListAdapter extends AdapterProvider<CompnjbqgxModel.JdsySubModel> {

    public JdsyListAdapter(Context context, List<CompnjbqgxModel.JdsySubModel> items) {
        super(context, items);
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and the list attaches
        // the row itself.
        return mInflater.inflate(R.layout.gm_item_return_recommend, parent, false);
    }

    @Override
    protected BaseViewHolder<CompnjbqgxModel.JdsySubModel> createViewHolder() {
        return new JdsyHolder();
    }

    /**
     * Static, so a holder keeps no reference to the adapter. bind reads the fields that initViews
     * sets, so initViews must have run on the same view first.
     */
    static class JdsyHolder extends BaseViewHolder<CompnjbqgxModel.JdsySubModel> {
        private TextView dateDesc;
        private TextView profitSelf;
        private TextView profitBenchmark;
        private TextView profitExcess;

        @Override
        protected void initViews(View view, int position) {
            dateDesc = view.findViewById(R.id.tv_date_desc);
            profitSelf = view.findViewById(R.id.tv_profit_self);
            profitBenchmark = view.findViewById(R.id.tv_profit_benchmark);
            profitExcess = view.findViewById(R.id.tv_date_profit_excess);
        }

        @Override
        protected void bind(CompnjbqgxModel.JdsySubModel item, boolean recycled) {
            // An empty range name shows "--" instead of a blank cell. The three rates are handed
            // to setRateText as they come, with no check here.
            dateDesc.setText(StringUtils.isEmpty(item.rangeName) ? "--" : item.rangeName);
            FormatUtils.setRateText(profitSelf, item.zhhb);
            FormatUtils.setRateText(profitBenchmark, item.jzhb);
            FormatUtils.setRateText(profitExcess, item.cehb);
        }
    }
}
