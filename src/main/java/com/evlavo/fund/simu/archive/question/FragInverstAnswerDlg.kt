/*
 * A non-cancelable dialog that asks which of two checkbox options apply and reports the choice
 * over the event bus. buildDialog inflates the layout and hands it to bindViews, which wires the
 * close and submit buttons and hides the buy option when the arguments carry no IT_ID. A click on
 * either button posts a string to the "BUS_KEY_SM_ASK_INVEST_ANSWER" channel, logs an analytics
 * event, then dismisses the dialog.
 */
package com.evlavo.fund.simu.archive.question

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.evlavo.analytics.Trackable
import com.evlavo.analytics.AnalyticsAgent
import com.evlavo.analytics.bean.TagBuild
import com.evlavo.fund.base.BaseDialogFragment
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.simu.R
import com.evlavo.lib.utils.SysUtils

class FragInverstAnswerDlg : BaseDialogFragment(), View.OnClickListener,Trackable {
    companion object Factory {
        /**
         * Stores the given bundle as the fragment arguments so bindViews can later read IT_ID from
         * it; a null bundle hides the buy option.
         */
        fun newInstance(bundle: Bundle?): FragInverstAnswerDlg {
            val dlg = FragInverstAnswerDlg()
            dlg.arguments = bundle
            return dlg
        }
    }

    private var closeIcon: ImageView? = null
    private var voucherCheck: CheckBox? = null
    private var buyCheck: CheckBox? = null
    private var submitView: TextView? = null  //提交

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cancel is turned off here and outside touches are turned off in buildDialog, so only the
        // two wired buttons close the dialog.
        isCancelable = false
    }

    override fun buildDialog(): Dialog {
        // activity!! throws if the fragment is not attached when the dialog is built.
        val dlg = Dialog(activity!!, R.style.cpay_MyDialog)
        val view = activity?.layoutInflater?.inflate(R.layout.dlg_sm_ask_invest_answer_layout,null)
        if (view != null) {
            dlg.setContentView(view)
        }
        bindViews(view)
        dlg.setCanceledOnTouchOutside(false)
        val lp = dlg.window!!.attributes
        // 80% of the screen width
        lp.width = SysUtils.getWidth(activity)/10*8
        dlg.window?.attributes = lp
        return dlg
    }

    private fun bindViews(vew: View?) {
        closeIcon = vew?.findViewById(R.id.iv_close)
        voucherCheck = vew?.findViewById(R.id.cb_v)
        buyCheck = vew?.findViewById(R.id.cb_buy)
        submitView = vew?.findViewById(R.id.tv_submit)

        closeIcon?.setOnClickListener(this)
        submitView?.setOnClickListener(this)

        // An empty or missing IT_ID unchecks and hides the buy option, so its code is not
        // submitted.
        val id = arguments?.getString("IT_ID")
        buyCheck?.apply {
            if (TextUtils.isEmpty(id)){
                buyCheck?.isChecked = false
            }

            visibility = if (TextUtils.isEmpty(id)){
                View.GONE
            }else{
                View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsAgent.trackPageResume(this)
        var pTagBuild1 = TagBuild("3", null, "372310", null)
        AnalyticsHelper.trackFragmentEvent(activity, pTagBuild1, null, javaClass.simpleName)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                 // Closing posts an empty string, which is the same value a submit with nothing
                 // checked sends.
                 EventBus.getInstance().with("BUS_KEY_SM_ASK_INVEST_ANSWER").postValue("")  //取消
                AnalyticsHelper.trackEventVarargs(activity, "78180")
            }

            R.id.tv_submit -> {
                // Codes are joined in a fixed order: voucher alone gives "1", buy alone gives "2",
                // and both give "1,2".
                var builder = StringBuilder()
                if (voucherCheck?.isChecked == true){
                    if (builder.isNotEmpty()){
                        builder.append(",")
                    }
                    builder.append("1")
                }
                if (buyCheck?.isChecked == true){
                    if (builder.isNotEmpty()){
                        builder.append(",")
                    }
                    builder.append("2")
                }

                EventBus.getInstance().with("BUS_KEY_SM_ASK_INVEST_ANSWER").postValue(builder.toString())  //提交
                AnalyticsHelper.trackEventVarargs(activity, "78190", builder.toString())
            }
        }

        // Runs after every click handled here, once the bus post and tracking are done.
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * No page name, page params or visibility are reported through Trackable.
     */
    override fun getPageName(): String? {
        return null
    }

    override fun getPageParams(): String? {
        return null
    }

    override fun isVisibleToUser(): Boolean {
        return false
    }
}
