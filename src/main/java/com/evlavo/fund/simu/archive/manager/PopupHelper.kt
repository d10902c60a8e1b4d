/*
 * Keeps at most one tip popup and one month popup in file-level variables, so listeners with no
 * reference of their own can dismiss them. showTip builds a full-screen tip from a layout, and its
 * close button dismisses it and clears the reference. showDateSelectPopup creates a
 * DateSelectPopup, positions it from the anchor's y value and dims the activity. On a month tap it
 * dismisses the popup and asks the YdIncomeChartVm to load that month, and the dismiss listener
 * undims the window.
 */
@file:JvmName("PopupHelper")

package com.evlavo.fund.simu.archive.manager

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import com.evlavo.component.widgets.StatusBarPopupWindow
import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.archive.manager.detail.YdIncomeChartVm
import com.evlavo.fund.simu.entity.SmMgrYdIncomeChartBody.MonthItem
import com.evlavo.lib.utils.DensityUtils

/**
 * A second showTip call replaces this reference without dismissing, so an earlier tip that is
 * still showing loses its handle.
 */
var tipPopup: StatusBarPopupWindow? = null
var dateSelectPopup: DateSelectPopup? = null

fun dismissTip() {
    dismissTipPopup()
}

fun showTip(context: Context?, title: String?, content: String?) {
    if (context != null) {
        val inflater = LayoutInflater.from(context)
        val contentView = inflater.inflate(R.layout.popup_sm_tip, null)
        contentView.findViewById<TextView>(R.id.tv_title).text = title
        contentView.findViewById<TextView>(R.id.tv_content).text = content
        contentView.findViewById<View>(R.id.iv_dismiss_popup).setOnClickListener(closeTipClickListener)


        tipPopup = StatusBarPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT, true)
        tipPopup?.setTouchable(true)
        tipPopup?.setOutsideTouchable(true)
        tipPopup?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

        // A BitmapDrawable with a null bitmap gives the window a background object that draws
        // nothing.
        tipPopup?.setBackgroundDrawable(BitmapDrawable(context.resources, null as Bitmap?))

        // When the context is not an AtyEmpty or has no toolbar, nothing is shown, but tipPopup
        // still refers to the new window.
        val empty = (context as? AtyEmpty)
        val v = empty?.toolbar
        if (v != null) {
            tipPopup?.showDropDownFullHeight(context as Activity, v)
        }
    }

}

private val closeTipClickListener: View.OnClickListener = object : View.OnClickListener {
    override fun onClick(v: View?) {
        dismissTip()
    }
}

/**
 * Clears the reference only while the popup is showing; a window that was never shown keeps its
 * reference.
 */
private fun dismissTipPopup() {
    if (tipPopup?.isShowing == true) {
        tipPopup?.dismiss()
        tipPopup = null
    }
}

fun showDateSelectPopup(activity: Activity, parent: View, items: List<MonthItem>?,
                        baseWidth: Int, anchorY: Int, monthSelector: YdIncomeChartVm?) {
    dateSelectPopup = DateSelectPopup(activity, items,
        baseWidth + DensityUtils.dp2px(30f), anchorY, object : DateSelectPopup.OnMonthClickListener {
        override fun onMonthSelected(position: Int) {
            // Dismissal fires DismissResetListener, which reaches the popup through
            // dateSelectPopup to restore the alpha. Nulling the reference before dismiss would
            // leave the activity dimmed.
            dateSelectPopup?.dismiss()
            // Null items or a missing month pass null to loadData.
            val month = items?.get(position)?.month
            monthSelector?.loadData(month)
            dateSelectPopup = null
        }
    })
    dateSelectPopup?.setOnDismissListener(DismissResetListener)
    // Show below the anchor when it sits low enough, otherwise shift the popup upwards
    if (anchorY > DensityUtils.dp2px(210f)) {
        dateSelectPopup?.showAsDropDown(parent, -DensityUtils.dp2px(20f), 0)
    } else if (anchorY < 500) {
        dateSelectPopup?.showAsDropDown(parent, -DensityUtils.dp2px(20f),
            -(anchorY + DensityUtils.dp2px(80f)))
    } else {
        dateSelectPopup?.showAsDropDown(parent, -DensityUtils.dp2px(20f),
            -(anchorY + DensityUtils.dp2px(40f)))
    }
    // Set after showing. Any dismissal, outside taps included, runs DismissResetListener, which
    // restores 1.0.
    dateSelectPopup?.setWindowAlpha(0.4f)
}

private object DismissResetListener : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        dateSelectPopup?.setWindowAlpha(1.0f)
    }
}
