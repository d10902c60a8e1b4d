package com.evlavo.fund.init.home;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.core.util.Pair;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.init.home.hold.ViewModelMine;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.CustInf;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.backend.StandIn;

/**
 * The mine tab's presenter on a signed-in start: the asset summary, the cash balance's switches, the service
 * grid, the arrival count and the latest income day come from the stand-in backend into the page's view model; its
 * 储蓄罐 opens the cash balance's product page for a user without a piggy account, and a member is shown the medal
 * not yet checked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class MineUserPresenterNewTest {

    private AutoCloseable backend;
    /** The page's activity, ended after the test: the page watches the process-wide user info and would fetch for later tests' users. */
    private ActivityController<AtyEmpty> mine;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
        // the page's head pictures are Fresco views, which the test application does not set up
        SoLoader.setInTestMode();
        Fresco.initialize(FundApp.getApp());
    }

    @After
    public void stopBackend() throws Exception {
        if (mine != null) {
            mine.pause().stop().destroy();
        }
        backend.close();
    }

    /** Opens the mine tab for 9000000001, signed in with an opened trade account. */
    private FragMine openSignedIn() {
        TestFundApplication.clearUserCache();
        UserCache.getCurrentUser().setHboneNo("9000000001");
        UserCache.getCurrentUser().setState(1);
        // the signed-in user's details as the user service loads them: an opened trade account
        CustInf inf = new CustInf();
        inf.setUserState("3");
        UserCache.updateUserInf(inf, null);
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragMine.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("我的"));
        mine = Robolectric.buildActivity(AtyEmpty.class, intent).setup();
        return (FragMine) mine.get().getCurrentFragment();
    }

    /** A member (the config's ZSJJ_MEMBER_FLAG) is shown the medal not yet checked, with its reward. */
    @Test
    public void aMemberIsShownTheMedalNotYetChecked() throws Exception {
        FundApp.getApp().getsF().edit().putString("ZSJJ_MEMBER_FLAG", "1").remove("SF_TODAY_CHECK_MEDAL").commit();
        openSignedIn();

        waitFor(() -> org.robolectric.Shadows.shadowOf(FundApp.getApp()).getLatestPopupWindow() != null);
        android.view.View medal = org.robolectric.Shadows.shadowOf(FundApp.getApp()).getLatestPopupWindow().getContentView();
        // 9000000001's medal first-buy (data.json medals): a score reward
        assertEquals("<首投勋章>", ((android.widget.TextView) medal.findViewById(com.evlavo.fund.init.R.id.tv_medal_name)).getText().toString());
        assertEquals("领取100好豆", ((android.widget.TextView) medal.findViewById(com.evlavo.fund.init.R.id.tv_medal_award)).getText().toString());
    }

    @Test
    public void signedInStartFillsTheAssetSummary() throws Exception {
        FragMine page = openSignedIn();
        ViewModelMine vm = ViewModels.of(page, ViewModelMine.class);

        waitFor(200, () -> vm.myAsset != null && vm.myAsset.myAssetModel.allTotalAmt != null
                && vm.messagePairData.getValue() != null && vm.serviceItemsData.getValue() != null
                && vm.pairData.getValue() != null && vm.arrivalCalendarData.getValue() != null);

        // 10000 shares of 000202 and 2500 of the money fund 000303 at their last NAVs (data.json)
        assertEquals("13010.00", vm.myAsset.myAssetModel.allTotalAmt);
        assertTrue(page.getPresenter().isTabVisible(1));
        assertTrue(page.getPresenter().isTabVisible(4));
        Pair<Integer, String> latest = vm.messagePairData.getValue();
        assertEquals("20261217", latest.second);
        // a holder of the private product S00001 is listed the private-fund services
        assertEquals("Qualified investor", vm.serviceItemsData.getValue().get(0).title);
        assertEquals(Boolean.TRUE, vm.pairData.getValue().first);
    }

    /** 储蓄罐 of a user without a piggy account (no card) opens the trade site's page of the product. */
    @Test
    public void piggyOfAUserWithoutAPiggyAccountOpensTheProductsPage() throws Exception {
        TestFundApplication.clearUserCache();
        UserCache.getCurrentUser().setHboneNo("9000000006");
        UserCache.getCurrentUser().setState(1);
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragMine.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("我的"));
        mine = Robolectric.buildActivity(AtyEmpty.class, intent).setup();
        TradePages.clearStarted();
        ((FragMine) mine.get().getCurrentFragment()).getPresenter().openPiggy();
        Intent[] web = new Intent[1];
        waitFor(() -> (web[0] = TradePages.nextStarted()) != null);
        String url = web[0].getBundleExtra(AtyEmpty.KEY_FRAG_ARG).getString("IT_URL");
        assertTrue(url, url.endsWith("/wapfund/cxgfund.htm"));
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        String shown = new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // data.json's money-market fund and its latest income per 10,000
        assertTrue(shown, shown.contains("North Star Money Market 000303") && shown.contains("万份收益 0.4931"));
    }
}
