/*
 * Polls the server for a call SDK token every few seconds while this screen is alive. Each tick of
 * the Rx timer launches a coroutine on the main scope, which fetches the token on the IO
 * dispatcher and passes it to handleTokenResult. A non-empty token that differs from the stored
 * one releases the OTOManager session and initialises it again. The init callback's code then
 * restarts polling, stops it, or records the token. The timer field and the coroutine scope are
 * shared state, and both are torn down in onDestroy.
 */
package com.evlavo.fund.simu.mine.oto

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.evlavo.crmoto.OTOManager
import com.evlavo.fund.base.constants.ApiConfig
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.CrmOtoBody
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.AppLog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/**
 * 描述: 投顾通话房间, 进入后开始轮询获取token信息
 */

class FragSmOtoRoom : AbsHbFrag(), CoroutineScope by MainScope() {

    /**
     * 轮询定时器
     */
    private var timer: Disposable? = null
    /**
     * Holds the token whose init reported code 2 and stays null until then, so every tick that
     * brings a non-empty token runs release and init again until that code arrives.
     */
    private var token: String? = null

    override fun getLayoutId(): Int {
        return R.layout.frag_sm_oto_room_layout
    }

    override fun loadData(savedInstanceState: Bundle?) {
    }

    override fun onResume() {
        super.onResume()
        startPolling()
    }

    /**
     * 开始轮询 (rxjava的形式)
     */
    private fun startPolling() {
        // Stops onResume and the code -1 callback from starting a second interval while one is
        // still held.
        if (timer != null) {
            return
        }
        // An initial delay of 0 sends the first request at once, then again every pollInterval
        // seconds, with ticks delivered on the main thread.
        timer = Observable.interval(0, pollInterval, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PollConsumer(), ErrorConsumer)
    }

    override fun stepAllViews(view: View?, savedInstanceState: Bundle?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // The session is released here only when it is not connected.
        if (!OTOManager.getInstance().isConnected) {
            OTOManager.getInstance().release()
        }
        disposeTimer()
        // Cancelling the MainScope stops in-flight token requests and makes the isActive check in
        // the pending init block skip initialisation.
        cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 销毁定时器
     */
    private fun disposeTimer() {
        // The timer is set to null only on this path, and that is what lets startPolling build a
        // new one later.
        if (timer != null && !timer!!.isDisposed) {
            timer!!.dispose()
            timer = null
        }
    }

    /**
     * 处理结果的数据
     * @param result
     */
    private fun handleTokenResult(result: ReqResult<ReqNetOpt>?) {
        if (activity == null || result == null || !result.isSuccess || result.mData == null) {
            return
        }
        val body = result.mData as CrmOtoBody
        val okToken = body.getSdkTokenModel?.token
        val channelId = body.getSdkTokenModel?.userName
        AppLog.logTagged("OTO","token是否null:${TextUtils.isEmpty(okToken)}")
        if (!TextUtils.isEmpty(okToken)) {
            // TextUtils.equals treats the initial null token as different, so the first non-empty
            // token always triggers registration.
            if (!TextUtils.equals(token, okToken)) {//请求到的token和当前的不一致才重新注册
                AppLog.logTagged("OTO", "销毁当前通话资源,重新注册token")
                OTOManager.getInstance().release()
                GlobalApp.getApp().runOnUiThread({
                    if (!isActive) return@runOnUiThread
                    OTOManager.getInstance().initOTO(GlobalApp.getApp() as Application?,
                            okToken, false, channelId, ApiConfig.getOtoInitParam()) { code, _ ->
                        AppLog.logTagged("OTO", "回调${code}")
                        GlobalApp.getApp().runOnUiThread({
                            // Any code other than -1, 3 or 2 is ignored.
                            when (code) {
                                -1 -> {//重新开始轮询
                                    if (null != activity) {
                                        startPolling()
                                    }
                                }
                                3 -> {//停止轮询
                                    if (null != activity) {
                                        disposeTimer()
                                    }
                                }
                                2 -> {//记录当前token
                                    token = okToken
                                }
                            }
                        }, 300)
                    }

                }, 500)
            }
        }
    }

    /**
     * 错误处理
     */
    private object ErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            (t as java.lang.Throwable).printStackTrace()
        }
    }

    /**
     * 每次轮询时查询通话token
     */
    inner class PollConsumer : Consumer<Long> {
        override fun accept(onTick: Long?) {
            AppLog.logTagged("OTO", "轮循")
            //查询电话token
            launch(Dispatchers.Main) {
                val result = withContext(Dispatchers.IO) {
                    val inf = UserCache.getCurrentUser()
                    // The safe cast turns a response of another type into null, and
                    // handleTokenResult then returns without acting.
                    SimuRequests.getSdkToken(inf.hboneNo, 0, null) as? ReqResult<ReqNetOpt>
                }
                handleTokenResult(result)
            }
        }
    }

    companion object {
        /**
         * 轮询间隔(秒)
         */
        const val pollInterval = 5L
    }
}
