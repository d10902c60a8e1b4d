package com.evlavo.fund.simu.combination

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.adapter.AbsRecyHolder
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.CombineChartBenchmark
import com.evlavo.lib.utils.SpanBuilder

/**
 * The funds a benchmark search found ([FragCombineBenchmarkSearch]): the searched keyword is
 * coloured in each name, and a tap makes that row the one checked benchmark (the page reads the
 * checked item on confirm). [extraValue] is the page's IT_VALUE_1, carried as the page gives it.
 */
class AdpCombineBenchmarkSearch(
    private val fragment: Fragment,
    private val items: List<CombineChartBenchmark.Item>,
    private val extraValue: String?
) : RecyclerView.Adapter<AdpCombineBenchmarkSearch.ItemHolder>() {

    private var keyword: String? = null

    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.adp_combine_benchmark_item, parent, false))
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        val name = item.name ?: "--"
        val key = keyword
        val start = if (key.isNullOrEmpty()) -1 else name.indexOf(key)
        if (start >= 0) {
            SpanBuilder(name).setColor(start, start + key!!.length,
                ContextCompat.getColor(holder.itemView.context, R.color.cl_sm_eb4547), false).applyTo(holder.nameView)
        } else {
            holder.nameView.text = name
        }
        holder.selectView.visibility = if (item.isChecked) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            for (other in items) {
                other.isChecked = other === item
            }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = items.size

    class ItemHolder(view: View) : AbsRecyHolder(view) {
        val nameView: TextView = view.requireViewById(R.id.tv_name)
        val selectView: ImageView = view.requireViewById(R.id.iv_select)
    }
}
