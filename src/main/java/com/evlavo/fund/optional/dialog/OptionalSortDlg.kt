/*
 * Shows a bottom-anchored confirm/cancel dialog for sorting and forwards the choice to a
 * SortListener before dismissing. newInstance stores the listener in the companion, so it must be
 * called before showing. onDismiss clears the listener again. findCachedView memoizes view lookups
 * until onDestroyView.
 */
package com.evlavo.fund.optional.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evlavo.fund.R
import com.evlavo.fund.base.BaseDialogFragment

/**
 * Description: 自选排序
 *
 * */
@SuppressLint("InflateParams")
class OptionalSortDlg : BaseDialogFragment() {
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    companion object Factory {

        // One slot shared by all instances, which is set by newInstance and nulled in onDismiss.
        private var listener: SortListener? = null

        fun newInstance(listener: SortListener): OptionalSortDlg {
            val dlg = OptionalSortDlg().apply {
                Factory.listener = listener
            }
            return dlg
        }
    }

    interface SortListener {
        fun onConfirm()
        fun onCancel()
    }

    private fun bindListeners(view: View) {
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            // The callback runs before dismiss, because dismissing leads to onDismiss, which
            // clears the listener.
            listener?.onCancel()
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the shared listener, so the next showing needs a fresh newInstance call to get
        // callbacks.
        listener = null
    }

    override fun buildDialog(): Dialog {
        // Throws if the fragment has no host activity.
        val dlg = Dialog(activity!!, R.style.cpay_MyDialog)
        val contentView =
            activity?.layoutInflater?.inflate(R.layout.dlg_optional_sort, null)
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
     * before the view exists or for an absent id, and misses are retried on each call.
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
        // Empties the cache so views from a destroyed hierarchy are never returned.
        clearViewCache()
    }
}
