/*
 * The stand-in backend's private-fund archive (stands for the content server's product pages): a product's
 * facts, returns, risk figures, NAV chart, managers, trade notice, reports, related articles, videos, audio
 * and questions, computed from data.json's simuProducts (NAV history), simuArchive (facts, fees, content),
 * managers and companies, and from the call's fundCode and paging. An unknown product gets 1002 (or, for the
 * protobuf answers, the common header's 1002). The question list says whether the user follows the product's
 * questions (kept here, set by SimuManagerRoutes' SIMU_V634_QUESTIONFOCUS).
 *
 * Returns over a period (hbjn this year, hb1y/hb3y/hb6y the last 1/3/6 months, hb1n/hb2n/hb3n/hb5n the last
 * years, hbcl since the first NAV) run from the first NAV on or after the period's start, counted back from
 * the last NAV, to the last NAV; a period the history does not reach back to has no value. Risk figures over
 * a period: volatility (annualised from the NAV steps), maximum drawdown, and Sharpe (the period's annualised
 * return over its volatility, no risk-free rate).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SimuArchiveRoutes {

    static final String[] PERIODS = {"hbjn", "hb1y", "hb3y", "hb6y", "hb1n", "hb2n", "hb3n", "hb5n", "hbcl"};
    private static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;

    private final Routes routes;
    /** Each user's choices to follow (true) or not the questions about a subject (its code), kept while the server runs. */
    final Map<String, Map<String, Boolean>> questionFollows = new java.util.concurrent.ConcurrentHashMap<>();

    SimuArchiveRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("SIMU_V646_DETAIL", this::basicInfo);
        endpoints.put("SIMU_RISK", this::risk);
        endpoints.put("SIMU_SMLSHB", this::returns);
        endpoints.put("SIMU_V718_SIMUCLZSHB", this::chart);
        endpoints.put("SIMU_CPXQHMYX", this::highlights);
        endpoints.put("SIMU_V634_SIMUPRODUCTMANAGER", this::productManagers);
        endpoints.put("SIMU_V718_TRADENOTICE", this::tradeNotice);
        endpoints.put("SIMU_REPORTLIST", this::reports);
        endpoints.put("SIMU_V634_SMRELATEDCONTENT", this::relatedContent);
        endpoints.put("SIMU_VEDIOSEL", this::videos);
        endpoints.put("MAIN_AUDIO_LIST", this::audios);
        endpoints.put("SIMU_V624_QUESTIONLIST", this::questions);
    }

    // ---- data

    JsonObject product(String code) {
        return Routes.find(routes.data.getAsJsonArray("simuProducts"), "code", code);
    }

    JsonObject archive() {
        return routes.data.getAsJsonObject("simuArchive");
    }

    /** The product's facts of simuArchive, an empty object for a product that has none. */
    JsonObject info(String code) {
        JsonObject all = archive().getAsJsonObject("products");
        return all.has(code) ? all.getAsJsonObject(code) : new JsonObject();
    }

    /** The benchmark of that code, else the product's, else the first (code, name and closes). */
    JsonObject benchmark(JsonObject product, String code) {
        JsonArray all = archive().getAsJsonArray("benchmarks");
        JsonObject b = code == null || code.isEmpty() ? null : Routes.find(all, "code", code);
        if (b == null) {
            b = Routes.find(all, "code", str(info(product.get("code").getAsString()), "benchmark"));
        }
        return b != null ? b : all.get(0).getAsJsonObject();
    }

    static String str(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    JsonObject company(String code) {
        return Routes.find(routes.data.getAsJsonArray("companies"), "code", code);
    }

    JsonObject manager(String code) {
        return Routes.find(routes.data.getAsJsonArray("managers"), "code", code);
    }

    static List<String[]> nav(JsonObject product) {
        List<String[]> out = new ArrayList<>();
        for (JsonElement e : product.getAsJsonArray("nav")) {
            out.add(new String[]{e.getAsJsonArray().get(0).getAsString(), e.getAsJsonArray().get(1).getAsString()});
        }
        return out;
    }

    static LocalDate day(String yyyymmdd) {
        return LocalDate.parse(yyyymmdd, DAY);
    }

    static String dashed(String yyyymmdd) {
        return yyyymmdd.length() == 8 ? yyyymmdd.substring(0, 4) + "-" + yyyymmdd.substring(4, 6) + "-" + yyyymmdd.substring(6) : yyyymmdd;
    }

    /** The start of a period counted back from {@code end}; null for hbcl (the whole history). */
    static LocalDate periodStart(String period, LocalDate end) {
        switch (period) {
            case "hbjn": return end.withDayOfYear(1);
            case "hb1y": return end.minusMonths(1);
            case "hb3y": return end.minusMonths(3);
            case "hb6y": return end.minusMonths(6);
            case "hb1n": return end.minusYears(1);
            case "hb2n": return end.minusYears(2);
            case "hb3n": return end.minusYears(3);
            case "hb5n": return end.minusYears(5);
            default: return null;
        }
    }

    /** The NAV points of a period, oldest first; empty when the history does not reach back to its start. */
    static List<String[]> navIn(JsonObject product, String period) {
        List<String[]> all = nav(product);
        LocalDate end = day(all.get(all.size() - 1)[0]);
        LocalDate start = periodStart(period, end);
        if (start == null) {
            return all;
        }
        if (day(all.get(0)[0]).isAfter(start)) {
            return new ArrayList<>();
        }
        List<String[]> out = new ArrayList<>();
        for (String[] p : all) {
            if (!day(p[0]).isBefore(start)) {
                out.add(p);
            }
        }
        return out;
    }

    /** The return over a period as a fraction, or null when the history does not cover it. */
    static Double periodReturn(JsonObject product, String period) {
        List<String[]> points = navIn(product, period);
        if (points.size() < 2) {
            return null;
        }
        return Double.parseDouble(points.get(points.size() - 1)[1]) / Double.parseDouble(points.get(0)[1]) - 1;
    }

    static String percent(Double fraction) {
        return fraction == null ? "" : String.format(Locale.ROOT, "%.2f", fraction * 100);
    }

    static String fraction(Double fraction) {
        return fraction == null ? "" : String.format(Locale.ROOT, "%.4f", fraction);
    }

    /** Volatility (annualised), maximum drawdown (a fraction, negative) and Sharpe of NAV points. */
    static double[] riskOf(List<String[]> points) {
        if (points.size() < 2) {
            return null;
        }
        double peak = Double.parseDouble(points.get(0)[1]);
        double drawdown = 0;
        List<Double> steps = new ArrayList<>();
        for (int i = 1; i < points.size(); i++) {
            double prev = Double.parseDouble(points.get(i - 1)[1]);
            double v = Double.parseDouble(points.get(i)[1]);
            steps.add(v / prev - 1);
            peak = Math.max(peak, v);
            drawdown = Math.min(drawdown, v / peak - 1);
        }
        double mean = 0;
        for (double s : steps) {
            mean += s;
        }
        mean /= steps.size();
        double var = 0;
        for (double s : steps) {
            var += (s - mean) * (s - mean);
        }
        var /= Math.max(1, steps.size() - 1);
        double days = ChronoUnit.DAYS.between(day(points.get(0)[0]), day(points.get(points.size() - 1)[0]));
        double perYear = steps.size() * 365.0 / Math.max(1, days);
        double volatility = Math.sqrt(var * perYear);
        double total = Double.parseDouble(points.get(points.size() - 1)[1]) / Double.parseDouble(points.get(0)[1]) - 1;
        double annual = Math.pow(1 + total, 365.0 / Math.max(1, days)) - 1;
        double sharpe = volatility == 0 ? 0 : annual / volatility;
        return new double[]{volatility, drawdown, sharpe, annual};
    }

    static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The items of one page (page from 1) of a list. */
    static JsonArray page(List<JsonObject> all, int page, int size) {
        JsonArray out = new JsonArray();
        page = Math.max(1, page);
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    List<JsonObject> ofFund(String list, String fundCode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : archive().getAsJsonArray(list)) {
            if (fundCode.equals(str(e.getAsJsonObject(), "fundCode"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** Whether the user follows the questions about the subject: the user's choice, else whether the user asked about it. */
    boolean followsQuestions(String hboneNo, String code) {
        Boolean chosen = questionFollows.getOrDefault(hboneNo, Map.of()).get(code);
        if (chosen != null) {
            return chosen;
        }
        for (JsonObject q : ofFund("questions", code)) {
            if (!hboneNo.isEmpty() && hboneNo.equals(str(q, "hboneNo"))) {
                return true;
            }
        }
        return false;
    }

    private Reply unknownProduct() {
        return Reply.normal("1002", "产品不存在", null);
    }

    // ---- endpoints

    /** A product's facts (SIMU_V646_DETAIL, SimuBasicInfoBody). */
    private Reply basicInfo(Call call) {
        JsonObject p = product(call.get("fundCode"));
        if (p == null) {
            return unknownProduct();
        }
        JsonObject info = info(p.get("code").getAsString());
        JsonObject c = company(str(p, "company"));
        JsonObject body = new JsonObject();
        body.addProperty("jjmc", str(info, "fullName").isEmpty() ? str(p, "name") : str(info, "fullName"));
        body.addProperty("fundType", str(info, "type"));
        body.addProperty("jjzt", str(info, "state"));
        body.addProperty("babh", str(info, "recordNo"));
        body.addProperty("clrq", str(info, "setupDate"));
        body.addProperty("fbqx", str(info, "closedPeriod"));
        body.addProperty("tgyh", str(info, "custodian"));
        body.addProperty("jgdm", str(p, "company"));
        body.addProperty("jgjc", str(c, "name"));
        body.addProperty("hmfx", str(info, "risk"));
        body.addProperty("jzdw", "1");
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** Volatility, drawdown and Sharpe over this year, one and three years and since the start (SIMU_RISK). */
    private Reply risk(Call call) throws Exception {
        String[] cls = {"com.evlavo.fund.common.proto.SimuRiskProto$SimuRiskProtoInfo"};
        JsonObject p = product(call.get("fundCode"));
        if (p == null) {
            return Reply.proto(Routes.wrap(Reply.common("1002", "产品不存在")), cls);
        }
        String[][] periods = {{"hbjn", "今年以来"}, {"hb1n", "近一年"}, {"hb3n", "近三年"}, {"hbcl", "成立以来"}};
        JsonArray items = new JsonArray();
        for (String[] period : periods) {
            double[] r = riskOf(navIn(p, period[0]));
            if (r == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("timeText", period[1]);
            item.addProperty("bdl", String.format(Locale.ROOT, "%.2f", r[0] * 100));
            item.addProperty("zdhc", String.format(Locale.ROOT, "%.2f", r[1] * 100));
            item.addProperty("xpbl", String.format(Locale.ROOT, "%.2f", r[2]));
            items.add(item);
        }
        JsonObject o = Routes.wrap(Reply.common(Reply.OK, ""));
        o.addProperty("expireDate", nav(p).get(nav(p).size() - 1)[0]);
        o.add("dataArray", items);
        return Reply.proto(o, cls);
    }

    /**
     * The product's returns per period (fractions) with its rank among the products of the same strategy
     * ("2/4") and that strategy's average return (a percentage) (SIMU_SMLSHB).
     */
    private Reply returns(Call call) throws Exception {
        String[] cls = {"com.evlavo.fund.common.proto.SimujjhbProto$Simujjhb"};
        JsonObject p = product(call.get("fundCode"));
        if (p == null) {
            return Reply.proto(Routes.wrap(Reply.common("1002", "产品不存在")), cls);
        }
        List<JsonObject> peers = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("simuProducts")) {
            if (str(e.getAsJsonObject(), "strategy").equals(str(p, "strategy"))) {
                peers.add(e.getAsJsonObject());
            }
        }
        JsonObject o = Routes.wrap(Reply.common(Reply.OK, ""));
        for (String period : PERIODS) {
            Double own = periodReturn(p, period);
            o.addProperty(period, fraction(own));
            if (own == null) {
                continue;
            }
            int rank = 1;
            int count = 0;
            double sum = 0;
            for (JsonObject peer : peers) {
                Double r = periodReturn(peer, period);
                if (r != null) {
                    count++;
                    sum += r;
                    rank += r > own ? 1 : 0;
                }
            }
            String suffix = period.substring(2);
            o.addProperty("tlpm" + suffix, String.valueOf(rank));
            o.addProperty("tlpm" + suffix + "sl", String.valueOf(count));
            o.addProperty("tlhb" + suffix, percent(sum / count));
        }
        return Reply.proto(o, cls);
    }

    /**
     * The product's NAV chart over a period (hbqj, else one year, else since the start), oldest first: each
     * point's date, NAV and return since the period's first point, with the returns of every period that the
     * history covers (SIMU_V718_SIMUCLZSHB, SimuChartData). The lines it is drawn against, by name, with their
     * value and return on each point's day: the benchmark (zsdm, else the product's) and the strategy (cldm, a
     * strategyCode, else the product's), the mean of that strategy's products.
     */
    private Reply chart(Call call) {
        JsonObject p = product(call.get("fundCode"));
        if (p == null) {
            return unknownProduct();
        }
        String period = call.get("hbqj");
        if (periodStart(period, LocalDate.now()) == null && !"hbcl".equals(period)) {
            period = periodReturn(p, "hb1n") != null ? "hb1n" : "hbcl";
        }
        List<String[]> points = navIn(p, period);
        if (points.size() < 2) {
            period = "hbcl";
            points = nav(p);
        }
        double first = Double.parseDouble(points.get(0)[1]);
        JsonObject b = benchmark(p, call.get("zsdm"));
        List<String[]> bench = SimuAnalysisRoutes.closes(b);
        String cl = call.get("cldm").isEmpty() ? str(p, "strategyCode") : call.get("cldm");
        String start = points.get(0)[0];
        List<List<String[]>> peers = new ArrayList<>();
        List<Double> peerStarts = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("simuProducts")) {
            if (cl.equals(str(e.getAsJsonObject(), "strategyCode"))) {
                peers.add(nav(e.getAsJsonObject()));
                peerStarts.add(onOrBefore(peers.get(peers.size() - 1), start));
            }
        }
        double benchStart = onOrBefore(bench, start);
        double zs = 0;
        double strategy = 0;
        JsonArray items = new JsonArray();
        for (String[] point : points) {
            JsonObject item = new JsonObject();
            item.addProperty("hbdate", dashed(point[0]));
            item.addProperty("jjjz", point[1]);
            item.addProperty("jjbh", String.format(Locale.ROOT, "%.4f", Double.parseDouble(point[1]) / first - 1));
            double close = onOrBefore(bench, point[0]);
            zs = close / benchStart - 1;
            strategy = 0;
            for (int i = 0; i < peers.size(); i++) {
                strategy += (onOrBefore(peers.get(i), point[0]) / peerStarts.get(i) - 1) / peers.size();
            }
            item.addProperty("zsjz", String.format(Locale.ROOT, "%.2f", close));
            item.addProperty("zshb", fraction(zs));
            item.addProperty("cljz", String.format(Locale.ROOT, "%.4f", 1 + strategy));
            item.addProperty("clhb", fraction(strategy));
            items.add(item);
        }
        List<String[]> all = nav(p);
        JsonObject body = new JsonObject();
        body.add("dataList", items);
        body.addProperty("zsdm", str(b, "code"));
        body.addProperty("zsmc", str(b, "name"));
        body.addProperty("zszhb", fraction(zs));
        body.addProperty("cldm", cl);
        JsonObject named = Routes.find(routes.data.getAsJsonArray("simuProducts"), "strategyCode", cl);
        body.addProperty("clmc", str(named, "strategy") + "策略");
        body.addProperty("clzhb", fraction(strategy));
        body.addProperty("hbqj", period);
        body.addProperty("jzdw", "1");
        body.addProperty("jjzhb", fraction(Double.parseDouble(points.get(points.size() - 1)[1]) / first - 1));
        for (String pr : new String[]{"hbjn", "hb6y", "hb1n", "hb3n", "hbcl"}) {
            body.addProperty(pr, fraction(periodReturn(p, pr)));
        }
        body.addProperty("zxjzrq", dashed(all.get(all.size() - 1)[0]));
        body.addProperty("zzjzrq", all.get(all.size() - 1)[0]);
        body.add("zsList", new JsonArray());
        body.add("clList", new JsonArray());
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The value of the last point on or before the day (yyyyMMdd), else the first point's. */
    static double onOrBefore(List<String[]> points, String date) {
        String[] at = points.get(0);
        for (String[] point : points) {
            at = point[0].compareTo(date) <= 0 ? point : at;
        }
        return Double.parseDouble(at[1]);
    }

    /**
     * The product's highlights (SIMU_CPXQHMYX): its one-year return and its drawdown against its strategy's
     * peers, and its fees.
     */
    private Reply highlights(Call call) throws Exception {
        String[] cls = {"com.evlavo.fund.common.proto.SimuCpxqHmyxProto$SimuCpxqHmyxProtoInfo"};
        JsonObject p = product(call.get("fundCode"));
        JsonArray items = new JsonArray();
        if (p != null) {
            JsonObject info = info(p.get("code").getAsString());
            double[] r = riskOf(navIn(p, "hbcl"));
            JsonObject ret = new JsonObject();
            ret.addProperty("jjjc", "收益");
            ret.addProperty("item1", "近一年收益" + (periodReturn(p, "hb1n") == null ? "--" : percent(periodReturn(p, "hb1n")) + "%"));
            ret.addProperty("item2", "成立以来收益" + percent(periodReturn(p, "hbcl")) + "%");
            ret.addProperty("memo", str(p, "strategy") + "策略");
            items.add(ret);
            JsonObject risk = new JsonObject();
            risk.addProperty("jjjc", "风控");
            risk.addProperty("item1", "最大回撤" + String.format(Locale.ROOT, "%.2f%%", r == null ? 0 : r[1] * 100));
            risk.addProperty("item2", "年化波动" + String.format(Locale.ROOT, "%.2f%%", r == null ? 0 : r[0] * 100));
            risk.addProperty("memo", "风险等级" + str(info, "risk"));
            items.add(risk);
        }
        JsonObject o = new JsonObject();
        o.add("dataArray", items);
        return Reply.proto(o, cls);
    }

    private JsonObject managerItem(JsonObject m) {
        JsonObject item = new JsonObject();
        item.addProperty("name", str(m, "name"));
        item.addProperty("rydm", str(m, "code"));
        item.addProperty("cysj", str(m, "since"));
        long years = ChronoUnit.YEARS.between(LocalDate.parse(str(m, "since")), LocalDate.now());
        item.addProperty("rsmnx", String.valueOf(years));
        item.addProperty("rsmnxsf", years + "年");
        double sum = 0;
        int count = 0;
        for (JsonObject p : managedProducts(str(m, "code"))) {
            sum += Routes.navReturn(p);
            count++;
        }
        item.addProperty("cynjhb", count == 0 ? "" : percent(sum / count));
        item.addProperty("isCore", "1");
        return item;
    }

    /** The products a manager runs, as simuArchive's products name their managers. */
    List<JsonObject> managedProducts(String managerCode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("simuProducts")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject info = info(p.get("code").getAsString());
            if (info.has("managers")) {
                for (JsonElement m : info.getAsJsonArray("managers")) {
                    if (m.getAsString().equals(managerCode)) {
                        out.add(p);
                    }
                }
            }
        }
        return out;
    }

    /** The product's managers (SIMU_V634_SIMUPRODUCTMANAGER, SmDetailsManagerBody). */
    private Reply productManagers(Call call) {
        JsonObject p = product(call.get("fundCode"));
        if (p == null) {
            return unknownProduct();
        }
        JsonArray list = new JsonArray();
        JsonObject info = info(p.get("code").getAsString());
        if (info.has("managers")) {
            for (JsonElement e : info.getAsJsonArray("managers")) {
                JsonObject m = manager(e.getAsString());
                if (m != null) {
                    list.add(managerItem(m));
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("managerList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The product's trade notice (SIMU_V718_TRADENOTICE, SimuTradeNotice): open days, amounts and fees. */
    private Reply tradeNotice(Call call) {
        JsonObject p = product(call.get("fundCode"));
        if (p == null) {
            return unknownProduct();
        }
        JsonObject info = info(p.get("code").getAsString());
        JsonObject fees = info.has("fees") ? info.getAsJsonObject("fees") : new JsonObject();
        JsonObject body = new JsonObject();
        body.addProperty("jjmc", str(p, "name"));
        body.addProperty("kfrq", str(info, "openDay"));
        body.addProperty("fbqx", str(info, "closedPeriod"));
        body.addProperty("scrg", Long.parseLong(str(p, "minAmount")) / 10000 + "万");
        body.addProperty("zjrg", str(info, "addBuy").isEmpty() ? "" : str(info, "addBuy") + "万");
        for (String fee : new String[]{"rgfl", "glfl", "tgfl", "shfl"}) {
            body.addProperty(fee, str(fees, fee).isEmpty() ? "" : str(fees, fee) + "%");
        }
        body.addProperty("yjjtbl", str(fees, "yjjtbl").isEmpty() ? "" : str(fees, "yjjtbl") + "%");
        body.addProperty("shrqsm", "开放日赎回，T+3个工作日内到账");
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The product's reports by kind, newest first (SIMU_REPORTLIST, SmMaterials). */
    private Reply reports(Call call) {
        List<JsonObject> mine = ofFund("reports", call.get("fundCode"));
        mine.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
        List<String> kinds = new ArrayList<>();
        for (JsonObject r : mine) {
            if (!kinds.contains(str(r, "kind"))) {
                kinds.add(str(r, "kind"));
            }
        }
        JsonArray groups = new JsonArray();
        for (String kind : kinds) {
            JsonArray list = new JsonArray();
            for (JsonObject r : mine) {
                if (kind.equals(str(r, "kind"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("reportTitle", str(r, "title"));
                    item.addProperty("url", str(r, "url"));
                    list.add(item);
                }
            }
            JsonObject group = new JsonObject();
            group.addProperty("title", kind);
            group.addProperty("count", String.valueOf(list.size()));
            group.add("reportList", list);
            groups.add(group);
        }
        // SmMaterials is read whole (its common header and list), not from a code/body envelope
        JsonObject o = Routes.wrap(Reply.common(Reply.OK, ""));
        o.add("dataList", groups);
        return Reply.json(o);
    }

    /**
     * The product's related content, newest first, paged (SIMU_V634_SMRELATEDCONTENT, SmHeadNewest): its
     * articles, videos (type SP) and audio (YP); type "zx"/"sp"/"yp" (either case) keeps one kind; spCount and zxCount
     * count the videos and the news articles (ZX) whatever the type asked.
     */
    private Reply relatedContent(Call call) {
        String code = call.get("fundCode");
        String type = call.get("type");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject a : ofFund("articles", code)) {
            all.add(newestItem(str(a, "id"), str(a, "type"), str(a, "title"), str(a, "subName"), str(a, "date"), str(a, "url"), str(a, "pic")));
        }
        for (JsonObject v : ofFund("videos", code)) {
            all.add(newestItem(str(v, "id"), "SP", str(v, "title"), str(v, "label"), str(v, "start"), str(v, "url"), str(v, "pic")));
        }
        for (JsonObject a : ofFund("audios", code)) {
            all.add(newestItem(str(a, "id"), "YP", str(a, "name"), str(a, "subName"), str(a, "date") + " 00:00:00", "", str(a, "pic")));
        }
        JsonObject body = new JsonObject();
        body.addProperty("spCount", String.valueOf(all.stream().filter(i -> "SP".equals(str(i, "type"))).count()));
        body.addProperty("zxCount", String.valueOf(all.stream().filter(i -> "ZX".equals(str(i, "type"))).count()));
        if (!type.isEmpty()) {
            all.removeIf(i -> !type.equalsIgnoreCase(str(i, "type")));
        }
        all.sort((a, b) -> str(b, "publishTime").compareTo(str(a, "publishTime")));
        body.addProperty("totalCount", String.valueOf(all.size()));
        body.add("dataList", routes.images(page(all, parseInt(call.get("pageNum"), 1), parseInt(call.get("perpage"), 20))));
        return Reply.normal(Reply.OK, "成功", body);
    }

    private static JsonObject newestItem(String id, String type, String title, String subName, String time, String url, String pic) {
        JsonObject item = new JsonObject();
        item.addProperty("contentId", id);
        item.addProperty("code", id);
        item.addProperty("type", type);
        item.addProperty("title", title);
        item.addProperty("subName", subName);
        item.addProperty("publishTime", time);
        item.addProperty("url", url);
        item.addProperty("imgUrl", pic);
        return item;
    }

    /** The product's (or its company's) videos, newest first, paged (SIMU_VEDIOSEL, SmVedio). */
    private Reply videos(Call call) throws Exception {
        String code = call.get("fundCode");
        JsonObject p = product(code);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : archive().getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (code.equals(str(v, "fundCode")) || (p == null && code.equals(str(v, "company")))) {
                mine.add(v);
            }
        }
        mine.sort((a, b) -> str(b, "start").compareTo(str(a, "start")));
        JsonArray items = new JsonArray();
        for (JsonElement e : page(mine, parseInt(call.get("pageNum"), 1), parseInt(call.get("perPage"), 20))) {
            JsonObject v = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("vedioid", str(v, "id"));
            item.addProperty("title", str(v, "title"));
            item.addProperty("label", str(v, "label"));
            item.addProperty("starttime", str(v, "start"));
            item.addProperty("endtime", str(v, "end"));
            item.addProperty("boardingStatus", str(v, "status"));
            item.addProperty("dianjinum", str(v, "clicks"));
            item.addProperty("mimgsmall", str(v, "pic"));
            item.addProperty("mimgbig", str(v, "pic"));
            item.addProperty("vedioUrl", str(v, "url"));
            items.add(item);
        }
        JsonObject o = Routes.wrap(Reply.common(Reply.OK, ""));
        o.addProperty("typeName", "相关视频");
        o.addProperty("pageper", String.valueOf(mine.size()));
        o.add("dataArray", routes.images(items));
        return Reply.proto(o, "com.evlavo.fund.common.proto.SmVedioProto$SmVedio");
    }

    /** The product's audio programmes, newest first, paged (MAIN_AUDIO_LIST, SimuAllSound). */
    private Reply audios(Call call) {
        List<JsonObject> mine = ofFund("audios", call.get("productCode"));
        mine.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
        JsonArray items = new JsonArray();
        for (JsonElement e : page(mine, parseInt(call.get("page"), 1), parseInt(call.get("perPage"), 20))) {
            JsonObject a = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("proId", str(a, "id"));
            item.addProperty("name", str(a, "name"));
            item.addProperty("subName", str(a, "subName"));
            item.addProperty("subId", str(a, "subId"));
            item.addProperty("playNum", str(a, "plays"));
            item.addProperty("updateDate", str(a, "date"));
            item.addProperty("picUrl", str(a, "pic"));
            item.addProperty("label", str(a, "label"));
            items.add(item);
        }
        // SimuAllSound is read whole (its common header and list), not from a code/body envelope
        JsonObject o = Routes.wrap(Reply.common(Reply.OK, ""));
        o.add("smProgramList", routes.images(items));
        return Reply.json(o);
    }

    /** The questions asked about a product, newest first, with their first answer (SIMU_V624_QUESTIONLIST). */
    private Reply questions(Call call) {
        JsonObject p = product(call.get("fundCode"));
        if (p == null) {
            return unknownProduct();
        }
        List<JsonObject> mine = ofFund("questions", p.get("code").getAsString());
        mine.removeIf(q -> "0".equals(str(q, "checkStatus")));
        mine.sort((a, b) -> str(b, "time").compareTo(str(a, "time")));
        JsonArray items = new JsonArray();
        for (JsonObject q : mine) {
            JsonArray answers = q.getAsJsonArray("answers");
            JsonObject item = new JsonObject();
            item.addProperty("questionId", str(q, "id"));
            item.addProperty("questionContent", str(q, "content"));
            item.addProperty("answerCount", String.valueOf(answers.size()));
            item.addProperty("answerContent", answers.size() == 0 ? "" : str(answers.get(0).getAsJsonObject(), "content"));
            item.addProperty("checkStatus", "1");
            item.addProperty("updTime", str(q, "time"));
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("jjjc", str(p, "name"));
        body.addProperty("jjdm", str(p, "code"));
        body.addProperty("cpfl", "6");
        body.addProperty("jjlx", str(info(p.get("code").getAsString()), "type"));
        body.addProperty("isFocus", followsQuestions(call.get("hboneNo"), str(p, "code")) ? "1" : "0");
        body.addProperty("totalCount", String.valueOf(mine.size()));
        body.add("questionList", items);
        return Reply.normal(Reply.OK, "成功", body);
    }
}
