/*
 * Lists funds with question and answer counts, an optional holding or favorite tag and a follow
 * button, plus an optional trailing footer. getItemCount, getItemViewType and onCreateViewHolder
 * share one rule: when hasFooter is true, the footer sits at index items.size, after every item.
 * Tapping a row opens that fund's question list. Tapping the follow button shows a loading dialog
 * and requests the opposite focus state. If the response lists this fund, the item's flag flips
 * and the row refreshes. The footer's button opens the full fund discussion list.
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
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.DebouncedClickListener
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils

class AdpQuestionFundList(private val context: Context?, private val items: List<QuestionFundListItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Changing this adds or removes one row from getItemCount. RecyclerView only sees that change
     * after a notify call.
     */
    var hasFooter: Boolean = false
    /**
     * Defaults to true. Only the three-argument constructor can turn the tag off.
     */
    private var showTag: Boolean = true

    constructor(context: Context?, items: List<QuestionFundListItem>, showTag: Boolean) : this(context, items) {
        this.showTag = showTag
    }

    override fun getItemCount(): Int {
        // Example: 3 items with a footer give 4 rows, and the footer is at position 3.
        return items.size + (if(hasFooter) 1 else 0)
    }

    override fun getItemViewType(position: Int): Int {
        // Only the single position just past the last item is the footer. Every position below
        // items.size is a fund item.
        return if(hasFooter && position == items.size) {
            TYPE_FOOTER
        } else {
            TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == TYPE_FOOTER) {
            FooterHolder(inflate2(parent, R.layout.item_question_fund_mine_footer))
        } else {
            ItemHolder(inflate2(parent, R.layout.item_question_fund))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(getItemViewType(position) == TYPE_FOOTER) {
            (holder as FooterHolder).attention.setOnClickListener(object : DebouncedClickListener(){
                override fun onDebouncedClick(v: View?) {
                    RouterHelper.launchFrag(context, "/sm/FragSmQuestionFundList", BundleBuilder.build("产品讨论区"))
                }
            })
        } else {
            val item = items[position]
            val itemHolder = holder as ItemHolder
            itemHolder.name.text = item.jjjc
            if (showTag) {
                itemHolder.newTag.visibility = View.VISIBLE
                // The first and third branches set the same text and colors, so the holding style
                // wins whenever isHave() is true. The favorite style applies only to funds that
                // are favored but not held.
                if (item.isHave() && item.isFav()) {
                    itemHolder.newTag.text = "已持"
                    itemHolder.newTag.setTextColor(ContextCompat.getColor(context!!, R.color.cl_ff5736))
                    itemHolder.newTag.setBackgroundColor(Color.parseColor("#1aff5736"))
                } else if (item.isFav()) {
                    itemHolder.newTag.text = "自选"
                    itemHolder.newTag.setTextColor(ContextCompat.getColor(context!!, R.color.cl_5a6cb4))
                    itemHolder.newTag.setBackgroundColor(ContextCompat.getColor(context, R.color.cl_eef0f7))
                } else if (item.isHave()) {
                    itemHolder.newTag.text = "已持"
                    itemHolder.newTag.setTextColor(ContextCompat.getColor(context!!, R.color.cl_ff5736))
                    itemHolder.newTag.setBackgroundColor(Color.parseColor("#1aff5736"))
                } else {
                    itemHolder.newTag.visibility = View.GONE
                }
            } else {
                itemHolder.newTag.visibility = View.GONE
            }

            // Counts arrive as strings. A missing or unparsable count shows as 0 instead of
            // failing the bind.
            itemHolder.questionCount.text = NumberUtils.parseIntOrDefault(item.questionCount, 0).toString()
            itemHolder.answerCount.text = NumberUtils.parseIntOrDefault(item.answerCount, 0).toString()
            itemHolder.itemView.setOnClickListener(object : DebouncedClickListener(){
                override fun onDebouncedClick(v: View?) {
                    // Opens this fund's related questions, passing jjdm under IT_ID.
                    RouterHelper.launchFrag(context, "/sm/FragSmQuestionList", BundleBuilder.build("相关问题", "IT_ID", item.jjdm))
                }
            })
            // Text, text color and background all follow isFocus(). Followed funds get the gray
            // style, and the rest get the orange "add" style.
            itemHolder.attention.text = context?.getString(if(item.isFocus()) R.string.attended else R.string.attention_add)
            itemHolder.attention.setTextColor(context?.resources?.getColor(if(item.isFocus()) R.color.fd_text_help else R.color.fd_rise)!!)
            itemHolder.attention.setBackgroundResource(if(item.isFocus()) R.drawable.bg_rectangle_gray else R.drawable.bg_rectangle_orange)
            itemHolder.attention.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View) {
                    val dialogManager = DialogManager()
                    // The loading dialog stays up until the request callback dismisses it, whether
                    // the request succeeds or fails.
                    dialogManager.showDialog(context!!, DialogManager.Builder(context.getString(R.string.loading), true, true), 0)

                    // Requests the opposite of the current focus state. The local flag is not
                    // touched until the response names this fund.
                    SimuRequests.updateQuestionFocus(item.jjdm, UserCache.getCurrentUser().hboneNo, !item.isFocus(), 0, object : IReqNetFinished {
                        override fun onReqNetFinished(result: ReqResult<ReqNetOpt>?) {
                            dialogManager.dismissAll(context)
                            // Anything other than success with data goes to HandleErrorMgr. A
                            // successful response whose list is null, empty or lacks this jjdm
                            // leaves the row as it was and shows no toast.
                            if (result!!.isSuccess && result.mData != null) {
                                val mFocus = result.mData as QuestionFundAttention
                                mFocus.component1()?.let {
                                    if (it.size > 0) {
                                        // Only the entry matching this fund confirms the focus change
                                        it.forEach { attentionItem ->
                                            if (StringUtils.isEqual(attentionItem.component1(), item.jjdm)) {
                                                // Marks the row changed and flips the flag in the
                                                // same callback, so the rebind that follows reads
                                                // the new focus state.
                                                notifyItemChanged(position)
                                                item.setFocus(!item.isFocus())
                                                // The event id and the toast are chosen after the
                                                // flip, so both describe the new state. Becoming
                                                // followed tracks 70080, and unfollowing tracks
                                                // 70070.
                                                AnalyticsHelper.trackEventVarargs(context, if (item.isFocus()) "70080" else "70070")
                                                AppLog.showToast(if (item.isFocus()) "关注成功，新增提问或回答都会通知您" else "已取消关注")
                                                // Stops at the first matching entry, so a duplicate
                                                // jjdm in the response cannot flip the flag twice.
                                                return
                                            }
                                        }
                                    }
                                }
                            } else {
                                HandleErrorMgr.handTradeErr(result.mErr, true)
                            }
                        }
                    })
                }
            })
        }
    }

    private fun inflate2(parent: ViewGroup, layoutId: Int): View {
        // Passing false for attachToRoot leaves adding the view to RecyclerView, while parent
        // still supplies the layout params.
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name = itemView.findViewById<View>(R.id.tv_name) as TextView
        val newTag = itemView.findViewById<View>(R.id.tv_new_tag) as TextView
        val questionCount = itemView.findViewById<View>(R.id.tv_question_count) as TextView
        val answerCount = itemView.findViewById<View>(R.id.tv_answer_count) as TextView
        val attention = itemView.findViewById<View>(R.id.tv_attention) as TextView
    }

    inner class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * In the footer, tv_attention is the link to the full discussion list, not a follow
         * toggle.
         */
        val attention = itemView.findViewById<View>(R.id.tv_attention) as TextView
    }

    private companion object {
        /**
         * View type ids returned by getItemViewType and checked in onCreateViewHolder and
         * onBindViewHolder.
         */
        private const val TYPE_ITEM = 0
        private const val TYPE_FOOTER = 1
    }
}
