/*
 * Keeps an observable list whose order mirrors an int-keyed SparseArray, so data-binding observers
 * see changes while callers address items by key. put, removeByKey, removeAt and clear update both
 * structures together, keeping list index i in step with SparseArray index i. Calling add, addAll,
 * set or removeAll on this type is a compile error, which leaves put as the way to insert.
 */
package com.evlavo.fund.base.vm

import android.util.SparseArray
import androidx.databinding.ObservableArrayList

class ObservableSparseArray<T> : ObservableArrayList<T>() {
    private val sparseArray: SparseArray<T> = SparseArray()

    override val size: Int
        get() {
            return super.size
        }

    fun put(key: Int, value: T) {
        val existingIndex = sparseArray.indexOfKey(key)
        sparseArray.put(key, value)
        // SparseArray keeps keys sorted, so the new key's index is its list slot; with keys 2 and
        // 8, putting 5 inserts at index 1. Putting an existing key replaces its list entry.
        if (existingIndex >= 0) super.set(existingIndex, value) else super.add(sparseArray.indexOfKey(key), value)
    }

    /**
     * Returns null for an absent key; otherwise it returns the list item at the key's sorted
     * index.
     */
    fun getByKey(key: Int): T? {
        val indexOfKey = sparseArray.indexOfKey(key)
        return if (indexOfKey < 0) null else get(indexOfKey)
    }

    /**
     * The key must be present: an absent key gives a negative index, which super.removeAt rejects.
     */
    fun removeByKey(key: Int): T {
        // the list position has to be looked up before the key is gone
        val index = sparseArray.indexOfKey(key)
        sparseArray.remove(key)
        return super.removeAt(index)
    }

    /**
     * Position i is shared by both structures, so this also drops the i-th smallest key.
     */
    override fun removeAt(index: Int): T {
        sparseArray.removeAt(index)
        return super.removeAt(index)
    }

    /**
     * Drops the value's key from the SparseArray when one is found, then removes the first equal
     * element from the list.
     */
    override fun remove(element: T): Boolean {
        val index = sparseArray.indexOfValue(element)
        if (index >= 0) sparseArray.removeAt(index)
        return super.remove(element)
    }

    /**
     * Both structures are emptied so later puts start from matching indices.
     */
    override fun clear() {
        super.clear()
        sparseArray.clear()
    }

    @Deprecated("cannot use", replaceWith = ReplaceWith("put(key: Int, value: T)"), level = DeprecationLevel.ERROR)
    override fun set(index: Int, element: T): T {
        return super.set(index, element)
    }

    @Deprecated("cannot use", replaceWith = ReplaceWith("put(key: Int, value: T)"), level = DeprecationLevel.ERROR)
    override fun add(element: T): Boolean {
        return super.add(element)
    }

    @Deprecated("cannot use", replaceWith = ReplaceWith("put(key: Int, value: T)"), level = DeprecationLevel.ERROR)
    override fun add(index: Int, element: T) {
        super.add(index, element)
    }

    @Deprecated("cannot use", replaceWith = ReplaceWith("put(key: Int, value: T)"), level = DeprecationLevel.ERROR)
    override fun addAll(elements: Collection<T>): Boolean {
        return super.addAll(elements)
    }

    @Deprecated("cannot use", replaceWith = ReplaceWith("put(key: Int, value: T)"), level = DeprecationLevel.ERROR)
    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        return super.addAll(index, elements)
    }

    @Deprecated("cannot use", replaceWith = ReplaceWith("remove(element: T)"), level = DeprecationLevel.ERROR)
    override fun removeAll(elements: Collection<T>): Boolean {
        return super.removeAll(elements)
    }
}
