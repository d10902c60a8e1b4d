/*
 * Declares a log tag string that is visible only within this file.
 */
package com.evlavo.fund.init.other.test.status

private const val TAG = "FragTextLineChart"
