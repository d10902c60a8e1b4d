package com.evlavo.fund.common.widget;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.common.R;
import com.evlavo.fund.common.entity.NewStockInf;
import com.evlavo.fund.common.homestock.HomeStockManager;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HomeStockLayoutTest {

    private static NewStockInf.SubNewStockInf index(String json) {
        return new Gson().fromJson(json, NewStockInf.SubNewStockInf.class);
    }

    @Test
    public void watchlistQuotesFillTheStripWithSignAndColour_otherPagesQuotesDoNot() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.frag_optional_pager, null);
        LinearLayout items = root.findViewById(R.id.lay_home_stock_index);

        HomeStockManager.Companion.getInstanceLazy().dispatchStock("自选", Arrays.asList(
                index("{\"zsmc\":\"上证指数\",\"zxjg\":\"3000.12\",\"zdz\":\"-1.20\",\"zdbl\":\"-0.04\"}"),
                index("{\"zsmc\":\"深证成指\",\"zxjg\":\"9500.00\",\"zdz\":\"12.5\",\"zdbl\":\"0.13\"}")));

        assertEquals(2, items.getChildCount());
        TextView down = items.getChildAt(0).findViewById(R.id.tv_stock_increase1);
        TextView up = items.getChildAt(1).findViewById(R.id.tv_stock_increase1);
        assertEquals("-1.20  -0.04%", down.getText().toString());
        assertEquals(0xFF00A300, down.getCurrentTextColor());
        assertEquals("+12.5  +0.13%", up.getText().toString());
        assertEquals(0xFFFF5736, up.getCurrentTextColor());

        HomeStockManager.Companion.getInstanceLazy().dispatchStock("公募底部行情", Collections.singletonList(
                index("{\"zsmc\":\"创业板指\",\"zxjg\":\"2000\",\"zdz\":\"0\",\"zdbl\":\"0\"}")));
        assertEquals(2, items.getChildCount());
    }
}
