/*
 * Shows one subject's details as a header plus an article list, and drives audio playback of those
 * articles through the shared SmAudioPlayerMgr singleton. onInitData reads the type and subject id
 * and requests the subject; onReqNetFinished stores the body, rebuilds articleAudios from articles
 * that have audio, sends header data to the adapter and refills the articleItems list that the
 * adapter shares. Clicks from the adapter reach itemClickListener, which either pauses the player
 * or starts playAudioList with articleAudios. Event bus messages and onPlayerStatusChanged keep
 * the adapter's playing marker in step, filtered by subject id.
 */
package com.evlavo.fund.simu.college

import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.push.PushHelper
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.SmAudioPlayerMgr
import com.evlavo.fund.simu.entity.SmCollegeArticleItem
import com.evlavo.fund.simu.entity.SmCollegeSubjectBody
import com.evlavo.hbrefresh.layout.SmartRefreshLayout
import com.evlavo.hbrefresh.layout.api.RefreshEvent
import com.evlavo.hbrefresh.layout.listener.OnRefreshListener
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.share.entity.ShareEntity

class FragSmCollegeSubjectDetails : FragSmCollegeBase(), IReqNetFinished {
    /**
     * Sent with the subject request and copied into each AudioArticle in the position that
     * AudioSyncObserver fills from "tabCode".
     */
    private var type: String? = null

    /**
     * 主题ID
     */
    private var subjectId: String? = null

    /**
     * 页面数据
     */
    private var subjectBody: SmCollegeSubjectBody? = null

    /**
     * 当前页
     */
    var pageIndex = 1

    /**
     * 音频列表，不含H5文
     */
    private var articleAudios: MutableList<SmAudioPlayerMgr.AudioArticle> = mutableListOf()

    /**
     * 精华文章列表
     */
    private val articleItems: ArrayList<SmCollegeArticleItem> = arrayListOf()

    /**
     * Events whose IT_FROM differs from this subjectId are dropped, so playback on another
     * subject's page never marks rows here; a missing IT_STATUS counts as not playing.
     */
    override fun onPlayerStatusChanged(bundle: Bundle?) {
        val id = bundle?.getString("IT_ID")
        val status = bundle?.getBoolean("IT_STATUS")
        val mainId = bundle?.getString("IT_FROM")
        // 非当前页操作
        if (!TextUtils.equals(subjectId, mainId)) return
        if (SmAudioPlayerMgr.getInstance().hasArticleList()) {
            adapter.setPlayingArticle(id, status == true)
        }
    }


    override fun getSourceId(): Int {
        return SmAudioPlayerMgr.PageType.PAGE_COLLEGE_DETAILS.value
    }

    override fun getRecyclerView(): RecyclerView {
        return requireView().findViewById(R.id.rc_college)
    }

    override fun prepareData() {
        setPlayerLayout(requireView().findViewById(R.id.player_layout))
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_sm_college_subject_layout
    }

    /**
     * Load-more is disabled, so pull-to-refresh is the only way to refetch after the first load.
     */
    override fun initView(view: View, bundle: Bundle?) {
        super.initView(view, bundle)
        requireView().findViewById<RecyclerView>(R.id.rc_college).layoutManager =
            LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rc_college).adapter = adapter
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableOverScrollDrag(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshlayout: RefreshEvent) {
                    // pageIndex is not sent with the request; it only reaches the adapter through
                    // setSubjectInfo, so the first load passes 1 and any refresh passes 2.
                    pageIndex = 2
                    fetchSubjectDetails()
                }

