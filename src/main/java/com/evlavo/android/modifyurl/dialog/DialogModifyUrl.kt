/*
 * Bottom-anchored dialog fragment that lists CustUrlEntity choices, passes the tapped entry to a
 * callback and then closes. create() puts the list into the arguments bundle but keeps the item
 * and dismiss callbacks in companion fields shared by every instance, so the most recent create()
 * wins. show() adds the fragment once, onCreateDialog builds the window from the arguments, and
 * onDismiss fires and clears the callbacks and resets the flags so the dialog can be shown again.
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
import com.evlavo.fund.setting.UrlEntity as CustUrlEntity
import com.evlavo.lib.utils.SysUtils

class DialogModifyUrl : DialogFragment() {

    companion object {
        /**
         * This field is static, so every instance sees it, any later create() call overwrites it
         * and onDismiss sets it to null.
         */
        private var itemListener: ((CustUrlEntity) -> Unit)? = null

        private var dismissListener: (() -> Unit)? = null

        fun create(
            list: List<CustUrlEntity>,
            listener: (CustUrlEntity) -> Unit,
            dismissListener: (() -> Unit)? = null
        ): DialogModifyUrl {

            return DialogModifyUrl().also {
                // putParcelableArrayList needs an ArrayList, so the list is copied into one, and
                // its entries go through Parcelable.
                it.arguments = Bundle().apply { putParcelableArrayList("data", ArrayList(list)) }
                Companion.itemListener = listener
                Companion.dismissListener = dismissListener
            }
        }
    }

    var dialogTag: String? = null
    private var showRequested = false
    private val lock: Any = Any()
    private val urlList: MutableList<CustUrlEntity> = ArrayList()

    /**
     * The state moves to OPENED in show(), to SHOWING in onCreateDialog and to CLOSED in
     * onDismiss.
     */
    private var state: DialogState = DialogState.CREATED

    enum class DialogState {
        CREATED,
        OPENED,
        SHOWING,
        CLOSED,
    }

    //region create dialog and show
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        state = DialogState.SHOWING
        return createDialog()
    }

    private fun createDialog(): Dialog {
        // activity!! throws if the fragment is not attached when the dialog is built.
        val mDialog = Dialog(activity!!, R.style.select_dialog)
        // The list is cleared first, so rebuilding the dialog reloads it from the arguments
        // without duplicating entries.
        urlList.clear()
        val parcelableArrayList = arguments?.getParcelableArrayList<CustUrlEntity>("data")
        urlList.addAll(parcelableArrayList ?: ArrayList())
        val inflate = activity?.layoutInflater?.inflate(R.layout.dlg_select_list, null)
        if (null != inflate) {
            mDialog.setContentView(inflate)
            initViews(inflate)
        }
        mDialog.window?.setGravity(Gravity.BOTTOM)
        // The dialog takes the full screen width and the height of its content, and the gravity
        // above pins it to the bottom.
        mDialog.window?.setLayout((SysUtils.getWidth(context)), ViewGroup.LayoutParams.WRAP_CONTENT)
        mDialog.setCanceledOnTouchOutside(true)
        isCancelable = true

        return mDialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // It dismisses again only while the window still shows, so a dialog that is already
        // closing is not dismissed twice.
        if (this.dialog?.isShowing == true) {
            synchronized(lock) { dismissAllowingStateLoss() }
        }
        this.state = DialogState.CLOSED
        this.showRequested = false
        dismissListener?.invoke()
        // Both callbacks are cleared after the dismiss callback runs, so the next showing needs a
        // fresh create() call to have any.
        dismissListener = null
        itemListener = null
        super.onDismiss(dialog)
    }

    private fun initViews(view: View) {
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        val rv = view.findViewById<RecyclerView>(R.id.rv)
        // Four or more entries use a two-column grid, so 5 items fill three rows; fewer entries
        // stay one per row.
        if (urlList.size >= 4) {
            rv.layoutManager = GridLayoutManager(view.context, 2)
        } else {
            rv.layoutManager = LinearLayoutManager(view.context)
        }
        // The entry reaches the callback before dismiss(), and dismiss() leads to onDismiss, which
        // nulls the listeners, so these steps must stay in this order.
        rv.adapter = AdpModifyUrlDialog(urlList) { pos ->
            itemListener?.invoke(urlList[pos])
            dismiss()
        }
    }

    fun onReady() {

    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The tag is always the class name and the tag argument is ignored, so the check below
        // finds any DialogModifyUrl already in the manager.
        dialogTag = DialogModifyUrl::class.java.simpleName
        // showRequested stays true until onDismiss resets it, so a second show() before dismissal
        // returns here.
        if ((state == DialogState.OPENED && state == DialogState.SHOWING) || showRequested) return
        showRequested = true

        synchronized(lock) {
            val transaction = manager.beginTransaction()
            if (!isAdded && manager.findFragmentByTag(dialogTag) == null) {
                transaction.add(this, dialogTag)
            }
            // commitAllowingStateLoss does not throw when the activity's state is already saved,
            // though the add may then be lost on restore.
            transaction.commitAllowingStateLoss()
            this.state = DialogState.OPENED
        }
    }
    //endregion

}
