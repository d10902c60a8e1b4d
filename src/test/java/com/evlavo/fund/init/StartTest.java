package com.evlavo.fund.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.constants.SharedPrefsHelper;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.init.dialog.FragHomePopupDialog;
import com.evlavo.upgrade.AtyUpdate;
import com.evlavo.upgrade.DownloadService;

/**
 * The start: the launcher reaches the main tabs once the privacy consent is given, and not without it; there the
 * server's newer version is offered as an update that can be put off, then the guide and the advert popup show, whose
 * picture opens the fund it links to; updating now downloads the server's package and opens its install;
 * an app link starts the main tabs on its target.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = {RealTabHost.class, RealTabSpec.class})
public class StartTest {

    private AutoCloseable backend;
    private Activity main;

    @Before
    public void startBackend() throws Exception {
        // a new install: no prefs, and no account that an earlier test logged in (the database outlives it)
        RuntimeEnvironment.getApplication();
        SharedPrefsHelper.getPrefs().edit().clear().commit();
        com.evlavo.fund.user.db.UserDataDao.clearAccounts();
        backend = AppStart.startBackend();
    }

    @After
    public void stopBackend() throws Exception {
        // the main tabs a test reached close, so that their start-up dialogs (the popup is one for the process) stop
        if (main != null) {
            main.finish();
        }
        backend.close();
        // the app's prefs are a static that outlives this test's Application
        SharedPrefsHelper.getPrefs().edit().clear().commit();
    }

    private static Application consented() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences sf = (SharedPreferences) app.getClass().getMethod("getsF").invoke(app);
        sf.edit().putBoolean("SF_TYPE_USER_PRIVATE_SHOWED", true).commit();
        return app;
    }

    /** The next activity started, within seconds. */
    private static Intent nextStarted(Application app, int seconds) throws Exception {
        Intent[] next = new Intent[1];
        TradePages.waitFor(seconds * 20, () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The dialog shown last once it is an instance of type, within seconds. */
    private static Dialog shown(Class<?> type, int seconds) throws Exception {
        TradePages.waitFor(seconds * 20, () -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        return type.isInstance(d) && d.isShowing() ? d : null;
    }

    @Test
    public void theMainTabsOfferAnUpdateToPutOffThenTheGuideAndThePopup() throws Exception {
        Application app = consented();
        main = AppStart.launch(false, "AtyTbMain", 30);

        Intent update = nextStarted(app, 10);
        assertEquals(AtyUpdate.class.getName(), update.getComponent().getClassName());
        ActivityController<AtyUpdate> updating = Robolectric.buildActivity(AtyUpdate.class, update).setup();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppStart.settle(500);
        updating.pause().stop().destroy();

        Dialog guide = shown(com.evlavo.fund.simu.archive.mask.GuideMask.class, 10);
        View tips = guide.findViewById(AppStart.id(app, "lay_tips"));
        tips.performClick();
        tips.performClick();

        // the advert popup of the server's popup list, shown once its picture has loaded
        FragHomePopupDialog popup = FragHomePopupDialog.getInstance();
        TradePages.waitFor(200, () -> popup.getActivity() == main && popup.getDialog().isShowing()
                && popup.getDialog().findViewById(AppStart.id(app, "iv_close")).getVisibility() == View.VISIBLE);
        assertSame(main, popup.getActivity());
        assertTrue(popup.getDialog().isShowing());
        assertEquals(View.VISIBLE, popup.getDialog().findViewById(AppStart.id(app, "iv_close")).getVisibility());

        // a tap on its picture opens what it links to: fund 000202's details
        popup.getDialog().findViewById(AppStart.id(app, "iv_pic")).performClick();
        Intent[] details = new Intent[1];
        TradePages.waitFor(() -> (details[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals("com.evlavo.fund.archive.FragFundDetails", details[0].getStringExtra("KEY_FRAG_NAME"));
        assertEquals("000202", ((NetWorthBean) details[0].getBundleExtra("KEY_FRAG_ARG").getParcelable("IT_ENTITY")).getJjdm());
    }

    @Test
    public void updatingNowDownloadsTheServersPackageAndOpensItsInstall() throws Exception {
        Application app = consented();
        // the system binds the app's own download service when asked
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, DownloadService.class),
                new ComponentName(app, DownloadService.class), service.get().onBind(null));
        main = AppStart.launch(false, "AtyTbMain", 30);

        Intent update = nextStarted(app, 10);
        ActivityController<AtyUpdate> updating = Robolectric.buildActivity(AtyUpdate.class, update).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);

        // the package fetched from the stand-in is handed to the installer
        Intent[] install = new Intent[1];
        TradePages.waitFor(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue(install[0].getData().toString().endsWith("/apppackage.apk"));
        updating.pause().stop().destroy();
        service.destroy();
    }

    @Test
    public void anAppLinkStartsTheMainTabsOnItsTarget() throws Exception {
        Application app = consented();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fundapp://m.fundapp.example?target=T%3D(KLC)%26V%3D(MY_RESERVATION)"));
        link.setComponent(app.getPackageManager().resolveActivity(link, 0).getComponentInfo().getComponentName());
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");

        AppStart.start(link);
        Intent main = nextStarted(app, 30);
        assertEquals("com.evlavo.fund.init.home.AtyTbMain", main.getComponent().getClassName());
        assertEquals("T=(KLC)&V=(MY_RESERVATION)", main.getBundleExtra("INTENT_TYPE").getString("INTENT_ID"));
    }

    @Test
    public void launcherReachesMainTabsWithConsentGiven() throws Exception {
        consented();

        main = AppStart.launch(false, "AtyTbMain", 30);

        assertEquals("AtyTbMain", main.getClass().getSimpleName());
    }

    @Test
    public void launcherStaysAtConsentWithoutIt() throws Exception {
        Activity shown = AppStart.launch(false, "AtyTbMain", 30);

        assertEquals("AtyEntry", shown.getClass().getSimpleName());
        assertNotNull(AppStart.shownDialog(shown));
        AppStart.settle(5000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
