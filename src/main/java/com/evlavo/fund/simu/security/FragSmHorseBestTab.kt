package com.evlavo.fund.simu.security

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.evlavo.component.widgets.CanScrollViewPager
import com.evlavo.component.widgets.VerticalScrollView
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmSecurityBestHorseBody

class FragSmHorseBestTab : AbsHbFrag() {
    var bestHorseBody: SmSecurityBestHorseBody? = null
    var scrollView: VerticalScrollView? = null
    override fun getLayoutId(): Int {
        return R.layout.frag_sm_horse_best_tab_layout
    }

    override fun initView(root: View, savedInstanceState: Bundle?) {
        // Paging by horizontal swipe is turned off, so the page changes only through the bus event
        // handled below.
        val vpBest = requireView().findViewById<CanScrollViewPager>(R.id.vp_hb_best)!!
        vpBest.setCanHScroll(false)
        // Observing with the view's lifecycle owner stops page switches from reaching
        // the pager once the view is destroyed.
        EventBus.get().with("BUS_KEY_SM_SECURITY_VP_INDEX",Int::class.java).observe(viewLifecycleOwner,object : Observer<Int?> {
            override fun onChanged(t: Int?) {
                selectPage(t)
            }

            // Index 0 shows the first page; null or any other index shows the second page.
            fun selectPage(position: Int?) {
                when (position) {
                    0 -> {
                        val vp = requireView().findViewById<CanScrollViewPager>(R.id.vp_hb_best)!!
                        // The page is set only when it differs, so repeated events with the same
                        // index do not reset the pager.
                        if (vp.currentItem != 0) {
                            val vp1 = requireView().findViewById<CanScrollViewPager>(R.id.vp_hb_best)!!
                            vp1.currentItem = 0
                        }
                    }
                    else -> {
                        val vp = requireView().findViewById<CanScrollViewPager>(R.id.vp_hb_best)!!
                        if (vp.currentItem != 1) {
                            val vp1 = requireView().findViewById<CanScrollViewPager>(R.id.vp_hb_best)!!
                            vp1.currentItem = 1
                        }
                    }
                }

            }

        })
    }


    override fun initData(savedInstanceState: Bundle?) {
        // AbsFrag hands the fragment arguments to initData, so the entity set by the parent is read
        // here and handed to the adapter.
        bestHorseBody = savedInstanceState?.getParcelable("IT_ENTITY")
        val vp = requireView().findViewById<CanScrollViewPager>(R.id.vp_hb_best)!!
        vp.adapter = AdpSmHorseChartPager(childFragmentManager, bestHorseBody)
        // The first page is forced here, whatever page the bus last selected.
        vp.currentItem = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
