/*
 * Shows a dialog with a combination's name and two formula values taken from the fragment
 * arguments, plus a fixed description led by an icon. newInstance only attaches the Bundle.
 * buildDialog reads the IT_NAME, IT_VALUE_1 and IT_VALUE_2 keys, inflates the layout and has
 * bindContent fill it, showing "--" for missing values. The close icon and submit button both just
 * dismiss, and each resume reports a page resume and a fixed event tag to analytics.
 */
package com.evlavo.fund.simu.combination.create

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlavo.analytics.AnalyticsAgent
import com.evlavo.analytics.Trackable
import com.evlavo.analytics.bean.TagBuild
import com.evlavo.fund.base.BaseDialogFragment
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.R
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.SysUtils

/**
 * 查看组合详情公式参数
 */
class SmSeeGroupParamsDlg : BaseDialogFragment(), View.OnClickListener, Trackable {

    companion object {
        fun newInstance(args: Bundle?): SmSeeGroupParamsDlg {
            val dlg = SmSeeGroupParamsDlg()
            dlg.arguments = args
            return dlg
        }
    }

    /**
     * For the Trackable contract, reports the dialog as not visible to the user, with an empty
     * page name and empty params.
     */
    override fun isVisibleToUser(): Boolean {
        return false
    }

    override fun getPageName(): String {
        return ""
    }

    override fun getPageParams(): String {
        return ""
    }

    override fun buildDialog(): Dialog {
        val groupName = arguments?.getString("IT_NAME")
        val value1 = arguments?.getString("IT_VALUE_1")
        val value2 = arguments?.getString("IT_VALUE_2")

        // Needs an attached activity; the !! throws if this runs while detached.
        val dialog = Dialog(activity!!, R.style.cpay_MyDialog)
        val view: View? = activity?.layoutInflater?.inflate(R.layout.dlg_sm_group_list_params_layout, null)
        if (view != null) {
            dialog.setContentView(view)
        }
        bindContent(view, groupName, value1, value2)

        val lp = dialog.window?.attributes
        // Width is 80% of the screen width, divided first in integers; for example, 1085 px gives
        // 1085/10 = 108, times 8 = 864.
        lp?.width = SysUtils.getWidth(activity) / 10 * 8
        dialog.window?.attributes = lp

        return dialog
    }

    private fun bindContent(v: View?, groupName: String?, value1: String?, value2: String?) {
        val tvGroupName = v?.findViewById<TextView>(R.id.tv_group_list_grou_name)
        tvGroupName?.text = FormatUtils.formatOrDefault(groupName, 0, "--")

        val tvValue1 = v?.findViewById<TextView>(R.id.tv_sm_group_list_params1)
        tvValue1?.text = FormatUtils.formatOrDefault(value1, 0, "--").toString()

        val tvValue2 = v?.findViewById<TextView>(R.id.tv_sm_group_list_params2)
        tvValue2?.text = FormatUtils.formatOrDefault(value2, 0, "--").toString()

        val tvDesc = v?.findViewById<TextView>(R.id.tv_sm_group_list_params_desc)
        // The leading @ occupies range 0 to 1, which setDrawable covers with the tips icon after
        // its bounds are set to its intrinsic size. If no drawable is found, nothing is applied
        // and tvDesc keeps its layout text.
        val builder = SpanBuilder("@ 根据组合中成分基金同区间的收益计算的组合年化指标。")
        val dr = ContextCompat.getDrawable(activity!!, R.drawable.icon_tips_new)
        if (dr != null) {
            dr.setBounds(0, 0, dr.intrinsicWidth, dr.intrinsicHeight)
            builder.setDrawable(0, 1, dr)
            builder.applyTo(tvDesc)
        }

        val ivClose = v?.findViewById<ImageView>(R.id.iv_close)
        v?.findViewById<TextView>(R.id.tv_submit)?.setOnClickListener(this)
        ivClose?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close, R.id.tv_submit -> {
                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsAgent.trackPageResume(this)
        val tag = TagBuild("3", null, "356430", null)
        AnalyticsHelper.trackFragmentEvent(activity, tag, null, javaClass.simpleName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
