/*
 * Opens /common/AtyCertLoad by path from the application context.
 */
package com.evlavo.fund.init.other.test

import com.evlavo.lib.compont.GlobalApp
import router.RouteStarter
import router.Router
import router.pathTarget

/**
 * 证书加载跳转动作：以应用 Context（[GlobalApp]）构建路由，按路径打开 `/common/AtyCertLoad`，不带额外参数。
 */
object CertLoadRouteAction : (RouteStarter) -> Unit {
    /**
     * The route is built from GlobalApp, not from the given starter, and adds no interceptor or
     * parameters.
     */
    override fun invoke(it: RouteStarter) {
        Router.forContext(GlobalApp.getApp())
            .withOptions(pathTarget("/common/AtyCertLoad"))
            .build()
            .execute()
    }
}
