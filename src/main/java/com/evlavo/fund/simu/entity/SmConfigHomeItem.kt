/*
 * Holds one configuration record with period and evaluation strings, single-share figures, two
 * optional lists of Primary and an external asset count, and flattens it into a Parcel.
 * writeToParcel and createFromParcel in CREATOR walk the fields in one fixed order: two strings,
 * the primaryDetail block, seven strings, the balancePrimaryDetail block, then externalAssetCount.
 * Each list block is a 1/0 presence flag, the size, then each Primary written by its own
 * writeToParcel and read back by Primary.CREATOR. A null list stays null after the round trip; an
 * empty one comes back empty.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.AbsBody

/**
 * 配置 数据结构
 */
data class SmConfigHomeItem(
        val timePeriod: String?,
        val yjgd: String?,
        val primaryDetail: List<Primary>?,//一级资产
        val confEval: String?,
        val kfxdf: String?,//可分析单份
        val csydf: String?,//测试样本单份
        val ldxdf: String?,//流动性单份
        val tjkfxdf: String?,//推荐单份可分析单份
        val tjcsydf: String?,//推荐单份测试样本单份
        val tjldxdf: String?,//推荐单份流动性单份
        val balancePrimaryDetail: List<Primary>?,
        val externalAssetCount: String?//外部资产数量
) : AbsBody(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timePeriod)
        parcel.writeString(yjgd)
        // Flag 1 plus size precede the Primary records; a null list writes only flag 0, so the
        // reader knows not to expect a size.
        primaryDetail?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (primary in it) {
                primary.writeToParcel(parcel, 0)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(confEval)
        parcel.writeString(kfxdf)
        parcel.writeString(csydf)
        parcel.writeString(ldxdf)
        parcel.writeString(tjkfxdf)
        parcel.writeString(tjcsydf)
        parcel.writeString(tjldxdf)
        // Same flag, size, records layout as primaryDetail, placed after the seven single-share
        // strings; moving it changes the position of every later field.
        balancePrimaryDetail?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (primary in it) {
                primary.writeToParcel(parcel, 0)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        // Written last and read last, after the second list block.
        parcel.writeString(externalAssetCount)
    }

    companion object CREATOR : Parcelable.Creator<SmConfigHomeItem> {

        override fun createFromParcel(parcel: Parcel): SmConfigHomeItem {
            val timePeriod = parcel.readString()
            val yjgd = parcel.readString()
            var primaryDetail: MutableList<Primary>? = null
            // A 0 flag leaves primaryDetail null and skips straight to confEval.
            if (parcel.readInt() != 0) {
                val len = parcel.readInt()
                primaryDetail = ArrayList<Primary>(len)
                var index = 0
                // With len 2, two Primary records are consumed; Primary.CREATOR has to read
                // exactly what Primary.writeToParcel wrote, or every later field is read from the
                // wrong place.
                while (index != len) {
                    val primary = Primary.CREATOR.createFromParcel(parcel)
                    primaryDetail.add(primary)
                    index++
                }
            }
            val confEval = parcel.readString()
            val kfxdf = parcel.readString()
            val csydf = parcel.readString()
            val ldxdf = parcel.readString()
            val tjkfxdf = parcel.readString()
            val tjcsydf = parcel.readString()
            val tjldxdf = parcel.readString()
            var balancePrimaryDetail: MutableList<Primary>? = null
            // Mirrors the balancePrimaryDetail block in writeToParcel, read only after the seven
            // single-share strings.
            if (parcel.readInt() != 0) {
                val len = parcel.readInt()
                balancePrimaryDetail = ArrayList<Primary>(len)
                var index = 0
                while (index != len) {
                    val primary = Primary.CREATOR.createFromParcel(parcel)
                    balancePrimaryDetail.add(primary)
                    index++
                }
            }
            val externalAssetCount = parcel.readString()

            // Arguments follow the constructor's declaration order, which differs from nothing in
            // the read order, so the locals map one to one.
            return SmConfigHomeItem(timePeriod, yjgd, primaryDetail, confEval, kfxdf, csydf,
                    ldxdf, tjkfxdf, tjcsydf, tjldxdf, balancePrimaryDetail, externalAssetCount)
        }

        override fun newArray(size: Int): Array<SmConfigHomeItem?> {
            return arrayOfNulls(size)
        }
    }
}
