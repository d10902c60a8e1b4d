package com.evlavo.fund.net.interfaces;

import com.evlavo.http.okhttp3.Request;

/**
 * Called to report a failed request together with the exception name and a numeric reason code.
 */
public interface IErrorLogger {

    /**
     * 日志回传
     * @param request 请求体
     * @param exceptionName exception's message
     * @param reason 异常原因
     */
    public void uploadErrInfo(Request request, String exceptionName, int reason);
}
