/*
 * Holds the home screen data as a network body that can pass through an Android Parcel.
 * writeToParcel writes each of the seven lists as a presence flag (1 or 0), then a count and the
 * elements, and ends with the two strings. CREATOR.createFromParcel reads the same fields back in
 * the same order, so any field added, removed or reordered on one side must change on the other.
 * Six lists go through writeParcelable and readParcelable, but processList elements are written
 * and read by their own writeToParcel and SmStockProjectProgress.CREATOR.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class SimuStockHome(
                         /*
                     *    广告位*/
                         var iconList: List<SimuStockAdvertise>?,
                         /*
                             代销精选产品*/
                         var productList: List<SimuStockSelectProduct>?,
                         /*
                       *  优选机构产品*/
                         var organizationList: List<SimuStockOrg>?,
                         /*
                             首页资讯*/
                         var zxList: List<SmHomeNewsItem>?,
                         /*
                         * 股权峰会*/
                         var gqfhList: List<SimuStockSummit>?,
                         /*
                         * 股权捷报*/
                         var gqjbList: List<SimuStockVictoryNews>?,
                         /*
                         * 私募股权项目进展*/
                         var processList: List<SmStockProjectProgress>?,
                         var ppgsUrl: String?,
                         /*
                         * 股权峰会查看更多url*/
                         var gqfhUrl: String?) :
    AbsNormalBody(), Parcelable {
    /**
     * Returning 0 reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // A null list writes only the flag 0, while an empty list writes 1 and then a count of 0,
        // so the reader can tell null from empty; a list of two writes 1, 2 and then both
        // elements.
        if (iconList != null) {
            parcel.writeInt(1)
            // The count tells createFromParcel how many elements to read before it moves on to the
            // next list.
            parcel.writeInt(iconList?.size!!)
            for (i in iconList?.indices!!) {
                // writeParcelable records the element's class name before its data, which lets
                // readParcelable rebuild it and lets a null element come back as null.
                parcel.writeParcelable(iconList!![i], flags)
            }
        } else
            parcel.writeInt(0)

        if (productList != null) {
            parcel.writeInt(1)
            parcel.writeInt(productList?.size!!)
            for (i in productList?.indices!!) {
                parcel.writeParcelable(productList!![i], flags)
            }
        } else
            parcel.writeInt(0)

        if (organizationList != null) {
            parcel.writeInt(1)
            parcel.writeInt(organizationList?.size!!)
            for (i in organizationList?.indices!!) {
                parcel.writeParcelable(organizationList!![i], flags)
            }
        } else
            parcel.writeInt(0)

        if (zxList != null) {
            parcel.writeInt(1)
            parcel.writeInt(zxList?.size!!)
            for (i in zxList?.indices!!) {
                parcel.writeParcelable(zxList!![i], flags)
            }
        } else
            parcel.writeInt(0)

        if (gqfhList != null) {
            parcel.writeInt(1)
            parcel.writeInt(gqfhList?.size!!)
            for (i in gqfhList?.indices!!) {
                parcel.writeParcelable(gqfhList!![i], flags)
            }
        } else
            parcel.writeInt(0)

        if (gqjbList != null) {
            parcel.writeInt(1)
            parcel.writeInt(gqjbList?.size!!)
            for (i in gqjbList?.indices!!) {
                parcel.writeParcelable(gqjbList!![i], flags)
            }
        } else
            parcel.writeInt(0)
        // This block must stay matched with the stateList block in createFromParcel.
        if (processList != null) {
            parcel.writeInt(1)
            parcel.writeInt(processList?.size!!)
            for (i in processList?.indices!!) {
                // Elements are written straight into the parcel with flags 0 and with no class
                // name or null marker, so the reader has to call SmStockProjectProgress.CREATOR
                // once per element.
                processList!![i].writeToParcel(parcel, 0)
            }
        } else
            parcel.writeInt(0)

        // The strings come after all the lists and may be null; writeString handles null, and
        // readString returns it.
        parcel.writeString(ppgsUrl)
        parcel.writeString(gqfhUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SimuStockHome> {
            // Elements read back may be null, as written; the lists are passed on unchecked
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(`in`: Parcel): SimuStockHome {
                // Each block below undoes one flag, count and elements group from writeToParcel,
                // in the same order; a flag of 0 leaves the list null.
                var carousel: ArrayList<SimuStockAdvertise?>? = null
                if (`in`.readInt() != 0) {
                    val size = `in`.readInt()
                    // The capacity is set to the count that was read, and the loop counts down
                    // from size to 0, reading one element on each pass; a size of 0 gives an empty
                    // list.
                    carousel = ArrayList(size)
                    var i = size
                    while (i != 0) {
                        // The class loader of SimuStockHome is used to load the element class
                        // named in the parcel.
                        carousel.add(`in`.readParcelable<SimuStockAdvertise>(SimuStockHome::class.java.classLoader))
                        i--
                    }
                }
                var funds: ArrayList<SimuStockSelectProduct?>? = null
                if (`in`.readInt() != 0) {
                    val size = `in`.readInt()
                    funds = ArrayList(size)
                    var i = size
                    while (i != 0) {
                        funds.add(`in`.readParcelable<SimuStockSelectProduct>(SimuStockHome::class.java.classLoader))
                        i--
                    }
                }
                var hotPoint: ArrayList<SimuStockOrg?>? = null
                if (`in`.readInt() != 0) {
                    val size = `in`.readInt()
                    hotPoint = ArrayList(size)
                    var i = size
                    while (i != 0) {
                        hotPoint.add(`in`.readParcelable<SimuStockOrg>(SimuStockHome::class.java.classLoader))
                        i--
                    }
                }
                var icon: ArrayList<SmHomeNewsItem?>? = null
                if (`in`.readInt() != 0) {
                    val size = `in`.readInt()
                    icon = ArrayList(size)
                    var i = size
                    while (i != 0) {
                        icon.add(`in`.readParcelable<SmHomeNewsItem>(SimuStockHome::class.java.classLoader))
                        i--
                    }
                }
                var advs: ArrayList<SimuStockSummit?>? = null
                if (`in`.readInt() != 0) {
                    val size = `in`.readInt()
                    advs = ArrayList(size)
                    var i = size
                    while (i != 0) {
                        advs.add(`in`.readParcelable<SimuStockSummit>(SimuStockHome::class.java.classLoader))
                        i--
                    }
                }
                var signals: ArrayList<SimuStockVictoryNews?>? = null
                if (`in`.readInt() != 0) {
                    val size = `in`.readInt()
                    signals = ArrayList(size)
                    var i = size
                    while (i != 0) {
                        signals.add(`in`.readParcelable<SimuStockVictoryNews>(SimuStockHome::class.java.classLoader))
                        i--
                    }
                }
                // Elements here are non-null, because each one is built directly by the creator
                // and never read as a possibly null parcelable.
                var stateList: ArrayList<SmStockProjectProgress>? = null
                if (`in`.readInt() != 0) {
                    val size = `in`.readInt()
                    stateList = ArrayList<SmStockProjectProgress>(size)
                    var i = size
                    while (i != 0) {
                        stateList.add(SmStockProjectProgress.CREATOR.createFromParcel(`in`))
                        i--
                    }
                }

               // These reads must come last, because the two strings were the last values written.
               val ppgsUrl = `in`.readString()
               val gqfhUrl = `in`.readString()
                // The casts only change the static type of the lists and check nothing at runtime.
                return SimuStockHome(carousel as List<SimuStockAdvertise>?, funds as List<SimuStockSelectProduct>?,
                        hotPoint as List<SimuStockOrg>?, icon as List<SmHomeNewsItem>?, advs as List<SimuStockSummit>?,
                        signals as List<SimuStockVictoryNews>?, stateList,ppgsUrl,gqfhUrl)
            }

            // newArray returns an array of the given length filled with nulls.
            override fun newArray(size: Int): Array<SimuStockHome?> {
                return arrayOfNulls(size)
            }
        }
    }
}
