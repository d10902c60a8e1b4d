/*
 * Turns page lifecycle calls, direct page reports, clicks and activation into report beans and
 * hands them to ReportManager. A page view goes from trackPageResume, trackPageLeave or the
 * trackPageWith methods into a PageViewStackItem. The synchronized sendPage then builds the
 * HbPageViewInfo with InfoFactory, attaches any pending user code and records the item in the
 * AnalyticsManager singleton. It reports the view unless the previous page held there has the same
 * page id. trackClick reads the current and previous pages from those records, so a click's tags
 * depend on which page views came before.
 */
package com.evlavo.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evlavo.analytics.core.AnalyticsManager;
import com.evlavo.analytics.core.InfoFactory;
import com.evlavo.analytics.core.PageTracker;
import com.evlavo.analytics.bean.HBAnalyticsBean;
import com.evlavo.analytics.bean.HbActiveInfo;
import com.evlavo.analytics.bean.HbClickInfo;
import com.evlavo.analytics.bean.HbPageViewInfo;
import com.evlavo.analytics.bean.PageViewStackItem;
import com.evlavo.analytics.bean.TagBuild;
import com.evlavo.analytics.common.ActiveCodeProvider;
import com.evlavo.analytics.util.DeviceIds;
import com.evlavo.analytics.util.Logger;

import java.lang.reflect.Method;
import java.util.List;

public class AnalyticsAgent {

    /**
     * Decides whether a resumed screen counts as a page view; a screen not visible to the user is
     * never reported. A lone Activity with no support fragments reports with its config, or as an
     * empty page when it has none. An Activity hosting fragments is skipped so that its fragments
     * report instead. A fragment with a config reports only when it is both current and top; one
     * without a config reports as an empty page under that same condition. A trackable that is
     * neither counts as current and top.
     */
    public static void trackPageResume(Trackable trackable) {
        if (trackable == null) {
            return;
        }
        boolean isActivity = trackable instanceof Activity;
        boolean isOnlyAty = isActivity && isOnlyActivity(trackable);
        boolean isCurrFragment = isCurrentFragment(trackable);
        boolean isTopFragment = isTopFragment(trackable);
        boolean isUserVisible;
        boolean isEmptyPage = false;
        PageTracker pageTracker = new PageTracker(trackable);
        String className = pageTracker.getClassName();
        // Lookup is by the trackable's simple class name, so two screens with the same simple name
        // share one config entry.
        HBAnalyticsBean bean = AnalyticsConfig2.getPageConfigFor(trackable);
        if (!trackable.isVisibleToUser()) {
            isUserVisible = false;
        } else {
            isUserVisible = true;
            if (isOnlyAty) {
                if (bean == null) {
                    isEmptyPage = true;
                    isUserVisible = false;
                }
            } else {
                if (isActivity) {
                    isUserVisible = false;
                } else if (bean != null) {
                    if (!isCurrFragment || !isTopFragment) {
                        isUserVisible = false;
                    }
                } else {
                    if (isCurrFragment && isTopFragment) {
                        isEmptyPage = true;
                    }
                    isUserVisible = false;
                }
            }
        }

        Logger.debug(ReportManager.TAG, className + " onResume-->isOnlyAty-->" + isOnlyAty +
                " isCurrFragment-->" + isCurrFragment
                + " isTopFragment-->" + isTopFragment
                + " isEmptyPage-->" + isEmptyPage);

        // An empty page has no config to build a tag from, so it is sent with a bare TagBuild and
        // skips the visibility branch.
        if (isEmptyPage) {
            enqueuePage(pageTracker.getContext(), new TagBuild(), trackable.getPageName(),
                    className);
            return;
        }
        if (isUserVisible) {
            TagBuild tag = InfoFactory.buildTag(bean, trackable);
            enqueuePage(pageTracker.getContext(), tag, trackable.getPageName(), className);
        } else {
            Logger.debug(ReportManager.TAG, className + " onResume-->invalid pv page");
        }
    }

    /**
     * Reports the page again when it is left, using the PageTracker class name as the config key
     * and the page params as the tag. Nothing is sent without a config entry, and trackable must
     * be non-null.
     */
    public static void trackPageLeave(Trackable trackable) {
        PageTracker pageTracker = new PageTracker(trackable);
        String className = pageTracker.getClassName();
        trackPageWithData(pageTracker.getContext(), className, trackable.getPageParams(), trackable.getPageName());
    }

