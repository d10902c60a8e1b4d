/*
 * Opens FragFundMgerTab inside AtyEmpty with a comma-joined list of manager codes, then checks the
 * tabs and the current-funds list of the first tab. The open helper returns the ActivityController
 * rather than the activity, so a test can also drive a second screen through pause, stop and
 * destroy. fundsShown looks the list up again on each poll until it exists and has rows. The
 * second test closes another managers screen, then detaches and reattaches the first screen's
 * first tab page. This checks that the rebuilt view still shows that manager's funds.
 */
package com.evlavo.fund.archive.manager;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.evlavo.fund.R;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.common.proto.MultiManagerinfoProto;
import com.evlavo.fund.main.FragTbFundTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/**
 * The managers page asks the stand-in for the fund's managers, gives each a tab in the order
 * asked, and the first tab's page lists the funds that manager runs now.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragFundMgerTabTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    /**
     * IT_ID is 0 and IT_ENTITY holds the manager codes. setup drives the activity through create,
     * start and resume until it is visible.
     */
    private static ActivityController<AtyEmpty> open(String managers) {
        Bundle args = new Bundle();
        args.putInt("IT_ID", 0);
        args.putString("IT_ENTITY", managers);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragFundMgerTab.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        return Robolectric.buildActivity(AtyEmpty.class, intent).setup();
    }

    private static ListView fundsShown(View page) throws Exception {
        // A one-element array lets the lambda keep the view it found, since a lambda can capture
        // only effectively final locals.
        ListView[] funds = new ListView[1];
        // The lookup is repeated on each poll because the tab's page may be inflated only after
        // the pager's adapter is set.
        waitFor(() -> (funds[0] = page.findViewById(R.id.list_current_funds)) != null
                && funds[0].getAdapter() != null && funds[0].getAdapter().getCount() > 0);
        return funds[0];
    }

    @Test
    public void givesEachManagerATabWithTheFundsRunNow() throws Exception {
        // M002 is asked for first, so its manager, Zhao Min, is expected on tab 0.
        AtyEmpty aty = open("M002,M001").get();

        ViewPager pager = aty.findViewById(R.id.viewpager);
        ListView[] funds = {fundsShown(aty.getWindow().getDecorView())};
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Zhao Min", pager.getAdapter().getPageTitle(0).toString());
        // The adapter's two funds and the (2支) label agree for the first manager.
        assertEquals(2, funds[0].getAdapter().getCount());
        assertEquals("Harbour Bond A",
                ((MultiManagerinfoProto.CurManagedFundInfo) funds[0].getAdapter().getItem(0)).getJjjc());
        assertEquals("(2支)", ((TextView) aty.findViewById(R.id.tv_manager_fund)).getText().toString());
    }

    @Test
    public void aPageRebuiltAfterAnotherManagersScreenClosesStillShowsItsFunds() throws Exception {
        AtyEmpty aty = open("M002,M001").get();
        fundsShown(aty.getWindow().getDecorView());
        // A second screen for M001 alone loads its funds and is then destroyed before the first
        // screen's page is rebuilt.
        ActivityController<AtyEmpty> other = open("M001");
        fundsShown(other.get().getWindow().getDecorView());
        other.pause().stop().destroy();

        // The activity's first fragment is taken as the managers page, and its child fragment
        // manager as the holder of the tab pages.
        FragmentManager pages = aty.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
        Fragment first = pages.getFragments().get(0);
        // With commitNow, detach destroys the page's view and attach creates it again on the same
        // fragment instance, so the page's view setup runs a second time.
        pages.beginTransaction().detach(first).commitNow();
        pages.beginTransaction().attach(first).commitNow();
        ListView funds = fundsShown(first.getView());
        // The rebuilt list must be visible and still start with the first manager's fund.
        assertEquals(View.VISIBLE, funds.getVisibility());
        assertEquals("Harbour Bond A", ((MultiManagerinfoProto.CurManagedFundInfo) funds.getAdapter().getItem(0)).getJjjc());
    }
}
