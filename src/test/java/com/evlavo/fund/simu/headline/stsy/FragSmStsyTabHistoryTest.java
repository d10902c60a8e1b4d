/*
 * Opens the play-history fragment in AtyEmpty for a user given an account number and waits for the
 * list to fill from the backend that StandIn.startForApp() starts. It then checks both the order
 * of the records and the text of the first row. The backend is closed after each test.
 */
package com.evlavo.fund.simu.headline.stsy;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmStsyHistoryRecord;
import com.evlavo.fund.user.UserCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/** The play history's video page lists the last 30 days' records first, then the older ones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmStsyTabHistoryTest {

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
    public void recentRecordsComeBeforeOlderOnes() throws Exception {
        // This is set before the activity is built, so the page's first load already sees the
        // account number.
        UserCache.getCurrentUser().setHboneNo("9000000001");
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmStsyTabHistory.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("播放历史"));
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        // findViewById is repeated inside the lambda because the list may not exist yet when
        // polling starts, so each poll looks it up again.
        waitFor(() -> aty.findViewById(R.id.listView) != null
                && ((ListView) aty.findViewById(R.id.listView)).getAdapter() != null
                && ((ListView) aty.findViewById(R.id.listView)).getAdapter().getCount() > 0);
        ListView list = aty.findViewById(R.id.listView);

        // There are three records in all, and positions 0 to 2 below give the order the page must
        // produce.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("SP3001", ((SmStsyHistoryRecord.StsyHisRecodeItem) list.getAdapter().getItem(0)).getCode());
        assertEquals("SP1002", ((SmStsyHistoryRecord.StsyHisRecodeItem) list.getAdapter().getItem(1)).getCode());
        assertEquals("SP2001", ((SmStsyHistoryRecord.StsyHisRecodeItem) list.getAdapter().getItem(2)).getCode());
        // The first row is built outside the ListView with a new FrameLayout as parent, so its
        // text can be read whether or not the list has laid out any children.
        TextView playTime = list.getAdapter().getView(0, null, new FrameLayout(aty)).findViewById(R.id.tv_sound_play_time);
        assertEquals("点击继续观看", playTime.getText().toString());
    }
}
