/*
 * Runs the watch-list editor against the backend, with the user set by hbone number. The test
 * waits for the one watched product, taps the select control and then delete, and waits for the
 * empty label. It then builds the fragment's options menu on a MenuBuilder to press the done
 * action. Finally it queries the favourites through CommonRequests to confirm that the server's
 * list is empty. The nested App supplies an analytics helper that does nothing.
 */
package com.evlavo.fund.simu.optional;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.view.menu.MenuBuilder;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.common.entity.UserfavoriteModel;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.interfaces.IAnalyticsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;

import standin.backend.StandIn;

/** The private-fund watch-list editor lists the user's watched products and takes the checked ones off it when done. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragSmOptionalEditTest.App.class)
public class FragSmOptionalEditTest {

    /** The test application, with an analytics helper that records nothing (the page tracks its taps). */
    public static class App extends FragTbFundTest.App {
        @Override
        public IAnalyticsHelper getAnalyticsHelper() {
            // A dynamic proxy answers every IAnalyticsHelper call with null; this holds only while
            // the page calls methods that return an object or void, since null cannot be unboxed
            // to a primitive.
            return (IAnalyticsHelper) Proxy.newProxyInstance(IAnalyticsHelper.class.getClassLoader(),
                    new Class<?>[]{IAnalyticsHelper.class}, (proxy, method, args) -> null);
        }
    }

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
    public void theCheckedProductLeavesTheList() throws Exception {
        UserCache.getCurrentUser().setHboneNo("9000000001");
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmOptionalEdit.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("编辑自选"));
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        FragSmOptionalEdit page = (FragSmOptionalEdit) aty.getCurrentFragment();
        ListView list = aty.findViewById(R.id.lv_sm_drag);
        // One row, because this user watches one product in the backend's data.
        waitFor(() -> list.getAdapter().getCount() == 1);

        // Calls onXmlBtClick directly, as the layout's click handlers would: first the select
        // control, then delete.
        page.onXmlBtClick(aty.findViewById(R.id.lay_sm_opt_select));
        page.onXmlBtClick(aty.findViewById(R.id.tv_sm_opt_delete));
        // Deleting changes only the page so far; the empty label shows once the adapter has no
        // rows.
        waitFor(() -> aty.findViewById(R.id.tv_opt_empty).getVisibility() == View.VISIBLE);

        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, aty.findViewById(R.id.tv_opt_empty).getVisibility());

        // "完成" (the page's menu action) sends the removal, then closes the page
        MenuBuilder menu = new MenuBuilder(aty);
        // The menu is built on a bare MenuBuilder; item id 1 is the done action, and a click on
        // its action view plays the user's tap.
        page.onCreateOptionsMenu(menu, aty.getMenuInflater());
        menu.findItem(1).getActionView().performClick();
        waitFor(aty::isFinishing);
        assertTrue(aty.isFinishing());
        AtomicReference<ReqResult<ReqNetOpt>> left = new AtomicReference<>();
        // Queries the server afresh, so the empty list below reflects what the server stored, not
        // the page's own state; an error is ignored and leaves the wait to run out.
        CommonRequests.getUserFavoriteList("9000000001", "4").subscribe(left::set, e -> { });
        waitFor(() -> left.get() != null);
        assertTrue(((UserfavoriteModel) left.get().mData).dataList.isEmpty());
    }
}
