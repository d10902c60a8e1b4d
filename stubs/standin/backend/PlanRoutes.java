/*
 * The stand-in backend's plan endpoints (stands for the trade server's plan lists): the save/draw plans of the user
 * the call names (trade/schedulelist), from data.json's "schedulePlans", in the PlanInfos form the app parses
 * (body.plan); the user's fixed-investment plans (trade/savingplanlist), from data.json's "fixedPlans", running
 * ones in body.ingPlanList and ended ones ("ended": true) in body.endPlanList, the ended ones only when isNeedEnd
 * is "1" (FixedTradeInfo); the user's piggy-bank daily incomes (piggy/pgyBnkIncome), from data.json's
 * "piggyIncomes", newest first and at most dayCount of them (EstimatesIncomes, body.mList). Each item names the
 * hboneNo it belongs to. An unknown user gets the content code C1001.
 * A fixed-investment plan (acctPlanId) paused or resumed (trade/modifystatesavingplan: accPlanState "1" paused, "0"
 * running, its acctPlanStat) or ended (trade/endSavingPlan: it moves to the ended ones) with the trade password
 * (txPassword), answered as FixedTradeStopResult (externalDealNo, confirmDt empty: the next working day); an unknown
 * plan gets C5001, a wrong password C1003.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class PlanRoutes {

    private final Routes routes;

    PlanRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("schedulelist", this::planList);
        endpoints.put("savingplanlist", this::fixedPlanList);
        endpoints.put("pgyBnkIncome", this::piggyIncomes);
        endpoints.put("modifystatesavingplan", call -> changeFixedPlan(call, false));
        endpoints.put("endSavingPlan", call -> changeFixedPlan(call, true));
    }

    /** Pauses, resumes (accPlanState) or ends the user's running fixed-investment plan acctPlanId. */
    private Reply changeFixedPlan(Call call, boolean end) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonObject plan = null;
        for (JsonElement e : routes.data.getAsJsonArray("fixedPlans")) {
            JsonObject p = e.getAsJsonObject();
            if (user.get("hboneNo").getAsString().equals(p.get("hboneNo").getAsString())
                    && p.get("acctPlanId").getAsString().equals(call.get("acctPlanId")) && !p.has("ended")) {
                plan = p;
            }
        }
        if (plan == null) {
            return Reply.trade(call, Reply.OK, "C5001", "定投计划不存在", null);
        }
        if (!user.get("tradePwd").getAsString().equals(call.get("txPassword"))) {
            return Reply.trade(call, Reply.OK, "C1003", "交易密码错误", null);
        }
        if (end) {
            plan.addProperty("ended", true);
        } else {
            plan.addProperty("acctPlanStat", call.get("accPlanState"));
        }
        JsonObject body = new JsonObject();
        body.addProperty("externalDealNo", call.get("externalDealNo"));
        body.addProperty("confirmDt", "");
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** The user's plans, both kinds (planType "1" save, "2" draw), without the owner field. */
    private Reply planList(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        String hboneNo = user.get("hboneNo").getAsString();
        JsonArray plans = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("schedulePlans")) {
            JsonObject plan = e.getAsJsonObject();
            if (hboneNo.equals(plan.get("hboneNo").getAsString())) {
                JsonObject copy = plan.deepCopy();
                copy.remove("hboneNo");
                plans.add(copy);
            }
        }
        JsonObject body = new JsonObject();
        body.add("plan", plans);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** The user's fixed-investment plans, running and (when asked for) ended, without the owner and ended fields. */
    private Reply fixedPlanList(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        String hboneNo = user.get("hboneNo").getAsString();
        boolean withEnded = "1".equals(call.get("isNeedEnd"));
        JsonArray running = new JsonArray();
        JsonArray ended = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("fixedPlans")) {
            JsonObject plan = e.getAsJsonObject();
            if (!hboneNo.equals(plan.get("hboneNo").getAsString())) {
                continue;
            }
            boolean isEnded = plan.has("ended") && plan.get("ended").getAsBoolean();
            JsonObject copy = plan.deepCopy();
            copy.remove("hboneNo");
            copy.remove("ended");
            if (!isEnded) {
                running.add(copy);
            } else if (withEnded) {
                ended.add(copy);
            }
        }
        JsonObject body = new JsonObject();
        body.add("ingPlanList", running);
        body.add("endPlanList", ended);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** The user's daily piggy-bank incomes (date yyyyMMdd, income, bankCode), newest first, at most dayCount. */
    private Reply piggyIncomes(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        String hboneNo = user.get("hboneNo").getAsString();
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("piggyIncomes")) {
            JsonObject row = e.getAsJsonObject();
            if (hboneNo.equals(row.get("hboneNo").getAsString())) {
                rows.add(Routes.pick(row, "date", "income", "bankCode"));
            }
        }
        rows.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
        int max = call.get("dayCount").isEmpty() ? rows.size() : Integer.parseInt(call.get("dayCount"));
        JsonArray list = new JsonArray();
        for (int i = 0; i < rows.size() && i < max; i++) {
            list.add(rows.get(i));
        }
        JsonObject body = new JsonObject();
        body.add("mList", list);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }
}
