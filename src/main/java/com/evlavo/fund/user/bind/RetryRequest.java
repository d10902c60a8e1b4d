/*
 * Polls a request: each reply is parsed and checked, and a failing check schedules doRequest again
 * on the app handler after retryDelayMs, until maxRetries is used up and onError fires. Subclasses
 * supply the request, the parser and the check; this class never makes the first doRequest call.
 */
package com.evlavo.fund.user.bind;

import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;

/**
 * 重试请求，数据轮询
 */
public abstract class RetryRequest<T> implements IReqNetFinished {
    public static final String RETRY_TAG = "RetryNetBase";
    public static final int DEFAULT_DELAY_MS = 2 * 1000;
    /**
     * Stays 0 unless set, so the first failing reply goes straight to onError.
     */
    public int maxRetries;
    /**
     * Never reset, so one instance's retry budget covers its whole life.
     */
    private int retryCount;
    public Runnable retryTask;
    public long retryDelayMs = DEFAULT_DELAY_MS;

    private ResultCallback callback;

    public RetryRequest(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> reqResult) {
        T type = parseResult(reqResult);
        if (checkResult(type)) {
            // 查询成功，删除本次轮询
            GlobalApp.getApp().getHandler().removeCallbacks(retryTask);
            callback.onSuccess(type);
        } else {
            // 查询失败，重新查询
            if (retryCount < maxRetries) {
                retryCount += 1;
                retryTask = new Runnable() {
                    @Override
                    public void run() {
                        AppLog.logDebug("retry:" + retryCount);
                        doRequest();
                    }
                };
                GlobalApp.getApp().getHandler().postDelayed(retryTask, retryDelayMs);
            } else {
                // 超过轮询次数，查询失败
                callback.onError("超过重试次数");
            }
        }
    }

    public void setMaxRetries(int runCount) {
        this.maxRetries = runCount;
    }

    public abstract void doRequest();

    public abstract boolean checkResult(T data);

    public abstract T parseResult(ReqResult<ReqNetOpt> reqResult);

}
