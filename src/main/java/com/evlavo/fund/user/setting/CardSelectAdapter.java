/*
 * Lists the user's bank cards so one can be picked. Each row shows the bank's logo, the bank name
 * and the account tail, plus a mark on the row whose customer card id equals the selected card's.
 * The adapter keeps the selected card itself. setSelectedCard replaces it and refreshes the list
 * so rows rebind their marks. Rows are inflated from com_list_dlg_bank_item and filled by
 * CardHolder.
 */
package com.evlavo.fund.user.setting;

import android.content.Context;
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
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * The user's bank cards in a card picker (written from its callers, FragWeBankRegister and the pay test page):
 * logo, bank name and card tail, with a mark on the selected card (matched by its customer card id).
 */
public class CardSelectAdapter extends AdapterProvider<CustCard> {

    /**
     * May be null, in which case no row shows the mark.
     */
    private CustCard selectedCard;

    public CardSelectAdapter(Context context, List<CustCard> cards, CustCard selectedCard) {
        super(context, cards);
        this.selectedCard = selectedCard;
    }

    public void setSelectedCard(CustCard card) {
        selectedCard = card;
        // Rows read selectedCard only when they bind, so a refresh is needed for the mark to move.
        refresh(true);
    }

    @Override
    protected View getItemView(int viewType, ViewGroup parent) {
        return inflater.inflate(R.layout.com_list_dlg_bank_item, parent, false);
    }

    @Override
    protected BaseViewHolder<CustCard> createViewHolder() {
        return new CardHolder();
    }

    private class CardHolder extends BaseViewHolder<CustCard> {
        private ImageView logo;
        private ImageView mark;
        private TextView name;
        private TextView tail;

        @Override
        protected void initViews(View view, int position) {
            logo = view.findViewById(R.id.iv_icon);
            name = view.findViewById(R.id.tv_bank_name);
            tail = view.findViewById(R.id.tv_bank_code);
            mark = view.findViewById(R.id.iv_slt);
        }

        @Override
        protected void bindData(CustCard card, boolean highlight) {
            // The logo URL is looked up from the transaction service by the card's bank code.
            ImageLoader.load(ServiceLocator.getTransactionService().getBankLogoUrl(card.getBankCode()), logo);
            name.setText(card.getBankName());
            // "--" is passed as the default, so a card without an account value still shows a tail
            // label.
            tail.setText("尾号" + StringUtils.valueOrDefault(card.getBankAcct(), "--"));
            // Cards are matched by customer card id, not by object identity, so a selected card
            // taken from another list still marks the matching row here.
            mark.setVisibility(selectedCard != null
                    && StringUtils.isEqual(selectedCard.getCustBankId(), card.getCustBankId()) ? View.VISIBLE : View.GONE);
        }
    }
}
