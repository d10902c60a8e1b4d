/*
 * Signs in through the password login page, then opens the plan detail page with a plan that
 * carries only its id. The test waits for the page to fill in the rest from the backend. It then
 * drives the pause confirm through the page's dialog proxy, types the trade password into the
 * dialog that appears and confirms it. Finally it checks that the pause button reads resume and
 * that the paused note shows.
 */
package com.evlavo.fund.plan;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.StandIn;

/**
 * A save plan's detail page shows the plan the stand-in holds; pausing it with the trade password turns the
 * pause button into resume and shows the paused note.
 */
@RunWith(RobolectricTestRunner.class)
public class FragPlanDetailTest {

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

    /**
     * Depth-first search that returns the first view of the given type. It checks the view itself
     * before its children, visits children in index order, and returns null when nothing matches.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pausesTheSavePlanWithTheTradePassword() throws Exception {
        // Clears any user left over, so the login below starts signed out.
        TestFundApplication.clearUserCache();
        Intent login = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        login.putExtra(AtyEmpty.KEY_FRAG_NAME, FragLoginWithPassword.class.getName());
        login.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("登录"));
        View form = Robolectric.buildActivity(AtyEmpty.class, login).setup().get().getCurrentFragment().getView();
        ((EditText) form.findViewById(com.evlavo.fund.user.R.id.input_userid)).setText("110101199001011237");
        ((EditText) form.findViewById(com.evlavo.fund.user.R.id.input_password)).setText("abc12345");
        form.findViewById(com.evlavo.fund.user.R.id.tv_login).performClick();
        waitFor(() -> UserCache.getCurrentUser().isLogined());
        assertTrue(UserCache.getCurrentUser().isLogined());

        // Only the id is set. The name and the pause state on the page come from the backend's
        // answer for that id, which the wait below checks.
        UpPlanInfo plan = new UpPlanInfo();
        plan.setPlanId("P-1");
        Bundle args = BundleBuilder.build("存钱计划");
        args.putParcelable("IT_BEAN", plan);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragPlanDetail.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        FragPlanDetail page = (FragPlanDetail) Robolectric.buildActivity(AtyEmpty.class, intent).setup().get().getCurrentFragment();
        // contentEquals compares against the CharSequence directly, so the text need not be
        // converted to a String on each poll.
        waitFor(() -> "旅行基金".contentEquals(page.mTvPlanMark.getText()));
        assertEquals("旅行基金", page.mTvPlanMark.getText().toString());
        assertEquals("暂停", page.mTvPauseOrRecovery.getText().toString());

        // the pause dialog's confirm (action 14) asks for the trade password
        page.mProxy.onDialogButton(null, 14);
        // Runs the posted work so the password dialog exists before it is fetched as the latest
        // dialog.
        ShadowLooper.idleMainLooper();
        Dialog pay = ShadowDialog.getLatestDialog();
        View root = pay.getWindow().getDecorView();
        // find returns the first EditText and the first Button in the dialog's tree, so this
        // relies on those being the password field and the confirm button.
        find(root, EditText.class).setText("135790");
        find(root, Button.class).performClick();
        // The label changes only after the pause request's answer arrives.
        waitFor(() -> "恢复".contentEquals(page.mTvPauseOrRecovery.getText()));

        assertEquals("恢复", page.mTvPauseOrRecovery.getText().toString());
        // The paused note is hidden until the plan is paused and must now be visible with its
        // text.
        assertEquals(View.VISIBLE, page.mTvPlanPauseActions.getVisibility());
        assertEquals("该存钱计划已暂停", page.mTvPlanPauseActions.getText().toString());
    }
}
