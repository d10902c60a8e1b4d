/*
 * Binds one latest-event banner page: a position counter such as "2/5" and a title. For type "1"
 * events the title is the text plus the formatted jjhb rate and a fixed suffix, with the rate
 * coloured by its sign. Other types, and rates that format as "--", show plain text in cl_4b4e61.
 */
package com.evlavo.fund.simu.archive.sdjd

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlavo.component.widgets.bannerview.adapter.holder.BannerItemBinder
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmNewestEventBody
import com.evlavo.lib.utils.SpanBuilder

class NewestEventProgressBinder(private val context: Context) :
    BannerItemBinder<SmNewestEventBody.Item> {
    override fun getLayoutId(): Int {
        return R.layout.item_simu_details_newest_event_progress_layout
    }

    override fun onBind(
        itemView: View,
        item: SmNewestEventBody.Item?,
        position: Int,
        totalCount: Int
    ) {
        // Nothing is bound for a null item.
        item?.run {
            val tvIndex = itemView.findViewById<TextView>(R.id.tv_index)
            val tvTotal = itemView.findViewById<TextView>(R.id.tv_total)
            val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)

            // Position is zero-based, so the first page shows 1.
            tvIndex.text = (position + 1).toString()
            tvTotal.text = "/$totalCount"
            if (TextUtils.equals(this.type, "1")) {
                val rate = FormatUtils.formatRate(null, this.jjhb)
                val rateText = "${this.text}${rate}，创历史新高。"
                // A rate of "--" gets no highlight: the whole sentence is grey, and the return
                // skips the sign branches.
                if (TextUtils.equals("--", rate)) {
                    tvTitle.text = rateText
                    tvTitle.setTextColor(ContextCompat.getColor(context, R.color.cl_4b4e61))
                    return
                }
                // The leading character of the formatted rate picks the colour: "+" uses
                // cl_sm_eb4547, "-" uses fd_fall, anything else fd_unbiased. indexOf finds the
                // rate inside the sentence so only that span is coloured.
                if (rate.startsWith("+")) {
                    SpanBuilder(rateText).color(
                        rateText.indexOf(rate),
                        rateText.indexOf(rate) + rate.length,
                        ContextCompat.getColor(context, R.color.cl_sm_eb4547),
                        false
                    ).applyTo(tvTitle)
                } else if (rate.startsWith("-")) {
                    SpanBuilder(rateText).color(
                        rateText.indexOf(rate),
                        rateText.indexOf(rate) + rate.length,
                        ContextCompat.getColor(context, R.color.fd_fall),
                        false
                    ).applyTo(tvTitle)
                } else {
                    SpanBuilder(rateText).color(
                        rateText.indexOf(rate),
                        rateText.indexOf(rate) + rate.length,
                        ContextCompat.getColor(context, R.color.fd_unbiased),
                        false
                    ).applyTo(tvTitle)
                }
            } else {
                // Events of any type other than "1" show their text as is.
                tvTitle.text = this.text
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.cl_4b4e61))
            }
        }
    }
}
