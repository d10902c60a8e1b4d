/*
 * Builds SmHeadNewestAdapter over two hand-made items and asks it for each row's view and for the
 * view type at position 0. No backend is started, so the rows come only from the list passed in.
 */
package com.evlavo.fund.simu.headline.adp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmHeadNewestItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The headline feed sets each row up for its own kind: a report first in the list still binds as a report. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class SmHeadNewestAdapterTest {

    /**
     * Builds a feed item that carries only a type code and a title, with no other setter called.
     */
    private static SmHeadNewestItem item(String type, String title) {
        SmHeadNewestItem item = new SmHeadNewestItem();
        item.setType(type);
        item.setTitle(title);
        return item;
    }

    @Test
    public void rowsBindByTheirKindNotTheirPosition() {
        Activity aty = Robolectric.buildActivity(Activity.class).setup().get();
        List<SmHeadNewestItem> items = new ArrayList<>();
        items.add(item("YB", "report"));
        items.add(item("ZX", "news"));
        SmHeadNewestAdapter adapter = new SmHeadNewestAdapter(aty, items);
        // Gives getView a real parent to inflate rows against.
        FrameLayout parent = new FrameLayout(aty);

        // Passing null as the convert view makes the adapter build each row fresh, so no row is
        // reused across kinds.
        View report = adapter.getView(0, null, parent);
        View news = adapter.getView(1, null, parent);

        // Type 1 at position 0 shows that the type follows the item's "YB" code and not its place
        // in the list.
        assertEquals(1, adapter.getItemViewType(0));
        assertEquals("report", ((TextView) report.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("news", ((TextView) news.findViewById(R.id.tv_title)).getText().toString());
    }
}
