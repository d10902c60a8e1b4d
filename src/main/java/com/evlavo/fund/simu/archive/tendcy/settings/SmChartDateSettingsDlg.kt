/*
 * Shows a date-picker dialog where the user picks a start day, limited to a range that ends at the
 * IT_VALUE_1 day (or today), and reports a changed day through a FourFieldListener. buildDialog
 * reads the arguments, inflates a portrait or landscape layout and calls bindViews, which wires
 * the clicks and runs initDates and showPicker to fill the embedded picker. Picking a day rewrites
 * selectedTime. On submit, a changed day is sent to the server through SimuRequests and is
 * accepted only when the reply's show() is false. create has to be used so that the callback is
 * set.
 */
package com.evlavo.fund.simu.archive.tendcy.settings

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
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
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.net.util.HandleErrorMgr
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SmChartHintShowBody
import com.evlavo.fund.simu.widget.wheel.builder.DatePickerBuilder
import com.evlavo.fund.simu.widget.wheel.listener.DateSelectListener
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.DateUtils
import com.evlavo.lib.utils.SysUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.joda.time.LocalDate

class SmChartDateSettingsDlg :BaseDialogFragment(), View.OnClickListener, Trackable{
    private var closeView: ImageView? = null
    private var submitView: TextView? = null
    private var startTimeLayout: View? = null
    private var startTimeView: TextView? = null
    private var datePickerLayout: ViewGroup? = null
    private var scrollView: VerticalScrollView? = null
    /**
     * Snapshot of the IT_VALUE_2 time taken in buildDialog; submit compares selectedTime with it
     * so that no request is made when nothing changed.
     */
    private var originalTime: String? = null
    /**
     * Row height handed to the picker; buildDialog sets 20 for the landscape layout and 40
     * otherwise.
     */
    private var itemHeight: Float = 40f
    private var itemId: String? = null
    /**
     * Current choice as a yyyy-MM-dd string, starting as IT_VALUE_2 and rewritten by the picker
     * listener; it can be null or empty when no argument was given.
     */
    private var selectedTime: String? = null
    /**
     * The listener belongs to this dialog instance and is set by create.
     */
    private var mCallLBack: FourFieldListener? = null

    override fun buildDialog(): Dialog {
        itemId = arguments?.getString("IT_ID")
        val value1 = arguments?.getString("IT_VALUE_1")
        selectedTime = arguments?.getString("IT_VALUE_2")
        originalTime = selectedTime

        // getBoolean yields false for a missing key, and the safe call yields null when there are
        // no arguments, so both cases take the portrait layout and the 40 row height.
        val itType = arguments?.getBoolean("IT_TYPE")

        //横屏布局使用较小的行高
        itemHeight = if (itType == true) 20f else 40f
        val dlg = Dialog(activity!!, R.style.cpay_MyDialog)
        val view = activity?.layoutInflater?.inflate(if (itType == true) R.layout.dlg_sm_chart_date_settings_land_layout else R.layout.dlg_sm_chart_date_settings_layout, null)
        view?.let { dlg.setContentView(it) }
        bindViews(view, value1)
        val window = dlg.window
        val lp = window?.attributes
        // The dialog width is nine tenths of the width SysUtils reports, computed as width / 10 *
        // 9.
        lp?.width = (SysUtils.getWidth(activity) / 10) * 9
        dlg.window?.setAttributes(lp)
        // Outside touches don't cancel the dialog; the close icon and submit are what call
        // dismiss.
        dlg.setCanceledOnTouchOutside(false)
        return dlg
    }

    private fun bindViews(view: View?, value1: String?) {
        scrollView = view?.findViewById(R.id.sc_settings)
        closeView = view?.findViewById(R.id.iv_close)
        startTimeLayout = view?.findViewById(R.id.lay_select_start_time)
        startTimeView = view?.findViewById(R.id.tv_select_start_time)
        submitView = view?.findViewById(R.id.tv_submit)

        datePickerLayout = view?.findViewById(R.id.lay_date_picker)

        submitView?.background = ShapeCreator().setColor(ContextCompat.getColor(activity!!, R.color.cl_sm_eb4547)).setCornerRadius(5f).build()
        closeView?.setOnClickListener(this)
        startTimeLayout?.setOnClickListener(this)
        submitView?.setOnClickListener(this)

        // value1 is passed on only to initDates, where it becomes the last selectable day.
        initDates(value1)
    }

