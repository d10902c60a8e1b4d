/*
 * Test application built on GlobalApp. It adds the screen-off action to the filter that GlobalApp
 * hands to onMergeBroadcaset, and keeps each merged broadcast's action in mergedActions for tests
 * to read. It returns null for the share and analytics helpers.
 */
package com.evlavo.lib.compont;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.lib.interfaces.IAnalyticsHelper;
import com.evlavo.lib.interfaces.IShareHelper;

import java.util.ArrayList;
import java.util.List;

/** An application on GlobalApp that merges the screen-off broadcast, as FundApp does. */
public class TestApp extends GlobalApp {
    final List<String> mergedActions = new ArrayList<String>();

    @Override
    public void onCreate() {
        // Runs before super.onCreate, so GlobalApp starts with the user cache already cleared.
        TestFundApplication.clearUserCache();
        super.onCreate();
    }

    @Override
    public IntentFilter onMergeBroadcaset(IntentFilter intentFilter) {
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        return intentFilter;
    }

    @Override
    public void onReceiveMergeBroadcast(Context context, Intent intent) {
        mergedActions.add(intent.getAction());
    }

    @Override
    public IShareHelper getShareHelper() {
        return null;
    }

    @Override
    public IShareHelper.ShareDataFactory getShareDataFactory() {
        return null;
    }

    @Override
    public IAnalyticsHelper getAnalyticsHelper() {
        return null;
    }
}
