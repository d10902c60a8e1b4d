/*
 * The stand-in backend's private-fund comparison (stands for the content server's PK pages): the compared
 * products' facts, NAV curves, drawdowns, period and yearly returns, annual return and volatility against all
 * products, replacement hints, the user's comparison history, recommended products and the search for
 * products to add. Computed from data.json's simuProducts (NAV history), simuArchive (facts, fees, managers,
 * benchmarks) and the call; the products come as one comma list (fundCode "S00001,S00002"), up to three.
 *
 * Curves and drawdowns run over the dates every compared product has; returns follow SimuArchiveRoutes'
 * periods. The comparison history is kept per user for the stand-in's run. The indices a chart can be set against
 * (SIMU_V656_SIMUZSLIST) are simuArchive's benchmarks.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.backend.SimuAnalysisRoutes.TABLE_PERIODS;
import static standin.backend.SimuAnalysisRoutes.closes;
import static standin.backend.SimuAnalysisRoutes.drawdowns;
import static standin.backend.SimuAnalysisRoutes.pct;
import static standin.backend.SimuAnalysisRoutes.stepReturns;
import static standin.backend.SimuArchiveRoutes.dashed;
import static standin.backend.SimuArchiveRoutes.day;
import static standin.backend.SimuArchiveRoutes.nav;
import static standin.backend.SimuArchiveRoutes.navIn;
import static standin.backend.SimuArchiveRoutes.page;
import static standin.backend.SimuArchiveRoutes.parseInt;
import static standin.backend.SimuArchiveRoutes.periodReturn;
import static standin.backend.SimuArchiveRoutes.riskOf;
import static standin.backend.SimuArchiveRoutes.str;

final class SimuPkRoutes {

    /** The chart's cycle codes (ChartPeriodUtils.indexToCycleCode) as periods. */
    static final Map<String, String> CYCLES = Map.of("0", "hbjn", "1", "hb6y", "2", "hbcl", "3", "hb3n", "4", "hb1n");

    private final Routes routes;
    private final SimuArchiveRoutes archive;
    private final SimuAnalysisRoutes analysis;
    private final Map<String, List<String>> history = new HashMap<>();

    SimuPkRoutes(Routes routes, SimuArchiveRoutes archive, SimuAnalysisRoutes analysis) {
        this.routes = routes;
        this.archive = archive;
        this.analysis = analysis;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("SIMU_V718_SIMUCOMPARE", this::facts);
        endpoints.put("SIMU_V656_SIMUCOMPARECHART", this::chart);
        endpoints.put("SIMU_V656_SIMUZSLIST", this::indices);
        endpoints.put("SIMU_V710_SIMUCOMPAREDTHC", this::drawdown);
        endpoints.put("SIMU_V660_SIMUCOMPAREQJSY", this::periodReturns);
        endpoints.put("SIMU_V732_SIMUCOMPARETABSHOW", this::tabs);
        endpoints.put("SIMU_V710_SIMUFXSYCOMPARE", this::riskReturn);
        endpoints.put("SIMU_V714_SIMUCOMPAREREPLACE", this::replace);
        endpoints.put("SIMU_V718_SIMUZZJZRQ", this::latestDates);
        endpoints.put("SIMU_V660_SIMUCOMPARERECORDLIST", this::historyList);
        endpoints.put("SIMU_V660_SIMUCOMPARERECORDOPERATE", this::historyOperate);
        endpoints.put("SIMU_v652_RECOMMENDFUND", this::recommend);
        endpoints.put("SMJJFW_SEARCHDATA", this::search);
    }

    /** The known products of a comma list, in its order (at most three); null when one is unknown or none given. */
    List<JsonObject> products(String codes) {
        List<JsonObject> out = new ArrayList<>();
        for (String code : codes.split(",")) {
            if (code.trim().isEmpty()) {
                continue;
            }
            JsonObject p = archive.product(code.trim());
            if (p == null) {
                return null;
            }
            if (out.size() < 3) {
                out.add(p);
            }
        }
        return out.isEmpty() ? null : out;
    }

    private static Reply unknown() {
        return Reply.normal("1002", "产品不存在", null);
    }

    /** The dates every product has (yyyyMMdd), oldest first. */
    static List<String> commonDates(List<JsonObject> products) {
        List<String> out = new ArrayList<>();
        for (String[] p : nav(products.get(0))) {
            boolean all = true;
            for (JsonObject other : products) {
                boolean has = false;
                for (String[] q : nav(other)) {
                    has |= q[0].equals(p[0]);
                }
                all &= has;
            }
            if (all) {
                out.add(p[0]);
            }
        }
        return out;
    }

    static Map<String, Double> byDay(List<String[]> points) {
        Map<String, Double> out = new LinkedHashMap<>();
        for (String[] p : points) {
            out.put(p[0], Double.parseDouble(p[1]));
        }
        return out;
    }

    /**
     * The products' facts side by side (SIMU_V718_SIMUCOMPARE): strategy, latest NAV, setup date, return since
     * the start (annual), the first manager and their years, company, custodian, open day, amounts and fees,
     * win rate and gain/loss of the monthly returns.
     */
    private Reply facts(Call call) {
        List<JsonObject> list = products(call.get("fundCode"));
        if (list == null) {
            return unknown();
        }
        JsonArray items = new JsonArray();
        for (JsonObject p : list) {
            String code = str(p, "code");
            JsonObject info = archive.info(code);
            JsonObject fees = info.has("fees") ? info.getAsJsonObject("fees") : new JsonObject();
            List<String[]> points = nav(p);
            double[] r = riskOf(points);
            JsonObject item = new JsonObject();
            item.addProperty("jjdm", code);
            item.addProperty("jjjc", str(p, "name"));
            item.addProperty("ejfl", str(p, "strategy"));
            item.addProperty("jjrq", points.get(points.size() - 1)[0]);
            item.addProperty("jjjz", points.get(points.size() - 1)[1]);
            item.addProperty("ljjz", points.get(points.size() - 1)[1]);
            item.addProperty("clrq", str(info, "setupDate"));
            item.addProperty("cynjhb", pct(r[3]));
            if (info.has("managers") && info.getAsJsonArray("managers").size() > 0) {
                JsonObject m = archive.manager(info.getAsJsonArray("managers").get(0).getAsString());
                if (m != null) {
                    long years = ChronoUnit.YEARS.between(LocalDate.parse(str(m, "since")), LocalDate.now());
                    item.addProperty("ryxm", str(m, "name"));
                    item.addProperty("rydm", str(m, "code"));
                    item.addProperty("rznx", years + "年");
                    item.addProperty("rznxNum", String.valueOf(years));
                    item.addProperty("glsl", String.valueOf(archive.managedProducts(str(m, "code")).size()));
                }
            }
            List<Double> months = new ArrayList<>(stepReturns(points, 6).values());
            item.addProperty("tzsl", pct(SimuAnalysisRoutes.countUp(months) / (double) Math.max(1, months.size())));
            item.addProperty("pjsyb", SimuAnalysisRoutes.gainOverLoss(months));
            item.addProperty("ylqs", String.valueOf(SimuAnalysisRoutes.countUp(months)));
            JsonObject c = archive.company(str(p, "company"));
            item.addProperty("jgjc", c == null ? "" : str(c, "name"));
            item.addProperty("tgyh", str(info, "custodian"));
            item.addProperty("kfrq", str(info, "openDay"));
            item.addProperty("fbqx", str(info, "closedPeriod"));
            item.addProperty("scrg", Long.parseLong(str(p, "minAmount")) / 10000 + "万");
            item.addProperty("zjrg", str(info, "addBuy").isEmpty() ? "" : str(info, "addBuy") + "万");
            for (String fee : new String[]{"rgfl", "glfl", "tgfl", "shfl", "yjjtbl"}) {
                item.addProperty(fee, str(fees, fee).isEmpty() ? "" : str(fees, fee) + "%");
            }
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("dataArray", items);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /**
     * The products' NAV curves over a cycle (type, ChartPeriodUtils' codes) with a benchmark (zsdm), oldest
     * first (the chart reads them from the end): by day (hbdate, yyyyMMdd, as the chart's points parse it) each
     * product's return since the period's first common date (fractions, jjbh1..3) and the benchmark's
     * (SIMU_V656_SIMUCOMPARECHART).
     */
    private Reply chart(Call call) {
        List<JsonObject> list = products(call.get("fundCode"));
        if (list == null) {
            return unknown();
        }
        String period = CYCLES.getOrDefault(call.get("type"), "hbcl");
        List<String> dates = commonDates(list);
        String end = dates.get(dates.size() - 1);
        LocalDate start = SimuArchiveRoutes.periodStart(period, day(end));
        if (start != null && !day(dates.get(0)).isAfter(start)) {
            dates.removeIf(d -> day(d).isBefore(start));
        }
        JsonObject bench = call.get("zsdm").isEmpty() ? null
                : Routes.find(archive.archive().getAsJsonArray("benchmarks"), "code", call.get("zsdm"));
        Map<String, Double> benchByDay = bench == null ? new HashMap<>() : byDay(closes(bench));
        List<Map<String, Double>> navs = new ArrayList<>();
        for (JsonObject p : list) {
            navs.add(byDay(nav(p)));
        }
        JsonArray items = new JsonArray();
        for (String d : dates) {
            JsonObject item = new JsonObject();
            item.addProperty("hbdate", d);
            for (int k = 0; k < navs.size(); k++) {
                item.addProperty("jjbh" + (k + 1), String.format(Locale.ROOT, "%.4f", navs.get(k).get(d) / navs.get(k).get(dates.get(0)) - 1));
            }
            Double b = benchByDay.get(d);
            Double b0 = benchByDay.get(dates.get(0));
            item.addProperty("zshb", b == null || b0 == null ? "" : String.format(Locale.ROOT, "%.4f", b / b0 - 1));
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("zsmc", bench == null ? "" : str(bench, "name"));
        body.addProperty("zzjzrq", end);
        body.add("dataList", items);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The indices to compare with: simuArchive's benchmarks, code and name (SIMU_V656_SIMUZSLIST). */
    private Reply indices(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : archive.archive().getAsJsonArray("benchmarks")) {
            JsonObject item = new JsonObject();
            item.addProperty("zsdm", str(e.getAsJsonObject(), "code"));
            item.addProperty("zsmc", str(e.getAsJsonObject(), "name"));
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("zsList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The products' drawdowns (percent) over the common dates, oldest first, with each one's deepest and its days to recover (SIMU_V710_SIMUCOMPAREDTHC). */
    private Reply drawdown(Call call) {
        List<JsonObject> list = products(call.get("fundCode"));
        if (list == null) {
            return unknown();
        }
        List<String> dates = commonDates(list);
        JsonObject body = new JsonObject();
        List<List<Double>> dds = new ArrayList<>();
        for (int k = 0; k < list.size(); k++) {
            Map<String, Double> m = byDay(nav(list.get(k)));
            List<String[]> points = new ArrayList<>();
            for (String d : dates) {
                points.add(new String[]{d, String.valueOf(m.get(d))});
            }
            List<Double> dd = drawdowns(points);
            dds.add(dd);
            int trough = 0;
            for (int i = 0; i < dd.size(); i++) {
                trough = dd.get(i) < dd.get(trough) ? i : trough;
            }
            body.addProperty("zdhc" + (k + 1), pct(dd.get(trough)));
            String days = SimuManagerRoutes.recoveryDays(points, dd, trough);
            body.addProperty("zdhcTime" + (k + 1), days.isEmpty() ? "暂未恢复" : days);
        }
        JsonArray items = new JsonArray();
        for (int i = 0; i < dates.size(); i++) {
            JsonObject item = new JsonObject();
            item.addProperty("hbdate", dashed(dates.get(i)));
            for (int k = 0; k < dds.size(); k++) {
                item.addProperty("dthc" + (k + 1), pct(dds.get(k).get(i)));
            }
            items.add(item);
        }
        body.add("dataList", items);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The products' returns (percent) per period (type 1) or per calendar year, newest first (type 2) (SIMU_V660_SIMUCOMPAREQJSY). */
    private Reply periodReturns(Call call) {
        List<JsonObject> list = products(call.get("fundCode"));
        if (list == null) {
            return unknown();
        }
        JsonArray items = new JsonArray();
        if ("2".equals(call.get("type"))) {
            List<String> years = new ArrayList<>(stepReturns(nav(list.get(0)), 4).keySet());
            for (int i = years.size() - 1; i >= 0; i--) {
                JsonObject item = new JsonObject();
                item.addProperty("hbdate", years.get(i) + "年");
                for (int k = 0; k < list.size(); k++) {
                    Double r = stepReturns(nav(list.get(k)), 4).get(years.get(i));
                    item.addProperty("jjbh" + (k + 1), r == null ? "" : pct(r));
                }
                items.add(item);
            }
        } else {
            for (String[] period : TABLE_PERIODS) {
                JsonObject item = new JsonObject();
                item.addProperty("hbdate", period[0]);
                for (int k = 0; k < list.size(); k++) {
                    Double r = periodReturn(list.get(k), period[1]);
                    item.addProperty("jjbh" + (k + 1), r == null ? "" : pct(r));
                }
                items.add(item);
            }
        }
        JsonObject body = new JsonObject();
        body.add("dataList", items);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The risk/return tab shows when every product has a year of history (SIMU_V732_SIMUCOMPARETABSHOW). */
    private Reply tabs(Call call) {
        List<JsonObject> list = products(call.get("fundCode"));
        if (list == null) {
            return unknown();
        }
        boolean all = true;
        for (JsonObject p : list) {
            all &= periodReturn(p, "hb1n") != null;
        }
        JsonObject body = new JsonObject();
        body.addProperty("fxsyIsShow", all ? "1" : "0");
        return Reply.normal(Reply.OK, "成功", body);
    }

    /**
     * The products' annual return, volatility (percent) and Sharpe over a year, every private product's as the
     * scatter's dots, and which compared product leads on each (SIMU_V710_SIMUFXSYCOMPARE).
     */
    private Reply riskReturn(Call call) {
        List<JsonObject> list = products(call.get("fundCode"));
        if (list == null) {
            return unknown();
        }
        JsonObject body = new JsonObject();
        String best = "";
        String calm = "";
        String sharpe = "";
        String year = "";
        double[] bestV = {-1e9, 1e9, -1e9, -1e9};
        for (int k = 0; k < list.size(); k++) {
            JsonObject p = list.get(k);
            double[] r = riskOf(navIn(p, "hb1n").isEmpty() ? nav(p) : navIn(p, "hb1n"));
            body.addProperty("nhsyl" + (k + 1), pct(r[3]));
            body.addProperty("nhbdl" + (k + 1), pct(r[0]));
            body.addProperty("xpbl" + (k + 1), String.format(Locale.ROOT, "%.2f", r[2]));
            body.addProperty("fxsyText" + (k + 1), "年化收益" + pct(r[3]) + "%，年化波动" + pct(r[0]) + "%");
            String code = str(p, "code");
            if (r[3] > bestV[0]) { bestV[0] = r[3]; best = code; }
            if (r[0] < bestV[1]) { bestV[1] = r[0]; calm = code; }
            if (r[2] > bestV[2]) { bestV[2] = r[2]; sharpe = code; }
            Double thisYear = periodReturn(p, "hbjn");
            if (thisYear != null && thisYear > bestV[3]) { bestV[3] = thisYear; year = code; }
        }
        body.addProperty("nhsylzgjjdm", best);
        body.addProperty("nhbdlzgjjdm", calm);
        body.addProperty("xpblzgjjdm", sharpe);
        body.addProperty("hbjnzgjjdm", year);
        body.addProperty("rf", "0");
        JsonArray items = new JsonArray();
        for (JsonObject p : analysis.products()) {
            double[] r = riskOf(navIn(p, "hb1n").isEmpty() ? nav(p) : navIn(p, "hb1n"));
            JsonObject item = new JsonObject();
            item.addProperty("nhsyl", pct(r[3]));
            item.addProperty("nhbdl", pct(r[0]));
            item.addProperty("jjdm", str(p, "code"));
            item.addProperty("jjjc", str(p, "name"));
            items.add(item);
        }
        body.add("dataArray", items);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /**
     * For each compared product, a product of the same strategy with a better return since the start that is
     * not compared already (SIMU_V714_SIMUCOMPAREREPLACE); none when there is none.
     */
    private Reply replace(Call call) {
        List<JsonObject> list = products(call.get("fundCode"));
        if (list == null) {
            return unknown();
        }
        JsonArray items = new JsonArray();
        for (JsonObject p : list) {
            for (JsonObject other : analysis.products()) {
                if (!list.contains(other) && str(other, "strategy").equals(str(p, "strategy"))
                        && Routes.navReturn(other) > Routes.navReturn(p)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("jjdm", str(p, "code"));
                    item.addProperty("jjjc", str(p, "name"));
                    item.addProperty("thjjdm", str(other, "code"));
                    item.addProperty("thjjjc", str(other, "name"));
                    items.add(item);
                    break;
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("dataArray", items);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** Each product's latest NAV date (SIMU_V718_SIMUZZJZRQ). */
    private Reply latestDates(Call call) {
        List<JsonObject> list = products(call.get("fundCode"));
        if (list == null) {
            return unknown();
        }
        JsonArray items = new JsonArray();
        for (JsonObject p : list) {
            List<String[]> points = nav(p);
            JsonObject item = new JsonObject();
            item.addProperty("jjdm", str(p, "code"));
            item.addProperty("zzjzrq", points.get(points.size() - 1)[0]);
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("dataList", items);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The user's compared products, the latest first, paged by count (SIMU_V660_SIMUCOMPARERECORDLIST). */
    private Reply historyList(Call call) {
        if (routes.user(call) == null) {
            return Reply.normal("1001", "请先登录", null);
        }
        List<JsonObject> items = new ArrayList<>();
        for (String code : history.getOrDefault(call.get("hboneNo"), new ArrayList<>())) {
            JsonObject p = archive.product(code);
            JsonObject item = new JsonObject();
            item.addProperty("jjdm", code);
            item.addProperty("jjjc", str(p, "name"));
            item.addProperty("jjfl", "6");
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("totalCount", String.valueOf(items.size()));
        body.add("dataList", page(items, 1, parseInt(call.get("perPage"), 20)));
        return Reply.normal(Reply.OK, "成功", body);
    }

    /**
     * Records compared products in the user's history (type 1, fundCode a comma list) or clears it (type 2, or
     * removes the given products) (SIMU_V660_SIMUCOMPARERECORDOPERATE).
     */
    private Reply historyOperate(Call call) {
        if (routes.user(call) == null) {
            return Reply.normal("1001", "请先登录", null);
        }
        List<String> mine = history.computeIfAbsent(call.get("hboneNo"), k -> new ArrayList<>());
        List<String> codes = new ArrayList<>();
        for (String c : call.get("fundCode").split(",")) {
            if (!c.trim().isEmpty() && archive.product(c.trim()) != null) {
                codes.add(c.trim());
            }
        }
        if ("2".equals(call.get("type"))) {
            if (codes.isEmpty()) {
                mine.clear();
            } else {
                mine.removeAll(codes);
            }
        } else {
            mine.removeAll(codes);
            mine.addAll(0, codes);
        }
        return Reply.normal(Reply.OK, "成功", new JsonObject());
    }

    /** Products to compare: all private products, the best return over a year first, paged (SIMU_v652_RECOMMENDFUND). */
    private Reply recommend(Call call) {
        List<JsonObject> all = analysis.products();
        all.sort((a, b) -> Double.compare(yearOrAll(b), yearOrAll(a)));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject p : all) {
            double[] r = riskOf(nav(p));
            JsonObject item = new JsonObject();
            item.addProperty("jjdm", str(p, "code"));
            item.addProperty("jjjc", str(p, "name"));
            item.addProperty("cpfl", "6");
            item.addProperty("jjfl", str(p, "strategy"));
            item.addProperty("title1", "近一年收益");
            item.addProperty("value1", periodReturn(p, "hb1n") == null ? "" : pct(periodReturn(p, "hb1n")));
            item.addProperty("title2", "最大回撤");
            item.addProperty("value2", pct(r[1]));
            item.addProperty("isFav", "0");
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("totalCount", String.valueOf(items.size()));
        body.add("fundList", page(items, parseInt(call.get("page"), 1), parseInt(call.get("pageNum"), 20)));
        return Reply.normal(Reply.OK, "成功", body);
    }

    static double yearOrAll(JsonObject p) {
        Double r = periodReturn(p, "hb1n");
        return r != null ? r : Routes.navReturn(p);
    }

    /** The private products whose name or code holds q (case-insensitive), paged (SMJJFW_SEARCHDATA). */
    private Reply search(Call call) {
        String q = call.get("q").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject p : analysis.products()) {
            if (!q.isEmpty() && (str(p, "name").toLowerCase(Locale.ROOT).contains(q) || str(p, "code").toLowerCase(Locale.ROOT).contains(q))) {
                JsonObject item = new JsonObject();
                item.addProperty("jjdm", str(p, "code"));
                item.addProperty("jjjc", str(p, "name"));
                items.add(item);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("totalCount", String.valueOf(items.size()));
        body.add("dataList", page(items, parseInt(call.get("page"), 1), parseInt(call.get("perPage"), 20)));
        return Reply.normal(Reply.OK, "成功", body);
    }
}
