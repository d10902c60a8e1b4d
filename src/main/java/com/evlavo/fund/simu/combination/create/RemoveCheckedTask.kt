/*
 * Removes from the presenter's items every item whose combId matches a key mapped to true, moves
 * the removed items into presenter.selectedItems and returns them. An empty result means nothing
 * was checked or nothing matched.
 */
package com.evlavo.fund.simu.combination.create

import com.evlavo.fund.simu.entity.SmGroupListBody
import com.evlavo.lib.utils.StringUtils

import java.util.concurrent.Callable

internal class RemoveCheckedTask(private val map: Map<String, Boolean>, private val presenter: SmGroupEditPresenter) : Callable<Any> {
    override fun call(): Any {
        return removeCheckedItems()
    }

    fun removeCheckedItems(): List<SmGroupListBody.Item> {
        val items = ArrayList<SmGroupListBody.Item>()
        val entries = ArrayList(map.entries)
        var i = entries.size
        // Keys are visited from last to first, and each checked key removes only the first
        // matching item before the inner loop breaks. presenter.items must be non-null.
        while (--i >= 0) {
            val entry = entries[i]
            if (entry.value) {
                var j = 0
                val size = presenter.items!!.size
                while (j < size) {
                    if (StringUtils.isEqual(presenter.items!![j].combId, entry.key)) {
                        val item = presenter.items!!.removeAt(j)
                        items.add(item)
                        break
                    }
                    j++
                }
            }
        }
        presenter.selectedItems.addAll(items)
        return items
    }
}
