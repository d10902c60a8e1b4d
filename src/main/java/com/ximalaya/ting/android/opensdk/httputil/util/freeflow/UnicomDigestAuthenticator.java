/*
 * Answers OkHttp authentication challenges by asking an IFreeFlowBase for headers built from the
 * failed response, then retrying the original request with those headers set.
 */
package com.ximalaya.ting.android.opensdk.httputil.util.freeflow;


import java.io.IOException;
import java.util.Map;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class UnicomDigestAuthenticator implements Authenticator {
    private IFreeFlowBase mFlowFree;

    public UnicomDigestAuthenticator(IFreeFlowBase flowFree) {
        mFlowFree = flowFree;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        Request.Builder requestBuilder = response.request().newBuilder();
        try {
            // Returning null tells OkHttp to stop retrying; this happens when there is no provider
            // or the header map is null or empty.
            if (mFlowFree != null) {
                Map<String, String> header = mFlowFree.getHeader(new FreeFlowResponse(response));
                if (header != null && !header.isEmpty()) {
                    for (Map.Entry<String, String> entry : header.entrySet()) {
                        requestBuilder.header(entry.getKey(), entry.getValue());
                    }
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestBuilder.build();
    }
}
