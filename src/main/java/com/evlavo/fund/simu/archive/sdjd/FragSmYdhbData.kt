/*
 * Shows one body of data in one of two modes, picked by dataType. Mode "1" hosts a nested
 * FragSmYdyjContainer; any other value fills the shared items list and shows it in a ListView
 * through ItemAdapter and ItemHolder. The body and type come from the fragment arguments, or from
 * a Bundle sent on the bus, and both paths go through readArguments and then renderBody.
 * renderBody calls requireView, so it can only run while the fragment's view exists, as it does
 * from onLazyLoad and from the bus observer.
 */
package com.evlavo.fund.simu.archive.sdjd

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.evlavo.component.widgets.CustomViewPager
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.frag.FragLazyLoad
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmYdhbBody
import com.evlavo.lib.adp.AdapterProvider
import com.evlavo.lib.adp.BaseViewHolder
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.ViewUtils

class FragSmYdhbData : FragLazyLoad() {
    /**
     * Replaced on every readArguments call; when null, renderBody leaves the views unchanged.
     */
    var body: SmYdhbBody? = null
    var dataType: String = "1"
    /**
     * The list the adapter shows; renderBody clears and refills this same instance on each
     * list-mode render.
     */
    var items: MutableList<SmYdhbBody.Item> = mutableListOf()


    companion object {
        fun newInstance(bundle: Bundle): FragSmYdhbData {
            val data = FragSmYdhbData()
            data.arguments = bundle
            return data
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_sm_ydhb_data_layout
    }

    /**
     * Nothing in this class assigns it, so unless it is set from outside, onInitView skips
     * setObjectForPosition.
     */
    var viewPager: CustomViewPager? = null
    override fun onInitView(view: View?, savedInstanceState: Bundle?) {
        viewPager?.setObjectForPosition(view, 1)
        // Observed with this fragment as owner; each event Bundle replaces body and dataType just
        // as the original arguments did, then redraws.
        EventBus.get().with("BUS_KEY_SM_YDHB_DATA_UPDATE", Bundle::class.java)
            .observeEvent(this, Observer<Bundle> { bundle -> applyBundle(bundle) })
    }

    override fun onLazyLoad() {
        renderBody(body)
    }

    override fun readArguments(bundle: Bundle?) {
        body = bundle?.getParcelable("IT_ENTITY")
        // A missing key falls back to month mode "1", and a missing entity leaves body null.
        dataType = bundle?.getString("IT_TYPE") ?: "1"
    }

    private fun applyBundle(args: Bundle) {
        readArguments(args)
        renderBody(body)
    }

    private fun renderBody(data: SmYdhbBody?) {
        // A null body or a null dataArray returns early, so whatever an earlier render showed
        // stays on screen.
        if (data == null) return
        val dataArray = data.dataArray ?: return

        if (TextUtils.equals("1", dataType)) {
            requireView().findViewById<FrameLayout>(R.id.lay_month_data).visibility = View.VISIBLE
            requireView().findViewById<ListView>(R.id.lv_data).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
            // Empties any adapter left by an earlier list-mode render, so stale rows don't remain
            // behind the hidden list.
            val adp = requireView().findViewById<ListView>(R.id.lv_data).adapter as? AdapterProvider<*>
            adp?.setItems(null, true)

            val args = Bundle().apply {
                putParcelable("IT_ENTITY", data)
            }
            // The fragment is put in R.id.lay_month_data through childFragmentManager, so a new
            // render replaces the old one there.
            val container = childFragmentManager.fragmentFactory
                .instantiate(activity!!.classLoader, FragSmYdyjContainer::class.java.name) as FragSmYdyjContainer
            container.arguments = args
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.lay_month_data, container)
            // commit schedules the replace rather than running it at once, so the container
            // attaches after renderBody returns.
            transaction.commit()
        } else {
            requireView().findViewById<FrameLayout>(R.id.lay_month_data).visibility = View.GONE
            // Cleared before the empty check, so an empty dataArray leaves items empty and shows
            // tv_empty instead.
            items.clear()
            if (FormatUtils.isEmpty(dataArray)) {
                requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
                requireView().findViewById<ListView>(R.id.lv_data).visibility = View.GONE
            } else {
                // Prepend a header row unless the data already starts with one
                if (!TextUtils.equals(dataArray[0].ydhb, "本基金")) {
                    // The header's third column holds data.bjjz, which ItemHolder shows through
                    // formatValue at position 0.
                    items.add(0, SmYdhbBody.Item("时间", "本基金", data.bjjz))
                }
                // For example, in type "2" a row whose ydhb and bjydhb are both empty is dropped,
                // while other types keep every row.
                if (TextUtils.equals(dataType, "2")) {
                    // Skip rows that have neither value
                    items.addAll(dataArray.filter { !(TextUtils.isEmpty(it.ydhb) && TextUtils.isEmpty(it.bjydhb)) })
                } else {
                    items.addAll(dataArray)
                }
                requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
                requireView().findViewById<ListView>(R.id.lv_data).visibility = View.VISIBLE
                // A new adapter is built on each render; passing this fragment lets it create the
                // inner ItemHolder.
                requireView().findViewById<ListView>(R.id.lv_data).adapter =
                    ItemAdapter(activity, items, this, data)

                ViewUtils.setListViewHeight(requireView().findViewById<ListView>(R.id.lv_data))
            }
        }

    }

