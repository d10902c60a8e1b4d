/*
 * Opens the personal home fragment at /sm/FragQuestionMineHome with a title and an int type flag.
 */
package com.evlavo.fund.init.other.test

import router.RouteStarter
import router.Router
import router.fragmentPathTarget
import router.params

/**
 * 个人主页跳转动作：打开 `/sm/FragQuestionMineHome`，类型参数 IT_TYPE 为 2。
 */
object MineHomeRouteAction : (RouteStarter) -> Unit {
    /**
     * @param from 路由发起方
     */
    override fun invoke(from: RouteStarter) {
        // IT_TYPE is stored as the int 2 in the same bundle as the title "个人主页".
        Router.newBuilder()
            .withInterceptor(from)
            .withOptions(fragmentPathTarget("/sm/FragQuestionMineHome"))
            .withLifecycle(params().title("个人主页").putInt("IT_TYPE", 2).build())
            .build()
            .execute()
    }
}
