/*
 * The stand-in backend's requests of the recommended groups (stands for the fund server's group queries): the
 * monthly reports of one group (FUND_V708Z_COMPNJBZHYBLIST, MonthReportListResponse: the reports in data.json's
 * recommendReports whose group code is the call's zhdm, newest month first, each with its title, picture and page
 * on this server), and the group's past adjustments (FUND_V708Z_COMPHISTORYTC, RecommendHistoryPage: data.json's
 * recommendAdjustments of the call's zhdm, newest first, a page of "size" entries at page "current"; each fund
 * carries its new ratio and, as preZhbl, its ratio after the adjustment before, 0 when it was not held). A call
 * without zhdm gets 1001.
 * A recommended group's detail (FUND_V708Z_COMPNJB, RecommendGroup: data.json's recommendGroups entry of the
 * call's zhdm, its funds by category with their ratios, and its net value, day change, return and days run
 * computed from its funds' NAVs: the group's value on a day is the sum of each fund's ratio times its NAV over
 * its NAV on the group's first day) and the group's net value history (FUND_HISTORYFIXEDCOMPHB,
 * HistoryFixedCompHbProtoInfo: the same values, newest first, a page of perpage days at pagenum, zhlx the group).
 * A saved portfolio's net value history (MEMBER_HISTORYUSERCOMPHB: zhid its cpid in data.json's userComposites) is
 * paged alike, its funds counted by their percents from its creation day on.
 * An unknown group gets 1002 (detail) or an empty list (history). The group's points (FUND_V708Z_COMPNJBYJGDLIST,
 * NjbPointsModel: data.json's recommendPoints of the call's zhdm, newest first). The group's chart
 * (FUND_V708Z_COMPNJBCHART, NjbChartRepsonse): over the call's range (1Y/3Y one/three months, 1N/3N one/three
 * years, JN this year, else since the start) the days joined by ",", the group's return from the range's first
 * day and its benchmark fund's (the group's "benchmark"), both in percent, and the group's largest drawdown with
 * its peak and trough days. The yx group's page (FUND_V708Z_COMPNJBQGX, CompnjbqgxModel): the group "6" with its
 * funds in one list, each with its return since the start.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class RecommendRoutes {

    private final Routes routes;

    RecommendRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("FUND_V708Z_COMPNJBZHYBLIST", this::monthReports);
        endpoints.put("FUND_V708Z_COMPHISTORYTC", this::adjustHistory);
        endpoints.put("FUND_V708Z_COMPNJB", this::groupDetail);
        endpoints.put("FUND_HISTORYFIXEDCOMPHB", this::groupNavHistory);
        endpoints.put("MEMBER_HISTORYUSERCOMPHB", this::savedNavHistory);
        endpoints.put("FUND_V708Z_COMPNJBYJGDLIST", this::groupPoints);
        endpoints.put("FUND_V708Z_COMPNJBCHART", this::groupChart);
        endpoints.put("FUND_V708Z_COMPNJBQGX", this::yxGroup);
    }

    /** The group's reports (dataList), newest month first. */
    private Reply monthReports(Call call) {
        String group = call.get("zhdm");
        if (group.isEmpty()) {
            return Reply.normal("1001", "参数错误: zhdm", null);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("recommendReports")) {
            if (group.equals(e.getAsJsonObject().get("zhdm").getAsString())) {
                found.add(e.getAsJsonObject());
            }
        }
        found.sort((a, b) -> b.get("month").getAsString().compareTo(a.get("month").getAsString()));
        JsonArray list = new JsonArray();
        for (JsonObject report : found) {
            JsonObject item = new JsonObject();
            item.addProperty("title", report.get("title").getAsString());
            item.addProperty("imgUrl", routes.baseUrl + report.get("img").getAsString());
            item.addProperty("url", routes.baseUrl + report.get("page").getAsString());
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("dataList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** One page of the group's adjustments, newest first, with each fund's ratio before and after. */
    private Reply adjustHistory(Call call) {
        String group = call.get("zhdm");
        if (group.isEmpty()) {
            return Reply.normal("1001", "参数错误: zhdm", null);
        }
        int size = Math.max(1, parseInt(call.get("size"), 20));
        int current = Math.max(1, parseInt(call.get("current"), 1));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("recommendAdjustments")) {
            if (group.equals(e.getAsJsonObject().get("zhdm").getAsString())) {
                found.add(e.getAsJsonObject());
            }
        }
        found.sort((a, b) -> a.get("date").getAsString().compareTo(b.get("date").getAsString()));
        List<JsonObject> entries = new ArrayList<>();
        JsonObject before = null;
        for (JsonObject adjustment : found) {
            JsonObject entry = new JsonObject();
            entry.addProperty("zhDate", adjustment.get("date").getAsString());
            entry.addProperty("compDesc", adjustment.get("desc").getAsString());
            entry.addProperty("tssm", adjustment.has("notice") ? adjustment.get("notice").getAsString() : "");
            JsonArray details = new JsonArray();
            for (JsonElement f : adjustment.getAsJsonArray("funds")) {
                String code = f.getAsJsonObject().get("code").getAsString();
                JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", code);
                JsonObject held = before == null ? null : Routes.find(before.getAsJsonArray("funds"), "code", code);
                JsonObject detail = new JsonObject();
                detail.addProperty("jjdm", code);
                detail.addProperty("jjjc", fund == null ? code : fund.get("name").getAsString());
                detail.addProperty("zhbl", f.getAsJsonObject().get("ratio").getAsString());
                detail.addProperty("preZhbl", held == null ? "0" : held.get("ratio").getAsString());
                details.add(detail);
            }
            entry.add("compDetailList", details);
            entries.add(0, entry);
            before = adjustment;
        }
        JsonArray page = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(entries.size(), current * size); i++) {
            page.add(entries.get(i));
        }
        JsonObject body = new JsonObject();
        body.addProperty("total", String.valueOf(entries.size()));
        body.addProperty("size", String.valueOf(size));
        body.addProperty("current", String.valueOf(current));
        body.addProperty("pages", String.valueOf((entries.size() + size - 1) / size));
        body.add("resultList", page);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The group's name, risk, minimum and the values its net value series gives (net value, day change, return, days run). */
    JsonObject values(JsonObject group) {
        List<String[]> series = navSeries(group);
        JsonObject body = new JsonObject();
        body.addProperty("zhdm", group.get("zhdm").getAsString());
        body.addProperty("zhmc", group.get("zhmc").getAsString());
        body.addProperty("fxdj", group.get("fxdj").getAsString());
        body.addProperty("qgje", group.get("qgje").getAsString());
        if (!series.isEmpty()) {
            String[] first = series.get(0);
            String[] last = series.get(series.size() - 1);
            body.addProperty("zhjz", last[1]);
            body.addProperty("jzrq", last[0]);
            body.addProperty("hbdr", last[2]);
            body.addProperty("incomeValue", new BigDecimal(last[1]).subtract(BigDecimal.ONE).movePointRight(2)
                    .setScale(2, RoundingMode.HALF_UP).toPlainString());
            body.addProperty("yxts", String.valueOf(ChronoUnit.DAYS.between(day(first[0]), day(last[0])) + 1));
        }
        return body;
    }

    /**
     * The yx group's page (its code the sixth type code, "6"): the values of the detail and its funds in one list,
     * each with its return since the group's start (hb, percent) and the days it has been held.
     */
    private Reply yxGroup(Call call) {
        JsonObject group = Routes.find(routes.data.getAsJsonArray("recommendGroups"), "zhdm", "6");
        if (group == null) {
            return Reply.normal("1002", "组合不存在", null);
        }
        JsonObject body = values(group);
        List<String[]> series = navSeries(group);
        JsonArray funds = new JsonArray();
        for (JsonElement c : group.getAsJsonArray("categories")) {
            for (JsonElement f : c.getAsJsonObject().getAsJsonArray("funds")) {
                String code = f.getAsJsonObject().get("code").getAsString();
                JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", code);
                JsonObject item = new JsonObject();
                item.addProperty("jjdm", code);
                item.addProperty("jjjc", fund == null ? code : fund.get("name").getAsString());
                item.addProperty("zhbl", f.getAsJsonObject().get("ratio").getAsString());
                if (!series.isEmpty()) {
                    String first = series.get(0)[0];
                    String last = series.get(series.size() - 1)[0];
                    item.addProperty("hb", percent(new BigDecimal(navOn(code, last)), new BigDecimal(navOn(code, first))));
                    item.addProperty("days", body.get("yxts").getAsString());
                }
                funds.add(item);
            }
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("compDesc", group.get("desc").getAsString());
        detail.add("dataList", funds);
        body.add("compDetail", detail);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The group's detail: its funds by category and the values its net value series gives. */
    private Reply groupDetail(Call call) {
        JsonObject group = Routes.find(routes.data.getAsJsonArray("recommendGroups"), "zhdm", call.get("zhdm"));
        if (group == null) {
            return Reply.normal("1002", "组合不存在", null);
        }
        JsonObject body = values(group);
        body.addProperty("shareUrl", routes.baseUrl + "h5/recommend/share.html");
        JsonArray categories = new JsonArray();
        for (JsonElement c : group.getAsJsonArray("categories")) {
            JsonObject category = c.getAsJsonObject();
            BigDecimal weight = BigDecimal.ZERO;
            JsonArray funds = new JsonArray();
            for (JsonElement f : category.getAsJsonArray("funds")) {
                String code = f.getAsJsonObject().get("code").getAsString();
                String ratio = f.getAsJsonObject().get("ratio").getAsString();
                JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", code);
                JsonObject item = new JsonObject();
                item.addProperty("jjdm", code);
                item.addProperty("jjjc", fund == null ? code : fund.get("name").getAsString());
                item.addProperty("zhbl", ratio);
                funds.add(item);
                weight = weight.add(new BigDecimal(ratio));
            }
            JsonObject item = new JsonObject();
            item.addProperty("code", category.get("code").getAsString());
            item.addProperty("name", category.get("name").getAsString());
            item.addProperty("weight", weight.toPlainString());
            item.add("dataList", funds);
            categories.add(item);
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("compDesc", group.get("desc").getAsString());
        detail.add("zcList", categories);
        body.add("compDetail", detail);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** One page of the group's daily net values, newest first. */
    private Reply groupNavHistory(Call call) throws Exception {
        JsonObject group = Routes.find(routes.data.getAsJsonArray("recommendGroups"), "zhdm", call.get("zhlx"));
        return navHistoryPage(group == null ? new ArrayList<>() : navSeries(group), call);
    }

    /** A saved portfolio's net value history, as a group's with its funds' percents as their ratios. */
    private Reply savedNavHistory(Call call) throws Exception {
        JsonObject saved = Routes.find(routes.data.getAsJsonArray("userComposites"), "cpid", call.get("zhid"));
        List<String[]> series = new ArrayList<>();
        if (saved != null) {
            JsonArray funds = new JsonArray();
            for (JsonElement f : saved.getAsJsonArray("funds")) {
                JsonObject fund = new JsonObject();
                fund.add("code", f.getAsJsonObject().get("code"));
                fund.add("ratio", f.getAsJsonObject().get("percent"));
                funds.add(fund);
            }
            JsonObject category = new JsonObject();
            category.add("funds", funds);
            JsonObject group = new JsonObject();
            group.add("categories", new JsonArray());
            group.getAsJsonArray("categories").add(category);
            group.add("since", saved.get("createDate"));
            series = navSeries(group);
        }
        return navHistoryPage(series, call);
    }

    /** HistoryFixedCompHbProtoInfo: the page pagenum (perpage days) of the series, newest first. */
    private Reply navHistoryPage(List<String[]> series, Call call) throws Exception {
        int page = Math.max(1, parseInt(call.get("pagenum"), 1));
        int size = Math.max(1, parseInt(call.get("perpage"), 20));
        JsonArray rows = new JsonArray();
        int newest = series.size() - 1 - (page - 1) * size;
        for (int i = newest; i >= 0 && i > newest - size; i--) {
            JsonObject row = new JsonObject();
            row.addProperty("jzrq", series.get(i)[0]);
            row.addProperty("zhjz", series.get(i)[1]);
            row.addProperty("hbdr", series.get(i)[2]);
            rows.add(row);
        }
        JsonObject o = new JsonObject();
        o.add("compositeHbList", rows);
        return Reply.proto(o, "com.evlavo.fund.common.proto.HistoryFixedCompHbProto$HistoryFixedCompHbProtoInfo");
    }

    /**
     * The group's net value by day (date, value to 4 places, day change in percent to 2 places, "" on the first
     * day), on the days its first fund has a NAV from the group's start on; each fund counts by its ratio (percent)
     * times its NAV over its NAV on the first of those days.
     */
    List<String[]> navSeries(JsonObject group) {
        List<String[]> holdings = new ArrayList<>();
        for (JsonElement c : group.getAsJsonArray("categories")) {
            for (JsonElement f : c.getAsJsonObject().getAsJsonArray("funds")) {
                holdings.add(new String[]{f.getAsJsonObject().get("code").getAsString(), f.getAsJsonObject().get("ratio").getAsString()});
            }
        }
        List<String[]> series = new ArrayList<>();
        if (holdings.isEmpty()) {
            return series;
        }
        String since = group.get("since").getAsString();
        JsonObject lead = Routes.find(routes.data.getAsJsonArray("funds"), "code", holdings.get(0)[0]);
        String[] base = new String[holdings.size()];
        BigDecimal previous = null;
        for (JsonElement d : lead.getAsJsonArray("nav")) {
            String date = d.getAsJsonArray().get(0).getAsString();
            if (date.compareTo(since) < 0) {
                continue;
            }
            BigDecimal value = BigDecimal.ZERO;
            for (int i = 0; i < holdings.size(); i++) {
                String nav = navOn(holdings.get(i)[0], date);
                if (base[i] == null) {
                    base[i] = nav;
                }
                value = value.add(new BigDecimal(holdings.get(i)[1]).movePointLeft(2)
                        .multiply(new BigDecimal(nav)).divide(new BigDecimal(base[i]), 10, RoundingMode.HALF_UP));
            }
            value = value.setScale(4, RoundingMode.HALF_UP);
            String change = previous == null ? "" : value.subtract(previous).movePointRight(2)
                    .divide(previous, 2, RoundingMode.HALF_UP).toPlainString();
            series.add(new String[]{date, value.toPlainString(), change});
            previous = value;
        }
        return series;
    }

    /** The fund's NAV on the date, else its latest one before it. */
    String navOn(String code, String date) {
        return Routes.valueOn(Routes.find(routes.data.getAsJsonArray("funds"), "code", code).getAsJsonArray("nav"), 1, date);
    }

    private static LocalDate day(String yyyyMMdd) {
        return LocalDate.parse(yyyyMMdd, DateTimeFormatter.BASIC_ISO_DATE);
    }

    /** The group's points, newest first. */
    private Reply groupPoints(Call call) {
        String group = call.get("zhdm");
        if (group.isEmpty()) {
            return Reply.normal("1001", "参数错误: zhdm", null);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("recommendPoints")) {
            if (group.equals(e.getAsJsonObject().get("zhdm").getAsString())) {
                found.add(e.getAsJsonObject());
            }
        }
        found.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
        JsonArray list = new JsonArray();
        for (JsonObject point : found) {
            JsonObject item = new JsonObject();
            item.addProperty("pointId", point.get("pointId").getAsString());
            item.addProperty("name", point.get("name").getAsString());
            item.addProperty("imgUrl", routes.baseUrl + point.get("img").getAsString());
            item.addProperty("content", point.get("content").getAsString());
            item.addProperty("createTime", point.get("time").getAsString());
            item.addProperty("upCount", point.get("up").getAsString());
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("dataList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The group's return and its benchmark's over the range, with the largest drawdown in it. */
    private Reply groupChart(Call call) {
        JsonObject group = Routes.find(routes.data.getAsJsonArray("recommendGroups"), "zhdm", call.get("zhdm"));
        if (group == null) {
            return Reply.normal("1002", "组合不存在", null);
        }
        return Reply.normal(Reply.OK, "成功", chart(group, call.get("range")));
    }

    /**
     * The chart of a group over a range: the days, the group's return from the range's first day and its benchmark's
     * (percent), the largest drawdown with its peak and trough days, the period return (hb) and annualised volatility
     * (bdl, the daily changes' deviation times the root of 250) with the share of data.json's funds that the group
     * beats on each (hbpm: a lower return; bdlpm: a higher volatility), the Sharpe ratio (xpbl, return over
     * volatility, annualised), the benchmark's name (title2) and the group's start (sxrq). Empty for no values.
     */
    JsonObject chart(JsonObject group, String range) {
        List<String[]> series = navSeries(group);
        if (series.isEmpty()) {
            return new JsonObject();
        }
        LocalDate last = day(series.get(series.size() - 1)[0]);
        LocalDate from = "1Y".equals(range) ? last.minusMonths(1) : "3Y".equals(range) ? last.minusMonths(3)
                : "1N".equals(range) ? last.minusYears(1) : "3N".equals(range) ? last.minusYears(3)
                : "JN".equals(range) ? last.withDayOfYear(1) : LocalDate.MIN;
        List<String[]> shown = new ArrayList<>();
        for (String[] d : series) {
            if (!day(d[0]).isBefore(from)) {
                shown.add(d);
            }
        }
        String benchmark = group.get("benchmark").getAsString();
        BigDecimal groupBase = new BigDecimal(shown.get(0)[1]);
        BigDecimal benchBase = new BigDecimal(navOn(benchmark, shown.get(0)[0]));
        StringBuilder days = new StringBuilder();
        StringBuilder own = new StringBuilder();
        StringBuilder bench = new StringBuilder();
        BigDecimal peak = groupBase;
        String peakDay = shown.get(0)[0];
        BigDecimal drawdown = BigDecimal.ZERO;
        String drawStart = "";
        String drawEnd = "";
        for (String[] d : shown) {
            BigDecimal value = new BigDecimal(d[1]);
            if (days.length() > 0) {
                days.append(',');
                own.append(',');
                bench.append(',');
            }
            days.append(d[0]);
            own.append(percent(value, groupBase));
            bench.append(percent(new BigDecimal(navOn(benchmark, d[0])), benchBase));
            if (value.compareTo(peak) > 0) {
                peak = value;
                peakDay = d[0];
            }
            BigDecimal fall = peak.subtract(value).movePointRight(2).divide(peak, 2, RoundingMode.HALF_UP);
            if (fall.compareTo(drawdown) > 0) {
                drawdown = fall;
                drawStart = peakDay;
                drawEnd = d[0];
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("splitStr", ",");
        body.addProperty("dataListKey", days.toString());
        body.addProperty("dataList1", own.toString());
        body.addProperty("dataList2", bench.toString());
        body.addProperty("maxhc", drawdown.toPlainString());
        body.addProperty("maxhcStartDate", drawStart);
        body.addProperty("maxhcEndDate", drawEnd);
        JsonObject benchFund = Routes.find(routes.data.getAsJsonArray("funds"), "code", benchmark);
        body.addProperty("title2", benchFund == null ? benchmark : benchFund.get("name").getAsString());
        body.addProperty("sxrq", group.get("since").getAsString());
        body.add("tcrqList", new JsonArray());
        List<BigDecimal> values = new ArrayList<>();
        for (String[] d : shown) {
            values.add(new BigDecimal(d[1]));
        }
        double hb = values.get(values.size() - 1).doubleValue() / values.get(0).doubleValue() - 1;
        double bdl = volatility(values);
        int lower = 0;
        int higher = 0;
        JsonArray funds = routes.data.getAsJsonArray("funds");
        for (JsonElement f : funds) {
            List<BigDecimal> navs = new ArrayList<>();
            for (String[] d : shown) {
                navs.add(new BigDecimal(navOn(f.getAsJsonObject().get("code").getAsString(), d[0])));
            }
            lower += navs.get(navs.size() - 1).doubleValue() / navs.get(0).doubleValue() - 1 < hb ? 1 : 0;
            higher += volatility(navs) > bdl ? 1 : 0;
        }
        body.addProperty("hb", String.format(java.util.Locale.ROOT, "%.2f", hb * 100));
        body.addProperty("hbpm", String.valueOf(lower * 100 / funds.size()));
        body.addProperty("bdl", String.format(java.util.Locale.ROOT, "%.2f", bdl * 100));
        body.addProperty("bdlpm", String.valueOf(higher * 100 / funds.size()));
        double years = Math.max(1, ChronoUnit.DAYS.between(day(shown.get(0)[0]), last)) / 365.0;
        body.addProperty("xpbl", bdl == 0 ? "" : String.format(java.util.Locale.ROOT, "%.2f", (Math.pow(1 + hb, 1 / years) - 1) / bdl));
        return body;
    }

    /** The annualised volatility of a value series: the deviation of its daily changes times the root of 250. */
    private static double volatility(List<BigDecimal> values) {
        List<Double> changes = new ArrayList<>();
        for (int i = 1; i < values.size(); i++) {
            changes.add(values.get(i).doubleValue() / values.get(i - 1).doubleValue() - 1);
        }
        if (changes.size() < 2) {
            return 0;
        }
        double mean = changes.stream().mapToDouble(Double::doubleValue).average().orElse(0);
        double var = changes.stream().mapToDouble(c -> (c - mean) * (c - mean)).sum() / (changes.size() - 1);
        return Math.sqrt(var) * Math.sqrt(250);
    }

    private static String percent(BigDecimal value, BigDecimal base) {
        return value.subtract(base).movePointRight(2).divide(base, 2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int parseInt(String text, int dft) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return dft;
        }
    }
}
