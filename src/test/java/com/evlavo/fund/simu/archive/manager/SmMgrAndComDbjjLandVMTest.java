/*
 * Builds SmMgrAndComDbjjLandVM straight from an argument bundle, with no activity and no backend,
 * under TestApp. It checks the values its FundIncomeChartVM starts with and the title text bound
 * into the landscape layout. opened is the shared helper: it fills the bundle with a fund code, a
 * name, a third value and the legend index, then calls restoreState.
 */
package com.evlavo.fund.simu.archive.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.manager.detail.FundIncomeChartVM;
import com.evlavo.fund.simu.databinding.FragSmMgrAndComDbjjLandLayoutBinding;
import com.evlavo.lib.compont.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The manager/company performance chart in landscape: opened with the portrait chart's fund and legend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class SmMgrAndComDbjjLandVMTest {

    /**
     * The legend index goes in under "IT_TYPE" as an int. The other values are strings under
     * "IT_VALUE_1" to "IT_VALUE_3".
     */
    private static SmMgrAndComDbjjLandVM opened(int legend) {
        Bundle args = new Bundle();
        args.putString("IT_VALUE_1", "S00001");
        args.putString("IT_VALUE_2", "甲基金");
        args.putString("IT_VALUE_3", "1");
        args.putInt("IT_TYPE", legend);
        SmMgrAndComDbjjLandVM vm = new SmMgrAndComDbjjLandVM(RuntimeEnvironment.getApplication());
        vm.restoreState(args);
        return vm;
    }

    @Test
    public void theLandscapeChartTakesTheFundAndTheLegendItWasOpenedWith() {
        // Opening with legend 2 has to leave only the second legend selected.
        FundIncomeChartVM chart = opened(2).getYdIncomeView();
        assertEquals("S00001", chart.getFundCode1().get());
        assertTrue(chart.getLegend2Selected().get());
        assertFalse(chart.getLegend1Selected().get());
        // no since date: the whole history; no chart data handed over: nothing to draw
        assertEquals("成立以来收益走势", chart.getChartTitle().get());
        assertFalse(chart.getShowChart().get());
    }

    @Test
    public void theLandscapeLayoutBindsTheChartTitle() {
        FragSmMgrAndComDbjjLandLayoutBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.frag_sm_mgr_and_com_dbjj_land_layout, null, false);
        // Legend 0 is enough here, since only the title is checked.
        binding.setVm(opened(0));
        binding.executePendingBindings();
        // executePendingBindings applies the view model now, so the title view holds the chart
        // title before it is read.
        assertEquals("成立以来收益走势", binding.vcTvVal5.getText().toString());
    }
}
