/*
 * Backs the recommended-topic header with a highlighted line of counts and an observable vote
 * entity that mirrors the vote fields of recommend. Property initializers and init blocks run in
 * declaration order. So hasVote and countSpan are set before the third init calls
 * updateVoteEntity, which relies on voteEntity already being created. voteCallback writes vote
 * results back into recommend and republishes the entity, or opens the topic detail when there is
 * no vote id.
 */
package com.evlavo.fund.simu.personage.vm

import android.text.SpannableString
import android.view.View
import androidx.databinding.ObservableField
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.vm.TypedViewModelHolder
import com.evlavo.fund.base.vm.callback.ConditionalCallback
import com.evlavo.fund.base.vm.callback.Consumer2
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.CharacterTopics
import com.evlavo.fund.simu.entity.VoteEntityLocal
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.SysUtils

class CharacterTopicRecommendVM(viewModel: CharacterTopicsRvVM, val recommend: CharacterTopics.Recommend?) :
    TypedViewModelHolder<CharacterTopicsRvVM>(viewModel) {
    /**
     * The offset is 62dp converted to pixels, plus the status bar height in pixels.
     */
    val topOffset = DensityUtils.dp2px(62F) + SysUtils.getStatusBarHeight(viewModel.getApplication<GlobalApp>())

    /**
     * A null recommend or title gives an empty string; otherwise the title is prefixed with "#".
     */
    val hashTitle: String = recommend?.title?.let { "#$it" } ?: ""

    var voteEntity = ObservableField<VoteEntityLocal>()

    val hasVote: Boolean

    init {
        // This is false when recommend is null, because the null voteId counts as empty.
        hasVote = !StringUtils.isEmpty(recommend?.voteId)
    }

    var countSpan: SpannableString

    init {
        // Counts of 10000 or more are shown as "9999+", both numbers are highlighted
        var ydStr: String? = "--"
        // "--" stays when a count is missing. Present counts follow the same 10000 cap as the list
        // rows.
        var tlStr: String? = "--"
        if (!StringUtils.isEmpty(recommend?.tlNum)) {
            val tlCount = NumberUtils.parseIntOrDefault(recommend?.tlNum, 0)
            tlStr = if (tlCount < 10000) {
                recommend?.tlNum
            } else {
                "9999+"
            }
        }
        if (!StringUtils.isEmpty(recommend?.ydNum)) {
            val ydCount = NumberUtils.parseIntOrDefault(recommend?.ydNum, 0)
            ydStr = if (ydCount < 10000) {
                recommend?.ydNum
            } else {
                "9999+"
            }
        }
        // Four characters precede the discussion count, so that count starts at index 4.
        val str = "讨论数:" + tlStr + "  " + "阅读量:" + ydStr
        val color = viewModel.getApplication<GlobalApp>().resources.getColor(R.color.cl_ff5736)
        // The first span covers the discussion count, for example "9999+" spans 4 to 9. The counts
        // contain no colon, so the last colon is the read-count label's, and the second span runs
        // from there to the end.
        countSpan = SpanBuilder(str).setColor(4, 4 + (tlStr?.length ?: 0), color, false)
            .setColor(
                str.lastIndexOf(":") + 1, str.length, color,
                false
            ).build()
    }

    init {
        updateVoteEntity()
    }


    fun updateVoteEntity() {
        // Snapshots the current recommend fields; a null recommend yields an entity whose fields
        // are all null.
        var entity = VoteEntityLocal(
            recommend?.voteStatus, recommend?.viewKey, recommend?.voteId, recommend?.question1, recommend?.question2,
            recommend?.questionId1, recommend?.questionId2, recommend?.rate1, recommend?.rate2, recommend?.joinNum,
            recommend?.voteName, recommend?.status
        )
        voteEntity.set(entity)
    }


    /**
     * With a non-null entity carrying a vote id, the updated status, rates and join count are
     * copied into recommend, then the entity is rebuilt so bound views refresh. Otherwise the
     * detail screen opens with IT_STATUS set to true.
     */
    val voteCallback: ConditionalCallback<VoteEntityLocal> = ConditionalCallback(Consumer2<VoteEntityLocal> { data ->
        if (data != null && !StringUtils.isEmpty(data.voteId)) {
            recommend?.voteStatus = data.voteStatus
            recommend?.status = data.status
            recommend?.rate1 = data.rate1
            recommend?.rate2 = data.rate2
            recommend?.joinNum = data.joinNum
            updateVoteEntity()
        } else {
            viewModel.startFragment(
                "/sm/FragCharacterTopicDetail",
                BundleBuilder.build(
                    "", "IT_ID", recommend?.htId,
                    "IT_STATUS", true
                )
            )
        }
    })

    val detailClickListener: View.OnClickListener? = View.OnClickListener {
        viewModel.startFragmentForResult(
            "/sm/FragCharacterTopicDetail",
            BundleBuilder.build(
                "大佬怎么看", "IT_ID",
                recommend?.htId
            ), 3
        )
    }

}
