package com.evlavo.fund.simu.pk;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evlavo.component.widgets.wheel.WheelView;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuPages;
import com.evlavo.fund.simu.archive.tendcy.settings.SmPkChartSettingsDlg;
import com.evlavo.fund.simu.archive.tendcy.widget.SmDetailsChartLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import standin.backend.StandIn;

/**
 * The PK result page opens on the funds it is handed and sets its performance chart pages up on
 * them (the presenter's first updateFunds hands the chart layout its config); its chart settings
 * offer the indices to compare with, and the index chosen there is drawn with the funds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmFundPkResultTest {

    private static Bundle twoFunds() {
        ArrayList<NetWorthBean> funds = new ArrayList<>();
        funds.add(new NetWorthBean("A", "S00001"));
        funds.add(new NetWorthBean("B", "S00002"));
        Bundle args = new Bundle();
        args.putParcelableArrayList("IT_ENTITY", funds);
        return args;
    }

    @Test
    public void setsTheChartPagesUpOnTheHandedFunds() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmFundPkResult.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, twoFunds());
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();

        SmDetailsChartLayout chart = aty.findViewById(R.id.lay_sm_char);
        assertNotNull(chart.getmAdapter());
    }

    @Test
    public void theIndexChosenInTheChartSettingsIsDrawn() throws Exception {
        try (AutoCloseable backend = StandIn.startForApp()) {
            AtyEmpty aty = SimuPages.open(FragSmFundPkResult.class, twoFunds());
            Fragment page = aty.getCurrentFragment();
            // the page's content shows once the funds have come in
            waitFor(() -> TradePages.withText(page.getView(), "设置") != null);
            TradePages.withText(page.getView(), "设置").performClick();
            SmPkChartSettingsDlg[] dialog = new SmPkChartSettingsDlg[1];
            // data.json's benchmarks, the first chosen
            waitFor(200, () -> (dialog[0] = settings(page)) != null && dialog[0].getDialog() != null
                    && "沪深300".contentEquals(((TextView) dialog[0].getDialog().findViewById(R.id.tv_select_base_type)).getText()));
            WheelView wheel = dialog[0].getDialog().findViewById(R.id.zs_wheelview);
            assertEquals(2, wheel.getViewAdapter().getItemsCount());
            assertEquals("中证500", ((TextView) wheel.getViewAdapter().getItem(1, null, null)).getText().toString());

            // 中证500 picked on the wheel and confirmed
            View dialogView = dialog[0].getDialog().getWindow().getDecorView();
            ((View) TradePages.withText(dialogView, "沪深300").getParent()).performClick();
            wheel.setCurrentItem(1);
            TradePages.withText(dialogView, "确定").performClick();

            // the chart asks for the index: its legend and its line join the two funds'
            LineChart[] chart = new LineChart[1];
            waitFor(200, () -> TradePages.withText(page.getView(), "中证500") != null
                    && (chart[0] = lineChart(page.getView().findViewById(R.id.lay_sm_char), 3)) != null);
            assertNotNull(TradePages.withText(page.getView(), "中证500"));
            assertNotNull(chart[0]);
        }
    }

    /** A line chart under the view that draws the given number of lines, or null. */
    private static LineChart lineChart(View v, int lines) {
        if (v instanceof LineChart) {
            LineData data = ((LineChart) v).getData();
            return data != null && data.getDataSetCount() == lines ? (LineChart) v : null;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            LineChart found = lineChart(((ViewGroup) v).getChildAt(i), lines);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static SmPkChartSettingsDlg settings(Fragment page) {
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof SmPkChartSettingsDlg) {
                return (SmPkChartSettingsDlg) f;
            }
        }
        return null;
    }
}
