/*
 * Keeps, for each tab index, the rows loaded so far and the last page number, plus the nd list
 * with a title taken from it and the fund type name. Keeping them here lets the data outlive the
 * views that show it. A tab's rows start with setFirstPage, and appendPage only extends a tab that
 * already has a first page.
 */
package com.evlavo.fund.archive.performence

import android.util.SparseArray
import android.util.SparseIntArray
import androidx.lifecycle.MutableLiveData
import com.evlavo.fund.base.arch.ClearViewModel
import com.evlavo.lib.utils.LogUtils2

class VmYjbx : ClearViewModel() {
    private val pagesByTab = SparseArray<MutableList<YjzbItem>>()
    private val pageIndexByTab = SparseIntArray()
    private val ndListLive = MutableLiveData<List<String>>()
    private var titleData = MutableLiveData<String>()
    private var fundTypeName = ""
    private var currentIndex: Int = 0

    fun getPages(tabIndex: Int): MutableList<YjzbItem> {
        // A tab with no first page gets a new empty list that is not stored, so changes made to it
        // are lost.
        return pagesByTab[tabIndex] ?: ArrayList()
    }

    fun getPageIndex(tabIndex: Int): Int {
        // -1 means no page has been stored for the tab yet; setFirstPage sets it to 1.
        return pageIndexByTab.get(tabIndex, -1)
    }

    fun setFirstPage(tabIndex: Int, page: List<YjzbItem>) {
        // The page is copied, so later appends never change the caller's list.
        pagesByTab.put(tabIndex, page.toMutableList())
        pageIndexByTab.put(tabIndex, 1)
    }

    fun appendPage(tabIndex: Int, pageIndex: Int, page: List<YjzbItem>) {
        val pages = pagesByTab[tabIndex] ?: return
        pages.addAll(page)
        pagesByTab.put(tabIndex, pages)
        pageIndexByTab.put(tabIndex, pageIndex)
    }

    fun updateFundTypeName(ejflmc: String?) {
        fundTypeName = ejflmc ?: ""
    }

    fun updateNdList(ndList: List<String>?) {
        // List equality compares contents, so resending an identical list does not notify
        // observers; otherwise a copy is stored.
        if (getNdList().value != ndList) {
            getNdList().value = ndList?.toMutableList()
        } else {
            LogUtils2.logVerbose(
                "[yjbx-vm]",
                "onNdListReady, list is not changed",
            )
        }
        // The title takes the first entry only while it is empty, so a title already chosen
        // survives later lists.
        if (titleData.value.isNullOrEmpty() && !ndList.isNullOrEmpty()) {
            titleData.value = ndList.first()
        }

    }

    fun getNdList(): MutableLiveData<List<String>> {
        return ndListLive
    }


    fun getCurrentIndex(): Int {
        return currentIndex
    }

    fun getTitleData(): MutableLiveData<String> {
        return titleData
    }

    fun setTitleData(titleData: MutableLiveData<String>) {
        this@VmYjbx.titleData = titleData
    }

    fun getFundTypeName(): String {
        return fundTypeName
    }

    fun setFundTypeName(fundTypeName: String) {
        this@VmYjbx.fundTypeName = fundTypeName
    }

}
