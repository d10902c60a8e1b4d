/*
 * Parses a protobuf message by reflectively calling the parseFrom(InputStream) declared on the
 * target class. The stream is closed whether parsing succeeds or not. Failures become
 * WrapException with the exception's message.
 */
package com.evlavo.fund.net.parser;

import com.google.protobuf.MessageLite;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.interfaces.Converter;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

/**
 * Protobuff Parser
 */
public class ProbobufResponseBodyConverter<T extends MessageLite> implements Converter<InputStream, T> {

    private Class<?> cls;

    public ProbobufResponseBodyConverter(Class<?> cls) {
        this.cls = cls;
    }

    @Override
    public T convert(InputStream value) throws WrapException {
        try {
            // getDeclaredMethod sees only methods declared on cls itself, not inherited ones.
            Method method = cls.getDeclaredMethod("parseFrom", InputStream.class);
            return (T) method.invoke(cls, value);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new WrapException(ex.getMessage(), null, 8);
        } finally {
            try {
                value.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
