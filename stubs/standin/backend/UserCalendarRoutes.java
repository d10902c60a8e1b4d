/*
 * The stand-in backend's private-fund user calendar (stands for the content server's SIMU_V652_SIMUHMRLPRODUCTMSG,
 * SmUserCalendarProdMsgBody): the day's news of the user's private products, one message per NAV point ("净值更新")
 * and per dividend ("分红") dated that day, of the products the user holds and, unless isHave is "1", watches
 * (favorites "4"); haveProduct "1" when the user holds any private product; paged by page/pageNum. An unknown user
 * is refused with 1002.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class UserCalendarRoutes {

    private final Routes routes;

    UserCalendarRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("SIMU_V652_SIMUHMRLPRODUCTMSG", this::productMessages);
    }

    private Reply productMessages(Call call) {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        JsonArray products = routes.data.getAsJsonArray("simuProducts");
        Set<String> held = new LinkedHashSet<>();
        for (JsonElement e : user.getAsJsonArray("holdings")) {
            String code = e.getAsJsonObject().get("fundCode").getAsString();
            if (Routes.find(products, "code", code) != null) {
                held.add(code);
            }
        }
        Set<String> codes = new LinkedHashSet<>(held);
        if (!"1".equals(call.get("isHave"))) {
            codes.addAll(FavoriteRoutes.watched(user, "4"));
        }
        String date = call.get("date");
        List<JsonObject> messages = new ArrayList<>();
        for (String code : codes) {
            JsonObject p = Routes.find(products, "code", code);
            if (p == null) {
                continue;
            }
            addMessages(messages, p, "nav", date, "净值更新", "单位净值 ");
            addMessages(messages, p, "dividends", date, "分红", "每单位分红 ");
        }
        int page = Math.max(1, parseInt(call.get("page"), 1));
        int size = Math.max(1, parseInt(call.get("pageNum"), 20));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(messages.size(), page * size); i++) {
            items.add(messages.get(i));
        }
        JsonObject body = new JsonObject();
        body.addProperty("messageCount", String.valueOf(messages.size()));
        body.addProperty("totalCount", String.valueOf(messages.size()));
        body.addProperty("haveProduct", held.isEmpty() ? "0" : "1");
        body.add("dataList", items);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** One message for each [date, value] point of the product's series that falls on the day. */
    private static void addMessages(List<JsonObject> out, JsonObject product, String series, String date,
                                    String label, String prefix) {
        if (!product.has(series)) {
            return;
        }
        for (JsonElement e : product.getAsJsonArray(series)) {
            JsonArray point = e.getAsJsonArray();
            if (point.get(0).getAsString().equals(date)) {
                JsonObject m = new JsonObject();
                m.addProperty("jjdm", product.get("code").getAsString());
                m.addProperty("jjjc", product.get("name").getAsString());
                m.addProperty("cpfl", "4");
                m.addProperty("text1", label);
                m.addProperty("text2", prefix + point.get(1).getAsString());
                out.add(m);
            }
        }
    }

    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
