/*
 * Pages the discovery feed on the home screen. fetchPage requests pages of 20 along with the
 * session id and the user's refresh token. convertResult reports request timing, writes page 1 to
 * disk and stamps each page with trace data and a page index. onDataReady renders the page and,
 * for live data, shows a performance code based on the page number. refreshWithTrace replays the
 * disk copy when the view model's find cache is empty, starts the performance tracer and then
 * refreshes. The traceId field links the entry points to convertResult.
 */
package com.evlavo.fund.home.refresh

import android.os.Looper
import androidx.lifecycle.LiveData
import com.google.gson.GsonUtils
import com.evlavo.fund.home.GmHomeContract.HomeController
import com.evlavo.fund.home.list.DataListRender
import com.evlavo.fund.home.mode.GmHomeFind
import com.evlavo.fund.home.navigation.HomeNavigation
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.error.WrapException
import com.evlavo.fund.newfund.PageContract
import com.evlavo.fund.storage.StorageManager
import com.evlavo.lib.utils.Logger
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.router.provider.IUserProvider
import com.evlavo.router.proxy.RouterProxy
import homefeed.FeedRepository
import homefeed.FindPageRequest
import homefeed.RepositoryProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.k0_2
import io.reactivex.schedulers.Schedulers
import session.SessionInfo
import kotlin.math.min

/**
 * 发现数据Logic
 *
 */
