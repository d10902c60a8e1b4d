/*
 * Declares the rain glass view contract, which receives RainGlassData and exposes its host
 * Activity, plus a callback taking an optional Bundle.
 */
package com.evlavo.fund.simu.security

import android.app.Activity
import android.os.Bundle
import com.evlavo.fund.base.mvp.MvpView
import com.evlavo.fund.simu.entity.RainGlassData

class RainGlassContract {

    interface RainGlassView: MvpView{
           fun showRainGlass(srb: RainGlassData)
        fun getHostActivity(): Activity
    }

    interface ResultCallback{
        fun onResult(jumpData: Bundle?)
    }
}
