/*
 * Wraps either a no-argument action or a value consumer behind an optional condition that is
 * checked again on every call.
 */
package com.evlavo.fund.base.vm.callback

class ConditionalCallback<T> {
    private var action: Action? = null
    private var consumer: Consumer2<T>? = null
    private var condition: Provider<Boolean>? = null

    constructor(action: Action?) {
        this.action = action
    }

    constructor(consumer: Consumer2<T>?) {
        this.consumer = consumer
    }

    constructor(action: Action?, condition: Provider<Boolean>?) {
        this.action = action
        this.condition = condition
    }

    constructor(consumer: Consumer2<T>?, condition: Provider<Boolean>?) {
        this.consumer = consumer
        this.condition = condition
    }

    fun run() {
        if (checkCondition()) {
            action?.invoke()
        }
    }

    /**
     * Only the consumer runs here, so a callback built from an action does nothing on accept.
     */
    fun accept(value: T) {
        if (checkCondition()) {
            consumer?.accept(value)
        }
    }

    /**
     * A missing condition counts as true, so callbacks built without one always fire.
     */
    private fun checkCondition(): Boolean {
        return condition?.let { it.get() } ?: true
    }


}
