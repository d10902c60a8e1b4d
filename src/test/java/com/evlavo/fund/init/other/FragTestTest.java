/*
 * Opens the debug list FragTest in AtyEmpty, taps its rows by their FuncType ordinal, and checks
 * what each one starts. A network row is checked against the server log, and a compliance row
 * against the login page it starts for a logged-out user. A customer-service row is checked in a
 * chat built from the started intent, and a news row in a page whose report tab is then switched
 * to. Each test gets a fresh backend. Pages started by a row are built from the intent that
 * shadowOf(aty) recorded, because Robolectric does not launch them by itself. The shown() helper
 * looks for child fragments of the opened page.
 */
package com.evlavo.fund.init.other;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.setting.customerservice.TinyAiActivity;
import com.evlavo.fund.simu.news.FragTabSmReportChild;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import udesk.core.model.MessageInfo;

import standin.backend.StandIn;
import standin.backend.StandInServer;

/**
 * The debug test list: its network request is answered, the private-fund compliance check sends a logged-out user to
 * log in, the customer-service robot answers a question, and the private news item opens the news by its columns,
 * whose report tab lists the reports.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FragTestTest {

    /**
     * Started before each test and closed after it, so no server state carries from one test to
     * the next.
     */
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
    public void theRequestIsAnsweredAndTheComplianceCheckAsksForALogin() throws Exception {
        AtyEmpty aty = openTestList();
        // The same list lookup is repeated in each test because every test opens its own activity.
        ListView list = aty.getCurrentFragment().getView().findViewById(evlavo.android.palmfund.R.id.list);

        // The position passed is the FuncType's ordinal, so this relies on the list's rows
        // following the enum's declaration order; the clicked view is null and the id is 0.
        list.performItemClick(null, FragTest.FuncType.NetRequest.ordinal(), 0);
        // The server log records each request with its key and status, so this line waits until
        // that key has been answered with 200.
        waitFor(() -> StandInServer.log().toString().contains("key=USER_CAUSE_TERMINATION_MAIN -> 200"));
        // The log is passed as the failure message so a miss shows every request that did go out.
        assertTrue(StandInServer.log().toString(), StandInServer.log().toString().contains("key=USER_CAUSE_TERMINATION_MAIN -> 200"));

        // No user has signed in during this test, so the compliance check takes the logged-out
        // path.
        list.performItemClick(null, FragTest.FuncType.Smcompliance.ordinal(), 0);
        // Read right after the click with no wait, so the login start must come from the click
        // itself.
        Intent login = shadowOf(aty).getNextStartedActivity();
        // The login page is AtyEmpty showing FragTradeLogin, named here by its class name as a
        // string.
        assertEquals("com.evlavo.fund.user.account.FragTradeLogin", login.getStringExtra(AtyEmpty.KEY_FRAG_NAME));
    }

    @Test
    public void theRobotAnswersTheQuestionAsked() throws Exception {
        AtyEmpty aty = openTestList();
        ListView list = aty.getCurrentFragment().getView().findViewById(evlavo.android.palmfund.R.id.list);
        list.performItemClick(null, FragTest.FuncType.CustomerService.ordinal(), 0);
        // Unlike the login page, the robot opens as an activity of its own, so the started
        // intent's component is checked.
        Intent robot = shadowOf(aty).getNextStartedActivity();
        assertEquals(TinyAiActivity.class.getName(), robot.getComponent().getClassName());

        // Built from the recorded intent so the chat gets the same extras the list sent.
        TinyAiActivity chat = Robolectric.buildActivity(TinyAiActivity.class, robot).setup().get();
        ListView messages = TradePages.find(chat.getWindow().getDecorView(), ListView.class);
        TradePages.waitFor(() -> messages.getAdapter().getCount() > 0);
        // The first message, which holds the 如何开户？ question, arrives before anything is typed.
        assertTrue(((MessageInfo) messages.getAdapter().getItem(0)).getMsgContent().contains("如何开户？"));

        TradePages.find(chat.getWindow().getDecorView(), EditText.class).setText("我想开户");
        TradePages.find(chat.getWindow().getDecorView(), Button.class).performClick();
        // Three messages are the first message, the typed question and the robot's answer, in that
        // order.
        TradePages.waitFor(() -> messages.getAdapter().getCount() == 3);
        assertEquals("我想开户", ((MessageInfo) messages.getAdapter().getItem(1)).getMsgContent());
        MessageInfo answer = (MessageInfo) messages.getAdapter().getItem(2);
        // Direction 2 is the value the answer message carries, which sets it apart from the typed
        // question at position 1.
        assertEquals(2, answer.getDirection());
        assertTrue(answer.getMsgContent(), answer.getMsgContent().startsWith("在登录页点击注册"));
    }

    @Test
    public void theNewsItemOpensThePrivateNewsAndItsReportTab() throws Exception {
        AtyEmpty aty = openTestList();
        ListView list = aty.getCurrentFragment().getView().findViewById(evlavo.android.palmfund.R.id.list);
        list.performItemClick(null, FragTest.FuncType.SmNewsAndFund.ordinal(), 0);
        // The news page is built from the intent the tap recorded, as with the robot chat.
        AtyEmpty news = Robolectric.buildActivity(AtyEmpty.class, shadowOf(aty).getNextStartedActivity()).setup().get();
        // the news tab lays out its column pages once the server's columns have come, each listing its column
        TradePages.waitFor(() -> TradePages.text(news.getWindow().getDecorView()).contains("二季度私募备案规模回升"));
        String shown = TradePages.text(news.getWindow().getDecorView());
        // Both column names and one item must show, so a page that drew only its tabs does not
        // pass.
        assertTrue(shown, shown.contains("行业动态") && shown.contains("监管政策") && shown.contains("二季度私募备案规模回升"));

        ((RadioButton) news.findViewById(com.evlavo.fund.simu.R.id.rbt_two)).setChecked(true);
        // shown() returns null until the report tab has made its view, so the wait covers both the
        // tab's creation and its list arriving.
        TradePages.waitFor(() -> shown(news, FragTabSmReportChild.class) != null
                && TradePages.text(shown(news, FragTabSmReportChild.class).getView()).contains("下半年宏观对冲展望"));
        // The report tab is also marked as the one visible to the user, not only created among the
        // pager's pages.
        assertTrue(shown(news, FragTabSmReportChild.class).getUserVisibleHint());
        assertTrue(TradePages.text(shown(news, FragTabSmReportChild.class).getView()).contains("下半年宏观对冲展望"));
    }

    /** The debug list, as its entry opens it. */
    private static AtyEmpty openTestList() {
        // Built the way the debug entry opens the list: AtyEmpty named with FragTest and given a
        // titled argument bundle.
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragTest.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("测试功能"));
        return Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
    }

    /** The page's tab of that class once it is made. */
    private static Fragment shown(AtyEmpty aty, Class<?> tab) {
        // Only the current fragment's child manager is searched, where the news page keeps its
        // tabs. A fragment of the class whose view is not made yet counts as absent.
        for (Fragment f : aty.getCurrentFragment().getChildFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }
}
