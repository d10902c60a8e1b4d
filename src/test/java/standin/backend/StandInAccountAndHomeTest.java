package standin.backend;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evlavo.analytics.AnalyticsAgent;
import com.evlavo.analytics.AnalyticsConfig;
import com.evlavo.analytics.AnalyticsConfig2;
import com.evlavo.analytics.Event;
import com.evlavo.analytics.EventStore;
import com.evlavo.analytics.InfoType;
import com.evlavo.analytics.bean.TagBuild;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.init.home.HomeRequests;
import com.evlavo.fund.init.home.entity.AdLink;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.base.RetrofitHelper;
import com.evlavo.fund.net.entity.common.normal.CommonDto;
import com.evlavo.fund.net.entity.common.HeaderInfo;
import com.evlavo.fund.net.entity.common.SimpleDto;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.http.HttpConfig;
import com.evlavo.fund.net.interaptor.SercurityExpiredInteraptor;
import com.evlavo.fund.net.parser.GsonConverterFactory;
import com.evlavo.fund.net.parser.ProtobufConverterFactory;
import com.evlavo.fund.net.parser.TradeConverterFactory;
import com.evlavo.fund.net.util.DesOpt;
import com.evlavo.fund.simu.entity.QuestionnaireContentBody;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.entity.AccountState;
import com.evlavo.fund.user.entity.NewMsgBean;
import com.evlavo.fund.user.entity.NewMsgInfo;
import com.evlavo.fund.user.setting.message.MessageCenter;
import com.evlavo.fund.user.entity.RiskLevel;
import com.evlavo.h5.H5FileHelper;
import com.evlavo.h5.H5Options;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The account, popup and analytics answers of the stand-in, through the app's own requests. */
@RunWith(RobolectricTestRunner.class)
public class StandInAccountAndHomeTest {

