/*
 * Shows a dialog where the user picks a year and month from an embedded wheel picker and reports
 * the chosen date, plus two display flags, to a listener. buildDialog reads the arguments and
 * inflates the layout, and initViews then wires the click handlers and builds the picker. On
 * submit, two chart-hint requests and one combine-date request run together, and each response
 * sets a flag. submit() fires once both flags are true. The listener lives in the companion
 * object, so newInstance must set it before the dialog is shown, and it is cleared on close, on
 * submit, or on a real destroy.
 */
package com.evlavo.fund.simu.combination.pk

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
import com.evlavo.dialog.DialogManager
import com.evlavo.fund.base.BaseDialogFragment
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.ShapeCreator
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.net.util.HandleErrorMgr
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.CombinePKDate
import com.evlavo.fund.simu.entity.SmChartHintShowBody
import com.evlavo.fund.simu.widget.wheel.builder.DatePickerBuilder
import com.evlavo.fund.simu.widget.wheel.listener.DateSelectListener
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.DateUtils
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.SysUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

import org.joda.time.LocalDate

/**
 * 组合PK 图形叠加 日期设置弹窗
 * Package:com.evlavo.fund.simu.combination.pk
 */
class PKCombineChartDateSettingsDlg : BaseDialogFragment(), View.OnClickListener, Trackable {

    private var mSettingsScrollView: VerticalScrollView? = null
    private var mCloseIcon: ImageView? = null
    private var mStartTimeLayout: View? = null
    private var mStartTimeTextView: TextView? = null
    private var mSubmitTextView: TextView? = null
    private var mDatePickerLayout: ViewGroup? = null
    private var mTipsLayout: View? = null
    private var mLoadingHelper: DialogManager? = null

    private var mDefaultDate: String? = null
    private var mGroupCode: String? = null
    private var mIndexCode: String? = null
    /**
     * The current pick in yyyy-MM-dd form, seeded from IT_VALUE_2 and overwritten by the picker.
     * Requests convert it to yyyyMMdd.
     */
    private var mSelectedDate: String? = null
    /**
     * The start date returned by getCombineDate, converted from yyyyMMdd. When it is non-null,
     * submit() passes it in place of mSelectedDate.
     */
    private var mSelectedDate2: String? = null
    /**
     * Becomes true only after both hints have arrived and they do not both ask to show the tips.
     * Together with mIsSelectedDate2 it gates submit().
     */
    private var mIsSelectedDate = false
    private var mIsSelectedDate2 = false
    private var mProductCode: String? = null
    /**
     * Hint bodies for the group code (start) and the index code (end). Each submit click resets
     * them to null.
     */
    private var mStartLayHint: SmChartHintShowBody? = null
    private var mEndLayHint: SmChartHintShowBody? = null
    /**
     * Counts the hint responses of the current submit, whether they succeed or fail. The handler
     * that sees 2 evaluates both hints.
     */
    private val mLoadCount = AtomicInteger(0)

