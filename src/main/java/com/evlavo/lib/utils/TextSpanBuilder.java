/*
 * Subclass of SpanBuilder whose setTextSize returns this subclass, so a chain started here keeps
 * its type.
 */
package com.evlavo.lib.utils;

/**
 * SpanBuilder under the name some screens import.
 */
public class TextSpanBuilder extends SpanBuilder {

    public TextSpanBuilder(CharSequence text) {
        super(text);
    }

    @Override
    public TextSpanBuilder setTextSize(int start, int end, int size, boolean dip) {
        super.setTextSize(start, end, size, dip);
        return this;
    }
}
