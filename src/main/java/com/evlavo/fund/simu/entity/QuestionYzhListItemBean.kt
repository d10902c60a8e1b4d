/*
 * Carries a total count string and an optional list of YzhListBean entries, and turns both into a
 * Parcel and back. writeToParcel and CREATOR.createFromParcel must follow the same order: the
 * count string, then a presence flag, then the size and each element.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class QuestionYzhListItemBean(val totalCount: String?,
        val yzhList: List<YzhListBean>?) : AbsNormalBody(), Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(totalCount)
        // A null list writes only a 0 flag, while a present list writes 1, the size, then each
        // element. This keeps an empty list (1, 0) apart from null.
        yzhList?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach {
                dest.writeParcelable(it, flags)
            }
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionYzhListItemBean> = object : Parcelable.Creator<QuestionYzhListItemBean> {
            override fun createFromParcel(source: Parcel): QuestionYzhListItemBean {
                return QuestionYzhListItemBean(source.readString(),
                        if (source.readInt() == 0) null else ArrayList<YzhListBean>().apply {
                            repeat(source.readInt()) {
                                // The !! throws if an element reads back as null, so no null
                                // element enters the list.
                                add(source.readParcelable(QuestionYzhListItemBean::class.java.classLoader)!!)
                            }
                        })
            }

            override fun newArray(size: Int): Array<QuestionYzhListItemBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
