/*
 * Declares a no-argument callback that Kotlin lambdas can implement and call with ().
 */
package com.evlavo.fund.base.vm.callback

fun interface Action {
    operator fun invoke()
}
