package com.evlavo.lib.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats what is typed into an EditText as it is typed: the digits of the whole part are put in
 * groups of groupSize with the separator (from the right for an amount, "1,234,567.89"; from the
 * left for a card number, "6222 0212 3456"), anything but digits and one decimal point is dropped,
 * and the decimals are cut to their limit (0: none allowed, -1: no limit). A listener hears each
 * change with the text shown and the plain value.
 */
public class AmountInput implements TextWatcher {
    /** The decimal point, as the amount texts show it. */
    public static final String DECIMAL_POINT = ".";
    /** The separator of the whole and the decimal part (the decimal point). */
    public static final String SEPARATOR = DECIMAL_POINT;

    /** Hears the amount as it changes; implement the form you use, each leads to the next. */
    public interface AmountInputListener {
        /** The text shown after the change. */
        default void onAmountChanged(EditText editText, String text) {
            onInputChanged(editText, text);
        }

        default void onInputChanged(EditText editText, String text) {
        }

        /** The plain value and the text shown after the change. */
        default void onAmountInput(EditText editText, String value, String text) {
            onInputDone(editText, value, text);
        }

        default void onInputDone(EditText editText, String value, String text) {
            onExtraTextChanged(editText, value, text);
        }

        default void onExtraTextChanged(EditText editText, String value, String text) {
        }
    }

    private final int mGroupSize;
    private final char mSeparator;
    private final int mDecimals;
    private final boolean mGroupFromLeft;
    private EditText mEditText;
    private AmountInputListener mAmountListener;
    private TextInputHelper.OnTextChangedListener mTextListener;
    private boolean mFormatting;

    public AmountInput(int groupSize, char separator, int decimals) {
        this(groupSize, separator, decimals, false);
    }

    protected AmountInput(int groupSize, char separator, int decimals, boolean groupFromLeft) {
        mGroupSize = groupSize;
        mSeparator = separator;
        mDecimals = decimals;
        mGroupFromLeft = groupFromLeft;
    }

    /** Starts formatting editText; formatNow formats the text it holds already (an empty field has none, so no listener is told). */
    public AmountInput attach(EditText editText, boolean formatNow, AmountInputListener listener) {
        mAmountListener = listener;
        return attachTo(editText, formatNow);
    }

    public AmountInput attach(EditText editText, boolean formatNow, TextInputHelper.OnTextChangedListener listener) {
        mTextListener = listener;
        return attachTo(editText, formatNow);
    }

    public AmountInput attachTo(EditText editText, boolean formatNow, AmountInputListener listener) {
        return attach(editText, formatNow, listener);
    }

    private AmountInput attachTo(EditText editText, boolean formatNow) {
        if (mEditText != null) {
            mEditText.removeTextChangedListener(this);
        }
        mEditText = editText;
        editText.addTextChangedListener(this);
        if (formatNow && editText.length() > 0) {
            afterTextChanged(editText.getText());
        }
        return this;
    }

    public EditText getEditText() {
        return mEditText;
    }

    /** The text shown (formatted) or the plain value without separators. */
    public String getAmount(boolean formatted) {
        String text = mEditText == null ? "" : mEditText.getText().toString();
        return formatted ? text : plain(text);
    }

    public String getValue(boolean formatted) {
        return getAmount(formatted);
    }

    public void setHint(CharSequence hint) {
        if (mEditText != null) {
            mEditText.setHint(hint);
        }
    }

    public void setLimitHint(CharSequence hint) {
        setHint(hint);
    }

    /** text without separators, anything but digits and the first decimal point, and extra decimals. */
    public String plain(CharSequence text) {
        StringBuilder whole = new StringBuilder();
        StringBuilder decimals = null;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                (decimals == null ? whole : decimals).append(c);
            } else if (c == '.' && decimals == null && mDecimals != 0) {
                decimals = new StringBuilder();
            }
        }
        if (decimals == null) {
            return whole.toString();
        }
        if (mDecimals > 0 && decimals.length() > mDecimals) {
            decimals.setLength(mDecimals);
        }
        return (whole.length() == 0 ? "0" : whole.toString()) + DECIMAL_POINT + decimals;
    }

    /** The plain value as it is shown, with the whole part grouped. */
    public String format(String plain) {
        int point = plain.indexOf('.');
        String whole = point < 0 ? plain : plain.substring(0, point);
        StringBuilder sb = new StringBuilder();
        int n = whole.length();
        for (int i = 0; i < n; i++) {
            boolean groupStart = mGroupSize > 0 && (mGroupFromLeft ? i > 0 && i % mGroupSize == 0 : i > 0 && (n - i) % mGroupSize == 0);
            if (mGroupSize > 0 && groupStart) {
                sb.append(mSeparator);
            }
            sb.append(whole.charAt(i));
        }
        if (point >= 0) {
            sb.append(plain.substring(point));
        }
        return sb.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mFormatting) {
            return;
        }
        String before = s.toString();
        String value = plain(before);
        String text = format(value);
        if (!text.equals(before)) {
            mFormatting = true;
            s.replace(0, s.length(), text);
            mFormatting = false;
            if (mTextListener != null) {
                mTextListener.onTextReplaced(mEditText, before, text);
            }
            if (mEditText != null) {
                mEditText.setSelection(Math.min(text.length(), mEditText.getText().length()));
            }
        }
        if (mAmountListener != null) {
            mAmountListener.onAmountChanged(mEditText, text);
            mAmountListener.onAmountInput(mEditText, value, text);
        }
        if (mTextListener != null) {
            mTextListener.onTextChanged(mEditText, value);
        }
    }
}
