/*
 * Shows one person's profile page: a collapsing header with avatar, labels, follow and like counts
 * and a linked fund, above a pager whose tabs depend on counts in the loaded detail. initData
 * reads the id, builds the view model and observes loadDetail. Each emitted detail goes through
 * onDetailChanged, which builds the tabs once, fills the header, may show a repeat-visit tip and
 * may auto-follow. Follow changes end in updateFollowState or refreshFollowViews, which keep
 * personDetail, the ArticleNavigator follow store and the event bus in step. personDetail is
 * lateinit, so code that reads it before the first non-null detail throws; the share button checks
 * for this.
 */
package com.evlavo.fund.simu.personage

import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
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
import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.args.LoginCallback
import com.evlavo.fund.base.args.LoginNavigator
import com.evlavo.fund.base.args.LoginResult
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.constants.SharedPrefsHelper
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.base.utils.ImageLoader
import com.evlavo.fund.base.widget.SpacesItemDecoration
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.net.util.HandleErrorMgr
import com.evlavo.fund.simu.ProductRouter
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.archive.mask.MaskHelper
import com.evlavo.fund.simu.dialog.SimuHeguiChecker
import com.evlavo.fund.simu.entity.CharacterDetailTips
import com.evlavo.fund.simu.entity.PersonageDetail
import com.evlavo.fund.simu.entity.PersonageItem
import com.evlavo.fund.simu.entity.PersonageItems
import com.evlavo.fund.simu.entity.SmConstantEnum
import com.evlavo.fund.simu.personage.vm.CharacterDetailVM
import com.evlavo.fund.simu.personage.vm.CharacterDetailVMFactory
import com.evlavo.fund.simu.personage.vm.PersonageRepository
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.adp.AbsFragPageAdp
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.DateUtils
import com.evlavo.lib.utils.DebouncedClickListener
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StatusBarUtils
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.SysUtils
import com.evlavo.share.entity.WorkWeixinEntity
import kotlinx.android.synthetic.main.frag_character_detail.*
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs
import kotlin.math.ceil
import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken

class FragCharacterDetail : AbsHbFrag() {
    /**
     * Read from the IT_ID key in initData; an empty value closes the activity before anything else
     * runs.
     */
    private var personId: String? = null
    /**
     * True when IT_STATUS is "1". Such an entry makes followPerson follow automatically once the
     * detail loads.
     */
    private var fromAttention : Boolean = false
    private lateinit var personDetail: PersonageDetail
    private lateinit var viewModel: CharacterDetailVM
    /**
     * Tab positions stay -1 until setupTabs assigns them. A -1 index never equals a pager
     * position, so an absent tab is never picked in onPageSelected or AdpFragPage.
     */
    private var trackTabIndex = -1
    private var viewTabIndex = -1
    private var topicTabIndex = -1
    /**
     * Number of pager pages; it is at least 1, for the viewpoint tab.
     */
    private var tabCount = 1

    override fun getLayoutId(): Int {
        return R.layout.frag_character_detail
    }


