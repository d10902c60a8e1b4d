/*
 * The stand-in backend's asset allocation endpoint (stands for the app server's allocation advice,
 * MAIN_ASSETALLOCATIONLIST): for the customer's risk level (custzhlx, "0" lowest to "5" highest) the
 * suggested weight of each asset class, from data.json's "propertyAllocation", and beside it the
 * customer's current weight of that class, computed from the holdings the app sends (ccmx: a JSON list
 * of {code, hold}; a fund belongs to the class whose fund types hold its data.json type). A missing or
 * unknown risk level is refused with 1001.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

final class PropertyRoutes {

    private final Routes routes;

    PropertyRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("MAIN_ASSETALLOCATIONLIST", this::allocationList);
    }

    private Reply allocationList(Call call) throws Exception {
        String cls = "com.evlavo.fund.common.proto.AssetAllocationListProto$AssetAllocationListProtoInfo";
        JsonObject table = routes.data.getAsJsonObject("propertyAllocation");
        String level = call.get("custzhlx");
        JsonObject weights = table.getAsJsonObject("weights");
        if (!weights.has(level)) {
            return Reply.proto(Routes.wrap(Reply.common("1001", "参数错误: custzhlx")), cls);
        }
        JsonArray classes = table.getAsJsonArray("classes");
        JsonArray levelWeights = weights.getAsJsonArray(level);
        BigDecimal[] held = new BigDecimal[classes.size()];
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < held.length; i++) {
            held[i] = BigDecimal.ZERO;
        }
        String ccmx = call.get("ccmx").trim();
        if (!ccmx.isEmpty()) {
            for (JsonElement e : JsonParser.parseString(ccmx).getAsJsonArray()) {
                JsonObject h = e.getAsJsonObject();
                BigDecimal amount = new BigDecimal(h.get("hold").getAsString());
                JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", h.get("code").getAsString());
                int idx = fund == null ? -1 : classOf(classes, fund.get("type").getAsString());
                if (idx >= 0) {
                    held[idx] = held[idx].add(amount);
                    total = total.add(amount);
                }
            }
        }
        JsonArray infos = new JsonArray();
        for (int i = 0; i < classes.size(); i++) {
            JsonObject c = classes.get(i).getAsJsonObject();
            JsonObject info = new JsonObject();
            info.addProperty("allocationCode", c.get("code").getAsString());
            info.addProperty("allocationName", c.get("name").getAsString());
            info.addProperty("allocationWeight", levelWeights.get(i).getAsString() + "%");
            info.addProperty("curHoldsAmount", held[i].setScale(2, RoundingMode.HALF_UP).toPlainString());
            BigDecimal share = total.signum() == 0 ? BigDecimal.ZERO
                    : held[i].multiply(BigDecimal.valueOf(100)).divide(total, 2, RoundingMode.HALF_UP);
            info.addProperty("curHoldsWeight", share.setScale(2, RoundingMode.HALF_UP).toPlainString() + "%");
            info.addProperty("allocationDec", c.get("dec").getAsString());
            infos.add(info);
        }
        JsonObject o = Routes.wrap(Reply.common(Reply.OK, ""));
        o.add("allocationInfoArray", infos);
        o.addProperty("CustHoldsAmount", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
        return Reply.proto(o, cls);
    }

    private static int classOf(JsonArray classes, String fundType) {
        for (int i = 0; i < classes.size(); i++) {
            for (JsonElement t : classes.get(i).getAsJsonObject().getAsJsonArray("types")) {
                if (t.getAsString().equals(fundType)) {
                    return i;
                }
            }
        }
        return -1;
    }
}
