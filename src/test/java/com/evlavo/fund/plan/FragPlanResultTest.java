/*
 * Drives two plan-setup flows under Robolectric, each ending on the result page reached through
 * the pay dialog. The save plan opens FragPlanSetting as a new plan, fills a name and an amount,
 * picks the 15th and submits. The portfolio plan opens FragGroupPlanSetting for ZH001, picks a
 * cycle and the 15th, confirms 下一步, pays, and then checks the plan on that portfolio's holding
 * page. Both helpers read the latest dialog, so each must run right after the click that opens
 * that dialog.
 */
package com.evlavo.fund.plan;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.evlavo.fund.R;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.hold.combination.FragCombinationHoldDetail;
import com.evlavo.fund.init.TestFundApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.StandIn;

/**
 * Setting a plan up ends on its result: a save plan from the save plans' 新建, and a portfolio's fixed-investment plan
 * from the portfolio holding's 定投 row, which then shows the plan.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class FragPlanResultTest {

    /**
     * The backend handle, opened before each test and closed after it.
     */
    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
        // Drops the signed-in user so the next test starts signed out.
        TestFundApplication.clearUserCache();
    }

    @Test
    public void aSavePlanShowsItsMonthlyDay() throws Exception {
        TradePages.signIn();
        // as FragMyPlan's 新建 opens it
        Bundle args = new Bundle();
        args.putBoolean("IT_TYPE", true);
        args.putString("IT_NAME", "存钱计划");
        View page = TradePages.open(FragPlanSetting.class, args).getView();
        // The card's last digits appear only once the page's load has answered, so the form is
        // filled after that.
        TradePages.waitFor(() -> TradePages.text(page).contains("尾号1234"));
        ((EditText) page.findViewById(R.id.etPlanName)).setText("旅行");
        ((EditText) page.findViewById(R.id.etPlanMoney)).setText("500");
        // Opens the day grid that pickThe15th reads from the latest dialog.
        page.findViewById(R.id.tvDate).performClick();
        pickThe15th();
        // Forgets activities started so far, so the intent payAndOpenTheResult takes is the one
        // the payment starts.
        TradePages.clearStarted();
        page.findViewById(R.id.submit_btn).performClick();
        String shown = payAndOpenTheResult();
        // Only the prefix is compared; the text after 下次执行日期 is left open.
        assertTrue(shown, shown.startsWith("存钱计划设置成功 | 旅行 | 定存金额: 500.00元 | 每月15日 | 下次执行日期: "));
    }

    @Test
    public void aPortfoliosPlanShowsOnItsHolding() throws Exception {
        TradePages.signIn();
        // as the portfolio holding's 定投 row opens it (CombinationHoldDetailPresenter.onTabChanged)
        View page = TradePages.open(FragGroupPlanSetting.class, BundleBuilder.build("组合定投", "IT_ID", "ZH001", "IT_VALUE_1", "ZP001")).getView();
        // The minimum-amount hint shows that the plan's details have loaded.
        TradePages.waitFor(() -> TradePages.text(page).contains("每期最低100元"));
        ((EditText) page.findViewById(R.id.et_group_plan_amount)).setText("1000");
        page.findViewById(R.id.tv_group_plan_date).performClick();
        // The date row first opens a list of cycles; its first row, shown in the result as 每月,
        // then opens the day grid.
        ListView cycles = ShadowDialog.getLatestDialog().findViewById(R.id.lvPlanCycle);
        cycles.performItemClick(cycles.getChildAt(0), 0, 0);
        pickThe15th();
        TradePages.clearStarted();
        page.findViewById(R.id.btn_group_plan_submit).performClick();
        // Submitting opens a confirmation dialog before the pay dialog; its 下一步 leads on to
        // payment.
        TradePages.waitFor(() -> TradePages.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下一步") != null);
        TradePages.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下一步").performClick();
        String shown = payAndOpenTheResult();
        // The amount of 1000 is shown grouped, as 1,000.00.
        assertTrue(shown, shown.startsWith("定投计划设置成功 | 定投计划 | 定投金额: 1,000.00元 | 每月15日"));

        View holding = TradePages.open(FragCombinationHoldDetail.class,
                BundleBuilder.build("组合持仓", "IT_ID", "ZH001", "IT_VALUE_1", "", "IT_VALUE_3", "5")).getView();
        // Waits until both the holding figures and the plan row have filled.
        TradePages.waitFor(() -> TradePages.text(holding).contains("持仓成本") && TradePages.text(holding).contains("定投 | 每月15日"));
        assertTrue(TradePages.text(holding), TradePages.text(holding).contains("定投 | 每月15日定投1000.00元"));
    }

    /** Picks the 15th in the day grid the date row opened. */
    private static void pickThe15th() throws InterruptedException {
        GridView days = ShadowDialog.getLatestDialog().findViewById(R.id.gvData);
        // The grid's adapter is set only once the day list is ready.
        TradePages.waitFor(() -> days.getAdapter() != null);
        // Position 14 counting from 0 is day 15; a null view is enough for performItemClick here.
        days.performItemClick(null, 14, 14);
    }

    /** Pays with the trade password and returns what the result page shows. */
    private static String payAndOpenTheResult() throws InterruptedException {
        // Waits until the latest dialog holds a text field, which is the password field of the pay
        // dialog.
        TradePages.waitFor(() -> TradePages.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class) != null);
        Dialog pay = ShadowDialog.getLatestDialog();
        // Enters the trade password.
        TradePages.find(pay.getWindow().getDecorView(), EditText.class).setText("135790");
        TradePages.find(pay.getWindow().getDecorView(), Button.class).performClick();
        // A one-element array lets the lambda hand the intent out.
        Intent[] result = new Intent[1];
        TradePages.waitFor(() -> (result[0] = TradePages.nextStarted()) != null);
        View page = TradePages.open(result[0]).getView();
        // The result page fills after it opens, so its text is read only once 设置成功 is shown.
        TradePages.waitFor(() -> TradePages.text(page).contains("设置成功"));
        return TradePages.text(page);
    }
}
