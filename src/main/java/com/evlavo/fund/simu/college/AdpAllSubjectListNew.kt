/*
 * Adapter over a SparseArrayCompat of HomeItems that creates holders by view type. Type 2 gets a
 * bottom layout, and every other type gets a subject-list row wrapping a nested RecyclerView. When
 * binding, a type-1 row gets a fresh CommonAdapter over its SubjectItem list. Each inner item
 * shows its tag, title, a status/update line, a learner count and an icon. Inner item clicks go to
 * the shared click listener through bindItemClick.
 */
package com.evlavo.fund.simu.college

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter
import com.evlavo.fund.base.adapter.AbsRecyHolder
import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.entity.HomeItem
import com.evlavo.fund.base.utils.ImageLoader
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmCollegeAllSubjectBody
import com.evlavo.imageloader.DisplayOptions
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils

class AdpAllSubjectListNew(mCx: Context?, listData: SparseArrayCompat<HomeItem<Any>>?,
                           clickListener: View.OnClickListener) : AbsHbRecyAdapter(mCx, listData, clickListener) {

    /**
     * This is kept as a property so the inner ListHolder can build its LinearLayoutManager from
     * it.
     */
    val context: Context? = mCx
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            1 -> {
                return ListHolder(getHolderRoot(parent, R.layout.item_simu_college_all_list))
            }
            2 -> {
                return BottomHolder(getHolderRoot(parent, R.layout.item_simu_college_bottom_layout))
            }
            else -> {
                // Unknown view types fall back to the list layout, but bindHolder binds only type
                // 1, so such rows stay empty.
                return ListHolder(getHolderRoot(parent, R.layout.item_simu_college_all_list))
            }
        }
    }


    override fun bindHolder(holder: RecyclerView.ViewHolder?, position: Int) {

        // Only the subject list (view type 1) is bound. Its HomeItem data is cast unchecked to a list of SubjectItem,
        // and a different type fails there.
        when (getItemViewType(position)) {
            1 -> {
                val listHolder = holder as ListHolder
                // valueAt indexes by storage order, not by key, so adapter positions must match
                // that order; the !! throws if the stored value is null.
                val listTmp = mItems.valueAt(position)!!.data as MutableList<SmCollegeAllSubjectBody.SubjectItem>
                // A new inner adapter is set on every bind, which replaces whatever a recycled
                // holder showed before.
                listHolder.mListRecv.adapter = object :
                    CommonAdapter<SmCollegeAllSubjectBody.SubjectItem>(mContext, R.layout.item_sm_college_all_subject_layout,
                        listTmp) {
                    override fun convert(holder: ViewHolder?, item: SmCollegeAllSubjectBody.SubjectItem?, position: Int) {
                        holder ?: return
                        item ?: return
                        holder.setVisible(R.id.tv_type, !TextUtils.isEmpty(item.subjectTag))
                        holder.setText(R.id.tv_type, item.subjectTag)
                        holder.setText(R.id.tv_col_sub_title, item.title)
                        // With an empty status only the update time shows; with both set the text
                        // is joined, e.g. status A and time B give "A | B".
                        if (StringUtils.isEmpty(item.subjectStatus)) {
                            holder.setText(R.id.tv_col_sub_desc, item.updateTime)
                        } else if (StringUtils.isEmpty(item.updateTime)) {
                            holder.setText(R.id.tv_col_sub_desc, item.subjectStatus)
                        } else {
                            holder.setText(R.id.tv_col_sub_desc, "${item.subjectStatus} | ${item.updateTime}")
                        }
                        // A parsed count below 10 hides the label. For example, "12" shows the raw
                        // string as "12人学过", while "9" hides it.
                        if (NumberUtils.parseGroupedFloat(item.studyCount, 0f) < 10) {
                            holder.setVisible(R.id.tv_col_sub_study,  false)
                        } else {
                            holder.setVisible(R.id.tv_col_sub_study,  true)
                            holder.setText(R.id.tv_col_sub_study, "${item.studyCount}人学过")
                        }

                        ImageLoader.displayImage(item.iconUrl, holder.getView(R.id.iv_col_sub_pic), displayOptions)
                        // The click is reported with type 1, the SubjectItem and its position
                        // within the nested list.
                        bindItemClick(holder.itemView, 1, item, position)
                    }
                }
            }
            else -> {
            }

        }

    }

    inner class ListHolder(view: View) : AbsRecyHolder(view) {
        val mListRecv = view.findViewById<RecyclerView>(R.id.rc_view)

        /**
         * The nested list needs a layout manager before its adapter can lay out rows; it is set
         * once per holder.
         */
        init {
            mListRecv.layoutManager = LinearLayoutManager(context)
        }
    }


    /**
     * This holder has no fields and is never bound.
     */
    inner class BottomHolder(view: View) : AbsRecyHolder(view)


    // 课程图片的加载配置
    private val displayOptions: DisplayOptions = DisplayOptions.Builder()
        .setErrorRes(R.drawable.img_sm_colege_default)
        .setPlaceholderRes(R.drawable.img_sm_colege_default)
        .setMemoryCache(true)
        .setDiskCache(true)
        .build()
}
