/*
 * Holds one study-overview body, extending AbsNormalBody, so it can travel between Android
 * components as a Parcelable; the nested StudyItem and Adv records are Parcelable too. The
 * secondary constructor reads fields in exactly the order writeToParcel writes them. Each nullable
 * list is encoded as a flag int (1 present, 0 null), then a size, then each element's fields
 * inline.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 * Every field is a nullable String or list, so the counts here (todayStudyNum, answerNum and so
 * on) are carried as text and never parsed by this class.
 */
data class SmCollegeStudyBody(
    val label: String?,
    val colorStart: String?,
    val colorEnd: String?,
    val todayStudyNum: String?,
    val totalStudyNum: String?,
    val studyCardNum: String?,
    val subjectListSize: String?,
    val subjectList: MutableList<StudyItem>?,
    val cardList: MutableList<SmCollegeRecordBody>?,
    val answerNum: String?,
    val answerCompareNum: String?,
    val adList: MutableList<Adv>?
) : AbsNormalBody(), Parcelable {
    /**
     * Read order must mirror writeToParcel exactly; moving or adding a field on only one side
     * shifts every later read onto the wrong value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // Array(n) runs its lambda n times in index order, each call consuming one StudyItem;
            // for example, flag 1 and size 2 give two reads, while flag 1 and size 0 give an empty
            // list, kept distinct from null (flag 0).
            val values = Array(parcel.readInt()) { StudyItem.CREATOR.createFromParcel(parcel) }
            values.toMutableList()
        } else null,
        if (parcel.readInt() != 0) {
            val values = Array(parcel.readInt()) { SmCollegeRecordBody.CREATOR.createFromParcel(parcel) }
            values.toMutableList()
        } else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            val values = Array(parcel.readInt()) { Adv.CREATOR.createFromParcel(parcel) }
            values.toMutableList()
        } else null
    ) {
    }

    /**
     * The flags argument is ignored, and nested elements are written with flags 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(colorStart)
        parcel.writeString(colorEnd)
        parcel.writeString(todayStudyNum)
        parcel.writeString(totalStudyNum)
        parcel.writeString(studyCardNum)
        parcel.writeString(subjectListSize)
        // The leading 1 or 0 lets the reader tell a null list from an empty one.
        if (this.subjectList != null) {
            parcel.writeInt(1)
            // The size comes before the elements so the reader knows how many elements to consume.
            parcel.writeInt(subjectList.size)
            subjectList.forEach {
                // No type tag is written, so the reader must already know the element type and
                // uses StudyItem.CREATOR directly.
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (this.cardList != null) {
            parcel.writeInt(1)
            parcel.writeInt(cardList.size)
            cardList.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(answerNum)
        parcel.writeString(answerCompareNum)
        if (this.adList != null) {
            parcel.writeInt(1)
            parcel.writeInt(adList.size)
            adList.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * One subject entry holding eleven nullable strings, written and read in declaration order.
     */
    data class StudyItem(
        val subjectTag: String?,
        val title: String?,
        val subjectCode: String?,
        val iconUrl: String?,
        val tabCode: String?,
        val subjectStatus: String?,
        val studyStatus: String?,
        val subjectCount: String?,
        val updateTime: String?,
        val isNew: String?,
        val isStudy: String?
    ) : Parcelable {
        /**
         * Matches the write order in writeToParcel field for field; the outer constructor calls
         * this through CREATOR for each list element.
         */
        constructor(parcel: Parcel) : this(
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
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(subjectTag)
            parcel.writeString(title)
            parcel.writeString(subjectCode)
            parcel.writeString(iconUrl)
            parcel.writeString(tabCode)
            parcel.writeString(subjectStatus)
            parcel.writeString(studyStatus)
            parcel.writeString(subjectCount)
            parcel.writeString(updateTime)
            parcel.writeString(isNew)
            parcel.writeString(isStudy)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so the outer class can call StudyItem.CREATOR.createFromParcel while
         * rebuilding subjectList.
         */
        companion object CREATOR : Parcelable.Creator<StudyItem> {
            override fun createFromParcel(parcel: Parcel): StudyItem {
                return StudyItem(parcel)
            }

            /**
             * Returns an array of nulls of the requested size; the callers decide how to fill it.
             */
            override fun newArray(size: Int): Array<StudyItem?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * An advertisement entry of three strings, serialized in the order title, adUrl, imgUrl.
     */
    data class Adv(
        val title: String?,
        val adUrl: String?,
        val imgUrl: String?,
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(adUrl)
            parcel.writeString(imgUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Adv> {
            override fun createFromParcel(parcel: Parcel): Adv {
                return Adv(parcel)
            }

            override fun newArray(size: Int): Array<Adv?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Returns 0 because the parcel holds only strings and ints, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Entry point Android uses to rebuild the outer body; it delegates to the parcel constructor
     * above.
     */
    companion object CREATOR : Parcelable.Creator<SmCollegeStudyBody> {
        override fun createFromParcel(parcel: Parcel): SmCollegeStudyBody {
            return SmCollegeStudyBody(parcel)
        }

        override fun newArray(size: Int): Array<SmCollegeStudyBody?> {
            return arrayOfNulls(size)
        }
    }


}
