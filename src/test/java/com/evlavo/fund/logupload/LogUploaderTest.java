package com.evlavo.fund.logupload;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.evlavo.fund.net.base.RetrofitHelper;
import com.evlavo.fund.net.http.HttpConfig;
import com.evlavo.fund.net.parser.GsonConverterFactory;
import com.evlavo.fund.net.parser.ProtobufConverterFactory;
import com.evlavo.fund.net.parser.TradeConverterFactory;
import com.evlavo.h5.H5FileHelper;
import com.evlavo.h5.H5Options;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/** The server's collection switch turns the performance upload on or leaves it off. */
@RunWith(RobolectricTestRunner.class)
public class LogUploaderTest {

    private HttpServer server;
    private String collection = "1";

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/main/startupreloadinfo.json", exchange -> {
            byte[] body = ("{\"code\":\"0000\",\"desc\":\"ok\",\"body\":{\"isCollection\":\"" + collection + "\"}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Application app = RuntimeEnvironment.getApplication();
        H5FileHelper.getInstance().init(new H5Options.Builder(app));
        RetrofitHelper.getInstance().init(new HttpConfig.Builder(app)
                .setCacheFilePath(app.getCacheDir().getPath())
                .setDefaultNormalServerUrl(base)
                .setDefaultTdradeServerUrl(base)
                .setPublicParams(new HashMap<>())
                .setSharedPreferences(app.getSharedPreferences("test", 0))
                .addConvertFactory("TYPE_PROTOBUF", ProtobufConverterFactory.create())
                .addConvertFactory("TYPE_TRADE", TradeConverterFactory.create())
                .addConvertFactory("TYPE_GSON", GsonConverterFactory.create())
                .build());
    }

    @After
    public void stop() {
        LogUploader.stopFlush();
        server.stop(0);
    }

    /** Asks the server, starting from the other state, and waits for the reply to set it. */
    private void checkFrom(boolean before) throws InterruptedException {
        LogUploader.isCollecting = before;
        LogUploader.checkCollectionAndUpload("13800000000", "hbone");
        for (int i = 0; i < 100 && LogUploader.isCollecting == before; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void collectsOnlyWhenTheServerSwitchesItOn() throws Exception {
        checkFrom(false);
        assertTrue(LogUploader.isCollecting);

        collection = "0";
        checkFrom(true);
        assertFalse(LogUploader.isCollecting);
    }
}
