/*
 * Shows the bank direct-connection signing step during card binding. initData reads a
 * limit-upgrade direction and a customer card from the app cache under two keys, fills the tips,
 * type and limit texts, and wires the upgrade button. If the cached data is missing, it opens the
 * bind guide instead. The confirm button moves on to bind signing, the phone icon opens the dialer
 * with the service number, and the upgrade button opens LimitUpDirectDialog, whose result is only
 * logged.
 */
package com.evlavo.fund.user.transaction.bankbind

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.router.HbRouter
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.base.utils.PhoneNumbers
import com.evlavo.fund.user.R
import com.evlavo.fund.user.bind.BankCardLimitUpDirect
import com.evlavo.fund.user.bind.LimitUpDirectItem
import com.evlavo.fund.user.entity.CustCard
import com.evlavo.fund.user.transaction.bankmgr.LimitUpDirectDialog
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.Logger

import navigation.BankBindNavigator

@Route(path = "/user/FragBindPaySignOperation")
class FragBindPaySignOperation : AbsHbFrag() {

    companion object {
        private const val CACHE_KEY_DATA = "bindPaySignData"
        private const val CACHE_KEY_CARD = "bindPaySignCard"
    }

    private val tvUpgrade by lazy { rootView.findViewById<TextView>(R.id.tvUpgrade) }
    private val tvTips by lazy { rootView.findViewById<TextView>(R.id.tvTips) }
    private val tvType by lazy { rootView.findViewById<TextView>(R.id.tvType) }
    private val tvLimit by lazy { rootView.findViewById<TextView>(R.id.tvLimit) }
    private val tvSure by lazy { rootView.findViewById<TextView>(R.id.tvSure) }
    private val ivPhone by lazy { rootView.findViewById<View>(R.id.ivPhone) }

    override fun getLayoutId(): Int = R.layout.frag_bind_pay_sign

    override fun initViews(root: View?, savedInstanceState: Bundle?) {
        // The router for the host activity is switched off once views are set up, and this is
        // skipped when there is no host activity.
        getHostActivity()?.let { HbRouter.with(it).setEnabled(false) }
        tvSure.setOnClickListener { view -> onSureClick(view) }
        ivPhone.setOnClickListener { view -> onPhoneClick(view) }
    }

    override fun initData(arg: Bundle?) {
        val direct = GlobalApp.getApp().cache[CACHE_KEY_DATA] as BankCardLimitUpDirect?
        val card = GlobalApp.getApp().cache[CACHE_KEY_CARD] as CustCard?
        if (direct == null || card == null) {
            //没有缓存数据
            Logger.debug("pay-bind", "FragBindPaySignToGuide，数据缺失")
            BankBindNavigator.openBindGuide(getHostActivity(), null)
            return
        }
        tvTips.text = direct.bankEndMemo ?: "--"
        tvType.text = "银行直连"

        card.apply {
            Logger.debug("pay-bind", "custBankId:$custBankId")
            Logger.debug("pay-bind", "bankName:$bankName")
        }
        val quotaIncreaseModel = direct.quotaIncreaseModel
        // A null limit is formatted from an empty string rather than skipped.
        val oneEntry = FormatUtils.formatMoney(quotaIncreaseModel?.limitPerTime ?: "")
        val dayEntry = FormatUtils.formatMoney(direct.quotaIncreaseModel?.limitPerDay ?: "")
        // Reads as the single-transaction limit followed by the daily limit, each already
        // formatted.
        tvLimit.text = "单笔限额" + oneEntry + ",日限额" + dayEntry
        // This listener is attached here rather than in initViews because it needs the cached card
        // and limit model.
        tvUpgrade.setOnClickListener { view ->
            onUpgradeClick(card, quotaIncreaseModel, view)
        }
    }

    private fun onSureClick(view: View) {
        BankBindNavigator.openBindSign(getHostActivity(), null)
    }

    private fun onPhoneClick(view: View) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        // Without a host activity, nothing starts.
        val uri = Uri.parse("tel:" + PhoneNumbers.getServerPhone(false))
        val intent = Intent(Intent.ACTION_DIAL, uri)
        ContextCompat.startActivity(getHostActivity() ?: return, intent, null);
    }

    private fun onUpgradeClick(card: CustCard, item: LimitUpDirectItem?, view: View) {
        val dialog = LimitUpDirectDialog()
        val hostActivity = getHostActivity() ?: return
        // channelId is passed as null when no limit model was cached.
        dialog.show(hostActivity, card, item?.channelId) { resultCode, resultData, _ ->
            onReturnFromLimitUpgrade(resultCode, resultData)
        }
    }

    private fun onReturnFromLimitUpgrade(resultCode: Int, resultData: Bundle?) {
        Logger.debug("pay-sign", "从额度升级返回")
    }
}
