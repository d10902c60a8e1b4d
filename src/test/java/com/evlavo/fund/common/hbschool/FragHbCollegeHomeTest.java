package com.evlavo.fund.common.hbschool;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.widget.MoreItemLayout;
import com.evlavo.fund.common.R;
import com.evlavo.fund.common.proto.BusiCollegeArticleProto.BusiCollegeArticleProtoInfo;
import com.evlavo.fund.main.FragTbFundTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.backend.StandIn;
import standin.backend.StandInServer;

/**
 * The business college: its home lists the newest articles of all topics, each row laid out in the page with its
 * tag, and counts the read of an article tapped there; a topic's page lists that topic's articles.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragHbCollegeHomeTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    private static ListView open(Class<?> page, Bundle args, int list, int rows) throws Exception {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, page.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        ListView view = ((MoreItemLayout<?>) aty.getCurrentFragment().getView().findViewById(list)).getListView();
        waitFor(() -> view.getAdapter().getCount() >= rows);
        return view;
    }

    @Test
    public void theHomeListsTheNewestArticles() throws Exception {
        ListView list = open(FragHbCollegeHome.class, BundleBuilder.build("商学院"), R.id.lv_sch_art, 3);

        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Fixed investing through a downturn", ((BusiCollegeArticleProtoInfo) list.getAdapter().getItem(0)).getTitle());
        assertEquals("Fees in plain words", ((BusiCollegeArticleProtoInfo) list.getAdapter().getItem(2)).getTitle());
        // each row's tag, whole (the page shows at most four characters)
        TextView tag = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_sch_tag);
        assertEquals("定投", tag.getText().toString());

        // a tap opens the article and sends its read, which the list counts when the home is opened again
        int sent = readsAnswered();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        waitFor(() -> readsAnswered() > sent);
        ListView again = open(FragHbCollegeHome.class, BundleBuilder.build("商学院"), R.id.lv_sch_art, 3);
        assertEquals("431", ((BusiCollegeArticleProtoInfo) again.getAdapter().getItem(0)).getVisitCount());
    }

    @Test
    public void aTopicListsItsArticlesAllShown() throws Exception {
        ListView list = open(FragHbCollegeDetails.class, BundleBuilder.build("", "IT_ID", "T01", "IT_FROM", "基金入门"),
                R.id.lv_classroom, 2);

        assertEquals(2, list.getAdapter().getCount());
        assertEquals("What a fund's NAV tells you", ((BusiCollegeArticleProtoInfo) list.getAdapter().getItem(0)).getTitle());
        // the list in the page's scrolling is as tall as both rows
        list.getParent().requestLayout();
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertEquals(2, list.getChildCount());
    }

    private static int readsAnswered() {
        return (int) StandInServer.log().stream().filter(l -> l.contains("key=MAIN_STATISTICANALYSE -> 200")).count();
    }
}
