/*
 * Holds the detail payload for a private fund archive page and moves it across Android Parcel
 * boundaries. writeToParcel writes every field in constructor order, and CREATOR.createFromParcel
 * reads them back in that same order, so the two sequences must stay in step. Adding, removing or
 * reordering a field on one side only shifts every later read. Nullable Booleans and the tag list
 * are written as a presence int followed by the value, while strings go through writeString and
 * readString directly. The nested BQItem parcels its one label inline inside the parent's stream,
 * and two helper checks turn string flags into booleans.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody
import com.evlavo.lib.utils.StringUtils

/**
 * @description 私募基金档案详情
 */
data class SmArchiveDetailsBody(
        val cl: String?,			//   投资策略
        val hmpj: String?,
        val hmdp: String?,
        val company: String?,
        val managers: String?,		//   基金经理
        val historyYjText: String?,	//   历史业绩
        val historyYjValue: String?,
        val showRedPoint: String?,
        val directBuy: Boolean?,  //  是否可以直购
        val scrg: String?,
        val fynl: String?,
        val jgnl: String?,
        val ydsyenddate: String?,
        val ydsypicurl: String?,
        val rhcdate: String?,
        val rhcpicurl: String?,
        val cptjly: String?,
        val tjqsrq: String?,
        val qysr: String?,
        val qyzr: String?,
        val sfqj: Boolean?,
        val qjdm: String?,
        val qjjjjc: String?,
        val qjjjjz: String?,
        val qjjzrq: String?,
        val qjhb1N: String?,
        val jjjz: String?,  //  基金净值
        val discussionCount: String?,   // 讨论数量
        val jzrq: String?,          // 净值日期
        val jzdw: String?,          //  净值单位
        val hmfx: String?,
        val bqarray: List<BQItem>?, //  产品标签
        val clrq: String?,          // 成立日期
        val sfhw: Boolean?,
        val sfmjj: Boolean?,
        val isZccg: Boolean?,
        val isFhfc: Boolean?,
        val jjjc: String?,          // 基金简称
        val reportTitle: String?,   // 基金研报title
        val reportUrl: String?,     // 基金研报url
        val jjjzStr: String?,
        val fyts: String?,
        val zsbz: String?,          // 直销标志 是否直销
        val isNew: String?,         // 是否新发基金
        val qjhbTitle: String?,
        val qjhbValue: String?,
        val isOtherQj: String?,
        val qjText: String?,
        val iscl1n: String?,
        val iscl3n: String?,
        val hbdr: String?,
        val isJzNumOneMore: String?,

        val shareUrl: String?,      // 分享地址

        val tagType: String?
) : AbsNormalBody(), Parcelable {


    // The companion is named CREATOR because that is the static field the Android framework looks
    // up to rebuild a Parcelable of this class.
    companion object CREATOR : Parcelable.Creator<SmArchiveDetailsBody> {
        override fun createFromParcel(parcel: Parcel): SmArchiveDetailsBody {
            // Arguments are positional, so each read must match the constructor parameter at the
            // same position and the write at the same position in writeToParcel; a read of the
            // wrong kind desynchronises everything after it.
            return SmArchiveDetailsBody(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let {
                        // a non-zero flag is followed by the item count
                        if (it == 0) null else parcel.readInt().let { size ->
                            ArrayList<BQItem>(size).apply {
                                // Each tag is rebuilt by BQItem's own creator from the same
                                // parcel, so the items consume the next size entries of the
                                // stream. For example, flag 1, size 2 and then two strings give a
                                // two-item list. Size 0 gives an empty list, which stays distinct
                                // from the null produced by flag 0.
                                for (i in 0 until size) add(BQItem.createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        /**
         * Returns an array of the requested length filled with nulls, for callers that unparcel
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<SmArchiveDetailsBody?> = arrayOfNulls(size)
    }

    // Compares the string flag zsbz with "1" via StringUtils.isEqual, so the direct-sale flag is a
    // string on the wire rather than a Boolean.
    fun isZsbz() = StringUtils.isEqual(this.zsbz, "1")

    // Same string-flag check as isZsbz, applied to isNew.
    fun isNewFund() = StringUtils.isEqual(this.isNew, "1")

    // 0 means the parcel carries no special objects such as file descriptors.
    override fun describeContents() = 0

    // The write order below is the contract that createFromParcel reads against, field for field.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cl)
        parcel.writeString(hmpj)
        parcel.writeString(hmdp)
        parcel.writeString(company)
        parcel.writeString(managers)
        parcel.writeString(historyYjText)
        parcel.writeString(historyYjValue)
        parcel.writeString(showRedPoint)
        // A nullable Boolean is written as 1 followed by 1 or 0, or as a single 0 for null. The
        // reader takes a second int only when the first is non-zero. For example, false writes 1,0
        // and null writes 0.
        parcel.run {
            if (directBuy != null) {
                writeInt(1)
                writeInt(if (directBuy) 1 else 0)
            } else {
                writeInt(0)
            }
        }
        parcel.writeString(scrg)
        parcel.writeString(fynl)
        parcel.writeString(jgnl)
        parcel.writeString(ydsyenddate)
        parcel.writeString(ydsypicurl)
        parcel.writeString(rhcdate)
        parcel.writeString(rhcpicurl)
        parcel.writeString(cptjly)
        parcel.writeString(tjqsrq)
        parcel.writeString(qysr)
        parcel.writeString(qyzr)
        // sfqj uses the same presence-then-value encoding and sits between qyzr and qjdm in both
        // directions.
        parcel.run {
            if (sfqj != null) {
                writeInt(1)
                writeInt(if (sfqj) 1 else 0)
            } else {
                writeInt(0)
            }
        }
        parcel.writeString(qjdm)
        parcel.writeString(qjjjjc)
        parcel.writeString(qjjjjz)
        parcel.writeString(qjjzrq)
        parcel.writeString(qjhb1N)
        parcel.writeString(jjjz)
        parcel.writeString(discussionCount)
        parcel.writeString(jzrq)
        parcel.writeString(jzdw)
        parcel.writeString(hmfx)
        // The list is written as 1, the size, then each item, or as a single 0 when null. An empty
        // list writes 1,0, which reads back as an empty list rather than null.
        parcel.run {
            if (bqarray != null) {
                writeInt(1)
                writeInt(bqarray.size)
                // Items write straight into this parcel with no separator, so each BQItem must
                // write exactly what its creator reads.
                bqarray.forEach { it.writeToParcel(this, 0) }
            } else {
                writeInt(0)
            }
        }
        parcel.writeString(clrq)
        // sfhw, sfmjj, isZccg and isFhfc are four back-to-back blocks with identical encoding.
        // Swapping their order here or in createFromParcel would not fail; it would silently swap
        // their values.
        parcel.run {
            if (sfhw != null) {
                writeInt(1)
                writeInt(if (sfhw) 1 else 0)
            } else {
                writeInt(0)
            }
        }
        // Second of the four consecutive Boolean blocks.
        parcel.run {
            if (sfmjj != null) {
                writeInt(1)
                writeInt(if (sfmjj) 1 else 0)
            } else {
                writeInt(0)
            }
        }
        // Third of the four consecutive Boolean blocks.
        parcel.run {
            if (isZccg != null) {
                writeInt(1)
                writeInt(if (isZccg) 1 else 0)
            } else {
                writeInt(0)
            }
        }
        // Last Boolean block; strings resume after it.
        parcel.run {
            if (isFhfc != null) {
                writeInt(1)
                writeInt(if (isFhfc) 1 else 0)
            } else {
                writeInt(0)
            }
        }
        // From here to the end, only strings follow, matching the run of readString calls that
        // closes createFromParcel.
        parcel.writeString(jjjc)
        parcel.writeString(reportTitle)
        parcel.writeString(reportUrl)
        parcel.writeString(jjjzStr)
        parcel.writeString(fyts)
        parcel.writeString(zsbz)
        parcel.writeString(isNew)
        parcel.writeString(qjhbTitle)
        parcel.writeString(qjhbValue)
        parcel.writeString(isOtherQj)
        parcel.writeString(qjText)
        parcel.writeString(iscl1n)
        parcel.writeString(iscl3n)
        parcel.writeString(hbdr)
        parcel.writeString(isJzNumOneMore)
        // shareUrl and tagType are the final entries. A new field is most easily appended after
        // them on both sides so that earlier positions stay unchanged.
        parcel.writeString(shareUrl)
        parcel.writeString(tagType)
    }

    /**
     * 产品标签
     */
    data class BQItem(
            val smjjbqmc: String?       // 产品标签
    ) : Parcelable {
        /**
         * The nested CREATOR is called directly by the parent when it reads tag items, as well as
         * by the framework.
         */
        companion object CREATOR : Parcelable.Creator<BQItem> {
            override fun createFromParcel(parcel: Parcel): BQItem {
                return BQItem(
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<BQItem?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        /**
         * Writes exactly one string, and createFromParcel reads exactly one, which lets the parent
         * read items back to back using only the count.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeString(smjjbqmc)
            }
        }
    }
}
