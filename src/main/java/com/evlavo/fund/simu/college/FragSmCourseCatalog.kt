/*
 * Shows a course catalog with a vertical tab menu on one side and a grouped list of courses and
 * articles on the other, and plays an article's audio when it is tapped. loadTabs fetches the tabs
 * and picks one using the argument code, then the saved code, then the first tab. Tab selection
 * calls loadCourses, which fills courseList for the adapter. An event-bus message fetches one
 * subject's articles into a course item. selectedTabCode, selectedIndex and courseList are shared
 * between the network callbacks and the adapter, and selectedTabCode is saved to preferences in
 * onDestroy so the next visit can reopen that tab.
 */
package com.evlavo.fund.simu.college

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.component.widgets.verticaltablayout.VerticalTabLayout
import com.evlavo.component.widgets.verticaltablayout.widget.ITabView
import com.evlavo.component.widgets.verticaltablayout.widget.QTabView
import com.evlavo.component.widgets.verticaltablayout.widget.TabView
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.widget.SmCollegeAudioPlayerLayout
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.SmAudioPlayerMgr
import com.evlavo.fund.simu.entity.SmCollegeArticleItem
import com.evlavo.fund.simu.entity.SmCollegeCourseNewBody
import com.evlavo.fund.simu.entity.SmCollegeSubjectBody
import com.evlavo.fund.simu.entity.SmTabInfoBody
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.StringUtils

/**
 * 介绍：大学课程系列 - 目录页
 */
class FragSmCourseCatalog : FragSmCollegeBase() {

    /**
     * Comes from the "IT_ID" argument or the saved preference, and is replaced by a tab's code on
     * selection. loadCourses sends it, and onDestroy stores it.
     */
    private var selectedTabCode: String? = null
    /**
     * Starts at -1 so the first onTabSelected, at any position, passes its position !=
     * selectedIndex check and loads courses.
     */
    private var selectedIndex :Int = -1

    /**
     * Lazy because property initializers run in declaration order. An eager adapter would get
     * courseList, itemClickListener and defaultCourse before they are assigned. The first access
     * is in initView, after all of them are set.
     */
    private val adapter: AdpCollegeCatalog by lazy {
        AdpCollegeCatalog(activity, courseList, itemClickListener, object : LevelChangeListener{
            override fun onLevelChanged(level: Int) {
                // A level above 0 removes defaultCourse and shows iv_bottom. Any other level adds
                // it back and hides iv_bottom.
                if(level > 0){
                    adapter.removeItem(defaultCourse)
                    requireView().findViewById<ImageView>(R.id.iv_bottom).visibility = View.VISIBLE
                }else{
                    adapter.addItem(defaultCourse)
                    requireView().findViewById<ImageView>(R.id.iv_bottom).visibility = View.GONE
                }
            }
        })
    }

    private val courseList: MutableList<SmCollegeCourseNewBody> = ArrayList()
    /**
     * This is the entry that the level listener adds to or removes from the adapter. It is never
     * put into courseList.
     */
    val defaultCourse = SmCollegeCourseNewBody("1", null)

    override fun onPlayerStatusChanged(intent: Bundle?) {
        val articleId = intent?.getString("IT_ID")
        // Comparing with true makes a null bundle or a missing flag count as not playing.
        val isPlaying = intent?.getBoolean("IT_STATUS") == true
        // True only while playing with no article list in the player. For example, playing=true
        // with hasArticleList()=false gives true.
        val isLastArticle = isPlaying && !SmAudioPlayerMgr.getInstance().hasArticleList()
        adapter.updatePlaying(articleId, isLastArticle)
    }

    override fun getSourceId(): Int {
        return SmAudioPlayerMgr.PageType.PAGE_COLLEGE_COURSE.value
    }

    override fun getRecyclerView(): RecyclerView {
        return requireView().findViewById(R.id.recycler_view)
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_sm_course_catalog_layout
    }

