package com.evlavo.lib.net;

import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.http.okhttp3.internal.cache.CacheMode;
import com.evlavo.lib.callback.DataCallback;
import com.evlavo.lib.callback.DataChangeListener;

import java.lang.reflect.Type;

/**
 * One request of the older library layer (the request classes of datalib and of common): a key or
 * path with its parameters, sent through the app's HttpCaller to the normal or the trade server.
 * Its result goes to the older listener types as the result classes they take: a
 * DataChangeListener gets an HttpResponse, a DataCallback a ResponseData, each carrying back the
 * option (handle type, argInt) the request was sent with.
 */
public class LibRequest {

    private final String key;
    private final Type type;
    private final boolean trade;
    private final CacheMode cacheMode;
    private final Object[] params;
    private final Option option;
    private Object listener;

    public LibRequest(String key, Type type, boolean trade, CacheMode cacheMode, Object... params) {
        this.key = key;
        this.type = type;
        this.trade = trade;
        this.cacheMode = cacheMode;
        this.params = params;
        this.option = new Option();
    }

    public Option getOption() {
        return option;
    }

    /** Sends the request; listener is a DataChangeListener or a DataCallback. */
    public void execute(int handleType, Object listener) {
        option.bindCallback(handleType, listener);
        start();
    }

    /** {@link #execute} under the name FundDataRequests' callers use. */
    public void request(int handleType, Object listener) {
        execute(handleType, listener);
    }

    /** {@link #execute} under the name the group pages use. */
    public void enqueue(int handleType, Object listener) {
        execute(handleType, listener);
    }

    /** An object the result carries back (the option's argObj), as the record pages tag a page load. */
    public void setArgObj(Object argObj) {
        option.setArgObj(argObj);
    }

    /**
     * The page's cache wish (how long, which strategy); the request layer keeps no timed cache, so the
     * request goes to the network each time.
     */
    public LibRequest setCache(long cacheTime, int cacheStrategy) {
        return this;
    }

    /** Sends the request to the listener that the option was bound to. */
    public void start() {
        final Object target = listener;
        IReqNetFinished done = new IReqNetFinished() {
            @Override
            public void onReqNetFinished(com.evlavo.fund.net.entity.http.ReqResult<ReqNetOpt> res) {
                deliver(res, target);
            }
        };
        if (trade) {
            HttpCaller.getInstance().requestTrade(key, type, false, cacheMode, option.getHandleType(), done, params);
        } else {
            HttpCaller.getInstance().requestNormal(key, type, false, cacheMode, option.getHandleType(), done, params);
        }
    }

    private void deliver(com.evlavo.fund.net.entity.http.ReqResult<ReqNetOpt> res, Object target) {
        if (target instanceof DataChangeListener) {
            HttpResponse<RequestResult> r = new HttpResponse<>(new RequestResult(0, key, option.getHandleType()));
            ((DataChangeListener) target).onDataChanged(fill(r, res));
        } else if (target instanceof DataCallback) {
            ResponseData<ResponseBean> r = new ResponseData<>(new ResponseBean(0, key, option.getHandleType()));
            ((DataCallback) target).onRequestResult(fill(r, res));
        }
    }

    private <R extends com.evlavo.fund.net.entity.http.ReqResult<?>> R fill(R r, com.evlavo.fund.net.entity.http.ReqResult<ReqNetOpt> res) {
        r.mReqOpt.setArgInt(option.getArgInt());
        r.mReqOpt.setArgObj(option.getArgObj());
        r.mData = res.mData;
        r.mErr = res.mErr;
        r.setOkhttpCache(res.isResultFromCache());
        r.setRequestUrl(res.getRequestUrl());
        return r;
    }

    /** What the request is for: the handle type and argInt that its result carries back. */
    public class Option extends com.evlavo.lib.net.ReqNetOpt {

        Option() {
            super(0, key, 0);
        }

        /** Binds the listener (and handle type) that start() sends the result to. */
        public LibRequest bindCallback(int handleType, Object callback) {
            setHandleType(handleType);
            listener = callback;
            return LibRequest.this;
        }
    }
}
