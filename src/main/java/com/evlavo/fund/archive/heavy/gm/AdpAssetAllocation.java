/*
 * A list adapter that shows asset ratio rows. Each row has a color tag, a name and a formatted
 * value. createView inflates the row layout and AssetsRatioHolder wires up its views with
 * ButterKnife in initView. bindData then fills those views from one AssetRatioItem. The fields are
 * set only in initView, so it must run on a holder before bindData.
 */
package com.evlavo.fund.archive.heavy.gm;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evlavo.lib.adapter.AbsAdapter;
import com.evlavo.lib.adapter.AbsViewHolder;
import com.evlavo.utils.FundUtils;

import evlavo.android.palmfund.R;

import java.util.List;

public class AdpAssetAllocation extends AbsAdapter<AssetRatioItem> {

    public AdpAssetAllocation(Context con, List<AssetRatioItem> data) {
        super(con, data);
    }

    @Override
    protected AbsViewHolder createViewHolder() {
        return new AssetsRatioHolder();
    }

    @Override
    protected View createView(int arg0, ViewGroup arg1) {
        // The parent is not used and the root is null, so layout_* attributes on the row XML's
        // root view are not applied.
        return  mInflater.inflate(R.layout.com_list_assets_ratio_item, null);
    }


    /**
     * The view fields are package-private because
     * AdpAssetAllocation$AssetsRatioHolder$$ViewBinder, in the same package, assigns them
     * directly.
     */
    public class AssetsRatioHolder extends AbsViewHolder<AssetRatioItem> {
        @Bind(R.id.iv_assets_tag)
        ImageView ivAssetsTag;
        @Bind(R.id.tv_fund_name)
        TextView tvFund;
        @Bind(R.id.tv_current)
        TextView tvValue;

        @Override
        protected void initView(View v, int index) {
            ButterKnife.bind(this,v);
        }

        @Override
        protected void bindData(AssetRatioItem item, boolean selected) {
            // The tag is filled with the item's color as a background, not an image.
            ivAssetsTag.setBackgroundColor(item.getColor(false));
            tvFund.setText(item.getName(0));
            // The value is turned into a String with + "" before formatting; no TextView is
            // passed, so only the returned text is shown.
            tvValue.setText(FundUtils.formatRate((TextView) null, item.getValue(0) + ""));
        }
    }
}
