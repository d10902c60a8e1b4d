/*
 * Signs in, opens FragMySubscribe titled 我的订阅 and waits until its list reports four rows. It then
 * builds the first row's view from the adapter and checks the row's category text and that its
 * switch is on. The backend is started before the test and closed after it.
 */
package com.evlavo.fund.simu.subscribe;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuPages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/** My subscriptions list every column by category with the user's choice (data.json's simuSubscribed). */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragMySubscribeTest {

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
    public void theColumnsShowWithTheUsersChoice() throws Exception {
        // Sign-in comes first, since the switch states being checked belong to the user.
        SimuPages.login();
        AtyEmpty aty = SimuPages.open(FragMySubscribe.class, BundleBuilder.build("我的订阅"));
        // The wait looks the list up again on each check; 4 is also the row count asserted below.
        waitFor(200, () -> SimuPages.rows(aty.findViewById(R.id.listView)) == 4);
        ListView list = aty.findViewById(R.id.listView);
        assertEquals(4, SimuPages.rows(list));
        // The row is built straight from the adapter with no recycled view, so it can be checked
        // whether or not the list has laid it out.
        android.view.View first = list.getAdapter().getView(0, null, list);
        assertEquals("私募周报", ((TextView) first.findViewById(R.id.tv_category)).getText().toString());
        assertEquals(true, ((android.widget.CompoundButton) first.findViewById(R.id.switch_subscribe)).isChecked());
    }
}
