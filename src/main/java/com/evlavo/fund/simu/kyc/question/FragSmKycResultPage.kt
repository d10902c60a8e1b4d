/*
 * Shows the user's cached risk-assessment result (score, C0 to C5 level, and which fund risk
 * levels suit them), then loads two optional fund lists over the network. initData reads the flow
 * flags and calls showRiskResult, which fills the views, starts the recommended-fund request, and,
 * for logged-in users, fetches a high-risk fund list into an expandable list. The recommended
 * funds arrive asynchronously in fundItems, which the submit button later passes to the
 * recommendation screen. The fromFlow flag changes the behaviour of loading, submit and re-test.
 * Child screens return through onActivityResult, which either closes this page or redraws it.
 */
package com.evlavo.fund.simu.kyc.question

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.enums.RiskLevel2
import com.evlavo.fund.base.enums.mapper.PaySignMapper
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.base.utils.ShapeCreator
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SmKycRecommendBody
import com.evlavo.fund.simu.widget.SmExpandListViewLayout
import com.evlavo.fund.user.AccountApi
import com.evlavo.fund.user.UserCache
import com.evlavo.fund.user.entity.RiskFundResultEntity
import com.evlavo.lib.utils.ViewUtils
import com.evlavo.router.core.RouterManager
import com.evlavo.router.provider.IUserProvider

class FragSmKycResultPage : AbsHbFrag(), View.OnClickListener {
    /**
     * Set from the cached user risk on every showRiskResult run; sent with the recommended-fund
     * request and passed to the risk standards table screen.
     */
    var custRiskLevel: String? = null
    /**
     * Read from the IT_FROM argument. When true, the recommended-fund load is skipped and re-test
     * opens the questionnaire instead of cancelling.
     */
    private var fromFlow: Boolean = false
    /**
     * Read from IT_VALUE_1. Submit opens the recommendation screen only when this is true and
     * fromFlow is false.
     */
    private var needRecommend: Boolean = false
    /**
     * Used for both child launches, and onActivityResult does not compare it, so a result from
     * either child is handled the same way.
     */
    private val requestCode: Int = 100
    /**
     * fundItems is never reassigned in this class. Its contents are replaced by each
     * recommended-fund response, because the callback clears the list before adding.
     */
    private var fundItems: MutableList<SmKycRecommendBody.Item>? = ArrayList()
    /**
     * Holds the layout-defined pixel size of tv_type, captured on the first redraw so later
     * redraws can restore it.
     */
    private var typeTextSizePx: Float? = null

