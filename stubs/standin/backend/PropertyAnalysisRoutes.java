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
 * FragAccumulatedIncome's figures (hboneNo, rangeType: "1" one month, "2" three months, "3" a year back from the last
 * NAV day, "4" the year rangeValue): the positions' incomes on each NAV day of the range with the running sum
 * (dailyAccumuProfit, a plain list of DailyAccBean), the range's income by kind (rangeAccumuProfit: public funds and
 * portfolios, money funds as the piggy bank, none of 活期+ or 定期, and their total), and the overview
 * (holdsummary645asset: holdsummaryasset's, with the whole value, the day's income and the private funds held).
 * FragSellConfirm's trades on the way (onwaytradelist: the user's tradeRecords still being confirmed, status "3",
 * the user found by hboneNo or by custNo, which SellConfirmPresenter sends under that name; unConfirmReocrds).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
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
        endpoints.put("dailyAccumuProfit", this::rangeDailyIncomes);
        endpoints.put("rangeAccumuProfit", this::rangeIncome);
        endpoints.put("holdsummary645asset", this::holdSummary645);
        endpoints.put("onwaytradelist", this::onWayTrades);
    }

    /** The first day of the asked range (yyyyMMdd), counted back from the last NAV day. */
    private static String rangeStart(Call call, String last) {
        LocalDate end = LocalDate.parse(last, DateTimeFormatter.BASIC_ISO_DATE);
        switch (call.get("rangeType")) {
            case "2":
                return end.minusMonths(3).format(DateTimeFormatter.BASIC_ISO_DATE);
            case "3":
                return end.minusYears(1).format(DateTimeFormatter.BASIC_ISO_DATE);
            case "4":
                return call.get("rangeValue") + "0101";
            default:
                return end.minusMonths(1).format(DateTimeFormatter.BASIC_ISO_DATE);
        }
    }

    /** Whether the day (yyyyMMdd) lies in the asked range. */
    private static boolean inRange(Call call, String day, String last) {
        return day.compareTo(rangeStart(call, last)) > 0
                && (!"4".equals(call.get("rangeType")) || day.startsWith(call.get("rangeValue")));
    }

    private static String lastDay(List<TradeRoutes.Position> held) {
        String last = "";
        for (TradeRoutes.Position p : held) {
            last = p.lastDay().compareTo(last) > 0 ? p.lastDay() : last;
        }
        return last;
    }

    /** DailyAccBean rows: all positions' income on each day of the range, and the sum up to that day. */
    private Reply rangeDailyIncomes(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        List<TradeRoutes.Position> held = trade.positions(user);
        String last = lastDay(held);
        Map<String, BigDecimal> days = new java.util.TreeMap<>();
        for (TradeRoutes.Position p : held) {
            for (String[] d : p.dailyIncomes()) {
                if (inRange(call, d[0], last)) {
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
        return Reply.trade(call, Reply.OK, Reply.OK, null, list);
    }

    /** RangeAccBean: the range's income of the public funds and portfolios, of the piggy bank, and in all. */
    private Reply rangeIncome(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        List<TradeRoutes.Position> held = trade.positions(user);
        String last = lastDay(held);
        BigDecimal funds = BigDecimal.ZERO;
        BigDecimal piggy = BigDecimal.ZERO;
        for (TradeRoutes.Position p : held) {
            for (String[] d : p.dailyIncomes()) {
                if (!inRange(call, d[0], last)) {
                    continue;
                }
                if ("2".equals(p.kind)) {
                    piggy = piggy.add(new BigDecimal(d[1]));
                } else {
                    funds = funds.add(new BigDecimal(d[1]));
                }
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("pubFund", money(funds));
        body.addProperty("piggy", money(piggy));
        body.addProperty("insur", "0.00");
        body.addProperty("fixed", "0.00");
        body.addProperty("total", money(funds.add(piggy)));
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** HoldAssetInfo: the overview of holdsummaryasset, the whole value and day's income, the private funds held. */
    private Reply holdSummary645(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonObject body = summary(user);
        BigDecimal funds = body.get("fundAssetAmt").getAsBigDecimal();
        BigDecimal piggy = body.get("balanceAmt").getAsBigDecimal();
        body.addProperty("allTotalAmt", money(funds.add(piggy)));
        body.addProperty("totalDayProfit", money(body.get("totalProfit").getAsBigDecimal()
                .add(body.get("yesterdayIncome").getAsBigDecimal())));
        body.add("totalDayProfitDate", body.get("totalProfitDate"));
        body.addProperty("simuFundCount", String.valueOf(user.has("simuHoldings") ? user.getAsJsonArray("simuHoldings").size() : 0));
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** OnWayTradeFunds: the user's trades not yet confirmed (status "3"), newest first. */
    private Reply onWayTrades(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            user = Routes.find(routes.data.getAsJsonArray("users"), "custNo", call.get("hboneNo"));
        }
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("tradeRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("hboneNo").getAsString().equals(user.get("hboneNo").getAsString()) && "3".equals(r.get("status").getAsString())) {
                records.add(r);
            }
        }
        records.sort((a, b) -> b.get("appDt").getAsString().compareTo(a.get("appDt").getAsString()));
        JsonArray list = new JsonArray();
        for (JsonObject r : records) {
            String code = r.get("fundCode").getAsString();
            JsonObject fund = trade.fund(code);
            JsonObject plan = r.has("acctPlanNo")
                    ? Routes.find(routes.data.getAsJsonArray("fixedPlans"), "acctPlanNo", r.get("acctPlanNo").getAsString()) : null;
            String name = fund != null ? fund.get("name").getAsString() : plan != null ? plan.get("fundAttr").getAsString() : code;
            String day = r.get("appDt").getAsString();
            JsonObject o = new JsonObject();
            o.addProperty("fundCode", code);
            o.addProperty("productName", name);
            o.addProperty("fundAttr", name);
            o.add("busiType", r.get("busiCode"));
            o.addProperty("appDtm", day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6));
            o.add("tradeAmt", r.get("amount"));
            if ("024".equals(r.get("busiCode").getAsString()) && r.has("vol")) {
                o.add("appVol", r.get("vol"));
            }
            list.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("unConfirmReocrds", list);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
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
        return Reply.trade(call, Reply.OK, Reply.OK, null, summary(user));
    }

    /** The public funds' and portfolios' value, count and last day's income; the money funds' as the piggy bank. */
    private JsonObject summary(JsonObject user) {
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
        return body;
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
