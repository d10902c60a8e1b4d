/*
 * Drives the questionnaire list without any backend. Results built by page() are handed straight
 * to the fragment's onReqNetFinished. The tests then read the adapter count and the
 * SmartRefreshLayout's load-more flags. The first test shows that the total in the body, not the
 * number of rows, decides whether more can load; the second shows that onLoadMore makes the next
 * result append.
 */
package com.evlavo.fund.simu.mine.message;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.QuestionnaireListBody;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The questionnaire list keeps load-more on while fewer rows than the total are shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmQuestionnaireMsgListTest {

    /**
     * The total is passed as a string, as the body carries it; rows sets how many items are made,
     * each with its own title and link.
     */
    private static ReqResult<ReqNetOpt> page(String total, int rows) {
        List<QuestionnaireListBody.Item> items = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            // i % 9 + 1 keeps the day to a single digit from 1 to 9, so the date string stays well
            // formed: i = 0 gives "2026-12-01", i = 8 gives "2026-12-09", and i = 9 wraps back to
            // "2026-12-01".
            items.add(new QuestionnaireListBody.Item("2026-12-0" + (i % 9 + 1), "问卷" + i, "内容", "https://127.0.0.1/q" + i));
        }
        // Every page uses the same wrapper; only mData differs between calls.
        ReqResult<ReqNetOpt> result = new ReqResult<>(new ReqNetOpt(0, "", 1));
        result.mData = new QuestionnaireListBody(total, items);
        return result;
    }

    @Test
    public void loadMoreStaysOnUntilTheTotalIsShown() {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmQuestionnaireMsgList.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, new Bundle());
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        FragSmQuestionnaireMsgList frag = (FragSmQuestionnaireMsgList) aty.getCurrentFragment();
        SmartRefreshLayout refresh = aty.findViewById(R.id.refreshLayout);
        ListView list = aty.findViewById(R.id.listView);

        // 30 of 75 rows are shown, so rows remain and load-more must stay on.
        frag.onReqNetFinished(page("75", 30));
        assertEquals(30, list.getAdapter().getCount());
        assertTrue(refresh.isEnableLoadMore());

        // Now the total equals the 30 rows shown, so nothing remains: load-more turns off and the
        // layout is marked as having no more data.
        frag.onReqNetFinished(page("30", 30));
        assertFalse(refresh.isEnableLoadMore());
        assertTrue(refresh.isNoMoreData());
    }

    @Test
    public void loadMoreAppendsTheNextPage() {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmQuestionnaireMsgList.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, new Bundle());
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        FragSmQuestionnaireMsgList frag = (FragSmQuestionnaireMsgList) aty.getCurrentFragment();
        ListView list = aty.findViewById(R.id.listView);

        frag.onReqNetFinished(page("75", 30));
        // Marks the next result as a load-more answer.
        frag.onLoadMore();
        frag.onReqNetFinished(page("75", 30));
        // 30 + 30 = 60: the second page is added after the first instead of replacing it.
        assertEquals(60, list.getAdapter().getCount());
    }
}
