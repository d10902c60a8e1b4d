package standin.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evlavo.fund.common.entity.AdvertInfo;
import com.evlavo.fund.common.entity.AdvertList;
import com.evlavo.fund.common.proto.SyncMarkedfundProto;
import com.evlavo.fund.delegate.IRepository;
import com.evlavo.fund.main.model.HomeBanner;
import com.evlavo.fund.main.model.HomeHeadLines;
import com.evlavo.fund.net.entity.common.normal.CommonDto;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.base.RetrofitHelper;
import com.evlavo.fund.net.entity.common.HeaderInfo;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.http.HttpConfig;
import com.evlavo.fund.net.interaptor.SercurityExpiredInteraptor;
import com.evlavo.fund.net.parser.GsonConverterFactory;
import com.evlavo.fund.net.parser.ProtobufConverterFactory;
import com.evlavo.fund.net.parser.TradeConverterFactory;
import com.evlavo.fund.net.util.DesOpt;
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

/** The app's own request layer (HttpCaller, its cgi_urls lookup, parsers and trade envelope) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StandInRequestLayerTest {

    private AutoCloseable backend;

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        H5FileHelper.getInstance().init(new H5Options.Builder(app).setDebug(true).setFilePath(app.getFilesDir().getPath()));
        backend = StandIn.startForApp();
        // This token differs from the one the account tests use; each file sets both DesOpt and
        // the public parameters to its own.
        DesOpt.setToken("device-token-2");
        DesOpt.setRsa("");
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
        // the first set-up of the request layer in this process stays: its public parameters carry this token
        RetrofitHelper.getInstance().getPublicParams().put("token", "device-token-2");
        // This is the last step, taken after the token is in the public parameters.
        StandIn.pointApp();
    }

    @After
    public void stop() throws Exception {
        backend.close();
    }

    @Test
    public void homeFeedRequestReturnsTheSectionsBuiltFromTheDataFile() throws Exception {
        ReqResult<ReqNetOpt> result = HttpCaller.getInstance().syncRequest("MAIN_V716Z_HOMEPAGEFUND", CommonDto.class,
                true, false, false, null, "riskLevel", "", "hboneNo", "9000000001");
        assertTrue(String.valueOf(result.mErr), result.isSuccess());
        // the body as the app's Gson path reads each section (HomeFund is not in the build yet)
        JsonObject feed = JsonParser.parseString(((CommonDto) result.mData).getbody()).getAsJsonObject();
        Gson gson = new Gson();
        assertEquals(1, gson.fromJson(feed.get("banner1"), HomeBanner.class).dataList.size());
        assertEquals("Index funds see inflows", gson.fromJson(feed.get("news"), HomeHeadLines.class).dataList.get(0).title);
        // The tzfxb section is read as raw JSON: the first item's own dataList holds the first
        // fund, whose name is checked.
        assertEquals("Harbour Bond A", feed.getAsJsonObject("tzfxb").getAsJsonArray("dataList").get(0).getAsJsonObject()
                .getAsJsonArray("dataList").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void splashAdIsTheRunningAdOfTheNearestSizeThatTheSplashKeeps() throws Exception {
        // as GmServiceDelegate asks for it on a 720-wide screen
        ReqResult<ReqNetOpt> result = HttpCaller.getInstance().syncRequest("MAIN_AD_BANNERLIST", AdvertList.class,
                false, false, false, null, "imageWidth", "720", "imageHeight", "1280", "key", "zsjj-startup");
        assertTrue(String.valueOf(result.mErr), result.isSuccess());
        List<AdvertInfo> ads = ((AdvertList) result.mData).getResultList();
        assertEquals(1, ads.size());
        // getValidityAd picks from the list the ad the splash keeps, and its picture must be the
        // 720x1280 one.
        AdvertInfo shown = new IRepository.RepositoryImpl().getValidityAd(0, ads);
        assertTrue(shown.getPicUrl(), shown.getPicUrl().endsWith("/img/ad/start-720x1280.png"));
    }

    @Test
    public void announcementCheckAtTheAddressTheCodeNamesIsAnsweredByTheStandIn() throws Exception {
        // as AtyEntry.checkAnnouncement sends it (FundApi.requestByUrl: no target type, read as text)
        ReqResult<ReqNetOpt> result = HttpCaller.getInstance().syncRequest(
                "https://www.fundhost.example/appswitch/announce_check.html", null, false, false, false, null);
        assertTrue(String.valueOf(result.mErr), result.isSuccess());
        assertEquals("{\"announce\":false}", result.mData.toString().trim());
        assertTrue(StandInServer.log().toString(), StandInServer.log().stream()
                .anyMatch(line -> line.startsWith("GET /appswitch/announce_check.html ")));
    }

    @Test
    public void protobufRepliesAreTheAppsGeneratedMessagesAndUnknownKeysFail() throws Exception {
        ReqResult<ReqNetOpt> result = HttpCaller.getInstance().syncRequest("MAIN_SYNCMARKEDFUND",
                SyncMarkedfundProto.SyncMarkedfundProtoInfo.class, true, false, false, null);
        assertTrue(String.valueOf(result.mErr), result.isSuccess());
        SyncMarkedfundProto.SyncMarkedfundProtoInfo marks = (SyncMarkedfundProto.SyncMarkedfundProtoInfo) result.mData;
        assertEquals("0000", marks.getCommon().getResponseCode());
        assertEquals(2, marks.getDataArrayCount());
        assertEquals("000101", marks.getDataArray(0).getFundCode());

        // A key the lookup does not have makes the request fail.
        assertFalse(HttpCaller.getInstance().syncRequest("MAIN_NO_SUCH_KEY", CommonDto.class, true, false, false, null)
                .isSuccess());
    }

    @Test
    public void tradeLoginWithAWrongPasswordReachesTheCallerAsItsErrorCode() throws Exception {
        // encrypted: the first try is refused for want of a security key, which the app fetches and retries with
        ReqResult<ReqNetOpt> result = HttpCaller.getInstance().syncRequest("TRADE_LOGIN", null, true, true, true, null,
                "idType", "0", "idNo", "110101199001011237", "loginPwd", "nope1234");
        assertFalse(result.isSuccess());
        HeaderInfo header = (HeaderInfo) result.mErr.getExtras();
        assertEquals("C1002", header.getContentCode());
        assertEquals("登录密码错误", result.mErr.getMessage());
    }
}
