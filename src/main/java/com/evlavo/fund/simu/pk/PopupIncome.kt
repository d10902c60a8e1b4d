/*
 * Focusable drop-down that lists strings in a RecyclerView and highlights the entry at
 * selectedPosition. The constructor sets the window size and dismissal behaviour, inflates
 * popup_pk_income and attaches an AdpPopup that shares the caller's ItemClickListener. Tapping a
 * row only reports its adapter position. The popup neither dismisses itself nor moves the
 * highlight, so the caller decides both.
 */
package com.evlavo.fund.simu.pk

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlavo.fund.base.adapter.AbsRecyHolder
import com.evlavo.fund.simu.R
import com.evlavo.lib.utils.DebouncedClickListener

import kotlinx.android.synthetic.main.popup_pk_income.view.*

class PopupIncome(context: Context, list: List<String>?, selectedPosition: Int, width: Int, val clickListener: ItemClickListener) : PopupWindow(context) {


    init {

        // Height wraps the list and width comes from the caller. With outside touches enabled and
        // a background drawable set, a tap outside the window dismisses it, and a transparent
        // drawable does this without drawing a visible frame.
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.width = width
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = LayoutInflater.from(context).inflate(R.layout.popup_pk_income, null, false)

        // The layout needs a manager before rows are shown, and a vertical LinearLayoutManager
        // stacks one row per string.
        view.rc_view.layoutManager = LinearLayoutManager(context)
        view.rc_view.adapter = AdpPopup(list, selectedPosition, clickListener)
        contentView = view
    }

    // selectedPosition is only compared while binding, so changing it has no visible effect until
    // the affected rows are rebound.
    class AdpPopup(private val items: List<String>?, var selectedPosition: Int, val clickListener: ItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ItemHolder(inflateItemView(parent, R.layout.adp_pk_popup_item))
        }

        /**
         * items is non-null here because getItemCount returns 0 for a null list, and so no row is
         * ever bound in that case.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as ItemHolder).nameView.text = items!![position]
            // For example, with selectedPosition 2 only the third row gets the fd_rise colour and
            // every other row gets fd_text_1.
            holder.nameView.setTextColor(holder.nameView.context.resources.getColor(if (selectedPosition == position) R.color.fd_rise else R.color.fd_text_1))
            holder.itemView.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    // The position is read at click time from the holder, so it reflects the row's
                    // current place rather than the one it was bound with. The debounced listener
                    // filters out rapid repeated taps.
                    clickListener.onItemClick(holder.adapterPosition)
                }

            })
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        private fun inflateItemView(group: ViewGroup, layoutId: Int): View {
            // Inflating against the parent without attaching keeps the RecyclerView's layout
            // parameters for each row.
            return LayoutInflater.from(group.context).inflate(layoutId, group, false)
        }

        inner class ItemHolder(itemView: View) : AbsRecyHolder(itemView) {
            val nameView: TextView

            init {
                this.nameView = itemView.findViewById(R.id.tv_name)
            }
        }
    }

    // Receives the adapter position of the tapped row.
    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

}