    private AutoCloseable backend;

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The H5 file helper is set up before anything else, with its files under the app's files
        // directory.
        H5FileHelper.getInstance().init(new H5Options.Builder(app).setDebug(true).setFilePath(app.getFilesDir().getPath()));
        backend = StandIn.startForApp();
        DesOpt.setToken("device-token-3");
        DesOpt.setRsa("");
        // Both default server URLs use the reserved .invalid domain, so no real host answers them;
        // three converter factories and the security-expiry interceptor are added to the build.
        RetrofitHelper.getInstance().init(new HttpConfig.Builder(app)
                .setCacheFilePath(app.getCacheDir().getPath())
                .setSharedPreferences(app.getSharedPreferences("test", 0))
                .setDefaultNormalServerUrl("http://main.standin.invalid/")
                .setDefaultTdradeServerUrl("http://trade.standin.invalid/")
                .setPublicParams(new HashMap<>())
                .addConvertFactory("TYPE_PROTOBUF", ProtobufConverterFactory.create())
                .addConvertFactory("TYPE_TRADE", TradeConverterFactory.create())
                .addConvertFactory("TYPE_GSON", GsonConverterFactory.create())
                .addInterceptor(new SercurityExpiredInteraptor())
                .build());
        // The token goes into the helper's public parameters after the build and matches the one
        // set on DesOpt.
        RetrofitHelper.getInstance().getPublicParams().put("token", "device-token-3");
        StandIn.pointApp();
    }

    @After
    public void stop() throws Exception {
        backend.close();
    }

    @Test
    public void accountStateOfAnUnknownUserReachesTheCallerAsItsErrorCode() throws Exception {
        AtomicReference<ReqResult<ReqNetOpt>> known = new AtomicReference<>();
        AccountApi.queryAccountState("9000000001", 0, known::set);
        waitFor(200, () -> known.get() != null);
        // The error is the assertion message, so a failed request shows why it failed.
        assertTrue(String.valueOf(known.get().mErr), known.get().isSuccess());
        assertEquals("3", ((AccountState) known.get().mData).accountState);

        AtomicReference<ReqResult<ReqNetOpt>> unknown = new AtomicReference<>();
        AccountApi.queryAccountState("9999999999", 0, unknown::set);
        waitFor(200, () -> unknown.get() != null);
        assertFalse(unknown.get().isSuccess());
        assertEquals("C1001", ((HeaderInfo) unknown.get().mErr.getExtras()).getContentCode());
    }

    @Test
    public void registrationNeedsTheCodeSentToThatMobileAndMakesANewAccount() throws Exception {
        // as FragAccountOpenStep2 registers: the code first, then the account
        AtomicReference<ReqResult<ReqNetOpt>> early = new AtomicReference<>();
        AccountApi.register("13900000009", "111111", "abc12345", 2, early::set);
        waitFor(200, () -> early.get() != null);
        // Registering before any code was sent to that mobile is refused with C2002.
        assertEquals("C2002", ((HeaderInfo) early.get().mErr.getExtras()).getContentCode());

        AtomicReference<ReqResult<ReqNetOpt>> sent = new AtomicReference<>();
        AccountApi.requestRegisterVerifyCode("13900000009", 1, sent::set);
        waitFor(200, () -> sent.get() != null);
        assertTrue(String.valueOf(sent.get().mErr), sent.get().isSuccess());
        AtomicReference<ReqResult<ReqNetOpt>> registered = new AtomicReference<>();
        // The same registration after the code request succeeds; its body is the new account's
        // hboneNo, whose state then reads "1".
        AccountApi.register("13900000009", "111111", "abc12345", 2, registered::set);
        waitFor(200, () -> registered.get() != null);
        String hboneNo = ((SimpleDto) registered.get().mData).getbody();
        AtomicReference<ReqResult<ReqNetOpt>> state = new AtomicReference<>();
        AccountApi.queryAccountState(hboneNo, 0, state::set);
        waitFor(200, () -> state.get() != null);
        assertEquals("1", ((AccountState) state.get().mData).accountState);
    }

    @Test
    public void riskTestOlderThanItsTermIsReportedExpired() throws Exception {
        AtomicReference<ReqResult<ReqNetOpt>> recent = new AtomicReference<>();
        AccountApi.queryRiskLevel("9000000001", 0, recent::set);
        waitFor(200, () -> recent.get() != null);
        // isTestExpire is "0" for the first user and "1" for the second, whose risk test is older
        // than its term.
        assertEquals("0", ((RiskLevel) recent.get().mData).getIsTestExpire());
        AtomicReference<ReqResult<ReqNetOpt>> old = new AtomicReference<>();
        AccountApi.queryRiskLevel("9000000002", 0, old::set);
        waitFor(200, () -> old.get() != null);
        assertEquals("1", ((RiskLevel) old.get().mData).getIsTestExpire());
    }

    @Test
    public void newcomersPopupGoesOnlyToAUserWithNoHolding() throws Exception {
        // as HomePopupAdLoader asks for the fund home's popup
        AtomicReference<ReqResult<ReqNetOpt>> holder = new AtomicReference<>();
        HomeRequests.requestPopupByKey(true, "9000000001", 2, holder::set);
        waitFor(200, () -> holder.get() != null);
        assertTrue(String.valueOf(holder.get().mErr), holder.get().isSuccess());
        // The user who holds funds gets a successful answer with no image, so no popup.
        assertNull(((AdLink) holder.get().mData).getImgUrl());

        AtomicReference<ReqResult<ReqNetOpt>> newcomer = new AtomicReference<>();
        HomeRequests.requestPopupByKey(true, "9000000002", 2, newcomer::set);
        waitFor(200, () -> newcomer.get() != null);
        AdLink ad = (AdLink) newcomer.get().mData;
        // The newcomer gets popup P002 with the newcomer image.
        assertEquals("P002", ad.getId());
        assertTrue(ad.getImgUrl(), ad.getImgUrl().endsWith("/img/popup/newcomer-600x800.png"));
    }

    @Test
    public void aDeclinedQuestionnaireIsNoLongerOffered() throws Exception {
        // as QuestionnaireManager asks (SimuRequests.getQuestionnaireContent) and SmUserQuestionnaireDlg declines
        HttpCaller caller = HttpCaller.getInstance();
        // syncRequest takes the key, the result class, three flags and a null, then alternating
        // parameter names and values.
        QuestionnaireContentBody before = (QuestionnaireContentBody) caller.syncRequest("SIMU_V724_USERQUESTIONNAIRECONTENT",
                QuestionnaireContentBody.class, false, false, false, null, "hboneNo", "9000000002").mData;
        assertEquals("Q01", before.getDataArray().get(0).getQuestionnaireId());
        // Pushing Q01 for this user is the decline, and the next content request offers nothing.
        assertTrue(caller.syncRequest("SIMU_V724_USERQUESTIONNAIREPUSH", CommonDto.class, false, false, false, null,
                "hboneNo", "9000000002", "questionnaireId", "Q01").isSuccess());
        QuestionnaireContentBody after = (QuestionnaireContentBody) caller.syncRequest("SIMU_V724_USERQUESTIONNAIRECONTENT",
                QuestionnaireContentBody.class, false, false, false, null, "hboneNo", "9000000002").mData;
        assertTrue(after.getDataArray().isEmpty());
    }

    @Test
    public void unreadMessagesAreThoseNewerThanTheAppHasSeenOfTheirType() throws Exception {
        // as MessageCenter asks for the newest unread messages (its request-bean list: type and newest time known)
        ReqResult<ReqNetOpt> all = HttpCaller.getInstance().syncRequest(MessageCenter.KEY_USER_MSG_SIZE, NewMsgInfo.class,
                false, false, false, null, "hboneNo", "9000000001", "msgTypes", "[]");
        assertEquals(2, ((NewMsgInfo) all.mData).getQueryUserMsgSizeDomainList().size());
        ReqResult<ReqNetOpt> newer = HttpCaller.getInstance().syncRequest(MessageCenter.KEY_USER_MSG_SIZE, NewMsgInfo.class,
                false, false, false, null, "hboneNo", "9000000001",
                "msgTypes", "[{\"msgType\":\"trade\",\"createDate\":\"2026-12-17 18:00:00\"}]");
        List<NewMsgBean> left = ((NewMsgInfo) newer.mData).getQueryUserMsgSizeDomainList();
        assertEquals(1, left.size());
        assertEquals("M003", left.get(0).getMsgResponse().getMessageId());
    }

    @Test
    public void pageViewOfTheAppsProductIsTakenAndLeavesTheStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Analytics is set up and reporting turned on before the page is queued; the page id
        // 391601 is what the collector and the store are checked for.
        AnalyticsConfig2.init(0, AnalyticsHelper.analyticsAppCode, "1.0");
        AnalyticsConfig.setReportEnabled(true);
        AnalyticsAgent.enqueuePage(app, new TagBuild("1", "000202", "391601", null), "fund", "FragFundDetails");

        Collector collector = StandInServer.routes().collector;
        // The collector records each event as a line of text; the test waits for the line that
        // carries this page id.
        waitFor(200, () -> collector.events.contains("pv 3002 391601"));
        assertTrue(collector.events.toString(), collector.events.contains("pv 3002 391601"));
        // taken: the SDK keeps nothing of it (a refused batch would be saved for a later try)
        Thread.sleep(300);
        AtomicReference<List<Event>> loaded = new AtomicReference<>();
        waitFor(200, () -> {
            try {
                loaded.set(new EventStore(app).loadEvents(InfoType.PAGE_VIEW_INFO));
            } catch (android.database.sqlite.SQLiteException busyWhileTheFlushThreadWorks) {
                // read again next round
            }
            return loaded.get() != null;
        });
        List<Event> stored = loaded.get();
        // An empty list passes; the check is only that no stored page view has pageid 391601.
        for (Event e : stored) {
            assertFalse("391601".equals(e.getSegmentation().get("pageid")));
        }
    }
}
