/*
 * The stand-in backend's asset allocation endpoint (stands for the app server's allocation advice,
 * MAIN_ASSETALLOCATIONLIST): for the customer's risk level (custzhlx, "0" lowest to "5" highest) the
 * suggested weight of each asset class, from data.json's "propertyAllocation", and beside it the
 * customer's current weight of that class, computed from the holdings the app sends (ccmx: a JSON list
 * of {code, hold}; a fund belongs to the class whose fund types hold its data.json type). A missing or
 * unknown risk level is refused with 1001. Also the asset analysis: the user's holdings valued for it
 * (holdassetallocation) and the analysis of the holdings sent (FUND_ASSETALLOCATIONANALYSE).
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
        endpoints.put("holdassetallocation", this::holdAllocation);
        endpoints.put("FUND_ASSETALLOCATIONANALYSE", this::analyse);
    }

    /**
     * The user's holdings for the asset analysis (trade path /query/holdassetallocation.htm): each held fund
     * valued at its latest NAV; the cash, regular and cash-plus accounts hold nothing here.
     */
    private Reply holdAllocation(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonArray funds = new JsonArray();
        for (JsonElement e : user.getAsJsonArray("holdings")) {
            JsonObject h = e.getAsJsonObject();
            JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", h.get("fundCode").getAsString());
            JsonArray nav = fund.getAsJsonArray("nav");
            BigDecimal last = new BigDecimal(nav.get(nav.size() - 1).getAsJsonArray().get(1).getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("fundCode", fund.get("code").getAsString());
            item.addProperty("fundName", fund.get("name").getAsString());
            item.addProperty("totalAmt", new BigDecimal(h.get("shares").getAsString()).multiply(last)
                    .setScale(2, RoundingMode.HALF_UP).toPlainString());
            funds.add(item);
        }
        JsonObject body = new JsonObject();
        for (String account : new String[]{"huoqi", "huoqiPlus", "dingqi"}) {
            JsonObject a = new JsonObject();
            a.addProperty("totalAmt", "0.00");
            body.add(account, a);
        }
        body.add("fundAllocationList", funds);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /**
     * The analysis of the holdings sent (ccmx: {code, hold}): per asset class of data.json's
     * "propertyAllocation" its share of the holdings (percent) and the funds held in it; all of them are
     * domestic, so the overseas part is empty.
     */
    private Reply analyse(Call call) throws Exception {
        String cls = "com.evlavo.fund.common.proto.AssetAnalyseResultTypeProto$AssetAnalyseResultTypeProtoInfo";
        JsonArray classes = routes.data.getAsJsonObject("propertyAllocation").getAsJsonArray("classes");
        BigDecimal[] held = new BigDecimal[classes.size()];
        JsonArray[] products = new JsonArray[classes.size()];
        for (int i = 0; i < held.length; i++) {
            held[i] = BigDecimal.ZERO;
            products[i] = new JsonArray();
        }
        BigDecimal total = BigDecimal.ZERO;
        String ccmx = call.get("ccmx").trim();
        if (ccmx.isEmpty()) {
            return Reply.proto(new JsonObject(), cls);
        }
        for (JsonElement e : JsonParser.parseString(ccmx).getAsJsonArray()) {
            JsonObject h = e.getAsJsonObject();
            JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", h.get("code").getAsString());
            int idx = fund == null ? -1 : classOf(classes, fund.get("type").getAsString());
            if (idx >= 0) {
                BigDecimal amount = new BigDecimal(h.get("hold").getAsString());
                held[idx] = held[idx].add(amount);
                total = total.add(amount);
                JsonObject p = new JsonObject();
                p.addProperty("productCode", fund.get("code").getAsString());
                p.addProperty("productName", fund.get("name").getAsString());
                products[idx].add(p);
            }
        }
        JsonArray types = new JsonArray();
        for (int i = 0; i < classes.size(); i++) {
            JsonObject c = classes.get(i).getAsJsonObject();
            JsonObject t = new JsonObject();
            t.addProperty("allocationCode", c.get("code").getAsString());
            t.addProperty("allocationName", c.get("name").getAsString());
            BigDecimal share = total.signum() == 0 ? BigDecimal.ZERO
                    : held[i].multiply(BigDecimal.valueOf(100)).divide(total, 2, RoundingMode.HALF_UP);
            t.addProperty("allocationWeight", share.toPlainString());
            t.add("recProductArray", products[i]);
            types.add(t);
        }
        JsonObject gn = new JsonObject();
        gn.add("gntypeArray", types);
        gn.addProperty("zb", "100.00");
        gn.addProperty("mc", "国内");
        JsonObject gw = new JsonObject();
        gw.add("gntypeArray", new JsonArray());
        gw.addProperty("zb", "0.00");
        gw.addProperty("mc", "海外");
        JsonObject o = new JsonObject();
        o.add("gnpart", gn);
        o.add("gwpart", gw);
        return Reply.proto(o, cls);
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
