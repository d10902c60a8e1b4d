package com.evlavo.fund.simu.security

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.simu.ProductRouter
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.RainGlassData

/**
 * The weekly weather's funds of one kind (up, down, at a new high) as rows: name and strategy, NAV with
 * its date, the week's change; the new-high list marks each row. A tap opens the fund.
 */
class AdpRainGlassFundList(
    private val frag: Fragment,
    private val items: List<RainGlassData.FundItem>,
    private val newHigh: Boolean
) : RecyclerView.Adapter<AdpRainGlassFundList.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_rain_fund_name)
        val sub: TextView = view.findViewById(R.id.tv_rain_fund_sub)
        val value: TextView = view.findViewById(R.id.tv_rain_fund_value)
        val change: TextView = view.findViewById(R.id.tv_rain_fund_change)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_rain_glass_fund, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.jjjc ?: "--"
        holder.sub.text = (item.tzcl ?: "--") + if (newHigh) "  创新高" else ""
        holder.value.text = "${item.jjjz ?: "--"} ${item.jzrq ?: ""}"
        holder.change.text = item.zf ?: "--"
        holder.itemView.setOnClickListener {
            ProductRouter.openProductDetail(frag, ProductRouter.ProductType.PROD_SM, item.jjdm, item.jjjc, 0)
        }
    }
}
