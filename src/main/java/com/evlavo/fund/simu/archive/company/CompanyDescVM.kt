/*
 * Holds the observable title, summary and question hint for the company profile section, which
 * bindData fills from a CompanyDetail and which sets hasData to true. The summary click reads
 * title and desc with !!, so bindData must run before that listener fires.
 */
package com.evlavo.fund.simu.archive.company

import android.view.View

import androidx.databinding.ObservableField

import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.TextHelper
import com.evlavo.fund.simu.entity.CompanyDetail
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.NumberUtils

/**
 *
 * 公司简介
 */
class CompanyDescVM(val mViewModel: CompanyDetailVM) {

    val title: ObservableField<String> = ObservableField()
    var desc: ObservableField<String> = ObservableField()
    var companyCode: String? = null
    val hasData = ObservableField(false)
    val questionHint = ObservableField("有疑问？问问其他人")

    val summaryClickListener = View.OnClickListener {
        // This posts [title, desc] to the parent view model's descList. The fragment shows these
        // as a tip.
        mViewModel.events.descList.value = arrayListOf(title.get()!!, desc.get()!!)
    }

    val questionClickListener = View.OnClickListener {
        // companyCode stays null until bindData sets it from gsdm.
        mViewModel.startFragment("/sm/FragSmCompanyQuestionList", BundleBuilder.create("相关问题", "IT_ID", companyCode))
        AnalyticsHelper.trackEventVarargs(GlobalApp.getApp(), "86560")
    }

    fun bindData(entity: CompanyDetail) {
        hasData.set(true)
        title.set(TextHelper.defaultText(entity.gsqc, 1))
        desc.set(TextHelper.defaultText(entity.summary, 1))
        // A questionNum that is zero, missing or unparsable keeps the default hint. For example,
        // "5" gives "有5条问答，快来看看".
        questionHint.set(if (NumberUtils.parseIntOrDefault(entity.questionNum, 0) == 0)
            "有疑问？问问其他人" else "有${entity.questionNum}条问答，快来看看")
        companyCode = entity.gsdm
    }
}
