/*
 * Renders one column of performance cells in a nested list: each SmPerformence row goes by
 * itemType to either a plain value cell or a rank cell. Both delegates stripe rows by position
 * parity. The rank delegate picks one of three displays from itemRank and itemRankLine: a header
 * cell, a placeholder cell, or a four-step level indicator.
 */
package com.evlavo.fund.simu.archive.performence

import android.content.Context
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.evlavo.fund.base.adapter.ItemViewDelegate
import com.evlavo.fund.base.adapter.MultiItemTypeAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.R
import com.evlavo.lib.utils.NumberUtils

/**
 * The two isForViewType checks are exact complements, so every item matches exactly one delegate
 * whatever the registration order.
 */
internal class AdpPerformanceDataList(private val mCx:Context, list: List<SmPerformence>) : MultiItemTypeAdapter<SmPerformence>(mCx, list) {
    init {
        addItemViewDelegate(ValueItemDelegate())
        addItemViewDelegate(RankItemDelegate())
    }


    /**
     * Gives the inner delegates the constructor context for color lookups.
     */
    fun getAdapterContext(): Context {
        return mCx
    }

    internal inner class ValueItemDelegate : ItemViewDelegate<SmPerformence> {
        override fun getLayoutId(): Int =
            R.layout.item_sm_performance_data_white_layout

        override fun isForViewType(item: SmPerformence, position: Int): Boolean {
            // Only the exact string "1" selects this delegate; a null or any other itemType falls
            // to RankItemDelegate.
            return TextUtils.equals(item.itemType, "1")
        }

        override fun convert(holder: ViewHolder, t: SmPerformence, i: Int) {
            // Even positions get cl_f5f5fa and odd ones white, so position 0 is shaded and 1 is
            // white. Here only the value TextView is colored, while the rank delegate colors the
            // whole item view.
            holder.setBackgroundColor(R.id.tv_perfromance_value1, if (i % 2 == 0) ContextCompat.getColor(getAdapterContext(), R.color.cl_f5f5fa) else ContextCompat.getColor(getAdapterContext(), R.color.white))
            FormatUtils.setValueText(holder.getView(R.id.tv_perfromance_value1), t.itemValue)
        }
    }

    internal inner class RankItemDelegate : ItemViewDelegate<SmPerformence> {
        override fun getLayoutId(): Int =
            R.layout.item_sm_performance_data_rank_white_layout

        override fun isForViewType(item: SmPerformence, position: Int): Boolean {
            return !TextUtils.equals(item.itemType, "1")
        }

        override fun convert(holder: ViewHolder,
                             t: SmPerformence, i: Int) {
            holder.itemView.setBackgroundColor(if (i % 2 == 0) ContextCompat.getColor(getAdapterContext(), R.color.cl_f5f5fa) else ContextCompat.getColor(getAdapterContext(), R.color.white))
            // A row whose itemRank is the literal "同类排名" is shown as a header: both the indicator
            // group and the level text are hidden, and the text is shown unwrapped.
            if (TextUtils.equals("同类排名", t.itemRank)) { //同类排名
                holder.setVisible(R.id.rg_bit, false)
                holder.setVisible(R.id.tv_level_desc, false)
                holder.setText(R.id.tv_perfromance_value2, t.itemRank)
            } else {
                // Without itemRankLine no level can be drawn, so the level text becomes "--". The
                // rank is wrapped in parentheses, falling back to "--/--" through formatOrDefault.
                if (TextUtils.isEmpty(t.itemRankLine)) {
                    holder.setVisible(R.id.rg_bit, false)
                    holder.setVisible(R.id.tv_level_desc, true)
                    holder.setText(R.id.tv_level_desc, "--")
                    holder.setText(R.id.tv_perfromance_value2, "(" + FormatUtils.formatOrDefault(t.itemRank, 0, "--/--") + ")")
                } else {
                    holder.setVisible(R.id.rg_bit, true)
                    holder.setVisible(R.id.tv_level_desc, true)
                    holder.setText(R.id.tv_perfromance_value2, "(" + FormatUtils.formatOrDefault(t.itemRank, 0, "--/--") + ")")
                    // An itemRankLine that cannot be parsed defaults to 1, the lowest level. All
                    // four bits are cleared first because recycled holders keep the previous row's
                    // checked state; a value outside 1 to 4 leaves all four cleared.
                    val rank = NumberUtils.parseIntOrDefault(t.itemRankLine, 1)
                    holder.setChecked(R.id.rb_bit_1, false)
                    holder.setChecked(R.id.rb_bit_2, false)
                    holder.setChecked(R.id.rb_bit_3, false)
                    holder.setChecked(R.id.rb_bit_4, false)
                    // rank 1 is the lowest level and lights the last bit, rank 4 the highest and lights the first
                    if (rank == 1) {
                        holder.setChecked(R.id.rb_bit_4, true)
                        holder.setText(R.id.tv_level_desc, "差")
                    } else if (rank == 2) {
                        holder.setChecked(R.id.rb_bit_3, true)
                        holder.setText(R.id.tv_level_desc, "中")
                    } else if (rank == 3) {
                        holder.setChecked(R.id.rb_bit_2, true)
                        holder.setText(R.id.tv_level_desc, "良")
                    } else if (rank == 4) {
                        holder.setChecked(R.id.rb_bit_1, true)
                        holder.setText(R.id.tv_level_desc, "优")
                    }
                }
            }
        }
    }
}
