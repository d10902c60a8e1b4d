/*
 * Lists piggy balance source cards, each showing its available amount and the bank card it came
 * from. bindData and isEnabled share two rules. With sameCardOnly and a non-empty selectedBankId,
 * every other card is dimmed and refused. Outside combinedMode, a card whose availAmt is below
 * amount is also dimmed and refused. The tick goes to the selectedBankId row, which outside
 * combinedMode must also cover the amount. setSelectedBankId refreshes the list, so dimming,
 * enabling and the tick all follow a new selection together.
 */
package com.evlavo.fund.plan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.FormatUtils;

import java.util.List;

/**
 * 蛋蛋账户可用银行卡列表
 */
public class PiggyCardAdapter extends AdapterProvider<CustCard> {

    /**
     * Id of the chosen card; when sameCardOnly is true it is also the only card left enabled.
     */
    private String       selectedBankId;

    /**
     * Decimal text parsed with Double.parseDouble whenever combinedMode is false and a card has an
     * availAmt, so it must parse in that case; the combinedMode paths never read it.
     */
    private String       amount;

    private Context      context;

    /**
     * Boxed flag; when true, a non-empty selectedBankId locks the list to that one card.
     */
    private Boolean      sameCardOnly = false;

    /**
     * Turns off the balance checks and shows the same-card notice on locked rows.
     */
    boolean combinedMode = false;

    public PiggyCardAdapter(Context context, List<CustCard> data, String selectedBankId, String
            amount, Boolean sameCardOnly, boolean combinedMode) {
        super(context, data);
        this.context = context;
        this.selectedBankId = selectedBankId;
        this.sameCardOnly = sameCardOnly;
        this.amount = amount;
        this.combinedMode = combinedMode;
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_piggy_choice, parent, false);
    }

    @Override
    protected BaseViewHolder<CustCard> createViewHolder() {
        return new PiggyCardHolder();
    }

    private class PiggyCardHolder extends BaseViewHolder<CustCard> {

        private TextView  availView, bankView, actionView;

        private ImageView chooseView;

        private LinearLayout rootLayout;

        @Override
        protected void initView(View v, int position) {
            rootLayout = (LinearLayout)v.findViewById(R.id.lay_root);
            availView = (TextView)v.findViewById(R.id.tvAvailMoney);
            bankView = (TextView)v.findViewById(R.id.tvMoneyBank);
            actionView = (TextView)v.findViewById(R.id.tvPayActions);
            chooseView = (ImageView)v.findViewById(R.id.iv_choose);
        }

        @Override
        protected void bindData(CustCard data, boolean selected) {
            availView.setText(FormatUtils.formatSigned(data.getAvailAmt(), null, "--", false) +
                    "元可用");
            // The source line joins the bank name with the account tail from
            // formatTailNumberWithSeparator.
            StringBuffer sb = new StringBuffer();
            sb.append("来源于:").append(data.getBankName()).append("(" + FormatUtils
                    .formatTailNumberWithSeparator(data.getBankAcct()) + ")");
            bankView.setText(sb.toString());
            boolean isChecked = false;
            // In combinedMode only the same-card lock dims a row, and the notice is shown with it.
            if (combinedMode) {
                actionView.setText("组合只支持同卡购买");
                if (sameCardOnly && !StringUtils.isEmpty(selectedBankId) && !StringUtils.isEqual((Object) selectedBankId, (Object) data.getCustBankId())) {
                    rootLayout.setAlpha(0.28f);
                    actionView.setVisibility(View.VISIBLE);
                } else {
                    rootLayout.setAlpha(1f);
                    actionView.setVisibility(View.GONE);
                }
            } else {
                // Outside combinedMode the lock is checked first, then the balance. Amount "800"
                // against availAmt "500" gives 800 > 500 and dims the row without the notice; an
                // empty availAmt skips the balance check.
                if (sameCardOnly && !StringUtils.isEmpty(selectedBankId) && !StringUtils.isEqual((Object) selectedBankId, (Object) data
                        .getCustBankId())) {
                    rootLayout.setAlpha(0.28f);
                    actionView.setVisibility(View.VISIBLE);
                } else if (!StringUtils.isEmpty(data.getAvailAmt()) && Double.parseDouble(amount) > Double
                        .parseDouble(data.getAvailAmt())) {
                    rootLayout.setAlpha(0.28f);
                    actionView.setVisibility(View.GONE);
                } else {
                    rootLayout.setAlpha(1f);
                    actionView.setVisibility(View.GONE);
                }
            }
            if (combinedMode) {
                if (StringUtils.isEmpty(selectedBankId) || !StringUtils.isEqual((Object) selectedBankId, (Object) data.getCustBankId())) {
                    isChecked = false;
                } else {
                    isChecked = true;
                }
            } else {
                // Outside combinedMode a selected row is ticked only when availAmt is present and
                // amount <= availAmt, so a selected card that cannot cover the amount stays
                // unticked.
                if (StringUtils.isEmpty(selectedBankId) || !StringUtils.isEqual((Object) selectedBankId, (Object) data.getCustBankId()) ||
                        StringUtils.isEmpty(data.getAvailAmt()) || !(Double.parseDouble(amount) <= Double
                            .parseDouble(data.getAvailAmt()))) {
                    isChecked = false;
                } else {
                    isChecked = true;
                }

            }
            if (isChecked) {
                chooseView.setVisibility(View.VISIBLE);
            }else{
                chooseView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Mirrors bindData's dimming so dimmed rows cannot be tapped. Outside combinedMode the balance
     * is tested before the lock, but either one failing refuses the row.
     */
    @Override
    public boolean isEnabled(int position) {

        CustCard card = getData().get(position);
        if (combinedMode) {
            if (sameCardOnly && !StringUtils.isEmpty(selectedBankId) && !StringUtils.isEqual((Object) selectedBankId, (Object) card.getCustBankId())) {
                return false;
            }
            return super.isEnabled(position);
        } else {

            if (!StringUtils.isEmpty(card.getAvailAmt()) && Double.parseDouble(amount) > Double
                    .parseDouble(card.getAvailAmt())) {
                return false;
            } else {

                if (sameCardOnly && !StringUtils.isEmpty(selectedBankId) && !StringUtils.isEqual((Object) selectedBankId, (Object) card
                        .getCustBankId())) {
                    return false;
                }
            }
        }

        return super.isEnabled(position);
    }

    /**
     * Refreshes every row, so the lock, the balance dimming and the tick follow the new id at
     * once.
     */
    public void setSelectedBankId(String selectedBankId){
        this.selectedBankId = selectedBankId;
        notifyDataSetChanged();
    }
}
