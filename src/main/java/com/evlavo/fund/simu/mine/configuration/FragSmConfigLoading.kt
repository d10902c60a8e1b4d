/*
 * Plays a timed progress animation while one of two asset-configuration requests runs, then hands
 * the loaded data on and closes the host activity. loadData picks the request from flags in its
 * bundle, and onReqNetFinished stores the result and sets dataLoaded. The 100 ms timer started in
 * initView reads that flag: it advances freely to 80 percent, then moves on only once data has
 * arrived. When the bar passes 100, it posts the result to an EventBus channel or opens the
 * configuration page, depending on fromFlag and useBusEvent. A failed request stops the timer and
 * shows an error dialog instead.
 */
package com.evlavo.fund.simu.mine.configuration

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evlavo.component.widgets.RoundProgressBar
import com.evlavo.dialog.DialogManager
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.rx.TransformerFactory2
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SmConfigHomeItem
import com.evlavo.fund.simu.entity.SmConfigRecomBody
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.StatusBarUtils
import com.evlavo.lib.utils.ViewUtils

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class FragSmConfigLoading : AbsHbFrag(), IReqNetFinished {

    override fun getLayoutId(): Int {
        return R.layout.frag_sm_config_loading_layout
    }

    /**
     * Set by the network callback. It gates the last five timer steps, so without data the bar
     * stops at 80.
     */
    private var dataLoaded :Boolean= false

    /**
     * True when the bundle's IT_FROM is set. It selects the recommendation request and the
     * recomBody hand-off instead of the balance evaluation.
     */
    private var fromFlag :Boolean= false

    /**
     * Consulted only when fromFlag is false. It posts homeItem on the bus instead of launching the
     * configuration page.
     */
    private var useBusEvent :Boolean= false

    /**
     * Runs from 1 to 26, and each tick sets progress to step*4, so step 20 shows 80 and step 25
     * shows 100.
     */
    private var progressStep = 1 //进度


    override fun initView(root: View?, savedInstanceState: Bundle?) {
        setupToolbar()

        val roundProgressBar = requireView().findViewById<RoundProgressBar>(R.id.pb_loading)
        roundProgressBar.progress = 0
        // Ticks every 100 ms starting at once. The transformer delivers ticks on the main thread,
        // which the view updates below rely on. Steps 1 to 20 take about two seconds and never
        // wait for data.
        progressDisposable = Observable.interval(0, 100, TimeUnit.MILLISECONDS)
                .compose(TransformerFactory2.ioMainTransformer())
                .subscribe {
                    if (progressStep <= 25) {
                        if (progressStep <= 20) {
                            requireView().findViewById<RoundProgressBar>(R.id.pb_loading).progress = (progressStep * 4)
                            progressStep++

                            if (progressStep == 5) {
                                // Checked after the increment, so stage 1 appears on the tick that
                                // set progress to 16, stage 2 at 36, stage 3 at 56 and stage 4 at
                                // 76.
                                requireView().findViewById<ImageView>(R.id.iv_progress_1).visibility = View.VISIBLE
                            } else if (progressStep == 10) {
                                requireView().findViewById<TextView>(R.id.tv_progress_2).setTextColor(
                                        ContextCompat.getColor(activity!!, R.color.white)
                                )
                                requireView().findViewById<ImageView>(R.id.iv_progress_2).visibility = View.VISIBLE
                            } else if (progressStep == 15) {
                                requireView().findViewById<TextView>(R.id.tv_progress_3).setTextColor(
                                        ContextCompat.getColor(activity!!, R.color.white)
                                )
                                requireView().findViewById<ImageView>(R.id.iv_progress_3).visibility = View.VISIBLE
                            } else if (progressStep == 20) {
                                requireView().findViewById<TextView>(R.id.tv_progress_4).setTextColor(
                                        ContextCompat.getColor(activity!!, R.color.white)
                                )
                                requireView().findViewById<ImageView>(R.id.iv_progress_4).visibility = View.VISIBLE
                            }

                        } else {
                            // Steps 21 to 25 advance only once dataLoaded is true. Until then each
                            // tick does nothing and the bar waits at 80.
                            if (dataLoaded) {
                                requireView().findViewById<RoundProgressBar>(R.id.pb_loading).progress = (progressStep * 4)
                                progressStep++

                                if (progressStep == 22) {
                                    requireView().findViewById<TextView>(R.id.tv_progress_5).setTextColor(
                                            ContextCompat.getColor(activity!!, R.color.white)
                                    )
                                    // Stage 5 appears on the first data-gated tick, when progress
                                    // reaches 84.
                                    requireView().findViewById<ImageView>(R.id.iv_progress_5).visibility = View.VISIBLE
                                }
                            }
                        }


                    } else {
                        // TODO: 此处需要验证，是否会有多次回调问题
                        GlobalApp.getApp().runOnUiThread(Runnable {

                            // Runs 500 ms after the tick on which progressStep passed 25, so the
                            // full bar stays visible briefly before the page leaves.
                            if (fromFlag) {
                                EventBus.getInstance().getChannel("BUS_KEY_SM_CONFIG_ANALISTY", SmConfigRecomBody::class.java)
                                        .postValue(recomBody)
                            } else {
                                if (useBusEvent) {
                                    EventBus.getInstance().getChannel("BUS_KEY_SM_CONFIG_HOME", SmConfigHomeItem::class.java)
                                            .postValue(homeItem)
                                } else {
                                    // Without the bus, homeItem is passed under IT_ENTITY to the
                                    // configuration page, and this activity then finishes.
                                    RouterHelper.launchFrag(activity, "/sm/FragSmConfiguration",
                                            BundleBuilder.build("资产配置", "IT_ENTITY", homeItem), 0)
                                }
                            }

                            activity?.finish()
                        }, 500)

                        progressDisposable?.dispose()

                    }

                }

    }

    override fun loadData(savedInstanceState: Bundle?) {
        // Both flags default to false when the bundle or key is absent.
        fromFlag = savedInstanceState?.getBoolean("IT_FROM", false) ?: false
        useBusEvent = savedInstanceState?.getBoolean("IT_VALUE_1", false) ?: false

        if (!fromFlag) {
            val tradeUserInf = UserCache.getCurrentUser()
            SimuRequests.getBalanceEval(tradeUserInf.hboneNo, 1, this)
        } else {

            // In this branch IT_VALUE_1 is read as a string end value, which defaults to "100".
            val end = savedInstanceState?.getString("IT_VALUE_1", "100")
            // IT_VALUE_2 is offset by one before sending, so a missing value (0) is requested as
            // "1".
            val recordType = (savedInstanceState?.getInt("IT_VALUE_2", 0) ?: 0) + 1
            SimuRequests.getZcpeRecommend(recordType.toString(), end, 2,
                    this)
        }
    }

    private var homeItem:SmConfigHomeItem?= null

    private var recomBody:SmConfigRecomBody?= null


    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>?) {
        // Replies that arrive after the fragment has left its activity are ignored.
        if (activity != null) {

            // Branches on the request's handle type. 1 and 2 are the values passed to
            // getBalanceEval and getZcpeRecommend in loadData.
            when (result?.mReqOpt?.handleType) {
                1 -> {
                    if (result!=null && result.isSuccess && result.mData != null) {
                        // Unchecked cast: a successful reply of type 1 is expected to carry a
                        // SmConfigHomeItem.
                        homeItem = result.mData as SmConfigHomeItem
                        dataLoaded =true
                    } else {
                        showErrorDialog()
                    }
                }
                2 -> {
                    dataLoaded =true
                    if (result!=null && result.isSuccess && result.mData != null) {
                        recomBody = result.mData as SmConfigRecomBody
                        dataLoaded =true
                    } else {
                        showErrorDialog()
                    }
                }
            }

        }
    }


    private fun showErrorDialog() {
        // Stopping the timer freezes the bar where it is, so the page cannot reach the hand-off
        // after an error.
        progressDisposable?.dispose()
        val dialogListener = DialogManager.OnButtonClickListener { buttonId, resultCode ->
            if (resultCode == 3) {
                // Only result code 3 from the dialog closes the page. Other codes leave it open on
                // the frozen bar.
                activity?.finish()
            }
        }
        val dialog = DialogManager(dialogListener)
        dialog.showDialog(activity, DialogManager.Builder("", "确定", "", "系统发生错误，请稍后再试或联系客服反馈!"), 0)

    }


    //进度条定时任务
    private var progressDisposable: Disposable?=null


    private fun setupToolbar() {
        if (activity!=null) {
            // Assumes the host activity is an AtyEmpty, and each cast throws otherwise.
            ViewUtils.setBackgroundCompat((activity as AtyEmpty).toolbar, ColorDrawable(ContextCompat.getColor(activity!!, R.color.cl_424765)))
            (activity as AtyEmpty).mToolbarLine.visibility = View.GONE
            (activity as AtyEmpty).setToolbarTitle("资产配置分析")
            (activity as AtyEmpty).setToolbarTitleColor(ContextCompat.getColor(activity!!, R.color.white))
            (activity as AtyEmpty).toolbar.navigationIcon = ContextCompat.getDrawable(activity!!, R.drawable.icon_return_fff)
            StatusBarUtils.setStatusBarColor(activity, ContextCompat.getColor(activity!!, R.color.cl_424765), false)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops ticks that would otherwise call requireView after the view is gone.
        progressDisposable?.dispose()
    }


}
