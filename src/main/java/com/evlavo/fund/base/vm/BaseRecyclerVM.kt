/*
 * Keeps the paging state and bindable item list for a recycler screen. The refresh and load-more
 * commands set pageIndex and then call the subclass's loadPage. The subclass can report results
 * through setRefreshState, setLoadMoreState or the one-shot list events.
 */
package com.evlavo.fund.base.vm

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.evlavo.fund.base.utils.SingleLiveEvent
import com.evlavo.fund.base.vm.callback.Action
import com.evlavo.fund.base.vm.callback.ConditionalCallback
import com.evlavo.fund.base.vm.viewadapter.recyclerview.RecyclerViewBindings

abstract class BaseRecyclerVM<M : BaseModel>(app: Application) : BaseViewModel<M>(app) {
	protected var pageIndex = 1
	protected var pageCount = 0
	open val items = ObservableArrayList<Any>()
	open val itemBinding = me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<Any>()
	val refreshing = ObservableField(true)
	val loadingMore = ObservableField(true)

	class ListEvents {
		var refreshEvent = SingleLiveEvent<Void?>()
		var loadMoreEvent = SingleLiveEvent<Boolean>()
	}

	val events by lazy { ListEvents() }

	val itemDecoration = ObservableField(RecyclerViewBindings.decorationHolder(0f, true))

	/**
	 * Called by refresh and by loadMoreCommand after pageIndex has already been set, so it should
	 * read pageIndex to choose the page.
	 */
	abstract fun loadPage()

	companion object {
		const val PAGE_SIZE = "20"
	}

	val refreshCommand = ConditionalCallback<Void>(Action { refresh() })
	/**
	 * Increments before loading: starting from page 1, two load-more calls request pages 2 and 3,
	 * and refresh puts it back to 1.
	 */
	val loadMoreCommand = ConditionalCallback<Void>(Action { pageIndex = pageIndex + 1; loadPage() })

	abstract fun initData()

	override fun onCreate(owner: LifecycleOwner) {
		super.onCreate(owner)
		// Runs after super.onCreate, so a model resolved from the generic argument is already
		// assigned when initData runs.
		initData()
	}

	fun refresh() {
		pageIndex = 1
		loadPage()
	}

	fun setRefreshState(refresh: Boolean, loading: Boolean) {
		refreshing.set(refresh);loadingMore.set(loading)
	}

	fun triggerRefresh() {
		events.refreshEvent.emitNull()
	}

	fun setLoadMoreState(success: Boolean) {
		events.loadMoreEvent.value = success
	}

}
