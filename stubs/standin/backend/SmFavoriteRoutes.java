/*
 * The stand-in backend's private-fund watch list details (stands for the member servers' sync of the private products
 * a user watches, MEMBER_DATASYNFAV_FUND_SM602_ANONYMOUS), asked after every login with the codes of the user's
 * list: each private product of data.json among fundCodes (comma list, in that order) with its last NAV and its
 * returns over the periods (SimuRoutes.periodReturn) as fractions, as the list shows them times 100, and the column heads of the three kinds of product. An
 * unknown user is refused with common code 1002; codes that name no product are left out.
 * The list page's recommendations, shown while fewer than three products are watched (MEMBER_SIMUHOTZX,
 * SmOptoinalHotRecomData): the private products of data.json most watched first (by the users' lists, favorites "4",
 * as FavoriteRoutes keeps them), of equal watchers the better one-year return first, each with its last NAV and that
 * return in percent. Its message line (SIMU_V606_ZXMESSAGELIST, SmOptionalMsgData; hboneNo): each product the user
 * watches with its last NAV update, newest first, its change from the NAV before (percent) in jjzf and in the text
 * as the placeholder jjzf that the page fills; the line opens the NAV update reminders (T=(JZGX)). 1002 for an unknown
 * user.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SmFavoriteRoutes {

    private final Routes routes;

    SmFavoriteRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("MEMBER_DATASYNFAV_FUND_SM602_ANONYMOUS", this::details);
        endpoints.put("MEMBER_SIMUHOTZX", this::hot);
        endpoints.put("SIMU_V606_ZXMESSAGELIST", this::messages);
    }

    private static JsonObject head(String hand1, String hand2, String hand3) {
        JsonObject h = new JsonObject();
        h.addProperty("hand1", hand1);
        h.addProperty("hand2", hand2);
        h.addProperty("hand3", hand3);
        return h;
    }

    /** SmOptResponseBody (its common and fields at the top, as Gson reads it): the heads, the products found (smfl "sm", a NAV product) and their count. */
    private Reply details(Call call) {
        if (routes.user(call) == null) {
            return Reply.json(Routes.wrap(Reply.common("1002", "用户不存在")));
        }
        JsonArray list = new JsonArray();
        for (String code : call.get("fundCodes").split(",")) {
            JsonObject p = Routes.find(routes.data.getAsJsonArray("simuProducts"), "code", code.trim());
            if (p == null) {
                continue;
            }
            JsonArray nav = p.getAsJsonArray("nav");
            JsonArray last = nav.get(nav.size() - 1).getAsJsonArray();
            JsonObject item = new JsonObject();
            item.addProperty("jjdm", p.get("code").getAsString());
            item.addProperty("jjjc", p.get("name").getAsString());
            item.addProperty("jjfl", p.get("strategy").getAsString());
            item.addProperty("tzcl", p.get("strategy").getAsString());
            item.addProperty("smfl", "sm");
            item.addProperty("jzrq", last.get(0).getAsString());
            item.addProperty("jjjz", last.get(1).getAsString());
            for (String period : new String[]{"hb1y", "hb6y", "hbjn", "hb1n", "hb3n"}) {
                item.addProperty(period, String.format(Locale.ROOT, "%.4f", SimuRoutes.periodReturn(p, period)));
            }
            item.addProperty("hbcl", String.format(Locale.ROOT, "%.4f", Routes.navReturn(p)));
            item.addProperty("qgje", String.valueOf(p.get("minAmount").getAsLong() / 10000));
            list.add(item);
        }
        JsonObject body = Routes.wrap(Reply.common(Reply.OK, ""));
        body.add("equityPrivateFundHand", head("最新净值", "今年以来", "近一年"));
        body.add("sunshinePrivateFundHand", head("最新净值", "今年以来", "近一年"));
        body.add("fixedIncomeFundHand", head("万起购", "投资期限", "业绩比较基准"));
        body.addProperty("smFundCount", String.valueOf(list.size()));
        body.add("fundList", list);
        return Reply.json(body);
    }

    /** SmOptoinalHotRecomData: every private product, most watched first, then by its one-year return. */
    private Reply hot(Call call) {
        Map<String, Integer> watchers = new HashMap<>();
        for (JsonElement u : routes.data.getAsJsonArray("users")) {
            for (String code : FavoriteRoutes.watched(u.getAsJsonObject(), "4")) {
                watchers.merge(code, 1, Integer::sum);
            }
        }
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("simuProducts")) {
            products.add(e.getAsJsonObject());
        }
        products.sort(Comparator.comparingInt((JsonObject p) -> -watchers.getOrDefault(p.get("code").getAsString(), 0))
                .thenComparingDouble(p -> -SimuRoutes.periodReturn(p, "hb1n")));
        JsonArray items = new JsonArray();
        for (JsonObject p : products) {
            JsonArray nav = p.getAsJsonArray("nav");
            JsonArray last = nav.get(nav.size() - 1).getAsJsonArray();
            JsonObject item = new JsonObject();
            item.addProperty("jjdm", p.get("code").getAsString());
            item.addProperty("jjjc", p.get("name").getAsString());
            item.addProperty("jjfl", p.get("strategy").getAsString());
            item.addProperty("jjjz", last.get(1).getAsString());
            item.addProperty("jzrq", last.get(0).getAsString());
            item.addProperty("syzd", String.format(Locale.ROOT, "%.2f", SimuRoutes.periodReturn(p, "hb1n") * 100));
            item.addProperty("syzdTitle", "近一年收益");
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("dataArray", items);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** SmOptionalMsgData: the last NAV update of each product the user watches, newest first. */
    private Reply messages(Call call) {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        List<JsonObject> items = new ArrayList<>();
        for (String code : FavoriteRoutes.watched(user, "4")) {
            JsonObject p = Routes.find(routes.data.getAsJsonArray("simuProducts"), "code", code);
            if (p == null) {
                continue;
            }
            JsonArray nav = p.getAsJsonArray("nav");
            JsonArray last = nav.get(nav.size() - 1).getAsJsonArray();
            String date = last.get(0).getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("jzrq", date);
            item.addProperty("xxnr", p.get("name").getAsString() + "净值较上期jjzf%，单位净值" + last.get(1).getAsString()
                    + "（" + date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6) + "）");
            String change = "";
            if (nav.size() > 1) {
                double before = nav.get(nav.size() - 2).getAsJsonArray().get(1).getAsDouble();
                change = String.format(Locale.ROOT, "%.2f", (last.get(1).getAsDouble() - before) * 100 / before);
            }
            item.addProperty("jjzf", change);
            items.add(item);
        }
        items.sort(Comparator.comparing((JsonObject o) -> o.get("jzrq").getAsString()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject o : items) {
            o.remove("jzrq");
            list.add(o);
        }
        JsonObject body = new JsonObject();
        body.addProperty("url", "T=(JZGX)");
        body.add("dataArray", list);
        return Reply.normal(Reply.OK, "成功", body);
    }
}
