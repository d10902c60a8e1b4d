/*
 * Loads one weekly headline digest for the id given as the "IT_ID" argument and shows each
 * non-empty section as a tab backed by a FragHeadWeekliesList. initArgs starts the request,
 * onReqNetFinished stores the response, and updateView rebuilds tabTitles before attaching the
 * pager adapter. The inner adapter reads tabTitles and weekliesHome each time it is called, so
 * both must be filled before it is set on the pager. The host toolbar is hidden while the page is
 * visible, and the share button builds its content from the response's share fields.
 */
package com.evlavo.fund.simu.headline

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.evlavo.fund.base.FundApp
import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SmHeadNewestItem
import com.evlavo.fund.simu.entity.SmWeekliesHome
import com.evlavo.fund.simu.headline.FragHeadWeekliesList.Companion.AUDIO_TAB
import com.evlavo.fund.simu.headline.FragHeadWeekliesList.Companion.HOT_TAB
import com.evlavo.fund.simu.headline.FragHeadWeekliesList.Companion.MACRO_TAB
import com.evlavo.fund.simu.headline.FragHeadWeekliesList.Companion.PERSON_TAB
import com.evlavo.fund.simu.headline.FragHeadWeekliesList.Companion.REPORT_TAB
import com.evlavo.fund.user.UserCache
import com.evlavo.fund.user.entity.TradeUserInf
import com.evlavo.lib.adp.AbsFragPageAdp
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.StatusBarUtils
import com.evlavo.lib.utils.StringUtils
import com.evlavo.share.entity.WorkWeixinEntity

