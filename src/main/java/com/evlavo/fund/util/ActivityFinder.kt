/*
 * Resolves an Activity from any Context. findActivity delegates to ActivityUtils, and
 * findActivityOrTop falls back to the top entry of ActivityStack when that lookup yields null.
 */
package com.evlavo.fund.util

import android.app.Activity
import android.content.Context

import com.evlavo.lib.aty.ActivityStack
import com.evlavo.lib.utils.ActivityUtils

/**
 * Activity 查找工具。
 * 通过 @JvmStatic 保证在Java中以静态方法的方式访问 ActivityFinder.findActivity 等。
 */
object ActivityFinder {

    /**
     * 从上下文中查找 Activity。
     *
     * @param context 任意上下文。
     */
    @JvmStatic
    fun findActivity(context: Context): Activity? {
        val activity = ActivityUtils.getActivity(context)
        if (activity != null) {
            return activity
        }
        // Returns null when the context does not lead to an Activity; callers that need a fallback
        // use findActivityOrTop.
        return null
    }

    /**
     * 如果从上下文无法获取 Activity，则默认取栈顶 Activity。
     *
     * @param context 任意上下文。
     */
    @JvmStatic
    fun findActivityOrTop(context: Context): Activity? {
        return findActivity(context) ?: getTopActivity()
    }

    /**
     * 返回 Activity 栈顶的 Activity。
     */
    @JvmStatic
    fun getTopActivity(): Activity? {
        return ActivityStack.getStack().let { if (it.isEmpty()) null else it.peek() }
    }
}
