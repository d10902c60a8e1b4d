/*
 * Stand-in endpoints of the older property pages (stands for the fund data and trade servers' logic): the analysis
 * of the user's holdings that FragPropertyAnalysis asks for (FUND_ASSETCOMP, FundDataRequests.queryAnalysis), the
 * holdings' composite computed as FUND_DYNACOMP computes an uploaded group (ccmx: the held codes and amounts); and
 * the public funds' income since bought that FragGmIncomList lists (latestaccinfo, FundDataApi.queryLatestAccInfo),
 * from the user's positions as the trade endpoints value them; and FragProperty's overview (holdsummaryasset,
 * FundTradeApi.requestHoldSummaryAsset): the public funds' and portfolios' value, count and last day's income, the
 * piggy bank's (money funds') balance and its last day's income. A held fund's income day by day
 * (FUND_INTERVALDAYINCOME, FragFundDayIncomeList: hboneNo, fundCode): each NAV day's change of the user's holding of it
 * (dayIncome) and the income up to that day (profit).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

final class PropertyAnalysisRoutes {

    private final Routes routes;
    private final TradeRoutes trade;

    PropertyAnalysisRoutes(Routes routes) {
        this.routes = routes;
        this.trade = new TradeRoutes(routes);
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("FUND_ASSETCOMP", call -> {
            call.params.put("zhmx", call.get("ccmx"));
            call.params.remove("zhid");
            return endpoints.get("FUND_DYNACOMP").answer(call);
        });
        endpoints.put("latestaccinfo", this::latestAccInfo);
        endpoints.put("holdsummaryasset", this::holdSummary);
        endpoints.put("FUND_INTERVALDAYINCOME", this::dayIncomes);
    }

    /** DayIncomeInfo (plain JSON, as the app parses it): the days' incomes of the user's positions in the fund. */
    private Reply dayIncomes(Call call) {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.status(400, "用户不存在");
        }
        Map<String, BigDecimal> days = new java.util.TreeMap<>();
        for (TradeRoutes.Position p : trade.positions(user)) {
            if (call.get("fundCode").equals(p.code)) {
                for (String[] d : p.dailyIncomes()) {
                    days.merge(d[0], new BigDecimal(d[1]), BigDecimal::add);
                }
            }
        }
        JsonArray list = new JsonArray();
        BigDecimal profit = BigDecimal.ZERO;
        for (Map.Entry<String, BigDecimal> d : days.entrySet()) {
            profit = profit.add(d.getValue());
            JsonObject o = new JsonObject();
            o.addProperty("date", d.getKey());
            o.addProperty("dayIncome", money(d.getValue()));
            o.addProperty("profit", money(profit));
            list.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("intervalDayIncomeList", list);
        return Reply.json(body);
    }

    private Reply holdSummary(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        BigDecimal funds = BigDecimal.ZERO;
        BigDecimal fundIncome = BigDecimal.ZERO;
        BigDecimal piggy = BigDecimal.ZERO;
        BigDecimal piggyIncome = BigDecimal.ZERO;
        java.util.Set<String> codes = new java.util.LinkedHashSet<>();
        String day = "";
        for (TradeRoutes.Position p : trade.positions(user)) {
            BigDecimal value = p.value(p.lastDay());
            if ("2".equals(p.kind)) {
                piggy = piggy.add(value);
                piggyIncome = piggyIncome.add(p.dayIncome());
            } else {
                funds = funds.add(value);
                fundIncome = fundIncome.add(p.dayIncome());
                codes.addAll(p.shares.keySet());
            }
            day = p.lastDay().compareTo(day) > 0 ? p.lastDay() : day;
        }
        JsonObject body = new JsonObject();
        body.addProperty("totalAmt", money(funds));
        body.addProperty("fundAssetAmt", money(funds));
        body.addProperty("fundNum", String.valueOf(codes.size()));
        body.addProperty("notUpdateNavNum", "0");
        body.addProperty("isCalculation", "0");
        body.addProperty("totalProfit", money(fundIncome));
        body.addProperty("totalProfitDate", day);
        body.addProperty("balanceAmt", money(piggy));
        body.addProperty("yesterdayIncome", money(piggyIncome));
        body.addProperty("navDt", day);
        body.addProperty("hqPlusTotalAmt", "0.00");
        body.addProperty("regularAmt", "0.00");
        body.addProperty("simuFundCount", "0");
        body.addProperty("simuFundAssetAmt", "0.00");
        body.addProperty("unconfirmAmt", "0.00");
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Each public fund the user holds or held (kind 0) with its income since bought, and their total. */
    private Reply latestAccInfo(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonArray list = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        String toDate = "";
        for (TradeRoutes.Position p : trade.positions(user)) {
            if (!"0".equals(p.kind)) {
                continue;
            }
            String day = p.lastDay();
            JsonObject o = new JsonObject();
            o.addProperty("code", p.code);
            o.addProperty("codeName", p.name);
            o.addProperty("codeType", p.kind);
            o.addProperty("toDate", day);
            o.addProperty("accumTotalIncome", money(p.totalIncome()));
            o.addProperty("haveBalance", p.value(day).signum() > 0 ? "1" : "0");
            list.add(o);
            total = total.add(p.totalIncome());
            toDate = day.compareTo(toDate) > 0 ? day : toDate;
        }
        JsonObject body = new JsonObject();
        body.add("assetList", list);
        body.addProperty("toDate", toDate);
        body.addProperty("totalSum", money(total));
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }
}
