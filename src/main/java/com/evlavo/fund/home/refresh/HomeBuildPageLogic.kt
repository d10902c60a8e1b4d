/*
 * Pages the self-built fund feed for one tab. fetchPage asks a FeedRepository for pages of 20 for
 * this tab and session, and checkResult and convertResult vet and tag each result. onDataReady
 * then writes page 1 to disk, records the page info and the page in the home view model, and hands
 * the page to the view. refreshWithTrace first replays the stored disk copy when the view model
 * holds no cached data for the tab, then runs the base class refresh. currentPage and mLoading are
 * shared with the PageContract.Presenter base class.
 */
package com.evlavo.fund.home.refresh

import android.os.Looper
import androidx.lifecycle.LiveData
import com.google.gson.GsonUtils
import com.evlavo.fund.common.util.TraceUtils
import com.evlavo.fund.home.GmHomeContract.HomeController
import com.evlavo.fund.home.mode.GmHomeBuild
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.newfund.PageContract
import com.evlavo.fund.storage.StorageManager
import com.evlavo.lib.utils.Logger
import com.evlavo.lib.utils.NumberUtils
import homefeed.BuildPageRequest
import homefeed.FeedRepository
import homefeed.PageData
import homefeed.RepositoryProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.k0_2
import io.reactivex.schedulers.Schedulers
import okio.ByteString
import session.SessionInfo
import kotlin.math.max

/**
 * 首页自建基金流分页 Logic
 */
