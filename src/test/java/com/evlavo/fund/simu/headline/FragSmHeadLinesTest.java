package com.evlavo.fund.simu.headline;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmHeadNewestItem;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/**
 * The headlines show data.json's tabs; the first (newest) lists every article, newest first; the 视听 tab the videos
 * and programmes; the search lists the hot ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmHeadLinesTest {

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
    public void theNewestTabListsTheArticles() throws Exception {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmHeadLines.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("私募头条"));
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        TabLayout tabs = aty.findViewById(R.id.tab_select);
        waitFor(150, () -> tabs.getTabCount() == 4);
        assertEquals(4, tabs.getTabCount());
        waitFor(150, () -> aty.findViewById(R.id.lv_news) != null
                && ((ListView) aty.findViewById(R.id.lv_news)).getAdapter() != null
                && ((ListView) aty.findViewById(R.id.lv_news)).getAdapter().getCount() >= 5);
        ListView list = aty.findViewById(R.id.lv_news);
        assertEquals(5, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

        // the reports tab lists the opinions of the report category
        ViewPager pager = aty.findViewById(R.id.vp_detail);
        pager.setCurrentItem(2);
        waitFor(150, () -> rows(aty, FragSmHeadReportList.class) == 2);
        assertEquals(2, rows(aty, FragSmHeadReportList.class));

        // the 视听 tab lists the strategy videos and the audio programmes, newest first
        pager.setCurrentItem(3);
        waitFor(150, () -> rows(aty, FragSmHeadAVList.class) == 9);
        assertEquals(9, rows(aty, FragSmHeadAVList.class));
        ListView av = list(aty, FragSmHeadAVList.class);
        assertEquals("CTA的趋势与震荡", ((SmHeadNewestItem) av.getItemAtPosition(av.getHeaderViewsCount())).getTitle());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSearchShowsTheHotList() throws Exception {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmHeadSearch.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build(""));
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        ListView hot = aty.findViewById(R.id.lv_search_head);
        waitFor(150, () -> hot.getAdapter() != null
                && hot.getAdapter().getCount() - hot.getHeaderViewsCount() - hot.getFooterViewsCount() == 3);
        assertEquals(3, hot.getAdapter().getCount() - hot.getHeaderViewsCount() - hot.getFooterViewsCount());
        // the first row of data.json's simuHotSearch, with its hot label
        android.view.View row = hot.getAdapter().getView(hot.getHeaderViewsCount(), null, hot);
        assertEquals("二季度私募备案规模回升", ((android.widget.TextView) row.findViewById(R.id.tv_hot_name)).getText().toString());
    }

    /** The rows of the list page of a class among the pager's pages, or -1 before it shows. */
    private static int rows(AtyEmpty aty, Class<?> page) {
        ListView list = list(aty, page);
        return list == null ? -1 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The list of the list page of a class among the pager's pages, or null before it shows. */
    private static ListView list(AtyEmpty aty, Class<?> page) {
        for (Fragment f : aty.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (page.isInstance(child) && child.getView() != null) {
                    ListView list = child.getView().findViewById(R.id.lv_news);
                    if (list.getAdapter() != null) {
                        return list;
                    }
                }
            }
        }
        return null;
    }
}
