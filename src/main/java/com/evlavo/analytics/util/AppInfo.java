/*
 * Copies the flat string maps of stored events into three protobuf builders (activation, click and
 * page view), setting each field only when its key is present. Absent keys leave the message
 * defaults in place. Most keys match the message fields by name, but a few are renamed on the way.
 * The timestamp is the only value converted; toLong parses it, and unparsable text becomes 0.
 * getExtInfo stands apart and reads only the build constants.
 */
package com.evlavo.analytics.util;

import android.content.Context;
import android.os.Build;

import com.evlavo.uac.protobuf.AppActivation;
import com.evlavo.uac.protobuf.AppClick;
import com.evlavo.uac.protobuf.AppPvInfoZj;

import java.util.Map;

/**
 * Turns stored events (their flat string maps, keys as Event writes them) into the report messages, and
 * gives the device's extra info (maker and model). Absent values are left unset.
 */
public class AppInfo {

    /**
     * Joins maker and model with a single space; the context argument is not used.
     */
    public static String getExtInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static AppActivation.Activation toActiveInfo(Map<String, String> m) {
        AppActivation.Activation.Builder b = AppActivation.Activation.newBuilder();
        // Each key is checked before its value is set because protobuf builders reject a null
        // string with a NullPointerException. One missing key would otherwise fail the whole
        // message.
        if (m.get("proid") != null) b.setProid(m.get("proid"));
        if (m.get("imei") != null) b.setImei(m.get("imei"));
        if (m.get("guid") != null) b.setGuid(m.get("guid"));
        if (m.get("outlet_code") != null) b.setOutletcode(m.get("outlet_code"));
        if (m.get("type") != null) b.setType(m.get("type"));
        // The event's uid goes into the activation's custno field, and outlet_code above goes into
        // outletcode.
        if (m.get("uid") != null) b.setCustno(m.get("uid"));
        if (m.get("resolution") != null) b.setResolution(m.get("resolution"));
        if (m.get("agent") != null) b.setAgent(m.get("agent"));
        if (m.get("version") != null) b.setVersion(m.get("version"));
        if (m.get("network") != null) b.setNetwork(m.get("network"));
        if (m.get("appversion") != null) b.setAppversion(m.get("appversion"));
        if (m.get("ext") != null) b.setExt(m.get("ext"));
        if (m.get("androidid") != null) b.setAndroidid(m.get("androidid"));
        return b.build();
    }

    public static AppClick.AppClickInfo.ClickInfo toClickInfo(Map<String, String> m) {
        AppClick.AppClickInfo.ClickInfo.Builder b = AppClick.AppClickInfo.ClickInfo.newBuilder();
        if (m.get("proid") != null) b.setProid(m.get("proid"));
        if (m.get("guid") != null) b.setGuid(m.get("guid"));
        if (m.get("uid") != null) b.setUid(m.get("uid"));
        if (m.get("pageid") != null) b.setPageid(m.get("pageid"));
        if (m.get("plevel") != null) b.setPlevel(m.get("plevel"));
        if (m.get("click") != null) b.setClick(m.get("click"));
        if (m.get("tag") != null) b.setTag(m.get("tag"));
        if (m.get("url") != null) b.setUrl(m.get("url"));
        // The click's request ip comes from the upper-case key IP, not from reqIp.
        if (m.get("IP") != null) b.setReqIp(m.get("IP"));
        // A ts that is present but not a number is set to 0 rather than left unset. For example,
        // "123" sets 123 and "12a" sets 0.
        if (m.get("ts") != null) b.setTs(toLong(m.get("ts")));
        if (m.get("ext1") != null) b.setExt1(m.get("ext1"));
        if (m.get("ext2") != null) b.setExt2(m.get("ext2"));
        if (m.get("ext3") != null) b.setExt3(m.get("ext3"));
        if (m.get("appver") != null) b.setAppver(m.get("appver"));
        if (m.get("androidid") != null) b.setAndroidid(m.get("androidid"));
        return b.build();
    }

    public static AppPvInfoZj.AppPvInfo.PvInfo toPvInfo(Map<String, String> m) {
        AppPvInfoZj.AppPvInfo.PvInfo.Builder b = AppPvInfoZj.AppPvInfo.PvInfo.newBuilder();
        if (m.get("proid") != null) b.setProid(m.get("proid"));
        if (m.get("guid") != null) b.setGuid(m.get("guid"));
        if (m.get("uid") != null) b.setUid(m.get("uid"));
        if (m.get("pageid") != null) b.setPageid(m.get("pageid"));
        if (m.get("plevel") != null) b.setPlevel(m.get("plevel"));
        if (m.get("tag") != null) b.setTag(m.get("tag"));
        if (m.get("url") != null) b.setUrl(m.get("url"));
        if (m.get("network") != null) b.setNetwork(m.get("network"));
        if (m.get("ext") != null) b.setExt(m.get("ext"));
        if (m.get("fid") != null) b.setFid(m.get("fid"));
        if (m.get("ts") != null) b.setTs(toLong(m.get("ts")));
        if (m.get("appver") != null) b.setAppver(m.get("appver"));
        // Only the page-view message carries otag. The click message instead has ext1 to ext3 and
        // has no network, ext or fid.
        if (m.get("otag") != null) b.setOtag(m.get("otag"));
        if (m.get("androidid") != null) b.setAndroidid(m.get("androidid"));
        return b.build();
    }

    /**
     * Any NumberFormatException returns 0, including one from an empty string or from a value
     * beyond the long range.
     */
    private static long toLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
