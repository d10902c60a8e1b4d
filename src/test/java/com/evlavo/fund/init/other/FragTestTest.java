package com.evlavo.fund.init.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.simu.news.FragTabSmNewsChild;
import com.evlavo.fund.simu.news.FragTabSmReportChild;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.backend.StandIn;
import standin.backend.StandInServer;

/**
 * The debug test list: its network request is answered, the private-fund compliance check sends a logged-out user to
 * log in, and the private news item opens the news, whose report tab is reached.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FragTestTest {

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
    public void theRequestIsAnsweredAndTheComplianceCheckAsksForALogin() throws Exception {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragTest.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("测试功能"));
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        ListView list = aty.getCurrentFragment().getView().findViewById(evlavo.android.palmfund.R.id.list);

        list.performItemClick(null, FragTest.FuncType.NetRequest.ordinal(), 0);
        for (int i = 0; i < 100 && !StandInServer.log().toString().contains("key=USER_CAUSE_TERMINATION_MAIN -> 200"); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(StandInServer.log().toString(), StandInServer.log().toString().contains("key=USER_CAUSE_TERMINATION_MAIN -> 200"));

        list.performItemClick(null, FragTest.FuncType.Smcompliance.ordinal(), 0);
        Intent login = shadowOf(aty).getNextStartedActivity();
        assertEquals("com.evlavo.fund.user.account.FragTradeLogin", login.getStringExtra(AtyEmpty.KEY_FRAG_NAME));
    }

    @Test
    public void theNewsItemOpensThePrivateNewsAndItsReportTab() throws Exception {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragTest.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("测试功能"));
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        ListView list = aty.getCurrentFragment().getView().findViewById(evlavo.android.palmfund.R.id.list);

        list.performItemClick(null, FragTest.FuncType.SmNewsAndFund.ordinal(), 0);
        AtyEmpty news = Robolectric.buildActivity(AtyEmpty.class, shadowOf(aty).getNextStartedActivity()).setup().get();
        // the news tab lays out its column pages once the server's columns have come
        TradePages.waitFor(() -> shown(news, FragTabSmNewsChild.class) != null
                && !shown(news, FragTabSmNewsChild.class).getChildFragmentManager().getFragments().isEmpty());

        ((RadioButton) news.findViewById(com.evlavo.fund.simu.R.id.rbt_two)).setChecked(true);
        TradePages.waitFor(() -> shown(news, FragTabSmReportChild.class) != null);
        assertTrue(shown(news, FragTabSmReportChild.class).getUserVisibleHint());
    }

    /** The page's tab of that class once it is made. */
    private static Fragment shown(AtyEmpty aty, Class<?> tab) {
        for (Fragment f : aty.getCurrentFragment().getChildFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }
}
