/*
 * Runs a screen for followed people with two paged streams, tracks and articles, and a list of
 * recommended people. loadPage and checkHotRecommend ask PersonageVM to post results into the
 * SingleLiveEvents held in events. The public on…Result methods take the same types those events
 * carry, and they update the lists, totals and page counters. onCreate must run before anything
 * else, because it creates the lateinit observable fields and events.expand that later methods
 * read. hasMore decides which stream loadMoreCommand pages.
 */
package com.evlavo.fund.simu.personage.vm

import android.app.Application
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.constants.SharedPrefsHelper
import com.evlavo.fund.base.constants.SharedPrefsHelper.applyEdit
import com.evlavo.fund.base.utils.SingleLiveEvent
import com.evlavo.fund.base.vm.BaseViewModel
import com.evlavo.fund.base.vm.callback.Action
import com.evlavo.fund.base.vm.callback.ConditionalCallback
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.IconUrl
import com.evlavo.fund.simu.entity.PersonageArticleItem
import com.evlavo.fund.simu.entity.PersonageAttention
import com.evlavo.fund.simu.entity.PersonageDetailTrack
import com.evlavo.fund.simu.entity.PersonageItem
import com.evlavo.fund.simu.entity.PersonageItems
import com.evlavo.fund.simu.entity.PersonageTracks
import com.evlavo.fund.simu.personage.ArticleNavigator
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.SysUtils

/**
 * 人物关注
 *
 */
class CharacterAttentionVM(app: Application) : BaseViewModel<PersonageVM>(app) {
    /**
     * These three fields are assigned only in onCreate, so reading them earlier throws.
     */
    lateinit var expandVisible: ObservableField<Boolean>
    lateinit var bottomExpandVisible: ObservableField<Boolean>
    lateinit var emptyVisible: ObservableField<Boolean>
    /**
     * Parsed from getFollowContentSize and compared with articles.size to tell the screen whether
     * more articles remain.
     */
    private var articleTotal = 0// 评论总数
    var trackTotal = 0// 动态总数
    /**
     * When true, loadMoreCommand pages tracks; otherwise it pages articles. onTracksLoaded clears
     * it once a page comes back empty or tracks reaches trackTotal.
     */
    var hasMore = false// 标示动态是否需要加载更多， false无更多

    /**
     * Cleared by the first loadPage that runs for a logged-in user, so reloadIfEmpty does nothing
     * before that.
     */
    private var isFirstLoad = true

    /**
     * Sent as a string with every track, attention and recommendation request.
     */
    private val pageSize = 20
    private var attentionPage = 1 // 关注页码
    private var trackPage = 1 // 动态页码

    val articles = ArrayList<PersonageArticleItem>()
    val tracks = ArrayList<PersonageDetailTrack>()
    val persons = ArrayList<PersonageItem>()


    /**
     * 刷新重新加载
     */
    val refreshCommand = ConditionalCallback<Void>(Action {
        // loadPage(2) would reset both counters anyway; resetting here keeps the counters
        // consistent even when loadPage skips the load for a logged-out user.
        attentionPage = 1
        trackPage = 1
        loadPage(2)
    })

    /**
     * 加载更多
     */
    val loadMoreCommand = ConditionalCallback<Void>(Action {
        // Exactly one counter advances. Type 4 does not reset pages, so with hasMore false and
        // attentionPage 1 the counter becomes 2 and loadPage requests only attention page "2". A
        // null result later moves the counter back.
        if (hasMore) {
            trackPage++
        } else {
            attentionPage++
        }
        loadPage(4)
    })

    /**
     * 热荐-加号，添加人员数据
     */
    val expandClickListener = View.OnClickListener {
        // Request code 1 identifies this result when the recommendation screen returns.
        startFragmentForResult("/sm/FragTabHotRecommend", BundleBuilder.of(""), 1)
    }

    /**
     * 动态展开/收起的显示状态
     */
    val trackEntity: TrackEntity by lazy { TrackEntity() }

    /**
     * 对应的界面可自行注册订阅，统一的事件处理类
     */
    val events: CharacterEvents by lazy { CharacterEvents() }

    /**
     * expand is lateinit and created in onCreate; the other events exist as soon as this object is
     * built.
     */
    class CharacterEvents {
        /**
         * 展开收起动态，true-展开， false-收起
         */
        lateinit var expand: MutableLiveData<Boolean>
        /**
         * 当用户登录成功，回调设置人物动态数据事件
         */
        var tracksEvent = SingleLiveEvent<PersonageTracks?>()
        /**
         * 当用户登录成功，回调设置人物关注、评论数据事件
         */
        var attentionEvent = SingleLiveEvent<PersonageAttention?>()
        /**
         * 回调设置推荐人员数据事件
         */
        var itemsEvent = SingleLiveEvent<PersonageItems>()
        /**
         * 通知界面加载结果，[0]-是否为动态数据，[1]-是否已无更多
         */
        var stateEvent = SingleLiveEvent<Array<Boolean>>()
        /**
         * 通知界面清空关注的人员数据
         */
        var clearEvent = SingleLiveEvent<Void>()
        /**
         * 选择了页签的事件
         */
        var tabEvent = SingleLiveEvent<List<Int>>()
        /**
         * 关注人员的头像列表
         */
        var iconsEvent = SingleLiveEvent<List<IconUrl>>()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // expand must exist before onTracksLoaded or toggleTrackExpand read its value.
        events.expand = MutableLiveData()
        events.expand.value = false
        trackEntity.textDrawable = (getApplication<GlobalApp>().resources?.getDrawable(R.drawable.arrow_down_full))

