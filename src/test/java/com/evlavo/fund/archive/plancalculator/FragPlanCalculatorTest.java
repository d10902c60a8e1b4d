/*
 * Opens the fixed-investment calculator page against a local backend and checks its figures, its
 * empty-amount toast, a retry after the server stops, and the unit tip shown for a large amount.
 * Each test gets a fresh backend from startBackend and closes it in stopBackend, and every test
 * opens the page through openPage with fund code 000101. The page loads its default plan by
 * itself, so every test first waits for the total to end in 元 before it touches the amount field.
 */
package com.evlavo.fund.archive.plancalculator;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.main.FragTbFundTest;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import standin.backend.StandIn;
import standin.backend.StandInServer;

/** The fixed-investment calculator works out its default plan over the 37 months to last month, and 计算收益 with no amount asks for one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragPlanCalculatorTest {

    /**
     * Handle to the backend started before each test; it is closed after the test so no test
     * shares a server with the next.
     */
    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        // Started before any page opens, since the page asks for its default plan as soon as it is
        // shown.
        backend = StandIn.startForApp();
        // the page's loading picture is a Fresco view, which the test application does not set up
        SoLoader.setInTestMode();
        Fresco.initialize(FundApp.getApp());
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void defaultPlanIsCalculatedAndAnEmptyAmountRefused() throws Exception {
        View page = openPage();
        TextView total = page.findViewById(R.id.tv_totalinvestment);

        // The total is filled asynchronously, and the unit 元 at its end marks that a figure has
        // arrived; the assertion after the wait checks again with the actual text as its failure
        // message.
        waitFor(() -> total.getText().toString().endsWith("元"));
        assertTrue(total.getText().toString(), total.getText().toString().endsWith("元"));
        // 200 on the 10th of each of the 37 months up to last month, each month with NAVs
        assertEquals("7400.00 元", total.getText().toString());
        // The rate depends on the NAVs served, so only its percent unit is checked.
        assertTrue(((TextView) page.findViewById(R.id.tv_aiprate)).getText().toString().endsWith("%"));

        ((EditText) page.findViewById(R.id.cet_amount)).setText("");
        // Runs main-looper work due within a second, so whatever the amount field posts with a
        // delay has run before the tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        page.findViewById(R.id.tv_plan_calculation).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入每期扣款金额", ShadowToast.getTextOfLatestToast());
    }

    /** A plan whose calculation failed (the server out of reach) is calculated when 计算收益 is tapped again. */
    @Test
    public void aFailedCalculationCanBeRetried() throws Exception {
        View page = openPage();
        TextView total = page.findViewById(R.id.tv_totalinvestment);
        View calculate = page.findViewById(R.id.tv_plan_calculation);
        // Waits for both the default total and a clickable button, so the taps below start after
        // the first calculation has finished.
        waitFor(() -> "7400.00 元".equals(total.getText().toString()) && calculate.isClickable());

        ((EditText) page.findViewById(R.id.cet_amount)).setText("300");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        int port = Integer.parseInt(StandInServer.baseUrl().replaceAll(".*:(\\d+)/$", "$1"));
        // With the server down the tap's request fails; the button turning clickable again marks
        // that the failure has been handled.
        StandInServer.stop();
        calculate.performClick();
        waitFor(() -> calculate.isClickable());
        // Restarted on the same port before the second tap.
        StandInServer.start(port);

        calculate.performClick();
        // 300 on each of the same 37 months gives 300 × 37 = 11100.
        waitFor(() -> "11100.00 元".equals(total.getText().toString()));
        assertEquals("11100.00 元", total.getText().toString());
    }

    @Test
    public void aFourDigitAmountIsNamedInThousands() throws Exception {
        View page = openPage();
        TextView total = page.findViewById(R.id.tv_totalinvestment);
        waitFor(() -> total.getText().toString().endsWith("元"));

        ((EditText) page.findViewById(R.id.cet_amount)).setText("2000");
        // Runs the work the amount field posts, which shows the unit tip as a popup window.
        ShadowLooper.idleMainLooper();
        // The tip is the latest popup window recorded by the app's shadow; its content view is a
        // TextView holding the unit, 千 for the four digits of 2000.
        PopupWindow tip = Shadows.shadowOf(FundApp.getApp()).getLatestPopupWindow();
        assertEquals("千", ((TextView) tip.getContentView()).getText().toString());
    }

    private static View openPage() {
        // Opens the calculator for fund 000101 through TradePages and returns its view for lookups
        // by id.
        return TradePages.open(FragPlanCalculator.class, BundleBuilder.build("", "IT_ID", "000101")).getView();
    }
}
