/*
 * Shows the dialog_swift_horse layout in a cancelable dialog that closes on a touch outside, on
 * back, or on a tap on either of two views.
 */
package com.evlavo.fund.simu.smbest

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evlavo.fund.simu.R

class SwiftHorseDialog(mContext: Context) : Dialog(mContext,R.style.dialog), View.OnClickListener {

        override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                setContentView(R.layout.dialog_swift_horse)
                setCanceledOnTouchOutside(true)
                setCancelable(true)
                initView()
        }

        private fun initView() {
                // !! makes creation fail if the layout lacks iv_close or tv_known.
                findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener(this)
                findViewById<TextView>(R.id.tv_known)!!.setOnClickListener(this)
        }

        /**
         * The clicked view is not checked, so both registered views dismiss.
         */
        override fun onClick(v: View) {
                dismiss()
        }
}
