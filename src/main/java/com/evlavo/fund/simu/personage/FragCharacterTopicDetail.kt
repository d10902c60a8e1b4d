/*
 * Shows a character topic's header, related avatars, a vote block and a paged comment list, and
 * lets the user post comments. initData reads the topic id and an optional scroll flag from the
 * launch bundle, builds the adapter and sends a detail request, which also sends the first comment
 * page. Every network reply comes back to onReqNetFinished, which routes it by handle type. Detail
 * replies fill the collapsing header and bottom bar, comment replies are added page by page with
 * pageIndex and commentCount deciding whether load-more stays on, and submit replies report the
 * result. Clicks, the keyboard watcher and the app-bar offset listener scroll the list to the vote
 * or comment rows and swap the bottom comment box.
 */
package com.evlavo.fund.simu.personage

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.evlavo.component.widgets.BubbleTextView
import com.evlavo.component.widgets.ExpandTextView
import com.evlavo.component.widgets.XCRoundImageView
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.args.LoginCallback
import com.evlavo.fund.base.args.LoginNavigator
import com.evlavo.fund.base.args.LoginResult
import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.base.utils.ImageLoader
import com.evlavo.fund.base.widget.InputChecker
import com.evlavo.fund.common.CommonRequests
import com.evlavo.fund.common.comment.CommentLauncher
import com.evlavo.fund.common.entity.CommentBody
import com.evlavo.fund.common.entity.FundCommentActionBean
import com.evlavo.fund.common.entity.FundCommentInfo
import com.evlavo.fund.common.proto.FundItemDiscussionListProto
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.net.util.HandleErrorMgr
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.CharacterTopicDetail
import com.evlavo.fund.simu.widget.SoftKeyboardWatcher
import com.evlavo.fund.user.UserCache
import com.evlavo.hbrefresh.layout.SmartRefreshLayout
import com.evlavo.hbrefresh.layout.api.RefreshLayout
import com.evlavo.hbrefresh.layout.listener.OnRefreshLoadmoreListener
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StatusBarUtils
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.SysUtils
import com.evlavo.lib.utils.ViewUtils
import java.util.Collections

/**
 * Fragment displaying the details of a character topic.
 *
 * This fragment shows:
 * - Topic title and description
 * - Related character icons
 * - Voting section
 * - Discussion/comments section
 * - Share functionality
 * - Comment input box
 */
class FragCharacterTopicDetail : AbsHbFrag(), IReqNetFinished {

    /**
     * 1-based page number shared by the detail and comment requests. Load-more increments it, a
     * failed comment reply steps it back, and onPageEvent resets it to 1. Page 1 is the only page
     * that replaces the list and reads the total count.
     */
    private var pageIndex = 1

    /**
     * Total comment count taken from the page 1 reply. updateComments compares the accumulated
     * list size with it to decide whether load-more stays enabled, and the bottom bubble displays
     * it.
     */
    private var commentCount= 0
    /**
     * Assigned only in initData, after a non-empty topic id is found. Every reply handler, click
     * and keyboard callback that touches it relies on that having happened.
     */
    private lateinit var adapter: AdpCharacterTopicDetail
    private var topicDetail: CharacterTopicDetail? = null

    /**
     * Topic ID extracted from launch arguments
     */
    private var topicId: String? = null

    /**
     * True if showing the "vote" bottom panel, false if showing "comment" bottom panel
     */
    private var bottomPanelOne: Boolean = false

    /**
     * Flag to indicate if we should scroll to the vote section after the detail loads
     */
    private var scrollToCommentPending: Boolean = false

    /**
     * Set when a vote action starts; once the vote is updated the list scrolls back to the vote section
     */
    private var jumpToComment: Boolean = false

    /**
     * Handed to the adapter by reference. updateComments changes it in place and then notifies the
     * adapter, so it must not be swapped for a new list.
     */
    private val comments: MutableList<FundCommentInfo> = mutableListOf()

