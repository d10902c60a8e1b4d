/*
 * Backs the manager score section. `load` keeps the fragment manager, requests the manager score
 * and creates the chart pager adapter. The score response fills observable texts. When a total
 * score exists, it also posts score and average arrays to the parent's page event under code 2.
 * `pageCallback` handles page changes only while the pager's pending-refresh flag is set, finding
 * the page fragment by tag. It relies on `load` having stored the fragment manager first.
 */
package com.evlavo.fund.simu.archive.manager.subvm

import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentManager
import com.evlavo.fund.base.utils.TextUtil
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.simu.SimuApi
import com.evlavo.fund.simu.archive.manager.AdpSmMgrIncomeChartPager
import com.evlavo.fund.simu.archive.manager.FragSmMgrIncomeChart
import com.evlavo.fund.simu.archive.manager.FragSmMgrRiskChart
import com.evlavo.fund.simu.archive.manager.SmManagerDetailVM
import com.evlavo.fund.simu.entity.SmManagerRadarBody
import com.evlavo.lib.utils.NumberUtils2
import com.evlavo.lib.utils.ScreenUtils
import com.evlavo.lib.utils.StringUtils2
import app.command.ParamAction
import app.command.RelayCommand

class ChildFundsVM(val viewModel: SmManagerDetailVM) {

    val radarBody = ObservableField<SmManagerRadarBody>()
    val scoreText = ObservableField<String>("")
    val rankText = ObservableField<String>("--")
    /**
     * Pixel size chosen from the rank text length.
     */
    val scoreTextSize = ObservableField<Float>()
    val totalText = ObservableField<String>("/--")
    val loaded = ObservableField<Boolean>(false)
    /**
     * Null until `load`; until then `pageCallback` finds no fragment.
     */
    private var fragmentManager: FragmentManager? = null
    var pagerAdapter = ObservableField<AdpSmMgrIncomeChartPager>()

    val pageCallback = RelayCommand<Int>(object : ParamAction<Int> {
        override fun accept(t: Int) {
            if (AdpSmMgrIncomeChartPager.isPendingRefresh) {
                // Page 0 holds the income chart and refreshes with the pager's stored index,
                // flagged true when that index is nonzero. Other pages are risk charts.
                if (t == 0) {
                    val fragment =
                        fragmentManager?.findFragmentByTag("AdpSmMgrIncomeChartPager" + t) as FragSmMgrIncomeChart?
                    fragment?.refreshChart(
                        AdpSmMgrIncomeChartPager.pageIndex != 0,
                        AdpSmMgrIncomeChartPager.pageIndex
                    )
                } else {
                    val fragment =
                        fragmentManager?.findFragmentByTag("AdpSmMgrIncomeChartPager" + t) as FragSmMgrRiskChart?
                    fragment?.applyChartMode(AdpSmMgrIncomeChartPager.pageIndex)
                }
            }
        }
    })

    /**
     * A null body leaves every field at its default or last value.
     */
    private fun bindRadar(body: SmManagerRadarBody?) {
        body?.apply {
            radarBody.set(this)
            scoreText.set(hmzhpf)
            rankText.set(TextUtil.formatOrDash(hmzhpfpm))
            // A rank longer than three characters, for example "1234", shrinks the text to 12dp;
            // shorter ranks use 20dp.
            scoreTextSize.set((if (rankText.get()!!.length > 3) ScreenUtils.dpToPxSystem(12f) else ScreenUtils.dpToPxSystem(20f)).toFloat())
            totalText.set("/" + TextUtil.formatOrDash(hmzhpfzs))
            // Radar values are posted only with a total score. Both arrays list the five
            // dimensions in the same order, so each score pairs with its average.
            if (!StringUtils2.isEmpty(hmzhpf)) {
                val arrayScore = floatArrayOf(
                    NumberUtils2.parseFloatOrDefault(csynlpf, 0f),
                        NumberUtils2.parseFloatOrDefault(kfxnlpf, 0f),
                        NumberUtils2.parseFloatOrDefault(glgmpf, 0f),
                        NumberUtils2.parseFloatOrDefault(yjwdxpf, 0f),
                        NumberUtils2.parseFloatOrDefault(cyjyzpf, 0f),
                )
                val arrayAvg = floatArrayOf(
                    NumberUtils2.parseFloatOrDefault(csynlpfpj, 0f),
                        NumberUtils2.parseFloatOrDefault(kfxnlpfpj, 0f),
                        NumberUtils2.parseFloatOrDefault(glgmpfpj, 0f),
                        NumberUtils2.parseFloatOrDefault(yjwdxpfpj, 0f),
                        NumberUtils2.parseFloatOrDefault(cyjyzpfpj, 0f),
                )
                viewModel.pageEvent.postValue(Pair(2, arrayOf(arrayScore, arrayAvg)))
            }
        }
    }

    /**
     * Failures bind nothing, but `loaded` is still set so the view stops waiting.
     */
    private fun onRadarLoaded(it: ReqResult) {
        val data = it.mData
        if (it.isSuccess && data != null)
            bindRadar(data as SmManagerRadarBody) else bindRadar(null)
        loaded.set(true)
    }

    fun load(managerId: String?, fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
        SimuApi.getManagerScore(managerId, 1) {
            onRadarLoaded(it)
        }
        // A new adapter is built on every load with the manager id. It is skipped when no fragment
        // manager is given.
        fragmentManager?.run {
            pagerAdapter.set(AdpSmMgrIncomeChartPager(this, managerId))
        }
    }
}
