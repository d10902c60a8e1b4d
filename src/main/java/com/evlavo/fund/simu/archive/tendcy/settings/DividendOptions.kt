/*
 * Holds a shared, mutable list of two dividend-handling labels, filled once when the object is
 * first initialised.
 */
package com.evlavo.fund.simu.archive.tendcy.settings

/**
 *
 *
 * 公用常量
 *
 */
object DividendOptions {

    val options: MutableList<String> = ArrayList()

    init {
        options.add("分红再投资")
        options.add("分红不再投")
    }

}
