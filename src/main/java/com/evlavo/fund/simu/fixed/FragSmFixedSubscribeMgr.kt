/*
 * Shows one switch for the current user's subscription, driven by the subscribed flag. initData
 * fetches the status once, and only when the user is logged in. A tap sends a subscribe or cancel
 * request tagged with a handle type, and the callback reads that tag back to update subscribed and
 * then the switch. The switch never moves on its own, because a checked-change listener always
 * forces it back to subscribed. On back, the flag is returned to the caller.
 */
package com.evlavo.fund.simu.fixed

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.net.util.HandleErrorMgr
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SmSubscribeStatus
import com.evlavo.fund.user.UserCache
import com.evlavo.fund.user.entity.CustInf
import com.evlavo.lib.utils.StringUtils
import kotlinx.android.synthetic.main.frag_sm_fixed_subscribe_mgr_layout.*

class FragSmFixedSubscribeMgr : AbsHbFrag() {
    // These handle-type tags go out with each request and are read back from the result's
    // ReqNetOpt to tell the responses apart.
    private val queryType = 1
    private val subscribeType = 2
    private val cancelType = 3

    private var custInf: CustInf? = null
    private var custName: String? = null
    private var mobile: String? = null
    // This is the source of truth for the switch. It stays false when the user isn't logged in or
    // the status query returns no entry.
    private var subscribed: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.frag_sm_fixed_subscribe_mgr_layout
    }

    override fun initView(v: View, savedInstanceState: Bundle?) {
        requireView().findViewById<SwitchCompat>(R.id.switch_subscribe)!!.setOnClickListener {
            // The checked-change listener has already reset the toggle to subscribed, so checked
            // here means the user is currently subscribed and the tap cancels with "0". Unchecked
            // subscribes with "1".
            if (switch_subscribe.isChecked) {
                sendSubscribe("0", cancelType)
            } else {
                sendSubscribe("1", subscribeType)
            }
        }

        // 开关状态只跟随订阅结果
        requireView().findViewById<SwitchCompat>(R.id.switch_subscribe)!!.setOnCheckedChangeListener { _, _ ->
            switch_subscribe.isChecked = subscribed
        }
    }

    private fun sendSubscribe(isPublish: String, handleType: Int) {
        showLoadingMsg("加载中...", false, false)
        SimuRequests.subscribeTrust(mobile, custName, isPublish, "0",
                handleType, IReqNetFinished { result ->
            if (activity != null) {
                if (result.isSuccess) {
                    // The handle type passed to subscribeTrust comes back on the request option
                    // and decides which branch runs. Any other value changes nothing.
                    val optType = (result.mReqOpt as ReqNetOpt).handleType
                    if (optType == subscribeType) {
                        showToast("订阅成功", false)
                        // subscribed must be set before isChecked, otherwise the checked-change
                        // listener would put the switch back to the old value.
                        subscribed = true
                        switch_subscribe.isChecked = true
                    } else if (optType == cancelType) {
                        showToast("已取消订阅", false)
                        subscribed = false
                        switch_subscribe.isChecked = false
                    }
                } else {
                    HandleErrorMgr.handTradeErr(result.mErr, true)
                }
                showLoadingDialog(null, 0)
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        val tradeUserInf = UserCache.getCurrentUser()
        if (tradeUserInf.isLogined) {
            custInf = UserCache.getUserInf()
            custName = custInf?.custName
            mobile = custInf?.mobile
            showLoadingMsg("加载中...", false, false)
            SimuRequests.getSubscribeStatus(mobile, "0", queryType, IReqNetFinished { result ->
                if (activity != null) {
                    // A failed or empty query is not reported to the user, and the switch keeps
                    // its previous state.
                    if (result.isSuccess && result.mData != null) {
                        val statusInf = result.mData as SmSubscribeStatus
                        val dataList = statusInf.dataList
                        if (dataList != null && dataList.isNotEmpty()) {
                            val info = dataList[0]
                            // Only the first entry counts. A status of "1" means subscribed, and
                            // any other value, including null, means not subscribed.
                            subscribed = StringUtils.isEqual("1", info.status)
                            switch_subscribe.isChecked = subscribed
                        }
                    }
                    showLoadingDialog(null, 0)
                }
            })
        }
    }

    override fun onKeyBack(isSaveNavAty: Boolean): Boolean {
        val outState = Bundle()
        // The final state goes back to the launching screen under IT_STATUS before the normal back
        // handling runs.
        outState.putBoolean("IT_STATUS", subscribed)
        BundleBuilder.setResult(this@FragSmFixedSubscribeMgr, outState)
        return super.onKeyBack(isSaveNavAty)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
