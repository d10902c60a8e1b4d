/*
 * Holds one bank account's codes, account fields and per-day and per-time limits, all as nullable
 * strings that default to null.
 */
package com.evlavo.fund.init.home.entity

import androidx.annotation.Keep

@Keep
data class BankQutoModel(
    val bankCode: String? = null,
    val bankName: String? = null,
    val custBankId: String? = null,
    val bankAcct: String? = null,
    val limitPerDay: String? = null,
    val limitPerTime: String? = null,
    val spNumber: String? = null,
    val pmtInstCode: String? = null,
    val offlineType: String? = null
)
