/*
 * Shows the user's study records in a list that supports pull-to-refresh and load-more, with a
 * presenter that loads the data and reports back through the View2 callbacks. initView connects
 * the adapter, a layout manager whose vertical scrolling can be switched off, the refresh listener
 * and a bus subscription that toggles that scrolling, and loadData then asks for the first page.
 * Three flags carry state between the callbacks: hasItems decides whether the clear-all
 * confirmation may open, and hasMore and loadingMore must both be true before load-more is
 * switched on. A long press opens a popup that deletes one record, and a result coming back for
 * request code 1 reloads the list.
 */
package com.evlavo.fund.simu.college

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.collection.SparseArrayCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.component.widgets.ContentPopupWindow
import com.evlavo.dialog.DialogManager
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.entity.HomeItem
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.widget.SmCollegeAudioPlayerLayout
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.college.mvp.SmSubjectStudyPresenter
import com.evlavo.fund.simu.college.mvp.StudyContract
import com.evlavo.fund.simu.entity.SmCollegeStudyBody
import com.evlavo.fund.simu.SmAudioPlayerMgr
import com.evlavo.hbrefresh.layout.SmartRefreshLayout
import com.evlavo.lib.utils.SysUtils

class FragSmCollegeStudyList : FragSmCollegeBase(), StudyContract.View2 {
    private var hasItems = false
    /**
     * Holds the inverse of the last setNoMore argument. Example: setNoMore(true) sets it to false,
     * which keeps load-more off even when hasMore is true.
     */
    private var loadingMore = false
    /**
     * Set by the adapter's state listener and read again by setNoMore when more data is reported.
     */
    private var hasMore = false
    private lateinit var mPopupWindow: ContentPopupWindow

    /**
     * The adapter is lazy because it captures view_click and view_longclick, which are declared
     * further down. By the time initView first reads the adapter, both listeners have been
     * initialized.
     */
    private val adapter: AdpStudySubjectList by lazy {
        AdpStudySubjectList(activity, null, view_click, view_longclick)
    }

    private val presenter: SmSubjectStudyPresenter by lazy {
        SmSubjectStudyPresenter()
    }

    override fun getSourceId(): Int {
        return SmAudioPlayerMgr.PageType.PAGE_COLLEGE_STUDY.value
    }

    override fun onPlayerStatusChanged(bundle: Bundle?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_sm_college_study_sub_list_layout
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        //recycler view
        val rcySubList = getRecyclerView()
        rcySubList.adapter = adapter

        rcySubList.layoutManager = ScrollLinearLayoutManager(activity!!)

        //refresh layout
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Load-more stays off until the adapter state listener and setNoMore both allow it.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshLoadmoreListener(object : com.evlavo.hbrefresh.layout.listener.OnRefreshLoadmoreListener {
            override fun onLoadmore(layout: com.evlavo.hbrefresh.layout.api.RefreshLayout?) {
                // The integer passed to loadStudyList tells the presenter which request this is: 4
                // here, 2 for refresh, and 1 for the first load and the reload.
                presenter.loadStudyList(4)
            }

            override fun onRefresh(layout: com.evlavo.hbrefresh.layout.api.RefreshLayout?) {
                presenter.loadStudyList(2)
            }

        })
        // From here on, presenter callbacks such as showCardItems and setNoMore update this
        // fragment.
        presenter.attachView(this)
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed. A
        // null event value turns scrolling off.
        EventBus.getInstance().with("BUS_KEY_SIMU_COL_STUDY_SCROLL", Boolean::class.java)
                .observe(viewLifecycleOwner, Observer {
                    val rcy = requireView().findViewById<RecyclerView>(R.id.rc_college)
                    val layoutManager = rcy.layoutManager as ScrollLinearLayoutManager
                    layoutManager.setScrollEnabled(it ?: false)
                })
        adapter.setStateChangeListener(object : StateChangeListener {
            override fun onStateChanged(state: Boolean) {
                hasMore = state
                // Load-more is enabled only when this state and loadingMore are both true.
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(state && loadingMore)
            }

        })
    }

    override fun prepareData() {
        val playerlayout = requireView().findViewById<SmCollegeAudioPlayerLayout>(R.id.player_layout)
        setPlayerLayout(playerlayout)
    }

    override fun loadData(savedInstanceState: Bundle?) {
        presenter.loadStudyList(1)
    }

    override fun parseArguments(bundle: Bundle?) {}

    override fun showLoading() {
        showLoadingMsg("加载中...", false, false)
    }

    override fun hideLoading() {
        this.showLoadingDialog(null, 0)
    }

    override fun showError() {
        hasItems = true
    }

    override fun getRecyclerView(): RecyclerView {
        return requireView().findViewById(R.id.rc_college)
    }

