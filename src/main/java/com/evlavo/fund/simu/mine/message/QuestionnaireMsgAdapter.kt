/*
 * Turns QuestionnaireListBody.Item entries into rows of item_questionnaire_msg_layout for the
 * questionnaire message list. createView inflates a row and createViewHolder supplies a
 * QuestionnaireHolder. The holder caches the title, time and content TextViews in findViews and
 * fills them in bindData.
 */
package com.evlavo.fund.simu.mine.message

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.QuestionnaireListBody
import com.evlavo.lib.adp.AdapterProvider
import com.evlavo.lib.adp.BaseViewHolder

/**
 * 描述：调查问卷消息列表
 */
class QuestionnaireMsgAdapter(private val context: Context?, list: MutableList<QuestionnaireListBody.Item>?) : AdapterProvider<QuestionnaireListBody.Item>(context,list) {

    override fun createView(position: Int, parent: ViewGroup?): View {
        // With a null root, the layout params of the row's root element are not applied.
        return mInflater.inflate(R.layout.item_questionnaire_msg_layout,null)
    }

    override fun createViewHolder(): BaseViewHolder<QuestionnaireListBody.Item> {
        return QuestionnaireHolder()
    }
    inner class QuestionnaireHolder : BaseViewHolder<QuestionnaireListBody.Item>() {
        private var titleView:TextView?=null
        private var timeView:TextView?=null
        private var contentView:TextView?=null
        override fun findViews(itemView: View?, position: Int) {
            titleView = itemView?.findViewById(R.id.tv_msg_title)
            timeView = itemView?.findViewById(R.id.tv_msg_time)
            contentView = itemView?.findViewById(R.id.tv_msg_content)
        }

        /**
         * A null item leaves the views unchanged; each of title, date and content falls back to
         * "--" when it has no value.
         */
        override fun bindData(t: QuestionnaireListBody.Item?, extra: Boolean) {
            t?.let {
                titleView?.text = FormatUtils.formatOrDefault(t.title,0,"--")
                timeView?.text = FormatUtils.formatOrDefault(t.date,0,"--")
                contentView?.text = FormatUtils.formatOrDefault(t.content,0,"--")
            }
        }
    }

    public fun getContext(): Context? {
        return context
    }
}
