package com.evlavo.lib.utils;

/**
 * SpanBuilder under the name some screens import.
 */
public class ColorSpanBuilder extends SpanBuilder {

    public ColorSpanBuilder(CharSequence text) {
        super(text);
    }
}
