/*
 * Lists the customers a saved combination is shared with, reading them from the server into
 * `users` behind a `BaseAdapter`. The list is read again after a share is withdrawn and after the
 * add page returns OK. Withdrawing runs from a row through a confirming dialog, whose callback
 * sends the cancel request with the customer and group ids it gives back.
 */
package com.evlavo.fund.simu.combination.share

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.net.util.HandleErrorMgr
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SmGroupShareUserBody
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.AppLog

/**
 * 组合共享设置: the customers a saved combination is shared with (IT_ID the combination id, IT_VALUE_1
 * its name, as the combination detail's share menu passes them). A row's "取消共享" asks through
 * [SmGroupShareUserDlg] and then withdraws the share; "添加客户" opens [FragSmGroupShareUserAdd] and the
 * list is read again when it returns.
 */
class FragSmGroupShareSettings : AbsHbFrag(), View.OnClickListener, SmGroupShareUserDlg.OnConfirmListener {

    private var combId: String? = null
    private var combName: String? = null
    private val users = mutableListOf<SmGroupShareUserBody.Item>()
    private val adapter = UserAdapter()

    override fun getLayoutId(): Int = R.layout.frag_sm_group_share_settings_layout

    override fun initView(contentView: View?, savedInstanceState: Bundle?) {
        combId = arguments?.getString("IT_ID")
        combName = arguments?.getString("IT_VALUE_1")
        // The adapter is attached before `initData` loads, so an empty list shows until the first
        // reply.
        requireView().requireViewById<ListView>(R.id.lv_share_user).adapter = adapter
        requireView().requireViewById<View>(R.id.tv_add_share_user).setOnClickListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        loadUsers()
    }

    private fun loadUsers() {
        // Only page "1" is asked, with up to 100 customers.
        showLoadingMsg("加载中...", false, false)
        SimuRequests.getGroupShareUsers(UserCache.getCurrentUser().hboneNo, UserCache.getUserInf()?.mobile, combId,
            "1", PAGE_SIZE.toString(), REQ_LIST, IReqNetFinished { result ->
                if (activity == null) return@IReqNetFinished
                // Called on every reply, before the success and failure branches.
                showLoadingDialog(null, 0)
                if (result.isSuccess && result.mData != null) {
                    // A successful reply replaces the whole list. The empty-state text shows only
                    // when the list comes back empty.
                    users.clear()
                    (result.mData as SmGroupShareUserBody).dataList?.let { users.addAll(it) }
                    adapter.notifyDataSetChanged()
                    requireView().requireViewById<TextView>(R.id.tv_share_user_empty).visibility =
                        if (users.isEmpty()) View.VISIBLE else View.GONE
                } else {
                    // On failure the previous list stays on screen.
                    HandleErrorMgr.handTradeErr(result.mErr, true)
                }
            })
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.tv_add_share_user) {
            // The combination id is passed on, and the result comes back under `REQ_ADD`.
            RouterHelper.launchFrag(this, "/sm/FragSmGroupShareUserAdd", BundleBuilder.of("添加客户", "IT_ID", combId), REQ_ADD)
        }
    }

    private fun askCancel(item: SmGroupShareUserBody.Item) {
        // The dialog gets the customer's name and id and the combination's name and id. It hands
        // the customer and group ids back to `onShareCancelConfirmed`.
        val dlg = SmGroupShareUserDlg.newInstance(BundleBuilder.of("", "IT_VALUE_1", item.name ?: "--",
            "IT_VALUE_2", item.custHbone, "IT_VALUE_3", combName ?: "--", "IT_VALUE_4", combId))
        dlg.setListener(this)
        dlg.show(childFragmentManager, "cancelShare")
    }

    /**
     * Runs only after the user confirms in the dialog. A successful cancel reloads the list, so
     * the withdrawn customer drops out.
     */
    override fun onShareCancelConfirmed(custHbone: String?, groupId: String?) {
        SimuRequests.operateShareCustomer(UserCache.getCurrentUser().hboneNo, UserCache.getUserInf()?.mobile,
            custHbone, groupId, TYPE_CANCEL, "", REQ_CANCEL, IReqNetFinished { result ->
                if (activity == null) return@IReqNetFinished
                if (result.isSuccess) {
                    AppLog.showToast("已取消共享")
                    loadUsers()
                } else {
                    HandleErrorMgr.handTradeErr(result.mErr, true)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list is reloaded only when the add page returns `RESULT_OK`; a cancelled add leaves
        // it as it was.
        if (requestCode == REQ_ADD && resultCode == Activity.RESULT_OK) {
            loadUsers()
        }
    }

    private inner class UserAdapter : BaseAdapter() {
        override fun getCount(): Int = users.size

        override fun getItem(position: Int): SmGroupShareUserBody.Item = users[position]

        override fun getItemId(position: Int): Long = position.toLong()

        /**
         * A recycled row view is reused. Its cancel listener is set again on every bind, so it
         * always acts on the row's current customer.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val v = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.item_sm_group_share_user_layout, parent, false)
            val item = getItem(position)
            v.requireViewById<TextView>(R.id.tv_share_user_name).text = item.name ?: "--"
            v.requireViewById<View>(R.id.tv_share_user_cancel).setOnClickListener { askCancel(item) }
            return v
        }
    }

    companion object {
        private const val REQ_LIST = 1
        private const val REQ_CANCEL = 2
        private const val REQ_ADD = 3
        private const val PAGE_SIZE = 100
        /** The operate request's type for withdrawing a share (adding one sends "1"). */
        private const val TYPE_CANCEL = "0"
    }
}
