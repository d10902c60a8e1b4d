/*
 * Drives the recommendation page of the college section: it fetches the home sections, the daily
 * record and the user's study summary, and fills a sparse array of sections keyed by type that the
 * adapter shows. loadUserData starts the home request and checkRecordCache, and every response
 * comes back to onReqNetFinished, which sets one loaded flag per request and refreshes the list
 * once home and study are both in. For a logged-in user the study request is made only after the
 * record step has finished or been skipped. Once record and study have both arrived, one dialog
 * chain starts: the daily record dialog, a level dialog or a questionnaire. The last record date
 * and the last study level are cached per user in tb_common.
 */
package com.evlavo.fund.simu.college

import android.app.Activity
import android.database.Cursor
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.collection.SparseArrayCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.args.LoginCallback
import com.evlavo.fund.base.args.LoginNavigator
import com.evlavo.fund.base.args.LoginResult
import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.db.DbHelper
import com.evlavo.fund.base.db.SqlExeObj
import com.evlavo.fund.base.entity.HomeItem
import com.evlavo.fund.base.push.PushHelper
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.rx.TransformerFactory2
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.widget.SmCollegeAudioPlayerLayout
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.SmAudioPlayerMgr
import com.evlavo.fund.simu.dialog.QuestionnaireManager
import com.evlavo.fund.simu.entity.SmCollegeHomeBody
import com.evlavo.fund.simu.entity.SmCollegeRecordBody
import com.evlavo.fund.simu.entity.SmCollegeStudyBody
import com.evlavo.fund.simu.entity.SmTabInfo
import com.evlavo.fund.user.UserCache
import com.evlavo.hbrefresh.layout.SmartRefreshLayout
import com.evlavo.hbrefresh.layout.api.RefreshEvent
import com.evlavo.hbrefresh.layout.listener.OnRefreshListener
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.DateUtils
import com.evlavo.lib.utils.NumberUtils
import io.reactivex.Completable
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 投教大学-推荐
 */
class FragSmCollegeRecommend : FragSmCollegeBase(), IReqNetFinished {

    /**
     * Daily record from the punch-card response. It stays null when that request fails or is
     * skipped because today's date is already cached, and that decides which dialog
     * onReqNetFinished shows.
     */
    private var recordBody: SmCollegeRecordBody? = null
    /**
     * Study summary. Its studyCardNum, parsed with 0 as the fallback, drives the level check both
     * after loading and on each record-report event.
     */
    private var studyBody: SmCollegeStudyBody? = null
    /**
     * Set only when the page opens standalone with the blocking loading message, and passed to the
     * daily record dialog as IT_VALUE_3.
     */
    private var loading = false
    /**
     * Each loaded flag is set when its response arrives, whether or not it succeeded, and is never
     * reset. After the first load, a pull-to-refresh therefore refreshes the list as soon as any
     * response returns.
     */
    private var homeLoaded = false
    /**
     * Also set directly when today's record date is already cached. For a logged-out user it stays
     * false, so the dialog chain never runs.
     */
    private var recordLoaded = false
    /**
     * Set directly by checkRecordCache for a logged-out user, because no study request is made
     * then.
     */
    private var studyLoaded = false
    /**
     * Guards the dialog chain so it runs once per fragment instance, even across refreshes.
     */
    private var dialogShown = false

    /**
     * Sections keyed by type: 1 is the study summary, 2 the recommendations, 3 the tabs, 4 the new
     * subjects and 5 an item with no data. SparseArrayCompat keeps its keys sorted, so walking it
     * by index gives the sections in type order, whatever order the responses arrive in. The
     * adapter holds this same instance, so changes appear after notifyDataSetChanged.
     */
    private var homeItems = SparseArrayCompat<HomeItem<Any>>()

    override fun getLayoutId(): Int {
        return R.layout.frag_sm_college_recommend_layout
    }

    override fun getSourceId(): Int {
        // Identifies this page to the audio player manager by its page-type value.
        return SmAudioPlayerMgr.PageType.PAGE_COLLEGE_RECOMMEND.value
    }

