/*
 * Wraps a request Throwable in an ApiException carrying the caller's api code, choosing fixed text
 * for parse and connectivity failures and the exception's own message otherwise.
 */
package pelvador.com.vss2.utils.exception;

import android.net.ParseException;
import android.text.TextUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public class CustomException {
    /**
     * Codes count up from 1000: PARSE_ERROR is 1001, NETWORK_ERROR 1002, HTTP_ERROR 1003.
     */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = UNKNOWN + 1;
    public static final int NETWORK_ERROR = UNKNOWN + 2;
    public static final int HTTP_ERROR = UNKNOWN + 3;

    public static ApiException handleException(int api, Throwable e) {
        ApiException ve;
        String error = e.getMessage();
        // A null or empty message gets fallback text, so the last branch never passes a blank
        // message.
        if (TextUtils.isEmpty(error)) {
            error = "Error: e.getMessage().toString() null";
        }
        // This ParseException is android.net's, not java.text's.
        if (e instanceof JSONException || e instanceof ParseException) {
            ve = new ApiException(api, "解析异常");
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof ConnectException) {
            ve = new ApiException(api, "网络请求异常，请查看网络设置");
        } else {
            ve = new ApiException(api, error);
        }
        return ve;
    }
}
