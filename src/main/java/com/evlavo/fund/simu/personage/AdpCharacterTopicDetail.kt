/*
 * Drives a RecyclerView screen for a character topic, stacking up to four kinds of rows: one row
 * that nests the viewpoint lists, an optional vote row, a comment title row, and one row per
 * comment. getItemCount builds the row layout and records which sections exist and where the vote
 * and comments start, and getItemViewType and bindCommentItem then read those fields. So
 * getItemCount must run after every data change and before binding. Like, dislike and comment
 * thumbs send requests through CommonRequests, change the entity fields in place, and then rebind
 * either one holder or the whole list.
 */
package com.evlavo.fund.simu.personage

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.component.widgets.TagTextView
import com.evlavo.fund.base.adapter.AbsRecyHolder
import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.args.LoginCallback
import com.evlavo.fund.base.args.LoginNavigator
import com.evlavo.fund.base.args.LoginResult
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.base.utils.ImageLoader
import com.evlavo.fund.base.utils.ShapeCreator
import com.evlavo.fund.base.utils.TextHelper
import com.evlavo.fund.base.widget.SpacesItemDecoration
import com.evlavo.fund.common.CommonRequests
import com.evlavo.fund.common.comment.CommentLauncher
import com.evlavo.fund.common.entity.FundCommentInfo
import com.evlavo.fund.common.widget.CommentExpandTextView
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.net.util.HandleErrorMgr
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.CharacterTopicDetail
import com.evlavo.fund.simu.entity.VoteEntityLocal
import com.evlavo.fund.simu.widget.VoteView
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.DebouncedClickListener
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.ViewUtils

/**
 * 人设话题详情列表适配器
 *
 * 支持多种Item类型：
 * - TYPE_RECYCLER: 观点列表
 * - TYPE_VOTE: 投票
 * - TYPE_COMMENT_TITLE: 评论标题
 * - TYPE_COMMENT_ITEM: 评论项
 */
