/*
 * Adapter that shows each QuickUrlEntity's desc as a row and reports the tapped row's position to
 * the listener. The caller uses that index to find the chosen entry. It inflates the same row
 * layout as the URL-list adapter, so both lists look alike.
 */
package com.evlavo.android.modifyurl.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.android.modifyurl.R
import com.evlavo.android.modifyurl.entity.QuickUrlEntity

internal class AdpQuickChangeEvnDialog(private val mList: List<QuickUrlEntity>, mListener: (Int) -> Unit) :
    RecyclerView.Adapter<AdpQuickChangeEvnDialog.ItemViewHolder>() {

    private val itemListener: (Int) -> Unit = mListener

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_url_name)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.nameView.text = mList[position].desc
        holder.itemView.setOnClickListener {
            // The position comes from bind time, and the list is fixed at construction, so the
            // index stays valid for the caller's copy of the list.
            itemListener.invoke(position)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.modify_url_item_url_pop_layout, parent, false)
        return ItemViewHolder(inflate)
    }

}
