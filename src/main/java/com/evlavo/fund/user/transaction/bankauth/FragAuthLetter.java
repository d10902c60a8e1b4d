package com.evlavo.fund.user.transaction.bankauth;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.BindInfo;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.lib.utils.FormatUtils;

/**
 * A bank authorisation letter for a card (BindUtils.createBindArgs under "IT_ENTITY", the letter's
 * name under "IT_NAME"): the letter with the customer's name and the card filled in; when "IT_TYPE"
 * is true the user can agree to it, which closes the page with RESULT_OK, else it is only shown.
 */
public abstract class FragAuthLetter extends AbsHbFrag {

    /** The letter's text, with %1$s the customer, %2$s the bank and %3$s the card number. */
    protected abstract int getLetterText();

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_auth_letter;
    }

    @Override
    protected void initViews(View view, Bundle args) {
        BindInfo bindInfo = args.getParcelable("IT_ENTITY");
        CustCard card = bindInfo == null ? null : bindInfo.getCustCard();
        CustInf inf = UserCache.getUserInf();
        String custName = inf == null || inf.getCustName() == null ? "" : inf.getCustName();
        String bankName = card == null || card.getBankName() == null ? "" : card.getBankName();
        String bankAcct = card == null ? "" : FormatUtils.formatBankAcct(card.getBankAcct());
        ((TextView) view.findViewById(R.id.tv_letter_title)).setText(args.getString("IT_NAME"));
        ((TextView) view.findViewById(R.id.tv_letter_content)).setText(getString(getLetterText(), custName, bankName, bankAcct));
        view.findViewById(R.id.tv_agree).setVisibility(args.getBoolean("IT_TYPE", false) ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        if (v.getId() == R.id.tv_agree) {
            BundleBuilder.finishWithResult(this, null);
            return true;
        }
        return super.onXmlBtClick(v);
    }
}
