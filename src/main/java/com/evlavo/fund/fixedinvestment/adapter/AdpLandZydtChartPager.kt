/*
 * Two-page pager adapter whose pages are chart fragments built from the same arguments: the
 * fixedStopProfit entity under "IT_ENTITY" and targetZY under "IT_STATUS". Position 0 gives
 * FragLandZydtChartSyl and any other position gives FragLandZydtChartDwcb, while pageTitles sets
 * both the page count and the titles, so they stay in step.
 */
package com.evlavo.fund.fixedinvestment.adapter

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evlavo.fund.entity.FixedStopProfit
import com.evlavo.fund.fixedinvestment.FragLandZydtChartDwcb
import com.evlavo.fund.fixedinvestment.FragLandZydtChartSyl
import com.evlavo.lib.adp.AbsFragPageAdp

class AdpLandZydtChartPager(
    var context: Context,
    fm: FragmentManager,
    var fixedStopProfit: FixedStopProfit?,
    var targetZY: Boolean?
) : AbsFragPageAdp(fm) {

    // 页卡标题
    private val pageTitles = arrayOf("收益率", "单位成本")

    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        bundle.putParcelable("IT_ENTITY", fixedStopProfit)
        // A null targetZY is stored as false, so the fragment always finds a boolean under this
        // key.
        bundle.putBoolean("IT_STATUS", targetZY ?: false)

        return Fragment.instantiate(
            context,
            when(position){
                0-> FragLandZydtChartSyl::class.java.name
                else-> FragLandZydtChartDwcb::class.java.name
            },
            bundle)
    }

    override fun getTitle(position: Int): String {
        // Any position outside 0 until pageTitles.size throws an index error here and in
        // getPageTitle.
        return pageTitles[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return pageTitles[position]
    }

    override fun getCount(): Int {
        return pageTitles.size
    }
}
