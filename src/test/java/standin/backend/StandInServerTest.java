package standin.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.evlavo.fund.common.proto.SyncMarkedfundProto;
import com.evlavo.fund.main.model.HomeBanner;
import com.evlavo.fund.main.model.HomeHeadLines;
import com.evlavo.fund.net.parser.ProbobufResponseBodyConverter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.evlavo.fund.net.custom.TradeDataParser;
import com.evlavo.fund.net.entity.common.RespondExpress;
import com.evlavo.fund.net.util.DesOpt;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** The stand-in backend answers in the formats the app's parsers and generated classes read. */
@RunWith(RobolectricTestRunner.class)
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
        // fund tabs: only funds the user may buy (the growth tab is left empty and out), best return first
        JsonArray tabs = body.getAsJsonObject("tzfxb").getAsJsonArray("dataList");
        assertEquals(1, tabs.size());
        JsonObject best = tabs.get(0).getAsJsonObject().getAsJsonArray("dataList").get(0).getAsJsonObject();
        assertEquals("Harbour Bond A", best.get("name").getAsString());
        assertEquals("0.09%", best.get("incomeValue").getAsString());
        assertEquals("[\"banner1\",\"icon\",\"news\",\"dgrk\",\"banner2\",\"tzfxb\"]", body.get("mksx").toString());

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

    /** Sends the trade envelope as the app's CustomParams does: the parameters' JSON enciphered and signed. */
    private static Object[] postEncrypted(String path, Map<String, Object> params) throws Exception {
        params.put("requestId", DesOpt.getReqId() + "");
        String json = new Gson().toJson(params);
        return post(path, "tokenId=" + URLEncoder.encode(DesOpt.getToken(), "UTF-8")
                + "&encMsg=" + URLEncoder.encode(DesOpt.entry(json), "UTF-8")
                + "&signMsg=" + URLEncoder.encode(DesOpt.sign(json), "UTF-8"));
    }

    @Test
    public void encryptedTradeLoginWithAWrongPasswordGetsItsErrorCode() throws Exception {
        DesOpt.setToken("device-token-1");
        DesOpt.setRsa("");
        Map<String, Object> login = new HashMap<>();
        login.put("idType", "0");
        login.put("idNo", "110101199001011234");
        login.put("loginPwd", "nope1234");

        // no security key handed to this token yet: B004, on which the app fetches one
        RespondExpress expired = new TradeDataParser().parse(
                new String((byte[]) postEncrypted("trade/TRADE_LOGIN", new HashMap<>(login))[1], StandardCharsets.UTF_8));
        assertEquals("B004", expired.getHeader().getResponseCode());
        JsonObject key = json(post("key/getsercuritykey.htm", "tokenId=device-token-1"));
        DesOpt.setRsa(key.getAsJsonObject("content").get("body").getAsString());

        String reply = new String((byte[]) postEncrypted("trade/TRADE_LOGIN", new HashMap<>(login))[1], StandardCharsets.UTF_8);
        assertEquals("2", json(new Object[]{200, reply.getBytes(StandardCharsets.UTF_8)}).get("contentType").getAsString());
        RespondExpress wrong = new TradeDataParser().parse(reply);
        assertEquals("0000", wrong.getHeader().getResponseCode());
        assertEquals("C1002", wrong.getHeader().getContentCode());

        login.put("loginPwd", "abc12345");
        RespondExpress right = new TradeDataParser().parse(
                new String((byte[]) postEncrypted("trade/TRADE_LOGIN", login)[1], StandardCharsets.UTF_8));
        assertEquals("0000", right.getHeader().getContentCode());
        assertEquals("9000000001", ((JSONObject) right.getBody()).getString("hboneNo"));

        assertEquals(404, post("main/NO_SUCH_KEY", "")[0]);
    }
}
