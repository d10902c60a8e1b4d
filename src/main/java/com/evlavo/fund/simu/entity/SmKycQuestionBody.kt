/*
 * Carries an exam id plus seven nullable lists of SmQuestionItem, each item holding a question and
 * a nullable list of Item options, and packs this whole tree into an Android Parcel. Nested
 * writeToParcel calls write the tree in one pass, and the matching Creator classes rebuild it by
 * reading fields in exactly the order they were written. Each list is stored as a presence flag,
 * then its size and its elements only if the flag is 1. A null list therefore comes back null, and
 * an empty list comes back as an empty list.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.AbsBody

/**
 * Fields are written and read in this declared order, examId and then dataList through xyzwList,
 * so adding or moving a list needs the same change in both writeToParcel and createFromParcel.
 */
data class SmKycQuestionBody(
        val examId: String?,
        val dataList: List<SmQuestionItem>?,
        val jbxxList: List<SmQuestionItem>?,
        val zcqkList: List<SmQuestionItem>?,
        val tzjyList: List<SmQuestionItem>?,
        val tzjhList: List<SmQuestionItem>?,
        val tztdList: List<SmQuestionItem>?,
        val xyzwList: List<SmQuestionItem>?
) : AbsBody(), Parcelable {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmKycQuestionBody> = SmKycQuestionBody.Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: with dataList holding 2 items and jbxxList null, this writes examId, 1, 2, the
     * fields of both items, then 0 for jbxxList, then the flag for zcqkList, and so on.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.examId)
        // The leading 1 marks a non-null list so the reader can tell null from empty; an empty
        // list is written as 1 followed by size 0.
        if (this.dataList != null) {
            dest.writeInt(1)
            val dataTmpList = this.dataList
            dest.writeInt(dataTmpList.size)
            for (datumTmp in dataTmpList) {
                // Elements are written back to back with no separator, and nested items get flags
                // 0 (their writeToParcel does not read flags), so the reader depends on each
                // element's own layout to find where it ends.
                datumTmp.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }

        if (this.jbxxList != null) {
            dest.writeInt(1)
            val jbxxDataTmpList = this.jbxxList
            dest.writeInt(jbxxDataTmpList.size)
            for (jbxxDatumTmp in jbxxDataTmpList) {
                jbxxDatumTmp.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }

        if (this.zcqkList != null) {
            dest.writeInt(1)
            val zcqkDataTmpList = this.zcqkList
            dest.writeInt(zcqkDataTmpList.size)
            for (zcqkDatumTmp in zcqkDataTmpList) {
                zcqkDatumTmp.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }

        if (this.tzjyList != null) {
            dest.writeInt(1)
            val tzjyDataTmpList = this.tzjyList
            dest.writeInt(tzjyDataTmpList.size)
            for (tzjyDatumTmp in tzjyDataTmpList) {
                tzjyDatumTmp.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }

        if (this.tzjhList != null) {
            dest.writeInt(1)
            val tzjhDataTmpList = this.tzjhList
            dest.writeInt(tzjhDataTmpList.size)
            for (tzjhDatumTmp in tzjhDataTmpList) {
                tzjhDatumTmp.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }

        if (this.tztdList != null) {
            dest.writeInt(1)
            val tztdDataTmpList = this.tztdList
            dest.writeInt(tztdDataTmpList.size)
            for (tztdDatumTmp in tztdDataTmpList) {
                tztdDatumTmp.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }

        if (this.xyzwList != null) {
            dest.writeInt(1)
            val xyzwDataTmpList = this.xyzwList
            dest.writeInt(xyzwDataTmpList.size)
            for (xyzwDatumTmp in xyzwDataTmpList) {
                xyzwDatumTmp.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<SmKycQuestionBody> {
        override fun newArray(size: Int): Array<SmKycQuestionBody?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): SmKycQuestionBody {
            // examId must be read first because it was written first; every later read depends on
            // the cursor sitting right after it.
            val examId = source.readString()

            var dataList: ArrayList<SmQuestionItem>?
            if (source.readInt() != 0) {
                val dataSize = source.readInt()
                // The size is used as the initial capacity; ArrayList throws
                // IllegalArgumentException if it is negative.
                dataList = ArrayList(dataSize)
                var i = dataSize
                // Counting down from the size reads exactly that many items; size 3 runs for i =
                // 3, 2, 1 and stops at 0.
                while (i != 0) {
                    dataList.add(SmQuestionItem.CREATOR.createFromParcel(source))
                    i--
                }
            } else {
                dataList = null
            }

            // The remaining six lists repeat the same flag, size and elements pattern, in the same
            // order as writeToParcel.
            var jbxxDataList: ArrayList<SmQuestionItem>?
            if (source.readInt() != 0) {
                val jbxxDataSize = source.readInt()
                jbxxDataList = ArrayList(jbxxDataSize)
                var i = jbxxDataSize
                while (i != 0) {
                    jbxxDataList.add(SmQuestionItem.CREATOR.createFromParcel(source))
                    i--
                }
            } else {
                jbxxDataList = null
            }

            var zcqkDataList: ArrayList<SmQuestionItem>?
            if (source.readInt() != 0) {
                val zcqkDataSize = source.readInt()
                zcqkDataList = ArrayList(zcqkDataSize)
                var i = zcqkDataSize
                while (i != 0) {
                    zcqkDataList.add(SmQuestionItem.CREATOR.createFromParcel(source))
                    i--
                }
            } else {
                zcqkDataList = null
            }

            var tzjyDataList: ArrayList<SmQuestionItem>?
            if (source.readInt() != 0) {
                val tzjyDataSize = source.readInt()
                tzjyDataList = ArrayList(tzjyDataSize)
                var i = tzjyDataSize
                while (i != 0) {
                    tzjyDataList.add(SmQuestionItem.CREATOR.createFromParcel(source))
                    i--
                }
            } else {
                tzjyDataList = null
            }

            var tzjhDataList: ArrayList<SmQuestionItem>?
            if (source.readInt() != 0) {
                val tzjhDataSize = source.readInt()
                tzjhDataList = ArrayList(tzjhDataSize)
                var i = tzjhDataSize
                while (i != 0) {
                    tzjhDataList.add(SmQuestionItem.CREATOR.createFromParcel(source))
                    i--
                }
            } else {
                tzjhDataList = null
            }

            var tztdDataList: ArrayList<SmQuestionItem>?
            if (source.readInt() != 0) {
                val tztdDataSize = source.readInt()
                tztdDataList = ArrayList(tztdDataSize)
                var i = tztdDataSize
                while (i != 0) {
                    tztdDataList.add(SmQuestionItem.CREATOR.createFromParcel(source))
                    i--
                }
            } else {
                tztdDataList = null
            }

            var xyzwDataList: ArrayList<SmQuestionItem>?
            if (source.readInt() != 0) {
                val xyzwDataSize = source.readInt()
                xyzwDataList = ArrayList(xyzwDataSize)
                var i = xyzwDataSize
                while (i != 0) {
                    xyzwDataList.add(SmQuestionItem.CREATOR.createFromParcel(source))
                    i--
                }
            } else {
                xyzwDataList = null
            }

            // The arguments are positional, so they must follow the constructor's property order,
            // or lists would land in the wrong fields.
            return SmKycQuestionBody(
                    examId,
                    dataList,
                    jbxxDataList,
                    zcqkDataList,
                    tzjyDataList,
                    tzjhDataList,
                    tztdDataList,
                    xyzwDataList
            )
        }

    }

    /**
     * Holds one question: its id, its text and a nullable list of options, written as two strings
     * followed by the flagged option list.
     */
    data class SmQuestionItem(val questionId: String?,
                              val question: String?,
                              val options: List<Item>?) : Parcelable {

        @Suppress("UNCHECKED_CAST")
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SmQuestionItem> = SmQuestionItem.Creator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(questionId)
            dest.writeString(question)
            // The options list uses the same 1/0 presence flag and size prefix as the outer lists,
            // so null and empty stay distinct.
            if (this.options != null) {
                dest.writeInt(1)
                val optionsTmpList = this.options
                dest.writeInt(optionsTmpList.size)
                for (optionTmp in optionsTmpList) {
                    optionTmp.writeToParcel(dest, 0)
                }
            } else {
                dest.writeInt(0)
            }
        }

        class Creator : Parcelable.Creator<SmQuestionItem> {
            override fun newArray(size: Int): Array<SmQuestionItem?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): SmQuestionItem {
                val questionId = source.readString()
                val question = source.readString()
                // options stays null when the flag is 0, matching a null list on the writing side.
                var options: ArrayList<Item>? = null
                if (source.readInt() != 0) {
                    val optionsSize = source.readInt()
                    options = ArrayList(optionsSize)
                    var i = optionsSize
                    while (i != 0) {
                        // Each option is read by Item.CREATOR, which consumes exactly the three
                        // strings Item.writeToParcel wrote.
                        options.add(Item.CREATOR.createFromParcel(source))
                        i--
                    }
                }
                return SmQuestionItem(questionId, question, options)
            }

        }

        /**
         * Holds one answer choice as three nullable strings, written and read in the order
         * optionId, optionChar, optionDesc.
         */
        data class Item(val optionId: String?,
                        val optionChar: String?,
                        val optionDesc: String?) : Parcelable {

            @Suppress("UNCHECKED_CAST")
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Item> = Item.Creator()

            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(optionId)
                dest.writeString(optionChar)
                dest.writeString(optionDesc)
            }


            class Creator : Parcelable.Creator<Item> {
                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(source: Parcel): Item {
                    // Kotlin evaluates these three reads left to right, so they fill optionId,
                    // optionChar and optionDesc in write order.
                    return Item(source.readString(), source.readString(), source.readString())
                }
            }

        }
    }

}
