/*
 * Tests closing an account through the UI against the StandIn backend. The test signs in through
 * the password login form, then waits until the user info has an account state. It opens the
 * remove-account page, confirms the dialog and expects the hosting activity to finish with
 * RESULT_OK. After each test the backend is closed and the user cache is cleared.
 */
package com.evlavo.fund.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.user.account.FragLoginWithPassword;
import com.evlavo.fund.user.account.FragRemoveAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.StandIn;

/** A user without a trade account closes the account: confirmed in the dialog, the page closes with OK. */
@RunWith(RobolectricTestRunner.class)
public class AccountClosingTest {

    /**
     * Opened before each test and closed after it, so every test starts from the backend's initial
     * data.
     */
    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
        // Clearing the user cache keeps this test's login from carrying into the next test.
        TestFundApplication.clearUserCache();
    }

    @Test
    public void aConfirmedClosingClosesThePageWithOk() throws Exception {
        // data.json's second user, whose trade account is not opened yet
        Intent login = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        login.putExtra(AtyEmpty.KEY_FRAG_NAME, FragLoginWithPassword.class.getName());
        login.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("登录"));
        // setup() resumes the host, so the login fragment's view can be read right away.
        View form = Robolectric.buildActivity(AtyEmpty.class, login).setup().get().getCurrentFragment().getView();
        ((EditText) form.findViewById(R.id.input_userid)).setText("110101199512121235");
        ((EditText) form.findViewById(R.id.input_password)).setText("xyz67890");
        // The login runs asynchronously; the wait below covers both the login and the user info
        // that follows it.
        form.findViewById(R.id.tv_login).performClick();
        // The remove-account page needs a known account state, so it opens only once the user info
        // has loaded and has one.
        TradePages.waitFor(() -> UserCache.getCurrentUser().isLogined() && UserCache.getUserInf() != null
                && UserCache.getUserInf().accountState != null);

        Fragment page = TradePages.open(FragRemoveAccount.class, BundleBuilder.build("注销账户"));
        page.getView().findViewById(R.id.btn_remove_account).performClick();
        // The confirmation is the latest dialog shown after the tap; isShowing checks that it is
        // open before its positive button is tapped.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.positive).performClick();
        // The activity is kept before the wait, so the finish check and the result code refer to
        // the page's host.
        Activity aty = page.getActivity();
        TradePages.waitFor(aty::isFinishing);
        assertTrue(aty.isFinishing());
        // The result code is read from the shadow of the finishing activity.
        assertEquals(Activity.RESULT_OK, shadowOf(aty).getResultCode());
    }
}
