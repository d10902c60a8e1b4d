package com.evlavo.fund.simu.security

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.simu.ProductRouter
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.RainGlassData

/**
 * The weekly weather's flat funds (no change over the week) as rows: name with its manager, NAV with its
 * date. A tap opens the fund.
 */
class AdpRainGlassFundFlatList(
    private val frag: Fragment,
    private val items: List<RainGlassData.FundItem>
) : RecyclerView.Adapter<AdpRainGlassFundList.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdpRainGlassFundList.Holder =
        AdpRainGlassFundList.Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_rain_glass_fund, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: AdpRainGlassFundList.Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.jjjc ?: "--"
        holder.sub.text = item.jlmc ?: "--"
        holder.value.text = item.jjjz ?: "--"
        holder.change.text = item.jzrq ?: ""
        holder.itemView.setOnClickListener {
            ProductRouter.openProductDetail(frag, ProductRouter.ProductType.PROD_SM, item.jjdm, item.jjjc, 0)
        }
    }
}
