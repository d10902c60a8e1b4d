/*
 * Shows a list of month labels in a popup of caller-chosen width and reports taps back by list
 * position only. The constructor does all the setup. It picks the list background from the
 * anchor's y position, caps the list height for long lists, and binds each MonthItem through a
 * CommonAdapter whose row clicks reach the OnMonthClickListener. setWindowAlpha dims or restores
 * the whole host activity window, so callers pair it with a reset when the popup is dismissed.
 */
package com.evlavo.fund.simu.archive.manager

import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.component.widgets.ContentPopupWindow
import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmMgrYdIncomeChartBody.MonthItem
import com.evlavo.lib.utils.DebouncedClickListener
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.ViewUtils

class DateSelectPopup(val activity: Activity, items: List<MonthItem>?, popupWidth: Int,
                      anchorY: Int, val clickListener: OnMonthClickListener) : ContentPopupWindow(activity,
    R.layout.popup_sm_mgr_date_select_layout) {

    init {
        height = WindowManager.LayoutParams.WRAP_CONTENT
        width = popupWidth

        isOutsideTouchable = true
        isFocusable = true

        // Anchors below the 210dp threshold get the _up background variant. showDateSelectPopup
        // uses the same threshold to place the popup, so the two must change together.
        ViewUtils.setBackgroundCompat(popupView.findViewById(R.id.rc_view),
            if (anchorY > DensityUtils.dp2px(210f)) ContextCompat.getDrawable(activity, R.drawable
                .sm_tips_lablebg_up)
            else ContextCompat.getDrawable(activity, R.drawable.sm_tips_lablebg))

        // Null items count as zero. With seven or more rows the list is fixed at 200dp and
        // scrolls; otherwise it keeps the layout's own height.
        if ((items?.size ?: 0) > 6) {
            popupView.findViewById<RecyclerView>(R.id.rc_view).layoutParams.height = DensityUtils.dp2px(200f)
        }
        popupView.findViewById<RecyclerView>(R.id.rc_view).layoutManager = LinearLayoutManager(activity)
        popupView.findViewById<RecyclerView>(R.id.rc_view).adapter = object: CommonAdapter<MonthItem>(activity, R.layout.adp_mgr_popup_item, items) {
            override fun convert(holder: ViewHolder?, item: MonthItem?, position: Int) {
                if (holder != null && item != null) {
                    holder.setText(R.id.tv_name, item.month)
                    holder.itemView.setOnClickListener(object : DebouncedClickListener() {
                        override fun onDebouncedClick(v: View?) {
                            // Only the adapter position is reported. The listener looks it up in
                            // its own list, so both must hold the same items in the same order.
                            clickListener.onMonthSelected(position)
                        }
                    })
                }
            }
        }
    }

    interface OnMonthClickListener {
        fun onMonthSelected(position: Int)
    }

    /**
     * Changes the activity window's attributes, not the popup's, so the dim lasts until another
     * call sets the alpha back.
     */
    fun setWindowAlpha(alpha: Float) {
        val lp = activity.window.attributes
        lp.alpha = alpha
        activity.window.attributes = lp
    }
}
