/*
 * Binds fund items into list rows that show a name, the item's cpcl, and two title/value pairs,
 * and opens a product detail screen when a row is tapped. The base adapter is given the context,
 * list, expand flag and the constant 4. Each row is built by FundViewHolder: bindViews finds its
 * views and sets the click handler once, and bindData fills them for each item. The isNew flag
 * picks one of two layouts for the second and third pairs.
 */
package com.evlavo.fund.simu.security

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.ProductRouter
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmConstantEnum
import com.evlavo.fund.simu.entity.SmSecurityBestHorseBody
import com.evlavo.fund.simu.widget.BaseListAdapter
import com.evlavo.lib.adp.BaseViewHolder
import com.evlavo.lib.utils.StringUtils

/**
 * @说明: Best Fund
 */
class BestFundAdapter(
        val context: Context?,
        list: MutableList<SmSecurityBestHorseBody.FundItem>?,
        expand: Boolean
) : BaseListAdapter<SmSecurityBestHorseBody.FundItem>(context, list, expand, 4) {

    override fun createViewHolder(): BaseViewHolder<SmSecurityBestHorseBody.FundItem> {
        return FundViewHolder()
    }

    /**
     * The row is inflated without a parent, so group is unused and the view comes back detached.
     */
    override fun createItemView(type: Int, group: ViewGroup?): View {
        return mInflater.inflate(R.layout.item_sm_horse_best_fund_layout, null)
    }

    /**
     * The text fields are lateinit, so bindViews must run before bindData or the first access
     * throws.
     */
    inner class FundViewHolder : BaseViewHolder<SmSecurityBestHorseBody.FundItem>() {
        private lateinit var mTvFundName: TextView
        private lateinit var mTvValue1: TextView

        private lateinit var mTvTitle2: TextView
        private lateinit var mTvValue2: TextView

        private lateinit var mTvTitle3: TextView
        private lateinit var mTvValue3: TextView

        override fun bindViews(root: View, type: Int) {
            mTvFundName = root.findViewById<TextView>(R.id.tv_sm_fund_name)!!
            mTvValue1 = root.findViewById<TextView>(R.id.tv_sm_value1)!!

            mTvTitle2 = root.findViewById<TextView>(R.id.tv_sm_title2)!!
            mTvValue2 = root.findViewById<TextView>(R.id.tv_sm_value2)!!

            mTvValue3 = root.findViewById<TextView>(R.id.tv_sm_value3)!!
            mTvTitle3 = root.findViewById<TextView>(R.id.tv_sm_title3)!!

            // mItem is read when the tap happens, so the handler routes whichever item was bound
            // last; a null jjdm makes the tap do nothing.
            root.setOnClickListener {
                val jjdm = mItem.jjdm
                if (null != jjdm) {
                    val type: ProductRouter.ProductType
                    // cpcl equal to the stock code routes to PROD_STOCK, equal to the fixed code
                    // routes to PROD_FIXED, and any other value falls through to PROD_SM.
                    if (StringUtils.isEqual(SmConstantEnum.SMProductType.TYPE_STOCK.code, mItem.cpcl)) {
                        type = ProductRouter.ProductType.PROD_STOCK

                    } else if (StringUtils.isEqual(SmConstantEnum.SMProductType.TYPE_FIXED.code, mItem.cpcl)) {
                        type = ProductRouter.ProductType.PROD_FIXED

                    } else {
                        type = ProductRouter.ProductType.PROD_SM
                    }
                    ProductRouter.openProductDetail(context, type, jjdm, this.mItem.jjjc, 0)
                }
            }
        }

        override fun bindData(t: SmSecurityBestHorseBody.FundItem, selected: Boolean) {
            mTvFundName.text = FormatUtils.formatText(t.jjjc, 0, "--")
            mTvValue1.text = FormatUtils.formatText(t.cpcl, 0, "--")


            // Only an isNew of exactly "1" takes the new-product branch; null or any other value
            // shows net value and rate.
            if (TextUtils.equals(t.isNew, "1")) {
                // 新品
                mTvTitle2.setText("成立时间")
                mTvValue2.setText(FormatUtils.formatText(t.jzrq, 0, "--"))
                mTvValue3.setText("新品首发")
                // context!! throws here if the adapter was built with a null context.
                mTvValue3.setTextColor(ContextCompat.getColor(context!!, R.color.fd_rise))
                // Each branch sets title3 visibility itself, so the result never depends on what
                // was bound to this holder before.
                mTvTitle3.setVisibility(View.GONE)

            } else {
                // 老品
                mTvTitle2.setText("净值(" + FormatUtils.formatText(t.jzrq, 0, "--") + ")")
                mTvValue2.setText(FormatUtils.formatText(t.jjjz, 0, "--"))

                // Here value3 is filled by setRateText from jjzf instead of setText, and its text
                // colour is not set in this branch.
                FormatUtils.setRateText(mTvValue3, t.jjzf)
                mTvTitle3.setVisibility(View.VISIBLE)
                mTvTitle3.setText(t.zfwa)
            }
        }

    }
}
