/*
 * Opens the round-table list fragment at /sm/FragRoundTableList from the calling starter, passing
 * the title "圆桌会" as a lifecycle parameter.
 */
package com.evlavo.fund.init.other.test

import router.RouteStarter
import router.Router
import router.fragmentPathTarget
import router.params

/**
 * 圆桌会列表页跳转动作：打开 `/sm/FragRoundTableList`，并携带页面标题参数。
 */
object RoundTableRouteAction : (RouteStarter) -> Unit {
    /**
     * @param from 路由发起方
     */
    override fun invoke(from: RouteStarter) {
        // The chain runs in order: interceptor, fragment target, title bundle, then build() and
        // execute().
        Router.newBuilder()
            .withInterceptor(from)
            .withOptions(fragmentPathTarget("/sm/FragRoundTableList"))
            .withLifecycle(params().title("圆桌会").build())
            .build()
            .execute()
    }
}
