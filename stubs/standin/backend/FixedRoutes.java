/*
 * The stand-in backend's stop-profit plan endpoints (stands for the trade server's sche/stopprofit calls): a
 * plan's detail (index, body.scheInfo, the FixedStopProfit form), its investment records a page at a time
 * (records: pageNo from 1, pageSize; body.totalCount and body.scheRecords, newest first), and pausing,
 * recovering and ending it with the trade password (pause, recover, termination: txPassWord). A paused plan's
 * scheStatus is "4", a running one's "1"; an ended plan is gone from the list. Plans come from data.json's
 * "stopProfitPlans", each naming the hboneNo it belongs to and found by scheId. An unknown user gets C1001, an
 * unknown plan C4002, a wrong password C1003.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class FixedRoutes {

    private final Routes routes;

    FixedRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("index", this::detail);
        endpoints.put("records", this::records);
        endpoints.put("pause", call -> changeState(call, "4"));
        endpoints.put("recover", call -> changeState(call, "1"));
        endpoints.put("termination", this::terminate);
    }

    private JsonObject plan(Call call, JsonObject user) {
        for (JsonElement e : routes.data.getAsJsonArray("stopProfitPlans")) {
            JsonObject plan = e.getAsJsonObject();
            if (plan.get("hboneNo").getAsString().equals(user.get("hboneNo").getAsString())
                    && plan.get("scheId").getAsString().equals(call.get("scheId"))) {
                return plan;
            }
        }
        return null;
    }

    /** The plan's detail without the owner and the records. */
    private Reply detail(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonObject plan = plan(call, user);
        if (plan == null) {
            return Reply.trade(call, Reply.OK, "C4002", "定投计划不存在", null);
        }
        JsonObject info = plan.deepCopy();
        info.remove("hboneNo");
        info.remove("records");
        JsonObject body = new JsonObject();
        body.add("scheInfo", info);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private Reply records(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonObject plan = plan(call, user);
        if (plan == null) {
            return Reply.trade(call, Reply.OK, "C4002", "定投计划不存在", null);
        }
        JsonArray all = plan.getAsJsonArray("records");
        int pageNo = call.get("pageNo").isEmpty() ? 1 : Integer.parseInt(call.get("pageNo"));
        int pageSize = call.get("pageSize").isEmpty() ? all.size() : Integer.parseInt(call.get("pageSize"));
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < all.size() && i < pageNo * pageSize; i++) {
            page.add(all.get(i));
        }
        JsonObject body = new JsonObject();
        body.addProperty("totalCount", String.valueOf(all.size()));
        body.add("scheRecords", page);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private Reply changeState(Call call, String status) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonObject plan = plan(call, user);
        if (plan == null) {
            return Reply.trade(call, Reply.OK, "C4002", "定投计划不存在", null);
        }
        if (!user.get("tradePwd").getAsString().equals(call.get("txPassWord"))) {
            return Reply.trade(call, Reply.OK, "C1003", "交易密码错误", null);
        }
        plan.addProperty("scheStatus", status);
        return Reply.trade(call, Reply.OK, Reply.OK, null, new JsonObject());
    }

    private Reply terminate(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonObject plan = plan(call, user);
        if (plan == null) {
            return Reply.trade(call, Reply.OK, "C4002", "定投计划不存在", null);
        }
        if (!user.get("tradePwd").getAsString().equals(call.get("txPassWord"))) {
            return Reply.trade(call, Reply.OK, "C1003", "交易密码错误", null);
        }
        routes.data.getAsJsonArray("stopProfitPlans").remove(plan);
        return Reply.trade(call, Reply.OK, Reply.OK, null, new JsonObject());
    }
}
