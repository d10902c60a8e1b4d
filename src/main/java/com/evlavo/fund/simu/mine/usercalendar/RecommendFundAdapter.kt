/*
 * Binds recommended-fund rows and handles their favourite checkbox. ViewHolder2 fills the texts,
 * styling the second value by cpfl, and stores each item in its checkbox's tag with the adapter as
 * the click listener. onClick reads that tag and calls ProductRouter.addToOptional to add or
 * remove the fund. On success it writes isFav back to the item, so a rebound row shows the new
 * state.
 */
package com.evlavo.fund.simu.mine.usercalendar

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.ProductRouter
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmRecommendFundBody
import com.evlavo.lib.adp.AdapterProvider
import com.evlavo.lib.adp.BaseViewHolder
import com.evlavo.lib.utils.StringUtils

class RecommendFundAdapter(val context: Context?, list: List<SmRecommendFundBody.Item>?) : AdapterProvider<SmRecommendFundBody.Item>(context, list), View.OnClickListener {

    override fun createItemView(pos: Int, parent: ViewGroup?): View {
        return mInflater.inflate(R.layout.item_sm_hot_recommned_fund_layout, null)
    }

    override fun createViewHolder(): BaseViewHolder<SmRecommendFundBody.Item> {
        return ViewHolder2()
    }

    /**
     * The checkbox has already toggled when this runs, so unchecked means removal (mode 0) and
     * checked means adding (mode 1); cpfl "4", "1" and "6" map to type codes "2", "4" and "3", and
     * any other cpfl leaves b false.
     */
    override fun onClick(v: View?) {
        if (v is CheckBox) {
            val rec = v.tag as SmRecommendFundBody.Item
            if (!StringUtils.isEmpty(rec.cpfl)){
                var b = false
                val isFixedNet = TextUtils.equals("4", rec.cpfl)
                val isBankCoin = TextUtils.equals("1", rec.cpfl)
                val isCapitalShares = TextUtils.equals("6", rec.cpfl)
                if (!v.isChecked) {
                    if (isFixedNet) {
                        b = ProductRouter.addToOptional(rec.jjdm, 0, "2", rec.jjjc, "")
                    } else if (isBankCoin){
                        b = ProductRouter.addToOptional(rec.jjdm, 0, "4", rec.jjjc, "固定收益")
                    }else if (isCapitalShares){
                        b = ProductRouter.addToOptional(rec.jjdm, 0, "3", rec.jjjc, "私募股权")
                    }
                    // isFav changes only on success, but the box stays unchecked either way.
                    if (b) {
                        rec.isFav=0.toString()
                    }
                    v.isChecked = false

                } else {
                    if (isFixedNet) {
                        b = ProductRouter.addToOptional(rec.jjdm, 1, "2", rec.jjjc, "")
                    } else if (isBankCoin){
                        b = ProductRouter.addToOptional(rec.jjdm, 1, "4", rec.jjjc, "固定收益")
                    }else if (isCapitalShares){
                        b = ProductRouter.addToOptional(rec.jjdm, 1, "3", rec.jjjc, "私募股权")
                    }
                    if (b) {
                        rec.isFav=1.toString()
                    }
                    // stays checked only when adding succeeded
                    v.isChecked = b
                }
            }
        }
    }

    inner class ViewHolder2 : BaseViewHolder<SmRecommendFundBody.Item>() {
        private lateinit var tvTitle: TextView
        private lateinit var tvType: TextView
        private lateinit var tvDesc1: TextView
        private lateinit var tvValue1: TextView
        private lateinit var tvDesc2: TextView
        private lateinit var tvValue2: TextView
        private lateinit var cbCollect: CheckBox
        override fun initView(itemView: View, pos: Int) {
            tvTitle = itemView.findViewById(R.id.tv_title)
            tvType = itemView.findViewById(R.id.tv_type)
            tvDesc1 = itemView.findViewById(R.id.tv_desc1)
            tvValue1 = itemView.findViewById(R.id.tv_value1)
            tvDesc2 = itemView.findViewById(R.id.tv_desc2)
            tvValue2 = itemView.findViewById(R.id.tv_value2)
            cbCollect = itemView.findViewById(R.id.cb_collect)

        }

        /**
         * Each branch sets textSize explicitly because recycled views keep the size from their
         * previous row; context!! throws if the adapter was built with a null context.
         */
        override fun bindData(data: SmRecommendFundBody.Item, selectedFlag: Boolean) {
            tvTitle.text = FormatUtils.valueOrDefault(data.jjjc, 0, "--")
            tvType.text = "(" + FormatUtils.valueOrDefault(data.jjfl, 0, "--") + ")"
            tvDesc1.text = FormatUtils.valueOrDefault(data.title1, 0, "--")
            tvValue1.text = FormatUtils.valueOrDefault(data.value1, 0, "--")
            when (data.cpfl) {
                "6" -> {
                    tvDesc2.text = data.title2 + ":"
                    tvValue2.textSize = 14F
                    tvValue2.setTextColor(ContextCompat.getColor(context!!, R.color.cl_262626))
                    tvValue2.text = FormatUtils.valueOrDefault(data.value2, 0, "--")
                }
                "1" -> {
                    tvDesc2.text = data.title2
                    tvValue2.textSize = 14F
                    tvValue2.setTextColor(ContextCompat.getColor(context!!, R.color.cl_ff5736))
                    // An empty value2 shows "--"; otherwise "%" is appended to the raw value.
                    if (TextUtils.isEmpty(data.value2)){
                        tvValue2.text =  "--"
                    }else{
                        tvValue2.text = data.value2+"%"
                    }
                }
                else -> {
                    // With no title2, a fixed label is shown in larger red text and the
                    // description is cleared; otherwise value2 goes through
                    // FormatUtils.setPercentText.
                    if (TextUtils.isEmpty(data.title2)){
                        tvValue2.textSize = 18F
                        tvValue2.setTextColor(ContextCompat.getColor(context!!, R.color.cl_ff5736))
                        tvValue2.text =  "新品首发"
                        tvDesc2.text =""
                    }else{
                        tvDesc2.text = data.title2
                        tvValue2.textSize = 14F
                        FormatUtils.setPercentText(tvValue2, data.value2)
                    }


                }
            }
            // Only isFav "1" shows as checked; null or any other value leaves it unchecked.
            cbCollect.isChecked = TextUtils.equals("1", data.isFav)
            // The tag lets the shared onClick find which item this checkbox belongs to.
            cbCollect.tag = data
            cbCollect.setOnClickListener(this@RecommendFundAdapter)


        }
    }

}
