/*
 * Shows one question card passed in the arguments and lets the user collect it or open its detail
 * page. initData reads the QuestionCard.Item from IT_ENTITY, and bindData styles and fills the
 * card by its cardType, then registers this fragment as the click listener. The collect button
 * asks SimuRequests for the opposite of the current isSc flag. On a status of "1", it flips both
 * item.isSc and the button label. The answer button and the card root both route to the question
 * detail page with the item's questionId.
 */
package com.evlavo.fund.simu.archive.question

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.QuestionCard
import com.evlavo.fund.simu.entity.QuestionCollectState
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.StrUtils

class FragQuestionEmptyReco : AbsHbFrag(), View.OnClickListener {

    /**
     * Read from IT_ID in initData and set to 0 when the bundle or the key is missing.
     */
    private var itemId = 0
    private var item: QuestionCard.Item? = null

    override fun getLayoutId(): Int {
        return R.layout.frag_question_empty_reco
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
    }

    override fun initData(bundle: Bundle?) {
        item = bundle?.getParcelable("IT_ENTITY")
        itemId = bundle?.getInt("IT_ID") ?: 0
        bindData()
    }

    /**
     * Nothing is drawn or wired when item is null, so no click listeners get set in that case.
     */
    private fun bindData() {
        item?.let {
            var titleBg = R.drawable.bg_rectangle_ffeeeb_14
            var r = R.drawable.bg_circle_ff5736
            var textTitleColor = R.color.white
            var numTitleColor = R.color.white
            // Unmatched types keep the defaults, which match "b" except for white title text. "d"
            // inverts the scheme: white title text on the ff9900 rectangle, and cl_ff9900 sign
            // text on a white circle.
            when (it.cardType) {
                "a" -> {
                    textTitleColor = R.color.cl_ad894a
                    titleBg = R.drawable.bg_rectangle_f8f0e4_14
                    r = R.drawable.bg_circle_e1bf83
                }
                "b" -> {
                    textTitleColor = R.color.cl_ff5736
                    titleBg = R.drawable.bg_rectangle_ffeeeb_14
                    r = R.drawable.bg_circle_ff5736
                }
                "c" -> {
                    textTitleColor = R.color.cl_5a6cb4
                    titleBg = R.drawable.bg_rectangle_e6e9f4_14
                    r = R.drawable.bg_circle_5a6cb4
                }
                "d" -> {
                    textTitleColor = R.color.white
                    numTitleColor = R.color.cl_ff9900
                    titleBg = R.drawable.bg_rectangle_ff9900_14
                    r = R.drawable.bg_circle_white
                }
            }
            // requireView throws if the fragment's view does not exist yet, so bindData must run
            // after the layout is inflated.
            requireView().findViewById<TextView>(R.id.tv_title)!!.text = it.cardName
            requireView().findViewById<TextView>(R.id.tv_title)!!.setTextColor(resources.getColor(textTitleColor))
            requireView().findViewById<TextView>(R.id.tv_title)!!.setBackgroundResource(titleBg)
            requireView().findViewById<TextView>(R.id.tv_pound_sign)!!.setTextColor(resources.getColor(numTitleColor))
            requireView().findViewById<TextView>(R.id.tv_pound_sign)!!.setBackgroundResource(r)

            // An isSc of "1" selects the collected label; any other value shows the plain label.
            requireView().findViewById<Button>(R.id.btn_collection)!!.text = if (StrUtils.equals(it.isSc, "1")) "已收藏" else "收藏"
            requireView().findViewById<TextView>(R.id.tv_content)!!.text = it.questionName
            // Fills the format string's placeholders in order with updTime, hdNum and ztNum.
            requireView().findViewById<TextView>(R.id.tv_date_count)!!.text = String.format(resources.getString(R.string.date_answer_support_count_format), it.updTime,it.hdNum,it.ztNum)

            requireView().findViewById<Button>(R.id.btn_collection)!!.setOnClickListener(this)
            requireView().findViewById<Button>(R.id.btn_answer)!!.setOnClickListener(this)
            requireView().findViewById<RelativeLayout>(R.id.lay_root)!!.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_collection -> {
                showLoadingMsg(getString(R.string.loading),true,true)
                // collected is captured before the request so the callback knows which way to flip
                // the state.
                var collected = StrUtils.equals("1", item?.isSc)
                // The third argument is the requested state: "0" when the item is already
                // collected, "1" otherwise.
                SimuRequests.collectQuestion(item?.questionId, UserCache.getCurrentUser().hboneNo,if(collected)"0" else "1",1) { result ->
                    showLoadingDialog(null,0)
                    if (result.isSuccess && result.mData != null){
                        // Only a successful result with data and a status of "1" changes the
                        // state. Every other outcome shows the same error toast and leaves isSc
                        // untouched.
                        if (StrUtils.equals((result.mData as QuestionCollectState).status, "1")){
                            if (!collected){
                                collected = true
                                item?.isSc = "1"
                                requireView().findViewById<Button>(R.id.btn_collection)!!.text = "已收藏"
                            }else{
                                collected = false
                                item?.isSc = "0"
                                requireView().findViewById<Button>(R.id.btn_collection)!!.text = "收藏"
                            }
                            requireView().findViewById<Button>(R.id.btn_collection)!!.invalidate()
                            requireView().findViewById<Button>(R.id.btn_collection)!!.requestLayout()
                        }else{
                            AppLog.showToast("系统错误，请重新尝试")
                        }
                    }else{
                        AppLog.showToast("系统错误，请重新尝试")
                    }
                }
            }

            R.id.btn_answer -> {
                // Both routes pass questionId as IT_ID. Only this one adds IT_TYPE true, a flag
                // the root click does not send.
                RouterHelper.launchFrag(this, "/sm/FragSmQuestionDetail", BundleBuilder.build("问题详情",arrayOf("IT_ID",item?.questionId,"IT_TYPE",true)))
            }

            R.id.lay_root -> {
                RouterHelper.launchFrag(this, "/sm/FragSmQuestionDetail", BundleBuilder.build("问题详情",arrayOf("IT_ID",item?.questionId)))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
