/*
 * Drives the questionnaire through three chained requests for the current user. isReady loads the
 * questions, keeps their examId and hands them to the view. submitAnswers sends the answers
 * together with that examId. On success it calls queryRiskLevel, which stores the new level in
 * UserCache and tells the view to finish. Because of this shared state, submitAnswers depends on a
 * prior successful isReady, or it sends a null examId. Every callback returns early when mView is
 * null, so no view calls happen once the view has been detached.
 */
package com.evlavo.fund.simu.kyc.question

import com.evlavo.fund.base.mvp.BasePresenterImpl
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.net.util.HandleErrorMgr
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SmKycQuestionBody
import com.evlavo.fund.user.AccountApi
import com.evlavo.fund.user.UserCache
import com.evlavo.fund.user.entity.RiskLevel

class SmKycQuestionPresenter : BasePresenterImpl<SmKycQuestionContract.View2>(), SmKycQuestionContract.Presenter {
    /**
     * Set only on a successful question load; it is read again when the answers are submitted.
     */
    private var examId: String? = null
    override fun isReady() {
        mView?.showLoading()
        val inf = UserCache.getCurrentUser()
        SimuRequests.getKycQuestions(inf.hboneNo, "1", 1, IReqNetFinished { result ->
            if (mView == null) return@IReqNetFinished
            if (result.isSuccess() && result.mData != null) {
                val body = result.mData as SmKycQuestionBody
                examId = body.examId
                // The body is passed even when dataList is empty, and the flag tells the view
                // which case it has.
                mView?.showQuestionList(!FormatUtils.isEmpty(body.dataList), body)
                mView?.hideLoading()
            } else {
                mView?.showEmpty4()
            }
        })
    }

    override fun submitAnswers(checkMap: Map<String, SmKycQuestionBody.SmQuestionItem.Item?>) {
        mView?.showLoading()
        val inf = UserCache.getCurrentUser()
        SimuRequests.commitKycAnswers(inf.hboneNo, examId, checkMap as HashMap<String, SmKycQuestionBody.SmQuestionItem.Item>, 2, IReqNetFinished { result ->
            if (mView == null) return@IReqNetFinished
            if (result.isSuccess() && result.mData != null) {
                // The loading indicator stays up through this second request and is hidden in
                // queryRiskLevel.
                queryRiskLevel()
            } else {
                mView?.hideLoading()
                HandleErrorMgr.handTradeErr(result.mErr, true)
            }
        })
    }

    private fun queryRiskLevel() {
        val inf = UserCache.getCurrentUser()
        AccountApi.queryRiskLevel(inf.hboneNo, 3, IReqNetFinished { result ->
            if (mView == null) return@IReqNetFinished
            if (result.isSuccess() && result.mData != null) {
                // The cache is updated only on success, but the view finishes either way, so a
                // failed query closes the screen with the previously cached level.
                UserCache.updateRiskLevel(result.mData as RiskLevel?, null)
            }
            mView?.hideLoading()
            mView?.finishWithRiskLevel()
        })
    }
}
