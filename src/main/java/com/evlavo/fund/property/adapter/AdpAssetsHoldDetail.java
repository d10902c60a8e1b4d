/*
 * Builds one row per held product inside an allocation category, showing the held amount in yuan
 * and the product name. The product code goes after the name in parentheses unless the code is
 * empty or one of the special codes. The row has no click handling; it only binds data.
 */
package com.evlavo.fund.property.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.BaseHbAdapter;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.entity.AssetsHoldDetail;
import com.evlavo.fund.property.AssetAnalysisHelper;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.FormatUtils;

import java.util.List;

public class AdpAssetsHoldDetail extends BaseHbAdapter<AssetsHoldDetail> {

    public AdpAssetsHoldDetail(Context ctx, List<AssetsHoldDetail> items) {
        super(ctx, items);
    }

    @Override
    protected View createView(int position, ViewGroup parent) {
        return layoutInflater.inflate(R.layout.lay_assets_hold_detail_item, null);
    }


    @Override
    protected BaseViewHolder createViewHolder() {
        return new AssetsHoldDetailViewHolder();
    }

    class AssetsHoldDetailViewHolder extends BaseViewHolder<AssetsHoldDetail> {
        @BindView(R.id.tv_hold_fund)
        TextView tvHoldFund;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;

        @Override
        protected void bindViews(View itemView, int layoutId) {
            ButterKnife.bind(this, itemView);

        }

        @Override
        protected void bindData(AssetsHoldDetail item, boolean isContinuous) {
            // The "--" argument is the placeholder for a missing amount; the "元" unit is added to
            // whatever the formatter returns.
            tvHoldFund.setText(FormatUtils.formatAmount(item.getProductHoldVal(), null, "--") + "元");

            //特殊产品代码不在名称后显示
            String name;
            String productCode = item.getProductCode();
            // Only the first three special codes are compared. An empty code, or one equal to any
            // of those three, gives the bare name. Otherwise, name "X" with code "000001" becomes
            // "X(000001)".
            if(TextUtils.isEmpty(productCode)
                    || AssetAnalysisHelper.SPECIAL_PRODUCT_CODES[0].equals(productCode)
                    || AssetAnalysisHelper.SPECIAL_PRODUCT_CODES[1].equals(productCode)
                    || AssetAnalysisHelper.SPECIAL_PRODUCT_CODES[2].equals(productCode)){
                name = item.getProductName() + "";
            }else{
                name = item.getProductName()+"("+productCode+")";
            }

            TextHelper.setTextOrDefault(tvProductName, name, 1);
        }
    }
}
