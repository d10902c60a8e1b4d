/*
 * Checks the ranking page's all-funds tab and its company filter. The test hosts the ranking tabs
 * page inside AtyEmpty, waits for the first tab's list to fill from the local backend, and checks
 * the row count and the first and last fund codes. It then opens the filter dialog through the
 * sort menu item, lays out the company list so it has rows to click, picks the first company and
 * confirms. The list must then narrow to a single fund and the header must show that company. The
 * backend is started before each test and closed after it, so every test begins with the same
 * data. firstList returns null until the all-funds tab exists, so the waits poll it again and
 * again rather than reading it once.
 */
package com.evlavo.fund.rank;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import standin.backend.StandIn;

/**
 * The ranking's first tab lists every purchasable fund by its 1-year return, best first; choosing a fund company
 * in the filter keeps only its funds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragTabGmRankNewTest {

    /**
     * Backend handle for one test; each test gets a fresh one, closed in stopBackend.
     */
    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void allTabListsBuyableFundsByYearReturnAndFiltersByCompany() throws Exception {
        // AtyEmpty hosts the fragment class named in KEY_FRAG_NAME and gives it KEY_FRAG_ARG as
        // its arguments; an empty Bundle is passed here so the page still gets arguments.
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragTabGmRankNew.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, new Bundle());
        // setup() drives the activity through create, start and resume, so the hosted fragment has
        // its view before findViewById runs.
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        FragTabGmRankNew tabs = (FragTabGmRankNew) aty.getCurrentFragment();
        ViewPager pager = tabs.getView().findViewById(R.id.vp_gm_list);

        // Loading is asynchronous, so the pager adapter, the tab's fragment and its rows all have
        // to exist before anything is read; firstList is called twice because the first call may
        // still return null.
        assertTrue(waitFor(() -> pager.getAdapter() != null && firstList(tabs) != null && firstList(tabs).getCount() > 0));
        assertEquals("全部", pager.getAdapter().getPageTitle(0).toString());
        ListAdapter all = firstList(tabs);
        // 000404 is closed to purchase and "只看可购买" is on by default
        assertEquals(3, all.getCount());
        // getView with a null convertView makes a fresh row; a throwaway FrameLayout is given as
        // its parent.
        View first = all.getView(0, null, new FrameLayout(aty));
        assertEquals("000101", ((TextView) first.findViewById(R.id.tv_code)).getText().toString());
        // Only the number is matched, so any sign or unit printed around 18.42 does not change the
        // result.
        assertTrue(((TextView) first.findViewById(R.id.tv_value)).getText().toString().contains("18.42"));
        View last = all.getView(2, null, new FrameLayout(aty));
        assertEquals("000303", ((TextView) last.findViewById(R.id.tv_code)).getText().toString());

        // The sort menu item opens the filter dialog kept in filterDialog; the dialog's company
        // list loads on its own, hence the wait for exactly two items.
        tabs.onOptionsItemSelected(new RoboMenuItem(R.id.menu_sort));
        RecyclerView companies = tabs.filterDialog.findViewById(R.id.recycleView);
        assertTrue(waitFor(() -> companies.getAdapter() != null && companies.getAdapter().getItemCount() == 2));
        // A RecyclerView creates its child views only after it is measured and laid out, so
        // without these two calls getChildAt(0) would return null.
        companies.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        companies.layout(0, 0, 1080, 1000);
        // by first letter: Harbour (C002) before North Star (C001)
        companies.getChildAt(0).performClick();
        // Confirming the dialog applies the chosen company, which reloads the list asynchronously.
        tabs.filterDialog.findViewById(R.id.tv_sure).performClick();

        assertTrue(waitFor(() -> firstList(tabs).getCount() == 1));
        View only = firstList(tabs).getView(0, null, new FrameLayout(aty));
        assertEquals("000202", ((TextView) only.findViewById(R.id.tv_code)).getText().toString());
        assertEquals("Harbour Asset Management",
                ((TextView) tabs.getView().findViewById(R.id.tv_funds)).getText().toString());
    }

    /**
     * Scans the tabs page's child fragments for the FragRankGmList whose KEY_FUND_TYPE argument is
     * "*", the all-funds tab, and returns its ListView's adapter; it returns the first match, or
     * null when no such tab has been created yet.
     */
    private static ListAdapter firstList(FragTabGmRankNew tabs) {
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f instanceof FragRankGmList && "*".equals(f.getArguments().getString(FragRankGmList.KEY_FUND_TYPE))) {
                return ((FragRankGmList) f).mListView.getAdapter();
            }
        }
        return null;
    }
}
