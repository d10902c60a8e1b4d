/*
 * Two data binding adapters. The first feeds a VoteView its data and a listener that forwards both
 * of its events to the optional callback. The second sets text, then waits for layout to read the
 * line count. It then clamps the text to a line limit and shows or hides a separate "more" view
 * looked up by id.
 */
package com.evlavo.fund.simu.binding

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.evlavo.fund.base.vm.callback.ConditionalCallback
import com.evlavo.fund.simu.entity.VoteEntityLocal
import com.evlavo.fund.simu.widget.VoteView

@BindingAdapter(value = ["voteData", "voteCommand", "voteHideState"], requireAll = true)
fun bindVoteData(voteView: VoteView, voteData: VoteEntityLocal,
                 voteCommand: ConditionalCallback<VoteEntityLocal>?, voteHideState: Boolean) {
    voteView.setData(voteView.context, voteData,
            object : VoteView.VoteListener {
                override fun onVoteSucceeded(voteEntity: VoteEntityLocal) {
                    voteCommand?.accept(voteEntity)
                }

                override fun onCharacterVoteClicked() {
                    // A click without a vote passes an entity built from twelve null arguments,
                    // unlike the voted entity passed on success.
                    voteCommand?.accept(VoteEntityLocal(null, null, null, null, null, null, null, null, null, null, null, null))
                }

            }, voteHideState)
}

@BindingAdapter(value = ["limitArrowText", "lineNum", "moreViewId"], requireAll = false)
fun bindLimitArrowText(textView: TextView, text: String?, lineNum: Int = 2, moreViewId: Int) {
    // Null or empty text returns at once, leaving the old text, visibility and more view as they
    // were.
    if (TextUtils.isEmpty(text)) {
        return
    }
    textView.text = text
    // The line count is only valid after layout, so the check runs in a posted runnable.
    textView.post {
        val lineCount = textView.lineCount
        // An unset Int attribute arrives as 0, not the Kotlin default, so 0 maps to 2. For
        // example, lineNum 3 with 5 laid-out lines clamps the text to 3 lines.
        val limit = if (lineNum == 0) 2 else lineNum
        // Text of exactly limit lines also shows the more view.
        if (lineCount >= limit) {
            textView.setLines(limit)
            textView.postDelayed({
                textView.visibility = View.VISIBLE
                // The more view is searched from the root view and is skipped if the id is not
                // found.
                val view = textView.rootView.findViewById<View>(moreViewId)
                view?.visibility=View.VISIBLE
            }, 10)
        } else {
            textView.visibility = View.VISIBLE
            val view = textView.rootView.findViewById<View>(moreViewId)
            view?.visibility = View.GONE
        }
    }
}
