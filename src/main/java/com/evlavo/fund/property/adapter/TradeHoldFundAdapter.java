/*
 * Builds one card per held fund portfolio, showing its name, total amount, current income, and
 * investment-plan status. When both plan fields are set, the card shows the plan's date and
 * amount; otherwise it shows a prompt to create a plan. Tapping the card opens the holding detail,
 * a custom or a group version depending on the item, unless no shares are confirmed yet. Tapping
 * the plan text opens plan creation either as a web page or as a native screen; a stored
 * preference decides which.
 */
package com.evlavo.fund.property.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.collect.InvestPlanHelper;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.entity.TradeHoldFund;
import com.evlavo.fund.user.acctnew.AccountOpenUtil;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IGmProvider;

import java.util.List;

public class TradeHoldFundAdapter extends AdapterProvider<TradeHoldFund> {

    /**
     * Used by both click handlers to launch the next screen.
     */
    private Context context;

    public TradeHoldFundAdapter(Context ctx, List items) {
        super(ctx, items);
        context = ctx;
    }

    @Override
    protected View createView(int position, ViewGroup parent) {
        return layoutInflater.inflate(R.layout.include_recommend_layout_item6, null);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new TradeHoldFundViewHolder();
    }

    public class TradeHoldFundViewHolder extends BaseViewHolder<TradeHoldFund> {
        private LinearLayout holdDetailLayout;
        private TextView fundTypeText;
        private TextView yearRateText;
        private TextView currentIncomeRateText;
        private TextView descTipsText;
        private ImageView regularIcon;

        @Override
        protected void bindViews(View itemView, int layoutId) {
            // Views are found by hand here, with no binding class, so a missing id leaves the
            // field null instead of failing at bind time.
            holdDetailLayout = itemView.findViewById(R.id.combination_hold_detail);
            fundTypeText = itemView.findViewById(R.id.fund_type);
            yearRateText = itemView.findViewById(R.id.year_rate);
            currentIncomeRateText = itemView.findViewById(R.id.current_income_rate);
            descTipsText = itemView.findViewById(R.id.desc_tips);
            regularIcon = itemView.findViewById(R.id.iv_regular);
        }

        @Override
        protected void bindData(final TradeHoldFund item, boolean isContinuous) {
            fundTypeText.setText(item.getProductName());

            // The placeholder for a missing total depends on account state: "计算中" (calculating)
            // when the account is open, "0.00" otherwise.
            yearRateText.setText(FormatUtils.formatAmount(item.getTotalAmt(),null,
                    AccountOpenUtil.isAccountOpened()?"计算中":"0.00"));

            // Unlike the other calls, this one passes the text view itself and ignores the return
            // value.
            FormatUtils.formatAmount(item.getCurrentIncome(), currentIncomeRateText, "0.00");

            //定投设置
            if (item.getSavingPlanSubsAppDt() == null || item.getTmUnit() == null) {
                regularIcon.setVisibility(View.GONE);
                descTipsText.setText(Html.fromHtml("每月投入一点，轻松理财 <font color=\"#6272af\">创建定投合约 ></font>"));
            } else {
                regularIcon.setVisibility(View.VISIBLE);
                // The plan date is formatted from the date and unit together, and "--" stands in
                // for a missing amount.
                descTipsText.setText(InvestPlanHelper.formatPlanDate(item.getSavingPlanSubsAppDt(),item.getTmUnit())+"定投"
                        +FormatUtils.formatAmount(item.getAmount(),null,"--")+"元");
            }

            holdDetailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When every share is still unconfirmed, a toast replaces navigation.
                    // Otherwise, both detail screens get the same name, id, protocol number, and
                    // request code 102.
                    if(item.isAllUnConfirm()){
                        AppLog.showToast("目前没有持仓份额");
                    }else{
                        if(item.isCustom()){
                            RouterManager.getInstance().getProvider(IGmProvider.class).launchPortfolioHoldDetail(context,item.getProductName(), item.getCpId(), item.getProtocolNo(),102);
                        }else{
                            RouterManager.getInstance().getProvider(IGmProvider.class).launchGroupHoldDetail(context,item.getProductName(), item.getCpId(), item.getProtocolNo(),102);
                        }
                    }
                }
            });

            descTipsText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The preference defaults to an empty string, so only a stored "1" selects the
                    // web page; the web page receives only the product code.
                    String open = GlobalApp.getApp().getsF().getString("Custom-TzzhBuy-isH5", "");
                    if (StringUtils.isEqual(open, "1")) {
                        H5Navigator.startPage(context, "CREATE_CONTRACT", null, null, item.getProductCode());
                    } else {
                        // This matches the display check above: either plan field being null
                        // shows the prompt, and a tap on it opens plan creation.
                        if (item.getSavingPlanSubsAppDt() == null || item.getTmUnit() == null) {
                            // The native create-plan screen reads the protocol number, product
                            // code, and name under these keys. A tap made while a plan already
                            // exists does nothing on this branch.
                            Bundle bundle = BundleBuilder.create("组合定投");//组合定投
                            bundle.putParcelable("IT_BEAN", null);
                            bundle.putBoolean("IT_ID", true);
                            bundle.putString("IT_VALUE_1", item.getProtocolNo());
                            bundle.putString("IT_VALUE_2", item.getProductCode());
                            bundle.putString("IT_VALUE_4", item.getProductName());//名字
                            LoginNavigator.startFragment(context, bundle, 0, null, 8388726);
                        }
                    }
                }
            });
        }
    }

}
