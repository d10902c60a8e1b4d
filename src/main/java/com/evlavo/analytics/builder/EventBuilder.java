/*
 * Turns the page stack's state into report data: the TagBuild attached to a page and the
 * PageViewInfo sent for a page view. Both read the shared PageStack singleton, so results depend
 * on what was pushed and which pending tag was set before the call. buildTag consumes the pending
 * tag carried over from the previous page. buildPageView derives its tag from the entry currently
 * on top of the stack, together with the stack's level string.
 */
package com.evlavo.analytics.builder;

import android.content.Context;
import android.text.TextUtils;

import com.evlavo.analytics.AnalyticsConfig2;
import com.evlavo.analytics.common.DeviceIdStore;
import com.evlavo.analytics.common.DeviceInfo;
import com.evlavo.analytics.common.HbLog;
import com.evlavo.analytics.entity.AnalyticsBean;
import com.evlavo.analytics.entity.PageViewInfo;
import com.evlavo.analytics.entity.PageViewStackItem;
import com.evlavo.analytics.entity.TagBuild;

/**
 * 数据构造
 */
public class EventBuilder {

    public static final String DEFAULT_VALUE = "0.000000";

    /**
     * The tag is built by the TagBuild of whatever entry is on top of the page stack, given the
     * new page's TagBuild. With an empty stack, or a top entry lacking a TagBuild, DEFAULT_VALUE
     * is used.
     */
    private static String resolveTagValue(TagBuild current) {
        String val;
        PageViewStackItem oldTag = PageStack.getInstance().peek();
        if (oldTag != null && oldTag.getCurTagBuild() != null) {
            val = oldTag.getCurTagBuild().buildTag(current);
        } else {
            val = DEFAULT_VALUE;
        }
        return val;
    }

    /**
     * 根据栈和配置判断是否出现相同页面重复采集的情况
     */
    public static boolean isDuplicate(PageViewStackItem item) {
        // Returns true only when at least two entries are stacked, the top entry's class name
        // equals AnalyticsConfig2.guid, and the given item's class name equals the entry just
        // below the top. A null guid or a null item class name gives false.
        PageViewStackItem pre = PageStack.getInstance().peekPrevious();
        PageViewStackItem last = PageStack.getInstance().peek();
        boolean isDuplicate = false;
        if (last != null && pre != null) {
            boolean guidEqual = false;
            if (AnalyticsConfig2.guid != null) {
                guidEqual = AnalyticsConfig2.guid.equals(last.getClassName());
            }
            boolean classEqual = false;
            if (item.getClassName() != null) {
                classEqual = item.getClassName().equals(pre.getClassName());
            }
            isDuplicate = guidEqual && classEqual;
        }
        return isDuplicate;
    }

    /**
     * 构造PageViewInfo
     */
    public static PageViewInfo buildPageView(Context context, PageViewStackItem pageViewStackItem) {
        if (context == null || pageViewStackItem == null) {
            HbLog.v4("HbAnalyticsAgent", "stackItemToPageViewInfo() context== null"
                    + " || pageViewStackItem== null");
            return null;
        }
        PageViewInfo info = new PageViewInfo();
        TagBuild tagBuild = pageViewStackItem.getCurTagBuild();
        if (tagBuild == null) {
            HbLog.v4("HbAnalyticsAgent", "stackItemToPageViewInfo() tagBuild is null");
            return null;
        }
        String contentId = tagBuild.getContentKey();
        String pageLevel = tagBuild.getPageLevel();
        // Reads the stack top at call time, so whether this item has already been recorded into
        // PageStack changes the resulting tag.
        String tag = resolveTagValue(tagBuild);
        String baseParentUrl = pageViewStackItem.getClassName();
        String uid = AnalyticsConfig2.channel;
        // An unset or empty channel is reported as uid "0".
        if (uid == null || uid.length() == 0) {
            uid = "0";
        }
        info.setProid(AnalyticsConfig2.proId);
        info.setGuid("");
        info.setUid(uid);
        info.setPageid(contentId);
        info.setPlevel(pageLevel);
        info.setTag(tag);
        info.setFid(pageViewStackItem.getFundCode());
        info.setUrl(baseParentUrl);
        info.setNetwork(DeviceInfo.getNetworkName(context));
        info.setExt(TextUtils.isEmpty(pageViewStackItem.getPageTag()) ? ""
                : pageViewStackItem.getPageTag());
        info.setExtNew(TextUtils.isEmpty(pageViewStackItem.getExtraTag()) ? ""
                : pageViewStackItem.getExtraTag());
        info.setTs(System.currentTimeMillis());
        info.setOTag(PageStack.getInstance().toVersionString());
        info.setAppVersion(DeviceInfo.getAppVersionName(context));
        // The same device id fills both the android id and the device id fields.
        info.setAndroidid(DeviceIdStore.getDeviceId(context));
        info.setHbDeviceId(DeviceIdStore.getDeviceId(context));
        return info;
    }

    /**
     * 构造 TagBuild
     */
    public static TagBuild buildTag(AnalyticsBean bean, String uniqueTag) {
        // takePending clears the pending tag, so only the first TagBuild built after setPending
        // carries it; later ones get null.
        return new TagBuild(bean.getPageLevel(), uniqueTag, bean.getClassId(), PageStack
                .getInstance().takePending());
    }
}
