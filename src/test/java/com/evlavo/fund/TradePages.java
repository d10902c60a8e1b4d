package com.evlavo.fund;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.account.FragLoginWithPassword;
import com.evlavo.gesture.AtyBridge;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.backend.StandInServer;

/**
 * For the holdings-and-trading tests: signs data.json's user 9000000001 in through the app's login page, opens a
 * page in the app's shell as the router does, waits for what the stand-in answers and reads what a page shows.
 */
public final class TradePages {

    private TradePages() {
    }

    /** Signs 110101199001011237 / abc12345 in, as a user types it on the login page. */
    public static void signIn() throws InterruptedException {
        signIn("110101199001011237", "abc12345");
    }

    /** Signs data.json's user with this ID number and login password in, as a user types them on the login page. */
    public static void signIn(String idNo, String password) throws InterruptedException {
        TestFundApplication.clearUserCache();
        Intent login = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        login.putExtra(AtyEmpty.KEY_FRAG_NAME, FragLoginWithPassword.class.getName());
        login.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("登录"));
        View form = Robolectric.buildActivity(AtyEmpty.class, login).setup().get().getCurrentFragment().getView();
        ((EditText) form.findViewById(com.evlavo.fund.user.R.id.input_userid)).setText(idNo);
        ((EditText) form.findViewById(com.evlavo.fund.user.R.id.input_password)).setText(password);
        form.findViewById(com.evlavo.fund.user.R.id.tv_login).performClick();
        // signed in once the account state has come too: the trade actions check it
        waitFor(() -> UserCache.getCurrentUser().isLogined() && UserCache.getUserInf() != null
                && UserCache.getUserInf().accountState != null);
        // the login page ends its login once the user's activity info has come (page event 13), offering the gesture
        // or fingerprint setup: the pages started so far are the login's
        waitFor(() -> {
            Intent started;
            while ((started = nextStarted()) != null) {
                if (started.getComponent() != null && started.getComponent().getClassName().equals(AtyBridge.class.getName())) {
                    return true;
                }
            }
            return false;
        });
        clearStarted();
    }

    /** Opens the page in the app's shell with its arguments and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T open(Class<T> page, Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, page.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        return (T) Robolectric.buildActivity(AtyEmpty.class, intent).setup().get().getCurrentFragment();
    }

    /** Opens the page that a started shell intent names (a page the app opened). */
    public static Fragment open(Intent started) {
        return Robolectric.buildActivity(AtyEmpty.class, started).setup().get().getCurrentFragment();
    }

    /** {@link #waitFor(int, BooleanSupplier)} for 100 rounds: until done, at most about ten seconds. */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        return waitFor(100, done);
    }

    /**
     * Runs the main looper while the stand-in and the app's own threads work, until done holds: each round idles the
     * looper 50 ms of its clock and sleeps 50 ms, at most {@code rounds} rounds; done is asked before the first round
     * and after each. With {@code () -> false} it settles for all the rounds. Returns done's last answer.
     */
    public static boolean waitFor(int rounds, BooleanSupplier done) throws InterruptedException {
        boolean met = done.getAsBoolean();
        for (int i = 0; i < rounds && !met; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            met = done.getAsBoolean();
        }
        return met;
    }

    /** The stand-in's log lines from that index on: a test's own requests, from the log's size at its start. */
    public static String logSince(int from) {
        List<String> log = StandInServer.log();
        return log.subList(from, log.size()).toString();
    }

    /** Forgets the pages started so far (the login's and the page's own), so that nextStarted gives the next one. */
    public static void clearStarted() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The next page the app started. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The drawable resource an image view shows, 0 for none. */
    public static int shownIcon(android.widget.ImageView view) {
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The words a view shows, its visible text views' texts joined by " | ". */
    public static String text(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            b.append(((TextView) v).getText()).append(" | ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), b);
            }
        }
    }

    /** The first view under v of the type (the dialog's password field, its button). */
    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first visible view under v whose text is the given one. */
    public static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
