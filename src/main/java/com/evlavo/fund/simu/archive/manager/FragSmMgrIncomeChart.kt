/*
 * Shows a fund manager's performance trend. A network request started from the fragment arguments
 * returns a body whose summary figures fill text views. Its data list is handed to an
 * IncomeChartLoader coroutine, launched on the main dispatcher, and buildChartData turns the red
 * and gray entry lists into line data sets with one curve on top and an optional fill under it.
 * Clicking the name label or the legend label toggles that fill, and the choice is mirrored in
 * AdpSmMgrIncomeChartPager.selectedIndex so refreshChart can restore it. Touching the chart
 * highlights a point, fills the detail labels and locks horizontal scrolling of the enclosing
 * VerticalScrollView until the finger lifts.
 */
package com.evlavo.fund.simu.archive.manager

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.Utils
import com.evlavo.component.widgets.VerticalScrollView
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.constants.AppConstants
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.chart.mpchart.ChartStyler
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter
import com.evlavo.fund.chart.mpchart.line.FingerTouchListener
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SmManagerIncomeChartBody

import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.CoroutineContext

import kotlinx.android.synthetic.main.frag_sm_mgr_income_chart_layout.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancelChildren

/**
 * 经理详情-业绩走势
 */
class FragSmMgrIncomeChart : AbsHbFrag(), View.OnClickListener, View.OnTouchListener, IReqNetFinished, CoroutineScope {
    
    companion object {
        /**
         * Equals the type code 1 that buildChartData treats as the manager's own red curve.
         */
        const val TYPE_INCOME = 1
    }
    
    /**
     * Null until a successful result with handleType 1 arrives; the finger listener reads its
     * dataList by highlighted position.
     */
    var body: SmManagerIncomeChartBody? = null
    
    /**
     * True while the red curve is filled; toggled by clicking the name label, restored from
     * selectedIndex 1 in refreshChart, and shown as a bold name label.
     */
    private var nameSelected = false
    
    /**
     * True while the gray curve is filled; toggled by clicking the legend label, restored from
     * selectedIndex 2, and shown as a bold legend label.
     */
    private var legendSelected = false
    
    /**
     * Backs coroutineContext, so the launch in loadChartData runs in this scope and is cancelled
     * with the view.
     */
    private val scope = MainScope()

    /**
     * Internal so the loader can fill it; loadChartData clears it before each launch, and
     * buildChartData adds a red data set only when it is non-empty.
     */
    internal val redEntries = mutableListOf<Entry>()

    /**
     * Entries for the gray curve, under the same rules as redEntries.
     */
    internal val grayEntries = mutableListOf<Entry>()

    /**
     * One label per x index; the x-axis formatter shows only the first and the last, e.g. indices
     * 0 and 29 for 30 labels.
     */
    internal val dateLabels = mutableListOf<String>()

    /**
     * The chart is styled before any data can arrive. The bus observer clears an active highlight
     * on vertical scroll, and touch and click listeners are wired last.
     */
    override fun initViews(view: View?, bundle: Bundle?) {
        initChart()
        
        EventBus.get().with("BUS_KEY_SM_MGR_AND_COMP_VERTICAL_SCROLL", Boolean::class.java)
                .observe(this, Observer<Boolean>{ _ ->
                    lay_chart_legend_title_click.apply {
                        // The click legend is visible only while a highlight is active, so this
                        // re-enables the parent's horizontal scroll that the finger listener
                        // turned off.
                        if (visibility == View.VISIBLE) {
                            setParentHScroll(true)
                            line_chart_income.clearHighlight()
    
                            lay_chart_legend_title_click.visibility = View.GONE
                        }
                    }
                })
        
        // Touches on the surrounding layout and the table clear the highlight through onTouch.
        lay_sm_mgr_income_chart.setOnTouchListener(this)
        lay_sm_mgr_income_chart_table.setOnTouchListener(this)
        
        tv_sm_mgr_income_name.setOnClickListener(this)
        tv_lenged_click2.setOnClickListener(this)
    }
    
