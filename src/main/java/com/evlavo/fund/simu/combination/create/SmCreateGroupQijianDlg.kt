/*
 * Dialog fragment shown for a fund with less than six months of performance data: it explains the
 * limitation and, when the fund has a flagship code (qjdm), offers to add that flagship with a
 * weight picked on a seek bar. buildDialog reads the fund from the IT_ENTITY argument, inflates
 * the layout and calls bindViews, which fills the texts and wires the listeners. The seek bar
 * callbacks keep SelectedFundCache.counter as the running total of weights across selected funds,
 * capped at 100. onClick either commits the flagship through SelectedFundCache.addFund or, on
 * close or cancel, restores the counter saved in bindViews.
 */
package com.evlavo.fund.simu.combination.create

import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evlavo.fund.base.BaseDialogFragment
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmGroupFundCheckBody
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.SysUtils
import com.evlavo.lib.utils.ViewUtils

class SmCreateGroupQijianDlg : BaseDialogFragment(), View.OnClickListener {
    private var fundItem: SmGroupFundCheckBody.Item? = null
    var checkBox: CheckBox? = null
    var seekBar: SeekBar? = null
    var percentView: TextView? = null
    var tipsView: TextView? = null
    var submitView: TextView? = null
    /**
     * Weight from the current drag; it is copied into qijianEntity when the drag ends.
     */
    private var percent: Int = 0
    /**
     * Flagship fund being configured; it stays null when the fund has no qjdm, which makes submit
     * simply dismiss.
     */
    private var qijianEntity: CombinationFundItem? = null
    /**
     * SelectedFundCache.counter as it was in bindViews before any drag; close and cancel write it
     * back to undo seek bar changes.
     */
    private var originalPercent: Int = 0
    private var viewCache: HashMap<Int, View?>? = null

    companion object Factory {
        fun newInstance(args: Bundle?): SmCreateGroupQijianDlg {
            return SmCreateGroupQijianDlg().apply { arguments = args }
        }
    }

    override fun buildDialog(): Dialog {
        fundItem = arguments?.getParcelable("IT_ENTITY")
        var params: WindowManager.LayoutParams? = null
        // activity!! throws if the fragment is not attached, and the layout is inflated without a
        // parent.
        val dialog = Dialog(activity!!, R.style.cpay_MyDialog)
        val view = activity?.layoutInflater?.inflate(R.layout.dlg_sm_group_create_qijian_dialog_layout, null)
        if (view != null) {
            dialog.setContentView(view)
        }

        bindViews(view)

        val window = dialog.window
        if (window != null) {
            params = window.attributes
        }
        if (null != params) {
            // Integer division happens first: a width of 1080 gives 108 * 9 = 972, and 1085 also
            // gives 972.
            params.width = SysUtils.getWidth(activity) / 10 * 9
        }
        dialog.window?.attributes = params
        return dialog
    }

