package com.evlavo.lib.utils;

/**
 * SpanBuilder under the name some screens import.
 */
public class TextSpanBuilder extends SpanBuilder {

    public TextSpanBuilder(CharSequence text) {
        super(text);
    }
}
