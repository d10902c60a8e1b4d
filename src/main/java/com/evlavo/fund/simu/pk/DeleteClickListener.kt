/*
 * Single-method callback that reports the list position whose delete control was tapped.
 */
package com.evlavo.fund.simu.pk

fun interface DeleteClickListener {
    fun onDelete(position: Int)
}
