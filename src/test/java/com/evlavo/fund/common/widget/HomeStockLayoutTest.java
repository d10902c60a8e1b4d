/*
 * Robolectric tests for the home stock strip in frag_optional_pager. HomeStockManager's shared
 * instance dispatches index quotes by page name, and each test checks the strip's item container
 * for one row per quote sent. Quotes are built from JSON through Gson. The first test reads each
 * row's change text and colour, then shows that quotes sent under another page name leave the
 * strip as it was. The second removes the strip and puts it back before dispatching, to show it
 * still takes quotes after being attached again.
 */
package com.evlavo.fund.common.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.common.R;
import com.evlavo.fund.common.entity.NewStockInf;
import com.evlavo.fund.common.homestock.HomeStockManager;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HomeStockLayoutTest {

    /**
     * Builds one quote from JSON; Gson fills only the fields whose names match the JSON keys.
     */
    private static NewStockInf.SubNewStockInf index(String json) {
        return new Gson().fromJson(json, NewStockInf.SubNewStockInf.class);
    }

    @Test
    public void watchlistQuotesFillTheStripWithSignAndColour_otherPagesQuotesDoNot() {
        // Inflated with no parent and never put in a window, yet the strip still gets the rows
        // dispatched below.
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.frag_optional_pager, null);
        LinearLayout items = root.findViewById(R.id.lay_home_stock_index);

        HomeStockManager.Companion.getInstanceLazy().dispatchStock("自选", Arrays.asList(
                index("{\"zsmc\":\"上证指数\",\"zxjg\":\"3000.12\",\"zdz\":\"-1.20\",\"zdbl\":\"-0.04\"}"),
                index("{\"zsmc\":\"深证成指\",\"zxjg\":\"9500.00\",\"zdz\":\"12.5\",\"zdbl\":\"0.13\"}")));

        // One row per quote sent, in list order.
        assertEquals(2, items.getChildCount());
        TextView down = items.getChildAt(0).findViewById(R.id.tv_stock_increase1);
        TextView up = items.getChildAt(1).findViewById(R.id.tv_stock_increase1);
        // Change and percent are joined by two spaces and the percent gets a % sign; a negative
        // value keeps its minus, while a positive one gets a + added, so "12.5" and "0.13" become
        // "+12.5  +0.13%".
        assertEquals("-1.20  -0.04%", down.getText().toString());
        // Falling and rising rows differ in colour: 0xFF00A300 for the falling first row,
        // 0xFFFF5736 for the rising second.
        assertEquals(0xFF00A300, down.getCurrentTextColor());
        assertEquals("+12.5  +0.13%", up.getText().toString());
        assertEquals(0xFFFF5736, up.getCurrentTextColor());

        HomeStockManager.Companion.getInstanceLazy().dispatchStock("公募底部行情", Collections.singletonList(
                index("{\"zsmc\":\"创业板指\",\"zxjg\":\"2000\",\"zdz\":\"0\",\"zdbl\":\"0\"}")));
        // Still two rows: the quote for the other page name does not reach this strip, and the
        // rows already there stay.
        assertEquals(2, items.getChildCount());
    }

    @Test
    public void quotesKeepFillingTheStripAfterItIsAttachedAgain() {
        Activity aty = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(aty).inflate(R.layout.frag_optional_pager, null);
        aty.setContentView(root);
        View strip = root.findViewById(R.id.home_stock);
        LinearLayout items = root.findViewById(R.id.lay_home_stock_index);
        // the strip leaves the window and comes back, as when its page is scrolled away and back
        ViewGroup parent = (ViewGroup) strip.getParent();
        // The index is kept so the strip goes back in the same place among its siblings.
        int at = parent.indexOfChild(strip);
        parent.removeView(strip);
        parent.addView(strip, at);

        HomeStockManager.Companion.getInstanceLazy().dispatchStock("自选", Arrays.asList(
                index("{\"zsmc\":\"沪深300\",\"zxjg\":\"3800.00\",\"zdz\":\"5.0\",\"zdbl\":\"0.13\"}"),
                index("{\"zsmc\":\"上证50\",\"zxjg\":\"2600.00\",\"zdz\":\"-2.0\",\"zdbl\":\"-0.08\"}"),
                index("{\"zsmc\":\"中证500\",\"zxjg\":\"5600.00\",\"zdz\":\"1.0\",\"zdbl\":\"0.02\"}")));

        // Three rows show the strip still fills after it is removed and added back; the first
        // row's name shows the order follows the list.
        assertEquals(3, items.getChildCount());
        assertEquals("沪深300", ((TextView) items.getChildAt(0).findViewById(R.id.tv_stock_name1)).getText().toString());
    }
}
