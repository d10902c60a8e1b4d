/*
 * Binds each CustCard into a card row: the bank name with its account tail, the total and income
 * amounts, a frozen amount shown only when positive, and the yield figures of the one productInfo
 * shared by every row. createItemView inflates the row layout and createViewHolder supplies a
 * CardHolder. The holder finds its views once in initView and refills all of them for each card in
 * bindData.
 */
package com.evlavo.fund.piggy;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.entity.PiggyProductInfo;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * The piggy bank's current balance per bank card: the card, its total and income, its frozen
 * amount; a row click opens the product's seven-day yield and per-10,000 income under it.
 */
public class CustCardAdapter extends AdapterProvider<CustCard> {
    /**
     * All rows share this; it may be null, and then every row's rate text is just "--".
     */
    private final PiggyProductInfo productInfo;

    public CustCardAdapter(Context context, List<CustCard> cards, PiggyProductInfo productInfo) {
        super(context, cards);
        this.productInfo = productInfo;
    }

    /** Shows "冻结金额 x元" in color on tv when amount is above zero, else hides tv. */
    public static void showFrozenAmount(TextView tv, String amount, String color) {
        if (tv == null) {
            return;
        }
        // A blank or unparsable amount counts as zero and so hides tv: "" or "abc" gives GONE, and
        // "12.5" shows the line.
        BigDecimal value = BigDecimal.ZERO;
        try {
            if (!StringUtils.isEmpty(amount)) {
                value = new BigDecimal(amount);
            }
        } catch (NumberFormatException e) {
            value = BigDecimal.ZERO;
        }
        if (value.signum() > 0) {
            tv.setText("冻结金额 " + FormatUtils.formatAmount(amount, null, "0.00") + "元");
            // color must be a string Color.parseColor accepts, such as "#ff6a00", or this call
            // throws IllegalArgumentException.
            tv.setTextColor(Color.parseColor(color));
            tv.setVisibility(View.VISIBLE);
        } else {
            // The view is reset explicitly because a reused row may still be visible from an
            // earlier card. GONE also frees the space the view took.
            tv.setVisibility(View.GONE);
        }
    }

    @Override
    protected View createItemView(int viewType, ViewGroup parent) {
        return mInflater.inflate(R.layout.com_list_piggy_card_item, parent, false);
    }

    @Override
    protected BaseViewHolder<CustCard> createViewHolder() {
        return new CardHolder();
    }

    private class CardHolder extends BaseViewHolder<CustCard> {
        private TextView bankName;
        private TextView totalAmt;
        private TextView totalIncome;
        private TextView frozenAmt;
        private TextView productRate;

        @Override
        protected void initView(View v, int viewType) {
            bankName = v.findViewById(R.id.tv_bk_name);
            totalAmt = v.findViewById(R.id.tv_card_total_amt);
            totalIncome = v.findViewById(R.id.tv_card_total_income);
            frozenAmt = v.findViewById(R.id.tv_card_frozen_amt);
            productRate = v.findViewById(R.id.tv_card_product_rate);
        }

        @Override
        protected void bindData(CustCard card, boolean recycle) {
            // String concatenation turns a null bank name into the text "null"; only the account
            // tail from formatTailNumber is shown.
            bankName.setText(card.getBankName() + " (" + FormatUtils.formatTailNumber(card.getBankAcct()) + ")");
            totalAmt.setText(FormatUtils.formatAmount(card.getTotalAmt(), null, "--"));
            totalIncome.setText(FormatUtils.formatAmount(card.getTotalIncome(), null, "--"));
            showFrozenAmount(frozenAmt, card.getReserveFrzVol(), "#ff6a00");
            // Both yield values fall back to "--" on their own, so a product lacking one still
            // shows the other.
            if (productInfo != null) {
                productRate.setText("七日年化 " + StringUtils.valueOrDefault(productInfo.getQrsy(), "--")
                        + "%    万份收益 " + StringUtils.valueOrDefault(productInfo.getWfsy(), "--"));
            } else {
                productRate.setText("--");
            }
        }
    }
}
