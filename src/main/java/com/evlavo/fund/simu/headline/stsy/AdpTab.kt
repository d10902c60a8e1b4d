/*
 * Binds StsyTabInfo items to tab rows and checks the row whose code equals the stored selected
 * code. A click on a row at a different position stores that row's code and position, redraws
 * every row and notifies the listener. It then looks up the clicked code in one of two parallel
 * key/value arrays, chosen by isAltMode, and sends the matching analytics event if one is found.
 * setSelection changes the selection from outside without calling the listener or sending an
 * event.
 */
package com.evlavo.fund.simu.headline.stsy

import android.content.Context
import android.text.TextUtils
import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.StsyTabInfo

class AdpTab(val context: Context?, val isAltMode: Boolean, list: List<StsyTabInfo>?, onclick: OnTabClickListener) :
        CommonAdapter<StsyTabInfo>(context, R.layout.item_sm_stsy_tab_layout, list) {
    /**
     * The checked state is decided by code, but repeat clicks are filtered by position, so both
     * values must be updated together, as setSelection and the click handler do.
     */
    private var mSelectCode: String = ""
    private var mSelectPos: Int = 0
    val mClickListener: OnTabClickListener = onclick
    // tab codes and the analytics event ids sent for them
    private val mKeys = arrayOf("", "1", "2", "3", "4", "5")
    /**
     * Matched to mKeys by index, so both arrays must keep the same length and order.
     */
    private val mValues = arrayOf("75910", "75920", "75930", "75940", "75950", "75960")
    private val mAltKeys = arrayOf("0", "1", "2", "3")
    /**
     * Paired with mAltKeys by index in the same way.
     */
    private val mAltValues = arrayOf("71450", "71460", "71470", "71480")

    fun setSelection(code: String, pos: Int) {
        mSelectCode = code
        mSelectPos = pos
        notifyDataSetChanged()
    }

    override
    fun convert(holder: ViewHolder?, item: StsyTabInfo?, position: Int) {
        if (holder == null || item == null) return
        holder.setText(R.id.rb_item, item.name)
        holder.setChecked(R.id.rb_item, TextUtils.equals(item.code, mSelectCode))
        holder.getView<android.view.View>(R.id.rb_item).setOnClickListener {
            // Clicking the row at the already selected position does nothing: no redraw, no
            // listener call and no event.
            if (mSelectPos == position) return@setOnClickListener
            // A null item code is stored as an empty string.
            mSelectCode = item.code ?: ""
            mSelectPos = position
            notifyDataSetChanged()
            mClickListener.onTabSelected(mSelectCode, mSelectPos)

            // Stays null when the clicked code is absent from the chosen key array, for example
            // code "4" in alt mode, and then no event is sent.
            var count: String? = null
            if (isAltMode) {
                for (ct in mAltKeys.indices) {
                    if (TextUtils.equals(item.code, mAltKeys[ct])) {
                        count = mAltValues[ct]
                        break
                    }
                }
            } else {
                for (ct in mKeys.indices) {
                    if (TextUtils.equals(item.code, mKeys[ct])) {
                        count = mValues[ct]
                        break
                    }
                }
            }
            if (count != null) {
                AnalyticsHelper.trackEventVarargs(context, count)
            }

        }
    }

    interface OnTabClickListener {
        fun onTabSelected(code: String, pos: Int)
    }
}
