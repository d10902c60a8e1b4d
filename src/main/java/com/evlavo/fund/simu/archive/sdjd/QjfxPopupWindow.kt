/*
 * Shows the items' titles as a single-choice list in a popup window. The init block configures the
 * window and hands the list, the marked position and the listener to the nested adapter. The
 * adapter binds one row per item and ticks the row at selectedPosition. A tap only reports its
 * position to the caller's ItemSelectListener; nothing here moves the tick or dismisses the popup.
 */
package com.evlavo.fund.simu.archive.sdjd

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.adapter.AbsRecyHolder
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SimuQjfx
import com.evlavo.lib.utils.DebouncedClickListener
import com.evlavo.lib.utils.DensityUtils
import kotlinx.android.synthetic.main.popup_qjfx.view.*

class QjfxPopupWindow(context: Context, list: List<SimuQjfx.Item>?,
                      selectedPosition: Int, width: Int, val clickListener: ItemSelectListener) : PopupWindow(context) {
    init{
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.width = width
        // Together with focusability, lets a touch outside the popup close it.
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val v = LayoutInflater.from(context).inflate(R.layout.popup_qjfx, null,false)
        v.rc_view.layoutManager = LinearLayoutManager(context)
        v.rc_view.adapter = AdpQjfxPopup(list, selectedPosition, clickListener)
        // 超过 7 项时限制列表高度
        if ((list?.size?:0) > 7){
            // Converted to pixels for the screen density; lists of 7 or fewer rows keep their
            // wrap_content height.
            v.rc_view.layoutParams.height = DensityUtils.dip2px(240f)
        }
        contentView = v
    }

    // selectedPosition is read only when a row binds, so changing it redraws nothing until the
    // rows are rebound.
    class AdpQjfxPopup(private val list: List<SimuQjfx.Item>?,
                       var selectedPosition: Int, val clickListener: ItemSelectListener): RecyclerView.Adapter<RecyclerView.ViewHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ItemHolder(inflateItem(parent, R.layout.adp_qjfx_popup_item))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val h = holder as ItemHolder
            // The !! cannot fail here: a null list makes getItemCount return 0, so no row is ever
            // bound.
            val data = list!![position]
            h.nameView.text = data.title
            h.selectIconView.visibility = if (selectedPosition == position) View.VISIBLE else View.GONE
            h.itemView.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    // Sends the position captured at bind time.
                    clickListener.onItemSelected(position)
                }
            })
        }

        override fun getItemCount(): Int {
            return list?.size?:0
        }

        private fun inflateItem(parent: ViewGroup, layoutId: Int): View {
            return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        }

        inner class ItemHolder(itemView: View) : AbsRecyHolder(itemView) {
            val nameView = itemView.findViewById<TextView>(R.id.tv_name)
            val selectIconView = itemView.findViewById<ImageView>(R.id.iv_select)
        }
    }

    // Implemented by the caller; the position is the row's index in the list given to the popup.
    interface ItemSelectListener {
        fun onItemSelected(position: Int)
    }
}
