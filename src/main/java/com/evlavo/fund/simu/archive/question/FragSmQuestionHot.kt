/*
 * Builds the hot-questions screen: a search bar in the host toolbar, three tabs of question lists,
 * an ad banner, a round-table topic card, a horizontal product strip and a timed ask hint. Setup
 * runs in two steps: initView adds the toolbar pieces and the questionnaire dialog, then initData
 * wires the tabs, sends two network requests and schedules the hint. Both requests report back to
 * onReqNetFinished with this fragment as listener, and the handleType tag on each request picks
 * the binder that fills the view. Two SharedPreferences keys record whether the mine dot was
 * tapped and for which version the hint was last shown.
 */
package com.evlavo.fund.simu.archive.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.evlavo.fund.base.FundApp
import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.push.PushHelper
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.base.utils.ImageLoader
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.dialog.QuestionnaireManager
import com.evlavo.fund.simu.entity.CircleTopic
import com.evlavo.fund.simu.entity.QuestionAd
import com.evlavo.fund.simu.entity.QuestionFundList
import com.evlavo.fund.simu.entity.QuestionFundListItem
import com.evlavo.fund.simu.entity.QuestionHot
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.adp.AbsFragPageAdp
import com.evlavo.lib.utils.DebouncedClickListener
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.SysUtils

class FragSmQuestionHot : AbsHbFrag(), IReqNetFinished {

    /**
     * Tags set as handleType on each request in requestData and matched in onReqNetFinished; they
     * must stay distinct so that each response reaches its own binder.
     */
    companion object {
        private const val TYPE_HOT = 1
        private const val TYPE_FUND_LIST = 3

    }

    /**
     * Titles for the pager; the array size sets the page count, and each index is also passed to
     * its page as IT_FROM, so the order matters.
     */
    private val tabTitles = arrayOf("推荐", "关注", "全部")

    override fun getLayoutId(): Int {
        return R.layout.frag_question_hot
    }

    override fun initView(view: View?, bd: Bundle?) {
        addSearchBar()
        QuestionnaireManager.showDialog(childFragmentManager, "12")
    }

    override fun initData(bd: Bundle?) {
        initTabs()
        requestData()
        showAskTips()
    }

    /**
     * Inflates the search layout and adds it at full width to the host activity's toolbar; it
     * returns early if the fragment has no activity.
     */
    private fun addSearchBar() {
        if (activity == null) return
        val titleBar = (activity as AtyEmpty).getToolbar()
        val showView = LayoutInflater.from(activity).inflate(R.layout.layout_sm_question_search, null, false)
        val params = Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT)
        titleBar?.addView(showView, params)
        showView.findViewById<View>(R.id.lay_search).setOnClickListener {
            RouterHelper.launchFrag(activity, "/sm/FragQuestionSearch", BundleBuilder.build("", "IT_FROM", 6))
        }

