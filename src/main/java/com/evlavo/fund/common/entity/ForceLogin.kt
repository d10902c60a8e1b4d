/*
 * Holds a nullable hexratio string; @Keep stops shrinkers renaming it.
 */
package com.evlavo.fund.common.entity

import androidx.annotation.Keep

@Keep
data class ForceLogin(val hexratio: String?) {
}
