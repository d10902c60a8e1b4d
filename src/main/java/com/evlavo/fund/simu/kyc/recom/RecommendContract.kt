package com.evlavo.fund.simu.kyc.recom

import com.evlavo.fund.base.mvp.MvpPresenter
import com.evlavo.fund.base.mvp.MvpView
import com.evlavo.fund.simu.entity.SmKycRecommendBody

/**
 * KYC推荐产品契约类
 */
interface RecommendContract {

    /**
     * View接口
     */
    interface RecommendView : MvpView {
        /**
         * 展示推荐项目列表
         * @param listData 推荐项目列表数据
         */
        fun showItems(listData : List<SmKycRecommendBody.Item>)

        /**
         * 设置全选状态
         * @param allSelected 是否全选
         */
        fun setAllSelected(allSelected : Boolean)
    }

    /**
     * Presenter接口
     */
    interface RecommendPresenter : MvpPresenter<RecommendView> {
        /**
         * 保存选中的产品代码
         * @param checkedMap 选中状态映射表
         */
        fun saveSelectedCodes(checkedMap: Map<String, Boolean>?)

        /**
         * 应用全选操作
         * @param recommendAdapter 推荐列表适配器
         * @param selectAll 是否全选
         */
        fun applySelectAll(recommendAdapter : AdpSmKycRecommend, selectAll: Boolean)
    }
}
