/*
 * Shows a person's profile page, with a collapsing header above three fixed tabs for viewpoints,
 * topics and comments. initData builds the pager at once and then requests the detail with this
 * fragment as the callback. onReqNetFinished routes each response by its handle type: a detail
 * binds the header and then runs the visit tip and the automatic follow, and a list fills the
 * related-people row. personageDetail is shared by all of these and is null until a detail request
 * succeeds, so most methods assume that order. Follow changes go through toggleFollow, which
 * updates the detail, the follow store and the attention bus together.
 */
package com.evlavo.fund.simu.personage

import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.GsonUtils
import com.evlavo.dialog.DialogManager
import com.evlavo.fund.base.FundApp
import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.args.LoginCallback
import com.evlavo.fund.base.args.LoginNavigator
import com.evlavo.fund.base.args.LoginResult
import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.constants.SharedPrefsHelper
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.base.utils.ImageLoader
import com.evlavo.fund.base.widget.SpacesItemDecoration
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.net.util.HandleErrorMgr
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.archive.mask.MaskHelper
import com.evlavo.fund.simu.entity.CharacterDetailTips
import com.evlavo.fund.simu.entity.PersonageDetailHb
import com.evlavo.fund.simu.entity.PersonageItem
import com.evlavo.fund.simu.entity.PersonageItems
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.adp.AbsFragPageAdp
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.DateUtils
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.DebouncedClickListener
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StatusBarUtils
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.SysUtils
import com.evlavo.share.entity.WorkWeixinEntity

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs
import kotlin.math.ceil
import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken

class FragCharacterDetailHB : AbsHbFrag(), IReqNetFinished {

    private var personId: String? = null
    /**
     * Null until a REQ_TYPE_DETAIL response succeeds; many methods apply !! to it, so they must
     * only run after that.
     */
    private var personageDetail: PersonageDetailHb? = null
    /**
     * True when IT_STATUS is "1"; followPersonage then follows automatically once the detail
     * loads.
     */
    private var isFollowEntry: Boolean = false
    /**
     * Titles of the three pages. Entries are rewritten with counts, and the adapter reads them for
     * its page and tab titles, so the array always has three elements.
     */
    private val tabTitles = arrayOf("观点", "话题", "点评")

    override fun getLayoutId(): Int {
        return R.layout.frag_character_detail_hb
    }

