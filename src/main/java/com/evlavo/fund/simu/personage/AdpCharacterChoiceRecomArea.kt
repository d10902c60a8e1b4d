/*
 * Supplies one fragment per card tab to a fragment pager. For each position it packs that tab's
 * recommendCard into the arguments under "IT_ENTITY", and the tab's tabCode picks which sub-area
 * fragment class is created. The page count and titles also come from cardTabs, so the list order
 * is the page order.
 */
package com.evlavo.fund.simu.personage

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evlavo.fund.simu.entity.PersonageCardTabs
import com.evlavo.lib.adp.AbsFragPageAdp
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.StringUtils

class AdpCharacterChoiceRecomArea(fm: FragmentManager, val cardTabs: List<PersonageCardTabs.CardTab>) :
    AbsFragPageAdp(fm) {

    companion object {
        /**
         * Only the first two codes map to a dedicated fragment in createFragment; the third, like
         * any other code, falls through to the default class.
         */
        val tabCodes = arrayOf("RMHT", "GDPK", "TJ")
    }

    override fun createFragment(postion: Int): Fragment {
        val bundle = Bundle()
        val tab = cardTabs[postion]
        bundle.putParcelable("IT_ENTITY", tab.recommendCard)
        val fragClazz: String
        if (StringUtils.equals(tab.tabCode, tabCodes[0])) {
            fragClazz = FragCharacterSubRecomArea2::class.java.name
        }else if (StringUtils.equals(tab.tabCode, tabCodes[1])){
            fragClazz = FragCharacterSubRecomArea3::class.java.name
        }else{
            fragClazz = FragCharacterSubRecomArea::class.java.name
        }

        // Creates the chosen class by name with the bundle as its arguments.
        return Fragment.instantiate(GlobalApp.getApp(), fragClazz, bundle)
    }


    override fun getTitle(postion: Int): String {
        // The title is taken from the tab at the same position in cardTabs.
        return cardTabs[postion].tabCode ?: ""
    }

    override fun getCount(): Int {
        return cardTabs.size
    }

}
