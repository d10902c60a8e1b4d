/*
 * Keeps the funds chosen for comparison, keyed by code in a LinkedHashMap so that getSelectedFunds
 * returns them in the order they were added, up to MAX_PK. addOrRemovePk and clear change the
 * selection and notify listeners: first onFundSelected or onFundDeselected for each fund, then
 * onSelectionChanged when it flips whether another fund can be added. A listener registered with a
 * LifecycleOwner context is removed when that owner is destroyed.
 */
package com.evlavo.fund.util

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.evlavo.lib.utils.AppLog

/**
 * 公募基金 PK 选择助手：记住已选的基金（按选择顺序），最多 [MAX_PK] 支，
 * 选择变化时通知注册的监听器（监听器随页面销毁而移除）。
 */
class GmPkHelper {

    /** 一支已选基金：代码、名称、分类名称、来源类型 */
    class PkFund(val code: String, val name: String?, val category: String?, val type: Int)

    companion object {
        const val MAX_PK = 3

        fun getInstance(): GmPkHelper = getGmPkHelper()
    }

    private val selected = LinkedHashMap<String, PkFund>()
    private val listeners = ArrayList<PkEventListener>()

    /**
     * Returns a copy, so the caller's list does not change when the selection changes later.
     */
    fun getSelectedFunds(): List<PkFund> = ArrayList(selected.values)

    fun isFundSelected(code: String?): Boolean = code != null && selected.containsKey(code)

    fun canAddPk(): Boolean = selected.size < MAX_PK

    /**
     * 加入（add 为 true）或移出一支基金；已满时不能再加入。
     * @return 是否改变了选择
     */
    fun addOrRemovePk(add: Boolean, code: String?, name: String?, category: String?, type: Int): Boolean {
        // A null or empty code changes nothing and notifies no one.
        if (code.isNullOrEmpty()) {
            return false
        }
        if (add) {
            // Adding a code that is already selected does nothing; its name, category and type are
            // not updated.
            if (selected.containsKey(code)) {
                return false
            }
            if (!canAddPk()) {
                AppLog.showToast("最多支持${MAX_PK}支基金同时比较")
                return false
            }
            val couldSelect = canAddPk()
            selected[code] = PkFund(code, name, category, type)
            // Walks a copy, so a listener that registers or is removed during the callback does
            // not disturb the loop.
            ArrayList(listeners).forEach { it.onFundSelected(code) }
            // couldSelect is always true at this point, so this fires only when this add fills the
            // last slot: going from 2 funds to 3 sends onSelectionChanged(false).
            if (couldSelect != canAddPk()) {
                ArrayList(listeners).forEach { it.onSelectionChanged(canAddPk()) }
            }
        } else {
            if (selected.remove(code) == null) {
                return false
            }
            ArrayList(listeners).forEach { it.onFundDeselected(code) }
            // Only a removal from a full selection (3 to 2) reports that adding is possible again;
            // going from 2 to 1 sends nothing.
            if (selected.size == MAX_PK - 1) {
                ArrayList(listeners).forEach { it.onSelectionChanged(true) }
            }
        }
        return true
    }

    /** 清空选择 */
    fun clear() {
        val codes = ArrayList(selected.keys)
        selected.clear()
        codes.forEach { code -> ArrayList(listeners).forEach { it.onFundDeselected(code) } }
        // Sent even when the selection was already empty.
        ArrayList(listeners).forEach { it.onSelectionChanged(true) }
    }

    /** 注册监听，context 是 LifecycleOwner 时在其销毁时移除 */
    fun registerPkEvent(listener: PkEventListener, context: Context?) {
        listeners.add(listener)
        // Any other context, or null, leaves the listener registered.
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        listeners.remove(listener)
                        // The observer removes itself after it runs, so the lifecycle does not
                        // keep holding it.
                        source.lifecycle.removeObserver(this)
                    }
                }
            })
        }
    }
}
