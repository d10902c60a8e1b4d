/*
 * Hosts a FragHbList subclass in the shell activity, counts its first loads and next-page
 * requests, and drives the refresh layout with a synthetic upward drag followed by an idle scroll
 * state. The counts show one request per pull-up while a load is pending, a new request once
 * setLoadingComplete clears it, and none after setPullRefreshMode turns paging off.
 */
package com.evlavo.fund.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.lib.compont.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A list page asks for its next page once per pull-up at the list's end, and not at all once paging is off. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class FragHbListTest {

    /**
     * Counts calls instead of loading: loads for loadData, nextPages for onScrollLoad, which the
     * refresh layout calls to get the next page.
     */
    public static class ListPage extends FragHbList {
        int loads;
        int nextPages;

        @Override
        public void loadData() {
            loads++;
        }

        @Override
        public void onScrollLoad(AbsListView view, int state) {
            nextPages++;
        }
    }

    private static void pullUpAndStop(ListPage page) {
        // A drag from y=900 to y=300 moves the finger 600 pixels up, a pull-up; the idle scroll
        // state then lets the layout check whether the list's end is reached.
        page.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 900, 0));
        page.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 300, 0));
        page.refreshLayout.onScrollStateChanged(page.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void theNextPageIsAskedForOncePerLoadUntilPagingEnds() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, ListPage.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, new Bundle());
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        ListPage page = (ListPage) aty.getCurrentFragment();
        // Opening the page calls loadData once.
        assertEquals(1, page.loads);

        page.setPullRefreshMode(true, true);
        // Three rows give the list an end to pull past.
        page.listView.setAdapter(new ArrayAdapter<>(aty, android.R.layout.simple_list_item_1, new String[]{"a", "b", "c"}));
        // Runs the posted layout of the new rows before the first drag.
        shadowOf(Looper.getMainLooper()).idle();

        pullUpAndStop(page);
        assertEquals(1, page.nextPages);
        pullUpAndStop(page); // still loading: no second request
        assertEquals(1, page.nextPages);

        // Marks the pending next-page load as done, so the next pull-up may ask again.
        page.refreshLayout.setLoadingComplete(false);
        pullUpAndStop(page);
        assertEquals(2, page.nextPages);

        page.refreshLayout.setLoadingComplete(false);
        page.setPullRefreshMode(true, false); // the last page has come
        pullUpAndStop(page);
        assertEquals(2, page.nextPages);
        // Pulling up never reloads the first page.
        assertEquals(1, page.loads);
    }
}
