/*
 * Binds recommended course cards: a hot tag or a study count, the cover image, the title, the
 * status text, and a click that opens the subject detail fragment by route. The card passes
 * subjectCode as IT_ID and tabCode as IT_TYPE in the bundle. Every view is set on each bind, so a
 * recycled holder keeps nothing from its previous item.
 */
package com.evlavo.fund.simu.college

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.base.utils.ImageLoader
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmCollegeHomeBody
import com.evlavo.lib.utils.NumberUtils

/**
 * 推荐
 * fileName：AdpRecommendPagerItem
 */
class AdpRecommendPagerItem(val mCx: Context, list: MutableList<SmCollegeHomeBody.RecomItem>) :
    CommonAdapter<SmCollegeHomeBody.RecomItem>(
        mCx,
        R.layout.item_sm_college_recommend_layout, list
    ) {

    override fun convert(holder: ViewHolder?, item: SmCollegeHomeBody.RecomItem?, position: Int) {
        if (holder != null && item != null) {
            // A recommended item shows only the hot tag, and the study count is never shown for
            // it. The hot-number view is hidden so a recycled holder does not show a stale
            // count.
            if (TextUtils.equals("1", item.isRecommend)) {
                holder.setVisible(R.id.tv_col_hot_recommend, true)
                holder.setVisible(R.id.tv_col_hot_num, false)
            } else {
                holder.setVisible(R.id.tv_col_hot_recommend, false)
                // A count that parses below 10 is hidden, including text that falls back to the 0
                // default; a count of 10 or more is shown as the original studyCount string, not
                // the parsed number.
                if (NumberUtils.parseGroupedFloat(item.studyCount, 0f) < 10f) {
                    holder.setVisible(R.id.tv_col_hot_num, false)
                } else {
                    holder.setVisible(R.id.tv_col_hot_num, true)
                    holder.setText(R.id.tv_col_hot_num, item.studyCount)
                }
            }
            ImageLoader.load(
                item.iconUrl,
                holder.getView<ImageView>(R.id.iv_col_pic)
            )
            holder.setText(R.id.tv_col_hot_desc, FormatUtils.format(item.title, 0, "--"))
            // An empty status clears the text so an earlier value does not stay on a recycled
            // card; a non-empty one gets the " >" suffix.
            if (!TextUtils.isEmpty(item.subjectStatus)) {
                holder.setText(
                    R.id.tv_col_hot_status,
                    FormatUtils.format(item.subjectStatus, 0, "--") + " >"
                )
            } else {
                holder.setText(R.id.tv_col_hot_status, "")
            }
            // The listener is set again on each bind so that it captures the current item's
            // subjectCode and tabCode.
            holder.getConvertView().setOnClickListener {
                RouterHelper.launchFrag(
                    mCx, "/sm/FragSmCollegeSubjectDetails",
                    BundleBuilder.build(
                        "课程详情",
                        "IT_ID", item.subjectCode,
                        "IT_TYPE", item.tabCode
                    ),
                    0
                )
            }
        }
    }
}
