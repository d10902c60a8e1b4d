package com.evlavo.fund.simu.combination

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter
import com.evlavo.fund.base.adapter.AbsRecyHolder
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.CombineChartBenchmark

/**
 * The benchmark choices of [FragCombineBenchmark]: one row per item with its name and a tick on the
 * checked one. A row's click goes to the page's listener, which reads the row from the view's
 * [AbsHbRecyAdapter.TAG_POSITION] tag.
 */
class AdpCombineBenchmark(
    private val fragment: Fragment,
    private val items: List<CombineChartBenchmark.Item>,
    private val clickListener: View.OnClickListener
) : RecyclerView.Adapter<AdpCombineBenchmark.ItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.adp_combine_benchmark_item, parent, false))
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        holder.nameView.text = item.name ?: "--"
        holder.selectView.visibility = if (item.isChecked) View.VISIBLE else View.GONE
        holder.itemView.setTag(AbsHbRecyAdapter.TAG_POSITION, position)
        holder.itemView.setOnClickListener(clickListener)
    }

    override fun getItemCount() = items.size

    class ItemHolder(view: View) : AbsRecyHolder(view) {
        val nameView: TextView = view.requireViewById(R.id.tv_name)
        val selectView: ImageView = view.requireViewById(R.id.iv_select)
    }
}
