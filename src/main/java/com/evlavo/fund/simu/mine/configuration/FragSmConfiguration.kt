/*
 * Shows a user's asset-allocation page with a current section, built from the balance detail, and
 * a recommended section, each made of a type pie, a sub-type pie, three risk ratings and an
 * expandable legend. Data comes from saved state, from a balance request answered in
 * onReqNetFinished, or from two EventBus keys. Every path goes through bindUserAndRisk, which
 * shows the charts only when the user has a valid, non-conservative risk test. The color maps
 * filled in initViews must exist before any pie or legend is drawn. Tapping a type pie flips that
 * section's expansion flag and expands or collapses its legend groups.
 */
package com.evlavo.fund.simu.mine.configuration

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.enums.RiskLevel2
import com.evlavo.fund.base.enums.mapper.PaySignMapper
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.chart.mpchart.ChartStyler
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.net.util.HandleErrorMgr
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.dialog.SimuHeguiChecker
import com.evlavo.fund.simu.entity.Primary
import com.evlavo.fund.simu.entity.SmConfigHomeItem
import com.evlavo.fund.simu.entity.SmConfigLegend
import com.evlavo.fund.simu.entity.SmConfigRecomBody
import com.evlavo.fund.simu.entity.SmConstantEnum
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.ColorParser
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.ViewUtils
import kotlinx.android.synthetic.main.frag_sm_configuration_layout.*
import kotlin.collections.ArrayList
import kotlin.collections.LinkedHashMap

//资产配置
class FragSmConfiguration : AbsHbFrag(), View.OnClickListener, IReqNetFinished {

    /**
     * Latest home data. It is replaced by saved state, a successful network result or the home bus
     * event, and read by bindUserAndRisk and bindCurrentSection.
     */
    private var homeItem: SmConfigHomeItem? = null

    /**
     * Expansion flags for the two legends. bindCurLegend and bindRecomLegend reapply them after
     * each rebind. The recommendation bus event resets recomExpanded to false, but nothing resets
     * curExpanded.
     */
    private var curExpanded = false
    private var recomExpanded = false

    override fun getLayoutId(): Int {
        return R.layout.frag_sm_configuration_layout
    }

    /**
     * Type code mapped to the enum's describe value. Pies and legends use that value as the color
     * of a top-level slice: it goes to ColorParser or is passed on as the legend color.
     */
    private val colorNames: LinkedHashMap<String, String> = LinkedHashMap()
    /**
     * Type code mapped to the color array for its sub-types. The nth sub-detail of a type takes
     * the color at index n.
     */
    private val childColors: LinkedHashMap<String, Array<String>> = LinkedHashMap()
    private var curAdapter: ConfigLegendAdapter? = null
    private var recomAdapter: ConfigLegendAdapter? = null


    /**
     * Both color maps are cleared and refilled before any chart code runs, so later lookups by
     * type code work. The !! throws if CHILD_COLORS has no entry for a code in
     * SmConfigProdTypeColors.
     */
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        colorNames.clear()
        childColors.clear()
        for (spm in SmConstantEnum.SmConfigProdTypeColors.values()) {
            colorNames[spm.code] = spm.describe
            childColors[spm.code] = SmConstantEnum.CHILD_COLORS[spm.code]!!
        }
        tv_test_kyc_empty.setOnClickListener(this)
        tv_test_risk_now.setOnClickListener(this)
        tv_config_buy_sm.setOnClickListener(this)
        tv_other_channel.setOnClickListener(this)
        tv_adjust_income_demands.setOnClickListener(this)
        ChartStyler.stylePieChart(pie_cur_details)
        ChartStyler.stylePieChart(pie_cur_type)
        pie_cur_type.setExtraOffsets(2f, 5f, 2f, 5f)
        pie_cur_details.setExtraOffsets(2f, 5f, 2f, 5f)
        pie_cur_type.legend.isEnabled = false
        pie_cur_details.legend.isEnabled = false
        pie_cur_type.isEnabled = true
        tv_cur_centext.text = "明细"
        pie_cur_type.setOnClickListener(this)
        cur_expand_lv.setGroupIndicator(null)
        // Group indicators, child dividers and divider height are removed, and each list is
        // disabled. Expansion is driven from code by curExpendAll when a type pie is tapped.
        cur_expand_lv.setDivider(ContextCompat.getDrawable(activity!!, R.drawable.xml_sm_config_expand_list_group_white))
        cur_expand_lv.setChildDivider(null)
        cur_expand_lv.setDividerHeight(0)
        cur_expand_lv.setEnabled(false)

