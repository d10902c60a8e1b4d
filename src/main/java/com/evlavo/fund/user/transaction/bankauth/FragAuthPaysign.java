package com.evlavo.fund.user.transaction.bankauth;

import com.evlavo.fund.user.R;

/**
 * 《银行自动转账授权书》 (/user/FragAuthPaysign): the letter by which the customer lets the bank
 * transfer trade payments from the card automatically.
 */
public class FragAuthPaysign extends FragAuthLetter {

    @Override
    protected int getLetterText() {
        return R.string.auth_letter_paysign;
    }
}
