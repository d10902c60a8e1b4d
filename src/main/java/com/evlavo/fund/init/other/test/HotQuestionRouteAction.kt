/*
 * Opens the hot-question fragment at /sm/FragSmQuestionHot from the calling starter, using the
 * same builder chain as the other route actions.
 */
package com.evlavo.fund.init.other.test

import router.RouteStarter
import router.Router
import router.fragmentPathTarget
import router.params

/**
 * 热门问答页跳转动作：打开 `/sm/FragSmQuestionHot`，标题为空。
 */
object HotQuestionRouteAction : (RouteStarter) -> Unit {
    /**
     * @param from 路由发起方
     */
    override fun invoke(from: RouteStarter) {
        // The title is set to an empty string rather than left out of the parameter bundle.
        Router.newBuilder()
            .withInterceptor(from)
            .withOptions(fragmentPathTarget("/sm/FragSmQuestionHot"))
            .withLifecycle(params().title("").build())
            .build()
            .execute()
    }
}