    /**
     * Passed to the adapter through updateBottomBar. onVoteAction arms jumpToComment and
     * onVoteUpdated consumes it, so only an update that follows a user vote scrolls the list. That
     * scroll is posted 300 ms later.
     */
    private val adapterListener = object : AdpCharacterTopicDetail.VoteCallback {
        override fun onVoteAction() {
            jumpToComment = true;
        }
        override fun onVoteUpdated() {
            //投票发生变化之后跳回投票区
            if (jumpToComment) {
                jumpToComment = false;
                getView<RecyclerView>(R.id.rc).postDelayed({
                    getView<RecyclerView>(R.id.rc).scrollToPosition(adapter.votePosition)
                }, 300)
            }
        }
    }

    /**
     * The handle types tag each request so onReqNetFinished can route its reply. pageSize is sent
     * with both detail and comment requests, and topicType is sent as the topic type on every
     * comment list, reply and submit call.
     */
    companion object {
        private const val detailRequestType = 1
        private const val commentRequestType = 3
        private const val submitRequestType = 4
        private const val pageSize = 20
        private const val topicType ="19"
    }

    override fun getLayoutId(): Int = R.layout.frag_character_topic_detail

    /**
     * Sets up the refresh layout for load-more only, the full-screen collapsing header, the bottom
     * comment box and the keyboard watcher. It only touches views; the adapter and topicDetail are
     * read later, when the listeners fire.
     */
    override fun initViews(view: View, bundle: Bundle?) {
        (activity as? AtyEmpty)?.setToolbarVisible(hasToolbar())
        getView<SmartRefreshLayout>(R.id.refreshLayout).setEnableOverScrollDrag(true)
        getView<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        getView<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {

            override fun onRefresh(refreshlayout: RefreshLayout) {

            }

            // Each load-more asks for the next page. If that reply fails, the comment handler
            // steps pageIndex back, so the same page is asked for again.
            override fun onLoadmore(refreshlayout: RefreshLayout) {
                //加载更多
                pageIndex++
                requestComments()
            }
        })


        if (activity is AtyEmpty) {
            (activity as AtyEmpty).showToolbar(false)
        }
        // With a translucent status bar, the toolbar would sit under it, which is why its top
        // margin is set to the status bar height next.
        StatusBarUtils.setTranslucentStatus(activity, true)


        //设置titlebar 高度  MarginTop 设置状态栏高度
        val toolbarParams = getView<Toolbar>(R.id.my_toolbar).layoutParams as CollapsingToolbarLayout.LayoutParams
        toolbarParams.setMargins(0, SysUtils.getStatusBarHeight(activity), 0, 0)
        getView<Toolbar>(R.id.my_toolbar).layoutParams = toolbarParams

