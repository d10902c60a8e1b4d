/*
 * Page-performance bookkeeping in which every public method except createRequestEntity is routed
 * through MethodTraceAspect's around advice. Each wrapper builds a JoinPoint from a static part,
 * packs itself, its arguments and that join point into an array, and hands a matching closure to
 * aroundMethod; the closure's run calls the static ...Body method that holds the logic.
 * recursionFragment walks a fragment tree and calls storagePageEntitie for each attached
 * AbsPagePerformanceFrag. storagePageEntitie records a page once its request count matches the
 * expected API count and isDialyData accepts the timing. Recursive and nested calls go back
 * through the public methods, so each step is wrapped too.
 */
package com.evlavo.fund.base.frag.repository;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.evlavo.annotation.aop.MethodTraceAspect;
import com.evlavo.fund.base.PagePerformanceManager;
import com.evlavo.fund.base.frag.AbsPagePerformanceFrag;
import com.evlavo.fund.logupload.report.PerformanceReport.PageStatus;
import com.evlavo.fund.logupload.report.PerformanceReport.RequestLog;
import com.evlavo.lib.utils.ListUtils;
import com.evlavo.lib.utils.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

public class RepositoryImpl implements Repository {

    /**
     * Three seconds in milliseconds. isDialyDataBody accepts a page when its cost minus the cost
     * of the request ListUtils.max returns is at most this.
     */
    private static final long TIME_WINDOW = 3 * 1000L;

    // Join points of the methods run through the around advice
    private static JoinPoint.StaticPart isRepeatUrlPart = null;
    private static JoinPoint.StaticPart isDialyDataPart = null;
    private static JoinPoint.StaticPart getTopFragmentPart = null;
    private static JoinPoint.StaticPart storagePageEntitiePart = null;
    private static JoinPoint.StaticPart recursionFragmentPart = null;

    static {
        initJoinPoints();
    }

