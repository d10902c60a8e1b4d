/*
 * The stand-in backend's intraday valuation ranking (stands for the fund data server's valuation categories and
 * ranking): the categories of data.json's valuationCategories (wzfl "" is every fund), and one page of the funds
 * that have an estimate in valuationEstimates, in the asked category, ordered by the estimated net value (jjgz) or
 * the estimated day change (gzdrhb, from the estimate and the fund's newest NAV) in the asked order.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class ValuationRoutes {

    private final Routes routes;

    ValuationRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("FUND_FUNDVALUATIONLISTINFO", this::categories);
        endpoints.put("FUND_FUNDVALUATIONLIST", this::ranking);
    }

    /** ValuationTitleEntity: wzflList (wzfl, flmc). */
    private Reply categories(Call call) {
        JsonObject body = new JsonObject();
        body.add("wzflList", routes.data.getAsJsonObject("valuationEstimates").getAsJsonArray("categories"));
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** ValuationEntity: page `current` of `size` funds of category wzfl, sorted by sortField in order sort. */
    private Reply ranking(Call call) {
        int size;
        int current;
        try {
            size = Integer.parseInt(call.get("size"));
            current = Integer.parseInt(call.get("current"));
        } catch (NumberFormatException e) {
            return Reply.normal("9999", "参数错误", null);
        }
        String field = call.get("sortField");
        if (size <= 0 || current <= 0 || !("jjgz".equals(field) || "gzdrhb".equals(field))) {
            return Reply.normal("9999", "参数错误", null);
        }
        JsonObject estimates = routes.data.getAsJsonObject("valuationEstimates");
        String wzfl = call.get("wzfl");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : estimates.getAsJsonArray("funds")) {
            JsonObject estimate = e.getAsJsonObject();
            JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", estimate.get("code").getAsString());
            if (fund == null || !(wzfl.isEmpty() || wzfl.equals(fund.get("type").getAsString()))) {
                continue;
            }
            JsonArray nav = fund.getAsJsonArray("nav");
            BigDecimal last = new BigDecimal(nav.get(nav.size() - 1).getAsJsonArray().get(1).getAsString());
            BigDecimal value = new BigDecimal(estimate.get("jjgz").getAsString());
            JsonObject row = new JsonObject();
            row.add("jjdm", fund.get("code"));
            row.add("jjmc", fund.get("name"));
            row.add("wzfl", fund.get("type"));
            row.addProperty("jjgz", value.toPlainString());
            row.addProperty("gzdrhb", value.divide(last, 8, RoundingMode.HALF_UP).subtract(BigDecimal.ONE)
                    .multiply(BigDecimal.valueOf(100)).setScale(2, RoundingMode.HALF_UP).toPlainString());
            row.addProperty("hmtj", estimate.get("recommend").getAsBoolean() ? "1" : "0");
            row.addProperty("xunan", 0);
            rows.add(row);
        }
        Comparator<JsonObject> byField = Comparator.comparing(r -> new BigDecimal(r.get(field).getAsString()));
        rows.sort("asc".equals(call.get("sort")) ? byField : byField.reversed());
        JsonArray list = new JsonArray();
        for (int i = (current - 1) * size; i < rows.size() && i < current * size; i++) {
            rows.get(i).addProperty("sortindex", i + 1);
            list.add(rows.get(i));
        }
        JsonObject body = new JsonObject();
        body.add("batchNo", estimates.get("batchNo"));
        body.add("time", estimates.get("time"));
        body.addProperty("current", String.valueOf(current));
        body.addProperty("size", String.valueOf(size));
        body.addProperty("total", String.valueOf(rows.size()));
        body.addProperty("pages", String.valueOf((rows.size() + size - 1) / size));
        body.add("resultList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }
}
