/*
 * Shows fund search results. Each row carries the fund name, a held or watchlist tag, question and
 * answer counts, and a follow button. Tapping the row opens the fund's question list. The follow
 * button shows a loading dialog and asks the server for the opposite of the current isFocus state.
 * The item's isFocus flips in place, and the row refreshes, only when the response lists this
 * fund's code.
 */
package com.evlavo.fund.simu.archive.question

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.dialog.DialogManager
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.net.util.HandleErrorMgr
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.QuestionFundAttention
import com.evlavo.fund.simu.entity.QuestionFundListItem
import com.evlavo.fund.user.TradeInfMgr
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.DebouncedClickListener
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StrUtils

class AdpQuestionSearchList(private val context: Context?, private val list: List<QuestionFundListItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var showAll = false

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemHolder(inflateItem(parent, R.layout.item_question_fund))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        val itemHolder = holder as ItemHolder

        itemHolder.nameView.text = item.jjjc
        // This is made visible first because a recycled holder may still have it GONE from a row
        // that had no tag.
        itemHolder.newTagView.visibility = View.VISIBLE

        // Holding takes priority: a fund that is both held and in the watchlist gets the same held
        // tag as one that is only held. Only a watchlist-only fund gets the second style.
        if (item.isHave && item.isFav) {
            itemHolder.newTagView.text = "已持"
            itemHolder.newTagView.setTextColor(ContextCompat.getColor(context!!, R.color.cl_ff5736))
            itemHolder.newTagView.setBackgroundColor(Color.parseColor("#1aff5736"))
        } else if (item.isFav) {
            itemHolder.newTagView.text = "自选"
            itemHolder.newTagView.setTextColor(ContextCompat.getColor(context!!, R.color.cl_5a6cb4))
            itemHolder.newTagView.setBackgroundColor(ContextCompat.getColor(context, R.color.cl_eef0f7))
        } else if (item.isHave) {
            itemHolder.newTagView.text = "已持"
            itemHolder.newTagView.setTextColor(ContextCompat.getColor(context!!, R.color.cl_ff5736))
            itemHolder.newTagView.setBackgroundColor(Color.parseColor("#1aff5736"))
        } else {
            itemHolder.newTagView.visibility = View.GONE
        }

        // Each count is shown as the parsed integer, with 0 given as the fallback for the raw
        // value.
        itemHolder.questionCountView.text = NumberUtils.parseIntOrDefault(item.questionCount, 0).toString()
        itemHolder.answerCountView.text = NumberUtils.parseIntOrDefault(item.answerCount, 0).toString()

        itemHolder.itemView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // The question list is opened for the fund code jjdm, passed under the "IT_ID"
                // key.
                RouterHelper.launchFrag(context, "/sm/FragSmQuestionList",
                        BundleBuilder.build("相关问题", "IT_ID", item.jjdm))
            }
        })

        // Label, text color and background are all chosen from isFocus, so a rebind after a toggle
        // redraws the button in its new state.
        itemHolder.attentionView.text = context?.getString(if (item.isFocus) R.string.attended else R.string.attention_add)
        itemHolder.attentionView.setTextColor(context!!.resources.getColor(if (item.isFocus) R.color.fd_text_help else R.color.fd_rise))
        itemHolder.attentionView.setBackgroundResource(if (item.isFocus) R.drawable.bg_rectangle_gray else R.drawable.bg_rectangle_orange)
        itemHolder.attentionView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                val dialogManager = DialogManager()
                // The loading dialog is shown before the request and dismissed first in the
                // callback, whether or not the call succeeded.
                dialogManager.showDialog(
                        context, DialogManager.Builder(context.getString(R.string.loading), true, true), 0)
                // The third argument is the requested new state, the negation of the current flag.
                // The local flag is left untouched until the server answers.
                SimuRequests.updateQuestionFocus(item.jjdm, TradeInfMgr.getUser().hboneNo, !item.isFocus, 0, object : IReqNetFinished {
                    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                        dialogManager.dismissAll(context)
                        if (result.isSuccess && result.mData != null) {
                            val mData = result.mData as QuestionFundAttention

                            if (mData.list != null && mData.list!!.size > 0) {
                                // The first component of each entry is compared with this row's
                                // fund code. A null or empty list, or one with no match, leaves
                                // the state unchanged and shows nothing.
                                for ((jjdm) in mData.list!!) {
                                    if (StrUtils.isEquals(jjdm, item.jjdm)) {
                                        notifyItemChanged(position)
                                        item.isFocus = !item.isFocus
                                        // The event code and the toast both follow the state after
                                        // the flip, so a follow logs one code and an unfollow logs
                                        // the other.
                                        AnalyticsHelper.trackEventVarargs(context,
                                                if (item.isFocus) "70080" else "70070"
                                        )
                                        AppLog.showToast(if (item.isFocus)
                                            "关注成功，新增提问或回答都会通知您"
                                        else
                                            "已取消关注")
                                        // The loop stops at the first match, so the flag flips
                                        // once even if the code appears more than once.
                                        break
                                    }
                                }
                            }
                        } else {
                            // Any unsuccessful result, or one with no data, goes to the shared
                            // trade error handler.
                            HandleErrorMgr.handTradeErr(result.mErr, true)
                        }
                    }

                })
            }

        })

    }

    private fun inflateItem(group: ViewGroup, layoutId: Int): View {
        return LayoutInflater.from(group.context).inflate(layoutId, group, false)
    }


    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView = itemView.findViewById<TextView>(R.id.tv_name)
        val newTagView = itemView.findViewById<TextView>(R.id.tv_new_tag)

        val questionCountView = itemView.findViewById<TextView>(R.id.tv_question_count)
        val answerCountView = itemView.findViewById<TextView>(R.id.tv_answer_count)

        val attentionView = itemView.findViewById<TextView>(R.id.tv_attention)
    }
}
