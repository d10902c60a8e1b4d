/*
 * A debounced click for one product row: it opens the related-question list for the item's jjdm,
 * reaching the activity through the adapter's fragment, and sends an analytics event with the
 * adapter's context.
 */
package com.evlavo.fund.simu.archive.question

import android.view.View
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.simu.entity.QuestionFundListItem
import com.evlavo.lib.utils.DebouncedClickListener

class ProdAreaItemClick internal constructor(
    private val closure: FragSmQuestionHotInitProdAreaClosure2,
    private val item: QuestionFundListItem
) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View?) {
        RouterHelper.launchFrag(closure.fragment.activity, "/sm/FragSmQuestionList", BundleBuilder.build("相关问题", "IT_ID", item.jjdm), 0)
        AnalyticsHelper.trackEventVarargs(closure.context, "73050")
    }
}
