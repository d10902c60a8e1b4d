/*
 * Binds a list of subscription entries to rows that show a name, a description and a subscribe
 * button. The button's text, color and background all switch on isSubscribe. bindViews caches the
 * row's views and bindData fills them, so bindData assumes the cache is already set. Tapping the
 * button does not change the entry; it posts the entry on an event bus for some other part of the
 * app to handle.
 */
package com.evlavo.fund.simu.college

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SubscribeList
import com.evlavo.lib.adp.AdapterProvider
import com.evlavo.lib.adp.BaseViewHolder
import com.evlavo.lib.utils.DebouncedClickListener

class SubscribeAdapter(val context: Context?,
        data: List<SubscribeList.Subscribe?>?) : AdapterProvider<SubscribeList.Subscribe>(context, data) {

    override fun createItemView(viewType: Int, parent: ViewGroup?): View {
        val view: View = mInflater.inflate(R.layout.item_sm_college_subscribe_layout, null)
        return view
    }

    override fun createViewHolder(): BaseViewHolder<SubscribeList.Subscribe> {
        return SubscribeViewHolder()
    }

    inner class SubscribeViewHolder : BaseViewHolder<SubscribeList.Subscribe>() {
        /*** 名称*/
        private var nameView: TextView? = null

        /*** 描述*/
        private var descView: TextView? = null


        /** 订阅 */
        private var subscribeView: TextView? = null


        override fun bindViews(view: View?, position: Int) {
            nameView = view?.findViewById(R.id.tv_name)
            descView = view?.findViewById(R.id.tv_desc)
            subscribeView = view?.findViewById(R.id.tv_subscribe)
        }

        override fun bindData(subscribe: SubscribeList.Subscribe?, isReuse: Boolean) {
            // Returns early and leaves whatever a reused row already shows.
            if (subscribe == null || context == null) return
            nameView?.text = FormatUtils.formatOrDefault(subscribe.name, 0, "--")
            descView?.text = FormatUtils.formatOrDefault(subscribe.describe, 0, "--")
            // When isSubscribe is true, the button uses the subscribed string, the fd_btn_org_text
            // color and bg_subscribe; otherwise it uses subscribe_add, white text and
            // bg_character_attention_add.
            subscribeView?.text = context.getString(if (subscribe.isSubscribe) R.string.subscribed else R.string.subscribe_add)
            subscribeView?.setTextColor(ContextCompat.getColor(context, if (subscribe.isSubscribe) R.color.fd_btn_org_text else R.color.white))
            subscribeView?.setBackgroundResource(if (subscribe.isSubscribe) R.drawable.bg_subscribe else R.drawable.bg_character_attention_add)
            // A new listener is created on every bind, so a reused row posts its current entry
            // rather than one it showed earlier.
            subscribeView?.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View) {
                    // The entry is posted unchanged; the row reflects a new subscription state
                    // only after the data changes and the row is bound again.
                    EventBus.getInstance().with("BUS_KEY_SM_COLLEGE_SUBJECT_ITEM", SubscribeList.Subscribe::class.java).postValue(subscribe)
                }
            })
        }

    }
}
