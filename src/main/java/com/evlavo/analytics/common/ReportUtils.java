/*
 * Converts an event's flat string map into the request objects that ReportTask posts, and supplies
 * the endpoint base URL and paths. The public key constants name the entries expected in those
 * maps. Each builder copies only entries that are present, so absent keys leave the target field
 * unset rather than empty. Activation maps become a plain HashMap with some keys renamed, while
 * click and page-view maps fill a ReportParams. Each builder also adds subPhoneModel from
 * AnalyticsConfig2's extras whenever those extras exist, since that value is not carried in the
 * map.
 */
package com.evlavo.analytics.common;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.evlavo.analytics.AnalyticsConfig;
import com.evlavo.analytics.AnalyticsConfig2;
import com.evlavo.analytics.entity.ReportParams;
import com.evlavo.analytics.util.DeviceIds;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 方法存放类
 */

public class ReportUtils {
    /**
     * These are the keys looked up in the incoming event maps; buildCustomMap sends some of them
     * under a different name.
     */
    public static final String PROID = "proid";
    public static final String GUID = "guid";
    public static final String UID = "uid";
    public static final String RESOLUTION = "resolution";
    public static final String AGENT = "agent";
    public static final String VERSION = "version";
    public static final String NETWORK = "network";
    public static final String EXT = "ext";
    public static final String EXT_NEW = "ext_new";
    // 设备的ID，唯一值
    public static final String DEVICE_ID = "device_id";
    public static final String IMEI = "imei";
    public static final String OUTLET_CODE = "outlet_code";
    public static final String TYPE = "type";
    public static final String APP_VERSION = "appversion";
    public static final String ANDROID_ID = "androidid";
    public static final String HB_DEVICE_ID = "hbDeviceId";
    public static final String SUB_PHONE_MODEL = "subPhoneModel";
    public static final String PAGE_ID = "pageid";
    public static final String PAGE_LEVEL = "plevel";
    public static final String TAG = "tag";
    public static final String URL = "url";
    public static final String REFER_ID = "referid";
    public static final String REFER = "refer";
    public static final String PID = "pid";
    public static final String FID = "fid";
    public static final String TS = "ts";
    public static final String APPVER = "appver";
    public static final String OTAG = "otag";

    /**
     * Keys read only by the click builder.
     */
    public static final String CLICK = "click";
    public static final String EXT1 = "ext1";
    public static final String EXT2 = "ext2";
    public static final String EXT3 = "ext3";
    public static final String IP = "IP";

    /*数据上报完整路径*/
    private static final String TEST_BASE_URL = "http://www.analytics-test.example/uac/";
    private static final String BASE_URL = "https://www.analytics.example/uac/";

    /**
     * 激活uri
     */
    public static final String ACTIVE_PATH = "appactvjson.do";
    /**
     * pv uri
     */
    public static final String PV_PATH = "apppvjson.do";
    /**
     * click url
     */
    public static final String CLICK_PATH = "appclickjson.do";


    /**
     * Builds the activation request body. Values are copied only when non-null, and several keys
     * are renamed on the way: uid is sent as custno, outlet_code as outletcode, androidid as
     * hbAosId, hbDeviceId as hbDvId, and imei as hbIeId. For example, {uid: 42, network: wifi}
     * yields {custno: 42, network: wifi}.
     */
    public static HashMap<String, Object> buildCustomMap(Map<String, String> map) {
        HashMap<String, Object> params = new HashMap<>();
        String agent = getParam(map, AGENT);
        if (null != agent) params.put("agent", agent);
        String proid = getParam(map, PROID);
        if (null != proid) params.put("proid", proid);
        String custno = getParam(map, UID);
        if (null != custno) params.put("custno", custno);
        String resolution = getParam(map, RESOLUTION);
        if (null != resolution) params.put("resolution", resolution);
        String version = getParam(map, VERSION);
        if (null != version) params.put("version", version);
        String net = getParam(map, NETWORK);
        if (null != net) params.put("network", net);
        String ext = getParam(map, EXT);
        if (null != ext) params.put("ext", ext);
        String outletCode = getParam(map, OUTLET_CODE);
        if (null != outletCode) params.put("outletcode", outletCode);
        String type = getParam(map, TYPE);
        if (null != type) params.put("type", type);
        String appver = getParam(map, APP_VERSION);
        if (null != appver) params.put("appversion", appver);
        String mAndroidID = getParam(map, ANDROID_ID);
        if (null != mAndroidID) params.put("hbAosId", mAndroidID);
        String mDeviceId = getParam(map, HB_DEVICE_ID);
        if (null != mDeviceId) params.put("hbDvId", mDeviceId);
        String imei = getParam(map, IMEI);
        if (null != imei) params.put("hbIeId", imei);
        String guid = getParam(map, GUID);
        if (null != guid) params.put("guid", guid);
        //部分扩展信息不会放到map中，只存在于 AnalyticsConfig2 的扩展信息中
        if (AnalyticsConfig2.getExtras() != null) {
            // Unlike the map-derived entries, subPhoneModel is put even when its extras value is
            // null; that value must be a String, or the cast throws.
            params.put("subPhoneModel", (String) AnalyticsConfig2.getExtras().get("subPhoneModel"));
        }
        return params;
    }

