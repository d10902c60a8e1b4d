/*
 * Hands every requested type to a GsonResponseBodyConverter, also passing the raw Class when the
 * type is one. Instances come only from create().
 */
package com.evlavo.fund.net.parser;

import com.evlavo.fund.net.interfaces.Converter;

import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public class GsonConverterFactory extends Converter.Factory {

    public static GsonConverterFactory create() {
        return new GsonConverterFactory();
    }

    private GsonConverterFactory() {
    }

    @Override
    public Converter<InputStream, ?> responseBodyConverter(Type type, Annotation[]
            annotations) {
        Class<?> cls = null;
        // Parameterized and other non-Class types leave cls null, so the converter skips the
        // envelope check and parses the whole text.
        if (type instanceof Class) {
            cls = (Class<?>) type;
        }
        return new GsonResponseBodyConverter(type, cls);
    }

}
