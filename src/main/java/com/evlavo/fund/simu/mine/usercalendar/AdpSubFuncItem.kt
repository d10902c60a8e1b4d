/*
 * An adapter that picks one of five row layouts for each calendar function item from its type
 * string: "2" topic, "3" vote, "4" circle, "5" answer, and anything else report. Each delegate
 * fills its row with the item's title and counts, using "--" for missing text and 0 for numbers
 * that don't parse. Every delegate except answer sets a click handler that opens a route, fragment
 * or article with the item's contentUrl and then calls logClickForPosition. The delegates are
 * inner classes, so they share the adapter's context and its logging.
 */
package com.evlavo.fund.simu.mine.usercalendar

import android.content.Context
import android.text.TextUtils
import com.evlavo.fund.base.adapter.ItemViewDelegate
import com.evlavo.fund.base.adapter.MultiItemTypeAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmUserCalendarFuncInfoBody
import com.evlavo.fund.simu.personage.ArticleNavigator
import com.evlavo.fund.simu.widget.CompareIndicatorVote
import com.evlavo.lib.utils.NumberUtils

internal class AdpSubFuncItem(mCx:Context, list:MutableList<SmUserCalendarFuncInfoBody.Item>?) : MultiItemTypeAdapter<SmUserCalendarFuncInfoBody.Item>(mCx, list) {

    /**
     * Kept as a field so the inner delegates' click handlers can pass it to RouterHelper and
     * ArticleNavigator.
     */
    val context: Context = mCx

    /**
     * The five isForViewType checks exclude each other and together cover every type value,
     * including null, so each item matches exactly one delegate whatever the order of
     * registration.
     */
    init {
        addItemViewDelegate(ReportItemDelegate())
        addItemViewDelegate(TopicItemDelegate())
        addItemViewDelegate(SelectItemDelegate())
        addItemViewDelegate(CircleItemDelegate())
        addItemViewDelegate(AnswerItemDelegate())
    }

    /**
     * Tracking depends on the adapter position, not on the item type: positions 0, 1 and 2 each
     * send their own event ID, and any later position sends nothing.
     */
    private fun logClickForPosition(position: Int) {
        when(position) {
            0 -> AnalyticsHelper.trackEventVarargs(mContext, "74510")
            1 -> AnalyticsHelper.trackEventVarargs(mContext, "74520")
            2 -> AnalyticsHelper.trackEventVarargs(mContext, "74530")
        }
    }

    internal inner class AnswerItemDelegate: ItemViewDelegate<SmUserCalendarFuncInfoBody.Item> {

        override fun getLayoutId(): Int {
            return R.layout.item_sm_user_cal_func_answer_layout
        }

        override fun isForViewType(item: SmUserCalendarFuncInfoBody.Item?, position: Int): Boolean {
            // A null item or null type never matches here; such items fall through to the report
            // delegate.
            return TextUtils.equals("5", item?.type)
        }

        override fun convert(holder: ViewHolder?, item: SmUserCalendarFuncInfoBody.Item?, position: Int) {
            if (null != holder && null != item) {
                holder.setText(R.id.tv_title, "#${FormatUtils.formatOrDefault(item.title, 0, "--")}")
                // Each count is parsed twice, once for the cap test and once for display, and is
                // capped at 9999. For example, tlNum "12345" shows "9999+", "812" shows 812, and
                // an unparsable value shows 0.
                holder.setText(R.id.tv_content, "讨论数 ${if (NumberUtils.parseIntOrDefault(item.tlNum, 0) > 9999) "9999+" else NumberUtils.parseIntOrDefault(item.tlNum, 0).toString()} | 获赞数  ${ if (NumberUtils.parseIntOrDefault(item.ydNum, 0) > 9999) "9999+" else NumberUtils.parseIntOrDefault(item.ydNum, 0).toString()}")
                // answer items take no click action
                holder.itemView.setOnClickListener { }
            }
        }
    }

    internal inner class CircleItemDelegate : ItemViewDelegate<SmUserCalendarFuncInfoBody.Item> {

        override fun getLayoutId(): Int {
            return R.layout.item_sm_user_cal_func_circle_layout
        }

        override fun isForViewType(item: SmUserCalendarFuncInfoBody.Item?, position: Int): Boolean {
            return TextUtils.equals("4", item?.type)
        }

        override fun convert(holder: ViewHolder?, item: SmUserCalendarFuncInfoBody.Item?, position: Int) {
            if (null != holder && null != item) {
                holder.setText(R.id.tv_title, FormatUtils.formatOrDefault(item.title, 0, "--"))
                // A missing or unparsable tlNum parses to 0, which hides the discussion count.
                val num = NumberUtils.parseIntOrDefault(item.tlNum, 0)
                if (num == 0) {
                    holder.setVisible(R.id.tv_comment_num, false)
                } else {
                    // Visibility is set in both branches because a bound holder may be reused for
                    // another item and would otherwise keep the previous row's visibility.
                    holder.setVisible(R.id.tv_comment_num, true)
                    holder.setText(R.id.tv_comment_num, "$num" + "人正在讨论")
                }

                holder.itemView.setOnClickListener {
                    // contentUrl is passed as the IT_ID argument, not as a URL.
                    RouterHelper.launchFrag(context, "/sm/FragRoundTableDetail", BundleBuilder.build("圆桌会", "IT_ID", item.contentUrl))
                    logClickForPosition(position)
                }
            }
        }
    }

