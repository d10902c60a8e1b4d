/*
 * The stand-in backend's endpoints of the plan calculator, the piggy bank's home page and the all-modules page
 * (stands for the fund data server's calculator and home sections and the trade server's piggy queries):
 * - FUND_AIP_CALCULATORFUNDINFO (CalculatorFundInfo): the fund's code, name, set-up day (archiveFundInfo clrq) and its
 *   plan fee (archiveTradeRules, the fund's kind or "default": the first "plan" tier's list rate yfl and card rate zkfl).
 * - FUND_AIP_CALCULATORANDCHART (CalculatorChartInfo): a plan of `investment` yuan on day `day` of each month from
 *   firstMonth to lastMonth (yyyy-MM), fee rate `feeRate` (a fraction): each month buys at the first NAV on or after
 *   that day within the month. The fund's NAVs are those of each trade day (a weekday that is not a data.json holiday)
 *   from the start of firstMonth up to the day of the request: data.json's NAV on its days, the one before on a day it
 *   lacks, and before its first NAV that NAV taken back by the fund's average change per NAV day for every 21 trade
 *   days; netValueList is the fund's NAV in those months, aipList the days bought with the
 *   plan's value on that day; totalInvestment, bxh (the value at the last NAV), AIPRate (the plan's return, per cent)
 *   and bzRate (the fund's own change over the same NAVs, per cent). A fund with no NAV in the months answers empty lists.
 * - queryhuoqinext (CurrentPlanSummary): the user's running (scheStatus "1") save and draw plans of "schedulePlans":
 *   how many of each and the earliest next day of each.
 * - queryPiggyProperty (PiggyProperty): the user's money-market holdings at their last NAV (balance, all available),
 *   the piggy incomes of "piggyIncomes" as settled income, nothing unsettled, in transit or frozen.
 * - MAIN_V640Z_INDEXPAGEZSJJQB (HomeDataListEntity): the sections of data.json's "allModules", in data order.
 * An unknown user gets C1001 (trade), an unknown fund 1001 (normal).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class CalcRoutes {

    private final Routes routes;

    CalcRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("FUND_AIP_CALCULATORFUNDINFO", this::calculatorFund);
        endpoints.put("FUND_AIP_CALCULATORANDCHART", this::calculatorChart);
        endpoints.put("queryhuoqinext", this::planSummary);
        endpoints.put("queryPiggyProperty", this::piggyProperty);
        endpoints.put("MAIN_V640Z_INDEXPAGEZSJJQB", this::allModules);
    }

    private JsonObject fund(String code) {
        return Routes.find(routes.data.getAsJsonArray("funds"), "code", code);
    }

    private Reply calculatorFund(Call call) {
        JsonObject fund = fund(call.get("fundCode"));
        if (fund == null) {
            return Reply.normal("1001", "基金不存在", null);
        }
        JsonObject rules = routes.data.getAsJsonObject("archiveTradeRules");
        String kind = fund.get("type").getAsString();
        JsonObject rule = rules.has(kind) ? rules.getAsJsonObject(kind) : rules.getAsJsonObject("default");
        JsonArray tier = rule.getAsJsonArray("plan").get(0).getAsJsonArray();
        JsonObject info = routes.data.getAsJsonObject("archiveFundInfo");
        JsonObject body = new JsonObject();
        body.addProperty("jjdm", fund.get("code").getAsString());
        body.addProperty("jjjc", fund.get("name").getAsString());
        body.addProperty("clrq", info.has(fund.get("code").getAsString())
                ? info.getAsJsonObject(fund.get("code").getAsString()).get("clrq").getAsString() : "");
        body.addProperty("yfl", tier.get(1).getAsString());
        body.addProperty("zkfl", tier.get(2).getAsString());
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply calculatorChart(Call call) {
        JsonObject fund = fund(call.get("fundCode"));
        if (fund == null) {
            return Reply.normal("1001", "基金不存在", null);
        }
        BigDecimal amount;
        BigDecimal fee;
        int day;
        try {
            amount = new BigDecimal(call.get("investment").replace(",", ""));
            fee = new BigDecimal(call.get("feeRate"));
            day = Integer.parseInt(call.get("day"));
        } catch (NumberFormatException e) {
            return Reply.normal("1001", "参数错误", null);
        }
        String first = call.get("firstMonth").replace("-", "");
        String last = call.get("lastMonth").replace("-", "");
        JsonArray netValues = new JsonArray();
        JsonArray bought = new JsonArray();
        BigDecimal shares = BigDecimal.ZERO;
        BigDecimal invested = BigDecimal.ZERO;
        BigDecimal firstNav = null;
        BigDecimal lastNav = null;
        String boughtMonth = "";
        for (String[] e : navSeries(fund, first)) {
            String date = e[0];
            String month = date.substring(0, 6);
            if (month.compareTo(first) < 0 || month.compareTo(last) > 0) {
                continue;
            }
            BigDecimal nav = new BigDecimal(e[1]);
            firstNav = firstNav == null ? nav : firstNav;
            lastNav = nav;
            netValues.add(point(date, nav));
            if (!month.equals(boughtMonth) && Integer.parseInt(date.substring(6)) >= day) {
                boughtMonth = month;
                invested = invested.add(amount);
                shares = shares.add(amount.multiply(BigDecimal.ONE.subtract(fee)).divide(nav, 8, RoundingMode.HALF_UP));
                bought.add(point(date, shares.multiply(nav).setScale(2, RoundingMode.HALF_UP)));
            }
        }
        BigDecimal value = lastNav == null ? BigDecimal.ZERO : shares.multiply(lastNav).setScale(2, RoundingMode.HALF_UP);
        JsonObject body = new JsonObject();
        body.add("netValueList", netValues);
        body.add("aipList", bought);
        body.addProperty("totalInvestment", invested.setScale(2, RoundingMode.HALF_UP).toPlainString());
        body.addProperty("bxh", value.toPlainString());
        body.addProperty("AIPRate", invested.signum() == 0 ? "" : percent(value.subtract(invested), invested));
        body.addProperty("bzRate", firstNav == null ? "" : percent(lastNav.subtract(firstNav), firstNav));
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The fund's NAV (day, NAV) on each trade day from the first day of the month (yyyyMM) to the day of the request. */
    private List<String[]> navSeries(JsonObject fund, String month) {
        DateTimeFormatter format = DateTimeFormatter.BASIC_ISO_DATE;
        TreeMap<String, BigDecimal> given = new TreeMap<>();
        for (JsonElement e : fund.getAsJsonArray("nav")) {
            given.put(e.getAsJsonArray().get(0).getAsString(), new BigDecimal(e.getAsJsonArray().get(1).getAsString()));
        }
        TreeMap<String, BigDecimal> days = new TreeMap<>(given);
        LocalDate end = LocalDate.now();
        if (month.matches("\\d{6}")) {
            for (LocalDate d = LocalDate.parse(month + "01", format); !d.isAfter(end); d = d.plusDays(1)) {
                if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY
                        && !routes.data.getAsJsonArray("holidays").contains(new com.google.gson.JsonPrimitive(d.format(format)))) {
                    days.putIfAbsent(d.format(format), null);
                }
            }
        }
        BigDecimal first = given.firstEntry().getValue();
        double growth = given.size() < 2 ? 0 : Math.pow(given.lastEntry().getValue().doubleValue() / first.doubleValue(),
                1.0 / (given.size() - 1)) - 1;
        int before = days.headMap(given.firstKey()).size();
        List<String[]> out = new ArrayList<>();
        BigDecimal nav = null;
        for (Map.Entry<String, BigDecimal> day : days.entrySet()) {
            if (day.getValue() != null) {
                nav = day.getValue();
            } else if (nav == null) {
                nav = BigDecimal.valueOf(first.doubleValue() / Math.pow(1 + growth, (before - out.size()) / 21.0))
                        .setScale(4, RoundingMode.HALF_UP);
            }
            out.add(new String[]{day.getKey(), nav.toPlainString()});
            if (day.getValue() == null && day.getKey().compareTo(given.firstKey()) < 0) {
                nav = null;
            }
        }
        return out;
    }

    private static JsonObject point(String date, BigDecimal value) {
        JsonObject p = new JsonObject();
        p.addProperty("date", date);
        p.addProperty("netValue", value.toPlainString());
        return p;
    }

    private static String percent(BigDecimal part, BigDecimal whole) {
        return part.multiply(new BigDecimal(100)).divide(whole, 2, RoundingMode.HALF_UP).toPlainString();
    }

    private Reply planSummary(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        String hboneNo = user.get("hboneNo").getAsString();
        int[] count = new int[3];
        String[] next = {"", "", ""};
        for (JsonElement e : routes.data.getAsJsonArray("schedulePlans")) {
            JsonObject plan = e.getAsJsonObject();
            if (!hboneNo.equals(plan.get("hboneNo").getAsString()) || !"1".equals(plan.get("scheStatus").getAsString())) {
                continue;
            }
            int type = "2".equals(plan.get("planType").getAsString()) ? 2 : 1;
            count[type]++;
            String day = plan.has("scheNextDate") ? plan.get("scheNextDate").getAsString() : "";
            if (!day.isEmpty() && (next[type].isEmpty() || day.compareTo(next[type]) < 0)) {
                next[type] = day;
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("huoqiPurNum", String.valueOf(count[1]));
        body.addProperty("huoqiPurNextDate", next[1]);
        body.addProperty("huoqiRedNum", String.valueOf(count[2]));
        body.addProperty("huoqiRedNextDate", next[2]);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private Reply piggyProperty(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        BigDecimal balance = BigDecimal.ZERO;
        for (JsonElement e : user.getAsJsonArray("holdings")) {
            JsonObject h = e.getAsJsonObject();
            JsonObject fund = fund(h.get("fundCode").getAsString());
            if (fund != null && "hb".equals(fund.get("type").getAsString())) {
                JsonArray nav = fund.getAsJsonArray("nav");
                BigDecimal last = new BigDecimal(nav.get(nav.size() - 1).getAsJsonArray().get(1).getAsString());
                balance = balance.add(new BigDecimal(h.get("shares").getAsString()).multiply(last));
            }
        }
        BigDecimal income = BigDecimal.ZERO;
        String hboneNo = user.get("hboneNo").getAsString();
        for (JsonElement e : routes.data.getAsJsonArray("piggyIncomes")) {
            JsonObject item = e.getAsJsonObject();
            if (hboneNo.equals(item.get("hboneNo").getAsString())) {
                income = income.add(new BigDecimal(item.get("income").getAsString()));
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("balanceAmt", balance.setScale(2, RoundingMode.HALF_UP).toPlainString());
        body.addProperty("avaliAmt", balance.setScale(2, RoundingMode.HALF_UP).toPlainString());
        body.addProperty("settledAmt", income.setScale(2, RoundingMode.HALF_UP).toPlainString());
        body.addProperty("unSettleAmt", "0.00");
        body.addProperty("depositUnackAmt", "0");
        body.addProperty("reserveFrzVol", "0");
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private Reply allModules(Call call) {
        JsonObject body = new JsonObject();
        body.add("dataList", routes.images(routes.data.getAsJsonArray("allModules")));
        return Reply.normal(Reply.OK, "成功", body);
    }
}
