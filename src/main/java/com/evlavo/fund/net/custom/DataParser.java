/*
 * Turns a response stream into an object by choosing, from the request and the target type, one of
 * the converter factories registered by name on RetrofitHelper's Retrofit instance. fromJson is a
 * separate helper that decodes a string with Gson.
 */
package com.evlavo.fund.net.custom;

import com.google.gson.GsonUtils;
import com.evlavo.fund.net.base.RetrofitHelper;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.interfaces.Converter;
import com.evlavo.fund.net.interfaces.IParser;
import com.evlavo.http.okhttp3.Request;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.Map;

public class DataParser implements IParser {

    @Override
    public Object parser(Request request, InputStream inputStream, Type type) throws WrapException {
        Map<String, Converter.Factory> mConverters =
            RetrofitHelper.getInstance().getRetrofit().getConverterFactories();
        Object o;
        Converter.Factory factory;
        // Trade requests use the TYPE_TRADE converter, whatever the type.
        if (request.isTrade()) {
            factory = mConverters.get("TYPE_TRADE");
            o = factory.responseBodyConverter(type, null).convert(inputStream);
        } else {
            // A null type selects the TYPE_STRING converter, so the caller gets raw text.
            if (type == null) {
                factory = mConverters.get("TYPE_STRING");
                o = factory.responseBodyConverter(type, null).convert(inputStream);
            } else {
                // For a plain Class the protobuf factory is tried first; a null converter from it
                // means Gson is used instead. Other types, such as List<Foo>, skip protobuf and go
                // straight to Gson.
                if (type instanceof Class) {
                    factory = mConverters.get("TYPE_PROTOBUF");
                    Converter ret = factory.responseBodyConverter(type, null);
                    if (ret != null) {
                        return ret.convert(inputStream);
                    } else {
                        factory = mConverters.get("TYPE_GSON");
                        o = factory.responseBodyConverter(type, null).convert(inputStream);
                    }
                } else {
                    factory = mConverters.get("TYPE_GSON");
                    o = factory.responseBodyConverter(type, null).convert(inputStream);
                }
            }

        }
        return o;
    }

    /**
     * Any Gson failure is printed and rethrown as a WrapException carrying its message and code 8.
     */
    public static Object fromJson(String body, Type type) throws WrapException {
        Object bean = null;
        try {
            bean = GsonUtils.toObj(body, type);
        } catch (Exception e) {
            e.printStackTrace();
            throw new WrapException(e.getMessage(), null, 8);
        }
        return bean;
    }

}
