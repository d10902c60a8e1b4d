/*
 * Drives a RecyclerView of user-calendar sections held in a sparse array whose keys 1 to 6 act as
 * both view types and binding branches: a date line, a horizontal function strip, a holdings
 * stream, a banner, and two "you may be interested" lists, one of products and one of content.
 * Callers push data through updateItem and removeItem, which turn a key into its dense index for
 * the change notifications. The holdings section's state (whether holdings exist, their count, the
 * only-hold filter, collapsibility and height mode) is set through setters but read only when key
 * 3 is bound, so a setter call needs a later rebind to show. Clicks go through bindClick, with
 * fixed codes 100 to 103 for the holdings section and with the key for the banner and change
 * buttons.
 */
package com.evlavo.fund.simu.mine.usercalendar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter
import com.evlavo.fund.base.adapter.AbsRecyHolder
import com.evlavo.fund.base.entity.HomeItem
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.base.utils.ImageLoader
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmUserCalendarFuncInfoBody
import com.evlavo.fund.simu.entity.SmUserCalendarInstrestedContentBody
import com.evlavo.fund.simu.entity.SmUserCalendarInstrestedProdBody
import com.evlavo.fund.simu.entity.SmUserCalendarProdMsgBody
import com.evlavo.imageloader.LoadCallback
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.SysUtils

class AdpUserCalendar(cx: Context?, list: SparseArrayCompat<HomeItem<Any?>>, onClick: View.OnClickListener) : AbsHbRecyAdapter(cx, list as SparseArrayCompat<HomeItem<*>>, onClick) {


    /**
     * Height limit for the holdings list is screen height less 150dp, and a taller list is cut to
     * two thirds of it. For example, a 2000px screen at density 3 gives 2000 - 450 = 1550, then
     * 1550 / 3 * 2 = 516 * 2 = 1032px, because integer division runs first.
     */
    private val maxListHeight: Int = SysUtils.getHeight(cx) - DensityUtils.dp2px(150f)

    /**
     * Only an explicit false shows the no-holdings layout; null falls through to the branch that
     * lists holdings or shows the empty-today notice.
     */
    private var hasHoldings: Boolean? = false
    /**
     * Mirrors the only-hold checkbox state and picks which empty-day message key 3 shows.
     */
    private var onlyHold = false

    /**
     * While false, each bind of key 3 with data measures the list after layout and may cap its
     * height. Once true, the list stays at wrap-content height and the load-more row stays hidden.
     */
    private var heightAdjusted = false
    /**
     * Shows the collapse row, but only in the filled holdings layout.
     */
    private var collapsible = false

    /**
     * Shown in parentheses beside the holdings title; zero also hides the only-hold checkbox in
     * the empty-today layout.
     */
    private var holdCount = 0

    /**
     * Only stores the values, with no notification; they appear when key 3 is next bound.
     */
    fun setHoldState(hasHoldings: Boolean?, holdCount: Int) {
        this.hasHoldings = hasHoldings
        this.holdCount = holdCount
    }

    /**
     * position is a sparse-array key, not an adapter index, and the notification needs the dense
     * index. With keys {1, 2, 3, 5}, removing key 3 notifies index 2. An absent key does nothing.
     */
    fun removeItem(position: Int) {
        val index = this.mItems.indexOfKey(position)
        if (index >= 0) {
            this.mItems.remove(position)
            notifyItemRemoved(index)
        }
    }

