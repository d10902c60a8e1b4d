/*
 * Adapts the network library's callback to the app's CallBack and CallBackV2 interfaces. response
 * parses the body through ResponseJe: code 200 goes to onSuccess, and any other code goes to
 * onError. First it checks whether the code means the token has expired, and if so tries a silent
 * re-login or else logs out. The re-login uses credentials kept in a static map that every
 * instance shares. Each instance built with a Bundle overwrites that map. onFailure maps the
 * exception through CustomException, except that a CallBackV2 whose response still has a body is
 * sent through response.
 */
package com.pelvador.vhss.netutils;

import android.os.Bundle;
import android.text.TextUtils;

import com.pelvador.httpclient.core.IVHNetCallback;
import com.pelvador.httpclient.core.VHNetResponse;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.CallBackV2;
import com.pelvador.vhss.TokenManger;
import com.pelvador.vhss.data.ResponseJe;
import com.pelvador.vhss.data.VhssUserInfoData;
import com.pelvador.vhss.exception.ApiException;
import com.pelvador.vhss.exception.CustomException;
import com.pelvador.vhss.network.UserNetworkRequest;

import java.util.HashMap;
import java.util.Map;

public class CoreNetCallback<T> implements IVHNetCallback {

    private Class<T> clz;
    private CallBack callback;
    private Bundle bundle;

    // 记录最新的登录参数，token失效时使用
    public static final String USER_NAME = "user_name";
    public static final String THIRD_ID = "thirdId";
    public static final String HEAD_NET_URL = "headNetUrl";
    public static final String PASS_WORD = "pass_word";
    public static final String DYNAMIC_CODE = "dynamic_code";
    /**
     * Shared by all instances and all requests. The Bundle constructor replaces its contents, and
     * the retry methods read them later, so whichever login request was built last supplies the
     * credentials.
     */
    private static Map<String, String> sLoginParams = new HashMap<>();

    public static final String REQUEST_URL = "REQUEST_URL";


    public CoreNetCallback(CallBack callback) {

        this.callback = callback;
    }

    public CoreNetCallback(CallBack callback, Class<T> clz) {
        this.callback = callback;
        this.clz = clz;
    }

    /**
     * Clears the saved credentials before refilling them, so keys missing from the bundle are
     * stored as null rather than left over from an earlier login. The bundle is also kept so
     * isLoginUrl can read REQUEST_URL.
     */
    public CoreNetCallback(CallBack callBack, Class<T> clz, Bundle bundle) {
        this.callback = callBack;
        this.clz = clz;
        this.bundle = bundle;
        if (this.bundle != null) {
            sLoginParams.clear();
            sLoginParams.put(USER_NAME, this.bundle.getString(USER_NAME));
            sLoginParams.put(PASS_WORD, this.bundle.getString(PASS_WORD));
            sLoginParams.put(DYNAMIC_CODE, this.bundle.getString(DYNAMIC_CODE));
            sLoginParams.put(THIRD_ID, this.bundle.getString(THIRD_ID));
            sLoginParams.put(HEAD_NET_URL, this.bundle.getString(HEAD_NET_URL));
        }

    }

    /**
     * Stops the login and logout requests themselves from starting a re-login when they return an
     * expired-token code. Without this check, a failing login could loop.
     */
    private boolean isLoginUrl() {
        if (bundle == null)
            return false;
        String requestUrl = bundle.getString(REQUEST_URL);
        return !TextUtils.isEmpty(requestUrl) &&
                (requestUrl.contains("users/user/login") || requestUrl.contains("users/open-user/login")
                        || requestUrl.contains("users/user/logout"));
    }

    /**
     * Re-logs in with the third-party id. A success is ignored. A failure logs the user out
     * through TokenManger.liveOutByError. If thirdId or userName is empty, nothing is sent.
     */
    private void retryByThirdId() {
        String userName = sLoginParams.get(USER_NAME);
        String thirdId = sLoginParams.get(THIRD_ID);
        String headNetUrl = sLoginParams.get(HEAD_NET_URL);
        if (!TextUtils.isEmpty(thirdId) && !TextUtils.isEmpty(userName)) {
            Map<String, String> params = new HashMap<>();
            params.put("third_user_id", thirdId);
            params.put("nick_name", userName);
            params.put("head", headNetUrl);
            UserNetworkRequest.loginByThirdId(params, new CallBack<VhssUserInfoData>() {
                @Override
                public void onSuccess(VhssUserInfoData data) {

                }

                @Override
                public void onError(int code, String message) {
                    TokenManger.liveOutByError();
                }
            });
        }
    }