    private fun initDates(value1: String?) {

        /**
         *适用范围：初始化时间选择器
         */
        startTimeView?.text = selectedTime
        // Both strings are parsed by Joda's LocalDate, so they must be ISO dates such as the
        // yyyy-MM-dd form the picker writes; an empty value falls back to today.
        val startDate = if (!TextUtils.isEmpty(selectedTime))
            LocalDate(selectedTime).toDate()
        else
            LocalDate().toDate()

        val endDate = if (TextUtils.isEmpty(value1))
            LocalDate().toDate()
        else
            LocalDate(value1).toDate()

        //点数控制 start 必须小于 end
        val start = if (startDate.before(endDate)) startDate else endDate

        //设置默认选中的时间
        val selectedDate = Calendar.getInstance()
        selectedDate.time = startDate
        //设置可选的起始时间
        val startCalendar = Calendar.getInstance()
        // The range runs from the earlier of the selected day and the end day up to the end day.
        // When the selected day is before the end, earlier days can't be picked. When it is later,
        // start equals end and the range is a single day, while the default selection stays on the
        // later day.
        startCalendar.time = start
        //设置可选的结束时间
        val endCalendar = Calendar.getInstance()
        endCalendar.time = endDate
        showPicker(selectedDate, startCalendar, endCalendar)
    }

    private fun showPicker(selectedDate: Calendar, startCalendar: Calendar, endCalendar: Calendar) {
        // The picker is built into datePickerLayout rather than a separate window, with 15 visible
        // rows, no wrap-around and only the first three of six columns enabled; the listener runs
        // each time the user settles on a day.
        val pvTime = DatePickerBuilder(activity, null)
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setItemsVisibleCount(15)
                .setDate(selectedDate)
                .setRangeDate(startCalendar, endCalendar)
                .setDecorView(datePickerLayout)
                .setItemHeight(itemHeight)
                .setCyclic(false)
                .setDateSelectListener(object : DateSelectListener {
                    override fun onDateSelected(date: Date?) {
                        // The label and selectedTime get the same yyyy-MM-dd text, so what is
                        // shown is what submit sends.
                        startTimeView?.text = DateUtils.formatDate(date, SimpleDateFormat("yyyy-MM-dd"))
                        selectedTime = DateUtils.formatDate(date, SimpleDateFormat("yyyy-MM-dd"))
                    }
                })
                .build()
        pvTime.setCyclic(false)
        pvTime.show()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                dismiss()
            }
            R.id.lay_select_start_time -> {
                // The row toggles the embedded picker and swaps the arrow on the right of the
                // label to match the new state.
                if (datePickerLayout?.visibility == View.VISIBLE) {
                    datePickerLayout?.visibility = View.GONE
                    startTimeView?.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity!!, R.drawable.arrow_down), null)
                } else {
                    datePickerLayout?.visibility = View.VISIBLE
                    startTimeView?.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity!!, R.drawable.arrow_up_item), null)
                }
            }
            R.id.tv_submit -> {
                // The submit check is handed to GlobalApp's runOnUiThread with the argument 300
                // rather than run inline.
                GlobalApp.getApp().runOnUiThread({
                    //是否更换时间
                    if (TextUtils.equals(originalTime, selectedTime)) {
                        dismiss()
                    } else {
                        // An empty choice returns without dismissing or requesting, so the dialog
                        // stays open.
                        if (TextUtils.isEmpty(selectedTime))
                            return@runOnUiThread
                        // The day goes to the server in yyyyMMdd form, converted from yyyy-MM-dd,
                        // together with itemId and the value 1.
                        SimuRequests.getChartHintShowDefault(itemId, DateUtils.convertDate(selectedTime, "yyyy-MM-dd", "yyyyMMdd"), 1, object : IReqNetFinished {
                            override fun onReqNetFinished(result: ReqResult<ReqNetOpt>?) {
                                // The reply can arrive after the dialog has been detached; with no
                                // activity the result is dropped.
                                if (activity == null)
                                    return
                                if (result!!.isSuccess && result.mData != null) {
                                    // A true show() means the chosen start leaves too few
                                    // net-value points, so the dialog stays open with a toast.
                                    // Otherwise it closes and hands the day back as the first of
                                    // four fields, with the rest null.
                                    if ((result.mData as SmChartHintShowBody).show()) {
                                        AppLog.showToast("净值点个数太少啦，重新选择开始时间吧~")
                                    } else {
                                        dismiss()
                                        mCallLBack?.onSettingsSelected(selectedTime, null, null, null)
                                    }
                                } else {
                                    // A failed request, or a successful one without data, goes to
                                    // HandleErrorMgr and leaves the dialog open.
                                    HandleErrorMgr.handTradeErr(result.mErr, true)
                                }

                            }

                        })
                    }
                }, 300)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Page and event tracking run on every resume, not only on the first display.
        AnalyticsAgent.trackPageResume(this)
        val tag = TagBuild("3", null, "355430", null)
        AnalyticsHelper.trackFragmentEvent(activity, tag, null, javaClass.simpleName)
        AnalyticsHelper.trackEventVarargs(activity, "")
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
    }

    companion object {
        /**
         * The arguments read later are IT_ID, IT_VALUE_1, IT_VALUE_2 and IT_TYPE. The callback is
         * stored on this instance only, so an instance made another way has none, and a successful
         * submit then just dismisses.
         */
        fun create(bundle: Bundle?, callback: FourFieldListener): SmChartDateSettingsDlg {
            val target = SmChartDateSettingsDlg()
            target.arguments = bundle
            target.mCallLBack = callback
            return target
        }
    }
}