    override fun buildDialog(): Dialog {
        mGroupCode = arguments?.getString("IT_ID")
        mIndexCode = arguments?.getString("IT_TYPE")
        var initTime = arguments?.getString("IT_VALUE_1")
        mSelectedDate = arguments?.getString("IT_VALUE_2")
        mProductCode = arguments?.getString("IT_VALUE_3")
        // With no initial time, the picker range starts at the selected date itself.
        if (StringUtils.isEmpty(initTime)) {
            initTime = mSelectedDate
        }
        mDefaultDate = mSelectedDate
        val dialog = Dialog(activity!!, R.style.cpay_MyDialog)
        val view = activity?.layoutInflater?.inflate(R.layout.dlg_sm_combine_chart_date_settings_layout, null)
        if (view != null) {
            dialog.setContentView(view)
        }

        this.initViews(view, initTime)

        val lp = dialog.window?.attributes
        // Sets the dialog to 90% of the screen width using integer division, so 1080 gives
        // 1080/10*9 = 972.
        lp?.width = SysUtils.getWidth(activity) / 10 * 9
        dialog.window?.attributes = lp
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    private fun initViews(parent: View?, currentTime: String?) {
        mSettingsScrollView = parent?.findViewById(R.id.sc_settings)
        mCloseIcon = parent?.findViewById(R.id.iv_close)
        mStartTimeLayout = parent?.findViewById(R.id.lay_select_start_time)
        mStartTimeTextView = parent?.findViewById(R.id.tv_select_start_time)
        mSubmitTextView = parent?.findViewById(R.id.tv_submit)
        mDatePickerLayout = parent?.findViewById(R.id.lay_date_picker)
        mTipsLayout = parent?.findViewById(R.id.lay_tips)
        mSubmitTextView?.background = ShapeCreator().setColor(ContextCompat.getColor(activity!!, R.color.cl_sm_eb4547)).setCornerRadius(5f).build()
        // Shows only year and month; for example, "2021-03-15" displays as "2021-03".
        mStartTimeTextView?.text = DateUtils.convertFormat(mSelectedDate, "yyyy-MM-dd", "yyyy-MM")

        mCloseIcon?.setOnClickListener(this)
        mStartTimeLayout?.setOnClickListener(this)
        mSubmitTextView?.setOnClickListener(this)

        this.initDates(currentTime)
    }

    private fun initDates(initTime: String?) {
        val now: Date = if (!TextUtils.isEmpty(mSelectedDate)) {
            LocalDate(mSelectedDate).toDate()
        } else {
            LocalDate().toDate()
        }
        val minDate: Date = if (TextUtils.isEmpty(initTime)) {
            LocalDate().toDate()
        } else {
            LocalDate(initTime).toDate()
        }
        // The range starts at the earlier of the selected and initial dates, so the selection is
        // always reachable. For example, selected 2021-03-01 with initial 2020-06-01 starts the
        // range at 2020-06-01.
        val date = if (now.before(minDate)) now else minDate
        val selectedCalendar = Calendar.getInstance()
        selectedCalendar.time = now
        val startCalendar = Calendar.getInstance()
        startCalendar.time = date
        // The range ends at the current moment.
        val endCalendar = Calendar.getInstance()

        //默认选中时间
        this.showDatePicker(selectedCalendar, startCalendar, endCalendar)
    }

    /**
     * 显示时间选择器
     */
    private fun showDatePicker(selectedCalendar: Calendar, startCalendar: Calendar, endCalendar: Calendar) {
        // The six type flags enable only the year and month wheels, and the picker draws inside
        // mDatePickerLayout instead of its own dialog.
        val time = DatePickerBuilder(activity, null)
                .setType(booleanArrayOf(true, true, false, false, false, false))
                .setContentTextSize(15)
                .setDate(selectedCalendar)
                .setRangeDate(startCalendar, endCalendar)
                .setDecorView(mDatePickerLayout)
                .setLineSpacing(40f)
                .isDialog(false)
                .setDateSelectListener(object : DateSelectListener {
                    override fun onDateSelected(date: Date?) {
                        mStartTimeTextView?.text = DateUtils.formatDate(date, SimpleDateFormat("yyyy-MM"))
                        // The picker shows no day wheel, but the stored string keeps the day part
                        // of the picked Date.
                        mSelectedDate = DateUtils.formatDate(date, SimpleDateFormat("yyyy-MM-dd"))
                    }
                }).build()
        time.setKeyBackCancelable(false)
        time.show()
    }

    override fun onClick(p: View?) {
        when (p?.id) {
            R.id.iv_close -> {
                // Clearing the listener first means closing the dialog reports nothing.
                callback = null
                this.dismiss()
            }
            R.id.lay_select_start_time -> {
                // Toggles the inline picker and swaps the arrow icon to match its state.
                if (mDatePickerLayout?.visibility == View.VISIBLE) {
                    mDatePickerLayout?.visibility = View.GONE
                    mStartTimeTextView?.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity!!, R.drawable.arrow_down), null)
                } else {
                    mDatePickerLayout?.visibility = View.VISIBLE
                    mStartTimeTextView?.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity!!, R.drawable.arrow_up_item), null)
                }
            }
            R.id.tv_submit -> {
                // Hides the tips from any earlier attempt before checking again.
                mTipsLayout?.visibility = View.GONE
                // Runs after a 300 ms delay. With no date selected, nothing is requested and the
                // dialog stays open.
                GlobalApp.getApp().runOnUiThread(object : Runnable {
                    override fun run() {
                        if (TextUtils.isEmpty(mSelectedDate)) {
                            return
                        }
                        // Resetting the flags, the counter and the hints keeps results from an
                        // earlier click from satisfying submit().
                        mIsSelectedDate = false
                        mIsSelectedDate2 = false
                        mLoadingHelper = DialogManager()
                        mLoadingHelper?.showDialog(context, DialogManager.Builder(context?.resources?.getString(R.string.loading), true, true), 0)

                        mLoadCount.set(0)
                        mStartLayHint = null
                        mEndLayHint = null
                        // The group code's hint is stored as the start hint and the index code's
                        // hint as the end hint.
                        requestChartHint(mGroupCode, false)
                        requestChartHint(mIndexCode, true)
                        getCombineDate()
                    }
                }, 300L)
            }
        }
    }

    private fun requestChartHint(itId: String?, isRequestEnd: Boolean) {
        SimuRequests.getChartHintShow(itId, DateUtils.convertFormat(mSelectedDate, "yyyy-MM-dd", "yyyyMMdd"), "2", 1, IReqNetFinished {
            // The counter rises before the activity check, so a response that arrives after detach
            // still counts toward 2.
            val count = mLoadCount.addAndGet(1)
            if (activity != null) {
                if (it.isSuccess && it.mData != null) {
                    if (isRequestEnd) {
                        mEndLayHint = it.mData as SmChartHintShowBody
                    } else {
                        mStartLayHint = it.mData as SmChartHintShowBody
                    }
                    // Acts only on the second response, and only when both bodies were stored; a
                    // failed hint leaves its body null.
                    if (count == 2 && mStartLayHint != null && mEndLayHint != null) {
                        // When both hints say show, the tips appear, loading stops and no result
                        // is submitted. Any other combination marks the hint side ready.
                        if (mStartLayHint?.show() ?: false) {
                            if (mEndLayHint?.show() ?: false) {
                                mTipsLayout?.visibility = View.VISIBLE
                                mLoadingHelper?.dismissAll(context)
                                return@IReqNetFinished
                            }
                        }

                        mIsSelectedDate = true
                        submit()
                    }

                } else {
                    // On a failed hint, the error is reported and loading stops.
                    HandleErrorMgr.handTradeErr(it.mErr, true)
                    mLoadingHelper?.dismissAll(context)
                }
            }
        })

    }

    private fun getCombineDate() {
        SimuRequests.getCombinePkDate(mProductCode, DateUtils.convertFormat(mSelectedDate, "yyyy-MM-dd", "yyyyMMdd"), 0, IReqNetFinished {
            if (activity != null) {
                if (it.isSuccess && it.mData != null) {
                    val bean = it.mData as CombinePKDate
                    mSelectedDate2 = DateUtils.convertFormat(bean.zdyStartTime, "yyyyMMdd", "yyyy-MM-dd")
                }

                // This flag is set even when the request fails, so submit then falls back to
                // mSelectedDate if mSelectedDate2 is still null.
                mIsSelectedDate2 = true
                submit()
            }
        })
    }

    private fun submit() {
        // Whichever of the hint handler and the combine-date handler finishes last gets past this
        // check.
        if (!(mIsSelectedDate && mIsSelectedDate2)) {
            return
        }

        mLoadingHelper?.dismissAll(context)

        // The non-null assertions hold because mIsSelectedDate is only set after both hints are
        // stored. Each flag is the negation of that hint's show().
        callback?.onItemChecked((mSelectedDate2
                ?: mSelectedDate).orEmpty(), !mStartLayHint!!.show(), !mEndLayHint!!.show())
        // Cleared so a late response cannot report the result twice.
        callback = null
        this.dismiss()

    }

    companion object Factory {
        /**
         * Static, so every instance shares one listener, and the latest newInstance call replaces
         * it.
         */
        private var callback: SelectionListener? = null
        fun newInstance(argument: Bundle?, callback: SelectionListener): PKCombineChartDateSettingsDlg {
            val dialog = PKCombineChartDateSettingsDlg()
            dialog.arguments = argument
            Factory.callback = callback
            return dialog
        }
    }

    /**
     * 页面名称
     */
    override fun getPageName(): String {
        return ""
    }

    /**
     * 页面额外参数
     */
    override fun getPageParams(): String {
        return ""
    }

    override fun isVisibleToUser(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        AnalyticsAgent.trackPageResume(this)
        AnalyticsHelper.trackFragmentEvent(activity, TagBuild("3", null, "356480", null), null, javaClass.simpleName)
        AnalyticsHelper.trackEventVarargs(activity, "00000")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Keeps the listener across a configuration change so the recreated dialog can still
        // report; any other destroy drops it.
        if (activity?.isChangingConfigurations != true) {
            Factory.callback = null
        }
    }
}
