/*
 * Carries a course list plus a separately given size string and moves both through a Parcel. The
 * writer puts the size string first, then a presence flag, the count and each SubjectItem's eight
 * strings. CREATOR reads in exactly that order. The size string is copied as it is and never
 * compared with the list's real length.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 * Describe:课程
 */
data class SmCollegeAllSubjectBody(val subjectListSize: String?, val subjectList: List<SubjectItem>?) : AbsNormalBody(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The size string must come before the flag because the reader takes it first; a null list
     * writes only flag 0, an empty one writes 1 then 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subjectListSize)
        if (subjectList != null) {
            dest.writeInt(1)
            dest.writeInt(subjectList.size)
            for (item in subjectList) {
                item.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SmCollegeAllSubjectBody> {
        override fun createFromParcel(source: Parcel): SmCollegeAllSubjectBody {

            val mSubjectListSize = source.readString()

            var mSubjectList: ArrayList<SubjectItem>? = null
            // A nonzero flag means a list follows: flag 1 and count 3 read three SubjectItems of
            // eight strings each, 24 string reads in all.
            if (source.readInt() != 0) {
                var size = source.readInt()
                mSubjectList = ArrayList(size)
                while (size != 0) {
                    mSubjectList.add(SubjectItem.CREATOR.createFromParcel(source))
                    --size
                }
            }

            return SmCollegeAllSubjectBody(mSubjectListSize, mSubjectList)
        }

        override fun newArray(size: Int): Array<SmCollegeAllSubjectBody?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Eight nullable strings, written and read in declaration order; a new field has to go in at
     * the same position in both writeToParcel and createFromParcel.
     */
    data class SubjectItem(val subjectTag: String?, val title: String?, val subjectCode: String?, val iconUrl: String?, val tabCode: String?
                           , val subjectStatus: String?, val studyCount: String?, val updateTime: String?) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(subjectTag)
            dest.writeString(title)
            dest.writeString(subjectCode)
            dest.writeString(iconUrl)
            dest.writeString(tabCode)
            dest.writeString(subjectStatus)
            dest.writeString(studyCount)
            dest.writeString(updateTime)
        }

        companion object CREATOR : Parcelable.Creator<SubjectItem> {
            override fun createFromParcel(source: Parcel): SubjectItem {
                // Arguments are evaluated left to right, so each read fills the field that was
                // written at the same position.
                return SubjectItem(source.readString(), source.readString(), source.readString(), source.readString()
                        , source.readString(), source.readString(), source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<SubjectItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
