/*
 * Binds a list of PersonageDetailTrack entries to timeline rows, each with a header, an icon,
 * "new" and "V" badges, the viewpoint text, and an optional expandable nested list of viewDetail
 * strings. Expand state lives in each item's isExpand field, so renderExpandView redraws a row
 * from its data whenever it is bound again. Clicks on a row or its sub-items go through
 * TopicClickListener, which opens the content with ArticleNavigator and then calls checkNewTracks.
 * checkNewTracks asks the fragment-scoped CharacterAttentionVM to mark tracks read and redraws the
 * whole list when any item is still flagged new.
 */
package com.evlavo.fund.simu.personage

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlavo.component.widgets.XCRoundImageView
import com.evlavo.fund.base.adapter.AbsRecyHolder
import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.utils.ImageLoader
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.PersonageDetailTrack
import com.evlavo.fund.simu.personage.vm.CharacterAttentionVM
import com.evlavo.lib.utils.DebouncedClickListener
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.StringUtils

/**
 * listData may be null; getItemCount reports zero in that case, so onBindViewHolder runs only when
 * a list exists.
 */
class AdpCharacterTrack(val fragment: Fragment, private val listData: List<PersonageDetailTrack>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TopicHolder(inflateItem(parent, R.layout.item_character_detail_track))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates TopicHolder, so this cast holds for every row.
        val holder = holder as TopicHolder
        val data = listData!![position]
        holder.itemView.apply {
            val lineTop = findViewById<View>(R.id.line_top)
            // Row 0 hides the connector line above its dot so the timeline starts at the first
            // dot, and only row 0 gets the red dot while all others are blue.
            lineTop.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
            val viewDot = findViewById<View>(R.id.view_dot)
            viewDot.setBackgroundResource(if (position == 0) R.drawable.dot_red else R.drawable.dot_blue_5a6cb4)
            val tvDate = findViewById<TextView>(R.id.tv_character_date)
            tvDate.text = data.time + "·【" + data.name + "】发表观点"
            ImageLoader.loadImage(data.iconUrl, findViewById<XCRoundImageView>(R.id.iv_icon))
            val newTag = findViewById<ImageView>(R.id.iv_new_tag)
            // The flags are strings; only an exact "1" shows a badge, and any other value,
            // including null, removes it with GONE.
            newTag.visibility = if (StringUtils.isEqual("1", data.isNew)) View.VISIBLE else View.GONE
            val ivV = findViewById<ImageView>(R.id.iv_v)
            ivV.visibility = if (StringUtils.isEqual("1", data.isV)) View.VISIBLE else View.GONE
            if (!TextUtils.isEmpty(data.url)) {
                // The appended suffix is a space plus five characters, so text.length - 5 skips
                // the space. For example, a 10-character view gives 16 characters and styles
                // indices 11 to 16.
                val text = data.view + " 查看全文>"
                // Highlights the trailing "read more" link
                SpanBuilder(text)
                    .setForegroundColor(
                        text.length - 5,
                        text.length,
                        resources.getColor(R.color.cl_sm_link),
                        false
                    )
                    .setBold(text.length - 5, text.length, true)
                    .setTextSize(text.length - 5, text.length, 14, true)
                    .applyTo(findViewById<TextView>(R.id.tv_topic))
            } else {
                val tvTopic = findViewById<TextView>(R.id.tv_topic)
                tvTopic.text = data.view
            }

            // Every row gets a listener, but it does nothing unless both url and type are
            // non-empty.
            setOnClickListener(TopicClickListener(data.url, data.type, data.isNew))

        }
        // Rows are recycled, so this runs on every bind to reset the toggle and nested list left
        // over from a previous item.
        renderExpandView(holder, data)

    }

    private fun renderExpandView(holder: TopicHolder, data: PersonageDetailTrack) {
        holder.itemView.apply {
            // A null or empty detail list hides both the toggle and the nested list, so no stale
            // sub-items from a recycled row stay visible.
            if (data.viewDetail == null || data.viewDetail.size == 0) {
                val layExpand = findViewById<LinearLayout>(R.id.lay_expand)
                layExpand.visibility = View.GONE
                val rcTopic = findViewById<RecyclerView>(R.id.rc_topic)
                rcTopic.visibility = View.GONE
            } else {
                val layExpand = findViewById<LinearLayout>(R.id.lay_expand)
                layExpand.visibility = View.VISIBLE
                val layoutExpand = findViewById<LinearLayout>(R.id.lay_expand)
                // Toggling flips isExpand on the data item, re-renders only this holder, then
                // checkNewTracks may call notifyDataSetChanged and rebind every row.
                layoutExpand.setOnClickListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(view: View?) {
                        data.isExpand = !data.isExpand
                        renderExpandView(holder, data)
                        checkNewTracks()
                    }
                })
                if (data.isExpand) {
                    val tvExpand = findViewById<TextView>(R.id.tv_expand)
                    tvExpand.text = "收起观点"
                    val ivExpand = findViewById<ImageView>(R.id.iv_expand)
                    ivExpand.setImageResource(R.drawable.sm_icon_packup)
                    val rcTopic = findViewById<RecyclerView>(R.id.rc_topic)
                    rcTopic.visibility = View.VISIBLE
                    // One listener instance serves each sub-item and the nested list itself, so
                    // any tap in the expanded area opens the same content as the row.
                    val clickListener = TopicClickListener(data.url, data.type, data.isNew)
                    val rcTopic2 = findViewById<RecyclerView>(R.id.rc_topic)
                    // A fresh adapter over viewDetail is attached each time an expanded row is
                    // rendered.
                    rcTopic2.adapter = object : CommonAdapter<String>(
                        fragment.activity,
                        R.layout.item_character_detail_track_view,
                        data.viewDetail
                    ) {
                        override fun convert(holder: ViewHolder, viewItem: String, i: Int) {
                            holder.setText(R.id.tv_view, viewItem)
                            holder.itemView.setOnClickListener(clickListener)
                        }
                    }
                    val rcTopContainer = findViewById<RecyclerView>(R.id.rc_topic)
                    rcTopContainer.setOnClickListener(clickListener)
                } else {
                    val tvExpand2 = findViewById<TextView>(R.id.tv_expand)
                    tvExpand2.text = "展开观点"
                    val ivExpand = findViewById<ImageView>(R.id.iv_expand)
                    ivExpand.setImageResource(R.drawable.sm_icon_pulldown)
                    val rcTopic = findViewById<RecyclerView>(R.id.rc_topic)
                    rcTopic.visibility = View.GONE
                }

            }
        }
    }

    // Marks the tracks as read once any of them is still flagged as new
    private fun checkNewTracks() {
        // Scans the entire list, not just the clicked item. When no item has isNew equal to "1",
        // neither the ViewModel nor the adapter is touched.
        var isNew = false
        listData?.forEach { if (StringUtils.isEqual(it.isNew, "1")) isNew = true }
        if (isNew) {
            // ViewModelProviders.of(fragment) returns the instance scoped to this fragment, shared
            // with anything else using that fragment's store.
            ViewModelProviders.of(fragment).get(CharacterAttentionVM::class.java).markTracksRead()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return listData?.size ?: 0
    }

    inner class TopicClickListener(val url: String?, val type: String?, val newFlag: String?) : DebouncedClickListener() {

        override fun onDebouncedClick(view: View?) {
            // Both url and type are required; otherwise the click is ignored and checkNewTracks is
            // not reached.
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(type)) {
                ArticleNavigator.openContent(fragment.activity, url, type)
                checkNewTracks()
            }
        }
    }


    /**
     * attachToRoot is false because RecyclerView attaches item views itself.
     */
    private fun inflateItem(group: ViewGroup, resId: Int) = LayoutInflater.from(group.context).inflate(resId, group, false)

    inner class TopicHolder constructor(itemView: View) : AbsRecyHolder(itemView) {
        init {
            val rvTopic = itemView.findViewById<RecyclerView>(R.id.rc_topic)
            // Set once per holder rather than per bind. Disabling vertical scrolling makes the
            // nested list lay out at full height inside the row, leaving scrolling to the outer
            // list.
            rvTopic.layoutManager = object : LinearLayoutManager(fragment.activity) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            val rvTopicContainer = itemView.findViewById<RecyclerView>(R.id.rc_topic)
            // With nested scrolling also off, scroll gestures over the sub-items are not passed to
            // the inner list and the outer list scrolls instead.
            rvTopicContainer.isNestedScrollingEnabled = false
        }
    }

}
