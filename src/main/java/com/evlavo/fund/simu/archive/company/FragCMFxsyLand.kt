/*
 * Shows a risk/return scatter chart and, when a chart point is picked, places a floating info
 * panel and a marker image over that point. Selections arrive on the event bus: bindEvents passes
 * each one to the view model's toggleFund and to showFloatView. showFloatView turns the fund's
 * values into pixels through invisible limit lines and the chart's left-axis transformer, then
 * sets the panel's margins from those pixels. Views come from findChildView, which caches them by
 * id until onDestroyView clears the cache. Tapping the panel opens that fund's detail page.
 */
package com.evlavo.fund.simu.archive.company

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.YAxis
import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.frag.AbsBindingFrag
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.BR
import com.evlavo.fund.simu.ProductRouter
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.databinding.FragCmFxsyLandBinding
import com.evlavo.fund.simu.entity.FxsyChartData
import com.evlavo.fund.simu.view.ChartStyler
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils

import java.util.HashMap

/**
 * 内容：公司档案->风险收益横屏
 */
class FragCMFxsyLand : AbsBindingFrag<FragCmFxsyLandBinding, CMFxsyVM>() {

    override fun getLayoutId(): Int = R.layout.frag_cm_fxsy_land

    override fun getBindingVariable(): Int = BR.vm

    /**
     * Hides the host toolbar only when the host is an AtyEmpty, then applies the shared
     * scatter-chart styling.
     */
    override fun onInitView(view: View, savedInstanceState: Bundle?){
        (activity as? AtyEmpty)?.toolbar?.visibility=View.GONE

        ChartStyler.styleScatterChart(findChildView(R.id.scatter_chart) as ScatterChart)
    }

