/*
 * Carries bank-related flags and popup text, held as strings rather than booleans, plus a nested
 * BankQutoModel; as an AbsBody subclass it can be used wherever that base type is expected.
 */
package com.evlavo.fund.init.home.entity

import androidx.annotation.Keep
import com.evlavo.fund.net.entity.common.AbsBody

@Keep
data class MineBankDirect(
    val bankGoto: String? = null,
    val bubbleTip: String? = null,
    val directOpenFlag: String? = null,
    val popFlag: String? = null,
    val popDesc: String? = null,
    val popTitle: String? = null,
    val signChannelFlag: String? = null,
    val bankQutoModel: BankQutoModel? = null
) : AbsBody()
