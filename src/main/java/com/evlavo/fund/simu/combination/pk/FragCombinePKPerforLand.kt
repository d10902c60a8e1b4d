/*
 * Shows a landscape scatter chart and overlays a floating info card and a marker icon on the point
 * picked by a chart click. The fragment hides the host toolbar, styles the chart, and listens on
 * one event bus key for selection payloads. Each payload is forwarded to the view model's
 * selectItem and drives showFloatView, which places the card and marker from an item's nhbdl (x
 * axis) and nhsyl (y axis) after a short delay. floatTask holds the one pending placement, so a
 * newer show, a hide or onDestroyView cancels it before it can run.
 */
package com.evlavo.fund.simu.combination.pk

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.YAxis
import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.frag.AbsBindingFrag
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.BindingIds
import com.evlavo.fund.simu.ProductRouter
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.view.ChartStyler
import com.evlavo.fund.simu.combination.vm.PKPerforVM
import com.evlavo.fund.simu.databinding.FragCombinePkPerforLandBinding
import com.evlavo.fund.simu.entity.CombineYjdbChartData
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils
import kotlinx.android.synthetic.main.frag_combine_pk_perfor_land.*

class FragCombinePKPerforLand : AbsBindingFrag<FragCombinePkPerforLandBinding, PKPerforVM>() {
    // The pending delayed placement, if any; it is set to null when the task runs or is cancelled.
    private var floatTask: Runnable? = null

    // Returning false means this fragment does not consume the back press itself.
    override fun handleBackPressed(fromBtn: Boolean): Boolean {
        return false
    }

    override fun getBindingVariable(): Int {
        return BindingIds.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_combine_pk_perfor_land
    }

    override fun onInitView(v: View, savedInstanceState: Bundle?) {
        // The as? cast yields null when the host is not an AtyEmpty, and the toolbar step is then
        // skipped.
        var atyEmpty = activity as? AtyEmpty
        var toolbar = atyEmpty?.getToolbar()
        toolbar?.visibility = View.GONE
        var chart = scatter_chart
        ChartStyler.styleScatterChart(chart)
    }


    override fun bindEvents() {
        EventBus
            .get()
            .with("BUS_KEY_SM_COMBINE_PK_RISK_CLICK")
            .observe(this) {
                // A null payload hides the card and clears the selection, and an Item shows the
                // card and selects it. A GroupItem shows a group-style card but selects nothing,
                // and any other payload clears the selection without hiding a card that is already
                // shown.
                when (it) {
                    null -> {
                        showFloatView(false, null)
                        mViewModel.selectItem(null)
                    }
                    is CombineYjdbChartData.Item -> {
                        showFloatView(true, it)
                        mViewModel.selectItem(it)
                    }
                    is CombineYjdbChartData.GroupItem -> {
                        // The group's fields are copied into an Item so the shared placement code
                        // can read jjdm, jjjc, nhsyl and nhbdl; isGroup = true changes the label
                        // suffix, the marker icons and the click handling.
                        showFloatView(
                            true,
                            CombineYjdbChartData.Item(
                                false,
                                false,
                                it.jjdm,
                                null,
                                it.jjjc,
                                it.nhsyl,
                                it.nhbdl,
                                false),
                            true)
                        mViewModel.selectItem(null, false)
                    }
                    else -> {
                        // An unknown payload leaves the card and marker in their current state.
                        mViewModel.selectItem(null)
                    }
                }
            }
    }


