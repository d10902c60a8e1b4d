/*
 * Shows one recommendation card on a person page. initData reads a RecomItem from the passed
 * Bundle under "IT_ENTITY", then bindData styles and fills the card according to cardType.
 * initViews only installs the tap handler. That handler reads recomItem when the tap happens, so
 * it uses whatever initData stored, logs event "77850" and hands the item's url and type to
 * routeByType. routeByType picks the target page and its arguments.
 */
package com.evlavo.fund.simu.personage

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlavo.component.widgets.XCRoundImageView
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.ImageLoader
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.PersonageArticleItems
import com.evlavo.imageloader.DisplayOptions
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.SpanBuilder

/**
 * 人物-推荐卡片
 */
class FragCharacterSubRecomArea : AbsHbFrag() {

    /**
     * 推荐卡片实体
     */
    private var recomItem: PersonageArticleItems.RecomItem? = null

    /**
     * Shared builder for avatar loading: the default head icon serves as both placeholder and
     * error image, with memory and disk caching on; bindData calls build() on it for each load.
     */
    private val imageOptions: DisplayOptions.Builder = DisplayOptions.Builder().setPlaceholderRes(R.drawable.icon_head_default).setErrorRes(R.drawable.icon_head_default).setMemoryCache(true).setDiskCache(true)

    override fun getLayoutId(): Int {
        return R.layout.frag_item_character_recom_item_layout
    }

    override fun initViews(vRootView: View?, savedInst: Bundle?) {
        // If no item was ever stored, the tap still logs and calls routeByType with a null url and
        // type, which ends in its default web view branch.
        vRootView?.setOnClickListener {
            AnalyticsHelper.trackEventVarargs(activity, "77850")
            routeByType(recomItem?.url, recomItem?.type)
        }
    }

