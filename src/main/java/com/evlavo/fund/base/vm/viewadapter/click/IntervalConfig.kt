/*
 * Mutable defaults that bindOnClick reads when a layout omits the throttling attributes.
 */
package com.evlavo.fund.base.vm.viewadapter.click

object IntervalConfig {
     var interval: Boolean = false
     var intervalMilliseconds: Int = 500
}
