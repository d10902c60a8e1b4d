package com.evlavo.fund.user.transaction.bankmgr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evlavo.fund.user.R;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.lib.utils.FormatUtils;

import java.util.List;

/**
 * The user's bank cards, one row each (bank name and masked account), for the card manager and the
 * account-activation card list. It shows the list it is given, so a caller that changes the list
 * calls notifyDataSetChanged.
 */
public class BankCardAdapter extends BaseAdapter {

    private final Context context;
    private final List<CustCard> cards;

    public BankCardAdapter(Context context, List<CustCard> cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public CustCard getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_card_mgr, parent, false);
        CustCard card = getItem(position);
        ((TextView) v.findViewById(R.id.tv_bank_name)).setText(card.getBankName());
        ((TextView) v.findViewById(R.id.tv_bank_acct)).setText(FormatUtils.formatBankAcct(card.getBankAcct()));
        return v;
    }
}
