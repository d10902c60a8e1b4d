/*
 * Opens the forum home fragment at /sm/FragForumHome from the calling starter.
 */
package com.evlavo.fund.init.other.test

import router.RouteStarter
import router.Router
import router.fragmentPathTarget

/**
 * 论坛首页跳转动作：打开 `/sm/FragForumHome`。
 */
object ForumHomeRouteAction : (RouteStarter) -> Unit {
    /**
     * @param from 路由发起方
     */
    override fun invoke(from: RouteStarter) {
        // There is no withLifecycle step, so no title or extra parameters are sent.
        Router.newBuilder()
            .withInterceptor(from)
            .withOptions(fragmentPathTarget("/sm/FragForumHome"))
            .build()
            .execute()
    }
}
