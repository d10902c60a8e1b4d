/*
 * Same account list as AccountListAdapter, with identical binding and listener forwarding. Rows
 * come from the small layout because createItemView uses the overridden getLayoutId.
 */
package com.evlavo.fund.user.account;

import android.content.Context;

import com.evlavo.fund.user.R;
import com.evlavo.fund.user.entity.TradeUserInf;

import java.util.List;

public class SmallAccountListAdapter extends AccountListAdapter {
    public SmallAccountListAdapter(Context context, List<TradeUserInf> list,
                                   AccountPickListener listener, AccountActionListener deleteListener) {
        super(context, list, listener, deleteListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adp_item_account_local_small;
    }
}
