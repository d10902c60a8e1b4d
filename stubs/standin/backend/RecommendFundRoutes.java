/*
 * The stand-in backend's recommended funds by type (stands for the fund data server's recommendation
 * lists): the types and sub-types of data.json's recommendFundTypes (FUND_V730_RECOMMEND_FUND_TYPE), and a
 * type's funds, or one sub-type's (FUND_V730_RECOMMEND_FUND), each with its returns computed from its NAV
 * history: over the last 5, 21, 63 and 250 trade days (or its whole history when shorter), since its first
 * NAV, and since the day it was recommended (hbtj), in percent.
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
import java.util.Map;

final class RecommendFundRoutes {

    private final Routes routes;

    RecommendFundRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("FUND_V730_RECOMMEND_FUND_TYPE", this::types);
        endpoints.put("FUND_V730_RECOMMEND_FUND", this::funds);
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
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("resultList", list);
        return Reply.normal(Reply.OK, "成功", body);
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
