/*
 * Takes active, click and page-view reports, fills device and app fields, checks required ids and
 * hands the beans to an InfoBuffer that stores or uploads them. Each report method initializes on
 * its first call. That step creates the TaskExecutor and an InfoBuffer over a new EventStore,
 * reads the current network type and registers a receiver that keeps the type current. Active and
 * click reports are flushed right away whenever the last seen network type is non-zero; page views
 * are only added to the buffer.
 */
package com.evlavo.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.evlavo.analytics.bean.HbActiveInfo;
import com.evlavo.analytics.bean.HbClickInfo;
import com.evlavo.analytics.bean.HbPageViewInfo;
import com.evlavo.analytics.util.AppInfo;
import com.evlavo.analytics.util.DeviceIds;
import com.evlavo.analytics.util.DeviceInfo;
import com.evlavo.analytics.util.Logger;

/**
 * 事件发送
 */
public class HbReportImpl {

    /**
     * Updated by NetworkChangedReceiver on each connectivity broadcast; reportActive and
     * reportClick read it to decide on an immediate flush.
     */
    private int networkType;
    private TaskExecutor tracker;
    private InfoBuffer eventUploader;
    private Context appContext;
    private boolean initialized = false;

    /**
     * With a null context nothing is created and initialized stays false, so the next report call
     * tries again.
     */
    void initialize(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
            tracker = new TaskExecutor();
            eventUploader = new InfoBuffer(new EventStore(appContext));
            networkType = DeviceInfo.getNetworkType(appContext);

            NetworkChangedReceiver receiver = new NetworkChangedReceiver();
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // Registered on the application context, so it outlives any Activity passed to the
            // report methods.
            appContext.registerReceiver(receiver, filter);

            initialized = true;
        }
    }

    /**
     * Delegates to InfoBuffer.stopTimer; before initialization there is no buffer and the call
     * does nothing.
     */
    public void flush() {
        if (eventUploader != null) {
            eventUploader.stopTimer();
        }
    }

    /**
     * reportActive
     *
     * @param context
     * @param active
     */
    public void reportActive(Context context, final HbActiveInfo active) {
        if (!initialized) {
            initialize(context);
        }

        active.setGuid(DeviceIds.getGuid(appContext));
        active.setAndroidId(DeviceIds.getAndroidId(context));
        active.setResolution(DeviceInfo.getScreenResolution(appContext));
        active.setAgent(DeviceInfo.getOsVersion());
        // The network name goes into ext and the extra info into network; Event's HbActiveInfo
        // constructor reads them back crosswise, so the stored "network" key holds the network
        // name.
        active.setExt(DeviceInfo.getNetworkName(appContext));
        active.setNetwork(AppInfo.getExtInfo(appContext));
        active.setImei(DeviceInfo.getImei(appContext, "-"));
        active.setAppVersion(DeviceInfo.getAppVersion(appContext));

        // Because custNo is defaulted to "0" first, the uid check in validateActiveArgs cannot
        // fail for active reports.
        if (TextUtils.isEmpty(active.getCustNo())) {
            active.setCustNo("0");
        }

        // Throws IllegalStateException before the bean reaches the buffer, so an empty proid or
        // guid stops the report entirely.
        validateActiveArgs(active.getProductId(), active.getGuid(), active.getCustNo());

        eventUploader.addActiveInfo(active);

        if (networkType != 0) {
            eventUploader.flushActiveInfos();
        }
    }

    /**
     * reportClick
     *
     * @param context
     * @param clickInfo
     */
    public void reportClick(Context context, final HbClickInfo clickInfo) {
        if (!initialized) {
            initialize(context);
        }

        clickInfo.setGuid(DeviceIds.getGuid(appContext));
        clickInfo.setAndroidId(DeviceIds.getAndroidId(context));
        clickInfo.setAppver(DeviceInfo.getAppVersion(appContext));

        if (TextUtils.isEmpty(clickInfo.getUid())) {
            clickInfo.setUid("0");
        }

        // Reuses the active-info check with proid, pageid and tag, so an empty pageid raises the
        // "guid must not be null" message and an empty tag the "uid" one.
        validateActiveArgs(clickInfo.getProid(), clickInfo.getPageid(), clickInfo.getTag());

        eventUploader.addClickInfo(clickInfo, true);

        if (networkType != 0) {
            eventUploader.flushClickInfos();
        }
    }

    /**
     * 配置入参
     *
     * @param productId
     * @param guid
     * @param custNo
     */
    private void validateActiveArgs(String productId, String guid, String custNo) {
        if (TextUtils.isEmpty(productId))
            throw new IllegalStateException("proid must not be null");

        if (TextUtils.isEmpty(guid))
            throw new IllegalStateException("guid must not be null");

        if (TextUtils.isEmpty(custNo))
            throw new IllegalStateException("uid must not be null");
    }

    /**
     * 配置入参
     *
     * @param pagaId
     * @param pageLevel
     * @param tag
     */
    private void validatePageViewArgs(String pagaId, String pageLevel, String tag) {
        if (TextUtils.isEmpty(pagaId))
            throw new IllegalStateException("pageid must not be null");

        if (TextUtils.isEmpty(pageLevel))
            throw new IllegalStateException("plevel must not be null");

        if (TextUtils.isEmpty(tag))
            throw new IllegalStateException("tag must not be null");
    }

    /**
     * reportPageView
     *
     * @param context
     * @param pageviewInfo
     */
    public void reportPageView(Context context, HbPageViewInfo pageviewInfo, boolean queued) {
        if (!initialized) {
            initialize(context);
        }
        // Page views get no device fields and no validation here; queued is passed straight to the
        // buffer.
        eventUploader.addPageViewInfo(pageviewInfo, queued);
    }

    /**
     * 网络状态变化
     */
    public class NetworkChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            networkType = DeviceInfo.getNetworkType(appContext);

            if (AnalyticsConfig.isEnabled()) {
                Logger.verbose("action:" + intent.getAction(), new Object[0]);
                Logger.verbose("component" + intent.getComponent(), new Object[0]);
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    for (String key : bundle.keySet()) {
                        Logger.verbose("key [" + key + "]:" + bundle.get(key)
                                , new Object[0]);
                    }
                }
            }
        }
    }
}
