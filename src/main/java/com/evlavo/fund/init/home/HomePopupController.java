package com.evlavo.fund.init.home;

import android.app.Activity;

import com.evlavo.fund.init.dialog.DialogPriorityHelper;

/**
 * The start-up dialog chain's step 50 on the main screen: it has no popup of its own here, so the
 * chain goes on to the next step.
 */
public class HomePopupController {

    public void showHomePopup(Activity activity) {
        if (DialogPriorityHelper.getInstance().getDispatcher() != null) {
            DialogPriorityHelper.getInstance().getDispatcher().runCurrent();
        }
    }
}
