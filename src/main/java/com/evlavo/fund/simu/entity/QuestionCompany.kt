/*
 * Holds a fund company's name, code and fund figures as six nullable strings and sends them
 * through a Parcel; writeToParcel writes them in declaration order and CREATOR reads them back
 * into the constructor in that same order.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 基金公司信息
 *
 */
data class QuestionCompany(
        val name: String?,//基金公司全称
        val gsdm: String?,//基金公司代码
        val gljj: String?,//管理基金
        val qxjl: String?,//清盘基金
        val dbjj: String?,//担保基金
        val dbhb1n: String?//担保回报1年
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        writeString(gsdm)
        writeString(gljj)
        writeString(qxjl)
        writeString(dbjj)
        writeString(dbhb1n)
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<QuestionCompany> = object : Parcelable.Creator<QuestionCompany> {
            // All six values are strings read by position, so the compiler cannot catch a
            // reordering: writing gsdm before name would silently swap the two.
            override fun createFromParcel(source: Parcel): QuestionCompany = QuestionCompany(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
            )

            override fun newArray(size: Int): Array<QuestionCompany?> = arrayOfNulls(size)
        }
    }
}
