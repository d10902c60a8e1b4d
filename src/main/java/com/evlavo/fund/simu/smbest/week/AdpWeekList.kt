/*
 * Binds one category's fund list with two view delegates chosen by position. Every position except
 * the last gets the ItemDelegate row; the last position, or the only one when the list has one
 * item or fewer, gets the bottom layout, which binds no data. The row shows formatted fields with
 * "--" for missing values, a subscription date range, an optional review block and a third row
 * whose content depends on cpfl. Tapping a row opens the product detail screen, and cpfl chooses
 * the product type.
 */
package com.evlavo.fund.simu.smbest.week

import android.content.Context
import android.view.View
import android.widget.TextView
import com.evlavo.fund.base.adapter.ItemViewDelegate
import com.evlavo.fund.base.adapter.MultiItemTypeAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.ProductRouter
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmWeekBestBody
import com.evlavo.lib.utils.DateUtils
import com.evlavo.lib.utils.StringUtils

class AdpWeekList(context: Context?, listData: List<SmWeekBestBody.SmWeekBestItem.Item>?) :
    MultiItemTypeAdapter<SmWeekBestBody.SmWeekBestItem.Item>(context, listData) {
    val context = context
    val items = listData

    init {

        addItemViewDelegate(ItemDelegate())
        addItemViewDelegate(BottomDelegate())
    }

    /**
     * 普通条目，最后一项由底部布局展示
     */
    inner class ItemDelegate : ItemViewDelegate<SmWeekBestBody.SmWeekBestItem.Item> {
        override fun getLayoutId(): Int {
            return R.layout.include_item_sm_week_best_layout
        }

        override fun isForViewType(
            item: SmWeekBestBody.SmWeekBestItem.Item?,
            position: Int
        ): Boolean {

            // This is the exact complement of BottomDelegate.isForViewType, so each position
            // matches one delegate. With 3 items, positions 0 and 1 are rows and position 2 is the
            // bottom layout. With 1 item, that item is never shown as a row.
            return position < datas.size - 1 && datas.size > 1
        }

        override fun convert(holder: ViewHolder?, b: SmWeekBestBody.SmWeekBestItem.Item?, i: Int) {
            if (holder == null || b == null) {
                return
            }

            // The position is zero-based, so position 0 shows "No.1".
            holder.setText(R.id.tv_week_best_item_no, "No." + (i + 1))
            holder.setText(R.id.tv_week_best_item_fundname, FormatUtils.formatText(b.jjjc, 0, "--"))
            holder.setText(R.id.tv_state1, FormatUtils.formatText(b.tzjg, 0, "--"))
            holder.setText(R.id.tv_state2, FormatUtils.formatText(b.tzqd, 0, "--"))
            val laySmQysj = holder.getView<View>(R.id.lay_sm_qysj)
            val tvState5 = holder.getView<TextView>(R.id.tv_state5)
            // The range row may end up hidden when the end date has passed (see bindDateRange).
            bindDateRange(laySmQysj, tvState5, b.qysr, b.qyzr)
            holder.setText(R.id.tv_state6, FormatUtils.formatText(b.fxdj, 0, "--"))
            holder.setText(R.id.tv_state7, FormatUtils.formatText(b.dzjy, 0, "--"))
            val layHbReviews = holder.getView<View>(R.id.lay_hb_reviews)
            val tvHbReviews = holder.getView<TextView>(R.id.tv_hmdp)
            // The review block is hidden when hmdp is empty.
            bindText(layHbReviews, tvHbReviews, b.hmdp)
            // Only cpfl values "4", "6" and "1" set the third row. For any other value, the row is
            // cleared so a recycled view shows nothing from its earlier bind.
            when {
                StringUtils.isEqual("4", b.cpfl) ->
                {
                    holder.setText(R.id.tv_title3, "开放日:")
                    holder.setText(R.id.tv_state3, FormatUtils.formatText(b.kfrq, 0, "--"))
                    holder.setVisible(R.id.lay_sm_fixed_yjjz, false)
                }
                StringUtils.isEqual("6", b.cpfl) ->
                {
                    holder.setText(R.id.tv_title3, "投资期限:")
                    holder.setText(R.id.tv_state3, FormatUtils.formatText(b.tzqxStr, 0, "--"))
                    holder.setVisible(R.id.lay_sm_fixed_yjjz, false)
                }
                StringUtils.isEqual("1", b.cpfl) ->
                {
                    holder.setText(R.id.tv_title3, "投资期限:")
                    holder.setText(R.id.tv_state3, FormatUtils.formatText(b.tzqxStr, 0, "--"))
                    holder.setVisible(R.id.lay_sm_fixed_yjjz, true)
                    // An empty yjbjjz shows "--" rather than a lone "%". Otherwise the value gets
                    // a percent sign, so "5.2" shows "5.2%".
                    if (StringUtils.isEmpty(b.yjbjjz)) {
                        holder.setText(R.id.tv_state4, "--")
                    } else {
                        holder.setText(R.id.tv_state4, FormatUtils.formatText(b.yjbjjz + "%", 0, "--"))
                    }

                }
                else ->
                {
                    holder.setText(R.id.tv_title3, "")
                    holder.setText(R.id.tv_state3, "--")
                    holder.setVisible(R.id.lay_sm_fixed_yjjz, false)
                }
            }
            // The listener is set again on every bind, so a recycled view always acts on its
            // current item rather than an earlier one.
            holder.convertView.setOnClickListener(View.OnClickListener {

                // Only cpfl values "4", "6" and "1" open a detail screen; any other value makes
                // the tap do nothing. For those three values, jjdm is force-unwrapped and throws
                // if it is null.
                when (b.cpfl) {
                    "4"
                    -> {
                        ProductRouter.openProductDetail(context, ProductRouter.ProductType.PROD_SM, b.jjdm!!, b.jjjc, 0)
                    }

                    "6"
                    -> {
                        ProductRouter.openProductDetail(context, ProductRouter.ProductType.PROD_STOCK, b.jjdm!!, b.jjjc, 0)
                    }
                    "1"
                    -> {
                        ProductRouter.openProductDetail(context, ProductRouter.ProductType.PROD_FIXED, b.jjdm!!, b.jjjc, 0)
                    }
                }
            })
        }


        /**
         * 绑定起预时间范围，若无开始时间，若当前时间到了结束时间则隐藏，否则 开始时间为当前时间
         */
        private fun bindDateRange(layout: View, tvContent: TextView, dateBegin: String?, dateEnd: String?) {
            // The layout is made visible first because a recycled view may have been hidden by an
            // earlier expired range.
            layout.visibility = View.VISIBLE
            if (StringUtils.isEmpty(dateBegin) && StringUtils.isEmpty(dateEnd)) {
                tvContent.text = "待定"
            } else {
                var strBegin = DateUtils.convertFormat(dateBegin, "yyyyMMdd", "yyyy-MM-dd")
                var strEnd = DateUtils.convertFormat(dateEnd, "yyyyMMdd", "yyyy-MM-dd")
                // Today is formatted to a date and then parsed back, which drops the time of day.
                // The comparison with the end date is then by whole days, so a range that ends
                // today stays visible.
                var strNowTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd")
                var mNowTime = DateUtils.toMillis(strNowTime, "yyyy-MM-dd")
                var mEndTime = DateUtils.toMillis(strEnd, "yyyy-MM-dd")
                // A range whose end day is before today hides the whole row.
                if (mEndTime < mNowTime) {
                    layout.visibility = View.GONE
                } else if (!StringUtils.isEmpty(strBegin) && !StringUtils.isEmpty(strEnd)) {
                    tvContent.text = strBegin + " 至 " + strEnd
                } else if (StringUtils.isEmpty(strBegin) && !StringUtils.isEmpty(strEnd)) {
                    tvContent.text = strNowTime + " 至 " + strEnd
                }
            }
        }

        private fun bindText(layout: View, tvContent: TextView, content: String?) {
            if (StringUtils.isEmpty(content)) {
                layout.visibility = View.GONE
            } else {
                layout.visibility = View.VISIBLE
                // Lifts any line limit on the text view so the full review text is shown.
                tvContent.maxLines = Int.MAX_VALUE
                tvContent.text = content
            }
        }
    }

    inner class BottomDelegate : ItemViewDelegate<SmWeekBestBody.SmWeekBestItem.Item> {
        override fun getLayoutId(): Int {
            return R.layout.item_week_best_bottom_layout
        }

        override fun isForViewType(item: SmWeekBestBody.SmWeekBestItem.Item?, position: Int): Boolean {
            // Matches the last position, and every position when the list has at most one item.
            return position == datas.size - 1 || datas.size <= 1
        }

        /**
         * Nothing is bound, because the bottom layout is static and the item at that position is
         * not displayed.
         */
        override fun convert(holder: ViewHolder?, t: SmWeekBestBody.SmWeekBestItem.Item?, i: Int) {

        }
    }
}
