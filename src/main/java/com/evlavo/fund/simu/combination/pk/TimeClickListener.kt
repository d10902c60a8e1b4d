/*
 * Each debounced click posts true on the event bus under BUS_KEY_SIMU_COMBINE_TIME_CLICK.
 */
package com.evlavo.fund.simu.combination.pk

import android.view.View

import com.evlavo.fund.base.bus.EventBus
import com.evlavo.lib.utils.DebouncedClickListener

class TimeClickListener: DebouncedClickListener() {
    override fun onDebouncedClick(view: View?) {
       EventBus.getInstance().with("BUS_KEY_SIMU_COMBINE_TIME_CLICK").postValue(true)
    }
}
