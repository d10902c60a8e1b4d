/*
 * Checks how NewsListAdapter picks a row view type from an item's source type, basic type and big
 * picture. It covers rows added by addItems after setItems as well as first-page rows.
 */
package com.evlavo.fund.common.information;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsListAdapterTest {

    /**
     * Sets only the three fields the view type is chosen from.
     */
    private static NewsInfoItem item(String sourceType, String basicType, String bigPic) {
        NewsInfoItem item = new NewsInfoItem();
        item.setSourceType(sourceType);
        item.setBasicType(basicType);
        item.setBigPic(bigPic);
        return item;
    }

    @Test
    public void rowLayoutFollowsSourceTypeThenBasicTypeThenPictures_alsoForAppendedRows() {
        // Built with the application context and a null second argument. Only counts and view
        // types are read, and no row is drawn.
        NewsListAdapter adapter = new NewsListAdapter(RuntimeEnvironment.getApplication(), null);
        List<NewsInfoItem> page = new ArrayList<>();
        page.add(item("2", "611", "http://127.0.0.1/a.png"));
        page.add(item("1", "611", "http://127.0.0.1/a.png"));
        adapter.setItems(page, true);
        adapter.addItems(Collections.singletonList(item("1", "1", "http://127.0.0.1/a.png")), true, true);

        assertEquals(3, adapter.getCount());
        // The first two items differ only in source type, so type 3 for source type 2 is decided
        // before basic type 611 is looked at.
        assertEquals(3, adapter.getItemViewType(0)); // special column: title only
        assertEquals(2, adapter.getItemViewType(1)); // basic type 611: avatar row
        // The appended item has basic type 1 and a picture, so it gets type 1. This shows addItems
        // assigns types as setItems does.
        assertEquals(1, adapter.getItemViewType(2)); // big picture, appended after the first page
    }
}
