/*
 * The stand-in backend's fund detail page charts and holding flag (stands for the fund data server's money-fund
 * chart and intraday valuation chart, and the trade server's query/queryfundfiles.htm):
 * A money fund's chart of a period (FUND_V712Z_FUNDCHARTHB: jjdm, range a period code as FUND_V712Z_FUNDCHARTFEPL
 * takes): the days of its "income" (income per 10,000 shares) within the period (dataListKey), its seven-day
 * annualised yield on each day, the days' incomes up to it (at most seven) averaged, times 365, over 10,000, in
 * percent (dataList1), the same averaged over data.json's money funds (dataList2), and the income per 10,000 shares
 * (dataList3); hb1..hb3 the last of each. A NAV fund's (no incomes): on each NAV day of the period its return since
 * the period's first day, its kind's average and 沪深300's, in percent. An unknown fund: 1002.
 * A fund's intraday valuation (FUND_V734Z_FUNDVALUATIONCHART: jjdm): jjjz the last unit NAV and, every half hour of
 * the trading day (09:30-11:30, 13:00-15:00) up to the time of data.json's valuationEstimates, the estimate's change
 * against that NAV, in percent, moving evenly from 0 to that of the estimate (jjgz). A fund without an estimate: 1002.
 * The fund's trade dates for the user (queryfundfiles, trade envelope, FundHold): holdBalTips "1" when the user holds
 * it; an order now placed is dealt today before 15:00 on a trade day (a weekday that is not one of data.json's
 * holidays), else on the next trade day (taTradeDt), shares confirmed one trade day later, profit shown two.
 * A page of a fund's notices for the older archive notices page (FUND_GKXXLIST, GkxxList), from archiveFundNotices.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ArchiveChartRoutes {

    private static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;
    /** Period code and its length in days (0: this year, -1: since set-up), as the income chart's. */
    private static final String[][] PERIODS = {{"1Y", "31"}, {"3Y", "92"}, {"6Y", "183"}, {"1N", "366"}, {"JN", "0"},
            {"CL", "-1"}};

    private final Routes routes;

    ArchiveChartRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("FUND_V712Z_FUNDCHARTHB", this::moneyChart);
        endpoints.put("FUND_V734Z_FUNDVALUATIONCHART", this::valuationChart);
        endpoints.put("queryfundfiles", this::fundFiles);
        endpoints.put("FUND_GKXXLIST", this::noticePage);
    }

    /**
     * A page of a fund's notices for the older notices page (GkxxList; jjdm, curpage, perpage), newest first,
     * from data.json archiveFundNotices as the newer notices list gives them.
     */
    private Reply noticePage(Call call) throws Exception {
        String[] cls = {"com.evlavo.fund.common.proto.GkxxListProto$GkxxList"};
        JsonObject all = routes.data.getAsJsonObject("archiveFundNotices");
        List<JsonObject> hits = new ArrayList<>();
        if (all.has(call.get("jjdm"))) {
            for (JsonElement e : all.getAsJsonArray(call.get("jjdm"))) {
                hits.add(e.getAsJsonObject());
            }
        }
        hits.sort((a, b) -> b.get("ggrq").getAsString().compareTo(a.get("ggrq").getAsString()));
        int size = Math.max(1, call.get("perpage").matches("\\d+") ? Integer.parseInt(call.get("perpage")) : 20);
        int page = Math.max(1, call.get("curpage").matches("\\d+") ? Integer.parseInt(call.get("curpage")) : 1);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < hits.size() && i < page * size; i++) {
            rows.add(Routes.pick(hits.get(i), "ggrq", "ggbt", "jlzj", "url"));
        }
        JsonObject o = Routes.wrap(Reply.common(Reply.OK, ""));
        o.add("gkArray", rows);
        o.addProperty("curpage", String.valueOf(page));
        o.addProperty("perpage", String.valueOf(size));
        o.addProperty("totalCount", String.valueOf(hits.size()));
        return Reply.proto(o, cls);
    }

    private JsonObject fund(String code) {
        return Routes.find(routes.data.getAsJsonArray("funds"), "code", code);
    }

    /** The seven-day annualised yield of each income day, in percent, keyed by day. */
    static Map<String, BigDecimal> yields(JsonObject fund) {
        Map<String, BigDecimal> out = new java.util.LinkedHashMap<>();
        JsonArray income = fund.getAsJsonArray("income");
        for (int i = 0; i < income.size(); i++) {
            BigDecimal sum = BigDecimal.ZERO;
            int n = 0;
            for (int j = Math.max(0, i - 6); j <= i; j++, n++) {
                sum = sum.add(income.get(j).getAsJsonArray().get(1).getAsBigDecimal());
            }
            out.put(income.get(i).getAsJsonArray().get(0).getAsString(), sum.multiply(BigDecimal.valueOf(365))
                    .divide(BigDecimal.valueOf(n * 100L), 4, RoundingMode.HALF_UP));
        }
        return out;
    }

    private Reply moneyChart(Call call) {
        JsonObject fund = fund(call.get("jjdm"));
        if (fund == null) {
            return Reply.normal("1002", "基金不存在", null);
        }
        if (!fund.has("income")) {
            return navFundChart(fund, call.get("range"));
        }
        JsonArray income = fund.getAsJsonArray("income");
        String last = income.get(income.size() - 1).getAsJsonArray().get(0).getAsString();
        String from = "";
        for (String[] p : PERIODS) {
            int length = Integer.parseInt(p[1]);
            if (p[0].equals(call.get("range")) && length >= 0) {
                from = length == 0 ? last.substring(0, 4) + "0101" : LocalDate.parse(last, DAY).minusDays(length).format(DAY);
            }
        }
        List<Map<String, BigDecimal>> peers = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("funds")) {
            if (e.getAsJsonObject().has("income")) {
                peers.add(yields(e.getAsJsonObject()));
            }
        }
        Map<String, BigDecimal> own = yields(fund);
        List<String> keys = new ArrayList<>();
        List<String> fundYields = new ArrayList<>();
        List<String> peerYields = new ArrayList<>();
        List<String> incomes = new ArrayList<>();
        for (JsonElement e : income) {
            String day = e.getAsJsonArray().get(0).getAsString();
            if (day.compareTo(from) < 0) {
                continue;
            }
            BigDecimal sum = BigDecimal.ZERO;
            int n = 0;
            for (Map<String, BigDecimal> peer : peers) {
                if (peer.containsKey(day)) {
                    sum = sum.add(peer.get(day));
                    n++;
                }
            }
            keys.add(day);
            fundYields.add(own.get(day).setScale(4, RoundingMode.HALF_UP).toPlainString());
            peerYields.add(sum.divide(BigDecimal.valueOf(n), 4, RoundingMode.HALF_UP).toPlainString());
            incomes.add(e.getAsJsonArray().get(1).getAsString());
        }
        JsonObject body = new JsonObject();
        body.addProperty("splitStr", ",");
        body.addProperty("dataListKey", String.join(",", keys));
        body.addProperty("title1", "七日年化");
        body.addProperty("dataList1", String.join(",", fundYields));
        body.addProperty("title2", "同类平均");
        body.addProperty("dataList2", String.join(",", peerYields));
        body.addProperty("title3", "万份收益");
        body.addProperty("dataList3", String.join(",", incomes));
        if (!keys.isEmpty()) {
            body.addProperty("hb1", fundYields.get(fundYields.size() - 1));
            body.addProperty("hb2", peerYields.get(peerYields.size() - 1));
            body.addProperty("hb3", incomes.get(incomes.size() - 1));
        }
        return Reply.normal("0000", "成功", body);
    }

    /** The first day of the period code (range) that ends on last ("" for since set-up or an unknown code). */
    private static String periodStart(String last, String range) {
        for (String[] p : PERIODS) {
            int length = Integer.parseInt(p[1]);
            if (p[0].equals(range) && length >= 0) {
                return length == 0 ? last.substring(0, 4) + "0101" : LocalDate.parse(last, DAY).minusDays(length).format(DAY);
            }
        }
        return "";
    }

    /** The value of a [day, value] series on day: its last value on or before it, else its first. */
    private static BigDecimal on(JsonArray series, String day) {
        BigDecimal value = series.get(0).getAsJsonArray().get(1).getAsBigDecimal();
        for (JsonElement e : series) {
            if (e.getAsJsonArray().get(0).getAsString().compareTo(day) <= 0) {
                value = e.getAsJsonArray().get(1).getAsBigDecimal();
            }
        }
        return value;
    }

    private static String since(JsonArray series, String first, String day) {
        BigDecimal base = on(series, first);
        return on(series, day).subtract(base).movePointRight(2).divide(base, 2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A NAV fund's compare chart of the period: on each NAV day its return since the period's first day, the average
     * of its kind's, and 沪深300's (data.json indices), in percent; hb1..hb3 the last of each.
     */
    private Reply navFundChart(JsonObject fund, String range) {
        JsonArray nav = fund.getAsJsonArray("nav");
        String from = periodStart(nav.get(nav.size() - 1).getAsJsonArray().get(0).getAsString(), range);
        JsonObject index = Routes.find(routes.data.getAsJsonArray("indices"), "name", "沪深300");
        List<String> keys = new ArrayList<>();
        for (JsonElement e : nav) {
            String day = e.getAsJsonArray().get(0).getAsString();
            if (day.compareTo(from) >= 0) {
                keys.add(day);
            }
        }
        List<String> own = new ArrayList<>();
        List<String> peers = new ArrayList<>();
        List<String> indexed = new ArrayList<>();
        for (String day : keys) {
            own.add(since(nav, keys.get(0), day));
            BigDecimal sum = BigDecimal.ZERO;
            int n = 0;
            for (JsonElement e : routes.data.getAsJsonArray("funds")) {
                JsonObject other = e.getAsJsonObject();
                if (other.get("type").equals(fund.get("type"))) {
                    sum = sum.add(new BigDecimal(since(other.getAsJsonArray("nav"), keys.get(0), day)));
                    n++;
                }
            }
            peers.add(sum.divide(BigDecimal.valueOf(n), 2, RoundingMode.HALF_UP).toPlainString());
            indexed.add(since(index.getAsJsonArray("close"), keys.get(0), day));
        }
        JsonObject body = new JsonObject();
        body.addProperty("splitStr", ",");
        body.addProperty("dataListKey", String.join(",", keys));
        body.addProperty("title1", "本基金");
        body.addProperty("dataList1", String.join(",", own));
        body.addProperty("title2", "同类平均");
        body.addProperty("dataList2", String.join(",", peers));
        body.addProperty("title3", "沪深300");
        body.addProperty("dataList3", String.join(",", indexed));
        body.addProperty("hb1", own.get(own.size() - 1));
        body.addProperty("hb2", peers.get(peers.size() - 1));
        body.addProperty("hb3", indexed.get(indexed.size() - 1));
        return Reply.normal("0000", "成功", body);
    }

    private Reply valuationChart(Call call) {
        JsonObject fund = fund(call.get("jjdm"));
        JsonObject estimates = routes.data.getAsJsonObject("valuationEstimates");
        JsonObject estimate = fund == null ? null : Routes.find(estimates.getAsJsonArray("funds"), "code", call.get("jjdm"));
        if (estimate == null) {
            return Reply.normal("1002", "该基金暂无估值", null);
        }
        JsonArray nav = fund.getAsJsonArray("nav");
        BigDecimal last = nav.get(nav.size() - 1).getAsJsonArray().get(1).getAsBigDecimal();
        BigDecimal change = estimate.get("jjgz").getAsBigDecimal().subtract(last).movePointRight(2)
                .divide(last, 4, RoundingMode.HALF_UP);
        LocalTime at = LocalDateTime.parse(estimates.get("time").getAsString(),
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")).toLocalTime();
        List<LocalTime> times = new ArrayList<>();
        for (LocalTime t = LocalTime.of(9, 30); !t.isAfter(LocalTime.of(15, 0)) && !t.isAfter(at); t = t.plusMinutes(30)) {
            if (t.isAfter(LocalTime.of(11, 30)) && t.isBefore(LocalTime.of(13, 0))) {
                continue;
            }
            times.add(t);
        }
        JsonArray points = new JsonArray();
        for (int i = 0; i < times.size(); i++) {
            JsonObject p = new JsonObject();
            p.addProperty("time", times.get(i).format(DateTimeFormatter.ofPattern("HHmmss")));
            BigDecimal share = times.size() == 1 ? BigDecimal.ONE
                    : BigDecimal.valueOf(i).divide(BigDecimal.valueOf(times.size() - 1), 6, RoundingMode.HALF_UP);
            p.addProperty("changRatio", change.multiply(share).setScale(2, RoundingMode.HALF_UP).toPlainString());
            points.add(p);
        }
        JsonObject body = new JsonObject();
        body.add("jjdm", fund.get("code"));
        body.addProperty("jjjz", last.toPlainString());
        body.add("dataList", points);
        return Reply.normal("0000", "成功", body);
    }

    private boolean tradeDay(LocalDate d) {
        return d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY
                && !routes.data.getAsJsonArray("holidays").contains(new JsonPrimitive(d.format(DAY)));
    }

    private LocalDate nextTradeDay(LocalDate d) {
        do {
            d = d.plusDays(1);
        } while (!tradeDay(d));
        return d;
    }

    private Reply fundFiles(Call call) throws Exception {
        String code = call.get("fundCode");
        if (fund(code) == null) {
            return Reply.trade(call, Reply.OK, "C1002", "基金不存在", null);
        }
        boolean held = false;
        JsonObject user = routes.user(call);
        for (int i = 0; user != null && i < user.getAsJsonArray("holdings").size(); i++) {
            held |= code.equals(user.getAsJsonArray("holdings").get(i).getAsJsonObject().get("fundCode").getAsString());
        }
        LocalDateTime now = LocalDateTime.now();
        LocalDate dealt = tradeDay(now.toLocalDate()) && now.getHour() < 15 ? now.toLocalDate() : nextTradeDay(now.toLocalDate());
        LocalDate confirmed = nextTradeDay(dealt);
        JsonObject body = new JsonObject();
        body.addProperty("holdBalTips", held ? "1" : "0");
        body.addProperty("nowDtm", now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
        body.addProperty("taTradeDt", dealt.format(DAY));
        body.addProperty("confirmDt", confirmed.format(DAY));
        body.addProperty("fundProfitDt", nextTradeDay(confirmed).format(DAY));
        body.addProperty("fundStat", "0");
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }
}
