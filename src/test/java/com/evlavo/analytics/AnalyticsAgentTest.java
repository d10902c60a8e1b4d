package com.evlavo.analytics;

import static com.evlavo.fund.TradePages.logSince;
import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evlavo.analytics.bean.TagBuild;
import com.evlavo.fund.net.base.RetrofitHelper;
import com.evlavo.fund.net.http.HttpConfig;
import com.evlavo.fund.net.parser.GsonConverterFactory;
import com.evlavo.fund.net.interaptor.SercurityExpiredInteraptor;
import com.evlavo.fund.net.parser.ProtobufConverterFactory;
import com.evlavo.fund.net.parser.TradeConverterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import standin.backend.StandIn;
import standin.backend.StandInServer;

/** A page view recorded through AnalyticsAgent is flushed to the report server and, when that fails, kept in the store. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsAgentTest {

    private AutoCloseable backend;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        backend = StandIn.startForApp();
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
        StandIn.pointApp();
        // a product that the report server does not know: it refuses the batch
        AnalyticsConfig2.init(0, "3999", "1.0");
        AnalyticsConfig.setReportEnabled(true);
        // the SDK's store is one database for the process: no page views that earlier tests' pages could not send
        new EventStore(app).clearAll();
    }

    @After
    public void stop() throws Exception {
        backend.close();
    }

    @Test
    public void pageViewIsSentAndKeptInTheStoreWhenTheServerRefusesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the stand-in's log holds the earlier tests' requests too: this test's flush is one after this index
        int before = StandInServer.log().size();
        AnalyticsAgent.enqueuePage(app, new TagBuild("1", "000001", "391600", null), "fund", "FragFundDetails");

        // the store is read only once the flush has been refused, so that the test does not open and close the
        // SDK's connection while its flush thread works on it
        waitFor(200, () -> logSince(before).contains("uac/appha.do"));
        AtomicReference<List<Event>> loaded = new AtomicReference<>();
        waitFor(200, () -> {
            try {
                loaded.set(new EventStore(app).loadEvents(InfoType.PAGE_VIEW_INFO));
            } catch (android.database.sqlite.SQLiteException busyWhileTheFlushThreadSaves) {
                loaded.set(null);
            }
            return loaded.get() != null && !loaded.get().isEmpty();
        });
        List<Event> stored = loaded.get();
        assertEquals(1, stored.size());
        assertEquals("391600", stored.get(0).getSegmentation().get("pageid"));
        assertEquals("000001", stored.get(0).getSegmentation().get("fid"));
        assertEquals("3999", stored.get(0).getSegmentation().get("proid"));
        assertTrue(logSince(before), logSince(before).contains("uac/appha.do"));
    }

    @Test
    public void storedPageViewsSentOnATimerTickLeaveTheStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventStore store = new EventStore(app);
        HashMap<String, String> view = new HashMap<>();
        view.put("proid", "3002");
        view.put("guid", "guid-1");
        view.put("uid", "1001");
        view.put("pageid", "391600");
        view.put("plevel", "2");
        view.put("tag", "fund");
        view.put("url", "FragFundDetails");
        long now = System.currentTimeMillis();
        store.saveEvents(Arrays.asList(new Event(view, now - 2), new Event(view, now - 1)), InfoType.PAGE_VIEW_INFO);
        int before = StandInServer.log().size();

        new InfoBuffer(store).onTimerTick();

        // the store is read only once the send has been answered and its callback has had time to run
        waitFor(200, () -> logSince(before).contains("uac/appha.do"));
        waitFor(10, () -> false);
        assertEquals(0, store.loadEvents(InfoType.PAGE_VIEW_INFO).size());
    }

    @Test
    public void activeBatchOfTwoReportsItsResultOnce() {
        AtomicInteger results = new AtomicInteger();
        List<ReportItem2> batch = Arrays.asList(new ReportItem2(new HashMap<>(), 1L), new ReportItem2(new HashMap<>(), 2L));
        new ReportTask(EventType.ACTIVE_INFO, batch, new BatchCallback() {
            @Override
            public void onSuccess(List<ReportItem2> sentReports) {
                results.incrementAndGet();
            }

            @Override
            public void onError() {
                results.incrementAndGet();
            }
        }).run();
        assertEquals(1, results.get());
    }
}
