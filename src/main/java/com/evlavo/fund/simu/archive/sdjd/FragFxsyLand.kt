/*
 * Plots funds on a scatter chart with volatility on the x axis and income on the y axis, and
 * overlays position-dependent views: average lines, a shaded quadrant, value labels and a floating
 * card for the tapped point. The view model emits an eight-element list, which bindEvents unpacks
 * into applyChartData before swapping in a FragPkRiskFunds list. A bus click event drives
 * showFloatView and the view model's title and check state. Every overlay position comes from
 * converting chart values to pixels with the left-axis transformer, so it depends on the chart's
 * current content rectangle. configureChart runs once in onInitView, before any data event can be
 * drawn.
 */
package com.evlavo.fund.simu.archive.sdjd

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.ScatterData
import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.base.frag.AbsBindingFrag
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter
import com.evlavo.fund.simu.BindingIds
import com.evlavo.fund.simu.ProductRouter
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.databinding.FragFxsyLandBinding
import com.evlavo.fund.simu.entity.PkRiskSearch
import com.evlavo.fund.simu.entity.SmPkRiskIncomeBody
import com.evlavo.fund.simu.pk.FragPkRiskFunds
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils

/**
 * <p>Description: 风险收益视图</p>
 */
class FragFxsyLand : AbsBindingFrag<FragFxsyLandBinding, FxsyVM>() {

    override fun getLayoutId(): Int {
        return R.layout.frag_fxsy_land
    }

    override fun getBindingVariable(): Int {
        return BindingIds.vm
    }

    /**
     * Hides the host toolbar only when the host is an AtyEmpty. The chart gets its fixed
     * appearance here, before any data event arrives.
     */
    override fun onInitView(root: View, savedInstanceState: Bundle?) {
        (activity as? AtyEmpty)?.toolbar?.visibility = View.GONE
        configureChart()
    }

    /**
     * Registers two observers on this fragment: one for the view model's chart payload and one for
     * bubble clicks published on the event bus.
     */
    override fun bindEvents() {
        viewModel.eventHolder
            .event
            .observe(this, Observer { dataList ->
                if (dataList == null)
                    return@Observer
                // The payload is positional: minY, maxY, minX, maxX, markerType (Int), volatility
                // text, income text, then the ScatterData. A null list or any other length is
                // ignored.
                if (dataList.size != 8)
                    return@Observer
                applyChartData(dataList[0] as Float, dataList[1] as Float, dataList[2] as Float, dataList[3] as Float, dataList[4] as Int, dataList[5] as String, dataList[6] as String, dataList[7] as ScatterData)
                // Each accepted payload replaces whatever is in lay_fund_container with a new
                // FragPkRiskFunds, handing it the current viewModel.items under IT_ENTITY with
                // IT_STATUS set to false.
                val transaction = activity!!.supportFragmentManager.beginTransaction()
                val frag = FragPkRiskFunds()
                val bundle = Bundle()
                bundle.putParcelableArrayList("IT_ENTITY", viewModel.items)
                bundle.putBoolean("IT_STATUS", false)
                frag.arguments = bundle
                transaction.replace(R.id.lay_fund_container, frag)
                transaction.commit()
            })
        // 点击气泡
        EventBus.getInstance()
            .with("BUS_KEY_SM_PK_RISK_CLICK")
            .observeEvent(this, Observer {
                // A null event hides the card and clears both title and check. A
                // SmPkRiskIncomeBody.Item shows its card and toggles its check. A
                // PkRiskSearch.Item shows the matching fund's card only if findFundItem finds one,
                // and sets the title to its jjjc without touching the check. Any other type clears
                // title and check but leaves the card as it was.
                if (it != null) {
                    if (it is SmPkRiskIncomeBody.Item) {
                        showFloatView(true, it)
                        viewModel.title.set("")
                        viewModel.toggleCheck(it)
                    } else if (it is PkRiskSearch.Item) {
                        val fundItem = viewModel.findFundItem(it)
                        if (fundItem != null) {
                            showFloatView(true, fundItem)
                        }
                        viewModel.title.set(it.jjjc)
                    } else {
                        viewModel.title.set("")
                        viewModel.toggleCheck(null)
                    }
                } else {
                    showFloatView(false, null)
                    viewModel.title.set("")
                    viewModel.toggleCheck(null)
                }
            })
    }

