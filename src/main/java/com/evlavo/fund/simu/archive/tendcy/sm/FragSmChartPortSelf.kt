/*
 * Adds a time-setting row to the portfolio trend chart. Once the base fragment has built its view,
 * the row is shown, its text tracks the chart date from onChartDateSet, and a debounced tap posts
 * true on an event-bus channel for other code to handle.
 */
package com.evlavo.fund.simu.archive.tendcy.sm

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.simu.R
import com.evlavo.lib.utils.DebouncedClickListener

/**
 * 组合走势图，显示时间设置入口
 */
class FragSmChartPortSelf : FragSmChartPortNew() {
    override fun initView(root: View, savedInstanceState: Bundle?) {
        super.initView(root, savedInstanceState)
        // This runs after super.initView, so the layout exists; requireView() throws if the
        // fragment has no view.
        initTimeSetting()
    }

    private fun initTimeSetting() {
        requireView().findViewById<RelativeLayout>(R.id.lay_time_setting)?.setVisibility(View.VISIBLE)
        requireView().findViewById<TextView>(R.id.tv_time_setting)?.setOnClickListener(TimeClickListener())
    }

    override fun onChartDateSet(sDate: String?) {
        requireView().findViewById<TextView>(R.id.tv_time_setting)?.setText(sDate)
    }


    internal class TimeClickListener : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            // 通知时间设置入口被点击
            EventBus.getInstance().with("BUS_KEY_SIMU_TIME_CLICK").postValue(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
