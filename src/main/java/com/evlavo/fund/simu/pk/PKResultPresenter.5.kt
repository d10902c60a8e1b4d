package com.evlavo.fund.simu.pk

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.github.mikephil.charting.data.BubbleData
import com.github.mikephil.charting.data.BubbleDataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.evlavo.component.widgets.ContentPopupWindow
import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.base.entity.NetWorthBean
import com.evlavo.fund.base.mvp.BasePresenterImpl
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.net.util.HandleErrorMgr
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.archive.tendcy.widget.SmDetailsChartLayout
import com.evlavo.fund.simu.entity.SmChartHintShowBody
import com.evlavo.fund.simu.entity.SmPkBasicInfoBody
import com.evlavo.fund.simu.entity.SmPkEntity
import com.evlavo.fund.simu.pk.chart.FragSmPKChartPortNew
import com.evlavo.fund.simu.widget.wheel.builder.DatePickerBuilder
import com.evlavo.fund.simu.widget.wheel.listener.OnCustomLayoutListener
import com.evlavo.fund.simu.widget.wheel.listener.OnTimeSelectListener
import com.evlavo.fund.simu.widget.wheel.view.TimePickerView
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.DateUtils
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.SysUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.ceil
import kotlin.math.sqrt

class PKResultPresenter : BasePresenterImpl<PkChartContract.PkChartView>(),
    IReqNetFinished, OnPkItemActionListener, PkChartContract.ChartEventListener {

    private var textArray: Array<String>? = null
    private var timePickerView: TimePickerView? = null
    private var selectedDate: String? = null
    private lateinit var mArrItemData: Array<SmPkBasicInfoBody.Item?>
    private var netWorthList: List<NetWorthBean> = ArrayList()
    private val pkEntityList: MutableList<SmPkEntity> = ArrayList()
    private val floatValues: MutableList<Float> = ArrayList()
    private var pkNetWorthList: List<NetWorthBean> = ArrayList()

    /**
     * The picker is built once and reused. selectedDate is refreshed on every call so the select
     * listener compares against the date shown this time, not the date from the first build.
     */
    private fun showTimePicker(selectedCalendar: Calendar, startCalendar: Calendar, endCalendar: Calendar, dateText: String) {
        selectedDate = dateText
        if (timePickerView != null) {
            timePickerView!!.setDate(selectedCalendar)
            timePickerView!!.show()
            return
        }

        val context = mView.activityObj
        val timeSelectListener = OnTimeSelectListener { date, _ ->
            if (!TextUtils.equals(DateUtils.format(date, SimpleDateFormat("yyyy-MM-dd")), selectedDate)) {
                // The server is asked whether the new start date leaves enough net-value points
                // before the chart is redrawn. The date goes out as yyyyMMdd, but it is compared
                // above as yyyy-MM-dd.
                SimuRequests.getChartHintShowDefault(fundCodes, DateUtils.format(date, SimpleDateFormat("yyyyMMdd")), 1, IReqNetFinished { res ->
                    if (mView.isChartVisible) {
                        if (res.isSuccess && res.mData != null) {
                            // show() being true means too few net-value points. The picker stays
                            // open so the user can choose another start date.
                            if ((res.mData as SmChartHintShowBody).show()) {
                                AppLog.showToast("净值点个数太少啦，重新选择开始时间吧~")
                            } else {
                                timePickerView!!.dismiss()
                                // startDate must be set before refreshChartData, which reads the
                                // shared start date.
                                FragSmFundPkResult.startDate = DateUtils.format(date, SimpleDateFormat("yyyyMMdd"))
                                mView.refreshChartData(false)
                            }
                        } else {
                            HandleErrorMgr.handTradeErr(res.mErr, true)
                        }
                    }
                })
            } else {
                timePickerView?.dismiss()
            }
        }

        timePickerView = DatePickerBuilder(context, timeSelectListener)
            .setLayoutRes(R.layout.dlg_pk_pickerview_time_layout, OnCustomLayoutListener { v ->
                v.findViewById<View>(R.id.iv_close).setOnClickListener { timePickerView!!.dismiss() }
                v.findViewById<View>(R.id.tv_submit).setOnClickListener { timePickerView!!.returnData() }
            })
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setContentTextSize(15)
            .setDate(selectedCalendar)
            .setRangeDate(startCalendar, endCalendar)
            .setLineSpacing(35f)
            .isDialog(true)
            .build()

        // The dialog is made full-width and pinned to the bottom, with a light dim of 0.1, so it
        // slides up like a sheet.
        val dialog = timePickerView?.dialog
        if (dialog != null) {
            val params = FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM)
            params.leftMargin = 0
            params.rightMargin = 0
            val dialogContainerLayout = timePickerView!!.dialogContainerLayout
            dialogContainerLayout.layoutParams = params
            val dialogWindow = dialog.window
            if (dialogWindow != null) {
                val lp = dialogWindow.attributes
                lp.width = SysUtils.getWidth(mView.activityObj)
                dialogWindow.attributes = lp
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim)
                dialogWindow.setGravity(Gravity.BOTTOM)
                dialogWindow.setDimAmount(0.1f)
            }
        }

        timePickerView?.show()
    }

    override fun onTipRequested(anchor: View, content: String) {
        // Tips longer than 100 characters get a full-screen popup dropped below the activity
        // toolbar. This assumes the host activity is an AtyEmpty. If the toolbar is null, the
        // popup is never shown.
        if (content.length > 100) {
            val contentView = LayoutInflater.from(mView.activityObj).inflate(R.layout.popup_sm_tip_new, null)
            contentView.findViewById<TextView>(R.id.tv_title).visibility = View.GONE
            contentView.findViewById<TextView>(R.id.tv_content).text = content
            val popupWindow = PopupWindow(contentView, -1, -1, true)
            popupWindow.isTouchable = true
            popupWindow.isOutsideTouchable = true
            popupWindow.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            // An empty bitmap background gives the PopupWindow a background. Without one, outside
            // taps do not dismiss it on older platform versions.
            popupWindow.setBackgroundDrawable(BitmapDrawable(mView.activityObj!!.resources, null as Bitmap?))
            val target = (mView.activityObj as AtyEmpty).toolbar as View?
            if (target != null) {
                popupWindow.showAsDropDown(target)
            }
            contentView.findViewById<View>(R.id.iv_dismiss_popup).setOnClickListener {
                if (mView.activityObj != null && popupWindow.isShowing) {
                    popupWindow.dismiss()
                }
            }
        } else {
            val contentView = LayoutInflater.from(mView.activityObj).inflate(R.layout.popupwindow_pk1, null)
            contentView.findViewById<TextView>(R.id.tv_content).text = content
            val popupWindow = ContentPopupWindow(mView.activityObj, contentView)
            popupWindow.setBackgroundDrawable(BitmapDrawable(mView.activityObj!!.resources, null as Bitmap?))
            val width = popupWindow.width
            // The popup is centred horizontally on the anchor. The negative y offset lifts it by
            // its own height plus the anchor height, so it sits above the anchor. For example,
            // anchor 100 px wide and popup 160 px gives an x offset of -30.
            popupWindow.showAsDropDown(anchor, (anchor.width - width) / 2, -(popupWindow.height + anchor.height))
        }
    }

    override fun onDetailsShown(fragmentManager: FragmentManager, chartLayout: SmDetailsChartLayout) {
        val adapter = chartLayout.getmAdapter()
        val tag = adapter.getDataSource().getPageTag(chartLayout.getCurrentPage())
        val fragment = fragmentManager.findFragmentByTag(tag) as FragSmPKChartPortNew?
        var settingsDate = ""
        var netValueDate = ""
        if (fragment != null) {
            settingsDate = fragment.getSettingsDate()
            netValueDate = fragment.getNetValueDate()
        }
        if (TextUtils.isEmpty(settingsDate)) {
            settingsDate = DateUtils.format(org.c.a.t().toDate(), SimpleDateFormat("yyyy-MM-dd"))
        }
        val settingsCalendar = Calendar.getInstance()
        settingsCalendar.time = org.c.a.t(settingsDate).toDate()

        if (TextUtils.isEmpty(netValueDate)) {
            netValueDate = DateUtils.format(org.c.a.t().toDate(), SimpleDateFormat("yyyy-MM-dd"))
        } else {
            // The input and output formats are the same, so this only normalises an existing
            // yyyy-MM-dd string.
            netValueDate = DateUtils.convertDateStr(netValueDate, "yyyy-MM-dd", "yyyy-MM-dd")
        }
        val netValueCalendar = Calendar.getInstance()
        netValueCalendar.time = org.c.a.t(netValueDate).toDate()
        val endCalendar = Calendar.getInstance()
        // Selectable range: from the earliest net-value date up to now. The current settings date
        // is preselected.
        showTimePicker(settingsCalendar, netValueCalendar, endCalendar, settingsDate)
    }

    override fun onChartValueSelected(entry: Entry?, bubbleData: BubbleData?, h: Highlight?, fromTouch: Boolean) {
        var selectedWidth = 0
        // If no item's cynjhb matches entry.x, index 0 is used. If several match, the last one
        // wins.
        var selectedIndex = 0
        var left = false
        if (bubbleData != null) {
            val bubbleDataSet = bubbleData.getDataSetByIndex(0) as BubbleDataSet
            val entries = bubbleDataSet.values
            for (index in mArrItemData.indices) {
                if (entry != null) {
                    val point = mArrItemData[index]
                    if (entry.x == NumberUtils.parseGroupedFloat(point?.cynjhb, 0f)) {
                        selectedIndex = index
                    }
                }
            }
            for (e in entries) {
                // A touch selection restores every bubble to full opacity. selectedWidth then ends
                // up as the width of the last entry's bitmap.
                if (fromTouch) {
                    e.icon?.alpha = 255
                    val drawable = e.icon
                    if (drawable != null && drawable is BitmapDrawable) {
                        val bitmap = drawable.bitmap
                        if (bitmap != null) {
                            selectedWidth = bitmap.width
                        } else {
                            selectedWidth = 0
                        }
                    }
                } else {
                    if (entry != null && entry.x == e.x) {
                        e.icon?.alpha = 255
                        val drawable = e.icon
                        if (drawable != null && drawable is BitmapDrawable) {
                            selectedWidth = drawable.bitmap?.width ?: 0
                        }
                    } else {
                        // Unselected bubbles are dimmed to alpha 77, about 30% of 255.
                        e.icon?.alpha = 77
                    }
                }
            }
        }

        val offsets = ArrayList<Int>()
        // offsets stays empty for touch selections. Only programmatic selections get a position
        // for the info panel.
        if (!fromTouch) {
            val x = h?.xPx ?: 0f
            val y = h?.yPx ?: 0f
            val screenWidth = SysUtils.getWidth(mView.activityObj) - DensityUtils.dip2px(10f)
            val infoHeight = DensityUtils.dip2px(182f)
            val infoWidth = DensityUtils.dip2px(0f)
            // On the right half of the screen the panel is placed to the left of the bubble,
            // shifted by 182 dp plus half the bubble width. Otherwise it goes just right of the
            // bubble.
            left = x > (screenWidth / 2)
            val finalX = if (left) x - infoHeight - infoWidth - selectedWidth / 2 else x + infoWidth + selectedWidth / 2
            offsets.add(finalX.toInt())
            offsets.add(y.toInt())
        }

        mView.showBasicInfo(mArrItemData[selectedIndex], offsets, left, fromTouch)
    }

    /**
     * Maps a value to a bubble diameter by interpolating circle areas, so that area rather than
     * width grows with the value. Negative values and values in [0, 1) give 0. Values from 1 to 10
     * scale between the small and medium areas. Example: value 5 gives smallArea + (mediumArea -
     * smallArea) * 4 / 9. Values from 100 up grow the large area linearly, so 200 doubles it. The
     * radius is rounded up to a whole pixel, doubled, and shrunk by 10%.
     */
    private fun calcBubbleRadius(dataValue: Float): Float {
        if (dataValue < 0) {
            return 0f
        }
        // 计算各标准尺寸对应的圆面积
        val smallArea = (BUBBLE_SIZE_SMALL / 2).toDouble() * Math.PI * (BUBBLE_SIZE_SMALL / 2)
        val mediumArea = (BUBBLE_SIZE_MEDIUM / 2).toDouble() * Math.PI * (BUBBLE_SIZE_MEDIUM / 2)
        val largeArea = (BUBBLE_SIZE_LARGE / 2).toDouble() * Math.PI * (BUBBLE_SIZE_LARGE / 2)
        var scaledArea = 0.0
        if (dataValue >= 1 && dataValue < 10) {
            val ratio = (mediumArea - smallArea) / 9
            scaledArea = ratio * (dataValue - 1) + smallArea
        } else if (dataValue >= 10 && dataValue < 100) {
            val ratio = (largeArea - mediumArea) / 99
            scaledArea = mediumArea + ratio * (dataValue - 10)
        } else if (dataValue >= 100) {
            val sizeFactor = dataValue / 100
            scaledArea = largeArea * sizeFactor
        }
        var radius = 0f
        if (scaledArea > 0) {
            radius = sqrt(scaledArea / 3.14).toFloat()
        }
        val v = 0.9f * 2 * ceil(radius.toDouble())
        return v.toFloat()
    }

    /**
     * Always moves strictly above the value's integer part. For example, 12.3 becomes 15 and an
     * exact 15 becomes 20. Negatives truncate toward zero, so -3 becomes 5.
     */
    private fun roundUpToFive(value: Float): Float {
        val temp = value.toInt()
        return ((temp / 5 + 1) * 5).toFloat()
    }

    companion object {
        // 气泡图尺寸定义
        private val BUBBLE_SIZE_SMALL = DensityUtils.dip2px(20f)      // 小尺寸 (1-10的标准)
        private val BUBBLE_SIZE_MEDIUM = DensityUtils.dip2px(25f)     // 中尺寸 (10-100的标准)
        private val BUBBLE_SIZE_LARGE = DensityUtils.dip2px(30f)      // 大尺寸 (100以上的标准)
    }
}
