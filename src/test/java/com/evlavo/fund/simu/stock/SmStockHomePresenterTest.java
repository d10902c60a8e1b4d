/*
 * Drives SmStockHomePresenter through a view written in the test. The view keeps the adapter the
 * presenter hands it in shown and records in loaded whether loading was last hidden. Results go
 * straight to onReqNetFinished, and rowsAt builds and binds a holder at a position to count the
 * rows in its section. The first result has five organisations and five news items, and the checks
 * expect three of each. The second leaves out advertisements and expects that section gone while
 * the others remain.
 */
package com.evlavo.fund.simu.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SimuStockAdvertise;
import com.evlavo.fund.simu.entity.SimuStockHome;
import com.evlavo.fund.simu.entity.SimuStockOrg;
import com.evlavo.fund.simu.entity.SmHomeNewsItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The stock home keeps one section per type: at most three organisations and news items, empty lists drop out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class SmStockHomePresenterTest {

    private AdpSmStockHomeRcyView shown;
    private boolean loaded;

    /**
     * The view's isActive returns true, and its getContext gives the application, which rowsAt
     * also uses to build holders.
     */
    private final SmStockHomeContract.SmStockHomeView view = new SmStockHomeContract.SmStockHomeView() {
        @Override public void setAdapter(AdpSmStockHomeRcyView adapter) { shown = adapter; }
        @Override public boolean isActive() { return true; }
        @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
        @Override public void showLoading() { loaded = false; }
        @Override public void hideLoading() { loaded = true; }
    };

    private static ReqResult<ReqNetOpt> result(SimuStockHome home) {
        ReqResult<ReqNetOpt> r = new ReqResult<>(new ReqNetOpt(0, "stock", 1));
        r.setData(home);
        return r;
    }

    /**
     * Checks the view type at the position first. It then creates a holder of that type under a
     * throwaway parent, binds it, and counts the children of lay_section_items.
     */
    private int rowsAt(int position, int type) {
        assertEquals(type, shown.getItemViewType(position));
        RecyclerView.ViewHolder holder = shown.onCreateViewHolder(new FrameLayout(view.getContext()), type);
        shown.bindHolder(holder, position);
        return ((ViewGroup) holder.itemView.findViewById(R.id.lay_section_items)).getChildCount();
    }

    @Test
    public void sectionsAreCappedAndEmptyOnesDropped() {
        List<SimuStockOrg> orgs = new ArrayList<>();
        List<SmHomeNewsItem> news = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            orgs.add(new SimuStockOrg());
            news.add(new SmHomeNewsItem());
        }
        SmStockHomePresenter presenter = new SmStockHomePresenter();
        presenter.attachView(view);
        // attachView comes before isReady and before any result, so the presenter has a view to
        // hand its adapter to.
        presenter.isReady();
        // The second list is empty, and the item count below shows it is left out. Besides that,
        // one advertisement, five organisations, five news items and the help address are given.
        presenter.onReqNetFinished(result(new SimuStockHome(
                Collections.singletonList(new SimuStockAdvertise("http://127.0.0.1/ad")), new ArrayList<>(), orgs,
                news, null, null, null, "http://127.0.0.1/ppgs", null)));

        assertTrue(loaded);
        // advertisements, organisations, news and the help footer
        assertEquals(4, shown.getItemCount());
        // Position 1 holds type 5, the organisations, capped at three of the five.
        assertEquals(3, rowsAt(1, 5));
        // Position 2 holds type 6, the news, likewise capped at three of the five.
        assertEquals(3, rowsAt(2, 6));
        // The presenter keeps the help address from the result and returns it here.
        assertEquals("http://127.0.0.1/ppgs", presenter.getPpgsUrl());

        // a reload without advertisements removes that section; news, absent now, stays as it was
        presenter.onReqNetFinished(result(new SimuStockHome(null, null, orgs, null, null, null, null, null, null)));
        assertEquals(3, shown.getItemCount());
        // The remaining three items are the organisations, news and footer, and the organisations
        // now come first.
        assertEquals(5, shown.getItemViewType(0));
    }
}