    /**
     * pageName is used as the config lookup key: it goes in as className, with a null tag and a
     * null page name.
     */
    public static void trackPage(Context context, String pageName) {
        if (context != null && pageName != null) {
            trackPageWithData(context, pageName, null, null);
        }
    }

    /**
     * 直接调用 上报信息
     *
     * @param context
     * @param className 页面配置的类名
     * @param tag       统计标志
     * @param pageName  页面名称
     */
    public static void trackPageWithData(Context context, String className, String tag, String pageName) {
        if (context != null && className != null) {
            HBAnalyticsBean pageConfig = AnalyticsConfig2.getPageConfig(context, className);
            // The class name sent comes from the config entry, not from the argument, and a
            // className with no entry sends nothing.
            if (pageConfig != null) {
                TagBuild tag2 = InfoFactory.buildTag(pageConfig, tag);
                enqueuePage(context, tag2, pageName, pageConfig.getClassName());
            }
        }
    }

    /**
     * 直接调用 上报信息
     *
     * @param context
     * @param className 页面配置的类名
     * @param tag       统计标志
     * @param pageName  页面名称
     * @param extra     额外字段
     */
    public static void trackPageWithExtras(Context context, String className, String tag, String pageName, String extra) {
        if (context != null && className != null) {
            HBAnalyticsBean pageConfig = AnalyticsConfig2.getPageConfig(context, className);
            if (pageConfig != null) {
                TagBuild tag2 = InfoFactory.buildTag(pageConfig, tag);
                // Same lookup as trackPageWithData, but the stack item also carries the extra
                // field and is passed straight to sendPage.
                PageViewStackItem item = new PageViewStackItem(tag2, pageName, pageConfig.getClassName(), extra);
                sendPage(context, item);
            }
        }
    }

    /**
     * Nothing is queued here; the item is built without extras and sent at once.
     */
    public static void enqueuePage(Context context, TagBuild tag, String pageName, String className) {
        PageViewStackItem stackItem = new PageViewStackItem(tag, pageName, className);
        sendPage(context, stackItem);
    }

    /**
     * Class-level locking keeps two page sends from interleaving the read and reset of
     * pendingUserCode or the record-then-compare step.
     */
    private synchronized static void sendPage(Context context, PageViewStackItem item) {
        HbPageViewInfo pageInfo = InfoFactory.buildPageViewInfo(context, item);
        if (pageInfo == null) {
            Logger.debug(ReportManager.TAG, "pageInfo is null");
            return;
        }
        // A pending user code rides on exactly one page view. It is cleared before the
        // interception and duplicate checks, so it is used up even when this view is then dropped.
        if (!TextUtils.isEmpty(AnalyticsConfig2.pendingUserCode)) {
            pageInfo.setExt(AnalyticsConfig2.pendingUserCode);
            AnalyticsConfig2.pendingUserCode = "";
        }
        if (isIntercepted(item)) {
            Logger.debug(ReportManager.TAG, "统计事件被拦截！");
            return;
        }
        // Recording comes after the interception check but before the duplicate check. An
        // intercepted item never changes the page history, while a skipped duplicate still does. A
        // null previous page or tag lets the report through.
        AnalyticsManager.getInstance().record(item);
        if (AnalyticsManager.getInstance().getPreviousPage() != null && AnalyticsManager.getInstance().getPreviousPage().getHTag() != null && AnalyticsManager.getInstance().getPreviousPage().getHTag().getPid().equals(pageInfo.getPageid()))
            return;
        ReportManager.reportPageView(context, pageInfo, true);

    }

    private static boolean isIntercepted(PageViewStackItem item) {
        return InfoFactory.isIntercepted(item);
    }

    /**
     * Builds the activation record from the app code, the given channel, the provider's code and
     * the configured channel code, plus the Android id. The user agent goes in the version field
     * and is computed only while AnalyticsConfig2.userAgent is empty; source must be non-null.
     */
    public static void reportActivation(Context context, ActiveCodeProvider source, String channel) {
        String channelcode = source.getCode();
        HbActiveInfo activeInfo = new HbActiveInfo(AnalyticsConfig2.appCode, channel, channelcode, AnalyticsConfig2.channelCode);
        if (TextUtils.isEmpty(AnalyticsConfig2.userAgent)) AnalyticsConfig2.userAgent = getUserAgent(context);
        activeInfo.setVersion(AnalyticsConfig2.userAgent);
        activeInfo.setAndroidId(DeviceIds.getAndroidId(context));
        Logger.debug(ReportManager.TAG, "onActive:" + activeInfo);
        ReportManager.reportActive(context, activeInfo);
    }

