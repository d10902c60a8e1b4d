/*
 * The stand-in backend's coupon list (stands for the account server's coupons, querycouponlist): the user's coupons
 * (data.json's users' coupons: the coupon's id and until when it holds), each told by its kind in cmsCoupons (the
 * same couponId: name, denomination, descriptions, the least amount it takes and the product it is for, productCode).
 * status "NEW" keeps the coupons that still hold today; a productCode asked keeps the coupons of that product; then
 * the page asked (pageNo, pageSize). An unknown user gets C1001.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class CouponRoutes {

    private final Routes routes;

    CouponRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("querycouponlist", this::coupons);
    }

    private JsonObject kind(String couponId) {
        for (Map.Entry<String, JsonElement> e : routes.data.getAsJsonObject("cmsCoupons").entrySet()) {
            if (e.getValue().getAsJsonObject().get("couponId").getAsString().equals(couponId)) {
                return e.getValue().getAsJsonObject();
            }
        }
        return null;
    }

    /** CouponList.data: the user's coupons as the call filters them, one page. */
    private Reply coupons(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : user.has("coupons") ? user.getAsJsonArray("coupons") : new JsonArray()) {
            JsonObject mine = e.getAsJsonObject();
            JsonObject kind = kind(mine.get("id").getAsString());
            boolean holds = Routes.inWindow(mine, Routes.today());
            if (kind == null || ("NEW".equals(call.get("status")) && !holds)
                    || (!call.get("productCode").isEmpty() && !call.get("productCode").equals(kind.get("productCode").getAsString()))) {
                continue;
            }
            JsonObject coupon = Routes.pick(kind, "name", "denomination", "minTradeAmt", "riskDescription", "usingDescription");
            coupon.addProperty("state", holds ? "NEW" : "EXPIRED");
            coupon.add("endDate", mine.get("to"));
            coupon.add("productCategory", kind.get("productCode"));
            coupon.add("cpInfoId", kind.get("couponId"));
            coupon.addProperty("cpInstanceId", user.get("hboneNo").getAsString() + "-" + mine.get("id").getAsString());
            list.add(coupon);
        }
        int size = call.get("pageSize").isEmpty() ? list.size() : Integer.parseInt(call.get("pageSize"));
        int from = (call.get("pageNo").isEmpty() ? 0 : Integer.parseInt(call.get("pageNo")) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + size); i++) {
            page.add(list.get(i));
        }
        JsonObject body = new JsonObject();
        body.add("data", page);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }
}
