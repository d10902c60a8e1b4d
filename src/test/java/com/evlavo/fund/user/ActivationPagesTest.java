/*
 * Tests account activation against the StandIn backend. The newer two-step pages are walked
 * through a failed and then a passing identity check. The older registration is followed from its
 * dialog through password setting, a skipped gesture setup, the activation page and the result
 * page. The mobile verification is tested with a wrong ID and then the right one. Started intents
 * are opened by hand through TradePages, and results are passed back by hand with receiveResult
 * and onActivityResult, so the order of these calls follows the order in which the pages start.
 */
package com.evlavo.fund.user;

import static com.evlavo.fund.user.PasswordPagesTest.submitAndWaitForToast;
import static com.evlavo.fund.user.PasswordPagesTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evlavo.entity.RegInfo;
import com.evlavo.entity.SmSenderArg;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.account.FragAccountOpen2;
import com.evlavo.fund.account.FragActive2SetPwd;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.common.b.ValuationTimeCache;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.user.account.FragAccountPhoneVerify;
import com.evlavo.fund.user.account.FragCaptchaAccountResult;
import com.evlavo.fund.user.account.FragActive3CardList;
import com.evlavo.fund.user.account.active.FragAccountActivation;
import com.evlavo.fund.user.acctnew.FragActivityStep1;
import com.evlavo.fund.user.acctnew.FragActivityStep2;
import com.evlavo.fund.user.entity.TradeUserInf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import standin.backend.StandIn;

