package com.evlavo.fund.user.account.login;

import androidx.fragment.app.Fragment;

/**
 * 公募登录模块接口定义
 */
public interface LoginContracts {

    /**
     * 登录结果回调
     */
    interface LoginCallback {
        /**
         * 登录成功时，触发该回调
         * @param serverTime 服务器时间
         * @param custName 用户名
         * @param cardType 证件类型
         * @param cardId 证件号
         */
        void onLoginSuccess(long serverTime, String custName, String cardType, String cardId);

        /**
         * 登录成功后，打开账户结果页面
         * @param target 触发登录逻辑的页面
         * @param fromTrade 是否从交易入口触发登录逻辑
         * @param requestCode 请求码
         */
        void openResultPage(Fragment target, boolean fromTrade, int requestCode);
    }

}
