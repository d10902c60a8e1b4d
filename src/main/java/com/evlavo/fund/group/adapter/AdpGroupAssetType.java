/*
 * Lists asset classes, each row showing a colour swatch, a name and a percentage weight.
 * AbsAdapter gets its row views from createItemView and its holders from createViewHolder.
 * AssetTypeViewHolder finds the three views in initView and fills them for each item in bindData.
 */
package com.evlavo.fund.group.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.entity.RecommendHoldCategory;
import com.evlavo.fund.property.AssetAnalysisHelper;
import com.evlavo.lib.adp.AbsAdapter;
import com.evlavo.lib.adp.BaseViewHolder;

import java.util.List;

/**
 * The asset classes of a recommended group beside its pie (RecommendGroupAnalysis): each with
 * its class colour (the pie's), name and weight in percent.
 */
public class AdpGroupAssetType extends AbsAdapter<RecommendHoldCategory> {

    public AdpGroupAssetType(Context context, List<RecommendHoldCategory> list) {
        super(context, list);
    }

    @Override
    protected View createItemView(int viewType, ViewGroup parent) {
        // With attachToRoot false, the row is inflated against parent's layout params but left for
        // the list to attach itself.
        return mInflater.inflate(R.layout.item_group_asset_type, parent, false);
    }

    @Override
    protected BaseViewHolder<RecommendHoldCategory> createViewHolder() {
        return new AssetTypeViewHolder();
    }

    class AssetTypeViewHolder extends BaseViewHolder<RecommendHoldCategory> {
        private View colorView;
        private TextView nameView;
        private TextView weightView;

        @Override
        protected void initView(View view, int viewType) {
            colorView = view.findViewById(R.id.view_asset_type_color);
            nameView = view.findViewById(R.id.tv_asset_type_name);
            weightView = view.findViewById(R.id.tv_asset_type_weight);
        }

        @Override
        protected void bindData(RecommendHoldCategory item, boolean flag) {
            // The colour is chosen from the item's code, not its position, so reordering the list
            // keeps each class's colour.
            colorView.setBackgroundColor(AssetAnalysisHelper.colorForCode(item.code));
            // A missing name or weight shows --. Otherwise a percent sign is appended, so a weight
            // of 35.2 reads 35.2%.
            nameView.setText(item.name == null ? "--" : item.name);
            weightView.setText(item.weight == null ? "--" : item.weight + "%");
        }
    }
}
