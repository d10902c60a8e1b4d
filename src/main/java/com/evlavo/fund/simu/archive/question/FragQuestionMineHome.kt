/*
 * Shows the current user's question-and-answer home: a header with name, badge icons and an
 * activity summary, above a four-page ViewPager tied to a TabLayout. initData builds the pager and
 * tabs, then loadHomeData sends one request with this fragment as the callback. onReqNetFinished
 * checks that the fragment is still showing and passes the QuestionMineHome result to
 * bindHomeData. The options menu opens a nickname screen for a result, and onActivityResult
 * refreshes only the name. tabTitles is shared by the tab setup, the page listener and the
 * adapter, so its order fixes which page each tab holds.
 */
package com.evlavo.fund.simu.archive.question

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.QuestionMineHome
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.adp.AbsFragPageAdp
import com.evlavo.lib.utils.FormatUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.StringUtils

import kotlinx.android.synthetic.main.frag_question_mine_home.*

class FragQuestionMineHome : AbsHbFrag(), IReqNetFinished {

    // Index of the page to show; it is only set from the saved state bundle, under "IT_TYPE", in
    // initData.
    private var selectedTab = 0
    // Positions 0 to 3 here match the branches in AdpFragPage.getItem, and the array size gives
    // the page count.
    private val tabTitles = arrayOf("提问", "回答", " 收藏", "关注")


    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        // The response can arrive after the user has left, so these early returns keep
        // bindHomeData from touching the views of a detached fragment, a finishing activity or a
        // destroyed view.
        val activity = activity ?: return
        if (activity.isFinishing) return
        if (view == null) return
        val reqOpt = result.mReqOpt
        // Only responses tagged with TYPE_DEFAULT, the tag that loadHomeData passes, are bound.
        // Failed or empty results leave the header as it was.
        if (reqOpt.handleType == TYPE_DEFAULT
            && result.mData != null && result.isSuccess){
            bindHomeData(result.mData as QuestionMineHome)
        }
    }

    override fun getLayoutId(): Int = R.layout.frag_question_mine_home

    override fun initData(savedInstanceState: Bundle?) {
        val mAdpFragPage = AdpFragPage(childFragmentManager)
        vp_detail.adapter = mAdpFragPage
        // With four titles this is 3, so every page stays alive while switching tabs.
        vp_detail.offscreenPageLimit = tabTitles.size - 1
        // setupWithViewPager creates the tabs from the adapter's page titles, so it must run
        // before setupTabs, which looks them up by index.
        tab_select.setupWithViewPager(vp_detail)
        setupTabs()
        if (savedInstanceState != null) {
            selectedTab = savedInstanceState.getInt("IT_TYPE")
            vp_detail.currentItem = selectedTab
        }
        loadHomeData()
    }

    private fun setupTabs() {
        val length = tabTitles.size
        for (j in 0 until length) {
            val tab = tab_select.getTabAt(j) ?: continue
            // Each tab gets a custom layout whose tv_tab text is colored by hand, and the
            // highlight color marks the page that is current at this moment.
            tab.setCustomView(R.layout.tablayout_text_new)
            val view = tab.customView!!
            val tvTab = view.findViewById<View>(R.id.tv_tab) as TextView
            tvTab.text = tabTitles[j]
            val color = if (vp_detail!!.currentItem == j)
                resources.getColor(R.color.fd_highlight)
            else
                resources.getColor(R.color.cl_sm_title)
            tvTab.setTextColor(color)
        }
        vp_detail.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Recolors every tab on each page change: the selected index gets the highlight color
            // and all others get the plain title color.
            override fun onPageSelected(position: Int) {
                val length = tabTitles.size
                for (j in 0 until length) {
                    val tab = tab_select.getTabAt(j) ?: continue
                    val tvTab = tab.customView?.findViewById<View?>(R.id.tv_tab) as TextView?
                    val color = if (position == j)
                        resources.getColor(R.color.fd_highlight)
                    else
                        resources.getColor(R.color.cl_sm_title)
                    tvTab?.setTextColor(color)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    fun initListeners(view: View, savedInstanceState: Bundle?) {

    }

    fun loadHomeData() {
        val user = UserCache.getCurrentUser()
        // The TYPE_DEFAULT tag comes back in the result's request options, and onReqNetFinished
        // filters on it.
        SimuRequests.getAskUserCenterDefault(user.hboneNo, "SY", "1", "0", TYPE_DEFAULT, this)
    }

    private fun bindHomeData(data: QuestionMineHome) {
        // 昵称
        updateUserName()
        // tagType "1" shows the vip icon, "0" shows the plain user icon, and any other value hides
        // both.
        if (StringUtils.isEqual(data.tagType, "1")) {
            iv_vip.visibility = View.VISIBLE
            iv_user.visibility = View.GONE
        } else if (StringUtils.isEqual(data.tagType, "0")) {
            iv_vip.visibility = View.GONE
            iv_user.visibility = View.VISIBLE
        } else {
            iv_vip.visibility = View.GONE
            iv_user.visibility = View.GONE
        }
        if (StringUtils.isEqual(data.askTag, "1")) {
            tv_super.visibility = View.VISIBLE
        } else {
            tv_super.visibility = View.GONE
        }
        // Missing or unparsable counts become 0. For example, ztNum "5", twNum "2" and hdNum "1"
        // give 3 questions and answers and 5 likes, so the last branch is chosen.
        val zfNum = NumberUtils.parseIntOrDefault(data.ztNum, 0)
        val twNum = NumberUtils.parseIntOrDefault(data.twNum, 0)
        val hfNum = NumberUtils.parseIntOrDefault(data.hdNum, 0)
        val hintStr: String
        // All counts at zero give the invite text. Questions or answers without likes get one
        // message, likes without either get another, and both together get the last one.
        if (zfNum + twNum + hfNum == 0) {
            hintStr = "暂未参与问答，快来入驻吧~"
        } else if (twNum + hfNum > 0 && zfNum == 0) {
            hintStr = "共参与" + (twNum + hfNum) + "个问答，获得「知无不言」的王冠一顶~"
        } else if (zfNum > 0 && twNum + hfNum == 0) {
            hintStr = "共获赞" + zfNum + "次，获得「优质口碑」锦旗一副~"
        } else {
            hintStr = "共参与" + (twNum + hfNum) + "个问答，获赞" + zfNum + "次，名副其实的「问答之星」~"
        }
        // Every message except the invite text contains a bracketed title. The colored range runs
        // from the opening bracket through the closing one, since the +1 makes the end index
        // include it.
        if (hintStr.indexOf("「", 0, false) != -1) {
            SpanBuilder(hintStr)
                .colorRange(hintStr.indexOf("「", 0, false), hintStr.indexOf("」", 0, false) + 1,
                        Color.parseColor("#e7c990"), false).into(tv_desc)
        } else {
            tv_desc!!.text = hintStr
        }

    }

    private fun updateUserName() {
        var nick = UserCache.getNickName()
        // Without a nickname, the user name is masked so that only its last character shows:
        // "abcd" becomes "***d", and a one-character name stays as it is.
        if (StringUtils.isEmpty(nick) && !StringUtils.isEmpty(UserCache.getUserName())) {
            val userName = UserCache.getUserName()
            val spb = StringBuilder()
            var i = 0
            val len = userName!!.length
            while (i < len) {
                if (i == userName.length - 1) {
                    spb.append(userName.substring(userName.length - 1))
                } else {
                    spb.append('*')
                }
                i++
            }
            nick = spb.toString()
        }
        // If both the nickname and the user name are empty, the masked mobile number is shown
        // instead.
        if(StringUtils.isEmpty(nick)){
            val userInf = UserCache.getUserInf()
            nick = FormatUtils.maskMiddle(userInf.getMobile())
        }
        tv_name.text = nick
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_sm_question, menu)
        val itemTask = menu.findItem(R.id.menu_sm_question)
        itemTask.title = "修改昵称"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_sm_question) {
            // REQUEST_CODE_NICKNAME lets onActivityResult recognize the result coming back from
            // this screen.
            RouterHelper.launchFrag(this, "/user/FragNicknameModify", BundleBuilder.build("昵称"), REQUEST_CODE_NICKNAME)
        }
        // Every menu item is reported as handled, not only the nickname entry.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_NICKNAME) {
            updateUserName()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    internal inner class AdpFragPage(fm: FragmentManager) : AbsFragPageAdp(fm) {

        /**
         * Pages 0 to 2 are FragQuestionMineList with IT_TYPE "TW", "HD" or "SC", and page 3 is
         * FragQuestionMineFundList with an empty bundle.
         */
        override fun getItem(position: Int): Fragment {
            val bundle = Bundle()
            var itType: String? = null
            if (position == 0) {
                itType = "TW"
            } else if (position == 1) {
                itType = "HD"
            } else if (position == 2) {
                itType = "SC"
            }
            itType?.let {
                bundle.putString("IT_TYPE", itType)
            }
            return Fragment.instantiate(activity!!,
                    if (position == 3) FragQuestionMineFundList::class.java.name
                    else FragQuestionMineList::class.java.name, bundle)
        }

        /**
         * The tab title is used as the page key.
         */
        override fun getPageKey(position: Int): String {
            return tabTitles[position]
        }

        override fun getCount(): Int = tabTitles.size

        override fun getPageTitle(position: Int): CharSequence = tabTitles[position]

    }

    companion object {

        /**
         * Tag for the home request, which onReqNetFinished compares against.
         */
        private const val TYPE_DEFAULT = 1
        private const val REQUEST_CODE_NICKNAME = 1
    }

}
