/*
 * Shows one page of questions. initData fills questions from the bundle: in single-page mode it
 * takes all of dataList, otherwise one group chosen by page index, and it adds a "-1" submit
 * marker on the single page and on the last group page. initView attaches the adapter and, on
 * BUS_KEY_SM_KYC_QUESTION_SUBMIT_ENABLE, rebinds the last row so the submit button's enabled state
 * is recalculated.
 */
package com.evlavo.fund.simu.kyc.question

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmKycQuestionBody
import com.evlavo.fund.simu.entity.SmKycQuestionBody.SmQuestionItem
import com.evlavo.fund.simu.kyc.recom.DiverItemDecoration
import com.evlavo.lib.utils.DensityUtils

/**
 * @des　问答页
 */

class FragSmKycQuestionList : AbsHbFrag() {
    /**
     * Nullable because getInt is called through a nullable bundle.
     */
    var pageIndex: Int? = 0
    private var questions: MutableList<SmQuestionItem> = mutableListOf()
    var show7Page = false

    override fun getLayoutId(): Int {
        return R.layout.frag_sm_kyc_question_list_layout
    }

    override fun initData(savedInstanceState: Bundle?) {
        // With no bundle, show7Page becomes true and the body is null, so the list stays empty and
        // gets no marker.
        show7Page = savedInstanceState?.getBoolean("IT_TYPE") ?: true
        val questionBody = savedInstanceState?.getParcelable<SmKycQuestionBody>("IT_ENTITY")
        questions.clear()
        if (show7Page) {
            questionBody?.dataList?.let {
                questions.addAll(it)
                questions.add(SmQuestionItem("-1", null, null))
            }
        } else {
            questionBody?.let {
                // Positions 0 to 5 come from AdpPageQuestion; any other value, null included,
                // falls into the else branch and loads xyzwList plus the marker.
                pageIndex = savedInstanceState?.getInt("IT_ID")
                when (pageIndex) {
                    0 -> questionBody.jbxxList?.let { questions.addAll(it) }
                    1 -> questionBody.zcqkList?.let { questions.addAll(it) }
                    2 -> questionBody.tzjyList?.let { questions.addAll(it) }
                    3 -> questionBody.tzjhList?.let { questions.addAll(it) }
                    4 -> questionBody.tztdList?.let { questions.addAll(it) }
                    else -> questionBody.xyzwList?.let {
                        questions.addAll(it)
                        questions.add(SmQuestionItem("-1", null, null))
                    }
                }
            }
        }
        // The first access here creates the lazy adapter over this same questions list, so the
        // items cleared and added above are the ones drawn.
        adapter.notifyDataSetChanged()
    }

    private val adapter: AdpSmKycQuestionList by lazy {
        AdpSmKycQuestionList(activity, questions)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rcv_question)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DiverItemDecoration(DensityUtils.dp2px(10f)))

        //提交按钮是否可点击
        EventBus.getInstance().with("BUS_KEY_SM_KYC_QUESTION_SUBMIT_ENABLE").observe(
            viewLifecycleOwner, Observer {
                if (show7Page) {
                    // In single-page mode the last row is the submit marker; among paged pages
                    // only page 5 has one, so the other pages do nothing.
                    adapter.notifyItemChanged(questions.size - 1)
                } else {
                    if (pageIndex == 5) {
                        adapter.notifyItemChanged(questions.size - 1)
                    }
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
