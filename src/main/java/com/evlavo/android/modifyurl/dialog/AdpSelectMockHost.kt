/*
 * Adapter that lists HostEntity entries, each row showing the name with its address and the path
 * below. It highlights the row whose hostName equals the select string. Clicks report only the row
 * position, and the caller decides what that choice means. Because select is fixed at
 * construction, changing the highlighted host means building a new adapter.
 */
package com.evlavo.android.modifyurl.dialog

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.android.modifyurl.R
import com.evlavo.android.modifyurl.entity.HostEntity

internal class AdpSelectMockHost(
    private val data: List<HostEntity>, private val select: String, mListener: (Int) -> Unit
) : RecyclerView.Adapter<AdpSelectMockHost.SelectViewHolder>() {

    private val itemListener: (Int) -> Unit = mListener

    override fun onBindViewHolder(holder: SelectViewHolder, position: Int) {
        holder.bind(data[position], select)
        holder.itemView.setOnClickListener {
            itemListener.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectViewHolder {
        return SelectViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_select_mock_api_dlg, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class SelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val nameView: TextView = itemView.findViewById(R.id.tv)
        private val urlView: TextView = itemView.findViewById(R.id.tv_url)
        private val selectIcon: ImageView = itemView.findViewById(R.id.select)


        fun bind(item: HostEntity, select: String) {
            nameView.text = item.hostName + " : " + item.hostAddress
            urlView.text = item.hostPath
            // An empty select marks no row, even one whose hostName is empty; for example, select
            // "A" highlights only the row named "A", in red with the icon shown.
            if (TextUtils.equals(item.hostName, select) && !TextUtils.isEmpty(select)) {
                selectIcon.visibility = View.VISIBLE
                nameView.setTextColor(Color.RED)
            } else {
                selectIcon.visibility = View.GONE
                nameView.setTextColor(Color.BLACK)
            }
        }
    }

}
