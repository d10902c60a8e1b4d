/*
 * Sets the current user's hbone number and state, opens the subscription centre in AtyEmpty
 * against a local backend, and waits until the ListView's header-wrapped adapter has rows. One
 * test checks that there are three columns and that tapping the subscribe-all text changes it from
 * the subscribe-all string to the subscribed string. The other taps the first row's subscribe
 * button and waits until a newly built view of that row shows the subscribed string.
 */
package com.evlavo.fund.simu.college;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.user.UserCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/** The subscription centre lists the college's columns; "subscribe all" sends the unsubscribed ones and shows the result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmCollegeSubCenterListTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void subscribeAllSubscribesEveryColumn() throws Exception {
        // These user fields are set before the activity is built, so they are already in place
        // when the page opens and loads.
        UserCache.getCurrentUser().setHboneNo("9000000001");
        UserCache.getCurrentUser().setState(1);
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmCollegeSubCenterList.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("订阅中心"));
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        ListView list = aty.findViewById(R.id.listView);
        // The ListView carries a header, so its adapter is a HeaderViewListAdapter; the row count
        // is read from the wrapped adapter, which leaves the header out.
        waitFor(() -> list.getAdapter() instanceof HeaderViewListAdapter
                && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() > 0);
        // The backend's data gives three columns.
        assertEquals(3, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());

        TextView all = aty.findViewById(R.id.tv_subscribe_all);
        assertEquals(aty.getString(R.string.subscribe_all), all.getText().toString());
        // The click starts the request, but the label changes only after the backend replies, so
        // the test waits for the subscribed string.
        all.performClick();
        waitFor(() -> all.getText().toString().equals(aty.getString(R.string.subscribed)));
        assertEquals(aty.getString(R.string.subscribed), all.getText().toString());
    }

    @Test
    public void tappingOneColumnSubscribesIt() throws Exception {
        UserCache.getCurrentUser().setHboneNo("9000000001");
        UserCache.getCurrentUser().setState(1);
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmCollegeSubCenterList.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("订阅中心"));
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        ListView list = aty.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() instanceof HeaderViewListAdapter
                && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() > 0);
        // getView with a null convert view builds a new row from the adapter's current data
        // instead of reading an on-screen child, so no layout pass is needed.
        android.view.View row = list.getAdapter().getView(0, null, list);
        TextView subscribe = row.findViewById(R.id.tv_subscribe);
        // Before the tap, the first row shows the subscribe_add string.
        assertEquals(aty.getString(R.string.subscribe_add), subscribe.getText().toString());
        subscribe.performClick();
        waitFor(() -> {
            // Each check builds the row again, so its text reflects the adapter's data after the
            // reply.
            android.view.View again = list.getAdapter().getView(0, null, list);
            return ((TextView) again.findViewById(R.id.tv_subscribe)).getText().toString().equals(aty.getString(R.string.subscribed));
        });
        android.view.View again = list.getAdapter().getView(0, null, list);
        assertEquals(aty.getString(R.string.subscribed), ((TextView) again.findViewById(R.id.tv_subscribe)).getText().toString());
    }
}
