/*
 * The stand-in backend's fund-picking landing page (stands for the fund data server's recommended-fund home
 * page): the entry icons and banners of data.json's fundChoose, its recommended funds, each with its
 * change over the last month (twenty-one trade days or its whole history when shorter) and since its
 * recommendation date (a number of percent, as the list shows it), and two rankings of all funds by their week and month change.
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

final class ChooseRoutes {

    private final Routes routes;

    ChooseRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("FUND_V730Z_RECOMMENDFUNDHOMEPAGE", this::homePage);
    }

    /** FundChoose: icon, banner1, tjjj (recommended funds) and jjphb (the week and month rankings). */
    private Reply homePage(Call call) {
        JsonObject choose = routes.data.getAsJsonObject("fundChoose");
        String today = Routes.today();
        JsonArray recommends = new JsonArray();
        for (JsonElement e : choose.getAsJsonArray("recommends")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", r.get("code").getAsString());
            if (fund == null) {
                continue;
            }
            JsonObject row = Routes.pick(r, "style", "recommendDate", "investigationDate");
            row.add("fundCode", fund.get("code"));
            row.add("fundName", fund.get("name"));
            row.add("fundType", fund.get("type"));
            row.addProperty("hb1y", percent(DiscoverRoutes.change(fund, 21)));
            row.addProperty("hbtj", String.format(Locale.ROOT, "%.2f", since(fund, r.get("recommendDate").getAsString().replace("-", "")) * 100));
            row.addProperty("nowDate", today.substring(0, 4) + "-" + today.substring(4, 6) + "-" + today.substring(6));
            recommends.add(row);
        }
        JsonArray ranks = new JsonArray();
        ranks.add(ranking("近一周涨幅榜", "近一周", 5));
        ranks.add(ranking("近一月涨幅榜", "近一月", 21));

        JsonObject body = new JsonObject();
        body.add("icon", list(choose.get("icons")));
        body.add("banner1", list(choose.get("banners")));
        body.add("tjjj", list(recommends));
        body.add("jjphb", list(ranks));
        return Reply.normal(Reply.OK, "成功", routes.images(body));
    }

    /** The funds of data.json by their change over the last {@code days} trade days, highest first. */
    private JsonObject ranking(String name, String incomeName, int days) {
        List<JsonObject> funds = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("funds")) {
            funds.add(e.getAsJsonObject());
        }
        funds.sort(Comparator.comparingDouble((JsonObject f) -> DiscoverRoutes.change(f, days)).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject f : funds) {
            JsonObject row = new JsonObject();
            row.add("jjdm", f.get("code"));
            row.add("jjjc", f.get("name"));
            row.addProperty("incomeValue", percent(DiscoverRoutes.change(f, days)));
            row.addProperty("incomeName", incomeName);
            rows.add(row);
        }
        JsonObject rank = new JsonObject();
        rank.addProperty("name", name);
        rank.addProperty("urlLink", "hb://jumpPage?cmd=T=(IVRank)");
        rank.add("dataList", rows);
        return rank;
    }

    /** The fund's change from its last NAV on or before the day to its latest NAV. */
    private static double since(JsonObject fund, String day) {
        JsonArray nav = fund.getAsJsonArray("nav");
        double start = nav.get(0).getAsJsonArray().get(1).getAsDouble();
        for (JsonElement p : nav) {
            if (p.getAsJsonArray().get(0).getAsString().compareTo(day) <= 0) {
                start = p.getAsJsonArray().get(1).getAsDouble();
            }
        }
        double last = nav.get(nav.size() - 1).getAsJsonArray().get(1).getAsDouble();
        return last / start - 1;
    }

    private static String percent(double change) {
        return String.format(Locale.ROOT, "%.2f%%", change * 100);
    }

    private static JsonObject list(JsonElement items) {
        JsonObject o = new JsonObject();
        o.add("dataList", items);
        return o;
    }
}
