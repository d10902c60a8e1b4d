/*
 * Builds two peer fund items and a SmSdjdTljjBody, caches the body, and restores FxsyVM from a
 * bundle holding only the fund id and name. The test checks the best-fund cards the view model
 * derives (three cards from two funds) and its fund list. It then inflates frag_fxsy_land, binds
 * the view model, and checks that the legend adapter, the return-rate label and the title text
 * follow it, including after the title observable changes.
 */
package com.evlavo.fund.simu.archive.sdjd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.evlavo.fund.base.utils.CacheStore;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.databinding.FragFxsyLandBinding;
import com.evlavo.fund.simu.databinding.FragSdjdFxsyLandBindingImpl;
import com.evlavo.fund.simu.entity.SmPkRiskIncomeBody;
import com.evlavo.fund.simu.entity.SmSdjdTljjBody;
import com.evlavo.fund.simu.pk.PkRiskItemViewModel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FxsyLandBindingTest {
    @Test
    public void peerFundsFillTheBestFundCardsAndTheBindingShowsThem() {
        Application app = RuntimeEnvironment.getApplication();
        SmPkRiskIncomeBody.Item a = new SmPkRiskIncomeBody.Item("20", "10", "A", "基金A", null, false, 0);
        SmPkRiskIncomeBody.Item b = new SmPkRiskIncomeBody.Item("5", "30", "B", "基金B", null, false, 0);
        SmSdjdTljjBody body = new SmSdjdTljjBody("近一年", "12", "15", "10", "20", null, "2", null, null,
                "000300", "沪深300", "8", "18", "A", "B", "A", null, Arrays.asList(a, b));
        // The body is given to the view model only through this cache entry under this key; the
        // bundle below holds just the id and name, so the entry must be in place before
        // restoreState.
        CacheStore.put("KEY_SM_FXSY_LAND_DATA", body);
        Bundle args = new Bundle();
        args.putString("IT_ID", "F1");
        args.putString("IT_NAME", "本基金");
        FxsyVM vm = new FxsyVM(app);
        vm.restoreState(args);

        // one fund may take several slots: A has the highest return and Sharpe ratio, B the highest volatility
        assertEquals(3, vm.getAdapterItems().size());
        assertEquals("A", ((PkRiskItemViewModel) vm.getAdapterItems().get(0)).getItem().getJjdm());
        assertEquals("年化波动最高的基金", ((PkRiskItemViewModel) vm.getAdapterItems().get(1)).getItem().getTag());
        // Fund items count distinct funds (2), while adapter items count cards (3), because fund A
        // fills two cards.
        assertEquals(2, vm.getFundItems().size());

        FragFxsyLandBinding binding = DataBindingUtil.inflate(LayoutInflater.from(app), R.layout.frag_fxsy_land, null, false);
        // Checks that the layout inflates to the generated Impl class, so setVm reaches the
        // generated binding code.
        assertTrue(binding instanceof FragSdjdFxsyLandBindingImpl);
        binding.setVm(vm);
        // executePendingBindings applies the bound values at once; without it the views could
        // still hold their inflated text when they are asserted.
        binding.executePendingBindings();
        assertEquals(3, binding.rvLegend.getAdapter().getItemCount());
        // The label joins the body's period, 近一年, with 年化收益率.
        assertEquals("近一年年化收益率", binding.tvNhsyl.getText().toString());

        // A change to the observable title needs another executePendingBindings before the search
        // text view shows it.
        vm.getTitle().set("基金B");
        binding.executePendingBindings();
        assertEquals("基金B", binding.tvSearch.getText().toString());
    }
}