        expandVisible = ObservableField(true)
        bottomExpandVisible = ObservableField(false)
        emptyVisible = ObservableField(false)

        // Runs before the login check, so a logged-out user still gets the general recommendation
        // list, fetched by attentionPage.
        checkHotRecommend(false)
        val inf = UserCache.getCurrentUser()
        if (!inf.isLogined()) {
            setEmptyState(true)
        } else {
            setEmptyState(false)
            loadPage(2)
        }
    }

    private fun loadTracks(hboneNo: String?, trackId: String?, page: String?) {
        (this.mModel as PersonageVM).loadTracks(
            events.tracksEvent,
            hboneNo, trackId,
            page, pageSize.toString()
        )
    }

    private fun loadAttention(hboneNo: String?, page: String?) {
        (this.mModel as PersonageVM).loadAttention(
            events.attentionEvent,
            hboneNo, page, pageSize.toString()
        )
    }

    private fun loadPersons(page: String?) {
        (this.mModel as PersonageVM).loadItems(events.itemsEvent, "", page, pageSize.toString(), "2", null)
    }

    private fun loadPersonsFor(hboneNo: String?) {
        (this.mModel as PersonageVM).loadItemsById(events.itemsEvent, hboneNo)
    }

    /**
     * 加载数据
     *
     * @param type 2-重置页码后重新加载
     */
    fun loadPage(type: Int) {
        // Nothing loads unless a user is logged in. With both counters at 1 the tracks and
        // attention requests both go out; otherwise only the stream chosen by hasMore is
        // requested.
        if (UserCache.getCurrentUser() != null) {
            val inf = UserCache.getCurrentUser()
            if (inf.isLogined()) {
                if (2 == type) {
                    attentionPage = 1
                    trackPage = 1
                }
                isFirstLoad = false

                when {
                    attentionPage == 1 && trackPage == 1 -> {
                        // lastTrackId is the nowTime from the previous tracks result, set in
                        // onTracksResult.
                        loadTracks(UserCache.getCurrentUser().getHboneNo(), ArticleNavigator.lastTrackId, trackPage.toString())
                        loadAttention(UserCache.getCurrentUser().getHboneNo(), attentionPage.toString())
                    }
                    hasMore -> loadTracks(UserCache.getCurrentUser().getHboneNo(), ArticleNavigator.lastTrackId, trackPage.toString())
                    else -> loadAttention(UserCache.getCurrentUser().getHboneNo(), attentionPage.toString())
                }
            }
        }
    }

    /**
     * 检测是否需要加载推荐人员
     *
     * @param force true-强制重新加载推荐列表，  false-检测最新的版本号而定
     */
    private fun checkHotRecommend(force: Boolean) {
        // For a logged-in user without force, the per-user list loads only when the stored
        // "SF_HOT_RECOMMEND" value is empty or differs from the app's version name. A forced call
        // or a logged-out user gets the paged general list instead.
        val prefs = SharedPrefsHelper.getPrefs()
        val lastVersion = prefs.getString("SF_HOT_RECOMMEND", "")
        val inf = UserCache.getCurrentUser()
        if (inf.isLogined() && !force) {
            if (StringUtils.isEmpty(lastVersion) || !StringUtils.isEqual(lastVersion, SysUtils.getVersionName(getApplication<Application>()))) {
                loadPersonsFor(UserCache.getCurrentUser().getHboneNo())
            }
        } else {
            loadPersons(attentionPage.toString())
        }
    }

    /**
     * A null result rolls trackPage back, so the next load-more asks for the same page again.
     */
    fun onTracksResult(t: PersonageTracks?) {
        if (t != null) {
            val (total, nowTime, tracks) = t
            trackTotal = NumberUtils.parseIntOrDefault(total, 0)
            if (trackPage == 1) {
                events.tabEvent.value = arrayListOf(2)
                // For example, a total of "3" shows the expand control, while "2" or an
                // unparseable total (parsed as 0) hides it.
                expandVisible.set(trackTotal > 2)
            }

            val prefs = SharedPrefsHelper.getPrefs()
            // nowTime is saved to prefs and lastTrackId before the list updates, so the next
            // tracks request passes it.
            SharedPrefsHelper.applyEdit(prefs) { putString("SF_PERSONAGE_UPDATE_LAST_TIME", nowTime) }
            ArticleNavigator.lastTrackId = nowTime

            onTracksLoaded(tracks)
        } else {
            if (trackPage > 1) {
                trackPage--
            }
        }
    }

