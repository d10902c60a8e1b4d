/*
 * Renders a trade calendar as a list of dated sections, each holding a nested list of events. The
 * outer adapter binds one EventStream per row, writes its reformatted date as the title and
 * installs a fresh ItemStreamAdapter on that row's inner RecyclerView. The inner adapter picks one
 * of eleven registered delegates for each EventItem by comparing its type string, and each
 * delegate builds a sentence with SpanBuilder and colors part of it. Several delegates store the
 * item in the row's tag and attach the shared click listener, so the caller's listener can read
 * the tapped event from the view's tag.
 */
package com.evlavo.fund.simu.archive.adapter

import android.content.Context
import android.text.TextPaint
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ItemViewDelegate
import com.evlavo.fund.base.adapter.MultiItemTypeAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmTradeCalendarEventsBody.EventStream
import com.evlavo.fund.simu.entity.SmTradeCalendarEventsBody.EventStream.EventItem
import com.evlavo.lib.utils.DateUtils
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.SysUtils
import java.util.regex.Pattern

/**
 * Holds the date sections; the click listener given here is passed unchanged to every
 * ItemStreamAdapter this adapter creates.
 */
class AdpSmTradeEventNew(
    private val context: Context?,
    val data: List<EventStream>?,
    val onClickListener: View.OnClickListener
) : CommonAdapter<EventStream>(context, R.layout.item_simu_trade_calendar_recyclerview_with_title, data) {

    /**
     * Returns without binding when either the holder or the section is null, leaving whatever the
     * recycled row showed before.
     */
    override fun convert(holder: ViewHolder?, t: EventStream?, position: Int) {
        if (t == null || holder == null) return
        // The section date arrives as yyyyMMdd and is shown in month-day form with Chinese month
        // and day markers.
        holder.setText(R.id.tv_title, DateUtils.dateFormat(t.date, "yyyyMMdd", "M月d日"))
        // Cast as nullable: the non-empty branch below asserts it non-null, while the empty branch
        // tolerates a missing view.
        val tvRecycleView = holder.getView(R.id.rc_view) as RecyclerView?
        if (!FormatUtils.isEmpty(t.dataList)) {
            // A new layout manager and adapter are created on every bind, so recycled rows never
            // keep the previous date's inner list. When the list is empty, the inner RecyclerView's
            // adapter is cleared.
            tvRecycleView!!.layoutManager = LinearLayoutManager(context)
            tvRecycleView.adapter = ItemStreamAdapter(context, t.dataList, onClickListener)
        } else {
            tvRecycleView?.adapter = null
        }
    }

    /**
     * Inner list adapter for one date. The delegates registered in init decide layout and binding
     * from each EventItem's type. Context is force-unwrapped when colors are resolved, so it must
     * be non-null by bind time.
     */
    class ItemStreamAdapter(val context: Context?, listItem: List<EventItem>?, val onClickListener: View.OnClickListener) : MultiItemTypeAdapter<EventItem>(context, listItem) {

        /**文字过长时截断，并在末尾追加带颜色的“详细>>”**/
        private fun ellipsizedText(textView: TextView?, content: String?) {
            // Strips all whitespace, including the space the callers put before the trailing link
            // text; both branches below put it back. For example, "认/申购费率：0.015% 详细>>" becomes
            // "认/申购费率：0.015%详细>>".
            val str = Pattern.compile("\\s*|\t|\r|\n").matcher(content).replaceAll("")
            // Character count that turns the total measured width into an average per-character
            // width.
            val len = str.length
            //计算paint
            val paint: TextPaint? = textView?.paint
            //获取控件内容的长度
            val textWidth: Float = paint?.measureText(str) ?: 0f
            //获取每个字符的长度
            val textStringWidth = textWidth / len
            //获取宽度上限
            val paintTextWidth = SysUtils.getWidth(context) * 2 - DensityUtils.dip2px(80f)
            // The budget is twice SysUtils.getWidth minus 80dp in pixels. When the text is wider,
            // floor(budget / average width) − 13 characters are kept and "... 详细>>" is appended;
            // for example, a budget of 1800 with an average of 40 keeps 45 − 13 = 32 characters.
            // Otherwise the last four characters, the callers' "详细>>", are dropped and " 详细>>" is
            // added back with its space.
            val text =
                if (textWidth >= paintTextWidth) {
                    //文字较长末尾显示详细
                    str.substring(0, ((paintTextWidth / textStringWidth).toInt() - 13)) + "... 详细" + ">>"
                } else {
                    //文字较短末尾正常显示
                    str.substring(0, str.length - 4) + " 详细" + ">>"
                }
            val span = SpanBuilder(text)
            // In both branches the last four characters are "详细>>", so only that link text gets
            // the cl_6272af color and the value before it keeps the default color.
            val startIndex = text.length - 4
            val endIndex = text.length
            span.setColor(startIndex, endIndex, ContextCompat.getColor(context!!, R.color.cl_6272af), false)
            span.applyTo(textView)
        }

        /**1 类型-认购打款截止（类型为空时隐藏）**/
        inner class SubscribeRedemptionDelegate : ItemViewDelegate<EventItem> {
            override fun getLayoutId(): Int {
                return R.layout.item_sm_trade_event_5_layout
            }

            override fun isForViewType(item: EventItem?, position: Int): Boolean {
                // Also claims items with an empty type, so they are bound here and hidden rather
                // than going unmatched. The type strings accepted by the eleven delegates do not
                // overlap, so registration order does not change which one matches.
                return StringUtils.isEqual("1", item?.type) || StringUtils.isEmpty(item?.type)
            }

            override fun convert(holder: ViewHolder, t: EventItem, position: Int) {
                //类型为空时隐藏，否则显示 今天是认购打款截止日，请及时关注
                if (StringUtils.isEmpty(t.type)) {
                    // Visibility is set in both branches because holders are reused: a row hidden
                    // for an empty-type item must be shown again when an item of type "1" is bound
                    // into it.
                    holder.convertView.visibility = View.GONE
                } else {
                    holder.convertView.visibility = View.VISIBLE
                    val title = "今天是" + "认购打款截止日" + "，请及时关注"
                    // Indices 3 to 10 cover the seven-character deadline name after the
                    // three-character "今天是", so only the event name takes the fd_rise color.
                    SpanBuilder(title)
                        .setColor(
                            3,
                            10,
                            ContextCompat.getColor(context!!, R.color.fd_rise),
                            false
                        )
                        .applyTo(holder.getView(R.id.tv_event_5_title) as TextView?)
                }
            }
        }

        /**2 类型-申购打款截至**/
        inner class SubscribePaymentDeadlineDelegate : ItemViewDelegate<EventItem> {
            override fun getLayoutId(): Int {
                return R.layout.item_sm_trade_event_9_layout
            }

            override fun isForViewType(item: EventItem?, position: Int): Boolean {
                return StringUtils.isEqual("2", item?.type)
            }

            override fun convert(holder: ViewHolder, t: EventItem, position: Int) {
                val title = "今天是" + "申购打款截止日" + "，请及时关注"
                // Same 3-to-10 range as type 1, because this event name is also seven characters
                // long after the same prefix.
                SpanBuilder(title)
                    .setColor(3, 10, ContextCompat.getColor(context!!, R.color.fd_rise), false)
                    .applyTo(holder.getView(R.id.tv_event_9_title) as TextView?)
            }
        }

        /**3 类型-产品费率的事件/起购金额**/
        inner class FundMinAmountFeeRateDelegate : ItemViewDelegate<EventItem> {
            override fun getLayoutId(): Int {
                return R.layout.item_sm_trade_event_4_layout
            }

            override fun isForViewType(item: EventItem?, position: Int): Boolean {
                return StringUtils.isEqual("3", item?.type)
            }

            override fun convert(holder: ViewHolder, t: EventItem, position: Int) {
                //起购金额: 10000
                holder.setText(R.id.tv_event_4_value1, "起购金额: " + "${FormatUtils.formatOrDefault(t.qgje, 0, "--")}")

                // The fee-rate line goes through ellipsizedText, which may shorten it to the width
                // budget and colors its trailing "详细>>".
                val feeRateText= holder.getView(R.id.tv_event_4_value2) as TextView?
                //认/申购费率：0.015% 详细>>
                val text = "认/申购费率："+FormatUtils.formatOrDefault(t.rsgfl, 0, "--") + " 详细>>"
                //calculate text width
                ellipsizedText(feeRateText,text)

                // The item is stored as the row's tag so the shared onClickListener can tell which
                // event was tapped. Only types 3, 6, 7, 8, 9, 10 and 11 do this, so rows of types
                // 1, 2, 4 and 5 get no click listener from this adapter.
                holder.convertView.tag = t
                holder.convertView.setOnClickListener(onClickListener)
            }
        }

        /**4 类型-产品成立日 备案号**/
        inner class FundEstablishedDelegate : ItemViewDelegate<EventItem> {
            override fun getLayoutId(): Int {
                return R.layout.item_sm_trade_event_6_layout
            }

            override fun isForViewType(item: EventItem?, position: Int): Boolean {
                return StringUtils.isEqual("4", item?.type)
            }

            override fun convert(holder: ViewHolder, t: EventItem, position: Int) {
                // The registration number falls back to "--" through formatOrDefault when it is
                // absent.
                holder.setText(R.id.tv_event_6_title, "今天是产品成立日，备案号：${FormatUtils.formatOrDefault(t.bah, 0, "--")}")
            }
        }

        /**5 类型-基金净值更新**/
        inner class FundNetValueDelegate : ItemViewDelegate<EventItem> {
            override fun getLayoutId(): Int {
                return R.layout.item_sm_trade_event_1_layout
            }

            override fun isForViewType(item: EventItem?, position: Int): Boolean {
                return StringUtils.isEqual("5", item?.type)
            }

            override fun convert(holder: ViewHolder, item: EventItem, position: Int) {
                //净值涨跌（C）
                val jjhbValue = NumberUtils.parseFloat(item.jjhb, 0f)
                // jjhb is the displayed change text. It is appended last, so the colored range
                // below ends at text.length.
                val jjhb = FormatUtils.getH2NumBr(null, item.jjhb)
                //Jzrq 净值日期（C）
                val jzrq = if (StringUtils.isEmpty(item.jzrq)) "--" else DateUtils.dateFormat(item.jzrq, "yyyyMMdd", "MM-dd")
                //Jjjz 产品净值（C）
                var text = "【净值更新】最新净值：${FormatUtils.formatOrDefault(item.jjjz, 0, "--")} (${jzrq})，涨跌幅：${jjhb}"
                // Colors only the trailing jjhb substring: zero gives fd_unbiased, positive gives
                // fd_rise and negative gives fd_fall. For example, a parsed value of -0.5 colors
                // it with fd_fall.
                SpanBuilder(text)
                    .setColor(text.length - jjhb.length, text.length, ContextCompat.getColor(context!!, if (jjhbValue == 0f) R.color.fd_unbiased else if (jjhbValue > 0) R.color.fd_rise else R.color.fd_fall), false)
                    .applyTo(holder.getView(R.id.tv_event_1_title) as TextView?)
            }
        }

        /**6 类型-新增人物观点**/
        inner class FundPersonViewDelegate : ItemViewDelegate<EventItem> {
            override fun getLayoutId(): Int {
                return R.layout.item_sm_trade_event_2_layout
            }

            override fun isForViewType(item: EventItem?, position: Int): Boolean {
                return StringUtils.isEqual("6", item?.type)
            }

            override fun convert(holder: ViewHolder, item: EventItem, position: Int) {
                // An empty title is replaced by "--", so the colored range is never empty and the
                // !! is reached only when the title is present.
                val contentTitle = if (StringUtils.isEmpty(item.contentTitle)) "--" else item.contentTitle!!
                val text = "【新增人物观点】${contentTitle}"
                // The range is counted back from the end of the string, so it covers exactly
                // contentTitle regardless of the bracketed label's length.
                SpanBuilder(text)
                    .setColor(
                        text.length - contentTitle.length,
                        text.length,
                        ContextCompat.getColor(context!!, R.color.cl_6272af),
                        false
                    )
                    .applyTo(holder.getView(R.id.tv_event_2_title) as TextView?)

                holder.convertView.tag = item
                holder.convertView.setOnClickListener(onClickListener)
            }
        }

        /**7 类型-新增产品报告**/
        inner class FundNewReportDelegate : ItemViewDelegate<EventItem> {
            override fun getLayoutId(): Int {
                return R.layout.item_sm_trade_event_3_layout
            }

            override fun isForViewType(item: EventItem?, position: Int): Boolean {
                return StringUtils.isEqual("7", item?.type)
            }

            override fun convert(holder: ViewHolder, item: EventItem, position: Int) {
                // Same fallback and end-anchored coloring as the viewpoint delegate: the report
                // title alone is colored, and an empty title shows as "--".
                val reportTitle = if (StringUtils.isEmpty(item.reportTitle)) "--" else item.reportTitle!!
                val text = "【新增产品报告】$reportTitle"
                SpanBuilder(text)
                    .setColor(
                        text.length - reportTitle.length,
                        text.length,
                        ContextCompat.getColor(context!!, R.color.cl_6272af),
                        false
                    )
                    .applyTo(holder.getView(R.id.tv_event_3_title) as TextView?)

                holder.convertView.tag = item
                holder.convertView.setOnClickListener(onClickListener)
            }
        }

        /**8 类型-追加最低金额**/
        inner class FundAddMinAmountDelegate : ItemViewDelegate<EventItem> {
            override fun getLayoutId(): Int {
                return R.layout.item_sm_trade_event_7_layout
            }

            override fun isForViewType(item: EventItem?, position: Int): Boolean {
                return StringUtils.isEqual("8", item?.type)
            }

            override fun convert(holder: ViewHolder, item: EventItem, position: Int) {
                //追加最低金额 Zdje
                holder.setText(R.id.tv_event_7_value1, "追加最低金额: " + "${FormatUtils.formatOrDefault(item.zdje, 0, "--")}")

                val feeRateText= holder.getView(R.id.tv_event_7_value2) as TextView?
                //认/申购费率：0.015% 详细>>
                val text = "认/申购费率："+FormatUtils.formatOrDefault(item.rsgfl, 0, "--") + " 详细>>"
                //calculate text width
                ellipsizedText(feeRateText,text)

                holder.convertView.tag = item
                holder.convertView.setOnClickListener(onClickListener)
            }
        }

        /**9 类型-赎回费率到账**/
        inner class FundRedemptionFeeRateDelegate : ItemViewDelegate<EventItem> {
            override fun getLayoutId(): Int {
                return R.layout.item_sm_trade_event_8_layout
            }

            override fun isForViewType(item: EventItem?, position: Int): Boolean {
                return StringUtils.isEqual("9", item?.type)
            }

            override fun convert(holder: ViewHolder, item: EventItem, position: Int) {
                holder.setText(R.id.tv_event_8_value1, "赎回费率: ${FormatUtils.formatOrDefault(item.shfl, 0, "--")}")

                val feeRateText= holder.getView(R.id.tv_event_8_value2) as TextView?
                //赎回资金到账说明：... 详细>>
                val text = "赎回资金到账说明："+FormatUtils.formatOrDefault(item.dzsm, 0, "--") + " 详细>>"
                //calculate text width
                ellipsizedText(feeRateText,text)

                holder.convertView.tag = item
                holder.convertView.setOnClickListener(onClickListener)
            }
        }

        /**10 类型-询问**/
        inner class AskTypeDelegate : ItemViewDelegate<EventItem> {
            override fun getLayoutId(): Int {
                return R.layout.item_sm_trade_event_10_layout
            }

            override fun isForViewType(item: EventItem?, position: Int): Boolean {
                return StringUtils.isEqual("10", item?.type)
            }

            override fun convert(holder: ViewHolder, item: EventItem, position: Int) {
                //Type (String)，事件类型　
                //1 类型-认购打款截止
                //2 类型-申购打款截至
                //3 类型-产品费率的事件/起购金额　
                //4 类型-产品成立日 备案号
                //5 类型-基金净值更新
                //6 类型-新增人物观点
                //7 类型-新增产品报告
                //8 类型-追加最低金额
                //9 类型-赎回费率
                //10 类型-询问
                //11 类型-回答
                //事件内容   根据事件类型填写具体内容   contentTitle
                val contentTitle = if (StringUtils.isEmpty(item.contentTitle)) "--" else item.contentTitle!!
                val text = "【新增用户提问】${contentTitle}"
                // The answer prompt is appended after text, but the range is computed on text
                // alone. As a result only the question title is colored and the prompt keeps the
                // default color.
                SpanBuilder("$text" + " 点击进行回答吧~")
                    .setColor(
                        text.length - contentTitle.length,
                        text.length,
                        ContextCompat.getColor(context!!, R.color.cl_6272af),
                        false
                    )
                    .applyTo(holder.getView(R.id.tv_event_10_title) as TextView?)

                holder.convertView.tag = item
                holder.convertView.setOnClickListener(onClickListener)
            }
        }

        /**11 类型-回答**/
        inner class AnswerTypeDelegate : ItemViewDelegate<EventItem> {
            override fun getLayoutId(): Int {
                return R.layout.item_sm_trade_event_11_layout
            }

            override fun isForViewType(item: EventItem?, position: Int): Boolean {
                return StringUtils.isEqual("11", item?.type)
            }

            override fun convert(holder: ViewHolder, t: EventItem, position: Int) {
                //Type (String)，事件类型　
                //1 类型-认购打款截止
                //2 类型-申购打款截至
                //3 类型-产品费率的事件/起购金额　
                //4 类型-产品成立日 备案号
                //5 类型-基金净值更新
                //6 类型-新增人物观点
                //7 类型-新增产品报告
                //8 类型-追加最低金额
                //9 类型-赎回费率
                //10 类型-询问
                //11 类型-回答
                //事件内容   根据事件类型填写具体内容   contentTitle
                val contentTitle = if (StringUtils.isEmpty(t.contentTitle)) "--" else t.contentTitle!!
                val text = "【新增用户回答】${contentTitle}"
                // No trailing prompt here, so the colored range ends at the end of the displayed
                // string.
                SpanBuilder("$text")
                    .setColor(
                        text.length - contentTitle.length,
                        text.length,
                        ContextCompat.getColor(context!!, R.color.cl_6272af),
                        false
                    ).applyTo(holder.getView(R.id.tv_event_11_title) as TextView?)

                holder.convertView.tag = t
                holder.convertView.setOnClickListener(onClickListener)
            }
        }

        /**
         * Registers one delegate for each type string from "1" through "11". A new event type
         * needs its own delegate here, with a type string that none of the others accepts.
         */
        init {
            addItemViewDelegate(SubscribeRedemptionDelegate())//事件类型 1 类型-认购打款截止
            addItemViewDelegate(SubscribePaymentDeadlineDelegate())//事件类型 2 类型-申购打款截至
            addItemViewDelegate(FundMinAmountFeeRateDelegate())//事件类型 3 类型-产品费率的事件/起购金额　
            addItemViewDelegate(FundEstablishedDelegate())//事件类型 4 类型-产品成立日 备案号
            addItemViewDelegate(FundNetValueDelegate())//事件类型 5 类型-基金净值更新
            addItemViewDelegate(FundPersonViewDelegate())//事件类型 6 类型-新增人物观点
            addItemViewDelegate(FundNewReportDelegate())//事件类型 7 类型-新增产品报告
            addItemViewDelegate(FundAddMinAmountDelegate())//事件类型 8 类型-追加最低金额
            addItemViewDelegate(FundRedemptionFeeRateDelegate())//事件类型 9 类型-赎回费率
            addItemViewDelegate(AskTypeDelegate())//事件类型 10 类型-询问
            addItemViewDelegate(AnswerTypeDelegate())//事件类型 11 类型-回答
        }
    }
}
