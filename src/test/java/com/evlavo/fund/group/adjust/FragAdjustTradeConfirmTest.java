package com.evlavo.fund.group.adjust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.utils.CacheStore;
import com.evlavo.fund.common.proto.CompDetailProto;
import com.evlavo.fund.entity.AdjustFundDetail;
import com.evlavo.fund.init.TestFundApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.StandIn;

/**
 * Rebalancing to a target group (as FragCreateGroupDetail and FragAdjustByGroup hand it over): the confirm page loads
 * the user's holding and lists the funds that can move beside the target's.
 */
@RunWith(RobolectricTestRunner.class)
public class FragAdjustTradeConfirmTest {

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
    public void listsTheHoldingAgainstTheTarget() throws Exception {
        TradePages.signIn();
        CacheStore.put("KEY_ADJUST_CONFIRM", CompDetailProto.CompDetailProtoInfo.newBuilder()
                .addCompDetailList(CompDetailProto.CompDetail.newBuilder().setJjdm("000101").setJjjc("North Star Growth Mixed").setZhbl("0.6").setAllowGM("1"))
                .addCompDetailList(CompDetailProto.CompDetail.newBuilder().setJjdm("000202").setJjjc("Harbour Bond A").setZhbl("0.4").setAllowGM("1"))
                .build());
        FragAdjustTradeConfirm confirm = TradePages.open(FragAdjustTradeConfirm.class, BundleBuilder.build("确认调仓", "ADJUST_FROM", 4, "GROUP_NAME", "稳健组合"));
        View page = confirm.getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("不参与调仓"));
        // the holding (holdfundandway, the user's funds and group ZP001) split into what stays and what moves, and the target
        assertTrue(TradePages.text(page), TradePages.text(page).contains("稳健组合"));
        assertEquals("000202", ((AdjustFundDetail) confirm.mLvCanAdjust.getListView().getAdapter().getItem(0)).getFundCode());
        assertEquals("000101", ((AdjustFundDetail) confirm.mLvTargetAdjust.getListView().getAdapter().getItem(0)).getFundCode());
    }
}
