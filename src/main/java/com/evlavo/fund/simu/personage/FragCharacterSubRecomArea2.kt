/*
 * Shows a second recommendation card style. initData reads a RecomItem from the Bundle key
 * "IT_ENTITY", then bindData fills the title, description, discussion and read counts and feeds
 * the item's entries to a scrolling MarqueeView. A tap logs event "77850" and opens the item's url
 * through ArticleNavigator.openArticleUrl.
 */
package com.evlavo.fund.simu.personage

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.PersonageArticleItems
import com.evlavo.fund.simu.personage.marquee.MarqueeItem
import com.evlavo.fund.simu.personage.marquee.MarqueeView
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.SpanBuilder

/**
 * 人物-推荐卡片2
 */
class FragCharacterSubRecomArea2 : AbsHbFrag() {

    /**
     * 推荐卡片实体
     */
    private var recomItem: PersonageArticleItems.RecomItem? = null

    override fun getLayoutId(): Int {
        return R.layout.frag_item_character_recom_item_2
    }

    override fun initViews(vRootView: View?, savedInst: Bundle?) {
        vRootView?.setOnClickListener {
            AnalyticsHelper.trackEventVarargs(activity, "77850")
            ArticleNavigator.openArticleUrl(this, recomItem?.url)
        }
    }

    override fun initData(savedInst: Bundle?) {
        recomItem = savedInst?.getParcelable<PersonageArticleItems.RecomItem>(
            "IT_ENTITY")
        bindData()
    }

    /**
     * 设置数据
     */
    private fun bindData() {
        recomItem?.apply {
            // The title is "# " plus the headline; the range 0 to 1, the '#', gets a style and a
            // text size of 21.
            val text = SpanBuilder("# $headline")
            text.setStyle(0, 1, 1)
                .setTextSize(0, 1, 21, true)
                .applyTo(requireView().findViewById<TextView>(R.id.tv_title))
            requireView().findViewById<TextView>(R.id.tv_desc).text = detailDesc
            // Discussion count uses the same rule as the read count: null or empty shows "0", and
            // values parsing to 10000 or more show "9999+".
            requireView().findViewById<TextView>(R.id.tv_discuss_count).text = "${ if (TextUtils.isEmpty(tlNum)) "0" else if (NumberUtils.parseIntOrDefault(tlNum, 0) < 10000) tlNum else "9999+"}"
            requireView().findViewById<TextView>(R.id.tv_read_count).text = "${ if (TextUtils.isEmpty(ydNum)) "0" else if (NumberUtils.parseIntOrDefault(ydNum, 0) < 10000) ydNum else "9999+"}"

            // Inside recomItem's apply, view is the item's own indexable list of entries, not the
            // fragment's root view; when it is null the marquee is not set up.
            view?.apply {
                val marqueeList = arrayListOf<MarqueeItem>()
                for (index in 0 until size) {
                    val marqueeItem = MarqueeItem()
                    marqueeItem.setIconUrl(get(index).iconUrl)
                    marqueeItem.setPersonView(get(index).personView)
                    marqueeList.add(marqueeItem)
                }
                // setImage(true) is called on the marquee before the list is handed over with
                // setItems.
                requireView().findViewById<MarqueeView>(R.id.marquee_view).setImage(true)
                requireView().findViewById<MarqueeView>(R.id.marquee_view).setItems(marqueeList)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
