/*
 * Dialog that asks the user to confirm cancelling a portfolio share with one customer. newInstance
 * puts the caller's bundle in arguments. bindDialogViews reads the customer name, custHbone, group
 * name and groupId from IT_VALUE_1 to IT_VALUE_4. It builds the message with both names coloured
 * and resized. Close and cancel just dismiss the dialog. Submit dismisses it and then passes the
 * stored custHbone and groupId to the listener, which must be set with setListener.
 */
package com.evlavo.fund.simu.combination.share

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlavo.fund.base.BaseDialogFragment
import com.evlavo.fund.simu.R
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.SysUtils

/**
 * 取消分享Dialog
 */
class SmGroupShareUserDlg : BaseDialogFragment(), View.OnClickListener {

    /**
     * If no listener is set, submit only closes the dialog.
     */
    private var listener: OnConfirmListener? = null

    private var custHbone: String? = null

    private var groupId: String? = null

    override fun buildDialog(): Dialog {
        val act = activity!!
        val dialog = Dialog(act, R.style.cpay_MyDialog)
        val v = act.layoutInflater.inflate(R.layout.dlg_sm_group_share_user_layout, null)
        if (v != null) {
            dialog.setContentView(v)
        }
        bindDialogViews(v)
        var lp: WindowManager.LayoutParams? = null
        var w = dialog.window
        if (w != null) {
            lp = w.attributes
        }
        if (lp != null) {
            // Divides before multiplying, so the width is truncated first; for example 1080
            // becomes 108 * 9 = 972, and 1085 also gives 972.
            lp.width = SysUtils.getWidth(act) / 10 * 9
        }
        w = dialog.window
        if (w != null) {
            w.attributes = lp
        }
        return dialog
    }


    private fun bindDialogViews(v: View?) {
        val tvDesc = v?.findViewById<TextView>(R.id.tv_sm_group_share_user_desc)
        val ivClose = v?.findViewById<ImageView>(R.id.iv_close)
        val tvCancel = v?.findViewById<TextView>(R.id.tv_cancel)
        val tvSubmit = v?.findViewById<TextView>(R.id.tv_submit)

        // 设置事件
        tvCancel?.setOnClickListener(this)
        tvSubmit?.setOnClickListener(this)
        ivClose?.setOnClickListener(this)

        // 构造参数
        val userName = arguments?.getString("IT_VALUE_1", "--") ?: "--"
        // Only stored for the callback, never shown.
        custHbone = arguments?.getString("IT_VALUE_2")
        val groupName = arguments?.getString("IT_VALUE_3", "--") ?: "--"
        groupId = arguments?.getString("IT_VALUE_4")
        val desc = "取消分享后，客户" + userName + "\n" +
                "将看不到您共享的组合" + groupName + "。"
        val sb = SpanBuilder(desc)
        // 填充数据
        val start = desc.indexOf(userName)
        val secondStart = desc.lastIndexOf(groupName)
        sb.setColor(
            start,
            start + userName.length,
            ContextCompat.getColor(activity!!, R.color.cl_sm_eb4547), false
        )
        sb.setSize(start, start + userName.length, 16, true)
        sb.setColor(
            secondStart,
            secondStart + groupName.length,
            ContextCompat.getColor(activity!!, R.color.cl_5a6cb4), false
        )
        // The spans are applied to tvDesc only after all four styles are set.
        sb.setSize(secondStart, secondStart + groupName.length, 16, true)
            .into(tvDesc)

    }

    fun setListener(listener: OnConfirmListener?) {
        this.listener = listener
    }

    interface OnConfirmListener {
        fun onShareCancelConfirmed(custHbone: String?, groupId: String?)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // Close and cancel both just dismiss the dialog.
            R.id.iv_close -> dismiss();
            R.id.tv_cancel -> dismiss();
            R.id.tv_submit -> {
                // Dismisses before notifying, so the dialog is already closing when the listener
                // runs.
                dismiss();
                listener?.onShareCancelConfirmed(custHbone, groupId);
            }
        }
    }

    companion object Factory {

        /**
         * The bundle must use the IT_VALUE_1 to IT_VALUE_4 keys read in bindDialogViews.
         */
        fun newInstance(bundle: Bundle): SmGroupShareUserDlg {
            val fragment = SmGroupShareUserDlg()
            fragment.arguments = bundle
            return fragment
        }
    }


}
