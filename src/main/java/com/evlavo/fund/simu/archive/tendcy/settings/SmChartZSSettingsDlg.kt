/*
 * Shows a dialog with two wheel pickers, one over the zs types and one over the cl types passed in
 * the arguments bundle, and reports the picked codes when the user submits. buildDialog reads the
 * starting codes and lists, then initViews wires the clicks and calls setupWheels, which calls
 * loadItems to build the name lists and find each starting position. Scrolling a wheel writes the
 * current code, name and index into the public fields, and tapping a header opens its wheel and
 * closes the other. Submit compares the current codes with the starting ones and calls the
 * listener only when either one changed. The listener is set by a newInstance overload and held in
 * the companion object.
 */
package com.evlavo.fund.simu.archive.tendcy.settings

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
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
import com.evlavo.fund.simu.entity.SimuChartDataItem
import com.evlavo.component.widgets.wheel.ArrayWheelAdapter
import com.evlavo.component.widgets.wheel.OnWheelChangedListener
import com.evlavo.component.widgets.wheel.WheelView
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.SysUtils

class SmChartZSSettingsDlg : BaseDialogFragment(), View.OnClickListener, Trackable {

    private var scrollView: VerticalScrollView? = null
    private var closeButton: ImageView? = null
    private var submitButton: TextView? = null
    private var baseTypeLayout: View? = null
    private var baseTypeText: TextView? = null
    private var zsWheel: WheelView? = null
    private var hbTypeLayout: View? = null
    private var hbTypeText: TextView? = null
    private var hbWheel: WheelView? = null
    /**
     * selectedZsCode and selectedClCode keep the codes the dialog opened with and are assigned
     * only in buildDialog, while the initial... fields hold the live choice the wheels update;
     * submit compares the two pairs.
     */
    var selectedZsCode: String? = null
    var selectedClCode: String? = null
    var initialZsCode: String? = null
    var initialClCode: String? = null
    var selectedZsName: String? = null
    /**
     * Wheel position for the zs list; it stays 0 when no entry matches the starting code, so the
     * wheel starts on the first item.
     */
    var zsIndex: Int = 0
    var selectedClName: String? = null
    var clIndex: Int = 0
    var zsTypes: List<SimuChartDataItem.ZsType>? = null
    var clTypes: List<SimuChartDataItem.ClType>? = null
    /**
     * Built in the same order as the type lists, so a wheel index maps straight back to the type
     * at that index.
     */
    var zsNames: MutableList<String?> = ArrayList()
    var clNames: MutableList<String?> = ArrayList()

    override fun buildDialog(): Dialog {
        // IT_VALUE_3 carries the cl code and IT_VALUE_4 the zs code; the cl list comes from
        // IT_BEAN and the zs list from IT_ENTITY, and a missing argument leaves the field null.
        initialClCode = arguments?.getString("IT_VALUE_3")
        initialZsCode = arguments?.getString("IT_VALUE_4")
        selectedClCode = initialClCode
        selectedZsCode = initialZsCode
        clTypes = arguments?.getParcelableArrayList<SimuChartDataItem.ClType>("IT_BEAN")
        zsTypes = arguments?.getParcelableArrayList<SimuChartDataItem.ZsType>("IT_ENTITY")

        val dialog = Dialog(activity!!, R.style.cpay_MyDialog)
        val contentView = activity?.layoutInflater?.inflate(R.layout.dlg_sm_chart_zs_settings_layout, null)
        contentView?.let {
            dialog.setContentView(it)
        }
        // initViews reaches setupWheels, which reads the codes and lists set above, so argument
        // parsing has to come before it.
        initViews(contentView)
        val window = dialog.window
        window?.let {
            val params = it.attributes
            // Integer division runs before the multiply, so a width of 1085 gives 1085 / 10 = 108,
            // then 108 * 9 = 972.
            params?.width = SysUtils.getWidth(activity) / 10 * 9
            it.attributes = params
        }
        // Taps outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    private fun initViews(view: View?) {
        scrollView = view?.findViewById(R.id.sc_settings)
        closeButton = view?.findViewById(R.id.iv_close)
        submitButton = view?.findViewById(R.id.tv_submit)
        baseTypeLayout = view?.findViewById(R.id.lay_select_base_type)
        baseTypeText = view?.findViewById(R.id.tv_select_base_type)
        zsWheel = view?.findViewById(R.id.zs_wheelview)
        hbTypeLayout = view?.findViewById(R.id.lay_select_base_type_hb)
        hbTypeText = view?.findViewById(R.id.tv_select_base_type_hb)
        hbWheel = view?.findViewById(R.id.zs_wheelview_hb)

        submitButton?.let {
            val shapeCreator = ShapeCreator()
            it.background = shapeCreator.setColor(ContextCompat.getColor(activity!!, R.color.cl_sm_eb4547))
                    .setCornerRadius(5f)
                    .build()
        }

        closeButton?.setOnClickListener(this)
        baseTypeLayout?.setOnClickListener(this)
        hbTypeLayout?.setOnClickListener(this)
        submitButton?.setOnClickListener(this)
        setupWheels()
    }

