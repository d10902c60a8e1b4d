package com.evlavo.fund.base.aty;

import android.content.Intent;

/**
 * The shell activity with one instance (launchMode singleTask in the manifest): a new launch
 * brings it back and shows the fragment that the new intent names.
 */
public class AtyEmptySingleTask extends AtyEmpty {

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showFragment(intent);
    }
}