    /**
     * Inflates each cell without a parent, and makes holders through the fragment, because
     * ItemHolder is inner and needs the fragment's activity.
     */
    class ItemAdapter(
        context: Context?,
        list: List<SmYdhbBody.Item>,
        val data: FragSmYdhbData,
        val body: SmYdhbBody
    ) : AdapterProvider<SmYdhbBody.Item>(context, list) {
        override fun createView(position: Int, parent: ViewGroup?): View {
            return mInflater.inflate(R.layout.item_sm_ydhb_data_ceil_layout, null)
        }

        override fun createHolder(): BaseViewHolder<SmYdhbBody.Item> {
            return data.ItemHolder()
        }
    }


    /**
     * Binds one row's three columns, treating position 0 as the header row.
     */
    inner class ItemHolder : BaseViewHolder<SmYdhbBody.Item>() {

        private lateinit var mLayItem: View
        private lateinit var mTvTitle1: TextView
        private lateinit var mTvTitle2: TextView
        private lateinit var mTvTitle3: TextView

        override fun initViews(root: View, position: Int) {
            mLayItem = root.findViewById<View>(R.id.lay_ceil_item)
            mTvTitle1 = root.findViewById(R.id.tv_ydhb_fund_value1)
            mTvTitle2 = root.findViewById(R.id.tv_ydhb_fund_value2)
            mTvTitle3 = root.findViewById(R.id.tv_ydhb_fund_value3)
        }

        override fun bindItem(t: SmYdhbBody.Item, isSelected: Boolean) {
            // Stripes rows by position: even rows, the header included, get cl_f5f5fa and odd rows
            // get white; activity!! throws if the fragment is detached.
            mLayItem.setBackgroundColor(
                if (mPosition % 2 == 0) ContextCompat.getColor(
                    activity!!,
                    R.color.cl_f5f5fa
                )
                else ContextCompat.getColor(activity!!, R.color.white)
            )
            // Position 0 is taken as the header whatever its content: the first two columns get
            // raw text and the third falls back to "--".
            if (mPosition == 0) {
                mTvTitle1.text = t.ydhbDate
                mTvTitle2.text = t.ydhb
                mTvTitle3.text = FormatUtils.formatValue(t.bjydhb, 0, "--")

            } else {
                val ydhbDate = t.ydhbDate
                // The "|" becomes a line break, and the part from the first "(" to the end is
                // coloured and set to size 12; for example "X|(Y)" becomes "X\n(Y)", with the span
                // covering index 2 to 5.
                if (ydhbDate != null && ydhbDate.contains("|")) {
                    val text = t.ydhbDate.replace("|", "\n")
                    SpanBuilder(text)
                        .setColor(
                            text.indexOf("("), text.length,
                            ContextCompat.getColor(activity!!, R.color.cl_fb9c16), false
                        )
                        .setSize(text.indexOf("("), text.length, 12, true)
                        .applyTo(mTvTitle1)
                } else {
                    // A date without "|" is shown as plain text, or "--" if it is empty.
                    mTvTitle1.text = FormatUtils.formatValue(t.ydhbDate, 0, "--")
                }
                // Both rate columns go through setRateText, which receives the view and the raw
                // value.
                FormatUtils.setRateText(mTvTitle2, t.ydhb)

                FormatUtils.setRateText(mTvTitle3, t.bjydhb)
            }
        }
    }

}
