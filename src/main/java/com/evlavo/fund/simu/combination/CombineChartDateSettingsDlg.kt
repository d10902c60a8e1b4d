/*
 * Shows a dialog where the user picks the year and month of a combination chart's start date and
 * submits it. newInstance attaches the arguments and a FourFieldListener. buildDialog reads the
 * item id and two date strings, inflates the layout and passes the chosen default to
 * setupDatePicker, which embeds a wheel picker inside layDatePicker. Each pick updates tvStartTime
 * and the shared valueDate field. On submit, SimuRequests.getChartHintShow is asked whether a hint
 * applies to that date: if it does, the tips view appears and the dialog stays open; otherwise the
 * dialog closes and the callback receives valueDate.
 */
package com.evlavo.fund.simu.combination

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
import com.evlavo.fund.net.util.HandleErrorMgr
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.archive.tendcy.settings.FourFieldListener
import com.evlavo.fund.simu.entity.SmChartHintShowBody
import com.evlavo.fund.simu.widget.wheel.builder.DatePickerBuilder
import com.evlavo.fund.simu.widget.wheel.listener.DateSelectListener
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.DateUtils
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.SysUtils
import org.joda.time.LocalDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 选择组合图表开始时间弹框<p/>
 */
class CombineChartDateSettingsDlg : BaseDialogFragment(),View.OnClickListener, Trackable {
    companion object {
        /**
         * Use this factory rather than the constructor, because it is the only place the callback
         * is assigned.
         */
        fun newInstance(bundle: Bundle?,callback: FourFieldListener): CombineChartDateSettingsDlg {
            val dlg = CombineChartDateSettingsDlg()
            dlg.arguments = bundle
            dlg.callback = callback
            return dlg
        }
    }
    /**
     * The listener is kept by this instance only; it is not restored from arguments.
     */
    private var callback: FourFieldListener? = null
    private var scrollSettings: VerticalScrollView? = null
    private var ivClose: ImageView? = null
    private var tvSubmit: TextView? = null
    private var layStartTime: View? = null
    private var tvStartTime: TextView? = null
    private var layDatePicker: ViewGroup? = null
    private var layTips: View? = null

    /**
     * initialDate keeps the IT_VALUE_2 value as it arrived. valueDate starts with the same value,
     * is overwritten by each picker selection and is read on submit.
     */
    private var initialDate:String? = null
    private var itemId:String? = null
    private var valueDate:String? = null

    override fun buildDialog(): Dialog {
        // IT_ID goes into the hint request. IT_VALUE_1 is an optional default date and IT_VALUE_2
        // the current value, both in yyyy-MM-dd form.
        itemId = arguments?.getString("IT_ID")
        val date = arguments?.getString("IT_VALUE_1")
        valueDate = arguments?.getString("IT_VALUE_2")
        // IT_VALUE_1 is used as the default when it is non-empty; otherwise IT_VALUE_2 is.
        val defaultDate = if (StringUtils.isEmpty(date)) valueDate else date
        initialDate = valueDate
        // activity!! throws if the fragment is detached when the dialog is built.
        val dialog = Dialog(activity!!, R.style.cpay_MyDialog)
        val view = activity?.layoutInflater?.inflate(R.layout.dlg_sm_combine_chart_date_settings_layout, null)
        if (view != null) {
            dialog.setContentView(view)
        }
        initViews(view, defaultDate)
        val lp = dialog.window?.attributes
        // The width is nine tenths of the screen, with integer division done first: a width of
        // 1080 gives 1080 / 10 * 9 = 972.
        lp?.width = SysUtils.getWidth(activity) / 10 * 9
        dialog.window?.attributes  =lp
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }


    private fun initViews(view: View?, defaultDate: String?) {
        scrollSettings = view?.findViewById(R.id.sc_settings)
        ivClose = view?.findViewById(R.id.iv_close)
        layStartTime = view?.findViewById(R.id.lay_select_start_time)
        tvStartTime = view?.findViewById(R.id.tv_select_start_time)
        tvSubmit = view?.findViewById(R.id.tv_submit)
        layDatePicker = view?.findViewById(R.id.lay_date_picker)
        layTips = view?.findViewById(R.id.lay_tips)
        // The submit background is built in code as a shape in the cl_sm_eb4547 color with a
        // corner radius of 5f.
        tvSubmit?.background = ShapeCreator().setColor(ContextCompat.getColor(activity!!, R.color.cl_sm_eb4547)).setCornerRadius(5f).build()
        ivClose?.setOnClickListener(this)
        layStartTime?.setOnClickListener(this)
        tvSubmit?.setOnClickListener(this)

        // The picker is built as soon as the views are found, so it sits in layDatePicker before
        // the user first opens the row.
        setupDatePicker(defaultDate)
    }

