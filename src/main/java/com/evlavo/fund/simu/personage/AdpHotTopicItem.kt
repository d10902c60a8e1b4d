/*
 * Feeds a RecyclerView with one header row at position 0 and one row per CharacterTopicItem after
 * it, so list row n reads mListData[n - 1]. The header shows the separately supplied recommend
 * topic, including its vote widget, and both kinds of row open the topic article when tapped. Vote
 * results reach the header in two ways: from the VoteView listener set up in bindVoteView, and
 * from the event bus observer registered in bindRecommend. Both copy the new figures into
 * recommend and then redraw the whole list.
 */
package com.evlavo.fund.simu.personage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.adapter.AbsRecyHolder
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.CharacterTopicItem
import com.evlavo.fund.simu.entity.CharacterTopics
import com.evlavo.fund.simu.entity.VoteEntityLocal
import com.evlavo.fund.simu.widget.VoteView
import com.evlavo.lib.utils.DebouncedClickListener
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.SysUtils

/**
 * 描述 热门话题
 *
 */

class AdpHotTopicItem(
    private val mFragment: Fragment,
    private val mListData: List<CharacterTopicItem>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{


    /**
     * Holder for a list row; its four views are looked up once when the holder is created and
     * reused on every rebind.
     */
    inner class TopicHolder(itemView: View) : AbsRecyHolder(itemView){
        val titleView = itemView.findViewById<TextView>(R.id.tv_name)
        val descView = itemView.findViewById<TextView>(R.id.tv_desc)
        val discussCountView = itemView.findViewById<TextView>(R.id.tv_discuss_count)
        val readCountView = itemView.findViewById<TextView>(R.id.tv_read_count)
    }

    /**
     * Holder for the header row; countView receives one spanned string that holds both the
     * discussion count and the read count.
     */
    inner class TopHolder(itemView: View) : AbsRecyHolder(itemView){
        val titleView = itemView.findViewById<TextView>(R.id.tv_title)
        val descView = itemView.findViewById<TextView>(R.id.tv_desc)
        val countView = itemView.findViewById<TextView>(R.id.tv_count)
    }

    /**
     * Header data; it stays null until bindRecommend runs, and while it is null the header row is
     * inflated but its views keep the text the layout gives them.
     */
    private var recommend: CharacterTopics.Recommend? = null

    /**
     * Stores the header data and observes vote events, tied to mFragment's lifecycle; nothing is
     * redrawn here, so the header shows the new value only on its next bind.
     */
    fun bindRecommend(data: CharacterTopics.Recommend?){
        recommend = data
        EventBus.get().with(
            "BUS_KEY_SM_CHARACTER_TOPIC_VOTE",
            VoteEntityLocal::class.java
        ).observe(mFragment, Observer<VoteEntityLocal?> { it ->
            if (it != null) {
                // Events for other votes are ignored. A matching event copies the status, both
                // rates and the join count into recommend, then redraws, so bindVoteView rebuilds
                // the header's VoteView from the new values.
                if (StringUtils.isEqual(recommend?.voteId, it.voteId)) {
                    recommend?.status = it.status
                    recommend?.rate1 = it.rate1
                    recommend?.rate2 = it.rate2
                    recommend?.joinNum = it.joinNum
                    notifyDataSetChanged()
                }
            }
        })

    }


    /**
     * Any view type other than TYPE_TOP gets the list row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            TYPE_TOP ->TopHolder(inflateView(parent,R.layout.adp_character_topic_top))
            else -> TopicHolder(inflateView(parent,R.layout.adp_character_topic_item))
        }
    }

    override fun onBindViewHolder(holder:RecyclerView.ViewHolder, position:Int){
        when(holder.itemViewType){
            TYPE_TOP -> {
                (holder as TopHolder).apply {
                    // The content block is pushed down by 62dp plus the status bar height of
                    // mFragment's activity; if the layout params are not margin params, the margin
                    // is left unchanged.
                    val layContent = itemView.findViewById<LinearLayout>(R.id.lay_top_content)
                    (layContent.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        topMargin = DensityUtils.dp2px(62F) + SysUtils.getStatusBarHeight(mFragment.activity)
                    }
                    val recommend = this@AdpHotTopicItem.recommend
                    if(recommend != null) {
                        titleView.text = "#${recommend.title}"
                        descView.text = recommend.introduction
                        // Counts are shown as text: an empty value becomes "--", a value that
                        // parses below 10000 is shown as given, and anything else becomes "9999+".
                        // For example "12000" shows "9999+", while text that does not parse counts
                        // as 0 and is shown unchanged.
                        val num1 = (if (StringUtils.isEmpty(recommend.tlNum)) "--" else {
                            if (NumberUtils.parseIntOrDefault(recommend.tlNum, 0) < 10000) recommend.tlNum else "9999+"
                        })
                        val num2 = (if (StringUtils.isEmpty(recommend.ydNum)) "--" else {
                            if (NumberUtils.parseIntOrDefault(recommend.ydNum, 0) < 10000) recommend.ydNum else "9999+"
                        })
                        val fullString = "讨论数:$num1  阅读量:$num2"
                        // The first span starts at index 4 because the prefix before num1 is four
                        // characters long; with num1 "9999+" it colours indices 4 to 9. The second
                        // span runs from just after the last colon to the end, which covers num2.
                        SpanBuilder(fullString)
                            .setColor(4,4 + (num1?.length ?: 0), mFragment.resources.getColor(R.color.cl_ff5736), false)
                            .setColor(fullString.lastIndexOf(":") + 1,fullString.length, mFragment.resources.getColor(R.color.cl_ff5736), false)
                            .applyTo(countView)
                        // Rebinding also replaces the click listener, so a tap always uses the
                        // recommend read during this bind.
                        bindVoteView(mFragment,this,recommend)
                        itemView.setOnClickListener(RecommendClickListener(recommend,this@AdpHotTopicItem,this))
                    }
                }
            }
            else -> {
                val itemHolder: TopicHolder = holder as TopicHolder
                // Position 0 is the header, so list rows are shifted by one. If mListData is null,
                // getItemCount is 1 and only the header is bound, so this branch is never reached.
                val itemData = mListData!![position-1]
                itemHolder.apply {
                    titleView.text = "#${FormatUtils.formatString(itemData.title, 0, "")}"
                    // Only the first topic in the list carries the tag drawable. Other rows clear
                    // it because a recycled holder may still show it.
                    if(position-1 == 0){
                        titleView.setCompoundDrawablesWithIntrinsicBounds(null,null,mFragment.resources.getDrawable(R.drawable.tag_new),null)
                    }else{
                        titleView.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
                    }
                    // Visibility is set on both branches because holders are recycled and may
                    // arrive hidden or shown.
                    if(StringUtils.isEmpty(itemData.introduction)){
                        descView.visibility = View.GONE
                    }else{
                        descView.text = itemData.introduction
                        descView.visibility = View.VISIBLE
                    }
                    // Here an empty count shows nothing rather than "--" as in the header; a
                    // non-empty count uses the same 9999+ cap.
                    if(StringUtils.isEmpty(itemData.tlNum)){
                        discussCountView.text = ""
                    }else{
                        val txtCount = if (NumberUtils.parseIntOrDefault(itemData.tlNum, 0) < 10000) itemData.tlNum else "9999+"
                        discussCountView.text = txtCount
                    }
                    if(StringUtils.isEmpty(itemData.ydNum)){
                        readCountView.text = ""
                    }else{
                        val txtCount = if (NumberUtils.parseIntOrDefault(itemData.ydNum, 0) < 10000) itemData.ydNum else "9999+"
                        readCountView.text = txtCount
                    }
                    holder.itemView.setOnClickListener(object :DebouncedClickListener(){
                        override fun onDebouncedClick(v: View?) {
                            ArticleNavigator.openArticle(mFragment,itemData.htId)
                        }
                    })
                }
            }
        }
    }

    /**
     * One more than the list size to make room for the header; a null list gives 1.
     */
    override fun getItemCount()  = mListData.run {
        (this?.size?:0) + 1
    }

    /**
     * Inflates without attaching, so RecyclerView can add the view itself while the parent's
     * layout params still apply.
     */
    private fun inflateView(group: ViewGroup,layoutId:Int):View{
        return LayoutInflater.from(group.context).inflate(layoutId,group,false)
    }

    companion object{
        private const val TYPE_TOP = 0
        private const val TYPE_TOPIC = 1
    }

    /**
     * Only position 0 is the header; every other position is a topic row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_TOP //head
            else -> TYPE_TOPIC
        }
    }

    /**
     * Nested rather than inner, so it reaches the fragment through the adapter reference it is
     * given. The holder is stored, but the click does not use it.
     */
    class RecommendClickListener(private val recommend:CharacterTopics.Recommend,
                                 private val item: AdpHotTopicItem,
                                 private val holder: TopHolder): DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            ArticleNavigator.openArticle(item.mFragment,recommend.htId)
        }
    }

    /**
     * Hides the vote widget when the topic has no voteId. Otherwise, on every bind, it hands the
     * widget a fresh VoteEntityLocal built from recommend's current fields.
     */
    private fun bindVoteView(
        fragment: Fragment,
        holder: TopHolder,
        recommend: CharacterTopics.Recommend
    ) {
        if (StringUtils.isEmpty(recommend.voteId)) {
            holder.itemView.findViewById<VoteView>(R.id.view_vote).visibility = View.GONE
            return
        }
        holder.itemView.findViewById<VoteView>(R.id.view_vote).visibility = View.VISIBLE
        holder.itemView.findViewById<VoteView>(R.id.view_vote).setData(
            fragment.activity, VoteEntityLocal(
                recommend.voteStatus,
                recommend.viewKey,
                recommend.voteId,
                recommend.question1,
                recommend.question2,
                recommend.questionId1,
                recommend.questionId2,
                recommend.rate1,
                recommend.rate2,
                recommend.joinNum,
                recommend.voteName,
                recommend.status
            ), object : VoteView.VoteListener{
                // Copies the outcome back into recommend so the next bind rebuilds the widget with
                // the updated figures.
                override fun onVoteSucceeded(voteEntity: VoteEntityLocal) {
                    recommend.voteStatus = voteEntity.voteStatus
                    recommend.status = voteEntity.status
                    recommend.rate1 = voteEntity.rate1
                    recommend.rate2 = voteEntity.rate2
                    recommend.joinNum = voteEntity.joinNum
                    notifyDataSetChanged()
                }

                // Opens the topic detail page with the topic's htId as IT_ID and IT_STATUS set to
                // true.
                override fun onCharacterVoteClicked() {
                    RouterHelper.launchFrag(fragment, "/sm/FragCharacterTopicDetail", BundleBuilder.create("", "IT_ID", recommend.htId, "IT_STATUS", true))
                }
            }, true
        )
    }
}