        ChartStyler.stylePieChart(pie_recom_details)
        ChartStyler.stylePieChart(pie_recom_type)
        pie_recom_type.setExtraOffsets(2f, 5f, 2f, 5f)
        pie_recom_details.setExtraOffsets(2f, 5f, 2f, 5f)

        pie_recom_type.legend.isEnabled = false
        pie_recom_details.legend.isEnabled = false

        pie_recom_type.isEnabled = true
        tv_recom_centext.text = "明细"
        pie_recom_type.setOnClickListener(this)
        recom_expand_lv.setGroupIndicator(null)
        recom_expand_lv.setDivider(ContextCompat.getDrawable(activity!!, R.drawable.xml_sm_config_expand_list_group_white))
        recom_expand_lv.setChildDivider(null)
        recom_expand_lv.setDividerHeight(0)
        recom_expand_lv.setEnabled(false)
        // Restyles the whole existing text of the income-demands link, from index 0 to its length.
        SpanBuilder(tv_adjust_income_demands.text).setStyle(
            0,
            tv_adjust_income_demands.text.length,
            true,
        ).applyTo(tv_adjust_income_demands)

        iv_go_college.setOnClickListener(this)

        // A recommendation event refills only the recommended section; homeItem and the current
        // section stay as they are. The label, flag and collapse animation are reset first,
        // matching the collapse branch in onClick, so the legend rebinds collapsed.
        EventBus.getInstance().with("BUS_KEY_SM_CONFIG_ANALISTY", SmConfigRecomBody::class.java)
            .observe(this, Observer {
                if (null != it) {
                    tv_recom_centext.text = "明细"
                    recomExpanded = false
                    val rotationAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_config_scal_1)
                    pie_recom_type?.startAnimation(rotationAnimation)
                    fillRecomSection(it.yjgd, it.tjkfxdf, it.tjcsydf, it.tjldxdf, it.primaryDetail)
                }
            })

        // A home event scrolls to the top, replaces homeItem and rebinds the whole page.
        EventBus.getInstance().with("BUS_KEY_SM_CONFIG_HOME", SmConfigHomeItem::class.java)
            .observe(this, Observer {
                if (null != it) {
                    sc_config.scrollY = 0
                    homeItem = it
                    bindUserAndRisk()
                }
            })
    }

    /**
     * Saved state under "IT_ENTITY" avoids a request. Without it, a loading message is shown and
     * getBalanceEval is called with 1; onReqNetFinished acts only on handle type 1.
     */
    override fun loadData(savedInstanceState: Bundle?) {
        homeItem = savedInstanceState?.getParcelable("IT_ENTITY")

        if (null == homeItem) {
            showLoadingMsg("加载中...", false, false)
            val uInf = UserCache.getCurrentUser()
            SimuRequests.getBalanceEval(uInf.hboneNo, 1, this)
        } else {
            bindUserAndRisk()
        }
    }

    /**
     * Request 1 comes from the risk questionnaire and opens the loading page whatever the result
     * code. Request 102 comes from the other-channel list and opens it only on RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1)
            RouterHelper.launchFrag(
                activity,
                "/sm/FragSmConfigLoading",
                BundleBuilder.build(
                    "资产配置分析",
                    "IT_VALUE_1",
                    true,
                ),
                0,
            )
        else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            RouterHelper.launchFrag(
                activity,
                "/sm/FragSmConfigLoading",
                BundleBuilder.build(
                    "资产配置分析",
                    "IT_VALUE_1",
                    true,
                ),
                0,
            )
        }
    }

    /**
     * Nothing happens once the fragment has no activity. Handle type 1 with success and non-null
     * data is cast to SmConfigHomeItem and bound. Any other type-1 result goes to the trade error
     * handler. Other handle types are ignored.
     */
    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>?) {
        if (null != activity) {
            val handleTyp = result?.mReqOpt?.handleType
            showLoadingDialog(null, 0)
            when (handleTyp) {
                1 -> if (result!!.isSuccess && result.mData != null) {
                    homeItem = result.mData as SmConfigHomeItem
                    bindUserAndRisk()
                } else {
                    HandleErrorMgr.handTradeErr(result!!.mErr, true)
                }
            }
        }
    }

    /**
     * Picks one of three states. A null risk, an untaken test or isTestExpire equal to "1" gives
     * the empty layout with a test prompt. A valid test at level LT_MIN gives the empty layout
     * with the conservative message. Any other valid test shows suggestions and binds both
     * sections from homeItem.
     */
    private fun bindUserAndRisk() {
        val userName = UserCache.getNickName()
        if (StringUtils.isEmpty(userName)) {
            tv_name.text = "您好!"
        } else {
            tv_name.text = "$userName, 您好!"
        }
        val risk = UserCache.getRiskLevel()
        val riskLeve = PaySignMapper.fromCode(RiskLevel2.Level.values(), risk?.custRiskLevel)
        // The expiry check compares against the string "1", so a null or any other value counts as
        // not expired.
        if (null != risk && risk.isTestSM && !StringUtils.isEqual("1", risk.isTestExpire)) {
            if (riskLeve == RiskLevel2.Level.LT_MIN) {//保守型
                tv_risk_level.text = risk.custRiskLevelStr
                tv_test_risk_now.text = "重新评测"
                lay_empty.visibility = View.VISIBLE
                tv_no_kyc_hint.text = "您的投资目标是寻求资本的保值。仅追求稳定收益或风险容忍程度极低。" +
                        "您只能购买货币市场基金和短期理财债券型基金"
                tv_test_kyc_empty.text = "重新评测"
                lay_suggest_info.visibility = View.GONE
            } else {
                tv_risk_level.text = risk.custRiskLevelStr
                tv_test_risk_now.text = "重新评测"
                lay_empty.visibility = View.GONE
                lay_suggest_info.visibility = View.VISIBLE
                bindCurrentSection()
                fillRecomSection(
                    homeItem?.yjgd,
                    homeItem?.tjkfxdf, homeItem?.tjcsydf, homeItem?.tjldxdf, homeItem?.primaryDetail,
                )//推荐
            }
        } else {
            tv_risk_level.text = "未评测"
            tv_test_risk_now.text = "立即评测"
            lay_empty.visibility = View.VISIBLE
            tv_no_kyc_hint.text = "为了我们更准确的为您提供配置建议，请您先完成风险评测"
            tv_test_kyc_empty.text = "立即评测"
            lay_suggest_info.visibility = View.GONE
        }
    }

    /**
     * An empty balance list shows the no-amount layout and skips the charts. Otherwise the comment
     * hint is shown only when confEval is non-empty, and each rating falls back to 0 when its text
     * does not parse.
     */
    private fun bindCurrentSection() {
        val balance = homeItem?.balancePrimaryDetail
        if (FormatUtils.isEmpty(balance)) {
            lay_no_amt.visibility = View.VISIBLE
            lay_cur_config_details.visibility = View.GONE
        } else {
            lay_no_amt.visibility = View.GONE
            lay_cur_config_details.visibility = View.VISIBLE
            val comment = homeItem?.confEval
            if (StringUtils.isEmpty(comment)) {
                tv_cur_comment_hint.visibility = View.GONE
            } else {
                tv_cur_comment_hint.visibility = View.VISIBLE
                tv_cur_comment_hint.text = comment
            }
            rt_risk_kfx.rating = NumberUtils.parseGroupedFloat(homeItem?.kfxdf, 0f)
            rt_risk_csy.rating = NumberUtils.parseGroupedFloat(homeItem?.csydf, 0f)
            rt_risk_ldx.rating = NumberUtils.parseGroupedFloat(homeItem?.ldxdf, 0f)
            fillCurDetailPie(balance)
            fillCurTypePie(balance)
            bindCurLegend(balance)
        }

        // Runs in both branches, so the other-channel link is always rebuilt.
        val otherCount = NumberUtils.parseIntOrDefault(homeItem?.externalAssetCount, 0)
        val otherCountStr = if (otherCount == 0) "" else "($otherCount" + "个)"
        // The prefix is 11 characters long. With a count of 3, the suffix "(3个)" has length 4: the
        // style covers 0–15, the first color 0–11 and the second 11–15. With a count of 0 the
        // suffix is empty and the second span is 11–11.
        SpanBuilder("您在其它渠道买入的资产$otherCountStr")
            .setStyle(0, 11 + otherCountStr.length, true)
            .setColor(0, 11, ContextCompat.getColor(activity!!, R.color.cl_6272af), false)
            .setColor(11, 11 + otherCountStr.length, ContextCompat.getColor(activity!!, R.color.cl_994d4e), false)
            .applyTo(tv_other_channel)
    }

    /**
     * Takes the recommendation fields one by one, so the same method serves both homeItem and bus
     * bodies. The viewpoint block is hidden when yjgd is empty.
     */
    private fun fillRecomSection(
        yjgd: String?, tjkfxdf: String?, tjcsydf: String?, tjldxdf: String?,
        primary: List<Primary>?,
    ) {
        if (StringUtils.isEmpty(yjgd))
            lay_recom_config_viewpoint.visibility = View.GONE
        else {
            lay_recom_config_viewpoint.visibility = View.VISIBLE
            val collapsedStatus = SparseBooleanArray()
            expand_text_view.setText(yjgd, "", collapsedStatus, 0, false)
        }
        rt_recom_kfx.rating = NumberUtils.parseGroupedFloat(tjkfxdf, 0f)
        rt_recom_csy.rating = NumberUtils.parseGroupedFloat(tjcsydf, 0f)
        rt_recom_ldx.rating = NumberUtils.parseGroupedFloat(tjldxdf, 0f)
        fillRecomDetailPie(primary)
        fillRecomTypePie(primary)
        bindRecomLegend(primary)
        // Only a non-null empty list hides the pie area. A null list leaves it visible, and the
        // fill methods skip null, so the old charts stay.
        if (null != primary && primary.isEmpty()) {
            lay_recommend_pie.visibility = View.GONE
        } else lay_recommend_pie.visibility = View.VISIBLE
    }

    /**
     * One slice per top-level type, valued by typeProp with 0 for unparsable text and colored by
     * the type's entry in colorNames. Slice values are not drawn. Any exception is printed and the
     * chart keeps its previous data.
     */
    private fun fillCurTypePie(primary: List<Primary>?) {
        if (null != primary) {
            try {
                val mItems: ArrayList<PieEntry> = ArrayList()
                val colors: ArrayList<Int> = arrayListOf()
                for (sm in primary) {
                    mItems.add(PieEntry(NumberUtils.parseGroupedFloat(sm.typeProp, 0f)))
                    colors.add(ColorParser.parseColor(colorNames[sm.type]))
                }
                val set = PieDataSet(mItems, "")
                set.colors = colors
                set.setDrawValues(false)
                val data = PieData(set)
                pie_cur_type.data = data
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * One slice per sub-detail across all types, in list order. index restarts at 0 for each type
     * and so picks from that type's own color array. Example: type A with 2 subs and type B with 3
     * give 5 slices colored A[0], A[1], B[0], B[1], B[2]. More subs than colors throws inside the
     * try, so the chart is not updated.
     */
    private fun fillCurDetailPie(primary: List<Primary>?) {
        if (null != primary) {
            try {
                val mItems: ArrayList<PieEntry> = ArrayList()
                val colors: ArrayList<Int> = arrayListOf()
                var type: String?
                var index: Int
                var subItems: Array<String>?//子分类
                for (sm in primary) {
                    type = sm.type
                    index = 0
                    sm.subDetail?.forEach { inner ->
                        mItems.add(PieEntry(NumberUtils.parseGroupedFloat(inner.typeProp, 0f)))
                        subItems = childColors[type]
                        colors.add(ColorParser.parseColor(subItems?.get(index++)))
                    }
                }

                val set = PieDataSet(mItems, "")
                set.colors = colors
                set.setDrawValues(false)
                val data = PieData(set)
                pie_cur_details.data = data
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A new adapter is built on every bind. Expansion is then reapplied from curExpanded, and
     * curExpendAll calls getListViewHeight again after the groups change.
     */
    private fun bindCurLegend(primary: List<Primary>?) {
        if (null != primary) {
            val legends = buildLegends(primary)
            curAdapter = ConfigLegendAdapter(activity, legends)
            cur_expand_lv.setAdapter(curAdapter)
            ViewUtils.getListViewHeight(cur_expand_lv)
            curExpendAll(cur_expand_lv, curAdapter, curExpanded)
        }
    }

    /**
     * Builds one legend per type with its sub-types in order, using the same color rules as the
     * pies. Proportions become strings of the parsed float, so "30" gives "30.0" and unparsable
     * text gives "0.0". A sub index past its color array throws, and no try guards this method.
     */
    private fun buildLegends(primary: List<Primary>): ArrayList<SmConfigLegend> {
        val legends = ArrayList<SmConfigLegend>()
        primary.forEach {
            val subList = ArrayList<SmConfigLegend.TypeDetails>()
            it.subDetail?.forEachIndexed { index, details ->
                val name = details.typeName
                val tp = NumberUtils.parseGroupedFloat(details.typeProp, 0f).toString()
                val color = childColors[it.type]?.get(index)
                subList.add(SmConfigLegend.TypeDetails(name, tp, color))
            }
            val name = it.typeName
            val tp = NumberUtils.parseGroupedFloat(it.typeProp, 0f).toString()
            val color = colorNames[it.type]
            legends.add(SmConfigLegend(name, tp, color, "", subList))
        }
        return legends
    }

    /**
     * Same slice and color rules as fillCurDetailPie, drawn on the recommended detail pie.
     */
    private fun fillRecomDetailPie(primary: List<Primary>?) {
        primary?.let {
            try {
                val mItems: ArrayList<PieEntry> = ArrayList()
                val colors: ArrayList<Int> = arrayListOf()
                var type: String?
                var index: Int
                var subItems: Array<String>?//子分类
                primary.forEach { sm ->
                    type = sm.type
                    index = 0
                    sm.subDetail?.forEach { inner ->
                        mItems.add(PieEntry(NumberUtils.parseGroupedFloat(inner.typeProp, 0f)))
                        subItems = childColors[type]
                        colors.add(ColorParser.parseColor(subItems?.get(index++)))
                    }
                }
                val set = PieDataSet(mItems, "")
                set.colors = colors
                set.setDrawValues(false)
                val data = PieData(set)
                pie_recom_details.data = data
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same rules as fillCurTypePie, drawn on the recommended type pie.
     */
    private fun fillRecomTypePie(primary: List<Primary>?) {
        if (null != primary) {
            try {
                val mItems: ArrayList<PieEntry> = ArrayList()
                val colors: ArrayList<Int> = arrayListOf()
                for (sm in primary) {
                    mItems.add(PieEntry(NumberUtils.parseGroupedFloat(sm.typeProp, 0f)))
                    colors.add(ColorParser.parseColor(colorNames[sm.type]))
                }
                val set = PieDataSet(mItems, "")
                set.colors = colors
                set.setDrawValues(false)
                val data = PieData(set)
                pie_recom_type.data = data
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Rebuilds the recommended adapter and reapplies recomExpanded, which the recommendation bus
     * event has just set to false.
     */
    private fun bindRecomLegend(primary: List<Primary>?) {
        if (null != primary) {
            val legends = buildLegends(primary)
            recomAdapter = ConfigLegendAdapter(activity, legends)
            recom_expand_lv.setAdapter(recomAdapter)
            ViewUtils.getListViewHeight(recom_expand_lv)
            curExpendAll(recom_expand_lv, recomAdapter, recomExpanded)
        }
    }

    /**
     * Serves both legends. A null adapter gives 0 groups, so only the height call runs.
     */
    private fun curExpendAll(listView: ExpandableListView, adapter: ConfigLegendAdapter?, expand: Boolean) {
        val groupCount = adapter?.groupCount ?: 0
        for (i in 0 until groupCount) {
            if (expand)
                listView.expandGroup(i)
            else {
                listView.collapseGroup(i)
            }
        }
        ViewUtils.getListViewHeight(listView)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_config_buy_sm -> {
                // The callback's result flag is ignored, so the best-products page opens whenever
                // the checker calls onResult.
                SimuHeguiChecker(activity).checkRiskThenCallback(
                    true,
                    object : SimuHeguiChecker.HeguiCallback {
                        override fun onResult(result: Boolean) {
                            RouterHelper.launchFrag(activity,
                                "/sm/FragSmBestTab", BundleBuilder.build("私募优选"), 0)
                        }
                    },
                )
            }
            // Both risk buttons launch the questionnaire from this fragment with request 1, which
            // onActivityResult handles.
            R.id.tv_test_kyc_empty, R.id.tv_test_risk_now -> {
                RouterHelper.launchFrag(
                    this,
                    "/sm/FragSmKycQuestionPage",
                    BundleBuilder.build("风险测评"),
                    1,
                )
            }
            // Request 102 ties this launch to the RESULT_OK check in onActivityResult.
            R.id.tv_other_channel -> {
                RouterHelper.launchFrag(
                    this,
                    "/sm/FragSmConfigOtherChannelList",
                    BundleBuilder.build("其它渠道购入的资产"),
                    102,
                )
            }
            // The page is tracked before the dialog opens. The dialog is kept in a field so
            // onDestroyView can dismiss it.
            R.id.tv_adjust_income_demands -> {
                AnalyticsHelper.trackPage(activity, "FragSmConfigRiskDialog")
                if (null !=activity){
                    dialog = RiskLevelDialog(activity!!).apply {
                        show()
                    }
                }

            }
            // Expanding sets the label to "概览" and plays anim_config_scal. Collapsing sets "明细"
            // and plays anim_config_scal_1. The legend groups then follow the new flag.
            R.id.pie_cur_type -> {
                if (curExpanded) {
                    curExpanded = false
                    tv_cur_centext.text = "明细"
                    val rotationAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_config_scal_1)
                    pie_cur_type.startAnimation(rotationAnimation)
                } else {
                    curExpanded = true
                    tv_cur_centext.text = "概览"
                    val rotationAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_config_scal)
                    pie_cur_type?.startAnimation(rotationAnimation)
                }
                curExpendAll(cur_expand_lv, curAdapter, curExpanded)
            }

            // Same toggle as the current pie, applied to the recommended pie, label and legend.
            R.id.pie_recom_type -> {
                if (recomExpanded) {
                    recomExpanded = false
                    tv_recom_centext.text = "明细"
                    val rotationAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_config_scal_1)
                    pie_recom_type?.startAnimation(rotationAnimation)
                } else {
                    recomExpanded = true
                    tv_recom_centext.text = "概览"
                    val rotationAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_config_scal)
                    pie_recom_type?.startAnimation(rotationAnimation)
                }
                curExpendAll(recom_expand_lv, recomAdapter, recomExpanded)
            }
            R.id.iv_go_college -> {
                RouterHelper.launchFrag(activity, "/sm/FragSmCourseCatalog",
                    BundleBuilder.build("课程目录", "IT_ID", "ZCPZ"),
                    0,
                )
            }
        }
    }

    /**
     * Dismissed and cleared before super.onDestroyView, so an open dialog does not outlive the
     * fragment's view.
     */
    var dialog: RiskLevelDialog? =null
    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

}
