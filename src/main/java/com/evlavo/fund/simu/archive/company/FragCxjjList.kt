/*
 * A recycler fragment typed on FragHbRecyclerBinding and CxjjListVM that adds no events or
 * teardown of its own.
 */
package com.evlavo.fund.simu.archive.company

import com.evlavo.fund.base.databinding.FragHbRecyclerBinding
import com.evlavo.fund.base.frag.FragHbRecycler

class FragCxjjList: FragHbRecycler<FragHbRecyclerBinding, CxjjListVM>() {

    override fun bindEvents() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
