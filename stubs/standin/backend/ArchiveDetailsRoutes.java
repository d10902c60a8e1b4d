/*
 * The stand-in backend's public-fund details page, from data.json's funds (their "nav": day and unit NAV):
 * The fund's details (FUND_V654Z_FUNDDETAILS: jjdm): jb its basic block (name, code, the app's kind code and name,
 * risk level, jzplfs "1" for a NAV fund, which has income and NAV chart tabs, "0" for the money fund, and
 * isShowValuation "1" when valuationEstimates holds the fund), jz the last NAV day with its change on the day before
 * in percent (label1/view1, which the header shows as a change) and its unit NAV (label2/view2), and zst the chart periods (dataList1 and dataList2 alike: last month, three months,
 * six months, year, this year, since set-up; each shown), yjpm the same periods' performance as the income chart gives
 * it (the fund's return, its kind's average and its rank), cc the fund's report-day top stocks and asset
 * allocation and tzfg its style scores of each report day from data.json's archiveHoldings, when it has them, jj its
 * company, risk level, set-up day and latest size (archiveFundInfo). Where archiveFundInfo names the index the fund
 * tracks (an indexValuations code), jj.zs the index and the tracking method, and zs the index card: the index, its
 * valuation state as the index valuations give it, the yearly fees of the fund's kind in percent (management, custody
 * and sales service of archiveTradeRules) and the cost level; where it records a large redemption, tx.desh "1" when
 * that day is within the last month's NAV days (the header's abnormal-rise tip). An unknown fund: 1002.
 * The income chart of a period (FUND_V712Z_FUNDCHARTFEPL: jjdm, range a period code): the NAV days of the period
 * (dataListKey, yyyyMMdd, joined by splitStr ","), the fund's return since the period's first day in percent on each
 * day (dataList1), hb the return over the period, tlhb the average over the funds of the same kind and rank/totalRank
 * the fund's place among them (highest return first).
 * The NAV chart of a period (FUND_V712Z_FUNDCHARTJZ): the same days with the unit NAV (dataList1) and the
 * accumulated NAV, the unit NAV plus the dividends a share paid up to that day from archiveDividends (dataList2).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ArchiveDetailsRoutes {

    private static final String[][] KINDS = {{"gp", "1", "股票型"}, {"hh", "2", "混合型"}, {"zq", "3", "债券型"},
            {"hb", "4", "货币型"}, {"zs", "5", "指数型"}};
    /** Period code, name and its length in days (0: this year, -1: since set-up). */
    private static final String[][] PERIODS = {{"1Y", "近1月", "31"}, {"3Y", "近3月", "92"}, {"6Y", "近6月", "183"},
            {"1N", "近1年", "366"}, {"JN", "今年来", "0"}, {"CL", "成立来", "-1"}};

    private final Routes routes;

    ArchiveDetailsRoutes(Routes routes) {
        this.routes = routes;
    }

    /** The chart's periods (zst: dataList1 and dataList2 alike), the last month shown first. */
    static JsonObject chartPeriods() {
        JsonArray periods = new JsonArray();
        for (String[] p : PERIODS) {
            JsonObject item = new JsonObject();
            item.addProperty("code", p[0]);
            item.addProperty("name", p[1]);
            item.addProperty("show", "1");
            item.addProperty("showSmall", "1");
            item.addProperty("showBig", "1");
            item.addProperty("showDefault", "1Y".equals(p[0]) ? "1" : "0");
            periods.add(item);
        }
        JsonObject zst = new JsonObject();
        zst.add("dataList1", periods);
        zst.add("dataList2", periods);
        return zst;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("FUND_V654Z_FUNDDETAILS", this::details);
        endpoints.put("FUND_V712Z_FUNDCHARTFEPL", this::incomeChart);
        endpoints.put("FUND_V712Z_FUNDCHARTJZ", this::navChart);
    }

    private JsonObject fund(String code) {
        return Routes.find(routes.data.getAsJsonArray("funds"), "code", code);
    }

    private static String[] kind(String type) {
        for (String[] k : KINDS) {
            if (k[0].equals(type)) {
                return k;
            }
        }
        return new String[]{type, "", ""};
    }

    private Reply details(Call call) {
        JsonObject fund = fund(call.get("jjdm"));
        if (fund == null) {
            return Reply.normal("1002", "基金不存在", null);
        }
        String code = fund.get("code").getAsString();
        String[] kind = kind(fund.get("type").getAsString());
        JsonObject jb = new JsonObject();
        jb.addProperty("jjdm", code);
        jb.addProperty("jjjc", fund.get("name").getAsString());
        jb.addProperty("jjzt", "0");
        jb.addProperty("wzfl", kind[1]);
        jb.addProperty("wzflmc", kind[2]);
        jb.addProperty("fxz", fund.get("risk").getAsString());
        jb.addProperty("cnjy", "0");
        jb.addProperty("jzplfs", "hb".equals(kind[0]) ? "0" : "1");
        jb.addProperty("isShowValuation", valued(code) ? "1" : "0");
        JsonArray nav = fund.getAsJsonArray("nav");
        JsonObject jz = new JsonObject();
        JsonArray last = nav.get(nav.size() - 1).getAsJsonArray();
        jz.addProperty("sjrq", last.get(0).getAsString());
        jz.addProperty("label1", "日涨幅");
        jz.addProperty("view1", nav.size() > 1
                ? percent(new BigDecimal(nav.get(nav.size() - 2).getAsJsonArray().get(1).getAsString()),
                new BigDecimal(last.get(1).getAsString())) : "");
        jz.addProperty("label2", "单位净值");
        jz.addProperty("view2", last.get(1).getAsString());
        JsonArray achievements = new JsonArray();
        for (String[] p : PERIODS) {
            JsonObject a = performance(fund, p[0]);
            a.addProperty("code", p[0]);
            a.addProperty("intervalDesc", p[1]);
            achievements.add(a);
        }
        JsonObject yjpm = new JsonObject();
        yjpm.add("dataList", achievements);
        JsonObject zst = chartPeriods();
        JsonObject body = new JsonObject();
        body.addProperty("jjdm", code);
        body.addProperty("cnjy", "0");
        body.add("jb", jb);
        body.add("jz", jz);
        body.add("zst", zst);
        body.add("yjpm", yjpm);
        JsonObject holdings = routes.data.getAsJsonObject("archiveHoldings");
        if (holdings != null && holdings.has(code)) {
            body.add("cc", holdings(holdings.getAsJsonObject(code)));
            body.add("tzfg", styles(holdings.getAsJsonObject(code)));
        }
        JsonObject info = routes.data.getAsJsonObject("archiveFundInfo").getAsJsonObject(code);
        JsonObject company = Routes.find(routes.data.getAsJsonArray("companies"), "code", fund.get("company").getAsString());
        JsonObject jj = new JsonObject();
        jj.add("jgdm", fund.get("company"));
        jj.addProperty("jgjc", company == null ? "" : company.get("name").getAsString());
        jj.addProperty("jjfx", fund.get("risk").getAsString());
        if (info != null) {
            jj.add("clrq", info.get("clrq"));
            jj.add("jzzc", info.get("zxgm"));
            if (info.has("largeRedemption")) {
                JsonObject tx = new JsonObject();
                tx.addProperty("desh", info.get("largeRedemption").getAsString()
                        .compareTo(days(fund, "1Y").get(0).get(0).getAsString()) >= 0 ? "1" : "0");
                body.add("tx", tx);
            }
        }
        JsonObject index = trackedIndex(routes, info);
        if (index != null) {
            JsonObject tracked = new JsonObject();
            tracked.add("code", index.get("zsdm"));
            tracked.add("name", index.get("zsmc"));
            tracked.add("trackType", info.get("trackType"));
            jj.add("zs", tracked);
            JsonObject zs = new JsonObject();
            zs.add("zsdm", index.get("zsdm"));
            zs.add("zsmc", index.get("zsmc"));
            zs.add("gzzt", IndexValuationRoutes.summary(index).get("valuationState"));
            zs.addProperty("nhcbfl", yearlyFees(fund.get("type").getAsString()).toPlainString());
            zs.add("cbsp", info.get("costLevel"));
            body.add("zs", zs);
        }
        body.add("jj", jj);
        return Reply.normal("0000", "成功", body);
    }

    /** The indexValuations row of the index that an archiveFundInfo entry tracks, or null. */
    static JsonObject trackedIndex(Routes routes, JsonObject info) {
        return info == null || !info.has("index") ? null
                : Routes.find(routes.data.getAsJsonArray("indexValuations"), "zsdm", info.get("index").getAsString());
    }

    /** The yearly fees in percent (management, custody, sales service) of a fund kind's trade rules, else "default"'s. */
    private BigDecimal yearlyFees(String type) {
        JsonObject rules = routes.data.getAsJsonObject("archiveTradeRules");
        JsonObject fees = rules.has(type) ? rules.getAsJsonObject(type) : rules.getAsJsonObject("default");
        BigDecimal sum = BigDecimal.ZERO;
        for (String memo : new String[]{"jjglfMemo", "jjtgfMemo", "jjxsfwfMemo"}) {
            String rate = fees.get(memo).getAsString().replaceAll("[^0-9.]", "");
            sum = sum.add(rate.isEmpty() ? BigDecimal.ZERO : new BigDecimal(rate));
        }
        return sum;
    }

    /** TzfgBean: the style scores of each report day (trend, sector rotation and leader, stock pick and trading). */
    static JsonObject styles(JsonObject h) {
        JsonArray styles = new JsonArray();
        for (JsonElement e : h.getAsJsonArray("style")) {
            JsonObject row = new JsonObject();
            String[] keys = {"jsrq", "qstzz", "hyjxtzz", "hyldtzz", "ggjxtzz", "ggjytzz"};
            for (int i = 0; i < keys.length; i++) {
                row.add(keys[i], e.getAsJsonArray().get(i));
            }
            styles.add(row);
        }
        JsonObject tzfg = new JsonObject();
        tzfg.add("dataList", styles);
        return tzfg;
    }

    /** FundHold: the report day's top stocks (code, name, weight, day's change) and asset allocation (name, weight). */
    static JsonObject holdings(JsonObject h) {
        JsonArray stocks = new JsonArray();
        for (JsonElement e : h.getAsJsonArray("stocks")) {
            JsonArray a = e.getAsJsonArray();
            JsonObject item = new JsonObject();
            item.add("dm", a.get(0));
            item.add("mc", a.get(1));
            item.add("zb", a.get(2));
            item.add("zf", a.get(3));
            item.add("rq", h.get("date"));
            stocks.add(item);
        }
        JsonObject zcgp = new JsonObject();
        zcgp.add("jsrq", h.get("date"));
        zcgp.add("dataList", stocks);
        JsonArray allocation = new JsonArray();
        for (JsonElement e : h.getAsJsonArray("allocation")) {
            JsonObject item = new JsonObject();
            item.add("mc", e.getAsJsonArray().get(0));
            item.add("zb", e.getAsJsonArray().get(1));
            allocation.add(item);
        }
        JsonObject cc = new JsonObject();
        cc.add("zcpzrq", h.get("date"));
        cc.add("zcgp", zcgp);
        cc.add("zcpzList", allocation);
        return cc;
    }

    private boolean valued(String code) {
        JsonObject estimates = routes.data.getAsJsonObject("valuationEstimates");
        return estimates != null && Routes.find(estimates.getAsJsonArray("funds"), "code", code) != null;
    }

    /** The NAV days of fund within the period code names (the whole history for an unknown code). */
    private static List<JsonArray> days(JsonObject fund, String range) {
        JsonArray nav = fund.getAsJsonArray("nav");
        List<JsonArray> all = new ArrayList<>();
        for (JsonElement e : nav) {
            all.add(e.getAsJsonArray());
        }
        String lastDay = all.get(all.size() - 1).get(0).getAsString();
        String from = "";
        for (String[] p : PERIODS) {
            if (p[0].equals(range)) {
                int length = Integer.parseInt(p[2]);
                if (length == 0) {
                    from = lastDay.substring(0, 4) + "0101";
                } else if (length > 0) {
                    from = java.time.LocalDate.parse(lastDay, java.time.format.DateTimeFormatter.BASIC_ISO_DATE)
                            .minusDays(length).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
                }
            }
        }
        List<JsonArray> result = new ArrayList<>();
        for (JsonArray day : all) {
            if (day.get(0).getAsString().compareTo(from) >= 0) {
                result.add(day);
            }
        }
        return result;
    }

    private static String percent(BigDecimal start, BigDecimal value) {
        return value.subtract(start).multiply(BigDecimal.valueOf(100)).divide(start, 2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String periodReturn(JsonObject fund, String range) {
        List<JsonArray> days = days(fund, range);
        return percent(new BigDecimal(days.get(0).get(1).getAsString()),
                new BigDecimal(days.get(days.size() - 1).get(1).getAsString()));
    }

    private Reply incomeChart(Call call) {
        JsonObject fund = fund(call.get("jjdm"));
        if (fund == null) {
            return Reply.normal("1002", "基金不存在", null);
        }
        String range = call.get("range");
        List<JsonArray> days = days(fund, range);
        BigDecimal start = new BigDecimal(days.get(0).get(1).getAsString());
        StringBuilder keys = new StringBuilder();
        StringBuilder values = new StringBuilder();
        for (JsonArray day : days) {
            keys.append(keys.length() == 0 ? "" : ",").append(day.get(0).getAsString());
            values.append(values.length() == 0 ? "" : ",").append(percent(start, new BigDecimal(day.get(1).getAsString())));
        }
        JsonObject performance = performance(fund, range);
        JsonObject body = new JsonObject();
        body.addProperty("splitStr", ",");
        body.addProperty("dataListKey", keys.toString());
        body.addProperty("dataList1", values.toString());
        body.add("hb", performance.get("yield"));
        body.add("tlhb", performance.get("averageIncrease"));
        body.add("rank", performance.get("rank"));
        body.add("totalRank", performance.get("totalRank"));
        return Reply.normal("0000", "成功", body);
    }

    /** The fund's return over the period (yield), its kind's average (averageIncrease) and its place among them. */
    private JsonObject performance(JsonObject fund, String range) {
        String own = periodReturn(fund, range);
        List<BigDecimal> peers = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("funds")) {
            JsonObject other = e.getAsJsonObject();
            if (other.get("type").getAsString().equals(fund.get("type").getAsString())) {
                peers.add(new BigDecimal(periodReturn(other, range)));
            }
        }
        BigDecimal sum = BigDecimal.ZERO;
        int rank = 1;
        for (BigDecimal peer : peers) {
            sum = sum.add(peer);
            if (peer.compareTo(new BigDecimal(own)) > 0) {
                rank++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("yield", own);
        o.addProperty("averageIncrease", sum.divide(BigDecimal.valueOf(peers.size()), 2, RoundingMode.HALF_UP).toPlainString());
        o.addProperty("rank", String.valueOf(rank));
        o.addProperty("totalRank", String.valueOf(peers.size()));
        return o;
    }

    private Reply navChart(Call call) {
        JsonObject fund = fund(call.get("jjdm"));
        if (fund == null) {
            return Reply.normal("1002", "基金不存在", null);
        }
        JsonObject dividends = routes.data.getAsJsonObject("archiveDividends");
        JsonArray paid = dividends != null && dividends.has(fund.get("code").getAsString())
                ? dividends.getAsJsonObject(fund.get("code").getAsString()).getAsJsonArray("dividends") : null;
        StringBuilder keys = new StringBuilder();
        StringBuilder unit = new StringBuilder();
        StringBuilder total = new StringBuilder();
        for (JsonArray day : days(fund, call.get("range"))) {
            String date = day.get(0).getAsString();
            BigDecimal paidSoFar = BigDecimal.ZERO;
            for (int i = 0; paid != null && i < paid.size(); i++) {
                JsonArray dividend = paid.get(i).getAsJsonArray();
                if (dividend.get(0).getAsString().compareTo(date) <= 0) {
                    paidSoFar = paidSoFar.add(new BigDecimal(dividend.get(2).getAsString()));
                }
            }
            keys.append(keys.length() == 0 ? "" : ",").append(date);
            unit.append(unit.length() == 0 ? "" : ",").append(day.get(1).getAsString());
            total.append(total.length() == 0 ? "" : ",").append(new BigDecimal(day.get(1).getAsString()).add(paidSoFar).toPlainString());
        }
        JsonObject body = new JsonObject();
        body.addProperty("splitStr", ",");
        body.addProperty("dataListKey", keys.toString());
        body.addProperty("dataList1", unit.toString());
        body.addProperty("dataList2", total.toString());
        body.add("fcList", new JsonArray());
        body.add("fhList", new JsonArray());
        return Reply.normal("0000", "成功", body);
    }
}
