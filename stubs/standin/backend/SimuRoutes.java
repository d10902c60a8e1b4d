/*
 * The stand-in backend's private-fund tab home (stands for the content server's SIMU_V718_SIMUZJBWQINDEX, SmHome):
 * the banners running today, the icons, and the featured products of data.json best return first, each with that
 * return over its NAV history and the period it covers. An unknown user is refused with 1002.
 * The NAV-update push switch (SIMU_V634_JZUPDATEPUSHSTATUSQUERY / ...MODIFY): each user's choice ("1" on, "0" off)
 * is kept while the server runs; a user who never chose has it off.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SimuRoutes {

    private final Routes routes;
    private final Map<String, String> navPushStatus = new java.util.concurrent.ConcurrentHashMap<>();

    SimuRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("SIMU_V718_SIMUZJBWQINDEX", this::home);
        endpoints.put("SIMU_V634_JZUPDATEPUSHSTATUSQUERY", this::navPushStatus);
        endpoints.put("SIMU_V634_JZUPDATEPUSHSTATUSMODIFY", this::modifyNavPushStatus);
    }

    private Reply home(Call call) {
        if (!call.get("hboneNo").isEmpty()
                && Routes.find(routes.data.getAsJsonArray("users"), "hboneNo", call.get("hboneNo")) == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        JsonObject home = routes.data.getAsJsonObject("simuHome");
        JsonArray banners = new JsonArray();
        for (JsonElement e : home.getAsJsonArray("banners")) {
            if (Routes.inWindow(e.getAsJsonObject(), Routes.today())) {
                banners.add(Routes.pick(e.getAsJsonObject(), "advID", "advTitle", "advImageUrl", "advEventCode",
                        "colorStart", "colorEnd"));
            }
        }
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("simuProducts")) {
            products.add(e.getAsJsonObject());
        }
        products.sort(Comparator.comparingDouble(Routes::navReturn).reversed());
        JsonArray featured = new JsonArray();
        for (JsonObject p : products) {
            JsonArray nav = p.getAsJsonArray("nav");
            JsonObject item = new JsonObject();
            item.addProperty("proName", p.get("name").getAsString());
            item.addProperty("proMemo", p.get("strategy").getAsString());
            item.addProperty("proType", p.get("strategy").getAsString());
            item.addProperty("proEvent", "/sm/FragSmDetail?code=" + p.get("code").getAsString());
            item.addProperty("proTitle", String.format(Locale.ROOT, "%.2f%%", Routes.navReturn(p) * 100));
            item.addProperty("prosymc", "区间收益");
            item.addProperty("prosyqj", nav.get(0).getAsJsonArray().get(0).getAsString() + "-"
                    + nav.get(nav.size() - 1).getAsJsonArray().get(0).getAsString());
            featured.add(item);
        }
        JsonObject group = new JsonObject();
        group.addProperty("tjcpListName", home.get("featuredTitle").getAsString());
        group.addProperty("tjcplistEvent", "/sm/FragSmList");
        group.add("tjcpproList", featured);
        JsonArray groups = new JsonArray();
        if (featured.size() > 0) {
            groups.add(group);
        }
        JsonObject body = new JsonObject();
        body.add("activityICAdvertList", banners);
        body.add("iconDataList", home.getAsJsonArray("icons"));
        body.add("tjcpdataArray", groups);
        return Reply.normal(Reply.OK, "成功", routes.images(body));
    }

    private Reply navPushStatus(Call call) {
        JsonObject body = new JsonObject();
        body.addProperty("status", navPushStatus.getOrDefault(call.get("hboneNo"), "0"));
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply modifyNavPushStatus(Call call) {
        String status = call.get("status");
        if (!status.equals("0") && !status.equals("1")) {
            return Reply.normal("1001", "参数错误: status", null);
        }
        navPushStatus.put(call.get("hboneNo"), status);
        return Reply.normal(Reply.OK, "成功", null);
    }
}
