/*
 * The stand-in backend's coupon list (stands for the account server's coupons, querycouponlist): the user's coupons
 * (data.json's users' coupons: the coupon's id and until when it holds), each told by its kind in cmsCoupons (the
 * same couponId: name, denomination, descriptions, the least amount it takes and the product it is for, productCode).
 * status "NEW" keeps the coupons that still hold today; a productCode asked keeps the coupons of that product; then
 * the page asked (pageNo, pageSize). An unknown user gets C1001.
 * Drawing a coupon (cc/coupon/drawCoupon: hboneNo, couponInfoId a cmsCoupons couponId) adds it to the user's coupons
 * for the run, holding from today for the days data.json's couponValidDays gives its kind, and answers it as the list
 * gives it; a coupon the user holds already is refused with C5003, an unknown one with C5001.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

final class CouponRoutes {

    private final Routes routes;

    CouponRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("querycouponlist", this::coupons);
        endpoints.put("drawCoupon", this::draw);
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
            list.add(coupon(user, mine, kind, holds));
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

    /** A coupon of the user's (mine: id, to) as the list gives it. */
    private static JsonObject coupon(JsonObject user, JsonObject mine, JsonObject kind, boolean holds) {
        JsonObject coupon = Routes.pick(kind, "name", "denomination", "minTradeAmt", "riskDescription", "usingDescription");
        coupon.addProperty("state", holds ? "NEW" : "EXPIRED");
        coupon.add("endDate", mine.get("to"));
        coupon.add("productCategory", kind.get("productCode"));
        coupon.add("cpInfoId", kind.get("couponId"));
        coupon.addProperty("cpInstanceId", user.get("hboneNo").getAsString() + "-" + mine.get("id").getAsString());
        return coupon;
    }

    /** CouponList.data: the coupon drawn, now among the user's coupons. */
    private Reply draw(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        String id = call.get("couponInfoId");
        JsonObject kind = kind(id);
        if (kind == null) {
            return Reply.trade(call, Reply.OK, "C5001", "优惠券不存在", null);
        }
        if (!user.has("coupons")) {
            user.add("coupons", new JsonArray());
        }
        if (Routes.find(user.getAsJsonArray("coupons"), "id", id) != null) {
            return Reply.trade(call, Reply.OK, "C5003", "您已领取过该优惠券", null);
        }
        Calendar until = Calendar.getInstance();
        until.add(Calendar.DAY_OF_MONTH, routes.data.getAsJsonObject("couponValidDays").get(id).getAsInt());
        JsonObject mine = new JsonObject();
        mine.addProperty("id", id);
        mine.addProperty("to", new SimpleDateFormat("yyyyMMdd").format(until.getTime()));
        user.getAsJsonArray("coupons").add(mine);
        JsonArray drawn = new JsonArray();
        drawn.add(coupon(user, mine, kind, true));
        JsonObject body = new JsonObject();
        body.add("data", drawn);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }
}
