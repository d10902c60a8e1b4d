/*
 * Adapts AdpQuestionList's header and manager area for a question list tied to one manager or one
 * company, chosen by isManager. The header shows listTitle when it is set and hides the attention
 * and fund-description views. The manager flow layout and its companion view are hidden, and a
 * tappable top bar takes their place. Tapping the bar opens the manager or company detail screen
 * for code and then logs an analytics event.
 */
package com.evlavo.fund.simu.archive.question

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.internal.FlowLayout
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.ImageLoader
import com.evlavo.fund.simu.R
import com.evlavo.lib.utils.DebouncedClickListener
import com.evlavo.lib.utils.StringUtils

class AdpManagerCompanyQuestionList(
    val fragment: Fragment,
    val code: String,
    val isManager: Boolean = false
) : AdpQuestionList(fragment) {

    override fun bindHeader(tvName: TextView, tvFundDesc: TextView, tvAttention: TextView, layTips: View) {
        // When listTitle is empty, tvName keeps whatever text the layout already gave it.
        if(!StringUtils.isEmpty(listTitle))
            tvName.text = listTitle
        tvAttention.visibility = View.GONE
        tvFundDesc.visibility = View.GONE
    }

    override fun bindManagers(layout: FlowLayout?, view: View?, layTop: View) {
        layout?.visibility = View.GONE
        view?.visibility = View.GONE

        // The top bar always gets the question background and the "more" arrow. Only the icon
        // differs between the two variants.
        layTop.setBackgroundResource(R.drawable.question_bg_top)
        val ivMore = layTop.findViewById<View>(R.id.iv_more)
        ivMore.visibility = View.VISIBLE
        val ivIcon = layTop.findViewById<View>(R.id.iv_icon) as ImageView
        // Only the manager variant shows an avatar, loaded from questionList.jltx; the company
        // variant hides the icon.
        if(isManager) {
            ivIcon.visibility = View.VISIBLE
            ImageLoader.display(questionList.jltx, ivIcon, ImageLoader.DEFAULT_OPTIONS)
        } else {
            ivIcon.visibility = View.GONE
        }
        layTop.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                if (isManager) {
                    // Both routes pass code under the IT_ID key, so the detail screen gets the
                    // same identifier this adapter was built with.
                    RouterHelper.launchFrag(fragment, "/sm/FragSmManagerDetails", BundleBuilder.build("基金经理", "IT_ID", code))
                } else {
                    RouterHelper.launchFrag(fragment, "/sm/FragSmCompanyDetails", BundleBuilder.build("公司详情", "IT_ID", code))
                }
                // The event is logged after either launch, so manager and company taps both report
                // under the same id.
                AnalyticsHelper.trackEventVarargs(fragment.activity, "73020")
            }
        })
    }
}
