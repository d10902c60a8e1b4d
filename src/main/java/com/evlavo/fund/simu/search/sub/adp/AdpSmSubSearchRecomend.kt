/*
 * Binds a search screen's history and recommendation sections. Each entry of the inherited sparse
 * array is keyed by section type and becomes one row with a title, a "more" link and a nested
 * vertical list. onCreateViewHolder always inflates one row layout. bindItemHolder looks up the
 * key and builds a fresh CommonAdapter whose cells come from the abstract layout and bind hooks a
 * subclass supplies. removeItem and setItem edit the array by key and turn the key into an adapter
 * position for the change notice.
 */
package com.evlavo.fund.simu.search.sub.adp

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter
import com.evlavo.fund.base.adapter.AbsRecyHolder
import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.entity.HomeItem
import com.evlavo.fund.simu.R

/**
 * @category : 推荐、历史adp
 */
abstract class AdpSmSubSearchRecomend(private val mContext: Context?, list: SparseArrayCompat<HomeItem<Any?>>?, onClick: View.OnClickListener) : AbsHbRecyAdapter(mContext, list, onClick) {

    /**
     * These values are both section markers and keys into the item array; bindItemHolder draws
     * only rows whose key is 1 or 17.
     */
    companion object {
        /**
         * 搜索历史
         */
        const val VIEW_TYPE_HISTORY = 1
        /**
         * 推荐
         */
        const val VIEW_TYPE_RECOMEND = 17
    }

    fun getContext(): Context? {
        return mContext
    }

    /**
     * viewType is ignored, so both sections share one holder class and one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = getHolderRoot(parent, R.layout.item_sm_sub_search_recomend_layout)
        return ItemHolder(v)
    }

    /**
     * i is used both as the section marker and as the key for mItems[i]; any other value leaves
     * the holder as it was.
     */
    override fun bindItemHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (i == VIEW_TYPE_HISTORY) {
            (holder as ItemHolder).apply {
                val mItem = mItems[i]
                tvTitle.text = mItem?.titleDes
                // TextUtils.equals accepts null, so a missing item or link simply hides the "more"
                // view.
                tvMore.visibility = if (TextUtils.equals("1", mItem?.titleLink)) View.VISIBLE else View.GONE
                // A new nested adapter is made on every bind, and the safe cast passes null when
                // data is not a MutableList.
                rcvRecomend.adapter = object : CommonAdapter<SearchItem>(mContext, getHistoryLayoutId(), mItem?.data as? MutableList<SearchItem>) {
                    override fun bindItem(holder: ViewHolder, item: SearchItem, i: Int) {
                        bindHistoryItem(holder,item,i)
                    }
                }
                this@AdpSmSubSearchRecomend.bindClick(tvMore, i, null)
            }
        } else if (i == VIEW_TYPE_RECOMEND) {
            (holder as ItemHolder).apply {
                val mItem = mItems[i]
                tvTitle.text = mItem?.titleDes
                tvMore.visibility = if (TextUtils.equals("1", mItem?.titleLink)) View.VISIBLE else View.GONE
                rcvRecomend.adapter = object : CommonAdapter<SearchItem>(mContext, getRecomendLayoutId(), mItem?.data as? MutableList<SearchItem>) {
                    override fun bindItem(holder: ViewHolder, item: SearchItem, i: Int) {
                       bindRecomendItem(holder,item,i)
                    }
                }
                this@AdpSmSubSearchRecomend.bindClick(tvMore, i, null)
            }
        }
    }

    /**
     * 获取历史记录布局
     */
    abstract fun getHistoryLayoutId():Int

    /**
     * 获取推荐记录布局
     */
    abstract fun getRecomendLayoutId():Int

    /**
     * 绑定历史数据
     */
    abstract fun bindHistoryItem(holder: ViewHolder?, item: SearchItem?, position: Int)

    /**
     * 绑定推荐数据数据
     */
    abstract fun bindRecomendItem(holder: ViewHolder?, item: SearchItem?, position: Int)

    /**
     * Declared inner so it can call getContext(); the layout manager is set once per holder, so a
     * rebind only swaps the adapter.
     */
    inner class ItemHolder(itemView: View) : AbsRecyHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val tvMore: TextView = itemView.findViewById(R.id.tv_more)
        val rcvRecomend: RecyclerView = itemView.findViewById(R.id.rcv_recomend)

        init {
            rcvRecomend.layoutManager = LinearLayoutManager(getContext())
        }
    }


    /**
     * The index is read before removal because the key is gone afterwards. With keys {1, 17},
     * removeItem(17) finds index 1 and notifies position 1, while an absent key changes nothing.
     */
    fun removeItem(position: Int) {
        val index = mItems.indexOfKey(position)
        if (index >= 0) {
            mItems.remove(position)
            notifyItemRemoved(index)
        }
    }

    /**
     * put replaces or adds the key, so indexOfKey then finds it; with keys {1, 17}, setItem(1, x)
     * notifies position 0.
     */
    fun setItem(position: Int, item: HomeItem<Any?>) {
        mItems.put(position, item)
        val index = mItems.indexOfKey(position)
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }
}
