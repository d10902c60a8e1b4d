/*
 * Drives the profile edit, mobile change and security pages in the AtyEmpty shell, against the
 * backend that StandIn.startForApp serves. Each test signs an account in before it runs and resets
 * its state afterwards, so the page requests carry that account. Profile and mobile changes end in
 * a trade-password dialog, and success shows as the shell finishing. The profile test then reopens
 * the page to read back what the backend stored.
 */
package com.evlavo.fund.setting;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.user.UserCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import evlavo.android.palmfund.R;
import standin.backend.StandIn;

/** The older settings pages: the profile and the mobile change, each confirmed by the trade password; the logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class OlderSettingPagesTest {

    /**
     * Handle to the running backend; it is closed after every test.
     */
    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
        UserCache.getCurrentUser().setHboneNo("9000000001");
        // Gives the current user an account number and state 1 for the page requests; stopBackend
        // sets the state back to 0.
        UserCache.getCurrentUser().setState(1);
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
        // Resetting the state keeps a later test class from inheriting this sign-in.
        UserCache.getCurrentUser().setState(0);
    }

    @Test
    public void theProfileChangesOnceTheTradePasswordIsRight() throws Exception {
        AtyEmpty aty = open(FragPersonalInfoModify.class);
        TextView complete = aty.findViewById(R.id.tv_complete);
        // The page first loads the saved profile. Waiting for the gender to appear keeps the edits
        // below from racing that load, and the complete button is still disabled before any edit.
        assertTrue(waitFor(() -> "男".equals(((TextView) aty.findViewById(R.id.tv_choose_gender_result)).getText().toString())));
        assertTrue(!complete.isEnabled());

        pickFromList(aty, R.id.ll_choose_job, 2);
        pickFromList(aty, R.id.ll_choose_edu, 3);
        aty.findViewById(R.id.ll_choose_gender).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 of the gender list is the value later read back as the gender on the reopened
        // page.
        choice.getListView().performItemClick(null, 1, 1);
        complete.performClick();
        Dialog pwd = ShadowDialog.getLatestDialog();
        // A wrong password comes first. The dialog stays open and its title turns to the error
        // text, so the same dialog then takes the second, accepted password.
        typePassword(pwd, "000000");
        assertTrue(waitFor(() -> "交易密码错误".equals(((TextView) pwd.findViewById(R.id.tv_dialog_title)).getText().toString())));
        typePassword(pwd, "135790");
        // The shell finishing is the sign that the save went through.
        assertTrue(waitFor(aty::isFinishing));

        // A fresh page loads the profile from the backend again, so the choices must have been
        // stored, not only shown. Job item 2, education item 3 and gender position 1 come back as
        // the texts checked here.
        AtyEmpty again = open(FragPersonalInfoModify.class);
        assertTrue(waitFor(() -> "金融".equals(((TextView) again.findViewById(R.id.tv_choose_job_result)).getText().toString())));
        assertEquals("女", ((TextView) again.findViewById(R.id.tv_choose_gender_result)).getText().toString());
        assertEquals("硕士及以上", ((TextView) again.findViewById(R.id.tv_choose_edu_result)).getText().toString());
    }

    @Test
    public void theMobileChangesWithTheCodeSentToTheNewNumber() throws Exception {
        AtyEmpty aty = open(FragPhoneModify.class);
        ((EditText) aty.findViewById(R.id.cet_phone_num)).setText("13900000009");
        aty.findViewById(R.id.tv_auth_sender).performClick();
        TextView send = aty.findViewById(R.id.tv_auth_sender);
        // The countdown text on the sender shows that the code request went out and its timer
        // started.
        assertTrue(waitFor(() -> send.getText().toString().endsWith("秒后重新获取")));
        ((EditText) aty.findViewById(R.id.cet_auth_code)).setText("111111");

        aty.findViewById(R.id.tv_sure).performClick();
        // After the sure tap, the latest dialog is the trade-password one.
        typePassword(ShadowDialog.getLatestDialog(), "135790");
        assertTrue(waitFor(aty::isFinishing));
    }

    @Test
    public void loggingOutEndsTheSecurityPage() throws Exception {
        AtyEmpty aty = open(FragModifyMgr.class);
        aty.findViewById(R.id.tv_submit).performClick();
        assertTrue(waitFor(aty::isFinishing));
        // The logout clears the sign-in asynchronously, so the check polls rather than reading
        // once.
        assertTrue(waitFor(() -> !UserCache.getCurrentUser().isLogined()));
    }

    /** Opens the choice list that the row starts, taps the item, and hands its answer back to the page. */
    private static void pickFromList(AtyEmpty aty, int row, int item) throws Exception {
        aty.findViewById(row).performClick();
        // The row starts the list for a result, and Robolectric only records that start. The
        // recorded intent is used to build the list activity by hand.
        Intent started = shadowOf(aty).getNextStartedActivityForResult().intent;
        AtyEmpty list = Robolectric.buildActivity(AtyEmpty.class, started).setup().get();
        ListView items = list.findViewById(R.id.lv_personal_info);
        items.performItemClick(items.getChildAt(item), item, item);
        // The item tap must finish the list activity and leave its choice as the result.
        assertTrue(list.isFinishing());
        // Hands the list's result intent back to the page as an OK result for the same request
        // intent, as a return from the list would.
        shadowOf(aty).receiveResult(started, Activity.RESULT_OK, shadowOf(list).getResultIntent());
    }

    /**
     * Builds the shell on the page class with no KEY_FRAG_ARG extra, unlike the other tests'
     * helpers.
     */
    private static AtyEmpty open(Class<?> page) {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, page.getName());
        return Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
    }

    private static void typePassword(Dialog dlg, String pwd) {
        // The password field is a group whose last child is the EditText that takes the text.
        ViewGroup field = dlg.findViewById(R.id.wet_wechatpwd);
        ((EditText) field.getChildAt(field.getChildCount() - 1)).setText(pwd);
    }
}
