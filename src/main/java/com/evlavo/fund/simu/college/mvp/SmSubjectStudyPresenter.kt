/*
 * Fetches the user's study records one page at a time and merges them with other card data in a
 * SparseArrayCompat keyed by card type, which the view renders. loadStudyList fills key 1 from
 * cardList, key 3 from the first ad, key 4 with a null-data item, and key 2 with the study list.
 * The delete methods change studyItems and then rebuild key 2, so the cards and the list stay in
 * step.
 */
package com.evlavo.fund.simu.college.mvp

import androidx.collection.SparseArrayCompat
import com.evlavo.fund.base.entity.HomeItem
import com.evlavo.fund.base.mvp.BasePresenterImpl
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SmCollegeStudyBody
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.AppLog

/**
 * This value is sent as the page size and is also compared with the returned count to decide
 * whether more pages remain.
 */
private const val PAGE_SIZE = 20

/**
 * 学院学习记录
 */
class SmSubjectStudyPresenter : BasePresenterImpl<StudyContract.View2>(), StudyContract.Presenter {

    private val studyItems = mutableListOf<SmCollegeStudyBody.StudyItem>()

    private var cardItems = SparseArrayCompat<HomeItem<Any?>>()

    private var pageNo:Int = 1


    override fun loadStudyList(type: Int) {
        //非加载更多时从第一页开始
        if (type != 4) {
            pageNo = 1
        }

        if (type == 1) {
            mView?.showLoading()
        }

        val user = UserCache.getCurrentUser()
        // The page is captured when the request is made. For example, a load-more at pageNo 3
        // requests page 3, and on success pageNo becomes 4. On failure pageNo is left unchanged.
        val requestPage = pageNo
        SimuRequests.getCollegeMyStudy(user?.hboneNo, "0", PAGE_SIZE.toString(), requestPage.toString(), 1) { result ->
            mView?.run {
                if (result.isSuccess && result.mData != null) {
                    val body = result.mData as SmCollegeStudyBody
                    if (type == 1) {//第一次加载
                        //历史学习
                        putCardItem(body.cardList, 1, null)
                        //广告
                        if (!body.adList.isNullOrEmpty()) {
                            cardItems.put(3, HomeItem(3, body.adList[0]))
                        }
                        cardItems.put(4, HomeItem(4, null))
                    }

                    // If subjectList is null, size is 0, studyItems is left as it was, and
                    // showCardItems is not called.
                    val size = body.subjectList?.apply {
                        if (type != 4) {
                            studyItems.clear()
                        }
                        studyItems.addAll(this)
                        putCardItem(studyItems, 2, null)

                        showCardItems(cardItems)
                    }?.size ?: 0
                    if (studyItems.size == 0) {
                        showEmpty4()
                    } else {
                        showError()
                    }
                    // For example, 20 returned items means more may exist, while 7 sets no more.
                    setNoMore(size < PAGE_SIZE)
                    pageNo = requestPage + 1
                } else {
                    showEmpty4()
                }

                hideLoading10()
                hideLoading()
            }
        }
    }

    override fun deleteStudy(id: String?, position: Int) {
        val user = UserCache.getCurrentUser()
        SimuRequests.recordCollegeStudy(user.hboneNo, "0", "0", id, null, null, 1) { result ->
            mView?.run {
                if (result.isSuccess && result.mData != null) {
                    // The entry is removed only after the server confirms, and position must be a
                    // valid index in studyItems.
                    studyItems.removeAt(position)
                    putCardItem(studyItems, 2, null)
                    showCardItems(cardItems)
                    showStudyItems(studyItems)
                    AppLog.showToast("删除成功")
                } else {
                    AppLog.showToast("删除失败")
                }

            }
        }
    }


    fun deleteAllStudies() {
        val user = UserCache.getCurrentUser()
        SimuRequests.recordCollegeStudy(user.hboneNo, "0", "1", null, null, null, 1) { result ->
            if (result.isSuccess) {
                AppLog.showToast("删除成功")
                studyItems.clear()
                putCardItem(studyItems, 2, null)
                mView?.showCardItems(cardItems)
                mView?.showEmpty4()
            } else {
                AppLog.showToast("删除失败")
            }
        }
    }

    /**
     * 设置卡片信息
     */
    private fun putCardItem(list: List<out Any>?, type: Int, title: String?) {
        // Putting a card replaces any card already stored under the same type key.
        cardItems.put(type, HomeItem<Any?>(type, list).also { it.titleDes = title;})
    }


}
