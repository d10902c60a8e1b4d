/*
 * Adapter that fills one row per NetWorthBean with its type text, name text and a star rating, and
 * routes two row gestures to the listeners passed in. Each FundBasicInfoHolder looks up its views
 * once in initView and then rebinds them in bindData. A tap on the delete icon reports the row
 * position to deleteListener. A tap on the name reaches fundClickListener only when the displayed
 * name is cut off, passing the full name so it can be shown elsewhere.
 */
package com.evlavo.fund.simu.pk

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import com.evlavo.fund.base.entity.NetWorthBean
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.R
import com.evlavo.lib.adp.AdapterProvider
import com.evlavo.lib.adp.BaseViewHolder
import com.evlavo.lib.utils.NumberUtils

class FundBasicInfoAdapter(val context: Context?, list: List<NetWorthBean>?, val fundClickListener: OnPkItemActionListener?, val deleteListener: DeleteClickListener?) : AdapterProvider<NetWorthBean>(context, list) {
    override fun createItemView(viewType: Int, group: ViewGroup?): View {
        // The row is inflated with no parent, so any layout parameters on the root of the layout
        // file are not applied.
        return mInflater.inflate(R.layout.item_sm_pk_funds_basic_info_layout, null)
    }

    override fun createViewHolder(): BaseViewHolder<NetWorthBean> {
        return FundBasicInfoHolder()
    }

    /**
     * Checks only the last laid-out line: a positive ellipsis count there means the text did not
     * fit. A null view gives false.
     */
    private fun isViewEllipsized(view: TextView?): Boolean {
        if (view != null) {
            val lineCount = view.layout.lineCount
            if (lineCount > 0) {
                val ellipsisCount = view.layout.getEllipsisCount(lineCount - 1)
                return ellipsisCount > 0
            }
        }
        return false
    }

    inner class FundBasicInfoHolder : BaseViewHolder<NetWorthBean>(), View.OnClickListener {
        private lateinit var typeView: TextView
        private lateinit var nameView: TextView
        private lateinit var ratingBar: RatingBar
        private lateinit var deleteView: ImageView
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.tv_fund_name -> {
                    val bean = v?.tag
                    val name = (bean as? NetWorthBean)?.jjmc
                    // Only a truncated name triggers the action, with action code 3, the view, the
                    // row position and the full name taken from the bound bean.
                    if (isViewEllipsized(nameView)) {
                        fundClickListener?.onItemAction(v, mPosition, 3, name)
                    }
                }
            }
        }

        override fun initView(root: View, position: Int) {
            typeView = root.findViewById(R.id.tv_fund_type)
            nameView = root.findViewById(R.id.tv_fund_name)
            ratingBar = root.findViewById(R.id.rate_pk)
            deleteView = root.findViewById(R.id.iv_pk_delete)
            nameView.setOnClickListener(this)
            deleteView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Reads mPosition when the tap happens rather than when initView runs.
                    deleteListener?.onDelete(mPosition)
                }
            })
        }

        override fun bindData(bean: NetWorthBean?, visible: Boolean) {
            typeView.text = FormatUtils.formatText(bean?.jjfl, 0, "--")
            nameView.text = FormatUtils.formatText(bean?.jjmc, 0, "--")
            // The rating is parsed from jjfl2, and 0f is used when that value is missing or cannot
            // be parsed.
            ratingBar.rating = NumberUtils.parseGroupedFloat(bean?.jjfl2, 0f)
            // The bean is stored on the name view so onClick can get back to the name without
            // holding onto the row's data separately.
            nameView.tag = bean
        }
    }
}
