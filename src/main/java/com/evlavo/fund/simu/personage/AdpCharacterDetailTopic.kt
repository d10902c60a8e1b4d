/*
 * Shows a list of topics, each with a "#"-prefixed title and a nested, non-scrolling list of
 * viewpoints that can be liked or disliked. Tapping a topic row or any of its viewpoints opens the
 * topic's article through ArticleNavigator. A vote tap goes through handleVote, which checks
 * login, and then sendVote, which sends the request. On success sendVote changes the viewpoint's
 * flag and count fields in place on listData's objects and redraws them with updateVoteViews. The
 * fragment's activity is the context for the nested adapter, the drawables and login navigation.
 */
package com.evlavo.fund.simu.personage

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.component.widgets.ExpandTextView
import com.evlavo.fund.base.adapter.AbsRecyHolder
import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.args.LoginCallback
import com.evlavo.fund.base.args.LoginNavigator
import com.evlavo.fund.base.args.LoginResult
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.base.utils.ImageLoader
import com.evlavo.fund.base.utils.TextHelper
import com.evlavo.fund.common.CommonRequests
import com.evlavo.fund.net.util.HandleErrorMgr
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.PersonageDetailTopic
import com.evlavo.fund.user.UserCache
import com.evlavo.fund.user.entity.TradeUserInf
import com.evlavo.lib.utils.DebouncedClickListener
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils

/**
 * 人物详情话题列表适配器，每个话题内嵌观点列表（点赞/反对）
 */
