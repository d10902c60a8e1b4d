/*
 * Shows one tab's list of headline items and opens an item's detail according to its type. The
 * host passes the items through setItems and the tab title as "IT_ID". initArgs fills in missing
 * item types from the tab, then creates the adapter and click handling, and onLazyLoad later
 * pushes the items into the adapter. The calls must come in that order: setItems, then initArgs,
 * then onLazyLoad. Otherwise the adapter is null or the list stays empty.
 */
package com.evlavo.fund.simu.headline

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.frag.FragLazyLoad
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.dialog.SimuHeguiChecker
import com.evlavo.fund.simu.entity.SmHeadNewestItem
import com.evlavo.fund.simu.headline.adp.SmHeadNewestAdapter
import com.evlavo.lib.utils.StringUtils

class FragHeadWeekliesList : FragLazyLoad() {

    /**
     * The same list object the host holds, so the types filled in here also change the host's
     * items.
     */
    private var items: List<SmHeadNewestItem> ? = null
    private var adapter : SmHeadNewestAdapter ? = null
    private var itId : String ?= null

    /**
     * If initArgs returned early, adapter is null and nothing is shown.
     */
    override fun onLazyLoad() {
        adapter?.setItems(items, true)
    }

    fun setItems(item:List<SmHeadNewestItem> ?){
        items = item
    }

    override fun getLayoutId(): Int {
        return  R.layout.frag_head_weeklies_list
    }

    /**
     * Calls requireView, so it must run after the view exists. A missing id or missing items
     * returns before the adapter is created, leaving the list empty.
     */
    override fun initArgs(arg: Bundle?) {
        itId = arg?.getString("IT_ID")
        if(itId==null){
            return
        }
        if(items==null){
            return
        }
        // Items without a type take one from the tab they are shown in
        for (item in items!!) {
            if (StringUtils.isEmpty(item.type)) {
                // Hot, person and macro tabs get "ZX", and the report tab gets "YB". Items on the
                // audio tab keep an empty type.
                if (StringUtils.isEqual(HOT_TAB, itId) ||StringUtils.isEqual(PERSON_TAB, itId) || StringUtils.isEqual(MACRO_TAB, itId) ) {
                    item.type = "ZX"
                }else if(StringUtils.isEqual(REPORT_TAB, itId)){
                    item.type = "YB"
                }
            }
        }
        adapter = SmHeadNewestAdapter(activity, null)
        val listView = requireView().findViewById<ListView>(R.id.lv_news)!!;
        listView.adapter = adapter
        listView.dividerHeight = 0
        listView.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                val item = parent.getItemAtPosition(position) as SmHeadNewestItem
                // Repeats the fill for any item that still has an empty type when it is tapped.
                if (StringUtils.isEmpty(item.type)) {
                    if (StringUtils.isEqual(HOT_TAB, itId) ||StringUtils.isEqual(PERSON_TAB, itId) || StringUtils.isEqual(MACRO_TAB, itId) ) {
                        item.type = "ZX"
                    }else if(StringUtils.isEqual(REPORT_TAB, itId)){
                        item.type = "YB"
                    }
                }
                val type = item.type
                // "ZX", "YB" and "SP" go through openDetail, each with its own page title. Any
                // other type, including empty, does nothing.
                if ("ZX"==type) {
                    openDetail(item, "资讯正文")
                } else if ("YB"==type) {
                    openDetail(item, "研报正文")
                } else if ("SP"==type) {
                    openDetail(item, "视频详情")
                } else if ("YP"==type) {
                    // "YP" skips the compliance check and opens the sound page, with subName as
                    // the first BundleBuilder value and code as "IT_ID".
                    RouterHelper.launchFrag(this@FragHeadWeekliesList,
                        "/sm/FragSoundDetails",
                        BundleBuilder.create(item.subName, "IT_ID",item.code),0)
                }
            }
        })
    }

    private fun openDetail(item: SmHeadNewestItem, title: String) {
        // The risk check is applied only when hegui equals "1". The page opens only once the
        // callback reports that no compliance step is left.
        SimuHeguiChecker(activity).checkRiskThenCallback(StringUtils.isEqual("1", item.hegui),object : SimuHeguiChecker.HeguiCallback{
            override fun onResult(needsHegui: Boolean) {
                if (needsHegui) {
                    return
                }
                // The item's url is passed as "IT_URL" and the title as the first value.
                RouterHelper.launchFrag(this@FragHeadWeekliesList,
                    "/web/FragWebView",
                    BundleBuilder.create(title, "IT_URL", item.url),0)
            }

        })
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The titles serve both as the labels and ids passed to each page and as the keys for filling
     * in item types.
     */
    companion object {
        const val HOT_TAB = "热点"
        const val PERSON_TAB = "人物"
        const val MACRO_TAB = "宏观"
        const val REPORT_TAB = "研报"
        const val AUDIO_TAB = "视听"
    }
}
