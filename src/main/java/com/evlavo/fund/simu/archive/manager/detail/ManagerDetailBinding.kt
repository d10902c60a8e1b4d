/*
 * Holds the observable state and click/page callbacks for a manager's detail header and its tabbed
 * pager. `bind` copies one `SmManagerDetailsBody` into the fields, sizes the name font from the
 * name length, builds a fresh pager adapter and picks the question prompt. `pageSelectEvent` sends
 * one of three analytics events chosen by the selected tab's key. `clickEvent` must deliver a view
 * before a description click can post refresh event 1. `bind` must run before any click, since the
 * listener reads the stored details.
 */
package com.evlavo.fund.simu.archive.manager.detail

import android.app.Application
import android.graphics.Bitmap
import android.view.View
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentManager
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.base.vm.callback.ConditionalCallback
import com.evlavo.fund.base.vm.callback.Consumer2
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.archive.manager.AdpSmMgrBasicInfoPager
import com.evlavo.fund.simu.archive.manager.SmManagerDetailVM
import com.evlavo.fund.simu.entity.SmManagerDetailsBody
import com.evlavo.imageloader.DisplayOptions
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils

class ManagerDetailBinding(val viewModel: SmManagerDetailVM) {

    val loading = ObservableField(false)

    val jltx = ObservableField<String>()

    val managerName = ObservableField<String>()

    val fontSize = ObservableField<Float>()
    val questionHint = ObservableField<String>()

    val summary = ObservableField<String>()
    val pagerAdapter = ObservableField<AdpSmMgrBasicInfoPager>()

    /**
     * Kept after `bind` so `clickListener` can later read `managerCode`, `managerName` and
     * `summary`; stays null until the first `bind`.
     */
    private var managerDetails: SmManagerDetailsBody? = null

    val imageOptions: DisplayOptions =
        DisplayOptions.Builder().setErrorRes(R.drawable.boy).setDiskCache(true).setMemoryCache(true)
            .setCornerRadius(6f)
            .setPlaceholderRes(R.drawable.boy).setConfig(Bitmap.Config.RGB_565).build()

    fun bind(managerDetails: SmManagerDetailsBody?, fragmentManager: FragmentManager) {
        loading.set(true)
        this.managerDetails = managerDetails;
        jltx.set(managerDetails?.jltx)
        managerName.set(FormatUtils.orDefault(managerDetails?.managerName, 0, "--"))
        // A null body or null name gives length 0 and so the 17dp size. For example, 7 characters
        // gives 12dp, 5 or 6 gives 14dp, and 4 or fewer gives 17dp.
        val length = managerDetails?.managerName?.length ?: 0

        // longer names get a smaller font
        if (length > 6) {
            fontSize.set(DensityUtils.dpToPx(12f).toFloat())
        } else {
            if (length > 4) {
                fontSize.set(DensityUtils.dpToPx(14f).toFloat())
            } else {
                fontSize.set(DensityUtils.dpToPx(17f).toFloat())
            }
        }
        summary.set(managerDetails?.summary)
        // A new adapter is created on every `bind`, so the pager is rebuilt from the latest
        // details using the caller's `fragmentManager`.
        pagerAdapter.set(AdpSmMgrBasicInfoPager(fragmentManager, managerDetails))
        // A null or unparseable `questionCount` falls to the default 0 and selects the first
        // prompt. Otherwise the raw count string is embedded in the second prompt.
        questionHint.set(if (NumberUtils.parseIntOrDefault(
                managerDetails?.questionCount,
                0
            ) == 0
        ) "有疑问？问问其他人" else "有${managerDetails?.questionCount}条问答，快来看看")
    }

    /**
     * Maps pager position `t` to a tab key through `titles.keyAt`. Key 0 and key 1 each have their
     * own event. Any other key, or a null adapter (which makes the comparison null), sends the
     * third event.
     */
    val pageSelectEvent = ConditionalCallback(object : Consumer2<Int> {
        override fun accept(t: Int) {
            val array = pagerAdapter.get()?.titles
            if (array?.keyAt(t) == 0) {
                AnalyticsHelper.trackEventVarargs(viewModel.getApplication<Application>(), "85700")
            } else if (array?.keyAt(t) == 1) {
                AnalyticsHelper.trackEventVarargs(viewModel.getApplication<Application>(), "86510")
            } else {
                AnalyticsHelper.trackEventVarargs(viewModel.getApplication<Application>(), "86520")
            }
        }

    })

    /**
     * Stores the delivered object as the view that gates description clicks. The `as` cast throws
     * `ClassCastException` for any object that is not a `View`.
     */
    val clickEvent = ConditionalCallback(object : Consumer2<Any> {
        override fun accept(t: Any) {
            view = t as View
        }
    })

    /**
     * Stays null until `clickEvent` fires, so description clicks do nothing before then.
     */
    private var view: View? = null

    val clickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            // The question entry opens the question list with the manager code as its id argument.
            // The analytics event is sent after navigation is requested.
            if (v.id == R.id.tv_sm_mgr_question) {
                viewModel.startFragment(
                    "/sm/FragSmManagerQuestionList", BundleBuilder.build(
                        "相关问题", "IT_ID", managerDetails?.managerCode
                    )
                )
                AnalyticsHelper.trackEventVarargs(v.context, "85690")
            } else if (v.id == R.id.tv_sm_mgr_desc) {
                // The refresh is posted only while the stored view exists and is visible. A hidden
                // or missing view drops the click.
                if (view != null && view?.visibility == View.VISIBLE) {
                    // event 1 carries the manager name and summary
                    viewModel.refreshEvent.postValue(
                        Pair(
                            1, Pair(
                                managerDetails?.managerName, managerDetails?.summary

                            )
                        )
                    )
                }
            }
        }
    }
}
