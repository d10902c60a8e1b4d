package com.evlavo.fund.user.account.idcardscan.biz;

/**
 * The partner-bank (WeBank) account page's presenter, as its page names it (FragWeBankRegister holds a field of
 * this type and calls nothing on it: the page does the work itself).
 */
public class WeBankBiz {
}
