/*
 * Wraps one topic entry for a list row, turning its discussion and read counts into display text
 * and opening the topic detail screen through the owning list view model on click. Both counts
 * follow one rule: an empty value shows as empty, a value that parses below 10000 shows as given,
 * and anything else shows "9999+".
 */
package com.evlavo.fund.simu.personage.vm

import android.view.View
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.vm.TypedViewModelHolder
import com.evlavo.fund.simu.entity.CharacterTopicItem
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils

class CharacterTopicItemVM(
    viewModel: CharacterTopicsRvVM,
    val item: CharacterTopicItem
) : TypedViewModelHolder<CharacterTopicsRvVM>(viewModel) {
    val hasIntroduction = !StringUtils.isEmpty(item.introduction)


    /**
     * For example "12345" parses to 12345 and becomes "9999+". Text that fails to parse falls back
     * to 0, so it is shown unchanged.
     */
    val tlNumText = if (StringUtils.isEmpty(item.tlNum)) {
        ""
    } else {
        val tlCount = NumberUtils.parseIntOrDefault(item.tlNum, 0)
        if (tlCount < 10000) {
            item.tlNum
        } else {
            "9999+"
        }
    }

    val ydNumText = when {
        StringUtils.isEmpty(item.ydNum) -> ""
        NumberUtils.parseIntOrDefault(item.ydNum, 0) < 10000 -> item.ydNum
        else -> "9999+"
    }


    /**
     * The topic's htId travels under the key "IT_ID", and the result is requested with code 3.
     */
    val clickListener = View.OnClickListener {
        viewModel.startFragmentForResult(
            "/sm/FragCharacterTopicDetail",
            BundleBuilder.build(
                "大佬怎么看", "IT_ID",
                item.htId
            ), 3
        )
    }
}