    override fun initView(root: View, savedInstanceState: Bundle?) {
        super.initView(root, savedInstanceState)
        // Starts hidden, which matches the level 0 branch of the adapter's listener.
        requireView().findViewById<ImageView>(R.id.iv_bottom).visibility = View.GONE
        val lView: RecyclerView = requireView().findViewById(R.id.recycler_view)
        lView.layoutManager = LinearLayoutManager(activity)
        lView.adapter = adapter

        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed.
        EventBus.getInstance().with("BUS_KEY_SIMU_COLLEGE_COURSE_LIST_GROUP", Bundle::class.java)
            .observe(viewLifecycleOwner, Observer {
                val groupPosition = it?.getInt("IT_TYPE") ?: 0
                val childPosition = it?.getInt("IT_ID") ?: 0
                val entity = it?.getParcelable<SmCollegeCourseNewBody.Item>("IT_ENTITY")
                // The group is captured before the request. If loadCourses clears and refills
                // courseList meanwhile, the identity check in the callback drops the now stale
                // response.
                val tappedGroup = courseList.getOrNull(groupPosition)
                //加载文章
                showLoadingMsg("加载中...", false, false)
                SimuRequests.getCollegeSubjectInfo(
                    entity?.tabCode, entity?.subjectCode,
                    null, null, 3,
                    object : IReqNetFinished {
                        override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                            if (activity != null) {
                                // Runs once the response arrives, whatever the result, and pairs
                                // with the showLoadingMsg call above.
                                showLoadingDialog(null, 0)
                                if (result.isSuccess && result.mData != null) {
                                    val subjectBody = result.mData as SmCollegeSubjectBody
                                    // groupPosition and childPosition come from the event bundle
                                    // and default to 0 when it is null; they index courseList
                                    // directly, so the group seen at tap time must still be there.
                                    if (tappedGroup == null || courseList.getOrNull(groupPosition) !== tappedGroup) return
                                    // The fetched articles replace the childList of the tapped
                                    // course item. notifyDataSetChanged then redraws the whole
                                    // list.
                                    val item = tappedGroup.totalList?.get(childPosition)
                                    item?.childList = subjectBody.articleList

                                    adapter.notifyDataSetChanged()
                                }
                            }
                        }
                    })

                // Tracked as soon as the request is sent, without waiting for its result.
                AnalyticsHelper.trackEventVarargs(activity, "74310")
            })
    }

    override fun prepareData() {
        setPlayerLayout(requireView().findViewById<View>(R.id.player_layout) as SmCollegeAudioPlayerLayout)
    }

    override fun initData(bundleArgs: Bundle?) {
        // A non-empty argument code wins. Otherwise the code saved in onDestroy is used, and it
        // may be null.
        selectedTabCode = bundleArgs?.getString("IT_ID")
        if(StringUtils.isEmpty(selectedTabCode)){
            selectedTabCode = GlobalApp.getApp().getsF().getString("SF_SM_COLLEGE_LAST_TAB", null)
        }
        loadTabs()
    }

    override fun onDestroy() {
        super.onDestroy()
        //保存tab Code
        GlobalApp.getApp().getsF().edit().putString("SF_SM_COLLEGE_LAST_TAB", selectedTabCode).apply()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * TabMenu
     */
    private fun loadTabs(){
        SimuRequests.getCollegeTabCodes(1, object : IReqNetFinished {
            override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                // The activity is read once. If the fragment is detached when the response
                // arrives, nothing is done.
                val hostActivity = activity
                if(hostActivity != null){
                    if (result.isSuccess && result.mData != null) {
                        val body = result.mData as SmTabInfoBody
                        val tabList = body.tabList
                        if(!tabList.isNullOrEmpty()){
                            // The listener is registered before the tabs are added and selected
                            // below.
                            hostActivity.findViewById<VerticalTabLayout>(R.id.tab_layout).addOnTabSelectedListener(object : VerticalTabLayout.OnTabSelectedListener{
                                override fun onTabReselected(tab: TabView?, position: Int) {
                                    // Reselecting only reloads when the index differs from the
                                    // stored one. selectedTabCode is not changed here, so
                                    // loadCourses uses the existing code.
                                    if(selectedIndex != position){
                                        loadCourses()

                                        // Only positions 0 to 8 are tracked, each with its own
                                        // code from codeList74010.
                                        if(position <= 8){
                                            AnalyticsHelper.trackEventVarargs(activity, AnalyticsHelper.codeList74010[position])
                                        }
                                        selectedIndex = position
                                    }
                                }

                                override fun onTabSelected(tab: TabView, position: Int) {
                                    if(position != selectedIndex){
                                        selectedIndex = position
                                        // tabList is the list captured from this response, so
                                        // position indexes the same tabs that were added below.
                                        selectedTabCode = tabList[position].tabCode
                                        loadCourses()

                                        if(position <= 8){
                                            AnalyticsHelper.trackEventVarargs(activity, AnalyticsHelper.codeList74010[position])
                                        }
                                    }
                                }
                            })

                            // Holds the index of the tab whose code matched, or -1 if none matched
                            // yet.
                            var splitIndex = -1
                            //添加所有tab
                            for ((index, itemEntity) in tabList.withIndex()) {
                                hostActivity.findViewById<VerticalTabLayout>(R.id.tab_layout).addTab(QTabView(activity)
                                        .setIcon(ITabView.TabIcon.Builder()
                                                .setIconGravity(Gravity.START)
                                                .setIconMargin(DensityUtils.dip2px(8f))
                                                .setIconResId(R.drawable.xml_vertical_line_15_calendar_eb4547, 0)
                                                .build())
                                        .setTitle(ITabView.TabTitle.Builder().setContent(itemEntity.tabName)
                                                .build()))

                                // There is no break, so if several tabs share the code, the last
                                // one is selected.
                                if (TextUtils.equals(itemEntity.tabCode, selectedTabCode)) {
                                    hostActivity.findViewById<VerticalTabLayout>(R.id.tab_layout).setTabSelected(index)
                                    splitIndex = index
                                }
                            }

                            //默认显示上次显示的 tab
                            val fixedTabCode = GlobalApp.getApp().getsF().getString("SF_SM_COLLEGE_LAST_TAB", null)
                            if(splitIndex == -1 && !StringUtils.isEmpty(fixedTabCode)){
                                selectedTabCode = fixedTabCode
                                //查找上次的 tab
                                for ((index, itemEntity) in tabList.withIndex()) {
                                    if (TextUtils.equals(itemEntity.tabCode, selectedTabCode)) {
                                        hostActivity.findViewById<VerticalTabLayout>(R.id.tab_layout).setTabSelected(index)
                                        splitIndex = index
                                    }
                                }
                            }

                            // Falls back to the first tab. tabList is non-empty here because of
                            // the check above.
                            if(splitIndex == -1){
                                selectedTabCode = tabList[0].tabCode
                                hostActivity.findViewById<VerticalTabLayout>(R.id.tab_layout).setTabSelected(0)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Called only from the tab listener. Each call shows the loading message and replaces the list
     * with the response for selectedTabCode.
     */
    private fun loadCourses() {
        showLoadingMsg("加载中...", false, false)
        SimuRequests.getCollegeCourseList(selectedTabCode, 2, object : IReqNetFinished {
            override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                if(activity != null){
                    if (result.isSuccess && result.mData != null) {
                        val body = result.mData as SmCollegeCourseNewBody
                        // courseList holds at most one entry, the whole response body. An empty or
                        // null totalList leaves it empty, and the adapter still resets to show
                        // that.
                        courseList.clear()
                        if(!body.totalList.isNullOrEmpty()){
                            courseList.add(body)
                        }
                        adapter.reset()
                    }
                    // Outside the success check, so the loading state is closed on failure too, as
                    // long as the activity is present.
                    showLoadingDialog(null, 0)
                }
            }
        })
    }

    /**
     * 列表Item点击
     */
    private val itemClickListener = View.OnClickListener {
        // The item and group are read from tags that the adapter stores under AbsHbRecyAdapter's
        // keys.
        val item = it.getTag(AbsHbRecyAdapter.TAG_ITEM) as SmCollegeArticleItem
        val group = it.getTag(AbsHbRecyAdapter.TAG_GROUP) as SmCollegeCourseNewBody.Item
        val curIsPlaying = SmAudioPlayerMgr.getInstance().isPlaybackActive()

        // If the player already has an article list, the tapped article always plays. If not, a
        // tap on the article now playing pauses it. Any other tap plays the tapped article.
        if (SmAudioPlayerMgr.getInstance().hasArticleList()) {
            // Each play path calls slidePlayer(0) before playArticle. The pause path skips it.
            slidePlayer(0)//已经创建播放列表
            SmAudioPlayerMgr.getInstance().playArticle(item.articleId, item.linkUrl, item.title,
                group.tabCode, group.subjectCode, group.title, item.audioId)
        } else if (curIsPlaying) {//正在播放
            // Compares the tapped article's id with the player's current article id to choose
            // between pause and play.
            if(TextUtils.equals(SmAudioPlayerMgr.getInstance().getCurrentArticleId(), item.articleId)){//点击的文章是当前正在播放的文章, 暂停播放
                SmAudioPlayerMgr.getInstance().pause()
            }else{//播放点击的文章
                slidePlayer(0)
                SmAudioPlayerMgr.getInstance().playArticle(item.articleId, item.linkUrl,
                    item.title, group.tabCode, group.subjectCode, group.title, item.audioId)
            }
        }else{//播放点击的文章
            slidePlayer(0)
            SmAudioPlayerMgr.getInstance().playArticle(item.articleId, item.linkUrl, item.title,
                group.tabCode, group.subjectCode, group.title, item.audioId)
        }

        // Tracked after every tap, whichever branch ran.
        AnalyticsHelper.trackEventVarargs(activity, "74210")
    }

}
