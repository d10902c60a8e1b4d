/*
 * Adapts a list of content items into child rows, passing the expand flag and line limit through
 * to the base list adapter. The base adapter asks for an item view and a holder. The holder caches
 * three views from that row, and each bind shows the title block and the content text only when
 * their strings are non-empty.
 */
package com.evlavo.fund.simu.sound

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SimuSoundDetailsHead
import com.evlavo.fund.simu.widget.BaseListAdapter
import com.evlavo.lib.adp.BaseViewHolder
import com.evlavo.lib.utils.StringUtils

class SoundChildAdapter(
    val context: Context,
    datas: List<SimuSoundDetailsHead.ContentItem>,
    expand: Boolean,
    maxLines: Int
) : BaseListAdapter<SimuSoundDetailsHead.ContentItem>(context, datas, expand, maxLines) {


    override fun inflateItemView(i: Int, viewGroup: ViewGroup?): View {
        // The view is inflated without a parent, so the layout_ attributes on the layout's root
        // tag are not applied.
        val view: View = mInflater.inflate(R.layout.item_sm_sound_child_layout, null)
        return view
    }


    override fun createHolder(): BaseViewHolder<SimuSoundDetailsHead.ContentItem> {
        return ChildViewHolder()
    }


    inner class ChildViewHolder : BaseViewHolder<SimuSoundDetailsHead.ContentItem>() {
        private var titleLayout: View? = null
        private var titleView: TextView? = null
        private var contentView: TextView? = null

        /**
         * If view is null, all three fields stay null and the safe calls in bindData then do
         * nothing.
         */
        override fun initView(view: View?, i: Int) {
            titleLayout = view?.findViewById(R.id.lay_child_title)
            titleView = view?.findViewById(R.id.tv_sm_sound_child_title)
            contentView = view?.findViewById(R.id.tv_sm_sound_child_content)
        }

        /**
         * A null item changes nothing, so the row keeps whatever it showed before; otherwise both
         * branches set visibility, so the result depends only on this item.
         */
        override fun bindData(item: SimuSoundDetailsHead.ContentItem?, positon: Boolean) {
            if (null != item) {
                if (StringUtils.isEmpty(item.title)) {
                    titleLayout?.visibility = View.GONE
                } else {
                    titleLayout?.visibility = View.VISIBLE
                    titleView?.text = item.title
                }
                if (StringUtils.isEmpty(item.content)) {
                    contentView?.visibility = View.GONE
                } else {
                    contentView?.visibility = View.VISIBLE
                    contentView?.text = item.content
                }
            }
        }
    }

}
