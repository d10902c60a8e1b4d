/*
 * Acts as an ARouter navigation callback that, on arrival, opens the password login fragment from
 * the router's host Activity and passes the given Runnable to the builder as its fallback.
 */
package com.evlavo.fund.init.other.test

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import router.Router
import router.fragmentPathTarget

/**
 * 导航到达后从宿主 Activity 打开密码登录页，并把 [runnable] 交给路由构建器。
 */
class PasswordLoginCallback(
    private val router: FragTestRouter,
    private val runnable: Runnable,
) : NavCallback() {
    override fun onArrival(postcard: Postcard?) {
        // The !! throws NullPointerException if hostActivity() returns null when the callback
        // arrives.
        val activity: FragmentActivity = router.hostActivity()!!
        // The Router decides when runnable runs, since it is only registered through withFallback.
        Router.forActivity(activity)
            .withOptions(fragmentPathTarget("/login_impl/FragLoginWithPassword"))
            .withFallback(runnable)
            .build()
            .execute()
    }
}