    override fun initView(view: View, bundle: Bundle?) {
        if (activity is AtyEmpty) {
            (activity as AtyEmpty).setToolbarVisible(false)
        }
        StatusBarUtils.setLightStatusBar(activity, true)

        // The toolbar is moved down by the status bar height; every view here is found through
        // requireView, so this code needs the fragment's view to exist.
        var toolbar = requireView().findViewById<Toolbar>(R.id.my_toolbar)!!
        val params = toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
        params.setMargins(0, SysUtils.getStatusBarHeight(activity), 0, 0)
        toolbar = requireView().findViewById<Toolbar>(R.id.my_toolbar)!!
        toolbar.layoutParams = params

        // The hidden toolbar is made status bar plus toolbar height tall, so it covers the same
        // strip as the pushed-down toolbar.
        toolbar = requireView().findViewById<Toolbar>(R.id.my_toolbar_hide)!!
        toolbar.layoutParams.height =
            (SysUtils.getStatusBarHeight(activity) + resources.getDimension(R.dimen.toolbar_height)).toInt()

        /**渐显动画*/
        val fadeIn =AlphaAnimation(0f, 1f).apply {
            this.duration = 600
        }
        val layoutAppbar = requireView().findViewById<AppBarLayout>(R.id.lay_appbar)!!
        // An offset of 0 hides the bar; 50dp or more collapsed reveals it with the fade, and any
        // smaller offset hides it. The title is copied from personageDetail only at reveal time,
        // so before the detail loads it keeps its layout text.
        layoutAppbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(p0: AppBarLayout?, p1: Int) {
                if (p1 == 0){
                    if (requireView().findViewById<Toolbar>(R.id.my_toolbar_hide)!!.visibility != View.GONE){
                        fadeIn.cancel()
                        requireView().findViewById<Toolbar>(R.id.my_toolbar_hide)!!.visibility = View.GONE
                    }
                }else if (abs(p1) >= DensityUtils.dp(50f)){
                    if (requireView().findViewById<Toolbar>(R.id.my_toolbar_hide)!!.visibility != View.VISIBLE){
                        if (personageDetail != null){
                            requireView().findViewById<TextView>(R.id.tv_page_title_hide)!!.text = personageDetail!!.personName
                        }
                        requireView().findViewById<Toolbar>(R.id.my_toolbar_hide)!!.visibility = View.VISIBLE
                        requireView().findViewById<Toolbar>(R.id.my_toolbar_hide)!!.startAnimation(fadeIn)
                    }
                }else {
                    if (requireView().findViewById<Toolbar>(R.id.my_toolbar_hide)!!.visibility != View.GONE){
                        fadeIn.cancel()
                        requireView().findViewById<Toolbar>(R.id.my_toolbar_hide)!!.visibility = View.GONE
                    }
                }
            }
        })
    }

    override fun initData(bundle: Bundle?) {
        // A missing bundle or key gives null, which counts as empty and closes the activity.
        personId = bundle?.getString("IT_ID", "") ?: null
        isFollowEntry = StringUtils.equals(bundle?.getString("IT_STATUS", "0") ?: null, "1")

        if (StringUtils.isEmpty(personId)) {
            activity?.finish()
            return
        }
        // The pager is set up before the request, so the three tabs exist with plain titles until
        // bindPersonageViews writes the counts into them.
        setupViewPager()
        showNetError()

        requestPersonageDetail()
        observeTabChange()

    }

    private fun setupViewPager() {
        val page = AdpFragPage(activity, childFragmentManager)
        requireView().findViewById<ViewPager>(R.id.view_pager)!!.adapter = page
        requireView().findViewById<TabLayout>(R.id.tab_layout)!!
            .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.view_pager)!!)
        requireView().findViewById<ViewPager>(R.id.view_pager)!!
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(p0: Int) {

                }

                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

                }

                override fun onPageSelected(p0: Int) {
                    when (p0) {
                        0 -> AnalyticsHelper.trackEventVarargs(activity, "77880")
                        1 -> AnalyticsHelper.trackEventVarargs(activity, "77860")
                        else -> AnalyticsHelper.trackEventVarargs(activity, "77870")
                    }
                }

            })
    }

    private fun observeTabChange() {
        // Comment counts can also arrive on this bus key; the observer is tied to this fragment's
        // lifecycle.
        EventBus.getInstance().channel<String>("BUS_KEY_SM_CHARACTER_DETAIL_TAB", String::class.java)
            .observe(this, object : Observer<String> {
                override fun onChanged(o: String) {
                    setCommentTab(o)
                }

                // Only positive counts are applied, so a zero or unparsable value keeps the
                // current comment tab title. If personageDetail has not loaded yet, only the tab
                // title is updated.
                private fun setCommentTab(s: String) {
                    if (NumberUtils.parseIntOrDefault(s, 0) > 0) {
                        personageDetail?.commentCount = s
                        tabTitles[2] = "点评($s)"
                        requireView().findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(2)?.text = tabTitles[2]
                    }
                }
            })
    }

    private fun requestPersonageDetail() {
        // The response comes back to onReqNetFinished tagged REQ_TYPE_DETAIL. A current user is
        // needed for hboneNo.
        SimuRequests.getPersonageDetailHb(personId, UserCache.getCurrentUser().hboneNo, null, null, null,
                REQ_TYPE_DETAIL, this)
    }

    private fun syncFollowToServer() {
        // Requests person relations with 2 and this fragment as the callback, so the response also
        // ends up in onReqNetFinished. toggleFollow calls it after a follow when asked to.
        SimuRequests.getPersonRelation(UserCache.getCurrentUser().hboneNo, personId, 2, this)
    }

    /**
     * Ignores responses once the activity is finishing. Otherwise it clears the error view and
     * branches on the handle type given when the request was made; any other type is dropped.
     */
    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        activity?.let {
            if (it.isFinishing) {
                return
            }
            dismissException()
            val handleType = result.mReqOpt.handleType
            when (handleType) {
                // A failed or empty detail hides the header and the pager in favour of the empty
                // message. A success binds the views first, because showFollowTips and
                // followPersonage read the stored detail.
                REQ_TYPE_DETAIL -> if (result.isSuccess && result.mData != null) {
                    personageDetail = result.mData as PersonageDetailHb
                    bindPersonageViews()
                    showFollowTips()
                    followPersonage()
                } else {
                    requireView().findViewById<AppBarLayout>(R.id.lay_appbar)!!.visibility = View.GONE
                    requireView().findViewById<ViewPager>(R.id.view_pager)!!.visibility = View.GONE
                    showMessageView("暂无数据", resources.getDrawable(R.drawable.materials_empty))
                }

                // A failed list response is ignored and leaves the recommendation block as it was.
                REQ_TYPE_LIST -> if (result.isSuccess && result.mData != null) {
                    showRecommendList((result.mData as PersonageItems).personList)
                }
            }
        }
    }

    /**自动关注*/
    private fun followPersonage() {
        // Automatic follow for entries with IT_STATUS "1". An already followed person gets only a
        // toast. The request passes false as the current state, and success sets the flag and
        // count locally without posting an attention event.
        if (isFollowEntry && UserCache.getCurrentUser() != null && UserCache.getCurrentUser().isLogined) {
            if (personageDetail!!.isFollowed) {
                AppLog.showToast("您已关注该人物")
                return
            }

            val dialog = DialogManager()
            dialog.showDialog(activity, DialogManager.Builder(getString(R.string.loading), true, true), 0)
            SimuRequests.updatePersonFocus(personageDetail!!.personId, UserCache.getCurrentUser().hboneNo, false, 0, object : IReqNetFinished {
                override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                    dialog.dismissAll(activity)
                    if (result.isSuccess) {
                        personageDetail!!.isFollow = "1"
                        val count = NumberUtils.parseIntOrDefault(personageDetail!!.followCount, 0)
                        personageDetail!!.followCount = (count + 1).toString()
                        refreshFollowViews()
                    } else {
                        HandleErrorMgr.handTradeErr(result.mErr, true)
                    }
                }
            })
        }
    }

    private fun bindPersonageViews() {
        requireView().findViewById<AppBarLayout>(R.id.lay_appbar)!!.visibility = View.VISIBLE
        requireView().findViewById<ViewPager>(R.id.view_pager)!!.visibility = View.VISIBLE

        // Each title carries its count only when the count parses to a positive number. The array
        // and the visible tab are updated together, so the adapter's titles match what is shown.
        if (NumberUtils.parseIntOrDefault(personageDetail!!.viewCount, 0) > 0) {
            tabTitles[0] = "观点(${personageDetail!!.viewCount})"
        } else {
            tabTitles[0] = "观点"
        }
        requireView().findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(0)?.text = tabTitles[0]
        if (NumberUtils.parseIntOrDefault(personageDetail!!.htCount, 0) > 0) {
            tabTitles[1] = "话题(${personageDetail!!.htCount})"
        } else {
            tabTitles[1] = "话题"
        }
        requireView().findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)?.text = tabTitles[1]
        if (NumberUtils.parseIntOrDefault(personageDetail!!.commentCount, 0) > 0) {
            tabTitles[2] = "点评(${personageDetail!!.commentCount})"
        } else {
            tabTitles[2] = "点评"
        }
        requireView().findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(2)?.text = tabTitles[2]


        requireView().findViewById<ImageView>(R.id.iv_v)!!.visibility = if (personageDetail!!.isV()) View.VISIBLE else View.GONE

        requireView().findViewById<TextView>(R.id.tv_name)!!.text =
                FormatUtils.orDefault(personageDetail!!.personName, 0, "--")
        refreshFollowViews()
        requireView().findViewById<LinearLayout>(R.id.lay_attention)!!.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                // Mode 2 for a person already followed, 1 otherwise. Success goes through
                // toggleFollow(true, true), which applies only a follow and then requests
                // relations.
                val dlg = SmCharacterAttentionDlg.newInstance(if (personageDetail!!.isFollowed) 2 else 1, personageDetail!!.followCount, personageDetail!!.personId, personageDetail!!.personName)
                dlg.setCallback(object : SmCharacterAttentionDlg.AttentionCallback {
                    override fun onSuccess() {
                        toggleFollow(true, true)
                    }
                })
                dlg.show(childFragmentManager, null)
            }
        })

        requireView().findViewById<LinearLayout>(R.id.lay_support)!!.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                // Mode 3 is the like dialog; on success the like count goes up by one locally and
                // is reformatted.
                val dlg = SmCharacterAttentionDlg.newInstance(3, personageDetail!!.thumCount, personageDetail!!.personId, personageDetail!!.personName)
                dlg.setCallback(object : SmCharacterAttentionDlg.AttentionCallback {
                    override fun onSuccess() {
                        val count = NumberUtils.parseIntOrDefault(personageDetail!!.thumCount, 0) + 1
                        personageDetail!!.thumCount = count.toString()
                        // For 10001, ceil(10.001) is 11, and dividing by 10 gives 1.1, which is
                        // rounded to one decimal and suffixed with "万"; 9999 and below are shown
                        // as plain numbers.
                        val shareStr = if (count > 9999) {
                            val wan = ceil(count.toDouble() / 1000).toInt() / 10f
                            NumberUtils.round(wan, 1).toString() + "万"
                        } else {
                            count.toString()
                        }
                        requireView().findViewById<TextView>(R.id.tv_support_amount)!!.text = shareStr
                    }
                })
                dlg.show(childFragmentManager, null)
            }
        })
        // The main button passes true, so after a successful change toggleFollow requests
        // relations; the toolbar button passes false.
        requireView().findViewById<TextView>(R.id.tv_attention)!!.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                followIfLoggedIn(true)
            }
        })
        requireView().findViewById<TextView>(R.id.tv_attention_toolbar_hide)!!.setOnClickListener(object : DebouncedClickListener(){
            override fun onDebouncedClick(view: View) {
                followIfLoggedIn(false)
            }
        })
    }

    /**
     * After a login, the change is sent only if a user is now logged in and the person is still
     * not followed, so a login never turns into an unfollow.
     */
    private fun followIfLoggedIn(follow:Boolean) {
        if (UserCache.getCurrentUser() == null || !UserCache.getCurrentUser().isLogined) {
            LoginNavigator.launch(activity, null, 0, object : LoginCallback {
                override fun onResult(mActCode: Int, b: Bundle?, mData: LoginResult?) {
                    if (UserCache.getCurrentUser().isLogined && !personageDetail!!.isFollowed) {
                        submitFollowChange(follow)
                    }
                }
            }, 128)
        } else {
            submitFollowChange(follow)
        }
    }

    /**
     * Sends the current follow flag. On success the local state flips in either direction, and
     * syncRelation only decides whether relations are requested when the flip is a follow.
     */
    private fun submitFollowChange(syncRelation: Boolean) {
        val dialog = DialogManager()
        dialog.showDialog(activity, DialogManager.Builder(getString(R.string.loading), true, true), 0)
        SimuRequests.updatePersonFocus(personageDetail!!.personId, UserCache.getCurrentUser().hboneNo, personageDetail!!.isFollowed, 0, object : IReqNetFinished {
            override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                dialog.dismissAll(activity)
                if (result.isSuccess) {
                    toggleFollow(false, syncRelation)
                } else {
                    HandleErrorMgr.handTradeErr(result.mErr, true)
                }

            }

        })
    }

    /**展示推荐*/
    private fun showRecommendList(list: List<PersonageItem>?) {
        // A null or empty list hides the recommendation block.
        if (list == null || list.isEmpty()) {
            setRecommendVisible(false)
        } else {
            setRecommendVisible(true)
            val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.layoutManager = layoutManager

            //间隔
            if (requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.itemDecorationCount <= 0) {
                // The 10dp gap is added only once, since a later relation response rebuilds the
                // adapter on the same RecyclerView and would otherwise stack another decoration.
                requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
                    .addItemDecoration(SpacesItemDecoration(DensityUtils.dp(10f), 0))
            }

            requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.adapter = object : CommonAdapter<PersonageItem>(
                activity, R.layout.lay_character_relation_recommend_item, list
            ) {
                override fun convert(holder: ViewHolder, item: PersonageItem, i: Int) {
                    val layoutRoot = holder.getView(R.id.lay_root) as LinearLayout
                    val ivIcon = holder.getView(R.id.iv_icon) as ImageView
                    val tvName = holder.getView(R.id.tv_name) as TextView
                    val tvAttention = holder.getView(R.id.tv_attention) as TextView

                    ImageLoader.display(item.iconUrl, ivIcon, ImageLoader.DEFAULT_OPTIONS)

                    tvName.text = FormatUtils.orDefault(item.name, 0, "--")
                    tvAttention.text = getString(if (item.isFollow) R.string.attended else R.string.attention_add)
                    tvAttention.setTextColor(
                        this@FragCharacterDetailHB.resources.getColor(
                            if (item.isFollow) R.color.fd_text_subtitle else R.color.white
                        )
                    )
                    tvAttention.setBackgroundResource(
                        if (item.isFollow) R.drawable.bg_character_attended else R.drawable.bg_character_attention_add
                    )
                    tvAttention.setOnClickListener(object : DebouncedClickListener() {
                        override fun onDebouncedClick(v: View) {
                            if (UserCache.getCurrentUser() == null || !UserCache.getCurrentUser().isLogined) {
                                // When logged out, a tap only opens login; the follow is not
                                // retried when login returns.
                                LoginNavigator.launch(this@FragCharacterDetailHB, null, 0, null, 128)
                            } else {
                                val dialog = DialogManager()
                                dialog.showDialog(
                                    activity,
                                    DialogManager.Builder(getString(R.string.loading), true, true),
                                    0
                                )

                                // Passes the item's current flag. On success the flag flips
                                // locally, the row is redrawn, the follow store is updated and the
                                // item is posted on the attention channel.
                                SimuRequests.updatePersonFocus(
                                    item.personId, UserCache.getCurrentUser().hboneNo, item.isFollow, 0,
                                    object : IReqNetFinished {
                                        override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                                            dialog.dismissAll(activity)
                                            if (result.isSuccess) {
                                                AnalyticsHelper.trackEventVarargs(
                                                    activity,
                                                    if (item.isFollow) "90090" else "90080"
                                                )
                                                item.setIsFollow(if (item.isFollow) "0" else "1")
                                                // If the list no longer holds the item, indexOf is
                                                // -1 and the whole list is redrawn.
                                                val indexOf = list.indexOf(item)
                                                if (indexOf >= 0 && indexOf < list.size) {
                                                    notifyItemChanged(list.indexOf(item))
                                                } else {
                                                    notifyDataSetChanged()
                                                }
                                                ArticleNavigator.saveFollow(item.personId, item.isFollow)

                                                //通知顶部更新
                                                EventBus.getInstance()
                                                    .channel("BUS_KEY_SIM_CHARACTER_ATTENTION", PersonageItem::class.java)
                                                    .postValue(item)
                                            } else {
                                                HandleErrorMgr.handTradeErr(result.mErr, true)
                                            }
                                        }

                                    })
                            }
                        }
                    })

                    layoutRoot.setOnClickListener(object : DebouncedClickListener() {
                        override fun onDebouncedClick(v: View) {
                            ArticleNavigator.openPersonage(this@FragCharacterDetailHB, item.personId)
                        }
                    })
                }
            }
        }

    }

    /**
     * The close icon is shown on both paths; only the recommendation block follows the argument.
     */
    private fun setRecommendVisible(visible: Boolean) {
        val ivClose = requireView().findViewById<ImageView>(R.id.iv_recom_close)!!
        ivClose.visibility = View.VISIBLE
        if (visible) {
            requireView().findViewById<View>(R.id.lay_character_relation_recommend)!!.visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.lay_character_relation_recommend)!!.visibility = View.GONE
        }
    }

    /**
     * Both counters use the 万 format, where 25400 becomes 1 decimal of ceil(25.4) / 10, that is
     * 2.6. The two follow buttons share their text but take different backgrounds for the same
     * state.
     */
    private fun refreshFollowViews() {
        val followCount = NumberUtils.parseIntOrDefault(personageDetail!!.followCount, 0)

        val shareStr = if (followCount > 9999) {
            val wan = ceil(followCount.toDouble() / 1000).toInt() / 10f
            NumberUtils.round(wan, 1).toString() + "万"
        } else {
            followCount.toString()
        }
        requireView().findViewById<TextView>(R.id.tv_attention_amount)!!.setText(shareStr)

        val thumCount = NumberUtils.parseIntOrDefault(personageDetail!!.thumCount, 0)

        val supStr = if (thumCount > 9999) {
            val wan = ceil(thumCount.toDouble() / 1000).toInt() / 10f
            NumberUtils.round(wan, 1).toString() + "万"
        } else {
            thumCount.toString()
        }
        requireView().findViewById<TextView>(R.id.tv_support_amount)!!.setText(supStr)

        requireView().findViewById<TextView>(R.id.tv_attention)!!
            .setText(getString(if (personageDetail!!.isFollowed) R.string.attended else R.string.attention_add))

        requireView().findViewById<TextView>(R.id.tv_attention_toolbar_hide)!!
            .setText(getString(if (personageDetail!!.isFollowed) R.string.attended else R.string.attention_add))
        requireView().findViewById<TextView>(R.id.tv_attention)!!.setTextColor(
            resources.getColor(
                if (personageDetail!!.isFollowed) R.color.white else R.color.fd_label
            )
        )
        requireView().findViewById<TextView>(R.id.tv_attention)!!.setBackgroundResource(
            if (personageDetail!!.isFollowed) R.drawable.bg_fill_sm_white_round else R.drawable.bg_rectangle_white_corner_15dp
        )
        requireView().findViewById<TextView>(R.id.tv_attention_toolbar_hide)!!.setBackgroundResource(
            if (personageDetail!!.isFollowed) R.drawable.transparent_drawable else R.drawable.bg_fill_sm_white_round
        )
    }

    /**
     * A true followOnly returns when the person is already followed. Otherwise the event code is
     * picked from the state before the flip, the flag flips, and the count moves by one: "7"
     * becomes "8" on a follow and "6" on an unfollow. Relations are requested only for a follow
     * with syncRelation set.
     */
    private fun toggleFollow(followOnly: Boolean, syncRelation: Boolean) {
        if (personageDetail!!.isFollowed && followOnly) {
            return
        }

        AnalyticsHelper.trackEventVarargs(
            activity,
            if (personageDetail!!.isFollowed) "90090" else "90080"
        )

        personageDetail!!.isFollow = if (personageDetail!!.isFollowed) "0" else "1"

        var count = NumberUtils.parseIntOrDefault(personageDetail!!.followCount, 0)

        if (personageDetail!!.isFollowed) {
            count += 1
            if (syncRelation) {
                syncFollowToServer()
            }
        } else {
            count -= 1
        }

        personageDetail!!.followCount = count.toString()

        ArticleNavigator.saveFollow(personageDetail!!.personId, personageDetail!!.isFollowed)
        ArticleNavigator.saveFollowCount(personageDetail!!.personId, count.toString())

        refreshFollowViews()

        // The posted item carries an empty string where the other detail page posts the describe
        // word.
        val item = PersonageItem(
            personageDetail!!.personId,
            personageDetail!!.personName,
            personageDetail!!.followCount,
            personageDetail!!.isFollowed,
            personageDetail!!.iconUrl,
            "",
            personageDetail!!.viewCount,
            personageDetail!!.isV()
        )
        EventBus.getInstance().channel("BUS_KEY_SIM_CHARACTER_ATTENTION", PersonageItem::class.java)
            .postValue(item)
    }

    override fun needsLoginCheck(): Boolean {
        return true
    }

    /**
     * Event code 64 requests the detail again when a user is logged in; the superclass receives
     * every event.
     */
    override fun onPageEvent(code: Int, bundle: Bundle): Boolean {
        if (code == 64 && UserCache.getCurrentUser() != null && UserCache.getCurrentUser().isLogined) {
            requestPersonageDetail()
        }
        return super.onPageEvent(code, bundle)
    }

    /**关注人物 提示*/
    private fun showFollowTips() {
        // Runs only for a logged-in user viewing someone not yet followed, and only while the
        // per-user tip flag is unset.
        if (UserCache.getCurrentUser() == null || !UserCache.getCurrentUser().isLogined) {
            return
        }
        if (personageDetail!!.isFollowed) {
            return
        }
        if (!SharedPrefsHelper.getPrefs().getBoolean("SF_SM_CHARACTER_DETAIL_TIPS_${UserCache.getCurrentUser().hboneNo}", false)) {
            val json = SharedPrefsHelper.getPrefs()
                .getString("SF_SM_CHARACTER_DETAIL_TIPS_INFO_${UserCache.getCurrentUser().hboneNo}", "")
            val type = TipsListType()
            // The history is read from per-user JSON. The AtomicReference lets SaveTipsAction see
            // the list that is current when the edit runs, including one created below.
            val lists = AtomicReference<MutableList<CharacterDetailTips>?>(
                GsonUtils.toObj<MutableList<CharacterDetailTips>>(json, type.type)
            )
            val clickTime = System.currentTimeMillis()
            var isAdded = false
            var isShowTips = false
            if (lists.get() != null && lists.get()!!.size > 0) {
                // With two stored times for this person within 7 days, days goes 2 and then 3, and
                // 3 > 2 shows the tip; with only one such time, days stops at 2 and this visit is
                // recorded instead.
                var days = 1//计入本次访问
                for (tips in lists.get()!!) {
                    if (StringUtils.equals(tips.id, personId)) {
                        for (time in tips.times) {
                            if (DateUtils.dayDiff(time, clickTime) <= 7) {
                                days++
                                if (days > 2) {
                                    isShowTips = true
                                    break
                                }
                            }
                        }

                        if (isShowTips) {
                            break
                        }

                        // Reached only when the tip was not triggered for this record; the current
                        // time is added, and the record is marked as updated.
                        tips.addTime(clickTime)
                        isAdded = true
                    }
                }
            }

            // With no updated record, whether because none matched or because the tip fired, a new
            // record with this visit is appended, creating the list if nothing was stored.
            if (!isAdded) {
                if (lists.get() == null) {
                    lists.set(ArrayList<CharacterDetailTips>())
                }
                lists.get()!!.add(CharacterDetailTips(personId, clickTime))
            }

            // Showing the tip hands MaskHelper the flag key checked above and clears the history;
            // otherwise the updated history is saved.
            if (isShowTips) {
                MaskHelper.with(this)
                    .setSpKey("SF_SM_CHARACTER_DETAIL_TIPS_${UserCache.getCurrentUser().hboneNo}")
                    .setLayout(R.layout.frag_character_detail_hb_tips, IntArray(0)).show()
                SharedPrefsHelper.applyEdit(SharedPrefsHelper.getPrefs(), ClearTipsAction)
            } else {
                SharedPrefsHelper.applyEdit(SharedPrefsHelper.getPrefs(), SaveTipsAction(lists))
            }
        }
    }

    override fun onXmlBtClick(v: View?): Boolean {
        val id = v?.id ?: null
        if (id == R.id.iv_back || id == R.id.iv_back_hide) {
            activity?.finish()
        } else if(id == R.id.iv_share || id == R.id.iv_share_hide){
            // The share button can be tapped before the detail loads, so a null detail does
            // nothing. The shared text is the quote when present and the introduction otherwise.
            if (personageDetail != null){
                val title = personageDetail!!.personName
                val content = if (StringUtils.isEmpty(personageDetail!!.speech)){personageDetail!!.introduce} else {personageDetail!!.speech}
                val shareURL = personageDetail!!.shareUrl
                val picURL = personageDetail!!.iconUrl

                val entity = WorkWeixinEntity(title, content, shareURL, picURL)
                FundApp.getApp().shareHelper.share(
                    activity,
                    entity,
                    null,
                    "私募云帆研究猿详情"
                )
            }

        }else if (id == R.id.iv_recom_close) {
            setRecommendVisible(false)
        }
        return super.onXmlBtClick(v)
    }
    /**顶部隐藏栏--展示/隐藏--动画*/
    private fun animateToolbarVisibility(visible: Boolean) {

        // Loads the fade-in or fade-out animation and sets the final visibility only in
        // onAnimationEnd, so on hide the bar stays visible until the fade finishes.
        val animation = AnimationUtils.loadAnimation(activity,
            if (visible) R.anim.anim_alpha_in else R.anim.anim_alpha_out)

        animation.setAnimationListener(object :Animation.AnimationListener{
            override fun onAnimationEnd(animation: Animation?) {
                requireView().findViewById<Toolbar>(R.id.my_toolbar_hide)!!.visibility = if (visible) View.VISIBLE else View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationStart(animation: Animation?) {

            }

        })

        val controller = LayoutAnimationController(animation)
        requireView().findViewById<Toolbar>(R.id.my_toolbar_hide)!!.layoutAnimation = controller
        requireView().findViewById<Toolbar>(R.id.my_toolbar_hide)!!.startLayoutAnimation()
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Position 0 gives the viewpoint list and 1 the topic list, both with IT_STATUS true; any
     * other position gives the comment list without that flag. Every page gets IT_ID, and the
     * count is the size of tabTitles.
     */
    inner class AdpFragPage(mContext: FragmentActivity?, fm: FragmentManager) : AbsFragPageAdp(fm) {
        val hostActivity: FragmentActivity? = mContext
        override fun getItem(position: Int): Fragment {
            val bundle = Bundle()
            bundle.putString("IT_ID", personId)

            val fragment = if (position == 0) {
                bundle.putBoolean("IT_STATUS", true)
                Fragment.instantiate(hostActivity!!, FragCharacterDetailVpList::class.java.name, bundle)
            } else if (position == 1) {
                bundle.putBoolean("IT_STATUS", true)
                Fragment.instantiate(hostActivity!!, FragCharacterDetailTopicList::class.java.name, bundle)
            } else {
                Fragment.instantiate(hostActivity!!, FragCharacterDetailHBCommentList::class.java.name, bundle)
            }

            return fragment
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabTitles[position]
        }

        override fun getCount(): Int {
            return tabTitles.size
        }

        override fun getTabTitle(i: Int): String {
            return tabTitles[i]
        }

    }

    companion object {
        /**
         * Handle types that onReqNetFinished uses to tell responses apart.
         */
        private const val REQ_TYPE_DETAIL = 1
        private const val REQ_TYPE_LIST = 2
    }

    /**
     * Lets Gson read the stored JSON back as a generic list of CharacterDetailTips.
     */
    class TipsListType internal constructor() : TypeToken<List<CharacterDetailTips?>?>()
    /**
     * Saves the current list as JSON under the per-user history key; it assumes a current user,
     * which showFollowTips has already checked.
     */
    internal class SaveTipsAction internal constructor(private val tipsList: AtomicReference<out List<CharacterDetailTips?>?>) : (SharedPreferences.Editor) -> Unit {
        override fun invoke(editor: SharedPreferences.Editor) {
            val user = UserCache.getCurrentUser()!!
            editor.putString("SF_SM_CHARACTER_DETAIL_TIPS_INFO_" + user.hboneNo, GsonUtils.toJson(tipsList.get()))
        }
    }

    /**
     * Drops the per-user history after the tip has been shown.
     */
    internal object ClearTipsAction : (SharedPreferences.Editor) -> Unit {
        override fun invoke(editor: SharedPreferences.Editor) {
            val user = UserCache.getCurrentUser()!!
            editor.remove("SF_SM_CHARACTER_DETAIL_TIPS_INFO_" + user.hboneNo)
        }
    }
}
