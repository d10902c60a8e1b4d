/*
 * The stand-in backend's recommended funds by type (stands for the fund data server's recommendation
 * lists): the types and sub-types of data.json's recommendFundTypes (FUND_V730_RECOMMEND_FUND_TYPE), and a
 * type's funds, or one sub-type's (FUND_V730_RECOMMEND_FUND), each with its returns computed from its NAV
 * history: over the last 5, 21, 63 and 250 trade days (or its whole history when shorter), since its first
 * NAV, and since the day it was recommended (hbtj), in percent.
 * The older recommendation pages' lists from the same types: every type with its funds (FUND_HBRECOMMENDFUND61,
 * HbRecommendFund61Bean), each also with its excess return since recommended over 沪深300's (hbce); the month's key
 * recommendations (FUND_RECOMMENDFUNDDY): all these funds, and the chart of their return over a range
 * (FUND_RECOMMENDZSHB, range 1Y, 3Y, 1N, JN or CJ: one, three, twelve months, this year, since the first
 * recommendation): on each NAV day, the funds' average return since the range's first NAV day, in percent, with its
 * largest drawdown (maxhc, a fall in percent) from the peak day to the trough day. An index's daily changes
 * (FUND_HISTORYZSHB, zsdm, startDate..endDate) from data.json indices' closes, each against the day before.
 * The oldest pages' lists: every type as a topic with its funds (FUND_HBRECOMMENDFUND50, a protobuf
 * HbRecommendFund50ProtoInfo), and the types with one type's funds (FUND_HBRECOMMENDFUND60, assetType; a type this
 * server does not know gets the first type's, named in curTypeCode): each fund with its return over the last 250
 * trade days as above, its class code (OptionalRoutes.classCode) and its type's recommendation logic as the reason.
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
import java.util.TreeSet;

final class RecommendFundRoutes {

    private final Routes routes;

    RecommendFundRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("FUND_V730_RECOMMEND_FUND_TYPE", this::types);
        endpoints.put("FUND_V730_RECOMMEND_FUND", this::funds);
        endpoints.put("FUND_HBRECOMMENDFUND61", this::assetTypes);
        endpoints.put("FUND_RECOMMENDFUNDDY", this::keyFunds);
        endpoints.put("FUND_RECOMMENDZSHB", call -> Reply.normal(Reply.OK, "成功", chart(call.get("range"))));
        endpoints.put("FUND_HISTORYZSHB", this::indexHistory);
        endpoints.put("FUND_HBRECOMMENDFUND50", this::topics);
        endpoints.put("FUND_HBRECOMMENDFUND60", this::ofAssetType);
    }

    /** HbRecommendFund50ProtoInfo: each type as a topic with its funds, the return with its percent sign. */
    private Reply topics(Call call) throws Exception {
        JsonArray topics = new JsonArray();
        for (JsonElement t : routes.data.getAsJsonArray("recommendFundTypes")) {
            JsonArray funds = new JsonArray();
            for (JsonObject o : oldestItems(t.getAsJsonObject())) {
                JsonObject item = new JsonObject();
                item.add("fundCode", o.get("productCode"));
                item.add("fundName", o.get("productName"));
                item.add("fundType", o.get("fundType"));
                item.addProperty("incomeValue", o.get("incomeValue").getAsString() + "%");
                item.add("incomeType", o.get("incomeType"));
                item.add("recommendReason", o.get("recommendReason"));
                funds.add(item);
            }
            JsonObject topic = new JsonObject();
            topic.add("name", t.getAsJsonObject().get("name"));
            topic.add("fundArray", funds);
            topics.add(topic);
        }
        JsonObject o = Routes.wrap(Reply.common(Reply.OK, ""));
        o.add("topicItemArray", topics);
        return Reply.proto(o, "com.evlavo.wireless.entity.protobuf.HbRecommendFund50Proto$HbRecommendFund50ProtoInfo");
    }

    /** HbRecommendFund60Bean (plain JSON with its common header, as the app parses a BaseResponse): every type and the asked type's funds as one group. */
    private Reply ofAssetType(Call call) {
        JsonArray types = routes.data.getAsJsonArray("recommendFundTypes");
        JsonObject type = Routes.find(types, "code", call.get("assetType"));
        type = type == null ? types.get(0).getAsJsonObject() : type;
        JsonArray assetTypes = new JsonArray();
        for (JsonElement t : types) {
            JsonObject asset = new JsonObject();
            asset.add("assetName", t.getAsJsonObject().get("name"));
            asset.add("assetCode", t.getAsJsonObject().get("code"));
            assetTypes.add(asset);
        }
        JsonArray funds = new JsonArray();
        oldestItems(type).forEach(funds::add);
        JsonObject group = new JsonObject();
        group.add("title", type.get("name"));
        group.add("recommendArray", funds);
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject body = Routes.wrap(Reply.common(Reply.OK, ""));
        body.add("assetTypeArray", assetTypes);
        body.add("recommendItemArray", groups);
        body.add("curTypeCode", type.get("code"));
        body.addProperty("generateTime", Routes.today());
        return Reply.json(body);
    }

    /** A type's funds as the oldest pages' items (RecommendFundItem): the return over the last 250 trade days. */
    private List<JsonObject> oldestItems(JsonObject type) {
        JsonArray details = type.getAsJsonArray("details");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : type.getAsJsonArray("funds")) {
            JsonObject member = e.getAsJsonObject();
            JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", member.get("code").getAsString());
            if (fund == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.add("productCode", fund.get("code"));
            item.add("productName", fund.get("name"));
            item.addProperty("fundType", OptionalRoutes.classCode(fund.get("type").getAsString()));
            item.add("incomeValue", item(type, member, fund).get("hb1n"));
            item.addProperty("incomeType", "近一年收益");
            item.addProperty("recommendReason", details.size() == 0 ? ""
                    : details.get(0).getAsJsonObject().get("content").getAsString());
            list.add(item);
        }
        return list;
    }

    /** RecommendFundType: every type with its details and sub-types, without its funds. */
    private Reply types(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("recommendFundTypes")) {
            list.add(Routes.pick(e.getAsJsonObject(), "name", "code", "zssy", "jjfg", "tjsc", "details", "children"));
        }
        JsonObject body = new JsonObject();
        body.add("resultList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** RecommendFund: the funds of the type, of the sub-type when one is given ("全部" sends none). */
    private Reply funds(Call call) {
        JsonObject type = Routes.find(routes.data.getAsJsonArray("recommendFundTypes"), "code", call.get("type"));
        if (type == null) {
            return Reply.normal("1002", "类型不存在", null);
        }
        String subtype = call.get("subtype");
        boolean all = subtype.isEmpty() || subtype.equals("null");
        JsonArray list = new JsonArray();
        for (JsonElement e : type.getAsJsonArray("funds")) {
            JsonObject member = e.getAsJsonObject();
            if (!all && !subtype.equals(member.get("subtype").getAsString())) {
                continue;
            }
            JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", member.get("code").getAsString());
            if (fund == null) {
                continue;
            }
            list.add(item(type, member, fund));
        }
        JsonObject body = new JsonObject();
        body.add("resultList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** A recommended fund with its returns (type: its recommendation type, member: its entry there). */
    private static JsonObject item(JsonObject type, JsonObject member, JsonObject fund) {
        JsonArray nav = fund.getAsJsonArray("nav");
        String since = member.get("recommendDate").getAsString();
        String last = nav.get(nav.size() - 1).getAsJsonArray().get(0).getAsString();
        JsonObject item = new JsonObject();
        item.add("fundCode", fund.get("code"));
        item.add("fundName", fund.get("name"));
        item.add("fundType", type.get("code"));
        item.add("style", member.get("style"));
        item.addProperty("recommendDate", dashed(since));
        item.addProperty("nowDate", dashed(last));
        item.addProperty("recommendTimeLength", String.valueOf(ChronoUnit.DAYS.between(day(since), day(last))));
        item.addProperty("hb1z", change(nav, nav.size() - 1 - 5));
        item.addProperty("hb1y", change(nav, nav.size() - 1 - 21));
        item.addProperty("hb3y", change(nav, nav.size() - 1 - 63));
        item.addProperty("hb1n", change(nav, nav.size() - 1 - 250));
        item.addProperty("hbcl", change(nav, 0));
        int from = 0;
        for (int i = 0; i < nav.size(); i++) {
            if (nav.get(i).getAsJsonArray().get(0).getAsString().compareTo(since) <= 0) {
                from = i;
            }
        }
        item.addProperty("hbtj", change(nav, from));
        return item;
    }

    /** HbRecommendFund61Bean: each type (assetName, assetCode) with its funds. */
    private Reply assetTypes(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("recommendFundTypes")) {
            JsonObject asset = new JsonObject();
            asset.add("assetName", e.getAsJsonObject().get("name"));
            asset.add("assetCode", e.getAsJsonObject().get("code"));
            asset.add("fundList", recommended(e.getAsJsonObject()));
            list.add(asset);
        }
        JsonObject body = new JsonObject();
        body.add("resultList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** RecommendFunddyEntity: every recommended fund, and their chart since the first recommendation. */
    private Reply keyFunds(Call call) {
        JsonObject body = chart("CJ");
        body.add("resultList", recommended(null));
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The funds of the type (of every type when null), each with its excess return since recommended (hbce). */
    private JsonArray recommended(JsonObject only) {
        JsonArray index = Routes.find(routes.data.getAsJsonArray("indices"), "code", "000300").getAsJsonArray("close");
        JsonArray list = new JsonArray();
        for (JsonElement t : routes.data.getAsJsonArray("recommendFundTypes")) {
            if (only != null && only != t) {
                continue;
            }
            for (JsonElement e : t.getAsJsonObject().getAsJsonArray("funds")) {
                JsonObject member = e.getAsJsonObject();
                JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", member.get("code").getAsString());
                if (fund == null) {
                    continue;
                }
                JsonObject item = item(t.getAsJsonObject(), member, fund);
                String last = index.get(index.size() - 1).getAsJsonArray().get(0).getAsString();
                BigDecimal base = on(index, member.get("recommendDate").getAsString());
                BigDecimal indexed = on(index, last).subtract(base).movePointRight(2).divide(base, 2, RoundingMode.HALF_UP);
                item.addProperty("hbce", item.get("hbtj").getAsBigDecimal().subtract(indexed).toPlainString());
                list.add(item);
            }
        }
        return list;
    }

    /** {chartData}: the recommended funds' average return since the range's first NAV day, and its largest drawdown. */
    private JsonObject chart(String range) {
        List<JsonArray> navs = new ArrayList<>();
        TreeSet<String> days = new TreeSet<>();
        String first = "99999999";
        for (JsonElement t : routes.data.getAsJsonArray("recommendFundTypes")) {
            for (JsonElement e : t.getAsJsonObject().getAsJsonArray("funds")) {
                JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code",
                        e.getAsJsonObject().get("code").getAsString());
                String since = e.getAsJsonObject().get("recommendDate").getAsString();
                first = since.compareTo(first) < 0 ? since : first;
                if (fund != null) {
                    navs.add(fund.getAsJsonArray("nav"));
                    fund.getAsJsonArray("nav").forEach(d -> days.add(d.getAsJsonArray().get(0).getAsString()));
                }
            }
        }
        LocalDate end = day(days.last());
        String from = range.equals("1Y") ? end.minusMonths(1).format(DateTimeFormatter.BASIC_ISO_DATE)
                : range.equals("3Y") ? end.minusMonths(3).format(DateTimeFormatter.BASIC_ISO_DATE)
                : range.equals("1N") ? end.minusYears(1).format(DateTimeFormatter.BASIC_ISO_DATE)
                : range.equals("JN") ? end.getYear() + "0101" : first;
        List<String> keys = new ArrayList<>(days.tailSet(from));
        JsonArray rows = new JsonArray();
        BigDecimal peak = null;
        BigDecimal maxhc = BigDecimal.ZERO;
        String peakDay = "";
        JsonObject chart = new JsonObject();
        for (String d : keys) {
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonArray nav : navs) {
                sum = sum.add(on(nav, d).divide(on(nav, keys.get(0)), 8, RoundingMode.HALF_UP).subtract(BigDecimal.ONE));
            }
            BigDecimal value = BigDecimal.ONE.add(sum.divide(BigDecimal.valueOf(navs.size()), 8, RoundingMode.HALF_UP));
            JsonObject row = new JsonObject();
            row.addProperty("hbrq", d);
            row.addProperty("hbdr", value.subtract(BigDecimal.ONE).movePointRight(2).setScale(2, RoundingMode.HALF_UP).toPlainString());
            rows.add(row);
            if (peak == null || value.compareTo(peak) > 0) {
                peak = value;
                peakDay = d;
            }
            BigDecimal fall = value.subtract(peak).movePointRight(2).divide(peak, 2, RoundingMode.HALF_UP);
            if (fall.compareTo(maxhc) < 0) {
                maxhc = fall;
                chart.addProperty("maxhcStartDate", peakDay);
                chart.addProperty("maxhcEndDate", d);
            }
        }
        chart.addProperty("maxhc", maxhc.toPlainString());
        chart.addProperty("title", "重点推荐");
        chart.add("hb", rows.get(rows.size() - 1).getAsJsonObject().get("hbdr"));
        chart.add("dataList", rows);
        JsonObject body = new JsonObject();
        body.add("chartData", chart);
        return body;
    }

    /** HistoryZshb: the index's change on each day from startDate to endDate against the close before, in percent. */
    private Reply indexHistory(Call call) throws Exception {
        JsonObject index = Routes.find(routes.data.getAsJsonArray("indices"), "code", call.get("zsdm"));
        JsonArray rows = new JsonArray();
        JsonArray close = index == null ? new JsonArray() : index.getAsJsonArray("close");
        for (int i = 1; i < close.size(); i++) {
            String d = close.get(i).getAsJsonArray().get(0).getAsString();
            if (d.compareTo(call.get("startDate")) >= 0 && (call.get("endDate").isEmpty() || d.compareTo(call.get("endDate")) <= 0)) {
                BigDecimal before = close.get(i - 1).getAsJsonArray().get(1).getAsBigDecimal();
                JsonObject row = new JsonObject();
                row.addProperty("jyrq", d);
                row.addProperty("zdfd", close.get(i).getAsJsonArray().get(1).getAsBigDecimal().subtract(before)
                        .movePointRight(2).divide(before, 2, RoundingMode.HALF_UP).toPlainString());
                rows.add(row);
            }
        }
        JsonObject o = new JsonObject();
        o.add("zsArray", rows);
        return Reply.proto(o, "com.evlavo.fund.chart.proto.HistoryZshbProto$HistoryZshb");
    }

    /** A series' value on the day, or on the last day before it (its first value before it starts). */
    private static BigDecimal on(JsonArray series, String day) {
        BigDecimal value = series.get(0).getAsJsonArray().get(1).getAsBigDecimal();
        for (JsonElement e : series) {
            if (e.getAsJsonArray().get(0).getAsString().compareTo(day) <= 0) {
                value = e.getAsJsonArray().get(1).getAsBigDecimal();
            }
        }
        return value;
    }

    /** The last NAV against the NAV at index {@code from} (the first when before it), in percent. */
    private static String change(JsonArray nav, int from) {
        BigDecimal first = nav.get(Math.max(0, from)).getAsJsonArray().get(1).getAsBigDecimal();
        BigDecimal last = nav.get(nav.size() - 1).getAsJsonArray().get(1).getAsBigDecimal();
        return last.subtract(first).movePointRight(2).divide(first, 2, RoundingMode.HALF_UP).toPlainString();
    }

    private static LocalDate day(String yyyyMMdd) {
        return LocalDate.parse(yyyyMMdd, DateTimeFormatter.BASIC_ISO_DATE);
    }

    private static String dashed(String yyyyMMdd) {
        return day(yyyyMMdd).toString();
    }
}
