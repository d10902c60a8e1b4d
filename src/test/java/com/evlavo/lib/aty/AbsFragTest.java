/*
 * Covers two base classes. A Page subclass of AbsFrag records each hook it is handed, showing that
 * readArguments, stepAllViews with the inflated root view, and loadData run in that order, each
 * with the arguments bundle. The same test checks the back-key and click answers and the toast
 * helpers. The second test uses an AbsAty subclass to check the shared activity stack: activities
 * join it on create, leave it on destroy, and exitAll finishes the rest and empties AtyRegistry.
 */
package com.evlavo.lib.aty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A page reads its arguments, then sets up its layout's views, then loads its data. */
@RunWith(RobolectricTestRunner.class)
public class AbsFragTest {

    /** Uses the getFragLayoutId / readArguments / stepAllViews / loadData names. */
    public static class Page extends AbsFrag {
        /**
         * Hook calls in the order received; the test compares the whole list at once.
         */
        final List<String> steps = new ArrayList<String>();

        @Override
        protected int getFragLayoutId() {
            // This layout's root is a TextView, so stepAllViews records views true.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void readArguments(Bundle args) {
            steps.add("args " + args.getString("IT_ID"));
        }

        @Override
        protected void stepAllViews(View view, Bundle args) {
            steps.add("views " + (view instanceof TextView));
        }

        @Override
        protected void loadData(Bundle args) {
            steps.add("data " + args.getString("IT_ID"));
        }

        @Override
        public boolean onBackPressed() {
            // The test expects onKeyBack(true) to return true with this override in place.
            return true;
        }
    }

    public static class Aty extends AbsAty {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so it is in place for whatever the base class
            // creates there.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void aPageIsBuiltInOrderFromItsArguments() {
        FragmentActivity aty = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        Bundle args = new Bundle();
        args.putString("IT_ID", "000001");
        page.setArguments(args);
        // commitNow attaches the fragment at once; the idle then runs anything the page posted to
        // the main looper.
        aty.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("args 000001", "views true", "data 000001"), page.steps);
        assertTrue(page.onKeyBack(true));
        assertFalse(page.onXmlBtClick(page.getView()));

        // With false the tip shows as a short toast carrying the given text.
        page.showTips("网络异常", false);
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        // An empty message shows no toast, so the count stays at 1.
        page.showToast("", true);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void openActivitiesAreOnTheStackUntilDestroyedAndExitAllClosesThem() {
        // Called first so activities left by earlier tests do not count toward the expected stack
        // size of 2.
        AbsAty.exitAll(true);
        ActivityController<Aty> one = Robolectric.buildActivity(Aty.class).setup();
        ActivityController<Aty> two = Robolectric.buildActivity(Aty.class).setup();
        assertEquals(2, AbsAty.getActivityStack().size());
        assertTrue(AbsAty.getActivityStack().peek() == two.get());
        // Destroying the second activity takes it off the stack, leaving only the first in
        // getAtyList.
        two.pause().stop().destroy();
        assertEquals(List.of(one.get()), AbsAty.getAtyList());
        AbsAty.exitAll(true);
        assertTrue(one.get().isFinishing());
        assertTrue(AtyRegistry.getAll().isEmpty());
    }
}