    override fun getLayoutId(): Int {
        return R.layout.frag_sm_kyc_result_layout
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        val activity = activity
        if (activity != null) {
            // Assumes the host activity is an AtyEmpty; the cast throws for any other host.
            val toolbar = (activity as AtyEmpty).getToolbar()
            toolbar?.setNavigationIcon(ContextCompat.getDrawable(activity, R.drawable.close))
            // The high-risk list stays hidden until the query callback finds entries.
            requireView().findViewById<LinearLayout>(R.id.lay_high_risk_prod_list)
                    .visibility = View.GONE
            requireView().findViewById<SmExpandListViewLayout>(R.id.expand_prod)
                    .setExpandAndCollapseText("查看全部", "收起")
            requireView().findViewById<SmExpandListViewLayout>(R.id.expand_prod)
                    .setExpandAndCollapseDrawable(ContextCompat.getDrawable(activity, R.drawable.expand),
                            ContextCompat.getDrawable(activity, R.drawable.collapse), 2)
        }
        // The two colours form a left-to-right gradient with rounded corners, used as the submit
        // button's background.
        val colors: IntArray = intArrayOf(Color.parseColor("#ff8f22"), Color.parseColor("#ff5736"))
        val build: GradientDrawable = ShapeCreator().setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
                .setCornerRadius(5f).setColors(colors).build()

        ViewUtils.setBackgroundCompat(requireView().findViewById<TextView>(R.id.tv_submit), build)
        requireView().findViewById<TextView>(R.id.tv_risk_standar)
                .setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_submit).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_test_again).setOnClickListener(this)
        KycResultProdAdapter(getActivity(), null, false, 3)
    }

    override fun initData(args: Bundle?) {

        // Both flags default to false when args is null or the key is absent.
        fromFlow = args?.getBoolean("IT_FROM", false) ?: false;
        needRecommend = args?.getBoolean("IT_VALUE_1", false) ?: false;
        // showRiskResult calls requireView, so the fragment's view must already exist here.
        showRiskResult()

    }

    override fun onBackPressed(needConfirm: Boolean): Boolean {
        // Sets a null result before the base class handles the back press.
        BundleBuilder.finishWithResult(this, null)
        return super.onBackPressed(needConfirm)
    }

    private fun showRiskResult() {
        val userRisk = UserCache.getRiskLevel()
        // The score is formatted with 0 decimal places, and "--" is passed as the placeholder
        // argument.
        requireView().findViewById<TextView>(R.id.tv_risk_score)
                .text = FormatUtils.formatNumber(userRisk?.riskToleranceScore, 0, "--") + "分"
        custRiskLevel = userRisk?.custRiskLevel
        // If custRiskLevel matches no Level, none of the branches below run, and the level texts
        // keep whatever they showed before.
        val fromCode = PaySignMapper.fromCode(RiskLevel2.Level.values(), custRiskLevel)
        val tvType = requireView().findViewById<TextView>(R.id.tv_type)
        // Example: the first call caches, say, 48px. On a later redraw for C1 the text goes back
        // to 48px, undoing an earlier C0 enlargement.
        val typeSize = typeTextSizePx ?: tvType.textSize.also { typeTextSizePx = it }
        tvType.setTextSize(TypedValue.COMPLEX_UNIT_PX, typeSize)

        // Each branch writes the level code plus the level label, the bare label, and the fund
        // risk range the user may buy.
        if (fromCode == RiskLevel2.Level.LT_MIN) {
            requireView().findViewById<TextView>(R.id.tv_type_desc)
                    .text = "C0 ${userRisk?.custRiskLevelStr}"
            requireView().findViewById<TextView>(R.id.tv_type)
                    .text = "${userRisk?.custRiskLevelStr}"
            // Only C0 enlarges the type text; every redraw first restores its original size.
            requireView().findViewById<TextView>(R.id.tv_type)
                    .setTextSize(27f)
            requireView().findViewById<TextView>(R.id.tv_buy_recommend)
                    .text = "低风险的基金产品"
        } else if (fromCode == RiskLevel2.Level.LT_LL) {
            requireView().findViewById<TextView>(R.id.tv_type_desc)
                    .text = "C1 ${userRisk?.custRiskLevelStr}"
            requireView().findViewById<TextView>(R.id.tv_type)
                    .text = "${userRisk?.custRiskLevelStr}"
            requireView().findViewById<TextView>(R.id.tv_buy_recommend)
                    .text = "低风险的基金产品"
        } else if (fromCode == RiskLevel2.Level.LT_LM) {
            requireView().findViewById<TextView>(R.id.tv_type_desc)
                    .text = "C2 ${userRisk?.custRiskLevelStr}"
            requireView().findViewById<TextView>(R.id.tv_type)
                    .text = "${userRisk?.custRiskLevelStr}"
            requireView().findViewById<TextView>(R.id.tv_buy_recommend)
                    .text = "中低风险及以下的基金产品"
        } else if (fromCode == RiskLevel2.Level.LT_MM) {
            requireView().findViewById<TextView>(R.id.tv_type_desc)
                    .text = "C3 ${userRisk?.custRiskLevelStr}"
            requireView().findViewById<TextView>(R.id.tv_type)
                    .text = "${userRisk?.custRiskLevelStr}"
            requireView().findViewById<TextView>(R.id.tv_buy_recommend)
                    .text = "中风险及以下的基金产品"
        } else if (fromCode == RiskLevel2.Level.LT_MH) {
            requireView().findViewById<TextView>(R.id.tv_type_desc)
                    .text = "C4 ${userRisk?.custRiskLevelStr}"
            requireView().findViewById<TextView>(R.id.tv_type)
                    .text = "${userRisk?.custRiskLevelStr}"
            requireView().findViewById<TextView>(R.id.tv_buy_recommend)
                    .text = "中高风险及以下的基金产品"
        } else if (fromCode == RiskLevel2.Level.LT_HH) {
            requireView().findViewById<TextView>(R.id.tv_type_desc)
                    .text = "C5 ${userRisk?.custRiskLevelStr}"
            requireView().findViewById<TextView>(R.id.tv_type)
                    .text = "${userRisk?.custRiskLevelStr}"
            requireView().findViewById<TextView>(R.id.tv_buy_recommend)
                    .text = "所有风险等级的基金产品"
        }
        // Called on every redraw; it returns at once when fromFlow is true.
        loadRecommendFunds()

        if (fromFlow) {
            showLoadingMsg("加载中...", false, false)
        }

        // Only logged-in users query the high-risk fund list; otherwise the second branch runs
        // straight away.
        if (RouterManager.getInstance().getProvider(IUserProvider::class.java).isLoggedIn()) {
            val inf = UserCache.getCurrentUser()
            AccountApi.queryRiskFundResult(inf.hboneNo, 2, IReqNetFinished { result ->
                if (activity != null) {
                    if (result.isSuccess && result.mData != null) {
                        val entity = result.mData as RiskFundResultEntity
                        // An empty or missing highList hides the section again, so a redraw never
                        // leaves stale entries visible.
                        if (!FormatUtils.isEmpty(entity.highList)) {
                            requireView().findViewById<LinearLayout>(R.id.lay_high_risk_prod_list)
                                    .visibility = View.VISIBLE
                            val highProdAdapter = KycResultProdAdapter(activity, entity.highList, false, 3)
                            requireView().findViewById<SmExpandListViewLayout>(R.id.expand_prod)
                                    .setAdapter(highProdAdapter)
                            ViewUtils.getListViewHeight(requireView().findViewById<SmExpandListViewLayout>(R.id.expand_prod)
                                    .listView)
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.lay_high_risk_prod_list)
                                    .visibility = View.GONE
                        }
                    }
                    // Runs whether the request succeeded or failed, as long as the activity is
                    // still attached.
                    showLoadingDialog(null, 0)
                }
            })
        } else {
            showLoadingDialog(null, 0)
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.tv_submit) {
            // Submit goes to the recommendation screen only when recommendations are wanted, this
            // page is outside the flow, and some funds have loaded. In every other case it closes
            // with a null result.
            if (needRecommend && !fromFlow && fundItems?.isEmpty() != true) {
                RouterHelper.launchFragForResult(this, "/sm/FragSmKycRecommend",
                        BundleBuilder.buildArgs("推荐添加自选", "IT_ENTITY", fundItems), requestCode)
            } else {
                BundleBuilder.finishWithResult(this, null)
            }
        } else if (v?.id == R.id.tv_test_again) {
            if (fromFlow) {
                // In the flow, re-testing opens the questionnaire with NEED_RESULT_PAGE set to
                // false and waits for its result.
                RouterHelper.launchFragForResult(this, "/sm/FragSmKycQuestionPage",
                        BundleBuilder.buildArgs("风险测评", "NEED_RESULT_PAGE", false), requestCode)
            } else {
                BundleBuilder.finishCancel(this, null)
            }
        } else if (v?.id == R.id.tv_risk_standar) {
            // Opened without a result request, so returning from the table does not trigger
            // onActivityResult here.
            RouterHelper.launchFrag(this, "/sm/FragSmKycRiskTable",
                    BundleBuilder.buildArgs("风险等级判定标准", "IT_VALUE_1", custRiskLevel))
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK closes this page with a null result. Any other code redraws from
        // UserCache, so the page reflects a level that a cancelled re-test may have changed.
        if (resultCode == Activity.RESULT_OK) {
            BundleBuilder.finishWithResult(this, null)
        } else {
            showRiskResult()
        }
    }

    private fun loadRecommendFunds() {
        // Inside the flow no recommended funds are loaded, so fundItems stays empty.
        if (fromFlow) {
            return
        }
        showLoadingMsg("加载中...", false, false)
        val inf = UserCache.getCurrentUser()
        // The callback updates only fundItems and no views, so it can complete after the user has
        // left the page without touching the layout.
        SimuRequests.getRecommendFund(inf.hboneNo, custRiskLevel, 1, IReqNetFinished { result ->
            fundItems?.clear()
            if (result.isSuccess && result.mData != null) {
                val mData = result.mData as SmKycRecommendBody
                val fundList = mData.fundList
                if (fundList != null) {
                    // Example for the loop below: with 2 funds, both are checked. With 5 funds,
                    // indices 0 to 2 are checked and indices 3 and 4 keep the flag from the
                    // response.
                    val length = fundList.size;
                    // the first three recommended funds start out checked
                    for (i in 0 until length) {
                        if (i < 3) {
                            fundList[i].isChecked = true
                        }
                    }
                    fundItems?.addAll(fundList)
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
