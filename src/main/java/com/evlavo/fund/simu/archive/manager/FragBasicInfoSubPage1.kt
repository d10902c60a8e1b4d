/*
 * Fills a grid of manager facts from a details entity passed in the arguments under "IT_ENTITY".
 * It handles taps on three grid cells. initData fills the text cells with "--" for missing values
 * and stores companyCode for later clicks. The company cell opens a company details page. The
 * product-count cell asks the parent details fragment to scroll to the income section. The eighth
 * cell shows a tip, and it is enabled only when the data marks the annualized figure as not yet
 * computed.
 */
package com.evlavo.fund.simu.archive.manager

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmManagerDetailsBody
import kotlinx.android.synthetic.main.frag_basic_info_sub_page1.*

class FragBasicInfoSubPage1 : AbsHbFrag(), View.OnClickListener {
    // Set only in initData; while it stays null, tapping the company cell does nothing.
    var companyCode: String? = null

    override fun onInitView(view: View, savedInstanceState: Bundle?) {
        val clickListener = this
        lay_sm_mgr_grid_value1.setOnClickListener(clickListener)
        lay_sm_mgr_grid_value6.setOnClickListener(clickListener)
        lay_sm_mgr_grid_value8.setOnClickListener(clickListener)
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_basic_info_sub_page1
    }

    override fun initData(bundle: Bundle?) {
        // With no entity in the arguments the whole block is skipped and every cell keeps its
        // layout defaults.
        val input = bundle?.getParcelable<SmManagerDetailsBody>("IT_ENTITY")
        input?.let {
            companyCode = input.companyCode
            // An empty company name also hides the unit label next to the value.
            if (TextUtils.isEmpty(input.companyName)) {
                tv_sm_mgr_grid_value_unit.visibility = View.GONE
                tv_sm_mgr_grid_value1.text = "--"
            } else {
                tv_sm_mgr_grid_value1.text = FormatUtils.formatValue(input.companyName, 0, "--")
            }
            tv_sm_mgr_grid_value2.text = FormatUtils.formatValue(input.jjjlly, 0, "--")
            tv_sm_mgr_grid_value3.text = FormatUtils.formatValue(input.sclx, 0, "--")
            if (TextUtils.isEmpty(input.cysj)) {
                tv_sm_mgr_grid_value4.text = "--"
            } else {
                // Appends a year suffix, e.g. "5" becomes "5年".
                tv_sm_mgr_grid_value4.text = input.cysj + "年"
            }
            if (TextUtils.isEmpty(input.gljjsl)) {
                tv_sm_mgr_grid_value5.text = "--"
            } else {
                tv_sm_mgr_grid_value5.text = input.gljjsl + "只"
            }
            if (TextUtils.isEmpty(input.cxjjsl)) {
                tv_sm_mgr_grid_value6.text = "--"
            } else {
                // The trailing ">" marks the cell as tappable; the tap scrolls the parent, as
                // handled in onClick.
                tv_sm_mgr_grid_value6.text = input.cxjjsl + "只>"
            }
            tv_sm_mgr_grid_value7.text = FormatUtils.formatValue(input.rsmnx, 0, "--")
            // When rsmnxsf is "1" the cell shows a "not computed yet" label with a tip icon and
            // stays clickable. Otherwise the cell is disabled so no tip appears, and the return
            // value is shown instead.
            if (TextUtils.equals("1", input.rsmnxsf)) {
                lay_sm_mgr_grid_value8.isEnabled = true
                tv_sm_mgr_grid_value8.text = "暂未计算"
                // activity!! throws if the fragment is not attached when data is bound.
                tv_sm_mgr_grid_value8.setTextColor(ContextCompat.getColor(activity!!, R.color.cl_666666))
                tv_sm_mgr_grid_value8.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(activity!!, R.drawable.icon_tips),
                    null
                )
            } else {
                lay_sm_mgr_grid_value8.isEnabled = false
                FormatUtils.setValueText(
                    tv_sm_mgr_grid_value8,
                    input.cypjhb
                )
            }
            FormatUtils.setValueText(
                tv_sm_mgr_grid_value9,
                input.hbjn
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.lay_sm_mgr_grid_value1 -> {
                if (null != this.companyCode) {
                    RouterHelper.launchFrag(
                        activity,
                        "/sm/FragSmCompanyDetails",
                        BundleBuilder.build("公司详情", "IT_ID", companyCode)
                    )
                }
            }
            R.id.lay_sm_mgr_grid_value6 -> {
                val parentFragment = parentFragment
                // The safe cast makes this a no-op when the parent is not a FragSmManagerDetails
                // or there is no parent.
                val fragment: FragSmManagerDetails? = parentFragment as? FragSmManagerDetails
                fragment?.scrollToIncomeTitle()
            }
            R.id.lay_sm_mgr_grid_value8 -> {
                // The tip explains that annualized indicators are not computed for managers with
                // under one year of private-fund tenure.
                showTip(
                    activity,
                    "温馨提示",
                    "为保证数据的准确性，任私募年限不满1年的经理暂不会计算其年化类指标。"
                )
            }
        }
    }

}
