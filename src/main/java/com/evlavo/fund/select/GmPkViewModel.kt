/*
 * Holds one on/off PK-mode flag as LiveData, starting off. togglePkMode flips the flag, and get
 * hands out the instance scoped to a FragmentActivity, so every screen under one activity shares
 * it.
 */
package com.evlavo.fund.select

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * 基金筛选列表的 PK 模式状态（每个页面一份）。
 */
class GmPkViewModel : ViewModel() {

    private val pkMode = MutableLiveData<Boolean>(false)

    fun getPkModeData(): LiveData<Boolean> = pkMode

    fun togglePkMode() {
        // A null value counts as off; assigning value must happen on the main thread.
        pkMode.value = !(pkMode.value ?: false)
    }

    companion object {
        /** 页面（FragmentActivity）的 PK 状态，其它 context 没有 */
        fun get(context: Context?): GmPkViewModel? {
            return if (context is FragmentActivity) ViewModelProvider(context).get(GmPkViewModel::class.java) else null
        }
    }
}
