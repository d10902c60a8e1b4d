/*
 * Shows private-fund search results in a list whose adapter does not load on its own: it filters
 * on keywords posted over the event bus. A second bus event updates whether the adapter hides
 * authorization-gated content, but only for a logged-in user. Tapping a row stores its position
 * and opens a detail page through the navigator. When that page returns with request code 1, its
 * selection flag is written onto the item at the stored position, so a click must come before the
 * result.
 */
package com.evlavo.fund.simu.search

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.Observer
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.frag.FragNewHbList
import com.evlavo.fund.common.search.FragCommonSearchList
import com.evlavo.fund.simu.dialog.SimuHeguiChecker
import com.evlavo.fund.simu.entity.SearchResultItem
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.ViewUtils

class FragSmSearchOtherList : FragNewHbList(), View.OnTouchListener {

    private var adapter: SmFundSearchLoader? = null
    private var clickedPosition = 0 //记录点击的itemposition，勾选回调使用

    override fun onRefresh() {
        loadData() //刷新数据
    }

    // The list loads nothing by itself: the adapter searches when the search page posts a keyword.
    override fun loadData() {
    }

    override fun initViews(view: View?, bundle: Bundle?) {
        super.initViews(view, bundle)
        listView.setOnTouchListener(this)

        listView.setDivider(null)
        listView.dividerHeight = 1
        // Created only once, so a recreated view reuses the same adapter and its items.
        if (adapter == null) {
            adapter = SmFundSearchLoader(activity, ArrayList(), 5, "smFund")
        }
        listView.adapter = adapter
        // Observers are tied to the view lifecycle and stop when the view is destroyed; an empty
        // keyword turns searching off before the adapter filters.
        EventBus.get().with("BUS_KEY_GM_EMPTY_NOTIFY_SM_SEARCH", String::class.java).observe(viewLifecycleOwner, Observer { keyword ->
            adapter?.apply {
                setSearchEnabled(!StringUtils.isEmpty(keyword))
                filterData(keyword) //设置搜索的关键字
            }
        })
        EventBus.get().with("BUS_KEY_SM_HEGUI_DONE").observe(viewLifecycleOwner, Observer { _ ->
            val heguOn = SimuHeguiChecker.needsHegui()
            val inf = UserCache.getCurrentUser()
            // For a logged-out user the adapter's auth-hidden state is left unchanged.
            if (inf.isLogined)
                adapter?.apply {
                    setAuthHidden(heguOn)
                }
        })
    }

    /**
     * 响应搜索勾选的回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && null != data) {
            val bb = data.getBooleanExtra("IT_ENTITY", false)
            val xuan = if (bb) 1 else 0
            adapter?.apply {
                // Guards against the list shrinking after the click, for example a new keyword
                // leaving 3 rows after row 5 was tapped; the list is redrawn either way.
                if (clickedPosition < count) {
                    (items[clickedPosition] as SearchResultItem).xuan = xuan
                }
                notifyDataSetChanged()
            }
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        ViewUtils.setSoftInputShown(activity!!.currentFocus, false)//触摸列表时隐藏软键盘
        // Returning false lets the list keep scrolling and handling its own clicks.
        return false
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        super.onItemClick(parent, view, position, id)
        clickedPosition = position
        val resultItem = parent.getItemAtPosition(position) as SearchResultItem
        SmSearchNavigator.open(this, resultItem, FragCommonSearchList.searchKeyword)
    }
}
