/*
 * The stand-in backend's figures for the public-fund watch list (stands for the fund data server's favourite-list
 * query and the trade server's held-funds query): each asked fund of data.json with its latest NAV, its day and the
 * day's change from the NAV before (jjfl is the fund class code: 2 mixed, 3 bond, 4 money market, 5 index; dthj "1"
 * for a fund good to invest in regularly, one whose fixed-investment score (WatchRoutes) is 4 or more; codes
 * that name no fund are left out), and the codes and names of the funds a user holds (trade envelope; an unknown
 * user gets C1001).
 * The watch list's portfolios (stands for the member server's followed portfolios, /member/v721z/zjzhgzlb.json): the
 * user's saved portfolios of data.json userComposites, newest first, each followed (gz "1") with the newest NAV day of
 * its funds and its change on that day, the funds' changes weighted by their percent. The recommended portfolios
 * (FUND_V644Z_RECOMMENDCOMP) of data.json recommendGroups: name, risk and least amount as the labels, the number of
 * holders among data.json's groupHoldings, the app link that opens the group (T=(TJZH), V its code) and protocol type
 * "5", the type of a recommended group's holding. The portfolios a user holds (query/hasRobotHoldList.htm, trade
 * envelope): the protocol type of each of the user's groupHoldings ("5" a recommended group, "6" a saved portfolio)
 * and the saved portfolios among them (cpId). A user's settings by kind (MEMBER_V716Z_GETUSERDATA: hboneNo,
 * dataType; MEMBER_V716Z_SAVEUSERDATA: data), kept per user while the server runs, none at first.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class OptionalRoutes {

    private final Routes routes;

    OptionalRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("FUND_V658Z_FUNDINFOUSERFAVORITELIST", this::favoriteFundInfos);
        endpoints.put("queryholdfundlist", this::holdFunds);
        endpoints.put("zjzhgzlb", this::followedPortfolios);
        endpoints.put("FUND_V644Z_RECOMMENDCOMP", this::recommendedPortfolios);
        endpoints.put("hasRobotHoldList", this::heldPortfolios);
        endpoints.put("MEMBER_V716Z_GETUSERDATA", this::userData);
        endpoints.put("MEMBER_V716Z_SAVEUSERDATA", this::saveUserData);
    }

    /** FundGzOpen: the data saved under dataType, none when nothing was saved. */
    private Reply userData(Call call) {
        if (routes.user(call) == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        JsonObject body = new JsonObject();
        body.addProperty("data", routes.settings.getOrDefault(call.get("hboneNo"), Map.of()).get(call.get("dataType")));
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply saveUserData(Call call) {
        if (routes.user(call) == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        routes.settings.computeIfAbsent(call.get("hboneNo"), k -> new ConcurrentHashMap<>()).put(call.get("dataType"), call.get("data"));
        JsonObject body = new JsonObject();
        body.addProperty("data", call.get("data"));
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** ZjzhModel: the user's saved portfolios with their last NAV day and that day's change in percent. */
    private Reply followedPortfolios(Call call) {
        if (routes.user(call) == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        List<JsonObject> mine = routes.savedComposites(call.get("hboneNo"));
        JsonArray list = new JsonArray();
        for (JsonObject saved : mine) {
            String day = "";
            BigDecimal change = BigDecimal.ZERO;
            for (JsonElement f : saved.getAsJsonArray("funds")) {
                JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", f.getAsJsonObject().get("code").getAsString());
                JsonArray nav = fund.getAsJsonArray("nav");
                JsonArray last = nav.get(nav.size() - 1).getAsJsonArray();
                BigDecimal before = new BigDecimal(nav.get(nav.size() - 2).getAsJsonArray().get(1).getAsString());
                change = change.add(new BigDecimal(last.get(1).getAsString()).divide(before, 8, RoundingMode.HALF_UP)
                        .subtract(BigDecimal.ONE).multiply(new BigDecimal(f.getAsJsonObject().get("percent").getAsString())));
                day = last.get(0).getAsString().compareTo(day) > 0 ? last.get(0).getAsString() : day;
            }
            JsonObject item = new JsonObject();
            item.addProperty("zhid", saved.get("cpid").getAsString());
            item.addProperty("zhmc", saved.get("definename").getAsString());
            item.addProperty("gz", "1");
            item.addProperty("jzrq", day);
            item.addProperty("hbdr", change.setScale(2, RoundingMode.HALF_UP).toPlainString());
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("dataList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** OptionalGroupChoiceEntity: each recommended group as the watch list offers it. */
    private Reply recommendedPortfolios(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("recommendGroups")) {
            JsonObject group = e.getAsJsonObject();
            int holders = 0;
            for (JsonElement h : routes.data.getAsJsonArray("groupHoldings")) {
                if (h.getAsJsonObject().get("productCode").getAsString().equals(group.get("zhdm").getAsString())) {
                    holders++;
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("name", group.get("zhmc").getAsString());
            item.addProperty("recommendReason", group.get("fxdj").getAsString() + "|" + group.get("qgje").getAsString() + "元起投");
            item.addProperty("investCount", String.valueOf(holders));
            item.addProperty("urlLink", Routes.groupPage(group.get("zhdm").getAsString()));
            item.addProperty("protocolType", "5");
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("dataList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** HasRobotHoldEntity: the protocol types of the user's group holdings and the saved portfolios held. */
    private Reply heldPortfolios(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonArray holds = new JsonArray();
        JsonArray saved = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("groupHoldings")) {
            JsonObject g = e.getAsJsonObject();
            if (!g.get("hboneNo").getAsString().equals(call.get("hboneNo"))) {
                continue;
            }
            String code = g.get("productCode").getAsString();
            boolean recommended = Routes.find(routes.data.getAsJsonArray("recommendGroups"), "zhdm", code) != null;
            JsonObject hold = new JsonObject();
            hold.addProperty("protocolType", recommended ? "5" : "6");
            hold.addProperty("hasBalance", "1");
            holds.add(hold);
            if (Routes.find(routes.data.getAsJsonArray("userComposites"), "cpid", code) != null) {
                JsonObject c = new JsonObject();
                c.addProperty("cpId", code);
                saved.add(c);
            }
        }
        JsonObject body = new JsonObject();
        body.add("holdList", holds);
        body.add("alreadyPortfolioList", saved);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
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
            JsonObject bands = routes.data.getAsJsonObject("dtScores").getAsJsonObject(fund.get("code").getAsString());
            boolean dthj = bands != null && Double.parseDouble(WatchRoutes.scoreOf(fund, bands).get("score").getAsString()) >= 4;
            item.addProperty("dthj", dthj ? "1" : "0");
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
