package com.evlavo.fund.group.recommend.njbyx;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.init.TestFundApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.StandIn;

/** The yx group's page: its backtest figures over the period from its funds' NAVs, against its benchmark. */
@RunWith(RobolectricTestRunner.class)
public class FragNjbYxGroupDetailTest {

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
    public void showsTheBacktestFigures() throws Exception {
        View page = TradePages.open(FragNjbYxGroupDetail.class, BundleBuilder.build("优选组合")).getView();
        // the backtest tab's own request (HC) fills its figures; the other tab shows like figures sooner
        TradePages.waitFor(() -> TradePages.text(page).contains("回测期间涨幅 | 1.47% | 期间年化波动率 | 6.90%"));
        String shown = TradePages.text(page);
        assertTrue(shown, shown.contains("回测期间涨幅 | 1.47%"));
        assertTrue(shown, shown.contains("业绩比较基准：Harbour Index 300"));
    }
}
