package com.evlavo.fund.common.upgrade;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evlavo.fund.base.FundApp;
import com.evlavo.h5.cgiconfig.CgiRequestMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A first install loads the URL table (and the fund types), then tells the waiting splash (RECEIVER_INIT_START) and
 * clears flag 8, so an entry started later does not wait for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UpgradeTestApp.class)
public class AppUpgradeManagerTest {

    @Test
    public void firstInstallLoadsTheAssetsThenSignalsInitStart() throws Exception {
        FundApp app = FundApp.getApp();
        // a first install: the app's prefs are a static that an earlier test's Application may have filled
        app.getsF().edit().clear().commit();
        final int[] received = {0};
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received[0]++;
            }
        }, new IntentFilter("RECEIVER_INIT_START"));

        AppUpgradeManager manager = new AppUpgradeManager(app);
        assertTrue(manager.isFirstInstall());
        manager.init2();

        waitFor(200, () -> received[0] > 0);
        // at least once: an earlier test's start, still running on the shared task thread, may tell it too
        assertTrue(received[0] > 0);
        assertFalse(app.getFlag().hasFlag(8));
        assertNotNull(CgiRequestMgr.getCgiConfigData());
    }
}
