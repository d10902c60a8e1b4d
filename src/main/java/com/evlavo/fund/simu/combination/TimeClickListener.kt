/*
 * A debounced click posts true under the event bus key BUS_KEY_SIMU_COMBINE_TIME_CLICK, so any
 * subscriber to that key can react.
 */
package com.evlavo.fund.simu.combination

import android.view.View
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.lib.utils.DebouncedClickListener

class TimeClickListener internal constructor() : DebouncedClickListener() {
    override fun onDebouncedClick(v: View?) {
        EventBus.getInstance().with("BUS_KEY_SIMU_COMBINE_TIME_CLICK").postValue(true)
    }

}
