package com.evlavo.lib.net;

import com.evlavo.fund.net.error.WrapException;

import java.util.Map;

/**
 * The result of one request: the option it was sent with (mReqOpt), the parsed data (mData) or
 * the error (mErr), whether it came from the cache, its URL and when it started.
 */
public class ReqResult<T> {
    public T mReqOpt;
    public Object mData;
    public WrapException mErr;
    private boolean mFromCache;
    private String mRequestUrl;
    private long mStartReqTime;
    private Map<String, String> mReqParams;

    public ReqResult(T reqOpt) {
        mReqOpt = reqOpt;
    }

    /** True when the request ended without an error. */
    public boolean isSuccess() {
        return mErr == null;
    }

    public void setErr(WrapException err) {
        mErr = err;
    }

    public boolean isResultFromCache() {
        return mFromCache;
    }

    public void setResultFromCache(boolean fromCache) {
        mFromCache = fromCache;
    }

    public String getRequestUrl() {
        return mRequestUrl;
    }

    public void setRequestUrl(String url) {
        mRequestUrl = url;
    }

    /** The parameters the request was sent with, or null. */
    public Map<String, String> getReqParams() {
        return mReqParams;
    }

    public void setReqParams(Map<String, String> params) {
        mReqParams = params;
    }

    public long getStartReqtime() {
        return mStartReqTime;
    }

    public void setStartReqtime(long time) {
        mStartReqTime = time;
    }
}
