/*
 * Carries one request's outcome back to its callback. Success is judged only by mErr being null,
 * so a result with neither data nor error still counts as a success. The request's URL,
 * parameters, method and start time, and whether OkHttp's cache served it, travel with the result.
 */
package com.evlavo.fund.net.entity.http;

import com.evlavo.fund.net.error.WrapException;

import java.util.Map;

/**
 * The outcome of one request: the parsed data (mData) or the error (mErr), with the task that
 * asked for it (mReqOpt) and what was sent.
 */
public class ReqResult<T extends ReqOpt> {

    public T mReqOpt;
    public Object mData;
    public WrapException mErr;
    private String requestUrl;
    private Map<String, ?> reqParams;
    private String method;
    /**
     * Read back through isResultFromCache.
     */
    private boolean okhttpCache;
    /**
     * Holds whatever value the caller sets; this class does not stamp it itself.
     */
    private long startReqtime;

    public ReqResult(T opt) {
        mReqOpt = opt;
    }

    public boolean isSuccess() {
        // Says nothing about mData, so callers such as MonthKeyRecommendPresenter still check its
        // type.
        return mErr == null;
    }

    public boolean isResultFromCache() {
        return okhttpCache;
    }

    public void setData(Object data) {
        mData = data;
    }

    public void setErr(WrapException err) {
        mErr = err;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public Map<String, ?> getReqParams() {
        return reqParams;
    }

    public void setReqParams(Map<String, ?> reqParams) {
        this.reqParams = reqParams;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setOkhttpCache(boolean okhttpCache) {
        this.okhttpCache = okhttpCache;
    }

    public long getStartReqtime() {
        return startReqtime;
    }

    public void setStartReqtime(long startReqtime) {
        this.startReqtime = startReqtime;
    }
}
