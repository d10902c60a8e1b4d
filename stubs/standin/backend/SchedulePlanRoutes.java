/*
 * The stand-in backend's endpoints for one save/draw plan (stands for the trade server's plan detail and plan
 * changes), on data.json's "schedulePlans": the plan's detail (trade/scheduledetail, by planId, in the UpPlanInfo
 * form the app parses, with its run records scheRecords), pausing and resuming it (trade/chgschedulestate: opType
 * "4" pauses, scheStatus "4"; "5" resumes, scheStatus "1") and ending it (trade/deleteschedule: the plan goes).
 * Changes need the user's trade password (txPwd), else C1003 as the app's password check reads it; a plan of
 * another user or an unknown one is C5001. Changes last while the server runs.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class SchedulePlanRoutes {

    private final Routes routes;

    SchedulePlanRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("scheduledetail", this::detail);
        endpoints.put("chgschedulestate", this::changeState);
        endpoints.put("deleteschedule", this::delete);
    }

    private JsonObject plan(JsonObject user, String planId) {
        for (JsonElement e : routes.data.getAsJsonArray("schedulePlans")) {
            JsonObject plan = e.getAsJsonObject();
            if (plan.get("planId").getAsString().equals(planId)
                    && plan.get("hboneNo").getAsString().equals(user.get("hboneNo").getAsString())) {
                return plan;
            }
        }
        return null;
    }

    /** The plan without its owner; scheRecords as held (none: an empty list). */
    private Reply detail(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonObject plan = plan(user, call.get("planId"));
        if (plan == null) {
            return Reply.trade(call, Reply.OK, "C5001", "计划不存在", null);
        }
        JsonObject body = plan.deepCopy();
        body.remove("hboneNo");
        if (!body.has("scheRecords")) {
            body.add("scheRecords", new JsonArray());
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private Reply changeState(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonObject plan = plan(user, call.get("planId"));
        if (plan == null) {
            return Reply.trade(call, Reply.OK, "C5001", "计划不存在", null);
        }
        if (!user.get("tradePwd").getAsString().equals(call.get("txPwd"))) {
            return Reply.trade(call, Reply.OK, "C1003", "交易密码错误", null);
        }
        String op = call.get("opType");
        if ("4".equals(op)) {
            plan.addProperty("scheStatus", "4");
        } else if ("5".equals(op)) {
            plan.addProperty("scheStatus", "1");
        } else {
            return Reply.trade(call, Reply.OK, "C5002", "操作类型有误", null);
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, new JsonObject());
    }

    private Reply delete(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonObject plan = plan(user, call.get("planId"));
        if (plan == null) {
            return Reply.trade(call, Reply.OK, "C5001", "计划不存在", null);
        }
        if (!user.get("tradePwd").getAsString().equals(call.get("txPwd"))) {
            return Reply.trade(call, Reply.OK, "C1003", "交易密码错误", null);
        }
        routes.data.getAsJsonArray("schedulePlans").remove(plan);
        return Reply.trade(call, Reply.OK, Reply.OK, null, new JsonObject());
    }
}
