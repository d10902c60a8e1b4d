/*
 * Adapts combination list items to editable rows with a checkbox, a title and a move-to-top icon,
 * keeping checked state apart from the items in selectedMap, keyed by combId. Taps go from
 * ItemViewHolder to toggleItem or moveItem. Every toggle and every bind recounts the checked
 * entries and reports an all, none or partial state to the optional SelectStateListener.
 * setItemChecked and clearSelection redraw rows only when isNotify is true.
 */
package com.evlavo.fund.simu.combination.create

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmGroupListBody
import com.evlavo.lib.adp.AdapterProvider
import com.evlavo.lib.adp.BaseViewHolder

/**
 * 模拟组合-组合列表适配器
 */
class SmGroupEditAdapter(val mCx: Context?, val list: MutableList<SmGroupListBody.Item>?)
                 : AdapterProvider<SmGroupListBody.Item>(mCx, list) {

    /**
     * Keyed by combId rather than position, so entries stay with their items after a move; a
     * missing key reads as unchecked.
     */
    var selectedMap = mutableMapOf<String, Boolean>()
    private var listener: SelectStateListener? = null

    interface SelectStateListener {
        /**
         * @param state 0-部分选中，-1-全不选，1-全选
         */
        fun onSelectStateChanged(state: Int)
    }

    override fun createItemView(position: Int, parent: ViewGroup?): View {
        return mInflater.inflate(R.layout.item_sm_group_edit_layout, parent, false)
    }

    override fun createViewHolder(): BaseViewHolder<SmGroupListBody.Item> {
        return ItemViewHolder()
    }

    fun isItemChecked(item: SmGroupListBody.Item): Boolean {
        return selectedMap[item.combId] ?: false
    }

    fun setItemChecked(key: String, isChecked: Boolean, isNotify: Boolean) {
        selectedMap[key] = isChecked
        if (isNotify) {
            notifyDataSetChanged()
        }
    }

    fun clearSelection(isNotify: Boolean) {
        selectedMap.clear()
        if (isNotify) {
            notifyDataSetChanged()
        }
    }

    /**
     * Ignores positions at or past count and items without a combId; otherwise it flips the flag,
     * reports the new state, then redraws.
     */
    fun toggleItem(position: Int) {
        if (position < count) {
            val item = items[position]
            item.combId?.let {
                selectedMap[it] = !isItemChecked(item)
                notifySelectState()
                notifyDataSetChanged()
            }
        }
    }

    /** 将一个item项移到指定位置 */
    fun moveItem(fromPosition: Int, toPosition: Int) {
        // Moving to the same position does nothing; the top icon calls this with target 0.
        if (fromPosition != toPosition) {
            val item = this.getItem(fromPosition) as SmGroupListBody.Item
            this.removeItem(fromPosition, false)
            insertItem(item, toPosition, true)
        }
    }

    inner class ItemViewHolder : BaseViewHolder<SmGroupListBody.Item>(), View.OnClickListener {
        private var checkBox: CheckBox? = null
        private var titleView: TextView? = null
        private var topView: ImageView? = null
        private var dragView: ImageView? = null

        /**
         * The drag icon is looked up but gets no click listener here, so only the title, checkbox
         * and top icon react to taps.
         */
        override fun initView(root: View, index: Int) {
            checkBox = root.findViewById(R.id.cb_sm_group_opt)
            titleView = root.findViewById(R.id.tv_sm_group_opt_title)
            topView = root.findViewById(R.id.iv_sm_group_opt_top)
            dragView = root.findViewById(R.id.iv_sm_group_opt_drag)

            titleView?.setOnClickListener(this)
            topView?.setOnClickListener(this)
            checkBox?.setOnClickListener(this)
        }

        override fun bindData(item: SmGroupListBody.Item, isSameData: Boolean) {
            checkBox?.setChecked(isItemChecked(item))
            titleView?.text = FormatUtils.formatOrDefault(item.title, 0, "--")
            notifySelectState()
        }

        override fun onClick(v: View?) {
            if (v?.id == R.id.tv_sm_group_opt_title || v?.id == R.id.cb_sm_group_opt) {
                toggleItem(mPosition)
            } else if (v?.id == R.id.iv_sm_group_opt_top) {
                moveItem(mPosition, 0)
            }
        }
    }

    /**
     * Counts only true flags, so entries set to false do not count. With 5 rows, 5 checked gives
     * 1, 2 checked gives 0 and none gives -1. An empty list with nothing checked gives 1, because
     * the equality with count is tested first.
     */
    private fun notifySelectState() {
        var selectCount = 0
        for (v in selectedMap.values) {
            if (v) selectCount++
        }
        listener?.let {
            val state = if (selectCount == count) 1 else if (selectCount == 0) -1 else 0
            it.onSelectStateChanged(state)
        }
    }

    fun setSelectStateListener(listener: SelectStateListener?) {
        this.listener = listener
    }
}
