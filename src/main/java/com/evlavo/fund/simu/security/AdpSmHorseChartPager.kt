package com.evlavo.fund.simu.security

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evlavo.fund.simu.entity.SmSecurityBestHorseBody
import com.evlavo.lib.adp.AbsFragPageAdp

/**
 * The horse-race chart pages of FragSmHorseBestTab: one FragSmHorseBestChart per template of the
 * body (新白马 / 千里马), handed its position (IT_FROM), the body's chart text (IT_VALUE_1) and its
 * template (IT_ENTITY).
 */
class AdpSmHorseChartPager(fm: FragmentManager, private val body: SmSecurityBestHorseBody?) : AbsFragPageAdp(fm) {

    override fun createFragment(position: Int): Fragment {
        val arg = Bundle()
        arg.putInt("IT_FROM", position)
        arg.putString("IT_VALUE_1", body?.zstwa)
        arg.putParcelable("IT_ENTITY", body?.hmyjyxList?.get(position))
        val frag = FragSmHorseBestChart()
        frag.arguments = arg
        return frag
    }

    override fun getTabTitle(position: Int): String {
        return body?.hmyjyxList?.get(position)?.tabName ?: ""
    }

    override fun getCount(): Int {
        return body?.hmyjyxList?.size ?: 0
    }
}
