/*
 * Shows a list of daily read items one page at a time in a dialog that cannot be cancelled.
 * newInstance stores the caller's bundle as arguments, and buildDialog inflates the layout.
 * initViews then reads the items from that bundle, binds the arrows, close and submit views, and
 * draws the first page. Each arrow click moves the shared index and calls updateContent again,
 * which rebuilds the rows and records the url that submit uses. Analytics are reported on every
 * resume.
 */
package com.evlavo.fund.simu.headline

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.evlavo.analytics.AnalyticsAgent
import com.evlavo.analytics.Trackable
import com.evlavo.fund.base.BaseDialogFragment
import com.evlavo.fund.base.push.PushHelper
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmDayReadItem
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.SysUtils

/**
 * 描述: 快速阅读
 */
class SmQuickReadDlg : BaseDialogFragment(), OnClickListener, Trackable {
    /**
     * 外露滚动视图
     */
    private var scrollView: ScrollView? = null
    /**
     * 外露内容视图
     */
    private var container: LinearLayout? = null


    private var dateView: TextView? = null
    private var prevButton: ImageView? = null
    private var nextButton: ImageView? = null
    /**
     * Read once from the "IT_ENTITY" arguments entry; if it is null or empty, no rows, date or url
     * are ever set.
     */
    private var items: List<SmDayReadItem>? = null
    /**
     * 点击查看详情跳转Url
     */
    private var url: String? = null
    /**
     * Position of the shown item. updateContent disables the previous arrow at 0 and the next
     * arrow at size - 1, so arrow clicks keep it inside the list.
     */
    private var index = -1
    /**
     * Submit passes whatever url the last render stored, which stays null if no item was ever
     * shown.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> dismiss()
            R.id.iv_pre -> {
                index--
                updateContent()
            }
            R.id.iv_next -> {
                index++
                updateContent()
            }
            R.id.tv_submit ->
                PushHelper.show(activity, url)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Together with setCanceledOnTouchOutside(false) in buildDialog, neither the back key nor
        // an outside touch dismisses the dialog, which leaves the close button as the way out.
        isCancelable = false
    }

    override fun buildDialog(): Dialog {
        // activity!! throws if the fragment is not attached when the dialog is built.
        val dlg = Dialog(activity!!, R.style.cpay_MyDialog)
        val v = activity?.layoutInflater?.inflate(R.layout.dlg_sm_quick_read_layout, null)
        v?.let {
            dlg.setContentView(it)
        }
        // This runs even when inflation returns null; every lookup is null-safe, so the dialog
        // then shows nothing.
        initViews(v)
        dlg.setCanceledOnTouchOutside(false)
        return dlg
    }

    private fun initViews(view: View?) {
        items = arguments?.getParcelableArrayList("IT_ENTITY")
        val close = view?.findViewById<ImageView>(R.id.iv_close)
        prevButton = view?.findViewById(R.id.iv_pre)
        nextButton = view?.findViewById(R.id.iv_next)
        dateView = view?.findViewById(R.id.tv_date)
        scrollView = view?.findViewById(R.id.sc_read)
        container = view?.findViewById(R.id.lay_container)
        val submit = view?.findViewById<TextView>(R.id.tv_submit)
        close?.setOnClickListener(this)
        prevButton?.setOnClickListener(this)
        nextButton?.setOnClickListener(this)
        submit?.setOnClickListener(this)
        updateContent()
    }

    private fun updateContent() {
        // Clearing first stops the rows of the previous page from piling up under the new ones.
        container?.removeAllViews()
        // Falls back to 0 when items is null; it is used below to decide the next arrow's state.
        val size = items?.size ?: 0
        items?.takeIf { it.isNotEmpty() }?.let {
            // -1 means no page chosen yet, so the first render opens on the last item; with three
            // items index becomes 2. An empty list skips this block and leaves index at -1.
            if (index == -1) {
                index = it.size - 1
            }
            val item = it[index]
            dateView?.text = item.dateStr
            url = item.url
            val sizeM = item.msgArray?.size ?: 0
            for (i in 0 until sizeM) {
                val layoutView = LayoutInflater.from(activity).inflate(R.layout.item_sm_quick_read_layout, null)
                val mIvFlag = layoutView.findViewById<ImageView>(R.id.iv_item_flag)!!
                // The flag shows only for items with more than one message: two messages show two
                // flagged rows, one message shows a plain row.
                mIvFlag.visibility = if (sizeM > 1) View.VISIBLE else View.GONE
                val mTvTitle = layoutView.findViewById<TextView>(R.id.tv_item_content)!!
                mTvTitle.text = item.msgArray?.get(i)
                container?.addView(layoutView)
            }
            // Limit the scroll area to the screen height minus a 120dp margin
            container?.post {
                var h = container?.measuredHeight ?: 0
                // Posting waits for layout, so the measured height includes the new rows. For
                // example, a 2000px screen with a density of 3 caps the height at 2000 - 360 =
                // 1640, so 1800 becomes 1640 and 1000 stays 1000.
                if (h > SysUtils.getHeight(activity) - DensityUtils.dp2px(120f)) {
                    h = SysUtils.getHeight(activity) - DensityUtils.dp2px(120f)
                }
                scrollView?.minimumHeight = h
            }
        }
        prevButton?.let {
            // This also covers -1, so an empty list leaves the previous arrow disabled.
            if (index <= 0) {
                it.isEnabled = false
                it.setImageResource(R.drawable.sm_wd_mrsd_left2)
            } else {
                it.isEnabled = true
                it.setImageResource(R.drawable.sm_wd_mrsd_left)
            }
        }
        nextButton?.let {
            // With three items, index 2 disables next and index 1 enables it. An empty list gives
            // size - 1 = -1, so the arrow stays disabled.
            if (index >= size - 1 || index == -1) {
                it.isEnabled = false
                it.setImageResource(R.drawable.sm_wd_mrsd_right2)
            } else {
                it.isEnabled = true
                it.setImageResource(R.drawable.sm_wd_mrsd_right)
            }
        }

    }

    override fun getPageParams(): String {
        return ""
    }

    override fun getPageName(): String {
        return ""
    }

    override fun isVisibleToUser(): Boolean {
        return false
    }

    companion object FACTORY {
        /**
         * The bundle is kept as it is; a null bundle yields a dialog with no items.
         */
        fun newInstance(bundle: Bundle?): SmQuickReadDlg {
            val dlg = SmQuickReadDlg()
            dlg.arguments = bundle
            return dlg
        }
    }

    override fun onResume() {
        super.onResume()
        // This reports twice: once through the Trackable hooks above and once under the fixed page
        // name.
        AnalyticsAgent.trackPageResume(this)
        AnalyticsHelper.trackPage(activity, "SmQuickReadDlg")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
