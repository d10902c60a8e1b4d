/*
 * Drives the risk-return chart screen and its fund check list. restoreState reads the fund name,
 * mode flag and chart data from the bundle, or navigates back if there is no bundle. It then
 * builds one FundCheckItemViewModel per fund and an FxsyChartVM that is handed the chart data. In
 * manager mode a tip is shown once per user, with a shared-preferences flag recording that it was
 * shown. toggleFund keeps at most one fund checked, riskClick posts an event-bus message, and
 * closeTipsListener hides the tip.
 */
package com.evlavo.fund.simu.archive.company

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.constants.SharedPrefsHelper
import com.evlavo.fund.base.vm.BaseViewModel
import com.evlavo.fund.base.vm.callback.Action
import com.evlavo.fund.base.vm.callback.ConditionalCallback
import com.evlavo.fund.simu.BindingIds
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.FxsyChartData
import com.evlavo.fund.simu.entity.SmPkRiskIncomeBody
import com.evlavo.fund.user.UserCache
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

/**
 * 图表与基金勾选列表的 ViewModel
 */
class CMFxsyVM constructor(app: Application ) : BaseViewModel<SimuRequests>(app) {
    var fundName:String? = null
    var managerMode = true
    /**
     * This is set only by restoreState with a non-null bundle, and reading it earlier throws.
     */
    lateinit var fxsyChartItem: FxsyChartVM
    private lateinit var chartData:FxsyChartData
    val tipsVisible = ObservableField<Boolean>(false)
    var riskItems: ArrayList<SmPkRiskIncomeBody.Item> = ArrayList()
    val fundItems = ObservableArrayList<FundCheckItemViewModel>()

    var itemBinding: OnItemBindClass<FundCheckItemViewModel>

    val riskClick: ConditionalCallback<Void> = ConditionalCallback(RiskClickCallback())

    class RiskClickCallback : Action {
        override fun invoke() {
            // Posts a null value under this key, so only observers of that key react to the click.
            EventBus.getInstance().with("BUS_KEY_SM_CM_RISK_CLICK").postValue(null)
        }
    }

    val closeTipsListener = View.OnClickListener{
        tipsVisible.set(false)
    }

    init {
        // the row's binding takes its view model as BR.viewModel (AdpCmRiskSubFundItemBindingImpl.setVariable)
        itemBinding = OnItemBindClass<FundCheckItemViewModel>().map(FundCheckItemViewModel::class.java, BindingIds.viewModel, R.layout.adp_cm_risk_sub_fund_item)
    }

    override fun restoreState(bundle: Bundle?) {
        if (bundle == null) {
            // Without a bundle the screen leaves and returns early, so the lateinit fields stay
            // unset.
            navigateBack("")
            return
        }
        fundName = bundle.getString("IT_NAME")
        managerMode = bundle.getBoolean("IT_STATUS",true)
        // The !! throws if the bundle has no "IT_ENTITY" entry.
        chartData = bundle.getParcelable("IT_ENTITY")!!
        if(managerMode){
            // 提示只显示一次，按用户记录
            val showTips = SharedPrefsHelper.getPrefs().getBoolean("SF_SM_MANAGER_FXSY_LAND_TIPS_" + UserCache.getCurrentUser().hboneNo, false)
            // The flag is keyed per user and written as true in the same step that shows the tip,
            // so any later restore for that user leaves tipsVisible false.
            if (!showTips) {
                tipsVisible.set(true)
                SharedPrefsHelper.applyEdit(SharedPrefsHelper.getPrefs()){
                    val user = UserCache.getCurrentUser()
                    putBoolean("SF_SM_MANAGER_FXSY_LAND_TIPS_" + user.hboneNo, true)
                }
            }
        }
        // Clearing first stops a repeated restoreState from adding duplicate rows.
        fundItems.clear()
        chartData.fundArray?.forEach {fundItems.add(FundCheckItemViewModel(this,it)) }
        fxsyChartItem = FxsyChartVM(this,managerMode)
        fxsyChartItem.showChart(chartData,fundName)
    }


    // 切换所点基金的选中状态，其余已选中的取消选中
     fun toggleFund(item: FxsyChartData.Item?) {
        fundItems.forEach {
            // Matching uses equals on the item. A null or unmatched item only unchecks the rows
            // that are checked.
            if(item == it.item){
                // A null state counts as unchecked. For example, with A checked, tapping B
                // unchecks A and checks B, and tapping B again leaves no row checked.
                it.checkedState.set(!(it.checkedState.get()?:false))
            }else if(it.checkedState.get()== true){
                it.checkedState.set(false)
            }
        }
    }
}
