/*
 * Runs the request layer against a local HTTP server in the same process: each test registers one
 * canned reply on a path, makes one synchronous request and checks what the layer hands back.
 * Before every test, startServerAndRequestLayer points both the normal and the trade server URL at
 * that server and registers the protobuf, trade and Gson converters plus the security-expired
 * interceptor, so replies go through the layer's own parsers. The cipher keys are set through
 * static DesOpt calls, so they carry over from one test to the next.
 */
package com.evlavo.fund.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evlavo.fund.net.base.RetrofitHelper;
import com.evlavo.fund.net.entity.common.HeaderInfo;
import com.evlavo.fund.net.entity.common.SimpleDto;
import com.evlavo.fund.net.entity.common.normal.CommonDto;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.entity.proto.CommonProtos;
import com.evlavo.fund.net.http.HttpConfig;
import com.evlavo.fund.net.interaptor.SercurityExpiredInteraptor;
import com.evlavo.fund.net.parser.GsonConverterFactory;
import com.evlavo.fund.net.parser.ProtobufConverterFactory;
import com.evlavo.fund.net.parser.TradeConverterFactory;
import com.evlavo.fund.net.util.DesOpt;
import com.evlavo.h5.H5FileHelper;
import com.evlavo.h5.H5Options;
import com.evlavo.http.okhttp3.internal.cache.CacheMode;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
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

/** The request layer, set up as the app sets it up, reads each kind of reply its servers send. */
@RunWith(RobolectricTestRunner.class)
public class HttpCallerTest {

    /**
     * Created before every test and stopped after it; it answers only the paths that the test
     * registers through reply.
     */
    private HttpServer server;
    private String base;

