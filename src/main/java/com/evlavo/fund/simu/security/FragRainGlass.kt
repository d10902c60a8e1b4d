package com.evlavo.fund.simu.security

import android.os.Bundle
import android.view.View
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.RainGlassData

/**
 * 私募晴雨表: this week's weather, rise/fall split and distribution chart of private fund
 * returns, loaded by [RainGlassPresenter] and shown in [RainGlassDetailLayout].
 */
class FragRainGlass : AbsHbFrag(), RainGlassContract.RainGlassView {

    private val presenter: RainGlassPresenter by lazy {
        RainGlassPresenter()
    }
    private var detailLayout: RainGlassDetailLayout? = null

    override fun getLayoutId(): Int {
        return R.layout.frag_rain_glass
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        detailLayout = view?.findViewById(R.id.lay_rain_glass_detail)
        presenter.attachView(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The presenter reloads on any result callback; the first load goes the same way.
        presenter.onResult(savedInstanceState)
    }

    override fun showRainGlass(srb: RainGlassData) {
        detailLayout?.setData(srb)
    }
}
