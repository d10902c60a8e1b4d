/*
 * Opens AtyFundDetails in Robolectric with a NetWorthBean that carries only a fund code, under the
 * FragFundDetails page name and AtyEmpty's argument keys, and checks what the activity ends up
 * showing. A backend is started before the test and closed after it, and it answers the activity's
 * requests. The test polls with waitFor until the title matches. It then reads the current
 * fragment's arguments to see that the fund has a type and a name it did not start with.
 */
package com.evlavo.fund.common;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.archive.FragFundDetails;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.main.FragTbFundTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/**
 * The older fund details entry, given a fund by its code alone, reads the fund's type from the server first and
 * then shows the details page it names with the completed fund, titled as a public fund.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class AtyFundDetailsTest {

    /**
     * Set by startBackend and closed by stopBackend, so the test runs against its own backend.
     */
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
    public void aFundWithoutItsTypeIsLoadedThenShown() throws Exception {
        NetWorthBean fund = new NetWorthBean();
        // Only the code is set. The type and name asserted at the end must come from the loaded
        // reply, so setting them here would hide a failed load.
        fund.setJjdm("000101");
        Bundle args = new Bundle();
        args.putParcelable("IT_ENTITY", fund);
        Intent intent = new Intent(FundApp.getApp(), AtyFundDetails.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragFundDetails.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        AtyFundDetails aty = Robolectric.buildActivity(AtyFundDetails.class, intent).setup().get();

        // The title changes only after an asynchronous load, so it is polled. The boolean from
        // waitFor is asserted, so a title that never appears fails here rather than at a later
        // check.
        assertTrue(waitFor(() -> "基金详情".contentEquals(aty.getTitle())));
        Fragment page = aty.getCurrentFragment();
        assertTrue(page instanceof FragFundDetails);
        // The shown page's arguments are read back, and they must hold type 2 and the fund's name
        // from the reply.
        NetWorthBean shown = page.getArguments().getParcelable("IT_ENTITY");
        assertEquals("2", shown.getJjfl());
        assertEquals("North Star Growth Mixed", shown.getJjmc());
    }
}
