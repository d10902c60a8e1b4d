/*
 * Renders one row of a stock-project search result: cover image, title, introduction, date, latest
 * process and related fund. The adapter gets its keyword handling from KeywordSearchAdapter. Each
 * row inflates item_simu_stock_project, and the holder looks up its six views once in initView.
 * bindData then refills those views for every item it is given. When keywords are set, the title
 * goes through buildHighlightedTitle; otherwise it is shown as plain text. The two coloured lines
 * are filled only when a context was supplied.
 */
package com.evlavo.fund.simu.stock

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evlavo.fund.base.utils.ImageLoader
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmStockProjectProgress
import com.evlavo.fund.simu.search.sub.adp.KeywordSearchAdapter
import com.evlavo.lib.adp.BaseViewHolder
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.StringUtils

class StockProjectAdapter(val mContext: Context?, items: List<SmStockProjectProgress>)
    : KeywordSearchAdapter<SmStockProjectProgress>(mContext, items) {

    override fun createView(position: Int, p: ViewGroup): View {
        return mInflater.inflate(R.layout.item_simu_stock_project, null)
    }

    override fun createViewHolder(): BaseViewHolder<SmStockProjectProgress> {
        return ProjectViewHolder()
    }

    inner class ProjectViewHolder : BaseViewHolder<SmStockProjectProgress>() {

        private lateinit var ivImg: ImageView
        private lateinit var tvTitle: TextView
        private lateinit var tvIntro: TextView
        private lateinit var tvProcess: TextView
        private lateinit var tvDate: TextView
        private lateinit var tvRelation: TextView

        override fun initView(root: View, viewType: Int) {
            ivImg = root.findViewById(R.id.iv_img)
            tvTitle = root.findViewById(R.id.tv_title)
            tvIntro = root.findViewById(R.id.tv_intro)
            tvProcess = root.findViewById(R.id.tv_process)
            tvDate = root.findViewById(R.id.tv_date)
            tvRelation = root.findViewById(R.id.tv_relation)
        }

        override fun bindData(item: SmStockProjectProgress, isScrolling: Boolean) {
            // 项目封面
            ImageLoader.displayImage(item.imgUrl, ivImg)

            // 项目标题
            if (!StringUtils.isEmpty(keywords)) {
                tvTitle.text = buildHighlightedTitle(item.projectName, null)
            } else {
                tvTitle.text = item.projectName
            }

            // 项目介绍
            tvIntro.text = item.introduce

            // 日期
            tvDate.text = item.processDateStr

            // The nullable property is copied into a local so that the null check below lets the
            // compiler smart-cast it.
            val context = mContext

            // 最新进程
            if (context != null) {
                // When processName is empty, the placeholder 暂无 is put in its place, so the
                // formatted line always ends with some value.
                val process = String.format(context.getString(R.string.latest_process_format)
                        , if (StringUtils.isEmpty(item.processName)) "暂无" else item.processName)
                val builder = SpanBuilder(process)
                // Colouring starts one character after the first colon_angle string. If that
                // string is absent, indexOf returns -1, the start becomes 0, and the whole line
                // takes the fd_title colour.
                val index = process.indexOf(context.getString(R.string.colon_angle)) + 1
                builder.setForegroundColor(index, process.length, context.resources.getColor(R.color.fd_title), false)
                builder.applyTo(tvProcess)

                // 关联基金
                val fund = String.format(context.getString(R.string.relation_fund_format), item.relationFund)
                val fundBuilder = SpanBuilder(fund)
                // The fd_label colour starts three characters after the first '|' in the formatted
                // text and runs to its end. With no '|' the start is -1 + 3 = 2.
                val index2 = fund.indexOf("|") + 3
                fundBuilder.setForegroundColor(index2, fund.length, context.resources.getColor(R.color.fd_label), false)
                fundBuilder.applyTo(tvRelation)
            }


        }
    }
}
