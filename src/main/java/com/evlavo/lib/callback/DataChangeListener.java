package com.evlavo.lib.callback;

import com.evlavo.lib.net.HttpResponse;
import com.evlavo.lib.net.RequestResult;

/**
 * Told when data it asked for has arrived or changed. The sender calls {@link #onDataChanged};
 * the receivers name the method in several ways, and each name leads to the next, so a receiver
 * overrides whichever one it uses.
 */
public interface DataChangeListener {

    default void onDataChanged(HttpResponse<RequestResult> response) {
        onDataResult(response);
    }

    default void onDataResult(HttpResponse<RequestResult> response) {
        onRequestResult(response);
    }

    default void onRequestResult(HttpResponse<RequestResult> response) {
        onDataResponse(response);
    }

    default void onDataResponse(HttpResponse<RequestResult> response) {
        onRequestComplete(response);
    }

    default void onRequestComplete(HttpResponse<RequestResult> response) {
        onReqResult(response);
    }

    default void onReqResult(HttpResponse<RequestResult> response) {
        onResponse(response);
    }

    default void onResponse(HttpResponse<RequestResult> response) {
        onDataLoaded(response);
    }

    default void onDataLoaded(HttpResponse<RequestResult> response) {
        onRecommendLoaded(response);
    }

    default void onRecommendLoaded(HttpResponse<RequestResult> response) {
    }
}
