/*
 * Backs the combination comparison home screen. restoreState starts a group-list request, and the
 * counts in the response choose between an empty state and a list adapter. attachFragmentManager
 * has to run before the response arrives, because the adapter is built only when a fragment
 * manager is set. updateSelection keeps selectedIds and the PK button's alpha in step, and the PK
 * click passes those ids on to the detail screen.
 */
package com.evlavo.fund.simu.combination.pk

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentManager
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.SingleLiveEvent
import com.evlavo.fund.base.vm.BaseModel
import com.evlavo.fund.base.vm.BaseViewModel
import com.evlavo.fund.base.vm.callback.ConditionalCallback
import com.evlavo.fund.base.vm.callback.Consumer2
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SmGroupListBody
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.NumberUtils

class SmGroupPkHomeVM(app: Application) : BaseViewModel<BaseModel>(app) {

    private var groupListBody: SmGroupListBody? = null

    private var adapter: AdpSmGroupPkEdit? = null

    val notifyEvent = SingleLiveEvent<Any>()

    val listType = ObservableField<Int>(DEFAULT_TYPE)

    val hintState = ObservableField<Int>(0)

    val requestFinished = ObservableField<Boolean>(false)

    val adapterField = ObservableField<AdpSmGroupPkEdit>()

    var selectedIds = mutableListOf<String>()

    val pkButtonAlpha = ObservableField<Float>(0.3f)

    val emptyVisible = ObservableField<Boolean>(false)

    val onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.tv_empty_crate_group -> {
                startFragmentForResult("/sm/FragSmCreateGroup", BundleBuilder.build("创建组合"), 1)
                AnalyticsHelper.trackEventVarargs(GlobalApp.getApp(), "86740")
            }
            R.id.tv_sm_group_pk -> {
                // Joins the selected ids with commas, so ["a","b"] becomes "a,b", and passes the
                // result as IT_ID.
                val sb = StringBuilder()
                selectedIds.forEach {
                    if (sb.isNotEmpty()) sb.append(",")
                    sb.append(it)
                }
                startFragment("/sm/FragSmCombinePKDetail", BundleBuilder.build("组合对比", "IT_ID", sb.toString()))
                AnalyticsHelper.trackEventVarargs(GlobalApp.getApp(), "86750")
            }
        }
    }

    var fragmentManager: FragmentManager? = null

    val countObserver = ConditionalCallback(CountCallback())

    companion object {
        const val DEFAULT_TYPE = 1
    }

    fun attachFragmentManager(manager: FragmentManager?) {
        fragmentManager = manager
    }

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        loadGroupList()
    }

    fun updateSelection(id: String?, selected: Boolean?) {
        // A null id leaves the list unchanged, but the button alpha below is still recomputed.
        id?.let {
            if (selected == true) {
                selectedIds.add(id)
            } else {
                selectedIds.remove(id)
            }
        }
        // The button is opaque only with two or more ids. One id gives 0.3.
        if (selectedIds.size > 1) {
            pkButtonAlpha.set(1.0f)
        } else {
            pkButtonAlpha.set(0.3f)
        }
    }

    fun loadGroupList() {
        // Opens a loading dialog. dismissDialog closes it at the end of the callback, on both the
        // success and the failure branch.
        navigateTo("加载中...", false, false)
        SimuRequests.getGroupList(UserCache.getCurrentUser().hboneNo, null, 0) {
            if (it.isSuccess && it.mData != null) {
                groupListBody = it.mData as SmGroupListBody

                // Both counts arrive as text and are parsed as grouped numbers, with 0.0f passed
                // as the fallback.
                val tgCount = NumberUtils.parseGroupedFloat(groupListBody?.tgCount, 0.0f)
                val totalCount = NumberUtils.parseGroupedFloat(groupListBody?.totalCount, 0.0f)
                if (totalCount == 0.0f && tgCount == 0.0f) {
                    emptyVisible.set(true)
                } else {
                    emptyVisible.set(false)
                    // Any nonzero tgCount selects list type 2. Otherwise type 1 is used.
                    if (tgCount != 0.0f) {
                        listType.set(2)
                    } else {
                        listType.set(1)
                    }
                    fragmentManager?.let { fm ->
                        if (adapter == null) {
                            adapter = AdpSmGroupPkEdit(
                                fm,
                                listType.get() ?: DEFAULT_TYPE,
                                groupListBody,
                                totalCount.toInt(),
                                tgCount.toInt()
                            )
                            adapterField.set(adapter)
                        } else if (totalCount == 1.0f) {
                            notifyEvent.postValue(true)
                        }
                    }
                    // hintState becomes 1 only when there are tg groups and no total ones. It is
                    // set through runOnUiThread with a 100L delay argument.
                    if (listType.get() == 2) {
                        GlobalApp.getApp().runOnUiThread({
                            if (tgCount > 0.0f && totalCount == 0.0f) {
                                hintState.set(1)
                            } else {
                                hintState.set(0)
                            }
                        }, 100L)

                    }
                }
            } else {
                // A failed request, or a response with null data, shows the empty state.
                emptyVisible.set(true)
            }
            // Set on every response, so observers learn that loading ended whatever the outcome.
            requestFinished.set(true)
            dismissDialog()
        }
    }

    /**
     * accept discards its value, so countObserver does no work for this screen.
     */
    class CountCallback : Consumer2<Int> {
        override fun accept(t: Int) {
            // no-op
        }
    }
}
