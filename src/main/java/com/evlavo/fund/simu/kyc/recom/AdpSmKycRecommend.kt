/*
 * Binds a list of recommended products to two row layouts, one for items whose cpfl is "4" and one
 * for "1", and tracks which rows the user has ticked. Ticked state lives in checkedMap keyed by
 * jjdm. replaceData seeds the map from each item's own isChecked flag, and both delegates show a
 * row as ticked when either source says so. A tap on a row or its checkbox goes through
 * toggleItem, which flips the map entry, redraws the list and posts the all-selected result on the
 * "FROM_KYC_OPTIONAL_SYNC_SM" bus channel. Callers change the map through putChecked and
 * resetChecked.
 */
package com.evlavo.fund.simu.kyc.recom

import android.content.Context
import android.widget.TextView
import com.evlavo.fund.base.adapter.ItemViewDelegate
import com.evlavo.fund.base.adapter.MultiItemTypeAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.bus.EventBus as LiveDataBus
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmKycRecommendBody
import com.evlavo.lib.utils.StrUtils
import kotlin.math.min

/**
 * KYC推荐产品适配器
 */
class AdpSmKycRecommend(context: Context?, datas: List<SmKycRecommendBody.Item>) :
    MultiItemTypeAdapter<SmKycRecommendBody.Item>(context, datas) {

    /**
     * Ticked state per jjdm. Items with a null jjdm never get an entry, and two items sharing a
     * jjdm share one entry, so the map can hold fewer entries than there are rows.
     */
    var checkedMap = mutableMapOf<String, Boolean>()

    init {
        addItemViewDelegate(SimuProdDelegate())
        addItemViewDelegate(FixedProdDelegate())
    }

    /**
     * Swaps the list and copies each item's isChecked into the map. Entries for codes already
     * present are overwritten, and entries for codes no longer in the list are left in place.
     */
    fun replaceData(datas: List<SmKycRecommendBody.Item>) {
        mDatas = datas
        datas.forEach { item ->
            item.jjdm?.let {
                checkedMap[it] = item.isChecked
            }
        }
        notifyDataSetChanged()
    }

    fun isChecked(item: SmKycRecommendBody.Item): Boolean {
        // A null jjdm, or a code missing from the map, reads as unticked.
        return checkedMap[item.jjdm] ?: false
    }

    fun putChecked(jjdm: String?, isChecked: Boolean, refresh: Boolean) {
        // No entry can be made without a code, so a null jjdm makes this call do nothing.
        jjdm ?: return
        checkedMap[jjdm] = isChecked
        if (refresh) notifyDataSetChanged()
    }

    fun resetChecked(notify: Boolean) {
        checkedMap.clear()
        (0 until min(mDatas.size, 3)).forEach { mDatas[it].isChecked = false }
        if (notify) {
            notifyDataSetChanged()
        }
    }

    private fun updateSelectAllState() {
        // True only when the map has one entry per row and every entry is true. For example, three
        // rows with map {A=true, B=true} give false because the map size is 2, not 3.
        val allSelected = checkedMap.size == itemCount && checkedMap.all { it.value }
        LiveDataBus.instance()
            .channel("FROM_KYC_OPTIONAL_SYNC_SM", Boolean::class.java)
            .postValue(allSelected)
    }

    /**
     * 产品分类为4的条目
     */
    inner class SimuProdDelegate : ItemViewDelegate<SmKycRecommendBody.Item> {
        override fun getLayoutId(): Int = R.layout.item_sm_kyc_rec_simu_prod_layout

        override fun isForViewType(item: SmKycRecommendBody.Item?, position: Int): Boolean {
            return StrUtils.isEqual(item?.cpfl, "4")
        }

        override fun convert(holder: ViewHolder?, item: SmKycRecommendBody.Item?, position: Int) {
            holder ?: return
            item ?: return

            // The item's own flag or the map entry marks the row ticked. toggleItem clears the
            // flag, so from then on the map alone decides.
            val isChecked = item.isChecked || isChecked(item)

            holder.setChecked(R.id.cb_sm_opt, isChecked)
                .setText(R.id.tv_rec_fundname, FormatUtils.formatValue(item.jjjc, 0, "--"))
                .setText(R.id.tv_rec_fundtype, FormatUtils.formatValue("(${item.jjfl})", 0, "(--)"))
                .setText(R.id.tv_rec_risktype, FormatUtils.formatValue(item.fxdj, 0, "--"))
                .setText(R.id.tv_sm_opt_value1, FormatUtils.formatValue(item.jjjz, 0, "--"))
                .setText(R.id.tv_sm_opt_title1, FormatUtils.formatValue("净值 (${item.jzrq})", 0, "净值(--)"))

            FormatUtils.bindText(holder.getView<TextView>(R.id.tv_sm_opt_value2), item.clylzf)
            FormatUtils.bindText(holder.getView<TextView>(R.id.tv_sm_opt_value3), item.hs300zf)

            if (StrUtils.isEmpty(item.hmdp)) {
                holder.setVisible(R.id.tv_dp, false)
            } else {
                holder.setVisible(R.id.tv_dp, true)
                holder.setText(R.id.tv_dp, item.hmdp)
            }

            // The row and its checkbox both toggle the same map entry for this position.
            holder.itemView.setOnClickListener { toggleItem(position) }
            holder.setOnClickListener(R.id.cb_sm_opt) { toggleItem(position) }
        }
    }

    /**
     * 产品分类为1的条目
     */
    inner class FixedProdDelegate : ItemViewDelegate<SmKycRecommendBody.Item> {
        override fun getLayoutId(): Int = R.layout.item_sm_kyc_rec_fixed_prod_layout

        override fun isForViewType(item: SmKycRecommendBody.Item?, position: Int): Boolean {
            return StrUtils.isEqual(item?.cpfl, "1")
        }

        override fun convert(holder: ViewHolder?, item: SmKycRecommendBody.Item?, position: Int) {
            holder ?: return
            item ?: return

            val isChecked = item.isChecked || isChecked(item)

            holder.setChecked(R.id.cb_sm_opt_fixed, isChecked)
                .setText(R.id.tv_rec_fundname, FormatUtils.formatValue(item.jjjc, 0, "--"))
                .setText(R.id.tv_rec_risktype, FormatUtils.formatValue(item.fxdj, 0, "--"))
                .setText(R.id.tv_sm_fixed_value_1, FormatUtils.formatValue(item.tzqx, 0, "--"))

            FormatUtils.bindText(holder.getView<TextView>(R.id.tv_sm_fixed_value_2),
                FormatUtils.formatValue(item.yjbjjz, 0, "--"))

            if (StrUtils.isEmpty(item.hmdp)) {
                holder.setVisible(R.id.tv_dp, false)
            } else {
                holder.setVisible(R.id.tv_dp, true)
                holder.setText(R.id.tv_dp, item.hmdp)
            }

            holder.itemView.setOnClickListener { toggleItem(position) }
            holder.setOnClickListener(R.id.cb_sm_opt_fixed) { toggleItem(position) }
        }
    }

    fun toggleItem(position: Int) {
        val item = mDatas[position]
        item.jjdm?.let {
            // The flag is cleared first because convert ORs it with the map, so a row seeded as
            // ticked could otherwise never be unticked. isChecked is then read after clearing, so
            // the new value is the negation of the map entry alone. Rows without a jjdm ignore
            // taps.
            item.isChecked = false
            putChecked(it, !isChecked(item), true)
            updateSelectAllState()
        }
    }
}
