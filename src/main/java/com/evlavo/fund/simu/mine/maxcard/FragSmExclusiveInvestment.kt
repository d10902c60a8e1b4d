/*
 * Shows two cards that each open another page when tapped. On view setup it fetches consultant
 * info for the cached user's mobile number and keeps the returned h5Url. A tap on the first card
 * opens that URL through PushHelper when it is set. Otherwise it launches the max-card fragment
 * with the mobile number, so a tap before the response arrives, or after a failed one, takes that
 * fallback.
 */
package com.evlavo.fund.simu.mine.maxcard

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.cardview.widget.CardView
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.constants.ApiConfig
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.push.PushHelper
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.net.util.UrlUtils
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.ConsInfo
import com.evlavo.fund.user.UserCache

class FragSmExclusiveInvestment : AbsHbFrag(), View.OnClickListener {

    /**
     * Set only by a successful consultant-info response; until then it is null, which sends the
     * first card to its fallback.
     */
    private var h5Url: String? = null

    override fun getLayoutId(): Int {
        return R.layout.frag_sm_exc_investment_layout
    }

    override fun initView(contentView: View?, savedInstanceState: Bundle?) {
        getView()!!.findViewById<CardView>(R.id.cd_crm)!!.setOnClickListener(this)
        getView()!!.findViewById<CardView>(R.id.cd_download)!!.setOnClickListener(this)

        showLoadingMsg("加载中...", false, false)
        val userInf = UserCache.getUserInf()
        // The callback returns early once the fragment has no activity, so in that case neither
        // the loading call nor h5Url is touched.
        SimuRequests.getConsInfo(userInf?.mobile, 0, object : IReqNetFinished {
            override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                if (null == activity) {
                    return
                }
                showLoadingDialog(null, 0)
                if (result.isSuccess && result.mData != null) {
                    var info = result.mData as ConsInfo
                    h5Url = info.h5Url
                }
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // isEmpty is true for both null and empty values, so either one takes the max-card
            // branch.
            R.id.cd_crm -> if (!TextUtils.isEmpty(h5Url)) {
                PushHelper.show(activity, h5Url)
            } else {
                var userInfo = UserCache.getUserInf()
                RouterHelper.launchFrag(activity, "/sm/FragMaxCard", BundleBuilder.build("我的二维码名片", "IT_ID", userInfo?.mobile), 0)
            }
            // The URL is built from the configured host plus a fixed path on every tap, so it
            // follows whichever host is configured at that moment.
            R.id.cd_download -> RouterHelper.launchFrag(activity, "/web/FragWebView",
                    BundleBuilder.build("了解示例财富", "IT_URL", UrlUtils.buildUrl(ApiConfig.getHost(), "/simu/tgmp/ljhm.htm")), 0)
        }
    }

}
