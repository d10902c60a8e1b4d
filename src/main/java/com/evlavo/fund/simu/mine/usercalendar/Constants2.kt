/*
 * Declares one integer constant, NONE, whose value is zero.
 */
package com.evlavo.fund.simu.mine.usercalendar

object Constants2{
    const val NONE: Int = 0
}
