/*
 * On every touch it posts true to the combine clear-highlight bus key, and returns false so the
 * touch is not consumed.
 */
package com.evlavo.fund.simu.combination

import android.view.MotionEvent
import android.view.View
import com.evlavo.fund.base.bus.EventBus

object ClearHighlightListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        EventBus.get().with("BUS_KEY_SIMU_COMBINE_CLEAR_HIGHLIGHT").postValue(true)
        return false
    }
}
