/*
 * Shows a bottom-anchored dialog offering a single or a multi choice. It reports the pick through
 * a RemindSelectListener and then dismisses itself. newInstance must run before showing, since it
 * stores the listener. findCachedView memoizes view lookups until onDestroyView.
 */
package com.evlavo.fund.optional.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evlavo.fund.R
import com.evlavo.fund.base.BaseDialogFragment

/**
 * Description: 自选设置提醒
 *
 * */
@SuppressLint("InflateParams")
class OptionalSetRemindDlg : BaseDialogFragment() {
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    companion object Factory {

        // Held in the companion rather than per instance, so every dialog shares it and each
        // newInstance call replaces it.
        private var listener: RemindSelectListener? = null

        fun newInstance(listener: RemindSelectListener): OptionalSetRemindDlg {
            return OptionalSetRemindDlg().apply {
                Factory.listener = listener
                boundListener = listener
            }
        }
    }

    interface RemindSelectListener {
        fun onSelected(isSingle: Boolean)
    }

    /**
     * Close only dismisses, while tv_single reports true and tv_multi reports false before
     * dismissing.
     */
    private fun bindListeners(view: View) {
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_single).setOnClickListener {
            listener?.onSelected(true)
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_multi).setOnClickListener {
            listener?.onSelected(false)
            dismiss()
        }
    }

    override fun buildDialog(): Dialog {
        // Throws if the fragment has no host activity.
        val dlg = Dialog(activity!!, R.style.cpay_MyDialog)
        val contentView =
            activity?.layoutInflater?.inflate(R.layout.dlg_optional_set_remind, null)
        contentView?.apply {
            dlg.setContentView(this)
            bindListeners(this)
        }
        //设置属性
        val mWindow = dlg.window
        mWindow?.setWindowAnimations(R.style.AnimBottom)
        mWindow?.setGravity(Gravity.BOTTOM)
        mWindow?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Outside taps are ignored, while the fragment itself stays cancelable.
        dlg.setCanceledOnTouchOutside(false)
        isCancelable = true
        return dlg
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Returns the cached view, or else searches getView() and caches a hit. The result is null
     * before the view exists or when the id is absent, and misses are not cached.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            val contentView = getView()
            if (contentView != null) {
                view = contentView.findViewById(id)
                if (view != null) {
                    viewCache[id] = view
                }
            }
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached views so they are not reused after the view is rebuilt.
        clearViewCache()
    }

    private var boundListener: RemindSelectListener? = null

    override fun onDestroy() {
        super.onDestroy()
        if (listener === boundListener) {
            listener = null
        }
        boundListener = null
    }
}
