package com.evlavo.fund.simu;

import static com.evlavo.fund.TradePages.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.CustInf;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the private-fund page tests share: opening a page in the app's shell, waiting for the stand-in, logging in. */
public final class SimuPages {

    private SimuPages() {
    }

    /** Logs data.json's first user (9000000001) in, as the account pages leave it. */
    public static void login() {
        UserCache.getCurrentUser().setHboneNo("9000000001");
        UserCache.getCurrentUser().setState(1);
    }

    /** Signs in as data.json's first user with the member record the login leaves (mobile, nickname, opened account). */
    public static void signIn() {
        TestFundApplication.clearUserCache();
        login();
        CustInf inf = new CustInf();
        inf.setUserState("3");
        inf.setMobile("13800000001");
        inf.setNickName("Tester");
        UserCache.updateUserInf(inf, null);
    }

    public static AtyEmpty open(Class<? extends Fragment> page, Bundle args) {
        // the pages' pictures are Fresco views, which the test application does not set up
        SoLoader.setInTestMode();
        Fresco.initialize(FundApp.getApp());
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, page.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args == null ? new Bundle() : args);
        return Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
    }

    /** The rows of a list, less its headers and footers. */
    public static int rows(ListView list) {
        return list == null || list.getAdapter() == null ? -1
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The page's fragment of a class in the shell, or null. */
    public static <T extends Fragment> T find(AtyEmpty aty, Class<T> type) {
        for (Fragment f : aty.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
            }
        }
        return null;
    }

    /** Whether a view of the tree under root shows the text (a laid-out or not yet laid-out TextView). */
    public static boolean shows(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The view of that id in the row (the nearest group holding one) of the view under root that shows the text. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T inRow(View root, String text, int id) {
        View row = com.evlavo.fund.TradePages.withText(root, text);
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return (T) row.findViewById(id);
    }

    /** Taps, in the row of the view under root that shows rowText, the group holding the words shown (as a finger on them). */
    public static void tapShown(View root, String rowText, String shown) {
        View row = com.evlavo.fund.TradePages.withText(root, rowText);
        while (com.evlavo.fund.TradePages.withText(row, shown) == null) {
            row = (View) row.getParent();
        }
        ((View) com.evlavo.fund.TradePages.withText(row, shown).getParent()).performClick();
    }

    /** The drawable resource a text view shows at its start (a like's icon). */
    public static int iconOf(TextView v) {
        return shadowOf(v.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    /** Opens the page and waits until it shows the given text; returns the texts it shows. */
    public static List<String> showUntil(Class<? extends Fragment> page, Bundle args, String expected) throws InterruptedException {
        AtyEmpty aty = open(page, args);
        waitFor(200, () -> texts(aty).contains(expected));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return texts(aty);
    }

    /** The texts of the shown text views of the activity. */
    public static List<String> texts(AtyEmpty aty) {
        List<String> out = new ArrayList<>();
        collect(aty.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    public static Bundle args(String... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            b.putString(kv[i], kv[i + 1]);
        }
        return b;
    }
}
