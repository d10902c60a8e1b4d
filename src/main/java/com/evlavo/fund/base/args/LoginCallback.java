package com.evlavo.fund.base.args;

import android.os.Bundle;

/**
 * Gets the result of a gated launch (LoginNavigator / Navigator): Activity.RESULT_OK when the
 * target page finished well, otherwise the gate flag that failed; args are the result's extras.
 */
public interface LoginCallback {
    void onResult(int resultCode, Bundle args, LoginResult result);
}
