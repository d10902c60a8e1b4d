/*
 * Adapts a list of group items for display by registering two view delegates that split rows on
 * whether itemBottomType equals "1". Ordinary rows show title, creation time, two rates and a fund
 * count, with "--" for empty values. Tapping the params link opens a dialog and logs an event, and
 * tapping the row opens a detail page. The fragment supplies the context and hosts both the dialog
 * and the navigation.
 */
package com.evlavo.fund.simu.combination.create

import android.view.View
import android.text.TextUtils
import android.widget.TextView
import com.evlavo.fund.base.adapter.MultiItemTypeAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.adapter.ItemViewDelegate
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmGroupListBody

class AdpGroupListItem constructor(mFrag: AbsHbFrag, listData: MutableList<SmGroupListBody.Item>?, mShareFlag: Boolean)
    : MultiItemTypeAdapter<SmGroupListBody.Item>(mFrag.activity, listData) {

    val frag: AbsHbFrag = mFrag
    /**
     * Sent to the detail page under IT_VALUE_1, and when true it also blanks the title passed
     * along.
     */
    val shareFlag: Boolean = mShareFlag

    init {
        // The two isForViewType checks are exact opposites, so every item matches exactly one
        // delegate; a null item or type falls to this first one, whose convert then returns early.
        addItemViewDelegate(GroupItemDelegate())
        addItemViewDelegate(GroupBottomDelegate())
    }

    inner class GroupItemDelegate : ItemViewDelegate<SmGroupListBody.Item> {
        override fun getLayoutId(): Int {
            return R.layout.item_group_list_layout
        }

        // Items whose bottom type is "1" are rendered by the bottom delegate
        override fun isForViewType(item: SmGroupListBody.Item?, position: Int): Boolean {
            return !TextUtils.equals(item?.itemBottomType, "1")
        }

        override fun convert(holder: ViewHolder?, item: SmGroupListBody.Item?, position: Int) {
            holder ?: return
            item ?: return

            holder.setText(R.id.tv_sm_group_list_fund_name, FormatUtils.formatString(item.title, 0, "--"))
            holder.setText(R.id.tv_sm_group_list_create_time, FormatUtils.formatString(item.createTime, 0, "--"))
            // This call writes the rate into the view directly, while the next passes no view and
            // uses the returned text.
            FormatUtils.setRateText(holder.getView(R.id.tv_sm_group_list_nhxyl) as TextView, item.nhsyl)
            holder.setText(R.id.tv_sm_group_list_nhbdl, FormatUtils.setRateText(null, item.nhbdl))
            // The suffix is appended even to the fallback, so an empty count shows "--只".
            holder.setText(R.id.tv_sm_group_list_count, FormatUtils.formatString(item.fundCount, 0, "--") + "只")

            holder.getView<View>(R.id.tv_group_list_see_params).setOnClickListener {
                SmSeeGroupParamsDlg.newInstance(
                        BundleBuilder.build(item.title, "IT_VALUE_1", item.jzjsplName,
                                "IT_VALUE_2", item.zphclName)
                ).show(frag.childFragmentManager, null)

                AnalyticsHelper.trackEventVarargs(frag.activity, "71350")
            }

            // In share mode the detail page is opened without a title
            holder.itemView.setOnClickListener {
                RouterHelper.launchFrag(frag, "/sm/FragSmCombineDetail",
                        BundleBuilder.build(if (shareFlag) "" else item.title,
                                "IT_ID", item.combId, "IT_VALUE_1", shareFlag ), 3)
            }
        }
    }

    inner class GroupBottomDelegate : ItemViewDelegate<SmGroupListBody.Item> {
        override fun getLayoutId(): Int {
            return R.layout.item_group_list_bottom_layout
        }

        override fun isForViewType(item: SmGroupListBody.Item?, position: Int): Boolean {
            return TextUtils.equals(item?.itemBottomType, "1")
        }

        /**
         * Bottom rows bind no data, so the layout is shown as inflated.
         */
        override fun convert(holder: ViewHolder?, item: SmGroupListBody.Item?, position: Int) {

        }

    }

}
