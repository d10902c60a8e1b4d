package com.evlavo.fund.fixedinvestment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.evlavo.fund.R;
import com.evlavo.fund.entity.FixedTradeItem;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.init.TestFundApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.StandIn;

/** A fixed-investment plan's detail: its runs with their states, from the trade records; pausing and ending it. */
@RunWith(RobolectricTestRunner.class)
public class FragFixedTradeDetailTest {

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
    public void showsThePlanAndItsRuns() throws Exception {
        TradePages.signIn();
        Bundle args = BundleBuilder.build("定投详情");
        args.putParcelable("IT_ENTITY", new FixedTradeItem("000001", "F-1", "DT20260001", "1"));
        View page = TradePages.open(FragFixedTradeDetail.class, args).getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("确认中") && TradePages.text(page).contains("2026-12-8"));
        String shown = TradePages.text(page);
        assertTrue(shown, shown.contains("2026-12-8"));
        assertTrue(shown, shown.contains("确认成功"));
    }

    /** 暂停 with the trade password pauses the plan (恢复 is then offered); 终止 ends it, and the list shows it among the ended. */
    @Test
    public void pausesAndEndsThePlan() throws Exception {
        TradePages.signIn();
        Bundle args = BundleBuilder.build("定投详情");
        args.putParcelable("IT_ENTITY", new FixedTradeItem("000001", "F-1", "DT20260001", "1"));
        Fragment detail = TradePages.open(FragFixedTradeDetail.class, args);
        TextView pause = detail.getView().findViewById(R.id.tvPauseOrRecovery);
        // the runs and the plan's detail (元/次) come by two requests; 暂停 acts once the detail is there
        TradePages.waitFor(() -> TradePages.text(detail.getView()).contains("确认中") && TradePages.text(detail.getView()).contains("元/次")
                && "暂停".contentEquals(pause.getText()));
        pause.performClick();
        confirmWithThePassword(detail);
        TradePages.waitFor(() -> "恢复".contentEquals(pause.getText()));
        assertEquals("定投已暂停", ShadowToast.getTextOfLatestToast());
        assertEquals("恢复", pause.getText().toString());

        detail.getView().findViewById(R.id.tvStop).performClick();
        confirmWithThePassword(detail);
        TradePages.waitFor(() -> detail.getActivity().isFinishing());
        assertEquals("定投已终止", ShadowToast.getTextOfLatestToast());
        View list = TradePages.open(FragFixedTradeList.class, BundleBuilder.build("定投")).getView();
        TradePages.waitFor(() -> TradePages.text(list).contains("已终止的定投"));
        String shown = TradePages.text(list);
        assertTrue(shown, shown.contains("已终止的定投 | Steady Growth Fund | 500.00 | 每月8日"));
    }

    /** Confirms the reason dialog shown and pays with the trade password. */
    private static void confirmWithThePassword(Fragment detail) throws InterruptedException {
        DialogFragment[] reason = new DialogFragment[1];
        TradePages.waitFor(() -> {
            for (Fragment f : detail.getParentFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                    reason[0] = (DialogFragment) f;
                }
            }
            return reason[0] != null;
        });
        List<Dialog> before = new ArrayList<>(ShadowDialog.getShownDialogs());
        // the dialog holds the page's callback weakly: it still answers after a collection
        System.gc();
        reason[0].getDialog().findViewById(R.id.negative).performClick();
        // the pay dialog with its password field (the page's loading dialogs may show after it)
        Dialog[] pay = new Dialog[1];
        TradePages.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (!before.contains(d) && d.isShowing() && TradePages.find(d.getWindow().getDecorView(), EditText.class) != null) {
                    pay[0] = d;
                }
            }
            return pay[0] != null;
        });
        ShadowToast.reset();
        TradePages.find(pay[0].getWindow().getDecorView(), EditText.class).setText("135790");
        TradePages.find(pay[0].getWindow().getDecorView(), Button.class).performClick();
        TradePages.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }
}
