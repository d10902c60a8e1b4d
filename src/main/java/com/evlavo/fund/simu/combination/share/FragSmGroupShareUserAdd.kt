/*
 * Lets the user pick a customer and share with them, adding an optional note. Tapping
 * tv_search_user opens the search screen for result with request code 1. onActivityResult stores
 * the picked customer's custHbone in shareHbone, shows their name and adds a selected icon. The
 * confirm button starts disabled, and InputChecker enables it based on tv_search_user. Tapping
 * confirm sends SimuRequests.operateShareCustomer with the current user, shareHbone, shareId and
 * the note. On success the screen closes; otherwise a toast or HandleErrorMgr reports the error.
 */
package com.evlavo.fund.simu.combination.share

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.widget.InputChecker
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.net.util.HandleErrorMgr
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SmGroupShareUserBody
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.ViewUtils
import kotlinx.android.synthetic.main.frag_sm_grou_share_user_add_layout.*

/**
 * 组合共享 -- 额外添加客户
 *
 */
class FragSmGroupShareUserAdd : AbsHbFrag(), View.OnClickListener {

    // Share identifier sent with the add request; it is set only in initData from the "IT_ID" key.
    private var shareId: String? = null
    override fun initView(view: View?, savedInstanceState: Bundle?) {

        et_editor_desc.clearFocus()
        val mBtnConfirm = tv_add_share_user
        // Stays disabled until the InputChecker rule on tv_search_user passes; that view gets the
        // picked customer's name in onActivityResult.
        mBtnConfirm.isEnabled = false

        InputChecker(mBtnConfirm).addValidator(
            InputChecker.ValidationRule(
                0,
                tv_search_user
            )
        )
        tv_search_user.setOnClickListener(this)
        tv_add_share_user.setOnClickListener(this)

        et_editor_desc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Shows the current length against 100, for example 12 typed characters gives
                // "(12/100)"; the counter itself does not block longer input.
                tv_text_count.text = "(" + s.length + "/100)"
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // Touching the root layout asks ViewUtils to hide the soft keyboard.
        lay_sm_group_share_add.setOnTouchListener(KeyboardHideTouchListener)

    }

    // Stateless singleton, so one listener instance serves every screen that uses it.
    private object KeyboardHideTouchListener : View.OnTouchListener {

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // Returns the helper's result as the consumed flag, so whether the touch goes on to
            // children depends on that call.
            return ViewUtils.setSoftInputShown(v, false)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.frag_sm_grou_share_user_add_layout
    }

    override fun initData(savedInstanceState: Bundle?) {
        // shareId is read only when a saved state bundle is passed in; with null it keeps its
        // previous value, initially null.
        if (null != savedInstanceState) {
            shareId = savedInstanceState.getString("IT_ID")

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_search_user -> {
                // Request code 1 must match the check in onActivityResult, or the chosen customer
                // is never picked up; IT_FROM 9 is passed to the search screen.
                RouterHelper.launchFrag(
                    this,
                    "/sm/FragSmGroupShareUserSearch",
                    BundleBuilder.of("", "IT_FROM", 9),
                    1
                )
            }
            // 分享
            R.id.tv_add_share_user -> {
                // Argument order matters: the sharer's hbone and mobile, the target hbone, the
                // share id, the literal "1", the note text, then 1.
                SimuRequests.operateShareCustomer(
                    UserCache.getCurrentUser().hboneNo,
                    UserCache.getUserInf().mobile,
                    shareHbone,
                    shareId,
                    "1",
                    et_editor_desc.text.toString(),
                    1,
                    IReqNetFinished { result ->
                        if (result.isSuccess) {
                            // 提交成功
                            AppLog.showToast("共享成功")
                            BundleBuilder.finish(activity, null)
                        } else {

                            // Error code 1100 means this customer was already shared with, so it
                            // gets its own toast instead of the generic handler.
                            if (result.mErr.code == 1100) {
                                AppLog.showToast("已分享过该用户，请勿重复分享")
                            } else {
                                HandleErrorMgr.handTradeErr(result.mErr, true, false)
                            }

                        }
                    }
                )
            }
        }
    }

    // Null until a search result arrives, and passed to the request as it is.
    private var shareHbone: String? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the search request (code 1) with RESULT_OK and non-null data; cancelled
        // searches leave the current choice unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {

            // If the "IT_ENTITY" extra is missing, entity is null, so both shareHbone and the
            // label become null.
            val entity = data.getParcelableExtra<SmGroupShareUserBody.Item>("IT_ENTITY")


            // 搜共享人
            shareHbone = entity?.custHbone

            tv_search_user.text = entity?.name
            // Puts the selected drawable in the right-hand slot to mark that a customer was
            // chosen.
            tv_search_user.setCompoundDrawablesWithIntrinsicBounds(
                null, null, ContextCompat.getDrawable(activity!!, R.drawable.selected), null
            );


        }
    }

}
