package com.evlavo.lib.callback;

import com.evlavo.lib.net.ResponseBean;
import com.evlavo.lib.net.ResponseData;

/**
 * Receives the result of a data request. The request side calls {@link #onRequestResult}; the
 * receivers name the method in several ways, and each name leads to the next, so a receiver
 * overrides whichever one it uses.
 */
public interface DataCallback {

    default void onRequestResult(ResponseData<ResponseBean> response) {
        onRequestFinished(response);
    }

    default void onRequestFinished(ResponseData<ResponseBean> response) {
        onResponse(response);
    }

    default void onResponse(ResponseData<ResponseBean> response) {
        onDataResult(response);
    }

    default void onDataResult(ResponseData<ResponseBean> response) {
        onDataReceived(response);
    }

    default void onDataReceived(ResponseData<ResponseBean> response) {
        onTaskResponse(response);
    }

    default void onTaskResponse(ResponseData<ResponseBean> response) {
        onResult(response);
    }

    default void onResult(ResponseData<ResponseBean> response) {
        onDataCallback(response);
    }

    default void onDataCallback(ResponseData<ResponseBean> response) {
        onDataResponse(response);
    }

    default void onDataResponse(ResponseData<ResponseBean> response) {
        onDataLoaded(response);
    }

    default void onDataLoaded(ResponseData<ResponseBean> response) {
        handleResponse(response);
    }

    default void handleResponse(ResponseData<ResponseBean> response) {
        onRequestFinish(response);
    }

    default void onRequestFinish(ResponseData<ResponseBean> response) {
    }
}