    /**
     * Builds one entry of a click batch. Besides the common identifiers and page fields, it copies
     * click, the three ext fields, and the IP entry into reqIp. As in the activation body, the
     * device identifiers go to hbAosId and hbDvId. Each built object is logged.
     */
    public static ReportParams buildReportParams(Map<String, String> map) {
        ReportParams params = new ReportParams();
        String proid = getParam(map, PROID);
        if (null != proid) params.setProid(proid);

        String guid = getParam(map, GUID);
        if (null != guid) params.setGuid(guid);

        String uid = getParam(map, UID);
        if (null != uid) params.setUid(uid);

        String pageid = getParam(map, PAGE_ID);
        if (null != pageid) params.setPageid(pageid);

        String pLevel = getParam(map, PAGE_LEVEL);
        if (null != pLevel) params.setPlevel(pLevel);

        String click = getParam(map, CLICK);
        if (null != click) params.setClick(click);

        String tag = getParam(map, TAG);
        if (null != tag) params.setTag(tag);

        String url = getParam(map, URL);
        if (null != url) params.setUrl(url);

        String reqIp = getParam(map, IP);
        if (null != reqIp) params.setReqIp(reqIp);

        String ext1 = getParam(map, EXT1);
        if (null != ext1) params.setExt1(ext1);

        String ext2 = getParam(map, EXT2);
        if (null != ext2) params.setExt2(ext2);

        String ext3 = getParam(map, EXT3);
        if (null != ext3) params.setExt3(ext3);

        String ts = getParam(map, TS);
        if (null != ts) params.setTs(ts);

        String appver = getParam(map, APPVER);
        if (null != appver) params.setAppver(appver);

        String mAndroidID = getParam(map, ANDROID_ID);
        if (null != mAndroidID) params.setHbAosId(mAndroidID);

        String mDeviceId = getParam(map, HB_DEVICE_ID);
        if (null != mDeviceId) params.setHbDvId(mDeviceId);
        //部分扩展信息不会放到map中，只存在于 AnalyticsConfig2 的扩展信息中
        if (AnalyticsConfig2.getExtras() != null) {
            params.setSubPhoneModel((String) AnalyticsConfig2.getExtras().get("subPhoneModel"));
        }

        HbLog.v4("HbAnalyticsAgent", "send click:" + params.toString());
        return params;
    }

    /**
     * Produces a tag of the form hbAosId:<id>| using the device id from DeviceIds.
     */
    public static String buildDeviceTag(Context context) {
        return new StringBuffer().append("hbAosId:")
                .append(DeviceIds.getDeviceId(context)).append("|")
                .toString();
    }

    /**
     * A missing key yields null, which each builder treats as absent; a null map throws
     * NullPointerException.
     */
    private static String getParam(Map<String, String> map, String key) {
        return map.get(key);
    }

    /**
     * Builds one entry of a page-view batch. It shares the identifier and page fields with the
     * click builder, but copies network, ext and fid instead of the click-only entries, and it
     * also parses ext_new.
     */
    public static ReportParams buildPvParams(Map<String, String> map) {
        ReportParams params = new ReportParams();
        String proid = getParam(map, PROID);
        if (null != proid) params.setProid(proid);

        String guid = getParam(map, GUID);
        if (null != guid) params.setGuid(guid);

        String uid = getParam(map, UID);
        if (null != uid) params.setUid(uid);

        String pageid = getParam(map, PAGE_ID);
        if (null != pageid) params.setPageid(pageid);

        String pLevel = getParam(map, PAGE_LEVEL);
        if (null != pLevel) params.setPlevel(pLevel);


        String tag = getParam(map, TAG);
        if (null != tag) params.setTag(tag);

        String url = getParam(map, URL);
        if (null != url) params.setUrl(url);

        String network = getParam(map, NETWORK);
        if (null != network) params.setNetwork(network);

        String ext = getParam(map, EXT);
        if (null != ext) params.setExt(ext);

        String fid = getParam(map, FID);
        if (null != fid) params.setFid(fid);

        String ts = getParam(map, TS);
        if (null != ts) params.setTs(ts);

        String appver = getParam(map, APPVER);
        if (null != appver) params.setAppver(appver);

        String mAndroidID = getParam(map, ANDROID_ID);
        if (null != mAndroidID) params.setHbAosId(mAndroidID);

        String mDeviceId = getParam(map, HB_DEVICE_ID);
        if (null != mDeviceId) params.setHbDvId(mDeviceId);

        //部分扩展信息不会放到map中，只存在于 AnalyticsConfig2 的扩展信息中
        if (AnalyticsConfig2.getExtras() != null) {
            params.setSubPhoneModel((String) AnalyticsConfig2.getExtras().get("subPhoneModel"));
        }

        String mExtNew = getParam(map, EXT_NEW);
        //ext_new数据处理
        if (mExtNew != null && !TextUtils.isEmpty(mExtNew)) {
            try {
                List<Map<String, Object>> list = (List<Map<String, Object>>) GsonUtils.toObj(mExtNew, new TypeToken< List<Map<String, Object>>>() {
                }.getType());
                if (list != null) {
                    params.setExt_new(list);
                }
            } catch (Exception ex) {
                HbLog.v4("HbAnalyticsAgent", "ext_new JSON parse error: " + ex.getMessage());
            }
        }
        HbLog.v4("HbAnalyticsAgent", "send pv:" + params.toString());
        return params;
    }

    public static String getBaseUrl() {
        // With reporting enabled, the fixed BASE_URL is returned; otherwise the base URL
        // configured in AnalyticsConfig is used. ReportTask appends one of the paths above to the
        // result.
        if (AnalyticsConfig.isReportEnabled()) {
            return BASE_URL;
        }

        return AnalyticsConfig.getBaseUrl();
    }
}