internal class HomeBuildPageLogic(
    private var tabCode: String?,
    private val controller: HomeController,
    private val mView:  PageView<GmHomeBuild> = BuildPageView(controller, tabCode)
) :
    PageContract.Presenter<GmHomeBuild>(controller.scope, mView), BindablePresenter {

    private val logTag = "[GmHome-BuildPage]"

    /**
     * 按标签区分的本地缓存 key
     */
    private val cacheKey: String by lazy {
        // A null tabCode gives the same key as an empty tab code, so those two share one disk
        // entry; the key string is MD5-hashed and hex-encoded before use.
        val key = "MAIN_V800Z_HOMEPAGEFUNDSELFBUILDSTREAM-${tabCode ?: ""}"
        ByteString.encodeUtf8(key).md5().hex()
    }

    private val repository: FeedRepository by lazy {
        RepositoryProvider.create()
    }

    private val pageSize = 20

    /**
     * Item count of the last page handed to onDataReady; showEmptyView and resetPage set it back
     * to 0.
     */
    private var loadedSize = 0

    private var traceId: Int? = null

    init {
        mView.setPresenter(this)
        currentPage = 1
    }

    /**
     * Reads the disk copy only when the view model has no cached data for this tab; buildFromCache
     * runs inside the f0 block, and with no view model nothing happens.
     */
    private fun loadCacheSinceNoData() {
        controller.getHomeViewModel()?.let { vm ->
            val cacheResult = vm.getCachedData(tabCode)
            if (cacheResult.isNullOrEmpty()) {
                Logger.d("FindCache", "loadCacheSinceNoData")
                subscribeResult(
                    k0_2
                        .f0 {
                            buildFromCache(this)
                        }
                        .Z0(Schedulers.c())
                        .E0(AndroidSchedulers.mainThread()),
                    vm
                )
            } else {
                Logger.d("FindCache", "loadCacheSinceNoData, cache exists, no need load again")
            }
        }
    }

    override fun getCurrentPage(): Int {
        return currentPage
    }

    /**
     * 刷新
     */
    internal fun refreshWithTrace(showLoading: Boolean, traceId: Int?) {
        loadCacheSinceNoData()
        this.traceId = traceId
        // The loading indicator is shown only when the caller asks for it and the base class is
        // not already loading.
        if (showLoading && !mLoading) {
            controller.showLoading()
        }
        super.refresh()
        this.traceId = null
    }

    override fun showEmptyView() {
        super.showEmptyView()
        // Page info is recorded as zero items on page 1.
        updateCacheInfo(0, 1)
        loadedSize = 0
    }

    /**
     * 加载更多
     */
    internal fun loadMoreWithTrace(traceId: Int?) {
        this.traceId = traceId
        super.loadMore()
        this.traceId = null
    }

    override fun resetPage() {
        super.resetPage()
        // Runs after super.resetPage(), so the recorded page is the value currentPage holds once
        // the base class has reset it.
        updateCacheInfo(0, currentPage)
        loadedSize = 0

    }

    override fun convertResult(result: ReqResult<ReqNetOpt>): k0_2<GmHomeBuild> {
        val homeBuild = result.mData as GmHomeBuild
        // The trace id comes from TraceUtils for this result, not from the traceId field; isCache
        // copies whether the result came from the cache.
        homeBuild.pfmTraceId = TraceUtils.instance.getTraceId(result)
        homeBuild.isCache = result.isResultFromCache
        return k0_2.o0(homeBuild)
    }

    override fun fetchPage(page: Int): LiveData<ReqResult<ReqNetOpt>> {
        return repository.loadBuildPage(
            BuildPageRequest(
                pageSize,
                page,
                tabCode ?: "",
                SessionInfo.getSessionId(),
                null
            )
        )
    }

    override fun applyScheduler(parseData: k0_2<GmHomeBuild>): k0_2<GmHomeBuild> {
        var observable = parseData
        // Off the main looper thread, E0 is applied with the main-thread scheduler; on the main
        // thread the stream is returned unchanged.
        if (Thread.currentThread().id != Looper.getMainLooper().thread.id) {
            observable = observable.E0(AndroidSchedulers.mainThread())
        }
        return observable
    }

    override fun hasMorePages(result: GmHomeBuild): Boolean {
        return currentPage >= NumberUtils.toInt(result.pages, 0)
    }

    override fun checkResult(result: ReqResult<ReqNetOpt>): Boolean {
        return result.isSuccess && result.mData is GmHomeBuild
    }

    override fun onDataReady(dataSet: GmHomeBuild, canLoadMore: Boolean) {
        Logger.d(
            "$logTag",
            "build page data ready, page:${currentPage}, canLoadMore:${canLoadMore}"
        )
        // Only page 1 is written to disk, so the copy that buildFromCache reads is the start of
        // the feed; this also runs for pages that came from cache.
        if (isFirstPage()) {
            val json = GsonUtils.toJson(dataSet)
            StorageManager.getInstance().put(json, cacheKey)
        }

        // Cached data is reported as page 1 whatever currentPage is, and live data uses
        // currentPage clamped to at least 1: currentPage 0 gives 1, and currentPage 3 gives 3.
        val reportPage = if (dataSet.isCache) {
            1
        } else {
            max(1, currentPage)
        }

        updateCacheInfo(dataSet.dataList?.size ?: 0, reportPage)
        loadedSize = dataSet.dataList?.size ?: 0


        // Stored in the view model under tabCode, or "" when it is null, together with the same
        // reported page the view gets.
        controller.getHomeViewModel()?.putCache(tabCode ?: "", PageData<GmHomeBuild>(
            data = dataSet, page = reportPage, tagCode = tabCode ?: "")
        )

        mView.renderPage(dataSet, reportPage, canLoadMore, tabCode ?: "")
    }

    /**
     * Writes PageInfo(pageSize, size, page) under the tab key; if there is no view model or no
     * page info map, nothing is recorded.
     */
    private fun updateCacheInfo(size: Int, page: Int) {
        controller.getHomeViewModel()?.let { vm ->
            vm.getPageInfoMap()?.run {
                this[tabCode ?: ""] = PageInfo(pageSize, size, page)
            }
        }
    }

    override fun handleError(e: Throwable?) {
        super.handleError(e)
    }

    override fun isEmptyData(result: GmHomeBuild): Boolean {
        return result.dataList.isNullOrEmpty()

    }

    companion object {
        /**
         * Falls back to a GmHomeBuild with every constructor argument null when nothing of that
         * type is stored; either way the result is marked as cache with trace id -1.
         */
        private fun buildFromCache(presenter: HomeBuildPageLogic): GmHomeBuild {
            var cache = StorageManager.getInstance().get(
                presenter.cacheKey,
                GmHomeBuild::class.java
            )
            if (cache !is GmHomeBuild) {
                cache =
                    GmHomeBuild(null, null, null, null, null, null)
            }
            cache.pfmTraceId = -1
            cache.isCache = true
            return cache
        }
    }
}
