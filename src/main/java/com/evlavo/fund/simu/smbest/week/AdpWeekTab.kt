/*
 * Renders the category tab strip: each item becomes a tab showing its name and fund count, and
 * exactly one index is drawn as selected. The selected index starts at the tab whose fundtypeName
 * equals defTabCode, stays 0 if none matches, and afterwards changes only through selectTab. Every
 * tab view stores its position in its tag and gets the same listener passed in, so that one
 * listener can tell the tabs apart by the tag.
 */
package com.evlavo.fund.simu.smbest.week

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlavo.component.widgets.TrigonView
import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmWeekBestBody
import com.evlavo.lib.utils.ColorParser
import com.evlavo.lib.utils.ViewUtils

class AdpWeekTab(context: Context?, datas: List<SmWeekBestBody.SmWeekBestItem>?, defTabCode: String?, onclick: View.OnClickListener) :
    CommonAdapter<SmWeekBestBody.SmWeekBestItem>(
        context,
        R.layout.sm_item_week_tab_layout,
        datas
    ) {
    private var selectedPosition: Int = 0
    private val defaultTabCode: String? = defTabCode
    val onClickListener: View.OnClickListener = onclick

    init {
        // The loop does not stop at a match, so when several names equal defaultTabCode the last
        // one is selected. The comparison is made against the name, not a separate code field.
        this.mDatas?.forEachIndexed { i, item ->
            if (TextUtils.equals(item.fundtypeName, defaultTabCode)) {
                selectedPosition = i
            }
        }
    }

    /**
     * With setNotify false, only the index changes, and the highlight moves on the next redraw.
     */
    fun selectTab(position: Int, setNotify: Boolean) {
        selectedPosition = position
        if (setNotify) {
            // A full redraw re-binds every tab, so the old highlight is cleared as the new one is
            // drawn.
            notifyDataSetChanged()
        }
    }


    override fun convert(holder: ViewHolder, t: SmWeekBestBody.SmWeekBestItem, i: Int) {
        val trigonView = holder.getView<TrigonView>(R.id.trigon_tab)
        val tvTitle = holder.getView<TextView>(R.id.tv_week_tab_title)
        val tvTitle2 = holder.getView<TextView>(R.id.tv_week_tab_title_count)
        // Both branches set the marker, background and both text colours, so a recycled view never
        // keeps a stale highlight.
        if (i == selectedPosition) {
            trigonView.visibility = View.VISIBLE
            trigonView.setPaintColor(ColorParser.parseColor("#c93723"))
            ViewUtils.setBackgroundCompat(
                holder.getView<View>(R.id.lay_tab),
                ContextCompat.getDrawable(mContext, R.drawable.xml_week_tab_bg_c93723_10)
            )
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            tvTitle2.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        } else {
            trigonView.visibility = View.INVISIBLE
            trigonView.setPaintColor(ColorParser.parseColor("#ffffff"))
            ViewUtils.setBackgroundCompat(
                holder.getView<View>(R.id.lay_tab),
                ContextCompat.getDrawable(mContext, R.drawable.xml_week_tab_bg_ffffff_10)
            )
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.fd_text_1))
            tvTitle2.setTextColor(ContextCompat.getColor(mContext, R.color.cl_999999))
        }


        tvTitle.text = FormatUtils.formatText(t.fundtypeName, 0, "--")
        // Shows the count in brackets, so a fundCount of 12 gives "(12只)".
        tvTitle2.text = "(" + t.fundCount + "只)"
        // The position is stored as the tag so the shared click listener can tell which tab was
        // tapped.
        holder.convertView.tag = i
        holder.convertView.setOnClickListener(onClickListener)

    }
}
