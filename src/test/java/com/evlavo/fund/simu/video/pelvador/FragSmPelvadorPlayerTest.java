/*
 * Tests the live webinar and playback screens, which open through their routes. Each test starts
 * the app's StandIn backend first and closes it afterwards. The two playback tests wait until the
 * play button shows the stop icon, and the second also waits for the backend log to record a GET
 * on /sdk. The third test drives a LocalDispatch directly against a raw local socket. It closes
 * the dispatch before the socket answers, then checks that finishing the pending request kills no
 * thread.
 */
package com.evlavo.fund.simu.video.pelvador;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.alibaba.android.arouter.core.RouteTables;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.pelvador.player.LocalDispatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.backend.StandIn;
import standin.backend.StandInServer;

/**
 * The live webinar and its playback open through their routes: the live-broadcast SDK's watch classes load the
 * webinar from the stand-in (sdk/webinar/watch), its dispatcher fetches the stream addresses (dispatch_play,
 * dispatch_replay) and the player's stand-in parts report the start, which turns the play button to stop; the
 * player reports the playback to the webinar's report host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmPelvadorPlayerTest {

    /**
     * The backend handle from StandIn.startForApp; each test gets a new one, and stopBackend
     * closes it.
     */
    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
        // The route table is registered before ARouter.init, so the launches in open can find
        // /sm/... paths.
        RouteTables.register();
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    /**
     * Launches a route and builds the activity that the launch asked for. RouterHelper only
     * records a started Intent on the Robolectric application, so the test creates and resumes the
     * activity itself.
     */
    private static Activity open(String path, Bundle args) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouterHelper.launchFrag(app, path, args);
        Intent[] next = new Intent[1];
        // The one-slot array lets the lambda keep the Intent it polled, because a lambda cannot
        // assign a local variable; each poll takes the next started activity off the queue.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull("no screen for " + path, next[0]);
        // The class named by the Intent's component is loaded and narrowed to Activity, and
        // setup() runs create, start and resume with that Intent, so its extras reach the screen.
        return Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0])
                .setup().get();
    }

    @Test
    public void theLiveWebinarStartsPlaying() throws Exception {
        Bundle args = new Bundle();
        // IT_ID picks the webinar; this test and the playback test use different ids, so each asks
        // the backend for a different webinar.
        args.putString("IT_ID", "501001");
        Activity aty = open("/sm/FragSmPelvadorLivePlayer", args);
        ImageView play = aty.findViewById(R.id.iv_Play);
        waitFor(200, () -> TradePages.shownIcon(play) == R.drawable.icon_full_stop);
        assertEquals(R.drawable.icon_full_stop, TradePages.shownIcon(play));
    }

    @Test
    public void thePlaybackWithItsPasscodeStartsPlaying() throws Exception {
        Bundle args = new Bundle();
        args.putString("IT_ID", "501003");
        // The playback route also takes IT_VALUE_1, the passcode the webinar needs before it
        // plays.
        args.putString("IT_VALUE_1", "8866");
        Activity aty = open("/sm/FragSmPelvadorPlayerback", args);
        ImageView play = aty.findViewById(R.id.iv_Play);
        waitFor(200, () -> TradePages.shownIcon(play) == R.drawable.icon_full_stop);
        assertEquals(R.drawable.icon_full_stop, TradePages.shownIcon(play));
        // The playback check passes only when the backend log holds this exact request line with
        // status 200.
        TradePages.waitFor(() -> StandInServer.log().toString().contains("GET /sdk key=sdk -> 200"));
        assertTrue(StandInServer.log().toString(), StandInServer.log().toString().contains("GET /sdk key=sdk -> 200"));
    }

    @Test
    public void closingBeforeTheDispatchAnswersDoesNotCrash() throws Exception {
        // The default handler records any throwable in crash[0]; the previous handler is kept so
        // the finally block can put it back.
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash[0] = e);
        // Port 0 lets the system choose a free port, and getLocalPort supplies it to the dispatch
        // URL. The 5000 ms timeout keeps accept from blocking forever if no request arrives.
        try (ServerSocket server = new ServerSocket(0)) {
            server.setSoTimeout(5000);
            LocalDispatch dispatch = new LocalDispatch();
            dispatch.onStart("http://127.0.0.1:" + server.getLocalPort() + "/dispatch", "");
            // The screen closes while the dispatch request is still waiting for its answer.
            dispatch.release();
            List<Thread> workers = new ArrayList<>();
            // The accepted connection is held open while the thread stacks are scanned, so the
            // request thread is still blocked in AsyncHttpsURLConnection and gets picked up before
            // any answer is written.
            try (Socket client = server.accept()) {
                for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
                    if (Arrays.toString(e.getValue()).contains("AsyncHttpsURLConnection")) workers.add(e.getKey());
                }
                // A minimal HTTP/1.0 reply with an empty JSON body. Closing the socket after this
                // write ends the response, so the request thread handles it after release() has
                // already run.
                client.getOutputStream().write("HTTP/1.0 200 OK\r\n\r\n{}".getBytes());
            }
            // If the scan finds no worker thread, the joins below prove nothing, so the test fails
            // here.
            assertTrue(!workers.isEmpty());
            // Each worker gets up to 5000 ms to finish with the late reply before crash[0] is
            // read.
            for (Thread worker : workers) worker.join(5000);
        } finally {
            // The previous handler is restored even when an assertion or accept fails, so later
            // tests keep normal crash reporting.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // A null here means no thread ended with an uncaught exception while the reply arrived
        // after release.
        assertNull(crash[0]);
    }
}
