/*
 * Shows one CompanyDetail.Scgd entry at a time from a list passed in the bundle under "IT_ENTITY",
 * with previous and next buttons to page through it. curPos is the shared index: initData loads
 * the list and renders, and each previous or next tap in onClick moves curPos and re-renders with
 * setUIData. After each of these, updateNavState recomputes the two buttons' enabled state and
 * colour. A tap on the title or on the summary row passes the entry's contentUrl and contentType
 * to routeContent, which opens a page through RouterHelper.
 */
package com.evlavo.fund.simu.archive.company

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.CompanyDetail
import com.evlavo.lib.utils.DateUtils
import java.util.Calendar

class FragCompanyGdgj : AbsHbFrag(), View.OnClickListener {

    /**
     * Index into items of the entry on screen, shared by onClick, setUIData and updateNavState; it
     * is not private, so it can also be set from outside this class.
     */
    var curPos = 0
    /**
     * Stays null when the bundle or key is missing; its readers then take the size as 0 or skip
     * rendering.
     */
    private var items: ArrayList<CompanyDetail.Scgd>? = null

    override fun getLayoutId(): Int {
        return R.layout.frag_company_gdgj
    }

    /**
     * Renders from the current curPos, which is 0 unless set earlier, and only then sets the
     * button state, which depends on the loaded list.
     */
    override fun initData(bundle: Bundle?) {
        items = bundle?.getParcelableArrayList("IT_ENTITY")
        setUIData()
        updateNavState()
    }