                override fun onLoadMore(refreshlayout: RefreshEvent) {

                }

            })
        // Each switch event carries an article id, which is marked as playing once the list has an
        // adapter; observing with viewLifecycleOwner ends the subscription when the view is
        // destroyed.
        EventBus.getInstance().with(
            "BUS_KEY_SIMU_COLLEGE_PLAYER_SWITCH", String::class.java
        ).observe(
            viewLifecycleOwner
        ) { articleId ->
            if ((this@FragSmCollegeSubjectDetails.requireView()
                    .findViewById<View>(R.id.rc_college) as RecyclerView).adapter != null
            ) {
                this@FragSmCollegeSubjectDetails.adapter.setPlayingArticle(articleId, true)
            }
        }
        observeAudioSync()
    }

    /**
     * Sync messages are JSON strings describing audio to play, handled by AudioSyncObserver rather
     * than by this fragment.
     */
    private fun observeAudioSync() {
        EventBus.getInstance().with(
            "BUS_KEY_SIMU_COL_AUDIO_SYNC_H5_PLAY", String::class.java
        ).observe(
            viewLifecycleOwner, AudioSyncObserver
        )

    }

    /**
     * This is a singleton that holds no fragment reference. Registering it with this fragment's
     * view as lifecycle owner ties the subscription to the view's lifetime.
     */
    private object AudioSyncObserver : Observer<String?> {
        override fun onChanged(json: String?) {
            playFromSyncJson(json)
        }

        /**
         * Null is ignored and malformed JSON is caught and printed. Missing keys become empty
         * strings through optString. A non-numeric playTime falls back to 0, so {"playTime":"90"}
         * starts at 90 seconds while "abc" starts at 0.
         */
        private fun playFromSyncJson(json: String?) {
            if (json == null) return
            try {
                val obj = org.json.JSONObject(json)
                val audio = SmAudioPlayerMgr.AudioArticle(
                    obj.optString("audioId"), obj.optString("articleId"), obj.optString("articleName"),
                    obj.optString("tabCode"), obj.optString("subjectCode"), obj.optString("subjectName"),
                    obj.optString("linkUrl")
                )
                val playTime = obj.optString("playTime")
                SmAudioPlayerMgr.getInstance()
                    .playFromSeconds(audio, NumberUtils.parseIntOrDefault(playTime, 0))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * subjectId must be set here before any response or player event arrives, because every later
     * subject match compares against it.
     */
    override fun onInitData(bundle: Bundle?) {
        type = bundle?.getString("IT_TYPE")
        subjectId = bundle?.getString("IT_ID")
        showLoadingMsg("加载中...", true, true)
        fetchSubjectDetails()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_just_share, menu)
    }

    /**
     * Sharing happens only after a successful load has set subjectBody, and before that a tap does
     * nothing of its own. The super result is returned in every case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_just_share) {
            val data = this.subjectBody
            if (data != null) {
                val shareEntity =
                    ShareEntity(data.shareTitle, data.shareSubTitle, data.shareUrl, null)
                GlobalApp.getApp().shareHelper.share(
                    activity, shareEntity, null, "基金详情",
                    null, 1
                )
                AnalyticsHelper.trackEventVarargs(
                    GlobalApp.getApp(),
                    "40010"
                )
            }

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The completion comes back to onReqNetFinished, which handles only responses whose handleType
     * is 1.
     */
    private fun fetchSubjectDetails() {
        SimuRequests.getCollegeSubjectInfo(type, subjectId, null, null, 1, this)
    }

    /**
     * The refresh spinner is finished whenever an activity is attached, whatever the outcome. A
     * failed or empty response leaves the previous body and lists untouched.
     */
    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        activity?.let { act ->
            act.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            if (result.mReqOpt.handleType == 1) {
                if (result.isSuccess && result.mData != null) {
                    subjectBody = result.mData as SmCollegeSubjectBody
                    // Rebuilt from scratch on each success, so it holds only articles with a
                    // non-empty audioId. For example, 5 articles of which 3 have audio give 3
                    // entries, and the last setSubjectInfo argument becomes true because 3 > 1; a
                    // single audio article gives false.
                    articleAudios.clear()
                    subjectBody?.articleList?.forEach {
                        if (!TextUtils.isEmpty(it.audioId)) {
                            articleAudios.add(
                                SmAudioPlayerMgr.AudioArticle(
                                    it.audioId,
                                    it.articleId,
                                    it.title,
                                    type,
                                    subjectId,
                                    subjectBody?.subjectTile,
                                    it.linkUrl
                                )
                            )
                        }
                    }

                    adapter.setSubjectInfo(
                        pageIndex, subjectBody?.subjectStatus, subjectBody?.subjectImgUrl,
                        subjectBody?.subjectTile, subjectBody?.studyCount, subjectBody?.introduction,
                        subjectBody?.subjectTag, articleAudios.size > 1
                    )
                    updateArticleList(subjectBody?.articleList)
                }
            }
        }

        // Called with null and 0 even when the activity is gone, so the loading state started in
        // onInitData is always followed by this call.
        showLoadingDialog(null, 0)
    }

    /**
     * articleItems is the same list the adapter was built with, so it is cleared and refilled in
     * place rather than replaced. If the player is on this subject, updatePlaybackState refreshes
     * with the current article and active flag; otherwise a plain full refresh is used.
     */
    private fun updateArticleList(list: List<SmCollegeArticleItem>?) {
        articleItems.clear()
        list?.let {
            articleItems.addAll(it)
        }
        if (TextUtils.equals(subjectId, SmAudioPlayerMgr.getInstance().currentSubjectCode)) {
            adapter.updatePlaybackState(
                SmAudioPlayerMgr.getInstance().currentArticleId,
                SmAudioPlayerMgr.getInstance().hasArticleList()
                        && SmAudioPlayerMgr.getInstance().isPlaybackActive
            )
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Created lazily on first use in initView and holds a reference to articleItems, which is why
     * that list is never reassigned.
     */
    private val adapter: AdpRcvCollegeSubjectDetails by lazy {
        AdpRcvCollegeSubjectDetails(activity, articleItems, itemClickListener)
    }

    /**
     * The adapter stores the click kind, payload and clickable flag as view tags; these are read
     * back here.
     */
    private val itemClickListener = View.OnClickListener {
        // 精华文章列表item点击事件监听
        val type = it.getTag(AbsHbRecyAdapter.TAG_TYPE)
        val dataObj = it.getTag(AbsHbRecyAdapter.TAG_DATA)
        val canClick = it.getTag(AbsHbRecyAdapter.TAG_FLAG) as Boolean
        if (dataObj == null) return@OnClickListener
        // Kind 1 is the play-all header, which carries a list payload, and kind 2 is a single
        // article, which carries a SmCollegeArticleItem or a message.
        when (type) {
            // 开始播放click事件
            1 -> {
                // While a list is actively playing, the header pauses it; otherwise the player
                // slides in and playback starts.
                if ((dataObj as List<*>).isNotEmpty()) {
                    if (SmAudioPlayerMgr.getInstance()
                            .isPlaybackActive && SmAudioPlayerMgr.getInstance()
                            .hasArticleList()
                    ) {
                        SmAudioPlayerMgr.getInstance().pause()
                    } else {
                        slidePlayer(0)
                        val exists = SmAudioPlayerMgr.getInstance()
                        // If the manager already has a list, playback resumes at its current audio
                        // and article while the list is swapped for this page's articleAudios;
                        // otherwise it starts from the first audio entry.
                        if (exists.hasArticleList()) {
                            SmAudioPlayerMgr.getInstance().playAudioList(
                                exists.currentAudioId,
                                exists.currentArticle,
                                articleAudios
                            )
                        } else {
                            SmAudioPlayerMgr.getInstance().playAudioList(
                                articleAudios[0].audioId,
                                articleAudios[0], articleAudios
                            )
                        }
                    }
                }
                // Tracked on every header click, including when the payload list is empty.
                AnalyticsHelper.trackEventVarargs(activity, "74230")
            }
            // item点击事件
            2 -> {
                // When the flag is false, the payload is shown as text through PushHelper instead
                // of playing.
                if (canClick) {
                    val articleBean = dataObj as SmCollegeArticleItem
                    val exists = SmAudioPlayerMgr.getInstance()
                    // Tapping the article that is already playing pauses it; any other article
                    // starts playing inside this page's articleAudios list.
                    if (exists.isPlaybackActive && exists.hasArticleList() && TextUtils.equals(
                            exists.getCurrentArticleId(), articleBean.articleId
                        )
                    ) {
                        SmAudioPlayerMgr.getInstance().pause()
                    } else {
                        slidePlayer(0)
                        val article = SmAudioPlayerMgr.AudioArticle(
                            articleBean.audioId,
                            articleBean.articleId,
                            articleBean.title,
                            this@FragSmCollegeSubjectDetails.type, subjectId, subjectBody?.subjectTile,
                            articleBean.linkUrl
                        )
                        SmAudioPlayerMgr.getInstance()
                            .playAudioList(articleBean.audioId, article, articleAudios)
                    }
                } else {
                    PushHelper.show(activity, dataObj.toString(), null, true)
                }
                AnalyticsHelper.trackEventVarargs(
                    activity, "74210"
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
