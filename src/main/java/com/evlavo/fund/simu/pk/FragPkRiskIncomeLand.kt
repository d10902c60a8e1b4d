/*
 * Plots a chart from values supplied by the view model and lays overlays on top of it in pixel
 * positions taken from the chart. setupChart sets the fixed chart styling, and bindEvents wires a
 * two-page ViewPager and two observers. The first observer receives a five-element list from the
 * view model's result holder and passes it to applyChartData. That method sets the axis bounds and
 * data, then after a delay places a limit-value label. The second observer listens on a bus
 * channel: a clicked item shows a floating card and a marker at the item's nhbdl/nhsyl point, and
 * a null event hides both.
 */
package com.evlavo.fund.simu.pk

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.frag.AbsBindingFrag
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter
import com.evlavo.fund.simu.BindingIds
import com.evlavo.fund.simu.ProductRouter
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.databinding.FragPkRiskIncomeLandBinding
import com.evlavo.fund.simu.entity.PkRiskSearch
import com.evlavo.fund.simu.entity.SmPkRiskIncomeBody
import com.evlavo.lib.adp.AbsFragPageAdp
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils

/**
 * The binding and the view model type come from the generic arguments; mViewModel is supplied by
 * AbsBindingFrag and is read throughout, including inside delayed runnables.
 */
class FragPkRiskIncomeLand : AbsBindingFrag<FragPkRiskIncomeLandBinding, PkRiskIncomeVM>() {


    override fun getLayoutId(): Int = R.layout.frag_pk_risk_income_land

    override fun getBindingVariable(): Int = BindingIds.viewModel


    override fun onInitView(contentView: View, savedInstanceState: Bundle?) {
        (activity as? AtyEmpty)?.getToolbar()?.visibility = View.GONE
        setupChart()
    }


    override fun bindEvents() {
        // requireView() throws if the view is not created yet. The adapter gets
        // childFragmentManager, so its pages are children of this fragment.
        val mViewPage = requireView().findViewById<ViewPager>(R.id.view_pager)
        mViewPage.adapter = AdpFragPage(activity, childFragmentManager)

        mViewModel.resultHolder.liveData.observe(
            this,
            object : Observer<Any?> {
                override fun onChanged(o: Any?) {
                    handleChartData(o as java.util.ArrayList<Any>?)
                }

                private fun handleChartData(datas: java.util.ArrayList<Any>?) {
                    // The list must hold exactly five elements. A null or any other size is
                    // ignored, and the chart keeps whatever it last showed.
                    if (datas == null || datas.size != 5) {
                        return
                    }
                    // The casts depend on position: indexes 0, 1, 2 and 4 must be Float and index
                    // 3 must be CombinedData. A wrong type throws ClassCastException inside the
                    // observer.
                    var xAxisMax = datas[0] as Float
                    var yAxisMin = datas[1] as Float
                    var yAxisMax = datas[2] as Float
                    var mCombinedData = datas[3] as CombinedData
                    var limitValue = datas[4] as Float
                    applyChartData(xAxisMax, yAxisMin, yAxisMax, mCombinedData, limitValue)
                }
            })

        // One channel carries both item kinds plus null. Null means "hide the floating view", so
        // it is the only way this observer clears the overlay.
        EventBus.instance().channel("BUS_KEY_SM_PK_RISK_CLICK", Any::class.java).observeEvent(
            this,
            object : Observer<Any?> {
                override fun onChanged(o: Any?) {
                    if (o != null) {

                        if (o is SmPkRiskIncomeBody.Item) {
                            applyFloatView(true, o, false)
                        } else if (o is PkRiskSearch.Item) {
                            // Search items are mapped to a chart item through the view model. If
                            // no match is found, nothing is shown. locate=true selects the longer
                            // 350 ms delay.
                            var mItem = mViewModel.findItemByCode(o)
                            mItem?.let {
                                applyFloatView(true, it, true)
                            }
                        }

                    } else {
                        applyFloatView(false, null, false)
                    }

                }
            })
    }

