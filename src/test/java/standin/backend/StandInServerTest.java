package standin.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.evlavo.fund.common.proto.SyncMarkedfundProto;
import com.evlavo.fund.main.model.HomeBanner;
import com.evlavo.fund.main.model.HomeHeadLines;
import com.evlavo.fund.net.parser.ProbobufResponseBodyConverter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The stand-in backend answers in the formats the app's parsers and generated classes read. */
public class StandInServerTest {

    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        base = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    /** Posts a form as the app's CustomParams.urlPost does; returns {status, body bytes}. */
    private static Object[] post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        int status = c.getResponseCode();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            if (in != null) {
                in.transferTo(body);
            }
        }
        return new Object[]{status, body.toByteArray()};
    }

    private static JsonObject json(Object[] reply) {
        return JsonParser.parseString(new String((byte[]) reply[1], StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void homeFeedIsBuiltFromTheDataFileForTheUsersRiskLevel() throws Exception {
        JsonObject reply = json(post("main/MAIN_V716Z_HOMEPAGEFUND", "riskLevel=&hboneNo=9000000001&version=7.9.0"));
        assertEquals("0000", reply.get("code").getAsString());
        JsonObject body = reply.getAsJsonObject("body");
        Gson gson = new Gson();
        // risk level 3: the risk-4 banner and the expired one stay out
        HomeBanner banners = gson.fromJson(body.get("banner1"), HomeBanner.class);
        assertEquals(1, banners.dataList.size());
        assertEquals("New year plan", banners.dataList.get(0).title);
        // the newest three headlines, newest first
        HomeHeadLines news = gson.fromJson(body.get("news"), HomeHeadLines.class);
        assertEquals(3, news.dataList.size());
        assertEquals("Index funds see inflows", news.dataList.get(0).title);
        assertEquals("[\"banner1\",\"icon\",\"news\",\"dgrk\",\"banner2\"]", body.get("mksx").toString());

        JsonObject unknownUser = json(post("main/MAIN_V716Z_HOMEPAGEFUND", "hboneNo=1"));
        assertEquals("1002", unknownUser.get("code").getAsString());
        assertFalse(unknownUser.has("body"));
    }

    @Test
    public void markedFundsParseWithTheAppsProtobufConverter() throws Exception {
        byte[] bytes = (byte[]) post("main/MAIN_SYNCMARKEDFUND", "version=7.9.0")[1];
        SyncMarkedfundProto.SyncMarkedfundProtoInfo info =
                new ProbobufResponseBodyConverter<SyncMarkedfundProto.SyncMarkedfundProtoInfo>(
                        SyncMarkedfundProto.SyncMarkedfundProtoInfo.class).convert(new ByteArrayInputStream(bytes));
        assertEquals("0000", info.getCommon().getResponseCode());
        assertEquals(2, info.getDataArrayCount());
        assertEquals("000101", info.getDataArray(0).getFundCode());
        assertEquals("16", info.getDataArray(1).getHeight());
    }

    @Test
    public void tradeLoginChecksThePasswordAndUnknownKeysAreRefused() throws Exception {
        JsonObject wrong = json(post("trade/TRADE_LOGIN", "idType=0&idNo=110101199001011234&loginPwd=nope1234"));
        assertEquals("1", wrong.get("contentType").getAsString());
        JsonObject header = wrong.getAsJsonObject("content").getAsJsonObject("header");
        assertEquals("0000", header.get("responseCode").getAsString());
        assertEquals("C1002", header.get("contentCode").getAsString());

        JsonObject right = json(post("trade/TRADE_LOGIN", "idType=0&idNo=110101199001011234&loginPwd=abc12345"));
        assertEquals("0000", right.getAsJsonObject("content").getAsJsonObject("header").get("contentCode").getAsString());
        assertEquals("9000000001", right.getAsJsonObject("content").getAsJsonObject("body").get("hboneNo").getAsString());

        assertEquals(404, post("main/NO_SUCH_KEY", "")[0]);
    }
}
