/*
 * The stand-in backend's risk-page endpoints (stands for the KYC server's logic; the risk page's fund list,
 * queryriskfundresult, is SimuServiceRoutes'): whether holdings or running fixed-investment plans are above the
 * user's risk level (queryoversteprisk, OverstepRisk), and the banners of an ad position asked by the plain path
 * main/adbannerlist.json (the same ads as MAIN_AD_BANNERLIST). An unknown user gets the envelope's C1001.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class RiskRoutes {

    private final Routes routes;

    RiskRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("queryoversteprisk", this::overstep);
        endpoints.put("adbannerlist", endpoints.get("MAIN_AD_BANNERLIST"));
    }

    /** The fund of data.json with the code, if its risk is above the level; else null. */
    private JsonObject above(String code, int level) {
        JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", code);
        return fund != null && fund.get("risk").getAsInt() > level ? fund : null;
    }

    private Reply overstep(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        int level = user.get("riskLevel").getAsInt();
        boolean hold = false;
        for (JsonElement e : user.getAsJsonArray("holdings")) {
            hold |= above(e.getAsJsonObject().get("fundCode").getAsString(), level) != null;
        }
        boolean fixed = false;
        for (JsonElement e : routes.data.getAsJsonArray("fixedPlans")) {
            JsonObject plan = e.getAsJsonObject();
            fixed |= plan.get("hboneNo").getAsString().equals(user.get("hboneNo").getAsString())
                    && !plan.has("ended") && above(plan.get("fundCode").getAsString(), level) != null;
        }
        JsonObject body = new JsonObject();
        body.addProperty("holdOverstepRisk", hold ? "1" : "0");
        body.addProperty("fixedOverstepRisk", fixed ? "1" : "0");
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }
}
