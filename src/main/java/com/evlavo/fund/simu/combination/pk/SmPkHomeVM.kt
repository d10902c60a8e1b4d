/*
 * Entry screen for comparisons. Its click listener sends the fund tile to the fund comparison
 * search and the group tile to the combination comparison home, and logs a separate tracking event
 * for each.
 */
package com.evlavo.fund.simu.combination.pk

import android.app.Application
import android.os.Bundle
import android.view.View
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.vm.BaseModel
import com.evlavo.fund.base.vm.BaseViewModel
import com.evlavo.fund.simu.R
import com.evlavo.lib.compont.GlobalApp

class SmPkHomeVM(app: Application) : BaseViewModel<BaseModel>(app) {

    val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.lay_sm_pk_home_fund -> {
                startFragment("/sm/FragSmFundPkSearch", BundleBuilder.build("添加基金对比"))
                AnalyticsHelper.trackEventVarargs(GlobalApp.getApp(), "86710")
            }
            R.id.lay_sm_pk_home_group -> {
                startFragment("/sm/FragSmGroupPkHome", BundleBuilder.build("组合对比"))
                AnalyticsHelper.trackEventVarargs(GlobalApp.getApp(), "86720")
            }
        }
    }

    /**
     * Only defers to the base class. This screen loads no data when its state is restored.
     */
    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)

    }
}
