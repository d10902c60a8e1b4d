/*
 * Shows a list of questions, each with its own inner list of options, plus a closing submit row
 * marked by questionId "-1". The inner AdpQuestionItem adapters all write to this adapter's
 * answers map, keyed by questionId. Once the map holds one answer per real question, the full map
 * is posted on BUS_KEY_SM_KYC_QUESTION_NEXT. The submit row is enabled only when the answer count
 * equals the list size minus the marker, and a click on it posts BUS_KEY_SM_KYC_QUESTION_SUBMIT.
 */
package com.evlavo.fund.simu.kyc.question

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ItemViewDelegate
import com.evlavo.fund.base.adapter.MultiItemTypeAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmKycQuestionBody.SmQuestionItem
import com.evlavo.lib.utils.StringUtils

class AdpSmKycQuestionList(conext: Context?, datas: MutableList<SmQuestionItem>?) :
    MultiItemTypeAdapter<SmQuestionItem>(conext, datas) {
    /**
     * Holds one entry per questionId, so answering the same question again replaces its entry and
     * the size counts distinct answered questions; LinkedHashMap keeps the order in which
     * questions were first answered.
     */
    private var answers: MutableMap<String, SmQuestionItem.Item> = LinkedHashMap()

    init {
        addItemViewDelegate(QuestionItemDelegate())
        addItemViewDelegate(SubmitItemDelegate())
    }

    inner class QuestionItemDelegate : ItemViewDelegate<SmQuestionItem> {
        override fun getLayoutId(): Int {
            return R.layout.item_sm_kyc_question_layout
        }

        override fun isForViewType(item: SmQuestionItem?, position: Int): Boolean {
            // Every item whose questionId is not "-1", a null id included, is a question row;
            // SubmitItemDelegate uses the exact opposite test, so each item matches exactly one
            // delegate.
            return !StringUtils.isEqual("-1", item?.questionId)
        }

        override fun convert(holder: ViewHolder?, item: SmQuestionItem?, position: Int) {
            if (holder == null || item == null) {
                return
            }
            // Numbers rows from 1, so position 0 is shown as "1、" followed by the question text.
            holder.setText(R.id.tv_kyc_question, "${position + 1}、${item.question}")
            val recyclerView = holder.getView<RecyclerView>(R.id.rcv_question)
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            // The real question count leaves out a trailing "-1" marker, e.g. 5 questions plus the
            // marker give size 6 and answerCount 5. A new inner adapter is built on each bind, so
            // the selection is restored from answers.
            val lastItem = mDatas[mDatas.size - 1]
            if (StringUtils.isEqual("-1", lastItem?.questionId)) {
                recyclerView.adapter = AdpQuestionItem(item.questionId, mDatas.size - 1, item.options)
            } else {
                recyclerView.adapter = AdpQuestionItem(item.questionId, mDatas.size, item.options)
            }
        }
    }

    inner class SubmitItemDelegate : ItemViewDelegate<SmQuestionItem> {
        override fun getLayoutId(): Int {
            return R.layout.item_sm_kyc_question_layout_submit
        }

        override fun isForViewType(item: SmQuestionItem?, position: Int): Boolean {
            return StringUtils.isEqual("-1", item?.questionId)
        }

        override fun convert(holder: ViewHolder?, item: SmQuestionItem?, position: Int) {
            if (holder == null) {
                return
            }
            val submitView = holder.getView<TextView>(R.id.tv_submit)
            // Recomputed on each bind of this row; e.g. 5 questions plus the marker are enabled at
            // 5 answers.
            submitView.isEnabled = answers.size == mDatas.size - 1
            holder.setOnClickListener(R.id.tv_submit) {
                EventBus.getInstance().with("BUS_KEY_SM_KYC_QUESTION_SUBMIT").postValue(true)
            }
        }
    }

    inner class AdpQuestionItem(
        private val questionId: String?, private val answerCount: Int,
        datas: List<SmQuestionItem.Item>?
    ) : CommonAdapter<SmQuestionItem.Item>(
        mContext, R.layout.item_sm_kyc_question_answer_layout, datas
    ) {
        /**
         * Restores the selection by finding the option whose optionId matches the saved answer for
         * this question; it is -1 when there is no answer, no questionId, or no matching option.
         */
        private var selectedPosition = questionId?.let { answers[it] }?.optionId?.let { id -> datas?.indexOfFirst { it.optionId == id } } ?: -1
        override fun convert(
            holder: ViewHolder?, item: SmQuestionItem.Item?, position: Int
        ) {
            // With a null questionId the row is left unbound and gets no click handler, so its
            // answer can never be stored.
            if (holder == null || item == null || questionId == null) {
                return
            }
            holder.setText(R.id.tv_kyc_question_answer, item.optionDesc)
                .itemView.setOnClickListener(object :
                    View.OnClickListener {
                    override fun onClick(v: View?) {
                        val radioButton = holder.getView<RadioButton>(R.id.rb_kyc_question_answer)
                        // A click on the option already checked changes nothing and posts nothing
                        // again.
                        if (radioButton.isChecked) {
                            return
                        }
                        // Records the new choice, then redraws the whole inner list so the
                        // previously checked option is unchecked.
                        selectedPosition = position
                        notifyDataSetChanged()
                        // Stores a fresh Item with only optionId and optionChar; if optionId is
                        // null, the row still shows as selected but no answer is recorded.
                        item.optionId?.let {
                            answers.put(
                                questionId, SmQuestionItem.Item(it, item.optionChar, null)
                            )
                        }
                        // Posts after every new choice once all questions are answered, including
                        // later changes of an answer.
                        if (answers.size == answerCount) {
                            EventBus.getInstance().with("BUS_KEY_SM_KYC_QUESTION_NEXT")
                                .postValue(answers)
                        }
                    }

                })
            // Holders are reused, so both branches set the radio, text color and background, and a
            // recycled row never keeps an old selection's look.
            if (selectedPosition == position) {
                holder.setChecked(R.id.rb_kyc_question_answer, true)
                    .setTextColor(R.id.tv_kyc_question_answer, ContextCompat.getColor(mContext, R.color.cl_dfb26c))
                    .itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cl_fcf8f1))
            } else {
                holder.setChecked(R.id.rb_kyc_question_answer, false)
                    .setTextColor(R.id.tv_kyc_question_answer, ContextCompat.getColor(mContext, R.color.fd_title))
                    .itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            }
        }
    }
}
