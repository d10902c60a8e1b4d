/*
 * Stand-in for the Ximalaya audio SDK's free-flow challenge (not in the tree, not served): the request's URL
 * and headers of the response that asked for authentication.
 */
package com.ximalaya.ting.android.opensdk.httputil.util.freeflow;

import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class FreeFlowResponse {
    public final String url;
    public final Map<String, List<String>> requestHeaders;

    public FreeFlowResponse(Response response) {
        this.url = response.request().url().toString();
        this.requestHeaders = response.request().headers().toMultimap();
    }
}