    override fun bindEvents(){
        // There are three cases. A non-null Item shows the panel and selects that fund. Any other
        // non-null value only clears the view model's selection and leaves the panel as it is.
        // Null hides the panel and clears the selection.
        EventBus.get().with("BUS_KEY_SM_CM_RISK_CLICK").observe(this, Observer{
            if(it!=null){
                if(it is FxsyChartData.Item){
                    showFloatView(true, it)
                    mViewModel.toggleFund(it)
                }else {
                    mViewModel.toggleFund(null)
                }
            }else{
                showFloatView(false, null)
                mViewModel.toggleFund(null)
            }
        } )
    }
    /**
     * 浮层展示
     */
    private fun showFloatView(isShow: Boolean, data: FxsyChartData.Item?) {
        if(isShow){
            (findChildView(R.id.lay_float_view) as LinearLayout).postDelayed({
                if (view == null) return@postDelayed
                // 透明辅助线，仅用于换算选中点的像素坐标
                val valueDK =  LimitLine(NumberUtils.parseGroupedFloat(data?.nhbdl,0f),"")
                valueDK.lineColor = Color.parseColor("#00ffffff")
                (findChildView(R.id.scatter_chart) as ScatterChart).xAxis.addLimitLine(valueDK)

                val valueDF =  LimitLine(NumberUtils.parseGroupedFloat(data?.nhsyl,0f),"")
                valueDF.lineColor = Color.parseColor("#00ffffff")
                (findChildView(R.id.scatter_chart) as ScatterChart).axisLeft.addLimitLine(valueDF)

                // pts carries only a y value and ptsX only an x value. Both go through the
                // left-axis transformer, and only pts[1] and ptsX[0] are read afterwards.
                val pts = FloatArray(2).apply {
                    this[1]=valueDF.limit
                }
                val transform = (findChildView(R.id.scatter_chart) as ScatterChart).getTransformer(YAxis.AxisDependency.LEFT)
                transform.pointValuesToPixel(pts)

                val ptsX = FloatArray(2).apply {
                    this[0]=valueDK.limit
                }
                transform.pointValuesToPixel(ptsX)

                val tvContent = (findChildView(R.id.lay_float_view) as LinearLayout).findViewById<TextView>(R.id.tv_fundname)
                val tvSyl = (findChildView(R.id.lay_float_view) as LinearLayout).findViewById<TextView>(R.id.tv_syl)
                val tvBdl = (findChildView(R.id.lay_float_view) as LinearLayout).findViewById<TextView>(R.id.tv_bdl)

                tvContent.text = "${data?.fundName}${">"}"
                FormatUtils.formatRate(tvSyl, data?.nhsyl)
                tvBdl.text = FormatUtils.formatRate(null, data?.nhbdl)

                val layoutParams = (findChildView(R.id.lay_float_view) as LinearLayout).layoutParams as FrameLayout.LayoutParams
                val maxWidth = (findChildView(R.id.scatter_chart) as ScatterChart).viewPortHandler.contentRight()
                val maxHeight = (findChildView(R.id.scatter_chart) as ScatterChart).viewPortHandler.contentBottom()
                val layoutParamsHalf = DensityUtils.dp2px(140f)
                // The panel sits right of the point when more than 140dp remains before
                // contentRight; otherwise it shifts left by 150dp. For example, at density 3,
                // contentRight 1000 and x 900 leave 100 < 420, so leftMargin = 900 - 420 - 30 =
                // 450.
                var marginX = if((maxWidth-ptsX[0])>layoutParamsHalf){
                    ptsX[0].toInt()
                }else{
                    (ptsX[0] - layoutParamsHalf- DensityUtils.dp2px(10f)).toInt()
                }
                layoutParams.leftMargin = marginX

                val layoutParamsHeight = DensityUtils.dp2px(84f)
                // The 84dp panel is centred on the point and clamped to the content area. For
                // example, at density 3 with y 500 and contentBottom 900, 500 - 126 = 374 is in
                // range, so topMargin = 374 - 15 = 359.
                var marginY = if(pts[1] - layoutParamsHeight/2 <0){
                    0
                }else if(pts[1] - layoutParamsHeight/2 > (maxHeight - layoutParamsHeight)){
                    (maxHeight - layoutParamsHeight).toInt()
                }else{
                    (pts[1] - layoutParamsHeight/2 - DensityUtils.dp2px(5f)).toInt()
                }
                layoutParams.topMargin = marginY
                (findChildView(R.id.lay_float_view) as LinearLayout).layoutParams = layoutParams

                val imageLayoutParams = (findChildView(R.id.iv_float_location) as ImageView).layoutParams as FrameLayout.LayoutParams
                // The marker is offset 6dp left of and 14dp above the point's pixel position.
                imageLayoutParams.leftMargin = ptsX[0].toInt()-DensityUtils.dp2px(6f)
                imageLayoutParams.topMargin = pts[1].toInt()-DensityUtils.dp2px(14f)

                (findChildView(R.id.lay_float_view) as LinearLayout).visibility =View.VISIBLE

                // The icon is loaded from the application's resources, obtained through the view
                // model.
                val resources = mViewModel.getApplication<GlobalApp>().resources
                val icon = resources.getDrawable(R.drawable.sm_icon_map4)
                (findChildView(R.id.iv_float_location) as ImageView).setImageDrawable(icon)
                (findChildView(R.id.iv_float_location) as ImageView).visibility =View.VISIBLE

                (findChildView(R.id.lay_float_view) as LinearLayout).setOnClickListener(object :View.OnClickListener{
                    override fun onClick(view: View) {
                        // A tap without a fund code is ignored, so this fund detail page only opens
                        // with a code.
                        ProductRouter.openProductDetail(activity,ProductRouter.ProductType.PROD_SM,data?.fundCode?:return,data!!.fundName,0)
                    }
                })
            },100)

        }else{
            (findChildView(R.id.lay_float_view) as LinearLayout).visibility =View.GONE
            (findChildView(R.id.iv_float_location) as ImageView).visibility =View.GONE
        }
    }


    /**
     * Always false.
     */
    val isLazyLoadEnabled: Boolean
        get() = false

    override fun onResume() {
        super.onResume()
        // The page is tracked under one of two names, chosen by the view model's managerMode.
        if(mViewModel.managerMode){
            AnalyticsHelper.trackPage(activity,"FragCMFxsyLand1")
        }else{
            AnalyticsHelper.trackPage(activity,"FragCMFxsyLand2")
        }

    }
    private var mViewCache: HashMap<Int, View?>? =null

    /**
     * The first call creates the map. A view found by id is cached. A null root view returns null
     * without caching, and a cached null still triggers a fresh lookup.
     */
    fun findChildView(resId: Int): View? {

        var mViewCache = mViewCache ?: HashMap<Int, View?>().apply { mViewCache = this }
        return mViewCache[resId] ?: (getView() ?: return null).findViewById<View?>(resId).apply { mViewCache[resId] = this }
    }

    fun clearViewCache() {
        mViewCache?.clear()

    }
    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is cleared so that a recreated view never receives views from the destroyed
        // hierarchy.
        clearViewCache()
    }
}
