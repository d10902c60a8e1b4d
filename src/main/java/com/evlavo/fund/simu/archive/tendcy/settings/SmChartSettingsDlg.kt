/*
 * Shows a dialog where the user picks one entry of DividendOptions.options on a wheel, and reports
 * a changed choice to a FourFieldListener. The last confirmed index lives in the companion's
 * selectedIndex, so every new dialog starts from it, and only a submit that differs from it
 * updates it. The callback is also held in the companion: create stores it there, and
 * onDestroyView clears it except during a configuration change, so a dialog rebuilt after rotation
 * can still reach it.
 */
package com.evlavo.fund.simu.archive.tendcy.settings

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlavo.analytics.AnalyticsAgent
import com.evlavo.analytics.Trackable
import com.evlavo.analytics.bean.TagBuild
import com.evlavo.component.widgets.VerticalScrollView
import com.evlavo.fund.base.BaseDialogFragment
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.ShapeCreator
import com.evlavo.fund.simu.R
import com.evlavo.component.widgets.wheel.ArrayWheelAdapter
import com.evlavo.component.widgets.wheel.OnWheelChangedListener
import com.evlavo.component.widgets.wheel.WheelView
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.SysUtils

class SmChartSettingsDlg : BaseDialogFragment(), View.OnClickListener, Trackable {
    private var closeView: ImageView? = null
    private var submitView: TextView? = null
    private var selectorLayout: View? = null
    private var selectorView: TextView? = null
    private var wheelView: WheelView? = null
    private var scrollView: VerticalScrollView? = null
    /**
     * Index currently on the wheel; submit compares it with selectedIndex, and it must stay within
     * DividendOptions.options.
     */
    private var selectedValue: Int = 0

    override fun buildDialog(): Dialog {

        val dlg = Dialog(activity!!, R.style.cpay_MyDialog)
        val view = activity?.layoutInflater?.inflate(R.layout.dlg_sm_chart_settings_layout, null)
        view?.let { dlg.setContentView(it) }
        bindViews(view)
        val window = dlg.window
        val lp = window?.attributes
        // Same sizing as the date dialog: nine tenths of the reported screen width, with no cancel
        // on outside touch.
        lp?.width = (SysUtils.getWidth(activity) / 10) * 9
        dlg.window?.setAttributes(lp)
        dlg.setCanceledOnTouchOutside(false)
        return dlg
    }

    private fun bindViews(view: View?) {
        scrollView = view?.findViewById(R.id.sc_settings)
        closeView = view?.findViewById(R.id.iv_close)
        selectorLayout = view?.findViewById(R.id.lay_select_fh_type)
        selectorView = view?.findViewById(R.id.tv_select_fh_type)
        submitView = view?.findViewById(R.id.tv_submit)
        wheelView = view?.findViewById(R.id.fh_wheelview)
        submitView?.background = ShapeCreator().setColor(ContextCompat.getColor(activity!!, R.color.cl_sm_eb4547)).setCornerRadius(5f).build()

        closeView?.setOnClickListener(this)
        selectorLayout?.setOnClickListener(this)
        submitView?.setOnClickListener(this)

        initWheelArray()
    }

    private fun initWheelArray() {
        // Starting from the shared selectedIndex means a dialog reopened after a confirmed change
        // shows that change. The label and the wheel position are both set from it, and the
        // listener keeps them and selectedValue in step as the wheel turns.
        selectedValue = selectedIndex
        selectorView?.text = DividendOptions.options[selectedIndex]
        val wheelViewAdapter = ArrayWheelAdapter(activity, DividendOptions.options.toTypedArray())
        wheelViewAdapter.setTextSize(15)
        wheelView?.setViewAdapter(wheelViewAdapter)
        wheelView?.setCurrentItem(selectedValue)
        wheelView?.addChangingListener(object : OnWheelChangedListener {
            override fun onChanged(wheel: WheelView?, oldValue: Int, index: Int) {
                selectorView?.text = DividendOptions.options[index]
                selectedValue = index
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                dismiss()
            }
            R.id.lay_select_fh_type -> {
                // Tapping the row shows or hides the wheel and flips the arrow drawable to match.
                if (wheelView?.visibility == View.VISIBLE) {
                    wheelView?.visibility = View.GONE
                    selectorView?.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity!!, R.drawable.arrow_down), null)
                } else {
                    wheelView?.visibility = View.VISIBLE
                    selectorView?.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity!!, R.drawable.arrow_up_item), null)
                }
            }
            R.id.tv_submit -> {
                GlobalApp.getApp().runOnUiThread({
                    // An unchanged choice just closes the dialog. A change updates the shared
                    // selectedIndex before calling back, and passes the new index as a string in
                    // the fourth field with the others null, so index 2 arrives as "2".
                    if (selectedValue == selectedIndex) {
                        dismiss()
                    } else {
                        dismiss()
                        selectedIndex = selectedValue
                        mCallLBack?.onSettingsSelected(null, null, null, "$selectedValue")
                    }
                }, 300)

            }
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsAgent.trackPageResume(this)
        val tag = TagBuild("3", null, "375010", null)
        AnalyticsHelper.trackFragmentEvent(activity, tag, null, javaClass.simpleName)
    }

    override fun getPageParams(): String? {
        return null
    }

    override fun getPageName(): String? {
        return null
    }

    override fun isVisibleToUser(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A rotation rebuilds the fragment without calling create, so the companion callback is
        // kept while configurations change and dropped otherwise; after that, a submit just
        // dismisses.
        if (activity?.isChangingConfigurations != true) {
            mCallLBack = null
        }
    }

companion object {
    //选中的分红标签
    @JvmField
    var selectedIndex: Int = 0
    /**
     * A single callback slot shared by every instance; each create replaces the previous listener.
     */
    private var mCallLBack: FourFieldListener? = null

    /**
     * The bundle is attached as arguments, but nothing in this dialog reads them.
     */
    fun create(bundle: Bundle?, callback: FourFieldListener): SmChartSettingsDlg {
        val target = SmChartSettingsDlg()
        target.arguments = bundle
        mCallLBack = callback
        return target
    }
}
}
