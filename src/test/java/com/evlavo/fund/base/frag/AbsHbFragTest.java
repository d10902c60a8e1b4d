/*
 * Opens a FragLazyLoad page in the shell activity and checks two things: the state layout added
 * over its content, with the empty, error and retry states sharing one view, and the rule that
 * onLazyLoad runs on first being shown and later only through getExceptionLayout(true). Page
 * counts its loads and inflates a platform list item, so finding text1 shows the content view is
 * in place. NavigatorResultTest reuses Page as its host.
 */
package com.evlavo.fund.base.frag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.base.R;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.widget.PageExceptionLayout;
import com.evlavo.lib.compont.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A page in the shell activity: its state page over the content, and its lazy first load. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class AbsHbFragTest {

    /**
     * Public and static so the shell activity can build it from its class name.
     */
    public static class Page extends FragLazyLoad {
        int loads;

        @Override
        protected int getFragLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void onLazyLoad() {
            loads++;
        }
    }

    /**
     * Starts AtyEmpty with the page's class name and an empty argument bundle, runs it to the
     * resumed state with setup, and returns the fragment it holds.
     */
    private static Page open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, Page.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, new Bundle());
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        return (Page) aty.getCurrentFragment();
    }

    private static String message(PageExceptionLayout layout) {
        return ((TextView) layout.findViewById(R.id.page_exception_msg)).getText().toString();
    }

    @Test
    public void theStatePageCoversTheContentAndItsRetryCallsBack() {
        Page page = open();
        assertTrue(page.getRootView().findViewById(android.R.id.text1) != null);
        // No state layout exists until one is asked for.
        assertNull(page.getExceptionView());

        page.showEmptyView();
        PageExceptionLayout layout = page.getExceptionView();
        // The state layout is the last child of rootLayout, so it draws over the content.
        assertEquals(layout, page.rootLayout.getChildAt(page.rootLayout.getChildCount() - 1));
        assertEquals("暂无数据", message(layout));
        // The empty state hides the retry button.
        assertEquals(View.GONE, layout.findViewById(R.id.page_exception_retry).getVisibility());

        final int[] retries = {0};
        page.showExceptionLayout(new PageExceptionLayout.ExceptionCallback() {
            @Override
            public void onRefresh() {
                retries[0]++;
            }
        });
        // Still two children: showing the error state reuses the same layout instead of adding
        // another.
        assertEquals(2, page.rootLayout.getChildCount());
        layout.findViewById(R.id.page_exception_retry).performClick();
        assertEquals(1, retries[0]);

        // The same layout switches its text to the network error.
        page.showNetError();
        assertEquals("网络异常，请检查网络设置", message(layout));

        page.hideExceptionLayout();
        // An index of -1 means the layout was removed from rootLayout, not just hidden.
        assertEquals(-1, page.rootLayout.indexOfChild(layout));
    }

    @Test
    public void aLazyPageLoadsOnceWhenShownAndAgainOnlyWhenAsked() {
        Page page = open();
        // the view exists, but the page has not been shown yet
        page.setUserVisibleHint(false);
        assertEquals(0, page.loads);
        page.setUserVisibleHint(true);
        // The first visible hint runs onLazyLoad.
        assertEquals(1, page.loads);
        page.setUserVisibleHint(false);
        page.setUserVisibleHint(true);
        // Showing the page again does not load it again.
        assertEquals(1, page.loads);
        // On a visible page, getExceptionLayout(true) reloads and returns true.
        assertTrue(page.getExceptionLayout(true));
        assertEquals(2, page.loads);
        page.setUserVisibleHint(false);
        // Once the page is hidden it returns false.
        assertFalse(page.getExceptionLayout(true));
        assertNotNull(page.getRootView());
    }
}
