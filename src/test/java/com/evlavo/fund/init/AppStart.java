package com.evlavo.fund.init;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.router.RouterHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The start command (not part of the normal test run): runs the manifest's Application and launcher
 * the way a phone would, with the stand-in backend on 127.0.0.1, through the consent dialog (which
 * it accepts) and the splash to the main tab screen, and writes target/screens/NAME.png for each
 * screen shown. With -Dstart.route=PATH (and -Dstart.extras=KEY=VALUE;KEY=VALUE) it opens that
 * route through RouterHelper inside the app's shell activity instead.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp", shadows = {RealTabHost.class, RealTabSpec.class, NoMatchFingerprintSensor.class})
public class AppStart {

    static final File SCREENS = new File("target/screens");
    /** The authority of the sister app's account data for this package (RemoteAccountHelper's debug one). */
    public static final String PIGGY_ACCOUNTS = "evlavo.android.piggy.debug.account.data";
    /** Only the start command writes screens; the tests that drive the start through it do not. */
    static boolean shots;

    @Test
    public void start() throws Exception {
        shots = true;
        AutoCloseable backend = startBackend();
        try {
            String route = System.getProperty("start.route", "");
            if (route.isEmpty()) {
                launch(true, "AtyTbMain", 60);
            } else {
                openRoute(route, System.getProperty("start.extras", ""));
            }
        } finally {
            backend.close();
        }
    }

    /** Starts the stand-in backend in-process on a free 127.0.0.1 port and points the app at it. */
    static AutoCloseable startBackend() throws Exception {
        // the device's fingerprint sensor (NoMatchFingerprintSensor) is there for the fingerprint pages
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(android.content.pm.PackageManager.FEATURE_FINGERPRINT, true);
        // the sister app's account provider, another app, under the authority that this package's build reads
        Robolectric.setupContentProvider(standin.backend.PiggyAppProvider.class, PIGGY_ACCOUNTS);
        return standin.backend.StandIn.startForApp();
    }

    /**
     * Starts the launcher activity and follows the activities it starts until one named
     * {@code until} shows, accepting the consent dialog if {@code accept}. Returns the activity
     * shown last, with every screen written on the way.
     */
    static Activity launch(boolean accept, String until, int seconds) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the permissions the launcher asks for, granted as a user would on a phone
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE");
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = start(intent);
        boolean consentShot = false;
        boolean splashShot = false;
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            settle(200);
            DialogFragment consent = shownDialog(current);
            if (consent != null) {
                if (!consentShot) {
                    snap(current, consent.getDialog(), "consent");
                    consentShot = true;
                }
                if (!accept) {
                    return current;
                }
                View sure = consent.getDialog().findViewById(id(app, "tv_sure"));
                sure.performClick();
                continue;
            }
            if (!splashShot && shownFragment(current, "FragSplash") != null) {
                snap(current, null, "splash");
                splashShot = true;
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                current = start(next);
                if (current.getClass().getSimpleName().equals(until)) {
                    settle(5000);
                    snap(current, null, until);
                    return current;
                }
            }
        }
        snap(current, shownDialog(current) == null ? null : shownDialog(current).getDialog(), "timeout");
        return current;
    }

    /** Opens a route the way the app does, after the start-up init, and writes its screen. */
    static void openRoute(String path, String extras) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        settle(3000);
        Bundle args = new Bundle();
        for (String kv : extras.split(";")) {
            int eq = kv.indexOf('=');
            if (eq > 0) {
                String k = kv.substring(0, eq), v = kv.substring(eq + 1);
                if (v.equals("true") || v.equals("false")) {
                    args.putBoolean(k, Boolean.parseBoolean(v));
                } else {
                    args.putString(k, v);
                }
            }
        }
        Class<?> target = RouterHelper.getDestinationClass(path);
        if (target != null && Fragment.class.isAssignableFrom(target)) {
            RouterHelper.launchFrag(app, path, args);
        } else {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).with(args).navigation(app);
        }
        Intent[] started = new Intent[1];
        // the router runs its interceptors on its own thread before it starts the shell
        TradePages.waitFor(60, () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        Intent next = started[0];
        if (next == null) {
            throw new IllegalStateException("no screen opened for " + path);
        }
        Activity shown = start(next);
        settle(5000);
        snap(shown, null, path.substring(path.lastIndexOf('/') + 1));
    }

    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper for {@code millis} of its clock while background work goes on. */
    static void settle(long millis) throws InterruptedException {
        TradePages.waitFor((int) (millis / 50), () -> false);
    }

    static DialogFragment shownDialog(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return null;
        }
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    static Fragment shownFragment(Activity activity, String simpleName) {
        if (!(activity instanceof FragmentActivity)) {
            return null;
        }
        List<Fragment> frags = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        for (Fragment f : frags) {
            if (f.getClass().getSimpleName().equals(simpleName) && f.isResumed() && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    static int id(Application app, String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /** Draws the activity's window, and a dialog over it dimmed as a phone shows it, to a PNG. */
    static void snap(Activity activity, Dialog dialog, String name) throws Exception {
        if (!shots) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            if (top.getWidth() == 0) {
                top.measure(View.MeasureSpec.makeMeasureSpec(bitmap.getWidth(), View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(bitmap.getHeight(), View.MeasureSpec.AT_MOST));
                top.layout(0, 0, top.getMeasuredWidth(), top.getMeasuredHeight());
            }
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.save();
            canvas.translate((bitmap.getWidth() - top.getWidth()) / 2f, (bitmap.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        SCREENS.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(SCREENS, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + new File(SCREENS, name + ".png"));
    }
}
