/*
 * Fills a fee section from three memo texts, each passed through FormatUtils.format with 0 and
 * "--". A float row is shown only when getQtfzMemo is non-empty, and tapping it routes to
 * "/gm/FragGmFloatDesc" with that text in the bundle.
 */
package com.evlavo.fund.archive.traderate;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.archive.traderate.entity.TradeNotesEntity;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

/**
 * 费用
 **/
public class FragFees extends ItemFrag {

    private TextView mgrFeeValue1;
    private TextView mgrFeeValue3;
    private TextView mgrFeeValue4;

    private View mgrFeeFloatLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.gm_frag_trade_info_fees;
    }

    @Override
    protected void stepAllViews(View view, Bundle savedInstanceState) {
        // Only these three values and the float row are kept as fields; the tappable value2 view
        // is looked up again from contentView in bindData.
        mgrFeeValue1 = (TextView) view.findViewById(R.id.tv_gm_mgrfee_value1);
        mgrFeeValue3 = (TextView) view.findViewById(R.id.tv_gm_mgrfee_value3);
        mgrFeeValue4 = (TextView) view.findViewById(R.id.tv_gm_mgrfee_value4);
        mgrFeeFloatLayout = view.findViewById(R.id.lay_mgrfee_float);
    }


    /**
     * 绑定默认数据
     */
    @Override
    protected void bindData(final TradeNotesEntity tradeInfo, boolean isRgFee) {
        mgrFeeValue1.setText(FormatUtils.format(tradeInfo.getJjglfMemo(), 0, "--"));
        String floatDesc = tradeInfo.getQtfzMemo();
        if (StringUtils.isEmpty(floatDesc)) {
            // With no float text, the row is hidden and its click listener is never set.
            ViewUtils.setVisibility(mgrFeeFloatLayout, View.GONE);
        } else {
            String finalFloatDesc = floatDesc;
            ViewUtils.setVisibility(mgrFeeFloatLayout, View.VISIBLE);
            // The listener is attached on each bind that has float text, and it launches the route
            // from this fragment with the text under the "IT_VALUE_1" key.
            contentView.findViewById(R.id.tv_gm_mgrfee_value2).setOnClickListener(v -> {
                RouterHelper.launchFrag(this, "/gm/FragGmFloatDesc",
                        BundleBuilder.build("浮动管理费率说明", "IT_VALUE_1", finalFloatDesc));
            });
        }
        mgrFeeValue3.setText(FormatUtils.format(tradeInfo.getJjtgfMemo(), 0, "--"));
        mgrFeeValue4.setText(FormatUtils.format(tradeInfo.getJjxsfwfMemo(), 0, "--"));
    }
}
