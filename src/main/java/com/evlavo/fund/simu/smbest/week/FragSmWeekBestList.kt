/*
 * Shows one fund type's cards as a vertical list with 8 dp below each row. initArgs reads the item
 * from the arguments and then sets the adapter on the list. The adapter is built lazily on that
 * first access, so it sees the item just read, and the same adapter is reused afterwards.
 */
package com.evlavo.fund.simu.smbest.week

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmWeekBestBody
import com.evlavo.lib.utils.DensityUtils
import kotlinx.android.synthetic.main.frag_week_best_list_layout.*

class FragSmWeekBestList : AbsHbFrag() {

    private var weekBestItem: SmWeekBestBody.SmWeekBestItem? = null
    private var cards: MutableList<SmWeekBestBody.SmWeekBestItem.Item> = mutableListOf()
    // Copies the item's cardList and adds one empty Item, so the list always has one more row than
    // cardList; with no item or no cardList, only the blank row shows.
    private val adapter: AdpWeekList by lazy {
        cards.clear()
        weekBestItem?.cardList?.run { cards.addAll(this) }
        // trailing blank card appended after the real ones
        cards.add(SmWeekBestBody.SmWeekBestItem.Item("", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        AdpWeekList(activity, cards)
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_week_best_list_layout
    }

    override fun initViews(f: View?, savedInstanceState: Bundle?) {
        rcv_week_best.also {
            it.layoutManager = LinearLayoutManager(activity)
            it.addItemDecoration(ItemDivier())
        }
    }

    // read once the views exist: the adapter goes on the layout's list here
    override fun initArgs(arg: Bundle?) {
        weekBestItem = arg?.getParcelable("IT_ENTITY")
        rcv_week_best.adapter = adapter
    }


    inner class ItemDivier : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            // Applies to every row, including the trailing blank one.
            outRect.bottom = DensityUtils.dip2px(8f)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
