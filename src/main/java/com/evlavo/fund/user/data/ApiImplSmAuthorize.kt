/*
 * Answers authorization questions from the first SmAuthorizeInfo record in the "SmAuthorize" data
 * store, which other modules reach through the route path. Each check queries the store again, and
 * setAuthStatus writes a changed isAuth back to it.
 */
package com.evlavo.fund.user.data

import android.content.Context
import android.text.TextUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.evlavo.fund.user.entity.SmAuthorizeInfo
import com.evlavo.userdata.business.ApiSmAuthorize

import datastore.DataStoreManager

/**
 * 对外提供授权信息查询，供其他模块使用
 */
@Route(path = "/user/ApiImplSmAuthorize")
class ApiImplSmAuthorize : ApiSmAuthorize {

    override fun init(context: Context?) {
    }

    /**
     * 是否持有HZHK产品
     */
    override fun isAuthorized(): Boolean {
        // A missing record or field compares unequal and gives false, because only the exact
        // string "1" counts.
        return TextUtils.equals(getSmAuthorizeInfo()?.hasHZHKProduct, "1")
    }

    /**
     * 是否已授权
     */
    override fun isSmAuthEnabled(): Boolean {
        return TextUtils.equals(getSmAuthorizeInfo()?.isAuth, "1")
    }

    /**
     * 持有HZHK产品但尚未授权
     */
    override fun isAuthPending(): Boolean {
        return isAuthorized() && !isSmAuthEnabled()
    }

    override fun setAuthStatus(isAuth: String?) {
        // When no record exists, nothing is written.
        getSmAuthorizeInfo()?.apply {
            setIsAuth(isAuth)
            DataStoreManager.getStore("SmAuthorize")?.update(this)
        }
    }

    private fun getSmAuthorizeInfo(): SmAuthorizeInfo? {
        return DataStoreManager
            .getStore("SmAuthorize")
            .query().getFirst() as SmAuthorizeInfo?
    }
}
