/*
 * Parcelable response body holding one nullable URL string, so it passes through Bundles.
 */
package com.evlavo.fund.common.entity

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class BlacklistIPInfoBody(val xwyzUrl: String?) : AbsNormalBody(), Parcelable {
}