    internal inner class SelectItemDelegate : ItemViewDelegate<SmUserCalendarFuncInfoBody.Item> {

        override fun getLayoutId(): Int {
            return R.layout.item_sm_user_cal_func_select_layout
        }

        override fun isForViewType(item: SmUserCalendarFuncInfoBody.Item?, position: Int): Boolean {
            return TextUtils.equals("3", item?.type)
        }

        override fun convert(holder: ViewHolder?, item: SmUserCalendarFuncInfoBody.Item?, position: Int) {
            if (null != holder && null != item) {
                holder.setText(R.id.tv_title, FormatUtils.formatOrDefault(item.title, 0, "--"))
                // When cyNum is missing, formatOrDefault puts "--" before the joined-count suffix.
                holder.setText(R.id.tv_join_count, "${FormatUtils.formatOrDefault(item.cyNum, 0, "--")}人已参与")
                // The Int conversion truncates the rate, so "45.9" shows 45%; an unparsable rate
                // shows 0%.
                holder.setText(R.id.tv_rate1, "${NumberUtils.parseGroupedFloat(item.rate1, 0f).toInt()}%")
                holder.setText(R.id.tv_content1, "${FormatUtils.formatOrDefault(item.question1, 0, "--")}")
                holder.setText(R.id.tv_rate2, "${NumberUtils.parseGroupedFloat(item.rate2, 0f).toInt()}%")
                holder.setText(R.id.tv_content2, "${FormatUtils.formatOrDefault(item.question2, 0, "--")}")

                val rateIndicator = holder.getView(R.id.indicator_rate) as CompareIndicatorVote
                // The rates are parsed twice. The labels show the grouped float value truncated to
                // a whole number, so "45.5" shows as 45% in the label and weighs 45.5 in the bar.
                rateIndicator.setRates(NumberUtils.parseGroupedFloat(item.rate1, 0f), NumberUtils.parseGroupedFloat(item.rate2, 0f), false, false)

                holder.itemView.setOnClickListener {
                    // When contentUrl is empty the click does nothing, and no analytics event is
                    // sent.
                    if (!TextUtils.isEmpty(item.contentUrl)) {
                        // The "RWHT" content type opens the topic detail fragment with IT_STATUS
                        // set to true. Every other content type goes to ArticleNavigator along
                        // with its contentType.
                        if (TextUtils.equals(item.contentType, "RWHT")) {
                            RouterHelper.launchFrag(context, "/sm/FragCharacterTopicDetail", BundleBuilder.build("", "IT_ID", item.contentUrl, "IT_STATUS", true))
                        } else {
                            ArticleNavigator.open(context, item.contentUrl, item.contentType, false, true, false)
                        }
                        logClickForPosition(position)
                    }
                }
            }
        }
    }

    internal inner class TopicItemDelegate : ItemViewDelegate<SmUserCalendarFuncInfoBody.Item> {

        override fun getLayoutId(): Int {
            return R.layout.item_sm_user_cal_func_topic_layout
        }

        override fun isForViewType(item: SmUserCalendarFuncInfoBody.Item?, position: Int): Boolean {
            return TextUtils.equals("2", item?.type)
        }

        override fun convert(holder: ViewHolder?, item: SmUserCalendarFuncInfoBody.Item?, position: Int) {
            if (null != holder && null != item) {
                holder.setText(R.id.tv_title, "#${FormatUtils.formatOrDefault(item.title, 0, "--")}")
                // This uses the same 9999 cap and the same double parsing as the answer row, but
                // the second figure is labeled as a read count instead of a like count.
                holder.setText(R.id.tv_content, "讨论数 ${if (NumberUtils.parseIntOrDefault(item.tlNum, 0) > 9999) "9999+" else NumberUtils.parseIntOrDefault(item.tlNum, 0).toString()} | 阅读量  ${ if (NumberUtils.parseIntOrDefault(item.ydNum, 0) > 9999) "9999+" else NumberUtils.parseIntOrDefault(item.ydNum, 0).toString()}")

                holder.itemView.setOnClickListener {
                    // This route is the same topic detail fragment that the vote row uses for
                    // "RWHT" items, opened here with a title and without IT_STATUS.
                    RouterHelper.launchFrag(context, "/sm/FragCharacterTopicDetail", BundleBuilder.build("大佬怎么看", "IT_ID", item.contentUrl))
                    logClickForPosition(position)
                }
            }
        }
    }

    internal inner class ReportItemDelegate : ItemViewDelegate<SmUserCalendarFuncInfoBody.Item> {

        override fun getLayoutId(): Int {
            return R.layout.item_sm_user_cal_func_report_layout
        }

        override fun isForViewType(item: SmUserCalendarFuncInfoBody.Item?, position: Int): Boolean {
            // This is the fallback delegate: it matches any type other than "2" to "5", including
            // null and unknown values.
            return !TextUtils.equals("2", item?.type) && !TextUtils.equals("3", item?.type)
                    && !TextUtils.equals("4", item?.type) && !TextUtils.equals("5", item?.type)
        }

        override fun convert(holder: ViewHolder?, item: SmUserCalendarFuncInfoBody.Item?, position: Int) {
            if (null != holder && null != item) {
                holder.setText(R.id.tv_title, FormatUtils.formatOrDefault(item.title, 0, "--"))

                holder.itemView.setOnClickListener {
                    // Unlike the other routes, contentUrl goes in under IT_URL and is opened in
                    // the web view fragment. It is passed without checking whether it is empty.
                    val bundle = BundleBuilder.build("", "IT_URL", item.contentUrl)
                    RouterHelper.launchFrag(context, "/web/FragWebView", bundle)

                    logClickForPosition(position)
                }
            }
        }
    }
}
