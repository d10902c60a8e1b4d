/*
 * Holds the home-screen payload as nullable lists and strings and moves it across Android Parcels.
 * SmHome.writeToParcel writes each property in constructor order, and CREATOR.createFromParcel
 * reads them back in exactly that order, so the two must always be edited together. Each list is
 * framed as a presence flag (1 or 0), then a size, then its elements. The first seven lists store
 * elements with writeParcelable, which records each element's class for the reader. The last three
 * lists, and the nested Item list, write fields directly and are read back through the element
 * type's own CREATOR.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 * Every property is nullable, and the parcel format keeps a null list apart from an empty one, so
 * a round trip returns the same shape it was given.
 */
data class SmHome(
    val activityICAdvertList: List<SmHomeBaner>?, //顶部BANNER
    val iconDataList: List<SmHomeIcon>?,  //中部ICON
    val iconContentList: List<SmHomeIcon>?,  //活动ICON
    val rmhdModuleTitle: String?,  //模拟组合标题
    val rmhdModuleUrl: String?,  //模拟组合更多链接
    val tjcpdataArray: List<SmHomeProduct>?,  //推荐产品
    val jxlrModuleUrl: String?,
    val jxlrModuleList: List<SmHomeJinXuan>?,  //精选日历列表
    val smttMsgList: List<SmTabHomeTips>?,  //巧用Tabbar的提示
    val bottomAreaList: List<SmTabHomeCustom>?,  //底部自定义
    val tjContentList: List<SmTjItem>?,
    val jxToolList: List<SmJxToolItem>?,
    val wntjList: List<Recommend>?  //为你甄选
) : AbsNormalBody(), Parcelable {

    /**
     * The write order here is the wire format. Only the properties declared in this constructor
     * are written, and nothing calls a parent method, so no state from AbsNormalBody goes into the
     * parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        with(parcel) {
            // A banner list of two writes 1, 2, then both elements. A null list writes only 0. An
            // empty list writes 1 then 0, so it reads back as an empty list rather than null.
            activityICAdvertList?.let {
                writeInt(1)
                writeInt(activityICAdvertList.size)
                activityICAdvertList.forEach {
                    // writeParcelable puts the element's class name before its data; the reader
                    // needs a class loader to resolve that name.
                    writeParcelable(it, flags)
                }
            } ?: writeInt(0)

            // Same flag, size and elements framing as above; the reader at the matching position
            // expects it.
            iconDataList?.let {
                writeInt(1)
                writeInt(iconDataList.size)
                iconDataList.forEach { writeParcelable(it, flags) }
            } ?: writeInt(0)

            iconContentList?.let {
                writeInt(1)
                writeInt(iconContentList.size)
                iconContentList.forEach { writeParcelable(it, flags) }
            } ?: writeInt(0)

            // writeString accepts null, so the strings need no presence flag of their own;
            // readString gives the null back.
            writeString(rmhdModuleTitle)
            writeString(rmhdModuleUrl)

            // Note that jxlrModuleUrl is written between this list and jxlrModuleList, not beside
            // the other URL string; the reader follows the same interleaving.
            tjcpdataArray?.let {
                writeInt(1)
                writeInt(tjcpdataArray.size)
                tjcpdataArray.forEach { writeParcelable(it, flags) }
            } ?: writeInt(0)
            writeString(jxlrModuleUrl)

            jxlrModuleList?.let {
                writeInt(1)
                writeInt(jxlrModuleList.size)
                jxlrModuleList.forEach { writeParcelable(it, flags) }
            } ?: writeInt(0)

            smttMsgList?.let {
                writeInt(1)
                writeInt(smttMsgList.size)
                smttMsgList.forEach { writeParcelable(it, flags) }
            } ?: writeInt(0)

            bottomAreaList?.let {
                writeInt(1)
                writeInt(bottomAreaList.size)
                bottomAreaList.forEach { writeParcelable(it, flags) }
            } ?: writeInt(0)
            // From here elements are written with flags 0 and without a class name, so the reader
            // must know the exact element type; it calls that type's CREATOR directly instead of
            // readParcelable.
            tjContentList?.let {
                writeInt(1)
                writeInt(tjContentList.size)
                tjContentList.forEach { it.writeToParcel(parcel, 0) }
            } ?: writeInt(0)


            jxToolList?.let {
                writeInt(1)
                writeInt(jxToolList.size)
                jxToolList.forEach { it.writeToParcel(parcel, 0) }
            } ?: writeInt(0)

            // Each Recommend writes its own nested Item list inside this one, so the nested
            // framing sits between this list's elements.
            wntjList?.let {
                writeInt(1)
                writeInt(wntjList.size)
                wntjList.forEach { it.writeToParcel(parcel, 0) }
            } ?: writeInt(0)
        }
    }

    /**
     * 0 declares that no file descriptors are carried in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the outer class gets the static CREATOR field that the
     * Android framework looks up when unparcelling.
     */
    companion object CREATOR :
        Parcelable.Creator<SmHome> {
        /**
         * Reads must mirror writeToParcel step for step; one read out of step shifts every later
         * read onto the wrong bytes.
         */
        override fun createFromParcel(parcel: Parcel): SmHome {
            return with(parcel) {
                // A nonzero flag means the list was present. The size that follows presizes the
                // ArrayList and sets how many elements repeat reads.
                val activityICAdvertList = if (readInt() != 0) {
                    val size = readInt()
                    val arrayList = ArrayList<SmHomeBaner>(size)
                    repeat(size) {
                        // SmHome's class loader resolves the element class recorded by
                        // writeParcelable. The !! throws NullPointerException if a null element
                        // comes back, keeping the non-null element type.
                        arrayList.add(readParcelable(SmHome::class.java.classLoader)!!)
                    }
                    arrayList
                } else {
                    null
                }
                val iconDataList = if (readInt() != 0) {
                    val size = readInt()
                    val arrayList = ArrayList<SmHomeIcon>(size)
                    repeat(size) {
                        arrayList.add(readParcelable(SmHome::class.java.classLoader)!!)
                    }
                    arrayList
                } else {
                    null
                }
                val iconContentList = if (readInt() != 0) {
                    val size = readInt()
                    val arrayList = ArrayList<SmHomeIcon>(size)
                    repeat(size) {
                        arrayList.add(readParcelable(SmHome::class.java.classLoader)!!)
                    }
                    arrayList
                } else {
                    null
                }
                // These two strings sit between the third and fourth lists because that is where
                // writeToParcel wrote them.
                val rmhdModuleTitle = readString()
                val rmhdModuleUrl = readString()
                val tjcpdataArray = if (readInt() != 0) {
                    val size = readInt()
                    val arrayList = ArrayList<SmHomeProduct>(size)
                    repeat(size) {
                        arrayList.add(readParcelable(SmHome::class.java.classLoader)!!)
                    }
                    arrayList
                } else {
                    null
                }

                // Read here, between the product list and jxlrModuleList, to match the write
                // order.
                val jxlrModuleUrl = readString()

                val jxlrModuleList = if (readInt() != 0) {
                    val size = readInt()
                    val arrayList = ArrayList<SmHomeJinXuan>(size)
                    repeat(size) {
                        arrayList.add(readParcelable(SmHome::class.java.classLoader)!!)
                    }
                    arrayList
                } else {
                    null
                }

                val smttMsgList = if (readInt() != 0) {
                    val size = readInt()
                    val arrayList = ArrayList<SmTabHomeTips>(size)
                    repeat(size) {
                        arrayList.add(readParcelable(SmHome::class.java.classLoader)!!)
                    }
                    arrayList
                } else {
                    null
                }

                val bottomAreaList = if (readInt() != 0) {
                    val size = readInt()
                    val arrayList = ArrayList<SmTabHomeCustom>(size)
                    repeat(size) {
                        arrayList.add(readParcelable(SmHome::class.java.classLoader)!!)
                    }
                    arrayList
                } else {
                    null
                }
                val tjContentList = if (readInt() != 0) {
                    val size = readInt()
                    val arrayList = ArrayList<SmTjItem>(size)
                    repeat(size) {
                        // Reads the item's fields straight from this same parcel, mirroring the
                        // direct writeToParcel call with no class name.
                        arrayList.add(SmTjItem.CREATOR.createFromParcel(this))
                    }
                    arrayList
                } else {
                    null
                }
                val jxToolList = if (readInt() != 0) {
                    val size = readInt()
                    val arrayList = ArrayList<SmJxToolItem>(size)
                    repeat(size) {
                        arrayList.add(SmJxToolItem.CREATOR.createFromParcel(this))
                    }
                    arrayList
                } else {
                    null
                }
                val wntjList = if (readInt() != 0) {
                    val size = readInt()
                    val arrayList = ArrayList<Recommend>(size)
                    repeat(size) {
                        // Each Recommend read also consumes its own nested Item list before the
                        // next Recommend starts.
                        arrayList.add(Recommend.CREATOR.createFromParcel(this))
                    }
                    arrayList
                } else {
                    null
                }

                // Arguments go positionally in constructor order, which is also the read order
                // above.
                SmHome(
                    activityICAdvertList, iconDataList, iconContentList, rmhdModuleTitle,
                    rmhdModuleUrl, tjcpdataArray, jxlrModuleUrl, jxlrModuleList, smttMsgList, bottomAreaList,
                    tjContentList, jxToolList, wntjList
                )
            }

        }

        /**
         * The array starts filled with nulls, as Parcelable.Creator expects from newArray.
         */
        override fun newArray(size: Int): Array<SmHome?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Seventeen nullable strings, each written and read by position with no flags or counts.
     */
    data class SmTjItem(
        val advID: String?,
        val title: String?,
        val url: String?,
        val imageUrl: String?,
        val content1: String?,
        val content2: String?,
        val content3: String?,

        val shareUrl: String?,
        val shareImg: String?,
        val hegui: String?,
        val clickId: String?,
        val liveId: String?,
        val posterImage: String?,
        val posterDese: String?,
        val qrCodeLink: String?,
        val name: String?,
        val word: String?
    ) : Parcelable {

        /**
         * flags is not used; the parent writes these items with 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(advID)
                writeString(title)
                writeString(url)
                writeString(imageUrl)
                writeString(content1)

                writeString(content2)
                writeString(content3)
                writeString(shareUrl)
                writeString(shareImg)
                writeString(hegui)
                writeString(clickId)

                writeString(liveId)
                writeString(posterImage)
                writeString(posterDese)
                writeString(qrCodeLink)
                writeString(name)

                writeString(word)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SmTjItem> {
            /**
             * The seventeen readString calls map by position onto the constructor. Adding a field
             * means adding a write and a read at the same position.
             */
            override fun createFromParcel(parcel: Parcel): SmTjItem {
                return with(parcel) {
                    SmTjItem(
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString()
                    )
                }
            }

            override fun newArray(size: Int): Array<SmTjItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Six nullable strings, written and read positionally like SmTjItem.
     */
    data class SmJxToolItem(
        val advID: String?,
        val title: String?,
        val url: String?,
        val imageUrl: String?,
        val content1: String?,
        val content2: String?
    ) : Parcelable {

        /**
         * flags is not used; SmHome passes 0 when writing these items.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(advID)
                writeString(title)
                writeString(url)
                writeString(imageUrl)
                writeString(content1)

                writeString(content2)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SmJxToolItem> {
            /**
             * Read order matches the six writes above, one constructor argument each.
             */
            override fun createFromParcel(parcel: Parcel): SmJxToolItem {
                return with(parcel) {
                    SmJxToolItem(
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString()
                    )
                }
            }


            override fun newArray(size: Int): Array<SmJxToolItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A column name followed by a framed list of Item cards, nested inside SmHome's wntjList.
     */
    data class Recommend(
        val columnName: String?,
        val columnCardList: List<Item>?
    ) : Parcelable {

        /**
         * The column name is written first, then the same flag, size and elements framing that
         * SmHome uses for its lists.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(columnName)
                columnCardList?.let {
                    writeInt(1)
                    writeInt(columnCardList.size)
                    // Items are written directly with flags 0, so the reader must call
                    // Item.CREATOR and not readParcelable.
                    columnCardList.forEach { it.writeToParcel(parcel, 0) }
                } ?: writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Recommend> {
            /**
             * The first readString fills columnName. Then the flag decides between an ArrayList of
             * size items and null, so a null list and an empty list stay distinct.
             */
            override fun createFromParcel(parcel: Parcel): Recommend {
                return with(parcel) {
                    Recommend(
                        readString(),
                        if (readInt() != 0) {
                            val size = readInt()
                            val arrayList = ArrayList<Item>(size)
                            repeat(size) {
                                arrayList.add(Item.CREATOR.createFromParcel(this))
                            }
                            arrayList
                        } else {
                            null
                        }
                    )
                }
            }

            override fun newArray(size: Int): Array<Recommend?> {
                return arrayOfNulls(size)
            }

        }

        /**
         * Fourteen nullable strings and a mutable index. index defaults to 0 in the constructor
         * but is still written and read, so a value set after construction survives the parcel.
         */
        data class Item(
            val cardTemplate: String?,
            val cardTempImg: String?,
            val cardContentTitle: String?,
            val cardContentDesc1: String?,
            val cardContentDesc2: String?,
            val cardButtonText: String?,
            val cardUrl: String?,
            val cardHgSwitch: String?,
            val cardShareSwitch: String?,
            val shareType: String?,
            val shareTitle: String?,
            val shareDesc: String?,
            val shareUrl: String?,
            val shareImg: String?,
            var index: Int = 0
        ) : Parcelable {

            /**
             * The fourteen strings come first and the int index comes last; the reader takes them
             * in the same order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeString(cardTemplate)
                    writeString(cardTempImg)
                    writeString(cardContentTitle)
                    writeString(cardContentDesc1)
                    writeString(cardContentDesc2)

                    writeString(cardButtonText)
                    writeString(cardUrl)
                    writeString(cardHgSwitch)
                    writeString(cardShareSwitch)
                    writeString(shareType)

                    writeString(shareTitle)
                    writeString(shareDesc)
                    writeString(shareUrl)
                    writeString(shareImg)
                    // Written after every string, so readInt at the end of the reader picks it up.
                    writeInt(index)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Item> {
                /**
                 * The fourteen readString calls fill the string properties by position, and the
                 * final readInt restores index.
                 */
                override fun createFromParcel(parcel: Parcel): Item {
                    return with(parcel) {
                        Item(
                            readString(),
                            readString(),
                            readString(),
                            readString(),
                            readString(),
                            readString(),
                            readString(),
                            readString(),
                            readString(),
                            readString(),
                            readString(),
                            readString(),
                            readString(),
                            readString(),
                            readInt()
                        )
                    }
                }

                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Holds a column name with a mutable checked state and an index. The parcel carries all
         * three, so a checked state changed after construction is kept.
         */
        data class TabItem(
            val columnName: String?,
            var isChecked: Boolean = false,
            val recommendIndex: Int = 0
        ) : Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeString(columnName)
                    // Parcel has no boolean write here, so true is stored as 1 and false as 0. The
                    // reader treats any nonzero value as true.
                    writeInt(if (isChecked) 1 else 0)
                    writeInt(recommendIndex)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<TabItem> {
                /**
                 * Reads the string, then the checked flag, then recommendIndex, matching
                 * writeToParcel.
                 */
                override fun createFromParcel(parcel: Parcel): TabItem {
                    return with(parcel) {
                        TabItem(
                            readString(),
                            readInt() != 0,
                            readInt()
                        )
                    }
                }

                /**
                 * Like the other creators, this returns a null-filled array of the requested size.
                 */
                override fun newArray(size: Int): Array<TabItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
