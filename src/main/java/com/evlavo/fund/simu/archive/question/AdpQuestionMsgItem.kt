/*
 * Turns a list of question-and-answer notifications into rows, each with a time, a title, a
 * question line and an optional answer line. onBindViewHolder reads remindType to decide which
 * lines show and what they hold. A click on a row opens the question detail screen and logs an
 * analytics event keyed by the same type. The Fragment is used for routing and for the activity
 * passed to analytics.
 */
package com.evlavo.fund.simu.archive.question

import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.adapter.AbsRecyHolder
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.QuestionMsgItem
import com.evlavo.lib.utils.DebouncedClickListener
import com.evlavo.lib.widget.DrawableSpan

class AdpQuestionMsgItem(
        private val mFragment: Fragment,
        private val mListData: List<QuestionMsgItem>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(inflateItem(parent, R.layout.item_question_msg))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        // getItemCount reports 0 for a null list, so this line is only reached when the list is
        // non-null.
        val item = mListData!![position]

        viewHolder.timeView.text = FormatUtils.formatOrDefault(item.remindTime, 0, "--")
        viewHolder.titleView.text = FormatUtils.formatOrDefault(item.content, 0, "--")

        // By default the upper row holds the question name and the lower row holds the answer
        // name. The when below overrides these per remindType, and types 2, 3 and unknown values
        // keep the defaults.
        var questionIcon = R.drawable.qa_q
        var question = item.questionName
        var answerIcon = R.drawable.qa_a
        var answer = item.anwserName
        var showReplay = true
        var showReplayName = false

        when (item.remindType) {
            "1" -> {
                showReplay = false
            }
            "2" -> {
                // Nothing todo
            }
            "3" -> {
                // Nothing todo
            }
            "4" -> {
                // 评轮了您的回答
                viewHolder.titleView.text = "评论了您的回答"
                // Type 4 moves both rows down by one step. The upper row shows the answer with the
                // answer icon, the lower row shows the comment with a comment icon, and the reply
                // name becomes visible.
                questionIcon = R.drawable.qa_a
                question = item.anwserName
                answerIcon = R.drawable.sm_icon_comment
                answer = item.commentName
                showReplayName = true
            }
            "5" -> {
                val drawable = ContextCompat.getDrawable(viewHolder.titleView.context, R.drawable.icon_comment_praise)!!
                // A freshly loaded drawable has empty bounds, so its intrinsic size is set before
                // the span draws it.
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

                // the icon replaces the last of the two trailing spaces
                val builder = SpannableString("点赞了您的回答  ")
                // The text is seven characters plus two spaces, so its length is 9 and the span is
                // [8, 9). Index 7 stays as a blank gap before the icon.
                builder.setSpan(DrawableSpan(drawable), builder.length - 1, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                viewHolder.titleView.text = builder
                showReplayName = true
            }
            "6" -> {
                showReplay = false
            }
            "7" -> {
                showReplay = false
            }
            else -> {
            }
        }

        // Both branches set visibility because holders are recycled. Without this, a row hidden
        // for type 1, 6 or 7 would stay hidden when reused for another type.
        if (!showReplay) {
            viewHolder.lineView.visibility = View.GONE
            viewHolder.answerIcon.visibility = View.GONE
            viewHolder.answerView.visibility = View.GONE
        } else {
            viewHolder.lineView.visibility = View.VISIBLE
            viewHolder.answerIcon.visibility = View.VISIBLE
            viewHolder.answerView.visibility = View.VISIBLE
        }

        if (showReplayName) {
            viewHolder.replyNameView.visibility = View.VISIBLE
        } else {
            viewHolder.replyNameView.visibility = View.GONE
        }

        // Icons and texts are applied after the switch so the per-type overrides take effect. Each
        // value goes to FormatUtils with "--" as the fallback.
        viewHolder.questionIcon.setImageResource(questionIcon)
        viewHolder.questionView.text = FormatUtils.formatOrDefault(question, 0, "--")
        viewHolder.answerIcon.setImageResource(answerIcon)
        viewHolder.answerView.text = FormatUtils.formatOrDefault(answer, 0, "--")
        viewHolder.replyNameView.text = FormatUtils.formatOrDefault(item.replyName, 0, "--")

        // A new listener is set on every bind, so it captures this position's item rather than one
        // bound earlier to a recycled holder.
        viewHolder.itemView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                RouterHelper.launchFrag(mFragment, "/sm/FragSmQuestionDetail"
                        , BundleBuilder.build("问题详情", "IT_ID", item.questionId))
                // Each of types 1 to 7 maps to its own fixed analytics event code.
                val s = when (item.remindType) {
                    "1" -> "78240"
                    "2" -> "78250"
                    "3" -> "78260"
                    "4" -> "78270"
                    "5" -> "78280"
                    "6" -> "78290"
                    "7" -> "78310"
                    else -> ""
                }
                AnalyticsHelper.trackEventVarargs(mFragment.activity, s)
            }
        })
    }

    override fun getItemCount(): Int {
        return mListData?.size ?: 0
    }

    private fun inflateItem(group: ViewGroup, layoutId: Int): View {
        return LayoutInflater.from(group.context).inflate(layoutId, group, false)
    }

    /**
     * The !! makes a layout that lacks any of these ids fail when the holder is created rather
     * than during binding.
     */
    inner class ViewHolder(itemView: View) : AbsRecyHolder(itemView) {
        val timeView = itemView.findViewById<TextView>(R.id.tv_time)!!
        val titleView = itemView.findViewById<TextView>(R.id.tv_title)!!

        val questionView = itemView.findViewById<TextView>(R.id.tv_question)!!
        val questionIcon = itemView.findViewById<ImageView>(R.id.iv_question)!!

        val answerView = itemView.findViewById<TextView>(R.id.tv_answer)!!
        val answerIcon = itemView.findViewById<ImageView>(R.id.iv_answer)!!

        val lineView = itemView.findViewById<View>(R.id.view_line)!!

        val replyNameView = itemView.findViewById<TextView>(R.id.tv_reply_name)!!
    }
}
