/*
 * Opens the product discussion list at /sm/FragSmQuestionFundList from the calling starter with a
 * fixed title.
 */
package com.evlavo.fund.init.other.test

import router.RouteStarter
import router.Router
import router.fragmentPathTarget
import router.params

/**
 * 产品讨论区入口动作：打开 `/sm/FragSmQuestionFundList`
 * 标题固定为“产品讨论区”。
 */
object ProductForumRouteAction : (RouteStarter) -> Unit {
    /**
     * @param from 路由发起方
     */
    override fun invoke(from: RouteStarter) {
        // Only the title is sent, so no fund or ID parameter reaches the list.
        Router.newBuilder()
            .withInterceptor(from)
            .withOptions(fragmentPathTarget("/sm/FragSmQuestionFundList"))
            .withLifecycle(params().title("产品讨论区").build())
            .build()
            .execute()
    }
}
