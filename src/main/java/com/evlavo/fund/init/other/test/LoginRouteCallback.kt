/*
 * Acts as an ARouter navigation callback that, on arrival, logs through FragTestRouter, looks up
 * the Activity registered for the postcard path, and starts a password-type login from that
 * Activity.
 */
package com.evlavo.fund.init.other.test

import bundle.BundleBuilder
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.evlavo.lib.aty.ActivityStack
import com.evlavo.login.api.LoginService
import app.login.LoginParams
import app.login.LoginType
import account.UserApis

/**
 * ARouter 导航到达后的回调。
 *
 * 记录日志，并在找到目标路径对应的 Activity 时以密码方式发起登录。
 */
class LoginRouteCallback(private val router: FragTestRouter) : NavCallback() {
    override fun onArrival(postcard: Postcard?) {
        FragTestRouter.log(router, "接收到回调")
        // The !! throws if the postcard is null, and the method returns before logging in when
        // ActivityStack has no Activity for the path.
        val activity = ActivityStack.findActivity(postcard!!.path) ?: return
        // Passes the password login type and null as the second argument of login.
        UserApis.getProvider(LoginService::class.java).login(
            LoginParams(activity, LoginType.password, BundleBuilder.create("")),
            null
        )
    }
}
