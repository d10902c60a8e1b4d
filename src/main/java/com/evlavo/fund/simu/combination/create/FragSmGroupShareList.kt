/*
 * Shows the user's shared groups in a pull-to-refresh list and lets them open the create-group
 * screen. A swipe refresh, or a return from the create or change screens, asks the parent
 * FragTabSmGroupHome to reload, passing this fragment as the callback. The response arrives in
 * onReqNetFinished, which stores the body, rebuilds groupItems through updateList and posts the
 * body to the parent's SmGroupHomeVM.
 */
package com.evlavo.fund.simu.combination.create

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlavo.fund.base.arch.ViewModels
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmGroupListBody
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.NumberUtils
import kotlinx.android.synthetic.main.frag_sm_group_share_list_layout.*

class FragSmGroupShareList : AbsHbFrag(), View.OnClickListener, IReqNetFinished {
    // Current list body; null until it is restored or a response is stored. onClick reads its
    // totalCount.
    private var groupListBody: SmGroupListBody? = null
    //数据组
    private var groupItems: MutableList<SmGroupListBody.Item> = mutableListOf()

    // Lazy, so it is built on first use in initViews, and it holds the same groupItems list that
    // updateList refills.
    private val adapter: AdpGroupListItem by lazy {
        AdpGroupListItem(this, groupItems, true)
    }

    companion object {
        /**
         * Both codes trigger the same reload in onActivityResult.
         */
        const val REQUEST_CODE_CHANGE = 3
        const val REQUEST_CODE_CREATE_GROUP = 4
    }


    override fun getLayoutId(): Int = R.layout.frag_sm_group_share_list_layout

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        btn_share_create_group.setOnClickListener(this)
        // The reload is delegated to the parent; if the parent is not a FragTabSmGroupHome,
        // nothing loads and the spinner is not stopped here.
        swip_share_group_list.setOnRefreshListener {
            var fragTabSmGroupHome = parentFragment as? FragTabSmGroupHome
            fragTabSmGroupHome?.loadGroupList(this@FragSmGroupShareList, false)
        }

        rcv_share_group_list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rcv_share_group_list.adapter = adapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        // With no saved state the body stays null, so updateList shows an empty list.
        groupListBody = savedInstanceState?.getParcelable("IT_ENTITY")
        updateList()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CREATE_GROUP
            || requestCode == REQUEST_CODE_CHANGE) {
            var fragTabSmGroupHome = parentFragment as? FragTabSmGroupHome
            fragTabSmGroupHome?.loadGroupList(this@FragSmGroupShareList, false)
        }
    }


    // If the body or its tgList is null, the list stays empty and no trailing item is added; with
    // 3 groups the adapter gets 4 entries.
    private fun updateList() {
        groupItems.clear()
        groupListBody?.tgList?.let {
            groupItems.addAll(it)
            //末尾追加一个类型为"1"的占位项
            groupItems.add(SmGroupListBody.Item(
                null, null,
                null,
                null,
                null,
                null,
                null,
                null,
                "1"
            ))
        }
        adapter.setData(groupItems)
        adapter.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_share_create_group -> {
                // A null or unparsable count counts as 0; "49" proceeds, "50" shows the limit
                // toast.
                if (NumberUtils.parseIntOrDefault(groupListBody?.totalCount, 0) >= 50) {
                    AppLog.showToast("最多可以创建50个组合，您可以删除已有组合后继续创建~")
                } else {
                    RouterHelper.launchFrag(
                        this,
                        "/sm/FragSmCreateGroup",
                        BundleBuilder.withTitle("创建组合"), REQUEST_CODE_CREATE_GROUP
                    )
                    // The event is recorded only when the screen is actually launched.
                    AnalyticsHelper.trackEventVarargs(activity, "71360")
                }
            }
        }
    }

    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        // Skips responses that arrive after the fragment has left its activity.
        if (activity != null) {
            // Responses with any other handleType are ignored entirely, including the refresh
            // indicator.
            if ((result.mReqOpt as ReqNetOpt).handleType == 1) {
                if (result.isSuccess && result.mData != null) {
                    groupListBody = result.mData as SmGroupListBody
                    updateList()
                } else {
                    // On failure the previous body and items are kept.
                }
                // Stops the refresh indicator whether or not the request succeeded.
                swip_share_group_list.refreshComplete()
                // The parent's view model receives the current body on every handled response; a
                // failure keeps the previous one, so it mirrors this list's state.
                ViewModels.of(parentFragment, SmGroupHomeVM::class.java).postBody(groupListBody)
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

}
