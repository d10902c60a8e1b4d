/*
 * Tracks whether the company detail has loaded, and turns click positions into analytics events.
 * markLoaded sets flag to true whatever entity it is given. clickEvent hands positions to
 * ClickStatCallback through a ConditionalCallback.
 */
package com.evlavo.fund.simu.archive.company

import androidx.databinding.ObservableField

import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.vm.callback.ConditionalCallback
import com.evlavo.fund.base.vm.callback.Consumer2
import com.evlavo.fund.simu.entity.CompanyDetail
import com.evlavo.lib.compont.GlobalApp

class CompanyDetailStateVM(viewModel: CompanyDetailVM) {

    val flag = ObservableField<Boolean>(false)

    fun markLoaded(entity: CompanyDetail) {
        flag.set(true)
    }

    val clickEvent = ConditionalCallback(ClickStatCallback())



    class ClickStatCallback : Consumer2<Int> {

        /**
         * 按点击位置上报统计事件
         */
        override fun accept(t: Int) {
            // Positions 0, 1 and 2 each send their own event id. Any other position reports
            // nothing.
            when (t) {
                0 -> {
                    AnalyticsHelper.trackEventVarargs(GlobalApp.getApp(), "86570")
                }
                1 -> {

                    AnalyticsHelper.trackEventVarargs(GlobalApp.getApp(), "86580")
                }
                2 -> {

                    AnalyticsHelper.trackEventVarargs(GlobalApp.getApp(), "86590")
                }
            }
        }
    }
}
