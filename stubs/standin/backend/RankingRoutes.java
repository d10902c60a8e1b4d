/*
 * The stand-in backend's ranking zone (stands for the fund data server's combined ranking): the funds of
 * data.json's rankingZone by their year change (syList, best first), the funds with an estimate in
 * valuationEstimates by their estimated day change (gzList, best first), and the index valuations of
 * indexValuations (zsList, as the index valuation list gives them); a fund's flmc is its category's name there.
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

final class RankingRoutes {

    private final Routes routes;

    RankingRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("FUND_RANKINGLIST", this::ranking);
    }

    /** RankIndexEntity: syList, gzList, zsList. */
    private Reply ranking(Call call) {
        List<JsonObject> profit = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("rankingZone")) {
            JsonObject row = fundRow(e.getAsJsonObject().get("code").getAsString());
            if (row != null) {
                row.add("hb1n", e.getAsJsonObject().get("hb1n"));
                profit.add(row);
            }
        }
        profit.sort(Comparator.comparing((JsonObject r) -> new BigDecimal(r.get("hb1n").getAsString())).reversed());
        List<JsonObject> valuation = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonObject("valuationEstimates").getAsJsonArray("funds")) {
            JsonObject estimate = e.getAsJsonObject();
            JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", estimate.get("code").getAsString());
            JsonObject row = fundRow(estimate.get("code").getAsString());
            if (row == null) {
                continue;
            }
            JsonArray nav = fund.getAsJsonArray("nav");
            BigDecimal last = new BigDecimal(nav.get(nav.size() - 1).getAsJsonArray().get(1).getAsString());
            row.addProperty("gzdrhb", new BigDecimal(estimate.get("jjgz").getAsString()).divide(last, 8, RoundingMode.HALF_UP)
                    .subtract(BigDecimal.ONE).multiply(BigDecimal.valueOf(100)).setScale(2, RoundingMode.HALF_UP).toPlainString());
            valuation.add(row);
        }
        valuation.sort(Comparator.comparing((JsonObject r) -> new BigDecimal(r.get("gzdrhb").getAsString())).reversed());
        JsonArray indices = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("indexValuations")) {
            indices.add(IndexValuationRoutes.summary(e.getAsJsonObject()));
        }
        JsonObject body = new JsonObject();
        body.add("syList", toArray(profit));
        body.add("gzList", toArray(valuation));
        body.add("zsList", indices);
        return Reply.normal(Reply.OK, "成功", body);
    }

    private JsonObject fundRow(String code) {
        JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", code);
        if (fund == null) {
            return null;
        }
        JsonObject category = Routes.find(routes.data.getAsJsonObject("valuationEstimates").getAsJsonArray("categories"),
                "wzfl", fund.get("type").getAsString());
        JsonObject row = new JsonObject();
        row.add("jjdm", fund.get("code"));
        row.add("jjmc", fund.get("name"));
        row.add("wzfl", fund.get("type"));
        row.addProperty("flmc", category == null ? "" : category.get("flmc").getAsString());
        return row;
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }
}
