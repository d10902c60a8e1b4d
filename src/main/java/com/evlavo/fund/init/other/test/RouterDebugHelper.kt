/*
 * Logs the current Activity stack one second after being asked, for route debugging.
 * scheduleStackDump posts a delayed task to the application Handler. That task logs the stack size
 * and each Activity class, plus the current fragment for any AtyEmpty.
 */
package com.evlavo.fund.init.other.test

import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.home.list.ifNotEmpty
import com.evlavo.lib.aty.ActivityStack
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.LogUtils2

/**
 * 路由调试辅助：延时把当前 Activity 栈打印到日志。
 */
object RouterDebugHelper {
    /**
     * 遍历 ActivityStack 输出调试信息；若为 AtyEmpty，继续输出当前 Fragment。
     */
    private fun dumpActivityStack() {
        // The stack is read when the delayed task runs, not when the dump was scheduled.
        val stack = ActivityStack.getStack()
        LogUtils2.logVerbose("RouterMain", "activity.count:${stack.size}")
        stack.forEach {
            LogUtils2.logVerbose("RouterMain", "activity.class:${it.javaClass}")
            // Only AtyEmpty instances get the extra fragment line, logged through ifNotEmpty on
            // currentFragment.
            if (it is AtyEmpty) {
                it.currentFragment.ifNotEmpty { fragment ->
                    LogUtils2.logVerbose("RouterMain", "current.fragment:${fragment.javaClass}")
                }
            }
        }
    }

    /**
     * 延迟 1 秒后调用 [dumpActivityStack]。
     */
    private fun postStackDump() {
        // The 1000 ms delay lets the caller return first, so the dump shows the stack as it stands
        // one second later.
        GlobalApp.getApp().getHandler().postDelayed({ dumpActivityStack() }, 1000L)
    }

    /**
     * This is the public entry point; MainTabRouteAction calls it from its fallback.
     */
    fun scheduleStackDump() = postStackDump()
}
