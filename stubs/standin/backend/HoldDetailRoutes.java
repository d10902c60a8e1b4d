/*
 * The stand-in backend's holding page of one public fund (stands for the trade server's holding detail
 * query/protocolvollist.htm, next fixed-investment date trade/querynextschedate.htm, quick-sell check
 * trade/isopenfastrede.htm and fee display query/queryfundrateshow.htm, trade envelope): the user's holding of
 * fundCode valued at the fund's latest NAV, with the day's income from the NAV before, its shares all available in
 * one protocol, dividends reinvested; where data.json keeps the holding's purchase cost ("cost"), that cost, the cost
 * of a share and the income while held (its value less its cost, also the income since first bought, as nothing of
 * it was sold), with its rate and day. A
 * fund the user does not hold gets C2001. The next date is that of the user's fixed-investment plan of the fund
 * (data.json fixedPlans), if any. Quick sell is open to no fund. Fees: a money-market fund cannot be bought by plan;
 * the least first purchase (minAppAmt) and the first buy tier's list rate (originalRate, a fraction) of the fund's
 * kind in data.json archiveTradeRules ("default" for a kind it lacks), its card rate over that rate as the discount,
 * and no fee at all (isFree "1") where the list rate is 0.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

final class HoldDetailRoutes {

    private final Routes routes;

    HoldDetailRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("protocolvollist", this::holdDetail);
        endpoints.put("querynextschedate", this::nextSchedule);
        endpoints.put("isopenfastrede", this::quickSellOpen);
        endpoints.put("queryfundrateshow", this::fundRate);
    }

    /** TradeHoldNewItem of the user's holding of fundCode. */
    private Reply holdDetail(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        String code = call.get("fundCode");
        JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", code);
        BigDecimal shares = BigDecimal.ZERO;
        BigDecimal cost = null;
        for (JsonElement e : user.getAsJsonArray("holdings")) {
            JsonObject h = e.getAsJsonObject();
            if (code.equals(h.get("fundCode").getAsString())) {
                shares = shares.add(new BigDecimal(h.get("shares").getAsString()));
                if (h.has("cost")) {
                    cost = (cost == null ? BigDecimal.ZERO : cost).add(new BigDecimal(h.get("cost").getAsString()));
                }
            }
        }
        if (fund == null || shares.signum() == 0) {
            return Reply.trade(call, Reply.OK, "C2001", "没有该基金的持仓", null);
        }
        JsonArray nav = fund.getAsJsonArray("nav");
        JsonArray lastRow = nav.get(nav.size() - 1).getAsJsonArray();
        BigDecimal last = new BigDecimal(lastRow.get(1).getAsString());
        BigDecimal before = new BigDecimal(nav.get(nav.size() - 2).getAsJsonArray().get(1).getAsString());
        boolean money = "hb".equals(fund.get("type").getAsString());
        JsonObject item = new JsonObject();
        item.addProperty("fundCode", code);
        item.addProperty("fundAbbr", fund.get("name").getAsString());
        item.addProperty("fundType", classCode(fund.get("type").getAsString()));
        item.addProperty("fundOpenMode", "0");
        item.addProperty("fundStat", "3");
        item.addProperty("divMode", "0");
        item.addProperty("allowModifyDivMode", "1");
        item.addProperty("signFlag", "0");
        item.addProperty("isNavType", money ? "0" : "1");
        item.addProperty("isLiCaiFund", "0");
        item.addProperty("supportReserve", "0");
        item.addProperty("currentNav", last.toPlainString());
        item.addProperty("fundNavDt", lastRow.get(0).getAsString());
        item.addProperty("totalAmt", money(shares.multiply(last)));
        item.addProperty("dayIncome", money(shares.multiply(last.subtract(before))));
        item.addProperty("dayIncomeRate", last.divide(before, 8, RoundingMode.HALF_UP).subtract(BigDecimal.ONE)
                .setScale(6, RoundingMode.HALF_UP).toPlainString());
        item.addProperty("dayIncomeDate", lastRow.get(0).getAsString());
        item.addProperty("isCalcingDayIncome", "0");
        item.addProperty("balanceVol", money(shares));
        item.addProperty("availVol", money(shares));
        item.addProperty("unconfirmVol", money(BigDecimal.ZERO));
        item.addProperty("unConfirmBuyAmt", money(BigDecimal.ZERO));
        if (cost != null) {
            BigDecimal income = shares.multiply(last).subtract(cost);
            item.addProperty("balanceCost", money(cost));
            item.addProperty("unitCost", cost.divide(shares, 4, RoundingMode.HALF_UP).toPlainString());
            item.addProperty("currentIncome", money(income));
            item.addProperty("currentIncomeRate", cost.signum() == 0 ? "0" : income.divide(cost, 6, RoundingMode.HALF_UP).toPlainString());
            item.addProperty("currentIncomeDate", lastRow.get(0).getAsString());
            item.addProperty("totalIncome", money(income));
        }
        JsonObject protocol = new JsonObject();
        protocol.addProperty("fundTxAcctNo", "T-" + user.get("hboneNo").getAsString());
        protocol.addProperty("protocalNo", "P-" + code);
        protocol.addProperty("fundShareClass", code);
        protocol.addProperty("balanceVol", money(shares));
        protocol.addProperty("availVol", money(shares));
        protocol.addProperty("protocalType", "1");
        protocol.addProperty("protocalTypeDemo", "普通持仓");
        JsonArray protocols = new JsonArray();
        protocols.add(protocol);
        item.add("protocolList", protocols);
        return Reply.trade(call, Reply.OK, Reply.OK, null, item);
    }

    /** NextScheduleInFundHoldDetail: isSchePlan "1" with the next debit date when the user has a plan of fundCode. */
    private Reply nextSchedule(Call call) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("isSchePlan", "0");
        for (JsonElement e : routes.data.getAsJsonArray("fixedPlans")) {
            JsonObject plan = e.getAsJsonObject();
            if (call.get("hboneNo").equals(plan.get("hboneNo").getAsString())
                    && call.get("fundCode").equals(plan.get("fundCode").getAsString())) {
                body.addProperty("isSchePlan", "1");
                if (plan.has("nextAppDt")) {
                    String next = plan.get("nextAppDt").getAsString();
                    body.addProperty("nextScheMemo", "下次扣款日 " + next.substring(0, 4) + "-" + next.substring(4, 6) + "-"
                            + next.substring(6));
                }
                break;
            }
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** QuickSellOpenInfo: the fund is on no quick-sell white list. */
    private Reply quickSellOpen(Call call) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("fundWhiteOpenflag", "0");
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** FundRate of the first of fundCodes: bought and sold; by plan unless a money-market fund. */
    private Reply fundRate(Call call) throws Exception {
        String code = call.get("fundCodes").split(",")[0];
        JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", code);
        if (fund == null) {
            return Reply.trade(call, Reply.OK, "C2002", "基金不存在", null);
        }
        boolean money = "hb".equals(fund.get("type").getAsString());
        JsonObject body = new JsonObject();
        body.addProperty("allowSg", "1");
        body.addProperty("allowSh", "1");
        body.addProperty("allowDt", money ? "0" : "1");
        body.addProperty("canCreateSPPlan", "0");
        body.addProperty("fundStat", "0");
        JsonObject rules = routes.data.getAsJsonObject("archiveTradeRules");
        JsonObject rule = rules.has(fund.get("type").getAsString())
                ? rules.getAsJsonObject(fund.get("type").getAsString()) : rules.getAsJsonObject("default");
        JsonArray tier = rule.getAsJsonArray("buy").get(0).getAsJsonArray();
        BigDecimal list = new BigDecimal(tier.get(1).getAsString().replace("%", "")).movePointLeft(2);
        BigDecimal paid = new BigDecimal(tier.get(2).getAsString().replace("%", "")).movePointLeft(2);
        body.addProperty("minAppAmt", rule.get("minAmt").getAsString());
        body.addProperty("originalRate", list.stripTrailingZeros().toPlainString());
        if (list.signum() == 0) {
            body.addProperty("isFree", "1");
        } else {
            body.addProperty("discount", paid.divide(list, 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** The fund class code (FundClassTypes) of data.json's type. */
    private static String classCode(String type) {
        switch (type) {
            case "gp": return "1";
            case "hh": return "2";
            case "zq": return "3";
            case "hb": return "4";
            case "zs": return "5";
            default: return "0";
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