        val version = SysUtils.getVersionName(activity)
        val dotView = showView.findViewById<View>(R.id.view_mine_dot)
        // The dot on the mine icon shows only when the version name contains 6.4.8 and
        // SF_SM_QUESTION_MINE is not yet set; on any other version, or after one tap, it stays
        // gone.
        if (!StringUtils.isEmpty(version) && version.contains("6.4.8") && !FundApp.getApp().getsF().getBoolean("SF_SM_QUESTION_MINE", false)) {
            dotView.visibility = View.VISIBLE
        } else {
            dotView.visibility = View.GONE
        }
        showView.findViewById<View>(R.id.iv_mine).setOnClickListener {
            openMineHome()
            // Saving the flag keeps the dot hidden on every later visit, not just in this view.
            FundApp.getApp().getsF().edit().putBoolean("SF_SM_QUESTION_MINE", true).apply()
            dotView.visibility = View.GONE
        }
    }


    /**
     * Binds the product strip from the fund-list response; the title row opens the full fund list
     * page whatever the list holds.
     */
    private fun initProdArea(list: List<QuestionFundListItem>?) {
        requireView().findViewById<View>(R.id.lay_title).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                RouterHelper.launchFrag(activity, "/sm/FragSmQuestionFundList", BundleBuilder.build("产品讨论区"), 0)
                AnalyticsHelper.trackEventVarargs(activity, "73040")
            }
        })
        val rv = requireView().findViewById<RecyclerView>(R.id.rc_view)
        val ll = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rv.layoutManager = ll
        // The list is passed twice along with this fragment; ProdAreaItemClick later reads
        // fragment and context from this adapter type.
        val adapter = FragSmQuestionHotInitProdAreaClosure2(this, list, activity, R.layout.item_question_fund_hot_item, list)
        rv.adapter = adapter

    }

    /**
     * The card is shown only when the response carries a topic; for null it keeps its layout
     * visibility and gets no click handler.
     */
    private fun bindCircleTopic(topic: CircleTopic?) {
        topic?.let {
            val circleTopic = requireView().findViewById<LinearLayout>(R.id.lay_circle_topic)
            circleTopic.visibility = View.VISIBLE
            val drawable = resources.getDrawable(R.drawable.sm_icon_qa_topic)
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            // The text starts with two spaces and the image span covers index 0 to 1, so the icon
            // takes the place of the first space and the second space leaves a gap before the
            // name; "--" is the default passed in for the name.
            val span = SpanBuilder("  ${FormatUtils.formatOrDefault(topic.questionName, 0, "--")}")
            span.setImageSpan(0, 1, drawable)
            span.applyTo(requireView().findViewById(R.id.tv_circle_topic_title))
            val tvDesc = requireView().findViewById<TextView>(R.id.tv_circle_topic_desc)
            // joinNum goes through parseIntOrDefault with 0 as fallback; for example, a count of
            // 25 reads 25人参与讨论.
            tvDesc.text = "${NumberUtils.parseIntOrDefault(topic.joinNum, 0)}人参与讨论"
            requireView().findViewById<LinearLayout>(R.id.lay_circle_topic).setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View) {
                    RouterHelper.launchFrag(activity, "/sm/FragRoundTableDetail", BundleBuilder.build("圆桌会", "IT_ID", topic.questionId))
                    AnalyticsHelper.trackEventVarargs(activity, "76310")
                }
            })
        }
    }

    private fun initTabs() {
        val adapter = AdpFragPage(activity, childFragmentManager)
        val viewPager = requireView().findViewById<ViewPager>(R.id.view_pager)
        viewPager.adapter = adapter
        // With three titles this is 2, so every page stays alive while switching tabs.
        viewPager.offscreenPageLimit = adapter.count - 1
        val tabLayout = requireView().findViewById<TabLayout>(R.id.tab_layout)
        tabLayout.setupWithViewPager(viewPager)

        requireView().findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Positions 0 and 1 each send their own event, and every position from 2 up sends the
            // third one.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    AnalyticsHelper.trackEventVarargs(activity, "70090")
                } else if (position == 1) {
                    AnalyticsHelper.trackEventVarargs(activity, "70060")
                } else {
                    AnalyticsHelper.trackEventVarargs(activity, "70050")
                }
            }
        })
    }


    /**
     * Both requests report to this fragment; the fund list uses hboneNo from
     * UserCache.getCurrentUser() without a null check.
     */
    private fun requestData() {
        SimuRequests.getSmHotQuestions("1", "0", "", "0", TYPE_HOT, this)
        val user = UserCache.getCurrentUser()
        SimuRequests.getQuestionFundList(user.hboneNo, "2", "1", "10", TYPE_FUND_LIST, this)
    }

    /**
     * Every page is a FragSmQuestionHotList; pages differ only in IT_FROM, which equals the
     * position (0, 1 or 2).
     */
    inner class AdpFragPage(val activity: FragmentActivity?, fm: FragmentManager) : AbsFragPageAdp(fm) {
        override fun createFragment(position: Int): Fragment {
            val bd = Bundle()
            bd.putInt("IT_FROM", position)
            return Fragment.instantiate(activity!!, FragSmQuestionHotList::class.java.name, bd)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabTitles[position]
        }

        override fun getCount(): Int {
            return tabTitles.size
        }

        override fun getPageName(pos: Int): String {
            return tabTitles[pos]
        }
    }


    /**
     * Handles three XML-declared ids and then still returns the base class result, so handled
     * clicks also reach the base class.
     */
    override fun onXmlBtClick(v: View): Boolean {
        when (v.id) {
            R.id.tv_ask -> {
                AnalyticsHelper.trackEventVarargs(activity, "73330")
                openAskPage()
            }
            R.id.lay_ask_tips -> {
                // Tapping the hint hides it early; the timed hide later just sets GONE again.
                requireView().findViewById<LinearLayout>(R.id.lay_ask_tips).visibility = View.GONE
            }
            R.id.lay_round_meeting -> {
                AnalyticsHelper.trackEventVarargs(activity, "76130")
                RouterHelper.launchFrag(activity, "/sm/FragRoundTableList", BundleBuilder.build("圆桌会"))
            }
        }
        return super.onXmlBtClick(v)
    }

    // 是否显示 tips
    private fun showAskTips() {
        // The hint shows once per version name: once it appears, the version is stored under
        // SF_SM_QUESTION_ASK_TIPS, so the check fails on later visits until the version changes;
        // an empty version name shows it every time.
        val versionName = SysUtils.getVersionName(activity)
        if (StringUtils.isEmpty(versionName) || !StringUtils.equalsText(FundApp.getApp().getsF().getString("SF_SM_QUESTION_ASK_TIPS", ""), versionName)) {
            // The hint appears 2000 ms after setup and hides 5000 ms after that, so it is visible
            // from about 2 s to 7 s; each callback checks the activity and view again because the
            // fragment may be gone by then.
            requireView().findViewById<LinearLayout>(R.id.lay_ask_tips).postDelayed({
                if (activity == null) return@postDelayed
                if (activity!!.isFinishing) return@postDelayed
                if (view?.findViewById<LinearLayout>(R.id.lay_ask_tips) == null) return@postDelayed
                val askTips = requireView().findViewById<LinearLayout>(R.id.lay_ask_tips)
                askTips.visibility = View.VISIBLE
                // The version is saved only when the hint is actually shown, so leaving the screen
                // within the first 2 s keeps the hint pending for the next visit.
                FundApp.getApp().getsF().edit().putString("SF_SM_QUESTION_ASK_TIPS", versionName).apply()

                requireView().findViewById<LinearLayout>(R.id.lay_ask_tips).postDelayed({
                    if (activity == null) return@postDelayed
                    if (activity!!.isFinishing) return@postDelayed
                    if (view?.findViewById<LinearLayout>(R.id.lay_ask_tips) == null) return@postDelayed
                    val askTips = requireView().findViewById<LinearLayout>(R.id.lay_ask_tips)
                    askTips.visibility = View.GONE
                }, 5000)
            }, 2000)
        }
    }

    private fun openAskPage() {
        RouterHelper.launchFrag(this, "/sm/FragSmAskNAnswer", BundleBuilder.build("", "IT_TYPE", "2"))
    }

    private fun openMineHome() {
        RouterHelper.launchFrag(this, "/sm/FragQuestionMineHome", BundleBuilder.build("个人主页"))
    }


    /**
     * Drops responses once the activity is null or finishing; a failed response or empty data
     * leaves the related views as the layout set them.
     */
    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        if (activity == null) return
        if (activity!!.isFinishing) return
        when ((result.mReqOpt as ReqNetOpt).handleType) {
            TYPE_HOT -> {
                if (result.isSuccess && result.mData != null) {
                    val hotData = result.mData as QuestionHot
                    bindAd(hotData.adList)
                    bindCircleTopic(hotData.yzh)
                }
            }
            TYPE_FUND_LIST -> {
                if (result.isSuccess && result.mData != null) {
                    val prodData = result.mData as QuestionFundList
                    initProdArea(prodData.dataList)

                }
            }

        }
    }

    // 绘制 ad
    private fun bindAd(adList: List<QuestionAd>?) {
        // A null or empty list hides the banner and shows the split line in its place; otherwise
        // the banner image and its click target both come from the first ad only.
        if (adList == null || adList.size == 0) {
            val ad = requireView().findViewById<ImageView>(R.id.iv_ad)
            ad.visibility = View.GONE
            val line = requireView().findViewById<View>(R.id.line_split)
            line.visibility = View.VISIBLE
        } else {
            val ad = requireView().findViewById<ImageView>(R.id.iv_ad)
            ad.visibility = View.VISIBLE
            val line = requireView().findViewById<View>(R.id.line_split)
            line.visibility = View.GONE

            ImageLoader.loadImage(adList!![0].imgUrl, requireView().findViewById(R.id.iv_ad))

            requireView().findViewById<ImageView>(R.id.iv_ad).setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View) {
                    PushHelper.show(activity, adList[0].adUrl, "", false)
                }
            })

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



}
