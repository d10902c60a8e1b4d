package com.evlavo.fund.net.util;

import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.http.okhttp3.internal.cache.CacheMode;

/**
 * Reports a failed request to the log collection endpoint (main/report.html, a cgi key or a path
 * on the data server).
 */
public class HttpLogger {

    public static final String REPORT_PATH = "main/report.html";

    public static void uploadNetException(String appType, String url, String msg, String code, String extra,
                                          String type, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().request(REPORT_PATH, null, true, false, false, CacheMode.ONLY_REQUEST_NETWORK,
                handType, callback, "appType", appType, "url", url, "msg", msg, "code", code, "extra", extra,
                "type", type);
    }
}
