/*
 * Base OkHttp Callback that sorts every outcome into two abstract hooks. 2xx responses go to
 * onResult. I/O failures and non-2xx statuses become a WrapException carrying a numeric code and a
 * user-facing message and go to onFailure(Call, String, WrapException).
 */
package com.evlavo.fund.net.http;

import android.text.TextUtils;

import com.evlavo.fund.net.error.WrapException;
import com.evlavo.http.okhttp3.Call;
import com.evlavo.http.okhttp3.Callback;
import com.evlavo.http.okhttp3.Response;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

public abstract class HttpResponseHandler implements Callback {

    @Override
    public void onFailure(Call call, IOException exception) {
        int code;
        String msg;
        // An IOException type not listed here falls through to code 4096; e.g. a ConnectException
        // gets 4099.
        if (exception instanceof UnknownHostException) {
            code = 4097;
            msg = "网络异常,请检查您的网络!";
        } else if (exception instanceof ConnectException) {
            code = 4099;
            msg = "连接服务器失败,请重试!";
        } else if (exception instanceof SocketTimeoutException) {
            code = 4098;
            msg = "网络连接超时,请稍后再试!";
        } else if (exception instanceof SSLHandshakeException) {
            code = 4100;
            msg = "证书安全校验失败!";
        } else {
            code = 4096;
            msg = "服务器异常,请稍后再试!";
        }
        // The raw exception message goes in msg while the WrapException carries the display text;
        // the last argument is 2 here, against 4 for status failures.
        onFailure(call, exception.getMessage(), new WrapException(code, msg, null, 2));
        call.cancel();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        performResponse(call, response);
    }

    private void performResponse(Call call, Response response) {
        int statusCode = response.code();
        // onResult runs before the body is closed below, so subclasses must consume the body
        // inside that call.
        if (response.isSuccessful()) {
            onResult(call, response);
        } else {
            // Statuses 400, 403, 404, 408, 500, 502, 503 and 504 get a fixed message. Any other,
            // e.g. 401, yields an empty string and falls back to the server's reason phrase.
            String errMsg = catchErrMsg(statusCode);
            if (TextUtils.isEmpty(errMsg)) {
                errMsg = response.message();
            }
            onFailure(call, response.message(), new WrapException(statusCode, errMsg, null, 4));
        }
        // Cached responses keep their body open and their call is not cancelled.
        if (!response.isFromCache()) {
            response.body().close();
            call.cancel();
        }
    }

    private String catchErrMsg(int code) {
        switch (code) {
            case 400://客户端错误
                return "服务器异常,请稍后再试!";
            case 403:
                return "服务器异常,请稍后再试!";
            case 404:
                return "服务器异常,请稍后再试!";
            case 408://客户端请求超时
                return "服务器异常,请稍后再试!";
            case 500://服务器错误
                return "服务器异常,请稍后再试!";
            case 502:
            case 503:
            case 504:
                return "服务器异常,请稍后再试!";
            default:
                return "";
        }
    }

    public abstract void onResult(Call call, Response response);

    public abstract void onFailure(Call call, String msg, WrapException exception);

}
