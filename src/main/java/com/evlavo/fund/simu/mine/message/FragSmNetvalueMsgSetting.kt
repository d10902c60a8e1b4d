/*
 * Lets the user turn net-value push messages on or off with a single switch. initData queries the
 * current setting, and the fragment, as listener for both requests, sets the switch from the
 * reply. Each tap sends the switch's new state as "1" or "0". netvalueSwitchOn holds the last
 * state the server confirmed, which a failed change restores the switch to.
 */
package com.evlavo.fund.simu.mine.message

import android.os.Bundle
import android.view.View
import android.widget.ToggleButton
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SmNetvalueSendMsgStatus
import com.evlavo.fund.user.UserCache

class FragSmNetvalueMsgSetting : AbsHbFrag(), IReqNetFinished {

    companion object {
        /**
         * Handle types are passed with each request and matched in onReqNetFinished to tell query
         * replies apart from change replies.
         */
        const val REQ_QUERY_STATUS = 1
        const val REQ_SET_STATUS = 2
    }

    /**
     * Starts false and changes only when a query or a change succeeds.
     */
    private var netvalueSwitchOn = false

    override fun getLayoutId(): Int {
        return R.layout.frag_netvalue_msg_setting_layout
    }

    override fun initView(contentView: View?, savedInstanceState: Bundle?) {
        // The switch shows as checked until the query reply arrives; a successful query then
        // overwrites it.
        getView()!!.findViewById<ToggleButton>(R.id.switch_netvalue)!!.isChecked = true
        getView()!!.findViewById<ToggleButton>(R.id.switch_netvalue)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // ToggleButton flips its checked state before the click listener runs, so this
                // reads the state the user just chose.
                var status = if(getView()!!.findViewById<ToggleButton>(R.id.switch_netvalue)!!.isChecked) "1" else "0"
                var userInfo = UserCache.getCurrentUser()
                SimuRequests.modifyPushStatus(
                    userInfo.hboneNo,
                    status,
                    REQ_SET_STATUS,
                    this@FragSmNetvalueMsgSetting
                )
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        var userInfo = UserCache.getCurrentUser()
        SimuRequests.getNetvalueSendStatus(userInfo.hboneNo, REQ_QUERY_STATUS, this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>?) {
        if (null == activity) {
            return
        }

        when (result?.mReqOpt?.handleType) {
            REQ_QUERY_STATUS -> if (result?.isSuccess == true && result.mData != null) {
                var body = result.mData as SmNetvalueSendMsgStatus
                getView()?.findViewById<ToggleButton>(R.id.switch_netvalue)?.isChecked = body.sendEnabled
                netvalueSwitchOn = body.sendEnabled
            }

            // On success the state sent from the tap becomes the last known state. On failure the
            // switch goes back to the last known state.
            REQ_SET_STATUS -> {
                // If the view is gone, the reply is dropped and netvalueSwitchOn is left
                // unchanged.
                val toggle = getView()?.findViewById<ToggleButton>(R.id.switch_netvalue) ?: return
                if (result?.isSuccess == true) {
                    netvalueSwitchOn = toggle.isChecked
                } else {
                    toggle.isChecked = netvalueSwitchOn
                }
            }
        }
    }
}
