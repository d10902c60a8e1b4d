/*
 * Binds search results into list rows, each with a title, optional body text, one tag and a
 * formatted date. Title and body pass through buildTitleSpan, which prefixes an icon for types
 * 1100 and 1400 and colours the first case-insensitive match of the keyword given to setKeywords.
 * When the adapter is built with indexes true, each row looks at its neighbours in items to show a
 * category heading on the first row of a group and a more link on the last. The more link posts
 * the row's type on the event bus. Keywords are read at bind time, so setKeywords should come
 * before rows are bound.
 */
package com.evlavo.fund.simu.headline.adp

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.utils.TextHelper
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SearchResultItem
import com.evlavo.lib.adp.AdapterProvider
import com.evlavo.lib.adp.BaseViewHolder
import com.evlavo.lib.utils.DateUtils
import com.evlavo.lib.utils.DebouncedClickListener
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.StringUtils
import java.util.Arrays

class SearchResultAdapter(context: Context?, items: MutableList<SearchResultItem>) :
    AdapterProvider<SearchResultItem>(context, items) {

    /**是否按分类显示分类名称及更多*/
    private var indexes = false
    /**
     * Set in init from the constructor argument; buildTitleSpan needs it for the icon drawable and
     * the highlight colour.
     */
    private var mContext: Context? = null

    /**
     * Turns on grouped display; indexes is assigned only after the primary constructor and init
     * have run.
     */
    constructor(context: Context?, items: MutableList<SearchResultItem>, isIndexes: Boolean) : this(
        context,
        items
    ) {
        indexes = isIndexes
    }

    @SuppressLint("InflateParams")
    override fun inflateItemView(viewType: Int, parent: ViewGroup): View {
        // Inflated with a null root, so the row root's layout attributes are not resolved against
        // parent.
        return layoutInflater.inflate(R.layout.list_item_sm_head_search, null)
    }

    override fun createHolder(): BaseViewHolder<SearchResultItem> {
        return ItemHolder()
    }

    init {
        mContext = context
    }

    /**
     * bindViews must run before bindData, because every view field is lateinit and filled with a
     * non-null assertion.
     */
    inner class ItemHolder : BaseViewHolder<SearchResultItem>() {
        private lateinit var titleTv: TextView
        private lateinit var subTitleTv: TextView
        private lateinit var tagTv: TextView
        private lateinit var dateTv: TextView
        private lateinit var categoryTv: TextView
        private lateinit var moreTv: TextView

        override fun bindViews(root: View, position: Int) {
            titleTv = root.findViewById(R.id.tv_title)!!
            subTitleTv = root.findViewById(R.id.tv_sub_title)!!
            tagTv = root.findViewById(R.id.tv_tag)!!
            dateTv = root.findViewById(R.id.tv_date)!!
            categoryTv = root.findViewById(R.id.tv_category)!!
            moreTv = root.findViewById(R.id.tv_more)!!
        }

        override fun bindData(item: SearchResultItem, isSelect: Boolean) {
            titleTv.text = buildTitleSpan(TextHelper.defaultText(item.tsshortName, 1), item.tsType)

            // 视频、音频不显示内容
            if (item.tsType == "1100" || item.tsType == "1400" || StringUtils.isEmpty(item.displayContent)) {
                subTitleTv.visibility = View.GONE
            } else {
                subTitleTv.visibility = View.VISIBLE
                // A null type means body text never gets an icon, only keyword highlighting.
                subTitleTv.text = buildTitleSpan(item.displayContent, null)
            }
            // 标签
            bindTag(tagTv, item.tabName)

            // last_modified must match yyyy-MM-dd HH:mm:ss before DateUtils turns it into display
            // text.
            val dateString = DateUtils.toDisplayTime(DateUtils.parseTime(item.last_modified, "yyyy-MM-dd HH:mm:ss"))
            dateTv.text = dateString
            // Both extras are reset to GONE on every bind because row views are reused; the
            // branches below only switch them on.
            categoryTv.visibility = View.GONE
            moreTv.visibility = View.GONE

            if (indexes) {
                // Neighbours come from the row's position in items; preItem is null on the first
                // row and nextItem is null on the last.
                val currentIndex = items.indexOf(item)
                val preItem = if (currentIndex == 0) null else items[currentIndex - 1]
                val nextItem = if (currentIndex == (items.size - 1)) null else items[currentIndex + 1]
                when (item.tsType) { // 区分显示更多或分类名称
                    "1200" -> {  // 资讯
                        if (null == preItem) {
                            categoryTv.visibility = View.VISIBLE
                            categoryTv.text = "资讯"
                        }
                        // Marks the last row of a run: for types 1200, 1200, 1300 only the second
                        // row shows more.
                        if (null == nextItem || !StringUtils.isEqual(nextItem.tsType, "1200")) {
                            moreTv.visibility = View.VISIBLE
                        }
                    }
                    "1300" -> {  // 研报
                        // Heading goes on the first row of a run: in 1200, 1300, 1300 only the
                        // second row shows it.
                        if (null == preItem || !StringUtils.isEqual(preItem.tsType, "1300")) {
                            categoryTv.visibility = View.VISIBLE
                            categoryTv.text = "研报"
                        }
                        if (null == nextItem || !StringUtils.isEqual(nextItem.tsType, "1300")) {
                            moreTv.visibility = View.VISIBLE
                        }
                    }
                    "1100", "1400" -> {  // 视听
                        // 1100 and 1400 form one group, so a 1400 row right after an 1100 row gets
                        // no heading.
                        if (null == preItem || (!StringUtils.isEqual(preItem.tsType, "1100") && !StringUtils.isEqual(preItem.tsType, "1400"))) {
                            categoryTv.visibility = View.VISIBLE
                            categoryTv.text = "视听"
                        }
                        // Here more shows only on the last row of the whole list.
                        if (null == nextItem) {
                            moreTv.visibility = View.VISIBLE
                        }
                    }
                }
                // Attached whenever indexes is true, even if moreTv stays hidden; the listener
                // keeps this row's item.
                moreTv.setOnClickListener(SwitchClickListener(item))
            }
        }

        inner class SwitchClickListener(private val item: SearchResultItem) : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Subscribers to this key receive the tsType of the group whose more link was
                // clicked.
                EventBus.getInstance().with("BUS_KEY_SIMU_HEAD_SEARCH_SWITCH").postValue(item.tsType)
            }
        }

    }

    /**
     * Shows the first comma-separated tag cut to four characters, otherwise hides the view.
     * Example: "abcdef,xyz" shows "abcd"; ",xyz" has an empty first part and is hidden;
     * dropLastWhile removes trailing empty parts.
     */
    private fun bindTag(view: TextView, tags: String?) {
        if (StringUtils.isEmpty(tags)) {
            view.visibility = View.GONE
        } else {
            // 只显示第一个标签，最多4个字
            val list = Arrays.asList(*tags!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
            if (list.isEmpty() || StringUtils.isEmpty(list[0])) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                var tag = list[0]
                if (tag.length > 4) {
                    tag = tag.substring(0, 4)
                }
                view.text = tag
            }
        }
    }

    /**
     * Returns an empty span for an empty title. For types 1100 and 1400 it prepends "@ " and puts
     * the icon over the "@", so "News" becomes "@ News" with an image first. Highlight positions
     * are then counted in the prefixed text.
     */
    private fun buildTitleSpan(title: String?, type: String?): SpannableString {
        if (StringUtils.isEmpty(title)) {
            return SpannableString("")
        }

        val buffer = StringBuilder().append(title)
        var builder = SpanBuilder(buffer)

        // 视频或音频前面的icon处理
        if (!StringUtils.isEmpty(type) && (StringUtils.isEqual(type, "1100") || StringUtils.isEqual(type, "1400"))) {
            buffer.insert(0, "@ ")
            // Rebuilt after the insert so the builder starts from the prefixed buffer.
            builder = SpanBuilder(buffer)
            val drawable = ContextCompat.getDrawable(
                mContext!!,
                if (StringUtils.isEqual(type, "1100")) R.drawable.select_vedio_icon else R.drawable.select_vioce_icon
            )
            // An image span draws the drawable within its bounds, so the intrinsic size is set
            // first.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            builder.setImageSpan(0, 1, drawable)

        }

        // 关键字高亮
        val start = builder.toCharSequence().toString().toLowerCase().indexOf(mKeywords.toLowerCase())
        // The match is found in lower case, but the span length is mKeywords.length, coloured with
        // fd_rise.
        if (start != -1 && mContext != null) {
            builder.setTextColor(start, start + mKeywords.length, ContextCompat.getColor(mContext!!, R.color.fd_rise), false)
        }

        return builder.build()
    }

    /**
     * Empty until setKeywords is called.
     */
    private var mKeywords = ""
    fun setKeywords(keywords: String) {
        mKeywords = keywords
    }
}