class HomeFindPageLogic(
    private val tabCode: String? ,
    private val controller: HomeController,
    private val mView: PageView<GmHomeFind> = FindPageView(controller)
) :
    PageContract.Presenter<GmHomeFind>(controller.scope, mView), BindablePresenter {

    val logTag = "[GmHome-FindPage]"

    private val repository: FeedRepository by lazy {
        RepositoryProvider.create()
    }

    private val pageSize = 20

    /**
     * Set by refreshWithTrace and loadMoreWithTrace. After a refresh it stays set until
     * convertResult sees a result that did not come from cache, while load-more clears it as soon
     * as super.loadMore() returns.
     */
    private var traceId: Int? = null

    init {
        mView.setPresenter(this)
        currentPage = 1
    }

    /**
     * With no view model, or when its find cache already holds data, no disk read happens.
     */
    private fun loadCacheSinceNoData() {
        controller.getHomeViewModel()?.takeIf { it.getFindCache().isEmpty() }?.let { vm ->
            Logger.d("FindCache", "loadCacheSinceNoData")
            subscribeResult(
                k0_2
                    .f0 {
                        buildFromCache()
                    }
                    .Z0(Schedulers.c())
                    .E0(AndroidSchedulers.mainThread()),
                vm
            )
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
        if (showLoading && !mLoading) {
            controller.showLoading()
        }
        // Starts the span that convertResult or handleError later reports under the same name.
        controller.getHomeViewModel()?.getPerformanceTracer()?.start("MAIN_V800Z_HOMEPAGEFUNDFEEDSTREAM")
        super.refresh()
    }

    override fun showEmptyView() {
        Logger.d("FindCache", "onEmpty")
        super.showEmptyView()
    }

    /**
     * 加载更多
     */
    internal fun loadMoreWithTrace(traceId: Int?) {
        this.traceId = traceId
        super.loadMore()
        this.traceId = null
    }

    override fun handleError(e: Throwable?) {
        super.handleError(e)
        // Without a WrapException, both times are the current time, so the failure is reported
        // with a span of about zero length.
        val start = if (e is WrapException) e.mStartReqTime else  System.currentTimeMillis()
        val  end = if (e is WrapException) e.mEndReqTime else  System.currentTimeMillis()
        controller.getHomeViewModel()?.getPerformanceTracer()?.let {
            it.report("MAIN_V800Z_HOMEPAGEFUNDFEEDSTREAM", start, end, false)
        }
    }

    override fun convertResult(result: ReqResult<ReqNetOpt>): k0_2<GmHomeFind> {
        // Only network results are reported. Success is judged by the type of mData before the
        // cast below, so a wrong type is reported as a failure and then fails the cast.
        if (!result.isResultFromCache) {
            controller.getHomeViewModel()?.getPerformanceTracer()?.let {
                it.report("MAIN_V800Z_HOMEPAGEFUNDFEEDSTREAM", result.realStartTime, result.endReqTime, result.mData is GmHomeFind)
            }
        }


        val find = result.mData as GmHomeFind
        // Page 1 is written to disk here, before onDataReady, so it is stored even when
        // onDataReady later drops a cached page.
        if (isFirstPage()) {
            val json = GsonUtils.toJson(find)
            StorageManager.getInstance().put(json, StorageManager.FIND_CACHE_KEY)
        }

        find.pfmTraceId = traceId
        find.isCache = result.isResultFromCache

        // Cleared only for network results, so a cached page and the network page that follows it
        // carry the same trace id.
        if (!result.isResultFromCache) {
            traceId = null
        }

        // Every feed item is tagged with the page it was loaded on; for example, items from page 2
        // get "2".
        find.feedStream?.forEach {
            it.pageIndex = currentPage.toString()
        }

        Logger.d("GmTraceHome", "find-fetch back, isCache:${find.isCache}, traceId:${find.pfmTraceId}")
        return k0_2.o0(find)
    }

    override fun fetchPage(page: Int): LiveData<ReqResult<ReqNetOpt>> {
        Logger.d("FindCache", "requestData")
        // The user provider's refresh token is sent with every page request.
        val userProvider = RouterProxy.getInstance().getProvider(IUserProvider::class.java)
        val token = userProvider.getRefreshToken()
        val request = FindPageRequest(pageSize, page , SessionInfo.getSessionId(), token, null)
        Logger.d(logTag, "requestData, page:${page}, size:${pageSize}")
        return repository.loadFindPage(request)
    }

    override fun applyScheduler(parseData: k0_2<GmHomeFind>): k0_2<GmHomeFind> {
        return if (Thread.currentThread().id != Looper.getMainLooper().thread.id) {
            parseData.E0(AndroidSchedulers.mainThread())
        } else {
            parseData
        }
    }

    override fun hasMorePages(result: GmHomeFind): Boolean {
        return currentPage >= NumberUtils.toInt(result.pages, 0)
    }

    override fun checkResult(result: ReqResult<ReqNetOpt>): Boolean {
        return result.isSuccess && result.mData is GmHomeFind
    }

    override fun onDataReady(dataSet: GmHomeFind, canLoadMore: Boolean) {
        val traceId = dataSet.pfmTraceId
        // If the view model already holds find data, cached data carrying traceId 1 or the disk
        // copy's -1 is dropped. This keeps the disk copy from replacing what is already there.
        if (traceId != null && (traceId == 1 || traceId == -1)) {
            if (dataSet.isCache) {
                controller.getHomeViewModel().let {
                    if (it?.getFindCache()?.isNotEmpty() == true) {
                        Logger.d("GmTraceHome", "ignore find page cache, since refresh")
                        return
                    }
                }
            }
        }

        Logger.d("$logTag", "find page data ready, page:${currentPage}, data size:${dataSet?.feedStream?.size ?: 0}, canLoadMore:${canLoadMore}")
        mView.renderPage(dataSet, currentPage, canLoadMore, tabCode ?: "")
        // The performance code is shown only for network data; cached pages are rendered without
        // it.
        if (!dataSet.isCache) {
            HomeNavigation.showPerformance(controller, buildPerformanceCode())
        }
        // DataListRender is marked ready after every rendered page, whether it came from cache or
        // not.
        controller.getComponent(DataListRender::class.java)?.setReady(true)
    }

    override fun isEmptyData(result: GmHomeFind): Boolean {
        return result.feedStream.isNullOrEmpty()

    }

    /**
     * 性能埋点编码，页码最多计到 16
     */
    private fun buildPerformanceCode(): String {
        // The page number is capped at 16: page 3 gives 341700 + 30 = 341730, page 20 gives 341700
        // + 160 = 341860, and page 0 gives 341700.
        val code = 341700 + 10 * min(16, currentPage)
        return "$code"
    }

    companion object {
        /**
         * A stored copy is marked as cache with trace id -1, the value onDataReady checks before
         * dropping it. When nothing of type GmHomeFind is stored, a fallback is built from its own
         * constructor values.
         */
        private fun buildFromCache(): GmHomeFind {
            var cache = StorageManager.getInstance().get(
                StorageManager.FIND_CACHE_KEY,
                GmHomeFind::class.java
            )
            if (cache !is GmHomeFind) {
                cache =
                    GmHomeFind(null, null, null, null, null, null, true, -1)
            } else {
                cache.pfmTraceId = -1
                cache.isCache = true
            }
            return cache
        }
    }
}
