package com.evlavo.fund.simu.entity

import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

import kotlinx.android.parcel.Parcelize

/**
 * 推荐二维码
 */
@Parcelize
data class SmRecomendQrcodeBody(val adType: String?, val adImageUrl: String?, val iconUrl: String?,
                                val name: String?, val mobile: String?, val onClick: String?) : AbsNormalBody(), Parcelable
