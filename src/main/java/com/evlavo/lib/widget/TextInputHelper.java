package com.evlavo.lib.widget;

import android.widget.EditText;

/** Listening to a formatted text input ({@link AmountInput}). */
public final class TextInputHelper {
    private TextInputHelper() {
    }

    public interface OnTextChangedListener {
        /** The plain value after a change. */
        void onTextChanged(EditText editText, String value);

        /** The formatter replaced the typed text (before) with its formatted form (after). */
        default void onTextReplaced(EditText editText, String before, String after) {
        }
    }
}
