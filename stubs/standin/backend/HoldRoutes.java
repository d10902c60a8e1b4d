/*
 * The stand-in backend's public-fund holding list (stands for the trade server's paged holding query
 * query/holdfundpagelist.htm, trade envelope, GmHold): the user's holdings of data.json other than money-market funds
 * (those are the cash balance, as AssetRoutes counts them), pageNo/pageSize at a time, each valued at its fund's
 * latest NAV (totalAmt), with the day's income from the NAV before (dayIncome, dayIncomeRate) and that NAV and its
 * day, and its holding income (currentIncome) as the portfolio list counts it (TradeRoutes.Position: value less the
 * purchase cost where data.json keeps one, else the sum of its daily incomes); the totals are over all such holdings.
 * The holding shares of one fund (query/querybalvoldetail.htm, FundVolResponse): one ordinary protocol whose rows
 * are the user's holdings of that fund by bank card (the card's bank and last four digits), all shares available and
 * sellable. An unknown user gets C1001.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

final class HoldRoutes {

    private final Routes routes;
    private final TradeRoutes trade;

    HoldRoutes(Routes routes) {
        this.routes = routes;
        this.trade = new TradeRoutes(routes);
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("holdfundpagelist", this::holdFundPage);
        endpoints.put("querybalvoldetail", this::balanceVolDetail);
        endpoints.put("holdzhdetail", this::groupHoldDetail);
    }

    private Reply holdFundPage(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        int pageNo = Math.max(1, number(call.get("pageNo"), 1));
        int pageSize = Math.max(1, number(call.get("pageSize"), 20));
        JsonArray all = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal dayIncome = BigDecimal.ZERO;
        String day = "";
        for (TradeRoutes.Position p : trade.positions(user)) {
            if (!"0".equals(p.kind)) {
                continue;
            }
            JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", p.code);
            JsonArray nav = fund.getAsJsonArray("nav");
            JsonArray lastRow = nav.get(nav.size() - 1).getAsJsonArray();
            BigDecimal shares = p.shares.get(p.code);
            BigDecimal last = new BigDecimal(lastRow.get(1).getAsString());
            BigDecimal before = new BigDecimal(nav.get(nav.size() - 2).getAsJsonArray().get(1).getAsString());
            BigDecimal value = shares.multiply(last);
            BigDecimal income = shares.multiply(last.subtract(before));
            String navDay = lastRow.get(0).getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("fundCode", fund.get("code").getAsString());
            item.addProperty("fundAbbr", fund.get("name").getAsString());
            item.addProperty("totalAmt", money(value));
            item.addProperty("balanceVol", money(shares));
            item.addProperty("availVol", money(shares));
            item.addProperty("dayIncome", money(income));
            item.addProperty("dayIncomeRate", last.divide(before, 8, RoundingMode.HALF_UP).subtract(BigDecimal.ONE)
                    .multiply(BigDecimal.valueOf(100)).setScale(2, RoundingMode.HALF_UP).toPlainString());
            item.addProperty("dayIncomeDate", navDay);
            item.addProperty("currentIncome", money(p.totalIncome()));
            item.addProperty("currentNav", last.toPlainString());
            item.addProperty("fundNavDt", navDay);
            item.addProperty("unConfirmBuyAmt", money(BigDecimal.ZERO));
            all.add(item);
            total = total.add(value);
            dayIncome = dayIncome.add(income);
            day = navDay.compareTo(day) > 0 ? navDay : day;
        }
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
            page.add(all.get(i));
        }
        JsonObject body = new JsonObject();
        body.addProperty("totalAmt", money(total));
        body.addProperty("dayIncome", money(dayIncome));
        body.addProperty("dayIncomeDate", day);
        body.addProperty("totalCount", String.valueOf(all.size()));
        body.add("fundHoldList", page);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private Reply balanceVolDetail(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        String code = call.get("fundCode");
        JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", code);
        JsonArray rows = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : user.getAsJsonArray("holdings")) {
            JsonObject h = e.getAsJsonObject();
            if (fund == null || !code.equals(h.get("fundCode").getAsString())) {
                continue;
            }
            JsonObject card = Routes.find(user.getAsJsonArray("cards"), "cardId", h.get("cardId").getAsString());
            String acct = card == null ? "" : card.get("bankAcct").getAsString();
            BigDecimal shares = new BigDecimal(h.get("shares").getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("fundCode", code);
            row.addProperty("fundName", fund.get("name").getAsString());
            row.addProperty("protocolNo", "P-" + code);
            row.addProperty("bankCode", card == null ? "" : card.get("bankCode").getAsString());
            row.addProperty("bankName", card == null ? "" : card.get("bankName").getAsString());
            row.addProperty("bankAcct", acct.length() > 4 ? acct.substring(acct.length() - 4) : acct);
            row.addProperty("availVol", money(shares));
            row.addProperty("balanceVol", money(shares));
            row.addProperty("canRedeemFlag", "1");
            rows.add(row);
            total = total.add(shares);
        }
        JsonArray protocols = new JsonArray();
        if (rows.size() > 0) {
            JsonObject protocol = new JsonObject();
            protocol.addProperty("protocolNo", "P-" + code);
            protocol.addProperty("protocolType", "1");
            protocol.addProperty("protocalTypeDemo", "普通持仓");
            protocol.addProperty("totalAvailVol", money(total));
            protocol.add("balVolDetailList", rows);
            protocols.add(protocol);
        }
        JsonObject body = new JsonObject();
        body.addProperty("fundTxAcctNo", "T-" + user.get("hboneNo").getAsString());
        body.add("balVolList", protocols);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /**
     * A combination's holding detail (robot/holdzhdetail.htm, HoldZhDetailModel): the user's combination named by
     * productCode, protocolNo or cpId (data.json groupHoldings), each fund valued at its latest NAV, with its cost,
     * current income, latest day's income and share of the whole; the totals are over its funds, its latest and
     * accumulated income as the portfolio list counts them (TradeRoutes.Position); its plan (zhSchduleModel: the user's
     * schedulePlans of planType "7" naming the combination, with its state and its cycle and amount as the row shows
     * them); the funds sold out of it (its pastFunds, each with what it earned) and their total. An unknown combination
     * has no funds.
     */
    private Reply groupHoldDetail(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonObject group = null;
        for (JsonElement e : routes.data.getAsJsonArray("groupHoldings")) {
            JsonObject g = e.getAsJsonObject();
            String product = g.get("productCode").getAsString();
            String protocol = g.get("protocolNo").getAsString();
            if (g.get("hboneNo").getAsString().equals(user.get("hboneNo").getAsString())
                    && (product.equals(call.get("productCode")) || protocol.equals(call.get("protocolNo"))
                    || product.equals(call.get("cpId")))) {
                group = g;
            }
        }
        TradeRoutes.Position held = null;
        for (TradeRoutes.Position p : trade.positions(user)) {
            if (group != null && p.protocolNo.equals(group.get("protocolNo").getAsString())) {
                held = p;
            }
        }
        JsonArray rows = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal cost = BigDecimal.ZERO;
        String day = "";
        if (group != null) {
            for (JsonElement e : group.getAsJsonArray("funds")) {
                JsonObject h = e.getAsJsonObject();
                JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", h.get("fundCode").getAsString());
                JsonArray nav = fund.getAsJsonArray("nav");
                JsonArray lastRow = nav.get(nav.size() - 1).getAsJsonArray();
                BigDecimal shares = new BigDecimal(h.get("shares").getAsString());
                BigDecimal value = shares.multiply(new BigDecimal(lastRow.get(1).getAsString()));
                BigDecimal fundCost = new BigDecimal(h.get("cost").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("fundCode", fund.get("code").getAsString());
                row.addProperty("fundName", fund.get("name").getAsString());
                row.addProperty("availVol", money(shares));
                row.addProperty("availAmt", money(value));
                row.addProperty("balanceCost", money(fundCost));
                row.addProperty("currentIncome", money(value.subtract(fundCost)));
                row.addProperty("accumIncome", row.get("currentIncome").getAsString());
                row.addProperty("latestIncome", money(trade.single(held, fund.get("code").getAsString()).dayIncome()));
                row.addProperty("publishDt", lastRow.get(0).getAsString());
                rows.add(row);
                total = total.add(value);
                cost = cost.add(fundCost);
                day = lastRow.get(0).getAsString();
            }
            for (JsonElement e : rows) {
                JsonObject row = e.getAsJsonObject();
                BigDecimal ratio = new BigDecimal(row.get("availAmt").getAsString()).multiply(new BigDecimal(100))
                        .divide(total, 2, RoundingMode.HALF_UP);
                row.addProperty("amtRatio", ratio.toPlainString());
            }
        }
        JsonObject body = new JsonObject();
        if (group != null) {
            body.addProperty("productCode", group.get("productCode").getAsString());
            body.addProperty("protocolNo", group.get("protocolNo").getAsString());
            body.addProperty("latestIncome", money(held.dayIncome()));
            body.addProperty("accumTotalIncome", money(held.totalIncome()));
            JsonArray past = new JsonArray();
            BigDecimal pastIncome = BigDecimal.ZERO;
            for (JsonElement e : group.has("pastFunds") ? group.getAsJsonArray("pastFunds") : new JsonArray()) {
                JsonObject h = e.getAsJsonObject();
                BigDecimal income = new BigDecimal(h.get("income").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("fundCode", h.get("fundCode").getAsString());
                row.addProperty("fundName", Routes.find(routes.data.getAsJsonArray("funds"), "code", h.get("fundCode").getAsString()).get("name").getAsString());
                row.addProperty("accumIncome", money(income));
                past.add(row);
                pastIncome = pastIncome.add(income);
            }
            body.add("hisFundHoldList", past);
            body.addProperty("hisAccumTotalIncome", money(pastIncome));
            for (JsonElement e : routes.data.getAsJsonArray("schedulePlans")) {
                JsonObject plan = e.getAsJsonObject();
                if (plan.get("hboneNo").getAsString().equals(user.get("hboneNo").getAsString())
                        && "7".equals(plan.get("planType").getAsString()) && plan.has("productCode")
                        && plan.get("productCode").getAsString().equals(group.get("productCode").getAsString())) {
                    JsonObject sche = Routes.pick(plan, "planId", "scheStatus", "protocolNo");
                    String time = plan.get("planTime").getAsString();
                    sche.addProperty("schdeuleDesc", ("1".equals(plan.get("planCycle").getAsString()) ? time
                            : "每月" + Integer.parseInt(time) + "日") + "定投" + money(new BigDecimal(plan.get("planMoney").getAsString())) + "元");
                    body.add("zhSchduleModel", sche);
                }
            }
        }
        body.addProperty("totalAmt", money(total));
        body.addProperty("balanceTotalCost", money(cost));
        body.addProperty("currentTotalIncome", money(total.subtract(cost)));
        body.addProperty("latestIncomeDt", day);
        body.add("custBalanceList", rows);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private static int number(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
