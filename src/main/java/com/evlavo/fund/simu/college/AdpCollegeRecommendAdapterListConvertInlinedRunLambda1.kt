/*
 * Binds the article rows of one recommended subject for AdpCollegeRecommend.AdapterList. The icon
 * is chosen from type and zxtype, and for the remaining rows from whether the article id equals
 * the recommend's dataKey. Click handling is passed to the recommend's callSuperClickIndexed and
 * callSuperClickToggleIndexed with the constant 4, the subject and the row position.
 */
package com.evlavo.fund.simu.college

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmCollegeHomeBody

class AdpCollegeRecommendAdapterListConvertInlinedRunLambda1(
    context: Context,
    itemLayoutId: Int,
    list: MutableList<SmCollegeHomeBody.Subject.Item>?,
    private val adapterList: AdpCollegeRecommend.AdapterList,
    private val subject: SmCollegeHomeBody.Subject
) :
    CommonAdapter<SmCollegeHomeBody.Subject.Item>(context, itemLayoutId, list) {

    override fun convert(holder: ViewHolder?, item: SmCollegeHomeBody.Subject.Item?, position: Int) {
        if (holder != null && item != null) {
            holder.setText(
                R.id.tv_subject_content,
                FormatUtils.formatText(item.contentTitle, 0, "--")
            )
            // The play view is cleared first so recycled holders for SP or zxtype "1" rows carry
            // no listener; only the final branch wires it again.
            holder.getView<View>(R.id.iv_play).setOnClickListener(null)
            holder.getView<View>(R.id.iv_play).isClickable = false
            if (TextUtils.equals("SP", item.type)) {
                holder.setImageDrawable(R.id.iv_play,ContextCompat.getDrawable(mContext, R.drawable.sm_icon_video))
            } else if (TextUtils.equals("1", item.zxtype)) {

                holder.setImageDrawable(R.id.iv_play,ContextCompat.getDrawable(mContext, R.drawable.sm_icon_picture))
            } else {
                // When the ids match, the suspend icon is shown if getShowHeader() is true and the
                // play icon otherwise; rows with other ids always show the play icon.
                if (TextUtils.equals(adapterList.recommend.dataKey, item.articleId)) {
                    if (adapterList.recommend.getShowHeader() == true) {
                        holder.setImageDrawable(R.id.iv_play,ContextCompat.getDrawable(mContext, R.drawable.sm_sxy_suspend))
                    } else {
                        holder.setImageDrawable(R.id.iv_play,ContextCompat.getDrawable(mContext, R.drawable.sm_sxy_play))
                    }
                } else {
                    holder.setImageDrawable(R.id.iv_play,ContextCompat.getDrawable(mContext, R.drawable.sm_sxy_play))
                }
                adapterList.recommend.callSuperClickIndexed(holder.getView<View>(R.id.iv_play), 4, subject,position)
            }

            // The whole row is wired for every article type, with true passed as the extra flag.
            adapterList.recommend.callSuperClickToggleIndexed(holder.itemView, 4, subject, true,position)

        }
    }
}
