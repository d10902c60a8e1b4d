/*
 * Shows the entry page of the risk questionnaire and runs the questionnaire as a child screen.
 * Tapping tv_submit launches "/sm/FragSmKycQuestionPage" with request code 100 and passes the
 * isFirstTest flag on under "IT_VALUE_1". When the child returns RESULT_OK, an empty Bundle is
 * handed back through BundleBuilder.onChildResult. Any other result code opens the questionnaire
 * again.
 */
package com.evlavo.fund.simu.kyc.question

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.simu.R

class FragSmKycStartPage : AbsHbFrag(), View.OnClickListener {

    /**
     * Filled by parseArguments from "IT_VALUE_1" and false when there is no bundle; it is
     * forwarded unchanged on every launch.
     */
    private var isFirstTest: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.frag_sm_kyc_start_page
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {

        requireView().findViewById<TextView>(R.id.tv_submit)!!.setOnClickListener(this)

        // The host activity must be an AtyEmpty for this cast to succeed.
        activity?.apply {
            (getActivity() as AtyEmpty).toolbar?.setNavigationIcon(ContextCompat.getDrawable(this@apply, R.drawable.close))
        }
    }

    override fun parseArguments(bundle: Bundle?) {
        isFirstTest = bundle?.getBoolean("IT_VALUE_1") ?: false
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        val id = v.id
        if (id == R.id.tv_submit) {
            // requestCode is declared further down, but it is set at construction, so it is
            // already 100 by the time a click arrives.
            RouterHelper.launchFrag(this, "/sm/FragSmKycQuestionPage", BundleBuilder.build("风险测评", "IT_VALUE_1", isFirstTest), requestCode)

        }
    }

    private val requestCode = 100

    /**
     * The request code is not checked, so any result delivered here takes one of the two paths
     * below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            BundleBuilder.onChildResult(this, Bundle())
        } else {
            // not completed: open the questionnaire again
            RouterHelper.launchFrag(this, "/sm/FragSmKycQuestionPage", BundleBuilder.build("风险测评", "IT_VALUE_1", isFirstTest), this.requestCode)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
