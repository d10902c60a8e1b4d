/*
 * Dialog that offers up to four column subscriptions as checkboxes, one for each of the first four
 * list entries. When the dialog is created, it records the show time for the current user in
 * shared prefs. Each checkbox change sets whether the subscribe button is enabled. Every click on
 * the close, subscribe or no-tips view dismisses the dialog. Subscribe first sends the checked
 * column codes and then fires a second request whose result is ignored.
 */
package com.evlavo.fund.simu.headline

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.evlavo.fund.base.constants.SharedPrefsHelper
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.net.util.HandleErrorMgr
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SubscribeList
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.StringUtils

/**
 * Only indexes 0 to 3 of mSubscribeList are read, so entries beyond the fourth are never shown or
 * sent.
 */
class SubscribeDialog(
    mContext: Context,
    private val mSubscribeList: List<SubscribeList.Subscribe>,
) : Dialog(mContext, R.style.dialog), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_subscribe)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        initView()
        // Runs on every creation. The key is the prefix plus the current user's hboneNo, so each
        // user's last show time is kept apart.
        SharedPrefsHelper.applyEdit(SharedPrefsHelper.getPrefs()) {
            putLong(showTimeKeyPrefix + UserCache.getCurrentUser().hboneNo, System.currentTimeMillis())
        }
    }

    private fun initView() {
        findViewById<View>(R.id.iv_close)!!.setOnClickListener(this)
        findViewById<View>(R.id.tv_subscribe)!!.setOnClickListener(this)
        findViewById<View>(R.id.tv_no_tips)!!.setOnClickListener(this)
        // Each block sets the text to "name | shortDescribe" and styles from the first bar to the
        // end. For example, "Alpha | daily" has its bar at index 6 and length 13, so "| daily"
        // gets size 14 and the fd_text_2 colour. A bar inside name would move the start of the
        // styled span.
        if (mSubscribeList.isNotEmpty()) {
            val txt = mSubscribeList[0].name + " | " + mSubscribeList[0].shortDescribe
            val spanTxt = SpanBuilder(txt)
                .setTextSize(txt.indexOf("|"), txt.length, 14, true)
                .setTextColor(txt.indexOf("|"), txt.length, ContextCompat.getColor(context, R.color.fd_text_2), false)
                .build()
            // The listener is attached only to boxes that are made visible. The layout must
            // contain cb_1 to cb_4, or the !! throws.
            findViewById<CheckBox>(R.id.cb_1)!!.run {
                text = spanTxt
                visibility = View.VISIBLE
                setOnCheckedChangeListener(this@SubscribeDialog)
            }
        }
        if (mSubscribeList.size > 1) {
            val txt = mSubscribeList[1].name + " | " + mSubscribeList[1].shortDescribe
            val spanTxt = SpanBuilder(txt)
                .setTextSize(txt.indexOf("|"), txt.length, 14, true)
                .setTextColor(txt.indexOf("|"), txt.length, ContextCompat.getColor(context, R.color.fd_text_2), false)
                .build()
            findViewById<CheckBox>(R.id.cb_2)!!.run {
                text = spanTxt
                visibility = View.VISIBLE
                setOnCheckedChangeListener(this@SubscribeDialog)
            }
        }
        if (mSubscribeList.size > 2) {
            val txt = mSubscribeList[2].name + " | " + mSubscribeList[2].shortDescribe
            val spanTxt = SpanBuilder(txt)
                .setTextSize(txt.indexOf("|"), txt.length, 14, true)
                .setTextColor(txt.indexOf("|"), txt.length, ContextCompat.getColor(context, R.color.fd_text_2), false)
                .build()
            findViewById<CheckBox>(R.id.cb_3)!!.run {
                text = spanTxt
                visibility = View.VISIBLE
                setOnCheckedChangeListener(this@SubscribeDialog)
            }
        }
        if (mSubscribeList.size > 3) {
            val txt = mSubscribeList[3].name + " | " + mSubscribeList[3].shortDescribe
            val spanTxt = SpanBuilder(txt)
                .setTextSize(txt.indexOf("|"), txt.length, 14, true)
                .setTextColor(txt.indexOf("|"), txt.length, ContextCompat.getColor(context, R.color.fd_text_2), false)
                .build()
            findViewById<CheckBox>(R.id.cb_4)!!.run {
                text = spanTxt
                visibility = View.VISIBLE
                setOnCheckedChangeListener(this@SubscribeDialog)
            }
        }
    }

    /**
     * All four boxes are read again on every change, so the enabled state does not depend on which
     * box changed or in what order.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        findViewById<View>(R.id.tv_subscribe)!!.setEnabled(
            findViewById<CheckBox>(R.id.cb_1)!!.isChecked
                    || findViewById<CheckBox>(R.id.cb_2)!!.isChecked
                    || findViewById<CheckBox>(R.id.cb_3)!!.isChecked
                    || findViewById<CheckBox>(R.id.cb_4)!!.isChecked
        )
    }

    /**
     * The when block has no branch for iv_close, so that view only reaches the dismiss below.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_subscribe -> submitSubscribe()
            R.id.tv_no_tips -> {
                SharedPrefsHelper.applyEdit(SharedPrefsHelper.getPrefs()) {
                    // Stored per user in the same way as the show time.
                    putBoolean(noTipKeyPrefix + UserCache.getCurrentUser().hboneNo, true)
                }
            }
        }
        dismiss()
    }

    /**
     * Collects the codes of the checked boxes in list order, joined by commas. A comma is added
     * only when the builder is already non-empty. For example, checking boxes 1 and 3 with codes
     * c1 and c3 gives "c1,c3". With no box checked, the string is empty.
     */
    private fun submitSubscribe() {
        var columnIds = StringBuilder()
        // The size guard keeps a checked box from indexing past the end of the list.
        if (findViewById<CheckBox>(R.id.cb_1)!!.isChecked && mSubscribeList.isNotEmpty()) {
            if (!StringUtils.isEmpty(columnIds.toString())) {
                columnIds.append(",")
            }
            columnIds.append(mSubscribeList[0].code)
        }
        if (findViewById<CheckBox>(R.id.cb_2)!!.isChecked && mSubscribeList.size > 1) {
            if (!StringUtils.isEmpty(columnIds.toString())) {
                columnIds.append(",")
            }
            columnIds.append(mSubscribeList[1].code)
        }
        if (findViewById<CheckBox>(R.id.cb_3)!!.isChecked && mSubscribeList.size > 2) {
            if (!StringUtils.isEmpty(columnIds.toString())) {
                columnIds.append(",")
            }
            columnIds.append(mSubscribeList[2].code)
        }
        if (findViewById<CheckBox>(R.id.cb_4)!!.isChecked && mSubscribeList.size > 3) {
            if (!StringUtils.isEmpty(columnIds.toString())) {
                columnIds.append(",")
            }
            columnIds.append(mSubscribeList[3].code)
        }
        val hboneNo = UserCache.getCurrentUser().hboneNo
        // Both requests are sent at once without waiting for each other, and onClick dismisses the
        // dialog right after.
        SimuRequests.getColumnSubscribe(hboneNo, "1", "1", columnIds.toString(), 0, SubscribeResultCallback)
        SimuRequests.subscribeColumn(hboneNo, 1, EmptyResultCallback)
    }

    /**
     * A stateless singleton with no reference to the dialog, so it can run after the dialog is
     * dismissed.
     */
    private object SubscribeResultCallback : IReqNetFinished {
        override fun onReqNetFinished(resObj: ReqResult<ReqNetOpt>) {
            // A toast is shown only when the request succeeds and also carries non-null mData.
            // Anything else goes to the error handler.
            if (resObj.isSuccess() && resObj.mData != null) {
                AppLog.showToast("订阅成功")
            } else {
                HandleErrorMgr.handTradeErr(resObj.mErr, true)
            }
        }
    }

    /**
     * Accepts and drops every result of the second request.
     */
    private object EmptyResultCallback : IReqNetFinished {
        override fun onReqNetFinished(resObj: ReqResult<ReqNetOpt>) {
        }
    }

    /**
     * Each prefix is combined with hboneNo to make one prefs key per user.
     */
    companion object {
        const val noTipKeyPrefix = "SF_SUBSCRIBE_NO_TIP_"
        const val showTimeKeyPrefix = "SF_SUBSCRIBE_SHOW_TIME_"
        const val firstTimeKeyPrefix = "SF_SUBSCRIBE_FIRST_TIME_"
    }
}
