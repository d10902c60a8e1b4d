/*
 * A routed fragment shows a bank pay-signing guide. It reads the target card and a limit-up
 * direction from the app-wide cache in initData and exits the bind flow if either is absent.
 * Otherwise it fills the tip text and the guide label, and the guide button opens
 * LimitUpDirectDialog. initViews disables the router for the host, styles the guide button, makes
 * the confirm button finish the bind flow and lets the phone icon open the dialer. A small
 * id-to-view cache lives with the view and is emptied in onDestroyView.
 */
package com.evlavo.fund.user.transaction.bankbind

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.router.HbRouter
import com.evlavo.fund.base.utils.PhoneNumbers
import com.evlavo.fund.base.utils.ShapeCreator
import com.evlavo.fund.user.R
import com.evlavo.fund.user.bind.BankCardLimitUpDirect
import com.evlavo.fund.user.entity.CustCard
import com.evlavo.fund.user.transaction.bankmgr.LimitUpDirectDialog
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.ColorUtils
import com.evlavo.lib.utils.Logger

import navigation.BankBindNavigator

@Route(path = "/user/FragBindPaySignToGuide")
class FragBindPaySignToGuide : AbsHbFrag() {

    private val tipsView by lazy {
        rootView.findViewById<TextView>(R.id.tvTips)
    }
    private val sureView by lazy {
        rootView.findViewById<TextView>(R.id.tvSure)
    }

    private val guideView by lazy {
        rootView.findViewById<TextView>(R.id.tvGuide)
    }

    private val phoneIcon by lazy {
        rootView.findViewById<View>(R.id.ivPhone)
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_bind_pay_sign_to_guide
    }

    override fun initData(arg: android.os.Bundle?) {
        // Both values must already be in the shared cache under these keys. A missing key gives
        // null through the nullable casts.
        val direct = GlobalApp.getApp().cache["bindPaySignData"] as BankCardLimitUpDirect?
        val card = GlobalApp.getApp().cache["bindPaySignCard"] as CustCard?

        if (direct == null || card == null) {
            Logger.debug("pay-bind", "FragBindPaySignToGuide，数据缺失")
            // The screen is left instead of being shown without its data.
            BankBindNavigator.exitBind(getHostActivity(), null)
            return
        }

        tipsView.text = direct.bankEndMemo ?: "--"
        // Only bankEndType "3" gets the first label. Any other value, null included, gets the
        // second.
        guideView.text = if (direct.bankEndType == "3") {
            "操作手册"
        } else {
            "升级"
        }

        guideView.setOnClickListener { launchPaySignFlow(card, direct, it) }
    }

    private fun launchPaySignFlow(
        card: CustCard,
        direct: BankCardLimitUpDirect,
        targetView: View
    ) {
        val dialog = LimitUpDirectDialog()
        val ctx = getHostActivity() ?: return
        // The completion callback ignores its three arguments and only logs.
        dialog.show(ctx, card, direct) { _, _, _ ->
            Logger.debug("pay-result", "从页面返回到 邦卡结果页 样式2页")
        }
    }

    override fun initViews(rootView: android.view.View?, savedInstanceState: android.os.Bundle?) {
        getHostActivity()?.let { HbRouter.with(it).setEnabled(false) }
        sureView.setOnClickListener { openBankCardGuide() }

        // Builds a two-colour, left-to-right gradient with a 3.0 corner radius for the guide
        // button.
        val gradientDrawable = ShapeCreator().setColors(
            intArrayOf(
                ColorUtils.parseColor("#FF7A46"),
                ColorUtils.parseColor("#FF5736")
            )
        ).setCornerRadius(3.0f).setOrientation(GradientDrawable.Orientation.LEFT_RIGHT).create()

        guideView.background = gradientDrawable

        phoneIcon.setOnClickListener {
            // ACTION_DIAL only prefills the dialer, so the user must still place the call.
            val telUri = Uri.parse("tel:${PhoneNumbers.getServerPhone(false)}")
            val intent = Intent(Intent.ACTION_DIAL, telUri)
            getHostActivity()?.let {
                ContextCompat.startActivity(it, intent, null)
            }
        }
    }

    private fun openBankCardGuide() {
        // Uses finishBind, unlike the missing-data path in initData, which uses exitBind.
        BankBindNavigator.finishBind(getHostActivity(), null)
    }

    /**
     * ViewCache集合
     * */
    private val viewCache = mutableMapOf<Int, android.view.View>()

    /**
     *
     * 清理视图缓存
     * */
    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 查找RootView的子View
     */
    fun findCachedView(viewId: Int): android.view.View? {
        // Only non-null lookups are cached. An id that is not found is searched again on each
        // call, and before the view exists the result is null.
        return viewCache[viewId] ?: view?.findViewById<android.view.View>(viewId)?.also { view ->
            viewCache[viewId] = view
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy and would go stale if the view is
        // recreated.
        clearViewCache()
    }
}