    private fun setupChart() {
        // An empty description text keeps the chart's description from showing any text.
        requireView().findViewById<CombinedChart>(R.id.combine_chart).getDescription().setText("")
        requireView().findViewById<CombinedChart>(R.id.combine_chart).getDescription().setTextSize(10f);
        requireView().findViewById<CombinedChart>(R.id.combine_chart).setPinchZoom(false)
        requireView().findViewById<CombinedChart>(R.id.combine_chart).setScaleEnabled(false)
        requireView().findViewById<CombinedChart>(R.id.combine_chart).setDrawGridBackground(false)
        requireView().findViewById<CombinedChart>(R.id.combine_chart).setNoDataText("")
        // Layers are drawn in this order, so bubbles end up on top of lines, lines over scatter
        // points, and scatter points over bars.
        requireView().findViewById<CombinedChart>(R.id.combine_chart).setDrawOrder(
            arrayOf<CombinedChart.DrawOrder>(
                CombinedChart.DrawOrder.BAR,
                CombinedChart.DrawOrder.SCATTER, CombinedChart.DrawOrder.LINE,
                CombinedChart.DrawOrder.BUBBLE
            )
        )
        val xAxis = requireView().findViewById<CombinedChart>(R.id.combine_chart).xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(true)
        xAxis.setGridColor(ContextCompat.getColor(activity!!, R.color.cl_dddddd))
        xAxis.setAxisLineColor(ContextCompat.getColor(activity!!, R.color.cl_eaeaea))
        xAxis.setTextColor(ContextCompat.getColor(activity!!, R.color.cl_999999))
        xAxis.setTextSize(10f)
        xAxis.setAvoidFirstLastClipping(true)
        // The true flag forces exactly six labels, evenly spaced from the axis minimum to the
        // maximum, rather than letting the library pick rounded steps.
        xAxis.setLabelCount(6, true)
        val leftAxis =
            requireView().findViewById<CombinedChart>(R.id.combine_chart).getAxisLeft()
        leftAxis.setDrawLabels(true)
        leftAxis.setDrawAxisLine(false)
        leftAxis.setTextSize(10f)
        leftAxis.setDrawGridLines(true)
        leftAxis.setGridColor(ContextCompat.getColor(activity!!, R.color.cl_dddddd))
        leftAxis.setDrawZeroLine(false)
        leftAxis.setLabelCount(6, true)
        leftAxis.setTextColor(ContextCompat.getColor(activity!!, R.color.cl_999999))

        // rightAxis refers to the left axis again, so this line enables the left axis. The real
        // right axis is turned off just below, so only left-side labels appear.
        val rightAxis =
            requireView().findViewById<CombinedChart>(R.id.combine_chart).getAxisLeft()
        rightAxis.setEnabled(true)
        val rightAxis2 =
            requireView().findViewById<CombinedChart>(R.id.combine_chart).getAxisRight()
        rightAxis2.setEnabled(false)
        val mLegend =
            requireView().findViewById<CombinedChart>(R.id.combine_chart).getLegend()
        mLegend.setEnabled(false)
    }


    private fun applyChartData(
        xMax: Float,
        yMin: Float,
        yMax: Float,
        mCombinedData: CombinedData,
        limitValue: Float
    ) {
        val xAxis = requireView().findViewById<CombinedChart>(R.id.combine_chart).xAxis
        // Fixed bounds stop the chart from auto-scaling. The x axis always starts at 0, and the y
        // range comes straight from the view model's list.
        xAxis.setAxisMaximum(xMax)
        xAxis.setAxisMinimum(0f)
        xAxis.setValueFormatter(DecimalValueFormatter(0, true))
        val leftAxis =
            requireView().findViewById<CombinedChart>(R.id.combine_chart).getAxisLeft()
        leftAxis.setAxisMaximum(yMax)
        leftAxis.setAxisMinimum(yMin)
        leftAxis.setValueFormatter(DecimalValueFormatter(0, true))
        requireView().findViewById<CombinedChart>(R.id.combine_chart)
            .setData(mCombinedData)
        // invalidate() only schedules a redraw. The overlay positioning below runs in a runnable
        // posted 500 ms later on tv_limit_value, so the transformer is read after the chart has
        // had time to lay out with the new data.
        requireView().findViewById<CombinedChart>(R.id.combine_chart).invalidate()
        val runnable: Runnable = object : Runnable {

            override fun run() {
                try {
                    // The runnable runs after a delay, when the activity may be gone. The early
                    // return still passes through finally, so the progress bar is hidden in that
                    // case as well.
                    if (activity == null || activity!!.isFinishing()) {
                        return
                    }
                    val tvLimitValue =
                        requireView().findViewById<TextView>(R.id.tv_limit_value)
                    tvLimitValue.setText(FormatUtils.formatRate(null, limitValue.toString()))

                    // Both limit lines use a zero-alpha colour, so neither is visible.
                    // startXDelayValue is never added to an axis; it only supplies the x value 0
                    // for the pixel conversion below.
                    val startXDelayValue =
                        LimitLine(0f, "")
                    startXDelayValue.setLineColor(Color.parseColor("#00ffffff"))
                    val limitYLine =
                        LimitLine(limitValue, "")
                    limitYLine.setLineColor(Color.parseColor("#00ffffff"))
                    requireView().findViewById<CombinedChart>(R.id.combine_chart)
                        .getAxisLeft().addLimitLine(limitYLine)

                    val transformer =
                        requireView().findViewById<CombinedChart>(R.id.combine_chart)
                            .getTransformer(YAxis.AxisDependency.LEFT)
                    // pointValuesToPixel rewrites the arrays in place. pts[0] becomes the pixel x
                    // of value 0, and pts2[1] becomes the pixel y of limitValue.
                    val pts = floatArrayOf(startXDelayValue.limit, 0f)
                    transformer.pointValuesToPixel(pts)
                    val pts2 = floatArrayOf(0f, limitYLine.limit)
                    transformer.pointValuesToPixel(pts2)
                    val mLayoutParams = tvLimitValue.layoutParams as FrameLayout.LayoutParams
                    // The label is offset 18 dp left and 7 dp up from that point. For example, at
                    // density 3 with the limit at y = 200 px, topMargin = 200 − 21 = 179.
                    mLayoutParams.leftMargin = pts[0].toInt() - DensityUtils.dpToPx(18f)
                    mLayoutParams.topMargin = pts2[1].toInt() - DensityUtils.dpToPx(7f)

                    tvLimitValue.layoutParams = mLayoutParams
                } catch (e: Exception) {
                    // Any failure while positioning is only printed. finally still hides pb_risk,
                    // and it uses view? because the view may already be destroyed.
                    e.printStackTrace()
                } finally {
                    view?.findViewById<ProgressBar>(R.id.pb_risk)?.visibility = View.GONE
                }
            }
        }

        requireView().findViewById<TextView>(R.id.tv_limit_value).postDelayed(runnable, 500)

    }


