/*
 * Tests FragStockProjectList's paging without a backend: results are built in code and handed
 * straight to onReqNetFinished. page builds one ReqResult with a given total and one row per code.
 * After a first page of two rows against a total of three, loading more stays enabled. After
 * onLoadMore and a page holding the third row, the list has three rows and loading more is turned
 * off.
 */
package com.evlavo.fund.simu.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmStockProjectProgress;
import com.evlavo.fund.simu.entity.SmStockProjectProgressList;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The stock project list pages on while it holds fewer rows than the total, then stops loading more. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragStockProjectListTest {

    /**
     * The total is passed as a string, the type SmStockProjectProgressList takes; each code
     * becomes a row named 项目 followed by the code.
     */
    private static ReqResult<ReqNetOpt> page(String total, String... codes) {
        List<SmStockProjectProgress> rows = new ArrayList<>();
        for (String code : codes) {
            rows.add(new SmStockProjectProgress(code, "项目" + code, "简介", "基金", "A轮", "2026-12-01", null, null));
        }
        ReqResult<ReqNetOpt> r = new ReqResult<>(new ReqNetOpt(0, "progress", 1));
        r.setData(new SmStockProjectProgressList(total, rows));
        return r;
    }

    @Test
    public void loadMoreStopsOnceTheTotalIsHeld() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragStockProjectList.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, new Bundle());
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        // The fragment is looked up among the activity's fragments so that its callbacks can be
        // called directly.
        FragStockProjectList list = null;
        for (Fragment f : aty.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragStockProjectList) {
                list = (FragStockProjectList) f;
            }
        }
        ListView rows = aty.findViewById(R.id.listView);
        SmartRefreshLayout refresh = aty.findViewById(R.id.refreshLayout);

        // Two rows against a total of three: since 2 < 3, more can load.
        list.onReqNetFinished(page("3", "X1", "X2"));
        assertEquals(2, rows.getAdapter().getCount());
        assertTrue(refresh.isEnableLoadMore());

        // onLoadMore is called before the second result, and the test then expects the new row to
        // be added to the two already shown.
        list.onLoadMore();
        list.onReqNetFinished(page("3", "X3"));
        assertEquals(3, rows.getAdapter().getCount());
        // Three rows now equal the total of three, so load-more is switched off.
        assertFalse(refresh.isEnableLoadMore());
    }
}
