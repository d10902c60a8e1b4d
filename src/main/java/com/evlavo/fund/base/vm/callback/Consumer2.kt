/*
 * Declares a single-argument callback that receives a value and returns nothing.
 */
package com.evlavo.fund.base.vm.callback

fun interface Consumer2<T> {
    fun accept(value: T)
}
