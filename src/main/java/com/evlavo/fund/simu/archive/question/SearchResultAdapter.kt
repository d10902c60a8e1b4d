/*
 * Turns the flattened search results into list rows. Each row shows the item's short name with the
 * current keyword colored, an optional group header from tag1 and an optional more link from tag2.
 * The fragment calls setKeyword before it hands over new items, so highlighting always matches the
 * query. Tapping a name posts the item on the event bus and closes the activity; tapping the more
 * link opens the full list for that item's classType and also closes the activity.
 */
package com.evlavo.fund.simu.archive.question

import android.content.Context
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SearchResultItem
import com.evlavo.lib.adp.AdapterProvider
import com.evlavo.lib.adp.BaseViewHolder
import com.evlavo.lib.utils.DebouncedClickListener
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.StringUtils
import java.util.Locale

class SearchResultAdapter(cx: Context?, items: MutableList<out SearchResultItem>) :
    AdapterProvider<SearchResultItem>(
        cx, items
    ) {

    private var keyword = ""
    /**
     * Used to resolve colors, launch routes and finish the host; the click handlers cast it to
     * FragmentActivity, so the host must be one.
     */
    private var context = cx
    override fun createView(position: Int, parent: ViewGroup): View {
        return mInflater.inflate(
            R.layout.layout_question_fund_search_item, null
        )
    }

    override fun createHolder(): BaseViewHolder<SearchResultItem> {
        return ItemHolder()
    }

    fun setKeyword(keywords: String) {
        keyword = keywords
    }

    // Highlights the first case-insensitive occurrence of the keyword
    private fun highlightKeyword(s: String): SpannableString {
        // An empty or null name gives an empty span with no highlight.
        if (StringUtils.isEmpty(s)) {
            return SpannableString("")
        }

        val spanBuilder = SpanBuilder(StringBuilder(s))
        // Both strings are lowercased only to find the match, and the span goes on the original
        // text. For example, "ABC Fund" with keyword "fund" gives index 4 and colors characters 4
        // to 8.
        val content = spanBuilder.spannable.toString().lowercase(Locale.getDefault())

        val index = content.indexOf(keyword.lowercase(Locale.getDefault()))
        // Without a context no color can be resolved, so the text comes back unstyled; an empty
        // keyword matches at index 0 and gives a zero-length span.
        if (index != -1 && context != null) {
            spanBuilder.setColorSpan(
                index, index + keyword.length, context!!.resources.getColor(
                    R.color.fd_rise
                ), false
            )
        }
        val spannableString = spanBuilder.spannable
        return spannableString
    }

    internal inner class ItemHolder : BaseViewHolder<SearchResultItem>() {
        private lateinit var rootView: View
        override fun initView(root: View, position: Int) {
            rootView = root
        }

        /**
         * Views are looked up on every bind, and visibility is set in both branches, so a row
         * bound again never keeps the header or link of an earlier item.
         */
        override fun bindData(t: SearchResultItem, isRefresh: Boolean) {
            rootView.findViewById<TextView>(R.id.tv_content)!!.text =
                highlightKeyword(t.tsshortName)
            if (StringUtils.isEmpty(t.tag1)) {
                rootView.findViewById<TextView>(R.id.tv_count)!!.visibility = View.GONE
            } else {
                rootView.findViewById<TextView>(R.id.tv_count)!!.visibility = View.VISIBLE
                rootView.findViewById<TextView>(R.id.tv_count)!!.text = t.tag1
            }

            if (StringUtils.isEmpty(t.tag2)) {
                rootView.findViewById<TextView>(R.id.tv_more)!!.visibility = View.GONE
            } else {
                rootView.findViewById<TextView>(R.id.tv_more)!!.visibility = View.VISIBLE
                rootView.findViewById<TextView>(R.id.tv_more)!!.text = t.tag2
                // Opens the full search for this group, passing the keyword and classType as
                // arguments, then finishes the current activity so that page takes its place.
                rootView.findViewById<TextView>(R.id.tv_more)!!.setOnClickListener(object :
                    DebouncedClickListener() {
                    override fun onDebouncedClick(v: View?) {
                        RouterHelper.launchFrag(
                            context,
                            "/sm/FragSmQuestionFundSearchList",
                            BundleBuilder.build("", "IT_VALUE_1", keyword, "IT_TYPE", t.classType)
                        )
                        (context as FragmentActivity).finish()
                    }
                })
            }
            rootView.findViewById<TextView>(R.id.tv_content)!!.setOnClickListener(object :
                DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    // The chosen item is passed back under this event bus key, and the activity
                    // then closes.
                    EventBus.getInstance().with("BUS_KEY_SM_QUESTION_RELATION_SEARCH")
                        .postValue(t)
                    (context as FragmentActivity).finish()
                }
            })
        }

    }
}
