package com.evlavo.analytics.core;

import android.content.Context;
import android.text.TextUtils;

import com.evlavo.analytics.AnalyticsConfig2;
import com.evlavo.analytics.Trackable;
import com.evlavo.analytics.bean.HBAnalyticsBean;
import com.evlavo.analytics.bean.HbPageViewInfo;
import com.evlavo.analytics.bean.PageViewStackItem;
import com.evlavo.analytics.bean.TagBuild;
import com.evlavo.analytics.util.DeviceIds;
import com.evlavo.analytics.util.DeviceInfo;

/**
 * Builds the agent's tags and page-view reports from the page config and the page stack.
 */
public class InfoFactory {

    public static final String DEFAULT_TAG = "0.000000";

    public static TagBuild buildTag(HBAnalyticsBean bean, Trackable trackable) {
        return buildTag(bean, trackable.getPageParams());
    }

    public static TagBuild buildTag(HBAnalyticsBean bean, String tag) {
        return new TagBuild(bean.getPageLevel(), tag, bean.getClassId(), null);
    }

    /**
     * The page view of an item about to be recorded: the page now on top of the stack is its referrer.
     * Null when the item has no tag.
     */
    public static HbPageViewInfo buildPageViewInfo(Context context, PageViewStackItem item) {
        if (context == null || item == null || item.getHTag() == null) {
            return null;
        }
        TagBuild tag = item.getHTag();
        PageViewStackItem referrer = AnalyticsManager.getInstance().getCurrentPage();
        HbPageViewInfo info = new HbPageViewInfo();
        info.setProid(AnalyticsConfig2.appCode);
        info.setGuid(DeviceIds.getGuid(context));
        info.setUid(TextUtils.isEmpty(AnalyticsConfig2.channelCode) ? "0" : AnalyticsConfig2.channelCode);
        info.setPageid(tag.getPageKey());
        info.setPlevel(tag.getPageLevel());
        info.setTag(referrer != null && referrer.getHTag() != null ? referrer.getHTag().buildTag(tag) : DEFAULT_TAG);
        info.setUrl(item.getClassName());
        info.setFid(tag.getParent());
        info.setNetwork(DeviceInfo.getNetworkName(context));
        info.setExt(TextUtils.isEmpty(item.getExtra()) ? "" : item.getExtra());
        info.setTs(System.currentTimeMillis());
        info.setAppVersion(DeviceInfo.getAppVersion(context));
        info.setOTag(AnalyticsManager.getInstance().levelPath());
        info.setAndroidId(DeviceIds.getAndroidId(context));
        return info;
    }

    /** A visit of the page already on top of the stack, with the same page value, is not recorded again. */
    public static boolean isIntercepted(PageViewStackItem item) {
        PageViewStackItem current = AnalyticsManager.getInstance().getCurrentPage();
        if (current == null || current.getHTag() == null || item.getHTag() == null || item.getClassName() == null) {
            return false;
        }
        return item.getClassName().equals(current.getClassName())
                && TextUtils.equals(item.getHTag().getPageKey(), current.getHTag().getPageKey())
                && TextUtils.equals(item.getHTag().getParent(), current.getHTag().getParent());
    }
}
