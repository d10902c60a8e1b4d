/*
 * Turns a throwable from a failed request into an ApiException that keeps the response code. Parse
 * errors and network errors get fixed messages, and any other exception keeps its own message.
 */
package com.pelvador.vhss.exception;

import android.net.ParseException;
import android.text.TextUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public class CustomException {

    //对服务器响应失败处理
    public static ApiException handleException(int responseCode,Throwable e) {
        String error = e.getMessage();

        //数据解析异常
        if (e instanceof JSONException || e instanceof ParseException) {
            return new ApiException(responseCode,"解析异常");
        }
        else if (e instanceof UnknownHostException
                || e instanceof SocketTimeoutException
                || e instanceof ConnectException) {
            return new ApiException(responseCode,"网络请求异常，请查看网络设置");
        }
        else {
            // A null or empty message is swapped for fixed text, so this branch never builds an
            // ApiException with an empty message.
            if (TextUtils.isEmpty(error))
                error = "Error: e.getMessage().toString() null";
            return new ApiException(responseCode, error);
        }
    }

}
