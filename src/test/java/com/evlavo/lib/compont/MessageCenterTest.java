/*
 * Checks that the differently named bus facades below share one listener chain. A message sent
 * through any of them reaches listeners registered through any other. The most recently registered
 * listener is asked first, and delivery stops at the first listener that returns true. A message
 * sent from a worker thread arrives only once the main looper runs.
 */
package com.evlavo.lib.compont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The app-wide bus: every name of it reaches every listener form, newest listener first. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {
    private final List<String> seen = new ArrayList<String>();

    @After
    public void tearDown() {
        // Listeners stay on the shared instance between tests, so without this an earlier test's
        // listeners would be asked first and change the recorded order.
        MessageCenter.getInstance(null).clearListener();
    }

    @Test
    public void aMessageGoesToTheNewestListenersUntilOneHandlesIt() {
        GlobalNotifier.INotifyListener page = (what, data) -> {
            seen.add("notify " + what);
            return false;
        };
        PageEventManager.PageEventListener frag = (what, data) -> {
            seen.add("page " + what);
            // Only 64 is consumed here; for 8 it returns false and the message moves on to page.
            return what == 64;
        };
        GlobalNotifier.getInstance(null).register(page, true);
        // Registered after page, so it is asked first.
        PageEventManager.getInstance(null).register(frag, true);

        Bundle data = new Bundle();
        EventNotifier.getInstance(null).dispatch(8, data);
        LocalBroadcaster.get(null).send(64, data);
        // 8 goes to frag and then to page, because frag returns false; 64 stops at frag, so page
        // never sees it.
        assertEquals(List.of("page 8", "notify 8", "page 64"), seen);

        // Passing false takes frag off the chain, so 64 now falls through to page.
        PageEventManager.getInstance(null).register(frag, false);
        MessageCenter.getInstance(null).post(64, null);
        assertEquals("notify 64", seen.get(seen.size() - 1));
    }

    @Test
    public void aMessageFromAWorkerIsDeliveredOnTheMainThread() throws Exception {
        Thread[] on = new Thread[1];
        MessageCenter.getInstance(null).setListener((what, data) -> {
            on[0] = Thread.currentThread();
            return true;
        }, true);
        Thread worker = new Thread(() -> MsgDispatcher.get(null).send(100000, null));
        worker.start();
        worker.join();
        // Robolectric's paused main looper holds the queued delivery until it is idled; without
        // this, on[0] stays null.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), on[0]);
    }

    @Test
    public void anEventListenerMayImplementEitherName() {
        GlobalEventMgr.EventListener settings = new GlobalEventMgr.EventListener() {
            @Override
            public boolean onEvent(int what, Bundle data) {
                seen.add("onEvent " + what);
                return true;
            }
        };
        GlobalEventMgr.EventListener tabs = new GlobalEventMgr.EventListener() {
            @Override
            public boolean handleEvent(int what, Bundle data) {
                seen.add("handleEvent " + what);
                return false;
            }
        };
        GlobalEventMgr.getInstance(null).register(settings, true);
        GlobalEventMgr.getInstance(null).register(tabs, true);
        GlobalEvents.getInstance(null).dispatch(256, new Bundle());
        // tabs was registered last, so it is asked first and returns false; settings then handles
        // the event.
        assertEquals(List.of("handleEvent 256", "onEvent 256"), seen);
    }
}
