/*
 * Appends an InputFilter to those the field already has, such as a length limit from XML, so all
 * of them apply; each constructor runs init once. A character is kept when
 * Character.isLetterOrDigit accepts it, which covers Chinese characters, and it is not a surrogate
 * half, so characters outside the BMP, such as most emoji, are dropped. Spaces and punctuation are
 * dropped too.
 */
package com.evlavo.fund.widgets;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An edit field that takes letters, digits and Chinese characters only: special symbols (and
 * emoji) typed or pasted are dropped. The plan pages use it for the plan's name.
 */
public class NoSpecialSymbolsEdt extends EditText {

    public NoSpecialSymbolsEdt(Context context) {
        super(context);
        init();
    }

    public NoSpecialSymbolsEdt(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoSpecialSymbolsEdt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // sb stays null while every character passes, and a null return keeps the source
                // unchanged.
                StringBuilder sb = null;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    boolean ok = Character.isLetterOrDigit(c) && !Character.isSurrogate(c);
                    if (!ok) {
                        if (sb == null) {
                            // At the first rejected character the accepted prefix is copied, and
                            // later accepted characters are appended. Example: "ab#c" becomes
                            // "abc".
                            sb = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (sb != null) {
                        sb.append(c);
                    }
                }
                return sb;
            }
        };
        setFilters(filters);
    }
}
