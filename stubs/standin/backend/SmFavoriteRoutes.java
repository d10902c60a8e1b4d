/*
 * The stand-in backend's private-fund watch list details (stands for the member servers' sync of the private products
 * a user watches, MEMBER_DATASYNFAV_FUND_SM602_ANONYMOUS), asked after every login with the codes of the user's
 * list: each private product of data.json among fundCodes (comma list, in that order) with its last NAV and its
 * returns over the periods (SimuRoutes.periodReturn) as fractions, as the list shows them times 100, and the column heads of the three kinds of product. An
 * unknown user is refused with common code 1002; codes that name no product are left out.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;

final class SmFavoriteRoutes {

    private final Routes routes;

    SmFavoriteRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("MEMBER_DATASYNFAV_FUND_SM602_ANONYMOUS", this::details);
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
}
