package com.evlavo.fund.group;

import android.view.View;
import android.widget.AdapterView;

import com.evlavo.entity.FundInfo;

/**
 * A tap on a fund row of the group builder chooses the fund (its share slider shows) or drops it (its share
 * goes back to 0 and leaves the total).
 */
public class FoundFundItemClickListener implements View.OnClickListener {

    private final AdpFoundFund.MViewHolder holder;

    public FoundFundItemClickListener(AdpFoundFund.MViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        FundInfo fund = holder.item;
        if (fund == null || !fund.isCanBuy()) {
            return;
        }
        boolean checked = !fund.isCheckbox();
        fund.setIsCheckbox(checked);
        fund.setIsShow(checked);
        if (checked) {
            FragFoundGroup.checkedCount++;
        } else {
            FragFoundGroup.checkedCount--;
            FragFoundGroup.percentTotal -= fund.getPercent();
            fund.setPercent(0);
        }
        changed(holder);
    }

    /** Redraws the list the row is in and tells the page its funds' choice or shares have changed. */
    static void changed(AdpFoundFund.MViewHolder holder) {
        if (!(holder.itemView.getParent() instanceof AdapterView)) {
            return;
        }
        AdpFoundFund adapter = (AdpFoundFund) ((AdapterView<?>) holder.itemView.getParent()).getAdapter();
        adapter.notifyDataSetChanged();
        if (adapter.listener != null) {
            adapter.listener.onFundsSelected(adapter.getItems());
        }
    }
}