    private fun showFloatView(show: Boolean, item: CombineYjdbChartData.Item?, isGroup: Boolean = false) {
        if (show) {
            // The 100 ms delay lets the chart finish layout first, so the pixel transforms below
            // use the current viewport; a pending placement is dropped by a newer show, by the
            // hide branch and when the view is destroyed.
            floatTask?.let { lay_float_view.removeCallbacks(it) }
            val task = Runnable {
                    floatTask = null
                    /**
                     * 添加透明的 [LimitLine]，用于计算浮层位置
                     */
                    var dy = ""
                    // nhbdl and nhsyl fall back to 0 when they cannot be parsed, which places the
                    // card at the axis origin.
                    val limitLineX = LimitLine(NumberUtils.parseGroupedFloat(item?.nhbdl, 0F), dy).apply { lineColor = Color.parseColor("#00ffffff") }
                    scatter_chart.xAxis.addLimitLine(limitLineX)
                    val limitLineY = LimitLine(NumberUtils.parseGroupedFloat(item?.nhsyl, 0F), dy).apply { lineColor = Color.parseColor("#00ffffff") }
                    scatter_chart.axisLeft.addLimitLine(limitLineY)


                    // Only the y pixel of leftPoint and the x pixel of xPoint are read afterwards,
                    // so the other coordinate is set to 0.
                    val leftPoint = floatArrayOf(0f, limitLineY.limit)
                    //转换成像素坐标
                    scatter_chart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(leftPoint)
                    val xPoint = floatArrayOf(limitLineX.limit, 0F)
                    scatter_chart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(xPoint)

                    val tvContent = lay_float_view.findViewById<TextView>(R.id.tv_fundname)
                    val tvSyl = lay_float_view.findViewById<TextView>(R.id.tv_syl)
                    val tvBdl = lay_float_view.findViewById<TextView>(R.id.tv_bdl)
                    // Single funds get a ">" suffix on the name; group labels have none.
                    tvContent.text = item?.jjjc + if (isGroup) "" else ">"
                    // formatBdl fills tvSyl directly here, while the bdl text is taken from its
                    // return value with a null view.
                    FormatUtils.formatBdl(tvSyl, item?.nhsyl)
                    tvBdl.text = FormatUtils.formatBdl(null, item?.nhbdl)
                    var flayoutParams = lay_float_view.layoutParams as FrameLayout.LayoutParams
                    // The card is taken as 140 dp wide. For example, at 3x density with
                    // contentRight 1000 px and point x 900 px, only 100 px remain, which is less
                    // than 420 px, so leftMargin = 900 − 420 − 30 = 450 and the card sits to the
                    // left of the point.
                    if (scatter_chart.viewPortHandler.contentRight() - xPoint[0] > DensityUtils.dp2px(140F)) {
                        flayoutParams.leftMargin = xPoint[0].toInt()
                    } else {
                        flayoutParams.leftMargin = (xPoint[0] - DensityUtils.dp2px(140F) - DensityUtils.dp2px(10F)).toInt()
                    }
                    val floatHeight = DensityUtils.dp2px(84F)
                    // The card is centred vertically on the point and clamped to the range [0,
                    // contentBottom − height]. For example, at 3x density with the point at y 300
                    // px, topZb = 300 − 126 = 174, and the middle case gives 174 − 15 = 159.
                    val topZb = leftPoint[1] - floatHeight / 2
                    if (topZb < 0) {
                        flayoutParams.topMargin = 0
                    } else if (topZb > scatter_chart.viewPortHandler.contentBottom() - floatHeight) {
                        flayoutParams.topMargin = (scatter_chart.viewPortHandler.contentBottom() - floatHeight).toInt()
                    } else {
                        flayoutParams.topMargin = (topZb - DensityUtils.dp2px(5F)).toInt()
                    }

                    lay_float_view.layoutParams = flayoutParams
                    var lp = iv_float_location.layoutParams as FrameLayout.LayoutParams
                    // The marker is shifted 6 dp left of the point's x pixel.
                    var lpZjdLeftZb = xPoint[0].toInt() - DensityUtils.dp2px(6F)
                    lp.leftMargin = lpZjdLeftZb
                    lay_float_view.visibility = View.VISIBLE

                    var r: Drawable
                    var lpZjdTopZb: Int = 0
                    // For groups, jjdm "2" selects map5, "3" selects the gray icon and any other
                    // value selects map4; groups raise the marker 19 dp, while single funds raise
                    // it 16 dp.
                    if (isGroup) {
                        lpZjdTopZb = leftPoint[1].toInt() - DensityUtils.dp2px(19F)
                        var drawableId = R.drawable.sm_icon_map4
                        when (item?.jjdm) {
                            "2" -> drawableId = R.drawable.sm_icon_map5
                            "3" -> drawableId = R.drawable.sm_icon_map_gray
                        }
                        r = mViewModel.getApplication<GlobalApp>().resources.getDrawable(drawableId)
                    } else {
                        lpZjdTopZb = leftPoint[1].toInt() - DensityUtils.dp2px(16F)
                        // For a single fund, isRed == true selects map4, and false or null selects
                        // map5.
                        r = mViewModel.getApplication<GlobalApp>().resources.getDrawable(if (item?.isRed == true) R.drawable.sm_icon_map4 else R.drawable.sm_icon_map5)
                    }

                    lp.topMargin = lpZjdTopZb
                    iv_float_location.setImageDrawable(r)
                    iv_float_location.visibility = View.VISIBLE

                    lay_float_view.setOnClickListener {
                        // A tap opens the product detail only for single funds; taps on a group
                        // card do nothing.
                        if (!isGroup) {
                            ProductRouter.openProductDetail(activity, ProductRouter.ProductType.PROD_SM, item?.jjdm!!, item.jjjc, 0)
                        }
                    }
                }
            floatTask = task
            lay_float_view.postDelayed(task, 100L)
        } else {
            // Cancelling the task here stops a placement that is still pending from showing the
            // card again after it has been hidden.
            floatTask?.let { lay_float_view.removeCallbacks(it) }
            floatTask = null
            lay_float_view.visibility = View.GONE
            iv_float_location.visibility = View.GONE
        }

    }


    override fun onDestroyView() {
        // The null-safe call also handles the case where the synthetic view is already gone.
        floatTask?.let { lay_float_view?.removeCallbacks(it) }
        floatTask = null
        super.onDestroyView()
    }
}
