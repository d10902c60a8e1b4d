/*
 * Renders a stock project's detail page as a RecyclerView with a header section, a progress
 * timeline and an investment-organization list. The header uses its own holder, while the other
 * two share an expandable holder with a title, a toggle and a nested list. Expansion state lives
 * in two adapter fields, so it survives rebinding. Each toggle click flips its field, refills the
 * nested list in place and refreshes only the nested adapter.
 */
package com.evlavo.fund.simu.stock

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.SparseArrayCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.component.widgets.ExpandTextView
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter
import com.evlavo.fund.base.adapter.AbsRecyHolder
import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.entity.HomeItem
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.utils.ImageLoader
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SimuStockOrg
import com.evlavo.fund.simu.entity.SmStockProjectDetail
import com.evlavo.fund.simu.entity.SmStockProjectProgress
import com.evlavo.lib.utils.DebouncedClickListener
import com.evlavo.lib.utils.StringUtils

class AdpStockProjectDetail(mFragment: AbsHbFrag, listData: SparseArrayCompat<HomeItem<*>>, onClickListener: View.OnClickListener?) : AbsHbRecyAdapter(mFragment.activity, listData, onClickListener) {
    /**
     * True shows every progress entry, false only the first; kept on the adapter rather than the
     * holder, so a rebind restores the choice.
     */
    private var expandProgress = false
    /**
     * True shows every organization; false caps the list at the first two when there are more than
     * two.
     */
    private var expandOrg = false

