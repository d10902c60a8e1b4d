/*
 * Shows a focusable, outside-touch-dismissable popup that lists benchmark item names in a vertical
 * RecyclerView and marks the row at the given index. A tap on a row is passed to ItemClickListener
 * with the row's position. The popup itself neither dismisses nor moves the mark, so the caller
 * decides what a selection does. The caller's list is used directly as the adapter's data, and a
 * null list shows no rows.
 */
package com.evlavo.fund.simu.combination

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.adapter.AbsRecyHolder
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.CombineChartBenchmark
import com.evlavo.lib.utils.DebouncedClickListener

class PopupCombineBjjz(
    context: Context, list: MutableList<CombineChartBenchmark.Item>?, index: Int,
    width: Int, listener: ItemClickListener
) : PopupWindow(context) {
    val listener = listener

    init {
        height = WindowManager.LayoutParams.WRAP_CONTENT
        setWidth(width)
        isOutsideTouchable = true
        isFocusable = true
        // A non-null background drawable is set so that outside touches and back presses can
        // dismiss the popup; it is transparent so the inflated layout's own look shows.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val inflater = LayoutInflater.from(context)
        val root = inflater.inflate(R.layout.popup_combine_bjjz, null, false)
        // The same RecyclerView is looked up twice; the layout manager goes on before the adapter
        // so rows can be measured when data arrives.
        root.findViewById<RecyclerView>(R.id.rc_view)!!.layoutManager = LinearLayoutManager(context)

        root.findViewById<RecyclerView>(R.id.rc_view)!!.adapter = AdpPopup(list, index, listener)

        contentView = root
    }

    interface ItemClickListener {
        fun onItemClick(pos: Int)
    }

    /**
     * Binds each benchmark item to a name row and shows the check icon only on the row equal to
     * selectedIndex. For example, with selectedIndex 2 only the third row shows it.
     */
    class AdpPopup(
        data: MutableList<CombineChartBenchmark.Item>?, var selectedIndex: Int, listener: ItemClickListener
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = data
        val listener = listener

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder {
            return ItemHolder(inflateItemView(parent, R.layout.adp_qjfx_popup_item))
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder, position: Int
        ) {
            val holder = holder as ItemHolder
            // Safe to force-unwrap here because getItemCount returns 0 for a null list, so no row
            // is ever bound then.
            val item = items!![position]

            holder.nameView.text = item.name
            holder.selectView.visibility = if(selectedIndex == position) View.VISIBLE else View.GONE

            // A new debounced listener is attached on every bind, so a recycled view reports the
            // position it was last bound to rather than an earlier one.
            holder.itemView.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View) {
                    listener.onItemClick(position)
                }
            })
        }

        /**
         * A null list gives zero rows instead of throwing.
         */
        override fun getItemCount() = items?.size ?: 0

        private fun inflateItemView(parent: ViewGroup, layoutId: Int): View {
            return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        }

        inner class ItemHolder(view: View) : AbsRecyHolder(view) {
            val nameView = view.findViewById<TextView>(R.id.tv_name)!!
            val selectView = view.findViewById<ImageView>(R.id.iv_select)!!
        }
    }
}
