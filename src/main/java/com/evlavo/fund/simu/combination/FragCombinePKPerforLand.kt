/*
 * Shows a landscape scatter chart of fund performance and places a floating info card with a
 * location marker at the point the user picks. initObserver listens on a bus channel for chart
 * taps, passes the choice to PKPerforVM and calls showFloatView to show or hide the card.
 * showFloatView posts one delayed Runnable. That Runnable turns the item's volatility and return
 * strings into chart pixels, fills the card, clamps its margins to the chart and picks a marker
 * icon. floatTask holds the pending Runnable, so a later show, a hide or onDestroyView can cancel
 * it.
 */
package com.evlavo.fund.simu.combination

import android.arch.lifecycle.Observer
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.YAxis
import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.base.bus.BusEventCenter
import com.evlavo.fund.base.frag.AbsBindingFrag
import com.evlavo.fund.base.utils.RateFormatter
import com.evlavo.fund.simu.BR
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.Router
import com.evlavo.fund.simu.binding.CombinePKPerforBinding
import com.evlavo.fund.simu.combination.vm.PKPerforVM
import com.evlavo.fund.simu.entity.CombineYjdbChartData
import com.evlavo.fund.simu.share.ChartStyler
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils
import kotlinx.android.synthetic.main.frag_combine_pk_perfor_land.*

/**
 * **描述:**  实盘组合详情 pk 业绩 横屏
 *
 *
 */
class FragCombinePKPerforLand : AbsBindingFrag<CombinePKPerforBinding, PKPerforVM>() {
    // The placement Runnable that has been posted but has not yet run. It sets this back to null
    // when it runs, so a non-null value means a placement is still waiting.
    private var floatTask: Runnable? = null

