/*
 * Signs in through the password login page, opens the plan list with IT_TYPE set to true, and
 * waits for the backend's plans to fill the list. It then checks the plan names in order.
 * Inflating rows through the list's adapter, it also checks which rows show the finished marker.
 */
package com.evlavo.fund.plan;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.plan.model.UpPlanInfo;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.account.FragLoginWithPassword;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.StandIn;

/**
 * The save-plan list of a signed-in user shows only the save plans the stand-in holds for them (not the draw
 * plan), the running ones first and the finished single-run plan last, marked as the first finished one.
 */
@RunWith(RobolectricTestRunner.class)
public class FragMyPlanTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
        TestFundApplication.clearUserCache();
    }

    @Test
    public void listsTheSavePlansWithTheFinishedOneLast() throws Exception {
        // Clears any user left over, so the login below starts signed out.
        TestFundApplication.clearUserCache();
        Intent login = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        login.putExtra(AtyEmpty.KEY_FRAG_NAME, FragLoginWithPassword.class.getName());
        login.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("登录"));
        View form = Robolectric.buildActivity(AtyEmpty.class, login).setup().get().getCurrentFragment().getView();
        ((EditText) form.findViewById(com.evlavo.fund.user.R.id.input_userid)).setText("110101199001011237");
        ((EditText) form.findViewById(com.evlavo.fund.user.R.id.input_password)).setText("abc12345");
        form.findViewById(com.evlavo.fund.user.R.id.tv_login).performClick();
        // Login finishes asynchronously, and the assertion below fails if waitFor timed out.
        waitFor(() -> UserCache.getCurrentUser().isLogined());
        assertTrue(UserCache.getCurrentUser().isLogined());

        Bundle args = BundleBuilder.build("存钱计划");
        // IT_TYPE is added as the boolean true on top of the bundle that BundleBuilder built.
        args.putBoolean("IT_TYPE", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragMyPlan.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        FragMyPlan page = (FragMyPlan) Robolectric.buildActivity(AtyEmpty.class, intent).setup().get().getCurrentFragment();
        // mListView wraps the ListView, and it is the inner list that holds the adapter.
        ListView list = page.mListView.getListView();
        // The count rises above zero only once the backend's answer is in.
        waitFor(() -> list.getAdapter().getCount() > 0);

        // Three rows, not the draw plan as well, with the finished plan in the last position.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("旅行基金", ((UpPlanInfo) list.getAdapter().getItem(0)).getPlanName());
        assertEquals("零用钱", ((UpPlanInfo) list.getAdapter().getItem(1)).getPlanName());
        assertEquals("学费", ((UpPlanInfo) list.getAdapter().getItem(2)).getPlanName());
        // Each row is built straight from the adapter with no convertView, so the marker's
        // visibility comes only from that row's own plan.
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.ll_execute_over).getVisibility());
        assertEquals(View.VISIBLE, list.getAdapter().getView(2, null, list).findViewById(R.id.ll_execute_over).getVisibility());
    }
}
