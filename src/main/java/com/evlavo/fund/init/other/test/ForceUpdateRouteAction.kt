/*
 * Opens the force-update fragment at /upgrade/FragForceUpdateApp from the calling starter.
 */
package com.evlavo.fund.init.other.test

import router.RouteStarter
import router.Router
import router.fragmentPathTarget

/**
 * 强制升级页跳转动作：打开 `/upgrade/FragForceUpdateApp`。
 */
object ForceUpdateRouteAction : (RouteStarter) -> Unit {
    /**
     * @param from 路由发起方
     */
    override fun invoke(from: RouteStarter) {
        // No parameters are attached, so the target gets no title.
        Router.newBuilder()
            .withInterceptor(from)
            .withOptions(fragmentPathTarget("/upgrade/FragForceUpdateApp"))
            .build()
            .execute()
    }
}
