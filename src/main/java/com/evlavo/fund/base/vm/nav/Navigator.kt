/*
 * Defines page navigation and view-state switching; the no-argument and path-only navigateTo
 * overloads both pass animated and finishCurrent as true.
 */
package com.evlavo.fund.base.vm.nav

/**
 * 页面状态与跳转管理类
 */
interface Navigator {
    fun navigateTo(path: String?, animated: Boolean, finishCurrent: Boolean)

    fun navigateTo() {
        navigateTo(null, true, true)
    }

    fun navigateTo(path: String?) {
        navigateTo(path, true, true)
    }

    fun navigateBack(path: String)
    fun showContent()
    fun showError()
    fun showEmpty()
    fun dismissDialog()
}
