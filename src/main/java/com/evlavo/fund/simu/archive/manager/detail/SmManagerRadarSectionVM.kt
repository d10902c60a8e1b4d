/*
 * Loads one manager's score data and turns it into observable fields for the radar section, then
 * hands the radar series to the parent detail ViewModel. loadData stores the FragmentManager,
 * starts the score request and creates the income/risk chart pager. The request callback binds the
 * body and then marks loading as finished. Tab selection later uses the stored FragmentManager and
 * the pager's shared static state to refresh the chart fragment for that tab.
 */
package com.evlavo.fund.simu.archive.manager.detail

import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentManager

import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.base.vm.callback.ConditionalCallback
import com.evlavo.fund.base.vm.callback.Consumer2
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.archive.manager.AdpSmMgrIncomeChartPager
import com.evlavo.fund.simu.archive.manager.FragSmMgrIncomeChart
import com.evlavo.fund.simu.archive.manager.FragSmMgrRiskChart
import com.evlavo.fund.simu.archive.manager.SmManagerDetailVM
import com.evlavo.fund.simu.entity.SmManagerRadarBody
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils

/**
 * 基金经理详情 - 雷达图区块 ViewModel
 *
 * 负责：
 * - 请求经理评分数据（雷达图）
 * - 管理雷达图显示所需的可观察字段（得分、排名等）
 * - 管理收益走势和风险测算图表
 * - 处理图表 Tab 切换
 */
class SmManagerRadarSectionVM(viewModel: SmManagerDetailVM) {

    /**
     * bindRadar posts the radar series through this parent's refreshEvent.
     */
    val detailVM: SmManagerDetailVM = viewModel
    /**
     * Set by loadData and read by onTabSelected. While it is null, tab selection finds no fragment
     * and refreshes nothing.
     */
    private var fragmentManager: FragmentManager? = null

    val radarBody = ObservableField<SmManagerRadarBody>()
    val scoreText = ObservableField<String>("")
    val rankText = ObservableField<String>("--")
    /**
     * Pixel offset for the rank marker, chosen in bindRadar from the length of the rank text.
     */
    val markerOffset = ObservableField<Float>()
    val scoreSuffix = ObservableField<String>("/--")
    /**
     * Becomes true after any response, including failures, so it marks that loading finished, not
     * that it succeeded.
     */
    val loadFinished = ObservableField<Boolean>(false)

    var incomeChartPager: ObservableField<AdpSmMgrIncomeChartPager> = ObservableField()

    // ================================================================
    // 命令
    // ================================================================

    val tabSelectCommand = ConditionalCallback(Consumer2<Int> { position -> onTabSelected(position) })

    // ================================================================
    // 初始化
    // ================================================================

    /**
     * 加载经理评分（雷达图）数据和创建图表
     *
     * @param managerId 经理 ID
     * @param fragmentManager Fragment 管理器（用于创建图表 Pager）
     */
    fun loadData(managerId: String?, fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager

        // 请求雷达数据
        SimuRequests.getManagerScore(managerId, 1, object : IReqNetFinished {
            override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                // A failed request or null data goes to bindRadar(null), which returns at once, so
                // the defaults "--" and "/--" stay in place.
                if (result.isSuccess && result.mData != null) {
                    bindRadar(result.mData as SmManagerRadarBody)
                } else {
                    bindRadar(null)
                }
                // Runs after binding in both branches.
                loadFinished.set(true)
            }
        })

        // 创建图表 Pager
        if (fragmentManager != null) {
            // The pager is only created when a FragmentManager is given; otherwise
            // incomeChartPager stays empty.
            incomeChartPager.set(AdpSmMgrIncomeChartPager(fragmentManager, managerId))
        }
    }

    // ================================================================
    // 数据绑定
    // ================================================================

    private fun bindRadar(body: SmManagerRadarBody?) {
        if (body == null) return

        radarBody.set(body)
        scoreText.set(body.hmzhpf)
        rankText.set(FormatUtils.formatOrDefault(body.hmzhpfpm, 0, "--"))

        // 排名文本超过 3 个字符时取 12dp，否则取 20dp
        val rankLen = rankText.get()!!.length
        // Example: a rank of "128" has length 3 and gets 20dp, while "1024" has length 4 and gets
        // 12dp.
        markerOffset.set(
            (if (rankLen > 3) DensityUtils.dp2px(12f) else DensityUtils.dp2px(20f)).toFloat()
        )

        // If the total is "500", the suffix becomes "/500".
        scoreSuffix.set("/" + FormatUtils.formatOrDefault(body.hmzhpfzs, 0, "--"))

        // 构造雷达图数据
        val hasScore = !StringUtils.isEmpty(body.hmzhpf)
        // The chart is refreshed only when the overall score is non-empty; otherwise just the text
        // fields above are updated.
        if (hasScore) {
            // The five dimensions are listed in the same order as in radarAvgData, so index i of
            // both arrays describes the same dimension.
            val radarData = floatArrayOf(
                parseFloat(body.csynlpf),
                parseFloat(body.kfxnlpf),
                parseFloat(body.glgmpf),
                parseFloat(body.yjwdxpf),
                parseFloat(body.cyjyzpf)
            )
            val radarAvgData = floatArrayOf(
                parseFloat(body.csynlpfpj),
                parseFloat(body.kfxnlpfpj),
                parseFloat(body.glgmpfpj),
                parseFloat(body.yjwdxpfpj),
                parseFloat(body.cyjyzpfpj)
            )
            // Code 2 tags this event for the observer. postValue lets the call come from a
            // non-main thread.
            detailVM.refreshEvent.postValue(Pair(2, arrayOf(radarData, radarAvgData)))
        }
    }

    // ================================================================
    // Tab 切换
    // ================================================================

    private fun onTabSelected(position: Int) {
        // The tab stays inert until the pager reports its charts are ready.
        if (!AdpSmMgrIncomeChartPager.chartReady) {
            return
        }

        // Fragment tag 格式: "AdpSmMgrIncomeChartPager" + position
        val fragmentTag = "AdpSmMgrIncomeChartPager$position"

        // Position 0 is the income chart and every other position is the risk chart. Both are
        // found by the tag built above, and both pass the pager's shared selectedIndex.
        if (position == 0) {
            val fragment = fragmentManager?.findFragmentByTag(fragmentTag)
            (fragment as FragSmMgrIncomeChart?)?.refreshChart(
                AdpSmMgrIncomeChartPager.selectedIndex != 0, AdpSmMgrIncomeChartPager.selectedIndex
            )
        } else {
            val fragment = fragmentManager?.findFragmentByTag(fragmentTag)
            (fragment as FragSmMgrRiskChart?)?.refreshChart(
                AdpSmMgrIncomeChartPager.selectedIndex != 0, AdpSmMgrIncomeChartPager.selectedIndex
            )
        }
    }

    // ================================================================
    // 内部方法
    // ================================================================

    private fun parseFloat(value: String?): Float {
        // A null or unparsable value becomes 0f, so a missing dimension is drawn at zero.
        return NumberUtils.parseGroupedFloat(value, 0f)
    }
}
