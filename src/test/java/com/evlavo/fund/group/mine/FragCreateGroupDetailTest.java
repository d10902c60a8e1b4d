/*
 * Tests creating a portfolio. Two watchlist funds are placed in CacheStore under the key the
 * create page reads, and the page's two rows are set to 60% and 40% by touching their seek bars.
 * Confirming starts the analysis page, where 一键调仓 must start the rebalancing confirm page. Saving
 * under a name already used is refused and keeps the naming dialog open, while a new name starts
 * the saved portfolio's detail with its funds and shares.
 */
package com.evlavo.fund.group.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;


import com.evlavo.fund.R;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.utils.CacheStore;
import com.evlavo.fund.group.CompTypeManager;
import com.evlavo.fund.group.adjust.FragAdjustTradeConfirm;
import com.evlavo.fund.group.create.FragCreateGroup;
import com.evlavo.fund.init.TestFundApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import standin.backend.StandIn;

/**
 * Creating a portfolio from watchlist funds: shares set on the create page, its analysis (from which a holder goes on to
 * rebalance), then saved under a name (a name already used refused) and the saved portfolio's detail shown.
 */
@RunWith(RobolectricTestRunner.class)
public class FragCreateGroupDetailTest {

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
    public void savesTheCreatedPortfolioAndShowsIt() throws Exception {
        TradePages.signIn();
        // the watchlist's funds, as its group tab hands them to the create page
        CacheStore.put("KEY_CRAEATE_GROUP_LIST_DATA", new ArrayList<>(Arrays.asList(
                new NetWorthBean("North Star Growth Mixed", "000101", "2"), new NetWorthBean("Harbour Bond A", "000202", "3"))));
        View create = TradePages.open(FragCreateGroup.class, BundleBuilder.build("创建组合")).getView();
        ListView rows = create.findViewById(R.id.listView);
        TradePages.waitFor(() -> rows.getChildCount() == 2);
        choose(rows.getChildAt(0), 60);
        choose(rows.getChildAt(1), 40);
        // Clearing the record of started intents first makes nextStarted return the page this
        // click starts, not one started earlier.
        TradePages.clearStarted();
        create.findViewById(R.id.btn_sure).performClick();
        Intent[] started = new Intent[1];
        TradePages.waitFor(() -> (started[0] = TradePages.nextStarted()) != null);
        View detail = TradePages.open(started[0]).getView();
        TradePages.waitFor(() -> TradePages.text(detail).contains("Harbour Bond A | (000202) | 40.00%"));
        // the user holds funds (the login loads them): 一键调仓 goes on to the rebalancing's confirm page
        TradePages.waitFor(() -> CompTypeManager.getInstance().getCompType() != null);
        TradePages.clearStarted();
        detail.findViewById(R.id.tv_confrim_adjust).performClick();
        TradePages.waitFor(() -> (started[0] = TradePages.nextStarted()) != null);
        // AtyEmpty hosts fragments by class name, so the fragment-name extra tells which page the
        // tap opened.
        assertEquals(FragAdjustTradeConfirm.class.getName(), started[0].getStringExtra(AtyEmpty.KEY_FRAG_NAME));
        detail.findViewById(R.id.tv_save_group).performClick();
        TradePages.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_group_name) != null);
        Dialog naming = ShadowDialog.getLatestDialog();
        EditText name = naming.findViewById(R.id.et_group_name);
        name.setText("稳健组合");
        naming.findViewById(R.id.tv_save_submit).performClick();
        // A duplicate name is refused by setting this message as the field's hint.
        assertEquals("组合名称不能重复", name.getHint().toString());
        naming.findViewById(R.id.tv_save_submit).performClick();
        // Submitting again after the refusal still leaves the dialog open.
        assertTrue(naming.isShowing());

        name.setText("我的组合");
        TradePages.clearStarted();
        naming.findViewById(R.id.tv_save_submit).performClick();
        TradePages.waitFor(() -> (started[0] = TradePages.nextStarted()) != null);
        View saved = TradePages.open(started[0]).getView();
        TradePages.waitFor(() -> TradePages.text(saved).contains("期间年化波动率 | 4.69"));
        String shown = TradePages.text(saved);
        // The saved page starts with the name just given, followed by its cumulative return and
        // creation line.
        assertTrue(shown, shown.startsWith("我的组合 | 累计收益 | 1.00 | 创建于 "));
        assertTrue(shown, shown.contains("North Star Growth Mixed | (000101) | 60.00% | 占比 | Harbour Bond A | (000202) | 40.00%"));
    }

    /** Ticks a fund's row and drags its bar to the percent. */
    private static void choose(View row, int percent) {
        View item = row.findViewById(R.id.rl_item);
        // The row is pressed around the click so the item goes through its pressed state as a real
        // tap would.
        item.setPressed(true);
        item.performClick();
        item.setPressed(false);
        SeekBar bar = row.findViewById(R.id.seekBar);
        // Laying the bar out 1000 px wide gives it a known track, so a touch x maps straight to a
        // percent.
        bar.layout(0, 0, 1000, 40);
        long t = SystemClock.uptimeMillis();
        // The x spans the track between paddings. For example, with 16 px on each side and 60%, x
        // = 16 + 968 × 0.6 = 596.8.
        float x = bar.getPaddingLeft() + (1000 - bar.getPaddingLeft() - bar.getPaddingRight()) * percent / 100f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        // Down and up at the same x, 10 ms apart, set the bar to that point as a tap on the track.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, 20, 0));
    }
}
