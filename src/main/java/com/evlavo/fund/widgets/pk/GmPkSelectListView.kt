/*
 * Shows a bar at the foot of an activity's content that lists the funds GmPkHelper holds as
 * selected, with a count out of GmPkHelper.MAX_PK. show attaches the bar and registers a callback
 * that rebuilds it on every select or deselect event; dismiss detaches it again.
 */
package com.evlavo.fund.widgets.pk

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.evlavo.fund.util.GmPkCallback
import com.evlavo.fund.util.GmPkHelper
import com.evlavo.lib.utils.DensityUtils

/**
 * PK 模式下页面底部的已选基金栏：列出已选基金（点一支即移出），随选择变化刷新。
 */
class GmPkSelectListView(context: Context) : LinearLayout(context) {

    private val countView = TextView(context)
    private val fundsBox = LinearLayout(context)

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        val pad = DensityUtils.dp2px(10f)
        setPadding(pad, pad, pad, pad)
        countView.setTextColor(Color.parseColor("#2a3050"))
        addView(countView)
        fundsBox.orientation = HORIZONTAL
        addView(fundsBox)
        // Filling the bar once here means it shows the current selection before any callback
        // arrives.
        refresh()
    }

    fun refresh() {
        val funds = GmPkHelper.getInstance().getSelectedFunds()
        countView.text = "已选${funds.size}/${GmPkHelper.MAX_PK}支基金"
        // Each refresh rebuilds every row from the helper's list, and a fund without a name shows
        // its code.
        fundsBox.removeAllViews()
        for (fund in funds) {
            val item = TextView(context)
            item.text = fund.name ?: fund.code
            item.setTextColor(Color.parseColor("#5a6efa"))
            item.setPadding(0, DensityUtils.dp2px(6f), DensityUtils.dp2px(12f), 0)
            item.setOnClickListener {
                // The tap only calls addOrRemovePk with false and the fund's fields. This handler
                // does not call refresh itself.
                GmPkHelper.getInstance().addOrRemovePk(false, fund.code, fund.name, fund.category, fund.type)
            }
            fundsBox.addView(item)
        }
    }

    companion object {
        /** 在页面内容底部显示已选栏，返回它以便 [dismiss] */
        fun show(context: Context?, type: Int): View? {
            // Returns null and shows nothing when the context is not an Activity or has no content
            // view.
            val activity = context as? Activity ?: return null
            val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return null
            val view = GmPkSelectListView(activity)
            GmPkHelper.getInstance().registerPkEvent(object : GmPkCallback() {
                override fun onFundSelected(fundCode: String?) = view.refresh()
                override fun onFundDeselected(fundCode: String?) = view.refresh()
            }, activity)
            // The content view is a FrameLayout, so Gravity.BOTTOM pins the bar to its foot, over
            // the page.
            content.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
            return view
        }

        /**
         * A null view, or one without a ViewGroup parent, is ignored.
         */
        fun dismiss(view: View?) {
            (view?.parent as? ViewGroup)?.removeView(view)
        }
    }
}