    /**
     * Sets up a static, non-zoomable chart: pinch and scale are off, the background is white, and
     * a 1f light border is drawn. Only the left and bottom axes are used, with no legend and no
     * description.
     */
    private fun configureChart() {
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).setBackgroundColor(Color.WHITE)
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).description.isEnabled = false
        // 图表缩放
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).setPinchZoom(false)
        // 图表是否能够缩放
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).setScaleEnabled(false)
        // 是否显示网格背景
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).setDrawGridBackground(false)
        // 没有数据时显示的文字
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).setNoDataText("")
        // 边框
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).setBorderWidth(1f)
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).setDrawBorders(true)
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).setBorderColor(ContextCompat.getColor(requireContext(), R.color.cl_eaeaea))
        // 横轴
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).xAxis.position = XAxis.XAxisPosition.BOTTOM
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).xAxis.setDrawGridLines(false)
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).xAxis.valueFormatter = DecimalValueFormatter(0, true)
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).xAxis.axisLineColor = ContextCompat.getColor(requireContext(), R.color.cl_eaeaea)
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.cl_999999)
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).xAxis.textSize = 9f
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).xAxis.setAvoidFirstLastClipping(true)
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).xAxis.granularity = 1f
        // With force set to true, exactly three labels are drawn, at the minimum, middle and
        // maximum of the axis range; for a range of 0..20 that is 0, 10 and 20.
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).xAxis.setLabelCount(3, true)
        // 纵轴
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).axisLeft.setDrawLabels(true)
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).axisLeft.setDrawAxisLine(false)
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).axisLeft.setDrawGridLines(false)
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).axisLeft.setDrawZeroLine(false)
        // This is forced to three evenly spaced labels as well, so both axes show their bounds and
        // midpoint.
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).axisLeft.setLabelCount(3, true)
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).axisLeft.textColor = ContextCompat.getColor(
            requireContext(), R.color.cl_999999
        )
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).axisLeft.valueFormatter = DecimalValueFormatter(0, true)
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).axisLeft.isEnabled = true
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).axisRight.isEnabled = false
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).legend.isEnabled = false
        // 是否绘制在图表里面
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).setClipValuesToContent(true)
    }

    // 设置数据
    private fun applyChartData(minY: Float, maxY: Float, minX: Float, maxX: Float, markerType: Int, volatility: String, income: String, data: ScatterData) {
        // 设置横坐标范围
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).xAxis.axisMinimum = minX
        // The axis bounds come straight from the payload instead of being computed from the data,
        // so the value-to-pixel conversions below map against exactly this range.
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).xAxis.axisMaximum = maxX
        // 设置纵坐标范围
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).axisLeft.axisMinimum = minY
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).axisLeft.axisMaximum = maxY
        // Text that cannot be parsed falls back to 0f, which puts the matching average line at
        // zero on its axis.
        val income_float = NumberUtils.parseGroupedFloat(income, 0f)
        val volatility_float = NumberUtils.parseGroupedFloat(volatility, 0f)
        // Clears old limit lines so repeated payloads do not stack them. This also drops the
        // transparent lines that showFloatView adds for each tapped point.
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).xAxis.removeAllLimitLines()
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).axisLeft.removeAllLimitLines()
        // ll2 is a vertical line on the x axis at the average volatility. ll1 below is a
        // horizontal line on the y axis at the average income. Both are unlabelled.
        val ll2 = LimitLine(volatility_float, "")
        ll2.lineColor = ContextCompat.getColor(requireContext(), R.color.cl_sm_eb4547)
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).xAxis.addLimitLine(ll2)
        // 平均波动数字
        requireView().findViewById<TextView>(R.id.tv_tljj_pjsyl).text = "平均波动$volatility" + "%"
        // The label tv_tljj_pjsyl, set just above, carries the volatility text; tv_tljj_pjbdl
        // below carries the income text.
        val ll1 = LimitLine(income_float, "")
        ll1.lineColor = ContextCompat.getColor(requireContext(), R.color.cl_sm_eb4547)
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).axisLeft.addLimitLine(ll1)
        // 平均收益数字
        requireView().findViewById<TextView>(R.id.tv_tljj_pjbdl).text = "平均收益$income" + "%"
        // 设置数据
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).data = data
        // The pixel conversions further down come after the ranges and data are assigned to the
        // chart.
        requireView().findViewById<ScatterChart>(R.id.scatter_chart).invalidate()
        // 调整文字位置
        val tv2LP = requireView().findViewById<TextView>(R.id.tv_area_2).layoutParams
        // The area labels are left-aligned 6dp inside the plot's left edge, and only when their
        // parent uses FrameLayout params.
        if (tv2LP is FrameLayout.LayoutParams) {
            // 设置左边距
            tv2LP.leftMargin = (requireView().findViewById<ScatterChart>(R.id.scatter_chart).viewPortHandler.contentLeft() + DensityUtils.dip2px(6f)).toInt()
            requireView().findViewById<TextView>(R.id.tv_area_2).layoutParams = tv2LP
        }
        val tv3LP = requireView().findViewById<TextView>(R.id.tv_area_3).layoutParams
        if (tv3LP is FrameLayout.LayoutParams) {
            // 设置左边距
            tv3LP.leftMargin = (requireView().findViewById<ScatterChart>(R.id.scatter_chart).viewPortHandler.contentLeft() + DensityUtils.dip2px(6f)).toInt()
            requireView().findViewById<TextView>(R.id.tv_area_3).layoutParams = tv3LP
        }

        //================处理marker
        val syl = FloatArray(2)
        // syl uses only its y slot (average income), and byl uses only its x slot (average
        // volatility). After pointValuesToPixel, syl[1] is the pixel row of the horizontal line
        // and byl[0] is the pixel column of the vertical line.
        syl[1] = ll1.limit
        var trans = requireView().findViewById<ScatterChart>(R.id.scatter_chart).getTransformer(YAxis.AxisDependency.LEFT)
        trans!!.pointValuesToPixel(syl)
        val byl = FloatArray(2)
        byl[0] = ll2.limit
        trans!!.pointValuesToPixel(byl)
        // markerType -1 hides the shaded box. Value 1 shades the bottom-right quadrant between the
        // two lines, 2 the bottom-left, 3 the top-left, and any other value the top-right. For
        // example, with content 40..640 by 10..310, byl[0]=300 and syl[1]=160, type 1 gives left
        // 300, top 160, width 340 and height 150.
        if (markerType == -1) {
            requireView().findViewById<View>(R.id.view_marker).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.view_marker).visibility = View.VISIBLE
            val markerLP = requireView().findViewById<View>(R.id.view_marker).layoutParams
            // The box is repositioned only when its parent uses FrameLayout params; otherwise it
            // stays visible at its previous place.
            if (markerLP is FrameLayout.LayoutParams) {
                if (markerType == 1) {
                    markerLP.leftMargin = byl[0].toInt()
                    markerLP.topMargin = syl[1].toInt()
                    markerLP.width = (requireView().findViewById<ScatterChart>(R.id.scatter_chart).viewPortHandler.contentRight() - byl[0]).toInt()
                    markerLP.height = (requireView().findViewById<ScatterChart>(R.id.scatter_chart).viewPortHandler.contentBottom() - syl[1]).toInt()
                } else if (markerType == 2) {
                    markerLP.leftMargin = requireView().findViewById<ScatterChart>(R.id.scatter_chart).viewPortHandler.contentLeft().toInt()
                    markerLP.topMargin = syl[1].toInt()
                    markerLP.width = (byl[0] - requireView().findViewById<ScatterChart>(R.id.scatter_chart).viewPortHandler.contentLeft()).toInt()
                    markerLP.height = (requireView().findViewById<ScatterChart>(R.id.scatter_chart).viewPortHandler.contentBottom() - syl[1]).toInt()
                } else if (markerType == 3) {
                    markerLP.leftMargin = requireView().findViewById<ScatterChart>(R.id.scatter_chart).viewPortHandler.contentLeft().toInt()
                    markerLP.topMargin = requireView().findViewById<ScatterChart>(R.id.scatter_chart).viewPortHandler.contentTop().toInt()
                    markerLP.width = (byl[0] - requireView().findViewById<ScatterChart>(R.id.scatter_chart).viewPortHandler.contentLeft()).toInt()
                    markerLP.height = (syl[1] - requireView().findViewById<ScatterChart>(R.id.scatter_chart).viewPortHandler.contentTop()).toInt()
                } else {
                    markerLP.leftMargin = byl[0].toInt()
                    markerLP.topMargin = requireView().findViewById<ScatterChart>(R.id.scatter_chart).viewPortHandler.contentTop().toInt()
                    markerLP.width = (requireView().findViewById<ScatterChart>(R.id.scatter_chart).viewPortHandler.contentRight() - byl[0]).toInt()
                    markerLP.height = (syl[1] - requireView().findViewById<ScatterChart>(R.id.scatter_chart).viewPortHandler.contentTop()).toInt()
                }
                requireView().findViewById<View>(R.id.view_marker).layoutParams = markerLP
            }
        }
        //================处理marker end
        // 设置数值标签位置
        requireView().findViewById<TextView>(R.id.tv_tljj_pjsyl).post {
            val textLP = requireView().findViewById<TextView>(R.id.tv_tljj_pjsyl).layoutParams
            if (textLP is FrameLayout.LayoutParams) {
                // 判断宽度
                val width = requireView().findViewById<TextView>(R.id.tv_tljj_pjsyl).measuredWidth
                val posX = requireView().findViewById<ScatterChart>(R.id.scatter_chart).viewPortHandler.contentRight() - byl[0]
                if (posX > width / 2.toFloat()) {
                    // 居中显示
                    val toX = byl[0].toInt() - width / 2f
                    textLP.leftMargin = toX.toInt()
                } else {
                    // 向左侧移动
                    textLP.leftMargin = requireView().findViewById<ScatterChart>(R.id.scatter_chart).viewPortHandler.contentRight().toInt() - width
                }
                textLP.topMargin = requireView().findViewById<ScatterChart>(R.id.scatter_chart).viewPortHandler.contentTop().toInt()
                requireView().findViewById<TextView>(R.id.tv_tljj_pjsyl).layoutParams = textLP
            }
        }
        // 设置数值标签位置
        requireView().findViewById<TextView>(R.id.tv_tljj_pjbdl).post {
            val textLP = requireView().findViewById<TextView>(R.id.tv_tljj_pjbdl).layoutParams
            if (textLP is FrameLayout.LayoutParams) {
                textLP.topMargin = (syl[1] - DensityUtils.dip2px(7f)).toInt()
                var width =
                    (requireView().findViewById<ScatterChart>(R.id.scatter_chart).viewPortHandler.contentRight() - requireView().findViewById<TextView>(R.id.tv_tljj_pjbdl).measuredWidth).toInt()
                textLP.leftMargin = width
                requireView().findViewById<TextView>(R.id.tv_tljj_pjbdl).layoutParams = textLP
            }
        }
    }

    // 点击气泡
    @SuppressLint("ClickableViewAccessibility")
    private fun showFloatView(isShow: Boolean, itemBean: SmPkRiskIncomeBody.Item?) {
        // Showing is delayed by 100 ms and skipped if the fragment's view is gone by then. The
        // item's nhbdl (x) and nhsyl (y) are added as fully transparent limit lines and then
        // converted to pixels with the same transformer. Those lines stay on the axes until the
        // next applyChartData clears them.
        if (isShow) {
            requireView().findViewById<LinearLayout>(R.id.lay_float_view).postDelayed({
                if (view == null) return@postDelayed
                val loc1 = LimitLine(NumberUtils.parseGroupedFloat(itemBean?.nhbdl, 0f), "")
                loc1.lineColor = Color.parseColor("#00ffffff")
                requireView().findViewById<ScatterChart>(R.id.scatter_chart).xAxis.addLimitLine(loc1)
                val loc2 = LimitLine(NumberUtils.parseGroupedFloat(itemBean?.nhsyl, 0f), "")
                loc2.lineColor = Color.parseColor("#00ffffff")
                requireView().findViewById<ScatterChart>(R.id.scatter_chart).axisLeft.addLimitLine(loc2)
                // 纵坐标像素位置
                val ptHelp = FloatArray(2)
                ptHelp[1] = loc2.limit
                val trans2 = requireView().findViewById<ScatterChart>(R.id.scatter_chart).getTransformer(
                    YAxis.AxisDependency.LEFT
                )
                trans2!!.pointValuesToPixel(ptHelp)
                // 横坐标像素位置
                val ptHelp2 = FloatArray(2)
                ptHelp2[0] = loc1.limit
                trans2!!.pointValuesToPixel(ptHelp2)
                // The card's name, income and volatility views are looked up inside lay_float_view
                // rather than from the root.
                val tv_fundname = requireView().findViewById<LinearLayout>(R.id.lay_float_view).findViewById<TextView>(
                    R.id.tv_fundname
                )
                val tv_syl = requireView().findViewById<LinearLayout>(R.id.lay_float_view).findViewById<TextView>(R.id.tv_syl)
                val tv_bdl = requireView().findViewById<LinearLayout>(R.id.lay_float_view).findViewById<TextView>(R.id.tv_bdl)
                tv_fundname.text = itemBean?.jjjc + ">"
                FormatUtils.formatPercent(tv_syl, itemBean?.nhsyl)
                tv_bdl.text = FormatUtils.formatPercent(null, itemBean?.nhbdl)
                // 寻找合适的位置
                var lp_float_view = requireView().findViewById<LinearLayout>(R.id.lay_float_view).layoutParams
                // The card and the icon below are cast directly to FrameLayout params, unlike the
                // checked casts in applyChartData.
                lp_float_view = lp_float_view as FrameLayout.LayoutParams
                // 判断横向位置
                val contentRight = requireView().findViewById<ScatterChart>(R.id.scatter_chart).viewPortHandler.contentRight() // 右
                val contentBottom =
                    requireView().findViewById<ScatterChart>(R.id.scatter_chart).viewPortHandler.contentBottom() // 底
                // The card is treated as 140dp wide. If more than that remains to the right of the
                // point, the card starts at the point; otherwise it ends 10dp left of it. At
                // density 3 with contentRight 1000 and the point at 700, 300 < 420, so leftMargin
                // is 700 - 420 - 30 = 250.
                if (contentRight - ptHelp2[0] > DensityUtils.dip2px(140f)) {
                    lp_float_view.leftMargin = ptHelp2[0].toInt()
                } else {
                    lp_float_view.leftMargin = (ptHelp2[0] - DensityUtils.dip2px(140f) - DensityUtils.dip2px(10f)).toInt()
                }
                // 判断竖直排列
                val height = DensityUtils.dip2px(84f)
                val vt = ptHelp[1] - height / 2
                if (vt < 0) {
                    lp_float_view.topMargin = 0
                } else if (vt > contentBottom - height) {
                    lp_float_view.topMargin = (contentBottom - height).toInt()
                } else {
                    lp_float_view.topMargin = (vt - DensityUtils.dip2px(5f)).toInt()
                }
                requireView().findViewById<LinearLayout>(R.id.lay_float_view).layoutParams = lp_float_view as FrameLayout.LayoutParams
                var lp_image = requireView().findViewById<ImageView>(R.id.iv_float_location).layoutParams
                lp_image = lp_image as FrameLayout.LayoutParams
                // The pin icon is offset 6dp left and 14dp up from the point's pixel position.
                lp_image.leftMargin = ptHelp2[0].toInt() - DensityUtils.dip2px(6f)
                lp_image.topMargin = ptHelp[1].toInt() - DensityUtils.dip2px(14f)
                requireView().findViewById<LinearLayout>(R.id.lay_float_view).visibility = View.VISIBLE
                // 根据类型选择图标
                val img = if (itemBean?.type != 1) {
                    viewModel.getApplication<GlobalApp>().resources.getDrawable(R.drawable.sm_icon_map4)
                } else {
                    viewModel.getApplication<GlobalApp>().resources.getDrawable(R.drawable.sm_icon_map5)
                }
                requireView().findViewById<ImageView>(R.id.iv_float_location).setImageDrawable(img)
                requireView().findViewById<ImageView>(R.id.iv_float_location).visibility = View.VISIBLE
                // 点击事件
                requireView().findViewById<LinearLayout>(R.id.lay_float_view).setOnClickListener {
                    ProductRouter.openProductDetail(
                        activity,
                        ProductRouter.ProductType.PROD_SM,
                        itemBean?.jjdm ?: return@setOnClickListener,
                        itemBean.jjjc,
                        0
                    )
                }
            }, 100)
        } else {
            // Hiding takes effect at once, without the 100 ms delay used for showing, and it
            // removes neither the listener nor the transparent limit lines.
            requireView().findViewById<LinearLayout>(R.id.lay_float_view).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iv_float_location).visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
