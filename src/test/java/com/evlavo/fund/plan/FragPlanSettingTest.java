package com.evlavo.fund.plan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.evlavo.fund.R;
import com.evlavo.fund.plan.model.UpPlanInfo;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.hbpay.PayDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.StandIn;

/**
 * Changing a save plan: the plan page's 修改 opens its settings with the card it pays with, by the card's last four digits;
 * a new draw plan's form.
 */
@RunWith(RobolectricTestRunner.class)
public class FragPlanSettingTest {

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
    public void modifyShowsThePlansCard() throws Exception {
        TradePages.signIn();
        UpPlanInfo plan = new UpPlanInfo();
        plan.setPlanId("P-1");
        Bundle args = BundleBuilder.build("存钱计划");
        args.putParcelable("IT_BEAN", plan);
        View detail = TradePages.open(FragPlanDetail.class, args).getView();
        TradePages.waitFor(() -> TradePages.text(detail).contains("旅行基金"));
        TradePages.clearStarted();
        detail.findViewById(R.id.tvModify).performClick();
        Intent[] setting = new Intent[1];
        TradePages.waitFor(() -> (setting[0] = TradePages.nextStarted()) != null);
        View page = TradePages.open(setting[0]).getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("尾号"));
        assertTrue(TradePages.text(page), TradePages.text(page).contains("Bank One 尾号1234"));
    }

    /** The draw plan's form, as the draw plans' 新建 opens it: the cash balance the card holds can be drawn. */
    @Test
    public void theDrawPlanFormShowsTheCashToDraw() throws Exception {
        TradePages.signIn();
        Bundle args = new Bundle();
        args.putBoolean("IT_TYPE", false);
        args.putString("IT_NAME", "取钱计划");
        View page = TradePages.open(FragPlanDrawSetting.class, args).getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("元可取"));
        assertTrue(TradePages.text(page), TradePages.text(page).contains("2,500.00 元可取 | 来源于：Bank One"));
    }

    /** A user with no card who taps 下一步 on the draw plan's form gets no password dialog. */
    @Test
    public void theDrawPlanWithoutACardAsksNoPassword() throws Exception {
        TradePages.signIn("110101198506061235", "pro24680");
        Bundle args = new Bundle();
        args.putBoolean("IT_TYPE", false);
        View page = TradePages.open(FragPlanDrawSetting.class, args).getView();
        TradePages.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((EditText) page.findViewById(R.id.etPlanMoney)).setText("200");
        page.findViewById(R.id.submit_btn).performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof PayDialog);
    }
}
