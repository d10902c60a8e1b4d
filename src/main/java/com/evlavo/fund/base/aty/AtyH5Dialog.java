/*
 * Variant of AtyEmpty that answers false to useActionBar; its onCreate adds nothing to the
 * parent's.
 */
package com.evlavo.fund.base.aty;

import android.os.Bundle;

public class AtyH5Dialog extends AtyEmpty {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean useActionBar() {
        return false;
    }


}