    /**
     * isNew must be read before put, because afterwards the key is present. With keys {1, 2, 4},
     * putting key 3 gives index 2 and notifyItemInserted(2), while putting key 2 again gives
     * notifyItemChanged(1). refreshAll overrides both with a full refresh.
     */
    fun updateItem(position: Int, item: HomeItem<Any?>, refreshAll: Boolean) {
        val isNew = this.mItems.indexOfKey(position) < 0
        mItems.put(position, item)
        val index = this.mItems.indexOfKey(position)
        if (index >= 0) {
            if (refreshAll) {
                notifyDataSetChanged()
            } else if (isNew) {
                notifyItemInserted(index)
            } else {
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Pass notify as true to rebind everything at once, so the holdings section picks up the new
     * height mode.
     */
    fun setHeightAdjusted(heightAdjusted: Boolean, notify: Boolean) {
        this.heightAdjusted = heightAdjusted
        if (notify) {
            notifyDataSetChanged()
        }
    }

    fun setCollapsible(collapsible: Boolean) {
        this.collapsible = collapsible
    }

    fun setOnlyHold(onlyHold: Boolean) {
        this.onlyHold = onlyHold
    }

    /**
     * viewType values 5 and 6 share one layout and holder class, and any other type falls back to
     * the date layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> DateHolder(this.getHolderRoot(parent, R.layout.item_simu_user_calendar_date_layout))
            2 -> FuncHolder(this.getHolderRoot(parent, R.layout.item_simu_user_calendar_func_layout))
            3 -> HolderHolder(this.getHolderRoot(parent, R.layout.item_simu_user_calendar_holder_layout))
            4 -> BannerHolder(this.getHolderRoot(parent, R.layout.item_simu_user_calendar_banner_layout))
            5 -> InstrestingHolder(this.getHolderRoot(parent, R.layout.item_simu_user_calendar_instresting_module_layout))
            6 -> InstrestingHolder(this.getHolderRoot(parent, R.layout.item_simu_user_calendar_instresting_module_layout))
            else -> DateHolder(this.getHolderRoot(parent, R.layout.item_simu_user_calendar_date_layout))
        }
    }

    /**
     * Branches on the number received as position and also reads mItems with it as a key, so keys
     * must match the view types chosen in onCreateViewHolder. A holder of the wrong class makes
     * the cast throw ClassCastException.
     */
    override fun bindItemHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (position) {
            1 -> {
                holder as DateHolder
                holder.tvDate.text = mItems.get(position)?.data as? String
            }

            2 -> {
                holder as FuncHolder
                // A new adapter is set only when the list has entries; for null or empty data the
                // holder keeps whatever adapter it already had.
                val subItem = mItems.get(position)?.data as? MutableList<SmUserCalendarFuncInfoBody.Item>
                if (subItem != null && subItem.isNotEmpty()) {
                    holder.funcRecyView.adapter = AdpSubFuncItem(mContext, subItem)
                }
            }

            3 -> {
                holder as HolderHolder
                // Compared with false rather than negated, so null skips this branch. The early
                // return also skips the only-hold checkbox click binding at the end of this
                // branch.
                if (hasHoldings == false) {
                    holder.layEmpty.visibility = View.VISIBLE
                    holder.layNoHolder.visibility = View.VISIBLE
                    holder.layHolder.visibility = View.GONE
                    holder.cbOnlyHold.visibility = View.GONE
                    holder.tvTodayNoData.visibility = View.GONE
                    holder.layLoadMore.visibility = View.GONE
                    holder.tvHoldExplains.visibility = View.GONE
                    holder.layCollapseMore.visibility = View.GONE
                    holder.tvHoldCount.text = "(0)"
                    holder.layHolder.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    holder.layHolder.requestLayout()
                    bindClick(holder.ivAddOption, 100, null, false)
                    return
                } else {
                    val subItem = mItems.get(position)?.data as? MutableList<SmUserCalendarProdMsgBody.Item>
                    // Holdings exist but today's stream is empty: the empty notice shows, with its
                    // text chosen by the only-hold filter.
                    if (subItem == null || FormatUtils.isEmpty(subItem)) {
                        holder.layEmpty.visibility = View.VISIBLE
                        holder.tvTodayNoData.visibility = View.VISIBLE
                        holder.layNoHolder.visibility = View.GONE
                        holder.layHolder.visibility = View.GONE
                        holder.layLoadMore.visibility = View.GONE
                        holder.tvHoldExplains.visibility = View.GONE
                        holder.layCollapseMore.visibility = View.GONE
                        // With no holdings counted there is nothing to filter, so the checkbox is
                        // hidden.
                        holder.cbOnlyHold.visibility = if (holdCount == 0) View.GONE else View.VISIBLE
                        holder.cbOnlyHold.isChecked = onlyHold
                        holder.tvHoldCount.text = "($holdCount)"
                        holder.tvTodayNoData.text = if (onlyHold) "暂无持仓动态~" else "今日暂无动态~"
                        holder.layHolder.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        holder.layHolder.requestLayout()
                    } else {
                        holder.layHolder.visibility = View.VISIBLE
                        holder.layEmpty.visibility = View.GONE
                        holder.cbOnlyHold.visibility = View.VISIBLE
                        holder.tvHoldExplains.visibility = View.VISIBLE
                        holder.layCollapseMore.visibility = if (collapsible) View.VISIBLE else View.GONE
                        holder.cbOnlyHold.isChecked = onlyHold
                        holder.tvHoldCount.text = "($holdCount)"
                        // params is the view's own layout params object, so the deferred block
                        // below edits the same object and only needs requestLayout to apply it.
                        val params = holder.layHolder.layoutParams
                        holder.layLoadMore.visibility = View.GONE
                        // Reset to wrap-content before measuring, so a height capped in an earlier
                        // bind does not hide the list's real size.
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        holder.layHolder.requestLayout()
                        holder.holdRecyView.adapter = AdpSubHoldProdStreamItem(mContext, subItem)
                        if (!heightAdjusted) {
                            // post defers the check until after the pending layout pass, when
                            // measuredHeight reflects the rows of the new adapter.
                            holder.layHolder.post {
                                if (holder.layHolder.measuredHeight > maxListHeight) {
                                    holder.layLoadMore.visibility = View.VISIBLE
                                    // Taller than maxListHeight: the list is capped at two thirds
                                    // of it and the load-more row is shown.
                                    params.height = maxListHeight / 3 * 2
                                } else {
                                    holder.layLoadMore.visibility = View.GONE
                                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                }
                                holder.layHolder.requestLayout()
                            }
                        }
                        // Codes 102 and 103 let the click listener tell the load-more and collapse
                        // rows apart; 100 and 101 serve the add button and the only-hold checkbox.
                        bindClick(holder.layLoadMore, 102, null, false)
                        bindClick(holder.layCollapseMore, 103, null, false)
                    }
                }
                bindClick(holder.cbOnlyHold, 101, null, false)
            }

            4 -> {
                holder as BannerHolder
                val subItem = mItems.get(position)?.data as? SmUserCalendarFuncInfoBody.Banner
                // The image view is resized once the bitmap loads, keeping the bitmap's aspect
                // ratio at a width of screen width less 30dp.
                ImageLoader.display(subItem?.imgUrl, holder.ivBanner, null, object : LoadCallback.LoadCallbackAdapter() {
                    override fun onSuccess(loadedImage: Bitmap?) {
                        if (mContext != null && loadedImage != null) {
                            val bitmapWidth = loadedImage.width
                            val bitmapHeight = loadedImage.height
                            val realWidth: Int = SysUtils.getWidth(mContext) - DensityUtils.dp2px(30f)
                            // Multiplying before dividing keeps integer precision: a 750x300
                            // bitmap on a 1000px-wide target gives 300 * 1000 / 750 = 400px.
                            val newHeight = bitmapHeight * realWidth / bitmapWidth
                            if (holder.ivBanner != null) {
                                try {
                                    holder.ivBanner.layoutParams.height = newHeight
                                    holder.ivBanner.requestLayout()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                })
                // Passes the key and the banner's url to the click listener; a null banner passes
                // a null url.
                bindClick(holder.ivBanner, position, subItem?.url, false)
            }

            5 -> {
                holder as InstrestingHolder
                val subItem = mItems.get(position)?.data as? MutableList<SmUserCalendarInstrestedProdBody.Item>
                if (subItem != null && subItem.isNotEmpty()) {
                    holder.tvTitle.text = "您可能感兴趣的产品"
                    /**
                     * titleDes 中的产品数大于两个才显示 tvChange
                     */
                    val titleDesCount = NumberUtils.parseGroupedFloat(mItems.get(position)!!.titleDes, 0f)
                    holder.tvChange.visibility = if (titleDesCount <= 2.toInt()) View.INVISIBLE else View.VISIBLE
                    holder.rcvView.adapter = AdpSubInstrestedProdItem(mContext, subItem)
                    // Unlike the banner, these clicks pass no url and true as the last argument.
                    bindClick(holder.tvChange, position, null, true)
                }
            }

            6 -> {
                holder as InstrestingHolder
                // Same flow as key 5, with content items, its own sub-adapter and a threshold of
                // 3.
                val subItem = mItems.get(position)?.data as? MutableList<SmUserCalendarInstrestedContentBody.Item>
                if (subItem != null && subItem.isNotEmpty()) {
                    holder.tvTitle.text = "您可能感兴趣的内容"
                    /**
                     * titleDes 中的文章数大于三个才显示 tvChange
                     */
                    val titleDesCount = NumberUtils.parseGroupedFloat(mItems.get(position)!!.titleDes, 0f)
                    holder.tvChange.visibility = if (titleDesCount <= 3.toInt()) View.INVISIBLE else View.VISIBLE
                    holder.rcvView.adapter = AdpSubInstrestedConentItem(mContext, subItem)
                    bindClick(holder.tvChange, position, null, true)
                }
            }
        }
    }

    /**
     * Binding sets the text from a String payload; any other payload sets the text to null.
     */
    inner class DateHolder(itemView: View) : AbsRecyHolder(itemView) {
        var tvDate: TextView = itemView.findViewById(R.id.tv_date)
    }

    /**
     * The layout manager and spacing are set once per holder here, not on every bind, so recycling
     * does not stack decorations.
     */
    inner class FuncHolder(itemView: View) : AbsRecyHolder(itemView) {
        var funcRecyView: RecyclerView = itemView.findViewById(R.id.rc_view)

        init {
            funcRecyView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            funcRecyView.addItemDecoration(ScrollSpacesItemDecoration())
        }
    }

    /**
     * Holds both the filled and the empty holdings layouts, and binding switches between them by
     * visibility alone.
     */
    inner class HolderHolder(itemView: View) : AbsRecyHolder(itemView) {
        var tvHoldCount: TextView = itemView.findViewById(R.id.tv_hold_count)
        var cbOnlyHold: CheckBox = itemView.findViewById(R.id.cb_only_hold)
        var layHolder: View = itemView.findViewById(R.id.lay_have_hold)
        var holdRecyView: RecyclerView = itemView.findViewById(R.id.rcv_hold)
        var layLoadMore: View = itemView.findViewById(R.id.lay_load_more)
        var tvHoldExplains: TextView = itemView.findViewById(R.id.tv_hold_explains)

        var layEmpty: View = itemView.findViewById(R.id.lay_empty)
        var tvTodayNoData: TextView = itemView.findViewById(R.id.tv_today_no_data)
        var layNoHolder: View = itemView.findViewById(R.id.lay_no_holder)
        var ivAddOption: ImageView = itemView.findViewById(R.id.iv_add_option)

        var layCollapseMore: View =  itemView.findViewById(R.id.lay_collapse_more1)

        init {
            holdRecyView.layoutManager = LinearLayoutManager(mContext)
        }
    }

    inner class BannerHolder(itemView: View) : AbsRecyHolder(itemView) {
        val ivBanner: ImageView = itemView.findViewById(R.id.iv_banner)
    }

    /**
     * Shared by keys 5 and 6; binding sets the title and swaps in the matching sub-adapter.
     */
    inner class InstrestingHolder(itemView: View) : AbsRecyHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val tvChange: TextView = itemView.findViewById(R.id.tv_change)
        val rcvView: RecyclerView = itemView.findViewById(R.id.rcv_item)

        init {
            rcvView.layoutManager = LinearLayoutManager(mContext)
        }
    }

    /**
     * Gives the first item 15dp on the left and every item 15dp on the right, so the strip has
     * equal 15dp gaps at both ends and between items.
     */
    inner class ScrollSpacesItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val manager: LinearLayoutManager? = parent.layoutManager as LinearLayoutManager?
            if (manager != null) {
                // A view being removed can report NO_POSITION, -1, which gets only the right
                // offset.
                val position = parent.getChildAdapterPosition(view)
                if (position == 0) {
                    outRect.left = DensityUtils.dp2px(15f)
                }
                outRect.right = DensityUtils.dp2px(15f)
            }
        }
    }
}
