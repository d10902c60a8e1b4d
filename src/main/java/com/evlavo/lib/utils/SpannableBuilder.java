package com.evlavo.lib.utils;

/**
 * SpanBuilder under the name some screens import.
 */
public class SpannableBuilder extends SpanBuilder {

    public SpannableBuilder(CharSequence text) {
        super(text);
    }
}
