/*
 * The stand-in backend's asset summary for the mine tab (stands for the trade servers' holding queries, trade envelope):
 * the holdings summary (query/holdsummary716asset.htm, MyAsset), the day of the latest income
 * (query/querylatestincomeupdatetime.htm), the count of payments still to arrive (query/queryarrivalcalendarcount.htm)
 * and the member's basics (ship/queryMemberBasicInfo.htm: level by total assets, beans, coupons, invitees, medals).
 * Each holding is valued at its fund's latest NAV of data.json, its day's income from the NAV before; money-market
 * funds make the cash balance (huoqiModel), the others the public-fund total (fundModel); a user who holds private
 * products (simuHoldings) also gets their count and value at each product's latest NAV (simuModel). An unknown user
 * gets C1001.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

final class AssetRoutes {

    private final Routes routes;

    AssetRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("holdsummary716asset", this::holdSummary);
        endpoints.put("querylatestincomeupdatetime", this::latestIncomeDay);
        endpoints.put("queryarrivalcalendarcount", this::arrivals);
        endpoints.put("queryMemberBasicInfo", this::memberBasics);
    }

    /** The total, the cash balance (money-market funds) and the public funds, each with its day's income and date. */
    private Reply holdSummary(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        BigDecimal[] t = totals(user);
        BigDecimal cash = t[0];
        BigDecimal cashIncome = t[1];
        BigDecimal funds = t[2];
        BigDecimal fundsIncome = t[3];
        String day = lastNavDay(user);
        JsonObject total = new JsonObject();
        total.addProperty("allTotalAmt", money(cash.add(funds)));
        total.addProperty("unconfirmAmtAll", money(BigDecimal.ZERO));
        total.addProperty("totalDayProfit", money(cashIncome.add(fundsIncome)));
        total.addProperty("totalDayProfitDate", day);
        JsonObject huoqi = new JsonObject();
        huoqi.addProperty("totalAmt", money(cash));
        huoqi.addProperty("avaliAmt", money(cash));
        huoqi.addProperty("yesterdayIncome", money(cashIncome));
        huoqi.addProperty("navDt", day);
        JsonObject gongmu = new JsonObject();
        gongmu.addProperty("totalAmt", money(funds));
        gongmu.addProperty("totalDayProfit", money(fundsIncome));
        gongmu.addProperty("totalDayProfitDate", day);
        gongmu.addProperty("fundUnConfirmedAmt", money(BigDecimal.ZERO));
        gongmu.addProperty("middleFundTotalFrznAmt", money(BigDecimal.ZERO));
        JsonObject body = new JsonObject();
        body.add("myAssetModel", total);
        body.add("huoqiModel", huoqi);
        body.add("fundModel", gongmu);
        if (user.has("simuHoldings") && user.getAsJsonArray("simuHoldings").size() > 0) {
            body.add("simuModel", simuModel(user.getAsJsonArray("simuHoldings")));
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** The private products held: their count and value at each product's latest NAV of data.json's simuProducts. */
    private JsonObject simuModel(JsonArray holdings) {
        BigDecimal value = BigDecimal.ZERO;
        for (JsonElement e : holdings) {
            JsonObject h = e.getAsJsonObject();
            JsonArray nav = Routes.find(routes.data.getAsJsonArray("simuProducts"), "code",
                    h.get("fundCode").getAsString()).getAsJsonArray("nav");
            value = value.add(new BigDecimal(h.get("shares").getAsString())
                    .multiply(new BigDecimal(nav.get(nav.size() - 1).getAsJsonArray().get(1).getAsString())));
        }
        JsonObject simu = new JsonObject();
        simu.addProperty("simuFundCount", String.valueOf(holdings.size()));
        simu.addProperty("simuFundAssetAmt", money(value));
        return simu;
    }

    /** The newest NAV day among the user's holdings (latestUpdateTime); empty for a user who holds nothing. */
    private Reply latestIncomeDay(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonObject body = new JsonObject();
        body.addProperty("latestUpdateTime", lastNavDay(user));
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** How many of the user's payments (arrivals) are still to come: those dated today or later. */
    private Reply arrivals(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        int count = 0;
        if (user.has("arrivals")) {
            for (JsonElement e : user.getAsJsonArray("arrivals")) {
                count += e.getAsJsonObject().get("date").getAsString().compareTo(Routes.today()) >= 0 ? 1 : 0;
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("arrivalCalendarCount", String.valueOf(count));
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /**
     * The member's basics (MemberBasicInfo): the highest level (memberLevels) whose minimum the total assets reach, the
     * beans of the tasks done, the coupons still valid today, the friends invited and the medals.
     */
    private Reply memberBasics(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        BigDecimal[] t = totals(user);
        BigDecimal total = t[0].add(t[2]);
        String level = "";
        for (JsonElement e : routes.data.getAsJsonArray("memberLevels")) {
            if (total.compareTo(e.getAsJsonObject().get("minAsset").getAsBigDecimal()) >= 0) {
                level = e.getAsJsonObject().get("levelNo").getAsString();
            }
        }
        int coupons = 0;
        if (user.has("coupons")) {
            for (JsonElement e : user.getAsJsonArray("coupons")) {
                coupons += Routes.inWindow(e.getAsJsonObject(), Routes.today()) ? 1 : 0;
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("levelNo", level);
        body.addProperty("haodou", String.valueOf(AccountRoutes.beans(routes.data, user)));
        body.addProperty("couponNumber", String.valueOf(coupons));
        body.addProperty("inviteNumber", String.valueOf(user.has("invitees") ? user.get("invitees").getAsInt() : 0));
        body.addProperty("medalNumber", String.valueOf(user.has("medals") ? user.getAsJsonArray("medals").size() : 0));
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /**
     * The user's holdings valued at their funds' latest NAV: {cash, its day's income, public funds, their day's
     * income}; money-market funds are the cash.
     */
    private BigDecimal[] totals(JsonObject user) {
        BigDecimal[] t = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        for (JsonElement e : user.getAsJsonArray("holdings")) {
            JsonObject h = e.getAsJsonObject();
            JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", h.get("fundCode").getAsString());
            JsonArray nav = fund.getAsJsonArray("nav");
            BigDecimal shares = new BigDecimal(h.get("shares").getAsString());
            BigDecimal last = new BigDecimal(nav.get(nav.size() - 1).getAsJsonArray().get(1).getAsString());
            BigDecimal before = new BigDecimal(nav.get(nav.size() - 2).getAsJsonArray().get(1).getAsString());
            BigDecimal value = shares.multiply(last);
            BigDecimal income = shares.multiply(last.subtract(before));
            int i = "hb".equals(fund.get("type").getAsString()) ? 0 : 2;
            t[i] = t[i].add(value);
            t[i + 1] = t[i + 1].add(income);
        }
        return t;
    }

    /** The newest NAV day (yyyyMMdd) among the funds the user holds; empty when nothing is held. */
    private String lastNavDay(JsonObject user) {
        String day = "";
        for (JsonElement e : user.getAsJsonArray("holdings")) {
            JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code",
                    e.getAsJsonObject().get("fundCode").getAsString());
            JsonArray nav = fund.getAsJsonArray("nav");
            String navDay = nav.get(nav.size() - 1).getAsJsonArray().get(0).getAsString();
            day = navDay.compareTo(day) > 0 ? navDay : day;
        }
        return day;
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
