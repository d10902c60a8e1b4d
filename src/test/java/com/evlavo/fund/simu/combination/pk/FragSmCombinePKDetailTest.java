package com.evlavo.fund.simu.combination.pk;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuPages;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import standin.backend.StandIn;

/**
 * The portfolio PK page needs two combination codes, "A,B"; any other IT_ID closes it. Two of the user's portfolios
 * show side by side, with the period tabs either one's NAVs cover; the first period's chart draws both and the benchmark.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmCombinePKDetailTest {

    @Test
    public void oneCodeClosesThePage() {
        Bundle args = new Bundle();
        args.putString("IT_ID", "A001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmCombinePKDetail.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        assertNotNull(aty.findViewById(R.id.vp_chart));
        assertTrue(aty.isFinishing());
    }

    @Test
    public void twoCodesKeepThePageOpen() {
        Bundle args = new Bundle();
        args.putString("IT_ID", "A001,B002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmCombinePKDetail.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        assertFalse(aty.isFinishing());
    }

    @Test
    public void twoPortfoliosShowSideBySide() throws Exception {
        try (AutoCloseable backend = StandIn.startForApp()) {
            SimuPages.signIn();
            // the period tabs come once both portfolios' chart replies are in: one year is in data.json's NAVs of both
            List<String> shown = SimuPages.showUntil(FragSmCombinePKDetail.class, SimuPages.args("IT_ID", "G1,G2"), "近1年");
            assertTrue(shown.toString(), shown.contains("近1年"));
            assertTrue(shown.toString(), shown.contains("稳健组合"));
            assertTrue(shown.toString(), shown.contains("进取组合"));
            assertTrue(shown.toString(), shown.contains("Momentum CTA Alpha"));
        }
    }

    @Test
    public void theFirstPeriodChartsBothPortfoliosAndTheBenchmark() throws Exception {
        try (AutoCloseable backend = StandIn.startForApp()) {
            SimuPages.signIn();
            AtyEmpty aty = SimuPages.open(FragSmCombinePKDetail.class, SimuPages.args("IT_ID", "G1,G2"));
            FragSmCombinePKDetail detail = SimuPages.find(aty, FragSmCombinePKDetail.class);
            waitFor(200, () -> lines(incomeChart(detail)) == 3 && SimuPages.texts(aty).contains("累计收益率"));
            FragCombinePKIncomeChart chart = incomeChart(detail);
            // G1's line, G2's and 沪深300's, each as high as the page gives it, with no state page over them
            assertEquals(3, lines(chart));
            LineChart view = chart.getView().findViewById(R.id.hbline_chart);
            assertTrue(view.isShown() && view.getHeight() > 0);
            assertFalse(chart.getExceptionView() != null && chart.getExceptionView().isShown());
            // the figures under the chart: 累计收益率 of G1, G2 and the benchmark
            List<String> shown = SimuPages.texts(aty);
            assertTrue(shown.toString(), shown.containsAll(Arrays.asList("9.40%", "-3.85%", "10.42%")));
        }
    }

    /** The first period page's return chart, once the pager has made it. */
    private static FragCombinePKIncomeChart incomeChart(FragSmCombinePKDetail detail) {
        Fragment container = detail.getChildFragmentManager().findFragmentByTag("同区间");
        return container == null ? null
                : (FragCombinePKIncomeChart) container.getChildFragmentManager().findFragmentByTag("同区间0");
    }

    private static int lines(FragCombinePKIncomeChart chart) {
        LineData data = chart == null || chart.getView() == null ? null
                : ((LineChart) chart.getView().findViewById(R.id.hbline_chart)).getData();
        return data == null ? 0 : data.getDataSetCount();
    }
}
