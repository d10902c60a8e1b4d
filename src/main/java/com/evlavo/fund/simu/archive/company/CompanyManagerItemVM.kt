/*
 * Presents one CompanyDetail.Manager as a list item. It derives certification, score text and
 * avatar loading options from the manager's fields. A click opens the manager detail page, passing
 * jldm under "IT_ID".
 */
package com.evlavo.fund.simu.archive.company

import android.view.View

import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.utils.TextHelper
import com.evlavo.fund.base.vm.TypedViewModelHolder
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.CompanyDetail
import com.evlavo.imageloader.DisplayOptions
import com.evlavo.lib.utils.StringUtils

/**
 *
 * 公司档案-经理人VM
 */
class CompanyManagerItemVM(viewModel: CompanyDetailVM, val item: CompanyDetail.Manager) : TypedViewModelHolder<CompanyDetailVM>(viewModel) {

    /**
     * The manager counts as certified only when sfhx equals "1".
     */
    val certified: Boolean = StringUtils.isEqual(item.sfhx, "1")
    val hasScore: Boolean = !StringUtils.isEmpty(item.hmpf)
    /**
     * An empty hmpf switches the caption to "暂无评分". scoreLabel is built even then, using
     * TextHelper's fallback text followed by "分".
     */
    val scoreText: String = if (hasScore) "明远评分" else "暂无评分"
    val scoreLabel: String = TextHelper.defaultText(item.hmpf, 1) + "分"

    /**
     * The default head image serves both as placeholder and on load error. Avatars are cached in
     * memory only, not on disk.
     */
    val avatarOptions: DisplayOptions = DisplayOptions.Builder()
            .setPlaceholderRes(R.drawable.icon_head_default)
            .setErrorRes(R.drawable.icon_head_default)
            .setMemoryCache(true)
            .setDiskCache(false)
            .build()

    val clickListener = View.OnClickListener {
        viewModel.startFragment("/sm/FragSmManagerDetails", BundleBuilder.create("基金经理", "IT_ID", item.jldm))
    }

}