    override fun getLayoutId(): Int {
        return R.layout.frag_combine_pk_perfor_land
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun isEnabledByDefault(): Boolean {
        return false
    }

    // Hides the host toolbar only when the activity is an AtyEmpty, then styles scatter_chart
    // before any tap arrives.
    override fun initView(root: View, savedInstanceState: Bundle?) {
        (activity as? AtyEmpty)?.getToolbar()?.visibility = View.GONE
        ChartStyler.init(scatter_chart)
    }

    override fun initObserver() {
        // A null payload hides the card and clears the selection. An Item shows a normal card. A
        // GroupItem is copied into an Item with its jjdm, jjjc, nhsyl and nhbdl and shown as a
        // group card, with selectItem given false. Any other payload clears the selection but
        // leaves the card as it is.
        BusEventCenter.getInstance().getChannel("BUS_KEY_SM_COMBINE_PK_RISK_CLICK").observe(this, Observer {
            if (it == null) {
                showFloatView(false, null)
                mViewModel.selectItem(null)
            } else if (it is CombineYjdbChartData.Item) {
                showFloatView(true, it)
                mViewModel.selectItem(it)
            } else if (it is CombineYjdbChartData.GroupItem) {
                val item = CombineYjdbChartData.Item(
                    false,
                    false,
                    it.jjdm,
                    null,
                    it.jjjc,
                    it.nhsyl,
                    it.nhbdl,
                    false
                )
                showFloatView(true, item, true)
                mViewModel.selectItem(null, false)
            } else {
                mViewModel.selectItem(null)
            }
        })
    }

    private fun showFloatView(show: Boolean, item: CombineYjdbChartData.Item?, isGroup: Boolean = false) {
        if (show) {
            // The float view is placed after a 100 ms delay; a pending placement is dropped by a
            // newer show, by the hide branch and when the view is destroyed.
            floatTask?.let { lay_float_view.removeCallbacks(it) }
            val task = Runnable {
                floatTask = null
                // The limit lines are fully transparent, so they only carry the parsed values
                // without drawing. nhbdl goes on the x axis and nhsyl on the left y axis, with 0f
                // passed as the parse default.
                val limitLineBdl = LimitLine(NumberUtils.parseFloat(item?.nhbdl, 0f), "")
                limitLineBdl.lineColor = Color.parseColor("#00ffffff")
                scatter_chart.xAxis.addLimitLine(limitLineBdl)

                val limitLineSyl = LimitLine(NumberUtils.parseFloat(item?.nhsyl, 0f), "")
                limitLineSyl.lineColor = Color.parseColor("#00ffffff")
                scatter_chart.axisLeft.addLimitLine(limitLineSyl)

                // pointF takes the return value as y and pointX takes the volatility as x.
                // pointValuesToPixel overwrites each array in place with pixel coordinates.
                val pointF = floatArrayOf(0f, limitLineSyl.limit)
                val trans = scatter_chart.getTransformer(YAxis.AxisDependency.LEFT)
                trans.pointValuesToPixel(pointF)
                val pointX = floatArrayOf(limitLineBdl.limit, 0f)
                trans.pointValuesToPixel(pointX)
                val x = pointX[0]

                val tvJjjcTv = lay_float_view.findViewById<TextView>(R.id.tv_fundname)
                val tvSylTv = lay_float_view.findViewById<TextView>(R.id.tv_syl)
                val tvBdlTv = lay_float_view.findViewById<TextView>(R.id.tv_bdl)
                // Group cards get no trailing ">" because clicking them opens nothing.
                tvJjjcTv.text = item?.jjjc + if (!isGroup) ">" else ""
                // The formatter is given the TextView for the return. For the volatility it is
                // given null, and its returned text is set by hand.
                RateFormatter.formatRate(tvSylTv, item?.nhsyl)
                tvBdlTv.text = RateFormatter.formatRate(null, item?.nhbdl)

                val params = lay_float_view.layoutParams as FrameLayout.LayoutParams
                val contentRectF = scatter_chart.viewPortHandler.contentRight()
                val bottomF = scatter_chart.viewPortHandler.contentBottom()
                // 140dp is the room the card needs to the right of the point; with less room it
                // moves to the left of x, with a further 10dp gap. At density 2, contentRight 1000
                // and x 900 leave 100px, which is under 280px, so leftMargin = 900 - 280 - 20 =
                // 600.
                if (contentRectF - x > DensityUtils.dip2px(140f)) {
                    params.leftMargin = x.toInt()
                } else {
                    params.leftMargin = (x - DensityUtils.dip2px(140f) - DensityUtils.dip2px(10f)).toInt()
                }
                // The card is centred on the point's y and clamped. At density 2 the height is
                // 168px, so y = 50 gives 50 - 84 < 0 and topMargin 0. A y beyond contentBottom -
                // 84 pins the top to contentBottom - 168. Otherwise the card sits 5dp above
                // centre.
                val floatHeight = DensityUtils.dip2px(84f)
                if (pointF[1] - floatHeight/2 < 0){
                    params.topMargin = 0
                }else if (pointF[1]  - floatHeight/2 > bottomF - floatHeight){
                    params.topMargin = (bottomF - floatHeight).toInt()
                }else {
                    params.topMargin = (pointF[1]  - floatHeight/2 - DensityUtils.dip2px(5f)).toInt()
                }
                lay_float_view.layoutParams = params

                //小位置图标
                val imgParams = iv_float_location.layoutParams as FrameLayout.LayoutParams
                // The marker is offset 6dp left of x, and below it is raised 19dp for group icons
                // or 16dp for item icons above the point's y.
                imgParams.leftMargin = x.toInt() - DensityUtils.dip2px(6f)
                lay_float_view.visibility = View.VISIBLE
                if (isGroup){
                    imgParams.topMargin = pointF[1].toInt() - DensityUtils.dip2px(19f)
                    // jjdm "1" and any unknown code share sm_icon_map4, "2" uses sm_icon_map5 and
                    // "3" uses the gray icon.
                    val drawable = when (item?.jjdm) {
                        "1" -> R.drawable.sm_icon_map4
                        "2" -> R.drawable.sm_icon_map5
                        "3" -> R.drawable.sm_icon_map_gray
                        else -> R.drawable.sm_icon_map4
                    }
                    val drawableBad = (mViewModel.getApplication<GlobalApp>()).resources.getDrawable(drawable)
                    iv_float_location.setImageDrawable(drawableBad)
                }else {
                    imgParams.topMargin = pointF[1].toInt() - DensityUtils.dip2px(16f)
                    // sm_icon_map4 is used only when isRed is true; false or a null item falls to
                    // sm_icon_map5.
                    val drawable = if (item?.isRed == true) {
                        (mViewModel.getApplication<GlobalApp>()).resources.getDrawable(R.drawable.sm_icon_map4)
                    } else {
                        (mViewModel.getApplication<GlobalApp>()).resources.getDrawable(R.drawable.sm_icon_map5)
                    }
                    iv_float_location.setImageDrawable(drawable)
                }
                iv_float_location.visibility = View.VISIBLE
                // The listener is replaced on every placement. For items it opens the product
                // page, and the !! requires jjdm to be non-null. Group cards ignore clicks.
                lay_float_view.setOnClickListener {
                    if (!isGroup){
                        Router.launchProduct(activity, Router.ProductType.PROD_SM, item?.jjdm!!, item.jjjc, 0)
                    }
                }
            }
            floatTask = task
            lay_float_view.postDelayed(task, 100)
        } else {
            // Cancelling here stops a delayed placement from showing the card again after it was
            // hidden.
            floatTask?.let { lay_float_view.removeCallbacks(it) }
            floatTask = null
            lay_float_view.visibility = View.GONE
            iv_float_location.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        // The safe call on lay_float_view covers the synthetic view already being gone when the
        // view is destroyed.
        floatTask?.let { lay_float_view?.removeCallbacks(it) }
        floatTask = null
        super.onDestroyView()
    }
}
