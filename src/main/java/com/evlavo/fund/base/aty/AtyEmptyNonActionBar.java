/*
 * Variant of AtyEmpty that answers false to useActionBar.
 */
package com.evlavo.fund.base.aty;

public class AtyEmptyNonActionBar extends AtyEmpty {
    @Override
    public boolean useActionBar() {
        return false;
    }
}
