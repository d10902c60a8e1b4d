package com.evlavo.fund.profitreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.init.TestFundApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.StandIn;

/** The profit and options report: the holdings by asset class and the investing behaviour, from the user's holdings and trades. */
@RunWith(RobolectricTestRunner.class)
public class FragAssetProfitAndOptionsReportTest {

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
    public void showsTheAssetsAndBehaviour() throws Exception {
        TradePages.signIn();
        View page = TradePages.open(FragAssetProfitAndOptionsReport.class, BundleBuilder.build("收益与投资分析")).getView();
        // the behaviour and the asset split are filled at different times
        TradePages.waitFor(() -> TradePages.text(page).contains("持有时间最长的是") && TradePages.text(page).contains("国内  100.00%"));
        String shown = TradePages.text(page);
        assertTrue(shown, shown.contains("国内  100.00%"));
        assertTrue(shown, shown.contains("现金类资产 | 16.69% | 债券 | 77.17% | 股票策略 | 6.14%"));
        assertTrue(shown, shown.contains("投资以来，持有时间最长的是Harbour Bond A"));
        // the income tabs: the page's own 全部, then the kinds held
        View tabs = page.findViewById(R.id.top_tab_list);
        TradePages.waitFor(() -> TradePages.text(tabs).contains("公募基金"));
        String row = TradePages.text(tabs);
        assertTrue(row, row.startsWith("全部 | 公募基金"));
        assertEquals(row, row.indexOf("全部"), row.lastIndexOf("全部"));
    }

    /** Signed out, the page's behaviour part still comes, with its empty states: no user's loads are awaited. */
    @Test
    public void signedOutShowsTheEmptyBehaviour() throws Exception {
        View page = TradePages.open(FragAssetProfitAndOptionsReport.class, BundleBuilder.build("收益与投资分析")).getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("您暂无投资行为数据") && TradePages.text(page).contains("您暂未开启定投计划"));
        String shown = TradePages.text(page);
        assertTrue(shown, shown.contains("您暂无投资行为数据"));
        assertTrue(shown, shown.contains("您暂未开启定投计划"));
    }

    /**
     * The chart's compare line (its label) opens the baseline dialog: 全部 and each product kind, compared with the first
     * index offered, CSI 300; another index chosen for 全部 and saved is the one the chart compares with.
     */
    @Test
    public void theChartComparesWithTheChosenBaseline() throws Exception {
        TradePages.signIn();
        View page = TradePages.open(FragAssetProfitAndOptionsReport.class, BundleBuilder.build("收益与投资分析")).getView();
        TextView label = page.findViewById(R.id.hs_label);
        View tabs = page.findViewById(R.id.top_tab_list);
        // the dialog's rows are the kinds of the income tabs, so it is opened once they are shown
        TradePages.waitFor(() -> label.isShown() && TradePages.text(tabs).contains("公募基金"));
        label.performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        androidx.recyclerview.widget.RecyclerView rows = dialog.findViewById(R.id.recyclerView);
        // the rows come from the dialog's two requests
        TradePages.waitFor(300, () -> TradePages.text(rows).startsWith("全部 | CSI 300 | "));
        String shown = TradePages.text(rows);
        assertTrue(shown, shown.startsWith("全部 | CSI 300 | "));
        assertEquals(shown, shown.indexOf("全部"), shown.lastIndexOf("全部"));

        // the 全部 row's index, then CSI 500 in its list
        TradePages.withText(rows, "CSI 300").performClick();
        View indices = Shadows.shadowOf(FundApp.getApp()).getLatestPopupWindow().getContentView();
        TradePages.waitFor(() -> TradePages.withText(indices, "CSI 500") != null);
        TradePages.withText(indices, "CSI 500").performClick();
        TradePages.withText(dialog, "保存").performClick();
        TradePages.waitFor(() -> "CSI 500".contentEquals(label.getText()));
        assertEquals("CSI 500", label.getText().toString());
    }
}