    /**
     * Any viewType other than TYPE_DETAIL_INFO, including TYPE_PROCESS and TYPE_ORG, gets an
     * ExpandHolder, and bindItemHolder decides its content.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_DETAIL_INFO -> {
                val view: View = getHolderRoot(parent, R.layout.item_simu_stock_project_detail_info)
                DetailHolder(view)
            }
            else -> {
                val view: View = getHolderRoot(parent, R.layout.item_simu_stock_project_expand)
                ExpandHolder(view)
            }
        }
    }

    // listData is keyed by item type, so i is both the type and the key
    override fun bindItemHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // An i matching none of the three types binds nothing.
        when (i) {
            TYPE_DETAIL_INFO -> {
                val detailHolder = holder as DetailHolder
                // The generic cast is unchecked at runtime, so a payload of the wrong type fails
                // at its first property access, not here.
                val detailWrapper = mItems[i] as HomeItem<SmStockProjectDetail>
                val data = detailWrapper.data
                ImageLoader.loadImage(data.imgUrl, detailHolder.imageView)
                detailHolder.titleView.text = data.projectName
                detailHolder.introView.text = data.introduce
                detailHolder.relationView.text = data.relationFund
                val formatStr = mContext.resources.getString(R.string.company_brief_format)
                val desc = String.format(formatStr, data.companyIntroduce)
                detailHolder.descView.setText(desc)
            }
            TYPE_PROCESS -> {
                val expandHolder = holder as ExpandHolder
                val wrapper = mItems[i] as HomeItem<ArrayList<SmStockProjectProgress>>
                // A fresh list on each bind; the nested adapter and the click listener share this
                // instance, which is why the click handler clears and refills it instead of
                // replacing it.
                val processList = ArrayList<SmStockProjectProgress>()
                if (expandProgress) {
                    processList.addAll(wrapper.data)
                } else {
                    // Collapsed shows only element 0, so wrapper.data must be non-empty or this
                    // throws IndexOutOfBoundsException.
                    processList.add(wrapper.data[0])
                }
                expandHolder.titleView.text = "最新进展"
                showExpandState(expandHolder.expandView, expandProgress)
                // With zero or one entry the toggle is hidden; with one entry, collapsed and
                // expanded would show the same single row.
                expandHolder.expandLayout.visibility = if (wrapper.data.size <= 1) View.GONE else View.VISIBLE
                // setOnClickListener replaces the previous listener, so the click always works on
                // this bind's processList and wrapper.
                expandHolder.expandLayout.setOnClickListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(v: View?) {
                        expandProgress = !expandProgress
                        showExpandState(expandHolder.expandView, expandProgress)
                        processList.clear()
                        if (expandProgress) {
                            processList.addAll(wrapper.data)
                        } else {
                            processList.add(wrapper.data[0])
                        }
                        // Only the nested list is notified; the outer adapter does not rebind this
                        // row.
                        expandHolder.recyclerView.adapter?.notifyDataSetChanged()
                    }
                })
                // The layout manager and adapter are recreated on every bind, discarding any
                // nested adapter set by an earlier bind.
                expandHolder.recyclerView.layoutManager = LinearLayoutManager(mContext)
                expandHolder.recyclerView.adapter = object : CommonAdapter<SmStockProjectProgress>(mContext, R.layout.item_simu_stock_project_detail_process, processList) {
                    override fun convert(holder: ViewHolder, o: SmStockProjectProgress, i: Int) {
                        val line = holder.getView<View>(R.id.line_top)
                        // The top connector line is hidden on the first row, so the timeline has
                        // no line above its first entry.
                        line.visibility = if (i == 0) View.INVISIBLE else View.VISIBLE
                        holder.setText(R.id.tv_title, o.processName)
                        // A date string s is shown as "(s)"; an empty date gives empty text, not
                        // "()".
                        holder.setText(R.id.tv_date, if (StringUtils.isEmpty(o.processDateStr)) "" else "(" + o.processDateStr + ")")
                        // The marker view and the description are shown or hidden together,
                        // depending only on whether detail text exists.
                        if (StringUtils.isEmpty(o.processDetail)) {
                            holder.setVisible(R.id.trigon_view, false)
                            holder.setVisible(R.id.tv_desc, false)
                        } else {
                            holder.setVisible(R.id.trigon_view, true)
                            holder.setVisible(R.id.tv_desc, true)
                            holder.setText(R.id.tv_desc, o.processDetail)
                        }
                    }
                }
            }
            TYPE_ORG -> {
                val expandHolder = holder as ExpandHolder
                val wrapper = mItems[i] as HomeItem<ArrayList<SimuStockOrg>>
                val orgList = ArrayList<SimuStockOrg>()
                // Trace: with 5 orgs collapsed, the first 2 are shown; expanded, all 5. With 2
                // orgs, both are shown and the toggle is hidden. subList is a view, but addAll
                // copies its elements into orgList.
                if (!expandOrg && wrapper.data.size > 2) {
                    orgList.addAll(wrapper.data.subList(0, 2))
                } else {
                    orgList.addAll(wrapper.data)
                }
                expandHolder.titleView.text = "投资机构"
                showExpandState(expandHolder.expandView, expandOrg)
                expandHolder.expandLayout.visibility = if (wrapper.data.size > 2) View.VISIBLE else View.GONE
                // The background is set only in this section; the progress branch leaves the
                // layout's own background.
                expandHolder.expandLayout.setBackgroundColor(mContext.resources.getColor(R.color.white))
                expandHolder.expandLayout.setOnClickListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(v: View?) {
                        expandOrg = !expandOrg
                        showExpandState(expandHolder.expandView, expandOrg)
                        orgList.clear()
                        if (!expandOrg && wrapper.data.size > 2) {
                            orgList.addAll(wrapper.data.subList(0, 2))
                        } else {
                            orgList.addAll(wrapper.data)
                        }
                        expandHolder.recyclerView.adapter?.notifyDataSetChanged()
                    }
                })
                expandHolder.recyclerView.layoutManager = LinearLayoutManager(mContext)
                expandHolder.recyclerView.adapter = object : CommonAdapter<SimuStockOrg>(mContext, R.layout.adp_stock_item_company_layout, orgList) {
                    override fun convert(holder: ViewHolder, org: SimuStockOrg, i: Int) {
                        val view = holder.getView<StockOrgItemView>(R.id.lay_simu_stock_org)
                        view.setData(org, true)
                    }
                }
            }
        }
    }

    /** The toggle's label and arrow for the given state, set on bind and on each click. */
    private fun showExpandState(expandView: TextView, expanded: Boolean) {
        expandView.text = if (expanded) "收起全部" else "展开全部"
        val drawable = ContextCompat.getDrawable(mContext, if (expanded) R.drawable.collapse else R.drawable.expand)
        expandView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }

    /**
     * The fields are non-null Kotlin types, so a missing id in the inflated layout throws when the
     * holder is constructed, not later at bind time.
     */
    private class ExpandHolder(itemView: View) : AbsRecyHolder(itemView) {
        var titleView: TextView = itemView.findViewById(R.id.tv_title)
        var expandView: TextView = itemView.findViewById(R.id.tv_expand)
        var expandLayout: View = itemView.findViewById(R.id.lay_expand)
        var recyclerView: RecyclerView = itemView.findViewById(R.id.rc_view)

    }

    private class DetailHolder(itemView: View) : AbsRecyHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.iv_img)
        var titleView: TextView = itemView.findViewById(R.id.tv_title)
        var introView: TextView = itemView.findViewById(R.id.tv_intro)
        var relationView: TextView = itemView.findViewById(R.id.tv_relation)
        var descView: ExpandTextView = itemView.findViewById(R.id.tv_desc)
    }

    companion object {
        const val TYPE_DETAIL_INFO = 1
        const val TYPE_PROCESS = 2
        const val TYPE_ORG = 3
    }

}