    private fun setupWheels() {
        // loadItems has to run first, because it fills the name arrays and sets the starting index
        // and name that the adapter, currentItem and header text read below.
        loadItems()
        baseTypeText?.text = selectedZsName
        val zsWheelAdapter = ArrayWheelAdapter(activity, zsNames.toTypedArray())
        zsWheelAdapter.setTextSize(15)
        zsWheel?.setViewAdapter(zsWheelAdapter)
        // The start position is set before the listener is added, so it does not pass through
        // onChanged.
        zsWheel?.currentItem = zsIndex
        zsWheel?.addChangingListener(object : OnWheelChangedListener {
            override fun onChanged(wheel: WheelView?, oldValue: Int, index: Int) {
                // The index maps into zsTypes because zsNames was built in the same order; header
                // text, live code, name and index are updated together so submit sees one
                // consistent choice.
                val zsType = zsTypes?.get(index)
                baseTypeText?.text = zsType?.zsmc
                initialZsCode = zsType?.zsdm
                selectedZsName = zsType?.zsmc
                zsIndex = index
            }
        })

        hbTypeText?.text = selectedClName
        val hbWheelAdapter = ArrayWheelAdapter(activity, clNames.toTypedArray())
        hbWheelAdapter.setTextSize(15)
        hbWheel?.setViewAdapter(hbWheelAdapter)
        hbWheel?.currentItem = clIndex
        hbWheel?.addChangingListener(object : OnWheelChangedListener {
            override fun onChanged(wheel: WheelView?, oldValue: Int, index: Int) {
                val clType = clTypes?.get(index)
                hbTypeText?.text = clType?.clmc
                initialClCode = clType?.cldm
                selectedClName = clType?.clmc
                clIndex = index
            }
        })
    }

    private fun loadItems() {
        zsTypes?.let { types ->
            selectedZsName = types[0].zsmc
            zsNames.clear()
            types.forEachIndexed { index, zsType ->
                zsNames.add(zsType.zsmc)
                // With codes [A, B, C] and a starting code B, zsIndex becomes 1 and the name
                // becomes B's; TextUtils.equals also treats two nulls as equal, and if several
                // entries share the code the last one wins.
                if (TextUtils.equals(initialZsCode, zsType.zsdm)) {
                    zsIndex = index
                    selectedZsName = zsType.zsmc
                }
            }
        }

        // Same lookup as above for the cl list, driven by initialClCode.
        clTypes?.let { types ->
            selectedClName = types[0].clmc
            clNames.clear()
            types.forEachIndexed { index, clType ->
                clNames.add(clType.clmc)
                if (TextUtils.equals(initialClCode, clType.cldm)) {
                    clIndex = index
                    selectedClName = clType.clmc
                }
            }
        }
    }

