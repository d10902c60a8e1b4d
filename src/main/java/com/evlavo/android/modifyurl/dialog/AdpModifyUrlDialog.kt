/*
 * Adapter that lists CustUrlEntity items by urlName in a RecyclerView and reports the position of
 * a tapped row through the listener passed in. The caller maps that index back into its own list.
 * Every row inflates the same item layout and shows only text.
 */
package com.evlavo.android.modifyurl.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.android.modifyurl.R
import com.evlavo.fund.setting.UrlEntity as CustUrlEntity

internal class AdpModifyUrlDialog(private val mList: List<CustUrlEntity>, mListener: (Int) -> Unit) :
    RecyclerView.Adapter<AdpModifyUrlDialog.ItemViewHolder>() {
    private val itemListener: (Int) -> Unit = mListener

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_url_name)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.nameView.text = mList[position].urlName
        holder.itemView.setOnClickListener {
            // The position is captured when the row is bound, so the index passed out matches
            // mList as it stood at that bind.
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
