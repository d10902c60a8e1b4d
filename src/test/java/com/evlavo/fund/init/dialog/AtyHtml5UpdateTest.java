/*
 * Runs the H5 package update against the backend that StandIn.startForApp starts before each test
 * and that is closed after it. The test first waits for the start-up broadcast, so that the
 * shipped package's description is already in place. It then sets the recorded version back to
 * 0.9.0 and runs the check. The progress page that the check starts is built from the check's own
 * intent. Only once the main tabs' intent has come does the test read the page's bar, its hint and
 * the installed version, which should be 1.0.0.
 */
package com.evlavo.fund.init.dialog;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evlavo.component.widgets.RoundProgressBar;
import com.evlavo.fund.R;
import com.evlavo.h5.H5FileHelper;
import com.evlavo.h5.Html5FileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.backend.StandIn;

/**
 * An H5 package older than the server's is updated: the check opens the progress page, which downloads and
 * installs the server's package, shows 100 % and goes on to the main tabs.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AtyHtml5UpdateTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    /**
     * Polls the started-activity queue until an intent for cls comes up. Each poll removes the
     * intent it reads, so intents for other classes are dropped along the way. The method returns
     * null if waitFor's time runs out first.
     */
    private static Intent nextStarted(Application app, String cls) throws InterruptedException {
        Intent[] next = new Intent[1];
        return waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(cls)) ? next[0] : null;
    }

    @Test
    public void anOlderPackageIsUpdatedToTheServersVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the start-up work installs the shipped package's description first; then an older one is in place
        boolean[] initDone = new boolean[1];
        // The receiver is registered before the wait so that the start-up work's broadcast is
        // caught. The one-slot array lets the anonymous receiver set a flag that the waiting
        // lambda reads.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                initDone[0] = true;
            }
        }, new IntentFilter("RECEIVER_INIT_START"));
        waitFor(() -> initDone[0]);
        H5FileHelper.getInstance().getsF().edit().putString("SF_CURHTML5_VERSION", "0.9.0").commit();

        Html5UpgradeChecker.checkHtml5Upgrade(0, null);
        // Robolectric does not launch a started activity by itself, so the page is built from the
        // intent that the check started, and setup takes it through create, start and resume.
        AtyHtml5Update page = Robolectric.buildActivity(AtyHtml5Update.class,
                nextStarted(app, AtyHtml5Update.class.getName())).setup().get();
        Intent main = nextStarted(app, "com.evlavo.fund.init.home.AtyTbMain");

        assertEquals(100, ((RoundProgressBar) page.findViewById(R.id.pb_h5)).getProgress());
        assertEquals("优化完成，开始使用吧", ((TextView) page.findViewById(R.id.tv_h5_hint)).getText().toString());
        assertEquals("1.0.0", Html5FileUtil.getVersion());
        assertEquals("com.evlavo.fund.init.home.AtyTbMain", main.getComponent().getClassName());
    }
}