    /**
     * A null result rolls attentionPage back, so the same page is requested again.
     */
    fun onAttentionResult(t: PersonageAttention?) {
        if (t != null) {
            articleTotal = NumberUtils.parseIntOrDefault(t.getFollowContentSize(), 0)
            if (attentionPage == 1) {
                // On the first page, having at least one followed person hides the empty state and
                // rechecks recommendations by version. Having none clears articles, shows the
                // empty state and forces the general recommendation list.
                if (t.getFollowPersonList() != null && t.getFollowPersonList().size > 0) {
                    setEmptyState(false)
                    events.iconsEvent.value = t.getIconList()
                    checkHotRecommend(false)
                } else {
                    articles.clear()
                    setEmptyState(true)
                    checkHotRecommend(true)
                }
                // Tab 2 is picked only if tracks already holds items, so the choice depends on
                // whether the tracks result arrived first.
                events.tabEvent.value = arrayListOf(if (tracks.size != 0) 2 else 1)
            }

            onArticlesLoaded(t.getFollowContentList())
        } else {
            if (attentionPage > 1) {
                attentionPage--
            }
        }
    }

    /**
     * A non-null result replaces persons completely; a null result keeps the old list.
     */
    fun onPersonsResult(t: PersonageItems?) {
        if (t != null) {
            persons.clear()
            if (t.getPersonList() != null && t.getPersonList().size > 0) {
                persons.addAll(t.getPersonList())
            }
        }
    }

    private fun onTracksLoaded(data: List<PersonageDetailTrack>?) {
        if (data != null) {
            // On the first page, the first two tracks are marked expanded. If the list is
            // currently expanded, toggleTrackExpand flips it back to collapsed.
            if (trackPage == 1) {
                tracks.clear()
                if (!data.isEmpty()) {
                    data[0].isExpand = true
                }
                if (data.size > 1) {
                    data[1].isExpand = true
                }
                if (events.expand.value == true) {
                    toggleTrackExpand()
                }
            }
            tracks.addAll(data)
        }

        // With trackTotal 25 and pageSize 20, page 2 brings tracks to 25, which meets the total,
        // so hasMore becomes false.
        if (data == null || data.isEmpty() || tracks.size >= trackTotal) {
            hasMore = false
        }

        val noMore = data == null || data.isEmpty() || articles.size >= articleTotal
        events.stateEvent.setValue(arrayOf(true, noMore))
    }

    private fun onArticlesLoaded(data: List<PersonageArticleItem>?) {
        if (data != null) {
            // Only page 1 replaces the list; later pages append.
            if (attentionPage == 1)
                articles.clear()

            val prefs = SharedPrefsHelper.getPrefs()
            // The two prefs flags mark the first and second item of every page as newest, not just
            // page 1.
            if (data.isNotEmpty() && prefs.getBoolean("SF_CHARACTER_ARTICLE_NEW_1", false)) {
                data[0].setNewest(true)
            }
            if (data.size > 1 && prefs.getBoolean("SF_CHARACTER_ARTICLE_NEW_2", false)) {
                data[1].setNewest(true)
            }
            articles.addAll(data)
        }
        // Array slot 0 is false for article data. No-more is true on an empty or null page, or
        // when the total is reached, e.g. articleTotal 20 after one full page of 20.
        events.stateEvent.setValue(arrayOf(false, data == null || data.isEmpty() || articles.size >= articleTotal))
    }

    fun toggleTrackExpand() {
        // A null value counts as collapsed, so the first toggle expands.
        events.expand.value = !(events.expand.value ?: false)
        // Expanding marks every loaded track read before the label and arrow change.
        if (events.expand.value == true) {
            markTracksRead()
        }
        trackEntity.expandText = (if (events.expand.value == true) "收起更多" else "加载更多")
        trackEntity.textDrawable = (
                if (events.expand.value == true)
                    getApplication<GlobalApp>().resources?.getDrawable(R.drawable.arrow_up)
                else
                    getApplication<GlobalApp>().resources?.getDrawable(R.drawable.arrow_down_full))
        // The margin is 10dp when expanded and -15dp when collapsed.
        trackEntity.marginTop = (if (events.expand.value == true) DensityUtils.dp2px(10f) else DensityUtils.dp2px(-15f))
        bottomExpandVisible.set(events.expand.value == true)
    }

    fun markTracksRead() {
        for (track in tracks) {
            // Only values that are not already "0" are rewritten.
            if (!StringUtils.isEqual(track.isNew, "0")) {
                track.isNew = "0"
            }
        }
    }

    /**
     * 非首次加载且无文章数据时重新加载
     */
    fun reloadIfEmpty() {
        if (!isFirstLoad && articles.size == 0) {
            loadPage(2)
        }
    }

    /**
     * clearEvent fires only when the empty state is shown; hiding it leaves the followed data
     * alone.
     */
    private fun setEmptyState(isEmpty: Boolean) {
        emptyVisible.set(isEmpty)
        if (!isEmpty) return

        events.clearEvent.value = null
    }
}
