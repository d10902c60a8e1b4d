/*
 * The stand-in backend's figures for the public-fund watch list (stands for the fund data server's favourite-list
 * query and the trade server's held-funds query): each asked fund of data.json with its latest NAV, its day and the
 * day's change from the NAV before (jjfl is the fund class code: 2 mixed, 3 bond, 4 money market, 5 index; codes
 * that name no fund are left out), and the codes and names of the funds a user holds (trade envelope; an unknown
 * user gets C1001).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

final class OptionalRoutes {

    private final Routes routes;

    OptionalRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("FUND_V658Z_FUNDINFOUSERFAVORITELIST", this::favoriteFundInfos);
        endpoints.put("queryholdfundlist", this::holdFunds);
    }

    /** NewFundInfo: dataList of the asked funds; jzrq the newest NAV day among them. */
    private Reply favoriteFundInfos(Call call) {
        JsonArray list = new JsonArray();
        String newest = "";
        for (String code : call.get("jjdms[]").split(",")) {
            JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", code.trim());
            if (fund == null) {
                continue;
            }
            JsonArray nav = fund.getAsJsonArray("nav");
            JsonArray last = nav.get(nav.size() - 1).getAsJsonArray();
            BigDecimal lastNav = new BigDecimal(last.get(1).getAsString());
            BigDecimal before = new BigDecimal(nav.get(nav.size() - 2).getAsJsonArray().get(1).getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("jjdm", fund.get("code").getAsString());
            item.addProperty("jjjc", fund.get("name").getAsString());
            item.addProperty("jjfl", classCode(fund.get("type").getAsString()));
            item.addProperty("jzrq", last.get(0).getAsString());
            item.addProperty("jjjz", last.get(1).getAsString());
            item.addProperty("hbdr", lastNav.divide(before, 8, RoundingMode.HALF_UP).subtract(BigDecimal.ONE)
                    .multiply(BigDecimal.valueOf(100)).setScale(2, RoundingMode.HALF_UP).toPlainString());
            list.add(item);
            newest = last.get(0).getAsString().compareTo(newest) > 0 ? last.get(0).getAsString() : newest;
        }
        JsonObject body = new JsonObject();
        body.addProperty("jzrq", newest);
        body.add("dataList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** FundHoldCodes: the codes of the user's holdings and, for each, its code and name. */
    private Reply holdFunds(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonArray codes = new JsonArray();
        JsonArray held = new JsonArray();
        for (JsonElement e : user.getAsJsonArray("holdings")) {
            String code = e.getAsJsonObject().get("fundCode").getAsString();
            if (codes.contains(new JsonPrimitive(code))) {
                continue;
            }
            JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", code);
            codes.add(code);
            JsonObject item = new JsonObject();
            item.addProperty("fundCode", code);
            item.addProperty("fundName", fund == null ? "" : fund.get("name").getAsString());
            held.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("fundCodes", codes);
        body.add("holdFundList", held);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    static String classCode(String type) {
        switch (type) {
            case "hh":
                return "2";
            case "zq":
                return "3";
            case "hb":
                return "4";
            default:
                return "5";
        }
    }
}