class FragHeadWeekliesHome:AbsHbFrag(),IReqNetFinished {
    /**
     * Sent with the request. An empty value stops the page before any request is made.
     */
    private var itId:String?=null
    /**
     * Holds the last successful response. It stays null until then, so the title, lists and share
     * fields read from it can all be null.
     */
    private var weekliesHome: SmWeekliesHome ?=null
    /**
     * Ordered tab titles that drive the adapter's count and labels, and which list each page
     * receives. The order is fixed as hot, person, macro, report, audio.
     */
    private var tabTitles: MutableList<String>  = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.frag_head_weeklies_home
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        val act = activity
        if (act != null) {
            val color = ContextCompat.getColor(act, R.color.fd_title)
            StatusBarUtils.setStatusBarColor(getActivity(),color, false)
        }
    }

    /**
     * An empty or missing id finishes the host activity without requesting, so no content is ever
     * shown.
     */
    override fun initArgs(arg: Bundle?) {
        itId = arg?.getString("IT_ID")
        if (StringUtils.isEmpty(itId)){
            activity?.finish()
        } else {
            requestData()
        }
    }

    /**
     * The result returns through onReqNetFinished, tagged with HANDLE_TYPE_WEEKLIES so the
     * response can be routed.
     */
    fun requestData(){
        val mUser: TradeUserInf = UserCache.getCurrentUser()
        SimuRequests.getWeekliesHome(mUser.hboneNo,itId,HANDLE_TYPE_WEEKLIES,this)
    }

    override fun onReqNetFinished(reqResult: ReqResult<ReqNetOpt>) {
        // Responses that arrive after the activity is gone or finishing are dropped, since
        // updateView calls requireView.
        if(activity!=null&& !activity!!.isFinishing){
            val opt = reqResult.mReqOpt
            when(opt.handleType){
                HANDLE_TYPE_WEEKLIES->{
                    // A failed or empty response leaves the previous state and views untouched. No
                    // error view is shown here.
                    if(reqResult.mData!=null&&reqResult.isSuccess){
                        weekliesHome = reqResult.mData as SmWeekliesHome
                        updateView()
                    }
                }
            }

        }
    }

    private fun updateView(){
        val tvDesc = requireView().findViewById<TextView>(R.id.tv_desc)!!
        tvDesc.text = weekliesHome?.title
        // Cleared first so a repeated successful response does not duplicate tabs.
        tabTitles.clear()
        // A section gets a tab only when its list is non-null and non-empty. For example, hotList
        // with 3 items, renwuList empty, hgList null, ybList with 2 items and stList null gives
        // [HOT_TAB, REPORT_TAB].
        val hot = weekliesHome?.hotList;
        if(hot!=null&&hot.size>0){
            tabTitles.add(HOT_TAB)
        }
        val ren = weekliesHome?.renwuList;
        if(ren!=null&&ren.size>0){
            tabTitles.add(PERSON_TAB)
        }
        val hg = weekliesHome?.hgList;
        if(hg!=null&&hg.size>0){
            tabTitles.add(MACRO_TAB)
        }
        val yb = weekliesHome?.ybList;
        if(yb!=null&&yb.size>0){
            tabTitles.add(REPORT_TAB)
        }
        val st = weekliesHome?.stList;
        if(st!=null&&st.size>0){
            tabTitles.add(AUDIO_TAB)
        }
        // When every list is empty, the empty view is shown and no pager or tabs are set up.
        if(tabTitles.isEmpty()){
            showEmptyView()
        }else{
            val tv = requireView().findViewById<ViewPager>(R.id.vp_detail)!!
            tv.adapter  = AdpFragPage(childFragmentManager)
            val vp = requireView().findViewById<ViewPager>(R.id.vp_detail)!!
            // A limit of size minus one keeps every created page alive. With 4 tabs, 3 off-screen
            // pages are retained. With a single tab the value is 0, which ViewPager raises to its
            // default of 1.
            vp.offscreenPageLimit=tabTitles.size-1;
            val tabSelect = requireView().findViewById<TabLayout>(R.id.tab_select)!!
            // setupWithViewPager labels the tabs from the adapter's getPageTitle, so the labels
            // come from tabTitles.
            tabSelect.setupWithViewPager(requireView().findViewById(R.id.vp_detail))
        }
    }

    /**
     * As an inner class it reads the outer tabTitles and weekliesHome when called, and positions
     * index directly into tabTitles.
     */
    inner class AdpFragPage(fm:FragmentManager): AbsFragPageAdp(fm) {

        override fun getPageTitle(position: Int): CharSequence {
            return tabTitles.get(position)
        }

        override fun getTabTitle(index: Int): String {
            return tabTitles.get(index)
        }

        /**
         * The page receives its tab title as "IT_ID", which FragHeadWeekliesList compares with its
         * tab constants. The list is set on the instance, not in the bundle, before the fragment
         * is returned.
         */
        override fun createFragment(position: Int): Fragment {
            val arg = Bundle()
            arg.putString("IT_ID", tabTitles.get(position))
            val frag =  Fragment.instantiate(
                GlobalApp.getApp() as Context,
                FragHeadWeekliesList::class.java.name,
                arg
            ) as FragHeadWeekliesList
            var item:List<SmHeadNewestItem> ?=null
            // The title picks the source list. A title that matches no case leaves item null.
            when(tabTitles.get(position)){
                HOT_TAB->{
                    item = weekliesHome?.hotList
                }
                PERSON_TAB->{
                    item = weekliesHome?.renwuList
                }
                MACRO_TAB->{
                    item = weekliesHome?.hgList
                }
                REPORT_TAB->{
                    item = weekliesHome?.ybList
                }
                AUDIO_TAB->{
                    item = weekliesHome?.stList
                }
            }
            frag.setItems(item)
            return frag
        }

        override fun getCount(): Int {
            return tabTitles.size
        }
    }


    /**
     * Acts only when def is true. The cast assumes the host is an AppCompatActivity. In an
     * AtyEmpty host, the toolbar line is also hidden.
     */
    override fun onVisibilityChanged(aty: Activity, def: Boolean) {
        super.onVisibilityChanged(aty, def)
        if(def&&activity!=null){
            val at: AppCompatActivity = activity as AppCompatActivity
            val actionBar = at.supportActionBar
            actionBar?.hide()
            if (getActivity() is AtyEmpty) {
                var co = (getActivity() as AtyEmpty).mToolbarLine
                co.visibility= View.GONE
            }
        }
    }


    /**
     * Share fields are null if no response has arrived yet. Every click, handled or not, still
     * falls through to super.
     */
    override fun onXmlBtClick(v: View?): Boolean {
        val id = v?.id;
        when(id) {
            R.id.lay_back->{
                activity?.finish()
            }
            R.id.iv_share->{
                val share = WorkWeixinEntity(weekliesHome?.shareTitle,weekliesHome?.shareDesc,weekliesHome?.shareUrl,null)
                val app = FundApp.getApp()
                app.shareHelper.share(activity, share, null, "私募头条周刊")
            }
            else->{}
        }
        return super.onXmlBtClick(v)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The tag matched in onReqNetFinished to recognise the digest response.
         */
        private const val HANDLE_TYPE_WEEKLIES = 1
    }

}
