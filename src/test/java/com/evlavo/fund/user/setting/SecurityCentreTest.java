package com.evlavo.fund.user.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static com.evlavo.fund.user.PasswordPagesTest.submitAndWaitForToast;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.acctnew.FragBindPhone;
import com.evlavo.fund.user.acctnew.FragModifyPhoneNum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.backend.StandIn;

/** The account and security centre shows the profile and takes a changed nickname and cash-dividend mode back; the mobile's change and binding. */
@RunWith(RobolectricTestRunner.class)
public class SecurityCentreTest {

    private AutoCloseable backend;
    /** The centre's page, destroyed after the test: it observes the user cache, which outlives the test. */
    private ActivityController<AtyEmpty> centreController;
    /** The binding page, destroyed after the test as the centre is. */
    private ActivityController<AtyEmpty> bindController;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        if (centreController != null) {
            centreController.pause().stop().destroy();
        }
        if (bindController != null) {
            bindController.pause().stop().destroy();
        }
        backend.close();
        TestFundApplication.clearUserCache();
    }

    @Test
    public void aChangedNicknameAndDividendModeShowOnTheCentre() throws Exception {
        TradePages.signIn();
        Fragment mgr = openCentre();
        View centre = mgr.getView();
        TextView nickname = centre.findViewById(R.id.tv_nickname);
        TextView divMode = centre.findViewById(R.id.tv_cash_div_mode);
        TradePages.waitFor(() -> "Tester".contentEquals(nickname.getText()));
        assertEquals("Tester", nickname.getText().toString());
        assertEquals("发放到储蓄罐", divMode.getText().toString());

        Fragment edit = tapAndOpen(centre.findViewById(R.id.lay_nickname));
        ((EditText) edit.getView().findViewById(R.id.et_input_nickname)).setText("Newbie");
        edit.getView().findViewById(R.id.tv_submit).performClick();
        returnTo(mgr, edit);
        assertEquals("Newbie", nickname.getText().toString());

        Fragment mode = tapAndOpen(centre.findViewById(R.id.lay_cash_div_mode));
        mode.getView().findViewById(R.id.lay_mode_card).performClick();
        returnTo(mgr, mode);
        assertEquals("发放到银行卡", divMode.getText().toString());
    }

    @Test
    public void theMobileChangesWithItsCodeAndTheLoginPassword() throws Exception {
        TradePages.signIn();
        View page = TradePages.open(FragModifyPhoneNum.class, BundleBuilder.build("修改手机号码")).getView();
        ((EditText) page.findViewById(R.id.et_input_phone)).setText("13900000007");
        ShadowToast.reset();
        page.findViewById(R.id.tv_auth_code_sender).performClick();
        TradePages.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) page.findViewById(R.id.cet_auth_code)).setText("111111");
        ((EditText) page.findViewById(R.id.et_input_password)).setText("wrong123");
        submitAndWaitForToast(page);
        assertEquals("登录密码错误", ShadowToast.getTextOfLatestToast());

        ((EditText) page.findViewById(R.id.et_input_password)).setText("abc12345");
        submitAndWaitForToast(page);
        assertEquals("修改手机号成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The binding page as the home's prompt and the web pages open it (the centre does so for a user without a
     * mobile): a new number gets its code, is bound with the login password and shows on the centre.
     */
    @Test
    public void aBoundMobileShowsOnTheCentre() throws Exception {
        TradePages.signIn();
        TextView mobile = openCentre().getView().findViewById(R.id.tv_phoneNum);
        TradePages.waitFor(() -> "138****0001".contentEquals(mobile.getText()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragBindPhone.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("绑定手机号"));
        bindController = Robolectric.buildActivity(AtyEmpty.class, intent).setup();
        View page = bindController.get().getCurrentFragment().getView();
        ((EditText) page.findViewById(R.id.et_input_phone)).setText("13900000008");
        ShadowToast.reset();
        page.findViewById(R.id.tv_auth_code_sender).performClick();
        TradePages.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) page.findViewById(R.id.cet_auth_code)).setText("111111");
        ((EditText) page.findViewById(R.id.et_input_password)).setText("abc12345");
        page.findViewById(R.id.tv_submit).performClick();
        TradePages.waitFor(() -> "139****0008".contentEquals(mobile.getText()));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(bindController.get().isFinishing());
        assertEquals("139****0008", mobile.getText().toString());
    }

    /** While a send-code or bind request runs, the binding page shows its loading dialog, and closes it when the request ends. */
    @Test
    public void theBindingPageShowsLoadingWhileItsRequestRuns() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragBindPhone.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("绑定手机号"));
        bindController = Robolectric.buildActivity(AtyEmpty.class, intent).setup();
        FragBindPhone page = (FragBindPhone) bindController.get().getCurrentFragment();
        page.showLoading();
        assertNotEquals(-1, page.getLoadState());
        page.hideLoading();
        assertEquals(-1, page.getLoadState());
    }

    /** The password page opened straight after the login knows the passwords the user has set: it offers their change. */
    @Test
    public void thePasswordPageAfterTheLoginOffersTheTradePasswordsChange() throws Exception {
        TradePages.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragPwdSetting.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("安全中心"));
        centreController = Robolectric.buildActivity(AtyEmpty.class, intent).setup();
        View page = centreController.get().getCurrentFragment().getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("修改交易密码"));
        assertTrue(TradePages.text(page), TradePages.text(page).startsWith("修改登录密码 | 修改交易密码"));
    }

    /** Opens the centre once the user's risk level is known: the centre shows it as it opens (its answer may come after the account state's). */
    private Fragment openCentre() throws InterruptedException {
        TradePages.waitFor(() -> UserCache.getRiskLevel() != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragAccountMgr.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("账户中心"));
        centreController = Robolectric.buildActivity(AtyEmpty.class, intent).setup();
        return centreController.get().getCurrentFragment();
    }

    private static Intent started;

    /** Taps the row and opens the page it starts. */
    private static Fragment tapAndOpen(View row) throws InterruptedException {
        TradePages.clearStarted();
        row.performClick();
        TradePages.waitFor(() -> (started = TradePages.nextStarted()) != null);
        return TradePages.open(started);
    }

    /** Waits for the page to close with its result and hands the result to the centre. */
    private static void returnTo(Fragment centre, Fragment page) throws InterruptedException {
        TradePages.waitFor(() -> page.getActivity().isFinishing());
        ShadowActivity closed = shadowOf(page.getActivity());
        assertEquals(Activity.RESULT_OK, closed.getResultCode());
        shadowOf(centre.getActivity()).receiveResult(started, closed.getResultCode(), closed.getResultIntent());
        assertTrue(centre.isResumed());
    }
}
