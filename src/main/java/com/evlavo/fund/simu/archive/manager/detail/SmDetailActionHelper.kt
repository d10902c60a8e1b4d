/*
 * Handles the phone, buy-or-reserve and comment buttons on a manager or company detail screen, and
 * drives the comment-count badge. bind stores the ids and fragment manager that clickListener
 * later reads, and sets the badge fields from the count. Without it, buy-or-reserve clicks do
 * nothing for lack of a fragment manager, and comment clicks do nothing for lack of a comment id.
 * Each click that acts also sends its own analytics event code.
 */
package com.evlavo.fund.simu.archive.manager.detail

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentManager
import com.evlavo.fund.base.FundApp
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.enums.RiskLevel2
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.PhoneNumbers
import com.evlavo.fund.base.vm.BaseViewModel
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.archive.manager.SmManagerDetailVM
import com.evlavo.fund.simu.dialog.SmSubscribeDialog
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils

class SmDetailActionHelper(val viewModel: BaseViewModel<*>) {

    val showBadge = ObservableField<Boolean>()
    val badgeBackground = ObservableField<Drawable>()
    val badgeText = ObservableField<String>()

    /**
     * When this is null, the buy-or-reserve click does nothing, not even tracking.
     */
    var fragmentManager: FragmentManager? = null
    var subscribeId: String? = null
    var commentId: String? = null
    var themeKey: String? = null

    val clickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.tv_phone -> {
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                val uri = Uri.parse("tel:" + PhoneNumbers.getServerPhone(true))
                val intent = Intent(Intent.ACTION_DIAL, uri)
                viewModel.startActivity(intent)
                AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "70010")
            }

            R.id.tv_buy_or_reserve -> {
                val fm = fragmentManager
                if (fm != null) {
                    // The dialog gets source code "106" and the stored subscribeId, which may
                    // still be null.
                    SmSubscribeDialog.newInstance("106", subscribeId).show(fm, null)
                    AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "70020")
                }
            }

            R.id.ll_comment_flag -> {
                // A null or empty comment id skips both the navigation and the tracking event.
                if (!StringUtils.isEmpty(commentId)) {
                    // A SmManagerDetailVM gets the manager comment type and subsource "1501"; any
                    // other view model gets the company type and "1401".
                    val args = BundleBuilder.build(
                        "全部评论",
                        "IT_ID", commentId,
                        "IT_TYPE", if (viewModel is SmManagerDetailVM) RiskLevel2.CommentType.COMMENT_TYPE_SM_MANAGER.code else RiskLevel2.CommentType.COMMENT_TYPE_SM_COMPANY.code,
                        "KEY_THEME", themeKey,
                        "KEY_SUBSOURCE_ID", if (viewModel is SmManagerDetailVM) "1501" else "1401",
                        "KEY_SUBSOURCE_TYPE", null
                    )
                    // Opened with request code 0.
                    viewModel.startFragmentForResult("/common/FragCommentListNew", args, 0)
                    AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "70040")
                }
            }
        }
    }

    fun bind(commentId: String?, themeKey: String?, count: String?, subscribeId: String?, fragmentManager: FragmentManager?) {
        this.commentId = commentId
        this.themeKey = themeKey
        this.subscribeId = subscribeId
        this.fragmentManager = fragmentManager

        // An unparseable count becomes 0 and hides the badge.
        val num = NumberUtils.parseIntOrDefault(count, 0)
        if (num > 0) {
            showBadge.set(true)
            // Counts above 9999 show "9999+" and others show the original string; for example,
            // "12000" shows "9999+" and "42" shows "42".
            badgeText.set(if (num > 9999) "9999+" else count)
            // two or more digits use the rounded-rectangle bubble, one digit the oval
            badgeBackground.set(
                if (num >= 10) ContextCompat.getDrawable(GlobalApp.getApp(), R.drawable.fd_bg_red_buble_fillet)
                else ContextCompat.getDrawable(GlobalApp.getApp(), R.drawable.fd_bg_red_bubble_oval)
            )
        } else {
            // Only the visibility changes, so any earlier badge text and background stay set.
            showBadge.set(false)
        }
    }
}
