/*
 * Measures load time for fragment classes that PagePerformanceManager monitors. onCreate stamps
 * the start and opens a PageStatus with the current trace id. Each successful, non-cached response
 * for a monitored API appends a RequestLog. When the page draws (PageDrawListener) or
 * storePageEntity is called, the code climbs to the outermost added AbsPagePerformanceFrag and
 * walks down through all added child fragments. A page whose log count equals its expected API
 * count gets its cost set and is added to the manager's list. A nonzero cost marks a page as
 * saved, so it is stored at most once and no more requests are logged for it.
 */
package com.evlavo.fund.base.frag;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.logupload.PagePerformanceManager;
import com.evlavo.fund.logupload.callback.LogUploadCallback;
import com.evlavo.fund.logupload.report.PerformanceReport.PageStatus;
import com.evlavo.fund.logupload.report.PerformanceReport.RequestLog;
import com.evlavo.fund.net.util.TraceIdHelper;
import com.evlavo.lib.aty.AbsFrag;
import com.evlavo.lib.listener.ReqNetListener;
import com.evlavo.lib.net.ReqOption;
import com.evlavo.lib.net.ReqResult;
import com.evlavo.lib.utils.StringUtils;

import org.aspectj.lang.JoinPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbsPagePerformanceFrag extends AbsFrag implements ReqNetListener, LogUploadCallback {
    /**
     * Unmonitored classes keep this no-arg record, and startTime stays 0.
     */
    public PageStatus pageEntity = new PageStatus();
    public List<RequestLog> requestEntities = new ArrayList<>();
    public long startTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PagePerformanceManager.getInstance().isPageMonitored(this.getClass().getName())) {
            // Both stamps are taken before super.onCreate runs.
            startTime = System.currentTimeMillis();
            pageEntity = new PageStatus(System.currentTimeMillis(), this.getClass().getName(), TraceIdHelper.getTraceId());
            // requestEntities is handed to the page record here, so requests appended later belong
            // to this page.
            pageEntity.setRequests(requestEntities);
        }
        super.onCreate(savedInstanceState);
    }

    public void onTraceStart() {

    }

    public void onTraceUpdate() {

    }

    public void onTraceEnd() {

    }

    @Override
    public void onReqNetResult(ReqResult<ReqOption> info) {
        handleReqResult(info);
    }

    /** 页面耗时尚未记录时，追加一条请求记录 */
    public void addRequestRecord(long cost, String url, String trace, long timestamp) {

        // Cost 0 means the page is not saved yet; once saved, later requests are dropped.
        if (pageEntity.getCost() == 0) {

            requestEntities.add(createRequestRecord(cost, url, trace, timestamp));

        }
    }

    public RequestLog createRequestRecord(long cost, String url, String trace, long timestamp) {
        RequestLog entity = new RequestLog();
        entity.setCost(cost);
        entity.setUrl(url);
        entity.setXtrace(trace);
        entity.setTimestamp(timestamp);
        return entity;
    }

    @Override
    public void recordReqResult(com.evlavo.fund.net.entity.http.ReqResult info) {
        handleReqResult(info);
    }

    @Override
    public boolean isPageAlive() {
        // Turns false once the fragment is detached or its activity is finishing.
        return getActivity() != null && isAdded() && !getActivity().isFinishing();
    }

    /** 记录成功且非缓存的请求耗时及xtraces */
    @ExceptionAnnotation
    private void handleReqResult(com.evlavo.fund.net.entity.http.ReqResult<?> info) {
        if (info.isSuccess() && !info.isResultFromCache() && null != info.mData) {
            // The query is cut off, so "/api/list?page=2" becomes "/api/list", the form checked
            // against monitored APIs. A null URL becomes "".
            String url = info.getRequestUrl() != null ? info.getRequestUrl().split("\\?")[0] : "";
            if (PagePerformanceManager.getInstance().isApiMonitored(this.getClass().getName(), url)) {
                Map<String, String> params = StringUtils.parseUrlParams(info.getRequestUrl(), "&", "=");
                // The xtraces value is read from the full URL's query; a null map gives "".
                String trace = null == params ? "" : params.get("xtraces");
                // Cost runs from the request's start time to now, and the record is stamped with
                // now.
                addRequestRecord(System.currentTimeMillis() - info.getStartReqtime(), url, trace, System.currentTimeMillis());
            }

        }

    }

    /** The body of handleReqResult as the performance aspect runs it (PerfResultClosure). */
    static void handleResultBody(AbsPagePerformanceFrag frag, com.evlavo.fund.net.entity.http.ReqResult info, JoinPoint joinPoint) {
        frag.handleReqResult(info);
    }

    /** The body of storePageEntity as the performance aspect runs it (PerfErrorClosure). */
    static void handleErrorBody(AbsPagePerformanceFrag frag, long timestamp, JoinPoint joinPoint) {
        frag.storePageEntity(timestamp);
    }

    @ExceptionAnnotation
    public void storePageEntity(long timestamp) {

        // Skipped once this page's cost is set, so repeated draws do not re-save it.
        if (null != pageEntity && pageEntity.getCost() == 0) {
            // Starting from the outermost ancestor means a draw in any nested fragment also checks
            // its siblings and their children.
            AbsPagePerformanceFrag topFragment = getTopFragment(this);
            if (null != topFragment) {
                List<Fragment> list = new ArrayList<Fragment>();
                list.add(topFragment);
                recursionFragment(list, timestamp);
            }
        }
    }

    /** 请求数达到该页面的预期数量时，保存页面耗时 */
    private void saveEntityIfComplete(List<RequestLog> requestLogEntities, PageStatus pageLogEntity, long timestamp, String className, long startStamp) {
        if (null != requestLogEntities && requestLogEntities.size() != 0) {
            // The counts must match exactly. Example: getApiCount gives 3; with two logs nothing
            // is saved, and after the third a later call at 1500 with startTime 1000 sets cost
            // 500. An empty log list never saves.
            if (null != pageLogEntity && pageLogEntity.getCost() == 0 && requestLogEntities.size() == PagePerformanceManager.getInstance().getApiCount(className)) {
                pageLogEntity.setCost(timestamp - startStamp);
                PagePerformanceManager.getInstance().getPageStatusList().add(pageLogEntity);
            }
        }
    }

    @ExceptionAnnotation
    private int recursionFragment(List<Fragment> fragments, long timestamp) {
        if (null != fragments && fragments.size() != 0) {
            for (Fragment fragment : fragments) {
                // Fragments that are not added are skipped, along with their whole subtree.
                if (fragment != null && fragment.isAdded() && fragment != null && fragment.getChildFragmentManager() != null && fragment.getChildFragmentManager().getFragments() != null) {
                    if (fragment.getChildFragmentManager().getFragments().size() > 0) {
                        if (fragment instanceof AbsPagePerformanceFrag) {
                            AbsPagePerformanceFrag absFragment = (AbsPagePerformanceFrag) fragment;
                            saveEntityIfComplete(absFragment.requestEntities, absFragment.pageEntity, timestamp, absFragment.getClass().getName(), absFragment.startTime);

                        }
                        // A parent is checked before its children; leaves are checked in the else
                        // branch. The return value is always 0.
                        recursionFragment(fragment.getChildFragmentManager().getFragments(), timestamp);

                    } else {
                        if (fragment instanceof AbsPagePerformanceFrag) {
                            AbsPagePerformanceFrag absFragment = (AbsPagePerformanceFrag) fragment;
                            saveEntityIfComplete(absFragment.requestEntities, absFragment.pageEntity, timestamp, absFragment.getClass().getName(), absFragment.startTime);
                        }

                    }
                }

            }
        }
        return 0;
    }

    @ExceptionAnnotation
    private AbsPagePerformanceFrag getTopFragment(Fragment fragment) {
        if (fragment != null && fragment.isAdded()) {
            // Climbing stops at the first fragment whose parent is missing or not added; if that
            // fragment is not an AbsPagePerformanceFrag, the result is null.
            if (fragment != null && fragment.getParentFragment() != null && fragment.getParentFragment().isAdded()) {
                return getTopFragment(fragment.getParentFragment());
            } else {
                if (fragment instanceof AbsPagePerformanceFrag) {
                    return (AbsPagePerformanceFrag) fragment;
                }
            }
        }
        return null;
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqOption> result) {
    }

    /** 回调时以当前时间保存页面耗时 */
    public class PageDrawListener {
        public void onPageDrawn() {
            // As an inner class, each listener saves for the fragment that created it; AbsHbFrag
            // passes one to AutoSpeedFrameLayout.wrap.
            AbsPagePerformanceFrag.this.storePageEntity(System.currentTimeMillis());
        }
    }
}
