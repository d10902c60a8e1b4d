/*
 * The stand-in backend's index valuations (stands for the fund data server's index valuation list and an index's
 * valuation detail): each index of data.json's indexValuations with its PE or PB history; the current value is the
 * newest point, its percentile the share of history points below it, and its state low ("1") under 30 %, high
 * ("3") from 70 %, else normal ("2"). The detail adds the chart (every point with its state at that day) and the
 * index's funds of data.json with their change over the NAV days held.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

final class IndexValuationRoutes {

    private final Routes routes;

    IndexValuationRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("FUND_INDEX_VALUATIONLIST", this::valuations);
        endpoints.put("FUND_INDEX_VALUATION", this::valuation);
    }

    /** IndexValuationEntity: the categories (flList) and every index's current valuation (resultList). */
    private Reply valuations(Call call) {
        JsonArray results = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("indexValuations")) {
            results.add(summary(e.getAsJsonObject()));
        }
        JsonObject body = new JsonObject();
        body.add("flList", routes.data.getAsJsonArray("indexValuationCategories"));
        body.add("resultList", results);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** IndexValuationDetailEntity of the index zsdm; an unknown index is refused. */
    private Reply valuation(Call call) {
        JsonObject index = Routes.find(routes.data.getAsJsonArray("indexValuations"), "zsdm", call.get("zsdm"));
        if (index == null) {
            return Reply.normal("2001", "指数不存在", null);
        }
        JsonObject body = summary(index);
        JsonArray history = index.getAsJsonArray("history");
        JsonArray chart = new JsonArray();
        BigDecimal max = null;
        String maxDate = "";
        for (int i = 0; i < history.size(); i++) {
            JsonArray point = history.get(i).getAsJsonArray();
            BigDecimal value = new BigDecimal(point.get(1).getAsString());
            JsonObject p = new JsonObject();
            p.add("dataDate", point.get(0));
            p.add("PEorPB", point.get(1));
            p.add("spjg", point.get(2));
            p.addProperty("valuationState", state(percentile(history, value)));
            chart.add(p);
            if (max == null || value.compareTo(max) > 0) {
                max = value;
                maxDate = point.get(0).getAsString();
            }
        }
        body.add("chartData", chart);
        body.addProperty("maxPEorPB", max.toPlainString());
        body.addProperty("maxPEorPBDate", maxDate);
        body.addProperty("dataDate", history.get(history.size() - 1).getAsJsonArray().get(0).getAsString());
        JsonArray funds = new JsonArray();
        for (JsonElement code : index.getAsJsonArray("funds")) {
            JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", code.getAsString());
            if (fund == null) {
                continue;
            }
            JsonArray nav = fund.getAsJsonArray("nav");
            BigDecimal first = new BigDecimal(nav.get(0).getAsJsonArray().get(1).getAsString());
            BigDecimal last = new BigDecimal(nav.get(nav.size() - 1).getAsJsonArray().get(1).getAsString());
            JsonObject item = new JsonObject();
            item.add("jjdm", fund.get("code"));
            item.add("jjmc", fund.get("name"));
            item.addProperty("type", index.get("zsmc").getAsString());
            item.add("jjfl", fund.get("type"));
            item.addProperty("incomeValue", last.divide(first, 8, RoundingMode.HALF_UP).subtract(BigDecimal.ONE)
                    .multiply(BigDecimal.valueOf(100)).setScale(2, RoundingMode.HALF_UP).toPlainString());
            funds.add(item);
        }
        body.add("fundList", funds);
        return Reply.normal(Reply.OK, "成功", body);
    }

    static JsonObject summary(JsonObject index) {
        JsonArray history = index.getAsJsonArray("history");
        BigDecimal current = new BigDecimal(history.get(history.size() - 1).getAsJsonArray().get(1).getAsString());
        BigDecimal percentile = percentile(history, current);
        JsonObject o = new JsonObject();
        o.add("zsdm", index.get("zsdm"));
        o.add("zsmc", index.get("zsmc"));
        o.add("fldm", index.get("fldm"));
        o.add("type", index.get("type"));
        o.addProperty("PEorPB", current.toPlainString());
        o.addProperty("percentile", percentile.toPlainString());
        o.add("ROE", index.get("roe"));
        o.add("dividendRate", index.get("dividendRate"));
        o.addProperty("valuationState", state(percentile));
        o.addProperty("fundTotalNum", String.valueOf(index.getAsJsonArray("funds").size()));
        return o;
    }

    /** Percent (2 places) of the history points whose value is below the given one. */
    private static BigDecimal percentile(JsonArray history, BigDecimal value) {
        int below = 0;
        for (JsonElement e : history) {
            if (new BigDecimal(e.getAsJsonArray().get(1).getAsString()).compareTo(value) < 0) {
                below++;
            }
        }
        return BigDecimal.valueOf(below * 100L).divide(BigDecimal.valueOf(history.size()), 2, RoundingMode.HALF_UP);
    }

    private static String state(BigDecimal percentile) {
        if (percentile.compareTo(BigDecimal.valueOf(30)) < 0) {
            return "1";
        }
        return percentile.compareTo(BigDecimal.valueOf(70)) < 0 ? "2" : "3";
    }
}
