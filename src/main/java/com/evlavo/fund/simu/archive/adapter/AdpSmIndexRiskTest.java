/*
 * Turns a list of risk-indicator items into rows showing a period, two rates and a ratio. Each row
 * layout is inflated in createItemView, its views are bound by ButterKnife in the holder's
 * initView, and they are filled per item in bindData. Empty text fields fall back to "--".
 */
package com.evlavo.fund.simu.archive.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.lib.adp.AbsAdapter;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.common.proto.SimuRiskProto;
import com.evlavo.fund.simu.R;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * 风险指标列表
 *
 */
public class AdpSmIndexRiskTest extends AbsAdapter<SimuRiskProto.SimuRiskProtoItem> {

    public AdpSmIndexRiskTest(Context ctx, List data) {
        super(ctx, data);
    }

    @Override
    protected View createItemView(int pos, ViewGroup viewGroup) {
        return inflater.inflate(R.layout.com_list_sm_risk_test_item, null);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new RiskTestViewHolder();
    }


    class RiskTestViewHolder extends BaseViewHolder<SimuRiskProto.SimuRiskProtoItem> {

        @BindView(R.id.tv_cycle_time)
        TextView tvCycleTime;
        @BindView(R.id.tv_max_retracement)
        TextView tvMaxRetracement;
        @BindView(R.id.tv_bdl)
        TextView tvBdl;
        @BindView(R.id.tv_sharpe_ratio)
        TextView tvSharpeRatio;

        @Override
        protected void initView(View view, int pos) {
            ButterKnife.bind(this, view);
        }

        @Override
        protected void bindData(SimuRiskProto.SimuRiskProtoItem item, boolean selected) {
            // An empty time text shows "--".
            tvCycleTime.setText(FormatUtils.formatOrDefault(item.getTimeText(), 0, "--"));
            // No view is handed to formatRate here; the string it returns is set as the text.
            tvMaxRetracement.setText(FormatUtils.formatRate(null, item.getZdhc()));
            tvBdl.setText(FormatUtils.formatRate(null, item.getBdl()));
            String xpbl = item.getXpbl();
            // An empty xpbl is shown as "--" rather than left blank.
            if (StringUtils.isEmpty(xpbl)) {
                xpbl = "--";
            }
            tvSharpeRatio.setText(xpbl);
        }
    }

}
