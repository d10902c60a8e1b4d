/*
 * Carries out the two actions the recommendation page hands off: saving the ticked product codes
 * to the remote favourites, and ticking or clearing every row at once. It works on the adapter
 * passed in and reports the header state back through the attached view, which may be absent.
 */
package com.evlavo.fund.simu.kyc.recom

import com.evlavo.fund.base.mvp.BasePresenterImpl
import com.evlavo.fund.simu.optional.OptionalFavoriteActions

/**
 * KYC推荐产品 Presenter
 * 处理推荐产品相关的业务逻辑
 */
class SmKycRecommendPresenter : BasePresenterImpl<RecommendContract.RecommendView>(),
    RecommendContract.RecommendPresenter {

    /**
     * 保存选中的产品代码
     * @param checkedMap 已选中的产品代码映射
     */
    override fun saveSelectedCodes(checkedMap: Map<String, Boolean>?) {
        checkedMap ?: return
        // Joins the codes whose value is true with commas, in map iteration order. For example,
        // {A=true, B=false, C=true} gives "A,C".
        val jjdmBuilder = StringBuilder()
        checkedMap.entries.forEach {
            if (it.value) {
                if (jjdmBuilder.isNotEmpty()) {
                    jjdmBuilder.append(",")
                }
                jjdmBuilder.append(it.key)
            }
        }

        OptionalFavoriteActions.updateRemoteFavorite(jjdmBuilder.toString(), true)
    }

    /**
     * 应用全选操作
     * @param recommendAdapter 推荐列表适配器
     * @param selectAll 是否全选
     */
    override fun applySelectAll(recommendAdapter: AdpSmKycRecommend, selectAll: Boolean) {
        // An empty list leaves the header and all rows untouched.
        if (recommendAdapter.itemCount == 0) {
            return
        }

        // selectAll is the current state, so false means tick every row, and putChecked skips rows
        // with a null jjdm. Refresh is deferred so that the list redraws only once, at the end.
        if (!selectAll) {
            view?.setAllSelected(true)
            recommendAdapter.datas.forEach {
                recommendAdapter.putChecked(it.jjdm, true, false)
            }
        } else {
            view?.setAllSelected(false)
            recommendAdapter.resetChecked(false)
        }

        recommendAdapter.notifyDataSetChanged()
    }
}
