/*
 * Renders a list of funds for the question section, each row showing the fund name, a holding or
 * favourite tag, question and answer counts, and a follow button. The base KeywordSearchAdapter
 * provides `keywords`, `mInflater` and `buildHighlightedTitle`. createItemView inflates the row
 * and createHolder supplies the holder that binds it. Tapping follow shows a loading dialog and
 * asks the server to set the opposite focus state for this fund code and the current user. The
 * item's focus flag is flipped only when the reply's fund list contains this fund code. After that
 * the list is refreshed, an event is tracked, a toast is shown, and a fund-code-to-state map is
 * posted on the event bus.
 */
package com.evlavo.fund.simu.archive.question

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlavo.dialog.DialogManager
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.net.util.HandleErrorMgr
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.QuestionFundAttention
import com.evlavo.fund.simu.entity.QuestionFundListItem
import com.evlavo.fund.simu.search.sub.adp.KeywordSearchAdapter
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.adp.BaseViewHolder
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.DebouncedClickListener
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils

class QuestionFundListAdapter(mCx: Context?, lisData: MutableList<QuestionFundListItem>)
    : KeywordSearchAdapter<QuestionFundListItem>(mCx, lisData) {
    override fun createItemView(position: Int, group: ViewGroup?): View {
        val convertView = mInflater.inflate(R.layout.item_question_fund, null)
        return convertView
    }

    override fun createHolder(): BaseViewHolder<QuestionFundListItem> {
        return QuestionFundListHolder()
    }

    /**
     * Inner class so bind code can read the adapter's `keywords` and call notifyDataSetChanged.
     * Its lateinit views must be set by initViews before bindData runs.
     */
    inner class QuestionFundListHolder : BaseViewHolder<QuestionFundListItem>() {
        lateinit var tvName:TextView
        lateinit var tvTag:TextView
        lateinit var tvQuestionCount: TextView
        lateinit var tvAnswerCount: TextView
        lateinit var tvAttention:TextView

        override fun initViews(root: View, position: Int) {
            tvName = root.findViewById(R.id.tv_name)
            tvTag = root.findViewById(R.id.tv_new_tag)
            tvQuestionCount = root.findViewById(R.id.tv_question_count)
            tvAnswerCount = root.findViewById(R.id.tv_answer_count)
            tvAttention = root.findViewById(R.id.tv_attention)
        }

        override fun bindData(item: QuestionFundListItem, isScrolling: Boolean) {
            // Without a context the bind stops here, and the row keeps whatever it showed before.
            val context = getContext() ?: return
            if (!StringUtils.isEmpty(keywords)) {
                tvName.setText(buildHighlightedTitle(item.jjjc, null));
            } else {
                tvName.setText(item.jjjc)
            }
            // The tag is made visible first because a reused row may have been hidden by the last
            // branch.
            tvTag.visibility = View.VISIBLE
            // Branch order decides the tag. Held and favourite gives "已持", the same as held only.
            // Example: isHave false and isFav true gives "自选" with the blue text colour. Neither
            // flag hides the tag.
            if (item.isHave() && item.isFav()) {
                tvTag.setText("已持")
                tvTag.setTextColor(ContextCompat.getColor(context, R.color.cl_ff5736))
                tvTag.setBackgroundColor(Color.parseColor("#1aff5736"))
            } else if (item.isFav()) {
                tvTag.setText("自选")
                tvTag.setTextColor(ContextCompat.getColor(context, R.color.cl_5a6cb4))
                tvTag.setBackgroundColor(ContextCompat.getColor(context, R.color.cl_eef0f7))
            } else if (item.isHave()) {
                tvTag.setText("已持")
                tvTag.setTextColor(ContextCompat.getColor(context, R.color.cl_ff5736))
                tvTag.setBackgroundColor(Color.parseColor("#1aff5736"))
            } else {
                tvTag.visibility = View.GONE
            }

            // Counts are rounded to zero decimal places before being shown.
            tvQuestionCount.text = NumberUtils.round(item.questionCount, 0).toString()
            tvAnswerCount.text = NumberUtils.round(item.answerCount, 0).toString()

            //关注
            tvAttention.setText(context.getString(if (item.isFocus()) R.string.attended else R.string.attention_add));
            // Text, text colour and background all switch on isFocus. Followed rows use the help
            // colour and the grey background, and unfollowed rows use the rise colour and the
            // orange background.
            tvAttention.setTextColor(context.getResources()?.getColor(if (item.isFocus()) R.color.fd_text_help else R.color.fd_rise)!!);
            tvAttention.setBackgroundResource(if (item.isFocus()) R.drawable.bg_rectangle_gray else R.drawable.bg_rectangle_orange);
            tvAttention.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View) {
                    val d2 = DialogManager();
                    // Each click creates its own dialog manager, and the request callback
                    // dismisses it.
                    d2.showDialog(context, DialogManager.Builder(context.getString(R.string.loading), true, true), 0);
                    // The request carries the wanted new state (!isFocus). The item itself is only
                    // changed once the reply confirms it.
                    SimuRequests.updateQuestionFocus(item.jjdm, UserCache.getCurrentUser().getHboneNo(), !item.isFocus(), 0,
                            object : IReqNetFinished {
                                override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                                    // The dialog is dismissed before the result is checked, so it
                                    // closes on success and failure alike.
                                    d2.dismissAll(context)
                                    if (result.isSuccess && result.mData != null) {
                                        val fundAttention = result.mData as QuestionFundAttention
                                        // Destructuring takes the first component of the response
                                        // as the fund list.
                                        val (fundList) = fundAttention;
                                        // A null or empty list leaves the item unchanged and
                                        // reports no error.
                                        if (fundList != null && fundList.isNotEmpty()) {
                                            var hasFund = false
                                            // Linear scan that compares each entry's first
                                            // component with this row's fund code.
                                            for ((fundCode) in fundList) {
                                                if (StringUtils.isEqual(fundCode, item.jjdm)) {
                                                    hasFund = true
                                                    break
                                                }
                                            }
                                            // Example: the row has jjdm "A" and the reply lists
                                            // "A" and "B", so hasFund is true and the focus is
                                            // toggled. If the reply lacks "A", nothing changes.
                                            if (hasFund) {
                                                notifyDataSetChanged();
                                                // From here on isFocus holds the new state, so the
                                                // event code, toast and posted map all describe the
                                                // result of the click.
                                                item.setFocus(!item.isFocus())

                                                AnalyticsHelper.trackEventVarargs(context, if (item.isFocus()) "70080" else "70070");

                                                AppLog.showToast(if (item.isFocus()) "关注成功，新增提问或回答都会通知您" else "已取消关注");

                                                // A single entry maps the fund code to its new focus
                                                // state. `jjdm!!` throws if the code is null.
                                                val map = HashMap<String, Boolean>();
                                                map.put(item.jjdm!!, item.isFocus());
                                                EventBus.get().with("KEY_SM_FUND_QUESTION_ATTENTION", HashMap::class.java).postValue(map)
                                            }
                                        }
                                    } else {
                                        // A failed result, or a success with null data, goes to
                                        // the trade error handler with the flag true.
                                        HandleErrorMgr.handTradeErr(result.mErr,true)
                                    }
                                }

                            })
                }

            })
        }
    }
}
