package com.evlavo.fund.newfund;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/** The new-fund page lists the stand-in's issues of the chosen tab, newest start first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragNewFundTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        // Started before every test and closed after it.
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void raisingTabListsRaisingIssuesAndTheNoticeTabOffersReservation() throws Exception {
        // AtyEmpty shows the fragment named under KEY_FRAG_NAME with the bundle under
        // KEY_FRAG_ARG, here empty; setup() takes the activity through create, start and resume,
        // so the fragment's view exists.
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragNewFund.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, new Bundle());
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        View page = aty.getCurrentFragment().getView();
        RecyclerView list = page.findViewById(R.id.list_fund);

        // The list fills asynchronously, so the wait's condition is that the adapter holds exactly
        // two items.
        assertTrue(waitFor(() -> list.getAdapter() != null && ((TypedAdapter) list.getAdapter()).getDataCount() == 2));
        // A RecyclerView has no child views until it is measured and laid out, and getChildAt(0)
        // below would return null without this step.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("North Star Balanced Mixed A",
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_fund_name)).getText().toString());
        assertEquals("购买", ((TextView) list.getChildAt(0).findViewById(R.id.tv_action)).getText().toString());

        TabLayout tabs = page.findViewById(R.id.tab_new_fund);
        tabs.getTabAt(1).select();
        // Right after select the adapter may still hold the first tab's rows, so the wait also
        // checks that its single item is fund 011003.
        assertTrue(waitFor(() -> list.getAdapter() != null && ((TypedAdapter) list.getAdapter()).getDataCount() == 1
                && "011003".equals(((NewFund) ((TypedAdapter) list.getAdapter()).getItem(0)).jjdm)));
        // Laid out again so that the child views show the new tab's data.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("预约", ((TextView) list.getChildAt(0).findViewById(R.id.tv_action)).getText().toString());
    }
}
