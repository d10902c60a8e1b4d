/*
 * Tests the fund-picking step of building a group against SelectedFundCache, whose shared fund map
 * and static counter hold the summed weights. clear empties both after each test. One test
 * restores two weighted funds through SmCreateGroupSearchPresenter into a recording view, then
 * checks the counter and the code-to-percent map that isReady hands the view. The other test
 * presses a row's plus button in GroupAddResultAdapter and checks the total, the fund's percent
 * and which funds the cache still holds.
 */
package com.evlavo.fund.simu.combination.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SerializableMap;
import com.evlavo.lib.compont.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** Building a group: funds restored for editing add up their weights, and the weights go to the backtest as a code-to-percent map. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class SmCreateGroupTest {

    /**
     * Keeps whatever the presenter passes to showFunds and showGroupData so the test can read it
     * back. isEditing always returns true, and the loading calls do nothing.
     */
    private static class View2 implements CombinationCreateContract.View2 {
        ArrayList<CombinationFundItem> shown;
        SerializableMap data;
        public boolean isEditing() { return true; }
        public void showFunds(ArrayList<CombinationFundItem> items) { shown = items; }
        public void showGroupData(SerializableMap map) { data = map; }
        public void showLoading() { }
        public void hideLoading() { }
    }

    @After
    public void clear() {
        // The cache is a singleton and counter is static, so without resetting both the next test
        // would start from this test's funds and total.
        SelectedFundCache.INSTANCE.clearFunds();
        SelectedFundCache.counter = 0;
    }

    @Test
    public void restoredFundsSumTheirWeightsAndGoToTheBacktest() {
        SmCreateGroupSearchPresenter presenter = new SmCreateGroupSearchPresenter();
        View2 view = new View2();
        presenter.attachView(view);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("IT_ENTITY", new ArrayList<>(Arrays.asList(
                new CombinationFundItem("S001", "甲", "股票", 60), new CombinationFundItem("S002", "乙", "债券", 40))));
        presenter.restoreState(bundle);
        // The restored weights are summed into the counter: 60 + 40 = 100.
        assertEquals(100, SelectedFundCache.counter);
        assertEquals(2, view.shown.size());

        presenter.isReady();
        // isReady reports each weight through showGroupData as a string percent keyed by fund
        // code, so S001 maps to "60".
        assertEquals("60", view.data.getMap().get("S001"));
        assertEquals("40", view.data.getMap().get("S002"));
    }

    @Test
    public void plusStopsAtAHundredAndDropsFundsLeftAtZero() {
        Application app = RuntimeEnvironment.getApplication();
        CombinationFundItem full = new CombinationFundItem("S001", "甲", "股票", 99);
        CombinationFundItem empty = new CombinationFundItem("S002", "乙", "债券", 0);
        SelectedFundCache.INSTANCE.addFund("S001", full);
        SelectedFundCache.INSTANCE.addFund("S002", empty);
        // Set by hand to the cached weights' sum, 99 + 0, so that one plus press brings the total
        // to exactly 100.
        SelectedFundCache.counter = 99;
        GroupAddResultAdapter adapter = new GroupAddResultAdapter(app, new ArrayList<>(Arrays.asList(full, empty)));
        View row = adapter.getView(0, null, new FrameLayout(app));
        View plus = row.findViewById(R.id.iv_group_result_plus);

        // At a total of 99, one press lifts the first fund from 99 to 100. The checks after it
        // show that the zero-weight fund has left the cache while the full one stays.
        plus.performClick();
        assertEquals(100, SelectedFundCache.counter);
        assertEquals(100, full.getPercent());
        assertFalse(SelectedFundCache.INSTANCE.containsFund("S002"));
        assertTrue(SelectedFundCache.INSTANCE.containsFund("S001"));
    }
}
