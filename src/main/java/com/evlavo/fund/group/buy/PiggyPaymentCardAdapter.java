/*
 * Lists the savings-pot payment options of a purchase, one row per CustCard with its available
 * balance and the bank account it came from. Rows that are locked out or short of funds are
 * dimmed. As in PaymentCardAdapter, selectPosition checks one card and redraws, bindData shows the
 * check from the card's flag, and isEnabled defers to each card's enabled flag.
 */
package com.evlavo.fund.group.buy;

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
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * @desc 选择罐子支付方式Adapter
 */

public class PiggyPaymentCardAdapter extends AdapterProvider<CustCard> {

    private Context context;
    /**
     * amount is the entered purchase value that each card's balance is compared against.
     * lockedBankId names the only card allowed while sameCardOnly is true.
     */
    private String amount,lockedBankId;
    private boolean sameCardOnly;


    public PiggyPaymentCardAdapter(Context context, List<CustCard> list, String value, boolean sameCardOnly, String lockedBankId) {
        super(context, list);
        this.context = context;
        this.amount = value;
        this.lockedBankId = lockedBankId;
        this.sameCardOnly = sameCardOnly;
    }

    @Override
    protected View createView(int i, ViewGroup viewGroup) {
        return LayoutInflater.from(context).inflate(R.layout.item_payment_piggy, viewGroup, false);
    }

    @Override
    protected BaseViewHolder<CustCard> createViewHolder() {
        return new PiggyPaymentCardHolder();
    }

    @Override
    public boolean isEnabled(int position){
        return getItems() != null && getItems().get(position).isEnabled();
    }

    public void selectPosition(int position) {
        if (getItems() != null) {
            for (int i = 0; i < getItems().size(); i++) {
                CustCard custCard = getItems().get(i);
                if (i == position) {
                    custCard.setChecked(true);
                } else {
                    custCard.setChecked(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    private class PiggyPaymentCardHolder extends BaseViewHolder<CustCard> {

        private LinearLayout rootLayout;
        private TextView tv_avail_money,tv_bank, tv_pay_actoins;
        private ImageView iv_choose;

        @Override
        protected void initView(View view, int i) {
            rootLayout = (LinearLayout) view.findViewById(R.id.lay_root);
            tv_avail_money = (TextView) view.findViewById(R.id.tv_avail_money);
            tv_bank = (TextView) view.findViewById(R.id.tv_bank);
            tv_pay_actoins = (TextView) view.findViewById(R.id.tv_pay_actions);
            iv_choose = (ImageView) view.findViewById(R.id.iv_choose);
        }

        @Override
        protected void bindData(CustCard custCard, boolean selected) {
            tv_avail_money.setText(FormatUtils.formatAmountEx(custCard.getAvailAmt(), null, "--", false )+ "元可用");

            String checkBankName = custCard.getBankName();
            // 银行名包含储蓄罐活期字样时去掉该字样
            if (!StringUtils.isEmpty(checkBankName) && checkBankName.contains(PaymentCardAdapter.CURRENT_SAVINGS_NAME)) {
                // Removes the savings-pot text and keeps the rest of the bank name, where
                // PaymentCardAdapter shows only that text.
                checkBankName = checkBankName.replace(PaymentCardAdapter.CURRENT_SAVINGS_NAME,"");
            }
            // The row reads 来源于: followed by the cleaned name and, in brackets, the short form of
            // the account.
            tv_bank.setText("来源于:" + checkBankName + "(" + FormatUtils.formatBankAccountShort(custCard.getBankAcct()) + ")");

            // The same-card lock is checked first, so a locked-out card shows that tip even when
            // its balance is also too low.
            if (sameCardOnly && !StringUtils.isEmpty(lockedBankId) && !StringUtils.isEqual(lockedBankId, custCard.getCustBankId())) {
                rootLayout.setAlpha(0.28f);
                tv_pay_actoins.setVisibility(View.VISIBLE);
                tv_pay_actoins.setText("组合只支持同卡购买");
            } else if ( !StringUtils.isEmpty(custCard.getAvailAmt()) && (Double.parseDouble(amount) > Double
                    .parseDouble(custCard.getAvailAmt()))) {
                // Reached when a balance is present and smaller than the amount, such as amount
                // "800" against available "500". An empty balance skips this check and leaves the
                // row at full opacity.
                rootLayout.setAlpha(0.28f);
                tv_pay_actoins.setVisibility(View.VISIBLE);
                tv_pay_actoins.setText("余额不足");
            } else {
                rootLayout.setAlpha(1.0f);
                tv_pay_actoins.setVisibility(View.GONE);
            }

            // An unchecked row hides the mark with GONE here, while PaymentCardAdapter uses
            // INVISIBLE.
            iv_choose.setVisibility(custCard.isChecked() ? View.VISIBLE : View.GONE);

        }
    }
}
