/*
 * Opens a FragNewHbList subclass that counts loadData calls, fills its empty block and shows it,
 * then pages on. The empty block replaces the list, showing the given title and the retry control
 * but no icon, and onLoadMore both loads again and puts the list back in view.
 */
package com.evlavo.fund.base.frag;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.base.R;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.lib.compont.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A list page loads on open, shows its empty block in the list's place, and loads on when paged. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class FragNewHbListTest {

    /**
     * Counts loadData calls instead of fetching.
     */
    public static class ListPage extends FragNewHbList {
        int loads;

        @Override
        public void loadData() {
            loads++;
        }
    }

    @Test
    public void theEmptyBlockTakesTheListsPlaceUntilTheNextPageLoads() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, ListPage.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, new Bundle());
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        ListPage page = (ListPage) aty.getCurrentFragment();
        assertEquals(1, page.loads);

        // Icon 0, a title and a button text; with icon 0 the icon view stays gone, as checked
        // below.
        page.showEmptyInfo(0, "暂无持仓", "去看看");
        // Shows the empty block set up above, hiding the list.
        page.showEmptyLayout(true, true, false, true, true);
        assertEquals(View.VISIBLE, page.emptyLayout.getVisibility());
        assertEquals(View.GONE, page.listView.getVisibility());
        assertEquals("暂无持仓", ((TextView) page.exceptionEmptyView.findViewById(R.id.empty_title)).getText().toString());
        assertEquals(View.GONE, page.exceptionEmptyView.findViewById(R.id.empty_icon).getVisibility());
        assertEquals(View.VISIBLE, page.exceptionEmptyView.findViewById(R.id.retry).getVisibility());

        // Paging reloads through loadData and restores the list, hiding the empty block.
        page.onLoadMore();
        assertEquals(2, page.loads);
        assertEquals(View.GONE, page.emptyLayout.getVisibility());
        assertEquals(View.VISIBLE, page.listView.getVisibility());
    }
}
