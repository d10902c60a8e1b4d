/*
 * Holds the shared constants of the JavaScript bridge: int message codes that bridge methods pass
 * to sendToTarget, plus two string values. JsPushModuleAction sends the codes in the 1000 block,
 * which open or close native modules. The 2000 block names page-level functions such as title,
 * button, refresh, analytics and sharing requests. A receiver can only tell requests apart by
 * these values, so each code has to stay distinct, including from the 3024 and 3025 that
 * JsShareAction declares itself.
 */
package html5.action;

/**
 * When adding a code, choose a value not already used here or in JsShareAction. The free values
 * include 1030, 1032, 1033, 2043 and 2044. Declaration order does not matter: 2019 is declared
 * after 2020, and the two values are still distinct.
 */
public class WebFuncHelper {
    /**
     * 设置预留的返回键深度
     */
    public static final String VAL_BACK_DEPTH = "999";
    /**
     * 方法
     */
    public static final String JS_TYPE_ACTION = "2";
    /**
     * 添加打开外部应用方法
     */
    public static final int HANDLER_FUNC_OPEN_OTHER_APP_WHAT = 2000;
    /**
     * 添加打开打电话方法
     */
    public static final int HANDLER_FUNC_MAKE_PHONE_WHAT = 2001;
    /**
     * 添加设置标题方法
     */
    public static final int HANDLER_FUNC_ADD_WEB_TITLE_WHAT = 2002;
    /**
     * 显示返回按钮
     */
    public static final int HANDLER_FUNC_SHOW_BACK_BUTTON_WHAT = 2003;
    /**
     * 隐藏返回按钮
     */
    public static final int HANDLER_FUNC_HIDE_BACK_BUTTON_WHAT = 2004;
    /**
     * 添加右上方按钮方法
     */
    public static final int HANDLER_FUNC_ADD_RIGHT_BUTTON_WHAT = 2005;
    /**
     * 删除右上方按钮方法
     */
    public static final int HANDLER_FUNC_REMOVE_RIGHT_BUTTON_WHAT = 2006;
    /**
     * 分析事件id方法
     */
    public static final int HANDLER_FUNC_ANALYSIS_EVENT_ID_WHAT = 2007;
    /**
     * 分析事件来源方法
     */
    public static final int HANDLER_FUNC_ANALYSIS_EVENT_FROM_WHAT = 2008;
    /**
     * 分析事件顺序方法
     */
    public static final int HANDLER_FUNC_ANALYSIS_EVENT_ORDER_WHAT = 2009;
    /**
     * 分享
     */
    public static final int HANDLER_FUNC_SHARE_ALL_WHAT = 2010;
    /**
     * 按第三方平台分享
     */
    public static final int HANDLER_FUNC_SHARE_BY_PLATFORM_WHAT = 2011;
    /**
     * 更新h5版本
     */
    public static final int HANDLER_FUNC_UPDATE_H5_WHAT = 2012;
    /**
     * 页面参数需要加密
     */
    public static final int HANDLER_FUNC_WEB_INFO_NEED_ENCRY = 2013;
    /**
     * 页面参数不需要加密
     */
    public static final int HANDLER_FUNC_WEB_INFO_NO_ENCRY_WHAT = 2014;
    /**
     * 添加tab
     */
    public static final int HANDLER_FUNC_ADD_TAB_WHAT = 2015;
    /**
     * 删除tab
     */
    public static final int HANDLER_FUNC_REMOVE_TAB_WHAT = 2016;
    /**
     * 添加下拉刷新
     */
    public static final int HANDLER_FUNC_ADD_REFRESH_WHAT = 2017;
    /**
     * 隐藏下拉刷新
     */
    public static final int HANDLER_FUNC_HIDE_REFRESH_WHAT = 2018;
    /**
     * 下载文件
     */
    public static final int HANDLER_FUNC_DOWNLOAD_FILE_WHAT = 2020;
    /**
     * 删除下拉刷新
     */
    public static final int HANDLER_FUNC_REMOVE_REFRESH_WHAT = 2019;
    /**
     * 添加左上方按钮方法
     */
    public static final int HANDLER_FUNC_ADD_LEFT_BUTTON_WHAT = 2021;
    /**
     * 删除左上方按钮方法
     */
    public static final int HANDLER_FUNC_REMOVE_LEFT_BUTTON_WHAT = 2022;
    /**
     * 私募检测
     */
    public static final int HANDLER_FUNC_SIMU_CHECK_WHAT = 2023;

