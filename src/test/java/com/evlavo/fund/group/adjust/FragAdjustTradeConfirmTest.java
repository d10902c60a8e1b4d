package com.evlavo.fund.group.adjust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.utils.CacheStore;
import com.evlavo.fund.base.widget.MoreItemLayout;
import com.evlavo.fund.common.proto.CompDetailProto;
import com.evlavo.fund.entity.AdjustFundDetail;
import com.evlavo.fund.entity.CanAdjustUploadInfo;
import com.evlavo.fund.entity.TargetAdjustUploadInfo;
import com.evlavo.fund.init.TestFundApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;

import standin.backend.StandIn;

/**
 * Rebalancing to a target group (as FragCreateGroupDetail and FragAdjustByGroup hand it over): the confirm page loads
 * the user's holding and lists the funds that can move beside the target's; 确认调仓 hands the moves to the batch
 * exchange.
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
    @SuppressWarnings("unchecked")
    public void rebalancesTheHoldingToTheTarget() throws Exception {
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
        // each list opens under its 详情 with every fund it holds: user 1's four left out, three that move, the target's two
        assertEquals("详情", ((TextView) page.findViewById(R.id.tv_can_adjust_detail)).getText().toString());
        for (int[] list : new int[][]{{R.id.ll_not_adjust_more, R.id.lv_not_adjust, 4}, {R.id.ll_can_adjust_more, R.id.lv_can_adjust, 3}, {R.id.ll_target_adjust_more, R.id.lv_target_adjust, 2}}) {
            page.findViewById(list[0]).performClick();
            ListView rows = ((MoreItemLayout<?>) page.findViewById(list[1])).getListView();
            assertTrue(TradePages.waitFor(() -> rows.getChildCount() == list[2]));
        }
        assertTrue(TradePages.text(page.findViewById(R.id.lv_can_adjust)).contains("North Star Money Market"));
        // the loading closed; once the agreement is ticked 确认调仓 opens the batch exchange with the moves
        assertEquals(-1, confirm.getLoadState());
        ((CheckBox) page.findViewById(R.id.cb_agree)).setChecked(true);
        assertTrue(page.findViewById(R.id.tv_submit).isEnabled());
        TradePages.clearStarted();
        page.findViewById(R.id.tv_submit).performClick();
        Intent[] web = new Intent[1];
        TradePages.waitFor(() -> (web[0] = TradePages.nextStarted()) != null);
        assertEquals(System.getProperty("standin.baseUrl") + "h5/ti_batch_exchange.html", web[0].getBundleExtra(AtyEmpty.KEY_FRAG_ARG).getString("IT_URL"));
        // by the rate rule: the adjustable holding (its parts summing to the whole) into the target's funds
        assertEquals("2", FundApp.getApp().getMapJSParams().get("transWay"));
        BigDecimal moved = BigDecimal.ZERO;
        for (CanAdjustUploadInfo hold : (List<CanAdjustUploadInfo>) FundApp.getApp().getMapJSParams().get("holds")) {
            moved = moved.add(new BigDecimal(hold.getPercent()));
        }
        assertEquals("1.0000", moved.toString());
        List<TargetAdjustUploadInfo> trans = (List<TargetAdjustUploadInfo>) FundApp.getApp().getMapJSParams().get("trans");
        assertEquals("000101 000202", trans.get(0).getFundCode() + " " + trans.get(1).getFundCode());
    }
}
