/*
 * Carries ten nullable strings and two nullable lists, and moves them through an Android Parcel.
 * writeToParcel writes the strings in declaration order and then each list, and the CREATOR
 * companion reads them back in exactly that order. Each list element is handed to SimuDTHCItem or
 * SceneItem to encode and decode itself. A Parcel has no field names, so any change to the fields
 * must be made at the same position in both methods; a shift misaligns every later read.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 * dataArray is a val while sceneList is a var, so only the scene list can be replaced after
 * construction. Both lists keep null distinct from empty across parceling.
 */
data class SimuDTHC (val zdhc: String?,             //最大回撤
                     val zdhchfsj:String?,          //最大回撤恢复时间
                     val zdhcStartDate: String?,    //回撤开始时间
                     val zdhcEndDate:String?,       //回撤结束时间
                     val bjjz: String?,             //标准净值
                     val bjzdhc:String?,            //标准最大回撤
                     val bjzdhchfsj:String?,        //标准最大回撤恢复时间
                     val zdhcText: String?,         //最大回撤描述
                     val zdhcRate: String?,         //最大回撤描述
                     val betweenTime: String?,      //恢复时间描述
                     val dataArray: MutableList<SimuDTHCItem>? ,     //数组
                     var sceneList:MutableList<SceneItem>?):AbsNormalBody(),Parcelable {

    /**
     * Writes the ten strings first, then both lists, and passes 0 as the flags of each element.
     * For a dataArray of two items, that list's section is 1, then 2, then the three strings of
     * each item.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zdhc)
        parcel.writeString(zdhchfsj)
        parcel.writeString(zdhcStartDate)
        parcel.writeString(zdhcEndDate)
        parcel.writeString(bjjz)
        parcel.writeString(bjzdhc)
        parcel.writeString(bjzdhchfsj)
        parcel.writeString(zdhcText)
        parcel.writeString(zdhcRate)
        parcel.writeString(betweenTime)
        if (null != dataArray) {
            parcel.writeInt(1)
            parcel.writeInt(dataArray!!.size)
            dataArray!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // sceneList is written after dataArray, which matches the read order in createFromParcel.
        if (null != sceneList) {
            parcel.writeInt(1)
            parcel.writeInt(sceneList!!.size)
            sceneList!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework finds it as the static CREATOR field it needs to
     * rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<SimuDTHC> {
        override fun createFromParcel(parcel: Parcel): SimuDTHC {
            val zdhc = parcel.readString()
            val zdhchfsj = parcel.readString()
            val zdhcStartDate = parcel.readString()
            val zdhcEndDate = parcel.readString()
            val bjjz = parcel.readString()
            val bjzdhc = parcel.readString()
            val bjzdhchfsj = parcel.readString()
            val zdhcText = parcel.readString()
            val zdhcRate = parcel.readString()
            val betweenTime = parcel.readString()
            // each list is written as a presence flag, then its size and items
            var dataArray: MutableList<SimuDTHCItem>? = null
            // A zero flag leaves the list null. A flag of 1 with size 0 gives an empty list rather
            // than null.
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                dataArray = ArrayList(count)
                while (count != 0) {
                    // Each item uses up exactly what its writeToParcel produced. That leaves the
                    // parcel at the next item, or at the sceneList flag after the last one.
                    dataArray.add(SimuDTHCItem.CREATOR.createFromParcel(parcel))
                    count--
                }
            }
            var sceneList: MutableList<SceneItem>? = null
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                sceneList = ArrayList(count)
                while (count != 0) {
                    sceneList.add(SceneItem.CREATOR.createFromParcel(parcel) as SceneItem)
                    count--
                }
            }
            return SimuDTHC(zdhc, zdhchfsj, zdhcStartDate, zdhcEndDate, bjjz, bjzdhc, bjzdhchfsj,
                    zdhcText, zdhcRate, betweenTime, dataArray, sceneList)
        }

        /**
         * Used by the framework when it builds typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<SimuDTHC?> {
            return arrayOfNulls(size)
        }
    }
}
