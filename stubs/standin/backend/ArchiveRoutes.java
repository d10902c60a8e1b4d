/*
 * The stand-in backend's public-fund archive: a fund's NAV history page by page
 * (FUND_HISTORYFUNDNETVALUEOFPAGE, HistoryFundNetValueOfPage), newest first, from the fund's "nav" in data.json:
 * each day's unit NAV, its accumulated NAV (the unit NAV plus the dividends a share paid up to that day, from
 * archiveDividends below), its change on the day before in percent ("" for the first day) and whether the day is a
 * dividend's registration day (isShare "1") or a split's (isPartition "1"); count is the number of NAV days. pageNum counts from 1 and pageCount
 * rows make a page. An unknown fund is refused with 1002.
 * A fund's dividends and splits (FUND_HISTORYFHFC, HistoryFhfc) from data.json's archiveDividends under the fund's
 * code: each dividend's registration date, payment date and amount a share, each split's date and ratio; a fund
 * with none there gets two empty lists.
 * The managers of a fund (FUND_MULTIMANAGERINFO, MultiManagerinfo): for each code in rydms (comma separated) that
 * data.json's managers hold, the name, the years since the manager started ("12年") and the funds of data.json that
 * the manager runs, each with the day the manager started and its return over its NAV history in percent; no
 * introduction, no past funds. None of the codes known: 1002.
 * A fund's buy and sell notes (querytradenotes, trade channel, TradeNotesEntity): the fee tables and limits of its kind
 * in data.json's archiveTradeRules (a kind it lacks takes "default"), each buy and fixed-plan tier with its list rate
 * and the rate paid by card, piggy bank and net bank, the redemption tiers by holding time; the dates counted in
 * trade days (weekdays that are not data.json holidays) from the day an order now placed is dealt (today before
 * 15:00 on a trade day, else the next trade day): shares confirmed T+1, profit shown T+2, redemption confirmed T+1,
 * paid to the card T+4, to the piggy bank T+2 and, where the kind allows quick redemption, T+1. An unknown fund:
 * C1002.
 * A fund's notices: the notice types (FUND_V716Z_FUNDANNOUNCEMENTTYPELIST, data.json archiveNoticeTypes) and the
 * notices of one fund (FUND_V716Z_FUNDANNOUNCEMENTLIST: jjdm, bglx a type code or "" for all, size, current the
 * page from 1) from archiveFundNotices under the fund's code, newest first, with total the count of that type.
 * A fund's news (FUND_ARCHIVENEWSLIST, FundArchiveNewsListProtoInfo: fundCode, pagenum from 1, perpage) from
 * archiveFundNews under the fund's code, newest first, with totalCount the number of articles.
 * A fund's basic information (FUND_V712Z_FUNDINFODETAILS: jjdm): jj the fund (name, code, its kind as the app's type
 * code and name, its risk level and name, its last NAV day's state, set-up day, sizes and custodian from
 * archiveFundInfo), jjgs its company (name, founded, the count of its managers and funds, each fund with its return
 * over its NAV history as the one-year figure); where data.json's archiveHoldings has the fund, cc its holdings as the
 * details page gives them and tzfg its style scores of each report day (trend, sector rotation, sector leader, stock
 * pick, stock trading). An unknown fund gets 1002.
 * The stocks' latest quotes (FUND_STOCKNEWESTVALUE, StockNewestValue: stockCode, codes joined by ","): for each code
 * that data.json's stockQuotes holds (the latest price and the previous close), its change in percent from the close
 * to the price (valuation, two decimals); codes it lacks are left out. No code: 1001.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

final class ArchiveRoutes {

    private static final String[] NEWEST_VALUE = {"com.evlavo.fund.common.proto.StockNewestValueProto$StockNewestValue"};
    private static final String[] NAV_PAGE = {
            "com.evlavo.wireless.entity.protobuf.HistoryFundNetValueOfPageProtos$HistoryFundNetValueOfPage"};

    private final Routes routes;

    ArchiveRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("FUND_HISTORYFUNDNETVALUEOFPAGE", this::navPage);
        endpoints.put("FUND_HISTORYFHFC", this::dividendSplit);
        endpoints.put("FUND_MULTIMANAGERINFO", this::managers);
        endpoints.put("querytradenotes", this::tradeNotes);
        endpoints.put("FUND_V716Z_FUNDANNOUNCEMENTTYPELIST", this::noticeTypes);
        endpoints.put("FUND_V716Z_FUNDANNOUNCEMENTLIST", this::notices);
        endpoints.put("FUND_ARCHIVENEWSLIST", this::news);
        endpoints.put("FUND_V712Z_FUNDINFODETAILS", this::basicInfo);
        endpoints.put("FUND_STOCKNEWESTVALUE", this::stockValues);
    }

    /** Each asked stock's change from its previous close to its latest price (valueList), as stockQuotes gives them. */
    private Reply stockValues(Call call) throws Exception {
        if (call.get("stockCode").isEmpty()) {
            return Reply.proto(Routes.wrap(Reply.common("1001", "参数错误: stockCode")), NEWEST_VALUE);
        }
        JsonObject quotes = routes.data.getAsJsonObject("stockQuotes");
        JsonArray values = new JsonArray();
        for (String code : call.get("stockCode").split(",")) {
            if (quotes.has(code)) {
                JsonArray q = quotes.getAsJsonArray(code);
                JsonObject value = new JsonObject();
                value.addProperty("code", code);
                value.addProperty("valuation", change(q.get(1).getAsString(), q.get(0).getAsString()));
                values.add(value);
            }
        }
        JsonObject o = Routes.wrap(Reply.common(Reply.OK, ""));
        o.add("valueList", values);
        return Reply.proto(o, NEWEST_VALUE);
    }

    private Reply navPage(Call call) throws Exception {
        JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", call.get("fundCode"));
        if (fund == null) {
            // a private fund's NAV pages the same way
            fund = Routes.find(routes.data.getAsJsonArray("simuProducts"), "code", call.get("fundCode"));
        }
        if (fund == null) {
            return Reply.proto(Routes.wrap(Reply.common("1002", "基金不存在")), NAV_PAGE);
        }
        JsonArray nav = fund.getAsJsonArray("nav");
        JsonObject events = events(call.get("fundCode"));
        int page = Math.max(1, number(call.get("pageNum"), 1));
        int size = Math.max(1, number(call.get("pageCount"), 20));
        JsonArray rows = new JsonArray();
        int newest = nav.size() - 1 - (page - 1) * size;
        for (int i = newest; i >= 0 && i > newest - size; i--) {
            JsonArray day = nav.get(i).getAsJsonArray();
            String value = day.get(1).getAsString();
            JsonObject row = new JsonObject();
            row.addProperty("jzrq", day.get(0).getAsString());
            row.addProperty("jjjz", value);
            row.addProperty("ljjz", new BigDecimal(value).add(paidBy(events, day.get(0).getAsString())).toPlainString());
            row.addProperty("hbxx", i == 0 ? "" : change(nav.get(i - 1).getAsJsonArray().get(1).getAsString(), value));
            row.addProperty("isShare", on(events, "dividends", day.get(0).getAsString()) ? "1" : "0");
            row.addProperty("isPartition", on(events, "splits", day.get(0).getAsString()) ? "1" : "0");
            rows.add(row);
        }
        JsonObject o = Routes.wrap(Reply.common(Reply.OK, ""));
        o.addProperty("count", String.valueOf(nav.size()));
        o.add("info", rows);
        return Reply.proto(o, NAV_PAGE);
    }

    private Reply dividendSplit(Call call) throws Exception {
        String[] cls = {"com.evlavo.fund.common.proto.HistoryFhfcProto$HistoryFhfc"};
        String code = call.get("fundCode");
        if (Routes.find(routes.data.getAsJsonArray("funds"), "code", code) == null) {
            return Reply.proto(Routes.wrap(Reply.common("1002", "基金不存在")), cls);
        }
        JsonObject fund = events(code);
        JsonObject o = Routes.wrap(Reply.common(Reply.OK, ""));
        o.add("fhArray", rows(fund, "dividends", "djrq", "ffrq", "sqhl"));
        o.add("fcArray", rows(fund, "splits", "wcxr", "kmbl"));
        return Reply.proto(o, cls);
    }

    private Reply managers(Call call) throws Exception {
        String[] cls = {"com.evlavo.fund.common.proto.MultiManagerinfoProto$MultiManagerinfo"};
        JsonArray managers = new JsonArray();
        for (String code : call.get("rydms").split(",")) {
            JsonObject m = Routes.find(routes.data.getAsJsonArray("managers"), "code", code.trim());
            if (m == null) {
                continue;
            }
            String since = m.get("since").getAsString().replace("-", "");
            JsonObject info = new JsonObject();
            info.addProperty("rydm", m.get("code").getAsString());
            info.addProperty("ryxm", m.get("name").getAsString());
            int years = Integer.parseInt(Routes.today().substring(0, 4)) - Integer.parseInt(since.substring(0, 4));
            info.addProperty("cysj", years + "年");
            JsonArray funds = new JsonArray();
            for (com.google.gson.JsonElement e : routes.data.getAsJsonArray("funds")) {
                JsonObject f = e.getAsJsonObject();
                if (f.has("manager") && f.get("manager").getAsString().equals(m.get("code").getAsString())) {
                    JsonObject row = new JsonObject();
                    row.addProperty("jjdm", f.get("code").getAsString());
                    row.addProperty("jjjc", f.get("name").getAsString());
                    row.addProperty("qsrj", since);
                    row.addProperty("hbrq", new BigDecimal(Routes.navReturn(f) * 100).setScale(2, RoundingMode.HALF_UP).toPlainString());
                    funds.add(row);
                }
            }
            info.add("curFundArray", funds);
            managers.add(info);
        }
        if (managers.size() == 0) {
            return Reply.proto(Routes.wrap(Reply.common("1002", "基金经理不存在")), cls);
        }
        JsonObject o = Routes.wrap(Reply.common(Reply.OK, ""));
        o.add("managerArray", managers);
        return Reply.proto(o, cls);
    }

    private Reply tradeNotes(Call call) throws Exception {
        JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", call.get("fundCode"));
        if (fund == null) {
            return Reply.trade(call, Reply.OK, "C1002", "基金不存在", null);
        }
        JsonObject rules = routes.data.getAsJsonObject("archiveTradeRules");
        String kind = fund.get("type").getAsString();
        JsonObject rule = rules.has(kind) ? rules.getAsJsonObject(kind) : rules.getAsJsonObject("default");
        java.util.Calendar now = java.util.Calendar.getInstance();
        java.util.Calendar t = (java.util.Calendar) now.clone();
        if (!isTradeDay(t) || now.get(java.util.Calendar.HOUR_OF_DAY) >= 15) {
            t = afterTradeDays(t, 1);
        }
        boolean quick = rule.has("fastRedeem") && rule.get("fastRedeem").getAsBoolean();
        JsonObject body = new JsonObject();
        body.addProperty("fundOpenflag", "1");
        body.addProperty("fundStat", "0");
        body.addProperty("fundShareClass", "A");
        body.addProperty("allowSg", true);
        body.addProperty("allowRg", false);
        body.addProperty("allowSh", true);
        body.addProperty("allowDt", true);
        body.addProperty("fastRedeemFlag", quick ? "1" : "0");
        for (String key : new String[]{"minAmt", "maxAmt", "jjglfMemo", "jjtgfMemo", "jjxsfwfMemo", "qtfzMemo"}) {
            body.addProperty(key, rule.has(key) ? rule.get(key).getAsString() : "");
        }
        body.addProperty("nowDtm", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(now.getTime()));
        body.addProperty("tradeDt", day(t));
        body.addProperty("sgAckDt", day(afterTradeDays(t, 1)));
        body.addProperty("sgProfitDt", day(afterTradeDays(t, 2)));
        body.addProperty("shAckDt", day(afterTradeDays(t, 1)));
        body.addProperty("shReceiptDt", day(afterTradeDays(t, 4)));
        body.addProperty("shReceiptDtPiggy", day(afterTradeDays(t, 2)));
        body.addProperty("shReceiptDtFastRedeem", quick ? day(afterTradeDays(t, 1)) : "");
        body.add("sgList", buyTiers(rule, "buy"));
        body.add("dtList", buyTiers(rule, "plan"));
        body.add("rgList", new JsonArray());
        JsonArray sell = new JsonArray();
        for (com.google.gson.JsonElement e : rule.getAsJsonArray("sell")) {
            JsonObject row = new JsonObject();
            row.addProperty("rateSection", e.getAsJsonArray().get(0).getAsString());
            row.addProperty("feeRate", e.getAsJsonArray().get(1).getAsString());
            sell.add(row);
        }
        body.add("shList", sell);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private Reply noticeTypes(Call call) {
        JsonObject body = new JsonObject();
        body.add("dataList", routes.data.getAsJsonArray("archiveNoticeTypes"));
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply notices(Call call) {
        JsonObject all = routes.data.getAsJsonObject("archiveFundNotices");
        String code = call.get("jjdm");
        String type = call.get("bglx");
        java.util.List<JsonObject> hits = new java.util.ArrayList<>();
        if (all.has(code)) {
            for (com.google.gson.JsonElement e : all.getAsJsonArray(code)) {
                JsonObject n = e.getAsJsonObject();
                if (type.isEmpty() || type.equals(n.get("bglx").getAsString())) {
                    hits.add(n);
                }
            }
        }
        hits.sort((a, b) -> b.get("ggrq").getAsString().compareTo(a.get("ggrq").getAsString()));
        int size = Math.max(1, number(call.get("size"), 20));
        int page = Math.max(1, number(call.get("current"), 1));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < hits.size() && i < page * size; i++) {
            rows.add(Routes.pick(hits.get(i), "jlzj", "ggrq", "ggbt", "url"));
        }
        JsonObject body = new JsonObject();
        body.add("dataList", rows);
        body.addProperty("total", String.valueOf(hits.size()));
        body.addProperty("size", String.valueOf(size));
        body.addProperty("current", String.valueOf(page));
        body.addProperty("pages", String.valueOf((hits.size() + size - 1) / size));
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply news(Call call) throws Exception {
        String[] cls = {"com.evlavo.fund.common.proto.FundArchiveNewsListProto$FundArchiveNewsListProtoInfo"};
        JsonObject all = routes.data.getAsJsonObject("archiveFundNews");
        java.util.List<JsonObject> items = new java.util.ArrayList<>();
        if (all.has(call.get("fundCode"))) {
            for (com.google.gson.JsonElement e : all.getAsJsonArray(call.get("fundCode"))) {
                items.add(e.getAsJsonObject());
            }
        }
        items.sort((a, b) -> b.get("postTime").getAsString().compareTo(a.get("postTime").getAsString()));
        int size = Math.max(1, number(call.get("perpage"), 20));
        int page = Math.max(1, number(call.get("pagenum"), 1));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < items.size() && i < page * size; i++) {
            rows.add(items.get(i));
        }
        JsonObject o = Routes.wrap(Reply.common(Reply.OK, ""));
        o.addProperty("totalCount", String.valueOf(items.size()));
        o.add("newsArray", rows);
        return Reply.proto(o, cls);
    }

    private static final String[][] KINDS = {{"gp", "1", "股票型"}, {"hh", "2", "混合型"}, {"zq", "3", "债券型"},
            {"hb", "4", "货币型"}, {"zs", "5", "指数型"}};
    private static final String[] RISKS = {"最低风险", "低风险", "中低风险", "中风险", "中高风险", "高风险"};

    private Reply basicInfo(Call call) {
        JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", call.get("jjdm"));
        if (fund == null) {
            return Reply.normal("1002", "基金不存在", null);
        }
        JsonObject jj = new JsonObject();
        jj.addProperty("jjdm", fund.get("code").getAsString());
        jj.addProperty("jjmc", fund.get("name").getAsString());
        String[] kind = kind(fund.get("type").getAsString());
        jj.addProperty("wzfl", kind[1]);
        jj.addProperty("wzflmc", kind[2]);
        int risk = fund.get("risk").getAsInt();
        jj.addProperty("jjfx", String.valueOf(risk));
        jj.addProperty("jjfxmc", risk >= 0 && risk < RISKS.length ? RISKS[risk] : "");
        jj.addProperty("jjzt", "0");
        JsonObject info = routes.data.getAsJsonObject("archiveFundInfo");
        if (info.has(fund.get("code").getAsString())) {
            JsonObject more = info.getAsJsonObject(fund.get("code").getAsString());
            for (String key : new String[]{"clrq", "sfgm", "zxgm", "zxfe", "tgyh"}) {
                if (more.has(key)) {
                    jj.add(key, more.get(key));
                }
            }
            JsonObject index = ArchiveDetailsRoutes.trackedIndex(routes, more);
            if (index != null) {
                JsonObject zs = new JsonObject();
                zs.add("gzzs", index.get("zsmc"));
                zs.add("gzfs", more.get("trackType"));
                jj.add("zs", zs);
            }
        }
        JsonObject rule = routes.data.getAsJsonObject("archiveTradeRules");
        JsonObject fees = rule.has(fund.get("type").getAsString())
                ? rule.getAsJsonObject(fund.get("type").getAsString()) : rule.getAsJsonObject("default");
        jj.addProperty("jjglf", fees.get("jjglfMemo").getAsString().replaceAll("[^0-9.]", ""));
        jj.addProperty("jjtgf", fees.get("jjtgfMemo").getAsString().replaceAll("[^0-9.]", ""));
        jj.addProperty("xsfwf", fees.get("jjxsfwfMemo").getAsString().replaceAll("[^0-9.]", ""));
        JsonObject body = new JsonObject();
        body.add("jj", jj);
        JsonObject company = Routes.find(routes.data.getAsJsonArray("companies"), "code", fund.get("company").getAsString());
        if (company != null) {
            JsonObject jjgs = new JsonObject();
            jjgs.addProperty("jgdm", company.get("code").getAsString());
            jjgs.addProperty("jgmc", company.get("name").getAsString());
            jjgs.addProperty("clrq", company.get("founded").getAsString().replace("-", ""));
            int managers = 0;
            for (com.google.gson.JsonElement e : routes.data.getAsJsonArray("managers")) {
                if (company.get("code").getAsString().equals(e.getAsJsonObject().get("company").getAsString())) {
                    managers++;
                }
            }
            jjgs.addProperty("jlsl", String.valueOf(managers));
            JsonArray funds = new JsonArray();
            for (com.google.gson.JsonElement e : routes.data.getAsJsonArray("funds")) {
                JsonObject f = e.getAsJsonObject();
                if (company.get("code").getAsString().equals(f.get("company").getAsString())) {
                    JsonObject row = new JsonObject();
                    row.addProperty("jjdm", f.get("code").getAsString());
                    row.addProperty("jjjc", f.get("name").getAsString());
                    row.addProperty("wzfl", kind(f.get("type").getAsString())[1]);
                    row.addProperty("wzflmc", kind(f.get("type").getAsString())[2]);
                    row.addProperty("hb1n", new BigDecimal(Routes.navReturn(f) * 100).setScale(2, RoundingMode.HALF_UP).toPlainString());
                    funds.add(row);
                }
            }
            jjgs.addProperty("jjsl", String.valueOf(funds.size()));
            jjgs.add("dataList", funds);
            body.add("jjgs", jjgs);
        }
        JsonObject holdings = routes.data.getAsJsonObject("archiveHoldings");
        if (holdings.has(fund.get("code").getAsString())) {
            JsonObject held = holdings.getAsJsonObject(fund.get("code").getAsString());
            body.add("cc", ArchiveDetailsRoutes.holdings(held));
            body.add("tzfg", ArchiveDetailsRoutes.styles(held));
        }
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The app's type code and name of a data.json fund kind. */
    private static String[] kind(String type) {
        for (String[] k : KINDS) {
            if (k[0].equals(type)) {
                return k;
            }
        }
        return new String[]{type, "", ""};
    }

    /** Each tier of rule's list key: its range, the list rate and the rate by card, piggy bank and net bank. */
    private static JsonArray buyTiers(JsonObject rule, String key) {
        JsonArray tiers = new JsonArray();
        for (com.google.gson.JsonElement e : rule.getAsJsonArray(key)) {
            JsonArray a = e.getAsJsonArray();
            JsonObject row = new JsonObject();
            row.addProperty("rateSection", a.get(0).getAsString());
            row.addProperty("feeRate", a.get(1).getAsString());
            row.addProperty("dkFeeRate", a.get(2).getAsString());
            row.addProperty("cxgFeeRate", a.get(3).getAsString());
            row.addProperty("zhkFeeRate", a.get(2).getAsString());
            tiers.add(row);
        }
        return tiers;
    }

    private boolean isTradeDay(java.util.Calendar c) {
        int dow = c.get(java.util.Calendar.DAY_OF_WEEK);
        return dow != java.util.Calendar.SATURDAY && dow != java.util.Calendar.SUNDAY
                && !routes.data.getAsJsonArray("holidays").contains(new com.google.gson.JsonPrimitive(day(c)));
    }

    /** The trade day n trade days after from. */
    private java.util.Calendar afterTradeDays(java.util.Calendar from, int n) {
        java.util.Calendar c = (java.util.Calendar) from.clone();
        while (n > 0) {
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
            if (isTradeDay(c)) {
                n--;
            }
        }
        return c;
    }

    private static String day(java.util.Calendar c) {
        return new java.text.SimpleDateFormat("yyyyMMdd").format(c.getTime());
    }

    /** The fund's dividends and splits in data.json (archiveDividends), or none. */
    private JsonObject events(String code) {
        JsonObject all = routes.data.getAsJsonObject("archiveDividends");
        return all != null && all.has(code) ? all.getAsJsonObject(code) : new JsonObject();
    }

    /** The dividends a share paid on or before day (yyyyMMdd). */
    private static BigDecimal paidBy(JsonObject events, String day) {
        BigDecimal sum = BigDecimal.ZERO;
        if (events.has("dividends")) {
            for (com.google.gson.JsonElement e : events.getAsJsonArray("dividends")) {
                if (e.getAsJsonArray().get(1).getAsString().compareTo(day) <= 0) {
                    sum = sum.add(new BigDecimal(e.getAsJsonArray().get(2).getAsString()));
                }
            }
        }
        return sum;
    }

    /** Whether one of the fund's dividends (its registration day) or splits falls on day. */
    private static boolean on(JsonObject events, String key, String day) {
        if (events.has(key)) {
            for (com.google.gson.JsonElement e : events.getAsJsonArray(key)) {
                if (e.getAsJsonArray().get(0).getAsString().equals(day)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonArray rows(JsonObject fund, String key, String... fields) {
        JsonArray rows = new JsonArray();
        if (fund.has(key)) {
            for (com.google.gson.JsonElement e : fund.getAsJsonArray(key)) {
                JsonObject row = new JsonObject();
                for (int i = 0; i < fields.length; i++) {
                    row.addProperty(fields[i], e.getAsJsonArray().get(i).getAsString());
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /** The change from before to after in percent, two decimals ("0.74"). */
    private static String change(String before, String after) {
        BigDecimal b = new BigDecimal(before);
        return new BigDecimal(after).subtract(b).multiply(new BigDecimal(100))
                .divide(b, 2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int number(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