    @Before
    public void startServerAndRequestLayer() throws Exception {
        // Port 0 lets the system pick a free port and backlog 0 takes the system default; base is
        // then built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        Application app = RuntimeEnvironment.getApplication();
        // Both the normal and the trade server URL point at base, and the public parameters start
        // empty.
        RetrofitHelper.getInstance().init(new HttpConfig.Builder(app)
                .setCacheFilePath(app.getCacheDir().getPath())
                .setDefaultNormalServerUrl(base)
                .setDefaultTdradeServerUrl(base)
                .setPublicParams(new HashMap<>())
                .setSharedPreferences(app.getSharedPreferences("test", 0))
                .addConvertFactory("TYPE_PROTOBUF", ProtobufConverterFactory.create())
                .addConvertFactory("TYPE_TRADE", TradeConverterFactory.create())
                .addConvertFactory("TYPE_GSON", GsonConverterFactory.create())
                .addInterceptor(new SercurityExpiredInteraptor())
                .build());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Answers every request on the path with status 200 and the given body. Passing body.length
     * gives a fixed-length reply; a zero-length body would instead be sent chunked, because
     * HttpServer reads 0 as an unknown length. Closing the stream ends the exchange.
     */
    private void reply(String path, byte[] body) {
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
    }

    @Test
    public void readsAProtobufReply() throws Exception {
        reply("/main/version.protobuf", CommonProtos.Common.newBuilder().setResponseCode("1")
                .setResponseContent("20240105").build().toByteArray());

        // The message class passed here is the type that mData comes back as, so the cast below
        // holds.
        ReqResult<ReqNetOpt> result = HttpCaller.getInstance().syncRequest(base + "/main/version.protobuf",
                CommonProtos.Common.class, false, false, false, CacheMode.ONLY_REQUEST_NETWORK);

        assertTrue(result.isSuccess());
        assertEquals("20240105", ((CommonProtos.Common) result.mData).getResponseContent());
    }

    @Test
    public void readsAJsonReply() throws Exception {
        reply("/main/notice.json", "{\"code\":\"0000\",\"desc\":\"ok\",\"body\":{\"title\":\"notice\"}}"
                .getBytes(StandardCharsets.UTF_8));

        ReqResult<ReqNetOpt> result = HttpCaller.getInstance().syncRequest(base + "/main/notice.json",
                CommonDto.class, false, false, false, CacheMode.ONLY_REQUEST_NETWORK);

        assertTrue(result.isSuccess());
        assertEquals("notice", new JSONObject(((CommonDto) result.mData).getbody()).getString("title"));
    }

    @Test
    public void readsAnEncipheredTradeReplyWithCode0000() throws Exception {
        // Token and key are set before entry and sign, so the envelope built here is enciphered
        // and signed with the same values that the layer uses to read it.
        DesOpt.setToken("token-1");
        DesOpt.setRsa("session-key");
        String content = "{\"header\":{\"responseCode\":\"0000\",\"contentCode\":\"0000\"},\"body\":{\"balance\":\"100.00\"}}";
        // In these tests contentType "2" carries the enciphered text and its signature under
        // content, while "1" carries header and body in plain form.
        reply("/trade/balance.htm", new JSONObject().put("contentType", "2").put("content", new JSONObject()
                .put("returnEncMsg", DesOpt.entry(content)).put("returnSignMsg", DesOpt.sign(content)))
                .toString().getBytes(StandardCharsets.UTF_8));

        // Unlike the plain replies, trade requests pass true as the second flag; mData is a
        // SimpleDto whose getbody() returns JSON text, read here with JSONObject.
        ReqResult<ReqNetOpt> result = HttpCaller.getInstance().syncRequest(base + "/trade/balance.htm",
                SimpleDto.class, false, true, false, CacheMode.ONLY_REQUEST_NETWORK);

        assertTrue(result.isSuccess());
        assertEquals("100.00", new JSONObject(((SimpleDto) result.mData).getbody()).getString("balance"));
    }

    @Test
    public void passesATradeErrorCodeToTheCaller() throws Exception {
        // This envelope is plain, so the test needs no cipher setup.
        reply("/trade/card.htm", ("{\"contentType\":\"1\",\"content\":{\"header\":{\"responseCode\":\"0000\","
                + "\"contentCode\":\"C001\",\"contentDesc\":\"no such card\"},\"body\":{}}}").getBytes(StandardCharsets.UTF_8));

        ReqResult<ReqNetOpt> result = HttpCaller.getInstance().syncRequest(base + "/trade/card.htm",
                SimpleDto.class, false, true, false, CacheMode.ONLY_REQUEST_NETWORK);

        // responseCode is 0000 but contentCode is C001, and the result still fails: the error's
        // message is the contentDesc and its extras are the parsed HeaderInfo.
        assertFalse(result.isSuccess());
        assertEquals("no such card", result.mErr.getMessage());
        assertEquals("C001", ((HeaderInfo) result.mErr.getExtras()).getContentCode());
    }

    @Test
    public void requestsACgiKeyAtTheHostThatTheDebugSettingNames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        H5FileHelper.getInstance().init(new H5Options.Builder(app).setDebug(true));
        // the loaded URL table is kept by the H5 helper, a singleton that an earlier test may have filled; it is
        // cleared after the setting is written, so a table that a background request loads meanwhile takes it too
        H5FileHelper.getInstance().getsF().edit().putString("main", base + "/").commit();
        H5FileHelper.getInstance().getDataMap().clear();
        reply("/main/MAIN_CONFIGPARAMS", "{\"code\":\"0000\",\"desc\":\"ok\",\"body\":{\"switch\":\"1\"}}"
                .getBytes(StandardCharsets.UTF_8));

        // Only a key is passed, not a URL; with the "main" setting pointing at base, the request
        // reaches base plus /main/MAIN_CONFIGPARAMS, the context registered above.
        ReqResult<ReqNetOpt> result = HttpCaller.getInstance().syncRequest("MAIN_CONFIGPARAMS",
                CommonDto.class, false, false, false, CacheMode.ONLY_REQUEST_NETWORK);

        assertTrue(result.isSuccess());
        // Everything from the first question mark on is dropped, so parameters that the layer
        // appends to the URL stay out of the comparison.
        assertEquals(base + "/main/MAIN_CONFIGPARAMS", result.getRequestUrl().replaceAll("\\?.*", ""));
    }
}