    /**
     * show=false hides the card and marker at once. show=true posts the positioning work, delayed
     * 350 ms when locate is set and 100 ms otherwise.
     */
    private fun applyFloatView(show: Boolean, item: SmPkRiskIncomeBody.Item?, locate: Boolean) {
        if (show) {
            val runnable: Runnable = object : Runnable {

                override fun run() {
                    // The runnable can fire after onDestroyView, so it returns early when there is
                    // no view. requireView() would throw in that case.
                    if (view == null) {
                        return
                    }
                    val startXDelayValue =
                        LimitLine(NumberUtils.parseGroupedFloat(item?.nhbdl, 0f), "")
                    startXDelayValue.setLineColor(Color.parseColor("#00ffffff"))
                    requireView().findViewById<CombinedChart>(R.id.combine_chart)
                        .getXAxis().addLimitLine(startXDelayValue)

                    val limitYLine =
                        LimitLine(NumberUtils.parseGroupedFloat(item?.nhsyl, 0f), "")
                    limitYLine.setLineColor(Color.parseColor("#00ffffff"))
                    requireView().findViewById<CombinedChart>(R.id.combine_chart)
                        .getAxisLeft().addLimitLine(limitYLine)

                    val pts2 = floatArrayOf(0f, limitYLine.limit)
                    val transformer =
                        requireView().findViewById<CombinedChart>(R.id.combine_chart)
                            .getTransformer(YAxis.AxisDependency.LEFT)
                    transformer.pointValuesToPixel(pts2)
                    val pts = floatArrayOf(startXDelayValue.limit, 0f)
                    transformer.pointValuesToPixel(pts)

                    val layFloat = requireView().findViewById<LinearLayout>(R.id.lay_float_view)
                    val tvFundname = layFloat.findViewById<TextView>(R.id.tv_fundname)
                    val tvSyl = layFloat.findViewById<TextView>(R.id.tv_syl)
                    val tvBdl = layFloat.findViewById<TextView>(R.id.tv_bdl)
                    tvFundname.setText(item?.jjjc + ">")
                    FormatUtils.formatRate(tvSyl, item?.nhsyl)
                    tvBdl.setText(FormatUtils.formatRate(null, item?.nhbdl))

                    val mLayoutParams = layFloat.getLayoutParams() as FrameLayout.LayoutParams
                    val fragRight = requireView().findViewById<CombinedChart>(R.id.combine_chart)
                        .getViewPortHandler().contentRight()
                    val fragBottom = requireView().findViewById<CombinedChart>(R.id.combine_chart)
                        .getViewPortHandler().contentBottom()

                    // Horizontal placement: the card is assumed to be 140 dp wide. If more room
                    // than that remains to contentRight, the card starts at the point. Otherwise
                    // it moves left by 140 + 10 dp. For example, at density 2 with contentRight =
                    // 1000 and the point at 800: the room is 200 < 280, so leftMargin = 800 − 280
                    // − 20 = 500.
                    val detlaWidth = fragRight - pts[0]
                    if (detlaWidth > DensityUtils.dpToPx(140f)) {
                        mLayoutParams.leftMargin = pts[0].toInt()
                    } else {
                        mLayoutParams.leftMargin =
                            (pts[0] - DensityUtils.dpToPx(140f) - DensityUtils.dpToPx(10f)).toInt()
                    }
                    // Vertical placement: the card is 84 dp tall and centred on the point, then
                    // raised 5 dp. Its top is clamped to 0 and to contentBottom − height. For
                    // example, at density 2 the height is 168, so a point at y = 50 gives 50 − 84
                    // < 0 and topMargin = 0.
                    val item_height = DensityUtils.dpToPx(84f)
                    if (pts2[1] - item_height / 2 < 0) {
                        mLayoutParams.topMargin = 0
                    } else if (pts2[1] - item_height / 2 > fragBottom - item_height) {
                        mLayoutParams.topMargin = (fragBottom - item_height).toInt()
                    } else {
                        mLayoutParams.topMargin =
                            ((pts2[1] - item_height / 2) - DensityUtils.dpToPx(5f)).toInt()
                    }
                    layFloat.setLayoutParams(mLayoutParams)

                    //点的定位
                    val ivLocation = requireView().findViewById<ImageView>(R.id.iv_float_location)
                    val mLayoutParams2 = ivLocation.getLayoutParams() as FrameLayout.LayoutParams
                    // The marker is offset 6 dp left and 14 dp up from the point. These margins
                    // change the existing params object, and setLayoutParams is not called on it.
                    mLayoutParams2.leftMargin = pts[0].toInt() - DensityUtils.dpToPx(6f)
                    mLayoutParams2.topMargin = pts2[1].toInt() - DensityUtils.dpToPx(14f)
                    layFloat.setVisibility(View.VISIBLE)
                    // The marker icon depends on item.type: 1 and 2 each have their own icon, and
                    // every other value, including null, uses the default.
                    val drawable = when (item?.type) {
                        1 -> {
                            mViewModel.getApplication<GlobalApp>().resources.getDrawable(R.drawable.sm_icon_map5)
                        }
                        2 -> {
                            mViewModel.getApplication<GlobalApp>().resources.getDrawable(R.drawable.sm_icon_map1)
                        }
                        else -> {
                            mViewModel.getApplication<GlobalApp>().resources.getDrawable(R.drawable.sm_icon_map4)
                        }
                    }
                    requireView().findViewById<ImageView>(R.id.iv_float_location)
                        .setImageDrawable(drawable)
                    requireView().findViewById<ImageView>(R.id.iv_float_location)
                        .setVisibility(View.VISIBLE)
                    layFloat.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            // jjdm must be non-null here, because !! throws otherwise. The
                            // listener is replaced on every show, so it always opens the item
                            // placed last.
                            ProductRouter.openProductDetail(
                                activity,
                                ProductRouter.ProductType.PROD_SM,
                                item?.jjdm!!,
                                item?.jjjc,
                                0
                            )
                        }
                    })
                }
            }

            // Both delays are posted on lay_float_view itself, so the runnable runs on the main
            // thread together with that view's other messages.
            requireView().findViewById<LinearLayout>(R.id.lay_float_view)
                .postDelayed(runnable, if (locate) 350L else 100L)
        } else {
            requireView().findViewById<LinearLayout>(R.id.lay_float_view)
                .setVisibility(View.GONE)
            requireView().findViewById<ImageView>(R.id.iv_float_location)
                .setVisibility(View.GONE)
        }
    }


    /**
     * This override only calls the superclass; posted runnables are not removed here and rely on
     * their own view checks.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This adapter always has two pages, and each is built from fields of the enclosing fragment's
     * view model. mContext comes from activity in bindEvents and must be non-null when a page is
     * created, because of the !! below.
     */
    inner class AdpFragPage(
        val mContext: FragmentActivity?,
        fm: FragmentManager
    ) :
        AbsFragPageAdp(fm) {

        override fun createFragment(pos: Int): Fragment {
            val args = Bundle()
            var frag: Fragment

            if (pos == 0) {
                // Page 0 gets riskItems under IT_ENTITY. Any other position gets fundCode under
                // IT_ID and topFunds under IT_ENTITY. The lists are read at the moment the page is
                // created.
                args.putParcelableArrayList("IT_ENTITY", mViewModel.riskItems)
                frag = Fragment.instantiate(
                    mContext!!,
                    FragPkRiskFunds::class.java.name,
                    args
                )
            } else {
                args.putString("IT_ID", mViewModel.fundCode)
                args.putParcelableArrayList("IT_ENTITY", mViewModel.topFunds)
                frag = Fragment.instantiate(
                    mContext!!,
                    FragPkRiskBestFunds::class.java.name,
                    args
                )
            }
            return frag
        }

        override fun getItemTag(pos: Int): String {
            // Each page is tagged with its index as a string, "0" or "1".
            return pos.toString()
        }

        override fun getCount(): Int {
            return 2
        }

    }

}
