package com.evlavo.fund.simu.archive.question

import android.content.Context
import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.QuestionFundListItem
import com.evlavo.lib.utils.NumberUtils

/**
 * The product discussion strip of [FragSmQuestionHot] (the adapter its initProdArea builds): one
 * card per product with its name and question count; a tap opens the product's questions
 * ([ProdAreaItemClick]).
 */
class FragSmQuestionHotInitProdAreaClosure2(
    val fragment: FragSmQuestionHot,
    val items: List<QuestionFundListItem>?,
    val context: Context?,
    layoutId: Int,
    data: List<QuestionFundListItem>?
) : CommonAdapter<QuestionFundListItem>(context, layoutId, data) {

    override fun convert(holder: ViewHolder, item: QuestionFundListItem, position: Int) {
        holder.setText(R.id.tv_name, item.jjjc)
        holder.setText(R.id.tv_question_count, "${NumberUtils.parseIntOrDefault(item.questionCount, 0)}个问题")
        holder.convertView.setOnClickListener(ProdAreaItemClick(this, item))
    }
}
