/*
 * Builds one watchlist row through the adapter's getView with sort index 2, then checks which of
 * the bean's fields the row's two text views show.
 */
package com.evlavo.fund.optional;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.evlavo.fund.R;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.lib.compont.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A watchlist row under a period sort shows the net worth and that period's change. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class OptionalNetWorthAdapterTest {

    @Test
    public void aGuestsOneMonthSortShowsTheOneMonthChange() {
        NetWorthBean bean = new NetWorthBean("基金甲", "000001", "");
        bean.setJjjz("1.0530");
        bean.setHbdr("-0.50");
        // Only hb1y holds the value the row should show for index 2. hbdr holds a different value,
        // so showing it instead fails the second assertion.
        bean.setHb1y("1.234");
        List<NetWorthBean> list = new ArrayList<>();
        list.add(bean);
        // A guest's sort index 2 is "近1月".
        OptionalNetWorthAdapter adapter = new OptionalNetWorthAdapter(RuntimeEnvironment.getApplication(), null, list, 2);

        // convertView is null, so the adapter must inflate and bind a new row rather than reuse
        // one.
        View row = adapter.getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()));

        assertEquals("1.0530", ((TextView) row.findViewById(R.id.networth)).getText().toString());
        // 1.234 shows as 1.23%, cut to two decimals with a percent sign, while the net worth keeps
        // its four decimals as given.
        assertEquals("1.23%", ((TextView) row.findViewById(R.id.other_tips)).getText().toString());
    }
}