    private fun bindViews(view: View?) {
        // Without an attached activity, no texts are filled and no listeners are set.
        if (activity != null) {
            val close = view?.findViewById<ImageView>(R.id.iv_close)
            val tipsView1 = view?.findViewById<TextView>(R.id.tv_select_qijian_tips1)
            val tipsView2 = view?.findViewById<TextView>(R.id.tv_select_qijian_tips2)
            val qijianItem = view?.findViewById<View>(R.id.lay_qijian_item)
            val optionLay = view?.findViewById<View>(R.id.lay_select_qijian_title)
            checkBox = view?.findViewById(R.id.cb_sm_opt)
            val qjtit = view?.findViewById<TextView>(R.id.tv_group_qijian_fundname)
            seekBar = view?.findViewById(R.id.seekBar)
            percentView = view?.findViewById(R.id.tv_percent)
            tipsView = view?.findViewById(R.id.tv_select_qijian_tips3)
            val cancelView = view?.findViewById<TextView>(R.id.tv_cancel)
            submitView = view?.findViewById(R.id.tv_submit)
            fundItem?.let {
                val jjjc = FormatUtils.formatText(it.jjjc, 0, "--")
                val s1 = "您选择的基金[$jjjc]业绩数据不满6个月，" +
                        "无法全面的参与组合业绩计算。"
                // The colored range starts one character before the fund name and ends one after
                // it, so the surrounding brackets are colored too.
                SpanBuilder(s1).addColorSpan(s1.indexOf(jjjc) - 1, s1.indexOf(jjjc) + jjjc.length + 1,
                        ContextCompat.getColor(activity!!, R.color.cl_sm_eb4547), false).applyTo(tipsView1)
                val s2 = StringBuilder("建议    ")
                s2.append(if (TextUtils.isEmpty(it.qjdm))
                    "您可以选择其他相似基金。" else
                    "您可以添加该基金的旗舰基金，针对同策略的复制基金，旗舰基金有助于您更全面、客观的了解该基金的收益情况。")
                val txt = SpannableStringBuilder(s2.toString())
                // The span covers only the two-character label at the start; the padding spaces
                // after it are left unstyled.
                txt.setSpan(ForegroundColorSpan(0), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                tipsView2?.text = txt
                if (!TextUtils.isEmpty(it.qjdm)) {
                    ViewUtils.setVisibilityIfChanged(qijianItem, View.VISIBLE)
                    ViewUtils.setVisibilityIfChanged(cancelView, View.VISIBLE)
                    ViewUtils.setVisibilityIfChanged(close, View.GONE)
                    submitView?.text = "选择旗舰基金"
                    qjtit?.text = FormatUtils.formatText(it.qjjc, 0, "--")
                    var percent2 = 0
                    // The slider starts at the weight the flagship already has among the selected
                    // funds, or at 0 if it is not selected yet.
                    for (oe in SelectedFundCache.selectedFunds.entries) {
                        val clpt = oe.value
                        if (TextUtils.equals(clpt.fundCode, it.qjdm)) {
                            percent2 = clpt.percent
                            break
                        }
                    }
                    originalPercent = SelectedFundCache.counter
                    qijianEntity = CombinationFundItem(it.qjdm, it.qjjc, "", percent2)
                    percentView?.text = "$percent2%"
                    seekBar?.progress = percent2
                } else {
                    ViewUtils.setVisibilityIfChanged(qijianItem, View.GONE)
                    ViewUtils.setVisibilityIfChanged(cancelView, View.GONE)
                    ViewUtils.setVisibilityIfChanged(close, View.VISIBLE)
                    submitView?.text = "确定"
                }
            }
            close?.setOnClickListener(this)
            cancelView?.setOnClickListener(this)
            submitView?.setOnClickListener(this)
            optionLay?.setOnClickListener(this)
            seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Programmatic changes, such as the initial progress and the snap in
                    // onStopTrackingTouch, are ignored, so percent follows only the user's drag.
                    if (!fromUser) {
                        return
                    }
                    // snap to steps of 5 without letting the total exceed 100
                    var num = (progress + 2) / 5 * 5
                    // Example: with other funds totalling 50 and a drag to 58, (58 + 2) / 5 * 5 =
                    // 60, which would make 110, so num becomes 50.
                    if (SelectedFundCache.counter + num > 100) {
                        num = 100 - SelectedFundCache.counter
                    }
                    percent = num
                    percentView?.text = "${percent}%"
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    // Takes this fund's current weight out of the total, so the cap in
                    // onProgressChanged counts only the other funds. A touch without movement
                    // keeps percent unchanged, so the same weight is added back.
                    SelectedFundCache.counter -= seekBar.progress
                    percent = seekBar.progress
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    percentView?.text = "${percent}%"
                    seekBar.progress = percent
                    qijianEntity?.percent = percent
                    // Adds the weight back and holds the total at 100 at most. Continuing the
                    // example, 50 + 50 is not under 100, so counter is set to 100.
                    if (SelectedFundCache.counter + percent < 100) {
                        SelectedFundCache.counter += percent
                    } else {
                        SelectedFundCache.counter = 100
                    }
                }
            })
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close, R.id.tv_cancel -> {
                // Only the flagship case changes the counter, so only that case needs the snapshot
                // restored.
                if (qijianEntity != null) {
                    SelectedFundCache.counter = originalPercent
                }
                dismiss()
            }
            R.id.tv_submit -> when {
                qijianEntity == null ->
                    dismiss()
                // A zero weight keeps the dialog open and shows the third tip instead of
                // submitting.
                null != seekBar && 0 == seekBar!!.progress ->
                    ViewUtils.setVisibilityIfChanged(tipsView, View.VISIBLE)
                else -> {
                    // Once the total reaches 100, it is pinned there and removeZeroPercent runs
                    // before the flagship is added under its fund code.
                    if (SelectedFundCache.counter >= 100) {
                        SelectedFundCache.counter = 100
                        SelectedFundCache.removeZeroPercent()
                    }
                    val code = qijianEntity!!.fundCode
                    SelectedFundCache.addFund(code, qijianEntity!!)
                    dismiss()
                }
            }
            R.id.lay_select_qijian_title -> when {
                // Toggling the option row also enables or disables both submit and the seek bar,
                // and dims submit to half opacity when the row is off.
                checkBox?.isChecked == true -> {
                    checkBox?.isChecked = false
                    submitView?.alpha = 0.5f
                    submitView?.isEnabled = false
                    seekBar?.isEnabled = false
                }
                else -> {
                    checkBox?.isChecked = true
                    submitView?.alpha = 1f
                    submitView?.isEnabled = true
                    seekBar?.isEnabled = true
                }
            }
        }
    }

    fun getViewById(id: Int): View? {
        // Creates the cache on first use and memoizes lookups. It returns null while the fragment
        // has no view, and a null lookup is tried again on the next call.
        val cache = viewCache ?: hashMapOf<Int, View?>().also { viewCache = it }
        var found = cache[id]
        if (found == null) {
            val root = view ?: return null
            found = root.findViewById(id)
            cache[id] = found
        }
        return found
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the cached views here stops getViewById from returning views of a destroyed
        // hierarchy after the view is recreated.
        clearViewCache()
    }
}
