/*
 * Tests that the city picker, opened from a card's detail page, lists the bank's branch regions
 * and writes the tapped province and city back as the card's branch. The test builds a card and
 * sets the current user by hand instead of signing in. It opens FragCardDetail in AtyEmpty, clicks
 * the branch row, and picks the third province and its second city. The nested App gives the test
 * application the app's analytics, and FragBindBankTest runs under the same App.
 */
package com.evlavo.fund.user.transaction.bankbind;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.core.RouteTables;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.track.AnalyticsEvents;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.fund.user.transaction.carddetail.FragCardDetail;
import com.evlavo.lib.interfaces.IAnalyticsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.StandIn;

/** From the card detail, the city picker lists the bank's branch regions and moves the card to the city tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragCitySltTest.App.class)
public class FragCitySltTest {

    /** The test application, with the app's analytics (the picker reports its visit). */
    public static class App extends FragTbFundTest.App {
        /**
         * Returns AnalyticsEvents.get() instead of the parent test application's helper, because
         * the picker reports its visit through it.
         */
        @Override
        public IAnalyticsHelper getAnalyticsHelper() {
            return AnalyticsEvents.get();
        }
    }

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        // UserCache is static, so the state set to 1 in the test is reset here before the next
        // test runs.
        backend.close();
        UserCache.getCurrentUser().setState(0);
    }

    @Test
    public void theTappedCityBecomesTheCardsBranch() throws Exception {
        // The route table is registered and ARouter initialised before any page opens, so the
        // pages' router calls have their routes.
        RouteTables.register();
        ARouter.init(RuntimeEnvironment.getApplication());
        // The user's number and state are set directly on the cached user, so the detail page's
        // requests carry this user without a login.
        UserCache.getCurrentUser().setHboneNo("9000000001");
        UserCache.getCurrentUser().setState(1);
        CustCard card = new CustCard();
        card.setCustBankId("C-1");
        card.setBankCode("ICBC");
        card.setBankName("Bank One");
        card.setBankAcctFull("6222000000001234");
        card.setAcctIdentifyStat("4");

        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragCardDetail.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("银行卡详情", "IT_ENTITY", card));
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        FragCardDetail detail = (FragCardDetail) aty.getCurrentFragment();
        TextView branch = detail.getView().findViewById(R.id.tv_branch);
        // With no branch chosen yet, the detail shows "--".
        assertEquals("--", branch.getText().toString());

        detail.onXmlBtClick(detail.getView().findViewById(R.id.lay_branch));
        // Runs the main looper's pending work so that the fragment switch made by the click has
        // happened before the current fragment is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(aty.getCurrentFragment() instanceof FragCitySlt);
        View picker = aty.getCurrentFragment().getView();
        ListView provinces = picker.findViewById(R.id.list_provinces);
        ListView cities = picker.findViewById(R.id.list_citys);
        // The provinces arrive from the backend, so the test waits until the adapter exists and
        // holds all 3.
        assertTrue(waitFor(() -> provinces.getAdapter() != null && provinces.getAdapter().getCount() == 3));

        // 广东, then its second city
        provinces.performItemClick(null, 2, 2);
        // The province click fills the city list without a wait: 广东 has 2 cities, and position 1
        // is the second.
        assertEquals(2, cities.getAdapter().getCount());
        cities.performItemClick(null, 1, 1);
        // The branch text joins province and city with a full-width comma, giving "广东，深圳市".
        assertTrue(waitFor(() -> "广东，深圳市".equals(branch.getText().toString())));
    }
}
