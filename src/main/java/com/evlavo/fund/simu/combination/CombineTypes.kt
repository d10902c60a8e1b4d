/*
 * Holds three integer type codes, valued one to three.
 */
package com.evlavo.fund.simu.combination

object CombineTypes {
    const val TYPE_ONE = 1
    const val TYPE_TWO = 2
    const val TYPE_THREE = 3
}
