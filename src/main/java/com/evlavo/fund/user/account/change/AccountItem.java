/*
 * Wraps one listed entry with two flags: whether its row is in edit mode, and whether it is the
 * logged-in account.
 */
package com.evlavo.fund.user.account.change;

class AccountItem<T> {
    public T item;
    boolean editing;
    boolean current;

    public AccountItem(T item, boolean editing, boolean current) {
        this.item = item;
        this.editing = editing;
        this.current = current;
    }
}
