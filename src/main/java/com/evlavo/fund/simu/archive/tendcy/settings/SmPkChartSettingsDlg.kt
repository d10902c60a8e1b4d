/*
 * Shows a dialog where the user picks one comparison index from a wheel and reports the choice
 * through a listener. buildDialog reads the preselected code from the IT_ID argument, requests the
 * index list, then builds and sizes the view. The request handler stores the list, fixes the
 * starting selection and fills the wheel. Wheel moves and taps share selectedCode, selectedName
 * and selectedIndex. Callers must go through create(), because submit notifies the shared
 * companion callback, not the instance's own listener.
 */
package com.evlavo.fund.simu.archive.tendcy.settings

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlavo.analytics.AnalyticsAgent
import com.evlavo.analytics.Trackable
import com.evlavo.fund.base.BaseDialogFragment
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.ShapeCreator
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SimuChartDbzsBody
import com.evlavo.component.widgets.wheel.ArrayWheelAdapter
import com.evlavo.component.widgets.wheel.OnWheelChangedListener
import com.evlavo.component.widgets.wheel.WheelView
import com.evlavo.lib.utils.SysUtils

/**
 *
 *
 * 普通归档走势pk设置弹窗
 *
 */
class SmPkChartSettingsDlg : BaseDialogFragment(), View.OnClickListener, Trackable {

    private var closeButton: ImageView? = null
    private var selectTypeLayout: View? = null
    /**
     * Kept only so onDestroyView can tell whether the shared companion callback still belongs to
     * this dialog.
     */
    private var ownCallback: SettingsChangeListener? = null

    /**
     * Set only when a non-empty IT_ID was passed; otherwise it stays null, so submit treats any
     * non-null selected code as a change.
     */
    var originalCode: String? = null
    var selectedCode: String? = null
    var selectedName: String? = null
    /**
     * Position in both zsList and items; it stays 0 unless fillItems finds a matching code or the
     * wheel moves.
     */
    var selectedIndex: Int = 0
    var zsList: List<SimuChartDbzsBody.ZsType>? = null
    /**
     * Display names in the same order as zsList, so a wheel index can be used directly as a zsList
     * index.
     */
    var items: MutableList<String> = ArrayList()
    private var baseTypeText: TextView? = null
    private var submitButton: TextView? = null
    private var wheelView: WheelView? = null

