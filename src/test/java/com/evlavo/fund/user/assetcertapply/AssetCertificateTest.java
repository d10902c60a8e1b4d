/*
 * Sets the user's hboneNo and a CustInf name straight into UserCache instead of signing in, then
 * walks the pages from the sample page to the email page, the ID-number page and the result page.
 * Each page is opened from the intent the one before it started. Submitting the email raises a
 * dialog whose confirm button starts the ID page. A number that does not match the name gets a
 * toast, and the user's own number leads on to the result page, which names the email. finally
 * clears the user cache, so the user set here does not reach later tests.
 */
package com.evlavo.fund.user.assetcertapply;

import static com.evlavo.fund.user.PasswordPagesTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.CustInf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.StandIn;

/**
 * The asset certificate (资产证明, as the mine tab's services open it): apply, give the email address, prove who one
 * is by the ID number (another person's number is refused), and the certificate is sent. User 1, whose ID number
 * passes the page's strict check.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetCertificateTest {

    @Test
    public void theCertificateGoesToTheEmailOnceTheIdNumberIsTheUsers() throws Exception {
        try (AutoCloseable backend = StandIn.startForApp()) {
            UserCache.getCurrentUser().setHboneNo("9000000001");
            CustInf inf = new CustInf();
            inf.setCustName("Test User");
            // The name gives the ID-number check something to compare the typed number against.
            UserCache.updateUserInf(inf, null);

            View sample = TradePages.open(FragAssetSample.class, BundleBuilder.create("资产证明")).getView();
            TradePages.clearStarted();
            sample.findViewById(R.id.tv_apply).performClick();
            Intent[] next = new Intent[1];
            TradePages.waitFor(() -> (next[0] = TradePages.nextStarted()) != null);
            View email = TradePages.open(next[0]).getView();
            type(email, R.id.et_email, "me@standin.invalid");
            email.findViewById(R.id.tv_submit_account).performClick();
            // The confirm dialog is tapped without a wait, so it has to be showing as soon as the
            // submit click returns.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
            // nextStarted is read without waiting, because the confirm click is expected to start
            // the ID page at once.
            View idNo = TradePages.open(TradePages.nextStarted()).getView();

            type(idNo, R.id.et_idno, "110101199003071233");
            // The toast is reset so the wait below sees the toast from this submit, not one left
            // from earlier.
            ShadowToast.reset();
            idNo.findViewById(R.id.tv_submit).performClick();
            TradePages.waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals("输入的身份证号与姓名不匹配", ShadowToast.getTextOfLatestToast());

            // The same page takes a second try, this time with user 1's own number.
            type(idNo, R.id.et_idno, "110101199001011237");
            idNo.findViewById(R.id.tv_submit).performClick();
            TradePages.waitFor(() -> (next[0] = TradePages.nextStarted()) != null);
            View result = TradePages.open(next[0]).getView();
            // The result page may fill its view later, so the test waits for the email tip to
            // exist before reading the text.
            TradePages.waitFor(() -> result.findViewById(R.id.tip_email_addr) != null);
            assertTrue(TradePages.text(result).contains("资产证明已发送至me@standin.invalid，请注意查收"));
        } finally {
            TestFundApplication.clearUserCache();
        }
    }
}