    override fun getRecyclerView(): RecyclerView {
        // Looked up from the view on each call, so it needs the fragment's view to exist.
        return requireView().findViewById(R.id.rc_college)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        val smartRefreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Only pull-to-refresh is enabled, and a refresh reruns the whole loadUserData sequence.
        smartRefreshLayout.setEnableLoadMore(false)
        smartRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshEvent) {
                loadUserData()
            }
        })

        val rc = requireView().findViewById<RecyclerView>(R.id.rc_college)
        rc.layoutManager = LinearLayoutManager(activity)
        rc.adapter = adapter
        // Any touch on the list hides the study hint. Returning false leaves the event to the
        // list, so scrolling and clicks still work.
        rc.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                val llHint = requireView().findViewById<LinearLayout>(R.id.lay_study_hint)
                if (llHint.visibility == View.VISIBLE) {
                    llHint.visibility = View.GONE
                }

                return false
            }
        })

        // When a record report is posted, the hint is shown only the first time, with a
        // shared-preference flag remembering that. The level check is then rerun if the user has
        // any study cards, so a new card can raise the level.
        EventBus.getInstance().with("BUS_KEY_SM_COLLEGE_RECORD_REPORT")
            .observe(viewLifecycleOwner, Observer<Any?> {
                if (!GlobalApp.getApp().getsF().getBoolean("SF_SM_COL_RECOM_HINT", false)) {
                    requireView().findViewById<LinearLayout>(R.id.lay_study_hint).visibility = View.VISIBLE
                    GlobalApp.getApp().getsF().edit().putBoolean("SF_SM_COL_RECOM_HINT", true).apply()
                }

                if (NumberUtils.parseIntOrDefault(studyBody?.studyCardNum, 0) > 0) {
                    checkStudyLevel(NumberUtils.parseIntOrDefault(studyBody?.studyCardNum, 0));
                }
            })
    }

    /**
     * Adds the custom toolbar content to the host's toolbar. It casts the activity to AtyEmpty and
     * is called only from the standalone branch of initData.
     */
    private fun addToolbar() {
        (activity as AtyEmpty).getToolbar().addView(
            LayoutInflater.from(activity).inflate(R.layout.layout_toolbar_sm_college, null),
            Toolbar.LayoutParams(-1, -2)
        )
    }

    override fun prepareData() {
        // Hands the audio player bar in this layout to the base class.
        val playerLayout = requireView().findViewById<SmCollegeAudioPlayerLayout>(R.id.player_layout)
        setPlayerLayout(playerLayout)
    }

    override fun initData(b: Bundle?) {
        // The test is against false, so a missing bundle takes the else branch. A false IT_FROM
        // means a standalone page with its own toolbar and a blocking loading message; anything
        // else shows the inline progress bar.
        if (b?.getBoolean("IT_FROM", false) == false) {
            addToolbar()
            loading = true
            showLoadingMsg("加载中...", false, false)
        } else {
            val pbLoading = requireView().findViewById<ProgressBar>(R.id.pb_college)
            pbLoading.visibility = View.VISIBLE
        }

        loadUserData()

        // With a null bundle this comparison is false. The audio sync observer is therefore
        // registered only when a bundle is present and IT_TYPE is true or absent.
        if (b?.getBoolean("IT_TYPE", true) == true) {
            observeAudioSync()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.sm_college_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Search opens with IT_FROM set to 2, while the subscribe item first goes through the
        // login check in onSubscribeClick.
        if (item.itemId == R.id.menu_search_black) {
            RouterHelper.launchFrag(
                this, "/sm/FragSmCollegeSearch",
                BundleBuilder.build("", "IT_FROM", 2, "IT_ID", null), 0
            )
        } else if (item.itemId == R.id.menu_college_sub) {
            onSubscribeClick()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPlayerStatusChanged(status: Bundle?) {
        val articleId = status?.getString("IT_ID")
        // The item shows as playing only while the player reports active and the manager holds no
        // article list; the adapter gets the article id to mark.
        var status = status?.getBoolean("IT_STATUS") == true
            && !SmAudioPlayerMgr.getInstance().hasArticleList()
        adapter.refresh(articleId, status)
    }

    private fun observeAudioSync() {
        // Forwards the string carried by the sync event to ArticlePlayObserver, for as long as the
        // view lifecycle owner is alive.
        EventBus.getInstance().with("BUS_KEY_SIMU_COL_AUDIO_SYNC_H5_PLAY", String::class.java)
            .observe(viewLifecycleOwner, ArticlePlayObserver)
    }

    /**
     * Built lazily on first use in initView. By then itemClickListener, declared below, is already
     * set, because property initializers run when the fragment is constructed.
     */
    private val adapter: AdpCollegeRecommend by lazy {
        AdpCollegeRecommend(activity, homeItems, itemClickListener)
    }
    /**
     * Dispatches on the TAG_TYPE tag read from the clicked view, with TAG_DATA, TAG_INDEX and
     * TAG_FLAG refining the action. Every known type first hides the study hint, and an unknown or
     * missing type does nothing.
     */
    private val itemClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            val type = v?.getTag(AbsHbRecyAdapter.TAG_TYPE) as? Int
            val entity = v?.getTag(AbsHbRecyAdapter.TAG_DATA)
            val index = v?.getTag(AbsHbRecyAdapter.TAG_INDEX) as? Int?
            val flag = v?.getTag(AbsHbRecyAdapter.TAG_FLAG) as? Boolean?
            when (type) {
                // Type 1 is the study summary: with the flag set it opens the study list,
                // otherwise it shows the regular-record dialog.
                1 -> {
                    val llHint = requireView().findViewById<LinearLayout>(R.id.lay_study_hint)
                    if (llHint.visibility == View.VISIBLE) {
                        llHint.visibility = View.GONE
                    }
                    if (flag == true) {
                        RouterHelper.launchFrag(
                            this@FragSmCollegeRecommend, "/sm/FragSmCollegeStudyList",
                            BundleBuilder.build("学习记录"), 0
                        )
                    } else {
                        SmCollegeRecordRegularDlg.FACTORY.create()
                            .show(childFragmentManager, null)
                    }
                }

                2 -> {
                    val llHint = requireView().findViewById<LinearLayout>(R.id.lay_study_hint)
                    if (llHint.visibility == View.VISIBLE) {
                        llHint.visibility = View.GONE
                    }
                    RouterHelper.launchFrag(
                        activity, "/sm/FragSmCourseCatalog",
                        BundleBuilder.build("课程目录"), 0
                    )
                }

                // Type 3: a set flag means the data is a link string, which PushHelper opens.
                // Otherwise the data is a tab, and its code picks the tracking event: CQTZ, ZCPZ,
                // or any other code, including a missing one.
                3 -> {
                    val llHint = requireView().findViewById<LinearLayout>(R.id.lay_study_hint)
                    if (llHint.visibility == View.VISIBLE) {
                        llHint.visibility = View.GONE
                    }
                    if (flag == true) {
                        PushHelper.show(activity, entity.toString(), null, true)
                        AnalyticsHelper.trackEventVarargs(activity, "76180")
                    } else {
                        val tabInfo = entity as? SmTabInfo
                        RouterHelper.launchFrag(
                            activity, "/sm/FragSmCollegeAllSubjectList",
                            BundleBuilder.build("", "IT_ID", tabInfo?.tabCode), 0
                        )
                        AnalyticsHelper.trackEventVarargs(activity,
                            if (TextUtils.equals(tabInfo?.tabCode, "CQTZ")) "76150"
                            else if (TextUtils.equals(
                                    tabInfo?.tabCode,
                                    "ZCPZ"
                                )
                            ) "76160" else "76170"
                        )
                    }
                }

                4 -> {
                    val llHint = requireView().findViewById<LinearLayout>(R.id.lay_study_hint)
                    if (llHint.visibility == View.VISIBLE) {
                        llHint.visibility = View.GONE
                    }
                    // Type 4 is a subject. An index of -2 opens the subject details page; any
                    // other index picks an article, and a missing index is read as 0.
                    if (entity is SmCollegeHomeBody.Subject) {
                        val subject = entity as SmCollegeHomeBody.Subject
                        if (index == -2) {
                            RouterHelper.launchFrag(
                                activity, "/sm/FragSmCollegeSubjectDetails",
                                BundleBuilder.build(
                                    "课程详情",
                                    "IT_ID", subject.subjectCode,
                                    "IT_TYPE", subject.tabCode
                                ), 0
                            )
                        } else {
                            // The audio path is taken when the flag is not set and the article
                            // type is not SP; otherwise PushHelper opens the article's link. For
                            // example, with no article list in the manager, tapping the article
                            // that is already playing pauses it, while tapping another article
                            // starts that one.
                            if (flag != true && !TextUtils.equals(
                                    "SP",
                                    subject?.articleList?.get(index ?: 0)?.type
                                )
                            ) {
                                // Read before any call changes the player, so the toggle compares
                                // against the state at the moment of the tap.
                                val playing = SmAudioPlayerMgr.getInstance().isPlaybackActive
                                // When the manager holds an article list, a tap always starts the
                                // article instead of toggling it.
                                if (SmAudioPlayerMgr.getInstance()
                                        .hasArticleList()
                                ) {
                                    slidePlayer(0)
                                    SmAudioPlayerMgr.getInstance().playArticle(
                                        subject?.articleList?.get(index ?: 0)?.articleId,
                                        subject?.articleList?.get(index ?: 0)?.linkUrl,
                                        subject?.articleList?.get(index ?: 0)?.contentTitle,
                                        subject.tabCode,
                                        subject.subjectCode,
                                        subject.title,
                                        subject?.articleList?.get(index ?: 0)?.audioId
                                    )
                                } else {
                                    if (playing && TextUtils.equals(
                                            SmAudioPlayerMgr.getInstance().currentArticleId,
                                            subject?.articleList?.get(index ?: 0)?.articleId
                                        )
                                    ) {
                                        SmAudioPlayerMgr.getInstance().pause()
                                    } else {
                                        slidePlayer(0)
                                        SmAudioPlayerMgr.getInstance().playArticle(
                                            subject?.articleList?.get(index ?: 0)?.articleId,
                                            subject?.articleList?.get(index ?: 0)?.linkUrl,
                                            subject?.articleList?.get(index ?: 0)?.contentTitle,
                                            subject.tabCode,
                                            subject.subjectCode,
                                            subject.title,
                                            subject?.articleList?.get(index ?: 0)?.audioId
                                        )
                                    }
                                }
                                // Tracked once for any audio tap, whether it started or paused
                                // playback.
                                AnalyticsHelper.trackEventVarargs(activity, "74210")
                            } else {
                                PushHelper.show(
                                    activity,
                                    subject?.articleList?.get(index ?: 0)?.linkUrl,
                                    null,
                                    true
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts the home request and the record check together. The user's hboneNo goes into the
     * requests and also keys the cache rows.
     */
    private fun loadUserData() {
        val cache = UserCache.getCurrentUser()
        SimuRequests.getCollegeHome(cache.hboneNo, 1, this)
        checkRecordCache()
    }

    /**
     * The branches match the 1, 2 and 3 passed as the last number to the home, punch-card and
     * my-study requests. The whole switch is skipped when the fragment has no activity, so no flag
     * is set in that case.
     */
    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>?) {
        activity?.let {
            when (result?.mReqOpt?.handleType) {
                1 -> {
                    homeLoaded = true
                    // The refresh animation stops whether or not the home call succeeded. On
                    // failure the previous sections stay as they were.
                    it.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    if (result != null && result.isSuccess && result.mData != null) {
                        val b = result.mData as SmCollegeHomeBody
                        // Each section is put under its type when its list is non-empty and
                        // removed otherwise. Only the tab section carries the module title and
                        // link.
                        setHomeSection(b.tabList, 3, b.courseModuleTitle, b.courseModuleUrl)
                        setHomeSection(b.recommendList, 2, "", "")
                        setHomeSection(b.subjectNewList, 4, "", "")
                        // The type 5 item is put after each successful home load, with no data.
                        homeItems.put(
                            5,
                            HomeItem(5, null)
                        )
                    }
                }

                2 -> {
                    recordLoaded = true
                    val cache = UserCache.getCurrentUser()
                    // The study request follows every record response, even a failed one, so the
                    // study step cannot start before the record step is done.
                    SimuRequests.getCollegeMyStudy(cache?.hboneNo, "1", "0", "0", 3, this)

                    if (result != null && result.isSuccess && result.mData != null) {
                        recordBody = result.mData as SmCollegeRecordBody
                    }
                }

                3 -> {
                    studyLoaded = true
                    if (result != null && result.isSuccess && result.mData != null) {
                        studyBody = result.mData as SmCollegeStudyBody
                        // The summary item is added only for a logged-in user. A failed study call
                        // leaves any earlier item 1 in place.
                        if (UserCache.getCurrentUser().isLogined) {
                            homeItems.put(
                                1,
                                HomeItem<Any>(1, studyBody)
                            )
                        }
                    }
                }
            }
        }

        // Stops here once the fragment is detached, because the steps below call requireView,
        // which throws when there is no view.
        if (activity == null || view == null) return
        // The list refreshes only when both home and study are in. For a logged-out user
        // studyLoaded is set by checkRecordCache, so the home response alone completes it.
        if (homeLoaded && studyLoaded) {
            val pbLoading = requireView().findViewById<ProgressBar>(R.id.pb_college)
            pbLoading.visibility = View.GONE
            showLoadingDialog(null, 0)
            adapter.notifyDataSetChanged()
        }

        // Starts exactly one chain: the daily record dialog when a record came back, else a level
        // check when the user has cards, else the questionnaire. For example, a cached date of
        // today leaves recordBody null, so a user with 3 cards goes to checkStudyLevel(3).
        if (studyLoaded && recordLoaded && !dialogShown) {
            dialogShown = true
            if (recordBody != null) {
                // Today's date is stored before the dialog shows, so a later load on the same day
                // skips the punch-card request.
                saveRecordDate()
                SmCollegeRecordEveryDayDlg.FACTORY
                    .create(
                        BundleBuilder.build(
                            "",
                            "IT_VALUE_3", loading,
                            "IT_ENTITY", recordBody
                        )
                    )
                    .show(childFragmentManager, "SmCollegeRecordDlg")
            } else if (NumberUtils.parseIntOrDefault(studyBody?.studyCardNum, 0) > 0) {
                checkStudyLevel(NumberUtils.parseIntOrDefault(studyBody?.studyCardNum, 0));
            } else {
                showRecommendDialog()
            }
        }
    }

    /**
     * A null list and an empty list both remove the section, so a section missing from the server
     * response also disappears from the list.
     */
    private fun setHomeSection(
            list: List<*>?, type: Int, title: String?, link: String?
    ) {
        if (list != null && list.isNotEmpty()) {
            val item = HomeItem<Any>(type, list)
            item.titleDes = title
            item.titleLink = link
            homeItems.put(type, item)
        } else {
            homeItems.remove(type)
        }
    }

    private fun onSubscribeClick() {
        val user = UserCache.getCurrentUser()
        if (user.isLogined) {
            openSubCenterList()
        } else {
            requestLoginForSubscribe()
        }
    }

    private fun requestLoginForSubscribe() {
        // The callback opens the subscription center only on RESULT_OK, so a cancelled login
        // leaves the page unchanged.
        LoginNavigator.launch(activity, null, 0, object : LoginCallback {
            override fun onResult(resultCode: Int, requestData: Bundle?, result: LoginResult?) {
                if (resultCode == Activity.RESULT_OK) {
                    openSubCenterList()
                }
            }
        }, 128)
    }

    private fun openSubCenterList() {
        RouterHelper.launchFrag(
            this, "/sm/FragSmCollegeSubCenterList",
            BundleBuilder.build("订阅中心"), 0
        )
    }

    /**
     * The query and the following request run inside a Completable composed with
     * computationMainTransformer. The stored value is a yyyyMMdd date. When it is missing,
     * unreadable or differs from today, the punch-card request (2) is made; otherwise the record
     * step counts as done and the study request (3) is made directly.
     */
    private fun checkRecordCache() {
        if (UserCache.getCurrentUser().isLogined) {
            Completable.fromAction {
                var cacheValue: String? = null
                var cursor: Cursor? = null
                try {
                    cursor = DbHelper.query(
                        "select value from tb_common where key=? and subkey = ?", arrayOf(
                            UserCache.getCurrentUser().hboneNo,
                            "sm_col_record"
                        )
                    )
                    cursor?.moveToFirst()
                    if (cursor != null && cursor.count > 0) {
                        // The value column holds bytes, so it is read as a blob and decoded as
                        // UTF-8, matching how saveRecordDate writes it.
                        cacheValue = cursor.getBlob(0)?.toString(Charsets.UTF_8)
                    }
                } catch (e: Exception) {
                    // A failed read leaves cacheValue null, which counts as no record and leads to
                    // the punch-card request.
                    e.printStackTrace()
                } finally {
                    DbHelper.closeCursor(cursor)
                }

                // The daily record is requested only once per day
                val currentDate = DateUtils.date2String(Date(), SimpleDateFormat("yyyyMMdd"))
                if (TextUtils.isEmpty(cacheValue)
                    || !TextUtils.equals(currentDate, cacheValue)
                ) {
                    SimuRequests.getCollegePunchCard(
                        UserCache.getCurrentUser().hboneNo,
                        2, this
                    )
                } else {
                    recordLoaded = true
                    SimuRequests.getCollegeMyStudy(
                        UserCache.getCurrentUser()?.hboneNo,
                        "1", "0", "0", 3,
                        this
                    )
                }
            }.compose(TransformerFactory2.computationMainTransformer())
                .subscribe()
        } else {
            // Logged-out users get no study request, so the flag is set here to let the home
            // response alone refresh the list.
            studyLoaded = true
        }
    }

    /**
     * Writes today's date as UTF-8 bytes in the value column, under the user's key and the
     * sm_col_record subkey, which checkRecordCache then reads back.
     */
    private fun saveRecordDate() {
        DbHelper.execute(
            SqlExeObj(
                "insert or replace into tb_common (key,subkey,value)values(?,?,?)",
                arrayOf(
                    UserCache.getCurrentUser().hboneNo,
                    "sm_col_record",
                    DateUtils.date2String(Date(), SimpleDateFormat("yyyyMMdd")).toByteArray()
                )
            )
        )
    }

    /**
     * Compares the level for studyNum with the level stored under sm_col_record_num, which is 0
     * when no row exists. A level from 1 to 5 that differs from the stored one is saved and
     * announced by the level dialog, whose dismissal then shows the questionnaire. An unchanged
     * level, or one outside 1 to 5, goes straight to the questionnaire. For example, stored 2 and
     * computed 3 saves 3 and shows the dialog with level 3; stored 3 and computed 3 shows the
     * questionnaire.
     */
    private fun checkStudyLevel(studyNum: Int) {
        Completable.fromAction {
            var cursor: Cursor? = null
            try {
                cursor = DbHelper.query(
                    "select state from tb_common where key=? and subkey = ?", arrayOf(
                        UserCache.getCurrentUser().hboneNo,
                        "sm_col_record_num"
                    )
                )
                cursor?.moveToFirst()
                var cacheValue = 0
                if (cursor != null && cursor.count > 0) {
                    cacheValue = cursor.getInt(0)
                }

                // Level reached by the current number of study cards
                val level = RemoteAccountHelper.normalize(studyNum)

                // Each branch fires only when the level differs from the cached one. A drop, such
                // as 4 stored and 2 computed, also counts as a change and shows the dialog.
                if (level == 1 && cacheValue != 1) {
                    cacheValue = 1
                } else if (level == 2 && cacheValue != 2) {
                    cacheValue = 2
                } else if (level == 3 && cacheValue != 3) {
                    cacheValue = 3
                } else if (level == 4 && cacheValue != 4) {
                    cacheValue = 4
                } else if (level == 5 && cacheValue != 5) {
                    cacheValue = 5
                } else {
                    showRecommendDialog()
                    return@fromAction
                }

                saveStudyLevel(cacheValue)
                showStudyLevelDialog(studyNum, cacheValue)
            } catch (e: java.lang.Exception) {
                // Any failure in the query or the save ends the chain here, with no dialog shown.
                e.printStackTrace()
            } finally {
                DbHelper.closeCursor(cursor)
            }

        }.compose(TransformerFactory2.computationMainTransformer())
            .subscribe()
    }

    /**
     * Stores the level in the state column rather than value, because that is the column
     * checkStudyLevel reads.
     */
    private fun saveStudyLevel(value: Int) {
        DbHelper.execute(
            SqlExeObj(
                "insert or replace into tb_common (key,subkey,state)values(?,?,?)",
                arrayOf(
                    UserCache.getCurrentUser().hboneNo,
                    "sm_col_record_num",
                    value
                )
            )
        )
    }

    /**
     * Called from the background action, so the dialog is built and shown through runOnUiThread,
     * with 500 passed as its second argument. It is not shown if the activity is gone or
     * finishing.
     */
    private fun showStudyLevelDialog(cardNumber: Int, level: Int) {
        GlobalApp.getApp().runOnUiThread({
            var dialog = SmCollegeStudyLevelDlg.FACTORY.newInstance(
                BundleBuilder.build("", "IT_ID", level, "IT_VALUE_1", cardNumber)
            )
            dialog.dismissListener = (object : SmCollegeStudyLevelDlg.DismissListener {
                override fun onDismissed() {
                    showRecommendDialog()
                }
            })
            if (activity != null && !requireActivity().isFinishing) dialog?.show(childFragmentManager, null)
        }, 500)
    }

    /**
     * Ends every dialog chain by showing the questionnaire on the main thread, but only while the
     * activity is present and not finishing.
     */
    private fun showRecommendDialog() {
        GlobalApp.getApp().runOnUiThread({
            if (activity != null && !requireActivity().isFinishing) {
                QuestionnaireManager.showDialog(childFragmentManager, "11")
            }
        }, 0)
    }
}
