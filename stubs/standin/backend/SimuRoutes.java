/*
 * The stand-in backend's private-fund tab home (stands for the content server's SIMU_V718_SIMUZJBWQINDEX, SmHome):
 * the banners running today, the icons and activity icons, and the featured products of data.json best return first,
 * each with that return over its NAV history and the period it covers; the "for you" columns (those products, then the
 * weeklies newest first, as cards), the newest weekly as the bottom area and the three newest strategy videos as the
 * scrolling tips. An unknown user is refused with 1002.
 * The NAV-update push switch (SIMU_V634_JZUPDATEPUSHSTATUSQUERY / ...MODIFY): each user's choice ("1" on, "0" off)
 * is kept while the server runs; a user who never chose has it off.
 * The weekly weather (SIMU_V660_SIMUWEEKWEATHER, RainGlassData): each product's return over its last NAV step, counted
 * up / flat / down, the average gain and decline, the products at a new NAV high, the share in nine return bands and
 * the weather ("1" more up than down, "3" more down than up, else "2"); dataList pages the products of one kind
 * (type "1" up, "2" flat, "3" down).
 * The weeklies column (SIMU_V628_SMZKLIST, SmHeadSubscribeList): data.json's simuWeeklies newest first, paged, with the
 * user's subscription ("1"/"0"); SIMU_V628_SUBSCRIBE flips that subscription (kept while the server runs).
 * The fund ranking (SIMU_V606_SIMURANKING, SmFundRankData): the products of one strategy (ejfl, the app's strategy
 * code, a product's strategyCode; "all" for every one) ranked by their return over the period that sortField names
 * (hbjn this year, hb1y/hb3y/hb6y the last 1/3/6 months, hb1n/hb3n the last 1/3 years, counted back from the last NAV),
 * paged by page/perPage; a locationCode (a product code) answers the page that holds that product; a keyword (q) keeps
 * the products whose name or code holds it.
 * A product's dividends and splits (SIMU_FHFC, SimuFhFcProtoInfo) from its "dividends" and "splits" in data.json.
 * A product's archive (SIMU_V638_ARCHIVE, SmArchiveDetailsBody): name, strategy, company, last NAV and its date, the
 * one-year return, from data.json; not on sale directly, no deep report. A product's series is the products of its
 * company and strategy with the same managers (simuArchive); of a series of two or more, the one set up first is the
 * flagship (sfqj), and it says the series has others (isOtherQj "1").
 * The series' other products (SIMU_V646_SIMUSAMESERIESLIST, SmSameSeriesBody): each with its last NAV and date and its
 * one-year return (since its start when shorter).
 * A manager's archive (SIMU_V736_MANAGER, SmManagerDetailsBody): data.json's manager (rydm is its code) with its
 * company, the whole years since it started (cysj), the products simuArchive names it on (gljjsl; cxjjsl those
 * still running: all of them, none has ended), its summary, its tzrsCount from data.json (20 or more shows the full
 * page, under 20 the simple one) and its flagship (zyjj*: of those products the one with the best return since its
 * start, its last NAV and one-year return); an unknown manager gets 1002.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SimuRoutes {

    private final Routes routes;
    private final Map<String, String> navPushStatus = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, Boolean> weekliesSubscribed = new java.util.concurrent.ConcurrentHashMap<>();

    SimuRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("SIMU_V718_SIMUZJBWQINDEX", this::home);
        endpoints.put("SIMU_V634_JZUPDATEPUSHSTATUSQUERY", this::navPushStatus);
        endpoints.put("SIMU_V634_JZUPDATEPUSHSTATUSMODIFY", this::modifyNavPushStatus);
        endpoints.put("SIMU_V660_SIMUWEEKWEATHER", this::weekWeather);
        endpoints.put("SIMU_V628_SMZKLIST", this::weeklies);
        endpoints.put("SIMU_V628_SUBSCRIBE", this::subscribeWeeklies);
        endpoints.put("SIMU_V606_SIMURANKING", this::fundRanking);
        endpoints.put("SIMU_FHFC", this::dividendSplit);
        endpoints.put("SIMU_V638_ARCHIVE", this::archive);
        endpoints.put("SIMU_V646_SIMUSAMESERIESLIST", this::sameSeries);
        endpoints.put("SIMU_V736_MANAGER", this::managerDetail);
    }

    private Reply home(Call call) {
        if (!call.get("hboneNo").isEmpty()
                && routes.user(call) == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        JsonObject home = routes.data.getAsJsonObject("simuHome");
        JsonArray banners = new JsonArray();
        for (JsonElement e : home.getAsJsonArray("banners")) {
            if (Routes.inWindow(e.getAsJsonObject(), Routes.today())) {
                banners.add(Routes.pick(e.getAsJsonObject(), "advID", "advTitle", "advImageUrl", "advEventCode",
                        "colorStart", "colorEnd"));
            }
        }
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("simuProducts")) {
            products.add(e.getAsJsonObject());
        }
        products.sort(Comparator.comparingDouble(Routes::navReturn).reversed());
        JsonArray featured = new JsonArray();
        JsonArray productCards = new JsonArray();
        for (JsonObject p : products) {
            JsonArray nav = p.getAsJsonArray("nav");
            String range = nav.get(0).getAsJsonArray().get(0).getAsString() + "-"
                    + nav.get(nav.size() - 1).getAsJsonArray().get(0).getAsString();
            String event = Routes.fundPage(p.get("code").getAsString()) + "E=(ygsm)";
            String start = "起投" + Long.parseLong(p.get("minAmount").getAsString()) / 10000 + "万";
            JsonObject item = new JsonObject();
            item.addProperty("proName", p.get("name").getAsString());
            item.addProperty("proMemo", start + " | 净值 " + range);
            item.addProperty("proType", "1");
            item.addProperty("proEvent", event);
            item.addProperty("proTitle", p.get("strategy").getAsString());
            item.addProperty("prosymc", "区间收益");
            item.addProperty("prosyqj", String.format(Locale.ROOT, "%.4f", Routes.navReturn(p)));
            featured.add(item);
            JsonObject card = new JsonObject();
            card.addProperty("cardTemplate", "1");
            card.addProperty("cardContentTitle", p.get("name").getAsString());
            card.addProperty("cardContentDesc1", String.format(Locale.ROOT, "%s策略，区间收益%.2f%%",
                    p.get("strategy").getAsString(), Routes.navReturn(p) * 100));
            card.addProperty("cardContentDesc2", start);
            card.addProperty("cardButtonText", "查看详情");
            card.addProperty("cardUrl", event);
            card.addProperty("cardHgSwitch", "1");
            card.addProperty("cardShareSwitch", "0");
            productCards.add(card);
        }
        JsonObject group = new JsonObject();
        group.addProperty("tjcpListName", home.get("featuredTitle").getAsString());
        group.addProperty("tjcpListTypeMemo", "按区间收益排序");
        group.addProperty("tjcplistEvent", "T=(RANK)V=(1)");
        group.add("tjcpproList", featured);
        JsonArray groups = new JsonArray();
        if (featured.size() > 0) {
            groups.add(group);
        }
        // The weeklies, newest first: the latest is the bottom area, all are cards of the second column.
        List<JsonObject> weeklies = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("simuWeeklies")) {
            weeklies.add(e.getAsJsonObject());
        }
        weeklies.sort(Comparator.comparing((JsonObject w) -> w.get("publishTime").getAsString()).reversed());
        JsonArray weeklyCards = new JsonArray();
        for (JsonObject w : weeklies) {
            JsonObject card = new JsonObject();
            card.addProperty("cardTemplate", "2");
            card.addProperty("cardContentDesc1", w.get("title").getAsString());
            card.addProperty("cardButtonText", "阅读全文 " + w.get("publishTime").getAsString());
            card.addProperty("cardUrl", WEEKLY_URL + w.get("code").getAsString());
            card.addProperty("cardHgSwitch", "0");
            card.addProperty("cardShareSwitch", "0");
            weeklyCards.add(card);
        }
        JsonArray columns = new JsonArray();
        addColumn(columns, home.get("featuredTitle").getAsString(), productCards);
        addColumn(columns, "私募周报", weeklyCards);
        JsonArray bottom = new JsonArray();
        if (!weeklies.isEmpty()) {
            JsonObject w = weeklies.get(0);
            JsonObject area = new JsonObject();
            area.addProperty("moudlename", "私募周报");
            area.addProperty("moudlelink", WEEKLIES_LINK);
            area.addProperty("contentname", w.get("title").getAsString());
            area.addProperty("contentlink", WEEKLY_URL + w.get("code").getAsString());
            area.addProperty("expandname", "发布于" + w.get("publishTime").getAsString() + "，共" + weeklies.size() + "期");
            area.addProperty("expandlink", WEEKLIES_LINK);
            bottom.add(area);
        }
        // The strategy videos, newest first, as the scrolling tips (at most three).
        List<JsonObject> videos = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("stsyItems")) {
            videos.add(e.getAsJsonObject());
        }
        videos.sort(Comparator.comparingLong((JsonObject v) -> v.get("publishTime").getAsLong()).reversed());
        JsonArray tips = new JsonArray();
        for (JsonObject v : videos.subList(0, Math.min(3, videos.size()))) {
            JsonObject tip = Routes.pick(v, "type", "title", "subName", "url", "hegui");
            tip.addProperty("id", v.get("code").getAsString());
            tips.add(tip);
        }
        JsonObject body = new JsonObject();
        body.add("activityICAdvertList", banners);
        body.add("iconDataList", home.getAsJsonArray("icons"));
        body.add("iconContentList", home.getAsJsonArray("iconContents"));
        body.add("tjcpdataArray", groups);
        body.add("smttMsgList", tips);
        body.add("wntjList", columns);
        body.add("bottomAreaList", bottom);
        return Reply.normal(Reply.OK, "成功", routes.images(body));
    }

    /** Where a weekly is read (a page of this stand-in's web host). */
    private static final String WEEKLY_URL = "https://m.standin.invalid/simu/weekly/";

    /** The subscription centre (T=(SMHLSUBSCRIBE)), whose head opens the weeklies' list: no command opens that list. */
    private static final String WEEKLIES_LINK = "T=(SMHLSUBSCRIBE)";

    /** A column of the "for you" cards, when it has any. */
    private static void addColumn(JsonArray columns, String name, JsonArray cards) {
        if (cards.size() > 0) {
            JsonObject column = new JsonObject();
            column.addProperty("columnName", name);
            column.add("columnCardList", cards);
            columns.add(column);
        }
    }

    private Reply navPushStatus(Call call) {
        JsonObject body = new JsonObject();
        body.addProperty("status", navPushStatus.getOrDefault(call.get("hboneNo"), "0"));
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply modifyNavPushStatus(Call call) {
        String status = call.get("status");
        if (!status.equals("0") && !status.equals("1")) {
            return Reply.normal("1001", "参数错误: status", null);
        }
        navPushStatus.put(call.get("hboneNo"), status);
        return Reply.normal(Reply.OK, "成功", null);
    }

    private static final double[] BAND_FLOORS = {0.05, 0.03, 0.01, 1e-9, -1e-9, -0.01, -0.03, -0.05};
    private static final String[] BAND_NAMES = {">5%", "3~5%", "1~3%", "0~1%", "0", "-1~0", "-3~-1%", "-5~-3%", "<-5%"};

    private Reply weekWeather(Call call) {
        int up = 0, down = 0, flat = 0, highs = 0;
        double gain = 0, decline = 0;
        int[] bands = new int[BAND_NAMES.length];
        String from = "", to = "";
        JsonArray items = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("simuProducts")) {
            JsonObject p = e.getAsJsonObject();
            JsonArray nav = p.getAsJsonArray("nav");
            if (nav.size() < 2) {
                continue;
            }
            JsonArray last = nav.get(nav.size() - 1).getAsJsonArray();
            JsonArray prev = nav.get(nav.size() - 2).getAsJsonArray();
            double r = last.get(1).getAsDouble() / prev.get(1).getAsDouble() - 1;
            boolean high = true;
            for (int i = 0; i < nav.size() - 1; i++) {
                high &= nav.get(i).getAsJsonArray().get(1).getAsDouble() < last.get(1).getAsDouble();
            }
            highs += high ? 1 : 0;
            int band = 0;
            while (band < BAND_FLOORS.length && r < BAND_FLOORS[band]) {
                band++;
            }
            bands[band]++;
            String kind = r > 1e-9 ? "1" : r < -1e-9 ? "3" : "2";
            if (kind.equals("1")) {
                up++;
                gain += r;
            } else if (kind.equals("3")) {
                down++;
                decline += r;
            } else {
                flat++;
            }
            if (last.get(0).getAsString().compareTo(to) > 0) {
                to = last.get(0).getAsString();
                from = prev.get(0).getAsString();
            }
            if (kind.equals(call.get("type"))) {
                JsonObject item = new JsonObject();
                item.addProperty("jjdm", p.get("code").getAsString());
                item.addProperty("jjjc", p.get("name").getAsString());
                item.addProperty("jjjz", last.get(1).getAsString());
                item.addProperty("jzrq", last.get(0).getAsString());
                item.addProperty("zf", String.format(Locale.ROOT, "%.2f%%", r * 100));
                item.addProperty("tzcl", p.get("strategy").getAsString());
                item.addProperty("type", kind);
                items.add(item);
            }
        }
        int page = Math.max(1, parseInt(call.get("pageNum"), 1));
        int size = Math.max(0, parseInt(call.get("perPage"), 0));
        JsonArray pageItems = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            pageItems.add(items.get(i));
        }
        JsonArray histogram = new JsonArray();
        for (int i = 0; i < BAND_NAMES.length; i++) {
            JsonObject bar = new JsonObject();
            bar.addProperty("section", BAND_NAMES[i]);
            bar.addProperty("number", String.valueOf(bands[i]));
            histogram.add(bar);
        }
        JsonObject body = new JsonObject();
        body.addProperty("timeInterval", from + "-" + to);
        body.addProperty("updNetValNum", String.valueOf(up + down + flat));
        body.addProperty("upgrade", String.valueOf(highs));
        body.addProperty("avgGain", String.format(Locale.ROOT, "%.2f%%", up == 0 ? 0 : gain / up * 100));
        body.addProperty("avgDecline", String.format(Locale.ROOT, "%.2f%%", down == 0 ? 0 : decline / down * 100));
        body.addProperty("weather", up > down ? "1" : down > up ? "3" : "2");
        body.addProperty("upNum", String.valueOf(up));
        body.addProperty("downNum", String.valueOf(down));
        body.addProperty("flatNum", String.valueOf(flat));
        body.add("histogramDataList", histogram);
        body.add("dataList", pageItems);
        return Reply.normal(Reply.OK, "成功", body);
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private Reply weeklies(Call call) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("simuWeeklies")) {
            all.add(e.getAsJsonObject());
        }
        all.sort(Comparator.comparing((JsonObject o) -> o.get("publishTime").getAsString()).reversed());
        int page = Math.max(1, parseInt(call.get("pageNum"), 1));
        int size = Math.max(0, parseInt(call.get("perPage"), 20));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            items.add(Routes.pick(all.get(i), "code", "title", "publishTime"));
        }
        JsonObject body = new JsonObject();
        body.addProperty("subStatus", weekliesSubscribed.getOrDefault(call.get("hboneNo"), false) ? "1" : "0");
        body.addProperty("totalCount", String.valueOf(all.size()));
        body.add("dataList", items);
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply subscribeWeeklies(Call call) {
        weekliesSubscribed.merge(call.get("hboneNo"), true, (was, t) -> !was);
        return Reply.normal(Reply.OK, "成功", null);
    }

    private Reply fundRanking(Call call) {
        String strategy = call.get("ejfl");
        String period = call.get("sortField").isEmpty() ? "hb1n" : call.get("sortField");
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("simuProducts")) {
            JsonObject p = e.getAsJsonObject();
            if ((strategy.isEmpty() || "all".equals(strategy) || strategy.equals(p.get("strategyCode").getAsString()))
                    && SimuListRoutes.holds(p.get("name").getAsString() + " " + p.get("code").getAsString(), call.get("q"))) {
                ranked.add(p);
            }
        }
        ranked.sort(Comparator.comparingDouble((JsonObject p) -> periodReturn(p, period)).reversed());
        int size = Math.max(1, parseInt(call.get("perPage"), 20));
        int totalPage = (ranked.size() + size - 1) / size;
        int page = Math.max(1, parseInt(call.get("page"), 1));
        for (int i = 0; i < ranked.size() && !call.get("locationCode").isEmpty(); i++) {
            if (call.get("locationCode").equals(ranked.get(i).get("code").getAsString())) {
                page = i / size + 1;
            }
        }
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(ranked.size(), page * size); i++) {
            JsonObject p = ranked.get(i);
            JsonArray nav = p.getAsJsonArray("nav");
            JsonArray last = nav.get(nav.size() - 1).getAsJsonArray();
            String date = last.get(0).getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("fundCode", p.get("code").getAsString());
            item.addProperty("fundName", p.get("name").getAsString());
            JsonObject company = Routes.find(routes.data.getAsJsonArray("companies"), "code", p.get("company").getAsString());
            item.addProperty("managerName", company == null ? "" : company.get("name").getAsString());
            item.addProperty("netValue", last.get(1).getAsString());
            item.addProperty("jjjzStr", last.get(1).getAsString());
            item.addProperty("netValueDate", date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6));
            item.addProperty(period, String.format(Locale.ROOT, "%.2f", periodReturn(p, period) * 100));
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("total", ranked.size());
        body.addProperty("totalPage", totalPage);
        body.addProperty("currPage", page);
        body.add("dataArray", items);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The return from the first NAV on or after the period's start (counted back from the last NAV) to the last NAV. */
    static double periodReturn(JsonObject p, String period) {
        JsonArray nav = p.getAsJsonArray("nav");
        String lastDate = nav.get(nav.size() - 1).getAsJsonArray().get(0).getAsString();
        java.time.LocalDate end = java.time.LocalDate.parse(lastDate, java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        java.time.LocalDate start;
        switch (period) {
            case "hbjn": start = end.withDayOfYear(1); break;
            case "hb1y": start = end.minusMonths(1); break;
            case "hb3y": start = end.minusMonths(3); break;
            case "hb6y": start = end.minusMonths(6); break;
            case "hb3n": start = end.minusYears(3); break;
            default: start = end.minusYears(1); break;
        }
        String from = start.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        double first = 0;
        for (JsonElement e : nav) {
            if (e.getAsJsonArray().get(0).getAsString().compareTo(from) >= 0) {
                first = e.getAsJsonArray().get(1).getAsDouble();
                break;
            }
        }
        double last = nav.get(nav.size() - 1).getAsJsonArray().get(1).getAsDouble();
        return first == 0 ? 0 : last / first - 1;
    }

    /**
     * A product's dividends (fhArray: date, per-unit bonus) and splits (fcArray: date, ratio) from its
     * "dividends" and "splits" in data.json, none when it has none; an unknown fundCode gets 1002.
     */
    private Reply dividendSplit(Call call) throws Exception {
        String[] cls = {"com.evlavo.fund.common.proto.SimuFhFcProto$SimuFhFcProtoInfo"};
        JsonObject p = Routes.find(routes.data.getAsJsonArray("simuProducts"), "code", call.get("fundCode"));
        if (p == null) {
            return Reply.proto(Routes.wrap(Reply.common("1002", "产品不存在")), cls);
        }
        JsonObject o = Routes.wrap(Reply.common(Reply.OK, ""));
        o.add("fhArray", datedRows(p, "dividends", "fhrq", "bonus"));
        o.add("fcArray", datedRows(p, "splits", "fcrq", "kmbl"));
        return Reply.proto(o, cls);
    }

    private static JsonArray datedRows(JsonObject product, String key, String dateField, String valueField) {
        JsonArray rows = new JsonArray();
        if (product.has(key)) {
            for (JsonElement e : product.getAsJsonArray(key)) {
                JsonObject row = new JsonObject();
                row.addProperty(dateField, e.getAsJsonArray().get(0).getAsString());
                row.addProperty(valueField, e.getAsJsonArray().get(1).getAsString());
                rows.add(row);
            }
        }
        return rows;
    }

    /** A product's archive head (fundCode); an unknown code gets 1002. */
    private Reply archive(Call call) {
        JsonObject p = Routes.find(routes.data.getAsJsonArray("simuProducts"), "code", call.get("fundCode"));
        if (p == null) {
            return Reply.normal("1002", "产品不存在", null);
        }
        JsonArray nav = p.getAsJsonArray("nav");
        JsonArray last = nav.get(nav.size() - 1).getAsJsonArray();
        JsonObject company = Routes.find(routes.data.getAsJsonArray("companies"), "code", p.get("company").getAsString());
        JsonObject body = new JsonObject();
        body.addProperty("jjjc", p.get("name").getAsString());
        body.addProperty("cl", p.get("strategy").getAsString());
        body.addProperty("company", company == null ? "" : company.get("name").getAsString());
        body.addProperty("jjjz", last.get(1).getAsString());
        body.addProperty("jjjzStr", last.get(1).getAsString());
        body.addProperty("jzrq", last.get(0).getAsString());
        body.addProperty("historyYjText", "近一年");
        body.addProperty("historyYjValue", String.format(Locale.ROOT, "%.2f", periodReturn(p, "hb1n") * 100));
        body.addProperty("directBuy", false);
        body.addProperty("isNew", "0");
        body.addProperty("isJzNumOneMore", nav.size() > 1 ? "1" : "0");
        body.addProperty("iscl1n", "0");
        body.addProperty("discussionCount", "0");
        List<JsonObject> series = series(p);
        if (series.size() > 1) {
            body.addProperty("sfqj", series.get(0) == p);
            body.addProperty("isOtherQj", "1");
        }
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The products of p's company and strategy with p's managers, the first set up first. */
    private List<JsonObject> series(JsonObject p) {
        JsonObject infos = routes.data.getAsJsonObject("simuArchive").getAsJsonObject("products");
        JsonObject own = infos.getAsJsonObject(p.get("code").getAsString());
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("simuProducts")) {
            JsonObject q = e.getAsJsonObject();
            JsonObject info = infos.getAsJsonObject(q.get("code").getAsString());
            if (own != null && info != null && q.get("company").equals(p.get("company"))
                    && q.get("strategy").equals(p.get("strategy")) && info.get("managers").equals(own.get("managers"))) {
                out.add(q);
            }
        }
        out.sort(Comparator.comparing((JsonObject q) -> infos.getAsJsonObject(q.get("code").getAsString()).get("setupDate").getAsString()));
        return out;
    }

    private Reply sameSeries(Call call) {
        JsonObject p = Routes.find(routes.data.getAsJsonArray("simuProducts"), "code", call.get("fundCode"));
        if (p == null) {
            return Reply.normal("1002", "产品不存在", null);
        }
        JsonArray items = new JsonArray();
        for (JsonObject q : series(p)) {
            if (q == p) {
                continue;
            }
            JsonArray nav = q.getAsJsonArray("nav");
            JsonArray last = nav.get(nav.size() - 1).getAsJsonArray();
            Double year = SimuArchiveRoutes.periodReturn(q, "hb1n");
            JsonObject item = new JsonObject();
            item.addProperty("jjdm", q.get("code").getAsString());
            item.addProperty("jjjc", q.get("name").getAsString());
            item.addProperty("jzrq", last.get(0).getAsString());
            item.addProperty("jjjz", last.get(1).getAsString());
            item.addProperty("sfxp", "0");
            item.addProperty("zsbz", "0");
            item.addProperty("syzdTitle", year != null ? "近一年" : "成立以来");
            item.addProperty("syzd", SimuArchiveRoutes.percent(year != null ? year : SimuArchiveRoutes.periodReturn(q, "hbcl")));
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("dataArray", items);
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply managerDetail(Call call) {
        JsonObject m = Routes.find(routes.data.getAsJsonArray("managers"), "code", call.get("rydm"));
        if (m == null) {
            return Reply.normal("1002", "基金经理不存在", null);
        }
        JsonObject c = Routes.find(routes.data.getAsJsonArray("companies"), "code", m.get("company").getAsString());
        JsonObject body = new JsonObject();
        body.addProperty("managerCode", m.get("code").getAsString());
        body.addProperty("managerName", m.get("name").getAsString());
        body.addProperty("companyCode", m.get("company").getAsString());
        body.addProperty("companyName", c == null ? "" : c.get("name").getAsString());
        body.addProperty("cysj", String.valueOf(java.time.temporal.ChronoUnit.YEARS.between(
                java.time.LocalDate.parse(m.get("since").getAsString()), java.time.LocalDate.now())));
        int funds = 0;
        List<JsonObject> products = new ArrayList<>();
        for (Map.Entry<String, JsonElement> p : routes.data.getAsJsonObject("simuArchive").getAsJsonObject("products").entrySet()) {
            JsonObject info = p.getValue().getAsJsonObject();
            if (info.has("managers") && info.getAsJsonArray("managers").contains(m.get("code"))) {
                funds++;
                JsonObject own = Routes.find(routes.data.getAsJsonArray("simuProducts"), "code", p.getKey());
                if (own != null) {
                    products.add(own);
                }
            }
        }
        JsonObject flagship = SimuListRoutes.flagship(products);
        body.addProperty("gljjsl", String.valueOf(funds));
        body.addProperty("cxjjsl", String.valueOf(funds));
        body.addProperty("tzrsCount", m.get("tzrsCount").getAsString());
        body.addProperty("summary", m.get("summary").getAsString());
        if (flagship != null) {
            JsonArray nav = flagship.getAsJsonArray("nav");
            body.addProperty("zyjjdm", flagship.get("code").getAsString());
            body.addProperty("zyjjjc", flagship.get("name").getAsString());
            body.addProperty("zyjjjjjz", nav.get(nav.size() - 1).getAsJsonArray().get(1).getAsString());
            body.addProperty("zyjjhb1n", String.format(Locale.ROOT, "%.2f", periodReturn(flagship, "hb1n") * 100));
        }
        return Reply.normal(Reply.OK, "成功", body);
    }
}
