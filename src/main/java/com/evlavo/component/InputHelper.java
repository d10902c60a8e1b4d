package com.evlavo.component;

import android.widget.EditText;

/**
 * Helpers of special inputs (the id card number keyboard): what such an input tells its page. Written from its
 * callers (FragAccountOpen2, IdNoKeyboard).
 */
public class InputHelper {

    /** The value typed in edit: set once the input is left, changed with each key. */
    public interface OnInputListener {
        void onInputSet(EditText edit, String value);

        void onInputChanged(EditText edit, String value, String text);
    }
}
