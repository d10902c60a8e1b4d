/*
 * Shows a dialog where the user picks a start month (year and month wheels only) for a combined PK
 * chart, then checks that choice with the server before handing it to a listener. onCreateDialog
 * reads the bundle arguments, builds the view and opens a wheel picker whose range runs from the
 * earlier of the initial and selected dates up to now; each pick overwrites initialDate.
 * Submitting fires two hint requests and one custom-start-date request in parallel; the hint
 * replies are counted and either show the tips layout or, together with the custom-date reply, let
 * notifyAndDismiss pass the result to the listener. create must be used so that the listener held
 * in the companion object is set before the dialog shows.
 */
package com.evlavo.fund.simu.combination

import android.app.Dialog
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evlavo.analytics.AnalyticsManager
import com.evlavo.analytics.IAnalyticsPage
import com.evlavo.analytics.event.AnalyticsEvent
import com.evlavo.component.widgets.VerticalScrollView
import com.evlavo.dialog.ProgressDialogHelper
import com.evlavo.fund.base.BaseDialogFragment
import com.evlavo.fund.base.statistics.EventStatistics
import com.evlavo.fund.base.utils.ShapeCreator
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.net.util.HandleErrorMgr
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuNetApi
import com.evlavo.fund.simu.entity.CombinePKDate
import com.evlavo.fund.simu.entity.SmChartHintShowBody
import com.evlavo.fund.simu.widget.wheel.builder.TimePickerBuilder
import com.evlavo.fund.simu.widget.wheel.listener.OnTimeSelectListener
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.DateUtils
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.SysUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import org.c.a.t

/**
 * 模拟 PK 走势图弹出框,
 */
class PKCombineChartDateSettingsDlg : BaseDialogFragment(), View.OnClickListener, IAnalyticsPage{

    private var closeButton:ImageView?= null
    private var submitButton:TextView?= null
    private var startTimeLayout:View?= null
    private var startTimeText:TextView?= null

    /** datePicker 的总容器*/
    private var datePickerLayout:ViewGroup ?= null
    /** 设置日期*/
    private var settingsScrollView:VerticalScrollView?=null
    /**提示未理财的的结构*/
    private var tipsLayout:View ?= null
    private var loader:ProgressDialogHelper?= null
    private var selectedDate:String?= null//默认选择时间
    private var itId:String?= null//基金id
    private var itType:String ?= null//任务id
    /**
     * A yyyy-MM-dd string that starts from the IT_VALUE_2 argument and is replaced by every wheel
     * selection, so submit and all three requests use the latest pick.
     */
    private var initialDate:String ?= null//初始的时间
    /**
     * Filled only when the custom-date request succeeds, converted from yyyyMMdd to yyyy-MM-dd;
     * notifyAndDismiss falls back to initialDate while it is null.
     */
    private var customStartDate:String ?= null//自定义成立时间


    //剩下两个请求是否完成
    private var settingsLoaded=false
    /**
     * Both flags are cleared at each submit; settingsLoaded is set only when the hint replies
     * allow it, zdyLoaded whenever the custom-date reply arrives, and notifyAndDismiss acts only
     * when both are true.
     */
    private var zdyLoaded=false
    private var productCode:String ?= null//入组合id

    //请求返回的计数器
    private val requestCount:AtomicInteger = AtomicInteger(0)

    /**
     * Replies of the hint requests made with itId and itType; reset to null at submit so a reply
     * from an earlier submit cannot pass the both-present check.
     */
    private var startHintBody:SmChartHintShowBody ?= null
    private var endHintBody:SmChartHintShowBody ?= null


