/*
 * Holds, in one process-wide object, the funds picked while building a combination, keyed by fund
 * code in insertion order. Callers change the same map directly or through the helpers. addFund
 * and removeFund post that same map instance, not a copy, to an optional LiveData, while
 * clearFunds and removeZeroPercent change it without posting. saveCombIds separately writes
 * combination ids to the local database for the current user.
 */
package com.evlavo.fund.simu.combination.create

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.evlavo.fund.base.db.DbHelper
import com.evlavo.fund.base.db.SqlExeObj
import com.evlavo.fund.simu.entity.SmGroupListBody
import com.evlavo.fund.user.UserCache

/**
 * 缓存组合过程选择的所有基金
 */
object SelectedFundCache {
    /** 选中的所有基金，key=jjdm, value=CombinationFundItem */
    var selectedFunds: LinkedHashMap<String, CombinationFundItem> = LinkedHashMap()

    /**
     * Created lazily by getLiveData; until that is first called, addFund and removeFund post
     * nothing.
     */
    private var liveData: MutableLiveData<LinkedHashMap<String, CombinationFundItem>>? = null
    const val MAX_GROUP_COUNT = 10
    const val MAX_FUND_COUNT = 100
    const val MIN_FUND_COUNT = 5
    @JvmField
    var counter = 0

    fun getLiveData(): MutableLiveData<LinkedHashMap<String, CombinationFundItem>> {
        if (liveData == null) {
            liveData = MutableLiveData()
        }
        return liveData!!
    }

    fun addFund(jjdm: String, entity: CombinationFundItem) {
        selectedFunds[jjdm] = entity
        liveData?.postValue(selectedFunds)
    }

    /**
     * Matches each entry's fundCode rather than the map key. It removes only the first match and
     * posts the map, or returns false without posting when nothing matches.
     */
    fun removeFund(jjdm: String): Boolean {
        val iterator = selectedFunds.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (TextUtils.equals(entry.value.fundCode, jjdm)) {
                iterator.remove()
                liveData?.postValue(selectedFunds)
                return true
            }
        }
        return false
    }

    fun clearFunds() {
        selectedFunds.clear()
    }

    fun getFundCount(): Int {
        return selectedFunds.size
    }

    fun containsFund(jjdm: String): Boolean {
        return selectedFunds.containsKey(jjdm)
    }

    /**
     * Drops every fund whose percent is exactly 0; for example, percents 40, 0, 60 leave two
     * entries.
     */
    fun removeZeroPercent() {
        val iterator = selectedFunds.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val entity = entry.value
            if (entity.percent == 0) {
                iterator.remove()
            }
        }
    }

    /** 保存组合列表的combId到数据库 */
    fun saveCombIds(items: List<SmGroupListBody.Item>?) {
        val sortSb = StringBuilder()
        if (null != items)
            for (item in items) {
                if (sortSb.length > 0) {
                    sortSb.append(",")
                }
                sortSb.append(item.combId)
                // Runs once per item, each time writing the comma-joined ids collected so far as
                // bytes under the user's hboneNo and subkey sm_group_list, e.g. a, then a,b, then
                // a,b,c. A null or empty list writes nothing.
                DbHelper.execute(SqlExeObj("insert or replace into tb_common (key,subkey,value)values(?,?,?)",
                        arrayOf<Any?>(UserCache.getCurrentUser().hboneNo, "sm_group_list", sortSb.toString().toByteArray())))
            }
    }
}
