/*
 * Adds a click listener that ignores repeat clicks. The delay and the time of the last accepted
 * click are stored as view tags, and a click runs the block only when at least delay milliseconds
 * have passed since the last accepted one; rejected clicks leave that time unchanged.
 */
package com.dalrolor

import android.view.View
import com.evlavo.fund.base.R

/**
 * 设置点击事件，距上次触发不足 delay 毫秒的点击被忽略
 */
fun <T : View> T.clickWithTrigger(delay: Long = 500, block: View.OnClickListener) {
    triggerDelay = delay
    setOnClickListener {
        if (canTrigger()) {
            block.onClick(this)
        }
    }
}

/**
 * 上次点击的时间，使用id标记，防止冲突
 */
private var <T : View> T.lastTriggerTime: Long
    get() {
        return if (getTag(R.id.triggerLastTimeKey) != null) getTag(R.id.triggerLastTimeKey) as Long else 0L
    }
    set(value) {
        setTag(R.id.triggerLastTimeKey, value)
    }

/**
 * 下次点击的间隔，单位ms
 */
private var <T : View> T.triggerDelay: Long
    get() {
        return if (getTag(R.id.triggerDelayKey) != null) getTag(R.id.triggerDelayKey) as Long else -1L
    }
    set(value) {
        setTag(R.id.triggerDelayKey, value)
    }

private fun <T : View> T.canTrigger(): Boolean {
    val currentTime = System.currentTimeMillis()

    // With no stored time, lastTriggerTime reads 0, so the first click passes for any realistic
    // delay; for example, with delay 500, clicks at 1000 and 1400 ms after it give 400 < 500 and
    // are dropped.
    return if (currentTime - lastTriggerTime >= triggerDelay) {
        lastTriggerTime = currentTime
        true
    } else false
}
