package com.evlavo.fund.callback;

import android.os.Bundle;

/**
 * Told which button of a confirm dialog was pressed: the action code the dialog was opened with
 * (e.g. 14 pause, 15 resume, 16 terminate), with optional extras.
 */
public interface OnActionListener {
    void onDialogButton(Bundle extras, int action);
}
