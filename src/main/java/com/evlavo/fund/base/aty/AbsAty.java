package com.evlavo.fund.base.aty;

import android.content.Intent;
import android.os.Bundle;

/**
 * Base of the app's activities, on the library's AbsAty (which keeps the stack of open
 * activities): it gives the subclasses their hooks: the launching intent (parseIntent on create,
 * handleIntent on create and on each new intent), the action bar, the back key and the
 * gesture-lock result.
 */
public abstract class AbsAty extends com.evlavo.lib.aty.AbsAty {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseIntent(getIntent());
        setupActionBar();
        handleIntent(getIntent());
        onAfterCreate();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // the back key, not the bar's up button: the main screens ask for a second press to exit
        if (!handleBackPress(false)) {
            super.onBackPressed();
        }
    }

    /** Reads the launching intent before the views are made. */
    protected void parseIntent(Intent intent) {
    }

    /** Acts on the launching intent, and again on each new one. */
    protected void handleIntent(Intent intent) {
    }

    protected void setupActionBar() {
    }

    protected void onAfterCreate() {
    }

    /** @param fromBar true for the bar's up button, false for the back key; @return true when handled and the activity stays */
    protected boolean handleBackPress(boolean fromBar) {
        return false;
    }

    /** The gesture or fingerprint check's result. */
    public void onFingerResult(int result, Intent data) {
    }

    public boolean isFeatureEnabled() {
        return true;
    }

    /** True when the launching intent carries this switch (a boolean extra) turned on. */
    public boolean hasSwitchState(String key) {
        return getIntent() != null && getIntent().getBooleanExtra(key, false);
    }
}
