/*
 * Drives the third-party bind page through its UI against a backend that StandIn.startForApp
 * starts for each test. The same mobile is submitted twice. The first try uses a union id that the
 * test expects to be refused, with a dialog shown and the page left open. The second uses a new
 * union id, which should finish the activity with a result code and the mobile's hbone number. The
 * bind helper types the mobile, requests a code, waits for the sent toast, then types the code and
 * taps login; refusal scans the shown dialogs for the refusal text.
 */
package com.evlavo.fund.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.user.account.thirdlogin.FragBindAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.StandIn;

/** Binding a WeChat account to a mobile with its SMS code; one bound to another account is refused. */
@RunWith(RobolectricTestRunner.class)
public class OuterAccountBindingTest {

    /**
     * Assigned before each test and closed after it, so each test gets its own backend.
     */
    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
        // Clearing the cached user keeps a sign-in made here out of the next test.
        TestFundApplication.clearUserCache();
    }

    @Test
    public void aNewWeChatIsBoundToTheMobilesAccountAndABoundOneRefused() throws Exception {
        Fragment bound = bind("wx-union-0001", "13800000002");
        // The refusal arrives asynchronously, so the test polls until the dialog is among the
        // shown dialogs before asserting on it.
        TradePages.waitFor(() -> refusal() != null);
        assertTrue(refusal().isShowing());
        assertTrue(!bound.getActivity().isFinishing());

        Fragment fresh = bind("wx-union-0009", "13800000002");
        Activity aty = fresh.getActivity();
        TradePages.waitFor(aty::isFinishing);
        // The expected code 1 equals Activity.RESULT_FIRST_USER.
        assertEquals(1, shadowOf(aty).getResultCode());
        assertEquals("9000000002", shadowOf(aty).getResultIntent().getStringExtra("hboneNo"));
    }

    /** The dialog that says the mobile is bound to another WeChat account, or null. */
    private static Dialog refusal() {
        // getShownDialogs can still hold dialogs shown earlier, so the first match is returned;
        // dialogs with no window are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.getWindow() != null && TradePages.text(d.getWindow().getDecorView()).contains("该手机号已绑定其他微信账号")) {
                return d;
            }
        }
        return null;
    }

    /** Opens the bind page as the WeChat login does for the union id, and submits the mobile with its code. */
    private static Fragment bind(String unionId, String mobile) throws InterruptedException {
        // Only the union id varies between calls; the type, open id and nickname stay fixed.
        Fragment page = TradePages.open(FragBindAccount.class, BundleBuilder.build("", "IT_TYPE", "2",
                "IT_ID", "wx-open-9", "IT_VALUE_1", unionId, "IT_VALUE_2", "微信用户"));
        View form = page.getView();
        ((EditText) form.findViewById(R.id.input_phone)).setText(mobile);
        // Reset so the wait below can only end on the toast from this send, not one left by the
        // first bind.
        ShadowToast.reset();
        form.findViewById(R.id.tv_auth_code_sender).performClick();
        TradePages.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) form.findViewById(R.id.cet_auth_code)).setText("111111");
        form.findViewById(R.id.tv_login).performClick();
        // Returns right after the tap; callers wait for the outcome themselves.
        return page;
    }
}
