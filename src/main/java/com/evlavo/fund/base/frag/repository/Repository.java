/*
 * Operations returned by PagePerformanceManager.getRepository(). They walk attached fragments to
 * record page timings, find the top performance fragment, build request log entries, store a page
 * status once its requests are complete, and check request timing and duplicate URLs.
 */
package com.evlavo.fund.base.frag.repository;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.base.frag.AbsPagePerformanceFrag;
import com.evlavo.fund.logupload.report.PerformanceReport.PageStatus;
import com.evlavo.fund.logupload.report.PerformanceReport.RequestLog;

import java.util.List;

public interface Repository {

    int recursionFragment(List<Fragment> manager, long createTimes);

    AbsPagePerformanceFrag getTopFragment(Fragment fragment);

    RequestLog createRequestEntity(long cost, String str, String traceId, long reqTime);

    void storagePageEntitie(List<RequestLog> pageRequestList, PageStatus pageEntity, long pageEndTime, String pageName, long pageStartTime);

    boolean isDialyData(long startTimes, List<RequestLog> pageRequestList);

    boolean isRepeatUrl(List<RequestLog> netRequestList, String url);
}
