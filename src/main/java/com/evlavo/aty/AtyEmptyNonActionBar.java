/*
 * AtyEmpty subclass whose useActionBar override always returns false.
 */
package com.evlavo.aty;

/**
 * 不使用ActionBar的Activity
 */

public class AtyEmptyNonActionBar extends AtyEmpty {

    @Override
    public boolean useActionBar() {
        return false;
    }
}