    // 可选范围的起点取当前日期与默认日期中较早的一个
    private fun setupDatePicker(defaultDate: String?) {
        tvStartTime?.text = DateUtils.timeFormat(valueDate, "yyyy-MM-dd", "yyyy-MM")
        // The picker opens on valueDate, or on today when valueDate is empty.
        val tempToday: Date = if (!TextUtils.isEmpty(valueDate)) {
            LocalDate(valueDate).toDate()
        } else {
            LocalDate().toDate()
        }
        // An empty default also maps to today.
        val tempDefaultDate: Date = if (TextUtils.isEmpty(defaultDate)) {
            LocalDate().toDate()
        } else {
            LocalDate(defaultDate).toDate()
        }
        // tradeDate is the earlier of the two dates. For example, if valueDate falls in March and
        // the default in January, the lower bound is January and the picker opens on March.
        val tradeDate = if (tempToday.before(tempDefaultDate)) {
            tempToday
        } else {
            tempDefaultDate
        }
        val startDate = Calendar.getInstance()
        startDate.time = tempToday

        val dateStartLimit = Calendar.getInstance()
        dateStartLimit.time = tradeDate

        // endDate is the current moment and is passed as the upper bound to setRangeDate.
        val endDate = Calendar.getInstance()

        showDatePicker(startDate, dateStartLimit, endDate)
    }

    // 在 layDatePicker 中显示年月选择器，选中后更新开始时间
    private fun showDatePicker(startDate: Calendar, dateStartLimit: Calendar, endDate: Calendar) {
        // Only the first two columns are switched on, matching the yyyy-MM label. Back-key and
        // outside cancellation are both turned off for the embedded picker.
        val builder = DatePickerBuilder(activity, null)
                .setType(booleanArrayOf(true, true, false, false, false, false)).setContentTextSize(15)
                .setDate(startDate)
                .setRangeDate(dateStartLimit, endDate)
                .setDecorView(layDatePicker)
                .setItemHeight(40F)
                .setOutSideCancelable(false)
                .setDateSelectListener(object : DateSelectListener {
                    override fun onDateSelected(date: Date?) {
                        // The label shows yyyy-MM, while valueDate keeps yyyy-MM-dd, which submit
                        // converts to yyyyMMdd.
                        tvStartTime?.text = DateUtils.formatDate(date, SimpleDateFormat("yyyy-MM"))
                        valueDate = DateUtils.formatDate(date, SimpleDateFormat("yyyy-MM-dd"))
                    }

                })
                .build()
        builder.setKeyBackCancelable(false)
        builder.show()
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.iv_close -> {
                dismiss()
            }
            R.id.lay_select_start_time -> {
                // Tapping the start-time row toggles the picker and swaps the trailing arrow: down
                // when the picker is hidden, up when it is shown.
                if (layDatePicker != null && layDatePicker?.visibility == View.VISIBLE) {
                    layDatePicker?.visibility = View.GONE
                    tvStartTime?.setCompoundDrawablesWithIntrinsicBounds(null,null,ContextCompat.getDrawable(activity!!,R.drawable.arrow_down),null)
                }else {
                    layDatePicker?.visibility = View.VISIBLE
                    tvStartTime?.setCompoundDrawablesWithIntrinsicBounds(null,null,ContextCompat.getDrawable(activity!!,R.drawable.arrow_up_item),null)

                }
            }
            R.id.tv_submit -> {
                // The earlier tip is hidden before each check, so it reappears only if this
                // request asks for it.
                layTips?.visibility = View.GONE

                // The request is posted to the UI thread with a delay argument of 300. An empty
                // valueDate ends the submit without a request.
                GlobalApp.getApp().runOnUiThread({
                    if (TextUtils.isEmpty(valueDate)) return@runOnUiThread
                    // The date is sent as yyyyMMdd, and the other arguments are fixed values.
                    SimuRequests.getChartHintShow(itemId, DateUtils.timeFormat(valueDate, "yyyy-MM-dd", "yyyyMMdd"),"2",1) {
                        // A reply that arrives after the fragment is detached is ignored.
                        if (activity == null) {
                            return@getChartHintShow
                        }
                        if (it.isSuccess && it.mData != null) {
                            val chartHintShowBody = it.mData as SmChartHintShowBody
                            // When a hint applies, the tips view is shown and the dialog stays
                            // open, and submitting again runs the check again.
                            if (chartHintShowBody.show()) {
                                layTips?.visibility = View.VISIBLE
                            } else {
                                dismiss()
                                // The dialog is dismissed before the callback runs. The callback
                                // receives only its first field, valueDate in yyyy-MM-dd form, and
                                // null for the other three.
                                callback?.onSettingsSelected(valueDate, null, null, null)
                            }
                        } else {
                            // Failed or empty replies go to HandleErrorMgr and leave the dialog
                            // open.
                            HandleErrorMgr.handTradeErr(it.mErr, true)
                        }
                    }
                }, 300)
            }
        }
    }

    /**
     * The Trackable page name and params are empty, and isVisibleToUser is false.
     */
    override fun getPageParams(): String =
            ""
    override fun getPageName(): String =
            ""
    override fun isVisibleToUser(): Boolean =
            false

    override fun onResume() {
        super.onResume()
        // Each resume records a page resume, a fragment event tagged with this class's simple
        // name, and a varargs event.
        AnalyticsAgent.trackPageResume(this)
        val fv1 = TagBuild("3", null, "356480", null)
        AnalyticsHelper.trackFragmentEvent(activity, fv1, null, javaClass.simpleName)
        AnalyticsHelper.trackEventVarargs(activity, "00000")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
