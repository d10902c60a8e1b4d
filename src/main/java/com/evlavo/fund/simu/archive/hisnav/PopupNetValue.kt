/*
 * Shows a list of strings in a dropdown popup, with the entry at selectedPosition drawn in a
 * different color. The constructor inflates the layout, attaches the inner adapter and passes the
 * caller's listener through to it. A debounced tap on a row reports that row's position to the
 * listener. The popup neither dismisses itself nor moves the highlight, so the listener has to do
 * both.
 */
package com.evlavo.fund.simu.archive.hisnav

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.adapter.AbsRecyHolder
import com.evlavo.fund.base.widget.SpacesItemDecoration
import com.evlavo.fund.simu.R
import com.evlavo.lib.utils.DebouncedClickListener
import kotlinx.android.synthetic.main.popup_net_value.view.*

class PopupNetValue : PopupWindow {

    val clickListener: OnItemClickListener

    constructor(
        context: Context, it: List<String>?, selectedPosition: Int, width: Int,
        clickListener: OnItemClickListener
    ) : super(context) {
        this.clickListener = clickListener
        contentView =
            LayoutInflater.from(context).inflate(R.layout.popup_net_value, null, false)
        contentView.rc_view.layoutManager = LinearLayoutManager(context)
        contentView.rc_view.addItemDecoration(SpacesItemDecoration())
        contentView.rc_view.adapter =
            AdpPopup(
                it,
                selectedPosition,
                clickListener
            )
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Width is set by the caller, while height wraps the list content.
        this.width = width
        isOutsideTouchable = true
        isFocusable = true
        // Sets a fully transparent color drawable (value 0) as the popup background.
        setBackgroundDrawable(ColorDrawable(0))
    }


    // selectedPosition is read only while binding, so after changing it the rows must be rebound
    // before the new highlight shows.
    class AdpPopup(private val items: List<String>?, var selectedPosition: Int,
                   val clickListener: OnItemClickListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ItemHolder(inf(parent, R.layout.popup_net_value_item))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as ItemHolder).apply {
                // items is not null here: getItemCount returns 0 for a null list, so no row is
                // ever bound.
                nameView.text = items!![position]
                nameView.setTextColor(
                    nameView.context.resources.getColor(
                        if (selectedPosition == position) {
                            R.color.fd_rise
                        } else {
                            R.color.fd_text_1
                        }
                    )
                )
                itemView.setOnClickListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(v: View) {
                        // Reports the holder's current adapter position at click time, not the
                        // position it was bound with, so the index stays right if rows have
                        // shifted.
                        clickListener.onItemClick(holder.adapterPosition)
                    }
                })
            }
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        /**
         * Inflates with the parent for layout params but does not attach, as RecyclerView
         * requires.
         */
        private fun inf(parent: ViewGroup, layoutId: Int): View {
            return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        }

        inner class ItemHolder : AbsRecyHolder {
            val nameView: TextView = itemView.findViewById(R.id.tv_name)

            constructor(itemView: View) : super(itemView)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
