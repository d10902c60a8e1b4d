/*
 * The stand-in backend's endpoints (stands for the app's servers' logic): each endpoint key computes its answer
 * from data.json and from the call's parameters. An unknown key gets 404; a wrong or missing parameter gets the
 * failure code of the endpoint's format. This part serves the start and the first tab: the cgi_urls and host
 * distribution, config parameters and grey features, the announcement check, server time, the market indices,
 * the splash ad and banners, the marked funds, the home feed and its adviser section, the failure reports, and on
 * the trade side the security key, the H5 package check, the login and the first-trade check; the data file's pictures
 * (/img/) and the icons of its banks (/images/bank/icon/<code>.png) as plain pictures. The account paths are
 * in AccountRoutes, the start-up popups, questionnaires, notices and the school's home in HomeRoutes, the message
 * centre in MessageRoutes, the mine tab's asset summary in AssetRoutes and its other start requests in MineRoutes, the watchlist in FavoriteRoutes, the private-fund tab's home in SimuRoutes, the analytics batches and trace page in Collector. Later parts add the endpoints of their
 * own jobs here or in a class of their own, registered below.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Routes {

    interface Endpoint {
        Reply answer(Call call) throws Exception;
    }

    final JsonObject data;
    private final File cgiUrlsAsset;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    String baseUrl;
    /** The analytics and trace collector, which keeps the events it accepted. */
    Collector collector;
    /** The times each article (contentId) was read, counted by the read request and shown by the article lists. */
    final Map<String, Integer> articleReads = new java.util.concurrent.ConcurrentHashMap<>();
    /** The users who like (operType "1") or vote against ("3") each object, by operType and objectCode. */
    final Map<String, java.util.Set<String>> likes = new java.util.concurrent.ConcurrentHashMap<>();
    /** The users' settings (MEMBER_V716Z_SAVEUSERDATA): hboneNo, then dataType to its data. */
    final Map<String, Map<String, String>> settings = new java.util.concurrent.ConcurrentHashMap<>();
    /** The SMS codes sent, by mobile: the code and until when (ms) it holds (sendCode, codeHolds). */
    final Map<String, Object[]> smsCodes = new HashMap<>();
    /** The college's subscriptions (columns and audio albums), which other pages show. */
    CollegeRoutes college;
    /** The other-channel assets the users entered, which the allocation check counts. */
    ExternalAssetRoutes externalAssets;

    Routes(JsonObject data, File cgiUrlsAsset) {
        this.data = data;
        this.cgiUrlsAsset = cgiUrlsAsset;
        endpoints.put("MAIN_CGIURLSCONFIG", this::cgiUrls);
        endpoints.put("cgiurlsconfig", this::cgiUrls);
        endpoints.put("MAIN_HOSTDISTRIBUTION", this::hostDistribution);
        endpoints.put("apppackage", this::appPackage);
        endpoints.put("MAIN_CONFIGPARAMS", this::configParams);
        endpoints.put("configparams", this::configParams);
        endpoints.put("getFeatureLists", this::grayFeatures);
        endpoints.put("announce_check", this::announceCheck);
        endpoints.put("report", this::report);
        endpoints.put("data", this::userDiagnosis);
        endpoints.put("queryupdate", this::h5Update);
        endpoints.put("FUND_VALUATIONTIME", this::valuationTime);
        endpoints.put("FUND_V645Z_INDEXLIVEMARKETDATA", this::marketIndices);
        endpoints.put("MAIN_AD_BANNERLIST", this::adverts);
        endpoints.put("MAIN_SYNCMARKEDFUND", this::markedFunds);
        endpoints.put("MAIN_V716Z_HOMEPAGEFUND", this::homePageFund);
        endpoints.put("MAIN_V716Z_DGRK", this::advisers);
        endpoints.put("TRADE_LOGIN", this::tradeLogin);
        endpoints.put("currentfirsttrade", this::currentFirstTrade);
        endpoints.put("getsercuritykey", this::securityKey);
        endpoints.put("xingebind55", this::pushBind);
        new AccountRoutes(this).register(endpoints);
        new HomeRoutes(this).register(endpoints);
        new Collector(this).register(endpoints);
        new MessageRoutes(this).register(endpoints);
        new AssetRoutes(this).register(endpoints);
        new MineRoutes(this).register(endpoints);
        new FavoriteRoutes(this).register(endpoints);
        new SimuRoutes(this).register(endpoints);
        SimuArchiveRoutes simuArchive = new SimuArchiveRoutes(this);
        simuArchive.register(endpoints);
        SimuAnalysisRoutes simuAnalysis = new SimuAnalysisRoutes(this, simuArchive);
        simuAnalysis.register(endpoints);
        SimuManagerRoutes simuManager = new SimuManagerRoutes(this, simuArchive);
        simuManager.register(endpoints);
        new SimuPkRoutes(this, simuArchive, simuAnalysis).register(endpoints);
        new SimuGroupRoutes(this, simuArchive).register(endpoints);
        new SimuListRoutes(this, simuArchive, simuAnalysis).register(endpoints);
        externalAssets = new ExternalAssetRoutes(this);
        externalAssets.register(endpoints);
        college = new CollegeRoutes(this);
        college.register(endpoints);
        new StsyRoutes(this).register(endpoints);
        new UserCalendarRoutes(this).register(endpoints);
        new SettingRoutes().register(endpoints);
        new CardRoutes(this).register(endpoints);
        new OptionalRoutes(this).register(endpoints);
        new ArchiveRoutes(this).register(endpoints);
        new ArchiveDetailsRoutes(this).register(endpoints);
        new RecommendRoutes(this).register(endpoints);
        new HoldRoutes(this).register(endpoints);
        new PlanRoutes(this).register(endpoints);
        new FixedRoutes(this).register(endpoints);
        new SchedulePlanRoutes(this).register(endpoints);
        new NewFundRoutes(this).register(endpoints);
        new IndexValuationRoutes(this).register(endpoints);
        new ValuationRoutes(this).register(endpoints);
        new RankingRoutes(this).register(endpoints);
        new GmRankRoutes(this).register(endpoints);
        new MiscRoutes(this).register(endpoints);
        new PropertyRoutes(this).register(endpoints);
        new CalcRoutes(this).register(endpoints);
        new DiscoverRoutes(this).register(endpoints);
        new SelectRoutes(this).register(endpoints);
        new HoldDetailRoutes(this).register(endpoints);
        new SearchRoutes(this).register(endpoints);
        new ChooseRoutes(this).register(endpoints);
        new ThemeRoutes(this).register(endpoints);
        new ColumnRoutes(this).register(endpoints);
        new WatchRoutes(this).register(endpoints);
        new StrategyRoutes(this).register(endpoints);
        new SmFavoriteRoutes(this).register(endpoints);
        new RiskRoutes(this).register(endpoints);
        new PasswordRoutes(this).register(endpoints);
        new ProfileRoutes(this).register(endpoints);
        new OpeningRoutes(this).register(endpoints);
        new RecommendFundRoutes(this).register(endpoints);
        new ArchiveChartRoutes(this).register(endpoints);
        new TradeRoutes(this).register(endpoints);
        new BatchBuyRoutes(this).register(endpoints);
        new WebRoutes(this, cgiUrlsAsset.getParentFile()).register(endpoints);
        new LiveSdkRoutes(this).register(endpoints);
        new SimuContentRoutes(this).register(endpoints);
        new SimuPeopleRoutes(this, simuManager).register(endpoints);
        new SimuServiceRoutes(this).register(endpoints);
        new AuthCodeRoutes(this).register(endpoints);
        new HotSaleRoutes(this).register(endpoints);
        new CommentRoutes(this).register(endpoints);
        new CourseRoutes(this).register(endpoints);
        new PropertyAnalysisRoutes(this).register(endpoints);
        new RobotHoldRoutes(this).register(endpoints);
        new CouponRoutes(this).register(endpoints);
        new AssetCertRoutes(this).register(endpoints);
        new CardAuthRoutes(this).register(endpoints);
        new BankMobileRoutes(this).register(endpoints);
        new RobotRoutes(this).register(endpoints);
    }

    /**
     * An encrypted call whose envelope does not open is refused with B003 (security check failed); one from a
     * token that was handed no security key yet, with B004 (key expired), on which the app fetches its key
     * (getsercuritykey) and sends the call again.
     */
    Reply answer(Call call) throws Exception {
        if (call.path.startsWith("/img/")) {
            return Reply.image(call.path);
        }
        if (call.path.startsWith("/images/bank/icon/")) {
            // a bank's icon (the key is its code): a plain picture for each bank of data.json
            return find(data.getAsJsonArray("banks"), "code", call.key) == null
                    ? Reply.status(404, "no bank " + call.key) : Reply.image(call.path);
        }
        Endpoint e = endpoints.get(call.path.startsWith("/video/") ? "video" : call.key);
        if (e == null) {
            return Reply.status(404, "unknown endpoint " + call.key);
        }
        if (call.badEnvelope) {
            return Reply.trade(call, "B003", "B003", "安全验证失败", null);
        }
        if (call.encrypted && !Cipher.issued(call.get("tokenId")) && !call.key.equals("getsercuritykey")) {
            call.sealReply = false;
            return Reply.trade(call, "B004", "B004", "安全验证失败(密钥过期)", null);
        }
        return e.answer(call);
    }

    JsonObject cgiUrls() throws IOException {
        return StandInServer.readJson(cgiUrlsAsset);
    }

    // ---- config and host distribution

    /** The URL table, with every host pointed at this server; nothing when the app's copy is as new (startDate). */
    private Reply cgiUrls(Call call) throws IOException {
        String type = call.get("type");
        if (!type.equals("com") && !type.equals("qa")) {
            return Reply.normal("1001", "参数错误: type", null);
        }
        String newest = data.getAsJsonObject("app").get("cgiNewestTime").getAsString();
        if (!call.get("startDate").isEmpty() && call.get("startDate").compareTo(newest) >= 0) {
            return Reply.normal(Reply.OK, "成功", new JsonPrimitive(""));
        }
        JsonObject table = cgiUrls();
        JsonObject hosts = table.getAsJsonObject("global").getAsJsonObject("host");
        for (String key : new ArrayList<>(hosts.keySet())) {
            hosts.addProperty(key, baseUrl);
        }
        table.addProperty("newestTime", newest);
        return Reply.normal(Reply.OK, "成功", table);
    }

    /**
     * Whether the app's version (public parameter "version") must ("1"), may ("0") or need not ("2") update, and the
     * address of the update's package.
     */
    private Reply hostDistribution(Call call) throws Exception {
        JsonObject app = data.getAsJsonObject("app");
        String version = call.get("version");
        if (version.isEmpty()) {
            return Reply.proto(wrap(Reply.common("1001", "参数错误: version")), HOST_DISTRIBUTION);
        }
        String need = compareVersions(version, app.get("forceBelow").getAsString()) < 0 ? "1"
                : compareVersions(version, app.get("latestVersion").getAsString()) < 0 ? "0" : "2";
        JsonObject o = wrap(Reply.common(Reply.OK, ""));
        o.addProperty("versionNeedUpdate", need);
        // data.json's address, else (empty) this server's own package of the latest version
        String url = app.get("updateUrl").getAsString();
        o.addProperty("updateUrl", url.isEmpty()
                ? baseUrl + "app/apppackage.apk?pkgVersion=" + app.get("latestVersion").getAsString() : url);
        o.addProperty("updateDesc", app.get("updateDesc").getAsString());
        o.addProperty("serverTime", System.currentTimeMillis());
        return Reply.proto(o, HOST_DISTRIBUTION);
    }

    /** The app's package of the latest version (a zip naming its version in assets/version); another version is 404. */
    private Reply appPackage(Call call) throws IOException {
        String version = data.getAsJsonObject("app").get("latestVersion").getAsString();
        if (!call.get("pkgVersion").equals(version)) {
            return Reply.status(404, "no package " + call.get("pkgVersion"));
        }
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("assets/version"));
            zip.write(version.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return Reply.bytes("application/vnd.android.package-archive", bytes.toByteArray());
    }

    private static final String[] HOST_DISTRIBUTION = {
            "com.evlavo.fund.base.proto.HostDistributionProtos$HostDistribution",
            "com.evlavo.wireless.entity.protobuf.HostDistributionProtos$HostDistribution"};

    private Reply configParams(Call call) throws Exception {
        JsonObject o = wrap(Reply.common(Reply.OK, ""));
        o.add("dataArray", data.getAsJsonArray("configParams"));
        return Reply.proto(o, "com.evlavo.fund.common.proto.ConfigParamsProto$ConfigParamsProtoInfo");
    }

    /** The grey-release switches, a plain JSON list; the client's tokenId is required. */
    private Reply grayFeatures(Call call) {
        if (call.get("tokenId").isEmpty()) {
            return Reply.status(400, "tokenId is required");
        }
        return Reply.json(data.getAsJsonArray("grayFeatures"));
    }

    /** {"announce": true} while an announcement's date window holds today. */
    private Reply announceCheck(Call call) {
        boolean on = false;
        for (JsonElement a : data.getAsJsonArray("announcements")) {
            on |= inWindow(a.getAsJsonObject(), today());
        }
        JsonObject o = new JsonObject();
        o.addProperty("announce", on);
        return Reply.json(o);
    }

    /**
     * The failure reports, kept in order: a failed request (HttpLogger: url, msg, code) or an error of a part of the
     * app (UploadRequests.reportError: testModule, errMsg, errCode); a report names what failed and its message.
     */
    final List<String> reports = new ArrayList<>();

    private Reply report(Call call) {
        String what = call.get("url").isEmpty() ? call.get("testModule") : call.get("url");
        String msg = call.get("msg").isEmpty() ? call.get("errMsg") : call.get("msg");
        if (what.isEmpty() || msg.isEmpty()) {
            return Reply.normal("1001", "参数错误: url/testModule, msg/errMsg", null);
        }
        synchronized (reports) {
            reports.add(what + " " + call.get("code") + call.get("errCode") + ": " + msg);
        }
        return Reply.normal(Reply.OK, "成功", null);
    }

    /**
     * A user's diagnosis upload (UploadRequests.requestUserDiagnosis, posted to main/user/userdiagnosis/data.protobuf,
     * whose key is "data"), kept with the failure reports as "diagnosis" and its data; answered as a
     * CommonProtos.Common, "1" taken; "0" when it has no data or its dataBytes is no number.
     */
    private Reply userDiagnosis(Call call) throws Exception {
        String[] common = {"com.evlavo.fund.net.entity.proto.CommonProtos$Common"};
        if (call.get("diagnosisdata").isEmpty() || !call.get("dataBytes").matches("\\d+")) {
            return Reply.proto(Reply.common("0", "参数错误: diagnosisdata/dataBytes"), common);
        }
        synchronized (reports) {
            reports.add("diagnosis " + call.get("hboneNo") + ": " + call.get("diagnosisdata"));
        }
        return Reply.proto(Reply.common("1", ""), common);
    }

    /**
     * The H5 package check (H5UpdateInfo, trade envelope): an update ("1", with the package's address) when the
     * version sent (h5version) is older than the data file's; "last" (no package installed yet) and a version as new get none ("0").
     */
    private Reply h5Update(Call call) throws Exception {
        String version = call.get("h5version");
        if (version.isEmpty()) {
            return Reply.trade(call, Reply.OK, "C0001", "参数错误: h5version", null);
        }
        String newest = data.getAsJsonObject("h5").get("version").getAsString();
        boolean older = version.matches("\\d+(\\.\\d+)*") && compareVersions(version, newest) < 0;
        JsonObject body = new JsonObject();
        body.addProperty("needUpdate", older ? "1" : "0");
        body.addProperty("newVersionNum", newest);
        if (older) {
            body.addProperty("pkgUrl", baseUrl + "h5/h5package.zip?pkgVersion=" + newest);
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** The server's time (ms) and whether today is a trade day (a weekday that is not a holiday). */
    private Reply valuationTime(Call call) throws Exception {
        Calendar c = Calendar.getInstance();
        JsonObject o = wrap(Reply.common(Reply.OK, ""));
        o.addProperty("now", String.valueOf(c.getTimeInMillis()));
        o.addProperty("isTradeDay", isTradeDay(c) ? "1" : "0");
        return Reply.proto(o, "com.evlavo.fund.base.proto.FundValuationTimeProto$FundValuationTimeProtoInfo",
                "com.evlavo.wireless.entity.protobuf.FundValuationTimeProto$FundValuationTimeProtoInfo");
    }

    /** A weekday that is not one of the data file's holidays. */
    private boolean isTradeDay(Calendar c) {
        int dow = c.get(Calendar.DAY_OF_WEEK);
        return dow != Calendar.SATURDAY && dow != Calendar.SUNDAY
                && !data.getAsJsonArray("holidays").contains(new JsonPrimitive(today()));
    }

    /**
     * The market indices (NewStockInf): each index's last close (zxjg), its change on the close before (zdz) and the
     * change rate in percent (zdbl); ks whether the market is open now (a trade day, 9:30-11:30 or 13:00-15:00).
     */
    private Reply marketIndices(Call call) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("indices")) {
            JsonObject index = e.getAsJsonObject();
            JsonArray close = index.getAsJsonArray("close");
            double last = close.get(close.size() - 1).getAsJsonArray().get(1).getAsDouble();
            double before = close.get(close.size() - 2).getAsJsonArray().get(1).getAsDouble();
            JsonObject row = new JsonObject();
            row.addProperty("zsmc", index.get("name").getAsString());
            row.addProperty("zxjg", String.format(Locale.ROOT, "%.2f", last));
            row.addProperty("zdz", String.format(Locale.ROOT, "%.2f", last - before));
            row.addProperty("zdbl", String.format(Locale.ROOT, "%.2f", (last / before - 1) * 100));
            rows.add(row);
        }
        Calendar c = Calendar.getInstance();
        int minute = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        JsonObject body = new JsonObject();
        body.add("dataList", rows);
        body.addProperty("ks", isTradeDay(c) && (minute >= 570 && minute < 690 || minute >= 780 && minute < 900));
        return Reply.normal(Reply.OK, "成功", body);
    }

    // ---- ads, marks and the home feed

    /**
     * The ads of a position (key: "zsjj-startup" for the splash, "zsjj-banner", ...) running today, as AdvertList's
     * resultList of AdvertInfo: each ad's picture of the size nearest the one asked (imageWidth x imageHeight),
     * title2 its end time ("yyyy-MM-dd HH:mm:ss", which the splash checks).
     */
    private Reply adverts(Call call) {
        String position = call.get("key");
        int width;
        int height;
        try {
            width = Integer.parseInt(call.get("imageWidth"));
            height = Integer.parseInt(call.get("imageHeight"));
        } catch (NumberFormatException e) {
            return Reply.normal("1001", "参数错误: imageWidth/imageHeight", null);
        }
        if (position.isEmpty()) {
            return Reply.normal("1001", "参数错误: key", null);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("adverts")) {
            JsonObject ad = e.getAsJsonObject();
            if (!ad.get("position").getAsString().equals(position) || !inWindow(ad, today())) {
                continue;
            }
            String picture = null;
            long best = Long.MAX_VALUE;
            for (Map.Entry<String, JsonElement> image : ad.getAsJsonObject("images").entrySet()) {
                String[] wh = image.getKey().split("x");
                long off = Math.abs(Long.parseLong(wh[0]) - width) + Math.abs(Long.parseLong(wh[1]) - height);
                if (off < best) {
                    best = off;
                    picture = image.getValue().getAsString();
                }
            }
            JsonObject a = pick(ad, "title", "urlLink");
            a.addProperty("title2", ad.get("to").getAsString().replaceFirst("(\\d{4})(\\d{2})(\\d{2})", "$1-$2-$3")
                    + " 23:59:59");
            a.addProperty("picUrl", picture);
            list.add(a);
        }
        JsonObject body = new JsonObject();
        body.add("resultList", list);
        return Reply.normal(Reply.OK, "成功", images(body));
    }

    /** The corner marks of the funds that carry one. */
    private Reply markedFunds(Call call) throws Exception {
        JsonArray marks = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("funds")) {
            JsonObject f = e.getAsJsonObject();
            if (f.has("mark")) {
                JsonObject m = f.getAsJsonObject("mark").deepCopy();
                m.addProperty("fundCode", f.get("code").getAsString());
                marks.add(m);
            }
        }
        JsonObject o = wrap(Reply.common(Reply.OK, ""));
        o.add("dataArray", marks);
        return Reply.proto((JsonObject) images(o), "com.evlavo.fund.common.proto.SyncMarkedfundProto$SyncMarkedfundProtoInfo");
    }

    /**
     * The home feed (HomeFund): banners running today that suit the user's risk level (the user's own when
     * hboneNo names one, else riskLevel, else the lowest), function icons, the newest headlines, the school
     * banners, the comment card (HomeRoutes.comments), the strategy and reading blocks (HomeRoutes.strategies and
     * reading), and the module order (mksx) of the sections sent.
     */
    private Reply homePageFund(Call call) {
        Integer risk = riskOf(call);
        if (risk == null) {
            return Reply.normal("1002", "用户不存在或参数错误", null);
        }
        JsonObject home = data.getAsJsonObject("home");
        JsonObject body = new JsonObject();
        JsonArray banners = new JsonArray();
        for (JsonElement e : home.getAsJsonArray("banner1")) {
            JsonObject b = e.getAsJsonObject();
            if (inWindow(b, today()) && b.get("minRisk").getAsInt() <= risk) {
                banners.add(pick(b, "title", "title1", "picUrl", "urlLink"));
            }
        }
        putSection(body, "banner1", banners);
        putSection(body, "icon", home.getAsJsonArray("icon"));
        putSection(body, "news", headlines());
        putSection(body, "banner2", home.getAsJsonArray("banner2"));
        JsonObject adviser = adviser(risk);
        if (adviser != null) {
            body.add("dgrk", adviser);
        }
        putSection(body, "tzfxb", fundTabs(risk));
        HomeRoutes feed = new HomeRoutes(this);
        JsonObject comments = feed.comments(risk, call.get("hboneNo"));
        if (comments != null) {
            body.add("yhmtx", comments);
        }
        JsonObject strategies = feed.strategies(risk);
        if (strategies != null) {
            body.add("clzh1", strategies);
        }
        body.add("tjyd", feed.reading());
        JsonArray order = new JsonArray();
        for (JsonElement m : home.getAsJsonArray("order")) {
            if (body.has(m.getAsString())) {
                order.add(m);
            }
        }
        body.add("mksx", order);
        return Reply.normal(Reply.OK, "成功", images(body));
    }

    /** The newest headlines up to today (newsCount of them), newest first: the home feed's and the school's. */
    JsonArray headlines() {
        JsonObject home = data.getAsJsonObject("home");
        List<JsonObject> news = new ArrayList<>();
        for (JsonElement e : home.getAsJsonArray("news")) {
            if (e.getAsJsonObject().get("date").getAsString().compareTo(today()) <= 0) {
                news.add(e.getAsJsonObject());
            }
        }
        news.sort(Comparator.comparing((JsonObject n) -> n.get("date").getAsString()).reversed());
        JsonArray headlines = new JsonArray();
        for (JsonObject n : news.subList(0, Math.min(news.size(), home.get("newsCount").getAsInt()))) {
            headlines.add(pick(n, "title", "urlLink"));
        }
        return headlines;
    }

    /**
     * The fund tabs of the home feed (HomeTzfxb): for each tab of data.json, its funds of a type the tab takes
     * and a risk the user may buy, best return over their NAV history first, with that return and the last NAV; each
     * links to its fund's page by the push command T=(F)V=(code).
     */
    private JsonArray fundTabs(int risk) {
        JsonArray tabs = new JsonArray();
        for (JsonElement t : data.getAsJsonObject("home").getAsJsonArray("tzfxbTabs")) {
            JsonObject tab = t.getAsJsonObject();
            List<JsonObject> funds = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("funds")) {
                JsonObject f = e.getAsJsonObject();
                if (tab.getAsJsonArray("types").contains(f.get("type")) && f.get("risk").getAsInt() <= risk) {
                    funds.add(f);
                }
            }
            if (funds.isEmpty()) {
                continue;
            }
            funds.sort(Comparator.comparingDouble(Routes::navReturn).reversed());
            JsonArray items = new JsonArray();
            for (JsonObject f : funds) {
                JsonArray nav = f.getAsJsonArray("nav");
                JsonObject item = new JsonObject();
                item.addProperty("urlLink", fundPage(f.get("code").getAsString()));
                item.addProperty("isCustom", "2");
                item.addProperty("name", f.get("name").getAsString());
                item.addProperty("incomeName", "区间收益");
                item.addProperty("incomeValue", String.format(Locale.ROOT, "%.2f", navReturn(f) * 100));
                item.addProperty("recommendName1", "单位净值");
                item.addProperty("recommendValue1", nav.get(nav.size() - 1).getAsJsonArray().get(1).getAsString());
                JsonObject manager = find(data.getAsJsonArray("managers"), "code", f.get("manager").getAsString());
                item.addProperty("productManager", manager == null ? "" : manager.get("name").getAsString());
                items.add(item);
            }
            JsonObject out = pick(tab, "title", "info");
            out.addProperty("isChoose", tabs.size() == 0);
            out.add("dataList", items);
            tabs.add(out);
        }
        return tabs;
    }

    /** A fund's (or private product's) return over its NAV history: last NAV over first, less one. */
    static double navReturn(JsonObject fund) {
        JsonArray nav = fund.getAsJsonArray("nav");
        double first = nav.get(0).getAsJsonArray().get(1).getAsDouble();
        double last = nav.get(nav.size() - 1).getAsJsonArray().get(1).getAsDouble();
        return last / first - 1;
    }

    /** The investment-adviser entry (InvestmentAdviserWrapper) that suits the user's risk level. */
    private Reply advisers(Call call) {
        Integer risk = riskOf(call);
        if (risk == null) {
            return Reply.normal("1002", "用户不存在或参数错误", null);
        }
        JsonObject body = new JsonObject();
        JsonObject adviser = adviser(risk);
        if (adviser != null) {
            body.add("dgrk", adviser);
        }
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The highest-risk adviser entry that the risk level allows. */
    private JsonObject adviser(int risk) {
        JsonObject best = null;
        for (JsonElement e : data.getAsJsonObject("home").getAsJsonArray("dgrk")) {
            JsonObject a = e.getAsJsonObject();
            int min = a.get("minRisk").getAsInt();
            if (min <= risk && (best == null || min > best.get("minRisk").getAsInt())) {
                best = a;
            }
        }
        return best == null ? null : pick(best, "title1", "title2", "urlLink");
    }

    /** The user's risk level when hboneNo names one, else riskLevel, else the lowest; null for an unknown user. */
    Integer riskOf(Call call) {
        if (!call.get("hboneNo").isEmpty()) {
            JsonObject user = user(call);
            return user == null ? null : user.get("riskLevel").getAsInt();
        }
        try {
            return call.get("riskLevel").isEmpty() ? 1 : Integer.parseInt(call.get("riskLevel"));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static void putSection(JsonObject body, String name, JsonArray items) {
        if (items.size() > 0) {
            JsonObject section = new JsonObject();
            section.add("dataList", items);
            body.add(name, section);
        }
    }

    // ---- trade

    /**
     * Login by ID (idType, idNo, loginPwd): the user's account on the right password, else a failure code; a mobile
     * in place of the ID gets B016 (verify the mobile first).
     */
    private Reply tradeLogin(Call call) throws Exception {
        String idNo = call.get("idNo");
        String pwd = call.get("loginPwd");
        if (idNo.isEmpty() || pwd.isEmpty()) {
            return Reply.trade(call, Reply.OK, "C0001", "参数错误: idNo/loginPwd", null);
        }
        JsonObject user = find(data.getAsJsonArray("users"), "idNo", idNo);
        if (user == null && find(data.getAsJsonArray("users"), "mobile", idNo) != null) {
            // a mobile as the login id: its holder must verify it first (AccountRoutes' querymobileverinfo)
            return Reply.trade(call, Reply.OK, "B016", "该手机号需验证后登录", null);
        }
        if (user == null || !user.get("idType").getAsString().equals(call.get("idType"))) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        if (!user.get("loginPwd").getAsString().equals(pwd)) {
            return Reply.trade(call, Reply.OK, "C1002", "登录密码错误", null);
        }
        JsonObject body = pick(user, "hboneNo", "custNo", "custName", "idType", "idNo", "mobile", "riskLevel");
        // the login page reads loginState "1" and the server time of the login
        body.addProperty("loginState", "1");
        body.addProperty("nowdate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** Whether the user has traded (holds anything): IsTradeUserModel's isCurrent "1" or "0". */
    private Reply currentFirstTrade(Call call) throws Exception {
        JsonObject user = user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonObject body = new JsonObject();
        body.addProperty("isCurrent", user.getAsJsonArray("holdings").size() > 0 ? "1" : "0");
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** Hands the client's token (tokenId) its security key, in the plain envelope. */
    private Reply securityKey(Call call) throws Exception {
        call.sealReply = false;
        if (call.get("tokenId").isEmpty()) {
            return Reply.trade(call, Reply.OK, "C0001", "参数错误: tokenId", null);
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, new JsonPrimitive(Cipher.issue(call.get("tokenId"))));
    }

    // ---- push

    /** The push tokens bound, each to the device token (hboneNo) that sent it. */
    final Map<String, String> pushBindings = new HashMap<>();

    /**
     * Binds a push token (pushId) to the caller (a CommonProtos.Common: responseCode "1" bound); a call with no pushId
     * or from another system than android or ios gets "0" and its reason.
     */
    private Reply pushBind(Call call) throws Exception {
        String[] common = {"com.evlavo.fund.net.entity.proto.CommonProtos$Common"};
        if (call.get("pushId").isEmpty() || !call.get("systemType").matches("android|ios")) {
            return Reply.proto(Reply.common("0", "参数错误: pushId/systemType"), common);
        }
        synchronized (pushBindings) {
            pushBindings.put(call.get("pushId"), call.get("hboneNo"));
        }
        return Reply.proto(Reply.common("1", ""), common);
    }

    // ---- helpers

    /**
     * The data file's pictures ("img/...") and video pages ("video/...") as addresses of this server, which draws
     * them (Reply.image) and writes them (StsyRoutes).
     */
    JsonElement images(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                o.add(f.getKey(), images(f.getValue()));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                a.add(images(item));
            }
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()
                && (e.getAsString().startsWith("img/") || e.getAsString().startsWith("video/"))) {
            return new JsonPrimitive(baseUrl + e.getAsString());
        }
        return e;
    }

    static JsonObject wrap(JsonObject common) {
        JsonObject o = new JsonObject();
        o.add("common", common);
        return o;
    }

    /** A dated series' value (points [day, ...], the column given) on the day: its last day up to it, else its first. */
    static String valueOn(JsonArray points, int column, String day) {
        String value = null;
        for (JsonElement d : points) {
            if (d.getAsJsonArray().get(0).getAsString().compareTo(day) <= 0 || value == null) {
                value = d.getAsJsonArray().get(column).getAsString();
            }
        }
        return value;
    }

    /** The push command (PushDispatch's T=(F)) that opens a fund's page; a private product's adds E=(ygsm). */
    static String fundPage(String code) {
        return "T=(F)V=(" + code + ")";
    }

    /** The app link (PushDispatch's T=(TJZH), V its zhdm) that opens a recommended group. */
    static String groupPage(String zhdm) {
        return "hb://jumpPage?cmd=T=(TJZH)V=(" + zhdm + ")";
    }

    static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /**
     * The count that data.json gives (none: 0) with the likes ("1") or votes against ("3") of the object recorded
     * while the server runs.
     */
    int likes(String given, String objectCode, String operType) {
        return SimuArchiveRoutes.parseInt(given, 0)
                + likes.getOrDefault(operType + ":" + objectCode, java.util.Set.of()).size();
    }

    /** Keeps the user's (hboneNo) like ("1") or vote against ("3") of the object, or withdraws it. */
    void like(String objectCode, String operType, String hboneNo, boolean on) {
        java.util.Set<String> users = likes.computeIfAbsent(operType + ":" + objectCode,
                k -> java.util.concurrent.ConcurrentHashMap.newKeySet());
        if (on) {
            users.add(hboneNo);
        } else {
            users.remove(hboneNo);
        }
    }

    /** Whether the user (hboneNo) likes ("1") or votes against ("3") the object. */
    boolean liked(String objectCode, String operType, String hboneNo) {
        return likes.getOrDefault(operType + ":" + objectCode, java.util.Set.of()).contains(hboneNo);
    }

    /** The user of data.json whose hboneNo the call names, or null. */
    JsonObject user(Call call) {
        return find(data.getAsJsonArray("users"), "hboneNo", call.get("hboneNo"));
    }

    /** The user's saved portfolios (data.json userComposites of the hboneNo), newest first. */
    List<JsonObject> savedComposites(String hboneNo) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("userComposites")) {
            if (e.getAsJsonObject().get("hboneNo").getAsString().equals(hboneNo)) {
                mine.add(e.getAsJsonObject());
            }
        }
        mine.sort((a, b) -> b.get("createDate").getAsString().compareTo(a.get("createDate").getAsString()));
        return mine;
    }

    /** The cash balance on the user's card: the money-market holdings paid by it at their latest NAV. */
    BigDecimal cashOn(JsonObject user, String cardId) {
        BigDecimal cash = BigDecimal.ZERO;
        for (JsonElement e : user.getAsJsonArray("holdings")) {
            JsonObject h = e.getAsJsonObject();
            JsonObject f = find(data.getAsJsonArray("funds"), "code", h.get("fundCode").getAsString());
            if (f != null && "hb".equals(f.get("type").getAsString()) && h.has("cardId") && cardId.equals(h.get("cardId").getAsString())) {
                cash = cash.add(new BigDecimal(h.get("shares").getAsString()).multiply(TradeRoutes.lastNav(f)));
            }
        }
        return cash;
    }

    static JsonObject pick(JsonObject from, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            if (from.has(f)) {
                o.add(f, from.get(f));
            }
        }
        return o;
    }

    /** An item's "from".."to" window (yyyyMMdd, both included) holds the day; no window holds every day. */
    static boolean inWindow(JsonObject item, String day) {
        return (!item.has("from") || item.get("from").getAsString().compareTo(day) <= 0)
                && (!item.has("to") || item.get("to").getAsString().compareTo(day) >= 0);
    }

    static String today() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    /** Compares dotted versions number by number: "7.10.0" is after "7.9.0". */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Sends data.json's SMS code to the mobile; it holds for the app's smsCodeMinutes. */
    void sendCode(String mobile) {
        JsonObject app = data.getAsJsonObject("app");
        String code = app.get("smsCode").getAsString();
        synchronized (smsCodes) {
            smsCodes.put(mobile, new Object[]{code, System.currentTimeMillis() + app.get("smsCodeMinutes").getAsLong() * 60000});
        }
        System.out.println("[standin] sms to " + mobile + ": code " + code);
    }

    /**
     * Whether the code sent to the mobile (AccountRoutes' code sends, AuthCodeRoutes' sendauthcode, PasswordRoutes'
     * sends, ProfileRoutes' sendmessagecommoncode) is right and still valid; it stays unless the check removes it.
     */
    boolean codeHolds(String mobile, String code) {
        Object[] sent;
        synchronized (smsCodes) {
            sent = smsCodes.get(mobile);
        }
        return sent != null && System.currentTimeMillis() <= (Long) sent[1] && sent[0].equals(code);
    }

    /** Whether the code sent to the mobile is the one given and still holds; if so it is used up. */
    boolean useCode(String mobile, String code) {
        synchronized (smsCodes) {
            if (!codeHolds(mobile, code)) {
                return false;
            }
            smsCodes.remove(mobile);
            return true;
        }
    }

    /**
     * Puts data.json's SMS code on a verification kept by its number (the code and until when it holds) and sends it
     * to the mobile; dealCodeHolds checks it.
     */
    void sendDealCode(JsonObject deal, String mobile) {
        JsonObject app = data.getAsJsonObject("app");
        deal.add("code", app.get("smsCode"));
        deal.addProperty("until", System.currentTimeMillis() + app.get("smsCodeMinutes").getAsLong() * 60000);
        System.out.println("[standin] sms to " + mobile + ": code " + app.get("smsCode").getAsString());
    }

    /** Whether the code of a verification that sendDealCode sent is the one given and still holds. */
    static boolean dealCodeHolds(JsonObject deal, String code) {
        return System.currentTimeMillis() <= deal.get("until").getAsLong() && deal.get("code").getAsString().equals(code);
    }
}
