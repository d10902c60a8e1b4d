package com.evlavo.fund.net.converter;

import com.evlavo.fund.net.interfaces.Converter;

import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Gives the converter that reads a reply as plain text (TYPE_STRING: calls with no target type).
 */
public class StringConverterFactory extends Converter.Factory {

    public static StringConverterFactory create() {
        return new StringConverterFactory();
    }

    @Override
    public Converter<InputStream, ?> responseBodyConverter(Type type, Annotation[] annotations) {
        return new StringResponseBodyConverter();
    }
}
