/*
 * Holds one shared integer default, DEFAULT_INDEX, set to 1, for the configuration package.
 */
package com.evlavo.fund.simu.mine.configuration

object ConfigDefaults {
    const val DEFAULT_INDEX = 1
}
