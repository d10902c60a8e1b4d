/*
 * Holds a question's detail as a parcelable response body: id, title, counts, comment switch,
 * favourite flag, share link and answers. Eight strings are written first, then the answer list
 * behind a presence flag and a size. isSc is the only mutable field, so the favourite state can
 * change in place.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 * 盐真会问答详情
 *
 */
data class QuestionYzhDetail(
        /**提问id */
        val questionId: String?,
        /**提问标题 */
        val questionName: String?,
        /**参与人数 */
        val joinNum: String?,
        /**互动人数 */
        val hdNum: String?,
        /**评论开关 */
        val commentType: String?,
        /**回答数量 */
        val answerListSize: String?,
        /**是否收藏 */
        var isSc: String?,
        val shareLink: String?,
        val answerList: MutableList<QuestionDetail.Answer>?
) : AbsNormalBody(), Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(questionId);writeString(questionName);writeString(joinNum);writeString(hdNum);writeString(commentType);writeString(answerListSize);writeString(isSc);writeString(shareLink);
        if (answerList != null) {
            writeInt(1)
            writeInt(answerList.size)
            // Unlike the other entities here, each answer goes through writeParcelable, which also
            // records its class name. The reader must therefore use readParcelable with a class
            // loader.
            for (e in answerList) writeParcelable(e, flags)
        } else {
            writeInt(0)
        }
    }

    companion object {
        /**
         * Each answer is restored with this class's loader, and the !! throws if an entry reads
         * back as null.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionYzhDetail> = create { parcel ->
            QuestionYzhDetail(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() != 0) ArrayList<QuestionDetail.Answer>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable(QuestionYzhDetail::class.java.classLoader)!!) } } else null)
        }
    }
}
