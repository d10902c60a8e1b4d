/*
 * Company variant of the question list, filling FragSmQuestionList's hooks with the company
 * adapter, the company question request, the gsmc name, and the type code "5" for both the ask
 * page and submitted questions.
 */
package com.evlavo.fund.simu.archive.question

import android.app.Dialog
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.net.util.HandleErrorMgr
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.QuestionList
import com.evlavo.fund.user.UserCache as TradeInfMgr
import com.evlavo.lib.utils.ToastUtils

class FragSmCompanyQuestionList : FragSmQuestionList() {

    override fun createAdapter(): AdpQuestionList {
        return AdpManagerCompanyQuestionList(this, itId)
    }

    override fun loadData() {
        // Sends the current user's hboneNo when someone is logged in and an empty string
        // otherwise, so the list still loads for guests.
        var user = "";
        if (TradeInfMgr.getCurrentUser() != null) {
            val currentUser = TradeInfMgr.getCurrentUser()
            user = currentUser.hboneNo
        }
        SimuRequests.getCompanyQuestionList(itId, user, "", "", 1, this)
    }

    override fun getFundType(questionList: QuestionList): String {
        return questionList.gsmc
    }

    override fun openAskPage() {
        RouterHelper.launchFrag(this, "/sm/FragSmAskNAnswer", BundleBuilder.create("", "IT_ID", itId, "IT_TYPE", "5"))
    }

    override fun submitQuestion(inputText: String, dialog: Dialog) {
        // Expects a logged-in user: getCurrentUser() is dereferenced directly and getUserInf() is
        // asserted with !!, which throws if it is missing.
        val custInf = TradeInfMgr.getCurrentUser()
        val zhgh = custInf.hboneNo
        val nickName = TradeInfMgr.getNickName()
        val username = TradeInfMgr.getUserName()
        val custInfMobile = TradeInfMgr.getUserInf()!!.mobile

        SimuRequests.addQuestion(zhgh, itId, nickName, username, custInfMobile, inputText, "5", 0, object : IReqNetFinished {
                override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                    showLoadingDialog(null, 0)
                    // The dialog closes only on a successful, non-empty response; on failure it
                    // stays open with the entered text while HandleErrorMgr reports mErr.
                    if (result.isSuccess() && result.mData != null) {
                        ToastUtils.showToast("提交成功，审核通过后即可显示")
                        dialog.dismiss()
                    } else {
                        HandleErrorMgr.handTradeErr(result.mErr, true, false)
                    }
                }

            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
