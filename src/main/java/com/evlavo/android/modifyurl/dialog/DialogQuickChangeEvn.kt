/*
 * Shows a bottom-anchored, cancelable picker of QuickUrlEntity items and reports the tapped item
 * to a callback supplied by the caller. newInstance stores the list in the fragment arguments and
 * keeps the callbacks in companion fields, so callers create the fragment through it before
 * calling show. show adds the fragment with a commit that tolerates state loss. onCreateDialog
 * builds the window from the arguments, and onDismiss fires the dismiss callback and clears both
 * callbacks.
 */
package com.evlavo.android.modifyurl.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.android.modifyurl.R
import com.evlavo.android.modifyurl.entity.QuickUrlEntity
import com.evlavo.lib.utils.SysUtils

class DialogQuickChangeEvn : DialogFragment() {
    companion object Factory {
        /**
         * Shared by every instance of this class: each newInstance call replaces the previous
         * callbacks, and onDismiss sets them back to null.
         */
        private var listener: ((QuickUrlEntity) -> Unit)? = null
        private var dismissListener: (() -> Unit)? = null;

        fun newInstance(
            list: List<QuickUrlEntity>,
            listener: (QuickUrlEntity) -> Unit,
            dismissListener: (() -> Unit)? = null): DialogQuickChangeEvn {
            val dialogFragment = DialogQuickChangeEvn()
            val bundle = Bundle()
            bundle.putParcelableArrayList("data", ArrayList(list))
            dialogFragment.arguments = bundle
            this.listener = listener
            this.dismissListener = dismissListener
            return dialogFragment
        }
    }

    enum class State {
        CREATED,      //创建
        OPENED,       //已启动未显示
        SHOWING,      //显示中
        CLOSED       //已退出
    }

    /**
     * Set when show queues a transaction and cleared in onDismiss, so repeated show calls before
     * dismissal do not add the fragment again.
     */
    private var pending: Boolean = false


    private var tag: String? = null

    private val lock = Object()
    private var state: State = DialogQuickChangeEvn.State.CREATED

    /**
     * Refilled from the "data" argument on every buildDialog call; the adapter callback indexes
     * into it by position.
     */
    private val items: MutableList<QuickUrlEntity> = ArrayList()

    private fun buildDialog(): Dialog {
        val dialog = Dialog(activity!!, R.style.select_dialog)
        // Cleared first so a rebuilt dialog does not append the same entries twice; a missing
        // argument leaves the list empty.
        items.clear()
        items.addAll(arguments?.getParcelableArrayList("data") ?: ArrayList())
        val rootView: View? = activity?.layoutInflater?.inflate(R.layout.dlg_select_list, null)
        if (rootView != null) {
            dialog.setContentView(rootView)
            setupViews(rootView)
        }
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setLayout(SysUtils.getWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCanceledOnTouchOutside(true)
        isCancelable = true
        return dialog
    }

    private fun setupViews(rootView: View) {
        val tv = rootView.findViewById<View>(R.id.tv_cancel)
        tv.setOnClickListener {
            dismiss()
        }
        val rv = rootView.findViewById<RecyclerView>(R.id.rv)
        // Four or more items switch to a two-column grid, so 5 items take 3 rows, while 3 items
        // stay in a single column.
        rv.layoutManager = if (items.size >= 4) GridLayoutManager(rootView.context, 2) else LinearLayoutManager(rootView.context)
        rv.adapter = AdpQuickChangeEvnDialog(items) {
            // The adapter reports the clicked position, which is mapped back to the entity before
            // the dialog closes; nothing is reported if the listener has already been cleared.
            listener?.invoke(items[it])
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        state = DialogQuickChangeEvn.State.SHOWING
        return buildDialog()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Only dismisses when the window is still visible, which is the case when the dismissal
        // did not come from the dialog closing itself.
        if (this.dialog != null && this.dialog!!.isShowing)
            synchronized(lock) {
                this.dismissAllowingStateLoss()
            }
        state = DialogQuickChangeEvn.State.CLOSED
        pending = false
        // The dismiss callback runs once, then both callbacks are dropped so a later dismissal
        // reports nothing.
        dismissListener?.invoke()
        dismissListener = null
        listener = null
        super.onDismiss(dialog)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The tag argument is replaced by the simple class name, which also overrides any value
        // set through setDialogTag.
        this.tag = DialogQuickChangeEvn::class.java.simpleName
        if ((state != DialogQuickChangeEvn.State.OPENED ||
                state != DialogQuickChangeEvn.State.SHOWING) && !pending) {
            pending = true
            synchronized(lock) {
                val ft = manager.beginTransaction()
                // The fragment is added only when it is not attached and no fragment with the same
                // tag exists, but the transaction is committed in either case.
                if (!isAdded && manager.findFragmentByTag(this.tag) == null)
                    ft.add(this, this.tag)
                ft.commitAllowingStateLoss()
                state = DialogQuickChangeEvn.State.OPENED
            }
        }
    }


    fun getDialogTag(): String? {
        return tag
    }

    fun setDialogTag(tag: String?) {
        this.tag = tag
    }
}
