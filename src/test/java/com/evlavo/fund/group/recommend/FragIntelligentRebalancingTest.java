/*
 * Drives the smart rebalancing page opened with ids ZP001 and ZH001 against a backend started for
 * each test. After sign-in it waits for the deviation and fund weights to load, taps the toggle,
 * confirms in the dialog and expects the closing toast.
 */
package com.evlavo.fund.group.recommend;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.evlavo.fund.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.init.TestFundApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/** A held portfolio's smart rebalancing: its deviation from its last adjustment's weights, and turning it off with the page's confirmation. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class FragIntelligentRebalancingTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
        // Runs after the backend is closed so the next test starts signed out instead of reusing
        // the user cached by signIn.
        TestFundApplication.clearUserCache();
    }

    @Test
    public void showsTheDeviationAndTurnsOff() throws Exception {
        TradePages.signIn();
        View page = TradePages.open(FragIntelligentRebalancing.class, BundleBuilder.build("智能再平衡", "IT_ID", "ZP001", "IT_VALUE_1", "ZH001")).getView();
        // The figures come from a backend reply after the page opens, so every assertion waits for
        // the deviation label first.
        TradePages.waitFor(() -> TradePages.text(page).contains("当前偏离度"));
        assertTrue(TradePages.text(page), TradePages.text(page).contains("当前偏离度20.00%"));
        assertTrue(TradePages.text(page), TradePages.text(page).contains("North Star Growth Mixed | 35.00% | Harbour Bond A | 45.00% | Harbour Index 300 | 20.00%"));

        page.findViewById(R.id.tv_toggle).performClick();
        // The toggle does not switch at once but opens a confirmation dialog; its window's decor
        // view holds the 确认 button that leads to the toast.
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TradePages.withText(confirm, "确认").performClick();
        TradePages.waitFor(() -> "关闭成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("关闭成功", ShadowToast.getTextOfLatestToast());
    }
}
