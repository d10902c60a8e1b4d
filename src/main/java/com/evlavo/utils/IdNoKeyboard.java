package com.evlavo.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;

import com.evlavo.component.InputHelper;

/**
 * The id card number input: the field takes digits and X only, and its listener gets the number without
 * spaces, upper-cased, on each change and when the field is left. Written from its caller (FragAccountOpen2).
 */
public class IdNoKeyboard implements TextWatcher, View.OnFocusChangeListener {
    private final EditText edit;
    private final InputHelper.OnInputListener listener;

    public IdNoKeyboard(EditText edit, InputHelper.OnInputListener listener) {
        this.edit = edit;
        this.listener = listener;
        edit.setKeyListener(DigitsKeyListener.getInstance("0123456789Xx "));
        edit.addTextChangedListener(this);
        edit.setOnFocusChangeListener(this);
    }

    private String idNo() {
        return edit.getText().toString().replace(" ", "").toUpperCase();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        listener.onInputChanged(edit, idNo(), s.toString());
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            listener.onInputSet(edit, idNo());
        }
    }
}
