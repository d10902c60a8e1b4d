/*
 * Builds the rows of a combination's parameter settings list: two parameter sections and an
 * optional submit row, all held in the inherited mItems sparse array and keyed by their type
 * constant. Callers fill rows with addParamsItem and addSubmitItem, then redraw one row by key
 * with refreshItem. onCreateViewHolder picks a layout per view type, and bindItemHolder fills the
 * parameter rows. Each parameter row hosts its own nested vertical list of descriptions. The title
 * area and the submit row register clicks through bindClick, tagged with their type.
 */
package com.evlavo.fund.simu.combination

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter
import com.evlavo.fund.base.adapter.AbsRecyHolder
import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.entity.HomeItem
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmGroupParamsBody

/**
 * 组合详情 参数设置
 */

class AdpSmGroupDetailsParamsSettings(mCx: Context?, listData: SparseArrayCompat<HomeItem<Any>>?, onClick: View.OnClickListener) : AbsHbRecyAdapter(mCx, listData, onClick) {
    companion object {
        /**
         * The type constants double as mItems keys, so putting the same type twice replaces the
         * earlier row instead of adding another.
         */
        private val PARAMS_NAVIGATE =1
        private val PARAMS_BALANCE =2
        private const val PARAMS_SUBMIT =3
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Both parameter sections share one layout, and any view type other than the submit
            // type, known or not, also gets this layout.
            PARAMS_NAVIGATE,PARAMS_BALANCE -> ParamsHolder(getHolderRoot(parent, R.layout.item_sm_group_params_settings_list_layout))
            PARAMS_SUBMIT -> SubmitHolder(getHolderRoot(parent, R.layout.item_sm_group_params_settings_submit_layout))
            else -> ParamsHolder(getHolderRoot(parent, R.layout.item_sm_group_params_settings_list_layout))
        }
    }

    /**
     * Only the two parameter types are bound here, because SubmitHolder registers its click once
     * when it is created. i is matched against the type constants and used as the key into mItems.
     */
    override fun bindItemHolder(holder: RecyclerView.ViewHolder?, i: Int) {
        when (i) {
            PARAMS_NAVIGATE, PARAMS_BALANCE -> {
                // This unchecked cast relies on addParamsItem, which stores a List of
                // SmGroupParamsBody.Item under these keys.
                val item = mItems.get(i) as HomeItem<List<SmGroupParamsBody.Item>>
                val paramsHolder = holder as ParamsHolder
                // The title text and the spacer visibility are chosen together: the navigate
                // section hides the spacer, and the balance section shows it.
                paramsHolder.tvParamsTitle.text = if (i == PARAMS_NAVIGATE) {
                    paramsHolder.laySpace.visibility = View.GONE
                    "净值计算频率"
                } else {
                    paramsHolder.laySpace.visibility = View.VISIBLE
                    "再平衡策略"
                }
                paramsHolder.tvParamsType.text = item.titleDes
                // A new nested adapter is created on every bind, so the description list always
                // shows the current item.data.
                paramsHolder.rcvViewParams.adapter = object : CommonAdapter<SmGroupParamsBody.Item>(mContext, R.layout.item_sm_group_params_settings_desc_list_layout, item.data) {
                    override fun convert(holder: ViewHolder?, t: SmGroupParamsBody.Item?, position: Int) {
                        if (holder != null && t != null) {
                            // Rows whose desc is null or empty are hidden rather than shown blank.
                            holder.setVisible(R.id.tv_sm_group_params_desc, !TextUtils.isEmpty(t.desc))
                            holder.setText(R.id.tv_sm_group_params_desc, t.desc)
                        }
                    }
                }
                // The section type is the click tag, so one listener can tell the two sections
                // apart.
                bindClick(paramsHolder.layTitle,i,null)
            }
        }
    }

    /**
     * A null list adds nothing and leaves any existing row for that type in place. A non-null
     * list, even an empty one, adds or replaces the row keyed by type.
     */
    fun addParamsItem(type: Int, desc : String?, datas: List<SmGroupParamsBody.Item>?) {
        datas?.let {
            var paramsItem = HomeItem<Any>(type,datas)
            paramsItem.titleDes = desc
            mItems.put(type,paramsItem)
        }
    }

    fun refreshItem(type: Int) {
        // The key's index in the sparse array serves as the adapter position, with 1 as the change
        // payload. A missing key does nothing.
        if(mItems.containsKey(type)) notifyItemChanged(mItems.indexOfKey(type),1)
    }

    fun addSubmitItem() {
        // The submit row carries no data, and calling this again only replaces it.
        var  submitItem = HomeItem<Any>(PARAMS_SUBMIT,null)
        mItems.put(PARAMS_SUBMIT,submitItem)
    }

    inner class ParamsHolder(view: View): AbsRecyHolder(view) {
        val laySpace = view.findViewById<View>(R.id.view_space)
        val layTitle = view.findViewById<LinearLayout>(R.id.lay_params_settings_title)
        val tvParamsTitle = view.findViewById<TextView>(R.id.tv_params_settings_title)
        val tvParamsType = view.findViewById<TextView>(R.id.tv_params_settings_type)
        /**
         * The layout manager is set once when the holder is created, so rebinding only swaps the
         * adapter.
         */
        val rcvViewParams = view.findViewById<RecyclerView>(R.id.rcv_view).apply {
            layoutManager = LinearLayoutManager(this@AdpSmGroupDetailsParamsSettings.mContext, LinearLayoutManager.VERTICAL,false)
        }
    }

    inner class SubmitHolder(view: View): AbsRecyHolder(view) {
        init {
            bindClick(view, PARAMS_SUBMIT, null)
        }
    }
}
