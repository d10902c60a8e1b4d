/*
 * Carries a parsed suggestion response as a nullable list of Item entries, parcelable so it can
 * travel in Intents or Bundles.
 */
package com.evlavo.fund.simu.entity

import android.annotation.SuppressLint
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

import kotlinx.android.parcel.Parcelize

/**
 * @desc 问答搜索联想
 */

@SuppressLint("ParcelCreator")
@Parcelize
data class SmQuesSearchRecomendBody(val dataList: List<Item>?) : AbsNormalBody(), Parcelable {

    /**
     * Every field is nullable, so readers must check each one before use.
     */
    @Parcelize
    data class Item(val name: String?, val questionContent: String?, val code: String?, val type: String?,
                    val cpfl: String?, val questionId: String?) : Parcelable
}
