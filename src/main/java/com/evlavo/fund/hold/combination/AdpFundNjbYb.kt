/*
 * Adapts a list of FundCmsRecommendModel.FundLayer entries into RecyclerView rows, each showing
 * the layer's name, its edit time cut down to a date, and an image loaded from the description
 * field. Tapping a row passes the layer's urlLink to PushHelper.show. onCreateViewHolder always
 * builds an NjbYbHolder, and onBindViewHolder relies on that when it hands off to bindItem. A null
 * layers list yields zero rows.
 */
package com.evlavo.fund.hold.combination

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.R
import com.evlavo.fund.base.push.PushHelper
import com.evlavo.fund.base.utils.ImageLoader
import com.evlavo.fund.hold.model.FundCmsRecommendModel
import com.evlavo.lib.utils.DateUtils

class AdpFundNjbYb(var context: Context?, var layers: List<FundCmsRecommendModel.FundLayer>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int){
        // This cast holds only because createHolder returns an NjbYbHolder for every view type.
        bindItem(holder as NjbYbHolder, i)
    }

    override fun onCreateViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder = createHolder(group, i)

    override fun getItemCount(): Int = layers?.size ?: 0

    fun bindItem(holder: NjbYbHolder, i: Int) {
        // A null entry returns before any view is set, so a recycled holder keeps the previous
        // row's content.
        var fundLayer = layers?.get(i) ?: return
        holder.nameView.text = fundLayer.name
        holder.timeView.visibility = if (TextUtils.isEmpty(fundLayer.editTime)) View.GONE else View.VISIBLE
        // The text is converted from the full timestamp pattern to a day-only pattern even when
        // the view is hidden.
        holder.timeView.text = DateUtils.convertFormat(fundLayer.editTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
        // INVISIBLE rather than GONE keeps the icon's space, so the text stays aligned across
        // rows.
        holder.icon.visibility = if (TextUtils.isEmpty(fundLayer.description)) View.INVISIBLE else View.VISIBLE
        ImageLoader.display(fundLayer.description, holder.icon)
        holder.itemView.setOnClickListener {
            PushHelper.show(context, fundLayer.urlLink)
        }
    }

    /**
     * The view type is ignored, and the layout resource id is passed as inflateItem's second
     * argument.
     */
    fun createHolder(parent: ViewGroup, i: Int) = NjbYbHolder(inflateItem(parent, R.layout.adp_njbyb_item))

    private fun inflateItem(group: ViewGroup, i: Int): View {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        var view = LayoutInflater.from(group.context)
                .inflate(i, group, false)
        return view
    }

    class NjbYbHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var icon: ImageView = itemView.findViewById(R.id.iv_1)
        var nameView: TextView = itemView.findViewById(R.id.tv_1)
        var timeView: TextView = itemView.findViewById(R.id.tv_2)
    }
}
