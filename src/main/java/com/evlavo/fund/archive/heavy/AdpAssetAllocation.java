/*
 * List adapter that shows one row per AssetRatioItem as a colour swatch, a name and a percentage.
 * It supplies AbsListAdapter with a row layout through createView and a fresh AssetsRatioHolder
 * through createViewHolder. The holder binds its widgets to the row in initView and fills them
 * from an item in bindData, so initView must have run on a row before bindData.
 */
package com.evlavo.fund.archive.heavy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.lib.adapter.AbsListAdapter;
import com.evlavo.lib.adapter.AbsViewHolder;

import evlavo.android.palmfund.R;

import java.util.List;

public class AdpAssetAllocation extends AbsListAdapter<AssetRatioItem> {

    /**
     * resources may be null; FragAssetAllocation passes null when it has no parsed data.
     */
    public AdpAssetAllocation(Context context, List<AssetRatioItem> resources) {
        super(context, resources);
    }

    @Override
    protected View createView(int position, ViewGroup root) {
        // Inflated with a null parent, so the row root's layout parameters are not resolved
        // against any parent here.
        return mLayoutInflater.inflate(R.layout.com_list_assets_ratio_item, null);
    }

    @Override
    protected AbsViewHolder createViewHolder() {
        return new AssetsRatioHolder();
    }

    public class AssetsRatioHolder extends AbsViewHolder<AssetRatioItem> {


        @BindView(R.id.iv_assets_tag)
        ImageView ivAssetsTag;
        @BindView(R.id.tv_fund_name)
        TextView tvFund;
        @BindView(R.id.tv_current)
        TextView tvValue;


        @Override
        protected void initView(View outView, int pos) {
            // Assigns ivAssetsTag, tvFund and tvValue from this row view; without it bindData
            // would dereference null fields.
            ButterKnife.bind(this, outView);
        }

        @Override
        protected void bindData(AssetRatioItem data, boolean flag) {
            ivAssetsTag.setBackgroundColor(data.getColor(false));
            tvFund.setText(data.getName(0));
            // The value is concatenated with an empty string so formatPercent receives its text
            // form; for example, a value of 12.5 is passed as "12.5".
            tvValue.setText(com.evlavo.fund.base.utils.FormatUtils.formatPercent(null, data.getValue(0) + ""));
        }
    }
}
