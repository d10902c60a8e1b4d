package com.evlavo.fund.net.parser;

import com.google.protobuf.MessageLite;
import com.evlavo.fund.net.interfaces.Converter;

import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Protobuff  Parser Factory
 */
public class ProtobufConverterFactory extends Converter.Factory {

    public static ProtobufConverterFactory create() {
        return new ProtobufConverterFactory();
    }

    @Override
    public Converter<InputStream, ?> responseBodyConverter(Type type, Annotation[]
            annotations) {
        // Only plain Class types are considered; a parameterized type returns
        // null. Types that are not MessageLite return null, meaning not handled
        // here.
        if (type instanceof Class && MessageLite.class.isAssignableFrom((Class<?>) type)) {
            return new ProbobufResponseBodyConverter((Class<?>) type);
        }
        return null;
    }
}
