/*
 * Fills a detailed fund rise-and-fall summary: a three-part rate indicator, a weather icon, count
 * and average texts, and a nine-bar histogram. setData is the only entry point. It calls
 * setupBarChart before fillBarChart because fillBarChart uses the barChart field that
 * setupBarChart assigns. The bars are split into rising, flat and falling data sets, and the
 * x-axis shows section names as labels.
 */
package com.evlavo.fund.simu.security

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.facebook.drawee.view.SimpleDraweeView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.evlavo.fund.base.widget.DraweeImageLoader
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.RainGlassData
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils
import kotlinx.android.synthetic.main.layout_rainglass_detail_item.view.*

class RainGlassDetailLayout(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    // Assigned by setupBarChart on every setData call; because it is lateinit, reading it before
    // then throws.
    private lateinit var barChart: BarChart

    // A null argument leaves every view unchanged. A null histogramDataList skips only the chart
    // data; the other views are still filled.
    fun setData(simuWeather: RainGlassData?) {
        if (null == simuWeather) {
            return
        }
        setupBarChart()
        if (simuWeather.histogramDataList != null) {
            fillBarChart(simuWeather.histogramDataList!!)
        }

        // The "%" sign is stripped before parsing, so "3.2%" becomes 3.2; null or unparseable text
        // yields 0.
        val risePercent = NumberUtils.parseGroupedFloat(simuWeather.avgGain?.replace("%", ""), 0f)
        val fallPercent = NumberUtils.parseGroupedFloat(simuWeather.avgDecline?.replace("%", ""), 0f)
        // a small fixed share is reserved for flat funds when there are any
        val stayPercent = if (NumberUtils.parseIntOrDefault(simuWeather.flatNum, 0) > 0) {
            2.5f
        } else {
            0f
        }

        // Rise's share of the combined magnitude. If the combined magnitude is 0 the bar is split
        // evenly, as in RainGlassLayout.
        val magnitude = Math.abs(fallPercent) + risePercent
        // Example: avgGain "3%", avgDecline "-1%" and flatNum "5" give magnitude 4, value 0.75,
        // value1 97.5, first 73.125 and a last part of 24.375, so the three parts add up to 100.
        val value = if (magnitude == 0f) 0.5f else risePercent / magnitude
        val value1 = 100 - stayPercent
        val first = value1 * value
        indicator_rate.setValues(first, stayPercent, value1 - first)

        // Weather codes other than "1", "2" and "3", including null, fall back to the sun image.
        val img = when (simuWeather.weather) {
            "1" -> R.drawable.sm_yzqyb_sun
            "2" -> R.drawable.sm_yzqyb_cloud
            "3" -> R.drawable.sm_yzqyb_rain
            else -> R.drawable.sm_yzqyb_sun
        }
        DraweeImageLoader.setLocalImage(anim_rain_glass as SimpleDraweeView, img)

        tv_date_period.text = simuWeather.timeInterval
        tv_update_count.text = "${simuWeather.updNetValNum}只"
        tv_rise_count.text = simuWeather.upNum
        tv_fall_count.text = simuWeather.downNum

        // Zero, null or unparseable upgrade text hides both the flag and the count.
        if (NumberUtils.parseIntOrDefault(simuWeather.upgrade, 0) == 0) {
            tv_new_count_flag.visibility = View.GONE
            tv_new_count.visibility = View.GONE
        } else {
            tv_new_count_flag.visibility = View.VISIBLE
            tv_new_count.visibility = View.VISIBLE
            tv_new_count.text = "${simuWeather.upgrade}只"
        }

        // The raw strings are shown, so the "%" sign stripped for the calculation is still visible
        // here.
        tv_rise.text = simuWeather.avgGain
        tv_down.text = simuWeather.avgDecline
    }

    private fun setupBarChart() {
        barChart = findViewById(R.id.bar_chart)!!
        barChart.setDrawBarShadow(false)
        val description = barChart.description
        description.isEnabled = false
        barChart.setPinchZoom(false)
        barChart.setScaleEnabled(false)
        barChart.setDrawGridBackground(false)

        barChart.setDrawBorders(true)
        barChart.setBorderColor(context.resources.getColor(R.color.cl_cccccc))
        barChart.setBorderWidth(DensityUtils.dp2px(1f).toFloat())
        barChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        barChart.xAxis.setDrawGridLines(false)
        barChart.xAxis.setDrawAxisLine(true)
        barChart.xAxis.axisLineWidth = DensityUtils.dp2px(1f).toFloat()
        barChart.xAxis.axisLineColor = ContextCompat.getColor(context, R.color.cl_cccccc)
        barChart.xAxis.textColor = ContextCompat.getColor(context, R.color.cl_4b4e61)
        barChart.xAxis.textSize = 10f
        barChart.xAxis.isEnabled = true
        barChart.xAxis.granularity = 1f
        barChart.xAxis.isGranularityEnabled = false
        barChart.xAxis.setLabelCount(9, false)

        barChart.axisLeft.apply {
            setDrawLabels(false)
            setDrawAxisLine(false)
            setDrawGridLines(false)
            setDrawZeroLine(false)
            // The left axis is hidden, but its range still scales the bars; fillBarChart sets its
            // maximum.
            axisMinimum = 0f
            isEnabled = false
        }
        barChart.axisRight.isEnabled = false

        barChart.legend.isEnabled = false
    }

    // The list must hold at least nine items, indexed 0 to 8. Items past the ninth are not drawn,
    // but the maximum search still counts them.
    private fun fillBarChart(list: List<RainGlassData.BarItem>) {

        var max = 0f
        for (item in list) {
            if (max < NumberUtils.parseGroupedFloat(item.number, 0f)) {
                max = NumberUtils.parseGroupedFloat(item.number, 0f)
            }
        }

        // Leaves 30% headroom above the tallest bar; for example, a tallest count of 40 puts the
        // axis top at 52.
        barChart.axisLeft.axisMaximum = max * 1.3f
        barChart.xAxis.valueFormatter = SectionAxisFormatter(list)

        // bars 0-3 are rising sections, 4 is flat, 5-8 are falling sections
        val arrRise = ArrayList<BarEntry>()
        val arrStay = ArrayList<BarEntry>()
        val arrFall = ArrayList<BarEntry>()
        for (index in 0..3) {
            arrRise.add(BarEntry(index.toFloat(), NumberUtils.parseGroupedFloat(list[index].number, 0f)))
        }
        // Each group gets its own data set so rising, flat and falling bars can take separate
        // colors, while the x positions stay 0 to 8 across all three sets.
        arrStay.add(BarEntry(4f, NumberUtils.parseGroupedFloat(list[4].number, 0f)))
        for (index in 5..8) {
            arrFall.add(BarEntry(index.toFloat(), NumberUtils.parseGroupedFloat(list[index].number, 0f)))
        }

        val rise = BarDataSet(arrRise, "涨")
        val stay = BarDataSet(arrStay, "平")
        val fall = BarDataSet(arrFall, "跌")

        rise.color = context.resources.getColor(R.color.fd_rise)
        stay.color = Color.parseColor("#c9c9c9")
        fall.color = context.resources.getColor(R.color.fd_fall)

        val data = BarData(rise, stay, fall)
        data.setValueFormatter(IntegerValueFormatter)
        data.setValueTextSize(9f)
        // With bars one x unit apart, a width of 0.39 leaves a gap of 0.61 between bars, wider
        // than the bars themselves.
        data.barWidth = 0.39f
        data.isHighlightEnabled = false

        barChart.data = data
        barChart.invalidate()

    }

}
