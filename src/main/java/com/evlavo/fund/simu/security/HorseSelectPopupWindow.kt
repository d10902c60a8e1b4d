/*
 * Shows a popup list of name and count entries, marks the selected one and reports taps through a
 * listener. The init block sizes the window, inflates the layout, attaches a RecyclerView driven
 * by the inner adapter, caps its height for long lists and only then sets the content view. The
 * adapter keeps the entries and selected index given at construction, and a tap passes the row
 * position to OnHorseSelectListener.onSelect. The code shown here neither moves the highlight nor
 * dismisses the window after a tap.
 */
package com.evlavo.fund.simu.security

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.adapter.AbsRecyHolder
import com.evlavo.fund.simu.R
import com.evlavo.lib.utils.DebouncedClickListener
import com.evlavo.lib.utils.DensityUtils

class HorseSelectPopupWindow(
    val context: Context,
    list: List<SelectItem>?,
    selectedIndex: Int,
    width: Int,
    val clickListener: OnHorseSelectListener
) : PopupWindow(context) {

    init {
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        this.width = width
        isOutsideTouchable = true
        // Focusable plus outside-touchable lets a touch outside the window or the back key close
        // it.
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val popupView: View = LayoutInflater.from(context)
            .inflate(R.layout.popup_sm_security_select_layout, null, false)
        val rcView = popupView.findViewById<RecyclerView>(R.id.rc_view)!!
        rcView.layoutManager = LinearLayoutManager(context)
        rcView.adapter = HorsePopup(list, selectedIndex, clickListener)
        // Cap the list height once there are more than five entries
        if ((list?.size ?: 0) > 5) {
            val rcView1 = popupView.findViewById<RecyclerView>(R.id.rc_view)!!
            // The RecyclerView is a child of the inflated layout, so its layoutParams exists. Six
            // or more entries get a fixed 200dp height and scroll, while five or fewer wrap their
            // content.
            rcView1.layoutParams.height = DensityUtils.dp2px(
                200f
            )
        }
        contentView = popupView

    }

    interface OnHorseSelectListener {
        fun onSelect(position: Int)
    }

    inner class HorsePopup(
        private val items: List<SelectItem>?, var selectedIndex: Int,
        val clickListener: OnHorseSelectListener
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val viewHolder: RecyclerView.ViewHolder =
                ItemHolder(inflateItemView(parent, R.layout.adp_horse_popup_item))
            return viewHolder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val headHolder = holder as ItemHolder
            // When items is null, getItemCount returns 0 and no row is bound, so this unwrap only
            // runs on a non-null list.
            val smTask = items!![position]
            headHolder.nameView.text = smTask.itemName
            // For example, an itemCount of 12 shows as "(12)".
            headHolder.countView.text = "(" + smTask.itemCount + ")"
            // Both colours are set on every bind because recycled holders would otherwise keep the
            // highlight from an earlier row.
            headHolder.nameView.setTextColor(
                if (selectedIndex == position) ContextCompat.getColor(
                    context, R.color.cl_sm_eb4547
                ) else ContextCompat.getColor(context, R.color.fd_text_1)
            )
            headHolder.countView.setTextColor(
                if (selectedIndex == position) ContextCompat.getColor(
                    context, R.color.cl_sm_eb4547
                ) else ContextCompat.getColor(context, R.color.fd_text_1)
            )
            // A new listener replaces the old one on each bind. It captures the position at bind
            // time and ignores rapid repeat taps.
            headHolder.itemView.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View) {
                    clickListener.onSelect(position)
                }
            })
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        private fun inflateItemView(parent: ViewGroup, layoutId: Int): View {
            return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        }

        inner class ItemHolder(itemView: View) :
            AbsRecyHolder(
                itemView
            ) {
            val nameView: TextView = itemView.findViewById(R.id.tv_name_pop_1)!!
            val countView: TextView = itemView.findViewById(R.id.tv_name_count)!!
        }

    }

}