    /**
     * Returns false so the touch is not consumed and the touched views still handle it.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        line_chart_income.clearHighlight()
        lay_chart_legend_title_click.visibility = View.GONE
        return false
    }
    
    override fun getLayoutId(): Int {
        return R.layout.frag_sm_mgr_income_chart_layout
    }
    
    override fun parseArguments(bundle: Bundle?) {
        // The answer arrives in onReqNetFinished, which handles only options whose handleType is
        // 1; a missing bundle passes a null id.
        SimuRequests.getManagerIncomeChart(bundle?.getString("IT_ENTITY"), "1", 1, this)
    }
    
    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        // A null activity means the fragment is detached; the views and the activity!! calls below
        // would then fail, so the result is dropped.
        if (this.activity != null) {
            val reqOpt = result.mReqOpt
            if (reqOpt.handleType == 1) {
                if (result.isSuccess && result.mData != null) {
                    body = result.mData as SmManagerIncomeChartBody
                    bindManagerInfo()
                    loadChartData()
                }
                else {
                    showNoData()
                }
                // The progress bar is hidden on both the data and the no-data path.
                pb_sm_mgr_income.visibility = View.GONE
            }
        }
    }
    
    private fun bindManagerInfo() {
        body?.apply {
            // A missing name or figure shows "--"; the first rate pair passes its views to
            // formatRate, while the second pair sets the text that formatRate returns.
            tv_sm_mgr_income_name.text = FormatUtils.valueOrDefault(managerName, 0, "--")
            tv_sm_mgr_income_name_1.text = FormatUtils.valueOrDefault(managerName, 0, "--")
    
            FormatUtils.formatRate(tv_sm_mgr_income_syl_value1, nhsyl)
            FormatUtils.formatRate(tv_sm_mgr_income_syl_value2, nhsylpj)
    
            tv_sm_mgr_income_bdl_value1.text = FormatUtils.formatRate(null, nhbdl)
            tv_sm_mgr_income_bdl_value2.text = FormatUtils.formatRate(null, nhbdlpj)
    
            tv_sm_mgr_income_xpbl_value1.text = FormatUtils.valueOrDefault(xpbl, 0, "--")
            tv_sm_mgr_income_xpbl_value2.text = FormatUtils.valueOrDefault(xpblpj, 0, "--")
    
            tv_chart_rang_desc.text = FormatUtils.valueOrDefault(zsbzfw, 0, "--")
        }
    }
    
    /**
     * Called from initViews before any data exists; only the left axis is used, and all three
     * colours come from the activity.
     */
    private fun initChart() {
        line_chart_income.apply {
            ChartStyler.styleLineChart(this)
            
            setHighLightLineDash(false)
            setNeedHighLightDot(true)
            setHighLightDotColor(AppConstants.themeColors[0])
            setHighLightDotRadius(7f)
            setHighLightDotHoleColor(Color.WHITE)
            setHighLightDotHoleRadius(8f)
            setNeedDot(false)
            setDrawBorders(false)
    
            axisRight.apply {
                isEnabled = false
            }
            axisLeft.apply {
                textColor = ContextCompat.getColor(activity!!, R.color.fd_text_3)
                yOffset = 0f
                setDrawGridLines(true)
                gridLineWidth = 0.5f
                gridColor = ContextCompat.getColor(activity!!, R.color.fd_horizontal_line)
                axisLineWidth = 0.5f
                axisLineColor = ContextCompat.getColor(activity!!, R.color.fd_horizontal_line)
                valueFormatter = DecimalValueFormatter(0, true)
                // Forces exactly 6 evenly spaced value labels on the left axis.
                setLabelCount(6, true)
            }
            xAxis.apply {
                setDrawAxisLine(true)
                axisLineWidth = 0.5f
                axisLineColor = ContextCompat.getColor(activity!!, R.color.fd_horizontal_line)
                textColor = ContextCompat.getColor(activity!!, R.color.fd_text_3)
                // Forces two labels at the ends of the x range. The formatter returns a date only
                // for 0 and for the last index and returns "" for anything else. An empty list
                // throws inside the try, which is caught and also yields "".
                setLabelCount(2, true)
                valueFormatter = object : IAxisValueFormatter {
                    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                        try {
                            if (value == 0f) {
                                return dateLabels[0]
                            } else if (value == (dateLabels.size - 1).toFloat()) {
                                return dateLabels[dateLabels.size - 1]
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        return ""
                    }
                }
            }
    
            // Turns on the custom finger tracking whose callbacks follow.
            setCustomFingerTouchEnable(true, false)
            setTouchImmediate(true)
            setFingerTouchListener(object : FingerTouchListener<Any?> {
                override fun onTouchActiveChanged(isActive: Boolean) {
                    // While a finger is active the parent cannot scroll horizontally, so a drag
                    // moves the highlight. The click legend is shown on activation and is hidden
                    // again by onTouch or the bus observer.
                    setParentHScroll(!isActive)

                        if (isActive) {
                            lay_chart_legend_title_click.visibility = View.VISIBLE
                        }

                }

                override fun onSingleFingerHighlight(position: Int, touch: Int) {
                    // The highlighted position indexes body.dataList directly for the date, the
                    // manager's value and the peer average.
                    body?.let {

                        it.dataList?.let { dataList ->
                            tv_sm_mgr_income_click_time.text = dataList[position].hbdate

                            // The manager name is read from body again here; if it is missing the
                            // label shows "--：".
                            tv_sm_mgr_income_click_name.text = FormatUtils.valueOrDefault(body?.managerName, 0, "--") + "："

                            FormatUtils.formatRate(tv_sm_mgr_income_click_value, dataList[position].data)

                            FormatUtils.formatRate(tv_sm_mgr_avg_income_click_value, dataList[position].pjData)
                        }
                    }
                }

                // Two-finger highlights are ignored.
                override fun onTwoFingerHighlight(position: Int, touch: Int) {
                }
            })
        }
    }

    private fun loadChartData() {
        body?.let { body ->
            if (body.dataList.isNullOrEmpty()) {
                showNoData()
            } else {
                lay_chart_legend_title_normal.visibility = View.VISIBLE
                tv_chart_rang_desc.visibility = View.VISIBLE

                val minValue = AtomicReference<Float?>(0f)
                val maxValue = AtomicReference<Float?>(0f)
                // Clearing before the launch keeps entries and labels from a previous load from
                // mixing in.
                redEntries.clear()
                grayEntries.clear()
                dateLabels.clear()
                // Runs on the main dispatcher in this fragment's scope, with min and max
                // references starting at 0f and the fragment itself passed to the loader.
                launch(Dispatchers.Main, block = IncomeChartLoader(body, minValue, maxValue, this))
            }
        }
    }
    
    /**
     * 显示暂无数据
     */
    private fun showNoData() {
        // Hides the legend and range text, then sets null data so the chart draws "暂无数据" in a 40dp
        // light centred paint.
        lay_chart_legend_title_normal.visibility = View.GONE

        tv_chart_rang_desc.visibility = View.GONE
        
        var paintNoData = Paint(Paint.ANTI_ALIAS_FLAG)
        paintNoData.color = ContextCompat.getColor(activity!!, R.color.cl_eeeeee)
        paintNoData.textAlign = Paint.Align.CENTER
        paintNoData.textSize = Utils.convertDpToPixel(40f)
        
        line_chart_income.apply {
            setData(null)
            setPaint(paintNoData, Chart.PAINT_INFO)
            setNoDataText("暂无数据")
            invalidate()
        }
    }

    
    fun refreshChart(visibleProtect: Boolean, type: Int) {
        // The synthetic chart view is null once the view is gone, so nothing is rebuilt then.
        if (line_chart_income == null) {
            return
        }
        // Restores the shared selection: index 1 selects the name, index 2 the legend, and any
        // other value clears both; then it rebuilds with the caller's fill flag and type.
        if (AdpSmMgrIncomeChartPager.selectedIndex == 1) {
            nameSelected = true
            legendSelected = false
        } else if (AdpSmMgrIncomeChartPager.selectedIndex == 2) {
            nameSelected =false
            legendSelected =true
        } else {
            nameSelected =false
            legendSelected =false
        }
        buildChartData(visibleProtect, type)

        updateTypeface()
    }
    
    /**
     * 构建图表的数据
     * @param isTypeSelected 是否填充该类型曲线下方的区域
     * @param type 1:本经理，2:同类平均
     */
    internal fun buildChartData(isTypeSelected: Boolean, type: Int) {
        // The curve whose type matches is appended last and so is drawn on top; the other is
        // inserted at index 0. For type 1 the list becomes [gray, red], and for type 2 it becomes
        // [red, gray]. Only the matching curve can be filled, widened to 1.3.
        val dataSets = mutableListOf<ILineDataSet>()
        
        if (grayEntries.isNotEmpty()) {
            // 创建一个数据集，并进行样式设置
            val setComp1 = LineDataSet(grayEntries, "").apply {
                mode = LineDataSet.Mode.LINEAR
                
                color = ContextCompat.getColor(activity!!, R.color.fd_9e9e9e)
                axisDependency = YAxis.AxisDependency.LEFT
                lineWidth = 1f
                // Highlighting is off for gray, so touch highlights land only on the red set.
                setHighlightEnabled(false)
                
                setDrawValues(false)
                setDrawCircles(false)
                
                if (isTypeSelected && type == 2) {
                    setDrawFilled(true)
                    lineWidth =1.3f
                    fillDrawable = resources.getDrawable(R.drawable.bg_sm_chart_fill_gray)
                    // Returning yChartMin extends the fill down to the bottom of the visible
                    // chart.
                    fillFormatter = IFillFormatter { _, dataProvider -> dataProvider.yChartMin }
                } else {
                    setDrawFilled(false)
                }
            }
            if (type == 2) {
                dataSets.add(setComp1)
            } else {
                // 这段代码保证灰线会被画在红线的下边
                dataSets.add(0, setComp1)
            }
        }
        
        if (redEntries.isNotEmpty()) {
            // 创建一个数据集，并进行样式设置
            val setCurrent = LineDataSet(redEntries, "").apply {
                mode = LineDataSet.Mode.LINEAR
                
                axisDependency = YAxis.AxisDependency.LEFT
                lineWidth = 1f
                
                color = ContextCompat.getColor(activity!!, R.color.fd_f92d2d)
                // Red is the highlightable set, with a vertical line only, in the curve's own
                // colour.
                setHighlightEnabled(true)
                highlightLineWidth = 1f
                highLightColor = ContextCompat.getColor(activity!!, R.color.fd_f92d2d)
                setDrawVerticalHighlightIndicator(true)
                setDrawHorizontalHighlightIndicator(false)
                
                setDrawCircles(false)
                
                setDrawValues(false)
                
                if (isTypeSelected && type == 1) {
                    setDrawFilled(true)
                    lineWidth =1.3f
                    fillDrawable = resources.getDrawable(R.drawable.bg_sm_chart_fill_red)
                    fillFormatter = IFillFormatter { _, dataProvider -> dataProvider.yChartMin }
                } else {
                    setDrawFilled(false)
                }
            }
            if (type == 1) {
                dataSets.add(setCurrent)
            } else {
                // 这段代码保证红线会被画在灰线下边
                dataSets.add(0, setCurrent)
            }
        }
        line_chart_income.apply {
            // When both lists are empty this sets an empty LineData.
            data = LineData(dataSets)
            invalidate()
        }
    }

    internal fun setParentHScroll(enable: Boolean) {
        // Walks up from contentView to the first VerticalScrollView ancestor; nothing happens when
        // there is no contentView or no such ancestor.
        var parent: ViewParent? = if (contentView == null) null else contentView.parent
        while (parent != null && parent !is VerticalScrollView) {
            parent = parent.parent
        }
        if (parent != null) {
            (parent as VerticalScrollView).setCanHScroll(enable)
        }
    }
    
    private fun updateTypeface() {
        // The label whose curve fill is selected is drawn bold, the other plain.
        if (nameSelected) {
            tv_sm_mgr_income_name.typeface = Typeface.DEFAULT_BOLD
        }else {
            tv_sm_mgr_income_name.typeface = Typeface.DEFAULT
        }
        
        if (legendSelected) {
            tv_lenged_click2.typeface = Typeface.DEFAULT_BOLD
        }else {
            tv_lenged_click2.typeface = Typeface.DEFAULT
        }
    }
    
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_sm_mgr_income_name -> {
                // Builds with the negated flag before flipping it. From an unfilled state,
                // buildChartData(true, 1) fills the red curve on top and nameSelected becomes
                // true. A second click builds unfilled and clears it.
                buildChartData(!nameSelected, 1)
                nameSelected = !nameSelected

                // Selecting the name clears the legend selection, so at most one curve is filled.
                legendSelected = false
                // Set on every click of either label.
                AdpSmMgrIncomeChartPager.chartReady = true
    
                // Publishes the state for refreshChart: 1 when the name is selected, otherwise 0.
                if (nameSelected) {
                    AdpSmMgrIncomeChartPager.selectedIndex = 1
                } else {
                    if (legendSelected) {
                        AdpSmMgrIncomeChartPager.selectedIndex = 2
                    }else {
                        AdpSmMgrIncomeChartPager.selectedIndex = 0
                    }
                }
            }
            R.id.tv_lenged_click2 -> {
                // Same toggle for the gray curve: build with the negated flag, flip it, clear the
                // name selection, then publish 2 or 0.
                buildChartData(!legendSelected, 2)
                legendSelected = !legendSelected

                nameSelected = false
                AdpSmMgrIncomeChartPager.chartReady = true
                if (nameSelected) {
                    AdpSmMgrIncomeChartPager.selectedIndex = 1
                } else {
                    if (legendSelected) {
                        AdpSmMgrIncomeChartPager.selectedIndex = 2
                    }else {
                        AdpSmMgrIncomeChartPager.selectedIndex = 0
                    }
                }
            }
        }
    
        // Runs after either label click so both typefaces match the new flags.
        updateTypeface()
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onDestroyView() {
        // cancelChildren stops any running chart load but leaves the scope's job active, so a
        // later view can still launch loads.
        scope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    /** A view of this page's layout by id, as the chart loaders look it up. */
    internal fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
