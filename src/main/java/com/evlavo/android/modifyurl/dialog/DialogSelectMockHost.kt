/*
 * Shows a bottom-anchored, cancelable list of HostEntity items with one host name marked as
 * selected, scrolls to that host, and reports the tapped entry to a callback supplied by the
 * caller. newInstance puts the list and the selected name into the fragment arguments and keeps
 * the callbacks in companion fields shared by all instances. show adds the fragment with a commit
 * that tolerates state loss. onCreateDialog reads the arguments back and builds the views, and
 * onDismiss notifies and then clears the callbacks.
 */
package com.evlavo.android.modifyurl.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.android.modifyurl.R
import com.evlavo.android.modifyurl.entity.HostEntity
import com.evlavo.lib.utils.SysUtils

class DialogSelectMockHost : DialogFragment() {
    companion object Factory {
        /**
         * Shared by every instance: the last newInstance call wins, and onDismiss resets both
         * callbacks to null.
         */
        private var listener: ((HostEntity) -> Unit)? = null
        private var dismissListener: (() -> Unit)? = null;
        fun newInstance(
            list: List<HostEntity>,
            selectHost: String,
            listener: (HostEntity) -> Unit,
            dismissListener: (() -> Unit)? = null): DialogSelectMockHost {
            val dialogFragment = DialogSelectMockHost()
            val bundle = Bundle()
            bundle.putParcelableArrayList("data", ArrayList(list))
            // The selected name is handed to the adapter for marking and is also used to pick the
            // initial scroll position.
            bundle.putString("select", selectHost)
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
     * dismissal do not add the fragment twice.
     */
    private var pending: Boolean = false


    private var tag: String? = null

    private val lock = Object()
    private var state: State = DialogSelectMockHost.State.CREATED

    private val items: MutableList<HostEntity> = ArrayList()
    /**
     * An empty value means no host is matched and the list is not scrolled.
     */
    private var selectedHost: String = ""

    private fun buildDialog(): Dialog {
        val dialog = Dialog(activity!!, R.style.select_dialog)
        // Cleared first so rebuilding the dialog does not duplicate entries; a missing "data"
        // argument leaves the list empty.
        items.clear()
        items.addAll(arguments?.getParcelableArrayList("data") ?: ArrayList())
        // A missing "select" argument falls back to the empty string, which disables the scroll
        // step in setupViews.
        selectedHost = arguments?.getString("select") ?: ""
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
        rv.adapter = AdpSelectMockHost(items, selectedHost) {
            // The clicked position is mapped back to its HostEntity before the dialog closes;
            // nothing is reported if the listener was already cleared.
            listener?.invoke(items[it])
            dismiss()
        }
        if (!TextUtils.isEmpty(selectedHost)) {
            // Starts at 0, so when no host matches the selected name the list scrolls to the top.
            var index = 0;
            // scroll to the first host matching the selected one
            run loop@{
                // Stops at the first match: with hosts a, b, b and "b" selected, index becomes 1.
                items.forEachIndexed { i, hostEntity ->
                    if (TextUtils.equals(selectedHost, hostEntity.hostName)) {
                        index = i
                        return@loop
                    }
                }
            }
            rv.scrollToPosition(index)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        state = DialogSelectMockHost.State.SHOWING
        return buildDialog()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Only dismisses when the window is still visible, which is the case when the dismissal
        // did not come from the dialog closing itself.
        if (this.dialog != null && this.dialog!!.isShowing)
            synchronized(lock) {
                this.dismissAllowingStateLoss()
            }
        state = DialogSelectMockHost.State.CLOSED
        pending = false
        // The dismiss callback runs once; both callbacks are then dropped so later dismissals
        // report nothing.
        dismissListener?.invoke()
        dismissListener = null
        listener = null
        super.onDismiss(dialog)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The tag argument is ignored in favour of the simple class name, which also overwrites
        // any value from setDialogTag.
        this.tag = DialogSelectMockHost::class.java.simpleName
        if ((state != DialogSelectMockHost.State.OPENED ||
                state != DialogSelectMockHost.State.SHOWING) && !pending) {
            pending = true
            synchronized(lock) {
                val ft = manager.beginTransaction()
                // The fragment is added only when it is not attached and no fragment with this tag
                // exists, yet the transaction is committed either way.
                if (!isAdded && manager.findFragmentByTag(this.tag) == null)
                    ft.add(this, this.tag)
                ft.commitAllowingStateLoss()
                state = DialogSelectMockHost.State.OPENED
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