    override fun showStudyItems(list: MutableList<SmCollegeStudyBody.StudyItem>) {
        // Only an empty list changes hasItems. A non-empty list leaves it as it was.
        if (list.size == 0) {
            this.hasItems = false
        }

    }

    override fun setNoMore(noMore: Boolean) {
        loadingMore = !noMore
        val smartRefreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // When there is no more data, the loader is marked finished with argument 0 and load-more
        // is disabled. Otherwise the no-more mark is cleared, the loader finishes with 100, and
        // load-more follows hasMore.
        if (noMore) {
            smartRefreshLayout.setNoMoreData(true)
            smartRefreshLayout.finishLoadMore(0)
            smartRefreshLayout.setEnableLoadMore(false)
        } else {
            smartRefreshLayout.setNoMoreData(false)
            smartRefreshLayout.finishLoadMore(100)
            smartRefreshLayout.setEnableLoadMore(hasMore)
        }

    }

    override fun hideLoading10() {
        val smartRefreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Both indicators are ended, because this callback does not say whether a refresh or a
        // load-more was running.
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadMore()
    }

    override fun showCardItems(listData: SparseArrayCompat<HomeItem<Any?>>) {
        adapter.setListData(listData)
        // hasItems follows the adapter's item count after the data is replaced.
        hasItems = (adapter.itemCount > 0)
    }

    override fun showEmpty4() {
        hasItems = false
    }

    private val view_click = View.OnClickListener {
        if (it?.id == R.id.tv_col_subject_see) {
            // request code 1 reloads the list in onActivityResult
            RouterHelper.launchFrag(this, "/sm/FragSmCollegeAllSubjectList", BundleBuilder.build(""), 1)
        } else {
            // The non-null cast throws if the clicked view has no type tag. Only type 2 opens the
            // confirmation, and only when hasItems is true.
            val type = it?.getTag(AbsHbRecyAdapter.TAG_TYPE) as Int
            if (type == 2) {
                if (!hasItems) {
                    return@OnClickListener
                }
                DialogManager(DialogManager.OnButtonClickListener { index, button ->
                    if (index == dialogRequestCode) {
                        // The delete runs only when the callback index matches dialogRequestCode
                        // and the pressed button is 3.
                        if (button == 3) {
                            presenter.deleteAllStudies()
                        }
                    }
                }).showDialog(context, DialogManager.Builder("取消", "确定", "", "是否清除全部学习记录?"), dialogRequestCode)
            }

        }

    }

    private val view_longclick = View.OnLongClickListener {
        val tag = it?.getTag(AbsHbRecyAdapter.TAG_ITEM) as SmCollegeStudyBody.StudyItem
        // A missing position tag falls back to 0.
        val position = it?.getTag(AbsHbRecyAdapter.TAG_POSITION) as Int? ?: 0
        showDeletePopup(it, tag, position)
        // Returning false leaves the long click unconsumed.
        return@OnLongClickListener false
    }
    private val dialogRequestCode:Int=1
    private fun showDeletePopup(v: View?, tag: SmCollegeStudyBody.StudyItem, position: Int) {
        if (activity == null || v == null) {
            return
        }
        // Each long press builds a new popup and replaces the previous reference.
        mPopupWindow = ContentPopupWindow(activity, R.layout.popup_delete_layout)
        // Tapping the popup closes it first and then deletes the record by subject code and
        // adapter position.
        mPopupWindow.popupView.setOnClickListener {
            mPopupWindow.dismiss()
            presenter.deleteStudy(tag.subjectCode,position)
        }
//设置各个参数
        mPopupWindow.setBackgroundDrawable(BitmapDrawable(resources, null as Bitmap?))
        val width = mPopupWindow.width
        // This is half of the leftover screen width, measured from the anchor's left edge.
        // Example: a screen 1080 wide and a popup 400 wide give 340.
        var offsetX: Int = (SysUtils.getWidth(activity) - width) / 2
        // The offset is applied as negative, which moves the popup upward. Example: popup height
        // 200 and anchor height 120 give 260, so the popup's bottom sits at the anchor's vertical
        // middle.
        var offsetY: Int = mPopupWindow.height + (v.height  / 2)
        mPopupWindow.showAsDropDown(v, offsetX, -offsetY)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The reload uses the same code, 1, as the first load in loadData.
        if (requestCode == 1) {
            presenter.loadStudyList(1)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class ScrollLinearLayoutManager : LinearLayoutManager {
        constructor(context: Context) : super(context)
        constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)
        constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

        private var scrollEnabled = true
        /**
         * Vertical scrolling needs both the bus-controlled flag and the base manager's own answer.
         * Horizontal scrolling is not affected.
         */
        public override fun canScrollVertically(): Boolean {
            return scrollEnabled && super.canScrollVertically()
        }
        fun setScrollEnabled(flag: Boolean) {
            this.scrollEnabled = flag
        }
    }
}
