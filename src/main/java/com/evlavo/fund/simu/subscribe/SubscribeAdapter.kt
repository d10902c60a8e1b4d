/*
 * Lists subscription columns, each with a category header and an on/off switch. Tapping the switch
 * sends an update request, and the new state is stored only after the server reports success. The
 * list must be in group order, because bindData compares each item's typeName with the previous
 * item's to decide whether to show the header. The click listener is created anew on every bind.
 * It captures the item, a local checked flag and a DialogManager that shows a loading dialog until
 * the response arrives.
 */
package com.evlavo.fund.simu.subscribe

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ToggleButton
import com.evlavo.dialog.DialogManager
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.net.util.HandleErrorMgr
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SubscribeItem
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.adp.AdapterProvider
import com.evlavo.lib.adp.BaseViewHolder
import com.evlavo.lib.utils.StringUtils

class SubscribeAdapter(cx: Context?, items: List<SubscribeItem>)
    : AdapterProvider<SubscribeItem>(cx, items) {

    /**
     * Kept as a property because the nested listener and callback use it to show and dismiss the
     * loading dialog.
     */
    private val mContext = cx

    override fun createView(position: Int, p: ViewGroup): View {
        return mInflater.inflate(R.layout.item_my_subscribe, null)
    }

    override fun createViewHolder(): BaseViewHolder<SubscribeItem>? {
        return SubscribeViewHolder()
    }

    inner class SubscribeViewHolder : BaseViewHolder<SubscribeItem>() {

        private lateinit var tvCategory: TextView
        private lateinit var tvName: TextView
        private lateinit var switchView: ToggleButton

        override fun initView(root: View, viewType: Int) {
            tvCategory = root.findViewById(R.id.tv_category)!!
            tvName = root.findViewById(R.id.tv_name)!!
            switchView = root.findViewById(R.id.switch_subscribe)!!
        }

        override fun bindData(item: SubscribeItem, isScrolling: Boolean) {
            // The position comes from an equality lookup in mItems, not from the bind position, so
            // the header decision follows the item's place in that list.
            val index = mItems.indexOf(item)
            val previousData: SubscribeItem? = if (index > 0) mItems[index-1] else null
            // 与上一项同类别时隐藏类别标题
            if (index == 0 || !StringUtils.isEqual(previousData?.typeName, item.typeName)) {
                tvCategory.visibility = View.VISIBLE
                tvCategory.text = item.typeName
            } else {
                tvCategory.visibility = View.GONE
            }
            tvName.text = item.columnName
            val status = item.status
            // A status of "1" means subscribed, and the switch shows on; any other value shows it
            // off.
            switchView.isChecked = StringUtils.isEqual(status, "1")

            // The listener captures this as the last confirmed state. The request asks for the
            // opposite: "0" when it is on and "1" when it is off.
            var checked = switchView.isChecked
            switchView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    val dialog = DialogManager()
                    dialog.showDialog(mContext, DialogManager.Builder(mContext?.getString(R.string.loading), true, true), 0)
                    val cellphone = if (UserCache.getUserInf() == null) "" else UserCache.getUserInf().mobile
                    SimuRequests.subOperation(UserCache.getCurrentUser().hboneNo, cellphone, "update", item.typeId, item.columnId
                            , if (checked) "0" else "1", 0, object : IReqNetFinished {
                        override fun onReqNetFinished(result: ReqResult<ReqNetOpt>?) {
                            if (null != mContext) {
                                // Only a success flips checked, writes the new status back into
                                // the item so a later rebind shows it, and sets the switch. A
                                // failure is passed to the trade error handler instead.
                                if (result!!.isSuccess) {
                                    checked = ! checked
                                    item.status = if (checked) "1" else "0"
                                    switchView.isChecked = checked
                                } else {
                                    HandleErrorMgr.handTradeErr(result.mErr, true)
                                }
                                // The loading dialog is dismissed after either outcome.
                                dialog.dismissAll(mContext)
                            }

                        }
                    })
                }
            })
        }

    }
}
