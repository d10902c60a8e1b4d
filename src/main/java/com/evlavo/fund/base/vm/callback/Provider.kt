/*
 * Declares a supplier whose get returns a value; ConditionalCallback uses one as its condition.
 */
package com.evlavo.fund.base.vm.callback

fun interface Provider<T> {
    fun get(): T
}
