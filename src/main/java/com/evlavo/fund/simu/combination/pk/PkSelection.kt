/*
 * Holds one process-wide list of selected combination ids. Every query or mutation creates the
 * list on first use, and clearSelection drops it back to null.
 */
package com.evlavo.fund.simu.combination.pk

/**
 * 比较对象
 *
 */
object PkSelection {

    const val MAX_SELECTED = 2

    @JvmField
    var selectedIds: MutableList<String>? = null

    fun addId(item: String) {
        if (selectedIds == null) {
            selectedIds = mutableListOf()
        }
        // Ids are not checked for duplicates, so adding the same id twice stores it twice and the
        // count becomes 2.
        selectedIds?.add(item)
    }

    fun removeId(item: String) {
        if (selectedIds == null) {
            selectedIds = mutableListOf()
        }
        selectedIds?.remove(item)
    }

    fun containsId(item: String?): Boolean {
        if (selectedIds == null) {
            selectedIds = mutableListOf()
        }
        return selectedIds?.contains(item) ?: false
    }

    fun getSelectedCount(): Int {
        if (selectedIds == null) {
            selectedIds = mutableListOf()
        }
        return selectedIds?.size ?: 0
    }

    fun clearSelection() {
        selectedIds?.clear()
        // After clearing, the next call to any other method recreates an empty list.
        selectedIds = null
    }

}
