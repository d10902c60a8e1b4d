/*
 * Shows a two-option vote card and lets the user cast a vote. setData stores the listener and the
 * hidden-state flag, then bindVote fills the views from a VoteEntityLocal. While voting is open
 * and the user either has not voted or is logged out, the card shows two clickable options.
 * Otherwise it shows the result rates, with a marker on the chosen option. Choosing an option goes
 * through checkLoginThenVote, which sends the user to login first when needed. submitVote then
 * posts the vote, copies the server's result into the same entity and passes it to the listener.
 */
package com.evlavo.fund.simu.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evlavo.dialog.DialogManager
import com.evlavo.fund.base.args.LoginCallback
import com.evlavo.fund.base.args.LoginNavigator
import com.evlavo.fund.base.args.LoginResult
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.net.util.HandleErrorMgr
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.QuestionVoteState
import com.evlavo.fund.simu.entity.VoteEntityLocal
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.DebouncedClickListener
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils

/**
 *
 * 投票视图
 */
class VoteView : LinearLayout {
    /**
     * Replaced on each setData call. The click handlers read it when a click happens, so they
     * always report to the latest listener.
     */
    private var listener: VoteListener? = null
    /**
     * When true, bindVote hides the open/ended state row.
     */
    private var stateHidden = false

    /**
     * Delegates to the two-argument constructor, so both constructors inflate the layout.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initView(context)
    }

    interface VoteListener {
        /** 点击投票区域 */
        fun onCharacterVoteClicked()

