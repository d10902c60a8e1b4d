/*
 * Rewrites outgoing requests flagged as both trade and encrypt, re-encoding their original URL and
 * parameters through CustomParams before passing them down the chain; all other requests go
 * through unchanged. If encoding throws, the request is not sent and the call fails with an
 * IOException.
 */
package com.evlavo.fund.net.interaptor;

import com.evlavo.fund.net.custom.CustomParams;
import com.evlavo.http.okhttp3.Interceptor;
import com.evlavo.http.okhttp3.Request;
import com.evlavo.http.okhttp3.Response;
import com.evlavo.http.okhttp3.internal.http.HttpMethod;

import java.io.IOException;

public class TradeEncryptInteraptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        if (originalRequest.isTrade() && originalRequest.isEncrypt()) {
            Request.Builder requestBuilder = EncryptRequest(originalRequest);
            // EncryptRequest returns null only when CustomParams threw, so such a request is never
            // sent with its parameters left as they were.
            if (requestBuilder == null) throw new IOException("Failed to encrypt trade request params");
            Request encryptedRequest = requestBuilder.build();
            return chain.proceed(encryptedRequest);
        } else return chain.proceed(originalRequest);
    }

    private Request.Builder EncryptRequest(Request originalRequest) {
        Request.Builder requestBuilder = originalRequest.newBuilder();
        String url = originalRequest.getOriginUrl();
        try {
            // Methods that require a body use the POST encoder and the rest the GET encoder; on
            // this path isEncrypt() is always true.
            if (!HttpMethod.requiresRequestBody(originalRequest.method())) {
                //get请求加密参数
                requestBuilder = CustomParams.urlGetSercurity(requestBuilder, url, originalRequest.originParams(), originalRequest.isEncrypt());
            } else {
                //post请求加密参数
                requestBuilder = CustomParams.urlPostSercurity(requestBuilder, url, originalRequest.originParams(), originalRequest.isEncrypt());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return requestBuilder;
    }

}
