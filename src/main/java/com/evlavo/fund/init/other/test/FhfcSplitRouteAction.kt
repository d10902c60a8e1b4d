/*
 * Opens the dividend-split fragment at /sm/FragSmDetailsTradeFhfc with a title, a fixed fund code
 * and a Boolean type flag.
 */
package com.evlavo.fund.init.other.test

import router.RouteStarter
import router.Router
import router.fragmentPathTarget
import router.params

/**
 * 分红拆分跳转动作：打开 `/sm/FragSmDetailsTradeFhfc`
 *
 * - 携带测试用基金代码，IT_TYPE 为 false。
 */
object FhfcSplitRouteAction : (RouteStarter) -> Unit {
    /**
     * 打开分红拆分页，并附带测试用基金代码与类型
     * @param from 路由发起方
     */
    override fun invoke(from: RouteStarter) {
        // IT_TYPE is a Boolean false here but an int in MineHomeRouteAction, so each target reads
        // the key with its own type.
        Router.newBuilder()
            .withInterceptor(from)
            .withOptions(fragmentPathTarget("/sm/FragSmDetailsTradeFhfc"))
            .withLifecycle(
                params()
                    .title("分红拆分")
                    .putString("IT_FUND_CODE", "SZZ688")
                    .putBoolean("IT_TYPE", false)
                    .build()
            )
            .build()
            .execute()
    }
}
