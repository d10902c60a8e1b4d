/*
 * Dialog that lets the user pick a peer fund to compare with the fund passed in its arguments,
 * then draws both return series as grouped bars. It switches between three panels in one layout:
 * item1 shows the starting fund and a search button, item3 holds keyword search with paged
 * results, and item2 holds the comparison chart. stepType records which panel opened search, so
 * cancel returns there. Search and chart requests share one callback, onReqNetFinished, which
 * picks a branch by the handle type sent with each request. Chart data flows through
 * bindIncomeArea into fillChartData, which collects values for setAxisRange before the BarData is
 * set.
 */
package com.evlavo.fund.simu.archive.sdjd

import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import com.evlavo.component.widgets.ClearableEdittext
import com.evlavo.fund.base.BaseDialogFragment
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter
import com.evlavo.fund.chart.mpchart.bar.HbBarChart
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.PkRiskSearch
import com.evlavo.fund.simu.entity.SmPkIncomeAreaBody
import com.evlavo.fund.simu.view.ChartStyler
import com.evlavo.hbrefresh.layout.SmartRefreshLayout
import com.evlavo.hbrefresh.layout.api.RefreshEvent
import com.evlavo.hbrefresh.layout.listener.OnRefreshListener
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.SysUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.ViewUtils

import java.util.Collections

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class SmYdhbQuickPkDlg : BaseDialogFragment(), ClearableEdittext.EditChangedListener, IReqNetFinished {
  companion object Factory{
    /**
     * Arguments are expected to carry IT_ID, IT_NAME and IT_VALUE_1, which initArgsAndViews reads
     * once.
     */
    fun newInstance(bundle: Bundle?): SmYdhbQuickPkDlg {
      return SmYdhbQuickPkDlg().apply {
        arguments = bundle
      }
    }
  }
  /**
   * Page size sent with each search request; the paging check compares the accumulated list
   * against the server's totalCount, not against this value.
   */
  private val PAGE_SIZE = 20
  /**
   * Handle types sent with each request and returned in ReqNetOpt, so onReqNetFinished can tell a
   * search page (1) from chart data (2).
   */
  private val SOURCE_SEARCH = 1
  private val SOURCE_FUND = 2
  private lateinit var refreshLayout: SmartRefreshLayout
  private lateinit var lvSearch: ListView
  private lateinit var laySearchEmpty: View
  private var fundCode: String? = null
  private var fundName: String? = null
  /**
   * Numeric text for the fund's years, which describeYearRange turns into the peer-range wording.
   */
  private var fundValue1: String? = null
  /**
   * 关闭
   */
  private lateinit var ivClose: ImageView

  /**
   * item1
   */
  private lateinit var layItem1: View

  /**
   * 基金名称
   */
  private lateinit var tvFundName: TextView

  /**
   * 搜索
   */
  private lateinit var tvSearch: TextView

  /**
   * 提示
   */
  private lateinit var tvQuickHint: TextView

  /**
   * item2
   */
  private lateinit var layItem2: View

  /**
   * fund 1
   */
  private lateinit var tvFundName1: TextView

  /**
   * fund 2
   */
  private lateinit var tvFundName2: TextView

  /**
   * pk 区间
   */
  private lateinit var tvPkArea: TextView

  /**
   * jjbh1Legend click
   */
  private lateinit var layPkLengedClick: View

  /**
   * jjbh1Legend
   */
  private lateinit var tvFundLengedColor: TextView

  /**
   * jjbh1Value
   */
  private lateinit var tvFundValue: TextView

  /**
   * jjbh2Legend
   */
  private lateinit var tvBaseLenged: TextView

  /**
   * jjbh2Value
   */
  private lateinit var tvBaseValue: TextView

  private lateinit var barChart: HbBarChart

  /**
   * ProgressBar
   */
  private lateinit var progressBar: ProgressBar

  private lateinit var bgChartLeftView: View

  /**
   * 简要说明
   */
  private lateinit var tvPkLegend: TextView

  /**
   * 切换股基
   */
  private lateinit var tvPkChange: TextView

  private lateinit var layItem3: View
  private lateinit var tvCancelSearch: TextView
  private lateinit var etSearch: ClearableEdittext
  private lateinit var layListDataUI: View
  private lateinit var adpSearch: FundSearchAdapter
  /**
   * Last chart response, kept so the bar selection listener can look up the raw jjbh1/jjbh2
   * strings for the tapped row.
   */
  private var incomeAreaBody: SmPkIncomeAreaBody? = null
  private var selectedItem: PkRiskSearch.Item? = null
  /**
   * 1-based page of the current search: reset to 1 on every keyword change, incremented by
   * load-more and decremented again if that page fails.
   */
  private var pageIndex: Int = 1
  private var searchKeyword: String = ""
  private var searchList: MutableList<PkRiskSearch.Item> = mutableListOf()
  private var totalCount: Int = 0
  /**
   * 1 when search was opened from item1 and 2 when it was opened from item2; cancel uses it to
   * return to the same panel.
   */
  private var stepType = 0
  private var panelState = 0
  /**
   * Parsed fund and benchmark values of the current chart, refilled by fillChartData and read by
   * setAxisRange to size the left axis.
   */
  private val minMaxLineFundList: MutableList<Float> = mutableListOf()
  private val minMaxLineBaseList: MutableList<Float> = mutableListOf()


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Back and outside taps cannot dismiss the dialog; the close icon's dismiss() is the way out.
    isCancelable = false
  }

  override fun buildDialog(): Dialog {
    val builder = Dialog(activity!!, R.style.cpay_MyDialog)
    val layoutInflater = LayoutInflater.from(activity)
    val contentView = layoutInflater.inflate(R.layout.dlg_sm_sdjd_ydhb_quick_pk_layout, null)
    builder.setContentView(contentView)
    initArgsAndViews(contentView)
    val dialogWindow = builder.window
    val layoutParams: WindowManager.LayoutParams? = dialogWindow?.run { attributes }
    // Width is 90% of the screen, with the integer division done first: a 1080-pixel screen gives
    // 1080 / 10 * 9 = 972.
    layoutParams?.width = SysUtils.getWidth(activity) / 10 * 9
    builder.window?.setAttributes(layoutParams)
    return builder
  }

  private fun initArgsAndViews(view: View) {
    ivClose = view.findViewById(R.id.iv_close)
    ivClose.setOnClickListener { v -> dismiss() }
    fundCode = arguments?.getString("IT_ID")
    fundName = arguments?.getString("IT_NAME")
    fundValue1 = arguments?.getString("IT_VALUE_1")
    // Arguments are read before binding because bindItem1Views writes fundName and the year hint
    // into views at once.
    bindItem1Views(view)
    bindItem2Views(view)
    bindItem3Views(view)
    layItem1.visibility = View.VISIBLE
    layItem2.visibility = View.GONE
    // Only item1 shows at start; item2 appears once a search result is picked.
    layItem3.visibility = View.GONE
  }

  private fun bindItem1Views(view: View) {
    layItem1 = view.findViewById(R.id.lay_ydhb_quick_item1)
    tvFundName = view.findViewById(R.id.tv_ydhb_quick_pk_fund)
    tvSearch = view.findViewById(R.id.tv_ydhb_quick_pk_search)
    tvQuickHint = view.findViewById(R.id.tv_ydhb_quick_pk_hint)

    tvFundName.text = fundName
    // The hint embeds the year band, so an IT_VALUE_1 of "2.5" gives 超2年不满3年.
    tvQuickHint.text = "注：只可以选择同类基金进行对比，同类基金范围：同策略下" + describeYearRange(fundValue1) + "的所有基金。"
    tvSearch.setOnClickListener {
      layItem1.visibility = View.GONE
      layItem3.visibility = View.VISIBLE
      etSearch.requestFocus()
      // The keyboard request is posted 100 ms later, after the panel switch and the focus request.
      etSearch.postDelayed({ ViewUtils.setSoftInputShown(etSearch, true) }, 100)
      stepType = 1
      panelState = 3
    }
  }

  private fun bindItem2Views(view: View) {
    layItem2 = view.findViewById(R.id.lay_ydhb_quick_item2)
    tvFundName1 = view.findViewById(R.id.tv_ydhb_quick_pk_fund1)
    tvFundName2 = view.findViewById(R.id.tv_ydhb_quick_pk_fund2)
    tvPkArea = view.findViewById(R.id.tv_ydhb_quick_pk_area)
    layPkLengedClick = view.findViewById(R.id.lay_ydhb_quick_pk_lenged_click)
    tvFundLengedColor = view.findViewById(R.id.tv_ydhb_marker_lenged)
    tvFundValue = view.findViewById(R.id.tv_ydhb_value1)
    tvBaseLenged = view.findViewById(R.id.tv_ydhb_marker_base_lenged)
    tvBaseValue = view.findViewById(R.id.tv_ydhb_value2)
    barChart = view.findViewById(R.id.bar_chart_quick_pk)
    progressBar = view.findViewById(R.id.pb_ydhb_quick)
    bgChartLeftView = view.findViewById(R.id.iv_ydhb_quick_pkbg)
    tvPkLegend = view.findViewById(R.id.tv_ydhb_quick_pk_chart_legend)
    tvPkChange = view.findViewById(R.id.tv_ydhb_quick_pk_change)

    // Chart styling and listeners are installed once here; data arrives later through
    // bindIncomeArea.
    setupChart(barChart)

    tvFundName1.text = fundName
    // selectedItem is still null while views are bound, so the second name stays empty until a
    // search result is chosen.
    tvFundName2.text = selectedItem?.jjjc

    // tvPkChange添加下划线
    tvPkChange.paint.flags = tvPkChange.paint.flags or Paint.UNDERLINE_TEXT_FLAG

    tvFundName2.setOnClickListener {
      layItem2.visibility = View.GONE
      layItem3.visibility = View.VISIBLE
      etSearch.requestFocus()
      etSearch.postDelayed({ ViewUtils.setSoftInputShown(etSearch, true) }, 100)
      stepType = 2
      panelState = 3
      // Leaving the chart clears any highlighted bar and puts the date-range text back in place of
      // the value legend, so a stale selection is not shown on return.
      barChart.highlightValues(null)
      layPkLengedClick.visibility = View.GONE
      tvPkArea.visibility = View.VISIBLE
    }

    tvPkChange.setOnClickListener {
      layItem2.visibility = View.GONE
      layItem3.visibility = View.VISIBLE
      etSearch.requestFocus()
      etSearch.postDelayed({ ViewUtils.setSoftInputShown(etSearch, true) }, 100)
      stepType = 2
      panelState = 3
      barChart.highlightValues(null)
      layPkLengedClick.visibility = View.GONE
      tvPkArea.visibility = View.VISIBLE
    }

    // A touch that reaches the panel itself clears the highlight; returning false leaves the event
    // unconsumed, so normal touch handling continues.
    layItem2.setOnTouchListener { v, event ->
      barChart.highlightValues(null)
      layPkLengedClick.visibility = View.GONE
      tvPkArea.visibility = View.VISIBLE
      false
    }

    layPkLengedClick.setOnTouchListener { v, event ->
      barChart.highlightValues(null)
      layPkLengedClick.visibility = View.GONE
      tvPkArea.visibility = View.VISIBLE
      false
    }
  }

  private fun bindItem3Views(view: View) {
    layItem3 = view.findViewById(R.id.lay_ydhb_quick_item3)
    tvCancelSearch = view.findViewById(R.id.tv_ydhb_quick_pk_search_cancel)
    etSearch = view.findViewById(R.id.et_ydhb_quick_pk_search)
    layListDataUI = view.findViewById(R.id.lay_ydhb_quick_pk_maxview)
    refreshLayout = view.findViewById(R.id.refresh_layout)
    lvSearch = view.findViewById(R.id.lv_ydhb_quick_pk_search)
    laySearchEmpty = view.findViewById(R.id.lay_ydhb_quick_pk_search_empty)
    etSearch.setEditChangedListener(this)
    // Cancel Search
    tvCancelSearch.setOnClickListener {
      layItem3.visibility = View.GONE
      // Returns to whichever panel opened the search. Clearing the text also fires onTextChanged
      // with an empty keyword, which hides both the list and the empty view.
      if (stepType == 1) {
        layItem1.visibility = View.VISIBLE
      } else {
        layItem2.visibility = View.VISIBLE
      }
      etSearch.setText("")
      pageIndex = 1
      searchList.clear()
      adpSearch.setItems(searchList, true)
      ViewUtils.setSoftInputShown(view, false)
    }
// Search Result
    refreshLayout.setEnableOverScrollDrag(false)
    // Only pulling up to load the next page is enabled; pull-to-refresh stays off and onRefresh is
    // empty.
    refreshLayout.setEnableRefresh(false)
    refreshLayout.setEnableLoadMore(true)
    refreshLayout.setOnRefreshListener(object : OnRefreshListener {
      override fun onLoadMore(refreshlayout: RefreshEvent) {
        // The page advances before the request; a failed response decrements it again in
        // onReqNetFinished.
        pageIndex++
        requestSearch()
      }

      override fun onRefresh(refreshlayout: RefreshEvent) {}
    })
    lvSearch.setOnItemClickListener { parent, v, position, id ->
      // Search Item Click
      layItem3.visibility = View.GONE
      layItem2.visibility = View.VISIBLE
      // position indexes searchList directly, because it is the same list the adapter was given.
      selectedItem = searchList[position]
      tvFundName2.setText(selectedItem?.jjjc)
      tvPkLegend.setText(selectedItem?.jjjc)
      progressBar.visibility = View.VISIBLE
      // Fetches both funds' series, with the codes joined as "fundCode,jjdm". The handle type 2
      // equals SOURCE_FUND, so the response goes to the chart branch, which also hides the
      // progress bar.
      SimuRequests.getPkIncomeArea(
        "${fundCode},${selectedItem?.jjdm}",
        "3",
        "1",
        2,
        this
      )
      // Search state is reset after the request, so going back to search starts empty.
      etSearch.setText("")
      pageIndex = 1
      searchList.clear()
      adpSearch.setItems(searchList, true)
      ViewUtils.setSoftInputShown(v, false)
    }
    // The adapter holds the same searchList instance that updateSearchResult changes.
    adpSearch = FundSearchAdapter(activity, searchList)
    lvSearch.adapter = adpSearch
  }

  /**
   * Sends the current keyword and page; it serves first pages from onTextChanged and later pages
   * from load-more.
   */
  private fun requestSearch() {
    // Request search list.
    SimuRequests.searchRisk(
      fundCode,
      searchKeyword,
      "1",
      "${pageIndex}",
      "${PAGE_SIZE}",
      SOURCE_SEARCH,
      this
    )
  }

  /**
   * Maps a years figure to a band label using half-open ranges: 1 ≤ y < 2, 2 ≤ y < 3, 3 ≤ y < 5
   * and y ≥ 5. Anything lower, including the 0f default, gives 不满1年, and empty input gives "--".
   */
  private fun describeYearRange(fundValue: String?): String {
    return if (StringUtils.isEmpty(fundValue)) {
      "--"
    } else {
      val years = NumberUtils.parseGroupedFloat(
        fundValue,
        0f
      )
      if (years >= 1 && years < 2) {
        "超1年不满2年"
      } else if (years >= 2 && years < 3) {
        "超2年不满3年"
      } else if (years >= 3 && years < 5) {
        "超3年不满5年"
      } else if (years >= 5) {
        "满5年"
      } else {
        "不满1年"
      }
    }
  }

  /**
   * Every edit restarts paging at 1 and sends a new request. An empty keyword instead clears the
   * results and hides the list and the empty view without sending a request.
   */
  override fun onTextChanged(
    editText: EditText?,
    s: CharSequence?,
    start: Int,
    before: Int,
    count: Int
  ) {
    pageIndex = 1
    searchKeyword = editText?.text.toString()
    if (StringUtils.isEmpty(searchKeyword)) {
      searchList.clear()
      adpSearch.setItems(searchList, true)
      layListDataUI.visibility = View.GONE
      laySearchEmpty.visibility = View.GONE
    } else {
      requestSearch()
    }
  }

  /**
   * 显示数据或空白展示
   */
  private fun updateSearchResult(data: List<PkRiskSearch.Item>?) {
    // On the first page, an empty or null response clears old results; on later pages it leaves
    // the loaded rows in place.
    if (data.isNullOrEmpty() && pageIndex == 1) {
      searchList.clear()
    }
    data?.let {
      if (it.isNotEmpty()) {
        // Page 1 replaces the list and later pages append: with totalCount 45 and 20 per page, the
        // size goes 20, 40, 45.
        if (pageIndex == 1) {
          searchList.clear()
        }
        searchList.addAll(it)
      }
    }
    if (searchList.isEmpty()) {
      layListDataUI.visibility = View.GONE
    } else {
      layListDataUI.visibility = View.VISIBLE
    }
    // 是否继续加载更多
    if (!data.isNullOrEmpty() && searchList.size < totalCount) {
      refreshLayout.setNoMoreData(false)
      refreshLayout.finishLoadMore(100)
      refreshLayout.setEnableLoadMore(true)
    } else {
      refreshLayout.setNoMoreData(true)
      refreshLayout.finishLoadMore(0)
      refreshLayout.setEnableLoadMore(false)
    }
    // Keywords go to the adapter before the items, so the refreshed rows use the current keyword.
    adpSearch.setKeywords(searchKeyword)
    adpSearch.setItems(searchList, true)
  }

  override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
    val opt: ReqNetOpt = result.mReqOpt as ReqNetOpt
    // Both request kinds report here, and the handle type picks the branch.
    when (opt.getHandleType()) {
      SOURCE_SEARCH -> {
        if (result.isSuccess && result.mData != null) {
          val responseDto: PkRiskSearch = result.mData as PkRiskSearch
          totalCount = NumberUtils.parseIntOrDefault(responseDto.totalCount, 0)
          updateSearchResult(responseDto.dataList)
        } else {
          // A failed page undoes the increment, so the next load-more asks for the same page
          // again.
          pageIndex--
        }
        // The empty view follows the accumulated list, so a failed later page does not hide
        // results already shown.
        if (searchList.isEmpty()) {
          laySearchEmpty.visibility = View.VISIBLE
        } else {
          laySearchEmpty.visibility = View.GONE
        }
      }
      SOURCE_FUND -> {
        progressBar.visibility = View.GONE
        if (result.isSuccess && result.mData != null) {
          // Stored before binding because the selection listener reads rows from it.
          incomeAreaBody = result.mData as SmPkIncomeAreaBody
          bindIncomeArea(barChart, incomeAreaBody)
        } else {
          // 无数据时显示无数据文字
          bindIncomeArea(barChart, null)
        }
      }
    }
  }

  override fun onSelectionChanged(editText: EditText?, start: Int, end: Int) {}

  override fun onFocusChanged(editText: EditText?, hasFocus: Boolean) {}

  private fun setupChart(chart: HbBarChart) {
    chart.description.isEnabled = false
    // An empty no-data text keeps the chart blank while the first request runs; bindIncomeArea
    // sets a message when the result is empty.
    chart.setNoDataText("")
    chart.setExtraTopOffset(0.0f)
    chart.setExtraBottomOffset(20.0f)
    chart.setExtraLeftOffset(0.0f)
    chart.setExtraRightOffset(0.0f)
    chart.setDrawBarShadow(false)
    chart.description.isEnabled = false
    chart.setPinchZoom(false)
    chart.setScaleEnabled(false)
    chart.setDrawGridBackground(false)
    chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
    chart.xAxis.setDrawGridLines(false)
    chart.xAxis.setDrawAxisLine(true)
    chart.xAxis.axisLineColor = ContextCompat.getColor(
      activity!!,
      R.color.cl_eaeaea
    )
    chart.xAxis.textColor = ContextCompat.getColor(activity!!, R.color.cl_4b4e61)
    chart.xAxis.textSize = 11f
    chart.xAxis.setEnabled(true)
    // Granularity 1 matches one x unit per row, and centred labels sit under each bar group.
    chart.xAxis.granularity = 1f
    //是否重新设置标签使其居中
    chart.xAxis.setCenterAxisLabels(true)
    val leftAxis = chart.axisLeft
    leftAxis.setDrawLabels(true)
    leftAxis.setDrawAxisLine(false)
    leftAxis.setDrawGridLines(true)
    leftAxis.gridColor = ContextCompat.getColor(activity!!, R.color.cl_eaeaea)

    // Three forced labels is only the starting layout; setAxisRange resets the count and bounds
    // for each data set.
    leftAxis.setLabelCount(3, true)
    leftAxis.setDrawZeroLine(true)
    leftAxis.zeroLineColor = ContextCompat.getColor(activity!!, R.color.cl_eaeaea)
    leftAxis.textColor = ContextCompat.getColor(activity!!, R.color.cl_999999)
    leftAxis.zeroLineWidth = 0.7f
    leftAxis.setEnabled(true)
    leftAxis.setValueFormatter(DecimalValueFormatter(0, true))

    val rightAxis = chart.axisRight
    rightAxis.setEnabled(false)

    val legend = chart.legend
    legend.setEnabled(false)

    chart.setCustomGridBgAndHighLightStyle(false, true)
    chart.setAutoRenderHightLight(false)

    chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
      override fun onValueSelected(e: Entry?, h: Highlight?) {
        // Selecting a bar swaps the date-range text for the value legend of that row.
        layPkLengedClick.visibility = View.VISIBLE
        tvPkArea.visibility = View.GONE
        try {
          val barData = chart.data as BarData
          // Both data sets use x positions 0..n-1, so the entry index in either set is the row
          // index in incomeAreaBody.dataList.
          val dataSet = barData.dataSets[h?.dataSetIndex ?: 0]
          val index = dataSet.getEntryIndex(e as BarEntry?)

          // 按基金涨跌设置图例颜色，无数据时置灰
          val jjbh1: String? = incomeAreaBody?.dataList?.get(index)?.jjbh1
          // -99999f is the fallback passed to the parser. The dot is red above zero and green at
          // or below zero, and it turns gray when the fallback came back.
          val fundRate: Float = NumberUtils.parseGroupedFloat(jjbh1, -99999f)
          if (fundRate > 0) {
            tvFundLengedColor.setBackgroundResource(R.drawable.xml_dot_red)
          } else {
            tvFundLengedColor.setBackgroundResource(R.drawable.xml_dot_green)
          }
          if (fundRate == -99999f) {
            tvFundLengedColor.setBackgroundResource(R.drawable.xml_pk_doc_gray)
          }
          FormatUtils.setText(tvFundValue, jjbh1)

          val jjbh2: String? = incomeAreaBody?.dataList?.get(index)?.jjbh2
          FormatUtils.setText(tvBaseValue, jjbh2)
          tvBaseLenged.text = FormatUtils.formatText(selectedItem?.jjjc, 0, "--")
        } catch (exception: Exception) {
          exception.printStackTrace()
        }
      }

      override fun onNothingSelected() {
      }
    })

    chart.setOnChartGestureListener(object : ChartGestureAdapter() {
      override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        // Ending a drag with up or cancel clears the highlight, so scrolling the chart drops the
        // selected bar's values.
        if ((me != null && me.action == MotionEvent.ACTION_CANCEL
              || me != null && me.action == MotionEvent.ACTION_UP)
          && lastPerformedGesture == ChartTouchListener.ChartGesture.DRAG
        ) {
          chart.highlightValues(null)
          layPkLengedClick.setVisibility(View.GONE)
          tvPkArea.setVisibility(View.VISIBLE)
        }
      }
    })
  }

  /**
   * Empty or null data, including a failed chart request, clears the chart and draws a no-data
   * message with a custom paint. Otherwise the x labels and date-range text are set before the
   * bars.
   */
  fun bindIncomeArea(chart: HbBarChart, data: SmPkIncomeAreaBody?) {
    val dataList = data?.dataList
    if (dataList == null || dataList.isEmpty()) {
      chart.clear()
      val p = Paint(Paint.ANTI_ALIAS_FLAG)
      p.color = Color.parseColor("#E1E1E1")
      p.textAlign = Paint.Align.CENTER
      p.textSize = Utils.convertDpToPixel(25f)

      chart.setPaint(p, 7)
      chart.setNoDataText("暂无数据")
      chart.invalidate()
      return
    }
    if (data != null) {
      chart.xAxis.valueFormatter = HbdateAxisFormatter(data)
      // The text takes the last row's hbdate as the start and the first row's as the end.
      tvPkArea.text = "同区间：${dataList[dataList.size - 1].hbdate}至${dataList[0].hbdate}"
    }
    fillChartData(chart, dataList)
  }

  /**
   * 填充数据
   */
  private fun fillChartData(chart: HbBarChart, dataList: List<SmPkIncomeAreaBody.Item>?) {
    // Cleared so that setAxisRange sees only this data set.
    minMaxLineFundList.clear()
    minMaxLineBaseList.clear()

    var jjbh1: Float
    var jjbh2: Float
    //基金
    val values1 = ArrayList<BarEntry>()
    // 基准
    val values2 = ArrayList<BarEntry>()
    val col1 = ArrayList<Int>()
    val col2 = ArrayList<Int>()
    dataList?.let {
      // component2() supplies the fund bars and component3() the benchmark bars; row i becomes x =
      // i in both sets.
      for (i in 0 until dataList.size) {
        jjbh1 = NumberUtils.parseGroupedFloat(
          dataList[i].component2(),
          0f
        )
        values1.add(
          BarEntry(
            i.toFloat(),
            jjbh1
          )
        )
        minMaxLineFundList.add(jjbh1)
        // Fund bar colour is chosen per row by sign, with zero counted as non-negative; benchmark
        // bars all use cl_bbbdcb.
        if (jjbh1 >= 0) {
          col1.add(-34696)
        } else {
          col1.add(-8468354)
        }
      }
      for (i in 0 until dataList.size) {
        jjbh2 = NumberUtils.parseGroupedFloat(
          dataList[i].component3(),
          0f
        )
        values2.add(
          BarEntry(
            i.toFloat(),
            jjbh2
          )
        )
        minMaxLineBaseList.add(jjbh2)
        col2.add(ContextCompat.getColor(activity!!, R.color.cl_bbbdcb))
      }
      // Runs after both loops, so both value lists are complete.
      setAxisRange(chart)

      val sets: ArrayList<IBarDataSet> = ArrayList()
      // create a dataset
      val set1 = BarDataSet(values1, "")
      set1.setColors(col1)
      set1.setDrawValues(false)
      // 控制是否可以被点击高亮
      set1.isHighlightEnabled = true
      set1.highLightColor = ContextCompat.getColor(activity!!, R.color.cl_999999)
      set1.highLightAlpha = 60
      set1.axisDependency = YAxis.AxisDependency.LEFT
      sets.add(set1)
      val set2 = BarDataSet(values2, "")
      set2.setColors(col2)
      set2.setDrawValues(false)
      // 控制是否可以被点击高亮
      set2.isHighlightEnabled = true
      set2.highLightColor = ContextCompat.getColor(activity!!, R.color.cl_999999)
      set2.highLightAlpha = 60
      set2.axisDependency = YAxis.AxisDependency.LEFT
      sets.add(set2)
      //设置x轴起始点
      chart.xAxis.axisMinimum = 0f
      chart.xAxis.axisMaximum = (dataList.size).toFloat()
      val data = BarData(set1, set2)
      // Two bars of 0.19 with 0.01 spacing plus a 0.6 group gap give 2 × (0.19 + 0.01) + 0.6 =
      // 1.0, so each group fills one x unit and n groups fill the 0..n axis set above.
      data.barWidth = 0.19f
      data.groupBars(0f, 0.6f, 0.01f)
      data.isHighlightEnabled = true
      chart.data = data

      chart.invalidate()
      //限制当前表格可见范围最大为x 条数据
      chart.setVisibleXRangeMaximum(5f)
      // 左边背景视图占位适配
      val layoutParams: FrameLayout.LayoutParams =
        bgChartLeftView.layoutParams as FrameLayout.LayoutParams
      // contentLeft is read after the data is set, when the chart has worked out its offsets, so
      // the background view starts where the plotted area starts.
      layoutParams.leftMargin = chart.viewPortHandler.contentLeft().toInt()
      bgChartLeftView.requestLayout()
    }

  }

  // Bar坐标轴动态范围调整
  private fun setAxisRange(chart: BarChart?) {
    // Fund and benchmark extremes are merged, so both series fit on the one left axis.
    var minValue =
      if (minMaxLineFundList.isNotEmpty()) Collections.min(minMaxLineFundList) else 0.0f
    var maxValue =
      if (minMaxLineFundList.isNotEmpty()) Collections.max(minMaxLineFundList) else 0.0f
    val basebarMin =
      if (minMaxLineBaseList.isNotEmpty()) Collections.min(minMaxLineBaseList) else 0.0f
    val basebarMax = if (minMaxLineBaseList.isNotEmpty()) Collections
      .max(minMaxLineBaseList) else 0.0f
    // 以基金和基准数据全量来计算
    minValue = min(minValue, basebarMin)
    maxValue = max(maxValue, basebarMax)
    // ChartStyler.roundToStep gives the rounded axis ends; the branches below may halve them when
    // the data uses less than half.
    val maxBar = ChartStyler.roundToStep(maxValue, true, 10)
    val minBar = ChartStyler.roundToStep(minValue, false, 10)
    // When all values are non-negative the axis starts at 0. For example, maxValue 8 with maxBar
    // 20 gives 8 < 10, so the axis is 0..10 with 2 labels; otherwise it is 0..maxBar with 3.
    if (minValue >= 0) {
      if (abs(maxValue) < abs(maxBar) / 2f) {
        chart?.axisLeft?.setLabelCount(2, true)
        chart?.axisLeft?.axisMinimum = 0f
        chart?.axisLeft?.axisMaximum = maxBar / 2
      } else {
        chart?.axisLeft?.setLabelCount(3, true)
        chart?.axisLeft?.axisMinimum = 0f
        chart?.axisLeft?.axisMaximum = maxBar
      }
    } else if (maxValue <= 0) {
      if (abs(minValue) < abs(minBar) / 2f) {
        chart?.axisLeft?.setLabelCount(2, true)
        chart?.axisLeft?.axisMaximum = 0f
        chart?.axisLeft?.axisMinimum = minBar / 2
      } else {
        chart?.axisLeft?.setLabelCount(3, true)
        chart?.axisLeft?.axisMaximum = 0f
        chart?.axisLeft?.axisMinimum = minBar
      }
    } else if (minValue * maxValue < 0) {
      // 0 axis can displayed.
      val barCompare = max(abs(minBar), abs(maxBar)).toInt()
      //以最大数算法计算出5个坐标轴值如下等
      // [barCompare , barCompare /2, 0 ,-barCompare/2, -barCompare]
      if (abs(minValue) > (barCompare / 2f) && abs(maxValue) > (barCompare / 2f)) {
        chart?.axisLeft?.setLabelCount(5, true)
        chart?.axisLeft?.axisMaximum = barCompare.toFloat()
        chart?.axisLeft?.axisMinimum = (-barCompare).toFloat()
      } else if (abs(minValue) <= (barCompare / 2f) && abs(maxValue) <= (barCompare / 2f)) {
        // [barCompare/2 , 0, -barCompare/2]
        chart?.axisLeft?.setLabelCount(3, true)
        chart?.axisLeft?.axisMaximum = barCompare / 2f
        chart?.axisLeft?.axisMinimum = -barCompare / 2f
      } else {
        // 四项：minValue>=barCompare/2, maxValue< barCompare/2=>[barCompare/2 , 0, -barCompare/2, -barCompare]
        // 否则：[barCompare , barCompare/2, 0, -barCompare/2]
        chart?.axisLeft?.setLabelCount(4, true)
        // With min -4, max 18 and barCompare 20, only the max passes 10, so the axis runs -10..20
        // with labels 20, 10, 0, -10.
        if (abs(minValue) >= (barCompare / 2f) && abs(maxValue) < (barCompare / 2f)) {
          chart?.axisLeft?.axisMaximum = barCompare / 2f
          chart?.axisLeft?.axisMinimum = (-barCompare).toFloat()
        } else {
          chart?.axisLeft?.axisMaximum = barCompare.toFloat()
          chart?.axisLeft?.axisMinimum = -barCompare / 2f
        }
      }
    }
  }
}