/**
 * Activation of a counter-opened account (the newer pages and the older registration's), and the mobile's verification
 * before a login by mobile.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivationPagesTest {

    /**
     * Started before each test and closed after it, so each flow starts from the same data.
     */
    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
        // Clearing the user cache keeps the logins made here from carrying into the next test.
        TestFundApplication.clearUserCache();
    }

    @Test
    public void aCounterAccountIsActivatedByItsOwnerAndGoesOnToItsCards() throws Exception {
        // IT_ID carries the account's mobile to the first step.
        Fragment step1 = TradePages.open(FragActivityStep1.class, BundleBuilder.build("激活", "IT_ID", "13800000003"));
        EditText code = step1.getView().findViewById(R.id.cet_auth_code);
        // Requesting the code fills the code field. The wait on its length ensures submit runs
        // with a code already in place.
        step1.getView().findViewById(R.id.tv_auth_code_sender).performClick();
        TradePages.waitFor(() -> code.getText().length() > 0);
        assertTrue(step1.getView().findViewById(R.id.tv_submit).isEnabled());
        step1.getView().findViewById(R.id.tv_submit).performClick();
        // The step pages swap fragments inside one AtyEmpty, so the next step is read from its
        // current fragment.
        AtyEmpty aty = (AtyEmpty) step1.getActivity();
        // The check waits for both the fragment type and its view, because the fragment can be
        // current before its view exists.
        TradePages.waitFor(() -> aty.getCurrentFragment() instanceof FragActivityStep2
                && aty.getCurrentFragment().getView() != null);
        View step2 = aty.getCurrentFragment().getView();
        // The real-name section is shown, so the name and ID fields below can be typed into.
        assertEquals(View.VISIBLE, step2.findViewById(R.id.lay_realname).getVisibility());

        type(step2, R.id.et_real_name, "Other User");
        type(step2, R.id.et_identify, "110101198808081231");
        type(step2, R.id.et_input_login_pwd, "act12345");
        type(step2, R.id.et_input_trade_pwd, "135790");
        assertTrue(step2.findViewById(R.id.tv_submit).isEnabled());
        // With a name that does not match the account, submit ends in a toast and not in a new
        // page.
        submitAndWaitForToast(step2);
        assertEquals("姓名或证件号码与开户信息不符", ShadowToast.getTextOfLatestToast());

        // Clears the recorded starts, so nextStarted below sees only what this second submit
        // starts.
        TradePages.clearStarted();
        // Only the name changes; the ID and both passwords typed earlier stay in their fields.
        type(step2, R.id.et_real_name, "Counter User");
        step2.findViewById(R.id.tv_submit).performClick();
        Intent[] next = new Intent[1];
        TradePages.waitFor(() -> (next[0] = TradePages.nextStarted()) != null);
        // The passing check starts the card list page.
        assertTrue(TradePages.open(next[0]) instanceof FragActive3CardList);
    }

    /**
     * The older registration: the id card of the counter-opened account asks for activation, which is offered with the
     * account's mobile; the password step, given that mobile, activates it with the code sent there and logs in with
     * the new login password; after the gesture setup (skipped) the activation page confirms the trade account with the
     * holder's ID, the trade password and a new code, shows the result and the chain closes.
     */
    @Test
    public void theOlderRegistrationOffersActivationAndThePasswordStepActivates() throws Exception {
        ValuationTimeCache.getInstance().requestRefresh(true, 0L); // the server's time, as the app's start asks it
        // An empty RegInfo as IT_ENTITY; the form is then filled in by typing into it.
        View form = TradePages.open(FragAccountOpen2.class, BundleBuilder.build("", "IT_ENTITY", new RegInfo())).getView();
        type(form, R.id.cet_name, "Counter User");
        type(form, R.id.cet_no, "110101198808081231");
        type(form, R.id.cet_login_pwd, "act12345");
        // Clears the earlier starts, so the wait after the dialog picks up the activation page it
        // starts.
        TradePages.clearStarted();
        form.findViewById(R.id.submit_btn3).performClick();
        TradePages.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("你已经在其他渠道开户，激活账户后即可使用", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] next = new Intent[1];
        TradePages.waitFor(() -> (next[0] = TradePages.nextStarted()) != null);
        assertEquals(FragAccountActivation.class.getName(), next[0].getStringExtra(AtyEmpty.KEY_FRAG_NAME));
        // The activation page gets the account's mobiles as a string list under IT_ENTITY;
        // String.valueOf prints a list of one element as "[13800000003]".
        ArrayList<String> mobiles = next[0].getBundleExtra(AtyEmpty.KEY_FRAG_ARG).getStringArrayList("IT_ENTITY");
        assertEquals("[13800000003]", String.valueOf(mobiles));

        // The password step is opened with the arguments the activation flow passes on: the
        // holder's name, ID and mobile, plus an SmSenderArg that names the mobile twice and the
        // ID.
        TradeUserInf person = new TradeUserInf(null);
        person.setInf("Counter User", "110101198808081231", "0", mobiles.get(0));
        Bundle args = BundleBuilder.build("", "IT_ENTITY", person);
        args.putParcelable(SmSenderArg.KEY_SENDER, new SmSenderArg(mobiles.get(0), mobiles.get(0), "110101198808081231"));
        FragActive2SetPwd setPwd = TradePages.open(FragActive2SetPwd.class, args);
        View step = setPwd.getView();
        TextView send = step.findViewById(R.id.tv_auth_sender);
        // The countdown suffix shows the code was sent when the page opened, so the code typed
        // next is checked against a sent code.
        TradePages.waitFor(() -> send.getText().toString().endsWith("秒后重新获取"));
        type(step, R.id.cet_auth, "111111");
        type(step, R.id.et_password_login, "act12345");
        type(step, R.id.et_password_trade, "258036");
        step.findViewById(R.id.tv_submit).performClick();
        // Submit activates the account and logs in, so the wait covers both the login and the user
        // info that follows it.
        TradePages.waitFor(() -> UserCache.getCurrentUser().isLogined() && UserCache.getUserInf() != null);
        assertEquals("9000000003", UserCache.getCurrentUser().getHboneNo());
        // Account state "2" after this step; the activation page below raises it to "3".
        assertEquals("2", UserCache.getUserInf().accountState);

        // the gesture setup, skipped; then the activation page names the holder and confirms the trade account
        ShadowActivity host = shadowOf(setPwd.getActivity());
        // The gesture setup is started for a result from the password step's host, so its result
        // must be passed back to that host.
        Intent gesture = host.getNextStartedActivityForResult().intent;
        Activity gestureAty = TradePages.open(gesture).getActivity();
        gestureAty.findViewById(R.id.skipset).performClick();
        // Skipping opens a notice dialog; the button is found by its label inside the dialog's
        // decor view.
        TradePages.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我知道了").performClick();
        // Passing the gesture result back makes the password step start the activation page, which
        // the next line takes from the queue.
        host.receiveResult(gesture, shadowOf(gestureAty).getResultCode(), null);
        Intent activation = host.getNextStartedActivityForResult().intent;
        assertEquals(FragAccountActivation.class.getName(), activation.getStringExtra(AtyEmpty.KEY_FRAG_NAME));
        Activity activationAty = TradePages.open(activation).getActivity();
        // The root view of the submit button gives the activation page's whole layout for the
        // lookups that follow.
        View page = activationAty.findViewById(R.id.tv_submit).getRootView();
        assertEquals("请输入 Counter User 的身份证号", ((TextView) page.findViewById(R.id.tv_realname)).getText().toString());
        EditText code = page.findViewById(R.id.cet_auth_code);
        // the ID number, the code sent to the mobile and the trade password, each under its label, then 激活
        String shown = TradePages.text((View) page.findViewById(R.id.tv_submit).getParent());
        assertEquals("请输入 Counter User 的身份证号 | 请验证 手机号138****0003 | 获取验证码 | 设置交易密码 | 激活 | ", shown);
        assertEquals("请输入验证码", code.getHint().toString());
        // As on the first step, the code field is filled after the request, and the wait ensures
        // it has text before submit.
        page.findViewById(R.id.tv_auth_code_sender).performClick();
        TradePages.waitFor(() -> code.getText().length() > 0);
        type(page, R.id.et_identify, "110101198808081231");
        type(page, R.id.et_input_trade_pwd, "258036");
        page.findViewById(R.id.tv_submit).performClick();
        ShadowActivity shell = shadowOf(activationAty);
        Intent[] done = new Intent[1];
        // Each poll takes one started-for-result intent off the queue, so starts that are not the
        // result page are dropped until the result page's intent shows up. done[0] keeps it,
        // because a later poll would take the next entry instead.
        TradePages.waitFor(() -> {
            ShadowActivity.IntentForResult started = shell.getNextStartedActivityForResult();
            if (started != null && FragCaptchaAccountResult.class.getName().equals(
                    started.intent.getStringExtra(AtyEmpty.KEY_FRAG_NAME))) {
                done[0] = started.intent;
            }
            return done[0] != null;
        });
        Activity resultAty = TradePages.open(done[0]).getActivity();
        assertEquals("激活成功", ((TextView) resultAty.findViewById(R.id.tv_result)).getText().toString());
        // The trade account's state is "3" once the activation has succeeded.
        assertEquals("3", UserCache.getUserInf().accountState);
        resultAty.findViewById(R.id.menu_close).performClick();
        // The result page's code goes back to the activation host, which finishes on receiving it.
        shell.receiveResult(done[0], shadowOf(resultAty).getResultCode(), null);
        assertTrue(activationAty.isFinishing());
        // (Robolectric keys request codes by the intent less its extras: every shell intent has the last one's code)
        setPwd.onActivityResult(FragActive2SetPwd.REQUEST_ACCOUNT_ACTIVATE, shadowOf(activationAty).getResultCode(), null);
        // The password step's host finishes once the activation's result comes back.
        assertTrue(setPwd.getActivity().isFinishing());
    }

    @Test
    public void theMobilesHolderLogsInWithTheirIdAndTheCode() throws Exception {
        // The verification page loads the holder for the mobile given as IT_ID; the wait on the
        // label's text shows that load has finished.
        View page = TradePages.open(FragAccountPhoneVerify.class, BundleBuilder.build("", "IT_ID", "13800000003")).getView();
        TextView holder = page.findViewById(R.id.tv_realname);
        TradePages.waitFor(() -> holder.getText().toString().contains("身份证"));
        EditText code = page.findViewById(R.id.cet_auth_code);
        // The code request fills the code field, and the wait ensures it is set before either
        // submit.
        page.findViewById(R.id.tv_auth_code_sender).performClick();
        TradePages.waitFor(() -> code.getText().length() > 0);

        // An ID that does not belong to the mobile's holder ends in the toast checked below, with
        // no login.
        type(page, R.id.et_identify, "110101199001011237");
        submitAndWaitForToast(page);
        assertEquals("证件号码与该手机号的用户不符", ShadowToast.getTextOfLatestToast());

        // With the holder's ID, the same code is submitted again and the holder is logged in.
        type(page, R.id.et_identify, "110101198808081231");
        page.findViewById(R.id.tv_submit).performClick();
        TradePages.waitFor(() -> UserCache.getCurrentUser().isLogined());
        assertEquals("9000000003", UserCache.getCurrentUser().getHboneNo());
    }
}
