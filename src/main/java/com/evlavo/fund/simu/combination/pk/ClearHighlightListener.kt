package com.evlavo.fund.simu.combination.pk

import android.view.MotionEvent
import android.view.View
import com.evlavo.fund.base.bus.EventBus

/** Clears the highlighted item on any touch without consuming the event. */
internal object ClearHighlightListener : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // Posts on every touch event, including moves, not just the first down.
        EventBus.getInstance().with("BUS_KEY_SIMU_COMBINE_CLEAR_HIGHLIGHT").postValue(true)
        // Returning false lets the view and its parents still handle the touch.
        return false
    }
}
