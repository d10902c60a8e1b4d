/*
 * Shows a fixed periodic check-in popup from its own layout at nine tenths of the screen width;
 * its only behaviour is dismissing itself from the close icon.
 */
package com.evlavo.fund.simu.college

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import com.evlavo.fund.base.BaseDialogFragment
import com.evlavo.fund.simu.R
import com.evlavo.lib.utils.SysUtils

/**
 *商学院记录周期性打卡弹窗
 */

class SmCollegeRecordRegularDlg : BaseDialogFragment() {

    override fun buildDialog(): Dialog {
        val dialog = Dialog(activity!!, R.style.cpay_MyDialog)
        val contentView = activity?.layoutInflater?.inflate(R.layout.dlg_sm_college_record_regular_layout, null)
        if (contentView != null) {
            dialog.setContentView(contentView)
        }
        bindViews(contentView)
        val params = dialog.window?.attributes
        // Integer division runs first: a width of 1080 gives 108 * 9 = 972.
        params?.width = SysUtils.getWidth(activity) / 10 * 9
        dialog.window?.attributes = params
        return dialog
    }

    private fun bindViews(view: View?) {
        val closeBtn = view?.findViewById<ImageView>(R.id.iv_close)
        // Uses plain dismiss, while the daily dialog closes with dismissAllowingStateLoss.
        closeBtn?.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object FACTORY {
        fun create(): SmCollegeRecordRegularDlg {
            var frag = SmCollegeRecordRegularDlg()
            return frag
        }
    }
}
