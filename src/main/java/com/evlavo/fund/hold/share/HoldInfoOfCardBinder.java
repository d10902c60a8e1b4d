/*
 * Binds a HoldInfoOfCard into a child row: the base class fills the bank and volume views, then
 * the card's SellState decides the status button's visibility, label and enabled state and the
 * description line below it.
 */
package com.evlavo.fund.hold.share;

import android.view.View;

import com.evlavo.lib.utils.StringUtils;

public class HoldInfoOfCardBinder extends BaseVolBinder<HoldInfoOfCard> {
    @Override
    protected String getBankCode(HoldInfoOfCard t) {
        return t.bankCode;
    }

    @Override
    protected String getBankName(HoldInfoOfCard t) {
        return t.bankName;
    }

    @Override
    protected String getBankAccount(HoldInfoOfCard t) {
        return t.bankAcct;
    }

    @Override
    protected String getAvailVol(HoldInfoOfCard card) {
        return card.availVol;
    }

    @Override
    protected String getBalanceVol(HoldInfoOfCard card) {
        return card.balanceVol;
    }

    @Override
    protected String getReservationSaleVol(HoldInfoOfCard t) {
        return t.reservationSaleVol;
    }

    @Override
    public void bind(HoldInfoOfCard card, ChildViewHolder holder) {
        super.bind(card, holder);
        if (card.showSellButton()) {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText(card.getButtonText());
            holder.statusText.setEnabled(card.isButtonEnable());
        } else {
            holder.statusText.setVisibility(View.GONE);
        }

        holder.statusText1.setText(card.getTextDesc());
        // The description view is hidden whenever getTextDesc is null or empty, so the text set on
        // the line above only shows when it has content.
        holder.statusText1.setVisibility(StringUtils.isEmpty(card.getTextDesc()) ? View.GONE : View.VISIBLE);
    }

}