    /**
     * Runs once from the static initializer, so every static part exists before any wrapper passes
     * it to Factory.makeJP; a null part would reach makeJP otherwise.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("RepositoryImpl.java", RepositoryImpl.class);
        isRepeatUrlPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isRepeatUrl", "com.evlavo.fund.base.frag.repository.RepositoryImpl",
                        "java.util.List:java.lang.String", "netRequestList:url", "", "boolean"), 25);
        isDialyDataPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isDialyData", "com.evlavo.fund.base.frag.repository.RepositoryImpl", "long:java.util.List",
                        "pageCost:pageRequestList", "", "boolean"), 39);
        getTopFragmentPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getTopFragment", "com.evlavo.fund.base.frag.repository.RepositoryImpl",
                        "androidx.fragment.app.Fragment", "fragment", "", "com.evlavo.fund.base.frag.AbsPagePerformanceFrag"),
                60);
        storagePageEntitiePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "storagePageEntitie", "com.evlavo.fund.base.frag.repository.RepositoryImpl",
                        "java.util.List:com.evlavo.fund.logupload.entity.LogNormaApplEntity$PageEntity:long:java.lang.String:long",
                        "pageRequestList:pageEntity:cost:className:startTimes", "", "void"), 76);
        recursionFragmentPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "recursionFragment", "com.evlavo.fund.base.frag.repository.RepositoryImpl",
                        "java.util.List:long", "fragments:cost", "", "int"), 94);
    }

    /**
     * Returns true as soon as a non-null entry's URL equals url, skipping null entries. A null or
     * empty url never matches, so it gives false after a full scan, and a null list throws on
     * iteration. Example: [null, entry with url "a"] and url "a" gives true.
     */
    static final boolean isRepeatUrlBody(RepositoryImpl impl, List netRequestList, String url, JoinPoint joinPoint) {
        for (RequestLog requestLogEntity : (List<RequestLog>) netRequestList) {
            if (requestLogEntity == null) {
                continue;
            }
            if (!TextUtils.isEmpty(url) && StringUtils.isEqual((Object) requestLogEntity.getUrl(), (Object) url)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isRepeatUrl(List<RequestLog> netRequestList, String url) {
        try {
            JoinPoint joinPoint = Factory.makeJP(isRepeatUrlPart, this, this, netRequestList, url);
            MethodTraceAspect aspect = MethodTraceAspect.aspectOf();
            // The order here must match the indexes RepeatUrlClosure.run reads: instance, list,
            // url, join point.
            Object[] args = {this, netRequestList, url, joinPoint};
            return Conversions.booleanValue(aspect.aroundMethod(new RepeatUrlClosure(args).linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * startTimes actually receives the page cost from storagePageEntitieBody, and the body relies
     * on ListUtils.max returning a non-null element. Example: page cost 4500 and request cost 2000
     * gives 2500 <= 3000, so true; page cost 7000 gives 5000, so false.
     */
    static final boolean isDialyDataBody(RepositoryImpl impl, long startTimes, List pageRequestList, JoinPoint joinPoint) {
        RequestLog maxReq = (RequestLog) ListUtils.max(pageRequestList);
        long cost = maxReq.getCost();
        return startTimes - cost <= TIME_WINDOW;
    }

    @Override
    public boolean isDialyData(long startTimes, List<RequestLog> pageRequestList) {
        try {
            JoinPoint joinPoint = Factory.makeJP(isDialyDataPart, this, this, Conversions.longObject(startTimes), pageRequestList);
            MethodTraceAspect aspect = MethodTraceAspect.aspectOf();
            // The long is boxed both for the join point arguments and for the closure state;
            // DailyDataClosure unboxes it with Conversions.longValue.
            Object[] args = {this, Conversions.longObject(startTimes), pageRequestList, joinPoint};
            return Conversions.booleanValue(aspect.aroundMethod(new DailyDataClosure(args).linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public RequestLog createRequestEntity(long cost, String url, String traceId, long reqTime) {
        RequestLog requestLogEntity = new RequestLog();
        requestLogEntity.setCost(cost);
        requestLogEntity.setUrl(url);
        requestLogEntity.setXtrace(traceId);
        requestLogEntity.setTimestamp(reqTime);
        return requestLogEntity;
    }

    /**
     * Climbs through added parents via the public getTopFragment, so each step is wrapped. It
     * returns the topmost added ancestor only if that fragment is an AbsPagePerformanceFrag; a
     * null or detached fragment gives null. Example: a performance fragment inside an added plain
     * Fragment gives null, because only the top one is type-checked.
     */
    static final AbsPagePerformanceFrag getTopFragmentBody(RepositoryImpl impl, Fragment fragment, JoinPoint joinPoint) {
        if (fragment == null || !fragment.isAdded()) {
            return null;
        }
        if (fragment != null && fragment.getParentFragment() != null && fragment.getParentFragment().isAdded()) {
            return impl.getTopFragment(fragment.getParentFragment());
        }
        if (fragment instanceof AbsPagePerformanceFrag) {
            return (AbsPagePerformanceFrag) fragment;
        }
        return null;
    }

    @Override
    public AbsPagePerformanceFrag getTopFragment(Fragment fragment) {
        try {
            JoinPoint joinPoint = Factory.makeJP(getTopFragmentPart, this, this, fragment);
            MethodTraceAspect aspect = MethodTraceAspect.aspectOf();
            Object[] args = {this, fragment, joinPoint};
            // aroundMethod returns Object, so the fragment, or null, is cast back here.
            return (AbsPagePerformanceFrag) aspect.aroundMethod(new TopFragmentClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * A page is recorded only if its entity still has cost 0, its request list is non-empty and
     * the list size equals getApiCount(pageName). pageCost = pageEndTime - pageStartTime, for
     * example 5200 - 1000 = 4200. When isDialyData accepts that cost, it is set on the entity,
     * which blocks later calls, and the entity is appended to the page status list. On rejection
     * the cost stays 0, so a later call can try again. The logupload PagePerformanceManager
     * supplies the count and the list, while the imported one supplies the repository.
     */
    static final void storagePageEntitieBody(RepositoryImpl impl, List pageRequestList, PageStatus pageEntity,
                                             long pageEndTime, String pageName, long pageStartTime,
                                             JoinPoint joinPoint) {
        if (pageRequestList != null
                && pageRequestList.size() != 0
                && pageEntity != null
                && pageEntity.getCost() == 0
                && pageRequestList.size() == com.evlavo.fund.logupload.PagePerformanceManager.getInstance().getApiCount(pageName)) {
            Repository repository = PagePerformanceManager.getRepository();
            long pageCost = pageEndTime - pageStartTime;
            if (repository.isDialyData(pageCost, pageRequestList)) {
                pageEntity.setCost(pageCost);
                com.evlavo.fund.logupload.PagePerformanceManager.getInstance().getPageStatusList().add(pageEntity);
            }
        }
    }

    @Override
    public void storagePageEntitie(List<RequestLog> pageRequestList, PageStatus pageEntity,
                                   long pageEndTime, String pageName, long pageStartTime) {
        try {
            JoinPoint joinPoint = Factory.makeJP(storagePageEntitiePart, this, this,
                    new Object[]{pageRequestList, pageEntity, Conversions.longObject(pageEndTime), pageName,
                            Conversions.longObject(pageStartTime)});
            MethodTraceAspect aspect = MethodTraceAspect.aspectOf();
            Object[] args = {this, pageRequestList, pageEntity, Conversions.longObject(pageEndTime), pageName,
                    Conversions.longObject(pageStartTime), joinPoint};
            aspect.aroundMethod(new StoragePageClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Depth-first walk that returns 0 in every case, including a null or empty list. For each
     * added fragment whose child manager and child list are non-null, an AbsPagePerformanceFrag is
     * stored with createTimes as its end time and its class name as the page name. A non-empty
     * child list is then walked through the public recursionFragment. Null and detached fragments
     * are skipped along with their subtrees.
     */
    static final int recursionFragmentBody(RepositoryImpl impl, List manager, long createTimes, JoinPoint joinPoint) {
        if (manager == null || manager.size() == 0) {
            return 0;
        }
        for (Fragment fragment : (List<Fragment>) manager) {
            // isAdded is tested before getChildFragmentManager, which throws for a fragment not
            // attached to a host.
            if (fragment != null && fragment.isAdded() && fragment!=null &&
                    fragment.getChildFragmentManager() != null && fragment.getChildFragmentManager().getFragments() != null) {
                if (fragment.getChildFragmentManager().getFragments().size() > 0) {
                    if (fragment instanceof AbsPagePerformanceFrag) {
                        AbsPagePerformanceFrag absPagePerformanceFrag = (AbsPagePerformanceFrag) fragment;
                        // requestEntities, pageEntity and startTime are read straight from the
                        // fragment; storage goes through the repository PagePerformanceManager
                        // returns, which need not be this instance.
                        PagePerformanceManager.getRepository().storagePageEntitie(absPagePerformanceFrag.requestEntities, absPagePerformanceFrag.pageEntity
                                , createTimes, absPagePerformanceFrag.getClass().getName(),
                                absPagePerformanceFrag.startTime);
                    }
                    // The recursion's return value is ignored, since the body yields 0 at every
                    // level.
                    impl.recursionFragment(fragment.getChildFragmentManager().getFragments(), createTimes);
                } else {
                    if (fragment instanceof AbsPagePerformanceFrag) {
                        AbsPagePerformanceFrag absPagePerformanceFrag = (AbsPagePerformanceFrag) fragment;
                        PagePerformanceManager.getRepository().storagePageEntitie(absPagePerformanceFrag.requestEntities, absPagePerformanceFrag.pageEntity
                                , createTimes, absPagePerformanceFrag.getClass().getName(),
                                absPagePerformanceFrag.startTime);
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public int recursionFragment(List<Fragment> manager, long createTimes) {
        try {
            JoinPoint joinPoint = Factory.makeJP(recursionFragmentPart, this, this, manager, Conversions.longObject(createTimes));
            MethodTraceAspect aspect = MethodTraceAspect.aspectOf();
            // The order must match RecursionClosure.run: instance, list, boxed time, join point.
            Object[] args = {this, manager, Conversions.longObject(createTimes), joinPoint};
            return Conversions.intValue(aspect.aroundMethod(new RecursionClosure(args).linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable from the advice without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the original throwable, checked or
        // not, is thrown unchanged; the RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
