/*
 * Declares a conversion from a value of type F to T that reports failure as WrapException. It also
 * holds string keys naming converter kinds and a factory base for response converters.
 */
package com.evlavo.fund.net.interfaces;

import com.evlavo.fund.net.error.WrapException;

import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Data Convert
 */
public interface Converter<F, T> {

    public final static String TYPE_GSON = "TYPE_GSON";
    public final static String TYPE_STRING = "TYPE_STRING";

    public final static String TYPE_TRADE = "TYPE_TRADE";
    public final static String TYPE_PROTOBUF = "TYPE_PROTOBUF";

    T convert(F value) throws WrapException;

    //转换工厂
    abstract class Factory {
        /**
         * The default hands back no converter for any type, so a subclass must override it to
         * handle anything.
         */
        public Converter<InputStream, ?> responseBodyConverter(Type type, Annotation[] annotations) {
            return null;
        }
    }
}
