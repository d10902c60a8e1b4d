/*
 * Opens the rankings parent fragment, switches to the second tab through the title bar's radio
 * button and checks the pager. It then taps the product ranking's locate bar, takes the intent
 * that tap starts, opens the fragment that intent targets and types "Quiet" into its search field,
 * expecting one result row. The route tables and ARouter are set up and earlier started intents
 * cleared before the tap, so the next started intent is the one the tap caused.
 */
package com.evlavo.fund.simu.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.core.RouteTables;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.FundApp;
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

/** The rankings page: its tabs are chosen in the title bar, and the product ranking's locate bar finds a product by name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmRankParentTabTest {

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
    public void theProductTabIsChosenInTheTitleBarAndItsSearchFindsAProduct() throws Exception {
        AtyEmpty aty = SimuPages.open(FragSmRankParentTab.class, BundleBuilder.build(""));
        RadioButton products = aty.findViewById(R.id.rbt_two);
        assertTrue(products.isShown());
        // rbt_two selects pager page 1.
        products.performClick();
        assertEquals(1, ((ViewPager) aty.findViewById(R.id.vp_rank)).getCurrentItem());

        RouteTables.register();
        ARouter.init(FundApp.getApp());
        // Discards intents started earlier, so nextStarted below can only return the one from the
        // locate bar.
        TradePages.clearStarted();
        // The locate bar shows once the product tab has loaded, so the test waits for it before
        // the click.
        TradePages.waitFor(() -> aty.findViewById(R.id.lay_location).isShown());
        aty.findViewById(R.id.lay_location).performClick();
        // A one-element array lets the lambda store the intent, since a lambda can only use
        // effectively final locals.
        Intent[] next = new Intent[1];
        TradePages.waitFor(() -> (next[0] = TradePages.nextStarted()) != null);
        assertNotNull(next[0]);
        // Hosts the fragment named by the started intent, so the search page can be driven
        // directly.
        Fragment search = TradePages.open(next[0]);
        ((EditText) search.getActivity().findViewById(R.id.et_search)).setText("Quiet");
        ListView results = search.getView().findViewById(R.id.lv_search);
        // The adapter may still be null until the first search result arrives.
        TradePages.waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() == 1);
        assertEquals(1, results.getAdapter().getCount());
        String row = TradePages.text(results.getAdapter().getView(0, null, results));
        assertTrue(row, row.contains("Quiet Harbour Quant No.1"));
    }
}