    override fun onClick(view: View?) {
        val id = view?.id
        when (id) {
            // Closing dismisses without calling either listener.
            R.id.iv_close -> dismiss()

            R.id.lay_select_base_type -> {
                // Tapping a header toggles its own wheel and swaps its arrow icon; opening one
                // wheel also hides the other and resets its arrow.
                if (zsWheel?.visibility == View.VISIBLE) {
                    zsWheel?.visibility = View.GONE
                    baseTypeText?.setCompoundDrawablesWithIntrinsicBounds(
                            null, null,
                            ContextCompat.getDrawable(activity!!, R.drawable.arrow_down),
                            null
                    )
                } else {
                    zsWheel?.visibility = View.VISIBLE
                    baseTypeText?.setCompoundDrawablesWithIntrinsicBounds(
                            null, null,
                            ContextCompat.getDrawable(activity!!, R.drawable.arrow_up_item),
                            null
                    )
                    hbWheel?.visibility = View.GONE
                    hbTypeText?.setCompoundDrawablesWithIntrinsicBounds(
                            null, null,
                            ContextCompat.getDrawable(activity!!, R.drawable.arrow_down),
                            null
                    )
                }
            }

            R.id.lay_select_base_type_hb -> {
                // Mirrors the zs branch, with the two wheels swapped.
                if (hbWheel?.visibility == View.VISIBLE) {
                    hbWheel?.visibility = View.GONE
                    hbTypeText?.setCompoundDrawablesWithIntrinsicBounds(
                            null, null,
                            ContextCompat.getDrawable(activity!!, R.drawable.arrow_down),
                            null
                    )
                } else {
                    hbWheel?.visibility = View.VISIBLE
                    hbTypeText?.setCompoundDrawablesWithIntrinsicBounds(
                            null, null,
                            ContextCompat.getDrawable(activity!!, R.drawable.arrow_up_item),
                            null
                    )
                    zsWheel?.visibility = View.GONE
                    baseTypeText?.setCompoundDrawablesWithIntrinsicBounds(
                            null, null,
                            ContextCompat.getDrawable(activity!!, R.drawable.arrow_down),
                            null
                    )
                }
            }

            R.id.tv_submit -> {
                // Everything from here down to dismiss runs later, inside the runnable.
                val runnable = Runnable {
                    // Fall back to the first entry when nothing is selected
                    if (StringUtils.isEmpty(initialZsCode)) {
                        initialZsCode = zsTypes?.get(0)?.zsdm
                    }
                    if (StringUtils.isEmpty(initialClCode)) {
                        initialClCode = clTypes?.get(0)?.cldm
                    }
                    // Opened with zs code A and never scrolled, both codes match; if cl also
                    // matches, the dialog just dismisses. Opened with a null zs code over a list
                    // starting with A, the fallback makes the live code A, which differs from
                    // null, so the listener fires without any scroll.
                    if (!TextUtils.equals(selectedZsCode, initialZsCode) ||
                            !TextUtils.equals(selectedClCode, initialClCode)) {
                        // newInstance leaves only one of these non-null, so one call happens; the
                        // five-field listener also receives the names shown in the headers.
                        simpleCallback?.onSettingsSelected(null, initialZsCode, initialClCode, null)
                        extendedCallback?.onSettingsConfirmed(null, initialZsCode, initialClCode, selectedZsName, selectedClName)
                    }
                    dismiss()
                }
                // The button is disabled before the runnable is queued, so a second tap cannot
                // queue another submit.
                submitButton?.isEnabled = false
                // The runnable goes through GlobalApp with 300 as its delay argument, and the
                // dialog stays open until it runs.
                GlobalApp.getApp().runOnUiThread(runnable, 300)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsAgent.trackPageResume(this)
        // The tag values are passed on exactly as given.
        val tagBuild = TagBuild("3", null, "355440", null)
        AnalyticsHelper.trackFragmentEvent(activity, tagBuild, null, javaClass.simpleName)
    }

    /**
     * The Trackable hooks return null for the page params and name and false for visibility.
     */
    override fun getPageParams(): String? = null

    override fun getPageName(): String? = null

    override fun isVisibleToUser(): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
        // These fields live in the companion object, so destroying any instance's view clears the
        // listeners for every instance.
        simpleCallback = null
        extendedCallback = null
    }

    companion object Factory {
        /**
         * These listeners live in the companion object, so every instance shares them. Each
         * newInstance sets its own kind and clears the other kind.
         */
        private var simpleCallback: FourFieldListener? = null
        private var extendedCallback: FiveFieldListener? = null

        /**
         * Because the listener field is shared, creating a new dialog also replaces the listener
         * of any earlier dialog still on screen.
         */
        fun newInstance(params: Bundle?, listener: FourFieldListener): SmChartZSSettingsDlg {
            return SmChartZSSettingsDlg().apply {
                arguments = params
                simpleCallback = listener
                extendedCallback = null
            }
        }

        /**
         * Use this overload when the caller also needs the selected zs and cl names along with the
         * codes.
         */
        fun newInstance(params: Bundle?, listener: FiveFieldListener): SmChartZSSettingsDlg {
            return SmChartZSSettingsDlg().apply {
                arguments = params
                extendedCallback = listener
                simpleCallback = null
            }
        }
    }
}
