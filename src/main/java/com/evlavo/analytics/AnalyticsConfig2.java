/*
 * Holds process-wide analytics settings in static fields, together with the page configuration map
 * read from an XML resource. init sets the resource id, app code and version, and page lookups
 * parse the resource lazily on first use. An empty cached map is parsed again on the next lookup,
 * so init may come later than the first lookup. Each <analysis> element becomes an HBAnalyticsBean
 * keyed by the text of its className child. AnalyticsAgent reads and clears pendingUserCode when
 * it sends a page view.
 */
package com.evlavo.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.res.XmlResourceParser;

import androidx.fragment.app.Fragment;

import com.evlavo.analytics.bean.HBAnalyticsBean;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AnalyticsConfig2 {
    /**
     * Zero means there is no config resource, and parsing then yields an empty map.
     */
    public static int configResId;
    public static String appCode;
    public static String appVersion;
    public static String channelCode;
    /**
     * Filled by AnalyticsAgent.reportActivation on first use while it is empty.
     */
    public static String userAgent;

    /** Extra device values the JSON reports carry (subPhoneModel); none unless set. */
    private static Map<String, Object> extras;

    public static Map<String, Object> getExtras() {
        return extras;
    }

    @Deprecated
    public static void setUserAgent(String userAgent) {
        AnalyticsConfig2.userAgent = userAgent;
    }

    private static Map<String, HBAnalyticsBean> pageConfigs = new HashMap<String, HBAnalyticsBean>(30);
    /**
     * Empty means there is none; a non-empty value is attached to the next page view sent and then
     * reset to empty.
     */
    public static String pendingUserCode = "";

    /**
     * Parses unconditionally and replaces the cached map, discarding any earlier entries.
     */
    public static Map<String, HBAnalyticsBean> loadPageConfigs(Context context) {
        pageConfigs = parsePageConfigs(context);
        return pageConfigs;
    }


    public static void setChannelCode(String channelCode) {
        AnalyticsConfig2.channelCode = channelCode;
    }

    public static void init(int configResId, String appCode, String appVersion) {
        AnalyticsConfig2.configResId = configResId;
        AnalyticsConfig2.appCode = appCode;
        AnalyticsConfig2.appVersion = appVersion;
    }

    public static Map<String, HBAnalyticsBean> getPageConfigs(final Context context) {
        // An empty map triggers a reparse, so with configResId 0 or a resource with no entries
        // every lookup reads the resource again.
        if (pageConfigs == null || pageConfigs.size() == 0) {
            pageConfigs = loadPageConfigs(context);
        }
        if (pageConfigs == null) {
            pageConfigs = new HashMap<String, HBAnalyticsBean>();
        }
        return pageConfigs;
    }

    public static HBAnalyticsBean getPageConfig(Context context, String className) {
        // A null context returns null without loading anything, and a null className is looked up
        // as the HashMap null key.
        if (context != null) {
            Map<String, HBAnalyticsBean> pageConfigs = getPageConfigs(context);
            if (pageConfigs != null) {
                return pageConfigs.get(className);
            }
        }
        return null;
    }

    /**
     * The XML className must equal the runtime simple name, for example MainActivity rather than a
     * package-qualified name. A fragment must be attached to an activity, and an object that is
     * neither a Fragment nor an Activity gets a null context and so a null result.
     */
    public static HBAnalyticsBean getPageConfigFor(Object obj) {
        if (obj != null) {
            Context context = null;
            if (obj instanceof Fragment) {
                context = ((Fragment) obj).getActivity().getApplicationContext();
            } else if (obj instanceof Activity) {
                context = ((Activity) obj).getApplicationContext();
            }
            return getPageConfig(context, obj.getClass().getSimpleName());
        }
        return null;
    }

    /**
     * A start <analysis> tag opens a new bean, and the name, pageLeve, classId and className child
     * tags fill it through nextText. The matching end tag stores the bean. Child tags outside an
     * <analysis> element are ignored because bean is null then. A later element with the same
     * className replaces the earlier one. A parse error stops the walk but keeps the beans
     * finished so far, and the parser is closed in every case.
     */
    private static Map<String, HBAnalyticsBean> parsePageConfigs(Context context) {
        Map<String, HBAnalyticsBean> configs = new HashMap<String, HBAnalyticsBean>();
        if (AnalyticsConfig2.configResId != 0 && context != null) {
            XmlResourceParser xmlResourceParser = context.getResources().getXml(AnalyticsConfig2.configResId);
            try {
                int eventType = xmlResourceParser.getEventType();
                HBAnalyticsBean bean = null;
                while (xmlResourceParser.getEventType() != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_DOCUMENT:
                            break;
                        case XmlPullParser.START_TAG:
                            if ("analysis".equals(xmlResourceParser.getName())) {
                                bean = new HBAnalyticsBean();
                            } else {
                                if ("name".equals(xmlResourceParser.getName())) {
                                    String name = xmlResourceParser.nextText();
                                    if (bean != null) {
                                        bean.setName(name);
                                    }
                                } else if ("pageLeve".equals(xmlResourceParser.getName())) {
                                    if (bean != null) {
                                        bean.setPageLevel(xmlResourceParser.nextText());
                                    }
                                } else if ("classId".equals(xmlResourceParser.getName())) {
                                    if (bean != null) {
                                        bean.setClassId(xmlResourceParser.nextText());
                                    }
                                } else if ("className".equals(xmlResourceParser.getName())) {
                                    if (bean != null) {
                                        bean.setClassName(xmlResourceParser.nextText());
                                    }
                                }
                            }
                            break;
                        case XmlPullParser.END_DOCUMENT:
                            break;
                        case XmlPullParser.END_TAG:
                            if ("analysis".equals(xmlResourceParser.getName()) && bean != null) {
                                configs.put(bean.getClassName(), bean);
                                bean = null;
                            }
                            break;
                    }
                    eventType = xmlResourceParser.next();
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                xmlResourceParser.close();
            }
        }
        return configs;
    }


}
