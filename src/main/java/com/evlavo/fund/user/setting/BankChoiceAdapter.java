/*
 * Shows a list of customer bank cards. Each row has the bank icon, the bank name, the formatted
 * account number, and a check mark on the card that matches the current selection. AdapterProvider
 * gets row views from createItemView and holders from createViewHolder; each holder finds its
 * child views once in initView and fills them per item in bindData. The selection is state held on
 * the adapter and read by every holder while binding, and setSelectedCard replaces it and redraws
 * all rows.
 */
package com.evlavo.fund.user.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.ServiceLocator;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class BankChoiceAdapter extends AdapterProvider<CustCard> {

    /**
     * Matched by custBankId in bindData, so any CustCard with the same id marks a row, not only
     * this instance; null marks no row.
     */
    CustCard selectedCard;
    private Context context;

    public BankChoiceAdapter(Context context, List<CustCard> list, CustCard selected) {
        super(context, list);
        this.context = context;
        this.selectedCard = selected;
    }

    @Override
    protected View createItemView(int viewType, ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself; parent only supplies the
        // layout params.
        return LayoutInflater.from(context).inflate(R.layout.item_bank_choice, parent, false);
    }

    @Override
    protected BaseViewHolder<CustCard> createViewHolder() {
        return new BankChoiceHolder();
    }

    public void setSelectedCard(CustCard selected) {
        selectedCard = selected;
        // A full refresh is used because neither the old nor the new selected row is tracked by
        // position.
        notifyDataSetChanged();
    }

    private class BankChoiceHolder extends BaseViewHolder<CustCard> {

        private ImageView bankIcon;
        private ImageView chooseIcon;
        private TextView nameView;
        private TextView noView;
        private TextView hint1View;
        private TextView hint2View;

        @Override
        protected void initView(View itemView, int viewType) {
            bankIcon = itemView.findViewById(R.id.iv_bk_icon);
            chooseIcon = itemView.findViewById(R.id.iv_choose);
            nameView = itemView.findViewById(R.id.tv_bk_name);
            noView = itemView.findViewById(R.id.tv_bk_no);
            hint1View = itemView.findViewById(R.id.tv_bk_hint1);
            hint2View = itemView.findViewById(R.id.tv_bk_hint2);
        }

        @Override
        protected void bindData(CustCard item, boolean isRecycle) {
            try {
                //bank icon, name and card number
                ImageLoader.loadImage(ServiceLocator.getTransactionService().getBankIconUrl(item.getBankCode()), bankIcon);
                nameView.setText(item.getBankName());
                noView.setText(FormatUtils.formatBankAcct(item.getBankAcct()));
                //show the check mark on the selected card
                if (null != selectedCard && !StringUtils.isEmpty(selectedCard.getCustBankId())
                        && StringUtils.isEqual((Object)selectedCard.getCustBankId(), (Object)item.getCustBankId())) {
                    chooseIcon.setVisibility(View.VISIBLE);
                } else {
                    chooseIcon.setVisibility(View.GONE);
                }
                // Both hint rows are hidden on every bind, whatever visibility a recycled row
                // carried before.
                hint1View.setVisibility(View.GONE);
                hint2View.setVisibility(View.GONE);
            } catch (Exception e) {
                // A failure while binding one row is printed and swallowed, which leaves that row
                // partly filled instead of breaking the list.
                e.printStackTrace();
            }
        }
    }
}
