/*
 * Two tests of FragSmLivingVideo, each with a backend started before it and closed after it.
 * Signed in and given an address and an id, the page's private posterBody field is read by
 * reflection until it is set, and then its title and word are checked. Given only an id, the page
 * is expected to finish at once.
 */
package com.evlavo.fund.simu.video;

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

/** The live page loads its share poster (the live's subject, its words for the screenshot share). */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmLivingVideoTest {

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
    public void thePosterOfTheLiveIsLoaded() throws Exception {
        SimuPages.login();
        AtyEmpty aty = SimuPages.open(FragSmLivingVideo.class,
                BundleBuilder.build("", "IT_URL", "https://m.standin.invalid/live/501001", "IT_ID", "501001"));
        FragSmLivingVideo page = SimuPages.find(aty, FragSmLivingVideo.class);
        // posterBody is private, so it is reached by reflection and opened with setAccessible.
        java.lang.reflect.Field poster = FragSmLivingVideo.class.getDeclaredField("posterBody");
        poster.setAccessible(true);
        waitFor(200, () -> {
            try {
                return poster.get(page) != null;
            } catch (IllegalAccessException e) {
                // IllegalAccessException is wrapped in an unchecked exception because it cannot
                // leave the lambda.
                throw new IllegalStateException(e);
            }
        });
        com.evlavo.fund.simu.entity.SmLivePosterBody body = (com.evlavo.fund.simu.entity.SmLivePosterBody) poster.get(page);
        assertEquals("私募策略直播：市场中性的下半场", body.getTitle());
        assertEquals("扫码观看直播", body.getWord());
    }

    @Test
    public void withoutAnAddressThePageCloses() {
        // Only the id is given here, with no IT_URL.
        AtyEmpty aty = SimuPages.open(FragSmLivingVideo.class, BundleBuilder.build("", "IT_ID", "501001"));
        // isFinishing is read straight after opening, with no wait.
        assertEquals(true, aty.isFinishing());
    }
}
