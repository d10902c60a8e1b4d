/*
 * Stand-in for the live-broadcast SDK's error messages (com.pelvador.business, not served).
 */
package com.pelvador.business;

public class ErrorCode {
    public static final String ERROR_MSG_INIT = "未初始化视频信息";
    public static final String ERROR_MSG_ISLOGIN = "请先登录";
    public static final String ERROR_PARAM_STR = "参数错误";
    public static final String CALLBACK_ERROR_STR = "回调不能为空";
}
