/*
 * Loads the current user's column subscription list and changes subscription states for one column
 * or for many at once. isReady sends a query and submitSubscribe sends an update, and both pass
 * this presenter as the callback. onReqNetFinished tells the two replies apart by their
 * handleType. The list stored from the query is the state they share: updates flip its entries in
 * place, and updateSelectAll then works out whether every entry is subscribed. A bulk
 * submitSubscribe builds its codes from that list, so it depends on a query having loaded it
 * first.
 */
package com.evlavo.fund.simu.college.mvp

import com.evlavo.fund.base.mvp.BasePresenterImpl
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.net.util.HandleErrorMgr
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SubscribeList
import com.evlavo.fund.simu.entity.SubscribeResult
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.StringUtils

/**
 * Each request carries one of these tags, and onReqNetFinished uses it to choose its branch.
 */
private const val QUERY_TYPE = 1
private const val UPDATE_TYPE = 2

class SmSubjectCenterPresenter : BasePresenterImpl<SubjectCenterContract.View2>()
        , IReqNetFinished, SubjectCenterContract.Presenter {

    /** 订阅列表的原始数据 */
    private var subscribeList = mutableListOf<SubscribeList.Subscribe>()

    override fun isReady() {
        mView?.showLoading()
        // When no user is cached, an empty user number is sent instead.
        SimuRequests.getSubscribeListByType(if (UserCache.getCurrentUser() == null) "" else UserCache.getCurrentUser().hboneNo,
                "1", QUERY_TYPE, this)
    }

    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>?) {
        mView?.apply {
            hideLoading()
            // A null result or an unknown handleType matches no branch, so the only effect is that
            // the loading view is hidden.
            when (result?.mReqOpt?.handleType) {
                QUERY_TYPE -> {
                    if (result?.isSuccess == true && result.mData != null) {
                        // This replaces the list reference, so later updates and submissions work
                        // on the newly loaded entries.
                        subscribeList = (result.mData as SubscribeList).subscribeList
                        // The name is qualified because inside apply the plain name would be
                        // looked up on the view first.
                        showSubscribeList(this@SmSubjectCenterPresenter.subscribeList)
                        updateSelectAll()
                        setListLoaded(true)
                    } else {
                        HandleErrorMgr.handTradeErr(result?.mErr, true)
                    }
                }
                UPDATE_TYPE -> {//修改订阅
                    if (result?.isSuccess == true && result.mData != null) {
                        val subscribes = (result.mData as SubscribeResult).resultList
                        //将修改成功的专栏切换订阅状态
                        if (subscribes.size > 0) {

                            subscribes.forEach {
                                if (it.isSuccess) {
                                    subscribeList.forEach { subscribe ->
                                        if (StringUtils.isEqual(it.code, subscribe.code)) {
                                            // Entries are toggled rather than set to a requested
                                            // value. For example, a subscribed column "A" that
                                            // comes back successful becomes unsubscribed, and a
                                            // failed entry keeps its state.
                                            subscribe.isSubscribe = !subscribe.isSubscribe
                                        }

                                    }
                                }
                            }
                            // When the result list is empty, neither the select-all state nor
                            // onSubscribeChanged is updated.
                            updateSelectAll()
                            onSubscribeChanged()
                        }
                    } else { //修改失败
                        HandleErrorMgr.handTradeErr(result?.mErr, true)
                    }
                }
            }
        }
    }


    private fun updateSelectAll() {
        // An empty list leaves this true, so select-all is shown as checked.
        var isSelectAll = true
        subscribeList.forEach {
            if (!it.isSubscribe) {
                isSelectAll = false
                // return@forEach only moves on to the next element. The loop keeps running, but
                // the result stays the same.
                return@forEach
            }
        }
        mView?.setSelectAll(isSelectAll)
    }

    /**
     * 修改订阅
     * 如果code为空，将所有订阅状态与isSubscribe不同的专栏修改为isSubscribe
     */
    fun submitSubscribe(code: String?, isSubscribe: Boolean) {
        val user = UserCache.getCurrentUser()
        if (user?.isLogined == true) {
            mView?.showLoading()
            val remark = if (isSubscribe) "1" else "0"
            val cols = StringBuilder()

            when {
                // For example, with A subscribed, B and C not subscribed, and isSubscribe true,
                // cols becomes "B,C". If every entry already matches, cols stays empty and the
                // request is still sent.
                StringUtils.isEmpty(code) -> subscribeList.forEach {
                    //获取要修改的列表
                    if (it.isSubscribe != isSubscribe) {
                        if (cols.isNotEmpty()) {
                            cols.append(",")
                        }
                        cols.append(it.code)
                    }
                }
                else -> cols.append(code)
            }

            SimuRequests.getColumnSubscribe(user.hboneNo, "4", remark, cols.toString(), UPDATE_TYPE, this)
        } else {
            // If the user is not logged in, no request is sent and the loading view is never
            // shown.
            mView?.showLoginRequired()
        }
    }

}
