/*
 * Wraps any target type, null or parameterized included, in a TradeResponseBodyConverter;
 * instances come only from create().
 */
package com.evlavo.fund.net.parser;

import com.evlavo.fund.net.interfaces.Converter;

import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public class TradeConverterFactory extends Converter.Factory {

    public static TradeConverterFactory create() {
        return new TradeConverterFactory();
    }

    private TradeConverterFactory() {
    }

    @Override
    public Converter<InputStream, ?> responseBodyConverter(Type type, Annotation[]
            annotations) {
        return new TradeResponseBodyConverter<>(type);
    }

}
