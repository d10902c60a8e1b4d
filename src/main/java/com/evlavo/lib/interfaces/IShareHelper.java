package com.evlavo.lib.interfaces;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.evlavo.lib.core.convert.ItemConverter;

import java.util.List;

/** What the app's share component offers to screens (GlobalApp.getShareHelper()). */
public interface IShareHelper {

    /**
     * Turns what a screen hands to a share dialog (a query, an entity, a list) into the entries the
     * dialog lists: the app's share data converter.
     */
    interface ShareDataFactory<T> extends ItemConverter<T> {
        default List<T> createShareList(Object item) {
            return convert(item);
        }
    }

    void configure(String[] qqAppIdAndKey, String[] wxAppIdAndKey);

    void showShareDialog(Context cx, Object item, ShareCallback callBack, String from);

    void showShareDialogWithCallback(Context cx, Object item, SharePlatformCallback embedCb, ShareCallback callBack, String from);

    void showShareDialogWithBitmap(Context cx, Object item, ShareCallback callBack, String from, Bitmap bm, int type);

    void showSwitchShareDialog(Context cx, Object item, Object switchType, ShareCallback callBack, String from, Bitmap bm, int type);

    void showTemplateShareDialog(Context cx, Object item, ShareCallback callBack, String from, Bitmap bm, String shareTypeTemp);

    void showTemplateShareDialog(Context cx, Object item, ShareCallback callBack, String from, String shareTypeTemp);

    void shareFromH5(Context cx, String json, boolean sendDirect, SharePlatformCallback ck, ShareCallback cb, String from);

    void shareFromH5(Context cx, String json, boolean sendDirect, ShareCallback cb, String from);

    void shareFromJson(Context cx, String json, ShareCallback cb);

    void share(Context cx, int type, String title, String desc, String linkUrl, Object thumb, ShareCallback shareListener, String fromSource);

    void handleShareError(Activity cx, int platform);

    String toAppPlatform(String platform);

    String toPlatformName(int platform);

    void shareToPlatform(Context cx, int type, Object item, ShareCallback callBack, boolean direct);

    void shareBitmapToPlatform(Context cx, int type, Object item, boolean direct, String from, Bitmap bm);

    // the same operations under the names some callers use

    default void share(Context cx, Object item, ShareCallback callBack, String from) {
        showShareDialog(cx, item, callBack, from);
    }

    default void showShareDialog(Context cx, Object item, ShareCallback callBack, String from, Bitmap bm, int type) {
        showShareDialogWithBitmap(cx, item, callBack, from, bm, type);
    }

    default void shareJson(Context cx, String json, ShareCallback cb) {
        shareFromJson(cx, json, cb);
    }

    default void showShareError(Activity cx, int platform) {
        handleShareError(cx, platform);
    }

    default void notifyError(Activity cx, int platform) {
        handleShareError(cx, platform);
    }

    default void showShare(Context cx, Object item, ShareCallback callBack, String from, Bitmap bm, int type) {
        showShareDialogWithBitmap(cx, item, callBack, from, bm, type);
    }

    default String platformName(int platform) {
        return toPlatformName(platform);
    }

    default String getPlatformCode(String platform) {
        return toAppPlatform(platform);
    }

    /** The web page's share: the page's share JSON, as {@link #shareFromJson}. */
    default void share(Context cx, String json, ShareCallback cb) {
        shareFromJson(cx, json, cb);
    }

    /** The web layer's name for {@link #toAppPlatform(String)}. */
    default String getPlatType(String platform) {
        return toAppPlatform(platform);
    }

    /** The web page's share with the page's share JSON: {@link #shareFromH5(Context, String, boolean, SharePlatformCallback, ShareCallback, String)}. */
    default void share(Context cx, String json, boolean sendDirect, SharePlatformCallback ck, ShareCallback cb, String from) {
        shareFromH5(cx, json, sendDirect, ck, cb, from);
    }

    default void share(Context cx, Object item, ShareCallback callBack, String from, Bitmap bm, int type) {
        showShareDialogWithBitmap(cx, item, callBack, from, bm, type);
    }
}
