/*
 * Rewrites outgoing request bodies whose content subtype is json: the body text is parsed into an
 * i, pubJsonKey and pubJson are passed to its c, and the result replaces the body. Any exception
 * during this leaves the original request unchanged and is only printed.
 */
package com.pelvador.httpclient.impl.interceptor;

import android.text.TextUtils;

import com.pelvador.httpclient.utils.OKHttpUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.d.i;

public class JsonInterceptor implements Interceptor{
    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        i pubJson = OKHttpUtils.getConfig().getPubJson();
        String pubJsonKey = OKHttpUtils.getConfig().getPubJsonKey();
        Request request = chain.request();
        try {
            RequestBody body = request.body();
            Buffer buffer = new Buffer();
            if(null!=body) {
                // The body is copied into the buffer so it can be read as UTF-8 text; if no
                // rewrite happens, the original body object stays on the request.
                body.writeTo(buffer);
                String oldStr = buffer.readUtf8();
                if(request.body().contentType().subtype().equalsIgnoreCase("json")) {
                    i oldJsonObject = new i(oldStr);
                    // A null or empty key skips the rewrite, so the body is sent as is.
                    if (!TextUtils.isEmpty(pubJsonKey)) {
                        oldJsonObject.c(pubJsonKey, pubJson);
                        RequestBody body1 = RequestBody.create(OKHttpUtils.JSON, oldJsonObject.toString());
                        // The rebuilt request keeps the original method.
                        request = request.newBuilder().method(request.method(), body1).build();
                    }

                }

            }
        } catch (Exception e) {
                e.printStackTrace();
        }
        return chain.proceed(request);
    }
}
