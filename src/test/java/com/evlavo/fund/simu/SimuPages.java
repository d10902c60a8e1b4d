package com.evlavo.fund.simu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.CustInf;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Opens a private-fund page in AtyEmpty against the stand-in backend and reads what it shows (the shown texts). */
public final class SimuPages {

    private SimuPages() {
    }

    /** Signs in as data.json's first user (9000000001), as the login leaves the user cache. */
    public static void signIn() {
        TestFundApplication.clearUserCache();
        UserCache.getCurrentUser().setHboneNo("9000000001");
        UserCache.getCurrentUser().setState(1);
        CustInf inf = new CustInf();
        inf.setUserState("3");
        inf.setMobile("13800000001");
        inf.setNickName("Tester");
        UserCache.updateUserInf(inf, null);
    }

    public static AtyEmpty open(Class<?> page, Bundle args) {
        // the pages' pictures are Fresco views, which the test application does not set up
        SoLoader.setInTestMode();
        Fresco.initialize(FundApp.getApp());
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, page.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        return Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
    }

    /** Runs the main looper until done (at most about ten seconds). */
    public static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Opens the page and waits until it shows the given text; returns the texts it shows. */
    public static List<String> showUntil(Class<?> page, Bundle args, String expected) throws InterruptedException {
        AtyEmpty aty = open(page, args);
        settle(() -> texts(aty).contains(expected));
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
