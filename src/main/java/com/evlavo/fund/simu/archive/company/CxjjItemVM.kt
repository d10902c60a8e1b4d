/*
 * Row view model for one CxjjData.Item. It picks the row's value and title text from item.isNew,
 * and on click opens a product detail page whose ProductRouter type is chosen from the item's
 * getCpfl() code.
 */
package com.evlavo.fund.simu.archive.company

import android.view.View
import com.evlavo.fund.base.vm.BaseViewModel
import com.evlavo.fund.base.vm.TypedViewModelHolder
import com.evlavo.fund.simu.ProductRouter
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.CxjjData

class CxjjItemVM constructor(
    viewModel: BaseViewModel<SimuRequests>,
    val item: CxjjData.Item
) :
    TypedViewModelHolder<BaseViewModel<SimuRequests>>(viewModel) {

    /**
     * New items show getJzrq() as the value; others show getJjjz(), and getJzrq() moves into the
     * title instead.
     */
    val dateValue = if (item.isNew) item.getJzrq() else item.getJjjz()

    val titleText = if (item.isNew) "成立时间" else "净值(${item.getJzrq()})"

    val clickListener: View.OnClickListener = object : View.OnClickListener {

        override fun onClick(v: View) {
            // Only the codes "1", "4" and "6" navigate, and any other code or null makes the click
            // do nothing. For those codes getJjdm() must be non-null, since !! throws otherwise.
            when (item.getCpfl()) {
                "1" -> {
                    ProductRouter.openProductDetail(
                        v.context,
                        ProductRouter.ProductType.PROD_FIXED,
                        item.getJjdm()!!,
                        item.getJjjc(),
                        0
                    )
                }

                "4" -> {
                    ProductRouter.openProductDetail(
                        v.context,
                        ProductRouter.ProductType.PROD_SM,
                        item.getJjdm()!!,
                        item.getJjjc(),
                        0
                    )
                }

                "6" -> {
                    ProductRouter.openProductDetail(
                        v.context,
                        ProductRouter.ProductType.PROD_STOCK,
                        item.getJjdm()!!,
                        item.getJjjc(),
                        0
                    )
                }
            }
        }
    }
}
