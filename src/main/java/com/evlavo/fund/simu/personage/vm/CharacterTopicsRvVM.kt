/*
 * Drives a paged RecyclerView of character topics. On create it maps two row view-model types, a
 * recommend header and topic rows, to their layouts and then requests the first page. Each
 * response clears the list and inserts the header at index 0 when it is page one, appends topic
 * rows, and sets the load-more state from the topic count. updateVote later patches the header's
 * vote figures in place.
 */
package com.evlavo.fund.simu.personage.vm

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.evlavo.fund.base.vm.BaseRecyclerVM
import com.evlavo.fund.base.vm.viewadapter.recyclerview.RecyclerViewBindings
import com.evlavo.fund.simu.BindingIds
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.CharacterTopicItem
import com.evlavo.fund.simu.entity.CharacterTopics
import com.evlavo.fund.simu.entity.CharacterTopics.Recommend
import com.evlavo.fund.simu.entity.VoteEntityLocal
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils

class CharacterTopicsRvVM(app: Application) : BaseRecyclerVM<PersonageVM>(app) {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        itemBinding.apply {
            // The binding map ties each row view-model class to its own layout, so the header and
            // the topic rows are inflated from different views.
            map(CharacterTopicRecommendVM::class.java, BindingIds.VIEW_MODEL, R.layout.adp_character_topic_top)
            map(CharacterTopicItemVM::class.java, BindingIds.VIEW_MODEL, R.layout.adp_character_topic_item)
        }
        itemDecoration.set(RecyclerViewBindings.divider(10F, true))
        onEnter()
        loadPage()
    }

    override fun initData() {
        setRefreshState(true, true)
    }

    override fun loadPage() {
        var userInf = UserCache.getCurrentUser()
        // Requests page pageIndex with a page size of 20; the other arguments are passed as given.
        SimuRequests.getDjdzkList("RW", userInf.hboneNo, pageIndex.toString(), "20", 0) { result ->
            triggerRefresh();
            dismissDialog()
            if (result.isSuccess && result.mData != null) {
                var djdzkList = result.mData as CharacterTopics;
                // totalCount is parsed with a fallback of 0, so a missing or non-numeric count
                // makes pageCount 0 and the end check in addTopicItems passes true.
                pageCount = NumberUtils.parseIntOrDefault(djdzkList.totalCount, 0)
                // Only page one resets the list, so the header is rebuilt once per refresh while
                // later pages append.
                if (pageIndex == 1) {
                    items.clear();
                    addRecommendTop(djdzkList.recommend)
                }
                addTopicItems(djdzkList.dataArray)
            }else if(pageIndex > 1) {
                pageIndex = pageIndex-1;
            }
        }
    }

    private fun addRecommendTop(recommend: Recommend?) {
        items.add(0, CharacterTopicRecommendVM(this, recommend))
    }

    /**
     * The parameter shadows the field, so this.items is the adapter list and bare items is the
     * page data.
     */
    private fun addTopicItems(items: List<CharacterTopicItem>?) {
        if (items != null) {
            items.forEach {
                this.items.add(CharacterTopicItemVM(this, it));
            }
        }
        // Counts topic rows only, leaving out the header; with totalCount 45, pages of 20, 20 and
        // 5 reach 45, so true is passed.
        var size = 0;
        this.items.forEach {
            if (it is CharacterTopicItemVM) {
                size++;
            }
        }
        setLoadMoreState(items.isNullOrEmpty() || size >= pageCount)
    }

    /**
     * Changes the header only when index 0 holds it, its recommend is non-null and the vote ids
     * match; otherwise nothing is touched.
     */
    fun updateVote(local: VoteEntityLocal?) {
        var recommend:Recommend? = null;
        if (items[0] is CharacterTopicRecommendVM) {
            recommend = (items[0] as CharacterTopicRecommendVM).recommend;
        }
        if (recommend == null) {
            return;
        }
        if (null != local && StringUtils.isEqual(recommend.voteId, local.voteId)) {
            // Copies the status, join count and both rates onto the header's Recommend object,
            // then asks the header row to refresh its view.
            recommend.status = local.status;
            recommend.voteStatus = local.voteStatus;
            recommend.rate1 = local.rate1;
            recommend.rate2 = local.rate2;
            recommend.joinNum = local.joinNum;
            (items[0] as CharacterTopicRecommendVM).updateVoteEntity();
        }
    }
}
