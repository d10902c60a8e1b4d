/*
 * The stand-in backend's private-fund portfolios (stands for the content server's portfolio pages): the user's
 * portfolios of private products with weights, their settings (NAV calculation frequency, rebalancing,
 * benchmark), the checks and the create/edit/delete, the portfolio's NAV curve and figures, its products'
 * returns and correlations, and the sharing list. Seeded from data.json's simuPortfolios, kept for the
 * stand-in's run; NAVs from simuProducts, benchmarks from simuArchive.
 *
 * A portfolio's NAV is its weights (percent) over its products' NAVs, each relative to the first date all of
 * them have, held without rebalancing; a portfolio in the call (zhMap "{S00001=40, S00003=60}" or its JSON)
 * is computed the same way. Periods: hbjn this year, hb1n/hb3n one/three years, hbcl (or tqjq) since the
 * common start, a custom start date (startTime, yyyyMMdd) when given.
 * The date dialogs' hint (SIMU_V648_SIMUISSHOW, SmChartHintShowBody): isshow "1" when a product or benchmark of the
 * comma list (fundCode) has no NAV (close) on or before the start date asked (startTime), else "0".
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.backend.SimuAnalysisRoutes.closes;
import static standin.backend.SimuAnalysisRoutes.pct;
import static standin.backend.SimuArchiveRoutes.dashed;
import static standin.backend.SimuArchiveRoutes.day;
import static standin.backend.SimuArchiveRoutes.nav;
import static standin.backend.SimuArchiveRoutes.page;
import static standin.backend.SimuArchiveRoutes.parseInt;
import static standin.backend.SimuArchiveRoutes.riskOf;
import static standin.backend.SimuArchiveRoutes.str;

final class SimuGroupRoutes {

    static final String[][] NAV_FREQUENCIES = {{"1", "日度", "按每日净值计算"}, {"2", "周度", "按每周净值计算"}, {"3", "月度", "按每月净值计算"}};
    static final String[][] REBALANCING = {{"0", "不再平衡", "买入后持有不调整"}, {"1", "每月再平衡", "每月末恢复初始权重"}, {"2", "每季再平衡", "每季末恢复初始权重"}};

    private final Routes routes;
    private final SimuArchiveRoutes archive;
    private int created;

    SimuGroupRoutes(Routes routes, SimuArchiveRoutes archive) {
        this.routes = routes;
        this.archive = archive;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("SIMU_V718_SIMUCOMBLIST", this::list);
        endpoints.put("SIMU_V718_SIMUCOMBHISTORYRECORDLIST", this::usedProducts);
        endpoints.put("SIMU_V718_SIMUCOMBPARAMLIST", this::params);
        endpoints.put("SIMU_V718_SIMUCOMBBJJZLIST", this::benchmarks);
        endpoints.put("SIMU_V648_SIMUISSHOW", this::chartHint);
        endpoints.put("SIMU_V718_SIMUCOMBDETAIL", this::detail);
        endpoints.put("SIMU_V718_SIMUCOMBCLZSSY", this::chart);
        endpoints.put("SIMU_V718_SIMUCOMBOPERATE", this::operate);
        endpoints.put("SIMU_V718_SIMUCOMBDEL", this::delete);
        endpoints.put("SIMU_V718_SIMUCOMBCREATECHECK", this::check);
        endpoints.put("SIMU_V740_SIMUCOMBQJSTARTTIME", this::startTime);
        endpoints.put("SIMU_V728_SIMUCOMBXGX", this::correlation);
        endpoints.put("SIMU_V728_SIMUCOMBYJDB", this::productFigures);
        endpoints.put("SIMU_V728_SIMUCOMBCONSSHARECUSTOMLIST", this::shareList);
        endpoints.put("SIMU_V728_SIMUCOMBCONSSHARECUSTOMSEARCH", this::shareList);
        endpoints.put("SIMU_V728_SIMUCOMBCONSSHARECUSTOMOPERATE", call -> Reply.normal("1003", "仅理财师可分享组合", null));
    }

    // ---- portfolios

    JsonArray all() {
        return routes.data.getAsJsonArray("simuPortfolios");
    }

    JsonObject portfolio(String id) {
        return Routes.find(all(), "id", id);
    }

    /** The weights of a zhMap parameter ("{S00001=40, S00003=60}" or JSON), known products only, in order. */
    LinkedHashMap<String, Double> weights(String zhMap) {
        LinkedHashMap<String, Double> out = new LinkedHashMap<>();
        String text = zhMap.trim();
        if (text.isEmpty()) {
            return out;
        }
        try {
            JsonObject o = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                put(out, e.getKey(), e.getValue().getAsString());
            }
        } catch (RuntimeException notJson) {
            for (String pair : text.replace("{", "").replace("}", "").split(",")) {
                String[] kv = pair.split("[=:]");
                if (kv.length == 2) {
                    put(out, kv[0].trim().replace("\"", ""), kv[1].trim().replace("\"", ""));
                }
            }
        }
        return out;
    }

    private void put(Map<String, Double> out, String code, String weight) {
        if (archive.product(code) != null) {
            try {
                out.put(code, Double.parseDouble(weight));
            } catch (NumberFormatException ignored) {
                // not a weight
            }
        }
    }

    static LinkedHashMap<String, Double> weightsOf(JsonObject portfolio) {
        LinkedHashMap<String, Double> out = new LinkedHashMap<>();
        for (JsonElement e : portfolio.getAsJsonArray("funds")) {
            out.put(str(e.getAsJsonObject(), "code"), Double.parseDouble(str(e.getAsJsonObject(), "weight")));
        }
        return out;
    }

    /** The portfolio's NAV on the dates all its products have, starting at 1. */
    List<String[]> navOf(Map<String, Double> weights) {
        List<JsonObject> products = new ArrayList<>();
        for (String code : weights.keySet()) {
            products.add(archive.product(code));
        }
        List<String[]> out = new ArrayList<>();
        if (products.isEmpty()) {
            return out;
        }
        List<String> dates = SimuPkRoutes.commonDates(products);
        double total = 0;
        for (double w : weights.values()) {
            total += w;
        }
        List<Map<String, Double>> navs = new ArrayList<>();
        for (JsonObject p : products) {
            navs.add(SimuPkRoutes.byDay(nav(p)));
        }
        List<Double> w = new ArrayList<>(weights.values());
        for (String d : dates) {
            double v = 0;
            for (int k = 0; k < navs.size(); k++) {
                v += w.get(k) / total * navs.get(k).get(d) / navs.get(k).get(dates.get(0));
            }
            out.add(new String[]{d, String.format(Locale.ROOT, "%.6f", v)});
        }
        return out;
    }

    static String nameOf(String[][] table, String code) {
        for (String[] row : table) {
            if (row[0].equals(code)) {
                return row[1];
            }
        }
        return table[0][1];
    }

    JsonObject listItem(JsonObject g) {
        double[] r = riskOf(navOf(weightsOf(g)));
        JsonObject item = new JsonObject();
        item.addProperty("combId", str(g, "id"));
        item.addProperty("title", str(g, "name"));
        item.addProperty("createTime", str(g, "created"));
        item.addProperty("fundCount", String.valueOf(g.getAsJsonArray("funds").size()));
        item.addProperty("nhsyl", r == null ? "" : pct(r[3]));
        item.addProperty("nhbdl", r == null ? "" : pct(r[0]));
        item.addProperty("jzjsplName", nameOf(NAV_FREQUENCIES, str(g, "navFrequency")));
        item.addProperty("zphclName", nameOf(REBALANCING, str(g, "rebalancing")));
        return item;
    }

    List<JsonObject> mine(String hboneNo) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all()) {
            if (hboneNo.equals(str(e.getAsJsonObject(), "hboneNo"))) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort((a, b) -> str(b, "created").compareTo(str(a, "created")));
        return out;
    }

    private static Reply notLoggedIn() {
        return Reply.normal("1001", "请先登录", null);
    }

    /** The user's portfolios, the newest first, with annual return and volatility since their common start (SIMU_V718_SIMUCOMBLIST). */
    private Reply list(Call call) {
        if (routes.user(call) == null) {
            return notLoggedIn();
        }
        JsonArray items = new JsonArray();
        for (JsonObject g : mine(call.get("hboneNo"))) {
            items.add(listItem(g));
        }
        JsonObject body = new JsonObject();
        body.addProperty("totalCount", String.valueOf(items.size()));
        body.add("dataList", items);
        body.add("recommendList", new JsonArray());
        body.addProperty("tgCount", "0");
        body.add("tgList", new JsonArray());
        body.addProperty("isNew", "0");
        body.addProperty("nowTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The products the user's portfolios hold, each once (SIMU_V718_SIMUCOMBHISTORYRECORDLIST). */
    private Reply usedProducts(Call call) {
        if (routes.user(call) == null) {
            return notLoggedIn();
        }
        List<JsonObject> items = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject g : mine(call.get("hboneNo"))) {
            for (String code : weightsOf(g).keySet()) {
                if (!seen.contains(code)) {
                    seen.add(code);
                    JsonObject p = archive.product(code);
                    JsonObject item = new JsonObject();
                    item.addProperty("jjdm", code);
                    item.addProperty("jjjc", str(p, "name"));
                    item.addProperty("tzcl", str(p, "strategy"));
                    items.add(item);
                }
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("totalCount", String.valueOf(items.size()));
        body.add("dataList", page(items, 1, parseInt(call.get("perPage"), 20)));
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The settings a portfolio takes: NAV calculation frequencies and rebalancing rules (SIMU_V718_SIMUCOMBPARAMLIST). */
    private Reply params(Call call) {
        JsonObject body = new JsonObject();
        body.add("jzjsplList", table(NAV_FREQUENCIES));
        body.add("zphclList", table(REBALANCING));
        return Reply.normal(Reply.OK, "成功", body);
    }

    static JsonArray table(String[][] rows) {
        JsonArray out = new JsonArray();
        for (String[] row : rows) {
            JsonObject item = new JsonObject();
            item.addProperty("code", row[0]);
            item.addProperty("name", row[1]);
            item.addProperty("desc", row[2]);
            out.add(item);
        }
        return out;
    }

    /** The benchmarks a portfolio can be set against: simuArchive's market indices (SIMU_V718_SIMUCOMBBJJZLIST). */
    private Reply benchmarks(Call call) {
        JsonArray market = new JsonArray();
        for (JsonElement e : archive.archive().getAsJsonArray("benchmarks")) {
            JsonObject item = new JsonObject();
            item.addProperty("name", str(e.getAsJsonObject(), "name"));
            item.addProperty("code", str(e.getAsJsonObject(), "code"));
            market.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("sczsList", market);
        body.add("hmzsList", new JsonArray());
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** Whether the start date asked comes before the history of one of the codes (SIMU_V648_SIMUISSHOW). */
    private Reply chartHint(Call call) {
        String start = call.get("startTime");
        boolean before = false;
        for (String code : call.get("fundCode").split(",")) {
            JsonObject p = Routes.find(routes.data.getAsJsonArray("simuProducts"), "code", code.trim());
            JsonObject b = Routes.find(archive.archive().getAsJsonArray("benchmarks"), "code", code.trim());
            List<String[]> points = p != null ? nav(p) : b != null ? closes(b) : null;
            if (points != null && !start.isEmpty() && points.get(0)[0].compareTo(start) > 0) {
                before = true;
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("isshow", before ? "1" : "0");
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The portfolio of the call: its combId, else the products of its zhMap with default settings. */
    JsonObject portfolioOf(Call call) {
        JsonObject g = portfolio(call.get("combId"));
        if (g != null) {
            return g;
        }
        LinkedHashMap<String, Double> w = weights(call.get("zhMap"));
        if (w.isEmpty()) {
            return null;
        }
        JsonObject temp = new JsonObject();
        temp.addProperty("id", "");
        temp.addProperty("name", "自定义组合");
        JsonArray funds = new JsonArray();
        for (Map.Entry<String, Double> e : w.entrySet()) {
            JsonObject f = new JsonObject();
            f.addProperty("code", e.getKey());
            f.addProperty("weight", String.valueOf(e.getValue()));
            funds.add(f);
        }
        temp.add("funds", funds);
        temp.addProperty("benchmark", str(archive.archive().getAsJsonArray("benchmarks").get(0).getAsJsonObject(), "code"));
        temp.addProperty("navFrequency", "1");
        temp.addProperty("rebalancing", "0");
        return temp;
    }

    /**
     * A portfolio's products and weights, settings, benchmark and the start dates of its periods (the common
     * start, this year, one and three years back, when the history covers them) (SIMU_V718_SIMUCOMBDETAIL). Two
     * portfolios compared ("G1,G2", the PK page) come as one: the second's products as dataList2 and its name as
     * combName2, the period starts those all their products have.
     */
    private Reply detail(Call call) {
        String[] pair = call.get("combId").split(",");
        if (pair.length == 2) {
            JsonObject a = portfolio(pair[0]);
            JsonObject b = portfolio(pair[1]);
            if (a == null || b == null) {
                return Reply.normal("1002", "组合不存在", null);
            }
            LinkedHashMap<String, Double> both = weightsOf(a);
            both.putAll(weightsOf(b));
            JsonObject body = detailOf(a, both);
            body.add("dataList2", detailOf(b, weightsOf(b)).get("dataList"));
            body.addProperty("combName2", str(b, "name"));
            return Reply.normal(Reply.OK, "成功", body);
        }
        JsonObject g = portfolioOf(call);
        if (g == null) {
            return Reply.normal("1002", "组合不存在", null);
        }
        return Reply.normal(Reply.OK, "成功", detailOf(g, weightsOf(g)));
    }

    /** The detail of a portfolio, its period starts from the NAV dates of the given products. */
    private JsonObject detailOf(JsonObject g, Map<String, Double> dated) {
        JsonArray items = new JsonArray();
        for (Map.Entry<String, Double> e : weightsOf(g).entrySet()) {
            JsonObject p = archive.product(e.getKey());
            JsonObject item = new JsonObject();
            item.addProperty("jjjc", str(p, "name"));
            item.addProperty("jjdm", e.getKey());
            item.addProperty("tzcl", str(p, "strategy"));
            item.addProperty("jjzb", String.format(Locale.ROOT, "%.0f", e.getValue()));
            items.add(item);
        }
        JsonObject bench = Routes.find(archive.archive().getAsJsonArray("benchmarks"), "code", str(g, "benchmark"));
        List<String[]> points = navOf(dated);
        JsonObject body = new JsonObject();
        body.add("dataList", items);
        body.addProperty("jzjsplCode", str(g, "navFrequency"));
        body.addProperty("jzjsplName", nameOf(NAV_FREQUENCIES, str(g, "navFrequency")));
        body.addProperty("zphclCode", str(g, "rebalancing"));
        body.addProperty("zphclName", nameOf(REBALANCING, str(g, "rebalancing")));
        body.addProperty("bjjzCode", bench == null ? "" : str(bench, "code"));
        body.addProperty("bjjzName", bench == null ? "" : str(bench, "name"));
        body.addProperty("bjjzType", "1");
        if (!points.isEmpty()) {
            String first = points.get(0)[0];
            LocalDate end = day(points.get(points.size() - 1)[0]);
            body.addProperty("tqjqsrq", first);
            body.addProperty("hbjnqsrq", startOn(first, end.withDayOfYear(1)));
            body.addProperty("hb1nqsrq", startOn(first, end.minusYears(1)));
            body.addProperty("hb3nqsrq", startOn(first, end.minusYears(3)));
        }
        body.addProperty("isTg", "0");
        body.addProperty("isTgShare", "0");
        body.addProperty("combName", str(g, "name"));
        body.addProperty("desc", str(g, "desc"));
        return body;
    }

    static String startOn(String first, LocalDate start) {
        return day(first).isAfter(start) ? "" : start.format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    /**
     * The portfolio's NAV curve over a period (hbqj: the detail page's tab, 1 the common start, 2 this year, 3
     * one year, 4 three years, 0 or 5 from startTime; none gives 1, and the answer names it) against its
     * benchmark (bjjzCode, else its own), oldest first: each point's return since the period's start (type 2: its
     * drawdown from the highest NAV before it), fractions, with the period's total and annual return,
     * volatility, Sharpe and deepest drawdown (percent), the benchmark's, and for this year, one and three years
     * "0" when the history covers the period, else "1" (the page shows only those tabs) (SIMU_V718_SIMUCOMBCLZSSY).
     */
    private Reply chart(Call call) {
        JsonObject g = portfolioOf(call);
        if (g == null) {
            return Reply.normal("1002", "组合不存在", null);
        }
        List<String[]> all = navOf(weightsOf(g));
        if (all.size() < 2) {
            return Reply.normal("1002", "暂无数据", null);
        }
        String period = call.get("hbqj").isEmpty() ? "1" : call.get("hbqj");
        List<String[]> points = periodPoints(all, TAB_PERIODS.getOrDefault(period, period), call.get("startTime"));
        boolean drawdown = "2".equals(call.get("type"));
        JsonObject bench = Routes.find(archive.archive().getAsJsonArray("benchmarks"), "code",
                call.get("bjjzCode").isEmpty() ? str(g, "benchmark") : call.get("bjjzCode"));
        Map<String, Double> benchByDay = bench == null ? new LinkedHashMap<>() : SimuPkRoutes.byDay(closes(bench));
        double first = Double.parseDouble(points.get(0)[1]);
        Double benchFirst = benchByDay.get(points.get(0)[0]);
        JsonArray items = new JsonArray();
        List<String[]> benchPoints = new ArrayList<>();
        double peak = first;
        Double benchPeak = benchFirst;
        for (String[] p : points) {
            JsonObject item = new JsonObject();
            item.addProperty("hbdate", dashed(p[0]));
            double v = Double.parseDouble(p[1]);
            peak = Math.max(peak, v);
            item.addProperty("zhData", String.format(Locale.ROOT, "%.4f", v / (drawdown ? peak : first) - 1));
            Double b = benchByDay.get(p[0]);
            if (b != null && benchPeak != null) {
                benchPeak = Math.max(benchPeak, b);
            }
            item.addProperty("bjjzData", b == null || benchFirst == null ? ""
                    : String.format(Locale.ROOT, "%.4f", b / (drawdown ? benchPeak : benchFirst) - 1));
            if (b != null) {
                benchPoints.add(new String[]{p[0], String.valueOf(b)});
            }
            items.add(item);
        }
        double[] r = riskOf(points);
        double[] br = riskOf(benchPoints);
        JsonObject body = new JsonObject();
        body.add("dataList", items);
        body.add("thList", new JsonArray());
        body.addProperty("ljsyl", pct(Double.parseDouble(points.get(points.size() - 1)[1]) / first - 1));
        body.addProperty("nhsyl", pct(r[3]));
        body.addProperty("nhbdl", pct(r[0]));
        body.addProperty("xpbl", String.format(Locale.ROOT, "%.2f", r[2]));
        body.addProperty("zdhc", pct(r[1]));
        body.addProperty("bjjzCode", bench == null ? "" : str(bench, "code"));
        body.addProperty("bjjzName", bench == null ? "" : str(bench, "name"));
        if (br != null) {
            body.addProperty("bjjzljsyl", pct(SimuPkRoutes.byDay(benchPoints).values().stream().reduce((a, b) -> b).get() / benchFirst - 1));
            body.addProperty("bjjznhsyl", pct(br[3]));
            body.addProperty("bjjznhbdl", pct(br[0]));
            body.addProperty("bjjzxpbl", String.format(Locale.ROOT, "%.2f", br[2]));
            body.addProperty("bjjzzdhc", pct(br[1]));
        }
        body.addProperty("tqjqsrq", all.get(0)[0]);
        body.addProperty("zzjzrq", all.get(all.size() - 1)[0]);
        body.addProperty("hbqj", period);
        body.addProperty("hbjnzh", covers(all, "hbjn") ? "0" : "1");
        body.addProperty("hb1nzh", covers(all, "hb1n") ? "0" : "1");
        body.addProperty("hb3nzh", covers(all, "hb3n") ? "0" : "1");
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The points of a period (or from a custom start), the whole history when the period reaches before it. */
    static List<String[]> periodPoints(List<String[]> all, String period, String startTime) {
        LocalDate end = day(all.get(all.size() - 1)[0]);
        LocalDate start = startTime.matches("\\d{8}") ? day(startTime) : SimuArchiveRoutes.periodStart(period, end);
        if (start == null || day(all.get(0)[0]).isAfter(start)) {
            return all;
        }
        List<String[]> out = new ArrayList<>();
        for (String[] p : all) {
            if (!day(p[0]).isBefore(start)) {
                out.add(p);
            }
        }
        return out.size() < 2 ? all : out;
    }

    /** The detail page's period tabs (hbqj) by the periods' names; 1 (the common start) and custom take all or startTime. */
    static final Map<String, String> TAB_PERIODS = Map.of("2", "hbjn", "3", "hb1n", "4", "hb3n");

    /** Whether the history reaches back to the period's start. */
    static boolean covers(List<String[]> all, String period) {
        LocalDate start = SimuArchiveRoutes.periodStart(period, day(all.get(all.size() - 1)[0]));
        return start != null && !day(all.get(0)[0]).isAfter(start);
    }

    /**
     * Creates (no combId) or changes a portfolio of the user (SIMU_V718_SIMUCOMBOPERATE): its name, benchmark,
     * settings and products (zhMap, weights in percent summing to 100). A missing name, no products or weights
     * not summing to 100 get 1003; someone else's portfolio 1002.
     */
    private Reply operate(Call call) {
        JsonObject user = routes.user(call);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject g = call.get("combId").isEmpty() ? null : portfolio(call.get("combId"));
        if (!call.get("combId").isEmpty() && (g == null || !call.get("hboneNo").equals(str(g, "hboneNo")))) {
            return Reply.normal("1002", "组合不存在", null);
        }
        LinkedHashMap<String, Double> w = weights(call.get("zhMap"));
        if (g == null && w.isEmpty()) {
            return Reply.normal("1003", "请选择组合产品", null);
        }
        double total = 0;
        for (double v : w.values()) {
            total += v;
        }
        if (!w.isEmpty() && Math.abs(total - 100) > 0.01) {
            return Reply.normal("1003", "组合权重之和需为100%", null);
        }
        String name = call.get("combName").trim();
        if (g == null && name.isEmpty()) {
            return Reply.normal("1003", "请输入组合名称", null);
        }
        if (g == null) {
            g = new JsonObject();
            g.addProperty("id", "GN" + (++created));
            g.addProperty("hboneNo", str(user, "hboneNo"));
            g.addProperty("created", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            g.addProperty("navFrequency", "1");
            g.addProperty("rebalancing", "0");
            g.addProperty("benchmark", str(archive.archive().getAsJsonArray("benchmarks").get(0).getAsJsonObject(), "code"));
            all().add(g);
        }
        if (!name.isEmpty()) {
            g.addProperty("name", name);
        }
        if (!w.isEmpty()) {
            JsonArray funds = new JsonArray();
            for (Map.Entry<String, Double> e : w.entrySet()) {
                JsonObject f = new JsonObject();
                f.addProperty("code", e.getKey());
                f.addProperty("weight", String.format(Locale.ROOT, "%.0f", e.getValue()));
                funds.add(f);
            }
            g.add("funds", funds);
        }
        if (!call.get("bjjzCode").isEmpty()) {
            g.addProperty("benchmark", call.get("bjjzCode"));
        }
        if (!call.get("jzjsplCode").isEmpty()) {
            g.addProperty("navFrequency", call.get("jzjsplCode"));
        }
        if (!call.get("zphclCode").isEmpty()) {
            g.addProperty("rebalancing", call.get("zphclCode"));
        }
        JsonObject body = new JsonObject();
        body.addProperty("combId", str(g, "id"));
        return Reply.normal(Reply.OK, "保存成功", body);
    }

    /** Deletes one of the user's portfolios (SIMU_V718_SIMUCOMBDEL). */
    private Reply delete(Call call) {
        if (routes.user(call) == null) {
            return notLoggedIn();
        }
        JsonObject g = portfolio(call.get("combId"));
        if (g == null || !call.get("hboneNo").equals(str(g, "hboneNo"))) {
            return Reply.normal("1002", "组合不存在", null);
        }
        all().remove(g);
        return Reply.normal(Reply.OK, "删除成功", new JsonObject());
    }

    /**
     * Whether each product (fundCode, a comma list) can go in a portfolio (SIMU_V718_SIMUCOMBCREATECHECK):
     * status 1 when it has a year of NAVs; else 0 with its flagship stand-in, the company's product that has.
     */
    private Reply check(Call call) {
        JsonArray items = new JsonArray();
        for (String code : call.get("fundCode").split(",")) {
            JsonObject p = archive.product(code.trim());
            if (p == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("jjdm", str(p, "code"));
            item.addProperty("jjjc", str(p, "name"));
            boolean ok = SimuArchiveRoutes.periodReturn(p, "hb1n") != null;
            item.addProperty("status", ok ? "1" : "0");
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("dataList", items);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The first NAV date on or after a custom start (startTime), the portfolio's start when before it (SIMU_V740_SIMUCOMBQJSTARTTIME). */
    private Reply startTime(Call call) {
        JsonObject g = portfolioOf(call);
        if (g == null) {
            return Reply.normal("1002", "组合不存在", null);
        }
        List<String[]> all = navOf(weightsOf(g));
        String asked = call.get("startTime").replace("-", "");
        String start = all.isEmpty() ? "" : all.get(0)[0];
        for (String[] p : all) {
            if (asked.matches("\\d{8}") && p[0].compareTo(asked) >= 0) {
                start = p[0];
                break;
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("zdyStartTime", start);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The correlations of the portfolio's products' monthly returns, pairwise ("A,B") (SIMU_V728_SIMUCOMBXGX). */
    private Reply correlation(Call call) {
        JsonObject g = portfolioOf(call);
        if (g == null) {
            return Reply.normal("1002", "组合不存在", null);
        }
        List<String> codes = new ArrayList<>(weightsOf(g).keySet());
        JsonArray th = new JsonArray();
        JsonObject map = new JsonObject();
        for (int i = 0; i < codes.size(); i++) {
            JsonObject p = archive.product(codes.get(i));
            JsonObject item = new JsonObject();
            item.addProperty("code", codes.get(i));
            item.addProperty("name", str(p, "name"));
            item.addProperty("jjdm", codes.get(i));
            item.addProperty("jjjc", str(p, "name"));
            item.addProperty("cpfl", "6");
            th.add(item);
            for (int j = i; j < codes.size(); j++) {
                map.addProperty(codes.get(i) + "," + codes.get(j), String.format(Locale.ROOT, "%.2f",
                        i == j ? 1.0 : corr(archive.product(codes.get(i)), archive.product(codes.get(j)))));
            }
        }
        JsonObject body = new JsonObject();
        body.add("thList", th);
        body.add("xgxMap", map);
        return Reply.normal(Reply.OK, "成功", body);
    }

    static double corr(JsonObject a, JsonObject b) {
        Map<String, Double> ra = SimuAnalysisRoutes.stepReturns(nav(a), 6);
        Map<String, Double> rb = SimuAnalysisRoutes.stepReturns(nav(b), 6);
        List<double[]> pairs = new ArrayList<>();
        for (Map.Entry<String, Double> e : ra.entrySet()) {
            if (rb.containsKey(e.getKey())) {
                pairs.add(new double[]{e.getValue(), rb.get(e.getKey())});
            }
        }
        double ma = 0;
        double mb = 0;
        for (double[] p : pairs) {
            ma += p[0] / pairs.size();
            mb += p[1] / pairs.size();
        }
        double cov = 0;
        double va = 0;
        double vb = 0;
        for (double[] p : pairs) {
            cov += (p[0] - ma) * (p[1] - mb);
            va += (p[0] - ma) * (p[0] - ma);
            vb += (p[1] - mb) * (p[1] - mb);
        }
        return va == 0 || vb == 0 ? 0 : cov / Math.sqrt(va * vb);
    }

    /** The portfolio's products' annual return and volatility since the portfolio's start (SIMU_V728_SIMUCOMBYJDB). */
    private Reply productFigures(Call call) {
        JsonObject g = portfolioOf(call);
        if (g == null) {
            return Reply.normal("1002", "组合不存在", null);
        }
        JsonArray items = new JsonArray();
        for (String code : weightsOf(g).keySet()) {
            JsonObject p = archive.product(code);
            double[] r = riskOf(nav(p));
            JsonObject item = new JsonObject();
            item.addProperty("jjdm", code);
            item.addProperty("cpfl", "6");
            item.addProperty("jjjc", str(p, "name"));
            item.addProperty("nhsyl", pct(r[3]));
            item.addProperty("nhbdl", pct(r[0]));
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("dataList", items);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The customers a portfolio is shared with: sharing is an adviser's, so an investor's list is empty (SIMU_V728_SIMUCOMBCONSSHARECUSTOM*). */
    private Reply shareList(Call call) {
        JsonObject body = new JsonObject();
        body.addProperty("totalCount", "0");
        body.add("dataList", new JsonArray());
        return Reply.normal(Reply.OK, "成功", body);
    }
}
