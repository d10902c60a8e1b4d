/*
 * ARouter provider contract for reading and setting an authorization state.
 */
package com.evlavo.userdata.business

import com.alibaba.android.arouter.facade.template.IProvider

interface ApiSmAuthorize : IProvider {

    fun isAuthorized(): Boolean

    fun isSmAuthEnabled(): Boolean

    /**
     * 设置认证状态
     * */
    fun setAuthStatus(isAuth: String?)

    fun isAuthPending(): Boolean

}
