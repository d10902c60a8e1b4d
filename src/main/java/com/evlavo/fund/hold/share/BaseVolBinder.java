/*
 * Fills one bank-card row from any holding type T, with subclasses supplying bank details and
 * share volumes as strings through the abstract getters. bind sets the bank icon, name, account
 * tail and available volume directly, then the two update helpers show or hide the in-redemption
 * and reserved-sale lines.
 */
package com.evlavo.fund.hold.share;

import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.user.ServiceLocator;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.math.BigDecimal;

abstract class BaseVolBinder<T> implements ItemBinder<T> {

    protected abstract String getBankCode(T t);

    protected abstract String getBankName(T t);

    protected abstract String getBankAccount(T t);

    protected abstract String getAvailVol(T t);

    protected abstract String getBalanceVol(T t);

    protected abstract String getReservationSaleVol(T t);

    @Override
    public void bind(T t, ChildViewHolder holder) {
        ImageLoader.displayImage(ServiceLocator.getTransactionService().getBankIconUrl(getBankCode(t)), holder.bankIcon);
        holder.bankNameText.setText(getBankName(t));
        holder.bankAccText.setText("(尾号" + getBankAccount(t) + ")");

        double availVolDouble = NumberUtils.parseGroupedDouble(getAvailVol(t), 0d);
        String availVol = StringUtils.formatDouble(availVolDouble);
        holder.availVolText.setText(availVol + "份可用");
        updateSellingText(NumberUtils.parseBigDecimal(getBalanceVol(t)),
                NumberUtils.parseBigDecimal(getAvailVol(t)), holder.sellingText);
        updateAppointSellText(holder.appointSellText, getReservationSaleVol(t));
    }

    /**
     * Shows the volume still being redeemed, total minus available. Example: balance 1000 and
     * available 600 give 400, so the view is made visible with 400 formatted by the 0.00 pattern
     * before the suffix; equal values give 0 and hide it.
     */
    protected void updateSellingText(BigDecimal balanceVol, BigDecimal availVol, TextView sellingText) {
        AppLog.logTagged("VolBinder", "balance: " + balanceVol + ", avail: " + availVol);

        // If either value is null, the view's visibility and text are left as they were.
        if (balanceVol != null && availVol != null) {
            BigDecimal selling = balanceVol.subtract(availVol);
            boolean isSelling = selling.compareTo(BigDecimal.ZERO) > 0;
            if (isSelling) {
                ViewUtils.setVisibilityIfChanged(sellingText, View.VISIBLE);
                String volText = FormatUtils.formatAmount(selling.toString(), null, "0.00");
                sellingText.setText(String.format("%s份赎回中", volText));
            } else {
                ViewUtils.setVisibilityIfChanged(sellingText, View.GONE);
            }
        }
    }

    /**
     * Shows the reserved-sale volume only when the string is non-empty and parses to a positive
     * amount; the displayed text is formatted from the original string, not from the parsed value.
     */
    protected void updateAppointSellText(TextView appointSellText, String vol) {
        if(StringUtils.isEmpty(vol)){
            appointSellText.setVisibility(View.GONE);
            return ;
        }
        BigDecimal d = NumberUtils.parseBigDecimal(vol);
        if(d.compareTo(BigDecimal.ZERO) <= 0) {
            appointSellText.setVisibility(View.GONE);
            return ;
        }
        appointSellText.setVisibility(View.VISIBLE);
        String volText = FormatUtils.formatAmount(vol, null, "0.00");
        appointSellText.setText(String.format("%s份已预约卖出", volText));
    }
}
