/*
 * Shows a study page in a RecyclerView: onCreateViewHolder picks a layout by view type, while
 * bindItemHolder fills rows by adapter position, reading each row's payload from the HomeItem
 * stored at that position in mItems. Position 1 shows a horizontal strip of study records,
 * position 2 a list of subjects cut to three rows until expanded, and position 3 a banner whose
 * height follows the loaded image. The expanded flag is shared state: ListHolder's expand button
 * flips it, and the position 2 binding reads it. The casts in bindItemHolder need each of those
 * positions to have produced the matching holder type.
 */
package com.evlavo.fund.simu.college

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.SparseArrayCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter
import com.evlavo.fund.base.adapter.AbsRecyHolder
import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.entity.HomeItem
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.push.PushHelper
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.base.utils.ImageLoader
import com.evlavo.fund.base.utils.ShapeCreator
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmCollegeStudyBody
import com.evlavo.fund.simu.entity.SmCollegeRecordBody
import com.evlavo.imageloader.DisplayOptions
import com.evlavo.imageloader.LoadCallback
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.SysUtils
import com.evlavo.lib.utils.ViewUtils

/**
 * Clicks go to the listener passed to the base adapter, and long clicks on subject rows go to
 * longClickListener, so both sides must agree on the item tags set in bindItemHolder.
 */
class AdpStudySubjectList(mCx: Context?, listData: SparseArrayCompat<HomeItem<Any>?>?, clickListener: View.OnClickListener, private val longClickListener: View.OnLongClickListener) : AbsHbRecyAdapter(mCx, listData, clickListener) {
    /**
     * Starts false, and only the expand button's click ever sets it to true; nothing shown resets
     * it, so once expanded the full subject list is kept on later binds.
     */
    var expanded: Boolean = false
    val context = mCx
    /**
     * One options object is reused for every subject icon: the default college image is shown
     * while loading and on error, and corners are rounded by 10.
     */
    private val imageOptions = DisplayOptions.Builder().setErrorRes(R.drawable.img_sm_colege_default)
            .setPlaceholderRes(R.drawable.img_sm_colege_default).setCornerRadius(10f)
            .setMemoryCache(true).setDiskCache(true).build()

    /**
     * Replaces the whole data set held by the base adapter and redraws every row, so any position
     * may change type.
     */
    fun setListData(listData: SparseArrayCompat<HomeItem<Any?>>?) {
        mItems = listData
        notifyDataSetChanged()
    }

    /**
     * Receives onStateChanged(true) when the user expands the subject list.
     */
    var expandCallback: StateChangeListener? = null
        set(callback) {
            field = callback
        }

    fun setStateChangeListener(listener: StateChangeListener?) {
        expandCallback = listener
    }