    /**
     * 点返回是否存在回退方法
     */
    public static final int HANDLER_FUNC_IS_EXISTS_BACK_FUNC_WHAT = 2024;
    /**
     * 分析事件属性方法
     */
    public static final int HANDLER_FUNC_ANALYSIS_EVENT_ATTR_WHAT = 2025;
    /**
     * 开始计时,用于页面性能统计
     */
    public static final int HANDLER_FUNC_BEGIN_TICK_WHAT = 2026;
    /**
     * 耗时结束
     */
    public static final int HANDLER_FUNC_END_TICK_WHAT = 2027;
    /**
     * 基类方法
     * <br>只有一个参数
     * JS 传递给Native的值
     */
    public static final int HANDLER_FUNC_PASS_VALUE_TO_NATIVE = 2028;
    /**
     * 行为统计
     */
    public static final int HANDLER_FUNC_HB_ANALISY = 2029;
    /**
     * OTA行为统计
     */
    public static final int HANDLER_FUNC_HB_ANALISY_OTA = 2030;
    /**
     * 弹起HB键盘
     */
    @Deprecated()
    public static final int HANDLER_FUNC_CALL_KEYBOARD = 2031;
    /**
     * 退出重新登录
     */
    public static final int HANDLER_FUNC_RE_LOGING = 2032;
    /**
     * 添加基金自选
     */
    public static final int HANDLER_FUNC_ADD_FUND_OPTIONAL = 2033;
    /**
     * 添加资讯自选
     */
    public static final int HANDLER_FUNC_ADD_NEWS_OPTIONAL = 2034;
    /**
     * 点击行为统计
     */
    public static final int HANDLER_FUNC_HB_ANALISY_CLICK = 2035;
    /**
     * 删除自选
     */
    public static final int HANDLER_FUNC_DELETE_OPTIONAL = 2036;
    /**
     * 是否已自选
     */
    public static final int HANDLER_FUNC_EXISTES_OPTIONAL = 2037;
    /**
     * 是否已自选(保存)
     */
    public static final int HANDLER_FUNC_EXISTES_OPTIONAL_SAVE = 2038;
    /**
     * 跳转到评论
     */
    public static final int HANDLER_FUNC_COMMENT_WHAT = 2039;
    /**
     * 图片分享
     */
    public static final int HANDLER_SHARE_IMAGE_TOPLATFORM = 2040;
    /**
     * h5 性能信息回报
     */
    public static final int HANDLER_H5_PERFORM_TO_NATIVE = 2041;
    /**
     * h5 错误信息回报
     */
    public static final int HANDLER_H5_EXCEPTION_TO_NATIVE = 2042;
    /**
     * 刷新页面,携带参数
     */
    public static final int HANDLER_RELOAD_PAGE = 2045;

