/*
 * Posts true on the touch-down bus key for each ACTION_DOWN and returns false, leaving the event
 * unconsumed for the view's own handling.
 */
package com.evlavo.fund.simu.pk

import android.view.MotionEvent
import android.view.View
import com.evlavo.fund.base.bus.EventBus

object TouchDownListener : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            EventBus.getInstance().with("BUS_KEY_PK_RESULT_TOUCH_DOWN").postValue(true)
        }
        return false
    }
}
