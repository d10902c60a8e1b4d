package com.evlavo.fund.simu.main;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.mine.usercalendar.FragSmUserCalendar;
import com.evlavo.fund.simu.combination.pk.FragSmPkTools;
import com.evlavo.fund.simu.kyc.question.FragSmKycStartPage;
import com.evlavo.fund.simu.rank.FragSmRankParentTab;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.RiskLevel;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.backend.StandIn;

/**
 * The private-fund tab asks the stand-in for its home feed and lists it: the featured product (its return hidden
 * from a logged-out user) and, at the bottom, the newest weekly. A notice the user closes stays closed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class, qualifiers = "w360dp-h2400dp")
public class FragTbSimuTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
        // the recommend tabs' live mark is a Fresco view, which the test application does not set up
        SoLoader.setInTestMode();
        Fresco.initialize(FundApp.getApp());
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void theTabShowsTheFeedOfTheStandIn() throws Exception {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragTbSimu.class.getName());
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        RecyclerView list = aty.findViewById(R.id.rc_view);
        TextView[] profit = new TextView[1];
        TextView[] weekly = new TextView[1];
        waitFor(() -> (profit[0] = find(list, "认证可见", R.id.tv_increase)) != null
                && (weekly[0] = find(list, "私募周报：量化产品本周净值普遍上行", R.id.tv_extends_content)) != null);
        assertNotNull(profit[0]);
        assertNotNull(weekly[0]);
        View row = (View) profit[0].getParent().getParent();
        assertEquals("Quiet Harbour Quant No.1", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aClosedNoticeStaysClosedAfterARefresh() throws Exception {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragTbSimu.class.getName());
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        RecyclerView list = aty.findViewById(R.id.rc_view);
        TextView[] notice = new TextView[1];
        waitFor(() -> (notice[0] = find(list, "私募产品净值将于每周五晚更新", R.id.tv_msg)) != null
                && ((View) notice[0].getParent()).getVisibility() == View.VISIBLE);
        assertNotNull(notice[0]);
        View strip = (View) notice[0].getParent();
        assertEquals(View.VISIBLE, strip.getVisibility());
        strip.findViewById(R.id.ib_close).performClick();
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, strip.getVisibility());
        ((FragTbSimu) aty.getCurrentFragment()).onRefresh();
        waitFor(30, () -> false);
        assertEquals(View.GONE, strip.getVisibility());
    }

    /**
     * The cards under the icons open their pages (each card's event is a command of the app's push links): for
     * data.json's professional investor, signed in, whom the compliance check lets through, 排行 the rankings, PK the
     * comparison tools and 日历 the calendar.
     */
    @Test
    @Config(application = TestFundApplication.class)
    public void theCardsOpenTheRankingsThePkToolsAndTheCalendar() throws Exception {
        TradePages.signIn("110101198506061235", "pro24680");
        AtyEmpty aty = openTab();
        RecyclerView list = aty.findViewById(R.id.rc_view);
        String[][] cards = {{"排行", FragSmRankParentTab.class.getName()}, {"PK", FragSmPkTools.class.getName()},
                {"日历", FragSmUserCalendar.class.getName()}};
        for (String[] card : cards) {
            assertEquals(card[1], tap(list, card[0]).getStringExtra(AtyEmpty.KEY_FRAG_NAME));
        }
    }

    /**
     * For an ordinary investor, a card opens the stand-in's qualified-investor survey first, for the user's mobile; a
     * condition confirmed there makes the user a qualified investor, who goes on to the qualified risk evaluation.
     */
    @Test
    @Config(application = TestFundApplication.class)
    public void anOrdinaryInvestorsCardOpensTheQualifiedInvestorSurvey() throws Exception {
        TradePages.signIn();
        AtyEmpty tab = openTab();
        Intent survey = tap(tab.findViewById(R.id.rc_view), "排行");
        String url = survey.getBundleExtra(AtyEmpty.KEY_FRAG_ARG).getString("IT_URL");
        assertEquals(System.getProperty("standin.baseUrl") + "hegui/index3.htm?tphone=13800000001", url);
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(url).openConnection()).getResponseCode());
        // the survey's 确认 with the first condition ticked, as the bridge's closeWebWindow ends the page
        Activity page = TradePages.open(survey).getActivity();
        Bundle extras = new Bundle();
        extras.putString("IT_ENTITY", "{\"states\": \"1,0\"}");
        page.setResult(Activity.RESULT_OK, BundleBuilder.toIntent(extras));
        page.finish();
        RiskLevel asked = UserCache.getRiskLevel();
        TradePages.clearStarted();
        shadowOf(tab).receiveResult(survey, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        Intent[] started = new Intent[1];
        // the app then fetches the risk level again, which holds the confirmed flag
        waitFor(() -> (started[0] != null || (started[0] = TradePages.nextStarted()) != null)
                && UserCache.getRiskLevel() != asked);
        assertEquals(FragSmKycStartPage.class.getName(), started[0].getStringExtra(AtyEmpty.KEY_FRAG_NAME));
        assertEquals("1", UserCache.getRiskLevel().getInvestorFlag());
    }

    /** A survey left with back and opened again: its 确认 opens the qualified risk evaluation once, not twice. */
    @Test
    @Config(application = TestFundApplication.class)
    public void aSurveyOpenedAgainAfterBackIsConfirmedOnce() throws Exception {
        TradePages.signIn();
        AtyEmpty tab = openTab();
        Intent left = tap(tab.findViewById(R.id.rc_view), "排行");
        shadowOf(tab).receiveResult(left, Activity.RESULT_CANCELED, null);
        Intent survey = tap(tab.findViewById(R.id.rc_view), "排行");
        Bundle extras = new Bundle();
        extras.putString("IT_ENTITY", "{\"states\": \"1,0\"}");
        shadowOf(tab).receiveResult(survey, Activity.RESULT_OK, BundleBuilder.toIntent(extras));
        int[] kyc = {0};
        BooleanSupplier started = () -> {
            for (Intent next; (next = TradePages.nextStarted()) != null; ) {
                if (FragSmKycStartPage.class.getName().equals(next.getStringExtra(AtyEmpty.KEY_FRAG_NAME))) {
                    kyc[0]++;
                }
            }
            return kyc[0] > 0;
        };
        waitFor(started);
        // a second page, were the earlier opening still to hear the result, would follow within these rounds
        waitFor(20, () -> started.getAsBoolean() && kyc[0] > 1);
        assertEquals(1, kyc[0]);
    }

    private static AtyEmpty openTab() throws InterruptedException {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragTbSimu.class.getName());
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        RecyclerView list = aty.findViewById(R.id.rc_view);
        TradePages.waitFor(() -> find(list, "日历", R.id.tv_title) != null);
        return aty;
    }

    /** Taps the card of this title and returns the page it starts. */
    private static Intent tap(RecyclerView list, String title) throws InterruptedException {
        TradePages.clearStarted();
        View view = find(list, title, R.id.tv_title);
        assertNotNull(title, view);
        ((View) view.getParent().getParent()).performClick();
        Intent[] started = new Intent[1];
        // the router starts the page from its own thread
        TradePages.waitFor(() -> (started[0] = TradePages.nextStarted()) != null);
        assertNotNull(title, started[0]);
        return started[0];
    }

    /** The text view of this id that shows this text, anywhere under the view. */
    private static TextView find(View view, String text, int id) {
        if (view.getId() == id && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