    override fun initData(savedInst: Bundle?) {
        // When the Bundle is null or lacks the key, recomItem stays null, bindData does nothing
        // and the layout keeps its XML defaults.
        recomItem = savedInst?.getParcelable<PersonageArticleItems.RecomItem>("IT_ENTITY")
        bindData()
    }
    /**
     * 设置数据
     */
    private fun bindData() {
        recomItem?.apply {
            // Only card types "2", "3" and "4" are bound at all; any other value, including null,
            // leaves every view untouched, since TextUtils.equals treats null as unequal to these
            // strings.
            if (TextUtils.equals(cardType, "2")
                || TextUtils.equals(cardType, "3")
                || TextUtils.equals(cardType, "4")
            ) {
                when {
                    // Type "3" uses background bg3, a visible label reading "持仓", the plain
                    // headline as title and a time icon with the cl_bf9a5a colour on the read
                    // count.
                    TextUtils.equals(cardType, "3") -> {
                        requireView().findViewById<RelativeLayout>(R.id.lay_banner).setBackgroundResource(R.drawable.sm_person_card_bg3)
                        requireView().findViewById<TextView>(R.id.tv_recom_label).setBackgroundResource(R.drawable.sm_person_labelbg_3)
                        requireView().findViewById<TextView>(R.id.tv_recom_label).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_recom_label).text = "持仓"
                        requireView().findViewById<TextView>(R.id.tv_title).text = headline
                        requireView().findViewById<TextView>(R.id.tv_read_count).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity!!, R.drawable.sm_person_icon_time1), null, null, null)
                        requireView().findViewById<TextView>(R.id.tv_read_count).setTextColor(resources.getColor(R.color.cl_bf9a5a))
                    }
                    // Type "4" mirrors type "3" but uses bg4 and labelbg_4, the label "自选", icon
                    // time3 and the link colour.
                    TextUtils.equals(cardType, "4") -> {
                        requireView().findViewById<RelativeLayout>(R.id.lay_banner).setBackgroundResource(R.drawable.sm_person_card_bg4)
                        requireView().findViewById<TextView>(R.id.tv_recom_label).setBackgroundResource(R.drawable.sm_person_labelbg_4)
                        requireView().findViewById<TextView>(R.id.tv_recom_label).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_recom_label).text = "自选"
                        requireView().findViewById<TextView>(R.id.tv_title).text = headline
                        requireView().findViewById<TextView>(R.id.tv_read_count).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity!!, R.drawable.sm_person_icon_time3), null, null, null)
                        requireView().findViewById<TextView>(R.id.tv_read_count).setTextColor(resources.getColor(R.color.cl_sm_link))
                    }
                    // Type "2" hides the label, uses bg5 and builds the title as a span instead of
                    // plain text.
                    TextUtils.equals(cardType, "2") -> {
                        requireView().findViewById<RelativeLayout>(R.id.lay_banner).setBackgroundResource(R.drawable.sm_person_card_bg5)
                        requireView().findViewById<TextView>(R.id.tv_recom_label).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tv_read_count).setTextColor(resources.getColor(R.color.white))
                        requireView().findViewById<TextView>(R.id.tv_read_count).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity!!, R.drawable.sm_person_icon_time1), null, null, null)
                        // The title becomes "# " plus the headline, and setStyle targets the range
                        // 0 to 1, which is only the leading '#'.
                        val text = SpanBuilder("# $headline")
                        text.setStyle(0, 1, 1)
                            .applyTo(requireView().findViewById<TextView>(R.id.tv_title))
                        requireView().findViewById<TextView>(R.id.tv_read_count).setTextColor(resources.getColor(R.color.cl_bf9a5a))
                    }
                }

                // A null detailDesc leaves tv_desc as it was; otherwise the whole string, from 0
                // to its length, is set bold.
                detailDesc?.apply {
                    SpanBuilder(this).setBold(0, length, true).applyTo(requireView().findViewById<TextView>(R.id.tv_desc))
                }
                // Read count: a null or empty ydNum shows "0"; a value parsing below 10000 is
                // shown as given, e.g. "850" gives "850人阅读"; "12345" gives "9999+人阅读".
                requireView().findViewById<TextView>(R.id.tv_read_count).text = "${ if (TextUtils.isEmpty(ydNum)) "0" else if (NumberUtils.parseIntOrDefault(ydNum, 0) < 10000) ydNum else "9999+"}人阅读"

                ImageLoader.displayImage(iconUrl, requireView().findViewById<XCRoundImageView>(R.id.iv_icon), imageOptions.build())

                // The badge image is shown only when isV() returns true and is removed from layout
                // otherwise.
                requireView().findViewById<ImageView>(R.id.iv_v).visibility = if (isV()) View.VISIBLE else View.GONE

            }
        }
    }

    /**
     * 跳转
     */
    private fun routeByType(url: String?, type: String?) {
        // "ZX", "YB" and "SP" all open the web view with IT_URL and differ only in page title.
        // "YP" opens the sound detail page instead. Any other type falls back to the "资讯正文" web
        // view.
        if (TextUtils.equals("ZX", type)) {//资讯
            RouterHelper.launchFrag(this, "/web/FragWebView", BundleBuilder.buildArgs("资讯正文", "IT_URL", url))
        } else if (TextUtils.equals("YB", type)) {//研报
            RouterHelper.launchFrag(this, "/web/FragWebView", BundleBuilder.buildArgs("研报正文", "IT_URL", url))
        } else if (TextUtils.equals("SP", type)) {//视频
            RouterHelper.launchFrag(this, "/web/FragWebView", BundleBuilder.buildArgs("视频详情", "IT_URL", url))
        } else if (TextUtils.equals("YP", type)) {//音频
            // For audio, the url value is passed as the IT_ID argument, not as a URL.
            RouterHelper.launchFrag(this, "/sm/FragSoundDetails", BundleBuilder.buildArgs("", "IT_ID", url))
        } else {
            RouterHelper.launchFrag(this, "/web/FragWebView", BundleBuilder.buildArgs("资讯正文", "IT_URL", url))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
