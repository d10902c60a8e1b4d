/*
 * Builds one row per asset-allocation category: a color swatch, the category name, its weight as a
 * percentage, and a nested list of held products. Tapping the title shows or hides that list, but
 * only for expandable items. Each time a row is bound, the list goes back to the visibility it had
 * in the layout, so a toggled state never carries over to another item. The nested list gets its
 * own product adapter on each bind.
 */
package com.evlavo.fund.property.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.BaseHbAdapter;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.base.widget.MoreItemLayout;
import com.evlavo.fund.entity.AssetsAnalysisDetail;
import com.evlavo.fund.property.AssetAnalysisHelper;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.ViewUtils;

import java.math.BigDecimal;
import java.util.List;

public class AdpAssetsAnalysisDetail extends BaseHbAdapter<AssetsAnalysisDetail> {

    /**
     * Kept so each bind can build the nested product adapter.
     */
    private Context context;

    public AdpAssetsAnalysisDetail(Context ctx, List<AssetsAnalysisDetail> items) {
        super(ctx, items);
        context = ctx;
    }
    @Override
    protected View createView(int position, ViewGroup parent) {
        // Inflated without a parent, so the item layout's root layout params are not resolved
        // against the list.
        return layoutInflater.inflate(R.layout.lay_assets_analysis_detail_item, null);
    }


    @Override
    protected BaseViewHolder createViewHolder() {
        return new AssetsAnalysisDetailViewHolder();
    }

    class AssetsAnalysisDetailViewHolder extends BaseViewHolder<AssetsAnalysisDetail> {
        @BindView(R.id.ll_hold_detail_title)
        LinearLayout llHoldDetailTitle;

        @BindView(R.id.tv_color_tag)
        View tvColorTag;

        @BindView(R.id.tv_allocation_name)
        TextView tvAllocationName;
        @BindView(R.id.tv_allocation_weight)
        TextView tvAllocationWeight;
        @BindView(R.id.lv_assets_hold_detail)
        MoreItemLayout lvAssetsHoldDetail;

        /**
         * Visibility the layout gives the product list, restored on every bind.
         */
        private int defaultHoldDetailVisibility;

        @Override
        protected void bindViews(View itemView, int layoutId) {
            ButterKnife.bind(this, itemView);
            // Read once, right after binding, before any tap can change it; this gives the
            // layout's own starting state.
            defaultHoldDetailVisibility = lvAssetsHoldDetail.getVisibility();

        }

        @Override
        protected void bindData(final AssetsAnalysisDetail item, boolean isContinuous) {
            // Rows are recycled, so a list expanded for an earlier item must be reset before this
            // item is shown.
            ViewUtils.setVisibilityIfChanged(lvAssetsHoldDetail, defaultHoldDetailVisibility);
            //可展开时切换持仓明细的显示
            llHoldDetailTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!item.isExpandable()){
                        return;
                    }
                    ViewUtils.setVisibilityIfChanged(lvAssetsHoldDetail,lvAssetsHoldDetail.getVisibility() == View.VISIBLE?View.GONE:View.VISIBLE);
                }
            });
            // The swatch color comes from the domestic/overseas flag together with the row
            // position, so it can match the chart slice.
            tvColorTag.setBackgroundColor(AssetAnalysisHelper.getChartColor(item.isOversea(), position));
            TextHelper.setTextOrDefault(tvAllocationName, item.getAllocationName(), -1);

            BigDecimal weight =  item.getAllocationWeight();
            // Dividing by ONE at scale 2 with HALF_UP only rounds the value. For example, 12.345
            // becomes "12.35%". A null weight shows an empty string.
            tvAllocationWeight.setText(weight == null?"":weight.divide(BigDecimal.ONE,2,BigDecimal.ROUND_HALF_UP).toString()+"%");
            // The adapter starts with no items; setData on the next line supplies the products.
            lvAssetsHoldDetail.setShowMore(false).setAdapter(new AdpAssetsHoldDetail(context,null));
            lvAssetsHoldDetail.setData(item.getRecProductlist());
        }
    }
}
