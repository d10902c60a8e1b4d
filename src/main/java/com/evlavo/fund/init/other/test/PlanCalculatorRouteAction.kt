/*
 * Opens the plan calculator fragment at /gm/FragPlanCalculator with an empty title and a fixed ID.
 */
package com.evlavo.fund.init.other.test

import router.RouteStarter
import router.Router
import router.fragmentPathTarget
import router.params

/**
 * 计算器跳转动作：打开 `/gm/FragPlanCalculator`
 * 示例 ID 为 519212。
 */
object PlanCalculatorRouteAction : (RouteStarter) -> Unit {
    /**
     * @param from 路由发起方
     */
    override fun invoke(from: RouteStarter) {
        // IT_ID is put as the string "519212", not as a number.
        Router.newBuilder()
            .withInterceptor(from)
            .withOptions(fragmentPathTarget("/gm/FragPlanCalculator"))
            .withLifecycle(params().title("").putString("IT_ID", "519212").build())
            .build()
            .execute()
    }
}