    /**
     * Re-logs in with user name and password. The dynamic code is passed even when it is empty.
     */
    private void retryByUser() {
        String userName = sLoginParams.get(USER_NAME);
        String passWord = sLoginParams.get(PASS_WORD);
        String dynamic_code = sLoginParams.get(DYNAMIC_CODE);

        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(passWord)) {
            UserNetworkRequest.login(userName, passWord, dynamic_code, new CallBack<VhssUserInfoData>() {
                @Override
                public void onSuccess(VhssUserInfoData data) {
                }

                @Override
                public void onError(int code, String message) {
                    TokenManger.liveOutByError();
                }
            });
        }
    }

    /**
     * Returns true as soon as a re-login request has been started, without waiting for its result,
     * so the caller does not log out at once. Example: code 511005 on a non-login URL, with a
     * saved user name, no thirdId and a saved password, goes to retryByUser and returns true. With
     * no saved user name it returns false.
     */
    private boolean retryLogin(int responseCode) {
        if (!isLoginUrl() && isTokenExpired(responseCode)) {
            if (TextUtils.isEmpty(sLoginParams.get(USER_NAME)))
                return false;
            if (TextUtils.isEmpty(sLoginParams.get(THIRD_ID))) {
                if (TextUtils.isEmpty(sLoginParams.get(PASS_WORD)))
                    return false;
                retryByUser();
            } else
                retryByThirdId();
            return true;
        }
        return false;
    }

    @Override
    public void onFailure(VHNetResponse netResponse, Exception e) {
        if (callback != null) {
            ApiException apiException = CustomException.handleException(netResponse.getResponseCode(), e);
            // A CallBackV2 with a response body gets the full parse, so the server's own code,
            // message and data reach it instead of the generic mapped error.
            if (callback instanceof CallBackV2 && !TextUtils.isEmpty(netResponse.getResult())) {
                this.response(netResponse);
            } else if (callback instanceof CallBackV2) {
                ((CallBackV2) callback).onError(apiException.getCode(), apiException.getMessage(), null);
            } else {
                callback.onError(apiException.getCode(), apiException.getMessage());
            }
        }
    }

    @Override
    public void response(VHNetResponse netResponse) {
        if (callback != null && netResponse != null) {
            ResponseJe je = new ResponseJe(netResponse.getResult(), clz);
            int code = je.getCode();
            if (code == 200) {
                // With no target class, the raw result string is passed to onSuccess unparsed.
                if (clz != null) {
                    // An exception thrown while delivering the data, including one from onSuccess
                    // itself, is reported as onError with code -1. A CallBackV2 also receives the
                    // data.
                    try {
                        callback.onSuccess(je.getData());
                    } catch (Exception e) {
                        if (callback instanceof CallBackV2)
                            ((CallBackV2) callback).onError(-1, e.getMessage(), je.getData());
                        else
                            callback.onError(-1, e.getMessage());
                    }

                } else {
                    callback.onSuccess(netResponse.getResult());
                }
            } else {
                // Order matters here. The re-login attempt runs first, and logout happens only
                // when the token has expired and no re-login was started. On a login URL,
                // retryLogin returns false, so an expired code logs the user out directly.
                if (!retryLogin(code) && isTokenExpired(code)) { // token过期，退出登录
                    TokenManger.liveOutByError();
                }
                // When the server gives no message, the raw response body is used as the error
                // text.
                String message = je.getMsg();
                if (TextUtils.isEmpty(message))
                    message = netResponse.getResult();

                if (callback instanceof CallBackV2)
                    ((CallBackV2) callback).onError(je.getCode(), message, je.getData());
                else {
                    callback.onError(je.getCode(), message);
                }
            }
        }
    }

    /**
     * 根据业务码判断是否token过期
     */
    private boolean isTokenExpired(int code) {
        // Business codes that mean the token is no longer valid. Every other code, including the
        // HTTP-style ones, is treated as an ordinary error.
        switch (code) {
            case 11005:
            case 511005:
            case 511006:
            case 511007:
                return true;
        }
        return false;
    }
}