class AdpCharacterDetailTopic(
    private val fragment: Fragment,
    private val listData: List<PersonageDetailTopic>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TopicHolder(
            inflateItem(
                parent,
                R.layout.item_character_detail_topic
            )
        )
    }

    /**
     * This runs only for positions below getItemCount, which is 0 when listData is null, so
     * listData!! is reached only when a list is present.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewH = holder as TopicHolder
        val topic = listData!![position]
        val itemView = viewH.itemView!!
        itemView.findViewById<TextView>(R.id.tv_title)!!.text = "#" + FormatUtils.formatText(topic.htName, 0, "")

        val viewList = topic.viewList
        if (viewList != null) {

                // A new nested adapter is created on every bind. When viewList is null, the
                // RecyclerView's adapter is cleared.
                itemView.findViewById<RecyclerView>(R.id.rc_viewpoint)!!.adapter =
                    object : CommonAdapter<PersonageDetailTopic.ViewItem>(
                        fragment.activity,
                        R.layout.item_character_detail_topic_nest,
                        viewList
                    ) {

                        // Binds one viewpoint: the avatar, a marker shown only when isV is "1",
                        // the view text, an optional expandable detail, the time with a fixed
                        // suffix, and the vote controls.
                        override fun convert(holder: ViewHolder, item: PersonageDetailTopic.ViewItem, position: Int) {


                            ImageLoader.loadImage(
                                item.iconUrl,
                                holder.getView(R.id.iv_icon) as ImageView,
                                ImageLoader.DEFAULT_OPTIONS
                            )
                            holder.setVisible(R.id.iv_v, StringUtils.equals(item.isV, "1"))
                            holder.setText(R.id.tv_topic, TextHelper.defaultText(item.view, 1))
                            // An empty detail hides the view, so a recycled row never shows the
                            // previous item's detail.
                            if (!StringUtils.isEmpty(item.viewDetail)) {
                                holder.setVisible(R.id.tv_topic_detail, true)
                                (holder.getView(R.id.tv_topic_detail) as ExpandTextView)
                                    .setExpandText(item.viewDetail, 3)
                            } else {
                                holder.setVisible(R.id.tv_topic_detail, false)
                            }
                            holder.setText(R.id.tv_character_date, TextHelper.defaultText(item.time, 1)+"·发表观点")


                            val like = holder.getView(R.id.tv_like) as TextView
                            val dislike: View = holder.getView(R.id.lay_dislike)
                            // Both vote listeners go through handleVote, so login is checked
                            // before any request is sent.
                            dislike.setOnClickListener(object : DebouncedClickListener() {
                                override fun onDebouncedClick(v: View?) {
                                    handleVote(false, item, holder)
                                }
                            })
                            like.setOnClickListener(object : DebouncedClickListener() {
                                override fun onDebouncedClick(v: View?) {
                                    handleVote(true, item, holder)
                                }
                            })
                            // Sets the counts, icons and enabled state from the item's current
                            // flags; sendVote calls this again after a successful vote.
                            updateVoteViews(item, holder)

                            // A tap on a viewpoint opens the same article as a tap on the
                            // enclosing topic row, because both use the topic's htId.
                            holder.itemView.setOnClickListener(object : DebouncedClickListener() {
                                override fun onDebouncedClick(v: View?) {
                                    ArticleNavigator.openArticle(getFragment(),topic.htId)
                                }
                            })
                        }
                    }

        } else {
            itemView.findViewById<RecyclerView>(R.id.rc_viewpoint)!!.adapter = null
        }
        itemView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                ArticleNavigator.openArticle(getFragment(),topic.htId)
            }
        })
    }

    override fun getItemCount(): Int {
        return listData?.size ?: 0
    }

    private fun inflateItem(group: ViewGroup, layout: Int): View {
        return LayoutInflater.from(group.context).inflate(layout, group, false)
    }

    private fun getFragment(): Fragment {
        return fragment
    }

    /**
     * The nested list cannot scroll vertically and has nested scrolling turned off, so it lays out
     * at full height inside the outer list and scroll gestures go to the outer list.
     */
    inner class TopicHolder(item: View) : AbsRecyHolder(item) {
        init {
            itemView.findViewById<RecyclerView>(R.id.rc_viewpoint)!!.layoutManager =
                object : LinearLayoutManager(getFragment().activity) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
            itemView.findViewById<RecyclerView>(R.id.rc_viewpoint)!!.isNestedScrollingEnabled = false
        }
    }


    /**
     * Ignores the login result, so a vote that led to the login screen is not sent afterwards; the
     * user has to tap again.
     */
    private object NoOpCallback : LoginCallback {
                    override fun onResult(
                        requestingCode: Int, args: Bundle?,
                        loginResult: LoginResult?
                    ) {
        }
    }

    /**
     * With no logged-in user it only opens the login screen and returns. Otherwise it sends the
     * vote for the tapped item directly with inList false, so the list search in sendVote is
     * skipped.
     */
    private fun handleVote(
        isLike: Boolean,
        item: PersonageDetailTopic.ViewItem,
        holder: ViewHolder
    ) {
        val inf: TradeUserInf? = UserCache.getCurrentUser()
        if (inf == null || !inf.isLogined) {
            LoginNavigator.navigateToLogin(
                getFragment().activity, null,
                0, NoOpCallback, 128
            )
            return
        }
        sendVote(isLike, item, false, holder)
    }

    /**
     * Toggles a like (isLike true) or a dislike on the item and, once the request succeeds,
     * updates that item's flag and count in place. An item without incryId is ignored.
     */
    private fun sendVote(
        isLike: Boolean,
        element: PersonageDetailTopic.ViewItem,
        inList: Boolean,
        holder: ViewHolder
    ) {
        if (null == element.incryId) {
            return
        }

        var info = element
        // Only when inList is true: finds the listData item with the same incryId and uses it
        // instead of element, and returns without sending if that item already holds either vote.
        if (inList && null != listData) {
            for (ht in listData) {
                val views: List<PersonageDetailTopic.ViewItem>? = ht.viewList
                if (null == views) {
                } else {
                    for (item in views) {
                        if (StringUtils.equals(item.incryId, element.incryId)) {
                            info = item
                            if (StringUtils.equals("1", info.isDz) || StringUtils.equals("1", info.isFd)) {
                                return
                            } else {
                                break
                            }
                        }
                    }
                }
            }
        }
        // true: already voted, so the request cancels the vote
        var unVote = StringUtils.equals("1", if (isLike) info.isDz else info.isFd)
        // The request reads the current user with !!, so it relies on handleVote having confirmed
        // a logged-in user just before.
        val type = if (isLike) "1" else "3"
        CommonRequests.analyseStatistic(
            info.incryId, type, "18",
            UserCache.getCurrentUser()!!.hboneNo, unVote, 1
        ) { reqResult ->
            if (reqResult.isSuccess && reqResult.mData != null) {
                // After the flip, unVote means "voted now", and it sets both the new flag and the
                // sign of delta. Example: a like on isDz "1" with dzNum "5" sends unVote true; on
                // success unVote becomes false, delta is -1, so isDz becomes "0" and dzNum "4".
                // Starting from isDz "0" the same path gives isDz "1" and dzNum "6".
                unVote = !unVote
                var delta: Int = if (unVote) 1 else -1
                if (isLike) {
                    info.isDz = if (unVote) "1" else "0"
                    // A count that does not parse starts from the 0 passed as the default before
                    // delta is added.
                    info.dzNum = (NumberUtils.parseIntOrDefault(info.dzNum, 0) + delta).toString()
                } else {
                    info.isFd = if (unVote) "1" else "0"
                    info.fdNum = (NumberUtils.parseIntOrDefault(info.fdNum, 0) + delta).toString()
                }
                // The whole list is refreshed only on the inList path; the direct path redraws
                // only the vote views of the holder that was tapped.
                if (inList) {
                    notifyDataSetChanged()
                } else {
                    updateVoteViews(info, holder)
                }
            } else {
                // On failure or empty data the flags and counts stay as they were.
                HandleErrorMgr.handTradeErr(reqResult.mErr, true)
            }
        }
    }

    private fun updateVoteViews(
            item: PersonageDetailTopic.ViewItem,
            holder: ViewHolder
    ) {
        // The request callback can arrive after the fragment has detached. With no activity
        // nothing is drawn, and this check is what keeps the activity!! calls below from throwing.
        if (null == fragment.activity) {
            return
        }
        val ll_dislike: View =
                holder.getView(R.id.lay_dislike)
        val iv_dislike =
                holder.getView(R.id.iv_dislike) as ImageView
        val tv_dislike =
                holder.getView(R.id.tv_dislike) as TextView
        val tv_like =
                holder.getView(R.id.tv_like) as TextView

        tv_dislike.setText(
                TextHelper.defaultText(
                        item.fdNum,
                        1
                )
        )
        tv_like.setText(
                TextHelper.defaultText(
                        item.dzNum,
                        1
                )
        )
        val hasDz = StringUtils.equals("1", item.isDz)
        val hasFd = StringUtils.equals("1", item.isFd)
        // Both default icons are loaded first, and only the voted side's icon is swapped below.
        var dislike_icon_drawable: Drawable? =
                ContextCompat.getDrawable(
                    fragment.activity!!,
                        R.drawable.sm_qa_icon_dislike
                )
        var like_icon_drawable: Drawable? =
                ContextCompat.getDrawable(
                    fragment.activity!!,
                        R.drawable.qa_icon_like
                )

        // A dislike wins if both flags are "1". The other control is dimmed and disabled so it
        // gets no taps, while the voted one stays enabled so the vote can be cancelled. With
        // neither vote, both controls are fully enabled.
        if (hasFd) {
            dislike_icon_drawable =
                    ContextCompat.getDrawable(
                        fragment.activity!!,
                            R.drawable.sm_qa_icon_dislike2
                    )
            tv_like.setAlpha(0.5f)
            tv_like.setEnabled(false)
            ll_dislike.setAlpha(1f)
            ll_dislike.setEnabled(true)
        } else if (hasDz) {
            like_icon_drawable =
                    ContextCompat.getDrawable(
                        fragment.activity!!,
                            R.drawable.qa_icon_like2
                    )
            tv_like.setAlpha(1f)
            tv_like.setEnabled(true)
            ll_dislike.setAlpha(0.5f)
            ll_dislike.setEnabled(false)
        } else {
            tv_like.setAlpha(1f)
            tv_like.setEnabled(true)
            ll_dislike.setAlpha(1f)
            ll_dislike.setEnabled(true)
        }
        iv_dislike.setImageDrawable(dislike_icon_drawable)

        // The like icon is drawn as the text's left compound drawable, while the dislike icon has
        // its own ImageView.
        tv_like.setCompoundDrawablesWithIntrinsicBounds(
                like_icon_drawable,
                null,
                null,
                null
        )
    }

}
