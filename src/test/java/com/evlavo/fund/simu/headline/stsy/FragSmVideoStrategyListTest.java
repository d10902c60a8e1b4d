/*
 * Opens the video list for one strategy, checks its title field and rows, then taps a row and
 * follows the navigation it starts. ARouter is set up only after the list checks, just before the
 * tap. TradePages records started intents, and the test reads the next one to take the URL from
 * its argument bundle. It then fetches that URL over HTTP and checks that the page mentions the
 * tapped video's title.
 */
package com.evlavo.fund.simu.headline.stsy;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.android.arouter.core.RouteTables;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmVideoStrategy;
import com.evlavo.fund.user.UserCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/**
 * A strategy's video list shows the strategy as its title and lists only that strategy's videos; a tap opens the
 * video's page, which the stand-in serves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmVideoStrategyListTest {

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
    public void listsTheStrategysVideos() throws Exception {
        // Gives the current user an account number before the page is built.
        UserCache.getCurrentUser().setHboneNo("9000000001");
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmVideoStrategyList.class.getName());
        // After the empty title come key/value pairs: IT_TYPE set to "1" and IT_VALUE_1 naming the
        // strategy.
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("", "IT_TYPE", "1", "IT_VALUE_1", "股票策略"));
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        ListView list = aty.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);

        assertEquals("股票策略", ((EditText) aty.findViewById(R.id.et_search)).getText().toString());
        // Two videos belong to this strategy, and position 1 is the one tapped below.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("主观选股的三个步骤", ((SmVideoStrategy.Item) list.getAdapter().getItem(1)).getTitle());

        // The route table is registered before ARouter.init, so the routes are in place when it
        // initialises.
        RouteTables.register();
        ARouter.init(FundApp.getApp());
        // Empties the record of started intents so that the next one read comes from the tap.
        TradePages.clearStarted();
        // performItemClick takes the row view, its position and its id, and runs the list's
        // item-click listener.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, list.getItemIdAtPosition(1));
        // A one-element array lets the lambda store the intent it found.
        Intent[] web = new Intent[1];
        TradePages.waitFor(() -> (web[0] = TradePages.nextStarted()) != null);
        assertNotNull(web[0]);
        String url = web[0].getBundleExtra(AtyEmpty.KEY_FRAG_ARG).getString("IT_URL");
        // Makes a real HTTP request to the URL the page was given.
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(url, 200, page.getResponseCode());
        // try-with-resources closes the stream, and the body is read whole and decoded as UTF-8
        // before the title is searched for.
        try (java.io.InputStream in = page.getInputStream()) {
            assertTrue(url, new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("主观选股的三个步骤"));
        }
    }
}
