/*
 * Checks two ways a push reaches a screen. A reservation push bundle goes through PushDispatch,
 * which opens it through the MyServiceNavigator the router hands out, Screens here once the test's
 * route tables are registered; Screens records each call in the shared opened list. A web URL
 * shown through PushHelper ends in the shell activity hosting the web fragment, with the URL in
 * its arguments. After each test the app module's providers are loaded back into the router's
 * index.
 */
package com.evlavo.fund.base.push;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.core.RouteTables;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$fundmain;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.router.MyServiceNavigator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A notification's push code opens the screen it names through the service navigator the router hands out; a web
 * address pushed with the application's context opens the web page.
 */
@RunWith(RobolectricTestRunner.class)
public class PushDispatchTest {

    /**
     * Static because the router creates the navigator itself, so the test reads the recorded calls
     * from here.
     */
    static final List<Object[]> opened = new ArrayList<>();

    /** Records which of the navigator's screens is opened, and from where. */
    public static class Screens implements MyServiceNavigator {
        /**
         * Each entry holds the screen's name and the context it was opened with.
         */
        private void open(String screen, Context context) { opened.add(new Object[]{screen, context}); }
        @Override public void init(Context context) { }
        @Override public void openCalendar(Context context) { open("calendar", context); }
        @Override public void openAssetProof(Context context) { open("assetProof", context); }
        @Override public void openMember(Context context) { open("member", context); }
        @Override public void openUrl(Context ctx, String url) { open("url", ctx); }
        @Override public void openBindPage(Context context) { open("bindPage", context); }
        @Override public void openHaodou(Context context) { open("haodou", context); }
        @Override public void openCoupon(Context context) { open("coupon", context); }
        @Override public void openMedal(Context context) { open("medal", context); }
        @Override public void openInviteFriends(Context context) { open("inviteFriends", context); }
        @Override public void openInfoCollection(Context context) { open("infoCollection", context); }
        @Override public void openCounselor(Context context) { open("counselor", context); }
        @Override public void openReservation(Context context) { open("reservation", context); }
        @Override public void openSimuContract(Context context) { open("simuContract", context); }
        @Override public void openSimuAsset(Context context) { open("simuAsset", context); }
        @Override public void openSimuPolicy(Context context, boolean hasSmAssets) { open("simuPolicy", context); }
        @Override public void openSubscribe(Context context) { open("subscribe", context); }
        @Override public void openOtoRoom(Context context) { open("otoRoom", context); }
    }

    /** The router's tables outlive the test: the tests after it get the app's own navigator. */
    @After
    @SuppressWarnings("unchecked")
    public void restoreTheAppsNavigator() throws Exception {
        // The index is a private field of the router's Warehouse class, so it is reached by
        // reflection.
        Field index = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providersIndex");
        index.setAccessible(true);
        // Puts the app module's provider entries back into the shared index.
        new ARouter$$Providers$$fundmain().loadInto((Map<String, RouteMeta>) index.get(null));
    }

    @Test
    public void aReservationPushOpensTheReservationScreen() {
        // The app's tables and then the pushtest root and provider tables are registered before
        // the router is initialized.
        RouteTables.register();
        RouteTables.register("com.alibaba.android.arouter.routes.ARouter$$Root$$pushtest");
        RouteTables.register("com.alibaba.android.arouter.routes.ARouter$$Providers$$pushtest");
        Application app = RuntimeEnvironment.getApplication();
        ARouter.openDebug();
        ARouter.init(app);
        // Cleared so records from earlier runs do not count.
        opened.clear();

        Bundle notification = new Bundle();
        notification.putString("INTENT_TYPE", "PUSH_TYPE");
        // T gives the push type KLC, returned below, and V the target, here the reservation
        // screen.
        notification.putString("INTENT_ID", "T=(KLC)V=(MY_RESERVATION)");
        PushParser.PushType type = new PushDispatch(app, null).dispatchBundle(notification);

        assertEquals(PushParser.PushType.KLC, type);
        assertEquals(1, opened.size());
        assertEquals("reservation", opened.get(0)[0]);
        // The screen is opened with the same application context that was given to PushDispatch.
        assertSame(app, opened.get(0)[1]);
    }

    @Test
    public void aWebPushFromTheApplicationOpensTheWebPage() throws InterruptedException {
        RouteTables.register();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.openDebug();
        ARouter.init(app);

        // Shown with the application, not an activity, as the context.
        PushHelper.show(app, "https://m.standin.invalid/news/N001");
        // the router runs its interceptors on its own thread before it starts the shell
        Intent[] page = new Intent[1];
        // Polls until the shell activity is started; the assignment inside the lambda keeps its
        // intent for the checks below.
        waitFor(() -> (page[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(AtyEmpty.class.getName(), page[0].getComponent().getClassName());
        // The shell hosts the web fragment by name and gets the URL under IT_URL in its argument
        // bundle.
        assertEquals("html5.FragWebView", page[0].getStringExtra(AtyEmpty.KEY_FRAG_NAME));
        assertEquals("https://m.standin.invalid/news/N001", page[0].getBundleExtra(AtyEmpty.KEY_FRAG_ARG).getString("IT_URL"));
    }
}