        // 监听appbar垂直修饰
        getView<AppBarLayout>(R.id.lay_appbar).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
                // An offset of 0 means fully expanded, so the scrim and the collapsed title are
                // cleared. Otherwise the header counts as collapsed once the absolute offset is
                // within 15 dp of the total range. For example, a 600 px range at 3x density gives
                // 600 − 45 = 555, so −560 sets the scrim and shows "#" plus the title, while −500
                // clears them. The scrim null checks make each switch happen once per crossing.
                if (i == 0) {
                    if (getView<CollapsingToolbarLayout>(R.id.lay_collapse_bar).getContentScrim() != null) {
                        getView<CollapsingToolbarLayout>(R.id.lay_collapse_bar).contentScrim = null
                        getView<TextView>(R.id.tv_page_title).text = ""
                    }
                } else {
                    val absOffset = Math.abs(i)
                    val totalRange: Int = appBarLayout.getTotalScrollRange()
                    val compareOffset = totalRange - DensityUtils.dp2px(15F)
                    var fragData = topicDetail
                    if (absOffset >= compareOffset) {
                        if (getView<CollapsingToolbarLayout>(R.id.lay_collapse_bar).getContentScrim() == null) {
                            getView<CollapsingToolbarLayout>(R.id.lay_collapse_bar).setContentScrimResource(R.color.cl_30347d)
                            getView<TextView>(R.id.tv_page_title).text = "#" + (fragData?.title ?: "")
                        }
                    } else {
                        if (getView<CollapsingToolbarLayout>(R.id.lay_collapse_bar).getContentScrim() != null) {
                            getView<CollapsingToolbarLayout>(R.id.lay_collapse_bar).setContentScrim(null)
                            getView<TextView>(R.id.tv_page_title).text = ""
                        }
                    }
                }
            }
        })

        // 设置键盘弹出模式 底部评论框优化
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val inputChecker = InputChecker(getView<TextView>(R.id.btn_publish_comment))
        inputChecker.addValidator(InputChecker.ValidationRule(0, getView<EditText>(R.id.input_comment)))

        initKeyboardListener()
    }

    /**
     * With no bundle or an empty IT_ID it returns before the adapter exists, and no request is
     * sent. Otherwise it wires the list, fires the detail request (which also fires comment page
     * 1) and shows a loading message; replies arrive in onReqNetFinished.
     */
    override fun initData(bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        // 是否在详情加载后直接跳转
        scrollToCommentPending = bundle.getBoolean("IT_STATUS", false)
        topicId = bundle.getString("IT_ID")
        if (StringUtils.isEmpty(topicId)) {
            return
        }
        adapter = AdpCharacterTopicDetail(this,comments)
        getView<RecyclerView>(R.id.rc).layoutManager = LinearLayoutManager(activity)
        getView<RecyclerView>(R.id.rc).adapter = adapter

        getView<RecyclerView>(R.id.rc).setHasFixedSize(false)
        val mItemAnimator = getView<RecyclerView>(R.id.rc).itemAnimator
        // A change duration of 0 makes the notifyItemChanged(0) after each detail reply rebind the
        // header row without a change animation.
        mItemAnimator!!.changeDuration = 0

        requestDetail()

        showLoadingMsg(getString(R.string.loading), true, false)
        trackPageView()
    }

    /**
     * Sends the detail request with the current pageIndex and pageSize, then immediately the
     * comment request for the same page. Each reply is handled on its own by its handle type.
     */
    private fun requestDetail() {
        val currentUser = UserCache.getCurrentUser()
        SimuRequests.getDjdzkDetail(topicId, currentUser.getHboneNo(), pageIndex.toString(), pageSize.toString(),detailRequestType, this)
        requestComments()
    }

    /**
     * The reply lands in the commentRequestType branch of onReqNetFinished. The topic id together
     * with topicType identifies the discussion.
     */
    private fun requestComments() {
        val currentUser = UserCache.getCurrentUser()
        CommonRequests.getDiscussionList(currentUser.getHboneNo(), topicId, topicType, pageIndex.toString(), pageSize.toString(),commentRequestType, this)
    }

    /**
     * Null data leaves the list untouched. Page 1 with data replaces the list; later pages append.
     * Load-more stays on only while a page brought items and the list is still below commentCount.
     * With 45 comments and a page size of 20, pages 1 and 2 reach 20 and 40 (on), and page 3
     * reaches 45 (off). An empty page also turns it off.
     */
    private fun updateComments(dataList: List<FundCommentInfo>?) {
        if (dataList != null) {
            if (pageIndex == 1) {
                this.comments.clear()
            }
            this.comments.addAll(dataList)
        }

        //加载更多
        //有数据 并且小于评论总数
        if (dataList!=null && dataList.isNotEmpty() && this.comments.size < this.commentCount ) {
            getView<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(false)
            getView<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(100)
            getView<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
        } else {
            getView<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(true)
            getView<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(0)
            getView<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        }
        adapter.notifyDataSetChanged()
    }

