/*
 * Exposes one shared GmPkHelper, created on the first getGmPkHelper call through Kotlin's
 * synchronized lazy.
 */
package com.evlavo.fund.util

/**
 * 获取 GmPkHelper 单例
 * @return 当前 PK 选择助手实例
 */
fun getGmPkHelper(): GmPkHelper {
    return resolveGmPkHelper()
}

private fun resolveGmPkHelper(): GmPkHelper {
    return gmPkHelperLazy.value
}

// 使用 lazy 延迟创建线程安全的单例
private val gmPkHelperLazy: Lazy<GmPkHelper> = lazy {
    GmPkHelper()
}
