/*
 * Fills each interesting-content row through CommonAdapter's convert and makes the row open its
 * content through ArticleNavigator.
 */
package com.evlavo.fund.simu.mine.usercalendar

import android.content.Context
import android.text.TextUtils
import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmUserCalendarInstrestedContentBody
import com.evlavo.fund.simu.personage.ArticleNavigator

/**
 * 感兴趣的内容item: title, summary and source name; a click opens the content by its url and type.
 */
class AdpSubInstrestedConentItem(val context: Context?, list: MutableList<SmUserCalendarInstrestedContentBody.Item>?) :
    CommonAdapter<SmUserCalendarInstrestedContentBody.Item>(context, R.layout.adp_sub_instrested_content_item_layout, list) {

    override fun convert(holder: ViewHolder?, item: SmUserCalendarInstrestedContentBody.Item?, position: Int) {
        if (holder == null || item == null) return
        holder.setText(R.id.tv_title, FormatUtils.formatOrDefault(item.title, 0, "--"))
        // The summary view is hidden when the summary is empty, and its text is set either way on
        // the next line.
        holder.setVisible(R.id.tv_summary, !TextUtils.isEmpty(item.summary))
        holder.setText(R.id.tv_summary, item.summary)
        holder.setText(R.id.tv_name, item.name)
        holder.itemView.setOnClickListener {
            // Without a content url the tap does nothing.
            if (!TextUtils.isEmpty(item.contentUrl)) {
                // The flags passed are toComment false, fromOutside true and hegui false.
                ArticleNavigator.open(context, item.contentUrl, item.contentType, false, true, false)
            }
        }
    }
}
