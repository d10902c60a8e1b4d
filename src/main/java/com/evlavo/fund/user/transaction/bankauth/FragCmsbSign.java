package com.evlavo.fund.user.transaction.bankauth;

import com.evlavo.fund.user.R;

/**
 * 《委托扣款授权书》 (/user/FragCmsbSign): the letter by which the customer lets the paying bank
 * (民生银行's channel) deduct trade payments from the card.
 */
public class FragCmsbSign extends FragAuthLetter {

    @Override
    protected int getLetterText() {
        return R.string.auth_letter_cmsb;
    }
}
