/*
 * Loads the weekly best list for the view and builds its share dialog. isReady requests the list
 * and keeps dateStr and shareUrl from the response. It passes on only items with a positive
 * fundCount and finally reports through showLoading(Boolean) whether sharing is possible.
 * reloadWeekBest reads those two cached fields and returns early until a load has stored a share
 * URL. Callbacks touch the view only through null-checked access, so a detached view is skipped.
 */
package com.evlavo.fund.simu.smbest.week

import android.text.TextUtils
import androidx.collection.SparseArrayCompat
import com.evlavo.fund.base.entity.HomeItem
import com.evlavo.fund.base.mvp.BasePresenterImpl
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SmShareSwitchBody
import com.evlavo.fund.simu.entity.SmWeekBestBody
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils
import com.evlavo.share.entity.FloatSwitchEntity
import com.evlavo.share.entity.ShareEntity

class SmWeekBestPresenter : BasePresenterImpl<WeekBestContract.WeekBestView>(), WeekBestContract.WeekBestPresenter {

    private val homeItems = SparseArrayCompat<HomeItem<Any>>()
    private var shareUrl: String? = null
    private var dateStr: String? = null

    override fun isReady() {
        view?.showLoading()

        SimuRequests.getYzyxList(1, object : IReqNetFinished {
            override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                if (view != null) {
                    // On success with data, the view's showError, which in the fragment clears the
                    // placeholder, runs before the list is shown; a failure or missing data shows
                    // the empty state instead.
                    if (result.isSuccess && result.mData != null) {
                        view?.showError()
                        val bodyList = result.mData as SmWeekBestBody
                        dateStr = bodyList.dateStr
                        shareUrl = bodyList.shareUrl
                        val data = bodyList.dataList
                        val filtedData = mutableListOf<SmWeekBestBody.SmWeekBestItem>()
                        data?.forEach {
                            // A fundCount that is missing or not a number parses as 0, so such
                            // items are dropped along with zero counts: 3 is kept, while 0 or abc
                            // is not.
                            if (NumberUtils.parseIntOrDefault(it.fundCount, 0) > 0) {
                                filtedData.add(it)
                            }
                        }
                        view?.showWeekBest(dateStr, filtedData)
                    } else {
                        view?.showEmpty4()
                    }
                    view?.hideLoading()
                    // Runs after a failure too, where shareUrl keeps any value from an earlier
                    // successful load.
                    view?.showLoading(!TextUtils.isEmpty(shareUrl))
                }
            }

        })

    }


    override fun reloadWeekBest() {

        if (StringUtils.isEmpty(shareUrl)) {
            return
        }
        var title: String
        // Without a date the plain title is used; otherwise a dateStr of 3月15日 is added in
        // parentheses as 3.15.
        if (StringUtils.isEmpty(dateStr)) {
            title = "安达一周产品优选"
        } else {
            title = dateStr?.let { "安达一周产品优选(" + it.replace("月", ".").replace("日", "") + ")" } ?: ""
        }

        val description = "安达基金出品，专注私募基金研究十年，帮你选到好私募。"
        // A shareUrl that already contains ?mobile gets the mobile number appended directly;
        // otherwise ?mobile= is added, so a URL ending in /p becomes /p?mobile= followed by the
        // number.
        val url_mobile = if (shareUrl?.contains("?mobile") == true) {
            "$shareUrl${UserCache.getUserInf()?.mobile}"
        } else {
            "$shareUrl?mobile=${UserCache.getUserInf()?.mobile}"
        }
        var shareEntity = ShareEntity(title, description, url_mobile, null)

        view?.showLoading()
        // Fetches the share channel switches; on failure the dialog still opens, with a null
        // switch list.
        SimuRequests.getShareSwitch("5", UserCache.getUserInf()?.mobile, 1, object : IReqNetFinished {
            override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {

                view?.hideLoading()
                if (view != null) {
                    var data: List<FloatSwitchEntity>? = null
                    if (result.isSuccess && result.mData != null) {
                        data = (result.mData as SmShareSwitchBody).switchs
                    }

                    GlobalApp.getApp().shareHelper.showSwitchShareDialog(view?.getViewContext(), shareEntity, data, null, "", null, 1)
                }
            }

        })
        // Logged when the request is sent, before any response arrives.
        AnalyticsHelper.trackEventVarargs(GlobalApp.getApp(), "40010")

    }

    private fun <T> updateHomeItem(data: List<T>?, module: Int) {
        if (!FormatUtils.isEmpty(data)) {
            var homeItem = HomeItem<Any>(module, data!!)
            homeItems.put(module, homeItem)
        } else {
            homeItems.remove(module)
        }
    }


}