    override fun buildDialog(): Dialog {
        selectedCode = arguments?.getString("IT_ID")
        SimuRequests.getChartDbzs(1, object : IReqNetFinished {
            override fun onReqNetFinished(session: ReqResult<ReqNetOpt>) {
                // When the fragment has no activity, the handler does nothing, so a late response
                // after detaching changes no state.
                activity?.apply {
                    if (session.isSuccess && session.mData != null) {
                        val body = session.mData as SimuChartDbzsBody
                        zsList = body.zsList
                    }
                    // A passed code becomes the baseline for the submit comparison; without one,
                    // the first list entry is the default selection.
                    if (!TextUtils.isEmpty(selectedCode)) {
                        originalCode = selectedCode
                    } else {
                        selectedCode = zsList?.get(0)?.zsdm
                        selectedName = zsList?.get(0)?.zsmc
                    }
                    populateWheel()
                }
            }
        })
        val dialog = Dialog(activity!!, R.style.cpay_MyDialog)
        val view = activity?.layoutInflater?.inflate(R.layout.dlg_sm_pk_chart_settings_layout, null)
        if (view != null) {
            dialog.setContentView(view)
        }
        bindViews(view)
        // dialog takes 9/10 of the screen width
        val layoutParams: WindowManager.LayoutParams? = dialog.window?.attributes
        // Integer division runs before the multiply, so a 1085 px screen gives 1085/10*9 = 108*9 =
        // 972 px.
        layoutParams?.width = SysUtils.getWidth(activity) / 10 * 9
        dialog.window?.attributes = layoutParams
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    private fun bindViews(view: View?) {
        closeButton = view?.findViewById(R.id.iv_close)
        selectTypeLayout = view?.findViewById(R.id.lay_select_base_type)
        baseTypeText = view?.findViewById(R.id.tv_select_base_type)
        submitButton = view?.findViewById(R.id.tv_submit)
        wheelView = view?.findViewById(R.id.zs_wheelview)
        submitButton?.background = ShapeCreator().setColor(ContextCompat.getColor(activity!!, R.color.cl_sm_eb4547))
                .setCornerRadius(5f).build()

        closeButton?.setOnClickListener(this)
        selectTypeLayout?.setOnClickListener(this)
        submitButton?.setOnClickListener(this)
    }

    /**
     * fillItems must run first, so selectedIndex and selectedName match selectedCode before the
     * label and wheel position are set.
     */
    private fun populateWheel() {
        fillItems()
        baseTypeText?.text = selectedName
        val wheelViewAdapter = ArrayWheelAdapter(activity, items.toTypedArray())
        wheelViewAdapter.setTextSize(17)
        wheelView?.setViewAdapter(wheelViewAdapter)
        wheelView?.setCurrentItem(selectedIndex)
        wheelView?.addChangingListener(object : OnWheelChangedListener {
            override fun onChanged(wheel: WheelView?, oldValue: Int, index: Int) {
                // This relies on items having been built from zsList in the same order.
                val zsType: SimuChartDbzsBody.ZsType? = zsList?.get(index)
                baseTypeText?.text = zsType?.zsmc
                selectedCode = zsType?.zsdm
                selectedIndex = index
                selectedName = zsType?.zsmc
            }
        })
    }

    /**
     * With no list (failed request), items stay as they were. Otherwise they are rebuilt, and a
     * code with no match leaves selectedIndex and selectedName unchanged. Example: codes A, B, C
     * with IT_ID B gives index 1.
     */
    private fun fillItems() {
        zsList?.also {
            items.clear()
            it.forEachIndexed { index, item ->
                items.add(item.zsmc)
                if (TextUtils.equals(selectedCode, item.zsdm)) {
                    selectedIndex = index
                    selectedName = item.zsmc
                }
            }

        }
    }

    override fun onClick(v: View?) {
        v?.id?.apply {
            when (this) {
                R.id.iv_close -> {
                    dismiss()
                }
                R.id.lay_select_base_type -> {
                    // Shows or hides the wheel and swaps the arrow drawn at the right end of the
                    // label to match.
                    if (wheelView?.visibility == View.VISIBLE) {
                        wheelView?.visibility = View.GONE
                        baseTypeText?.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                ContextCompat.getDrawable(activity!!, R.drawable.arrow_down), null)
                    } else {
                        wheelView?.visibility = View.VISIBLE
                        baseTypeText?.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                ContextCompat.getDrawable(activity!!, R.drawable.arrow_up_item), null)
                    }
                }
                R.id.tv_submit -> {
                    // An unchanged selection closes the dialog without notifying; a changed one
                    // dismisses first and then reports the code and name.
                    if (TextUtils.equals(originalCode, selectedCode)) {
                        dismiss()
                    } else {
                        dismiss()
                        // This is the listener from the most recent create() call, which may
                        // belong to a different dialog instance.
                        callback?.onSettingsChanged(selectedCode, selectedName)
                    }
                }
                else -> {
                }
            }
        }


    }

    companion object {
        /**
         * Shared by every instance; each create() overwrites it.
         */
        private var callback: SettingsChangeListener? = null

        fun create(bundle: Bundle?, callback: SettingsChangeListener): SmPkChartSettingsDlg {
            val settingsDialog = SmPkChartSettingsDlg()
            settingsDialog.arguments = bundle
            settingsDialog.ownCallback = callback
            this.callback = callback
            return settingsDialog
        }
    }

    override fun getPageName(): String? = null

    override fun getPageParams(): String? = null

    override fun isVisibleToUser(): Boolean = false

    /**
     * Besides the agent's resume event, the page is tracked under a fixed name, since getPageName
     * returns null.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsAgent.trackPageResume(this)
        AnalyticsHelper.trackPage(activity, "SmPkChartSettingsDlg")

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The identity check stops an older dialog's teardown from clearing a listener that a
        // newer create() installed.
        if (callback === ownCallback) {
            callback = null
        }
        ownCallback = null
    }
}
