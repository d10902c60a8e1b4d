/*
 * Opens /main/AtyTbMain from the application context on tab index 4, with new-task and clear-top
 * flags, and registers a stack dump as the fallback.
 */
package com.evlavo.fund.init.other.test

import android.content.Intent
import com.evlavo.lib.compont.GlobalApp
import router.RouteStarter
import router.Router
import router.params
import router.pathTarget

/**
 * 主 Tab 页跳转动作：以应用 Context 打开 `/main/AtyTbMain` 并切到索引为 4 的 tab
 *
 * - 路由回调中调用 [RouterDebugHelper.scheduleStackDump] 输出调试信息。
 */
object MainTabRouteAction : (RouteStarter) -> Unit {
    /**
     * The starter argument is not used; the route always starts from the application context.
     */
    override fun invoke(it: RouteStarter) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when an Activity is started from a non-Activity
        // context such as the application, and CLEAR_TOP removes the Activities above an existing
        // instance.
        Router.forContext(GlobalApp.getApp())
            .withOptions(pathTarget("/main/AtyTbMain"))
            .withLifecycle(
                // 切换到索引为 4 的 tab
                params().putInt("TAB_INDEX", 4)
                    // 以新任务启动，并清除栈中其上的页面
                    .flags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .build()
            )
            // 延时打印当前 Activity 栈
            .withFallback { RouterDebugHelper.scheduleStackDump() }
            .build()
            .execute()
    }
}
