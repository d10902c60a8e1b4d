/*
 * Adapter that renders a ranked list of SmCharacterHotVp.Item rows. Each row shows a one-based
 * rank and a title. The top three ranks use a red, larger style, and the first row gets a hot icon
 * placed after its title through an image span.
 */
package com.evlavo.fund.simu.personage

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmCharacterHotVp
import com.evlavo.lib.adp.AdapterProvider
import com.evlavo.lib.adp.BaseViewHolder
import com.evlavo.lib.utils.SpanBuilder

class HotVpAdapter(private val context: Context, data: List<SmCharacterHotVp.Item>) :
    AdapterProvider<SmCharacterHotVp.Item>(context, data) {
    override fun createItemView(viewType: Int, parent: ViewGroup): View? {
        // Inflating with a null parent means the item root's layout_ attributes from XML are not
        // applied.
        val itemView: View = mInflater.inflate(R.layout.item_character_search_hot_vp, null)
        return itemView
    }

    override fun newViewHolder(): BaseViewHolder<SmCharacterHotVp.Item> {
        return HotVpHolder()
    }

    inner class HotVpHolder : BaseViewHolder<SmCharacterHotVp.Item>() {
        private lateinit var tvIndex: TextView
        private lateinit var tvTitle: TextView
        override fun initView(itemView: View, viewType: Int) {
            tvIndex = itemView.findViewById<View>(R.id.tv_index) as TextView
            tvTitle = itemView.findViewById<View>(R.id.tv_title) as TextView
        }

        override fun bindData(item: SmCharacterHotVp.Item, itemIndex: Boolean) {
            // position is zero-based, so the displayed rank starts at 1.
            val index = position + 1
            tvIndex.setText(index.toString())

            // Example: position 0 gives rank 1, red and 18sp; position 3 gives rank 4, title
            // colour and 16sp. Both branches set colour and size so a recycled holder never keeps
            // the old style.
            if (index <= 3) {
                tvIndex.setTextColor(context.getResources().getColor(R.color.cl_sm_eb4547))
                tvIndex.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            } else {
                tvIndex.setTextColor(context.getResources().getColor(R.color.cl_sm_title))
                tvIndex.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
            if (index == 1) {
                if (item.title != null) {
                    val spanContent = StringBuilder(item.title)

                    // Two spaces are added and the image span covers only the last one, leaving a
                    // single-space gap between the title and the icon.
                    spanContent.append("  ")

                    val drawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.sm_icon_hot2)
                    if (drawable != null) {
                        // Bounds are set to the drawable's intrinsic size so the image span can
                        // measure and draw it.
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    }

                    val franColor = SpanBuilder(spanContent)
                    franColor.setImageSpan(spanContent.length - 1, spanContent.length, drawable)
                    franColor.applyTo(tvTitle)
                } else {
                    // A null title on the first row clears the text so a recycled view does not
                    // keep an earlier title.
                    tvTitle.setText("")
                }
            } else {
                tvTitle.setText(item.title)
            }
        }
    }
}
