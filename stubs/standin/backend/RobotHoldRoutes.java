/*
 * The stand-in backend's robot holdings (stands for the trade server's robot-advisor queries, asked by
 * FragRobertHoldDetails through RobertDetailsPresenter; hboneNo, protocolNo): data.json robotHoldings, each a
 * portfolio of funds with shares and cost that follows a recommended portfolio's plan (productCode: the zhdm of
 * recommendGroups and recommendAdjustments).
 * - robot/queryproductsnapshot (RatioPropertyItemInfo): its value at the latest NAVs, the last day's income, the
 *   income since bought (value less cost) on each of its last seven NAV days, and its funds under the plan's
 *   categories (the category's target ratio, each fund's shares).
 * - robot/querydeflectinfo (DeflectInfo): how far its weights now stand from the plan's last adjustment (half the
 *   sum of the differences), the health score 100 less that in percent, and a title that asks for a rebalance from 5%.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class RobotHoldRoutes {

    private final Routes routes;
    private final TradeRoutes trade;

    RobotHoldRoutes(Routes routes) {
        this.routes = routes;
        this.trade = new TradeRoutes(routes);
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("queryproductsnapshot", this::snapshot);
        endpoints.put("querydeflectinfo", this::deflect);
    }

    /** The user's robot holding of the protocol number, or null. */
    private JsonObject holding(Call call) {
        for (JsonElement e : routes.data.getAsJsonArray("robotHoldings")) {
            JsonObject h = e.getAsJsonObject();
            if (h.get("hboneNo").getAsString().equals(call.get("hboneNo"))
                    && h.get("protocolNo").getAsString().equals(call.get("protocolNo"))) {
                return h;
            }
        }
        return null;
    }

    private Reply snapshot(Call call) throws Exception {
        JsonObject held = holding(call);
        if (held == null) {
            return Reply.trade(call, Reply.OK, "C5001", "持仓不存在", null);
        }
        TradeRoutes.Position p = trade.new Position();
        p.kind = "1";
        p.code = held.get("productCode").getAsString();
        p.protocolNo = held.get("protocolNo").getAsString();
        p.cost = BigDecimal.ZERO;
        for (JsonElement f : held.getAsJsonArray("funds")) {
            JsonObject line = f.getAsJsonObject();
            p.shares.put(line.get("fundCode").getAsString(), new BigDecimal(line.get("shares").getAsString()));
            p.cost = p.cost.add(new BigDecimal(line.get("cost").getAsString()));
        }
        String last = p.lastDay();
        JsonObject body = new JsonObject();
        body.addProperty("protocolNo", p.protocolNo);
        body.addProperty("productCode", p.code);
        body.addProperty("totalAmt", TradeRoutes.money(p.value(last)));
        body.addProperty("floatProfit", TradeRoutes.money(p.dayIncome()));
        body.addProperty("navDt", dashed(last));
        JsonArray week = new JsonArray();
        List<String> days = p.days();
        for (String d : days.subList(Math.max(0, days.size() - 7), days.size())) {
            JsonObject o = new JsonObject();
            o.addProperty("incDt", dashed(d));
            o.addProperty("totalInc", TradeRoutes.money(p.value(d).subtract(p.cost)));
            week.add(o);
        }
        body.add("lastSevenProfit", week);
        JsonArray types = new JsonArray();
        JsonObject plan = Routes.find(routes.data.getAsJsonArray("recommendGroups"), "zhdm", p.code);
        for (JsonElement c : plan == null ? new JsonArray() : plan.getAsJsonArray("categories")) {
            BigDecimal ratio = BigDecimal.ZERO;
            JsonArray funds = new JsonArray();
            for (JsonElement f : c.getAsJsonObject().getAsJsonArray("funds")) {
                String code = f.getAsJsonObject().get("code").getAsString();
                ratio = ratio.add(new BigDecimal(f.getAsJsonObject().get("ratio").getAsString()));
                if (p.shares.containsKey(code)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("fundCode", code);
                    item.add("fundName", trade.fund(code).get("name"));
                    item.addProperty("availVol", TradeRoutes.money(p.shares.get(code)));
                    funds.add(item);
                }
            }
            JsonObject type = new JsonObject();
            type.add("ratioType", c.getAsJsonObject().get("code"));
            type.add("ratioName", c.getAsJsonObject().get("name"));
            type.addProperty("investmentRatio", ratio.toPlainString());
            type.add("fundList", funds);
            types.add(type);
        }
        body.add("productTypeList", types);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private Reply deflect(Call call) throws Exception {
        JsonObject held = holding(call);
        if (held == null) {
            return Reply.trade(call, Reply.OK, "C5001", "持仓不存在", null);
        }
        List<JsonObject> adjustments = trade.adjustments(held.get("productCode").getAsString());
        Map<String, Double> now = trade.heldWeights(held);
        double deviation = adjustments.isEmpty() ? 0
                : TradeRoutes.deviation(now, TradeRoutes.weights(adjustments.get(adjustments.size() - 1)));
        JsonObject body = new JsonObject();
        body.addProperty("score", String.valueOf(Math.round(100 - deviation * 100)));
        body.addProperty("balanceTitle", deviation >= 0.05 ? "建议调仓" : "配置健康");
        body.addProperty("balanceDetail", String.format(Locale.ROOT,
                "当前偏离目标配置%.2f%%，偏离5%%及以上时建议调回目标比例。", deviation * 100));
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private static String dashed(String yyyyMMdd) {
        return yyyyMMdd.substring(0, 4) + "-" + yyyyMMdd.substring(4, 6) + "-" + yyyyMMdd.substring(6);
    }
}
