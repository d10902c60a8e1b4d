/*
 * Variant of the account popup that swaps in SmallAccountListAdapter and lets the caller indent
 * its list from the left.
 */
package com.evlavo.fund.user.account;

import android.content.Context;

import com.evlavo.fund.user.entity.TradeUserInf;

import java.util.List;

public class SmallAccountPickWindow extends AccountPickWindow {

    public SmallAccountPickWindow(Context context, AccountPickListener listener) {
        super(context, listener);
    }

    /**
     * Zero or negative values, or a missing list, leave the padding untouched; the other three
     * sides keep their current padding.
     */
    public void setListPaddingLeft(int paddingLeft) {
        if (accountListView != null && paddingLeft > 0) {
            int paddingTop = accountListView.getPaddingTop();
            int paddingRight = accountListView.getPaddingRight();
            int paddingBottom = accountListView.getPaddingBottom();
            accountListView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    /**
     * Called from the superclass constructor, after listener and itemListener have been set there.
     */
    @Override
    protected AccountListAdapter createAdapter(Context context, List<TradeUserInf> list) {
        return new SmallAccountListAdapter(context, list, listener, itemListener);
    }
}