    /**
     * View type 2 gives the subject list, 3 the banner and 4 the footer, and any other value falls
     * through to the record card holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                ListHolder(getHolderRoot(parent, R.layout.item_simu_col_study_list_with_title))
            }
            3 -> {
                BannerHolder(getHolderRoot(parent, R.layout.item_simu_college_recom_banner_layout))
            }
            4 -> {
                BottomHolder(getHolderRoot(parent, R.layout.item_simu_college_bottom_layout))
            }
            else -> {
                CardHolder(getHolderRoot(parent, R.layout.item_college_study_header_layout))
            }
        }
    }


    override fun bindItemHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder != null) {
            when {
                // Rows are matched by position, not by view type, so the record card must sit at
                // position 1; any other position, such as the footer, gets no binding here.
                position == 1 -> {
                    val holder1 = holder as CardHolder
                    // A payload that is missing or not a list leaves data null, and the empty
                    // check below then hides the strip.
                    var data = (mItems.get(position) as? HomeItem<*>)?.data
                    data = data as? MutableList<SmCollegeRecordBody>
                    if (FormatUtils.isEmpty(data)) {
                        holder1.recordView.visibility = View.GONE
                    } else {
                        holder1.recordView.visibility = View.VISIBLE
                        holder1.recordView.adapter = AdpStudyRecordList(mContext, data!!)
                        val manager = holder1.recordView.layoutManager as LinearLayoutManager
                        // Scrolls so the newest record, the last one in the list, is at the
                        // leading edge; with 5 records it jumps to index 4.
                        manager.scrollToPositionWithOffset(data!!.size - 1, 0)
                    }
                }
                position == 2 -> {
                    val holder1 = holder as ListHolder
                    // Unlike position 1, these casts are unchecked, so the payload must be a list
                    // of StudyItem or null.
                    var data = (mItems.get(position) as HomeItem<*>).data as MutableList<SmCollegeStudyBody.StudyItem?>?
                    if (data != null) {
                        // The delete label is handed to the base adapter's click binding with
                        // position 2 and no item, and only when the payload is present.
                        bindClick(holder1.deleteView, 2, null, true)
                        if (FormatUtils.isEmpty(data)) {
                            holder1.emptyView.visibility = View.VISIBLE
                            holder1.expandView.visibility = View.GONE
                        } else {
                            holder1.emptyView.visibility = View.GONE
                        }
                        // With 5 subjects and not expanded the button shows; with 3 or fewer, or
                        // once expanded, it stays hidden.
                        holder1.expandView.visibility = if (data.size > 3 && !expanded) View.VISIBLE else View.GONE
                        // while collapsed only the first three subjects are shown
                        if (!expanded) {
                            data = data.subList(0, Math.min(3, data.size))
                        }
                        // A new inner adapter is built on every bind, so rows always reflect the
                        // current, possibly cut, list.
                        holder1.listView.adapter = object : CommonAdapter<SmCollegeStudyBody.StudyItem?>(context, R.layout.item_sm_college_study_subject_layout, data) {
                            override fun convert(holder: ViewHolder?, c: SmCollegeStudyBody.StudyItem?, i: Int) {
                                if (holder != null && c != null) {
                                    holder.setVisible(R.id.tv_type, !TextUtils.isEmpty(c.subjectTag))
                                    holder.setText(R.id.tv_type, c.subjectTag)
                                    holder.setText(R.id.tv_col_sub_title, c.title)
                                    // The count line needs both a status label and a count; if
                                    // either is empty both of its views are hidden together.
                                    if (StringUtils.isEmpty(c.subjectStatus) || StringUtils.isEmpty(c.subjectCount)) {
                                        holder.setVisible(R.id.tv_col_sub_desc, false)
                                        holder.setVisible(R.id.tv_col_sub_desc_value, false)
                                    } else {
                                        holder.setVisible(R.id.tv_col_sub_desc, true)
                                        holder.setVisible(R.id.tv_col_sub_desc_value, true)
                                        holder.setText(R.id.tv_col_sub_desc, c.subjectStatus + ":")
                                        holder.setText(R.id.tv_col_sub_desc_value, c.subjectCount)
                                    }
                                    if (StringUtils.isEmpty(c.studyStatus)) {
                                        holder.setVisible(R.id.tv_col_sub_study, false)
                                        holder.setVisible(R.id.tv_col_sub_study_value, false)
                                    } else {
                                        holder.setVisible(R.id.tv_col_sub_study, true)
                                        holder.setVisible(R.id.tv_col_sub_study_value, true)
                                        holder.setText(R.id.tv_col_sub_study_value, c.studyStatus)
                                        // A value of "1" means study is in progress: the time and
                                        // the status marker are shown; any other value shows the
                                        // finished text and hides the status marker.
                                        if (TextUtils.equals("1", c.isStudy)) {
                                            holder.setText(R.id.tv_col_sub_study, c.updateTime + "学习到")
                                            holder.setVisible(R.id.tv_col_sub_study_status, true)
                                        } else {
                                            holder.setText(R.id.tv_col_sub_study, c.updateTime + "已学习完")
                                            holder.setVisible(R.id.tv_col_sub_study_status, false)
                                        }
                                    }
                                    // The red dot appears only when isNew is exactly "1".
                                    holder.setVisible(R.id.iv_dot, TextUtils.equals("1", c.isNew))
                                    if (TextUtils.isEmpty(c.iconUrl)) {
                                        ImageLoader.displayRes(R.drawable.img_sm_colege_default, holder.getView(R.id.iv_col_sub_pic) as ImageView, imageOptions)
                                    } else
                                        ImageLoader.displayImage(c.iconUrl, holder.getView(R.id.iv_col_sub_pic) as ImageView, imageOptions)
                                    // The item and its index in the shown list are stored on the
                                    // row so the shared long click listener can tell which subject
                                    // was pressed.
                                    holder.itemView.setTag(AbsHbRecyAdapter.TAG_ITEM, c)
                                    holder.itemView.setTag(AbsHbRecyAdapter.TAG_POSITION, i)
                                    holder.itemView.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(view: View?) {
                                            // Only the view is changed here; the item's isNew
                                            // field is untouched, so a later rebind shows the dot
                                            // again while isNew is still "1".
                                            holder.setVisible(R.id.iv_dot, false)
                                            // The subject code is sent as IT_ID and the tab code
                                            // as IT_TYPE to the detail fragment, with request code
                                            // 0.
                                            RouterHelper.launchFrag(context, "/sm/FragSmCollegeSubjectDetails",
                                                    BundleBuilder.build("课程详情", "IT_ID", c.subjectCode, "IT_TYPE", c.tabCode), 0)
                                        }
                                    })
                                    holder.itemView.setOnLongClickListener(longClickListener)
                                }
                            }
                        }
                    } else {
                        holder1.emptyView.visibility = View.VISIBLE
                    }
                    // Posted after every bind of this row, whether or not a payload was present.
                    EventBus.getInstance().with("BUS_KEY_SIMU_COL_STUDY_SCROLL").postValue(true)
                }
                position == 3 -> {
                    val b = holder as BannerHolder
                    // The payload must be an Adv; it is captured by both callbacks below.
                    val adv = (mItems.get(position) as HomeItem<*>).data as SmCollegeStudyBody.Adv
                    ImageLoader.loadImage(adv.imgUrl, b.bannerView, null, object : LoadCallback.LoadCallbackAdapter() {
                        override fun onSuccess(loadedImage: Bitmap?) {
                            if (mContext != null && loadedImage != null) {
                                val width = loadedImage.width
                                val height = loadedImage.height
                                // The image is stretched to the screen width less 30dp, keeping
                                // its aspect ratio; a 1000x500 image on a 1080px screen with 90px
                                // of margin gives 500*990/1000 = 495px. The multiply comes before
                                // the integer divide, so only the final result is truncated.
                                val i = height * (SysUtils.getWidth(mContext) - DensityUtils.dip2px(30f)) / width
                                // The holder may have been rebound or detached by the time the
                                // image arrives, so any failure in resizing is caught and printed.
                                try {
                                    b.bannerView.layoutParams.height = i
                                    b.bannerView.requestLayout()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    })
                    b.itemView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            // The banner's ad link is handed to PushHelper to open.
                            PushHelper.show(context, adv.adUrl)
                        }
                    })
                }
            }
        }
    }

    /**
     * Holds the subject list row, and its init block wires clicks that do not depend on bound
     * data.
     */
    inner class ListHolder(itemView: View) : AbsRecyHolder(itemView) {
        val listView: RecyclerView = itemView.findViewById(R.id.rc_view)
        val expandView: TextView = itemView.findViewById(R.id.tv_expand)
        val deleteView: TextView = itemView.findViewById(R.id.tv_sutdy_delete)
        val emptyView = itemView.findViewById<View>(R.id.lay_empty)
        val seeAllView = itemView.findViewById<TextView>(R.id.tv_col_subject_see)

        init {
            listView.layoutManager = LinearLayoutManager(context)
            // The inner list lays out all its rows inside the outer RecyclerView instead of
            // scrolling by itself.
            listView.isNestedScrollingEnabled = false
            expandView.visibility = View.GONE
            // Builds a rounded pill with the same colour for stroke and fill; it needs a non-null
            // context.
            val creator = ShapeCreator().setStrokeWidth(1f).setStrokeColor(ContextCompat.getColor(context!!, R.color.fd_text_frame_label)).setColor(ContextCompat.getColor(context!!, R.color.fd_text_frame_label)).setCornerRadius(30f)
            ViewUtils.setBackgroundCompat(seeAllView, creator.build())
            seeAllView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Opens the full subject list fragment with request code 1.
                    RouterHelper.launchFrag(context, "/sm/FragSmCollegeAllSubjectList", BundleBuilder.build(""), 1)
                }
            })
            expandView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The button hides itself at once rather than waiting for the rebind that
                    // hides it.
                    expanded = !expanded
                    expandView.visibility = View.GONE
                    expandCallback?.onStateChanged(true)
                    // Requests a rebind of one item starting at position 1, with 1 as the payload.
                    notifyItemRangeChanged(1, 1, 1)
                }
            })
        }
    }

    /**
     * Has no binding; it only shows its layout.
     */
    inner class BottomHolder(view: View) : AbsRecyHolder(view) {

    }

    /**
     * The image view's height is set at runtime from the loaded bitmap in bindItemHolder.
     */
    inner class BannerHolder(view: View) : AbsRecyHolder(view) {
        val bannerView = view.findViewById<ImageView>(R.id.iv_recom_banner)
    }

    /**
     * Holds the record strip at position 1; its adapter is set on each bind.
     */
    inner class CardHolder(itemView: View) : AbsRecyHolder(itemView) {
        val recordView: RecyclerView = itemView.findViewById(R.id.rcv_record)

        init {
            // Horizontal and not reversed, so index 0 is at the left and the last record is
            // reached by the scroll in bindItemHolder.
            recordView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        }
    }
}