    override fun onCreateDialog(): Dialog? {
        itId = arguments?.getString("IT_ID")
        itType = arguments?.getString("IT_TYPE")
        // When IT_VALUE_1 is empty the picker gets initialDate for both its selection and its
        // range end, so the range then starts at that same date.
        var selectedDate = arguments?.getString("IT_VALUE_1")
        initialDate = arguments?.getString("IT_VALUE_2")//任务开始时间
        productCode = arguments?.getString("IT_VALUE_3")
        if(StringUtils.isEmpty(selectedDate)){
            selectedDate = initialDate
        }
        this.selectedDate = initialDate
        // Requires the fragment to be attached to an activity, otherwise the !! throws.
        var dialog = Dialog(activity!!,R.style.cpay_MyDialog)
        val view = activity?.layoutInflater?.inflate(R.layout.dlg_sm_combine_chart_date_settings_layout,null)
        if(view!=null){
            dialog.setContentView(view)
        }

        initViews(view,selectedDate)
        val lp = dialog.window?.attributes
        // Integer math divides before multiplying: a width of 1080 gives 108 * 9 = 972, and 1085
        // also gives 972.
        lp?.width= SysUtils.getWidth(activity) / 10 * 9
        dialog.window?.attributes = lp
        // Touches outside don't close it; the close button and a successful submit do.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }


    private fun initViews(view: View?,selectedDate: String?) {
        settingsScrollView = view?.findViewById(R.id.sc_settings)
        closeButton = view?.findViewById(R.id.iv_close)
        startTimeLayout = view?.findViewById(R.id.lay_select_start_time)
        startTimeText = view?.findViewById(R.id.tv_select_start_time)
        submitButton = view?.findViewById(R.id.tv_submit)
        datePickerLayout = view?.findViewById(R.id.lay_date_picker)
        tipsLayout = view?.findViewById(R.id.lay_tips)
        // The submit button gets a solid background built in code with a 5f corner radius.
        submitButton?.let {
            val id = ShapeCreator()
                    .solidColor(ContextCompat.getColor(activity!!,R.color.cl_sm_eb4547))
                    .radius(5f)
                    .create()
            it.background = id
        }
        closeButton?.setOnClickListener(this)
        startTimeLayout?.setOnClickListener(this)
        submitButton?.setOnClickListener(this)
        initDatePicker(selectedDate)

    }

    /**
     * start:初始时间与选择时间中较早的一个
     * end:当前时间
     */
    private fun initDatePicker(selectedDate: String?) {
        //自定义设置开始时间
        startTimeText?.text = DateUtils.convert(initialDate,"yyyy-MM-dd","yyyy-MM")
        val dateSelectedDate = if(!TextUtils.isEmpty(initialDate)) t(initialDate).toDate()
                        else t().toDate()
        val dateEnd = if(TextUtils.isEmpty(selectedDate)) t().toDate()
                        else t(selectedDate).toDate()
        // before() is strict, so equal dates take dateEnd; e.g. initial 2021-05-01 and selected
        // 2021-02-01 give a range start of 2021-02-01.
        val toDateTimeStart = if(dateSelectedDate.before(dateEnd)) dateSelectedDate//初始时间在默认结束之前拿初始时间
                        else dateEnd//初始时间在默认结束时间之后拿默认结束时间
        val calendarSelect: Calendar = Calendar.getInstance()
        calendarSelect.time = dateSelectedDate
        val start: Calendar = Calendar.getInstance()
        start.time = toDateTimeStart
        // A fresh Calendar holds the current time, so the range ends today.
        val end: Calendar = Calendar.getInstance() //包含当日
        //设置数据集
        showWheelPicker(calendarSelect,start,end)
    }

    private fun showWheelPicker(calendarSelect: Calendar, start: Calendar, end: Calendar) {
        // The picker is drawn inside datePickerLayout, which onClick shows and hides, and back
        // presses cannot cancel it.
        val wheelUtils = TimePickerBuilder(activity,null)
                .setType(booleanArrayOf(true, true, false, false, false, false))
                .setTextSize(15)
                .setDate(calendarSelect)
                .setRangeDate(start,end)
                .setDecorView(datePickerLayout)
                .setItemSpacing(40f)
                .setCancelable(false)
                .setOnTimeSelectListener(object :  OnTimeSelectListener{
                    // The label shows yyyy-MM, while initialDate keeps the full yyyy-MM-dd form
                    // that the requests convert.
                    override fun onTimeSelect(date: Date?) {
                        startTimeText?.text = DateUtils.format(date, SimpleDateFormat("yyyy-MM"))
                        initialDate = DateUtils.format(date,SimpleDateFormat("yyyy-MM-dd"))
                    }
                })
                .build()
        wheelUtils.setBackCancelable(false)
        wheelUtils.show()
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_close ->{
                // Clearing the shared listener first means closing never reports a date.
                callback = null
                dismiss()
            }
            R.id.lay_select_start_time ->{
                // 开始隐藏 展开
                if(datePickerLayout!=null&&datePickerLayout!!.visibility == View.VISIBLE){
                    datePickerLayout?.visibility = View.GONE
                    startTimeText?.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity!!, R.drawable.arrow_down), null)
                }else{
                    datePickerLayout?.visibility = View.VISIBLE
                    startTimeText?.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity!!, R.drawable.arrow_up_item), null)
                }
            }
            R.id.tv_submit ->{
                tipsLayout?.visibility = View.GONE//关闭未理财提示
                GlobalApp.getApp().runOnUiThread({
                    // Nothing is sent when no date was passed in or picked.
                    if(TextUtils.isEmpty(initialDate)) return@runOnUiThread
                    settingsLoaded = false
                    zdyLoaded = false
                    loader = ProgressDialogHelper()
                    loader?.show(context, ProgressDialogHelper.Options(context?.resources?.getString(R.string.loading),true,true),0)
                    // Counter and bodies are reset so this submit counts only its own two hint
                    // replies.
                    requestCount.set(0)
                    startHintBody = null
                    endHintBody = null
                    requestHint(itId,false)//请求开始时间
                    requestHint(itType,true)//请求结束时间是否在理财期间
                    requestCustomStartTime()//请求自定义开始时间
                },300)
            }
        }
    }


    /**
     * 数据未提交之前请求任务数据
     */
    private fun requestHint(id: String?,binder:Boolean) {
        // The date is sent as yyyyMMdd; binder decides whether the reply fills endHintBody or
        // startHintBody.
        SimuNetApi.requestChartHintShow(id,DateUtils.convert(initialDate,"yyyy-MM-dd","yyyyMMdd"), "2",1,object : IReqNetFinished {
            override fun onReqNetFinished(response: ReqResult<ReqNetOpt>) {
                // Counted before the activity and error checks, so a failed reply still uses one
                // of the two slots; after a failure the loader closes and settingsLoaded stays
                // false, leaving the dialog open for another submit.
                val incrementAndGet = requestCount.addAndGet(1)
                if(activity==null) return
                if(!response.isSuccess() || response.mData == null){
                    HandleErrorMgr.handTradeErr(response.mErr, true)
                    loader?.dismiss(context)
                    return
                }
                if(binder){//结束时间在理财期间
                    endHintBody = response.mData as SmChartHintShowBody//是否显示结束在理财时间
                }else{
                    startHintBody = response.mData as SmChartHintShowBody//是否开始时间在理财期间
                }
                // Acts only on the second reply with both bodies present: if either says not to
                // show, settings are done; if both say show, the tips appear and the loader closes
                // without notifying.
                if(incrementAndGet == 2 && startHintBody!=null && endHintBody!=null){//包含开始及结束时间
                    if(startHintBody==null||!startHintBody!!.show()|| endHintBody ==null || !endHintBody!!.show()){
                        settingsLoaded = true
                        notifyAndDismiss()
                    }else{
                        tipsLayout?.visibility = View.VISIBLE
                        loader?.dismiss(context)
                    }
                }

            }
        })
    }

    /**
     * 请求自定义成立时间
     */
    private fun requestCustomStartTime() {
        // Uses productCode and the picked date in yyyyMMdd form.
        SimuNetApi.requestCombinePKDate(productCode,
                DateUtils.convert(initialDate,"yyyy-MM-dd","yyyyMMdd"),0,object : IReqNetFinished {
            override fun onReqNetFinished(response: ReqResult<ReqNetOpt>) {
                if(activity==null) return
                if(response.isSuccess() && response.mData!=null ){
                    customStartDate = DateUtils.convert((response.mData as CombinePKDate).getZdyStartTime(), "yyyyMMdd", "yyyy-MM-dd")
                }
                // Set even on failure so this request never blocks notifyAndDismiss;
                // customStartDate then keeps its previous value.
                zdyLoaded = true//自定义时间在什么时候都得回调
                notifyAndDismiss()
            }
        })
    }

    /**
     * 其中startHintBody 及 endHintBody 是否显示在请求完成之后要取反
     */
    private fun notifyAndDismiss(){
        // Called from both request paths, so whichever finishes second closes the loader, reports
        // and dismisses.
        if(settingsLoaded && zdyLoaded){
            loader?.dismiss(context)
            // The !! holds because settingsLoaded is set only after both bodies are present; the
            // show flags are passed negated, e.g. a start body whose show() is false is reported
            // as true.
            callback?.onDateSet(customStartDate?:initialDate,!startHintBody!!.show(),!endHintBody!!.show())
            callback = null
            dismiss()
        }
    }

    /**
     * Binds the page and reports a page event and a plain event on every resume, not just the
     * first.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsManager.bindPage(this)
        val event = AnalyticsEvent("3", null, "356480", null)
        EventStatistics.reportPage(activity, event, null, javaClass.simpleName)
        EventStatistics.reportEvent(activity, "00000", *arrayOfNulls<String>(0))
    }

    override fun getPageName(): String {
        return ""
    }

    override fun getPageCode(): String {
        return ""
    }

    override fun isPageTracked(): Boolean {
        return false
    }

    companion object {

        /**
         * Lives in the companion object, so it is shared by every instance and the last create
         * call replaces it.
         */
        private var callback: DateSettingsListener?= null

        /**
         * Stores the listener and passes the bundle through as arguments, which onCreateDialog
         * reads by the IT_ keys.
         */
        fun create(bundle: Bundle?, callback: DateSettingsListener): PKCombineChartDateSettingsDlg {
            val dlg = PKCombineChartDateSettingsDlg()
            dlg.arguments = bundle
            Companion.callback = callback
            return dlg
        }
    }
}
