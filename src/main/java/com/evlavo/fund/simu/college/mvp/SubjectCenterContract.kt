/*
 * Defines the subject center contract: the presenter is told that the screen is ready, and the
 * view shows the subscription list, the select-all state, the loaded flag, a login prompt and
 * subscription changes.
 */
package com.evlavo.fund.simu.college.mvp

import com.evlavo.fund.base.mvp.MvpPresenter
import com.evlavo.fund.base.mvp.MvpView
import com.evlavo.fund.simu.entity.SubscribeList

interface SubjectCenterContract {

    interface Presenter : MvpPresenter<View2>{
        /** 界面已打开 */
        fun isReady()
    }


    interface View2 : MvpView{

        /** 显示订阅列表 */
        fun showSubscribeList(subscribeList: MutableList<SubscribeList.Subscribe>)

        /** 显示全选/取消按钮是否选中 */
        fun setSelectAll(selectAll: Boolean)

        /** 设置订阅列表是否加载完毕 */
        fun setListLoaded(loaded:Boolean)

        /** 显示需要用户登录 */
        fun showLoginRequired()

        /** 订阅改变 */
        fun onSubscribeChanged()

    }

}
