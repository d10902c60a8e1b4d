/*
 * Holds a response body: a list of fund items plus a string-to-string map, parcelable for Android
 * components. Each Item keeps its raw fields private and exposes code, name and category, which
 * all switch together to the replacement fields whenever thjjdm is non-empty.
 */
package com.evlavo.fund.simu.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody
import com.evlavo.lib.utils.StringUtils2
import kotlinx.android.parcel.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
data class CombineXgxChartData(
    val thList: List<Item>?,
    val xgxMap: HashMap<String, String>?,
) : AbsNormalBody(), Parcelable {

    @Parcelize
    data class Item(
        private val jjdm: String?,
        private val cpfl: String?,
        private val jjjc: String?,
        private val thjjdm: String?,
        private val thjjCpfl: String?,
        private val thjjjc: String?
    ) : Parcelable {

        // The replacement fund's values take precedence when its code is present
        val code: String?
            get() = if (!StringUtils2.isEmpty(thjjdm)) thjjdm else jjdm
        /**
         * For example, with thjjdm empty the name is jjjc even if thjjjc holds a value, so the
         * three values never mix the two funds.
         */
        val name: String?
            get() = if (!StringUtils2.isEmpty(thjjdm)) thjjjc else jjjc

        /**
         * This is a function rather than a property because a property named cpfl would clash with
         * the private constructor property cpfl.
         */
        fun getCpfl(): String? = if (!StringUtils2.isEmpty(thjjdm)) thjjCpfl else cpfl
    }
}
