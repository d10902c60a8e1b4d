package com.evlavo.fund.simu.archive.question

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.QuestionHotItem
import com.evlavo.fund.simu.search.sub.adp.KeywordSearchAdapter
import com.evlavo.lib.adp.BaseViewHolder
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.StringUtils

/**
 * List adapter for hot questions, with keyword highlighting in both the question and the answer.
 */
class QuestionHotAdapter(mCx: Context?, lisData: MutableList<QuestionHotItem>)
    : KeywordSearchAdapter<QuestionHotItem>(mCx, lisData) {
    override fun createItemView(position: Int, group: ViewGroup?): View {
        val convertView = mInflater.inflate(R.layout.item_question_search, null)
        return convertView;
    }

    override fun createHolder(): BaseViewHolder<QuestionHotItem> {
        return QuestionHotHolder();
    }


    inner class QuestionHotHolder : BaseViewHolder<QuestionHotItem>() {
        lateinit var tvQuestion: TextView
        lateinit var tvAnswer: TextView

        override fun initViews(root: View, position: Int) {
            tvQuestion = root.findViewById(R.id.tv_question)
            tvAnswer = root.findViewById(R.id.tv_answer)
        }

        override fun bindData(item: QuestionHotItem, isScrolling: Boolean) {
            val context = getContext() ?: return
            val question = item.getQuestion();
            // The fund name is wrapped in dollar signs. Only that wrapped form is coloured as a
            // label inside the question.
            val jjjc = "$" + item.jjjc + "$";
            if (StringUtils.isEmpty(item.getQuestion())) {
                tvQuestion.text = ""
            } else {
                // Matching ignores case by lowercasing both sides. Because offsets come from the
                // lowercased text, this assumes lowercasing keeps the length the same.
                if (!StringUtils.isEmpty(keywords)) { //匹配内容
                    question?.let {
                        var spanBuilder = SpanBuilder(it)
                        var selectIndex = it.indexOf(jjjc)
                        if (selectIndex != -1) {
                            spanBuilder = spanBuilder.color(selectIndex, selectIndex + jjjc.length, context.resources.getColor(R.color.fd_label), false)
                        }
                        selectIndex = it.toLowerCase().indexOf(keywords.toLowerCase());
                        // Each search resumes after the previous match, so overlapping matches are
                        // skipped. For example, "aa" in "aaa" is coloured once, at index 0.
                        while (selectIndex != -1) {
                            val toutNum2 = selectIndex + keywords.length
                            spanBuilder = spanBuilder.color(selectIndex, toutNum2, context.resources.getColor(R.color.fd_rise), false)
                            selectIndex = it.toLowerCase().indexOf(keywords.toLowerCase(), toutNum2, true)
                        }
                        spanBuilder.applyTo(tvQuestion)
                    }

                } else {
                    tvQuestion.setText(item.getQuestion())
                }
            }
            // An empty answer hides the view and clears its text, so recycled rows do not show
            // stale content.
            if (StringUtils.isEmpty(item.getAnswer())) {
                tvAnswer.visibility = View.GONE
                tvAnswer.text = ""
            } else {
                tvAnswer.visibility = View.VISIBLE
                if (!StringUtils.isEmpty(keywords)) { //匹配内容
                    item.getAnswer()?.let {
                        var spanBuilder = SpanBuilder(it)
                        var index = it.toLowerCase().indexOf(keywords.toLowerCase())
                        while (index != -1) {
                            spanBuilder = spanBuilder.color(index, index + keywords.length, context.resources.getColor(R.color.fd_rise), false)
                            index = it.toLowerCase().indexOf(keywords.toLowerCase(), index + keywords.length, true)
                        }
                        spanBuilder.applyTo(tvAnswer)
                    }
                } else {
                    tvAnswer.setText(item.getAnswer())
                }
            }
        }
    }
}
