/*
 * Drives the card-management pages end to end against the backend that StandIn starts, one
 * activity at a time. A test reaches a card's detail page through the list (firstCardsDetail) and
 * builds each started page itself from its intent (launch). Because the pages are built apart,
 * each finished page's result is handed back by hand, with receiveResult or callOnActivityResult,
 * in the order the real stack would deliver it. Results are checked in UserCache, which every test
 * clears in finally. Where a detail page is built with a controller, it is also destroyed there,
 * so its subscription does not reach the next test.
 */
package com.evlavo.fund.user.transaction.bankmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.CustCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.StandIn;

/**
 * The card list: a card opens its detail page, which shows the card's number and authenticates a card not yet
 * authenticated and changes its bank-reserved mobile; a new card added from the list is bound and checked by the SMS
 * code the card's bank sends to the mobile it holds, and the list shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class FragCardMgrTest {

    @Test
    public void aCardOfTheListOpensItsDetailWithItsNumber() throws Exception {
        // The backend is closed by try-with-resources; the finally clears UserCache even when an
        // assertion fails.
        try (AutoCloseable backend = StandIn.startForApp()) {
            TradePages.signIn();
            Intent detail = firstCardsDetail();

            TextView number = TradePages.open(detail).getView().findViewById(R.id.tv_bankcard_no);
            // The detail masks the card number, keeping the first 4 and last 4 digits in groups of
            // four.
            assertEquals("6222 **** **** 1234", number.getText().toString());
        } finally {
            TestFundApplication.clearUserCache();
        }
    }

    @Test
    public void aCardNotYetAuthenticatedIsAuthenticatedFromItsDetail() throws Exception {
        try (AutoCloseable backend = StandIn.startForApp()) {
            // Instead of signing in, the test sets user 9000000003 on the cached user; that user's
            // first card shows 未鉴权.
            UserCache.getCurrentUser().setHboneNo("9000000003");
            UserCache.getCurrentUser().setState(1);
            Fragment detail = TradePages.open(firstCardsDetail());
            View status = detail.getView().findViewById(R.id.iv_bankcard_status);
            assertEquals("未鉴权", ((TextView) status).getText().toString());

            detail.getView().findViewById(R.id.tv_submit).performClick();
            // The start is read right after the click with no wait, so the detail starts the flow
            // during performClick.
            Intent auth = TradePages.nextStarted();
            Activity flow = launch(auth);
            TradePages.waitFor(flow::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(flow).getResultCode());
            // The flow's result is handed back to the detail by hand; once it is received, the 未鉴权
            // mark is hidden.
            shadowOf(detail.getActivity()).receiveResult(auth, Activity.RESULT_OK, shadowOf(flow).getResultIntent());
            assertEquals(View.INVISIBLE, status.getVisibility());
        } finally {
            TestFundApplication.clearUserCache();
        }
    }

    @Test
    public void aNewCardIsBoundAndCheckedByTheCodeTheBankSends() throws Exception {
        try (AutoCloseable backend = StandIn.startForApp()) {
            TradePages.signIn();
            Fragment mgr = TradePages.open(FragCardMgr.class, BundleBuilder.build("银行卡管理"));
            // Clears earlier starts so that nextStarted returns the bind page this tap starts.
            TradePages.clearStarted();
            TradePages.withText(mgr.getView(), "+ 添加银行卡").performClick();
            Intent bindPage = TradePages.nextStarted();
            AtyEmpty bind = (AtyEmpty) launch(bindPage);
            // the one bind page the screen holds takes the number and finds its bank and cities
            View screen = bind.getWindow().getDecorView();
            ((EditText) bind.findViewById(R.id.et_card_id)).setText("6222000000007777");
            assertTrue(TradePages.waitFor(() -> TradePages.text(screen).contains("Bank One")));
            View form = bind.getCurrentFragment().getView();
            // The empty city field is found by its hint, and its parent is the row that takes the
            // click; the height check makes sure the row is laid out.
            View cityRow = (View) withHint(screen, "请选择开户城市").getParent();
            assertTrue(cityRow.getHeight() > 0);
            cityRow.performClick();
            // The picker replaces the form in the same activity, so the wait is for the current
            // fragment's view to differ from the form.
            assertTrue(TradePages.waitFor(() -> bind.getCurrentFragment().getView() != null && bind.getCurrentFragment().getView() != form));
            View picker = bind.getCurrentFragment().getView();
            assertTrue(TradePages.waitFor(() -> TradePages.withText(picker, "北京") != null));
            pick(picker.findViewById(R.id.list_provinces), "北京");
            pick(picker.findViewById(R.id.list_citys), "北京市");
            // Picking the city returns to the same form view, which now shows 北京市.
            assertTrue(TradePages.waitFor(() -> bind.getCurrentFragment().getView() == form));
            assertTrue(TradePages.text(screen).contains("北京市"));
            // the agreement box shows ticked, as the form counts it
            assertTrue(((CheckBox) form.findViewById(R.id.cb_agree)).isChecked());
            // Drains the starts queued so far, so the next poll sees only the start that 下一步
            // makes.
            while (shadowOf(bind).getNextStartedActivityForResult() != null) {
                // the pages started before the submit
            }
            View submit = TradePages.withText(screen, "下一步");
            assertTrue(submit.isEnabled());
            submit.performClick();
            ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
            // The submit starts the first step for a result; its request code is kept for the
            // callOnActivityResult below.
            TradePages.waitFor(() -> (started[0] = shadowOf(bind).getNextStartedActivityForResult()) != null);

            Activity step1 = launch(started[0].intent);
            View mobile = ((AtyEmpty) step1).getCurrentFragment().getView();
            ((EditText) mobile.findViewById(R.id.et_input_one)).setText("13800000001");
            TradePages.clearStarted();
            mobile.findViewById(R.id.tv_submit).performClick();
            Intent[] next = new Intent[1];
            // Step one starts step two without a result request, so it is read from TradePages'
            // record, cleared just before the submit.
            TradePages.waitFor(() -> (next[0] = TradePages.nextStarted()) != null);
            Intent step2Page = next[0];
            Activity step2 = launch(step2Page);
            View code = ((AtyEmpty) step2).getCurrentFragment().getView();
            ((EditText) code.findViewById(R.id.cet_auth_code)).setText("111111");
            code.findViewById(R.id.tv_submit).performClick();
            TradePages.waitFor(step2::isFinishing);
            // Step two's result goes to step one, which finishes; step one's result then goes to
            // the bind page under its request code.
            shadowOf(step1).receiveResult(step2Page, shadowOf(step2).getResultCode(), shadowOf(step2).getResultIntent());
            assertTrue(step1.isFinishing());
            shadowOf(bind).callOnActivityResult(started[0].requestCode, shadowOf(step1).getResultCode(), shadowOf(step1).getResultIntent());
            TradePages.waitFor(bind::isFinishing);

            assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
            // Index 1: the new card follows the card the user already had, and its full number and
            // "4" are what the backend now returns for it.
            CustCard added = UserCache.getCards().getCustCards().get(1);
            assertEquals("6222000000007777", added.getBankAcctFull());
            assertEquals("4", added.getAcctIdentifyStat());
            // back on the card list, which asks for the cards again
            shadowOf(mgr.getActivity()).receiveResult(bindPage, Activity.RESULT_OK, shadowOf(bind).getResultIntent());
            // The list shows the new card by its last four digits, 尾号7777, after it asks for the
            // cards again.
            assertTrue(TradePages.waitFor(() -> TradePages.text(mgr.getView()).contains("尾号7777")));
        } finally {
            TestFundApplication.clearUserCache();
        }
    }

    @Test
    public void aCardsBankReservedMobileIsChangedFromItsDetailByTheCodeSentToTheNewMobile() throws Exception {
        ActivityController<AtyEmpty> detailPage = null;
        try (AutoCloseable backend = StandIn.startForApp()) {
            TradePages.signIn();
            detailPage = Robolectric.buildActivity(AtyEmpty.class, firstCardsDetail()).setup();
            View detail = detailPage.get().getCurrentFragment().getView();
            detail.findViewById(R.id.lay_modify_mobile).performClick();
            // The detail page starts step one for a result, so it is taken from the activity's own
            // queue, not TradePages' record.
            ShadowActivity.IntentForResult step1Page = shadowOf(detailPage.get()).getNextStartedActivityForResult();

            Activity step1 = launch(step1Page.intent);
            View mobile = ((AtyEmpty) step1).getCurrentFragment().getView();
            ((EditText) mobile.findViewById(R.id.et_input_one)).setText("13912345678");
            TradePages.clearStarted();
            mobile.findViewById(R.id.tv_submit).performClick();
            Intent[] next = new Intent[1];
            TradePages.waitFor(() -> (next[0] = TradePages.nextStarted()) != null);
            Activity step2 = launch(next[0]);
            View code = ((AtyEmpty) step2).getCurrentFragment().getView();
            // Step two shows the new mobile masked, with the first 3 and last 4 digits kept:
            // 13912345678 becomes 139****5678.
            assertTrue(TradePages.text(code).contains("短信验证码已发至139****5678"));
            ((EditText) code.findViewById(R.id.cet_auth_code)).setText("111111");
            code.findViewById(R.id.tv_submit).performClick();
            TradePages.waitFor(step2::isFinishing);
            shadowOf(step1).receiveResult(next[0], shadowOf(step2).getResultCode(), shadowOf(step2).getResultIntent());
            assertTrue(step1.isFinishing());
            // Step one's result reaches the detail under the request code it started with; the
            // detail then shows the new mobile's last four, 尾号 5678.
            shadowOf(detailPage.get()).callOnActivityResult(step1Page.requestCode, shadowOf(step1).getResultCode(), shadowOf(step1).getResultIntent());

            assertEquals("尾号 5678", ((TextView) detail.findViewById(R.id.tv_mobile)).getText().toString());
            ListView reloaded = TradePages.open(FragCardMgr.class, BundleBuilder.build("银行卡管理")).getView().findViewById(R.id.lv_cards);
            // the list shows the cached cards (the old mobile) at once, then the ones the server answers
            TradePages.waitFor(() -> reloaded.getAdapter().getCount() > 0
                    && "13912345678".equals(((CustCard) reloaded.getAdapter().getItem(0)).getMobileBank()));
            assertEquals("13912345678", ((CustCard) reloaded.getAdapter().getItem(0)).getMobileBank());
        } finally {
            if (detailPage != null) {
                // the detail page's card-bank subscription outlives it otherwise
                detailPage.pause().stop().destroy();
            }
            TestFundApplication.clearUserCache();
        }
    }

    @Test
    public void aCardsLimitIsRaisedFromItsDetailBySmallPayment() throws Exception {
        ActivityController<AtyEmpty> detailPage = null;
        try (AutoCloseable backend = StandIn.startForApp()) {
            TradePages.signIn();
            detailPage = Robolectric.buildActivity(AtyEmpty.class, firstCardsDetail()).setup();
            View upgrade = detailPage.get().getCurrentFragment().getView().findViewById(R.id.tv_upgrade_quota);
            upgrade.performClick();
            // The limit flow is started for a result, and its request code goes back with the
            // result below.
            ShadowActivity.IntentForResult flowPage = shadowOf(detailPage.get()).getNextStartedActivityForResult();

            AtyEmpty flow = (AtyEmpty) launch(flowPage.intent);
            View methods = flow.getCurrentFragment().getView();
            TradePages.waitFor(() -> TradePages.text(methods).contains("小额打款"));
            ((View) TradePages.withText(methods, "小额打款").getParent()).performClick();
            TradePages.waitFor(flow::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(flow).getResultCode());
            shadowOf(detailPage.get()).callOnActivityResult(flowPage.requestCode, Activity.RESULT_OK, shadowOf(flow).getResultIntent());

            assertEquals(View.GONE, upgrade.getVisibility());
            // The raised daily limit is read from the cached cards, and the first card now holds
            // 200000.
            assertEquals("200000", UserCache.getCards().getCustCards().get(0).getLimitPerDay());
        } finally {
            if (detailPage != null) {
                detailPage.pause().stop().destroy();
            }
            TestFundApplication.clearUserCache();
        }
    }

    @Test
    public void aCardsLimitIsRaisedByTheQuickCheckOfTheCodeItsBankSends() throws Exception {
        ActivityController<AtyEmpty> detailPage = null;
        try (AutoCloseable backend = StandIn.startForApp()) {
            TradePages.signIn();
            detailPage = Robolectric.buildActivity(AtyEmpty.class, firstCardsDetail()).setup();
            detailPage.get().getCurrentFragment().getView().findViewById(R.id.tv_upgrade_quota).performClick();
            AtyEmpty flow = (AtyEmpty) launch(shadowOf(detailPage.get()).getNextStartedActivityForResult().intent);
            View methods = flow.getCurrentFragment().getView();
            TradePages.waitFor(() -> TradePages.text(methods).contains("快捷验证"));
            // Drains starts made before the pick, so the poll below finds only the quick check's
            // step one.
            while (shadowOf(flow).getNextStartedActivityForResult() != null) {
                // the pages started before the pick
            }
            ((View) TradePages.withText(methods, "快捷验证").getParent()).performClick();
            ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
            TradePages.waitFor(() -> (started[0] = shadowOf(flow).getNextStartedActivityForResult()) != null);

            Activity step1 = launch(started[0].intent);
            View mobile = ((AtyEmpty) step1).getCurrentFragment().getView();
            ((EditText) mobile.findViewById(R.id.et_input_one)).setText("13800000001");
            TradePages.clearStarted();
            mobile.findViewById(R.id.tv_submit).performClick();
            Intent[] next = new Intent[1];
            TradePages.waitFor(() -> (next[0] = TradePages.nextStarted()) != null);
            Activity step2 = launch(next[0]);
            View code = ((AtyEmpty) step2).getCurrentFragment().getView();
            ((EditText) code.findViewById(R.id.cet_auth_code)).setText("111111");
            code.findViewById(R.id.tv_submit).performClick();
            TradePages.waitFor(step2::isFinishing);
            shadowOf(step1).receiveResult(next[0], shadowOf(step2).getResultCode(), shadowOf(step2).getResultIntent());
            // The result passes down the chain by hand: step two to step one, then step one to the
            // flow, which then finishes with RESULT_OK.
            shadowOf(flow).callOnActivityResult(started[0].requestCode, shadowOf(step1).getResultCode(), shadowOf(step1).getResultIntent());
            TradePages.waitFor(flow::isFinishing);

            assertEquals(Activity.RESULT_OK, shadowOf(flow).getResultCode());
            assertEquals("200000", UserCache.getCards().getCustCards().get(0).getLimitPerDay());
        } finally {
            if (detailPage != null) {
                detailPage.pause().stop().destroy();
            }
            TestFundApplication.clearUserCache();
        }
    }

    @Test
    public void aCardIsSignedForPaymentFromItsDetailByTheSmallAmountPaidIntoIt() throws Exception {
        ActivityController<AtyEmpty> detailPage = null;
        try (AutoCloseable backend = StandIn.startForApp()) {
            // This user signs in with their own id and password; the test signs their first card
            // for payment.
            TradePages.signIn("110101199404041238", "stu13579");
            detailPage = Robolectric.buildActivity(AtyEmpty.class, firstCardsDetail()).setup();
            MenuBuilder menu = new MenuBuilder(detailPage.get());
            // The menu is built by calling onCreateOptionsMenu on a fresh MenuBuilder; item 0's
            // action view opens the dialog that holds 签约.
            detailPage.get().getCurrentFragment().onCreateOptionsMenu(menu, detailPage.get().getMenuInflater());
            menu.getItem(0).getActionView().performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_sign).performClick();
            ShadowActivity.IntentForResult flowPage = shadowOf(detailPage.get()).getNextStartedActivityForResult();
            // the started pages are a stack that still holds the card list's start of the detail page
            TradePages.clearStarted();

            Activity flow = launch(flowPage.intent);
            ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
            // The flow starts the small-payment page by itself once launched, so its start is
            // polled for rather than read at once.
            TradePages.waitFor(() -> (started[0] = shadowOf(flow).getNextStartedActivityForResult()) != null);
            Activity paysmall = launch(started[0].intent);
            View amount = ((AtyEmpty) paysmall).getCurrentFragment().getView();
            ((EditText) amount.findViewById(R.id.et_pay_amount)).setText("0.12");
            amount.findViewById(R.id.tv_submit).performClick();
            TradePages.waitFor(paysmall::isFinishing);
            shadowOf(flow).callOnActivityResult(started[0].requestCode, shadowOf(paysmall).getResultCode(), shadowOf(paysmall).getResultIntent());
            TradePages.waitFor(flow::isFinishing);

            assertEquals(Activity.RESULT_OK, shadowOf(flow).getResultCode());
            assertEquals("2", UserCache.getCards().getCustCards().get(0).getPaySign());
        } finally {
            if (detailPage != null) {
                detailPage.pause().stop().destroy();
            }
            TestFundApplication.clearUserCache();
        }
    }

    /** Starts the page (an activity) the app started. */
    /** Opens the card list and taps its first card: the detail page started. */
    private static Intent firstCardsDetail() throws InterruptedException {
        // Each call opens a new card list, so the cards come from the backend for the user signed
        // in.
        Fragment mgr = TradePages.open(FragCardMgr.class, BundleBuilder.build("银行卡管理"));
        ListView cards = mgr.getView().findViewById(R.id.lv_cards);
        TradePages.waitFor(() -> cards.getAdapter().getCount() > 0);
        TradePages.clearStarted();
        // getView(0, null, cards) makes a row view for position 0 to pass as the clicked view,
        // since the list may hold no laid-out children.
        cards.performItemClick(cards.getAdapter().getView(0, null, cards), 0, 0);
        return TradePages.nextStarted();
    }

    /** The first shown text view under v whose hint is the given one (a field or row with nothing in it yet). */
    private static View withHint(View v, String hint) {
        // A hidden view and its whole subtree are skipped, so a hidden field with the same hint is
        // never returned.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only an empty text view matches, and the hint is compared by content; the search is
        // depth-first in child order.
        if (v instanceof TextView && ((TextView) v).getText().length() == 0 && ((TextView) v).getHint() != null
                && hint.contentEquals(((TextView) v).getHint())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withHint(((ViewGroup) v).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row of the list that shows the words. */
    private static void pick(ListView list, String words) {
        View row = TradePages.withText(list, words);
        // withText may return a text view inside a row; getPositionForView maps it to that row's
        // position.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /**
     * Builds, through setup, the activity class named in the intent's component and hands it the
     * intent, so the page gets the extras the app gave it.
     */
    private static Activity launch(Intent started) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started)
                .setup().get();
    }
}
