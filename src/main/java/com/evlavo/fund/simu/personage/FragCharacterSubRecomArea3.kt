/*
 * Binds a two-option poll card. initData reads a RecomItem from the Bundle key "IT_ENTITY", then
 * bindData shows the title, both options and their percentages. It sizes the two rate bars to
 * share a 235dp width with a 35dp floor and shows the participant count. A tap logs event "77850"
 * and routes by type: topic items open the topic detail page, and everything else goes to
 * ArticleNavigator.openArticle.
 */
package com.evlavo.fund.simu.personage

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.PersonageArticleItems
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.StringUtils

/**
 * 人物-推荐卡片3
 */
class FragCharacterSubRecomArea3 : AbsHbFrag() {

    /**
     * 推荐卡片实体
     */
    private var recomItem: PersonageArticleItems.RecomItem? = null

    override fun getLayoutId(): Int {
        return R.layout.frag_item_character_recom_item_3
    }

    override fun initViews(vRootView: View?, savedInst: Bundle?) {
        vRootView?.setOnClickListener {
            AnalyticsHelper.trackEventVarargs(activity, "77850")
            routeByType(recomItem?.url, recomItem?.type)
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
            val text = SpanBuilder("# $headline")
            text.setStyle(0, 1, 1)
                .setTextSize(0, 1, 21, true)
                .applyTo(requireView().findViewById<TextView>(R.id.tv_title))
            requireView().findViewById<TextView>(R.id.tv_option1).text = option1
            requireView().findViewById<TextView>(R.id.tv_option2).text = option2
            requireView().findViewById<TextView>(R.id.tv_rate1).text = "${option1Rate}%"
            // Rates are shown as raw strings with "%" appended, so a null rate shows as "null%".
            requireView().findViewById<TextView>(R.id.tv_rate2).text = "${option2Rate}%"

            // Rate strings that fail to parse become 0 for the width math below.
            val rate1 = NumberUtils.parseIntOrDefault(option1Rate, 0)
            val rate2 = NumberUtils.parseIntOrDefault(option2Rate, 0)
            val totalWidth = DensityUtils.dp2px(235f)
            val minWidth = DensityUtils.dp2px(35f)
            // 最小宽度对应的百分比，低于该比例的一侧按最小宽度显示
            val minRate: Float = (minWidth.toFloat() / totalWidth) * 100

            // minRate is 35/235*100, about 14.9, up to pixel rounding. Example: rates 10 and 90
            // give bar 1 the 35dp minimum and bar 2 the remaining 200dp. rate1 is checked first,
            // so if both are below minRate only bar 1 gets the floor.
            if (rate1 < minRate) {
                requireView().findViewById<TextView>(R.id.tv_rate1).layoutParams.width = minWidth
                requireView().findViewById<TextView>(R.id.tv_rate2).layoutParams.width = totalWidth - minWidth
            } else if (rate2 < minRate) {
                requireView().findViewById<TextView>(R.id.tv_rate2).layoutParams.width = minWidth
                requireView().findViewById<TextView>(R.id.tv_rate1).layoutParams.width = totalWidth - minWidth
            } else {
                // Integer math truncates: at 3x density totalWidth is 705px, so rate 60 gives
                // 60*705/100 = 423px. If the two rates don't sum to 100, the bars won't fill
                // totalWidth.
                requireView().findViewById<TextView>(R.id.tv_rate1).layoutParams.width = rate1 * totalWidth / 100
                requireView().findViewById<TextView>(R.id.tv_rate2).layoutParams.width = rate2 * totalWidth / 100
            }

            // Participant count: null or empty shows "0", values parsing to 10000 or more show
            // "9999+", and others are shown as given.
            requireView().findViewById<TextView>(R.id.tv_read_count).text =
                "${if (TextUtils.isEmpty(joinNum)) "0" else if (NumberUtils.parseIntOrDefault(joinNum, 0) < 10000) joinNum else "9999+"}人参与"
        }
    }

    /**
     * 跳转
     */
    private fun routeByType(url: String?, type: String?) {
        // "RWHT" items open the topic detail page, with url passed as IT_ID and IT_STATUS set to
        // true.
        if (StringUtils.isEquals(type, "RWHT")) {
            RouterHelper.launchFrag(this, "/sm/FragCharacterTopicDetail",
                BundleBuilder.buildArgs("", "IT_ID",url,
                    "IT_STATUS",true))
        } else {
            // All other types pass url and type unchanged to ArticleNavigator.openArticle with
            // fixed flag values.
            ArticleNavigator.openArticle(activity, url,type,false,true,false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
