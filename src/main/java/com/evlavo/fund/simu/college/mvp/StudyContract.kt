package com.evlavo.fund.simu.college.mvp

import androidx.collection.SparseArrayCompat
import com.evlavo.fund.base.entity.HomeItem
import com.evlavo.fund.base.mvp.MvpPresenter
import com.evlavo.fund.base.mvp.MvpView
import com.evlavo.fund.simu.entity.SmCollegeStudyBody

/**
 * 学习记录
 */
interface StudyContract {

    /**
     * Type 1 is the first load and shows loading; type 4 loads the next page; any other value
     * refreshes from page 1.
     */
    interface Presenter : MvpPresenter<View2> {

        /**
         * 获取学习信息
         * @param type 刷新类型
         */
        fun loadStudyList(type:Int)

        /**
         * 删除单个学习记录
         * @param id 学习ID
         * @param position 索引
         */
        fun deleteStudy(id: String?, position: Int)
    }


    interface View2 : MvpView {
        /**
         * Called after every list load, on success and on failure, together with hideLoading.
         */
        fun hideLoading10()

        /**
         * 显示卡片信息
         * @param cardItems 卡片信息
         */
        fun showCardItems(cardItems: SparseArrayCompat<HomeItem<Any?>>)

        /**
         * 显示学习记录
         * @param studyDetails 学习记录
         */
        fun showStudyItems(studyDetails: MutableList<SmCollegeStudyBody.StudyItem>)

        /**
         * 设置是否加载更多
         * @param noMore true:没有更多数据，已显示no more , 反之，false:有更多数据
         */
        fun setNoMore(noMore:Boolean)
    }
}
