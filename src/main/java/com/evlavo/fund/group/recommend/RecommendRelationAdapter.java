/*
 * Supplies list rows for fund relations, each showing a 1-based position, fund name, code and type
 * with "--" for missing values. Tapping a row opens that fund's detail screen. The base
 * AdapterProvider creates the views and holder, while bindViews caches the row's child views and
 * bindData fills them per item.
 */
package com.evlavo.fund.group.recommend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.entity.FundRelation;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DebouncedClickListener;

import java.util.List;

public class RecommendRelationAdapter extends AdapterProvider<FundRelation> {

    public RecommendRelationAdapter(Context context, List aList) {
        // The raw list is cast unchecked, so elements that are not FundRelation would only fail
        // when a row is bound.
        super(context, (List<FundRelation>) aList);
    }

    @Override
    protected View createItemView(int index, ViewGroup parent) {
        // Every row inflates the same relation item layout, whatever its index.
        return mInflater.inflate(R.layout.adp_group_relation_item, null);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new RecommendRelationViewHolder();
    }

    /**
     * Caches the child views of one row so bindData only sets text and the click listener.
     */
    public class RecommendRelationViewHolder extends BaseViewHolder<FundRelation> {
        private View rootView;
        private TextView indexView;
        private TextView nameView;
        private TextView codeView;
        private TextView typeView;
        @Override
        protected void bindViews(View view, int index) {
            rootView=view.findViewById(R.id.lay_root);
            indexView=(TextView) view.findViewById(R.id.tv_index);
            nameView=(TextView) view.findViewById(R.id.tv_name);
            codeView=(TextView) view.findViewById(R.id.tv_code);
            typeView=(TextView) view.findViewById(R.id.tv_type);

        }

        @Override
        protected void bindData(final FundRelation relation, boolean isFirst) {
            // The number comes from indexOf on mItems plus one, a linear scan that returns the
            // first equal item; the third item shows "3", but equal items share the first one's
            // number.
            indexView.setText(String.valueOf(mItems.indexOf(relation)+1));
            nameView.setText(FormatUtils.formatValue(relation.getJjjc(),0,"--"));
            codeView.setText(FormatUtils.formatValue(relation.getJjdm(),0,"--"));
            typeView.setText(FormatUtils.formatValue(relation.getJjlx(),0,"--"));

            // A new debounced listener replaces the previous one on each bind, so rapid repeated
            // taps open the detail only once.
            rootView.setOnClickListener(new DebouncedClickListener() {
                @Override public void onDebouncedClick(View v) {
                    // Unlike fund rows in RecommendGroupRatioDetail, no category code is passed,
                    // only an empty string.
                    FundCollectHelper.openFundDetailByCode(rootView.getContext(),relation.getJjdm(),relation.getJjjc(),"",0);
                }
            });

        }
    }
}
