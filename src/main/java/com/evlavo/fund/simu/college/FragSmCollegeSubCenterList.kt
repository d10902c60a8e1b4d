/*
 * Shows a list of subjects that can be subscribed to, with a footer button that subscribes to or
 * unsubscribes from all of them. Every request goes through the presenter, which answers through
 * the View2 callbacks: showSubscribeList fills the adapter, setSelectAll sets the footer label and
 * the subscribed flag, and setListLoaded reveals the footer. List rows post their own requests on
 * the event bus, and this fragment forwards them to the same presenter.
 */
package com.evlavo.fund.simu.college

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.evlavo.fund.base.args.LoginNavigator
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.frag.FragNewHbList
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.college.mvp.SmSubjectCenterPresenter
import com.evlavo.fund.simu.college.mvp.SubjectCenterContract
import com.evlavo.fund.simu.entity.SubscribeList
import com.evlavo.lib.utils.ViewUtils

class FragSmCollegeSubCenterList : FragNewHbList(), SubjectCenterContract.View2 {
    private val adapterLazy = lazy { SubscribeAdapter(activity, null) }
    private val presenterLazy = lazy { SmSubjectCenterPresenter() }
    private val adapter get() = adapterLazy.value
    private val presenter get() = presenterLazy.value

    private var footerView: View? = null
    private var subscribeAllText: TextView? = null
    /**
     * Holds the last value from setSelectAll, so a footer click always asks for the opposite of
     * what the label shows.
     */
    private var subscribed: Boolean = false

    override fun loadData() {
        setRefreshMode(false, false)
    }

    override fun initViews(root: View?, savedInstanceState: Bundle?) {
        super.initViews(root, savedInstanceState)
        // Attaching the view lets presenter callbacks such as showSubscribeList reach this
        // fragment.
        presenter.attachView(this)

        var footerContainer = listView
        var layoutInflater = activity?.layoutInflater
        footerView = layoutInflater?.inflate(R.layout.frag_college_subscribe_list_footer, null)
        // The footer is added before the adapter is set, which older ListView versions require.
        footerContainer.addFooterView(footerView)
        subscribeAllText = footerView?.findViewById(R.id.tv_subscribe_all)
        // INVISIBLE keeps the footer's space but hides it until setListLoaded runs.
        footerView?.visibility = View.INVISIBLE
        footerContainer.setDivider(null)

        footerContainer.adapter = adapter
        subscribeAllText?.setOnClickListener {
            AnalyticsHelper.trackEventVarargs(activity, "90060")
            // Passes null where a row passes an item code; for example, with subscribed true this
            // sends false.
            presenter.submitSubscribe(null, !subscribed)
        }

        // Subscribe/unsubscribe requests posted by the list items
        EventBus.getInstance().with("BUS_KEY_SM_COLLEGE_SUBJECT_ITEM", SubscribeList.Subscribe::class.java)
            .observeEvent(this, Observer<SubscribeList.Subscribe> {
                it?.let {
                    AnalyticsHelper.trackEventVarargs(activity, if (!it.isSubscribe) "90040" else "90050")
                    // Sends the flipped flag: a row with isSubscribe false logs "90040" and sends
                    // true.
                    presenter.submitSubscribe(it.code, !it.isSubscribe)
                }
            })
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        presenter.isReady()
    }

    override fun showLoginRequired() {
        LoginNavigator.launchLogin(activity, null, 0, null, 128)
    }

    override fun setSelectAll(selectAll: Boolean) {
        subscribed = selectAll
        subscribeAllText?.setText(if (subscribed) R.string.subscribed else R.string.subscribe_all)
    }

    override fun showSubscribeList(subscribes: MutableList<SubscribeList.Subscribe>) {
        adapter.setItems(subscribes, true)
    }

    override fun setListLoaded(hasMore: Boolean) {
        // The footer is shown whatever the value of hasMore.
        ViewUtils.setVisibilityIfChanged(footerView, View.VISIBLE)
    }

    override fun onSubscribeChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun showLoading() {
        var string = activity?.getString(R.string.loading_1)
        // When the fragment has no activity, the string is null and no message is shown.
        string?.let {
            showLoadingMsg(it, false, false)
        }
    }

    override fun hideLoading() {
        showLoadingDialog(null, 0)
    }
}
