/*
 * The stand-in backend's private-fund analysis (stands for the content server's performance, diagnosis and trade
 * calendar pages): a product's yearly and period performance, monthly returns, holdings, drawdowns, return
 * ranges, peer comparison, market scenes and its trade calendar, computed from data.json's simuProducts (NAV
 * history), simuArchive (benchmarks' closes, holdings, scenes, reports, questions, open days) and the call.
 *
 * Peers are all private products of simuProducts; a rank is "n/count" with 1 the best return; percentages are
 * numbers with two decimals and no sign. Monthly returns run from one month's last NAV to the next month's last
 * NAV; a year's from the last NAV of the year before to its last NAV. The benchmark is the call's bjjzCode, else
 * the product's, else the first of simuArchive's benchmarks, its closes from the product's first NAV on.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.backend.SimuArchiveRoutes.dashed;
import static standin.backend.SimuArchiveRoutes.day;
import static standin.backend.SimuArchiveRoutes.nav;
import static standin.backend.SimuArchiveRoutes.navIn;
import static standin.backend.SimuArchiveRoutes.periodReturn;
import static standin.backend.SimuArchiveRoutes.riskOf;
import static standin.backend.SimuArchiveRoutes.str;

final class SimuAnalysisRoutes {

    /** The periods of the performance and range tables: label, period code. */
    static final String[][] TABLE_PERIODS = {{"近1月", "hb1y"}, {"近3月", "hb3y"}, {"近6月", "hb6y"}, {"今年以来", "hbjn"},
            {"近1年", "hb1n"}, {"近2年", "hb2n"}, {"成立以来", "hbcl"}};

    private final Routes routes;
    private final SimuArchiveRoutes archive;

    SimuAnalysisRoutes(Routes routes, SimuArchiveRoutes archive) {
        this.routes = routes;
        this.archive = archive;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("SIMU_V642_YEARYJ", this::yearPerformance);
        endpoints.put("SIMU_V664_HISTORYYJ", this::periodPerformance);
        endpoints.put("SIMU_V646_SIMUYDHB", this::monthlyReturns);
        endpoints.put("SIMU_V706_SIMUYDHBFB", this::monthlySpread);
        endpoints.put("SIMU_HOLDSTOCK", this::holdings);
        endpoints.put("SIMU_V638_SIMUBUYRELATEDDATE", this::tradeCalendar);
        endpoints.put("SIMU_V642_SIMUPRODUCTMESSAGEDATES", this::eventDates);
        endpoints.put("SIMU_V642_SIMUPRODUCTMESSAGE", this::events);
        endpoints.put("SIMU_V732_SIMUSDJDDATA", this::diagnosisBasics);
        endpoints.put("SIMU_V706_SIMUHCIS3N", this::threeYears);
        endpoints.put("SIMU_V646_SIMUHMPJ", this::rating);
        endpoints.put("SIMU_V664_SIMUTLJJ", this::peers);
        endpoints.put("SIMU_V714_SIMUZXSXLIST", this::newestEvents);
        endpoints.put("SIMU_V724_SIMUDTHCCHART", this::drawdown);
        endpoints.put("SIMU_V728_SIMUSYFW", this::monthlyRange);
        endpoints.put("SIMU_V728_SIMUQJSYFW", this::periodRange);
        endpoints.put("SIMU_V710_SIMUQJFXLIST", this::scenes);
        endpoints.put("SIMU_V746_SIMULSQJ", this::sceneHistory);
        endpoints.put("SIMU_V746_SIMUJSQJ", this::holdingPeriods);
    }

    // ---- series

    static String pct(double fraction) {
        return String.format(Locale.ROOT, "%.2f", Math.abs(fraction) < 0.00005 ? 0 : fraction * 100);
    }

    List<JsonObject> products() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("simuProducts")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The benchmark's code, name and closes, the closes from the product's first NAV on. */
    JsonObject benchmark(JsonObject product, String code) {
        JsonObject b = archive.benchmark(product, code).deepCopy();
        String first = nav(product).get(0)[0];
        for (Iterator<JsonElement> it = b.getAsJsonArray("close").iterator(); it.hasNext(); ) {
            if (it.next().getAsJsonArray().get(0).getAsString().compareTo(first) < 0) {
                it.remove();
            }
        }
        return b;
    }

    static List<String[]> closes(JsonObject benchmark) {
        List<String[]> out = new ArrayList<>();
        for (JsonElement e : benchmark.getAsJsonArray("close")) {
            out.add(new String[]{e.getAsJsonArray().get(0).getAsString(), e.getAsJsonArray().get(1).getAsString()});
        }
        return out;
    }

    /** The last point of each key (a date's first {@code len} digits), in date order. */
    static LinkedHashMap<String, Double> lastOf(List<String[]> points, int len) {
        LinkedHashMap<String, Double> out = new LinkedHashMap<>();
        for (String[] p : points) {
            out.remove(p[0].substring(0, len));
            out.put(p[0].substring(0, len), Double.parseDouble(p[1]));
        }
        return out;
    }

    /** Returns per month (yyyyMM) or year (yyyy), oldest first, as fractions. */
    static LinkedHashMap<String, Double> stepReturns(List<String[]> points, int len) {
        LinkedHashMap<String, Double> out = new LinkedHashMap<>();
        Double prev = null;
        for (Map.Entry<String, Double> e : lastOf(points, len).entrySet()) {
            if (prev != null) {
                out.put(e.getKey(), e.getValue() / prev - 1);
            }
            prev = e.getValue();
        }
        return out;
    }

    /** The points of a series from {@code from} to {@code to} (yyyyMMdd, both included). */
    static List<String[]> between(List<String[]> points, String from, String to) {
        List<String[]> out = new ArrayList<>();
        for (String[] p : points) {
            if (p[0].compareTo(from) >= 0 && p[0].compareTo(to) <= 0) {
                out.add(p);
            }
        }
        return out;
    }

    static Double change(List<String[]> points) {
        return points.size() < 2 ? null
                : Double.parseDouble(points.get(points.size() - 1)[1]) / Double.parseDouble(points.get(0)[1]) - 1;
    }

    /** The series' points over a period code, counted back from the product's last NAV. */
    static List<String[]> seriesIn(List<String[]> series, JsonObject product, String period) {
        List<String[]> own = navIn(product, period);
        if (own.isEmpty()) {
            return own;
        }
        return between(series, own.get(0)[0], own.get(own.size() - 1)[0]);
    }

    /** "rank/count" of a value among others (higher is better unless {@code lowBetter}), with the count. */
    static int[] rank(double own, List<Double> all, boolean lowBetter) {
        int rank = 1;
        for (double v : all) {
            rank += (lowBetter ? v < own : v > own) ? 1 : 0;
        }
        return new int[]{rank, all.size()};
    }

    /** The peers' returns over a period (those whose history covers it). */
    List<Double> peerReturns(String period) {
        List<Double> out = new ArrayList<>();
        for (JsonObject p : products()) {
            Double r = periodReturn(p, period);
            if (r != null) {
                out.add(r);
            }
        }
        return out;
    }

    static double mean(List<Double> values) {
        double sum = 0;
        for (double v : values) {
            sum += v;
        }
        return values.isEmpty() ? 0 : sum / values.size();
    }

    private static Reply unknown() {
        return Reply.normal("1002", "产品不存在", null);
    }

    private static String lastDate(JsonObject product) {
        List<String[]> all = nav(product);
        return all.get(all.size() - 1)[0];
    }

    // ---- performance

    private JsonObject yjItem(String text, Double own, Double bench, List<Double> peers) {
        JsonObject item = new JsonObject();
        item.addProperty("timeText", text);
        item.addProperty("income", own == null ? "" : pct(own) + "%");
        item.addProperty("bjjzIncome", bench == null ? "" : pct(bench) + "%");
        item.addProperty("tlpj", peers.isEmpty() ? "" : pct(mean(peers)) + "%");
        if (own != null) {
            int[] r = rank(own, peers, false);
            item.addProperty("rank", r[0] + "/" + r[1]);
            item.addProperty("rankGrade", String.valueOf(4 - (r[0] - 1) * 4 / Math.max(1, r[1])));
        }
        return item;
    }

    /** Each calendar year's return, its benchmark's, the peers' average and the rank, newest first (SIMU_V642_YEARYJ). */
    private Reply yearPerformance(Call call) {
        JsonObject p = archive.product(call.get("fundCode"));
        if (p == null) {
            return unknown();
        }
        JsonObject b = benchmark(p, null);
        LinkedHashMap<String, Double> own = stepReturns(nav(p), 4);
        LinkedHashMap<String, Double> bench = stepReturns(closes(b), 4);
        List<String> years = new ArrayList<>(own.keySet());
        JsonArray items = new JsonArray();
        for (int i = years.size() - 1; i >= 0; i--) {
            String year = years.get(i);
            List<Double> peers = new ArrayList<>();
            for (JsonObject peer : products()) {
                Double r = stepReturns(nav(peer), 4).get(year);
                if (r != null) {
                    peers.add(r);
                }
            }
            items.add(yjItem(year + "年", own.get(year), bench.get(year), peers));
        }
        JsonObject body = new JsonObject();
        body.addProperty("bjjzmc", str(b, "name"));
        body.addProperty("expireDate", lastDate(p));
        body.add("dataArray", items);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The returns over the last month to since the start, with the benchmark's and the peers' (SIMU_V664_HISTORYYJ). */
    private Reply periodPerformance(Call call) {
        JsonObject p = archive.product(call.get("fundCode"));
        if (p == null) {
            return unknown();
        }
        JsonObject b = benchmark(p, null);
        JsonArray items = new JsonArray();
        for (String[] period : TABLE_PERIODS) {
            Double own = periodReturn(p, period[1]);
            if (own == null) {
                continue;
            }
            items.add(yjItem(period[0], own, change(seriesIn(closes(b), p, period[1])), peerReturns(period[1])));
        }
        JsonObject body = new JsonObject();
        body.addProperty("bjjzmc", str(b, "name"));
        body.addProperty("expireDate", lastDate(p));
        body.add("dataArray", items);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /**
     * Monthly (type 1, yyyyMM), period (type 2) or yearly (type 3) returns, newest first, with the benchmark's,
     * the win rate (months up), the average gain over the average loss, the longest run of rising months and the
     * months that beat the benchmark (SIMU_V646_SIMUYDHB).
     */
    private Reply monthlyReturns(Call call) {
        JsonObject p = archive.product(call.get("fundCode"));
        if (p == null) {
            return unknown();
        }
        JsonObject b = benchmark(p, call.get("bjjzCode"));
        LinkedHashMap<String, Double> own = stepReturns(nav(p), 6);
        LinkedHashMap<String, Double> bench = stepReturns(closes(b), 6);
        JsonArray items = new JsonArray();
        String type = call.get("type");
        if ("2".equals(type)) {
            for (String[] period : TABLE_PERIODS) {
                Double r = periodReturn(p, period[1]);
                if (r != null) {
                    items.add(ydhbItem(period[0], r, change(seriesIn(closes(b), p, period[1]))));
                }
            }
        } else {
            LinkedHashMap<String, Double> rows = "3".equals(type) ? stepReturns(nav(p), 4) : own;
            LinkedHashMap<String, Double> benchRows = "3".equals(type) ? stepReturns(closes(b), 4) : bench;
            List<String> keys = new ArrayList<>(rows.keySet());
            for (int i = keys.size() - 1; i >= 0; i--) {
                items.add(ydhbItem(keys.get(i), rows.get(keys.get(i)), benchRows.get(keys.get(i))));
            }
        }
        JsonArray years = new JsonArray();
        LinkedHashMap<String, Double> ownYears = stepReturns(nav(p), 4);
        LinkedHashMap<String, Double> benchYears = stepReturns(closes(b), 4);
        for (Map.Entry<String, Double> e : ownYears.entrySet()) {
            JsonObject y = new JsonObject();
            y.addProperty("ndhbDate", e.getKey());
            y.addProperty("ndhb", pct(e.getValue()));
            y.addProperty("bjndhb", benchYears.containsKey(e.getKey()) ? pct(benchYears.get(e.getKey())) : "");
            years.add(y);
        }
        List<Double> ownMonths = new ArrayList<>(own.values());
        List<Double> benchMonths = new ArrayList<>(bench.values());
        int beat = 0;
        int run = 0;
        int bestRun = 0;
        double runGain = 1;
        double bestGain = 0;
        for (Map.Entry<String, Double> e : own.entrySet()) {
            Double bm = bench.get(e.getKey());
            beat += bm != null && e.getValue() > bm ? 1 : 0;
            if (e.getValue() > 0) {
                run++;
                runGain *= 1 + e.getValue();
                if (run > bestRun) {
                    bestRun = run;
                    bestGain = runGain - 1;
                }
            } else {
                run = 0;
                runGain = 1;
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("bjjz", str(b, "name"));
        body.addProperty("expireDate", lastDate(p));
        body.add("dataArray", items);
        body.add("ndDataArray", years);
        body.addProperty("totalCount", String.valueOf(ownMonths.size()));
        body.addProperty("profitCount", String.valueOf(countUp(ownMonths)));
        body.addProperty("bjjzProfitCount", String.valueOf(countUp(benchMonths)));
        body.addProperty("tzsl", pct(countUp(ownMonths) / (double) Math.max(1, ownMonths.size())));
        body.addProperty("bjtzsl", pct(countUp(benchMonths) / (double) Math.max(1, benchMonths.size())));
        body.addProperty("pjsyb", gainOverLoss(ownMonths));
        body.addProperty("bjpjsyb", gainOverLoss(benchMonths));
        JsonObject runs = new JsonObject();
        runs.addProperty("jbbjjzCount", String.valueOf(beat));
        runs.addProperty("zdlzCount", String.valueOf(bestRun));
        runs.addProperty("zdlxzf", pct(bestGain) + "%");
        runs.addProperty("zdlzText", "击败比较基准期数为" + beat + "期，最大连涨期数为" + bestRun + "期，最大连续涨幅为" + pct(bestGain) + "%");
        body.add("zdlzDto", runs);
        return Reply.normal(Reply.OK, "成功", body);
    }

    private static JsonObject ydhbItem(String date, Double own, Double bench) {
        JsonObject item = new JsonObject();
        item.addProperty("ydhbDate", date);
        item.addProperty("ydhb", own == null ? "" : pct(own));
        item.addProperty("bjydhb", bench == null ? "" : pct(bench));
        return item;
    }

    static int countUp(List<Double> values) {
        int n = 0;
        for (double v : values) {
            n += v > 0 ? 1 : 0;
        }
        return n;
    }

    static String gainOverLoss(List<Double> values) {
        List<Double> gains = new ArrayList<>();
        List<Double> losses = new ArrayList<>();
        for (double v : values) {
            (v > 0 ? gains : losses).add(Math.abs(v));
        }
        double loss = mean(losses);
        return loss == 0 ? "" : String.format(Locale.ROOT, "%.2f", mean(gains) / loss);
    }

    static final double[][] SPREAD = {{-1, -0.05}, {-0.05, -0.02}, {-0.02, 0}, {0, 0.02}, {0.02, 0.05}, {0.05, 10}};
    static final String[] SPREAD_NAMES = {"<-5%", "-5%~-2%", "-2%~0%", "0%~2%", "2%~5%", ">5%"};

    /** How many months' returns fall in each band, the product's and the benchmark's (SIMU_V706_SIMUYDHBFB). */
    private Reply monthlySpread(Call call) {
        JsonObject p = archive.product(call.get("fundCode"));
        if (p == null) {
            return unknown();
        }
        JsonObject b = benchmark(p, call.get("bjjzCode"));
        List<Double> own = new ArrayList<>(stepReturns(nav(p), 6).values());
        List<Double> bench = new ArrayList<>(stepReturns(closes(b), 6).values());
        JsonArray items = new JsonArray();
        int most = 0;
        for (int i = 0; i < SPREAD.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("ydhbqj", SPREAD_NAMES[i]);
            item.addProperty("jjydhbNum", String.valueOf(inBand(own, SPREAD[i])));
            item.addProperty("bjjzydhbNum", String.valueOf(inBand(bench, SPREAD[i])));
            most = inBand(own, SPREAD[i]) > inBand(own, SPREAD[most]) ? i : most;
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("ydhbfbText", "本基金月度回报多集中在" + SPREAD_NAMES[most] + "区间");
        body.add("dataArray", items);
        return Reply.normal(Reply.OK, "成功", body);
    }

    static int inBand(List<Double> values, double[] band) {
        int n = 0;
        for (double v : values) {
            n += v >= band[0] && v < band[1] ? 1 : 0;
        }
        return n;
    }

    /** The product's reported holdings by report date, newest first (SIMU_HOLDSTOCK, protobuf). */
    private Reply holdings(Call call) throws Exception {
        String code = call.get("fundCode");
        List<JsonObject> mine = archive.ofFund("holdings", code);
        mine.sort((x, y) -> str(y, "date").compareTo(str(x, "date")));
        JsonArray dates = new JsonArray();
        for (JsonObject h : mine) {
            JsonArray items = new JsonArray();
            for (JsonElement e : h.getAsJsonArray("items")) {
                JsonArray row = e.getAsJsonArray();
                JsonObject item = new JsonObject();
                item.addProperty("fundName", row.get(0).getAsString());
                item.addProperty("fundCode", row.get(1).getAsString());
                item.addProperty("cgsl", row.get(2).getAsString());
                item.addProperty("cgbl", row.get(3).getAsString());
                items.add(item);
            }
            JsonObject d = new JsonObject();
            d.addProperty("expireDate", str(h, "date"));
            d.add("items", items);
            dates.add(d);
        }
        JsonObject o = Routes.wrap(Reply.common(archive.product(code) == null ? "1002" : Reply.OK, ""));
        o.add("dataArray", dates);
        return Reply.proto(o, "com.evlavo.fund.common.proto.SimuHoldStockProto$SimuHoldStockProtoInfo");
    }

    // ---- trade calendar

    /** The product's next open days: the day of simuArchive's openDay ("每月15日") in each of the next six months. */
    static List<LocalDate> openDays(String openDay, LocalDate today) {
        List<LocalDate> out = new ArrayList<>();
        Matcher m = Pattern.compile("每月(\\d+)日").matcher(openDay);
        if (m.find()) {
            int dom = Integer.parseInt(m.group(1));
            for (int i = 0; i < 6; i++) {
                LocalDate month = today.withDayOfMonth(1).plusMonths(i);
                LocalDate d = month.withDayOfMonth(Math.min(dom, month.lengthOfMonth()));
                if (!d.isBefore(today)) {
                    out.add(d);
                }
            }
        }
        return out;
    }

    /**
     * The calendar's months from a year before the last NAV, the setup date, and per open day the purchase
     * deadline (the day before) with the week before it as the booking windows (SIMU_V638_SIMUBUYRELATEDDATE).
     */
    private Reply tradeCalendar(Call call) {
        JsonObject p = archive.product(call.get("fundCode"));
        if (p == null) {
            return unknown();
        }
        JsonObject info = archive.info(p.get("code").getAsString());
        JsonArray deadlines = new JsonArray();
        JsonArray windows = new JsonArray();
        for (LocalDate d : openDays(str(info, "openDay"), LocalDate.now())) {
            deadlines.add(d.minusDays(1).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE));
            JsonObject w = new JsonObject();
            w.addProperty("startDate", d.minusDays(7).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE));
            w.addProperty("endDate", d.minusDays(1).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE));
            windows.add(w);
        }
        JsonObject body = new JsonObject();
        body.addProperty("ksyf", day(lastDate(p)).minusYears(1).format(java.time.format.DateTimeFormatter.ofPattern("yyyyMM")));
        body.addProperty("clrq", str(info, "setupDate"));
        body.addProperty("rgdkjzr", "");
        body.add("sgdkjzr", deadlines);
        body.add("mjrqList", new JsonArray());
        body.add("yysgrqList", windows);
        body.add("yyshrqList", windows.deepCopy());
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The product's events by day (yyyyMMdd): NAV updates (type 5), new reports (7) and new questions (10). */
    TreeSet<String> eventDays(JsonObject p, Map<String, JsonArray> byDay) {
        String code = p.get("code").getAsString();
        List<String[]> all = nav(p);
        for (int i = 0; i < all.size(); i++) {
            JsonObject e = new JsonObject();
            e.addProperty("type", "5");
            e.addProperty("jjjz", all.get(i)[1]);
            e.addProperty("jzrq", all.get(i)[0]);
            e.addProperty("jjhb", i == 0 ? "0.00"
                    : pct(Double.parseDouble(all.get(i)[1]) / Double.parseDouble(all.get(i - 1)[1]) - 1));
            byDay.computeIfAbsent(all.get(i)[0], k -> new JsonArray()).add(e);
        }
        for (JsonObject r : archive.ofFund("reports", code)) {
            JsonObject e = new JsonObject();
            e.addProperty("type", "7");
            e.addProperty("reportTitle", str(r, "title"));
            e.addProperty("reportUrl", str(r, "url"));
            e.addProperty("reportType", str(r, "kind"));
            byDay.computeIfAbsent(str(r, "date"), k -> new JsonArray()).add(e);
        }
        for (JsonObject q : archive.ofFund("questions", code)) {
            JsonObject e = new JsonObject();
            e.addProperty("type", "10");
            e.addProperty("contentTitle", str(q, "content"));
            byDay.computeIfAbsent(str(q, "time").replace("-", "").substring(0, 8), k -> new JsonArray()).add(e);
        }
        return new TreeSet<>(byDay.keySet());
    }

    /** The days that have events, newest first (SIMU_V642_SIMUPRODUCTMESSAGEDATES). */
    private Reply eventDates(Call call) {
        JsonObject p = archive.product(call.get("fundCode"));
        if (p == null) {
            return unknown();
        }
        JsonArray days = new JsonArray();
        for (String d : eventDays(p, new LinkedHashMap<>()).descendingSet()) {
            days.add(d);
        }
        JsonObject body = new JsonObject();
        body.add("dataList", days);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The events of the asked days ("d1,d2"), in the order asked (SIMU_V642_SIMUPRODUCTMESSAGE). */
    private Reply events(Call call) {
        JsonObject p = archive.product(call.get("fundCode"));
        if (p == null) {
            return unknown();
        }
        Map<String, JsonArray> byDay = new LinkedHashMap<>();
        eventDays(p, byDay);
        JsonArray streams = new JsonArray();
        for (String d : call.get("date").split(",")) {
            if (byDay.containsKey(d.trim())) {
                JsonObject s = new JsonObject();
                s.addProperty("date", d.trim());
                s.add("dataList", byDay.get(d.trim()));
                streams.add(s);
            }
        }
        JsonObject body = new JsonObject();
        body.add("messageList", streams);
        return Reply.normal(Reply.OK, "成功", body);
    }

    // ---- diagnosis

    /** The benchmarks to compare with, the product's first, and the years of its history (SIMU_V732_SIMUSDJDDATA). */
    private Reply diagnosisBasics(Call call) {
        JsonObject p = archive.product(call.get("fundCode"));
        if (p == null) {
            return unknown();
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : archive.archive().getAsJsonArray("benchmarks")) {
            JsonObject item = new JsonObject();
            item.addProperty("bjjzCode", str(e.getAsJsonObject(), "code"));
            item.addProperty("bjjzName", str(e.getAsJsonObject(), "name"));
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("mrbjjzCode", str(benchmark(p, null), "code"));
        body.add("bijzList", list);
        body.addProperty("year", years(p));
        return Reply.normal(Reply.OK, "成功", body);
    }

    static String years(JsonObject p) {
        List<String[]> all = nav(p);
        long days = ChronoUnit.DAYS.between(day(all.get(0)[0]), day(all.get(all.size() - 1)[0]));
        return String.format(Locale.ROOT, "%.1f", days / 365.0);
    }

    /** Whether the history covers three years ("1") (SIMU_V706_SIMUHCIS3N). */
    private Reply threeYears(Call call) {
        JsonObject p = archive.product(call.get("fundCode"));
        if (p == null) {
            return unknown();
        }
        JsonObject body = new JsonObject();
        body.addProperty("iscl3n", periodReturn(p, "hb3n") != null ? "1" : "0");
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The period the diagnosis measures over: one year when the history covers it, else the whole history. */
    static String measured(JsonObject p) {
        return periodReturn(p, "hb1n") != null ? "hb1n" : "hbcl";
    }

    /**
     * The product's rating (SIMU_V646_SIMUHMPJ): return ability (the share of peers its annual return beats,
     * 0-100) and risk control (the share of peers with a higher volatility), stars per 1/3/5 years (5 for the
     * best fifth of peers), with its and the benchmark's annual return and volatility over a year.
     */
    private Reply rating(Call call) {
        JsonObject p = archive.product(call.get("fundCode"));
        if (p == null) {
            return unknown();
        }
        JsonObject b = benchmark(p, call.get("bjjzCode"));
        String period = measured(p);
        double[] own = riskOf(navIn(p, period));
        double[] bench = riskOf(seriesIn(closes(b), p, period));
        List<Double> returns = new ArrayList<>();
        List<Double> vols = new ArrayList<>();
        for (JsonObject peer : products()) {
            double[] r = riskOf(navIn(peer, period));
            if (r != null) {
                returns.add(r[3]);
                vols.add(r[0]);
            }
        }
        int[] retRank = rank(own[3], returns, false);
        int[] volRank = rank(own[0], vols, true);
        int jgnl = 100 * (retRank[1] - retRank[0]) / Math.max(1, retRank[1] - 1);
        int fynl = 100 * (volRank[1] - volRank[0]) / Math.max(1, volRank[1] - 1);
        JsonObject body = new JsonObject();
        body.addProperty("jjjc", str(p, "name"));
        body.addProperty("jgnl", String.valueOf(jgnl));
        body.addProperty("fynl", String.valueOf(fynl));
        for (String[] stars : new String[][]{{"pj1n", "hb1n"}, {"pj3n", "hb3n"}, {"pj5n", "hb5n"}}) {
            Double r = periodReturn(p, stars[1]);
            if (r != null) {
                int[] rk = rank(r, peerReturns(stars[1]), false);
                body.addProperty(stars[0], String.valueOf(5 - (rk[0] - 1) * 5 / Math.max(1, rk[1])));
            }
        }
        body.addProperty("nhsyl", pct(own[3]));
        body.addProperty("nhbdl", pct(own[0]));
        body.addProperty("bjjz", str(b, "name"));
        body.addProperty("bjnhsyl", bench == null ? "" : pct(bench[3]));
        body.addProperty("bjnhbdl", bench == null ? "" : pct(bench[0]));
        body.addProperty("pjfwText", "全部私募证券产品（" + returns.size() + "只）");
        String retRankText = retRank[0] + "/" + retRank[1];
        String volRankText = volRank[0] + "/" + volRank[1];
        body.addProperty("jgnlValue", pct(own[3]) + "%");
        body.addProperty("jgnlRank", retRankText);
        body.addProperty("jgnlRate", jgnl + "%");
        body.addProperty("jgnlText", "年化收益率" + pct(own[3]) + "%，同类排名" + retRankText + "，超过" + jgnl + "%的同类产品");
        body.addProperty("fynlValue", pct(own[0]) + "%");
        body.addProperty("fynlRank", volRankText);
        body.addProperty("fynlRate", fynl + "%");
        body.addProperty("fynlText", "年化波动率" + pct(own[0]) + "%，同类排名" + volRankText + "，波动低于" + fynl + "%的同类产品");
        return Reply.normal(Reply.OK, "成功", body);
    }

    /**
     * The product against its peers over a year (else its history): each peer's annual return and volatility,
     * the peers' averages, its ranks and the benchmark's figures (SIMU_V664_SIMUTLJJ, SmSdjdTljjBody).
     */
    private Reply peers(Call call) {
        JsonObject p = archive.product(call.get("fundCode"));
        if (p == null) {
            return unknown();
        }
        JsonObject b = benchmark(p, call.get("bjjzCode"));
        String period = measured(p);
        double[] own = riskOf(navIn(p, period));
        JsonArray items = new JsonArray();
        List<Double> returns = new ArrayList<>();
        List<Double> vols = new ArrayList<>();
        for (JsonObject peer : products()) {
            double[] r = riskOf(navIn(peer, period));
            if (r == null) {
                continue;
            }
            returns.add(r[3]);
            vols.add(r[0]);
            JsonObject item = new JsonObject();
            item.addProperty("nhsyl", pct(r[3]));
            item.addProperty("nhbdl", pct(r[0]));
            item.addProperty("jjdm", str(peer, "code"));
            item.addProperty("jjjc", str(peer, "name"));
            items.add(item);
        }
        double[] bench = riskOf(seriesIn(closes(b), p, period));
        JsonObject body = new JsonObject();
        body.addProperty("htqj", "hb1n".equals(period) ? "近一年" : "成立以来");
        body.addProperty("nhsyl", pct(own[3]));
        body.addProperty("nhbdl", pct(own[0]));
        body.addProperty("pjnhsyl", pct(mean(returns)));
        body.addProperty("pjnhbdl", pct(mean(vols)));
        body.addProperty("year", years(p));
        body.addProperty("totalCount", String.valueOf(items.size()));
        body.addProperty("nhsylpm", rank(own[3], returns, false)[0] + "/" + items.size());
        body.addProperty("nhbdlpm", rank(own[0], vols, true)[0] + "/" + items.size());
        body.addProperty("bjjzCode", str(b, "code"));
        body.addProperty("bjjzName", str(b, "name"));
        body.addProperty("bjjznhsyl", bench == null ? "" : pct(bench[3]));
        body.addProperty("bjjznhbdl", bench == null ? "" : pct(bench[0]));
        body.add("dataArray", items);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** What is new about the product: a new NAV high (type 1, with the one-year return) and its latest report (SIMU_V714_SIMUZXSXLIST). */
    private Reply newestEvents(Call call) {
        JsonObject p = archive.product(call.get("fundCode"));
        if (p == null) {
            return unknown();
        }
        JsonArray items = new JsonArray();
        List<String[]> all = nav(p);
        double last = Double.parseDouble(all.get(all.size() - 1)[1]);
        double peak = 0;
        for (String[] point : all.subList(0, all.size() - 1)) {
            peak = Math.max(peak, Double.parseDouble(point[1]));
        }
        if (last > peak) {
            JsonObject e = new JsonObject();
            e.addProperty("type", "1");
            e.addProperty("text", "最新净值" + all.get(all.size() - 1)[1] + "，成立以来收益");
            e.addProperty("jjhb", SimuArchiveRoutes.percent(periodReturn(p, "hbcl")));
            items.add(e);
        }
        List<JsonObject> reports = archive.ofFund("reports", p.get("code").getAsString());
        reports.sort((x, y) -> str(y, "date").compareTo(str(x, "date")));
        if (!reports.isEmpty()) {
            JsonObject e = new JsonObject();
            e.addProperty("type", "2");
            e.addProperty("text", "新增产品报告：" + str(reports.get(0), "title"));
            items.add(e);
        }
        JsonObject body = new JsonObject();
        body.add("dataArray", items);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** Drawdown from the running peak at each point (fractions, zero or negative). */
    static List<Double> drawdowns(List<String[]> points) {
        List<Double> out = new ArrayList<>();
        double peak = 0;
        for (String[] p : points) {
            double v = Double.parseDouble(p[1]);
            peak = Math.max(peak, v);
            out.add(v / peak - 1);
        }
        return out;
    }

    /**
     * The product's drawdown curve with the benchmark's (SIMU_V724_SIMUDTHCCHART): the deepest drawdown, its
     * peak and trough days, the days it took to recover (or none), and the market scenes as buttons, the
     * deepest drawdown first (type 1).
     */
    private Reply drawdown(Call call) {
        JsonObject p = archive.product(call.get("fundCode"));
        if (p == null) {
            return unknown();
        }
        JsonObject b = benchmark(p, null);
        List<String[]> own = "1".equals(call.get("hcqj")) ? navIn(p, "hb3n") : nav(p);
        if (own.isEmpty()) {
            own = nav(p);
        }
        List<String[]> bench = between(closes(b), own.get(0)[0], own.get(own.size() - 1)[0]);
        List<Double> dd = drawdowns(own);
        List<Double> bdd = drawdowns(bench);
        Map<String, Double> benchByDay = new LinkedHashMap<>();
        for (int i = 0; i < bench.size(); i++) {
            benchByDay.put(bench.get(i)[0], bdd.get(i));
        }
        int trough = 0;
        for (int i = 0; i < dd.size(); i++) {
            trough = dd.get(i) < dd.get(trough) ? i : trough;
        }
        int peak = trough;
        while (peak > 0 && dd.get(peak) < 0) {
            peak--;
        }
        int recovered = -1;
        for (int i = trough; i < dd.size() && dd.get(trough) < 0; i++) {
            if (dd.get(i) >= 0) {
                recovered = i;
                break;
            }
        }
        JsonArray items = new JsonArray();
        for (int i = 0; i < own.size(); i++) {
            JsonObject item = new JsonObject();
            item.addProperty("zdhcDate", dashed(own.get(i)[0]));
            item.addProperty("zdhc", pct(dd.get(i)));
            Double bv = benchByDay.get(own.get(i)[0]);
            item.addProperty("bjzdhc", bv == null ? "" : pct(bv));
            items.add(item);
        }
        double benchWorst = 0;
        for (double v : bdd) {
            benchWorst = Math.min(benchWorst, v);
        }
        JsonObject body = new JsonObject();
        body.addProperty("zdhc", pct(dd.get(trough)));
        body.addProperty("zdhcStartDate", dashed(own.get(peak)[0]));
        body.addProperty("zdhcEndDate", dashed(own.get(trough)[0]));
        long recoverDays = recovered < 0 ? -1 : ChronoUnit.DAYS.between(day(own.get(trough)[0]), day(own.get(recovered)[0]));
        body.addProperty("zdhchfsj", recovered < 0 ? "" : recoverDays + "天");
        body.addProperty("betweenTime", String.valueOf(ChronoUnit.DAYS.between(day(own.get(peak)[0]), day(own.get(trough)[0]))));
        body.addProperty("bjjz", str(b, "name"));
        body.addProperty("bjzdhc", pct(benchWorst));
        body.addProperty("bjzdhchfsj", "");
        body.addProperty("zdhcText", "区间最大回撤" + pct(dd.get(trough)) + "%，" + (recovered < 0 ? "暂未恢复" : "用时" + recoverDays + "天恢复"));
        body.addProperty("zdhcRate", pct(dd.get(trough)) + "%");
        JsonArray scenes = new JsonArray();
        JsonObject worst = new JsonObject();
        worst.addProperty("title", "最大回撤");
        worst.addProperty("type", "1");
        worst.addProperty("startDate", dashed(own.get(peak)[0]));
        worst.addProperty("endDate", dashed(own.get(trough)[0]));
        scenes.add(worst);
        for (JsonElement e : archive.archive().getAsJsonArray("scenes")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject scene = new JsonObject();
            scene.addProperty("title", str(s, "title"));
            scene.addProperty("type", "2");
            scene.addProperty("startDate", dashed(str(s, "start")));
            scene.addProperty("endDate", dashed(str(s, "end")));
            scenes.add(scene);
        }
        body.add("dataArray", items);
        body.add("sceneList", scenes);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /**
     * Each month's return with the peers' spread that month (highest, upper quartile, median, lower quartile,
     * lowest and average), newest first, with the product's average monthly return, the peers' and its rank
     * (SIMU_V728_SIMUSYFW).
     */
    private Reply monthlyRange(Call call) {
        JsonObject p = archive.product(call.get("fundCode"));
        if (p == null) {
            return unknown();
        }
        LinkedHashMap<String, Double> own = stepReturns(nav(p), 6);
        List<LinkedHashMap<String, Double>> peers = new ArrayList<>();
        for (JsonObject peer : products()) {
            peers.add(stepReturns(nav(peer), 6));
        }
        JsonArray items = new JsonArray();
        List<String> months = new ArrayList<>(own.keySet());
        for (int i = months.size() - 1; i >= 0; i--) {
            List<Double> that = new ArrayList<>();
            for (LinkedHashMap<String, Double> peer : peers) {
                if (peer.containsKey(months.get(i))) {
                    that.add(peer.get(months.get(i)));
                }
            }
            that.sort(null);
            JsonObject item = new JsonObject();
            item.addProperty("ydhbDate", months.get(i));
            item.addProperty("ydhb", pct(own.get(months.get(i))));
            item.addProperty("tlpjydhb", pct(mean(that)));
            item.addProperty("maxData", pct(that.get(that.size() - 1)));
            item.addProperty("upFourData", pct(quantile(that, 0.75)));
            item.addProperty("middleData", pct(quantile(that, 0.5)));
            item.addProperty("downFourData", pct(quantile(that, 0.25)));
            item.addProperty("minData", pct(that.get(0)));
            items.add(item);
        }
        List<Double> averages = new ArrayList<>();
        for (LinkedHashMap<String, Double> peer : peers) {
            averages.add(mean(new ArrayList<>(peer.values())));
        }
        double ownMean = mean(new ArrayList<>(own.values()));
        int[] rk = rank(ownMean, averages, false);
        int beats = 100 * (rk[1] - rk[0]) / Math.max(1, rk[1]);
        JsonObject body = new JsonObject();
        body.addProperty("year", years(p));
        body.addProperty("ydhbjz", pct(ownMean));
        body.addProperty("tlpjydhbjz", pct(mean(averages)));
        body.addProperty("tlpm", rk[0] + "/" + rk[1]);
        body.addProperty("jbPercent", String.valueOf(beats));
        body.addProperty("hmjdText1", "月度收益排名位于同类" + (beats >= 50 ? "前" : "后") + "50%");
        body.addProperty("hmjdText3", "共统计" + months.size() + "个月");
        body.add("dataArray", items);
        return Reply.normal(Reply.OK, "成功", body);
    }

    static double quantile(List<Double> sorted, double q) {
        double pos = q * (sorted.size() - 1);
        int lo = (int) Math.floor(pos);
        int hi = (int) Math.ceil(pos);
        return sorted.get(lo) + (sorted.get(hi) - sorted.get(lo)) * (pos - lo);
    }

    /**
     * The product's place among its peers per period (SIMU_V728_SIMUQJSYFW): for the product and for the peers'
     * average, the quartile each period's return falls in (1 the best) and the third of that quartile.
     */
    private Reply periodRange(Call call) {
        JsonObject p = archive.product(call.get("fundCode"));
        if (p == null) {
            return unknown();
        }
        JsonArray items = new JsonArray();
        for (String[] period : TABLE_PERIODS) {
            Double own = periodReturn(p, period[1]);
            if (own == null) {
                continue;
            }
            List<Double> peers = peerReturns(period[1]);
            int[] rk = rank(own, peers, false);
            int[] avgRk = rank(mean(peers), peers, false);
            JsonObject item = new JsonObject();
            item.addProperty("syqj", period[0]);
            int[] place = quartile(rk);
            int[] avg = quartile(avgRk);
            item.addProperty("qjsyPm", String.valueOf(place[0]));
            item.addProperty("tlpjqjsyPm", String.valueOf(avg[0]));
            item.addProperty("qjsyPmLocation", String.valueOf(place[1]));
            item.addProperty("tlpjqjsyPmLocation", String.valueOf(avg[1]));
            items.add(item);
        }
        Double year = periodReturn(p, measured(p));
        int[] rk = rank(year, peerReturns(measured(p)), false);
        JsonObject body = new JsonObject();
        body.addProperty("ydhbjz", pct(mean(new ArrayList<>(stepReturns(nav(p), 6).values()))));
        body.addProperty("tlpjydhbjz", pct(mean(peerReturns(measured(p)))));
        body.addProperty("tlpm", rk[0] + "/" + rk[1]);
        body.addProperty("jbPercent", String.valueOf(100 * (rk[1] - rk[0]) / Math.max(1, rk[1])));
        body.addProperty("hmjdText", "各区间收益在同类中的排名");
        body.addProperty("hmjdText1", "近一年收益同类排名" + rk[0] + "/" + rk[1]);
        body.add("dataArray", items);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The quartile (1 the best to 4) a rank falls in, and the third of that quartile (1 to 3). */
    static int[] quartile(int[] rank) {
        double f = (rank[0] - 1) / (double) Math.max(1, rank[1] - 1);
        int row = Math.min(4, (int) Math.floor(f * 4) + 1);
        int sub = Math.min(3, (int) Math.floor((f * 4 - (row - 1)) * 3) + 1);
        return new int[]{row, sub};
    }

    /** The market scenes of simuArchive, with whether the product's history covers each (SIMU_V710_SIMUQJFXLIST). */
    private Reply scenes(Call call) {
        JsonObject p = archive.product(call.get("fundCode"));
        if (p == null) {
            return unknown();
        }
        String first = nav(p).get(0)[0];
        JsonArray items = new JsonArray();
        for (JsonElement e : archive.archive().getAsJsonArray("scenes")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("title", str(s, "title"));
            item.addProperty("startTime", str(s, "start"));
            item.addProperty("endTime", str(s, "end"));
            item.addProperty("isHaveValue", str(s, "start").compareTo(first) >= 0 ? "1" : "0");
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("defaultIndex", String.valueOf(items.size() - 1));
        body.add("dataArray", items);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /**
     * The product over one scene (startTime to endTime, yyyyMMdd) against the benchmark (zsdm): both curves'
     * returns since the scene's start, the total returns, and the drawdowns as on the drawdown chart
     * (SIMU_V746_SIMULSQJ, SimuQjfxHistory).
     */
    private Reply sceneHistory(Call call) {
        JsonObject p = archive.product(call.get("fundCode"));
        if (p == null) {
            return unknown();
        }
        JsonObject b = benchmark(p, call.get("zsdm"));
        List<String[]> own = between(nav(p), call.get("startTime"), call.get("endTime"));
        if (own.size() < 2) {
            return Reply.normal("1002", "区间内无净值", null);
        }
        List<String[]> bench = between(closes(b), own.get(0)[0], own.get(own.size() - 1)[0]);
        Map<String, String> benchByDay = new LinkedHashMap<>();
        for (String[] point : bench) {
            benchByDay.put(point[0], point[1]);
        }
        double first = Double.parseDouble(own.get(0)[1]);
        double benchFirst = bench.isEmpty() ? 1 : Double.parseDouble(bench.get(0)[1]);
        List<Double> dd = drawdowns(own);
        List<Double> bdd = drawdowns(bench);
        JsonArray chart = new JsonArray();
        JsonArray curve = new JsonArray();
        int trough = 0;
        for (int i = 0; i < own.size(); i++) {
            JsonObject item = new JsonObject();
            item.addProperty("hbdate", dashed(own.get(i)[0]));
            item.addProperty("jjjz", own.get(i)[1]);
            item.addProperty("jjbh", String.format(Locale.ROOT, "%.4f", Double.parseDouble(own.get(i)[1]) / first - 1));
            String bv = benchByDay.get(own.get(i)[0]);
            item.addProperty("zsbh", bv == null ? "" : String.format(Locale.ROOT, "%.4f", Double.parseDouble(bv) / benchFirst - 1));
            chart.add(item);
            JsonObject d = new JsonObject();
            d.addProperty("zdhcDate", dashed(own.get(i)[0]));
            d.addProperty("zdhc", pct(dd.get(i)));
            d.addProperty("bjzdhc", i < bdd.size() ? pct(bdd.get(i)) : "");
            curve.add(d);
            trough = dd.get(i) < dd.get(trough) ? i : trough;
        }
        double benchWorst = 0;
        for (double v : bdd) {
            benchWorst = Math.min(benchWorst, v);
        }
        JsonObject body = new JsonObject();
        body.add("dataList", chart);
        body.addProperty("jjzhb", String.format(Locale.ROOT, "%.4f", change(own)));
        body.addProperty("zszhb", bench.size() < 2 ? "" : String.format(Locale.ROOT, "%.4f", change(bench)));
        body.addProperty("zsdm", str(b, "code"));
        body.addProperty("zsmc", str(b, "name"));
        body.addProperty("zdhc", pct(dd.get(trough)));
        body.addProperty("zdhchfsj", "");
        body.addProperty("zdhcStartDate", dashed(own.get(0)[0]));
        body.addProperty("zdhcEndDate", dashed(own.get(trough)[0]));
        body.addProperty("bjjz", str(b, "name"));
        body.addProperty("bjzdhc", pct(benchWorst));
        body.addProperty("bjzdhchfsj", "");
        body.add("dataArray", curve);
        return Reply.normal(Reply.OK, "成功", body);
    }

    static final String[][] HOLDING = {{"1", "持有1个月", "1"}, {"3", "持有3个月", "3"}, {"6", "持有6个月", "6"}, {"12", "持有1年", "12"}};

    /**
     * What holding the product for 1, 3, 6 or 12 months would have returned, bought at any month end
     * (SIMU_V746_SIMUJSQJ): the spread of those returns in bands against the benchmark's, and per holding
     * period the average return, the median, the share that gained and the best and worst.
     */
    private Reply holdingPeriods(Call call) {
        JsonObject p = archive.product(call.get("fundCode"));
        if (p == null) {
            return unknown();
        }
        JsonObject b = benchmark(p, call.get("zsdm"));
        String chosen = call.get("cyqjCode").isEmpty() ? "3" : call.get("cyqjCode");
        List<Double> ownMonthEnds = new ArrayList<>(lastOf(nav(p), 6).values());
        List<Double> benchMonthEnds = new ArrayList<>(lastOf(closes(b), 6).values());
        JsonArray list = new JsonArray();
        JsonArray descs = new JsonArray();
        for (String[] h : HOLDING) {
            JsonObject item = new JsonObject();
            item.addProperty("cyqjCode", h[0]);
            item.addProperty("cyqjName", h[1]);
            list.add(item);
            List<Double> r = holdingReturns(ownMonthEnds, Integer.parseInt(h[2]));
            if (r.isEmpty()) {
                continue;
            }
            List<Double> sorted = new ArrayList<>(r);
            sorted.sort(null);
            JsonObject desc = new JsonObject();
            desc.addProperty("cyqjName", h[1]);
            desc.addProperty("pjsyl", pct(mean(r)));
            desc.addProperty("syzws", pct(quantile(sorted, 0.5)));
            desc.addProperty("tzsl", pct(countUp(r) / (double) r.size()));
            desc.addProperty("ljsyzd", pct(sorted.get(sorted.size() - 1)));
            desc.addProperty("ljsyzx", pct(sorted.get(0)));
            descs.add(desc);
        }
        int months = Integer.parseInt(chosen);
        List<Double> own = holdingReturns(ownMonthEnds, months);
        List<Double> bench = holdingReturns(benchMonthEnds, months);
        JsonArray chart = new JsonArray();
        for (int i = 0; i < SPREAD.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("hbqj", SPREAD_NAMES[i]);
            item.addProperty("jjhbNum", String.valueOf(inBand(own, SPREAD[i])));
            item.addProperty("bjjzhbNum", String.valueOf(inBand(bench, SPREAD[i])));
            chart.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("cyqjCode", chosen);
        body.addProperty("zsmc", str(b, "name"));
        body.add("cyqjList", list);
        body.add("dataArray", chart);
        body.add("cyqjDataList", descs);
        return Reply.normal(Reply.OK, "成功", body);
    }

    static List<Double> holdingReturns(List<Double> monthEnds, int months) {
        List<Double> out = new ArrayList<>();
        for (int i = 0; i + months < monthEnds.size(); i++) {
            out.add(monthEnds.get(i + months) / monthEnds.get(i) - 1);
        }
        return out;
    }
}