    /**
     * Appends the app's version name to a new WebView's default user agent, writes the result back
     * into its settings and reads it again. Any exception, such as from creating the WebView or
     * looking up the package, falls back to the http.agent system property, or "0" when that is
     * unset.
     */
    public static String getUserAgent(Context context) {
        String userAgent = "";
        try {
            WebView webview = new WebView(context);
            WebSettings settings = webview.getSettings();

            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            userAgent = settings.getUserAgentString();
            userAgent += " DemoApp/" + info.versionName;

            settings.setUserAgentString(userAgent);
            userAgent = webview.getSettings().getUserAgentString();
        } catch (Exception e) {
            e.printStackTrace();
            userAgent = System.getProperty("http.agent", "0");
        }
        return userAgent;
    }

    /**
     * Tags the click with the current page's key and level and with a tag built from the previous
     * page against the current one. If a page or tag is missing, the fields set before the failure
     * are kept, fpln is cleared and the click is still sent. For example, with a current page but
     * no previous one, pid and pln are kept while fpid and fpln stay null. The first three ext
     * values fill ext1, ext2 and ext3.
     */
    public static void trackClick(Context context, String eventId, String... ext) {

        PageViewStackItem current = AnalyticsManager.getInstance().getCurrentPage();
        PageViewStackItem previous = AnalyticsManager.getInstance().getPreviousPage();
        String pid = null;
        String pln = null;
        String fpid = null;
        String fpln = null;
        try {
            pid = current.getHTag().getPageKey();
            pln = current.getHTag().getPageLevel();
            fpln = current.getPageLevel();
            fpid = previous.getHTag().buildTag(current.getHTag());
        } catch (Exception e) {
            // 出错时不带页面层级
            fpln = null;
            Logger.debug(ReportManager.TAG, "exception:" + (current == null) + "--" + (previous == null));
        }
        HbClickInfo clickInfo = new HbClickInfo(AnalyticsConfig2.appCode, pid, pln, eventId, fpid, fpln, AnalyticsConfig2.channelCode);
        clickInfo.setTs(System.currentTimeMillis());
        clickInfo.setAndroidId(DeviceIds.getAndroidId(context));
        if (ext != null && ext.length > 0) {
            for (int i = 0; i < ext.length; i++) {
                if (i == 0) {
                    clickInfo.setExt1(ext[0]);
                } else if (i == 1) {
                    clickInfo.setExt2(ext[1]);
                } else {
                    clickInfo.setExt3(ext[2]);
                }
            }
        }
        Logger.debug(ReportManager.TAG, "onClick:" + clickInfo);
        ReportManager.reportClick(context, clickInfo, true);
    }

    /**
     * For a fragment, calls a public no-argument getCurrentFragment on the host activity by
     * reflection and compares the result by identity. A detached fragment, a host without that
     * method or any invocation error gives false.
     */
    private static boolean isCurrentFragment(Trackable trackable) {
        if (trackable instanceof Fragment) {
            FragmentActivity activity = ((Fragment) trackable).getActivity();
            if (activity != null) {
                try {
                    Method method = activity.getClass().getMethod("getCurrentFragment");
                    Object invoke = method.invoke(activity);
                    return trackable == invoke;
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
        return true;
    }

    private static boolean isTopFragment(Trackable trackable) {
        if (trackable instanceof Fragment) {
            Fragment parentFragment = ((Fragment) trackable).getParentFragment();
            if (parentFragment == null) {
                return true;
            }
        }
        return true;
    }

    /**
     * True for an Activity whose support fragment manager reports a null or empty list, and false
     * for a FragmentActivity holding any fragment. An Activity that is not a FragmentActivity has
     * no support manager to ask, so it counts as alone.
     */
    private static boolean isOnlyActivity(Trackable trackable) {
        if (trackable instanceof FragmentActivity) {
            List<Fragment> fragments = ((FragmentActivity) trackable).getSupportFragmentManager().getFragments();
            if (fragments == null || fragments.isEmpty()) {
                return trackable instanceof Activity;
            }
            return false;
        }
        return trackable instanceof Activity;
    }
}
