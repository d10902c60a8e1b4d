/*
 * Shows a cancelable tips dialog built from a fixed layout. Both the submit text and the close
 * icon only dismiss it, and touching outside or pressing back also closes it.
 */
package com.evlavo.fund.simu.combination

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evlavo.fund.simu.R

class CombineTipsDialog(mCx: Context) : Dialog(mCx, R.style.cpay_MyDialog), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_combine_tips)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        initListener()
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_submit).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
    }

    /**
     * Only the submit and close views have this listener, so any click here simply closes the
     * dialog.
     */
    override fun onClick(v: View) {
        dismiss()
    }
}