/**
* handle data callback
*/
override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        // Replies that arrive after the host activity is gone or finishing are dropped before any
        // view is touched.
        if (activity == null || activity!!.isFinishing) {
            return
        }
        // handleType carries the request type given when the request was sent, and it picks the
        // branch below.
        val ept: ReqNetOpt = result.mReqOpt
        when (ept.handleType) {
            detailRequestType -> {
                // Called before the success check, so it runs whatever the outcome.
                showLoadingDialog(null, 0)
                if (!result.isSuccess() || result.mData == null) {
                    return
                }
                // Header views, then the bottom bar, then row 0 are refreshed from the new detail.
                // updateBottomBar hands the detail to the adapter before row 0 is rebound.
                topicDetail = result.mData as CharacterTopicDetail
                bindTopicInfo()
                updateBottomBar()
                adapter.notifyItemChanged(0)
                if (adapter.getItemCount() > 0) {
                    // After 300 ms the list is positioned. A pending IT_STATUS flag is consumed
                    // once to jump to the vote row with the header collapsed. Otherwise, unless a
                    // vote action is waiting to scroll back, the list returns to the top.
                    getView<RecyclerView>(R.id.rc).postDelayed({
                        if (getView<RecyclerView>(R.id.rc) != null) {
                            if (scrollToCommentPending) {
                                scrollToCommentPending = false
                                getView<RecyclerView>(R.id.rc).scrollToPosition(adapter.votePosition)
                                getView<AppBarLayout>(R.id.lay_appbar).setExpanded(false)
                            } else if(!jumpToComment){
                                getView<RecyclerView>(R.id.rc).scrollToPosition(0)
                            }
                        }
                    }, 300)
                }
            }

            commentRequestType -> {
                //获取评论列表
                getView<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                // Load-more state is reset before the result check, so the footer stops loading on
                // failure too.
                getView<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(false)
                getView<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(100)
                if (!result.isSuccess() || result.mData == null) {
                    // Stepping back undoes the load-more increment, so the next load-more requests
                    // the same page. A failure on page 1 leaves 0, which the next increment turns
                    // back into 1.
                    pageIndex = if (pageIndex > 0) pageIndex - 1 else pageIndex;
                    return
                }
                val dataInfo = result.mData as CommentBody
                // The total count and the reply listener are taken only from page 1. Later pages
                // leave commentCount unchanged, so the load-more limit stays fixed until a reload.
                if (pageIndex == 1) {
                    commentCount = NumberUtils.parseIntOrDefault(dataInfo.getSize(), 0)
                    adapter.setCommentData(commentCount, object : CommentLauncher.ReplyListener {
                        // A reply builds an action bean from the topic id, topicType, the target
                        // values passed by the adapter and the topic title, then opens the comment
                        // editor. On submit only a toast is shown; the list is not reloaded.
                        override fun onReply(view: View?, v: String?, s: String?, s1: String?) {
                            val comment = FundCommentActionBean(topicId, topicType, v, "901", s, topicDetail?.title)
                            CommentLauncher.launch(this@FragCharacterTopicDetail, comment, object : CommentLauncher.CommentCallback {
                                override fun onCommentSubmitted(s: String?) {
                                    AppLog.showToast("提交成功，审核通过后即可对外展示")
                                }
                            })
                        }
                    })
                }
                updateComments(dataInfo.getItemDiscussionList())

                val countView = getView<BubbleTextView>(R.id.tv_comment_count_bottom)
                // The bubble caps at 999+ and uses the oval background for a single digit. For
                // example, 5 shows "5" on the oval, 42 shows "42" on the rounded shape, and 1500
                // shows "999+".
                if (commentCount > 0) {
                    countView.visibility = View.VISIBLE
                    countView.text = if (commentCount > 999) "999+" else commentCount.toString() + ""
                    countView.setBackgroundResource(if (commentCount < 10) R.drawable.fd_bg_red_bubble_oval else R.drawable.fd_bg_red_buble_fillet)
                } else {
                    countView.visibility = View.GONE
                }
            }

            submitRequestType -> {
                // 提交评论
                if (!result.isSuccess() || result.mData == null) {
                    // Failed or empty submit replies go to the shared trade error handler.
                    HandleErrorMgr.handTradeErr(result.mErr, true)
                    return
                }
                val respData = result.mData as FundItemDiscussionListProto.FundItemDiscussionListProtoInfo
                // Only response code "1" counts as success; any other code shows the server's
                // response content as a tip. The input was already cleared in sendComment, so a
                // rejected comment is not put back.
                if (StringUtils.isEqual("1", respData.getCommon().getResponseCode())) {
                    AppLog.showToast("提交成功，审核通过后即可对外展示");
                    SysUtils.hideIme(activity)
                } else {
                    showTips(respData.getCommon().getResponseContent(), false)
                }
            }
        }
    }
    /**
     * A non-empty voteId shows bottom bar 1 and hides bar 2; otherwise the reverse. The keyboard
     * watcher acts only while bar 2 is visible. The adapter then receives the detail and the vote
     * callback.
     */
    private fun updateBottomBar() {
        if (!StringUtils.isEmpty(topicDetail?.voteId)) {
            bottomPanelOne = true
            getView<LinearLayout>(R.id.lay_bottom_1).visibility= View.VISIBLE
            getView<LinearLayout>(R.id.lay_bottom_2).visibility= View.GONE
        } else {
            bottomPanelOne = false
            getView<LinearLayout>(R.id.lay_bottom_1).visibility= View.GONE
            getView<LinearLayout>(R.id.lay_bottom_2).visibility= View.VISIBLE
        }
        adapter.updateData(topicDetail, adapterListener)
    }

    /**
     * A null detail skips the text fields but still runs the avatar part, which then hides the
     * icon row.
     */
    private fun bindTopicInfo() {
        val itemData = topicDetail
        if (itemData != null) {
            getView<TextView>(R.id.tv_name).text = "#" + FormatUtils.formatText(itemData.title,0,"")
            if (StringUtils.isEmpty(itemData.introduction)) {
                getView<ExpandTextView>(R.id.tv_desc).visibility = View.GONE
            } else {
                getView<ExpandTextView>(R.id.tv_desc).visibility = View.VISIBLE
                // The introduction is set only while the view is empty, so a later detail reload
                // keeps the current text and expand state.
                if (StringUtils.isEmpty(getView<ExpandTextView>(R.id.tv_desc).getText())) {
                    getView<ExpandTextView>(R.id.tv_desc).setExpandText(itemData.introduction)
                }
            }
            if (StringUtils.isEmpty(itemData.tlNum)) {
                getView<TextView>(R.id.tv_discuss_count).text = "0"
            } else {
                // Counts below 9999 show the server string as is, and higher ones show "9999+";
                // for example, "12000" shows "9999+". A string that does not parse falls back to 0
                // and is therefore shown unchanged.
                getView<TextView>(R.id.tv_discuss_count).text = if (NumberUtils.parseIntOrDefault(itemData.tlNum, 0) < 9999) itemData.tlNum else "9999+"
            }
            if (StringUtils.isEmpty(itemData.ydNum)) {
                getView<TextView>(R.id.tv_read_count).text = "0"
            } else {
                getView<TextView>(R.id.tv_read_count).text = if (NumberUtils.parseIntOrDefault(itemData.ydNum, 0) < 9999) itemData.ydNum else "9999+"
            }
        }

        val personList = topicDetail?.persons;

        if (personList!= null && personList.size > 0) {
            getView<RelativeLayout>(R.id.lay_icon).visibility = View.VISIBLE

            getView<XCRoundImageView>(R.id.iv_icon_1).visibility = View.VISIBLE
            // With more than three persons the list is shuffled before the first three are shown,
            // so a reload can show a different three. The more icon marks the rest.
            if (personList.size > 3) {
                Collections.shuffle(personList)
            }
            ImageLoader.display(personList[0].personImg, getView<XCRoundImageView>(R.id.iv_icon_1), ImageLoader.DEFAULT_OPTIONS)
            if (personList.size > 1) {
                getView<XCRoundImageView>(R.id.iv_icon_2).visibility = View.VISIBLE
                ImageLoader.display(personList[1].personImg, getView<XCRoundImageView>(R.id.iv_icon_2), ImageLoader.DEFAULT_OPTIONS)
            }
            if (personList.size > 2) {
                getView<XCRoundImageView>(R.id.iv_icon_3).visibility = View.VISIBLE
                ImageLoader.display(personList[2].personImg, getView<XCRoundImageView>(R.id.iv_icon_3), ImageLoader.DEFAULT_OPTIONS)
            }
            if (personList.size > 3) {
                getView<XCRoundImageView>(R.id.iv_icon_more).visibility= View.VISIBLE
            }
        } else {
            getView<RelativeLayout>(R.id.lay_icon).visibility= View.GONE
        }
    }

    override fun onPageEvent(eventType: Int, bundle: Bundle): Boolean {
        // On page event 64 with a logged-in user, paging restarts at 1 and both detail and
        // comments are requested again, so page 1 replaces the list.
        if (eventType == 64) {
            val currentUser = UserCache.getCurrentUser()
            if (currentUser != null && currentUser.isLogined()){
                pageIndex = 1
                requestDetail()
            }
        }
        return super.onPageEvent(eventType, bundle)
    }

    override fun onXmlBtClick(v: View?): Boolean {

        var id = v?.id;
        // Each handled id does its work and still falls through to the base class, whose result is
        // returned.
        when (id) {
            R.id.iv_back -> {
                activity?.finish()
            }

            R.id.iv_share -> {
                // 分享
                if (topicDetail != null) {
                    AnalyticsHelper.trackEventVarargs(activity, "40010")
                    // Share works only once the detail has loaded. The event is tracked before the
                    // dialog opens.
                    CharacterTopicShareDialog(activity!!, topicDetail).show()
                }
            }

            R.id.btn_publish_comment -> {
                // 发布评论
                val comment = getView<EditText>(R.id.input_comment)
                sendComment(comment.getText().toString())
            }

            R.id.ll_comment_flag -> {
                // 显示评论框
                getView<LinearLayout>(R.id.ll_comment_flag).visibility=  View.GONE
                getView<TextView>(R.id.btn_publish_comment).visibility=  View.VISIBLE
                getView<EditText>(R.id.input_comment).requestFocus();
                ViewUtils.showSoftInput(getView<EditText>(R.id.input_comment),true)
            }

            R.id.lay_to_vote -> {
                getView<RecyclerView>(R.id.rc).scrollToPosition(adapter.votePosition)
                getView<AppBarLayout>(R.id.lay_appbar).setExpanded(false)
            }

            R.id.lay_to_comment -> {
                // commentOffset is clamped to the last row; for example, an offset of 5 with 4
                // rows scrolls to row 3. The editor opens 100 ms after the scroll as a new
                // top-level comment with no reply target.
                getView<RecyclerView>(R.id.rc).scrollToPosition(
                    if (adapter.commentOffset >= adapter.getItemCount()) adapter.getItemCount() - 1 else adapter.commentOffset
                )
                getView<AppBarLayout>(R.id.lay_appbar).setExpanded(false)
                getView<RecyclerView>(R.id.rc).postDelayed({
                    val comment = FundCommentActionBean(topicId, topicType, null, "901", null, topicDetail?.title)
                    CommentLauncher.launch(this, comment, object : CommentLauncher.CommentCallback {
                        override fun onCommentSubmitted(s: String?) {
                            AppLog.showToast("提交成功，审核通过后即可对外展示")
                            SysUtils.hideIme(activity)
                        }
                    })
                }, 100)
            }
        }
        return super.onXmlBtClick(v)
    }


    /**
     * Checks run in order. A logged-out user goes to login, and then to the nickname page if login
     * returns event -1 with no nickname. An empty nickname opens the nickname page, and empty text
     * shows a tip. Only when all checks pass is the list scrolled, the input cleared and the
     * comment sent.
     */
    private fun sendComment(content: String) {
        val nickName = UserCache.getNickName()
        val currentUser = UserCache.getCurrentUser()
        if (!currentUser.isLogined()) {
            // Clearing the pending vote scroll lets the next detail reply return the list to the
            // top.
            jumpToComment = false;
            LoginNavigator.login(activity, null, 0, object : LoginCallback {
                override fun onResult(eventType: Int, bundle: Bundle?, loginResult: LoginResult?) {
                    val userNickName = UserCache.getNickName()
                    if (eventType == -1 && StringUtils.isEmpty(userNickName)) {
                        RouterHelper.launchFrag(this@FragCharacterTopicDetail, "/user/FragNicknameModify", BundleBuilder.build("设置昵称", "IT_ENTITY", ""), 0)
                    }
                }
            },128)
        } else if (StringUtils.isEmpty(nickName)) {
            RouterHelper.launchFrag(this, "/user/FragNicknameModify", BundleBuilder.build("设置昵称", "IT_ENTITY", ""), 0)
        } else if (StringUtils.isEmpty(content)) {
            showTips("评论不能为空", false)
        } else {
            getView<RecyclerView>(R.id.rc).scrollToPosition(
                if (adapter.commentOffset >= adapter.getItemCount()) adapter.getItemCount() - 1 else adapter.commentOffset
            )
            getView<AppBarLayout>(R.id.lay_appbar).setExpanded(false)
            getView<EditText>(R.id.input_comment).setText("")
            submitComment(content)
            SysUtils.hideIme(activity);
        }
    }

    /**
     * Sends the comment with the user's id, names and phone read from UserCache; the phone is null
     * when no user info is cached. It is tagged submitRequestType so the reply reaches the submit
     * branch.
     */
    private fun submitComment(content: String) {
        val currentUser = UserCache.getCurrentUser()
        val hboneNo = currentUser.getHboneNo()
        val userInfo = UserCache.getUserInf()
        val realName = UserCache.getUserName()
        val nickName = UserCache.getNickName()
        val phone = userInfo?.getMobile();
        CommonRequests.addDiscussion(topicId, content, phone, hboneNo, realName, nickName, null, null, topicType, "901", null, topicDetail?.title, "1", "20",submitRequestType, this)
    }

    /**
     * Tracks the page view event with topic ID.
     */
    private fun trackPageView() {
        AnalyticsHelper.trackEventWithParams(activity, "FragCharacterTopicDetail", topicId, null)
    }


    /**
     * Initializes keyboard visibility listener to handle UI changes when keyboard appears/hides.
     */
    private fun initKeyboardListener() {
        // Both callbacks act only while bottom bar 2, the no-vote layout, is visible. Showing the
        // keyboard scrolls to the comment row (clamped as in the click handlers), collapses the
        // header and shows the publish button. Hiding it restores the placeholder.
        val softKeyboardWatcher = SoftKeyboardWatcher(activity)
        softKeyboardWatcher.setListener(object : SoftKeyboardWatcher.Listener {
            override fun onKeyboardShow(keyboardHeight: Int) {
                if (getView<LinearLayout>(R.id.lay_bottom_2).visibility == View.VISIBLE) {
                    getView<RecyclerView>(R.id.rc).scrollToPosition(
                        if (adapter.commentOffset >= adapter.getItemCount()) adapter.getItemCount() - 1 else adapter.commentOffset
                    )
                    getView<AppBarLayout>(R.id.lay_appbar).setExpanded(false)
                    getView<LinearLayout>(R.id.ll_comment_flag).visibility = View.GONE
                    getView<TextView>(R.id.btn_publish_comment).visibility = View.VISIBLE
                }
            }

            override fun onKeyboardHide(keyboardHeight: Int) {
                if (getView<LinearLayout>(R.id.lay_bottom_2).visibility == View.VISIBLE) {
                    getView<LinearLayout>(R.id.ll_comment_flag).visibility = View.VISIBLE
                    getView<TextView>(R.id.btn_publish_comment).visibility = View.GONE
                }
            }
        })
    }

    /**
     * Finds a view in this fragment's layout; null once the layout is gone.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> getView(id: Int): T = view?.findViewById<T>(id) as T

    /**
     * Read by initViews and passed to AtyEmpty.setToolbarVisible. Returning false keeps the host
     * toolbar hidden, so the layout's own toolbar is used.
     */
    fun hasToolbar(): Boolean {
        return false
    }

    fun isFullScreen(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
