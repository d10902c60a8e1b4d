/*
 * Declares the screen contract for the combination list: the view shows items, loading state and
 * refresh completion, and the presenter reorders, saves and restores items, optionally with a
 * selection map of String keys to Boolean.
 */
package com.evlavo.fund.simu.combination.create

import android.os.Bundle
import com.evlavo.fund.base.mvp.MvpView
import com.evlavo.fund.simu.entity.SmGroupListBody

/**
 * 模拟组合首页-UI契约
 */
interface SmGroupContract {
    interface GroupListView : MvpView {
        fun showItems(items: MutableList<SmGroupListBody.Item>?)
        fun setLoading(requesting: Boolean)
        fun onRefreshDone()
    }

    interface GroupListPresenter {
        fun updateItemOrder(items: MutableList<SmGroupListBody.Item>?)
        fun saveItemsAndSelection(items: MutableList<SmGroupListBody.Item>?, selection: MutableMap<String, Boolean>?)
        fun restoreFromArguments(args: Bundle?)
        fun saveItems(items: MutableList<SmGroupListBody.Item>?)
    }
}
