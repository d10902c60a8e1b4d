package com.evlavo.fund.simu;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.user.UserCache;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the private-fund page tests share: opening a page in the app's shell, waiting for the stand-in, logging in. */
public final class SimuPages {

    private SimuPages() {
    }

    /** Logs data.json's first user (9000000001) in, as the account pages leave it. */
    public static void login() {
        UserCache.getCurrentUser().setHboneNo("9000000001");
        UserCache.getCurrentUser().setState(1);
    }

    public static AtyEmpty open(Class<? extends Fragment> page, Bundle args) {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, page.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args == null ? new Bundle() : args);
        return Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (the stand-in answers on its own threads), ten seconds at most. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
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
}
