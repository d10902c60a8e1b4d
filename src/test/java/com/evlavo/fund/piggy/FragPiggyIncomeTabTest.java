/*
 * Signs in through the password login page, opens the income tab page with IT_TYPE 0 and a total
 * income, and finds the first child tab by its tag to read that tab's list. The list's adapter is
 * a HeaderViewListAdapter. The test therefore reads the rows from its wrapped adapter and the
 * footer from its footer count.
 */
package com.evlavo.fund.piggy;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.entity.EstimatesIncomeItem;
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
 * The piggy bank's income page opened on its first tab lists the signed-in user's daily incomes from the
 * stand-in, newest first, and keeps its "last month" footer under them.
 */
@RunWith(RobolectricTestRunner.class)
public class FragPiggyIncomeTabTest {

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
    public void theFirstTabListsTheDailyIncomes() throws Exception {
        // Clears any user left over, so the login below starts signed out.
        TestFundApplication.clearUserCache();
        Intent login = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        login.putExtra(AtyEmpty.KEY_FRAG_NAME, FragLoginWithPassword.class.getName());
        login.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("登录"));
        View form = Robolectric.buildActivity(AtyEmpty.class, login).setup().get().getCurrentFragment().getView();
        ((EditText) form.findViewById(com.evlavo.fund.user.R.id.input_userid)).setText("110101199001011237");
        ((EditText) form.findViewById(com.evlavo.fund.user.R.id.input_password)).setText("abc12345");
        form.findViewById(com.evlavo.fund.user.R.id.tv_login).performClick();
        // Login finishes asynchronously, and the assertion below fails if waitFor timed out.
        waitFor(() -> UserCache.getCurrentUser().isLogined());
        assertTrue(UserCache.getCurrentUser().isLogined());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragPiggyIncomeTab.class.getName());
        // The title is null. totalIncome is passed as a string, and IT_TYPE 0 selects the first
        // tab.
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build(null, "totalIncome", "3.60", "IT_TYPE", 0));
        Fragment page = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get().getCurrentFragment();
        ListView[] list = new ListView[1];
        // until the stand-in's rows replace the page's first, empty adapter
        waitFor(() -> {
            // On early polls the child fragment tagged 0 may not exist yet or may have no view, so
            // the list is looked up again on each poll until it is found.
            Fragment tab = page.getChildFragmentManager().findFragmentByTag("0");
            if (tab != null && tab.getView() != null) {
                list[0] = tab.getView().findViewById(com.evlavo.fund.base.R.id.listView);
            }
            return list[0] != null && ((HeaderViewListAdapter) list[0].getAdapter()).getWrappedAdapter() != null;
        });

        // The fragment under tag 0 must be the daily-income page, not another tab.
        assertTrue(page.getChildFragmentManager().findFragmentByTag("0") instanceof FragPiggyIncome);
        HeaderViewListAdapter rows = (HeaderViewListAdapter) list[0].getAdapter();
        assertEquals(3, rows.getWrappedAdapter().getCount());
        // Newest first: the first row carries the latest day as an eight-digit date string,
        // together with that day's income.
        assertEquals("20261218", ((EstimatesIncomeItem) rows.getWrappedAdapter().getItem(0)).getDate());
        assertEquals("1.25", ((EstimatesIncomeItem) rows.getWrappedAdapter().getItem(0)).getIncome());
        // Exactly one footer, the month footer below the rows.
        assertEquals(1, rows.getFootersCount());
    }
}