    /**
     * All three views share this fragment as listener, and onClick tells them apart by view id.
     */
    override fun initView(view: View, bundle: Bundle?) {
        requireView().findViewById<TextView>(R.id.tv_sm_mgr_msg_pre).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_sm_mgr_msg_next).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_sm_mgr_msg_title).setOnClickListener(this)
    }

    private fun setUIData() {
        // Renders only the entry at curPos; with items null or no entry at curPos the whole block
        // is skipped and the views keep their previous content.
        items?.getOrNull(curPos)?.apply {
            val year = Calendar.getInstance().get(Calendar.YEAR)
            // Dates of the current year are shown without the year
            if (time?.contains(year.toString()) == true) {
                requireView().findViewById<TextView>(R.id.tv_sm_mgr_msg_date).text =
                    DateUtils.formatDate(time, "yyyy-MM-dd", "MM月dd日") ?: ""
            } else {
                // A null time fails the year check above and lands here, showing "--"; a null
                // result from formatDate shows empty text.
                requireView().findViewById<TextView>(R.id.tv_sm_mgr_msg_date).text =
                    if (TextUtils.isEmpty(time)) "--" else DateUtils.formatDate(
                        time,
                        "yyyy-MM-dd",
                        "yyyy年MM月dd日"
                    ) ?: ""
            }
            requireView().findViewById<TextView>(R.id.tv_sm_mgr_msg_title).text =
                FormatUtils.formatValue(
                    title,
                    0,
                    "--"
                )

            // Holds at most one element, the summary, so the list below shows one row, or none
            // when summary is null.
            val list = mutableListOf<String?>().also {
                summary?.let { it1 -> it.add(it1) }
            }
            val recyclerview = requireView().findViewById<RecyclerView>(R.id.rcv_sm_comp_rwgj)
            // Each render builds a new layout manager and adapter, replacing the ones from the
            // previous entry rather than updating them.
            recyclerview.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

            recyclerview.adapter = object :
                CommonAdapter<String?>(
                    activity, R.layout.item_sm_mgr_basic_info_sub_page_rwgj_layout,
                    list
                ) {
                // A null item leaves the row's views as they are, with no text set and no click
                // listener added.
                override fun convert(helper: ViewHolder?, item: String?, position: Int) {
                    item?.let {
                        helper?.apply {
                            setText(
                                R.id.tv_sm_mgr_msg_desc,
                                FormatUtils.formatValue(
                                    item,
                                    0,
                                    "--"
                                )
                            )

                            // Tapping the summary row goes through routeContent, as a tap on the
                            // title does.
                            itemView.setOnClickListener { routeContent(contentUrl, contentType) }
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        val viewId: Int? = v?.id
        when (viewId) {
            R.id.tv_sm_mgr_msg_pre -> {
                // Previous stops at index 0, and updateNavState runs even when the index did not
                // move.
                if (curPos > 0) {
                    curPos--
                    setUIData()
                }
                updateNavState()
            }
            // Next increments curPos only while it is below the list size, then re-renders; the
            // buttons are refreshed in either case.
            R.id.tv_sm_mgr_msg_next -> {
                if (curPos < (items?.size ?: 0)) {
                    curPos++
                    setUIData()
                }
                updateNavState()
            }
            R.id.tv_sm_mgr_msg_title -> {
                // Opens the content of the entry at curPos, without changing the index.
                val detailEntity = items?.get(curPos)
                routeContent(
                    detailEntity?.contentUrl,
                    detailEntity?.contentType
                )
            }
        }
    }

    /**
     * Enabled buttons get cl_666666 and disabled ones cl_eaeaea. Each colour lookup throws
     * NullPointerException when the fragment has no activity. Example with 3 items: at curPos 0,
     * previous is off and next is on; at curPos 1, both are on; at curPos 2, 2 >= 3 - 1, so
     * previous is on and next is off.
     */
    private fun updateNavState() {
        if (curPos <= 0) {
            requireView().findViewById<TextView>(R.id.tv_sm_mgr_msg_pre).isEnabled = false
            requireView().findViewById<TextView>(R.id.tv_sm_mgr_msg_pre).setTextColor(
                ContextCompat.getColor(
                    activity ?: throw NullPointerException(),
                    R.color.cl_eaeaea
                )
            )
            // With exactly one item, both buttons end up disabled.
            if ((items?.size ?: 0) == 1) {
                requireView().findViewById<TextView>(R.id.tv_sm_mgr_msg_next).isEnabled = false
                requireView().findViewById<TextView>(R.id.tv_sm_mgr_msg_next).setTextColor(
                    ContextCompat.getColor(
                        activity ?: throw NullPointerException(),
                        R.color.cl_eaeaea
                    )
                )
            } else {
                requireView().findViewById<TextView>(R.id.tv_sm_mgr_msg_next).isEnabled = true
                requireView().findViewById<TextView>(R.id.tv_sm_mgr_msg_next)
                    .setTextColor(
                        ContextCompat.getColor(
                            activity ?: throw NullPointerException(), R.color.cl_666666
                        )
                    )
            }
        } else if (curPos >= (items?.size ?: 0) - 1) {
            requireView().findViewById<TextView>(R.id.tv_sm_mgr_msg_pre).isEnabled = true
            requireView().findViewById<TextView>(R.id.tv_sm_mgr_msg_pre).setTextColor(
                ContextCompat.getColor(
                    activity ?: throw NullPointerException(), R.color.cl_666666
                )
            )

            requireView().findViewById<TextView>(R.id.tv_sm_mgr_msg_next).isEnabled = false
            requireView().findViewById<TextView>(R.id.tv_sm_mgr_msg_next).setTextColor(
                ContextCompat.getColor(
                    activity ?: throw NullPointerException(), R.color.cl_eaeaea
                )
            )
        } else {
            requireView().findViewById<TextView>(R.id.tv_sm_mgr_msg_pre).isEnabled = true
            requireView().findViewById<TextView>(R.id.tv_sm_mgr_msg_pre).setTextColor(
                ContextCompat.getColor(
                    activity ?: throw NullPointerException(), R.color.cl_666666
                )
            )

            requireView().findViewById<TextView>(R.id.tv_sm_mgr_msg_next).isEnabled = true
            requireView().findViewById<TextView>(R.id.tv_sm_mgr_msg_next)
                .setTextColor(
                    ContextCompat.getColor(
                        activity ?: throw NullPointerException(), R.color.cl_666666
                    )
                )
        }
    }

    // Opens the page matching the content type; unknown types open as news text
    private fun routeContent(contentUrl: String?, contentType: String?) {
        // TextUtils.equals is used for the comparison, so a null contentType matches no code and
        // falls through to the last branch.
        if (TextUtils.equals("ZX", contentType)) {
            RouterHelper.launchFrag(
                this, "/web/FragWebView",
                BundleBuilder.build("资讯正文", "IT_URL", contentUrl)
            )
        } else if (TextUtils.equals("YB", contentType)) {
            RouterHelper.launchFrag(
                this, "/web/FragWebView",
                BundleBuilder.build("研报正文", "IT_URL", contentUrl)
            )
        } else if (TextUtils.equals("SP", contentType)) {
            RouterHelper.launchFrag(
                this, "/web/FragWebView",
                BundleBuilder.build("视频详情", "IT_URL", contentUrl)
            )
        } else if (TextUtils.equals("YP", contentType)) {
            // For "YP", contentUrl is sent as an id under "IT_ID" to the sound-detail route, with
            // an empty first argument, instead of as a URL.
            RouterHelper.launchFrag(
                this, "/sm/FragSoundDetails",
                BundleBuilder.build("", "IT_ID", contentUrl)
            )
        } else {
            RouterHelper.launchFrag(
                this, "/web/FragWebView",
                BundleBuilder.build("资讯正文", "IT_URL", contentUrl)
            )
        }
    }

    /**
     * Adds nothing beyond the superclass teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()

    }
}
