/*
 * Shows an optional vote header row followed by one row per hot question item in a RecyclerView.
 * setVoteData stores the vote data and refreshes the list, and getItemCount and getItemViewType
 * both depend on whether that data is set, with the vote row at position 0. Hot rows map their
 * adapter position back into items by subtracting one when the header exists. Binding is skipped
 * entirely while context is null. Taps on rows and vote options open the question detail route
 * through RouterHelper.
 */
package com.evlavo.fund.simu.archive.question

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.base.utils.TextHelper
import com.evlavo.fund.base.widget.SpacesItemDecoration
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.QuestionHotItem
import com.evlavo.fund.simu.entity.QuestionVote
import com.evlavo.fund.simu.entity.VoteItem
import com.evlavo.lib.utils.DebouncedClickListener
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.StringUtils

/**
 * The context is nullable, and onBindViewHolder returns early when it is null, so a recycled
 * holder then keeps its previous text, visibility and listeners.
 */
class AdpQuestionHot(private val context: Context?, private val items: List<QuestionHotItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null means no header row; any non-null value adds one, even when its voteList is null or
     * empty, in which case that row is created but left unbound.
     */
    private var voteData: QuestionVote? = null

    /**
     * 投票信息
     */
    fun setVoteData(voteData: QuestionVote) {
        this.voteData = voteData
        // A full refresh is needed because adding the header changes the item count and shifts
        // every hot row down by one position.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // For example, 5 hot items plus vote data gives 6 rows; without vote data the count equals
        // items.size.
        return items.size + if (voteData == null) 0 else 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 can be the vote row, and only while voteData is set; every other
        // position is a hot row.
        return if (voteData != null && position == 0) {
            VIEW_TYPE_VOTE
        } else VIEW_TYPE_HOT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_VOTE) {
            VoteHolder(inflateItem(parent, R.layout.item_question_vote))
        } else {
            HotHolder(inflateItem(parent, R.layout.item_question_hot))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (context == null) {
            return
        }
        if (getItemViewType(position) == VIEW_TYPE_VOTE) {
            val pro = holder as VoteHolder
            if (voteData != null && voteData!!.voteList != null && voteData!!.voteList!!.isNotEmpty()) {
                // Only the first vote in voteList is shown; a null or empty list binds nothing.
                val data = voteData!!.voteList!![0]
                if (data != null) {
                    pro.title.text = "#" + data.voteName
                    val maxLine = pro.title.maxHeight
                    // A missing or unparsable joinNum counts as 0, which hides the participant
                    // count instead of showing zero.
                    val joinCount = NumberUtils.parseIntOrDefault(data.joinNum, 0)
                    if (joinCount > 0) {
                        pro.joinCountView.visibility = View.VISIBLE
                        val countStr1 = context.getString(R.string.join_count_format)
                        val countStr = String.format(countStr1, joinCount)
                        // Colours the range from index 2 to length - 2, so the first two and last
                        // two characters of the formatted string keep the default colour; for a
                        // 10-character result the range is 2 to 8.
                        SpanBuilder(countStr)
                                .span(2, countStr.length - 2, ContextCompat.getColor(context, R.color.cl_ff5736), false)
                                .into(pro.joinCountView)
                    } else {
                        pro.joinCountView.visibility = View.GONE
                    }
                    // A voteStatus of "1" selects the voted layout (results with rates) and hides
                    // the vote prompt and label; any other value, including null, shows the
                    // unvoted layout.
                    val hasVoted = StringUtils.isEqual("1", if (voteData == null) null else voteData!!.voteStatus)
                    if (hasVoted) {
                        pro.toVoteView.visibility = View.GONE
                        pro.labelView.visibility = View.GONE
                        // In the voted state, the vote layout is shown at bind time only when the
                        // root is already at least 250dp tall; otherwise it stays hidden until the
                        // layout listener below sees a taller root.
                        if (pro.voteRoot.height >= DensityUtils.dp(250f)) {
                            pro.voteLayout.visibility = View.VISIBLE
                        } else {
                            pro.voteLayout.visibility = View.GONE
                        }
                    } else {
                        pro.toVoteView.visibility = View.VISIBLE
                        pro.voteLayout.visibility = View.VISIBLE
                        pro.labelView.visibility = View.VISIBLE
                    }
                    // The holder's previous global layout listener is removed before a new one is
                    // added, or removes itself on its next call when the row was recycled since, so
                    // each vote row keeps one listener that re-runs this height check on later
                    // layouts.
                    pro.layoutListener?.let { pro.voteRoot.viewTreeObserver.removeOnGlobalLayoutListener(it) }
                    val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // A listener that is no longer the holder's current one unregisters
                            // itself here, so a stale listener never resizes a row it no longer
                            // belongs to.
                            if (pro.layoutListener !== this) {
                                pro.voteRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                return
                            }
                            // When the root grows past 250dp its layout height is capped at 250dp,
                            // and in the voted state the vote layout is made visible 100ms later;
                            // at exactly 250dp nothing changes.
                            if (pro.voteRoot.height > DensityUtils.dp(250f)) {
                                val lp = pro.voteRoot.layoutParams as RecyclerView.LayoutParams
                                lp.height = DensityUtils.dp(250f)
                                if (hasVoted) {
                                    pro.voteLayout.postDelayed({ pro.voteLayout.visibility = View.VISIBLE }, 100)
                                }
                            }
                        }
                    }
                    pro.layoutListener = layoutListener
                    pro.voteRoot.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
                    // A new LinearLayoutManager is created on every bind, and nested scrolling is
                    // off so the inner list does not scroll apart from the outer one.
                    pro.recyclerView.setLayoutManager(LinearLayoutManager(context))
                    pro.recyclerView.setNestedScrollingEnabled(false)
                    // The spacing decoration is added only while the inner list has none, because
                    // the holder is reused and each extra add would stack another 10dp gap.
                    if (pro.recyclerView.getItemDecorationCount() <= 0) {
                        pro.recyclerView.addItemDecoration(SpacesItemDecoration(DensityUtils.dp(10f)))
                    }
                    if (hasVoted) {
                        // The voted adapter shows each option's rate, a progress bar, the option
                        // text and its count, using data.optionList as the items.
                        pro.recyclerView.setAdapter(object : CommonAdapter<VoteItem?>(context, R.layout.item_question_voted_nest_item, data.optionList) {
                            override fun convert(holder: com.evlavo.fund.base.adapter.ViewHolder?, item: VoteItem?, pos: Int) {
                                // Null holders or items are skipped, leaving that inner row
                                // unbound.
                                if (holder == null || item == null) {
                                    return
                                }
                                holder.setText(R.id.tv_rate, item.optionRate)
                                val pro = holder.getView(R.id.progress_bar) as ProgressBar
                                if (!StringUtils.isEmpty(item.optionRate)) {
                                    // The percent sign is stripped before parsing, so "37%" gives
                                    // progress 37; an unparsable remainder gives the default 0.
                                    pro.progress = NumberUtils.parseIntOrDefault(item.optionRate?.replace("%", ""), 0)
                                } else {
                                    pro.progress = 0
                                }
                                holder.setText(R.id.tv_content, String.format(mContext.resources.getString(R.string.question_label_format), item.option))
                                // An empty ztNum is shown as "0" rather than a blank count.
                                holder.setText(R.id.tv_count, if (StringUtils.isEmpty(item.ztNum)) "0" else item.ztNum)
                                holder.itemView.setOnClickListener(object : DebouncedClickListener() {
                                    override fun onDebouncedClick(v: View?) {
                                        // Tapping an option opens the question detail for
                                        // voteData's questionId, the same target as tapping the
                                        // whole row.
                                        openQuestionDetail(if (voteData == null) null else voteData!!.questionId)
                                    }
                                })
                            }
                        })
                    } else {
                        // The unvoted adapter lists each option as its optionId followed by the
                        // option text; tapping an option opens the detail page rather than casting
                        // a vote here.
                        pro.recyclerView.setAdapter(object : CommonAdapter<VoteItem?>(context, R.layout.item_question_vote_nest_item, data.optionList) {
                            override fun convert(holder: com.evlavo.fund.base.adapter.ViewHolder?, item: VoteItem?, pos: Int) {
                                if (holder == null || item == null) {
                                    return
                                }
                                (holder.getView(R.id.tv_vote_item) as TextView).text = item.optionId.toString() + "、" + item.option
                                holder.itemView.setOnClickListener(object : DebouncedClickListener() {
                                    override fun onDebouncedClick(v: View?) {
                                        openQuestionDetail(if (voteData == null) null else voteData!!.questionId)
                                    }
                                })
                            }
                        })
                    }
                    // The whole vote row opens the question detail; questionId is passed even when
                    // null.
                    holder.itemView.setOnClickListener(object : DebouncedClickListener() {
                        override fun onDebouncedClick(v: View?) {
                            openQuestionDetail(if (voteData == null) null else voteData!!.questionId)
                        }
                    })
                }
            }
        } else if (getItemViewType(position) == VIEW_TYPE_HOT) {
            val pro = holder as? HotHolder
            if (pro != null) {
                // 有头部  位置需要减一
                val pos = if (getItemViewType(0) == VIEW_TYPE_VOTE) position - 1 else position
                val item = items[pos]
                val ansCount = NumberUtils.parseIntOrDefault(item.ansNum, 0)
                // An unparsable or missing ansNum counts as 0, which shows the placeholder text
                // instead of the answer.
                if (ansCount <= 0) {
                    pro.answerView.text = "暂无回答~"
                } else {
                    TextHelper.setLinkedText(pro.answerView, item.getAnswer(), context.resources.getColor(R.color.fd_label), null, false)
                }
                val top = StringUtils.isEqual(item.istop, "1")
                val essence = StringUtils.isEqual(item.isjx, "1")
                var question = item.getQuestion()
                // Top takes precedence over essence: when both flags are "1" only the top label
                // shows. Either label also passes the question through question_label_format, and
                // with neither label the raw question is shown.
                if (top) {
                    pro.topLabel.visibility = View.VISIBLE
                    pro.essenceLabel.visibility = View.GONE
                    question = String.format(context.resources.getString(R.string.question_label_format), question)
                } else if (essence) {
                    pro.topLabel.visibility = View.GONE
                    pro.essenceLabel.visibility = View.VISIBLE
                    question = String.format(context.resources.getString(R.string.question_label_format), question)
                } else {
                    pro.topLabel.visibility = View.GONE
                    pro.essenceLabel.visibility = View.GONE
                }
                pro.questionView.text = question
                val supportCount = NumberUtils.parseIntOrDefault(item.ztNum, 0)
                // updTime goes through FormatUtils.formatText with "--" passed as its fallback
                // text.
                pro.supportDateView.text = "更新于 " + FormatUtils.formatText(item.updTime, 0, "--")
                // With no answers the count view shows a coloured "我来回答>" prompt instead of
                // counts.
                if (ansCount <= 0) {
                    val builder = SpanBuilder("我来回答>").span(0, "我来回答>".length, true)
                    builder.span(0, "我来回答>".length, ContextCompat.getColor(context, R.color.cl_5a6cb4), false).into(pro.supportCountView)
                } else {
                    pro.supportCountView.visibility = if (ansCount > 0) View.VISIBLE else View.GONE
                    // Both counts above zero use the combined answer-and-support format; with
                    // answers but zero support only the answer count format is used.
                    if (ansCount > 0 && supportCount > 0) {
                        pro.supportCountView.text = String.format(context.getString(R.string.answer_support_count_format), ansCount, supportCount)
                    } else if (ansCount > 0) {
                        pro.supportCountView.text = String.format(context.getString(R.string.answer_count_format), ansCount)
                    }
                }
                // relationType picks which related name to show: "1" uses jjjc, "2" uses jlmc, "3"
                // uses gsmc, and any other value hides the view.
                if (StringUtils.isEqual("1", item.relationType)) {
                    pro.fundNameView.visibility = View.VISIBLE
                    pro.fundNameView.text = item.jjjc
                } else if (StringUtils.isEqual("2", item.relationType)) {
                    pro.fundNameView.visibility = View.VISIBLE
                    pro.fundNameView.text = item.jlmc
                } else if (StringUtils.isEqual("3", item.relationType)) {
                    pro.fundNameView.visibility = View.VISIBLE
                    pro.fundNameView.text = item.gsmc
                } else {
                    pro.fundNameView.visibility = View.GONE
                }
                // The audit label is visible only when checkStatus is "0".
                pro.auditLabel.visibility = if (StringUtils.isEqual(item.checkStatus, "0")) View.VISIBLE else View.GONE
                // When the answer text is empty, tapping the count view opens the detail page with
                // the extra IT_TYPE flag set to true; otherwise the listener is cleared so a
                // recycled row does not keep an earlier one.
                if (StringUtils.isEmpty(item.getAnswer())) {
                    pro.supportCountView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            RouterHelper.navigate(context, "/sm/FragSmQuestionDetail",
                                    BundleBuilder.create("问题详情", "IT_ID", item.questionId, "IT_TYPE", true), 0)
                        }
                    })
                } else {
                    pro.supportCountView.setOnClickListener(null)
                }
                // Tapping the rest of the row opens the same detail route with only the question
                // id, without the IT_TYPE flag.
                pro.itemView.setOnClickListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(v: View?) {
                        RouterHelper.navigate(context, "/sm/FragSmQuestionDetail",
                                BundleBuilder.create("问题详情", "IT_ID", item.questionId), 0)
                    }
                })
            }
        }
    }

    /**
     * Shared by the vote row and its option rows; questionId may be null and is passed to the
     * bundle unchanged.
     */
    private fun openQuestionDetail(questionId: String?) {
        RouterHelper.navigate(context, "/sm/FragSmQuestionDetail", BundleBuilder.create("问题详情", "IT_ID", questionId), 0)
    }

    /**
     * attachToRoot is false because the RecyclerView adds the item view to the parent itself; the
     * parent is still passed so the layout's root params are applied.
     */
    private fun inflateItem(parent: ViewGroup, layoutId: Int): View {
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }

    /**
     * Views are looked up once per holder; the !! makes creation throw if item_question_vote lacks
     * any of these ids.
     */
    inner class VoteHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val voteRoot: RelativeLayout

        /**
         * 投票问题标题
         */
        val title: TextView

        /**
         * 投票问题 答案列表
         */
        val recyclerView: RecyclerView

        /**
         * 投票内容布局
         */
        val voteLayout: View

        /**
         * 马上投票
         */
        val toVoteView: View

        /**
         * 投票标识
         */
        val labelView: View
        val joinCountView: TextView
        /**
         * The one layout listener currently registered for this holder. onBindViewHolder replaces
         * it on each bind, and the listener compares itself against this field to detect that it
         * is stale.
         */
        var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

        init {
            voteRoot = itemView.findViewById(R.id.lay_vote_root)!!
            title = itemView.findViewById(R.id.tv_title)!!
            recyclerView = itemView.findViewById(R.id.recycler_view)!!
            voteLayout = itemView.findViewById(R.id.lay_vote)!!
            toVoteView = itemView.findViewById(R.id.tv_to_vote)!!
            labelView = itemView.findViewById(R.id.iv_label_vote)!!
            joinCountView = itemView.findViewById(R.id.tv_join_count)!!
        }
    }

    /**
     * Holds the views of one hot question row; each lookup uses !!, so creation throws if
     * item_question_hot lacks an id.
     */
    internal inner class HotHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * 问题标题
         */
        val questionView: TextView

        /**
         * 问题回复内容
         */
        val answerView: TextView

        /**
         * 置顶标识
         */
        val topLabel: TextView

        /**
         * 精华标识
         */
        val essenceLabel: TextView

        /**
         * 更新时间
         */
        val supportDateView: TextView

        /**
         * 回答数与赞数
         */
        val supportCountView: TextView

        /**
         * 关联基金、经理人或公司名称
         */
        val fundNameView: TextView

        /**
         * 审核标识
         */
        val auditLabel: View

        init {
            questionView = itemView.findViewById(R.id.tv_question)!!
            answerView = itemView.findViewById(R.id.tv_answer)!!
            topLabel = itemView.findViewById(R.id.tv_label_top)!!
            essenceLabel = itemView.findViewById(R.id.tv_label_essence)!!
            supportDateView = itemView.findViewById(R.id.tv_answer_support_date)!!
            supportCountView = itemView.findViewById(R.id.tv_answer_support_count)!!
            fundNameView = itemView.findViewById(R.id.tv_fund_name)!!
            auditLabel = itemView.findViewById(R.id.iv_label_audit)!!
        }
    }

    companion object {
        /**
         * The two view type ids only need to differ; getItemViewType returns VIEW_TYPE_VOTE for
         * the header and VIEW_TYPE_HOT for every other row.
         */
        private const val VIEW_TYPE_VOTE = 0
        private const val VIEW_TYPE_HOT = 1
    }
}
