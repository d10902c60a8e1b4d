/*
 * Fills a compact fund rise-and-fall summary: a three-part rate indicator derived from the average
 * gain and decline, a weather icon, and count and average texts. An arrow is shown only in
 * non-detail use. The split and icon rules are the same as in RainGlassDetailLayout.
 */
package com.evlavo.fund.simu.security

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.evlavo.fund.base.widget.DraweeImageLoader
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.RainGlassData
import com.evlavo.lib.utils.NumberUtils
import kotlinx.android.synthetic.main.layout_rainglass_item.view.*

class RainGlassLayout(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    // A null simuWeather returns before any view is touched.
    fun setData(context: Context, simuWeather: RainGlassData?, isDetail: Boolean) {
        if (null == simuWeather) {
            return
        }

        val risePercent = NumberUtils.parseGroupedFloat(simuWeather.avgGain?.replace("%", ""), 0f)
        val fallPercent = NumberUtils.parseGroupedFloat(simuWeather.avgDecline?.replace("%", ""), 0f)
        // a small fixed share is reserved for flat funds when there are any
        val stayPercent = if (NumberUtils.parseIntOrDefault(simuWeather.flatNum, 0) > 0) {
            2.5f
        } else {
            0f
        }

        // Both averages are stripped of "%" and parsed, with 0 used when parsing fails. When both
        // are 0 the bar is split evenly.
        val total = Math.abs(fallPercent) + risePercent
        // Example: avgGain "2%", avgDecline "-2%" and flatNum "0" give total 4 and value 0.5, so
        // the parts are 50, 0 and 50.
        val value = if (total == 0f) 0.5f else risePercent / total
        val value1 = 100 - stayPercent
        val first = value1 * value
        indicator_rate.setValues(first, stayPercent, value1 - first)

        val img = when (simuWeather.weather) {
            "1" -> R.drawable.sm_yzqyb_sun
            "2" -> R.drawable.sm_yzqyb_cloud
            "3" -> R.drawable.sm_yzqyb_rain
            else -> R.drawable.sm_yzqyb_sun
        }
        DraweeImageLoader.setLocalImage(anim_rain_glass as SimpleDraweeView, img)

        tv_date_period.text = simuWeather.timeInterval
        tv_update_count.text = "${simuWeather.updNetValNum}只"

        // Zero, null or unparseable upgrade text hides both the new-count flag and its count.
        if (NumberUtils.parseIntOrDefault(simuWeather.upgrade, 0) == 0) {
            tv_new_count_flag.visibility = View.GONE
            tv_new_count.visibility = View.GONE
        } else {
            tv_new_count_flag.visibility = View.VISIBLE
            tv_new_count.visibility = View.VISIBLE
            tv_new_count.text = "${simuWeather.upgrade}只"
        }

        tv_rise.text = simuWeather.avgGain
        tv_down.text = simuWeather.avgDecline

        // When isDetail is true, the arrow's visibility is left as it already is rather than being
        // hidden.
        if (!isDetail) {
            iv_arrow.visibility = VISIBLE
        }
    }

}
