/*
 * Declares the MVP contract for a weekly-best screen: the presenter reloads data, and the view
 * shows a time label with its items and switches a loading indicator.
 */
package com.evlavo.fund.simu.smbest.week

import android.content.Context
import com.evlavo.fund.base.mvp.MvpPresenter
import com.evlavo.fund.base.mvp.MvpView
import com.evlavo.fund.simu.entity.SmWeekBestBody

interface WeekBestContract {

    interface WeekBestPresenter : MvpPresenter<WeekBestView> {
        fun reloadWeekBest()

        fun isReady()
    }

    interface WeekBestView : MvpView {
        fun getViewContext(): Context?

        fun showWeekBest(time: String?, items: List<SmWeekBestBody.SmWeekBestItem>)

        fun showLoading(visible: Boolean)
    }
}