    /**
     * 显示登陆模块
     */
    public static final int HANDLER_MODULE_LOGIN_WHAT = 1000;
    /**
     * 显示注册模块
     */
    public static final int HANDLER_MODULE_REGISTER_WHAT = 1001;
    /**
     * 显示手势登录
     */
    public static final int HANDLER_MODULE_GESTURE_LOGIN_WHAT = 1002;
    /**
     * 忘记交易密码
     */
    public static final int HANDLER_MODULE_FOREGET_PWD_WHAT = 1003;
    /**
     * 客户联系电话
     */
    public static final int HANDLER_MODULE_CALL_PHONE_WHAT = 1004;
    /**
     * 意见反馈
     */
    public static final int HANDLER_MODULE_SUGGESTION_WHAT = 1005;
    /**
     * 持仓协议
     */
    public static final int HANDLER_MODULE_PC_PROTOCOL_WHAT = 1006;
    /**
     * 定期宝
     */
    public static final int HANDLER_MODULE_FIXED_MGR_WHAT = 1007;
    /**
     * 提现
     */
    public static final int HANDLER_MODULE_DRAW_MONEY_WHAT = 1008;
    /**
     * 充值
     */
    public static final int HANDLER_MODULE_DEPOSIT_MONEY_WHAT = 1009;
    /**
     * 绑定银行卡
     */
    public static final int HANDLER_MODULE_BIND_BANKCARD_WHAT = 1010;
    /**
     * 银行卡管理
     */
    public static final int HANDLER_MODULE_BANK_MGR_WHAT = 1011;
    /**
     * 选择银行卡
     */
    public static final int HANDLER_MODULE_SELECT_BANK_WHAT = 1012;
    /**
     * 打开新web窗口
     */
    public static final int HANDLER_MODULE_NEW_WEBVIEW_WHAT = 1013;
    /**
     * 打开协议新web窗口
     */
    public static final int HANDLER_MODULE_PROTOCOL_WEBVIEW_WHAT = 1014;
    /**
     * 关闭当前web窗口
     */
    public static final int HANDLER_MODULE_CLOSE_CUR_WEBVIEW_WHAT = 1015;
    /**
     * 查看私募基金详情
     */
    public static final int HANDLER_MODULE_SIMU_DETAILS_WHAT = 1016;
    /**
     * 查看私募基金排行
     */
    public static final int HANDLER_MODULE_SIMU_RANK_WHAT = 1017;
    /**
     * 基金搜索
     */
    public static final int HANDLER_MODULE_SEARCH_WHAT = 1018;
    /**
     * 上传图片
     */
    @Deprecated
    public static final int HANDLER_MODULE_UPLOAD_IMG_WHAT = 1019;
    /**
     * 显示浮层模块
     */
    public static final int HANDLER_MODULE_SHARE_DIG_WHAT = 1020;
    /**
     * 查看用户风险属性修改数据
     */
    public static final int HANDLER_MODULE_USER_RISK_MODIFY_WHAT = 1021;

    /**
     * 显示键盘
     */
    public static final int HANDLER_MODULE_KEYBOARD_SHOW = 1022;
    /**
     * 隐藏键盘
     */
    public static final int HANDLER_MODULE_KEYBOARD_HIDE = 1023;

    /**
     * 专栏
     */
    public static final int HANDLER_MODULE_ZHUAN_LAN = 1024;
    /**
     * 全部评论列表
     */
    public static final int HANDLER_MODULE_ALL_COMMENT_LIST = 1025;
    /**
     * h5所有资产列表
     */
    public static final int HANDLER_MODULE_PROPERTY_PIGGY = 1026;
    /**
     * 查看理财规划
     */
    public static final int HANDLER_MODULE_PLAN = 1027;
    /**
     * 实名认证
     */
    public static final int HANDLER_MODULE_REAL_NAME = 1028;

    /**
     * 设置交易密码
     */
    public static final int HANDLER_MODULE_SET_TRADE_PWD = 1029;
    /**
     * 查看基金老账户列表
     */
    public static final int HANDLER_MODULE_FUND_HOLD_LIST = 1031;
    /**
     * 公共模块
     */
    public static final int HANDLER_MODULE_COMMON_JS_NATIVE = 1034;
    /**
     * 开户结果上报
     */
    public static final int HANDLER_MODULE_OPENACCOUNT_TO_NATIVE = 1035;
    /**
     * 判断是否包含方法
     */
    public static final int HANDLER_METHOD_IS_CONTAIN = 1036;
}
