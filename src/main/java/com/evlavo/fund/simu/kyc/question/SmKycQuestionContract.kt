/*
 * Declares the two sides of the questionnaire screen: the presenter loads the questions and
 * submits the chosen answers, and the view lists them and closes once the risk level has been
 * refreshed.
 */
package com.evlavo.fund.simu.kyc.question

import com.evlavo.fund.base.mvp.MvpPresenter
import com.evlavo.fund.base.mvp.MvpView
import com.evlavo.fund.simu.entity.SmKycQuestionBody

interface SmKycQuestionContract {
    interface Presenter : MvpPresenter<View2?> {
        fun isReady()
        /**
         * SmKycQuestionPresenter casts checkMap to HashMap, so callers must pass a HashMap.
         */
        fun submitAnswers(checkMap: Map<String, SmKycQuestionBody.SmQuestionItem.Item?>)
    }

    interface View2 : MvpView {
        fun showQuestionList(hasData: Boolean, body: SmKycQuestionBody)
        fun finishWithRiskLevel()
    }
}