        /** 投票时未登录 */
        fun onLoginRequired() {}
        /**
         * Receives the same entity object that was passed to setData, updated in place with the
         * server's result.
         */
        fun onVoteSucceeded(vote: VoteEntityLocal)
    }


    private fun initView(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflates the layout into this LinearLayout itself, so every later findViewById call
        // searches this content.
        inflater.inflate(R.layout.article_vote_layout, this)
    }


    @JvmOverloads
    fun setData(context: Context?, entity: VoteEntityLocal, voteListener: VoteListener, hidden: Boolean = false) {
        // A null context returns without touching the listener, the flag or the views, so any
        // earlier binding stays as it was.
        context ?: return
        listener = voteListener
        stateHidden = hidden
        bindVote(context, entity)
    }

    private fun bindVote(context: Context, entity: VoteEntityLocal) {
        // An empty voteId hides the whole vote block and skips all other binding, including the
        // click listeners.
        if (StringUtils.isEmpty(entity.voteId)) {
            findViewById<LinearLayout>(R.id.lay_character_vote)!!.visibility = View.GONE
            return
        }
        findViewById<LinearLayout>(R.id.lay_character_vote)!!.visibility = View.VISIBLE
        // A voteStatus of "1" is shown as voting in progress; any other value, null included, is
        // shown as ended.
        val flag = StringUtils.isEqual("1", entity.voteStatus)
        // entity.status holds the chosen option id. A match with either question id counts as
        // having voted for that option.
        val isOption1 = StringUtils.isEqual(entity.status, entity.questionId1)
        val isOption2 = StringUtils.isEqual(entity.status, entity.questionId2)
        val hasVoted = isOption1 || isOption2
        val user = UserCache.getCurrentUser()
        // A missing user counts as logged out here.
        val isLogined = user != null && user.isLogined

        if (stateHidden) {
            findViewById<LinearLayout>(R.id.lay_state)!!.visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.lay_state)!!.visibility = View.VISIBLE
            val icon: Int
            var colorRes: Int
            var stateText: String
            if (flag) {
                icon = R.drawable.sm_icon_vote2
                colorRes = R.color.fd_rise
                stateText = "投票进行中"
            } else {
                icon = R.drawable.sm_icon_vote3
                colorRes = R.color.fd_text_help
                stateText = "投票已结束"
            }
            val tvState = findViewById<TextView>(R.id.tv_vote_state)!!
            tvState.text = stateText
            tvState.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
            tvState.setTextColor(context.resources.getColor(colorRes))
        }
        // The title is prefixed with '#'. For example, voteName "A" is shown as "#A".
        findViewById<TextView>(R.id.tv_vote_title)!!.text = "#${entity.voteName}"
        findViewById<TextView>(R.id.tv_vote_count)!!.text = entity.joinNum

        // While voting is open, logged-out users always see the clickable options, even when
        // status matches an option. After voting closes, everyone sees the results layout.
        if (flag && (!isLogined || !hasVoted)) { //未参与投票
            findViewById<LinearLayout>(R.id.lay_type_1)!!.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.lay_type_2)!!.visibility = View.GONE
            findViewById<TextView>(R.id.tv_vote_title_1)!!.text = entity.question1
            findViewById<TextView>(R.id.tv_vote_title_2)!!.text = entity.question2
            // These listeners are set again on each bind and replace the earlier ones. true or
            // false selects which question id submitVote sends.
            findViewById<TextView>(R.id.tv_vote_title_1)!!.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View) {
                    checkLoginThenVote(context, entity, true)
                }
            })
            findViewById<TextView>(R.id.tv_vote_title_2)!!.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View) {
                    checkLoginThenVote(context, entity, false)
                }
            })
        } else { //参与投票
            findViewById<LinearLayout>(R.id.lay_type_1)!!.visibility = View.GONE
            findViewById<LinearLayout>(R.id.lay_type_2)!!.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_voted_title_1)!!.text = entity.question1
            findViewById<TextView>(R.id.tv_voted_title_2)!!.text = entity.question2
            // rate1 is a percent string. Removing '%' gives the left share, and the right share is
            // 100 minus it, not rate2. For example, "62%" gives 62f and 38f. 50f is passed as the
            // default for a missing or unparsable value.
            val value1 = entity.rate1?.replace("%", "")
            val pro = NumberUtils.parseFloat(value1, 50f)
            findViewById<CompareIndicatorVote>(R.id.indicator_vote)!!.setRates(pro, 100f - pro, isOption1, isOption2)
            findViewById<TextView>(R.id.tv_vote_rate_1)!!.text = entity.rate1
            findViewById<TextView>(R.id.tv_vote_rate_2)!!.text = entity.rate2
            var dw1: Drawable? = null
            var dw2: Drawable? = null
            // At most one marker is set, and option 1 is checked first. Option 1's marker goes at
            // the start of its label and option 2's at the end.
            if (isOption1) {
                dw1 = context.resources.getDrawable(R.drawable.sm_person_check2)
            } else if (isOption2) {
                dw2 = context.resources.getDrawable(R.drawable.sm_person_check)
            }
            // Passing null clears a marker left over from an earlier bind.
            findViewById<TextView>(R.id.tv_voted_title_1)!!.setCompoundDrawablesRelativeWithIntrinsicBounds(dw1, null, null, null)
            findViewById<TextView>(R.id.tv_voted_title_2)!!.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, dw2, null)
        }


        // Taps on the block outside the option labels go to the listener. The labels have their
        // own click handlers.
        findViewById<LinearLayout>(R.id.lay_character_vote)!!.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                listener?.onCharacterVoteClicked()
            }
        })
    }


    private fun checkLoginThenVote(context: Context, entity: VoteEntityLocal, isOption1: Boolean) {
        val user = UserCache.getCurrentUser()
        if (!user.isLogined) {
            // The listener is told before the login screen opens.
            listener?.onLoginRequired()
            // After login returns, the callback checks the cached user again and submits the same
            // choice only if login succeeded. A cancelled login sends nothing.
            LoginNavigator.toLogin(context, null, 0, object : LoginCallback {
                override fun onResult(rc: Int, data: Bundle?, which: LoginResult?) {
                    val u = UserCache.getCurrentUser()
                    if (u.isLogined) {
                        submitVote(context, entity, isOption1)
                    }
                }
            }, 128)

            // Without this return, the vote would also be sent at once while the user is still
            // logged out.
            return
        }
        submitVote(context, entity, isOption1)
    }

    private fun submitVote(context: Context, entity: VoteEntityLocal, isOption1: Boolean) {
        // The loading dialog is dismissed in the response callback before any result check, so it
        // closes on success and on failure.
        val dialog = DialogManager()
        dialog.showDialog(
                context, DialogManager.Builder(context.getString(R.string.loading), true, true), 0)
        // The selected option decides which question id is sent. User id, mobile, name and
        // nickname are read from the cache when the vote is submitted.
        SimuRequests.voteQuestion("ZX", entity.viewKey, UserCache.getCurrentUser().hboneNo, entity.voteId, if (isOption1) entity.questionId1 else entity.questionId2, UserCache.getUserInf().mobile, UserCache.getUserName(), UserCache.getNickName(), 0, object : IReqNetFinished {
            override fun onReqNetFinished(rst: ReqResult<ReqNetOpt>) {
                dialog.dismissAll(context)
                if (rst.isSuccess && rst.mData != null) {
                    val data = rst.mData as QuestionVoteState
                    // A response is applied only when its status is "1" and it has at least two
                    // options. Otherwise it is ignored and the view stays as it was.
                    if (StringUtils.isEqual("1", data.status) && data.optionList != null && data.optionList!!.size >= 2) {
                        val option1 = StringUtils.isEqual("1", data.optionList!![0].isVote)
                        val option2 = StringUtils.isEqual("1", data.optionList!![1].isVote)
                        // If the server marks neither option as voted, the entity is left
                        // unchanged and the listener is not called.
                        if (!option1 && !option2) {
                            return
                        }
                        entity.voteStatus = data.component2()
                        // Option 1 wins if both options are marked. Rates are taken by list
                        // position, so index 0 must belong to question 1 and index 1 to question
                        // 2.
                        entity.status = if (option1) data.optionList!![0].optionId else data.optionList!![1].optionId
                        entity.rate1 = data.optionList!![0].optionRate
                        entity.rate2 = data.optionList!![1].optionRate
                        entity.joinNum = data.joinNum
                        listener?.onVoteSucceeded(entity)
                    }
                } else {
                    // A failed or empty response goes to the shared error handler, and neither the
                    // entity nor the listener is touched.
                    HandleErrorMgr.handTradeErr(rst.mErr, true)
                }
            }

        })
    }
}
