/*
 * Shows one entry at a time from a parcelable list of items and lets the user step through them
 * with previous and next buttons; each entry shows a date, a title and a vertical list of its
 * summary lines. initData reads the bundle and binds the entry at curPos. Each button click
 * changes curPos, rebinds, and then calls updateNavButtons to reset both buttons. Clicking the
 * title or any summary line opens the entry through routeByType, or through
 * ArticleNavigator.launchPersonage with argValue when gdtype is "1" and contentUrl is empty.
 */
package com.evlavo.fund.simu.archive.manager

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmManagerDetailsBody
import com.evlavo.fund.simu.personage.ArticleNavigator
import com.evlavo.lib.utils.DateUtils

import kotlinx.android.synthetic.main.frag_basic_info_sub_page2.*

import java.util.Calendar

/**
 * 研报、资讯、视频Frag
 */
class FragBasicInfoSubPage2 : AbsHbFrag(), View.OnClickListener {

    /**
     * Passed unchanged to ArticleNavigator.launchPersonage by the more button and by the gdtype
     * "1" fallback.
     */
    private var argValue: String? = null
    /**
     * When null, bindCurrentItem does nothing and the views stay as initView left them.
     */
    private var items: ArrayList<SmManagerDetailsBody.RWGJItem>? = null
    /**
     * Index into items of the entry on screen; starts at 0 and is changed only by the previous and
     * next clicks.
     */
    var curPos: Int = 0

    override fun initView(view: View, bundle: Bundle?) {
        tv_sm_mgr_msg_pre.setOnClickListener(this)
        tv_sm_mgr_msg_next.setOnClickListener(this)
        tv_sm_mgr_msg_more.setOnClickListener(this)
        tv_sm_mgr_msg_title.setOnClickListener(this)

        // Previous starts disabled and grey because curPos starts at 0; the state of the next
        // button is decided later in bindCurrentItem.
        tv_sm_mgr_msg_pre.isEnabled = false
        tv_sm_mgr_msg_pre.setTextColor(ContextCompat.getColor(activity!!, R.color.cl_eaeaea))
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_basic_info_sub_page2
    }

    override fun initData(bundle: Bundle?) {
        // The same bundle keys must be used by whoever opens this fragment.
        items = bundle?.getParcelableArrayList("IT_ENTITY")
        argValue = bundle?.getString("IT_VALUE_1")
        bindCurrentItem()
    }

