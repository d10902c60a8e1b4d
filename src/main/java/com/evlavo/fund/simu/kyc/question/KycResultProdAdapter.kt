/*
 * Adapts a list of fund results for display, one row per fund showing its name and risk-level
 * memo. BaseListAdapter receives the list, isExpand and maxCount unchanged. It asks createItemView
 * for each row view and createViewHolder for its holder, which first binds the two TextViews and
 * then fills them from a FundEntity.
 */
package com.evlavo.fund.simu.kyc.question

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.widget.BaseListAdapter
import com.evlavo.fund.user.entity.RiskFundResultEntity
import com.evlavo.lib.adp.BaseViewHolder

class KycResultProdAdapter(
    context: Context?, listData: MutableList<RiskFundResultEntity.FundEntity?>?, isExpand: Boolean,
    maxCount: Int
) : BaseListAdapter<RiskFundResultEntity.FundEntity?>(context, listData, isExpand, maxCount) {

    override fun createItemView(viewType: Int, group: ViewGroup?): View {
        // With a null parent, the layout_* attributes on the item layout's root are not applied.
        return mInflater.inflate(R.layout.item_kyc_result_prod_layout,null);
    }

    override fun createViewHolder(): BaseViewHolder<RiskFundResultEntity.FundEntity?>? {
        return ProdViewHolder()
    }

    class ProdViewHolder : BaseViewHolder< RiskFundResultEntity.FundEntity?>() {
        private lateinit var mTvFundName: TextView
        private lateinit var mTvRiskLevel: TextView
        /**
         * The lateinit fields are set here, so this must run before bindData; otherwise reading
         * them throws UninitializedPropertyAccessException.
         */
        override fun bindViews(root: View, position: Int) {
            mTvFundName = root.findViewById<TextView>(R.id.tv_kyc_result_prodname)
            mTvRiskLevel = root.findViewById<TextView>(R.id.tv_kyc_result_prodlevel)
        }

        override fun bindData(entity: RiskFundResultEntity.FundEntity?, selected: Boolean) {
            // A null entity leaves both TextViews holding whatever text they already show.
            entity?.apply {
                mTvFundName.text = FormatUtils.orDefault(fundName, 0, "--")
                mTvRiskLevel.text = FormatUtils.orDefault(fundRiskLevelMemo, 0, "--")
            }
        }
    }
}
