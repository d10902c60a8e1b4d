/*
 * Reports a failed request through HttpLogger, tagged with an app name chosen by
 * RetrofitHelper.isPiggyApp, except for requests to two paths, which are never reported.
 */
package com.evlavo.fund.net.custom;

import android.text.TextUtils;

import com.evlavo.fund.net.base.RetrofitHelper;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IErrorLogger;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HttpLogger;
import com.evlavo.http.okhttp3.Request;

public class HttpLoggUpload implements IErrorLogger {

    @Override
    public void uploadErrInfo(Request request, String msg, int code) {
        // Matching is by substring on the origin URL, so any URL containing either path is
        // skipped, whatever its host or query.
        String originUrl = request.getOriginUrl();
        if (!TextUtils.isEmpty(originUrl) && originUrl
            .contains("/main/report.html")) {
            return;
        }

        if (!TextUtils.isEmpty(originUrl) && originUrl.contains("appswitch/announce_check.html")) {
            return;
        }

        // The callback is empty, so the upload result is ignored.
        HttpLogger.uploadNetException(
            RetrofitHelper.getInstance().isPiggyApp() ? "cxgAPP" : "zjAPP",
            request.getOriginUrl(), msg, code + "", "", "2", 0, new IReqNetFinished() {
                @Override
                public void onReqNetFinished(ReqResult<ReqNetOpt> data) {

                }
            });
    }
}
