/*
 * One access check: whether it applies, whether the user meets it, and the prompt to show if not.
 */
package com.evlavo.fund.user.account.access;

class CheckItem {
    boolean required;
    boolean satisfied;
    Runnable action;
    String name = "";
}