    /**
     * 给当前页面绑定数据
     */
    private fun bindCurrentItem() {
        if (items == null) return
        // This branch only ever disables next; enabling it again is left to updateNavButtons.
        if(items!!.size <= 1){
            tv_sm_mgr_msg_next.isEnabled = false
            tv_sm_mgr_msg_next.setTextColor(ContextCompat.getColor(activity!!, R.color.cl_eaeaea))
        }
        val item = items!![curPos]
        val calendar = Calendar.getInstance()
        val currentYear = calendar[Calendar.YEAR]

        // Checks whether the year digits appear anywhere in the time string; a null time gives
        // null, fails the == true test and takes the full-year format.
        if(item.time?.contains(currentYear.toString()) == true){
            // An entry from the current year shows only month and day, while older entries keep
            // the year.
            tv_sm_mgr_msg_date.text = DateUtils.formatDate(item.time, "yyyy-MM-dd","MM月dd日")
        } else{
            tv_sm_mgr_msg_date.text = DateUtils.formatDate(item.time, "yyyy-MM-dd","yyyy年MM月dd日")
        }

        tv_sm_mgr_msg_title.text = FormatUtils.formatOrDefault(item.title, 0, "--")
        val recycleView = rcv_sm_manager_rwgj
        // The layout manager and adapter are rebuilt on every bind, so stepping replaces the whole
        // summary list.
        recycleView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        val commonAdapter = object : CommonAdapter<String>(
            activity, R.layout.item_sm_mgr_basic_info_sub_page_rwgj_layout, item.summary
        ) {
            // A null holder or a null string leaves that row unbound.
            override fun convert(holder: ViewHolder?, t: String?, position: Int) {
                holder?.let { myHolder ->
                    t?.let { myT ->
                        myHolder.setText(R.id.tv_sm_mgr_msg_desc, FormatUtils.formatOrDefault(myT, 0, "--"))
                        // The listener captures the item of this bind, so each row opens the entry
                        // that was shown when the adapter was built.
                        myHolder.itemView.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                // Same routing rule as the title click in onClick.
                                if (TextUtils.equals("1", item.gdtype)) {
                                    if(TextUtils.isEmpty(item.contentUrl)){
                                        ArticleNavigator.launchPersonage(activity,argValue)
                                    } else{
                                        routeByType(item.contentUrl, item.type)
                                    }
                                } else {
                                    routeByType(item.contentUrl, item.type)
                                }
                            }
                        })
                    }
                }
            }
        }
        recycleView.adapter = commonAdapter
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_sm_mgr_msg_pre -> {
                // The guard keeps curPos from going below 0; updateNavButtons runs whether or not
                // it moved.
                if( curPos > 0){
                    curPos--
                    bindCurrentItem()
                }
                updateNavButtons()
            }

            R.id.tv_sm_mgr_msg_next -> {
                if(curPos < (items?.size ?: 0)){
                    curPos++
                    bindCurrentItem()
                }
                updateNavButtons()
            }

            R.id.tv_sm_mgr_msg_more -> {
                ArticleNavigator.launchPersonage(activity,argValue)
            }

            R.id.tv_sm_mgr_msg_title -> {
                //跳转到详情页面
                val item = items?.get(curPos)
                if (TextUtils.equals("1", item?.gdtype)) {
                    if(TextUtils.isEmpty(item?.contentUrl)){
                        ArticleNavigator.launchPersonage(activity,argValue)
                    } else{
                        routeByType(item?.contentUrl, item?.type ?: null)
                    }
                } else {
                    routeByType(item?.contentUrl, item?.type ?: null)
                }
            }
        }
    }

    /**
     * Sets enabled state and color (cl_eaeaea when off, cl_666666 when on) from curPos alone. With
     * 3 items: curPos 0 turns previous off and next on, 1 turns both on, and 2 meets 2 >= 3 - 1,
     * so previous is on and next is off. With 1 item at curPos 0, both are off.
     */
    private fun updateNavButtons() {
        if(curPos <= 0){
            tv_sm_mgr_msg_pre.isEnabled = false
            tv_sm_mgr_msg_pre.setTextColor(ContextCompat.getColor(activity!!, R.color.cl_eaeaea))
            if(items?.size == 1){
                tv_sm_mgr_msg_next.isEnabled = false
                tv_sm_mgr_msg_next.setTextColor(ContextCompat.getColor(activity!!, R.color.cl_eaeaea))
            } else{
                tv_sm_mgr_msg_next.isEnabled = true
                tv_sm_mgr_msg_next.setTextColor(ContextCompat.getColor(activity!!, R.color.cl_666666))
            }
        } else if ( curPos >= (items?.size ?: 0) - 1) {
            tv_sm_mgr_msg_pre.isEnabled = true
            tv_sm_mgr_msg_pre.setTextColor(ContextCompat.getColor(activity!!, R.color.cl_666666))
            tv_sm_mgr_msg_next.isEnabled = false
            tv_sm_mgr_msg_next.setTextColor(ContextCompat.getColor(activity!!, R.color.cl_eaeaea))
        } else{
            tv_sm_mgr_msg_pre.isEnabled = true
            tv_sm_mgr_msg_pre.setTextColor(ContextCompat.getColor(activity!!, R.color.cl_666666))
            tv_sm_mgr_msg_next.isEnabled = true
            tv_sm_mgr_msg_next.setTextColor(ContextCompat.getColor(activity!!, R.color.cl_666666))
        }
    }

    /**
     * ZX, YB and SP each open /web/FragWebView with the url under IT_URL, differing only in the
     * first string passed to BundleBuilder.create. YP opens /sm/FragSoundDetails with the value
     * under IT_ID. Any other type, including null, is handled the same as ZX.
     */
    private fun routeByType(url: String?, type: String?) {
        if (TextUtils.equals("ZX", type)) {
            RouterHelper.launchFrag(this, "/web/FragWebView", BundleBuilder.create("资讯正文", "IT_URL", url))
        } else if (TextUtils.equals("YB", type)) {
            RouterHelper.launchFrag(this, "/web/FragWebView", BundleBuilder.create("研报正文", "IT_URL", url))
        } else if (TextUtils.equals("SP", type)) {
            RouterHelper.launchFrag(this, "/web/FragWebView", BundleBuilder.create("视频详情", "IT_URL", url))
        } else if (TextUtils.equals("YP", type)) {
            RouterHelper.launchFrag(this, "/sm/FragSoundDetails", BundleBuilder.create("", "IT_ID", url))
        } else {
            RouterHelper.launchFrag(this, "/web/FragWebView", BundleBuilder.create("资讯正文", "IT_URL", url))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
