/*
 * Holds an uploaded-picture result as a response body that can be parcelled: a count string and a
 * list of strings.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 * for 上传图片
 *
 */
data class QuestionUploadPic(
        /**图片总数 */
        val totalCount: String?,
        val dataList: MutableList<String>?
) : AbsNormalBody(), Parcelable {
    override fun describeContents() = 0

    /**
     * The count is written before the list, matching CREATOR's readString then
     * createStringArrayList, so a null list reads back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(totalCount)
        writeStringList(dataList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionUploadPic> = create { QuestionUploadPic(it.readString(), it.createStringArrayList()) }
    }
}