class AdpCharacterTopicDetail(
    val mFragment: Fragment,
    private val mCommentList: List<FundCommentInfo>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // ==================== 投票回调接口 ====================

    /**
     * 投票操作回调
     */
    interface VoteCallback {
        /**
         * 投票视图触发操作时回调
         */
        fun onVoteAction()

        /**
         * 投票成功后回调
         */
        fun onVoteUpdated()
    }

    // ==================== 成员变量 ====================

    private var mList: CharacterTopicDetail? = null
    /**
     * Cached from data.viewList in updateData; both the nested adapters and the like lookup read
     * it.
     */
    private var viewList: List<CharacterTopicDetail.ViewPointItem>? = null
    /**
     * Set and cleared only inside getItemCount, so it is only valid once getItemCount has run for
     * the current data.
     */
    private var hasViewPoints = false
    private var hasVote = false

    /** 投票在列表中的位置 */
    var votePosition = 0

    /**
     * Kept from the first updateData call that passes a non-null callback; later callbacks are
     * ignored.
     */
    private var voteCallback: VoteCallback? = null
    /**
     * The count shown in the title row, supplied by setCommentData; it is separate from
     * mCommentList.size, which decides how many comment rows exist.
     */
    private var commentCount = 0

    /** 评论起始偏移量 */
    var commentOffset = 0
    /**
     * Told about reply taps on comment rows; it stays null until setCommentData is called.
     */
    private var commentListener: CommentLauncher.ReplyListener? = null
    /**
     * Lives as long as the adapter and is passed to each comment's expand view together with the
     * comment's index, so it is not tied to any one recycled holder.
     */
    private val expendMap = SparseBooleanArray()
    /**
     * Built once and shared as the background of every "审核中" (under review) tag.
     */
    private val bgcomment: GradientDrawable

    // ==================== 初始化 ====================

    init {
        // The fragment must be attached to an activity when the adapter is built; otherwise the !!
        // throws.
        bgcomment = ShapeCreator()
            .setColor(mFragment.activity!!.let { ContextCompat.getColor(it, R.color.cl_ffeeeb) })
            .setCornerRadius(3f)
            .build()
    }

    // ==================== 公共方法 ====================

    /**
     * 初始化数据
     */
    fun updateData(data: CharacterTopicDetail?, callback: VoteCallback?) {
        // Does not notify the adapter; the caller must refresh so that getItemCount recomputes the
        // row layout.
        mList = data
        viewList = data?.viewList
        // Only assigned while empty, so calling this again with a different callback keeps the
        // original one.
        if (voteCallback == null) {
            voteCallback = callback
        }
    }

    /**
     * 设置评论数与回复监听
     */
    fun setCommentData(count: Int, listener: CommentLauncher.ReplyListener) {
        // Only stores the values; the title row shows the new count after its next rebind.
        commentCount = count
        commentListener = listener
    }

    // ==================== RecyclerView.Adapter ====================

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type not matched here, including TYPE_COMMENT_ITEM, gets a comment ItemHolder.
        return when (viewType) {
            TYPE_RECYCLER -> RecyclerHolder(inflateItem(parent, R.layout.item_recyclerview))
            TYPE_VOTE -> VoteHolder(inflateItem(parent, R.layout.item_character_vote))
            TYPE_COMMENT_TITLE -> CommentTitleHolder(inflateItem(parent, R.layout.item_character_topic_comment_title))
            else -> ItemHolder(inflateItem(parent, R.layout.item_character_comment_detail))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the flags that getItemCount set, so bind and create always
        // agree on the current layout.
        when (getItemViewType(position)) {
            TYPE_RECYCLER -> bindRecyclerView(holder)
            TYPE_VOTE -> bindvote(holder)
            TYPE_COMMENT_TITLE -> bindCommentTitle(holder)
            // Only comment rows need the position, because it is turned into an index into
            // mCommentList.
            TYPE_COMMENT_ITEM -> bindCommentItem(holder, position)
        }
    }

    /**
     * Example: 2 viewpoints, a voteId and 3 comments give 1 for the viewpoint row, votePosition 1,
     * 1 for the vote, 1 for the title, commentOffset 3, and a total of 6. Rows 3 to 5 are then
     * comments 0 to 2.
     */
    override fun getItemCount(): Int {
        var count = 0
        // All viewpoints share one row, so a non-empty viewList adds exactly 1.
        count += if ((viewList?.size ?: 0) > 0) {
            hasViewPoints = true
            1
        } else {
            hasViewPoints = false
            0
        }
        // The vote row exists only when voteId is non-empty; its index is the number of rows
        // counted before it, 0 or 1.
        count += if (!StringUtils.isEmpty(mList?.voteId)) {
            hasVote = true
            votePosition = count
            1
        } else {
            hasVote = false
            0
        }
        // The title row is always counted, so even with no data the list has one row.
        count += 1 // 评论标题
        // The first comment row comes right after the title; bindCommentItem subtracts this offset
        // from the position.
        commentOffset = count
        count += mCommentList?.size ?: 0
        return count
    }

    override fun getItemViewType(position: Int): Int {
        // The title sits at index 0, 1 or 2 depending on the two flags. Each of the four clauses
        // rules out the title index for one flag combination: neither flag puts the title at 0,
        // exactly one flag puts it at 1, and both put it at 2. Any other position that is not the
        // viewpoint or vote row is a comment.
        return when {
            hasViewPoints && position == 0 -> TYPE_RECYCLER
            (!hasViewPoints && hasVote && position == 0) ||
                (hasViewPoints && hasVote && position == 1) -> TYPE_VOTE
            (hasViewPoints || hasVote || position != 0) &&
                (hasViewPoints || !hasVote || position != 1) &&
                (!hasViewPoints || hasVote || position != 1) &&
                (!hasViewPoints || !hasVote || position != 2) -> TYPE_COMMENT_ITEM
            else -> TYPE_COMMENT_TITLE
        }
    }

    // ==================== Item类型绑定方法 ====================

    private fun bindRecyclerView(holder: RecyclerView.ViewHolder) {
        val rcHolder = holder as RecyclerHolder
        val rc = rcHolder.recyclerView
        // A new outer adapter is created on every bind of this row, with one entry per viewpoint.
        rc.adapter = object : CommonAdapter<CharacterTopicDetail.ViewPointItem>(
            mFragment.activity,
            R.layout.adp_character_topic_detail_item,
            viewList
        ) {
            override fun convert(holder: ViewHolder, item: CharacterTopicDetail.ViewPointItem?, position: Int) {
                // Reads viewList by position rather than using the item argument, so a null entry
                // leaves the row unbound.
                viewList?.get(position)?.let { rcViewItem ->
                    val tvTopicTitle = holder.getView(R.id.tv_topic_title) as TagTextView
                    val rcItem = holder.getView(R.id.rc_view) as RecyclerView
                    rcItem.setHasFixedSize(true)
                    // This runs inside convert, so a decoration is added every time a viewpoint
                    // row is bound.
                    rcItem.addItemDecoration(SpacesItemDecoration(DensityUtils.dip2px(10f)))
                    // Vertical scrolling is disabled so the nested list lays out all its items and
                    // the outer list does the scrolling.
                    rcItem.layoutManager = object : LinearLayoutManager(mFragment.activity) {
                        override fun canScrollVertically(): Boolean = false
                    }
                    rcItem.isNestedScrollingEnabled = false

                    // The tag is numbered from 1; the viewpoint at position 0 is labelled "观点1".
                    tvTopicTitle.setContentAndTag(
                        rcViewItem.viewName,
                        "观点${position + 1}",
                        R.layout.layout_tag_topic_viewpoint
                    )

                    // Each viewpoint gets its own inner adapter over its personViews, one entry
                    // per person's content.
                    rcViewItem.personViews.let { contentList ->
                        rcItem.adapter = object : CommonAdapter<CharacterTopicDetail.ContentItem>(
                            mFragment.activity,
                            R.layout.adp_character_topic_detail_content_item,
                            contentList
                        ) {
                            override fun convert(holder: ViewHolder, contentItem: CharacterTopicDetail.ContentItem, position: Int) {
                                // 设置标题
                                if (StringUtils.isEmpty(contentItem.view)) {
                                    holder.setVisible(R.id.tv_title, false)
                                } else {
                                    holder.setVisible(R.id.tv_title, true)
                                    holder.setText(R.id.tv_title, contentItem.view)
                                }

                                // 设置描述
                                if (StringUtils.isEmpty(contentItem.viewDetail)) {
                                    holder.setVisible(R.id.tv_desc, false)
                                } else {
                                    holder.setVisible(R.id.tv_desc, true)
                                    holder.setText(R.id.tv_desc, contentItem.viewDetail)
                                }

                                // 设置图标
                                ImageLoader.loadImage(contentItem.iconUrl, holder.getView(R.id.iv_icon) as ImageView, ImageLoader.DEFAULT_OPTIONS)

                                // 设置姓名
                                holder.setText(R.id.tv_name, TextHelper.defaultText(contentItem.personName, 1))

                                // 设置日期
                                holder.setText(R.id.tv_date, TextHelper.defaultText(contentItem.time, 1))

                                // 绑定点赞/踩按钮点击事件
                                val likeView = holder.getView(R.id.tv_like) as TextView
                                // Dislike listens on the whole lay_dislike container, while like
                                // listens on the tv_like text itself. These are the same views
                                // that bindLikeButtons dims and makes unclickable.
                                holder.getView<View>(R.id.lay_dislike).setOnClickListener(object : DebouncedClickListener() {
                                    override fun onDebouncedClick(v: View) {
                                        performLikeAction(false, contentItem, holder)
                                    }
                                })
                                likeView.setOnClickListener(object : DebouncedClickListener() {
                                    override fun onDebouncedClick(v: View) {
                                        performLikeAction(true, contentItem, holder)
                                    }
                                })
                                // Sets counts, icons and enabled states from the item's current
                                // flags right after the listeners are attached.
                                bindLikeButtons(contentItem, holder)

                                // 设置内容详情点击
                                holder.itemView.setOnClickListener(object : DebouncedClickListener() {
                                    override fun onDebouncedClick(v: View) {
                                        contentItem.contentId
                                        // For type "YP" the contentId is passed and for every
                                        // other type the url is passed; the last argument is true
                                        // only when hegui is "1".
                                        ArticleNavigator.openContent(
                                            mFragment.activity,
                                            if (StringUtils.isEqual(contentItem.type, "YP")) contentItem.contentId else contentItem.url,
                                            contentItem.type,
                                            false,
                                            false,
                                            StringUtils.isEqual("1", contentItem.hegui)
                                        )
                                    }
                                })

                                // 设置图标点击
                                (holder.getView(R.id.iv_icon) as ImageView).setOnClickListener(object : DebouncedClickListener() {
                                    override fun onDebouncedClick(v: View) {
                                        // The avatar and the character block both open the same
                                        // person page.
                                        openPerson(contentItem.personId)
                                    }
                                })

                                // 设置人物点击
                                (holder.getView(R.id.lay_character) as LinearLayout).setOnClickListener(object : DebouncedClickListener() {
                                    override fun onDebouncedClick(v: View) {
                                        openPerson(contentItem.personId)
                                    }
                                })
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 绑定点赞/踩按钮
     */
    private fun bindLikeButtons(bean: CharacterTopicDetail.ContentItem, holder: ViewHolder) {
        // Returns early once the fragment has lost its activity, because every drawable lookup
        // below needs it.
        if (mFragment.activity == null) return
        val layDislike = holder.getView<View>(R.id.lay_dislike)
        val ivDislike = holder.getView(R.id.iv_dislike) as ImageView
        val tvDislike = holder.getView(R.id.tv_dislike) as TextView
        val tvLike = holder.getView(R.id.tv_like) as TextView

        // Counts pass through TextHelper.defaultText, which also gets the argument 1 for empty
        // values.
        tvDislike.text = TextHelper.defaultText(bean.fdNum, 1)
        tvLike.text = TextHelper.defaultText(bean.dzNum, 1)
        // A flag counts as set only when it equals the string "1".
        val isLike = StringUtils.isEqual("1", bean.isDz)
        val isDislike = StringUtils.isEqual("1", bean.isFd)

        var disLikeDrawable = ContextCompat.getDrawable(mFragment.activity!!, R.drawable.sm_qa_icon_dislike)
        var likeDrawable = ContextCompat.getDrawable(mFragment.activity!!, R.drawable.qa_icon_like)
        var likeStatus = true
        var dislikeStatus = true

        // Dislike is checked first, so if both flags are "1" the dislike state wins and like is
        // dimmed.
        when {
            isDislike -> {
                disLikeDrawable = ContextCompat.getDrawable(mFragment.activity!!, R.drawable.sm_qa_icon_dislike2)
                likeStatus = false
            }
            isLike -> {
                likeDrawable = ContextCompat.getDrawable(mFragment.activity!!, R.drawable.qa_icon_like2)
                dislikeStatus = false
            }
        }

        // The opposite button is shown at half opacity and made unclickable, so a user can't like
        // and dislike the same content at once; when neither flag is set, both stay active.
        if (likeStatus) {
            tvLike.alpha = 1f
            tvLike.isClickable = true
        } else {
            tvLike.alpha = 0.5f
            tvLike.isClickable = false
        }
        if (dislikeStatus) {
            layDislike.alpha = 1f
            layDislike.isClickable = true
        } else {
            layDislike.alpha = 0.5f
            layDislike.isClickable = false
        }

        ivDislike.setImageDrawable(disLikeDrawable)
        tvLike.setCompoundDrawablesWithIntrinsicBounds(likeDrawable, null, null, null)
    }

    /**
     * 执行点赞/踩操作
     */
    private fun performLikeAction(isLike: Boolean, item: CharacterTopicDetail.ContentItem, holder: ViewHolder) {
        // When logged in, the request works on the tapped item and only its holder is rebound.
        val user = UserCache.getCurrentUser()
        if (user?.isLogined == true) {
            submitLikeAction(isLike, item, false, holder)
        } else {
            // When not logged in, the request runs only if the user is logged in once the login
            // callback returns; otherwise the tap is dropped.
            LoginNavigator.toLogin(mFragment.activity, null, 0, object : LoginCallback {
                override fun onResult(requestCode: Int, args: Bundle?, result: LoginResult?) {
                    // The user is read again because login state may have changed during the login
                    // flow.
                    val userRefreshed = UserCache.getCurrentUser()
                    if (userRefreshed?.isLogined == true) {
                        submitLikeAction(isLike, item, true, holder)
                    }
                }
            }, 128)
        }
    }

    /**
     * 提交点赞/踩操作到服务器
     *
     * @param isLike 是否为点赞操作
     * @param bean 内容项
     * @param useGlobalItem 是否从viewList中获取最新数据
     * @param holder ViewHolder引用
     */
    private fun submitLikeAction(isLike: Boolean, bean: CharacterTopicDetail.ContentItem, useGlobalItem: Boolean, holder: ViewHolder) {
        // Items without incryId can't be sent, so the tap does nothing.
        if (bean.incryId == null) return
        var item = bean

        // After a login the tapped item may be out of date, so the copy with the same incryId is
        // looked up in viewList.
        if (useGlobalItem) {
            // 从viewList中查找最新的数据项（可能已被其他操作更新）
            viewList?.let { list ->
                for (viewPoint in list) {
                    // Viewpoints with null personViews are skipped.
                    val personViews = viewPoint.personViews ?: continue
                    // The break leaves only this inner loop. The outer loop keeps scanning, so a
                    // matching item in a later viewpoint replaces an earlier match.
                    for (item1 in personViews) {
                        if (StringUtils.isEqual(item1.incryId, bean.incryId)) {
                            item = item1
                            // If the just-logged-in user has already liked or disliked this
                            // content, nothing is sent, so logging in can't accidentally cancel an
                            // existing reaction.
                            if (StringUtils.isEqual("1", item.isDz) || StringUtils.isEqual("1", item.isFd)) return
                            break
                        }
                    }
                }
            }
        }

        // A flag that is already "1" makes this a cancel request. Example: tapping like while isDz
        // is "1" sends a cancel.
        var isCancel = StringUtils.isEqual("1", if (isLike) item.isDz else item.isFd)
        // Like is sent as type "1" and dislike as type "3".
        val type = if (isLike) "1" else "3"

        CommonRequests.requestContentLike(item.incryId, type, "18", UserCache.getCurrentUser().hboneNo, isCancel, 1, object : IReqNetFinished {
            override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                // On failure or empty data the error is handed to HandleErrorMgr and the item is
                // left unchanged.
                if (!result.isSuccess || result.mData == null) {
                    HandleErrorMgr.handTradeErr(result.mErr, true)
                    return
                }

                // After flipping, isCancel means "now set". Example: isDz "0" and dzNum "5" send a
                // like; on success isCancel is true, so isDz becomes "1" and dzNum "6". Cancelling
                // from "1" and "5" gives "0" and "4".
                isCancel = !isCancel
                if (isLike) {
                    item.isDz = if (isCancel) "1" else "0"
                    val num = NumberUtils.parseIntOrDefault(item.dzNum, 0) + if (isCancel) 1 else -1
                    item.dzNum = num.toString()
                } else {
                    item.isFd = if (isCancel) "1" else "0"
                    val num = NumberUtils.parseIntOrDefault(item.fdNum, 0) + if (isCancel) 1 else -1
                    item.fdNum = num.toString()
                }

                // After a login the holder may no longer show this item, so the whole list is
                // refreshed. Otherwise only the tapped holder is rebound.
                if (useGlobalItem) {
                    notifyDataSetChanged()
                } else {
                    bindLikeButtons(item, holder)
                }
            }
        })
    }

    /**
     * 根据人物ID跳转
     */
    private fun openPerson(personId: String?) {
        // Called with the fragment, not the activity, unlike the content link.
        ArticleNavigator.openPerson(mFragment, personId)
    }

    private fun bindvote(holder: RecyclerView.ViewHolder) {
        // The fields are copied out of mList into a new VoteEntityLocal on every bind; when mList
        // is null, every field is null.
        val entity = VoteEntityLocal(
            mList?.voteStatus,
            mList?.viewKey,
            mList?.voteId,
            mList?.question1,
            mList?.question2,
            mList?.questionId1,
            mList?.questionId2,
            mList?.rate1,
            mList?.rate2,
            mList?.joinNum,
            mList?.voteName,
            mList?.status
        )
        // The vote layout must contain view_vote; otherwise the !! throws.
        val vote = holder.itemView.findViewById<VoteView>(R.id.view_vote)!!
        vote.setData(mFragment.activity, entity, object : VoteView.VoteListener {
            override fun onVoteSucceeded(voteEntity: VoteEntityLocal) {
                // The changed vote fields are written back to mList, so the next bind rebuilds the
                // entity with the new results.
                mList?.voteStatus = voteEntity.voteStatus
                mList?.status = voteEntity.status
                mList?.rate1 = voteEntity.rate1
                mList?.rate2 = voteEntity.rate2
                mList?.joinNum = voteEntity.joinNum
                notifyDataSetChanged()
                // Listeners are notified in this order: the local callback first, then a bus post
                // under this key carrying the entity.
                voteCallback?.onVoteUpdated()

                // 广播投票结果
                EventBus.get().with("BUS_KEY_SM_CHARACTER_TOPIC_VOTE").postValue(voteEntity)
            }

            // The VoteView default runs first, then the screen is told through onVoteAction.
            override fun onLoginRequired() {
                super.onLoginRequired()
                voteCallback?.onVoteAction()
            }

            // Left empty on purpose, so taps on the character part of the vote view do nothing
            // here.
            override fun onCharacterVoteClicked() {}
        })
    }

    private fun bindCommentTitle(holder: RecyclerView.ViewHolder) {
        val rcHolder = holder as CommentTitleHolder
        // Shows commentCount in parentheses, e.g. "(12)", whatever the number of loaded comment
        // rows.
        rcHolder.countView.text = "($commentCount)"
        // The empty hint shows when commentCount is 0 or less.
        rcHolder.emptyView.visibility = if (commentCount > 0) View.GONE else View.VISIBLE
    }

    private fun bindCommentItem(holder: RecyclerView.ViewHolder, position: Int) {
        val cHolder = holder as ItemHolder
        // Example: with commentOffset 3, position 4 maps to comment index 1.
        val nextIndex = position - (commentOffset)
        val commentInfo = mCommentList?.get(nextIndex)
        // A null mCommentList or null entry leaves the row unbound.
        if (commentInfo == null) return

        cHolder.itemView.setBackgroundResource(R.drawable.fd_bg_item_bottom_no_pressed)
        cHolder.nameView.text = FormatUtils.formatText(commentInfo.getDisplayname(), 0, "--")

        val drawable = if (StringUtils.isEqual(commentInfo.isYjy, "1")) {
            mFragment.resources.getDrawable(R.drawable.sm_icon_orange_v)
        } else null
        cHolder.nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        ViewUtils.setVisibility(cHolder.essenceIcon, if (commentInfo.isEssence) View.VISIBLE else View.GONE)
        cHolder.timeView.text = FormatUtils.formatText(commentInfo.getCommentTime(), 0, "--")

        val fcommentId = commentInfo.fcommentId
        val sb = StringBuffer()
        // A quoted parent comment is shown as "//name: content", or "//-- content" when the
        // parent's user name is empty.
        if (!StringUtils.isEmpty(commentInfo.getFcontent())) {
            sb.append("//").append(
                if (!StringUtils.isEmpty(commentInfo.getFusername())) commentInfo.getFusername().toString() + ":" else "--"
            ).append(" " + commentInfo.getFcontent())
        } else if (TextUtils.isDigitsOnly(fcommentId) && NumberUtils.parseIntOrDefault(fcommentId, 0) > 0) {
            // With no parent content but a positive numeric fcommentId, the parent is shown as
            // deleted.
            sb.append("该评论已删除")
        }

        // Empty and non-numeric counts show as blank.
        if (StringUtils.isEmpty(commentInfo.upCount)) {
            cHolder.favorView.text = ""
        } else {
            if (TextUtils.isDigitsOnly(commentInfo.upCount)) {
                // Counts from 10000 up are capped, e.g. "12000" shows as "9999+".
                cHolder.favorView.text = if (NumberUtils.parseIntOrDefault(commentInfo.upCount, 0) < 10000)
                    commentInfo.upCount else "9999+"
            } else {
                cHolder.favorView.text = ""
            }
        }

        // The thumb shows as selected only for a logged-in user whose isThum is "1".
        cHolder.favorView.isSelected = UserCache.getCurrentUser().isLogined && StringUtils.isEqual("1", commentInfo.isThum)
        // The current isThum decides the action: "1" cancels the thumb and anything else adds one.
        cHolder.favorView.setOnClickListener {
            submitCommentThumb(false, StringUtils.isEqual("1", commentInfo.isThum), cHolder, commentInfo)
        }

        val c = commentInfo
        cHolder.replyView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Passes the displayed name text along with the raw display name and the comment
                // id.
                commentListener?.onReply(
                    cHolder.replyView,
                    c.getCommentId(),
                    c.getDisplayname(),
                    cHolder.nameView.text.toString()
                )
            }
        })

        val fcontent: String
        // A checkStatus of "0" marks the comment as under review; it gets the orange tag and its
        // text is wrapped in the comment_format string.
        if (StringUtils.isEqual("0", commentInfo.checkStatus)) {
            cHolder.expandableTextView.getTvCheckstatus().visibility = View.VISIBLE
            cHolder.expandableTextView.getTvCheckstatus().text = "审核中"
            cHolder.expandableTextView.getTvCheckstatus().setTextColor(
                ContextCompat.getColor(mFragment.activity!!, R.color.cl_ff5736)
            )
            ViewUtils.setBackground(cHolder.expandableTextView.getTvCheckstatus(), bgcomment)
            fcontent = String.format(
                mFragment.resources.getString(com.evlavo.fund.common.R.string.comment_format),
                commentInfo.getContent()
            )
        } else {
            // Any other status shows the content as is and hides the tag, so a recycled holder
            // doesn't keep an old tag.
            fcontent = commentInfo.getContent()
            cHolder.expandableTextView.getTvCheckstatus().visibility = View.GONE
        }
        // The quote text from sb is passed separately from the comment body, together with the
        // shared expendMap and the comment index.
        cHolder.expandableTextView.setText(fcontent, sb.toString(), expendMap, nextIndex, false)
    }

    // ==================== 评论相关方法 ====================

    /**
     * 提交评论点赞操作
     *
     * @param isFromList 是否从列表更新
     * @param isCancel 是否取消点赞
     * @param holder ViewHolder
     * @param bean 评论信息
     */
    private fun submitCommentThumb(isFromList: Boolean, isCancel: Boolean, holder: ItemHolder, bean: FundCommentInfo) {
        // The UI and the bean are updated before the request, and a failed request rolls them
        // back.
        val oldThum = bean.isThum
        // The old values are saved so the failure path can restore them.
        val oldUpCount = bean.upCount
        // isCancel true turns the thumb off, false turns it on.
        holder.favorView.isSelected = !isCancel
        bean.isThum = if (isCancel) "0" else "1"

        // A non-zero count moves by one. A zero, empty or non-numeric count is set straight to "0"
        // or "1", e.g. "0" becomes "1" when thumbing, and "5" becomes "4" when cancelling.
        if (!StringUtils.isEmpty(bean.upCount) && NumberUtils.parseIntOrDefault(bean.upCount, 0) != 0) {
            bean.upCount = (NumberUtils.parseIntOrDefault(bean.upCount, 0) + if (isCancel) -1 else 1).toString()
            holder.favorView.text = if (NumberUtils.parseIntOrDefault(bean.upCount, 0) < 10000)
                bean.upCount else "9999+"
        } else {
            holder.favorView.text = if (isCancel) "0" else "1"
            bean.upCount = if (isCancel) "0" else "1"
        }

        // The cached user info must be present, because its mobile is read through !!.
        CommonRequests.updateDiscussionUp(
            UserCache.getCurrentUser().hboneNo,
            bean.getCommentId(),
            isCancel,
            UserCache.getUserInf()!!.mobile,
            UserCache.getUserName(),
            UserCache.getNickName(),
            bean.getDisplayname(),
            1,
            object : IReqNetFinished {
                override fun onReqNetFinished(result: ReqResult<ReqNetOpt>?) {
                    // A null or failed result counts as failure.
                    if (result == null || !result.isSuccess) {
                        // Only the bean is restored; the full refresh then rebinds the row, which
                        // redraws the favor text and selection from the restored values.
                        bean.isThum = oldThum
                        bean.upCount = oldUpCount
                        notifyDataSetChanged()
                        return
                    }
                    // Only when isFromList is true is the matching list entry forced to thumbed
                    // after a successful reply.
                    if (isFromList && mCommentList != null) {
                        for (info in mCommentList) {
                            if (StringUtils.isEqual(info.getCommentId(), bean.getCommentId())) {
                                if (!StringUtils.isEqual("1", info.isThum)) {
                                    info.isThum = "1"
                                    info.upCount = (NumberUtils.parseIntOrDefault(info.upCount, 0) + 1).toString()
                                    notifyDataSetChanged()
                                }
                                break
                            }
                        }
                    }
                }
            })
    }

    /**
     * 加载Item视图
     */
    private fun inflateItem(parent: ViewGroup, layoutId: Int): View {
        // Inflated with attachToRoot false, as RecyclerView requires, so the parent's layout
        // params still apply.
        return LayoutInflater.from(parent.context)
            .inflate(layoutId, parent, false)
    }

    // ==================== ViewHolder类 ====================

    /**
     * 观点列表ViewHolder
     */
    inner class RecyclerHolder(itemView: View) : AbsRecyHolder(itemView) {
        /**
         * Set up once per holder, while bindRecyclerView swaps in a new adapter on each bind.
         */
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rc_view)!!

        init {
            recyclerView.setHasFixedSize(false)
            val itemAnimator = recyclerView.itemAnimator!!
            // A change duration of 0 makes change animations finish at once, so rebinding the
            // nested list doesn't fade between contents.
            itemAnimator.changeDuration = 0
            recyclerView.addItemDecoration(SpacesItemDecoration(0, DensityUtils.dip2px(10f), mutableListOf(1)))
            // Vertical scrolling is disabled, and nested scrolling too below, so the outer list
            // scrolls this row as one block.
            recyclerView.layoutManager = object : LinearLayoutManager(mFragment.activity) {
                override fun canScrollVertically(): Boolean = false
            }
            recyclerView.isNestedScrollingEnabled = false
        }
    }

    /**
     * 投票ViewHolder
     */
    inner class VoteHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * 评论项ViewHolder
     */
    inner class ItemHolder(itemView: View) : AbsRecyHolder(itemView) {
        /**
         * Every view id must exist in item_character_comment_detail; otherwise the !! throws when
         * the holder is created.
         */
        var nameView: TextView = itemView.findViewById<TextView>(R.id.tv_displayname)!!
        var timeView: TextView = itemView.findViewById<TextView>(R.id.tvComTime)!!
        var favorView: TextView = itemView.findViewById<TextView>(R.id.tvFavor)!!
        var essenceIcon: ImageView = itemView.findViewById<ImageView>(R.id.iv_comment_jinghua)!!
        var replyView: TextView = itemView.findViewById<TextView>(R.id.ivReply)!!
        var expandableTextView: CommentExpandTextView = itemView.findViewById<CommentExpandTextView>(R.id.expand_text_view)!!
    }

    /**
     * 评论标题ViewHolder
     */
    inner class CommentTitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both ids must exist in the comment title layout, because the !! throws otherwise.
         */
        val countView: TextView = itemView.findViewById<TextView>(R.id.tv_comment_count)!!
        val emptyView: TextView = itemView.findViewById<TextView>(R.id.tv_empty)!!
    }

    // ==================== 常量定义 ====================

    companion object {
        /**
         * These values are what getItemViewType returns and what onCreateViewHolder and
         * onBindViewHolder switch on.
         */
        private const val TYPE_RECYCLER = 0
        private const val TYPE_VOTE = 1
        private const val TYPE_COMMENT_TITLE = 2
        private const val TYPE_COMMENT_ITEM = 3
    }
}
