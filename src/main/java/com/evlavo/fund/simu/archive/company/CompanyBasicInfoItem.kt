/*
 * Wraps one basic-info entity for the company archive list, coloring its title and reacting to
 * clicks, both according to its linkType. Types 3 and 6 post the link type on a bus channel that
 * FragSmCompanyDetails observes in order to scroll to a section. Type 8 publishes the desc and
 * title to the view model's descList, but only when the item's text was cut short. Any other type
 * does nothing on click.
 */
package com.evlavo.fund.simu.archive.company

import android.text.Layout
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.utils.TextHelper
import com.evlavo.fund.base.vm.TypedViewModelHolder
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.CompanyBasicInfoItemEntity
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.SpanBuilder

/**
 *
 * 公司档案页基础信息条目
 */
class CompanyBasicInfoItem(viewModel: CompanyBasicInfoVM, val itemEntity: CompanyBasicInfoItemEntity) : TypedViewModelHolder<CompanyBasicInfoVM>(viewModel) {

    val desc: String? = itemEntity.desc
    /**
     * The color span covers the whole defaulted title. Types 3 and 6 use the link color, since
     * clicking them scrolls the page.
     */
    var titleSpan: SpannableString = TextHelper.defaultText(itemEntity.title, 1).let { title ->
        SpanBuilder(title).color(0, title.length,
                viewModel.getApplication<GlobalApp>().resources.getColor(when (itemEntity.linkType) {
                    3,
                    6 -> R.color.cl_sm_link
                    else -> R.color.fd_text_1
                }), false).getmSp()
    }

    val clickListener: View.OnClickListener = View.OnClickListener { v ->
        when (itemEntity.linkType) {
            3,
            6 ->
                EventBus.getInstance().getChannel("BUS_KEY_SM_COMPANY_SCROLL_POSITION", Int::class.java).postValue(itemEntity.linkType)
            8 -> {
                // This expects the first child of the clicked ViewGroup to be the TextView. Any
                // other layout makes the click a no-op.
                val view = (v as? ViewGroup)?.getChildAt(0) as? TextView

                if (view != null) {
                    val layout = view.layout
                    val lines = layout.lineCount
                    if (lines > 0) {
                        // A nonzero ellipsis count on the last line means the text was truncated,
                        // so the full text is only shown when the user could not already read it.
                        val ellipsisCount = layout.getEllipsisCount(lines - 1)

                        if (ellipsisCount > 0) {
                            // The list order is [desc, title], and the fragment passes elements 0
                            // and 1 to showTip in that order.
                            viewModel.events.descList.value = arrayListOf(itemEntity.desc!!, itemEntity.title!!)
                        }
                    }

                }


            }

        }

    }

}
