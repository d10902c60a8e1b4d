/*
 * Presenter for editing a list of combinations: items holds the list shown in the view, and
 * selectedItems collects the items the user removed until they are deleted on the server.
 * restoreFromArguments loads the list from the IT_ENTITY bundle entry. saveItemsAndSelection
 * refills the list and runs RemoveCheckedTask through a Single to move checked entries into
 * selectedItems. saveItems stores the combination ids through SelectedFundCache, and
 * deleteSelectedGroups then sends the collected ids for deletion, so removals reach the server
 * only once saveItems is called.
 */
package com.evlavo.fund.simu.combination.create

import android.os.Bundle

import com.evlavo.fund.base.mvp.BasePresenterImpl
import com.evlavo.fund.base.rx.TransformerFactory2
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SmGroupListBody
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.AppLog

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class SmGroupEditPresenter : BasePresenterImpl<SmGroupContract.GroupListView>(), SmGroupContract.GroupListPresenter {
    internal var items: MutableList<SmGroupListBody.Item>? = null
    /**
     * Filled by RemoveCheckedTask and emptied after the delete request is sent, or by
     * clearSelectedItems.
     */
    internal var selectedItems: MutableList<SmGroupListBody.Item> = ArrayList()

    override fun restoreFromArguments(args: Bundle?) {
        view.showLoading()
        if (args != null) {
            // A bundle without this key leaves items null, and the in-place updates below then do
            // nothing.
            items = args.getParcelableArrayList("IT_ENTITY")
            view.showItems(items)
        }
        view.hideLoading()
    }

    override fun saveItems(list: MutableList<SmGroupListBody.Item>?) {
        items = list
        // Success and error both go on to deleteSelectedGroups, so a failed save does not hold
        // back the pending deletion.
        Single.fromCallable {
            SelectedFundCache.saveCombIds(items)
            true
        }.compose(TransformerFactory2.ioMainTransformer())
                .subscribe(object : SingleObserver<Any> {
                    override fun onSubscribe(d: Disposable) {
                        bindDisposable(d)
                    }

                    override fun onSuccess(t: Any) {
                        deleteSelectedGroups()
                    }

                    override fun onError(e: Throwable) {
                        deleteSelectedGroups()
                    }
                })
    }

    override fun saveItemsAndSelection(
            list: MutableList<SmGroupListBody.Item>?,
            selection: MutableMap<String, Boolean>?
    ) {
        // The existing list object is refilled in place rather than replaced, and the checked
        // entries are removed from it afterwards.
        items?.clear()
        list?.let {
            items?.addAll(it)
        }
        deleteSelected(selection)
    }

    override fun updateItemOrder(list: MutableList<SmGroupListBody.Item>?) {
        items?.clear()
        list?.let {
            items?.addAll(it)
        }
    }

    fun clearSelectedItems() {
        selectedItems.clear()
    }

    private fun deleteSelected(selection: Map<String, Boolean>?) {
        selection?.let {
            view.showLoading()
            Single.fromCallable(RemoveCheckedTask(it, this))
                    .compose(TransformerFactory2.ioMainTransformer())
                    .subscribe(object : SingleObserver<Any> {
                        override fun onSuccess(list: Any) {
                            view?.let {
                                it.hideLoading()
                                @Suppress("UNCHECKED_CAST")
                                if ((list as MutableList<SmGroupListBody.Item>).size == 0) {
                                    AppLog.showToast("请先选择要删除的自选")
                                } else {
                                    it.setLoading(false)
                                    it.showItems(items)
                                }
                            }
                        }

                        override fun onSubscribe(d: Disposable) {
                            bindDisposable(d)
                        }

                        override fun onError(e: Throwable) {
                            AppLog.showToast("删除失败")
                            // On failure the loading view is hidden, the view is told to go back to
                            // loading and the items are shown again.
                            view?.let {
                                it.hideLoading()
                                it.setLoading(true)
                                it.showItems(items)
                            }
                        }
                    })
        }
    }

    fun deleteSelectedGroups() {
        if (selectedItems.isNotEmpty()) {
            // Builds a comma-separated id list; for example, combIds a, b and c give "a,b,c".
            val names = StringBuilder()
            for (item in selectedItems) {
                if (names.isNotEmpty()) {
                    names.append(",")
                }
                names.append(item.combId)
            }
            val inf = UserCache.getCurrentUser()
            // The request uses the current user's hboneNo. Its callback hides loading and ends the
            // refresh whatever the result is.
            SimuRequests.deleteCombine(inf.hboneNo, names.toString(), 0, object : IReqNetFinished {
                override fun onReqNetFinished(result: ReqResult<ReqNetOpt>?) {
                    view.hideLoading()
                    view?.onRefreshDone()
                }
            })
            // The selection is cleared as soon as the request is issued, not when it finishes, so
            // these ids are not sent again later.
            selectedItems.clear()
        } else {
            // With nothing to delete, the view is released at once.
            view.hideLoading()
            view?.onRefreshDone()
        }
    }
}
