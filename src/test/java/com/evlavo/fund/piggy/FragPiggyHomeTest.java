/*
 * Signs a user in, opens the piggy bank home page inside AtyEmpty against the StandIn backend, and
 * checks either the figures it fills from the backend's answers or the pages its buttons start.
 * The first test signs in through the password login page itself. The other two use
 * TradePages.signIn and TradePages.open, and they read started intents through clearStarted and
 * nextStarted. Each test clears the user cache after closing the backend, so a signed-in user does
 * not carry into the next test.
 */
package com.evlavo.fund.piggy;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.account.FragLoginWithPassword;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.StandIn;

/**
 * The piggy bank's home page shows the signed-in user's cash balance, the income carried over, the newest day's
 * income and the next day of the save plans, from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FragPiggyHomeTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
        TestFundApplication.clearUserCache();
    }

    @Test
    public void showsTheBalanceIncomeAndNextSaveDay() throws Exception {
        // Clears any user left over, so the login below starts from the signed-out state.
        TestFundApplication.clearUserCache();
        Intent login = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        login.putExtra(AtyEmpty.KEY_FRAG_NAME, FragLoginWithPassword.class.getName());
        login.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("登录"));
        // The login page is driven through its own form fields and button, so sign-in goes through
        // the same path as on a device.
        View form = Robolectric.buildActivity(AtyEmpty.class, login).setup().get().getCurrentFragment().getView();
        ((EditText) form.findViewById(com.evlavo.fund.user.R.id.input_userid)).setText("110101199001011237");
        ((EditText) form.findViewById(com.evlavo.fund.user.R.id.input_password)).setText("abc12345");
        form.findViewById(com.evlavo.fund.user.R.id.tv_login).performClick();
        // Login finishes asynchronously, and the assertion below fails if waitFor timed out.
        waitFor(() -> UserCache.getCurrentUser().isLogined());
        assertTrue(UserCache.getCurrentUser().isLogined());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragPiggyHome.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("储蓄罐"));
        View page = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get().getCurrentFragment().getView();
        TextView total = page.findViewById(R.id.tv_piggy_home_total_amt);
        TextView saveDay = page.findViewById(R.id.tv_action_save_date);
        TextView dayIncome = page.findViewById(R.id.tv_dayincome_rate);
        // Each of the three fields starts as the placeholder or empty, and the wait covers all
        // three so no assertion runs against a field that is still unfilled.
        waitFor(() -> !"--".equals(total.getText().toString()) && saveDay.getText().length() > 0
                && !"--".equals(dayIncome.getText().toString()));

        assertEquals("2,500.00", total.getText().toString());
        // Read without its own wait, so this relies on it being filled along with the three fields
        // waited on above.
        assertEquals("3.60", ((TextView) page.findViewById(R.id.tv_annualized_dq)).getText().toString());
        assertEquals("1.25", dayIncome.getText().toString());
        assertEquals("最近存入日期:2026-12-20", saveDay.getText().toString());
    }

    /**
     * 存钱 passes the account check (the user's account is open) and opens the save page that the H5 package's
     * description names, on the stand-in.
     */
    @Test
    public void saveOpensTheSavePageOnTheStandIn() throws Exception {
        TradePages.signIn();
        View page = TradePages.open(FragPiggyHome.class, BundleBuilder.build("储蓄罐")).getView();
        // the product's figures (its NAV day) and its save switch (sgbz) came
        TradePages.waitFor(() -> TradePages.text(page).contains("七日年化收益("));
        // Clears the intents recorded so far, so nextStarted returns the one the click starts and
        // not one started while the page was opening.
        TradePages.clearStarted();

        page.findViewById(R.id.tv_save_money).performClick();
        Intent[] web = new Intent[1];
        TradePages.waitFor(() -> (web[0] = TradePages.nextStarted()) != null);
        // The expected URL is the base URL that the backend publishes in a system property,
        // followed by the save page's path.
        assertEquals(System.getProperty("standin.baseUrl") + "h5/ti_save_money.html",
                web[0].getBundleExtra(AtyEmpty.KEY_FRAG_ARG).getString("IT_URL"));
    }

    /**
     * The money fund's seven-day yield and income per 10,000 come from its income series; 七日年化 opens its latest days'
     * yields.
     */
    @Test
    public void theSevenDayYieldOpensItsDays() throws Exception {
        TradePages.signIn();
        View page = TradePages.open(FragPiggyHome.class, BundleBuilder.build("储蓄罐")).getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("七日年化收益("));
        // The home page shows the newest yield as 2.522%, while the days page below shows 2.5219%
        // for the same day, so the home page rounds to three decimals.
        assertTrue(TradePages.text(page), TradePages.text(page).contains("2.522% | 七日年化收益(12-17) | 0.493 | 万份收益(元)"));
        TradePages.clearStarted();

        page.findViewById(R.id.lay_piggy_home_seven).performClick();
        Intent[] tab = new Intent[1];
        TradePages.waitFor(() -> (tab[0] = TradePages.nextStarted()) != null);
        // The started intent is opened as its own page so that its text can be read.
        View rates = TradePages.open(tab[0]).getView();
        TradePages.waitFor(() -> TradePages.text(rates).contains("2026-12-11"));
        assertTrue(TradePages.text(rates), TradePages.text(rates).contains("2026-12-17 | 2.5219% | 2026-12-16 | 2.7025%"));
    }
}
