/*
 * Sends POST requests, either form-encoded or JSON, through a fresh VHPostFormNetWork or
 * VHPostJsonNetWork built on each call from the stored config. The form variant comes in two
 * forms: a blocking one that returns the result string, and a callback one where the request runs
 * on a background thread and the outcome is handed back on the UI thread. The base URL and config
 * fields are read when a request is made, so setting them affects later calls only.
 */
package com.pelvador.httpclient.impl;

import com.pelvador.httpclient.VHMultiPartBody;
import com.pelvador.httpclient.core.IVHNetCallback;
import com.pelvador.httpclient.core.IVHNetRequestConfig;
import com.pelvador.httpclient.core.VHNetResponse;
import com.pelvador.httpclient.utils.ExecutorUtils;

import java.util.Map;

public class SimpleVHNetWork extends AbstractVHNetWork {

    private String baseUrl;
    private IVHNetRequestConfig config;

    @Override
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public void setVHNetConfig(IVHNetRequestConfig config) {
        this.config = config;
    }

    @Override
    public String performNetWork(String url, Map<String, String> params) {
        VHPostFormNetWork simpleNetWork = new VHPostFormNetWork(config);
        // Runs on the calling thread and blocks until the post returns; url is first resolved
        // through getUrl.
        VHNetResponse result = simpleNetWork.postForm(getUrl(url), params);
        return result.getResult();
    }

    @Override
    public void performNetWork(final String url, final Map<String, String> map, final IVHNetCallback callback) {
        ExecutorUtils.postThread(new AsyncCall(callback) {
            @Override
            public void execute() {
                // config is read when the task runs on the worker thread, not when performNetWork
                // was called.
                final VHPostFormNetWork simpleNetWork = new VHPostFormNetWork(config);
                final VHNetResponse response = simpleNetWork.postForm(getUrl(url), map);
                // Success and failure are both delivered on the UI thread; a failed response
                // reaches onFailure together with a RuntimeException carrying its error message.
                if (response.isOk()) {
                    ExecutorUtils.postUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.response(response);
                        }
                    });
                } else {
                    ExecutorUtils.postUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(response, new RuntimeException(response.getErrorMessage()));
                        }
                    });
                }

            }
        });

    }

    @Override
    public String performNetWork(String url, String json) {
        VHPostJsonNetWork simpleNetWork = new VHPostJsonNetWork(config);
        return simpleNetWork.postJson(getUrl(url), json);
    }

    @Override
    public void performNetWork(String url, String json, IVHNetCallback callback) {
    }

    @Override
    public String postFile(String url, VHMultiPartBody multiPartBody) {
        return null;
    }

    @Override
    public void postFile(String url, VHMultiPartBody multiPartBody, IVHNetCallback callback) {
    }
}
