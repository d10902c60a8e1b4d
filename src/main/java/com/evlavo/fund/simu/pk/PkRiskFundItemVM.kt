package com.evlavo.fund.simu.pk

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.base.vm.BaseModel
import com.evlavo.fund.base.vm.BaseViewModel
import com.evlavo.fund.base.vm.TypedViewModelHolder
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmPkRiskIncomeBody

/**
 * One row of the compared funds on the risk-return page (adp_pk_risk_fund_item): the product's
 * number, its name, its annual return and volatility, the colour bar of its chart point and, while
 * it is picked, its marker. A tap posts the fund on the risk-click bus, or null to unpick it.
 */
class PkRiskFundItemVM(viewModel: BaseViewModel<BaseModel>, val item: SmPkRiskIncomeBody.Item, position: Int) :
    TypedViewModelHolder<BaseViewModel<BaseModel>>(viewModel, position = position) {

    val checkedState = ObservableField<Boolean>(item.isChecked)

    /** 产品一..三, in the order the chart colours the compared funds. */
    val nameText: String = "产品" + (NUMBERS.getOrNull(position) ?: (position + 1).toString())

    val valueText: SpannableString = SpannableString(
        "年化收益 " + FormatUtils.formatRate(null, item.nhsyl) + "  年化波动 " + FormatUtils.formatRate(null, item.nhbdl))

    /** The scatter colour PkRiskIncomeVM gives the fund at this position. */
    val dividerBackgroundRes: Int = when (position) {
        0 -> R.color.cl_e36969
        1 -> R.color.cl_5878a7
        else -> R.color.cl_ff8f22
    }

    /** The same marker as the chart's float view shows for the item's type. */
    val iconDrawable: Drawable? = ContextCompat.getDrawable(viewModel.getApplication(), when (item.type) {
        1 -> R.drawable.sm_icon_map5
        2 -> R.drawable.sm_icon_map1
        else -> R.drawable.sm_icon_map4
    })

    val clickListener = View.OnClickListener {
        EventBus.getInstance().with("BUS_KEY_SM_PK_RISK_CLICK").postValue(if (checkedState.get() == true) null else item)
    }

    private companion object {
        val NUMBERS = arrayOf("一", "二", "三")
    }
}
