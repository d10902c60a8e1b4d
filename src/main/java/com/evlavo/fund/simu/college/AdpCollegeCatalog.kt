/*
 * Renders a two-level course catalog: each body with an empty itemType becomes a group row holding
 * a nested list of sections, and each section holds a further nested list of articles that is
 * shown only for the one expanded section. All three nesting levels are inner classes and share
 * the adapter's state: selectedChild, selectedPosition, isExpanded and the measured heightOffset
 * and childOffset. Rows measure themselves after layout and add to the offsets. When the last
 * relevant row has been measured, updateListHeight reports screen height minus 182dp minus both
 * offsets to heightListener. Expanding a section posts its data on an event bus channel, while
 * collapsing it redraws the list and recomputes the height.
 */
package com.evlavo.fund.simu.college

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter
import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ItemViewDelegate
import com.evlavo.fund.base.adapter.MultiItemTypeAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.push.PushHelper
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmCollegeArticleItem
import com.evlavo.fund.simu.entity.SmCollegeCourseNewBody
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.SysUtils

/**
 *目录列表
 * */
class AdpCollegeCatalog(
    val context: Context?,
    val items: MutableList<SmCollegeCourseNewBody>?,
    val onClick: View.OnClickListener,
    val heightListener: LevelChangeListener
) :
    MultiItemTypeAdapter<SmCollegeCourseNewBody>(context, items) {

    /**
     * Article id compared in ChildArticleAdapter to choose the playing icon; null means no article
     * is marked.
     */
    private var playingId: String? = null
    private var playing: Boolean? = false


    init {
        addItemViewDelegate(GroupItemDelegate())
        addItemViewDelegate(BottomItemDelegate())
    }

    /**
     * An empty id is stored as null, and every row is redrawn because the nested adapters are
     * rebuilt in convert and read these fields there.
     */
    fun updatePlaying(playingId: String?, playing: Boolean) {
        this.playingId = playingId
        if (TextUtils.equals("", this.playingId)) {
            this.playingId = null
        }
        this.playing = playing
        notifyDataSetChanged()
    }

    //标题总高度
    var heightOffset = 0

    //子标题总高度
    var childOffset = 0

    //大标题点击位置
    var selectedPosition = -1
    /**
     * Outer row position of the clicked section; in GroupAdapter it is paired with
     * selectedPosition, which holds the section index inside that row, and -1 means none.
     */
    var selectedChild = -1

    //大标题是否下拉
    var isExpanded = false


    /**
     * While true, GroupItemDelegate adds each bound group row's height to heightOffset; a section
     * click sets it false so later redraws do not add the same heights again.
     */
    var isFirstLoad = true

    /**
     * Restores the initial state so the next binding measures the group rows again from zero.
     */
    fun reset() {
        isFirstLoad = true
        heightOffset = 0
        childOffset = 0
        selectedPosition = -1
        selectedChild = -1
        isExpanded = false
        notifyDataSetChanged()
    }

    /**
     * 添加底部item
     * */
    fun addItem(bottom: SmCollegeCourseNewBody) {
        // The contains check keeps the bottom row from being added twice; the insertion is
        // reported at the new last index.
        if (items != null && !items.contains(bottom)) {
            items.add(bottom)
            notifyItemInserted(items.size - 1)
        }
    }

    fun removeItem(bottom: SmCollegeCourseNewBody) {
        // Removal is skipped when the list has one row or fewer.
        if ((items?.size ?: 0) > 1) {
            if (items != null && items.contains(bottom)) {
                notifyItemRemoved(items.size - 1)
                items.remove(bottom)
            }
        }

    }

    /**
     * 改变弹窗列表最大高度
     * */
    var isNeedUpdate = true
    private fun updateListHeight(delay: Long) {
        isNeedUpdate = true
        //计算ListView高度
        val screenHeight = SysUtils.getHeight(mContext)
        val emptyHeight = DensityUtils.dp2px(182f)
        // Example at a density of 3: a 2000px screen, 182dp = 546px, heightOffset 900 and
        // childOffset 300 give 2000 - 546 - 1200 = 254px.
        val maxHeight = screenHeight - emptyHeight - (heightOffset + childOffset)
        heightListener.onLevelChanged(maxHeight)
    }

    inner class GroupItemDelegate : ItemViewDelegate<SmCollegeCourseNewBody> {
        override fun getLayoutId(): Int {
            return R.layout.item_sub_col_catalog_layout
        }

        override fun isForViewType(item: SmCollegeCourseNewBody?, position: Int): Boolean {
            // Rows whose itemType is null or empty are groups; itemType "1" is handled by
            // BottomItemDelegate.
            return TextUtils.isEmpty(item?.itemType)
        }

        override fun convert(holder: ViewHolder?, item: SmCollegeCourseNewBody?, position: Int) {
            if (holder != null && item != null) {
                val rcvGroup = holder.getView<RecyclerView>(R.id.elv_group)
                //初始化二级列表
                rcvGroup.layoutManager = LinearLayoutManager(context)
                // A new GroupAdapter is built on each bind and given the outer position, so its
                // section rows can compare it with selectedChild.
                val childAdapter =
                    GroupAdapter(
                        context = context,
                        layoutId = R.layout.item_sub_col_catalog_group_layout,
                        list = item.totalList,
                        groupPosition = position,
                        body = item
                    )
                rcvGroup.adapter = childAdapter
                if (isFirstLoad) {
                    // The height is read in a post so that the row has been measured; when the
                    // adapter's last row reports, the accumulated total is passed on through
                    // updateListHeight.
                    holder.itemView.post {
                        heightOffset += holder.itemView.measuredHeight
                        if (position == itemCount - 1) {
                            updateListHeight(100L)
                        }
                    }
                }
            }
        }


        inner class GroupAdapter(
            context: Context?,
            layoutId: Int,
            list: List<SmCollegeCourseNewBody.Item>?,
            private val groupPosition: Int,
            private val body: SmCollegeCourseNewBody
        ) : CommonAdapter<SmCollegeCourseNewBody.Item>(context, layoutId, list) {

            override fun convert(holder: ViewHolder?, item: SmCollegeCourseNewBody.Item?, position: Int) {
                if (holder != null && item != null) {
                    holder.setText(R.id.tv_group_name, item.title)
                    // The child list and the up arrow appear only for the one section that matches
                    // both selections while isExpanded is true; every other section shows the down
                    // arrow.
                    holder.setVisible(
                        R.id.rcv_child,
                        selectedChild == groupPosition && selectedPosition == position && isExpanded
                    )
                    holder.getView<TextView>(R.id.tv_group_name)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            null, null, ContextCompat.getDrawable(
                                mContext,
                                if ((selectedChild == groupPosition && selectedPosition == position && isExpanded)
                                ) R.drawable.sm_sxy_list_up else R.drawable.sm_sxy_list_down
                            ), null
                        )
                    //初始化二级列表
                    val childRcv = holder.getView<RecyclerView>(R.id.rcv_child)
                    childRcv.layoutManager = LinearLayoutManager(this@AdpCollegeCatalog.context)
                    val childAdapter =
                        ChildArticleAdapter(
                            this@AdpCollegeCatalog.context,
                            R.layout.item_simu_col_catalog_expand_child_layout,
                            item.childList, item, position
                        )
                    childRcv.adapter = childAdapter
                    // The toggle reads the child list's current visibility, not isExpanded.
                    // Tapping a collapsed section B while A is open therefore expands B
                    // (invisible, then toggled to true), and tapping the open A collapses it.
                    holder.itemView.setOnClickListener {
                        selectedChild = groupPosition
                        selectedPosition = position
                        isExpanded = childRcv.visibility == View.VISIBLE
                        isExpanded = !isExpanded
                        // childOffset starts again from zero because the child rows add their
                        // heights back when they are bound.
                        childOffset = 0
                        isFirstLoad = false
                        isNeedUpdate = false
                        if (isExpanded) {
                            // The bundle carries the outer row position, the section index and the
                            // section item; this branch does not redraw the list itself.
                            val b = BundleBuilder.build(
                                "", "IT_TYPE", selectedChild,
                                "IT_ID", selectedPosition, "IT_ENTITY", item
                            )

                            //每次选中group,把group数据传入Activity
                            EventBus.get()
                                .getChannel("BUS_KEY_SIMU_COLLEGE_COURSE_LIST_GROUP", Bundle::class.java)
                                .postValue(b)

                        } else {
                            // Collapsing redraws the list to hide the child list, and the height
                            // is recomputed at once with childOffset at zero.
                            notifyDataSetChanged()
                            updateListHeight(0L)
                        }
                    }
                }
            }

            inner class ChildArticleAdapter(
                context: Context?,
                layoutId: Int,
                list: List<SmCollegeArticleItem>?,
                private val item: SmCollegeCourseNewBody.Item,
                private val childPosition: Int
            ) : CommonAdapter<SmCollegeArticleItem>(context, layoutId, list) {
                override fun convert(holder: ViewHolder?, item: SmCollegeArticleItem?, position: Int) {
                    if (holder != null && item != null) {
                        holder.setText(R.id.tv_subject_content, item.title)
                        // The listener is cleared and clicking turned off first, so a recycled
                        // holder for an SP or zxtype "1" row keeps no earlier listener; only the
                        // last branch attaches onClick again.
                        holder.getView<ImageView>(R.id.iv_play).setOnClickListener(null)
                        holder.getView<ImageView>(R.id.iv_play).isClickable = false
                        if (TextUtils.equals("SP", item.getType())) {
                            holder.setImageDrawable(
                                R.id.iv_play,
                                ContextCompat.getDrawable(mContext, R.drawable.sm_icon_video)
                            )
                        } else if (TextUtils.equals("1", item.getZxtype())) {
                            holder.setImageDrawable(
                                R.id.iv_play,
                                ContextCompat.getDrawable(mContext, R.drawable.sm_icon_picture)
                            )
                        } else {
                            // The playing icon is shown only when the id matches and playing is
                            // true; a matching but paused article or any other id shows the play
                            // icon.
                            if (TextUtils.equals(playingId, item.getArticleId())) {
                                if (playing == true) {
                                    holder.setImageDrawable(
                                        R.id.iv_play,
                                        ContextCompat.getDrawable(mContext, R.drawable.sm_sxy_icon_playing)
                                    )

                                } else {
                                    holder.setImageDrawable(
                                        R.id.iv_play,
                                        ContextCompat.getDrawable(mContext, R.drawable.sm_sxy_play)
                                    )
                                }
                            } else {
                                holder.setImageDrawable(
                                    R.id.iv_play,
                                    ContextCompat.getDrawable(mContext, R.drawable.sm_sxy_play)
                                )
                            }
                            // The article and its section are tagged on the view, so the shared
                            // onClick listener receives both along with the click.
                            holder.setTag(R.id.iv_play, AbsHbRecyAdapter.TAG_ITEM, item)
                            holder.setTag(R.id.iv_play, AbsHbRecyAdapter.TAG_GROUP, this.item)
                            holder.getView<ImageView>(R.id.iv_play)
                                .setOnClickListener(onClick)
                        }
                        // For every article type, tapping the whole row passes the article's link
                        // to PushHelper.show.
                        holder.itemView.setOnClickListener {
                            PushHelper.show(this@AdpCollegeCatalog.context, item.getLinkUrl(), null, true)
                        }
                        // Each bound article adds its height plus 10dp. The height is reported
                        // once the last article of the selected section is measured, and only the
                        // section index is compared here, not the outer row.
                        holder.itemView.post {
                            childOffset += holder.itemView.measuredHeight + DensityUtils.dp2px(10f)
                            if (selectedPosition == childPosition && (position == this@ChildArticleAdapter.item.childList!!.size - 1)) {
                                updateListHeight(0L)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 底部布局
     * */
    inner class BottomItemDelegate : ItemViewDelegate<SmCollegeCourseNewBody> {
        /**
         * Only itemType "1" uses this layout; convert is empty because nothing in the row is
         * bound.
         */
        override fun isForViewType(item: SmCollegeCourseNewBody?, position: Int): Boolean {
            return TextUtils.equals(item?.itemType, "1")
        }

        override fun getLayoutId(): Int {
            return R.layout.item_simu_college_bottom_layout
        }

        override fun convert(holder: ViewHolder?, item: SmCollegeCourseNewBody?, position: Int) {

        }
    }
}