    override fun initView(root: View, savedInstanceState: Bundle?) {
        if (activity is AtyEmpty) {
            (activity as AtyEmpty).setToolbarVisible(false)
        }

        StatusBarUtils.setTranslucent(activity, true)
        //设置顶部间距
        val params = my_toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
        // The status bar is made translucent, so the toolbar gets a top margin equal to the status
        // bar height to sit below it. The hidden toolbar is then made status bar plus toolbar
        // height tall, so it covers the same strip.
        params.setMargins(0, SysUtils.getStatusBarHeight(activity), 0, 0)
        my_toolbar.layoutParams = params
        //隐藏toolbar的高度
        my_toolbar_hide.layoutParams.height =
            (SysUtils.getStatusBarHeight(activity) + resources.getDimension(R.dimen.toolbar_height)).toInt()
        //动画
        val b = AlphaAnimation(0f, 1f)
        // One fade-in instance is shared by every reveal and is cancelled before each hide.
        b.duration = 600
        // The offset is 0 when the bar is fully expanded and grows negative as it collapses. The
        // hidden toolbar fades in once 50dp has scrolled away and is gone otherwise; the
        // visibility checks stop the fade from restarting on every offset callback.
        lay_appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(layout: AppBarLayout?, i: Int) {
                when {
                    i == 0 -> //全展开
                        if (my_toolbar_hide?.visibility != View.GONE) {
                            b.cancel()
                            my_toolbar_hide?.visibility = View.GONE

                        }
                    abs(i) >= DensityUtils.dpToPx(50f) -> //折叠超过50dp
                        if (my_toolbar_hide?.visibility != View.VISIBLE) {
                            my_toolbar_hide?.visibility = View.VISIBLE
                            my_toolbar_hide?.startAnimation(b)
                        }
                    else -> //折叠未超过50dp
                        if (my_toolbar_hide?.visibility != View.GONE) {
                            b.cancel()
                            my_toolbar_hide?.visibility = View.GONE
                        }
                }
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Reads from the bundle passed to initData; a missing key gives null, which is treated
        // like an empty id.
        personId = savedInstanceState?.getString("IT_ID", "")
        fromAttention = StringUtils.equal(savedInstanceState?.getString("IT_STATUS", "0"), "1")
        if (StringUtils.isEmpty(personId)) {
            activity?.finish()
            return
        }
        // The view model is scoped to this fragment and built over the shared PersonageRepository
        // instance.
        viewModel =
            ViewModelProviders.of(this, CharacterDetailVMFactory(PersonageRepository.getInstance()))
                .get(CharacterDetailVM::class.java)
        // The network error view is shown first; dismissException in onDetailChanged clears it
        // once a result arrives.
        showNetError()
        observeDetail()
        logPageView()
    }

    private fun observeDetail() {
        // Needs a current user, because the !! throws when UserCache has none. onPageEvent also
        // calls this to load the detail again.
        viewModel.loadDetail(personId!!, UserCache.getCurrentUser()!!.hboneNo)
            .observe(this, Observer { onDetailChanged(it) })
    }

    /**
     * A null detail hides the header and the pager and shows the empty message instead.
     */
    private fun onDetailChanged(detail: PersonageDetail?) {
        dismissException()
        if (detail == null) {
            lay_appbar.visibility = View.GONE
            view_pager.visibility = View.GONE
            showMessageView("暂无数据", resources.getDrawable(R.drawable.materials_empty))
            return
        }
        // Order matters here. setupTabs must run before refreshHeader, which writes titles into
        // the tabs it creates, and showTips and followPerson read personDetail.isFollow, so they
        // come after the assignment.
        this.personDetail = detail
        setupTabs()
        refreshHeader()
        showTips()
        followPerson()
    }

    /**
     * Loads related people. It is only reached after a follow made through the follow dialog or
     * the main follow button.
     */
    private fun observePersonItems() {
        viewModel.loadItems(personId!!, UserCache.getCurrentUser()!!.hboneNo)
            .observe(this, Observer { onItemsChanged(it) })
    }

    private fun onItemsChanged(items: PersonageItems?) {
        items?.let { showRecommendList(it.personList) }
    }

    private fun setupTabs() {
        // Tabs are built only once; later detail emissions only update their titles in
        // refreshHeader.
        if (view_pager.adapter != null) return
        tabCount = 1
        //%有轨迹tab
        val hasTrack = NumberUtils.parseIntOrDefault(personDetail.gjNum, 0) > 0
        //%有话题tab
        val hasTopic = NumberUtils.parseIntOrDefault(personDetail.htCount, 0) > 0
        // Worked cases: with track and topic, the indices are 0, 1 and 2 with three tabs; with
        // track only, 0 and 1; with topic only, view is 0 and topic is 1; with neither, only the
        // viewpoint tab exists, at 0.
        if (hasTrack) {
            trackTabIndex = 0
            viewTabIndex = 1
            if (hasTopic) {
                topicTabIndex = 2
                tabCount++
            }
            tabCount++
        } else {
            viewTabIndex = 0
            if (hasTopic) {
                topicTabIndex = 1
                tabCount++
            }
        }
        // With several tabs, fixed mode shares the width between them; a single tab uses
        // scrollable mode.
        if (tabCount > 1) {
            tab_layout.tabMode = TabLayout.MODE_FIXED
        } else {
            tab_layout.tabMode = TabLayout.MODE_SCROLLABLE
        }
        val adp = AdpFragPage(activity, childFragmentManager)
        view_pager.adapter = adp
        tab_layout.setupWithViewPager(view_pager)

        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Any page that is neither the track tab nor the topic tab, that is the viewpoint tab,
            // reports the third event.
            override fun onPageSelected(position: Int) {
                if (position == trackTabIndex) {
                    AnalyticsHelper.trackEventVarargs(activity, "77890")
                } else if (position == topicTabIndex) {
                    AnalyticsHelper.trackEventVarargs(activity, "77930")
                } else {
                    AnalyticsHelper.trackEventVarargs(activity, "77910")
                }
            }
        })
    }

    /**
     * Automatic follow for entries with IT_STATUS "1". It is skipped when no one is logged in, and
     * only a toast appears when the person is already followed. The request passes false as the
     * current follow state. On success the flag and count are set locally, and no attention event
     * is posted.
     */
    private fun followPerson() {
        val user = UserCache.getCurrentUser()
        if(!fromAttention ||user==null ||! user.isLogined) return
        if (personDetail.isFollow) {
            AppLog.showToast("您已关注该人物")
            return
        }

        val dlm = DialogManager()
        // The loading dialog is dismissed in the callback whether the request succeeds or fails.
        dlm.showDialog(activity, DialogManager.Builder(getString(R.string.loading), true, true), 0)
        SimuRequests.updatePersonFocus(personDetail.personId, UserCache.getCurrentUser()!!.hboneNo, false, 0, object :
            IReqNetFinished{
            override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                dlm.dismissAll(activity)
                if (result.isSuccess) {
                    personDetail.setIsFollow("1")
                    val amount = NumberUtils.parseIntOrDefault(personDetail.followCount, 0) + 1
                    personDetail.followCount = amount.toString()
                    refreshFollowViews()
                } else {
                    HandleErrorMgr.handTradeErr(result.mErr, true)
                }
            }
        })
    }

    private fun refreshHeader() {
        tv_page_title_hide.text = personDetail.personName

        // A track or topic title is written only when its count is positive, since those tabs
        // exist only then. The viewpoint tab always exists and gets either its count or the plain
        // title.
        val gjNum = personDetail.gjNum
        if (NumberUtils.parseIntOrDefault(gjNum, 0) > 0) {
            tab_layout.getTabAt(trackTabIndex)?.text = "轨迹(${personDetail.gjNum})"
        }
        tab_layout.getTabAt(viewTabIndex)?.text =
            if (NumberUtils.parseIntOrDefault(personDetail.viewCount, 0) > 0) "观点(${personDetail.viewCount})" else "观点"
        val htCount = personDetail.htCount
        if (NumberUtils.parseIntOrDefault(htCount, 0) > 0) {
            tab_layout.getTabAt(topicTabIndex)?.text = "话题(${personDetail.htCount})"
        }

        ImageLoader.display(personDetail.iconUrl, iv_icon, ImageLoader.DEFAULT_OPTIONS)
        iv_v.visibility = if (personDetail.isV()) View.VISIBLE else View.GONE
        // Views are only made visible here, never hidden, so an empty or unknown labelType leaves
        // iv_tag and tv_tag as the layout sets them.
        if(!StringUtils.isEmpty(personDetail.labelType)){
            // 1、2：展示图标
            // 3：展示名称
            when(personDetail.labelType){
                "1"->{
                    iv_tag.visibility = View.VISIBLE
                    iv_tag.setImageResource(R.drawable.sm_lable_preson_hot3)
                }
                "2"->{
                    iv_tag.visibility = View.VISIBLE
                    iv_tag.setImageResource(R.drawable.sm_lable_preson_hot4)
                }
                "3"->{
                    personDetail.label?.let {
                        tv_tag.visibility = View.VISIBLE
                        tv_tag.text = it
                    }
                }
            }
        }

        tv_name.text = FormatUtils.valueOrDefault(personDetail.personName, 0, "--")
        tv_position.text = FormatUtils.valueOrDefault(personDetail.describeWord, 0, "--")
        if (StringUtils.isEmpty(personDetail.introduce)) {
            lay_desc.visibility = View.GONE
        } else {
            lay_desc.visibility = View.VISIBLE
            // When a quote is shown above the introduction, the expand text gets 2 as its second
            // argument, and 4 when there is no quote.
            var desc = String.format(getString(R.string.three_chinese_character_format), personDetail.introduce)
            if (!StringUtils.isEmpty(personDetail.speech)) {
                tv_speech.visibility = View.VISIBLE
                tv_speech.text = "“ ${personDetail.speech} ”"
                tv_desc.setExpandText(desc, 2)
            } else {
                tv_speech.visibility = View.GONE
                tv_desc.setExpandText(desc, 4)
            }
        }
        refreshFollowViews()
        lay_attention.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                // The dialog mode is 2 for a person already followed and 1 otherwise. On success,
                // updateFollowState(true, true) only applies a follow, so a success while already
                // following changes nothing.
                SmCharacterAttentionDlg.newInstance(
                    if (personDetail.isFollow) 2 else 1, personDetail.followCount,
                    personDetail.personId, personDetail.personName
                ).run {
                    setCallback(object : SmCharacterAttentionDlg.AttentionCallback {
                        override fun onSuccess() {
                            updateFollowState(true, true)
                        }
                    })
                    show(this@FragCharacterDetail.childFragmentManager, null)
                }
            }
        })
        lay_support.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                // Mode 3 is the like dialog; on success the like count goes up by one locally,
                // with no reload.
                SmCharacterAttentionDlg.newInstance(
                    3, personDetail.thumCount,
                    personDetail.personId, personDetail.personName
                ).run {
                    setCallback(object : SmCharacterAttentionDlg.AttentionCallback {
                        override fun onSuccess() {
                            val amount = NumberUtils.parseIntOrDefault(personDetail.thumCount, 0) + 1
                            personDetail.thumCount = amount.toString()
                            // Counts above 9999 are shown in units of 万, rounded up to a tenth.
                            // For 12345, ceil(12.345) is 13, and dividing by 10 gives 1.3, which
                            // goes through NumberUtils.round with one decimal before "万" is
                            // appended.
                            this@FragCharacterDetail.tv_support_amount.text = if (amount > 9999) {
                                NumberUtils.round(ceil(amount / 1000.0).toInt() / 10f, 1).toString() + "万"
                            } else {
                                amount.toString()
                            }
                        }
                    })
                    show(this@FragCharacterDetail.childFragmentManager, null)
                }
            }
        })
        // The main button passes true, so a successful follow also loads the related-people list;
        // the collapsed-toolbar button passes false.
        tv_attention.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                loginThenFollow(true)
            }
        })
        tv_attention_toolbar_hide.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                loginThenFollow(false)
            }
        })
        // The fund manager block appears only when the person has an rydm; the fund row inside it
        // also needs a jjdm.
        if (!StringUtils.isEmpty(personDetail.getRydm())) {
            lay_manager.visibility = View.VISIBLE
            tv_manager_title.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    RouterHelper.launchFrag(
                        activity,
                        "/sm/FragSmManagerDetails",
                        BundleBuilder.build("基金经理", "IT_ID", personDetail.getRydm()),
                        0
                    )
                }
            })
            if (!StringUtils.isEmpty(personDetail.getJjdm())) {
                lay_fund.visibility = View.VISIBLE
                tv_flagship.visibility = if (personDetail.isqj()) View.VISIBLE else View.GONE
                tv_fund_name.text = personDetail.jjjc
                tv_fund_type.text = personDetail.jjfl
                tv_fund_increase_desc.text = personDetail.zfdesc
                // When SimuHeguiChecker requires a check, the return figure is replaced by fixed
                // text in the title colour.
                if(SimuHeguiChecker.needsHegui()){
                    tv_fund_increase.text = "认证可见"
                    tv_fund_increase.setTextColor(resources.getColor(R.color.fd_title))
                }else {
                    FormatUtils.bindValue(tv_fund_increase, personDetail.getZfvalue())
                }
                lay_fund.setOnClickListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(v: View) {
                        // cpfl is matched against the fund, stock and fixed product codes; any
                        // other value leaves productType null, and the tap does nothing.
                        var productType: ProductRouter.ProductType? = null
                        if (StringUtils.equal(SmConstantEnum.SMProductType.TYPE_FUND.code, personDetail.cpfl)) {
                            productType = ProductRouter.ProductType.PROD_SM
                        } else if (StringUtils.equal(SmConstantEnum.SMProductType.TYPE_STOCK.code, personDetail.cpfl)) {
                            productType = ProductRouter.ProductType.PROD_STOCK
                        } else if (StringUtils.equal(SmConstantEnum.SMProductType.TYPE_FIXED.code, personDetail.cpfl)) {
                            productType = ProductRouter.ProductType.PROD_FIXED
                        }
                        if (productType != null) {
                            ProductRouter.openProductDetail(activity, productType, personDetail.getJjdm(), "", 0)
                        }
                    }
                })
            } else {
                lay_fund.visibility = View.GONE
            }
        } else {
            lay_manager.visibility = View.GONE
        }
    }

    /**
     * Sends the current follow flag to updatePersonFocus. On success updateFollowState(false, ...)
     * flips the local state in either direction; isFollow only decides whether related people are
     * loaded afterwards.
     */
    private fun setSubmitEnabled3(isFollow: Boolean) {
        val dlm = DialogManager()
        dlm.showDialog(activity, DialogManager.Builder(getString(R.string.loading), true, true), 0)
        SimuRequests.updatePersonFocus(personDetail.personId, UserCache.getCurrentUser()!!.hboneNo, personDetail.isFollow, 0, object :
            IReqNetFinished {
            override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                dlm.dismissAll(activity)
                if (result.isSuccess) {
                    updateFollowState(false, isFollow)
                } else {
                    HandleErrorMgr.handTradeErr(result.mErr, true)
                }
            }
        })
    }

    /**
     * After a login, the request is sent only if personDetail still shows the person as not
     * followed, so a login never turns into an unfollow.
     */
    private fun loginThenFollow(toFollow:Boolean){
        if(UserCache.getCurrentUser()==null || !UserCache.getCurrentUser()!!.isLogined){
            LoginNavigator.loginForResult(activity, null, 0,
                object : LoginCallback{
                    override fun onResult(resultCode: Int, data: Bundle?, result: LoginResult?) {
                        if(!personDetail.isFollow)
                            setSubmitEnabled3(toFollow)
                    }
                }, 128)
        }else{
            setSubmitEnabled3(toFollow)
        }
    }

    /**
     * A null or empty list hides the recommendation block.
     */
    private fun showRecommendList(items: List<PersonageItem>?) {
        if (items == null || items.isEmpty()) {
            setRecommendVisible(false)
            return
        }
        setRecommendVisible(true)
        recycler_view.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // The spacing decoration is added only once, because this method can run again after later
        // follows and would otherwise stack another 10dp gap each time.
        if (recycler_view.itemDecorationCount <= 0) {
            recycler_view.addItemDecoration(SpacesItemDecoration(DensityUtils.dpToPx(10f), 0))
        }
        recycler_view.adapter = object : CommonAdapter<PersonageItem>(
            activity, R.layout.lay_character_relation_recommend_item, items
        ) {
            override fun convert(viewHolder: ViewHolder, item: PersonageItem, position: Int) {
                val layRoot = viewHolder.getView<LinearLayout>(R.id.lay_root)
                val ivIcon = viewHolder.getView<ImageView>(R.id.iv_icon)
                val tvName = viewHolder.getView<TextView>(R.id.tv_name)
                val tvAttention = viewHolder.getView<TextView>(R.id.tv_attention)

                ImageLoader.display(item.iconUrl, ivIcon, ImageLoader.DEFAULT_OPTIONS)
                tvName.text = FormatUtils.valueOrDefault(item.name, 0, "--")
                tvAttention.text = getString(if (item.isFollow) R.string.attended else R.string.attention_add)
                tvAttention.setTextColor(resources.getColor(if (item.isFollow) R.color.fd_text_subtitle else R.color.white))
                tvAttention.setBackgroundResource(if (item.isFollow) R.drawable.bg_character_attended else R.drawable.bg_character_attention_add)
                tvAttention.setOnClickListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(v: View) {
                        // When logged out, a tap only opens login; the follow is not retried after
                        // the login returns.
                        if(UserCache.getCurrentUser() == null || !UserCache.getCurrentUser()!!.isLogined){
                            //登陆
                            LoginNavigator.loginFromFragment(this@FragCharacterDetail, null, 0
                                                          , null, 128)
                        }else {
                            val dlm = DialogManager()
                            dlm.showDialog(activity, DialogManager.Builder(getString(R.string.loading), true, true), 0)
                            // Passes the item's current follow flag. On success the flag is
                            // flipped locally, the row is redrawn, the follow store is updated and
                            // the item is posted on the attention bus.
                            SimuRequests.updatePersonFocus(
                                item.personId, UserCache.getCurrentUser()!!.hboneNo,
                                item.isFollow, 0, object : IReqNetFinished {
                                    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                                        dlm.dismissAll(activity)
                                        if (result.isSuccess) {
                                            AnalyticsHelper.trackEventVarargs(
                                                activity,
                                                if (item.isFollow) "90090" else "90080"
                                            )
                                            item.setIsFollow(if (item.isFollow) "0" else "1")
                                            // indexOf is -1 when the list no longer holds this
                                            // item; in that case the whole list is redrawn.
                                            val index = items.indexOf(item)
                                            if (index < 0 || index >= items.size) {
                                                notifyDataSetChanged()
                                            } else {
                                                notifyItemChanged(items.indexOf(item))
                                            }
                                            ArticleNavigator.saveFollow(item.personId, item.isFollow)
                                            //发布关注信息
                                            EventBus.getInstance().with("BUS_KEY_SIM_CHARACTER_ATTENTION")
                                                .postValue(item)
                                        } else {
                                            HandleErrorMgr.handTradeErr(result.mErr, true)
                                        }
                                    }
                                })
                        }
                    }
                })
                layRoot.setOnClickListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(v: View) {
                        ArticleNavigator.openPersonage(this@FragCharacterDetail,
                            item.personId)
                    }
                })
            }
        }
    }

    /**
     * The close icon is made visible on both paths; only the recommendation block's visibility
     * follows the argument.
     */
    private fun setRecommendVisible(visible: Boolean) {
        iv_recom_close.visibility = View.VISIBLE
        lay_character_relation_recommend.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Both counters use the 万 format from the like handler. The main button and the
     * collapsed-toolbar button take opposite colours and backgrounds for the same follow state.
     */
    private fun refreshFollowViews() {
        val followCount = NumberUtils.parseIntOrDefault(personDetail.followCount, 0)
        tv_attention_amount.text = if (followCount > 9999) {
            NumberUtils.round(ceil(followCount / 1000.0).toInt() / 10f, 1).toString() + "万"
        } else {
            followCount.toString()
        }
        val thumCount = NumberUtils.parseIntOrDefault(personDetail.thumCount, 0)
        tv_support_amount.text = if (thumCount > 9999) {
            NumberUtils.round(ceil(thumCount / 1000.0).toInt() / 10f, 1).toString() + "万"
        } else {
            thumCount.toString()
        }
        tv_attention.text = getString(if (personDetail.isFollow) R.string.attended else R.string.attention_add)
        tv_attention_toolbar_hide.text = getString(if (personDetail.isFollow) R.string.attended else R.string.attention_add)
        tv_attention.setTextColor(resources.getColor(if (personDetail.isFollow) R.color.fd_label else R.color.white))
        tv_attention_toolbar_hide.setTextColor(resources.getColor(if (personDetail.isFollow) R.color.white else R.color.fd_label))
        tv_attention.setBackgroundResource(
            if (personDetail.isFollow) R.drawable.bg_rectangle_white_corner_15dp else R.drawable.btn_discuss_bg
        )
        tv_attention_toolbar_hide.setBackgroundResource(
            if (personDetail.isFollow) R.drawable.transparent_drawable else R.drawable.bg_rectangle_white_corner_15dp
        )
    }

    /**
     * A true isFollow means follow only, so when the person is already followed it returns without
     * change. Otherwise the state flips, the tracked event code is picked from the state before
     * the flip, and followCount moves by one: "5" becomes "6" on a follow and "4" on an unfollow.
     * A count that does not parse starts from 0.
     */
    private fun updateFollowState(isFollow: Boolean, followChanged: Boolean) {
        if (personDetail.isFollow && isFollow) return
        AnalyticsHelper.trackEventVarargs(activity, if (personDetail.isFollow) "90090" else "90080")
        personDetail.setIsFollow(if (personDetail.isFollow) "0" else "1")
        var count = NumberUtils.parseIntOrDefault(personDetail.followCount, 0)
        if (personDetail.isFollow) {
            //更新关注人物
            count++
            if (followChanged) observePersonItems()
        } else {
            count--
        }
        personDetail.followCount = count.toString()
        // Stores the new state and count through ArticleNavigator, then posts a PersonageItem
        // built from the updated detail on the attention bus.
        ArticleNavigator.saveFollow(personDetail.personId, personDetail.isFollow)
        ArticleNavigator.saveFollowCount(personDetail.personId, count.toString())
        refreshFollowViews()
        //发布关注信息
        EventBus.getInstance().with("BUS_KEY_SIM_CHARACTER_ATTENTION").postValue(
            PersonageItem(personDetail.personId,
                personDetail.personName,
                personDetail.followCount,
                personDetail.isFollow,
                personDetail.iconUrl,
                personDetail.describeWord,
                personDetail.viewCount,
                personDetail.isV)
        )
    }

    override fun isVisibleToUser(): Boolean {
        return false
    }

    override fun needsLoginCheck(): Boolean {
        return true
    }

    /**
     * Event code 64 reloads the detail when a user is logged in; the superclass receives every
     * event.
     */
    override fun onPageEvent(e: Int, bundle: Bundle): Boolean {
        if (e == 64 && UserCache.getCurrentUser() != null && UserCache.getCurrentUser()!!.isLogined) {
            observeDetail()
        }
        return super.onPageEvent(e, bundle)
    }

    private fun logPageView() {
        AnalyticsHelper.trackEventWithParams(activity, "FragCharacterDetail", personId, null)
    }

    /**
     * Skips logged-out users, people already followed and users whose per-user tip flag is set.
     * Otherwise it reads that user's visit history, which is stored as JSON of
     * CharacterDetailTips.
     */
    private fun showTips() {
        //当未关注时，7日内多次进入此人物页面，提示用户
        if(UserCache.getCurrentUser()==null || !UserCache.getCurrentUser()!!.isLogined)
            return
        if(personDetail.isFollow)
            return
        val tip = SharedPrefsHelper.getPrefs().getBoolean("SF_SM_CHARACTER_DETAIL_TIPS_"+UserCache.getCurrentUser()!!.hboneNo, false)
        if(tip)
            return
        val times = SharedPrefsHelper.getPrefs().getString("SF_SM_CHARACTER_DETAIL_TIPS_INFO_"+UserCache.getCurrentUser()!!.hboneNo, "")
        // The AtomicReference lets SaveTipsAction read whichever list is current when the edit
        // runs, including one created below when nothing was stored.
        val tipsList = AtomicReference<MutableList<CharacterDetailTips>?>(
            GsonUtils.toObj(times, TipsListType().type) as MutableList<CharacterDetailTips>?
        )
        // 七日内，访问次数超过2次
        var showTips = false
        var update = false
        val now = System.currentTimeMillis()
        val list = tipsList.get()
        if(list?.isNotEmpty() == true){
            // exist starts at 1 for this visit and grows by one for each stored time within 7
            // days; the tip shows once it passes 2. So two earlier visits in a week plus this one
            // trigger it, while with one earlier visit exist ends at 2 and this visit's time is
            // added to the record.
            var exist = 1
            for(tips in list){
                if(StringUtils.equal(tips.id , personId)){
                    // 七日内次数
                    for(time in tips.times){
                        // 判断七日内次数超过2次
                        if(DateUtils.daysBetween(time, now)<=7){
                            exist += 1
                            if(exist>2){
                                showTips = true
                                break
                            }
                        }
                    }
                    if(showTips)
                        break
                    else {
                        tips.addTime(now)
                        update = true
                    }
                }
            }
        }

        // When no record was updated, because none matched or the tip was triggered, a new record
        // for personId with the current time is appended; a null stored list is first replaced by
        // an empty one.
        if(!update){
            if(tipsList.get()==null)
                tipsList.set(arrayListOf<CharacterDetailTips>())
            tipsList.get()!!.add(CharacterDetailTips(personId,now))
        }

        // Showing the tip passes the flag key checked above to MaskHelper and clears the stored
        // history; otherwise the updated history is written back.
        if(showTips){
            MaskHelper.with(this)
                .setSpKey("SF_SM_CHARACTER_DETAIL_TIPS_" + UserCache.getCurrentUser()!!.hboneNo)
                .setLayout(R.layout.frag_character_detail_tips, IntArray(0))
                .show()
            SharedPrefsHelper.applyPrefs(SharedPrefsHelper.getPrefs(), ClearTipsAction)
        }else{
            SharedPrefsHelper.applyPrefs(SharedPrefsHelper.getPrefs(), SaveTipsAction(tipsList))
        }

    }

    override fun onXmlBtClick(v: View?): Boolean {
        when (v?.id) {
            R.id.iv_back, R.id.iv_back_hide -> {
                activity?.finish()
            }
            R.id.iv_share, R.id.iv_share_hide -> {
                // The share button can be tapped before any detail arrives, so the lateinit
                // property is checked first. The description uses the quote when there is one and
                // the introduction otherwise.
                if(::personDetail.isInitialized){
                    val title:String?  = personDetail.personName
                    val description:String? = if(StringUtils.isEmpty(personDetail.speech))
                                personDetail.introduce
                            else
                                personDetail.speech
                    val webPageUrl= personDetail.shareUrl
                    val thumbUrl = personDetail.iconUrl
                    val entity = WorkWeixinEntity(title,description,webPageUrl,thumbUrl)
                    val app2 = FundApp.getApp()
                    app2.getShareHelper().share(activity,
                        entity, null, "私募人物详情")
                }
            }
            R.id.iv_recom_close -> {
                setRecommendVisible(false)
            }
        }
        return super.onXmlBtClick(v)
    }


    /**
     * Picks each page's fragment by matching the position against the indices set in setupTabs, so
     * those indices must be assigned before the adapter is created. Every page receives the person
     * id as IT_ID.
     */
    inner class AdpFragPage(val activity: FragmentActivity?, fm: FragmentManager) : AbsFragPageAdp(fm) {
        override fun getItem(position: Int): Fragment {
            val data: Bundle = Bundle()
            data.putString("IT_ID", personId)

            return when {
                position == trackTabIndex -> {
                    Fragment.instantiate(activity!!, FragCharacterDetailTrackList::class.java.name, data)
                }
                position == viewTabIndex -> {
                    Fragment.instantiate(activity!!, FragCharacterDetailVpList::class.java.name, data)
                }
                position == topicTabIndex -> {
                    Fragment.instantiate(activity!!, FragCharacterDetailTopicList::class.java.name, data)
                }
                else -> Fragment()
            }
        }

        override fun getCount(): Int {
            return tabCount
        }

        override fun getTabTitle(i: Int): String {
            return "$i"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Carries the generic list type so Gson can read the stored JSON back as a list of
     * CharacterDetailTips.
     */
    class TipsListType internal constructor() : TypeToken<List<CharacterDetailTips?>?>()
    /**
     * Writes the list as JSON under the per-user history key. It needs a current user, which
     * showTips has already required.
     */
    internal class SaveTipsAction internal constructor(private val tipsList: AtomicReference<out List<CharacterDetailTips?>?>) : (SharedPreferences.Editor) -> Unit {
        override fun invoke(editor: SharedPreferences.Editor) {
            val user = UserCache.getCurrentUser()!!
            editor.putString("SF_SM_CHARACTER_DETAIL_TIPS_INFO_" + user.hboneNo, GsonUtils.toJson(tipsList.get()))
        }
    }

    /**
     * Removes the per-user history key once the tip has been shown.
     */
    internal object ClearTipsAction : (SharedPreferences.Editor) -> Unit {
        override fun invoke(editor: SharedPreferences.Editor) {
            val user = UserCache.getCurrentUser()!!
            editor.remove("SF_SM_CHARACTER_DETAIL_TIPS_INFO_" + user.hboneNo)
        }
    }
}
